/*
 * Splits tuples by duration into two lists, at or below the threshold versus above it, and builds
 * a RawMetricWithDuration over each list, passing null as its second argument.
 */
package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class RawMetricMinutesTreshold {
	private double durationTreshold;
	private List<Tuple> tuplesOverTreshold;
	private List<Tuple> tuplesBelowTreshold;

	private RawMetricWithDuration metricOver;
	private RawMetricWithDuration metricBelow;

	public RawMetricMinutesTreshold(List<Tuple> tuples, double durationTreshold) {
		this.durationTreshold = durationTreshold;
		this.tuplesOverTreshold = new ArrayList<>();
		this.tuplesBelowTreshold = new ArrayList<>();

		for(Tuple tuple: tuples) {
			// A tie goes to the below list: with a threshold of 5.0, a tuple lasting 5.0 is
			// counted below and one lasting 5.1 is counted over.
			if(tuple.getDuration() <= this.durationTreshold) {
				this.tuplesBelowTreshold.add(tuple);
			}else {
				tuplesOverTreshold.add(tuple);
			}
		}

		// Both metrics are built once, after the split, so they reflect the lists only as they
		// were here.
		metricOver = new RawMetricWithDuration(tuplesOverTreshold,null);
		metricBelow = new RawMetricWithDuration(tuplesBelowTreshold,null);
	}

	public RawMetricWithDuration getMetricBelow() {
		return metricBelow;
	}
	
	public RawMetricWithDuration getMetricOver() {
		return metricOver;
	}

	public List<Tuple> getTuplesBelowTreshold() {
		return tuplesBelowTreshold;
	}

	public List<Tuple> getTuplesOverTreshold() {
		return tuplesOverTreshold;
	}
}
