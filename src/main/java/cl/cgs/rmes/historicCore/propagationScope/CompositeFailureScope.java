/*
 * Holds several failures that share one time interval and acts as a single failure. Elements are
 * kept ordered by ElementComparator. The first element that goes in sets the interval, and every
 * later add must match it exactly. Interval, type and duration are read from the first element.
 * Impact is the sum of the elements. Impact setters and reducers scale each element by its share
 * of the total. Split and the interval setters write the same bounds into every element, and the
 * range check relies on that to keep them aligned. With no elements, the bounds report
 * Integer.MIN_VALUE, and toPrint treats that as the empty marker.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.ElementComparator;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.utilities.DurationUtil;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CompositeFailureScope implements ICompositeFailure, PropagationConstants {
		
	private int orDate;
	/**
	 * Sorted by the comparator used on insertion, and all entries share the same from/to once the
	 * range check has passed.
	 */
	protected List<IFailure> elements;
	
	public CompositeFailureScope() {
		elements = new ArrayList<IFailure>(2);		
	}
	
	@Override
	public void addElement(IFailure element) {		
		addElement(element, ElementComparator.getInstance());		
	}
	
	@Override
	public void addElements(List<? extends IFailure> elements) {
		for(IFailure e: elements)
			addElement(e);
	}
	
	/**
	 * Binary search returns -(insertionPoint)-1 when no equal element exists, so -index-1 recovers
	 * the slot. For example, -3 becomes 2. An element that compares equal is inserted at the slot
	 * found, which keeps the list sorted.
	 */
	public void addElement(IFailure e, Comparator<IFailure> comparator) {
		checkFailureOutOfRange(e);		
		int index = Collections.binarySearch(this.elements, e, comparator);
		if (index < 0)
			index = -index - 1;
		elements.add(index, e);
	}
	
	/**
	 * An empty composite accepts any interval, because the first element defines it. After that, a
	 * failure whose from or to differs from the first element's is rejected with a
	 * RuntimeException.
	 */
	private void checkFailureOutOfRange(IFailure f) throws RuntimeException {
		if (elements != null && !elements.isEmpty()) {	
			int failureFrom = f.getFrom(), failureTo = f.getTo();
			int intervalFrom = getFrom(), intervalTo = getTo();
			if (failureFrom != intervalFrom || failureTo != intervalTo) {
				String m1 = "Falla fuera de rango compuesto";
				String msg = m1 + ". [F]: " + RmesDateManager.toStr(f.getFrom(), f.getTo()) + " - [R]: " + RmesDateManager.toStr(intervalFrom, intervalTo);
				throw new RuntimeException(msg);
			}
		}
	}
	
	public int getOrDate() {
		return orDate;
	}
	
	/**
	 * Copies go straight into the new list, skipping the range check and binary search. The order
	 * and bounds are kept as they are in this composite.
	 */
	public ICompositeFailure duplicate() {
		CompositeFailureScope comp = new CompositeFailureScope();
		for (IFailure f : this.elements)			
			comp.elements.add(f.duplicate());			
		return comp;
	}
	
	@Override
	public ICompositeFailure clone(IMesNode clonOrigin) {
		CompositeFailureScope comp = new CompositeFailureScope();
		for (IFailure f : this.elements) {
			comp.elements.add(f.clone(clonOrigin));
		}			
		return comp;
	}
	
	public double getImpact() {
		double result = 0.0;
		if (!this.elements.isEmpty()) {
			for (IFailure fi : this.elements)
				result += fi.getImpact();				
		}
		return result;
	}
	
	@Override
	@Deprecated
	public void setImpact(double newImpAvail) {					
		// A value at or below the threshold zeroes every element. A value below the current total
		// scales each element by its share. For example, with impacts 0.6 and 0.4 and a new value
		// of 0.5, they become 0.3 and 0.2. A value equal to the total within 1e-07 changes
		// nothing, and a larger one throws.
		if (checkImpact(newImpAvail)) {
			double oldImpAvail = getImpact();
			if (newImpAvail < oldImpAvail) {
				for (IFailure fail: this.elements) {					
					double rate = fail.getImpact()/oldImpAvail;
					double impForAvail = newImpAvail * rate;
					fail.setImpact(impForAvail);				
				}
			} 
			else if (Math.abs(newImpAvail - oldImpAvail) > 1e-07) {
				String msg = "SobreImpacto Avail. \nActual: " + oldImpAvail + ", Nuevo: " + newImpAvail;
				throw new RuntimeException(msg);
			}			
		} else {
			for (IFailure fail: this.elements) {
				fail.setImpact(0);
			}
		}	
	}
		
	public int getImpactInt() {
		int result = 0;
		if (!this.elements.isEmpty()) {
			for (IFailure fi : this.elements)
				result += fi.getImpactInt();				
		}
		return result;
	}
	
	@Override
	public void setImpactInt(int impactToSetInt) {						
		// A target at zero or below zeroes all elements. A target equal to or above the current
		// sum throws. Otherwise each element gets its share of the target, truncated. For example,
		// 300 and 100 with a target of 200 give 150 and 50. Because of truncation, three elements
		// of 1 with a target of 2 all become 0.
		if (impactToSetInt <= 0) {
			for (IFailure fail: this.elements) {
				fail.setImpactInt(0);
			}
		} else {
			int actualImpactInt = getImpactInt();
			if (impactToSetInt >= actualImpactInt) {
				throw new RuntimeException(String.format("El impacto a setear' %s' debe ser menor al impacto actual '%s'", impactToSetInt, actualImpactInt));
			} else {
				for (IFailure fail: this.elements) {
					double rate = fail.getImpactInt()/(double)actualImpactInt;
					int newImpInt = (int)(impactToSetInt * rate);
					fail.setImpactInt(newImpInt);
				}	
			}
		}
	}
	
	private boolean checkImpact(double impact) {
		boolean positiveValue = impact > 0.0001;
		boolean positiveDiff = Math.abs(impact - 0.0001) > 1e-07;
		return positiveValue && positiveDiff;		
	}
		
	/**
	 * The bounds come from element 0 alone, which is valid because every element shares them.
	 * Integer.MIN_VALUE marks an empty composite.
	 */
	public int getFrom() {		
		if (elements != null && !elements.isEmpty()) {
			return elements.get(0).getFrom();
		}
		return Integer.MIN_VALUE;
	}
	
	public int getTo() {
		if (elements != null && !elements.isEmpty()) {
			return elements.get(0).getTo();
		}
		
		return Integer.MIN_VALUE;
	}
	
	/**
	 * Requires at least one element, since get(0) on an empty list throws.
	 */
	@Override
	public FailureType getType() {
		return elements.get(0).getType();
	}
	
	public boolean isComposite() {
		return true;
	}
	
	public void scaleFailures(double rate) {
		for (IFailure f : this.elements) {
			f.scaleFailures(rate);
		}
	}
	
	public int getElementCount() {
		return this.elements.size();
	}
	
	public IFailure getElementAt(int i) {		
		return this.elements.get(i);
	}
	
	/**
	 * A cut point past the end throws, and a cut point at the end returns this unchanged.
	 * Otherwise a clone is trimmed to [from, relToCut] and returned, and this composite becomes
	 * [relToCut, to]. For example, [100, 500] cut at 300 returns [100, 300] and leaves [300, 500]
	 * here.
	 */
	public ICompositeFailure split(int relToCut) {
		if(this.elements != null && !this.elements.isEmpty()) {
			if (relToCut > this.getTo()) {
				String m1 = "Punto de corte fuera de rango";
				String msg = m1 + ": [F] [" + this.getFrom() + "; " + this.getTo() + " ] ; [P] [" + relToCut +"]";
				throw new RuntimeException(msg);
			}
			else if (relToCut == this.getTo()) {// el punto de corte está al final del intervalo
				return this;
			}
			else {// corte viable
				ICompositeFailure clon = this.clone(null);
				clon.setTo(relToCut);// primera parte del Clon
				this.setFrom(relToCut);// segunda parte de la original
				return clon;
			}
		} else {
			String msg = "Intervalo de falla compuesta nulo al momento de splitear";
			throw new RuntimeException(msg);
		}
	}

	@Override
	/**
	 * Establece 'from' de esta falla.
	 * Recordar que esto afecta las properties 'elements' de esta compuesta
	 */
	public void setFrom(int relToCut) {
		// Every element is cast to IFailureUnit, so these setters require the elements to be unit
		// failures. Writing the same bound into all of them keeps the shared-interval rule intact.
		for (int i=0 ; i< getElementCount() ; i++) {
			IFailureUnit unit = (IFailureUnit)getElementAt(i);
			unit.setFrom(relToCut);
		}
	}

	@Override
	/**
	 * Establece 'to' de esta falla.
	 * Recordar que esto afecta las properties 'elements' de esta compuesta
	 */
	public void setTo(int relToCut) {
		for (int i=0 ; i< getElementCount() ; i++) {
			IFailureUnit unit = (IFailureUnit)getElementAt(i);
			unit.setTo(relToCut);
		}		
	}
	
	/**
	 * An empty composite gives 0 here, since both bounds are Integer.MIN_VALUE.
	 */
	@Override
	public int getDurInSecs() {
		return this.getTo() - this.getFrom();
	}
	
	@Override
	public double getDurInHours() {
		return DurationUtil.getSecsToHours(getDurInSecs());
	}
	
	@Override
	public Date getFromAsDate() {
		return RmesDateManager.toDate(this.getFrom());
	}
	
	@Override
	public Date getToAsDate() {
		return RmesDateManager.toDate(this.getTo());
	}
	
	@Override
	public void print(String indent) {
		System.out.println(toPrint(indent));
	}

	@Override
	public String toPrint(String indent) {
		// A from of Integer.MIN_VALUE means there are no elements, so the empty form is printed.
		if (this.getFrom() != Integer.MIN_VALUE) {
			StringBuilder sb = new StringBuilder();
			String sp = HistoricUtilitiesRf.SEPARATOR;
			String intvStrg = RmesDateManager.toStr(this.getFrom(), this.getTo()),
					durStrg = HistoricUtilitiesRf.f_dbl.format(this.getDurInHours()),
					impStrg = HistoricUtilitiesRf.f_dbl.format(this.getImpact()),
					toString = indent + "[C]:" + sp + intvStrg + sp + durStrg + sp + impStrg;
			sb.append(toString);
			for (IFailure f : this.elements) {
				sb.append("\n");
				sb.append(f.toPrint(indent + sp));
			}
			return sb.toString();
		}
		
		return indent + "[C]: <empty>";
	}

	@Override
	public String toString() {
		return toPrint("");
	}

	@Override
	public void print(PrintStream ps) {
		ps.println(toPrint(""));
	}
	
	public IMesNode getNodeOrigin() {
		return null;
	}

	public IMesNode getNodeClon() {
		return null;
	}
	
	public void setNodeClon(IMesNode nodeClon) {}

	/**
	 * Returns the live list, so outside changes bypass the ordering and the range check.
	 */
	public List<IFailure> getElements() {
		return elements;
	}
	
	/**
	 * The list is stored as given, without sorting or checking intervals.
	 */
	public void setElements(List<IFailure> elements) {
		this.elements = elements;
	}

	@Override
	public IFailure cut(IInterval cutIntv) {
		// Each element is cut to the same interval and inserted through addElement. The range
		// check therefore applies, and the order is rebuilt by the comparator.
		CompositeFailureScope c = new CompositeFailureScope();
		for(IFailure e: this.elements)
			c.addElement(e.cut(cutIntv));
		return c;
	}
	
	@Override
	public void removeElement(int i) {
		this.elements.remove(i);
	}
	
	@Override
	public void sort(Comparator<IFailure> comparator) {
		Collections.sort(this.elements, comparator);
	}
	
	@Override
	public void clear() {
		this.elements.clear();
	}
	
	@Override
	public String getFailureMode() {
		return null;
	}
	
	@Override
	public void reduceImpact(double newImpact, double actualImpact) {
		// Uses the caller's actualImpact as the total, not getImpact. A new impact that is not
		// positive zeroes all elements. One equal to the total within 1e-07 is a no-op. A smaller
		// one scales each element by impact/actualImpact, and a larger one throws.
		if (PropagationUtils.isPositiveAndNonZero(newImpact)) {						
			if (newImpact <= actualImpact) {				
				if (Math.abs(newImpact - actualImpact) > 1e-07) {
					for (IFailure unit : elements) {
						double rate = unit.getImpact()/actualImpact;						
						double imp = newImpact*rate;
						unit.setImpact(imp);
					}
				}
			} else {//ERROR
				String msg = "Se intenta reducir el impacto pero el nuevo valor es mayor que el actual. \nNuevo: " + newImpact + ", Actual: " + actualImpact;				
				throw new RuntimeException(msg);
			}
		} else {
			for (IFailure unit : elements) {
				unit.setImpact(0);				
			}
		}
	}
	
	
}
