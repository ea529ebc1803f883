/*
 * Accumulates Pareto figures for one subsystem: failure values summed per failure type and per
 * contributing subsystem, plus a running MC value and total. Callers set the share fields per and
 * perAcum themselves. compareTo orders by total descending, so sorting a list puts the largest
 * contributors first.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubsystemParetoData implements Comparable<SubsystemParetoData> {
	
	private Subsystem ss;
	
	/**
	 * Sum of values per failure type; a type never passed to addValue has no entry.
	 */
	private Map<ParetoFailureType,Double> pftToValue;
	
	/**
	 * Starts with the subsystem's own node; add appends without any duplicate check.
	 */
	private List<Subsystem> ssList;
	
	private Map<Subsystem,Double> ssToAcum;
	
	double mcValue = 0.0;
	
	double total = 0.0;
	
	double per;
	
	double perAcum;
	
	public SubsystemParetoData(Subsystem ss) {
		this.ss = ss;
		this.pftToValue = new HashMap<ParetoFailureType,Double>();
		this.ssList = new ArrayList<Subsystem>();
		this.ssList.add(ss);
		this.ssToAcum = new HashMap<Subsystem,Double>();
	}
	
	public Subsystem getNode() {
		return ss;
	}

	/**
	 * Adds the value to two sums: the one for the failure type and the one for the subsystem
	 * argument, which may differ from the own subsystem. For example, two calls of 2.0 and 3.0
	 * with the same type leave 5.0 for that type.
	 */
	public void addValue(Subsystem ss,ParetoFailureType pft, double value) {
		Double paretoValue = this.pftToValue.get(pft);
		if (paretoValue == null)
			paretoValue = 0.0;
		this.pftToValue.put(pft, paretoValue+value);
		double acum = this.ssToAcum.containsKey(ss)?this.ssToAcum.get(ss):0.0;
		this.ssToAcum.put(ss, acum+value);
	}
	
	/**
	 * Returns null, not zero, for a type that has no values.
	 */
	public Double getValue(ParetoFailureType pft) {
		return pftToValue.get(pft);
	}
	
	public double getMcValue() {
		return mcValue;
	}

	public void addMcValue(double mcValue) {
		this.mcValue += mcValue;
	}

	public double getTotal() {
		return total;
	}

	public void addTotal(double total) {
		this.total += total;
	}
	
	public double getPer() {
		return per;
	}

	public void setPer(double per) {
		this.per = per;
	}

	public double getPerAcum() {
		return perAcum;
	}

	public void setPerAcum(double perAcum) {
		this.perAcum = perAcum;
	}

	@Override
	public int compareTo(SubsystemParetoData o) {
		// Negating Double.compare reverses the order. Totals 5.0 and 3.0 give -1, so 5.0 sorts
		// first.
		return -Double.compare(total, o.getTotal());
	}

	public void add(Subsystem ss) {
		ssList.add(ss);
	}
	
	public List<Subsystem> getSsList() {
		// Returns the live list, so callers' changes affect this object.
		return ssList;
	}

	public Map<Subsystem, Double> getSsToAcum() {
		// Returns the live map that addValue keeps filling.
		return ssToAcum;
	}

	public String getName() {
		return ss.getName();
	}
}
