/*
 * Static helpers over lists of Tuple: print them to standard output as text or as an HTML table,
 * compare two lists field by field, find their overall date span, clip them to an interval, copy
 * them, build them from a PropagationData's failures and select those overlapping an interval.
 * Clipping, copying and building go through TupleFactory.create overloads, which return new Tuple
 * objects, and the list inputs are never modified. getTuplesIn and getTuplesInRange expect tuples
 * sorted by start time, because they take the first tuple's start and the last tuple's end as the
 * span of the whole list.
 */
package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TupleListUtilities {

	/**
	 * Prints each tuple between dashed lines; unlike the titled overloads this one has no null
	 * check, so a null list throws NullPointerException.
	 */
	public static void printList(List<Tuple> tuples) {
		System.out.println("---------------------------------");
		for (Tuple t : tuples) {
			TupleFactory.printTuple(t);
		}
		System.out.println("---------------------------------");
	}

	public static void printList(List<Tuple> tuples, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");
		// A null or empty list still prints the title and both separator lines, with no rows
		// between them.
		if (tuples != null && !tuples.isEmpty()) {
			for (Tuple t : tuples) {
				TupleFactory.printTuple(t);
			}
		}
		System.out.println("---------------------------------");
	}

	/**
	 * Same output as the List overload; when the argument's static type is a List, Java picks the
	 * List overload as the more specific one.
	 */
	public static void printList(Collection<Tuple> tuples, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");
		if (tuples != null && !tuples.isEmpty()) {
			for (Tuple t : tuples) {
				TupleFactory.printTuple(t);
			}
		}
		System.out.println("---------------------------------");
	}
	
	public static void printList(List<Tuple> tuples, String title, boolean printOrigin) {
		System.out.println("=================================================");
		System.out.println(title);
		System.out.println("=================================================");
		// No null check here, so a null list throws after the title has already been printed.
		for (Tuple t : tuples) {
			TupleFactory.printTuple(t,"", printOrigin);
		}
		System.out.println("=================================================");
	}
		
	public static void printAsHtmlTable(List<Tuple> tuples) {
		
		System.out.println("<br><br>");
		System.out.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>");
		
		// Each row shows the start and end twice, formatted by DateFormatRmes and as the raw
		// integers from getFrom/getTo, then the duration in hours and in those integer units, the
		// tuple type name and the failure mode.
		System.out.println("<table border=1>");

		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
				"Inicio", "Inicio [s]", "Fin", "Fin [s]", "Duracion", "Duracion [s]", "Tipo", "Modo");
		
		for (Tuple t : tuples) {
			// Difference of the integer bounds; for example, from 100 to 3700 gives 3600.
			int durInSecs = t.getTo()-t.getFrom();
			
			String from = DateFormatRmes.getInstance().format(t.getFromAsDate());
			String fromSecs = Integer.toString(t.getFrom());
			
			String to = DateFormatRmes.getInstance().format(t.getToAsDate());
			String toSecs = Integer.toString(t.getTo());
			
			String dur = RmesNumberFormat.format(4, t.getDurInHours());
			String durSecs = Integer.toString(durInSecs);
			
			String type = t.getTupleType().name();
			// A null failure mode shows as "-1", the same value TupleFactory.create assigns by
			// default.
			String mode = (t.getFailureModeId()!=null) ? t.getFailureModeId() : "-1";

			System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
					from, fromSecs, to, toSecs, dur, durSecs, type, mode);
		}
		System.out.println("</table>");
	}

	/**
	 * Lists are equal only if tuples at the same index match on every listed field, so the same
	 * tuples in a different order compare unequal. Some fields are compared with != and others
	 * with compareTo, and a null identifier on a tuple from l1 throws NullPointerException.
	 */
	public static boolean compare(List<Tuple> l1, List<Tuple> l2) {
		
		// A size mismatch returns false before any element is read.
		if (l1.size() != l2.size()) {
			return false;
		}
		
		for (int i=0; i<l1.size(); i++) {
			Tuple t1 = l1.get(i);
			Tuple t2 = l2.get(i);
				
			if (t1.getCauseId().compareTo(t2.getCauseId()) != 0) {
				return false;
			}
			
			if (t1.getCost() != t2.getCost()) {
				return false;
			}
			
			if (t1.getSymptomId().compareTo(t2.getSymptomId()) != 0) {
				return false;
			}
			
			if (t1.getNickTuple().compareTo(t2.getNickTuple()) != 0) {
				return false;
			}
			
			if (t1.getFailureModeId().compareTo(t2.getFailureModeId()) != 0) {
				return false;
			}
			
			if (t1.getImpact() != t2.getImpact()) {
				return false;
			}
			
			if (t1.getOrder().compareTo(t2.getOrder()) != 0) {
				return false;
			}
			
			if (t1.getOriginalDuration() != t2.getOriginalDuration()) {
				return false;
			}
			
			if (t1.getFromAsDate().compareTo(t2.getFromAsDate()) != 0) {
				return false;
			}
			
			if (t1.getDuration() != t2.getDuration()) {
				return false;
			}
			
			if (t1.getToAsDate().compareTo(t2.getToAsDate()) != 0) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Returns {earliest start, latest end} over every tuple, or null for a null or empty list. The
	 * whole list is scanned, so order does not matter: tuples 10–20 and 5–15 give [5, 20].
	 */
	public static Date[] getTuplesRange(List<Tuple> tuplesList) {
		if (tuplesList == null || tuplesList.isEmpty()) {
			return null;
		}
		
		Date[] limits = new Date[2];
		// Seeding with the first tuple gives the comparisons a starting value; the loop visits
		// that tuple again without effect.
		limits[0] = tuplesList.get(0).getFromAsDate();
		limits[1] = tuplesList.get(0).getToAsDate();

		for (Tuple t : tuplesList) {
			Date date = t.getFromAsDate();
			Date endDate = t.getToAsDate();
			
			if (date.before(limits[0])) {
				limits[0] = date;
			}				
			if (endDate.after(limits[1])) {
				limits[1] = endDate;
			}
		}
		return limits;
	}

	/**
	 * Each tuple is clipped to the interval by IntervalUtilities.cut. Tuples with no overlap (cut
	 * returns null) are dropped, and the rest become new tuples that copy every attribute but take
	 * the clipped bounds. A null or empty input gives an empty list.
	 */
	public static List<Tuple> cutTupleList(IInterval interval, List<Tuple> orTuples) {
		
		List<Tuple> cutTuples = new ArrayList<Tuple>();
		
		if (orTuples == null || orTuples.isEmpty()) {
			return cutTuples;
		}		


		for (Tuple t : orTuples) {
			Date from = t.getFromAsDate();
			Date to = t.getToAsDate();
			
			IInterval cutIntv = IntervalUtilities.cut(interval, from, to);
			if ( cutIntv != null ) {
				Tuple tClone = TupleFactory.create(t, cutIntv.getFromAsDate(), cutIntv.getToAsDate());				
				cutTuples.add(tClone);
			}
		}
		
		return cutTuples;
	}

	/**
	 * 
	 * Duplicates all the value of the tuple input
	 * 
	 */
	public static List<Tuple> duplicate(List<Tuple> orTuplesList) {
		// Copies go through create(Tuple, Date, Date) with each tuple's own bounds, so they keep
		// its origin date and original duration.
		List<Tuple> tuples = new ArrayList<Tuple>();
		if (orTuplesList != null) { 

			for (Tuple iit : orTuplesList) {
				Tuple clonIit = TupleFactory.create( iit, iit.getFromAsDate(), iit.getToAsDate());
				tuples.add(clonIit);
			}
		}
		return tuples;
	}
	
	/**
	 * 
	 * Creates a clon of every tuple of the list (an empty list if the input is null)
	 * 
	 */
	public static List<Tuple> duplicateNotNull(List<Tuple> orTuplesList) {
		List<Tuple> tuples = new ArrayList<Tuple>();
		
		if (orTuplesList != null) {
			for (Tuple iit : orTuplesList) {
				// Uses the single-argument copy, which rebuilds the tuple from its integer start
				// and duration in seconds.
				tuples.add(TupleFactory.create(iit));
			}
			
			return tuples;
			
		} else {
			return tuples;
		}
	}

	/**
	 * Each non-composite failure becomes a tuple spanning its from/to. Its TupleType is looked up
	 * from the failure type's getMesTupleType, and every other attribute keeps TupleFactory's
	 * defaults. Composite failures only print a console message and add nothing, so the result can
	 * be shorter than the failure list.
	 */
	public static List<Tuple> createTupleList(PropagationData pdata) {
		
		List<IFailure> failList = pdata.getFailures();
		List<Tuple> tuples = new ArrayList<Tuple>(failList.size());
		
		for ( IFailure fail : failList ) {
			
			if (!fail.isComposite()) {
				
				int from = fail.getFrom();
				int to = fail.getTo();
				
				FailureType type = fail.getType();
				
				IInterval interval = IntervalFactory.create(from, to);
				Tuple tuple = TupleFactory.create(interval, TupleType.get(type.getMesTupleType()));
				
				tuples.add(tuple);
			} else {
				System.out.println("falla compuesta a nivel de equipo ... raro");
				
			}
		}
		return tuples;
	}

	/**
	 * Returns the original tuple objects, unclipped, that intersect cInterval. The quick reject
	 * assumes the first tuple starts earliest and the last one ends latest.
	 */
	public static List<Tuple> getTuplesIn(List<Tuple> tuples, IInterval cInterval) {
		
		List<Tuple> intersectTuples = new ArrayList<Tuple>();
		
		if (tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}
					
		int tfrom = tuples.get(0).getFrom();
		int tto = tuples.get(tuples.size()-1).getTo();
		
		if (!IntervalUtilities.intersect(tfrom , tto, cInterval.getFrom(), cInterval.getTo())) {
			// With no overlap against the list's span, no tuple can overlap, so the per-tuple scan
			// is skipped.
			return intersectTuples;
		} else {
			for (Tuple tuple : tuples) {
				if (IntervalUtilities.intersect(tuple.getFrom(), tuple.getTo(), cInterval.getFrom(), cInterval.getTo())) {
					intersectTuples.add(tuple);
				}
			}
		}
		
		return intersectTuples;
		
	}

	/**
	 * Like getTuplesIn, but a tuple that overlaps only partly is replaced by a clipped copy. A
	 * tuple that lies wholly inside the range is returned as the same object, so changing it in
	 * the result also changes the input list.
	 */
	public static List<Tuple> getTuplesInRange(List<Tuple> tuples, IInterval range) {

		List<Tuple> intersectTuples = new ArrayList<>();

		if (tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}
			
		int tfrom = tuples.get(0).getFrom();
		int tto = tuples.get(tuples.size()-1).getTo();

		if (!IntervalUtilities.intersect(tfrom, tto, range.getFrom(), range.getTo())) {
			return intersectTuples;
		}

		Iterator<Tuple> iterator = tuples.iterator();
		while(iterator.hasNext()) {
			Tuple tuple = iterator.next();

			// Stops at the first tuple starting at or after the range end, which is correct only
			// for ascending starts. With range 100–200, a tuple starting at 200 and every tuple
			// after it are skipped.
			if (tuple.getFrom() >= range.getTo()) {
				break;
			} else {
				IInterval cut = IntervalUtilities.cut(tuple.getFrom(), tuple.getTo(), range.getFrom(), range.getTo());

				if (cut != null) {
					// Equal durations mean the cut covers the whole tuple. Otherwise the copy
					// takes the cut's bounds: tuple 50–150 against range 100–200 gives cut
					// 100–150, which is 50 rather than 100, so a 100–150 copy is added.
					if (cut.getDurInSecs() == tuple.getDurInSecs()) {
						intersectTuples.add(tuple);
					} else {
						Tuple tcut = TupleFactory.create(tuple);
						tcut.setFrom(cut.getFrom());
						tcut.setTo(cut.getTo());
						intersectTuples.add(tcut);
					}
				}
			}
		}

		return intersectTuples;

	}
}
