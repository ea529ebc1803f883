/*
 * Static helpers over lists of Tuple: debug printing to standard output, either as plain text or
 * as an HTML table, a field-by-field equality check of two lists, the overall date span of a list,
 * and building new lists. New lists come from cutting tuples to an interval, copying them, or
 * turning failures from a PropagationData into tuples. Copies go through TupleFactory, but
 * getTuplesIn and the uncut tuples kept by getTuplesInRange are the caller's own objects. Those
 * two methods take the first tuple's start and the last tuple's end as the span of the whole list,
 * so they expect tuples ordered by time.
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
import java.util.List;

public class TupleListUtilities {

	/**
	 * Prints each tuple through TupleFactory.printTuple between two separator lines, with no
	 * title.
	 */
	public static void printList(List<Tuple> lst) {
		System.out.println("---------------------------------");
		for (Tuple t : lst) {
			TupleFactory.printTuple(t);
		}
		System.out.println("---------------------------------");
	}

	/**
	 * Especially for debugging purposes.
	 * 
	 * @param lst
	 * @param title
	 */
	public static void printList(List<Tuple> lst, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");
		// A null or empty list prints only the title and the separators.
		if (lst != null && !lst.isEmpty()) {
			for (Tuple t : lst) {
				TupleFactory.printTuple(t);
			}
		}
		System.out.println("---------------------------------");
	}

	/**
	 * Same output as the List overload; for a List argument, Java picks the List version because
	 * it is the more specific one.
	 */
	public static void printList(Collection<Tuple> lst, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");
		if (lst != null && !lst.isEmpty()) {
			for (Tuple t : lst) {
				TupleFactory.printTuple(t);
			}
		}
		System.out.println("---------------------------------");
	}

	/**
	 * Especially for debugging purposes.
	 * 
	 * @param lst
	 * @param title
	 * @param printOrigin
	 */
	public static void printList(List<Tuple> lst, String title, boolean printOrigin) {
		System.out.println("=================================================");
		System.out.println(title);
		System.out.println("=================================================");
		for (Tuple t : lst) {
			// The printOrigin flag is passed straight to TupleFactory.printTuple, with an empty
			// string as the second argument.
			TupleFactory.printTuple(t, "", printOrigin);
		}
		System.out.println("=================================================");
	}

	/**
	 * Especially for debugging purposes. Prints the tuples as an HTML table.
	 * 
	 * @param tuplesList
	 */
	public static void printAsHtmlTable(List<Tuple> tuplesList) {
		System.out.println("<br><br>");
		System.out.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>");
		System.out.println("<table border=1>");
		// Header
		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td>"
				+ "<td>%s</td><td>%s</td><td>%s</td></tr>\n", "Inicio", "Inicio [s]",
				"Fin", "Fin [s]", "Duracion", "Duracion [s]", "Tipo", "Modo");

		for (Tuple tuple : tuplesList) {

			// Raw seconds between the tuple's ends, so from 3600 to 7200 gives 3600; the hours
			// column beside it comes from getDurInHours, printed with 4 decimals.
			int durInSecs = tuple.getTo() - tuple.getFrom();

			String from = DateFormatRmes.getInstance().format(tuple.getFromAsDate());
			String fromSecs = Integer.toString(tuple.getFrom());
			String to = DateFormatRmes.getInstance().format(tuple.getToAsDate());
			String toSecs = Integer.toString(tuple.getTo());

			String dur = RmesNumberFormat.format(4, tuple.getDurInHours());
			String durSecs = Integer.toString(durInSecs);
			String type = tuple.getTupleType().name();
			// A tuple with no failure mode shows "-1" in the Modo column.
			String mode = (tuple.getFailureModeId() != null ? tuple.getFailureModeId() : "-1");

			System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td>"
					+ "<td>%s</td><td>%s</td><td>%s</td></tr>\n", from, fromSecs, to, toSecs, dur, durSecs,
					type, mode);
		}
		System.out.println("</table>");
	}

	/**
	 * Return true if two List<Tuple> contains equal Tuples in the same order.
	 * 
	 * @param l1
	 * @param l2
	 * @return
	 */
	public static boolean compare(List<Tuple> l1, List<Tuple> l2) {

		// Lists of different length differ at once; equal-length lists are compared position by
		// position, so the same tuples in another order count as unequal.
		if (l1.size() != l2.size()) {
			return false;
		}

		for (int i = 0; i < l1.size(); i++) {
			Tuple t1 = l1.get(i);
			Tuple t2 = l2.get(i);

			// Fields are checked one after another and the first mismatch returns false; object
			// fields use compareTo and primitive fields use !=.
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
	 * Returns a two-element array holding the earliest start and the latest end over all tuples,
	 * or null for a null or empty list. For example, tuples [10,20] and [5,15] give [5,20]
	 * whatever their order.
	 */
	public static Date[] getTuplesRange(List<Tuple> tuplesList) {
		if(tuplesList != null && !tuplesList.isEmpty()) {
			Date[] limits = new Date[2];
			// Seeding with the first tuple lets the loop only widen the limits; comparing the
			// first tuple with itself changes nothing.
			limits[0] = tuplesList.get(0).getFromAsDate();
			limits[1] = tuplesList.get(0).getToAsDate();
			
			for(Tuple tuple : tuplesList) {
				Date date = tuple.getFromAsDate();
				Date endDate = tuple.getToAsDate();
				if(date.before(limits[0])) {
					limits[0] = date;
				}
				if(endDate.after(limits[1])) {
					limits[1] = endDate;
				}
			}
			
			return limits;
		}
		return null;
	}

	/**
	 * Returns a List of new Tuple's which are the cut of orTuples with the interval.
	 * 
	 * @param interval
	 * @param orTuples
	 * @return
	 */
	public static List<Tuple> cutTupleList(IInterval interval, List<Tuple> orTuples) {

		// A new list is always returned, and it is empty for null or empty input.
		List<Tuple> cutTuples = new ArrayList<Tuple>();

		if (orTuples == null || orTuples.isEmpty()) {
			return cutTuples;
		}

		for (Tuple t : orTuples) {
			Date from = t.getFromAsDate();
			Date to = t.getToAsDate();

			// Tuples for which the cut returns null are left out; every other tuple is copied with
			// its dates replaced by the cut bounds.
			IInterval cutIntv = IntervalUtilities.cut(interval, from, to);

			if (cutIntv != null) {
				Tuple tClone = TupleFactory.create(t, cutIntv.getFromAsDate(), cutIntv.getToAsDate());
				cutTuples.add(tClone);
			}
		}
		return cutTuples;
	}

	/**
	 * Return a List<Tuple> that is a duplicate of the orTuplesList list. Each Tuple in the new List is
	 * equal to its original counterparty. Return <b>null</b> if orTuplesList is <b>null</b>.
	 * 
	 * @param orTuplesList
	 * @return
	 */
	public static List<Tuple> duplicate(List<Tuple> orTuplesList) {
		// Null input gives null here, while duplicateNotNull returns an empty list instead.
		if (orTuplesList == null) {
			return null;
		}

		List<Tuple> tuples = new ArrayList<Tuple>();

		for (Tuple iit : orTuplesList) {
			// Each copy is made with the tuple's own start and end dates, whereas duplicateNotNull
			// uses the one-argument TupleFactory.create.
			Tuple clonIit = TupleFactory.create(iit, iit.getFromAsDate(), iit.getToAsDate());
			tuples.add(clonIit);
		}

		return tuples;
	}
	
	/**
	 * Return a List<Tuple> that is a duplicate of the orTuplesList list. Each Tuple in the new List is
	 * equal to its original counterparty. Return an empty List if orTuplesList is <b>null</b>.
	 * 
	 * @param orTuplesList
	 * @return
	 */
	public static List<Tuple> duplicateNotNull(List<Tuple> orTuplesList) {
		List<Tuple> tuples = new ArrayList<Tuple>();
		if(orTuplesList == null) {
			return tuples;
		}
		
		for (Tuple iit : orTuplesList) {
			tuples.add(TupleFactory.create(iit));
		}

		return tuples;
	}

	/**
	 * Create a Tuple List from a PropagationData.
	 * 
	 * @param pdata
	 * @return
	 */
	public static List<Tuple> createTupleList(PropagationData pdata) {

		// Each non-composite failure becomes a tuple spanning its from and to, and the tuple type
		// is looked up from the failure type's getMesTupleType. Composite failures only print a
		// console message and are skipped, so the result can be shorter than the failure list.
		List<IFailure> failList = pdata.getFailures();
		List<Tuple> tuples = new ArrayList<Tuple>(failList.size());

		for (IFailure fail : failList) {
			if (!fail.isComposite()) {

				int from = fail.getFrom();
				int to = fail.getTo();
				FailureType type = fail.getType();
				IInterval interval = IntervalFactory.create(from, to);
				Tuple tuple = TupleFactory.create(interval, TupleType.get(type.getMesTupleType()));
				tuples.add(tuple);

			}
			else {
				System.out.println("falla compuesta a nivel de equipo ... raro");
			}
		}

		return tuples;
	}
	
	/**
	 * Get a List of tuples intersecting cInterval.
	 * @param tuples
	 * @param cInterval
	 * @return
	 */
	public static List<Tuple> getTuplesIn(List<Tuple> tuples, IInterval cInterval) {
		List<Tuple> intersectTuples = new ArrayList<Tuple>();
		
		if(tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}
		
		// Check if tuples intersect with cInterval
		int tfrom = tuples.get(0).getFrom();
		int tto = tuples.get(tuples.size()-1).getTo();
		if(!IntervalUtilities.intersect(tfrom, tto, cInterval.getFrom(),
				cInterval.getTo())) {
			return intersectTuples;
		}
		
		// Matching tuples are added as the same objects, not copies, so changing them changes the
		// caller's list.
		for(Tuple tuple : tuples) {
			if(IntervalUtilities.intersect(tuple.getFrom(), tuple.getTo(), cInterval.getFrom(),
					cInterval.getTo())) {
				intersectTuples.add(tuple);
			}
		}
		
		return intersectTuples;
	}
	
	public static List<Tuple> getTuplesInRange(List<Tuple> tuples, IInterval range) {
		List<Tuple> intersectTuples = new ArrayList<Tuple>();
		
		if(tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}
		
		// Check if tuples intersect with range
		int tfrom = tuples.get(0).getFrom();
		int tto = tuples.get(tuples.size()-1).getTo();
		if(!IntervalUtilities.intersect(tfrom, tto, range.getFrom(),
				range.getTo())) {
			return intersectTuples;
		}
		
		for(Tuple tuple : tuples) {
			// In a time-ordered list, once a tuple starts at or after the range end no later tuple
			// can overlap it, so the scan stops. With range [100,200], a tuple starting at 200
			// ends the loop.
			if(tuple.getFrom()>=range.getTo()) {
				break;
			}
			IInterval cut = IntervalUtilities.cut(tuple.getFrom(), 
					tuple.getTo(), range.getFrom(), range.getTo());
			if(cut!=null) {
				// A cut as long as the tuple means the tuple lies wholly inside the range, and the
				// original is kept. Otherwise a copy is trimmed: tuple [50,150] with range
				// [100,200] yields a new tuple [100,150].
				if(cut.getDurInSecs()==tuple.getDurInSecs()) {
					intersectTuples.add(tuple);
				} else {
					// Only intersect part is added
					Tuple tcut = TupleFactory.create(tuple);
					tcut.setFrom(cut.getFrom());
					tcut.setTo(cut.getTo());
					intersectTuples.add(tcut);
				}			
			}
		}
		
		return intersectTuples;
	}

}
