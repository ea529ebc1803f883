/*
 * Counts a list of tuples in total and per MesTupleType, and records the span they cover, from the
 * first tuple's start to the last tuple's end. The constructor delegates to processTuples, which
 * zeroes every counter before counting, so calling it again replaces the earlier results rather
 * than adding to them.
 */
package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RawMetric {
	private static final Logger logger = Logger.getLogger(RawMetric.class);

	private int total;
	private Map<MesTupleType, Integer> countByTypeMap;
	private Date initDate;
	private Date endDate;

	public RawMetric(List<Tuple> tuples) {
		processTuples(tuples);
	}

	/**
	 * Every enum value is prefilled with zero so that updateCount and getCount can unbox the
	 * stored Integer without meeting a missing key.
	 */
	private void resetValues() {
		total = 0;
		countByTypeMap = new HashMap<>();
		MesTupleType[] values = MesTupleType.values();
		for(MesTupleType mtt: values) {
			countByTypeMap.put(mtt,0);
		}
	}
		
	public final void processTuples(List<Tuple> tuples) {
		resetValues();
		// The dates come from the first and last list positions rather than a search, so the span
		// follows the list's order; an empty list gives null for both.
		this.initDate = getInitDateForData(tuples);
		this.endDate = getEndDateForData(tuples);
		for(Tuple tuple: tuples) {
			total++;
			updateCount(tuple.getTupleType().getMesTupleType());
		}
	}

	private void updateCount(MesTupleType tt) {
		int count = countByTypeMap.get(tt);
		countByTypeMap.put(tt,count+1);
	}

	public Date getInitDate() {
		return initDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public int getTotal() {
		return total;
	}

	public int getCount(MesTupleType tt) {
		return countByTypeMap.get(tt);
	}

	/**
	 * Adds up the counts of only those types whose isMc() is true; with two such types counted 3
	 * and 4, the result is 7.
	 */
	public int getMcCount() {
		int count = 0;
		MesTupleType[] values = MesTupleType.values();
		for(MesTupleType tt: values) {
			if(tt.isMc()) {
				count+= countByTypeMap.get(tt);
			}
		}
		return count;
	}

	private Date getInitDateForData(List<Tuple> tuples) {
		if(tuples!=null && !tuples.isEmpty()) {
			Tuple tuple = tuples.get(0);
			return tuple.getFromAsDate();
		}
		return null;
	}

	private Date getEndDateForData(List<Tuple> tuples) {
		if(tuples!=null && !tuples.isEmpty()) {
			Tuple tuple = tuples.get(tuples.size()-1);
			return tuple.getToAsDate();
		}
		return null;
	}
}
