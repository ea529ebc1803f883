/*
 * Static helpers for lists of Tuple: printing them to standard output, as plain text or as an HTML
 * table; comparing them field by field; finding their overall date span; copying them; clipping
 * them to an interval; building them from propagation failures; and selecting those that overlap
 * an interval. No state is shared, and each method works only on its arguments. Copies and clipped
 * tuples come from TupleFactory. getTuplesIn returns the caller's own tuple objects, and so does
 * getTuplesInRange for tuples already inside the range. Both selection methods expect the list
 * sorted by start time.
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
	 * Expects a non-null list, since the loop dereferences it directly.
	 */
	public static void printList(List<Tuple> tuples) {

		System.out.println("---------------------------------");

		for (Tuple tuple : tuples) {
			TupleFactory.printTuple(tuple);
		}// fIIT

		System.out.println("---------------------------------");

	}

	public static void printList(List<Tuple> tuples, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");

		// A null or empty list prints only the title and the separator lines.
		if (tuples != null && !tuples.isEmpty()) {

			for (Tuple t : tuples) {
				TupleFactory.printTuple(t);
			}// fT

		}// fIF

		System.out.println("---------------------------------");
	}

	public static void printList(Collection<Tuple> tuples, String title) {
		System.out.println("=================================");
		System.out.println(title);
		System.out.println("---------------------------------");

		// Same output as the List overload; for a List argument Java picks that more specific
		// overload instead.
		if (tuples != null && !tuples.isEmpty()) {

			for (Tuple t : tuples) {
				TupleFactory.printTuple(t);
			}// fT

		}// fIF
		System.out.println("---------------------------------");
	}

	/**
	 * @param tuples
	 */
	public static void printList(List<Tuple> tuples, String title,
			boolean printOrigin) {
		// printOrigin is passed to TupleFactory.printTuple with an empty prefix; the list must be
		// non-null.
		System.out.println("=================================================");
		System.out.println(title);
		System.out.println("=================================================");

		for (Tuple tuple : tuples) {
			TupleFactory.printTuple(tuple, "", printOrigin);
		}// fIIT
		System.out.println("=================================================");
	}

	/**
	 * @param tuples
	 */
	public static void printAsHtmlTable(List<Tuple> tuples) {
		System.out.println("<br><br>");
		System.out
				.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>");

		System.out.println("<table border=1>");
		System.out
				.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
						"Inicio", "Inicio [s]", "Fin", "Fin [s]", "Duracion",
						"Duracion [s]", "Tipo", "Modo");
		for (Tuple tuple : tuples) {
			// Duration in seconds comes from the raw integer bounds, e.g. from 3600 and to 10800
			// give 7200. The hours column is formatted separately from getDurInHours.
			int durInSecs = tuple.getTo() - tuple.getFrom();

			String from = DateFormatRmes.getInstance().format(
					tuple.getFromAsDate());
			String fromSecs = Integer.toString(tuple.getFrom());

			String to = DateFormatRmes.getInstance().format(
					tuple.getToAsDate());
			String toSecs = Integer.toString(tuple.getTo());

			String dur = RmesNumberFormat.format(4, tuple.getDurInHours());
			String durSecs = Integer.toString(durInSecs);

			String type = tuple.getTupleType().name();

			// Tuples without a failure mode show "-1" in the Modo column.
			String mode = tuple.getFailureModeId() != null ? tuple
					.getFailureModeId() : "-1";

			System.out
					.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
							from, fromSecs, to, toSecs, dur, durSecs, type,
							mode);
		}// fT

		System.out.println("</table>");

	}

	/**
	 * @param l1
	 * @param l2
	 * 
	 *            Compara listas
	 */
	public static boolean compare(List<Tuple> l1, List<Tuple> l2) {
		// Lists of different length are never equal; otherwise elements are matched by position,
		// so the same tuples in a different order compare as false.
		if (l1.size() != l2.size()) {
			return false;
		}

		for (int i = 0; i < l1.size(); i++) {
			Tuple t1 = l1.get(i);
			Tuple t2 = l2.get(i);
			
			// Fields are checked in turn and the first mismatch returns false. Fields read through
			// compareTo must be non-null in t1, and the others are compared with !=.
			if (t1.getCauseId().compareTo(t2.getCauseId()) != 0) {
				return false;
			}
			if(t1.getCost() != t2.getCost()){
				return false;
			}
			if(t1.getSymptomId().compareTo(t2.getSymptomId()) != 0){
				return false;
			}
			if(t1.getNickTuple().compareTo(t2.getNickTuple()) != 0){
				return false;
			}
			if(t1.getFailureModeId().compareTo(t2.getFailureModeId()) != 0){
				return false;
			}
			if(t1.getImpact() != t2.getImpact()){
				return false;
			}
			if(t1.getOrder().compareTo(t2.getOrder()) != 0){
				return false;
			}
			if(t1.getOriginalDuration() != t2.getOriginalDuration()){
				return false;
			}
			if(t1.getFromAsDate().compareTo(t2.getFromAsDate()) != 0){
				return false;
			}
			if (t1.getDuration() != t2.getDuration()) {
				return false;
			}
			if (t1.getToAsDate().compareTo(t2.getToAsDate()) != 0) {
				return false;
			}
		}// fL
		return true;
	}

	/**
	 * @param tuplesList
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Date[] getTuplesRange(List<Tuple> tuplesList) {
		// Returns null, not an empty array, so callers must check before indexing.
		if (tuplesList == null || tuplesList.isEmpty()) {
			return null;
		}// fIF

		Date[] limits = new Date[2];
		// Seeded with the first tuple so the loop can widen the span in any order. For example,
		// tuples [10,20] and [5,15] give [5,20] as dates.
		limits[0] = tuplesList.get(0).getFromAsDate();
		limits[1] = tuplesList.get(0).getToAsDate();

		for (Tuple tuple : tuplesList) {
			Date date = tuple.getFromAsDate();
			Date endDate = tuple.getToAsDate();

			if (date.before(limits[0])) {
				limits[0] = date;
			}
			if (endDate.after(limits[1])) {
				limits[1] = endDate;
			}

		}// fT

		return limits;
	}

	/**
	 * @param interval
	 * @param orTuples
	 * @return una nueva lista con las tuplas cortadas por cada intervalo, las
	 *         tuplas originales no se afectan
	 */
	public static List<Tuple> cutTupleList(IInterval interval,
			List<Tuple> orTuples) {
		List<Tuple> cutTuples = new ArrayList<Tuple>();

		// A null or empty input yields a new empty list, never null.
		if (orTuples == null || orTuples.isEmpty()) {
			return cutTuples;
		}

		for (Tuple t : orTuples) {
			Date from = t.getFromAsDate();
			Date to = t.getToAsDate();

			// A null cut means the tuple lies outside the interval and is dropped. Kept tuples are
			// new copies carrying the clipped dates.
			IInterval cutIntv = IntervalUtilities.cut(interval, from, to);
			if (cutIntv != null) {
				Tuple tClone = TupleFactory.create(t, cutIntv
						.getFromAsDate(), cutIntv.getToAsDate());
				cutTuples.add(tClone);
			}
		}
		return cutTuples;
	}

	/**
	 * @param orTuplesList
	 * @return una <b>nueva</b> lista con copias de las tuplas recibidas
	 */
	public static List<Tuple> duplicate(List<Tuple> orTuplesList) {
		List<Tuple> tuples = new ArrayList<Tuple>();
		// A null input gives an empty list; each element is recreated with its own start and end
		// dates.
		if (orTuplesList == null) {
			return tuples;
		}// fIF

		for (Tuple iit : orTuplesList) {
			Tuple clonIit = TupleFactory.create(iit, iit.getFromAsDate(), iit
					.getToAsDate());
			tuples.add(clonIit);
		}// fIIT

		return tuples;
	}

	/**
	 * @param orTuplesList
	 * @return
	 */
	public static List<Tuple> duplicateNotNull(List<Tuple> orTuplesList) {
		List<Tuple> tuples = new ArrayList<Tuple>();
		if (orTuplesList == null) {
			return tuples;
		}// fIF

		for (Tuple iit : orTuplesList) {
			// Unlike duplicate, uses the one-argument TupleFactory.create, so the copy's bounds
			// come from that overload rather than from the dates passed in.
			tuples.add(TupleFactory.create(iit));
		}// fIIT
		return tuples;
	}

	/**
	 * @param pdata
	 * @return creates and populates a tuple list
	 */
	public static List<Tuple> createTupleList(PropagationData pdata) {
		// pdata and its failure list must be non-null. The result can be shorter than the failure
		// list because composite failures are skipped.
		List<IFailure> failList = pdata.getFailures();
		List<Tuple> tuples = new ArrayList<Tuple>(failList.size());

		for (IFailure fail : failList) {
			if (!fail.isComposite()) {

				int from = fail.getFrom();
				int to = fail.getTo();

				FailureType type = fail.getType();

				IInterval interval = IntervalFactory.create(from, to);
				// Each tuple carries only the failure's interval and the type looked up by
				// getMesTupleType; no other failure data is copied.
				Tuple tuple = TupleFactory.create(interval, TupleType.get(type
						.getMesTupleType()));

				tuples.add(tuple);

			} else {
				System.out.println("falla compuesta a nivel de equipo ... raro");
			}
		}// for failure

		return tuples;
	}

	/**
	 * @param tuples
	 * @param cInterval
	 * @return A sublist from [tuples] with all tuples that intersect
	 *         cInterval. Tuples are not cut.
	 */
	static public List<Tuple> getTuplesIn(List<Tuple> tuples,
			IInterval cInterval) {

		List<Tuple> intersectTuples = new ArrayList<Tuple>();

		if (tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}// fIF

		/*
		 * Asumming that [tuples] is correctly ordered
		 */
		int tfrom = tuples.get(0).getFrom();
		// Quick bounding check from the first start to the last end. For example, tuples [0,10]
		// and [20,30] span [0,30], so interval [40,50] returns an empty list without scanning.
		int tto = tuples.get(tuples.size() - 1).getTo();

		if (!IntervalUtilities.intersect(tfrom, tto, cInterval.getFrom(),
				cInterval.getTo())) {
			// tuples and cInterval are disjuntal
			// no intersection can be found here
			return intersectTuples;
		}// fIF

		// Matching tuples are added as the same objects, so changing them changes the caller's
		// tuples.
		for (Tuple tuple : tuples) {
			if (IntervalUtilities.intersect(tuple.getFrom(), tuple.getTo(),
					cInterval.getFrom(), cInterval.getTo())) {
				intersectTuples.add(tuple);
			}// fIF
		}// fIIT

		return intersectTuples;
	}// fm

	/**
	 * @param tuples
	 * @param range
	 * @return A sublist from [tuples] that includes all that is withing range.
	 *         <br><br>
	 */
	static public List<Tuple> getTuplesInRange(List<Tuple> tuples,
			IInterval range) {

		List<Tuple> intersectTuples = new ArrayList<Tuple>();

		if (tuples == null || tuples.isEmpty()) {
			return intersectTuples;
		}// fIF

		/*
		 * Asumming that [tuples] is correctly ordered
		 */
		int tfrom = tuples.get(0).getFrom();
		// Same bounding check as getTuplesIn, and likewise it depends on the sort order.
		int tto = tuples.get(tuples.size() - 1).getTo();

		if (!IntervalUtilities.intersect(tfrom, tto, range.getFrom(), range
				.getTo())) {
			// tuples and cInterval are disjuntal
			// no intersection can be found here
			return intersectTuples;
		}// fIF

		for (Iterator<Tuple> iterator = tuples.iterator(); iterator.hasNext();) {
			Tuple tuple = iterator.next();

			// With tuples sorted by start, once one starts at or after the range end no later one
			// can overlap, so the scan stops.
			if (tuple.getFrom() >= range.getTo()) {
				break;
			}// fIF
			IInterval cut = IntervalUtilities.cut(tuple.getFrom(), tuple.getTo(), range
					.getFrom(), range.getTo());
			if (cut != null) {
				// A tuple wholly inside the range is kept as the same object. One that sticks out
				// is copied and trimmed; for example, tuple [0,100] with range [50,200] yields a
				// copy [50,100].
				if(cut.getDurInSecs() == tuple.getDurInSecs()){
					// No cut needed
					intersectTuples.add(tuple);
					
				} else {
					// cutted tuple
					Tuple tcut = TupleFactory.create(tuple);
					// Only the copy's bounds are changed, so the input tuple keeps its original
					// span.
					tcut.setFrom(cut.getFrom());
					tcut.setTo(cut.getTo());
					intersectTuples.add(tcut);
				}// fIF
			}// fIF
		}// fIIT

		return intersectTuples;
	}// fm

}// ~
