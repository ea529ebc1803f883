/*
 * Static helpers for failures and imported tuples: summing child impacts, finding the time span
 * covered by tuples or a node tree, turning tuples into propagation data, clipping failures to a
 * window, and printing failures to standard output. Printing and clipping both rely on
 * IntervalUtilities.cut returning null when there is no overlap. A null result means the failure
 * is skipped.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.HistoricFactory;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoricUtilitiesRf implements PropagationConstants {
	
	public static DecimalFormat f_int = new DecimalFormat("0");
	public static DecimalFormat f_dbl = new DecimalFormat("0.00000");
	public static String SEPARATOR = "  ";
	
	/**
	 * Sums getImpact over the direct children only, without descending further. A node with no
	 * children gives 0.
	 */
	public static double getImpactSum(IMesNode node) {
		List<?extends IMesNode> childs = node.getChilds();
		double sum = 0;
		for (IMesNode child: childs) {
			sum += child.getImpact();
		}
		return sum;
	}
	
	/**
	 * Null or empty input gives null. Otherwise the result runs from the earliest start to the
	 * latest end, even across gaps. For example, tuples 10–20 and 5–15 give 5–20, and tuples 0–5
	 * and 50–60 give 0–60.
	 */
	public static IInterval findGlobalInterval(List<Tuple> tuples) {
		if (tuples == null || tuples.isEmpty()) {
			return null;
		}
		Date from = tuples.get(0).getFromAsDate();
		Date to = tuples.get(0).getToAsDate();
		int n = tuples.size();
		for (int i = 1; i < n; i++) {
			Tuple tuple = tuples.get(i); 
			from = (tuple.getFromAsDate().before(from)) ? tuple.getFromAsDate() : from;
			to = (tuple.getToAsDate().after(to)) ? tuple.getToAsDate() : to;
		}
		return IntervalFactory.create(from, to);
	}

	/**
	 * Returns false when the failure has no origin or comes from another node. When the origin is
	 * this node, the failure must be a unit failure with positive integer impact, and it then
	 * returns true. Any other failure from this node raises a RuntimeException instead of
	 * returning false.
	 */
	public static boolean isPlantFail(IMesNode node, IFailure fail) {
		if (fail.getNodeOrigin() == null) {
			return false;
		}
		if (fail.getNodeOrigin().equals(node)) {
			if (fail instanceof IFailureUnit && fail.getImpactInt() > 0) {
				return true;
			} else {
				String msg = "Falla de sistema debe ser unitaria";
				throw new RuntimeException(msg);
			}
		} else {
			return false;
		}
	}
	
	public static void printRateFails(ISsPropagator propagator, Subsystem ss) {
		printPropagationData(propagator.getPropagationDataRate(ss), ss.getName());
	}
	
	public static void printPropagationData(PropagationDataInterface pData, String title) {
		List<IFailure> failList = pData.getFailures();
		printFails(failList, title);
	}

	public static void printPropagationData(PropagationDataInterface pData, String title, IInterval interval) {
		List<IFailure> failList = pData.getFailures();
		printFails(failList, title, interval);
	}

	public static void printFails(List<IFailure> failList, String title) {
		printFails(failList, title, null);
	}

	/**
	 * With a null interval each failure is printed whole. Otherwise each failure is clipped to its
	 * overlap with the interval, and failures outside the interval print nothing. The output is
	 * wrapped in banner lines around the title.
	 */
	public static void printFails(List<IFailure> failList, String title, IInterval interval) {
		System.out.println("====================================================");
		System.out.println(title);
		System.out.println("====================================================");
		for (IFailure f: failList) {
			int from = f.getFrom(); 
			int to = f.getTo();
			if (interval != null) {
				IInterval cut = IntervalUtilities.cut(from, to, interval.getFrom(), interval.getTo());
				if (cut != null) {
					IInterval cutPintv = new Interval(cut);
					IFailure cutFail = f.cut(cutPintv);
					cutFail.print("");		
				}
			} else {
				f.print("");
			}
		}
		System.out.println("====================================================");
	}

	/**
	 * Prints one header row, then one row per failure, labelled composite or unit. Each composite
	 * failure is followed by one row per element, with an empty style cell.
	 */
	public static void printHtmlTable(List<IFailure> failList) {
		System.out.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>"); 
		System.out.println("<table border=1>");
		
	    System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n", 
	    		"Estilo", "Inicio", "Inicio [s]", "Fin", "Fin [s]", "Duracion", "Duracion [s]", "Tipo", "Impacto");
		for (IFailure fail: failList) {
			String style = fail.isComposite() ? "Compuesta" : "Unitaria";
			printHtmlFail(style, fail);
			
			if (fail.isComposite()) {
				int n = fail.getElementCount();
				for (int i = 0; i < n; i++) {
					IFailure element = fail.getElementAt(i);
					printHtmlFail("", element);
				}
			}
		}
		System.out.println("</table>");
	}
	
	private static void printHtmlFail(String style, IFailure fail) {
		// Durations come from the raw integer bounds. For example, from 1000 to 6400 gives 5400 in
		// the seconds column, and the same difference is passed to DurationUtil for the hours
		// column, shown with 4 decimals.
		int durInSecs = fail.getTo() - fail.getFrom();
		
		String from = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getFrom()));
		String fromSecs = Integer.toString(fail.getFrom());

		String to = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getTo()));
		String toSecs = Integer.toString(fail.getTo());

		double durInHours = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		String dur = RmesNumberFormat.format(4, durInHours);
		String durSecs = Integer.toString(durInSecs);

		String type = fail.getType().name();
		String impact = RmesNumberFormat.format(3, fail.getImpact());
	    System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n", 
	    		style, from, fromSecs, to, toSecs, dur, durSecs, type, impact);
	}
	

	/**
	 * Walks the node tree in post-order, widening the bounds over every tuple of every node. It
	 * returns null when no node contributed any tuple.
	 */
	public static IInterval findGlobalInterval(IMesNode ssRoot) {
		DateLimitsFinderVisitor visitor = new DateLimitsFinderVisitor();
		ssRoot.postOrden(visitor);
		return visitor.getInterval();
	}
	
	/**
	 * Null or empty input returns a container whose rate and mt data were never set. Otherwise
	 * only tuples flagged as system detention become unit failures in the rate data, each with its
	 * origin date equal to the tuple start. The mt data is set but stays empty.
	 */
	public static PropagationDataContainer transform(List<Tuple> tuples) {
		HistoricFactory hf = HistoricFactory.getInstance();
		PropagationDataContainer pDataContainer = new PropagationDataContainer();
		
		if (tuples == null || tuples.isEmpty()) {
			return pDataContainer;
		}
		findGlobalInterval(tuples);
		
		PropagationData pDataRate = new PropagationData();
		PropagationData pDataMt = new PropagationData();
		List<IFailure> failsRate = pDataRate.getFailures();
		pDataMt.getFailures();
		
		for (Tuple iit: tuples) {			
			if (iit.getSystemDetention()) {
				int dateOr = iit.getFrom();
				IInterval interval = new Interval(iit.getFrom(), iit.getTo());
				FailureType type = FailureType.get(iit.getMesTupleType());
				double impact = iit.getImpact();
				failsRate.add(hf.createUnit(dateOr, interval, type, impact));
			}
		}
		pDataContainer.setPropDataRate(pDataRate);
		pDataContainer.setPropDataMt(pDataMt);
		return pDataContainer;
	}

	public static void printTuples(Subsystem ss) {
		ss.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem node) {
				TupleListUtilities.printList(node.getTuples(), node.getName());
			}});
	}
	
	/**
	 * Failures that do not overlap intv are dropped. Failures lying fully inside intv are kept as
	 * the same object, and partial overlaps are replaced by cut copies.
	 */
	public static List<IFailure> cutFails(List<IFailure> fails, IInterval intv) {
		List<IFailure> cfails = new ArrayList<>();
		for (IFailure f: fails) {
			// dependiendo del resultado, se guardará la falla o la falla recortada.
			IInterval icut = IntervalUtilities.cut(intv, f.getFromAsDate(), f.getToAsDate());
			if (icut != null) {
				// Equal duration means the cut covers the whole failure. For example, failure
				// 100–200 with window 150–300 cuts to 150–200, and 50 s ≠ 100 s, so the cut copy
				// is stored.
				if (icut.getDurInSecs() == f.getDurInSecs()) {
					cfails.add(f);
				} else {
					cfails.add(f.cut(icut));
				}
			}
		}
		return cfails;
	}	
}
