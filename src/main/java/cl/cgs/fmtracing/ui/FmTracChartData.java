/*
 * Per-interval accumulator that holds a nested map from subsystem to failure-mode id to summed
 * value, plus a running total over all entries. Instances sort by their interval. per and perAccum
 * are never computed here; they change only through their setters.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.Map;

public class FmTracChartData implements Comparable<FmTracChartData> {

	private IInterval interval;
	private Map<Subsystem, Map<String, Double>> map;
	private double total;
	private double per;
	private double perAccum;

	public FmTracChartData(IInterval interval) {
		this.interval = interval;
		this.total = 0;
		this.map = new HashMap<Subsystem, Map<String, Double>>();
	}

	public IInterval getInterval() {
		return interval;
	}

	public void setInterval(IInterval interval) {
		this.interval = interval;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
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

	public Map<Subsystem, Map<String, Double>> getMap() {
		return map;
	}

	@Override
	public int compareTo(FmTracChartData o) {
		// Ordering is delegated to IInterval.compareTo, and a null interval on either side throws.
		return this.getInterval().compareTo(o.getInterval());
	}
	
	/**
	 * Example: accumulate(A,"m",2) and then accumulate(A,"m",3) leave A→{m=5.0} with total 5.0.
	 * The total stays equal to the sum of all inner values only if the map from getMap is not
	 * edited directly.
	 */
	public void accumulate(Subsystem ss, String fm, double value) {
		Map<String, Double> submap = map.get(ss);
		if (submap == null) {
			submap = new HashMap<>();
			map.put(ss, submap);
		}
		Double oldvalue = submap.get(fm);
		if (oldvalue == null) {
			// The zero placeholder is overwritten by the put below, so a first value is stored
			// as-is.
			oldvalue = 0d;
			submap.put(fm, oldvalue);
		}
		submap.put(fm, oldvalue + value);
		total += value;
	}

}
