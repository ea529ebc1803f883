/*
 * Holds one subsystem's hours for a Pareto chart. Through accumulate, hours are summed per failure
 * type, per failure mode and in total. The share and accumulated share are set from outside,
 * sorting goes by subsystem name, and divide rewraps the label that toString returns.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

import java.util.HashMap;
import java.util.Map;

public class RDCParetoData implements Comparable<RDCParetoData>, RmesChartCategoryPoint{
	private Subsystem subsystem;
	private double totalHours;
	/**
	 * The constructor seeds this map with every FailureType at zero, so getMcHours can read each
	 * entry without a null check.
	 */
	private Map<FailureType,Double>ftToHours;
	private Map<FailureModeRf,Double>fmToHours;
	private String name;
	private double per;
	private double perAccum;

	public RDCParetoData(Subsystem subsystem) {
		super();
		this.subsystem = subsystem;
		this.totalHours = 0;
		this.ftToHours = new HashMap<>();
		this.fmToHours = new HashMap<>();
		this.name = subsystem.getName();
		FailureType [] values = FailureType.values();
		for(FailureType ft:values) {
			ftToHours.put(ft, 0.0);
		}
	}

	public Subsystem getSubsystem() {
		return subsystem;
	}

	public double getTotalHours() {
		return totalHours;
	}

	/**
	 * A null failure mode still adds to the type and the total. For example, accumulate(t, null,
	 * 2.5) followed by accumulate(t, m, 1.0) leaves t at 3.5, m at 1.0 and the total at 3.5.
	 */
	public void accumulate(FailureType ft,FailureModeRf fm, double hours) {
		if(!ftToHours.containsKey(ft)) {
			ftToHours.put(ft, 0.0);
		}
		if(fm != null && !fmToHours.containsKey(fm)) {
			fmToHours.put(fm, 0.0);
		}
		ftToHours.put(ft, ftToHours.get(ft) + hours);
		if(fm!=null) {
			fmToHours.put(fm,fmToHours.get(fm) + hours);
		}
		this.totalHours = this.totalHours + hours;
	}

	public Map<FailureType, Double> getFtToHours() {
		return ftToHours;
	}

	public double getPer() {
		return per;
	}

	public void setPer(double per) {
		this.per = per;
	}

	public double getPerAccum() {
		return perAccum;
	}

	public void setPerAccum(double perAccum) {
		this.perAccum = perAccum;
	}

	@Override
	public int compareTo(RDCParetoData o) {
		// Orders alphabetically by subsystem name, not by hours and not by the wrapped label.
		return this.subsystem.getName().compareTo(o.subsystem.getName());
	}

	@Override
	public String toString() {
		return name ;
	}

	/**
	 * Sums only the hours of failure types whose isMc flag is set.
	 */
	public double getMcHours() {
		double mc = 0;
		FailureType[] values = FailureType.values();
		for(FailureType ft:values) {
			if(ft.isMc()) {
				mc = mc + ftToHours.get(ft);
			}
		}
		return mc;
	}

	public Map<FailureModeRf, Double> getFmToHours() {
		return fmToHours;
	}

	@Override
	public void divide(int lines) {
		// Changes only the displayed name; compareTo still uses the subsystem's own name.
		name= RmesChartUtils.divide(subsystem.getName(), lines);

	}
}
