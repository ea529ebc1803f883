/*
 * Holds one Pareto chart category: the item it stands for, a nick used for ordering, equality and
 * hashing, and a display label returned by toString. Because identity rests only on nick, two
 * instances with the same nick but different names or elements are one map key.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

public class ComparablePareto implements Comparable<ComparablePareto>,RmesChartCategoryPoint {
	
	private final String name;
	private final String nick;
	private final Object element;
	private String label;
	
	public ComparablePareto(String name,String nick,Object element) {
		this.name=name;
		this.nick=nick;
		this.element=element;
		this.label=name;
	}
	
	public Object getElement() {
		return element;
	}

	@Override
	public int compareTo(ComparablePareto o) {
		return nick.compareTo(o.nick);
	}
	
	/**
	 * Replaces the label with RmesChartUtils.divide applied to the current label, so repeated
	 * calls work on the already changed text; name itself is kept.
	 */
	public void divide(int lines) {
		label=RmesChartUtils.divide(label, lines);
	}

	@Override
	public boolean equals(Object o) {
		if(o==null){
			return false;
		}
		if(o.getClass()!=this.getClass()){
			return false;
		}
		ComparablePareto oKey=(ComparablePareto)o;
		return nick.equals(oKey.nick);
	}

	@Override
	public int hashCode() {
		return nick.hashCode();
	}

	@Override
	public String toString() {
		return label;
	}
	
}
