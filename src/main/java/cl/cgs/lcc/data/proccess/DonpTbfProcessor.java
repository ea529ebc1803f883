/*
 * Collects the gaps, in seconds, between consecutive Donp tuples, each measured from one tuple's
 * end to the next one's start.
 */
package cl.cgs.lcc.data.proccess;

import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class DonpTbfProcessor {

	public static List<Double> getTbfListDonp(List<Tuple> tuples) {
		if (tuples != null && tuples.size()> 1) {
			Tuple ultima = null;
			boolean lastWasDonp = false;
		
			List<Double> tbfs = new ArrayList<>();
			for (Tuple tuple : tuples) {
				if (tuple.getTupleType().isDonp()) {
					if (ultima != null) {
						Interval interval = new Interval(ultima.getTo(), tuple.getFrom());
						
						double tbf = interval.getDurInSecs();
						tbfs.add(tbf);
					}
					ultima = tuple;		       
					lastWasDonp = true; 	
				} else {
					lastWasDonp = false;
				}
				// The first tuple, Donp or not, seeds the start point, so a leading non-Donp tuple
				// yields a gap up to the first Donp.
				if (ultima == null) {
					ultima = tuple;
				}
		    } 
			if (!tbfs.isEmpty()) {
				// A trailing non-Donp tuple adds a gap up to the last tuple's start. Fewer than
				// two tuples, or no gaps at all, returns null.
				if(!lastWasDonp) {
					Tuple tuple = tuples.get(tuples.size()-1);
					Interval interval = new Interval(ultima.getTo(), tuple.getFrom());
					
					double tbf = interval.getDurInSecs();
					tbfs.add(tbf);
				}
				return tbfs;
			}
		}
		return null;
		
	}

	
}
