/*
 * Static helpers for historic propagation. They sum child impacts, find the earliest start and
 * latest end of a tuple list or a subsystem tree, check whether a failure starts at a given node,
 * turn tuples that stop the system into rate failures, and trim failures to an interval. The print
 * methods write failures and tuples to standard output as text blocks or HTML table rows,
 * optionally cutting failures to an interval first.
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
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.HistoricFactory;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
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
	 * Adds the impacts of direct children only, without descending further; a node with no
	 * children gives 0.0.
	 */
	public static double getImpactSum(IMesNode node) {
		List<? extends IMesNode> childs = node.getChilds();
		double sum = 0.0;
		for (IMesNode child : childs) {
			sum += child.getImpact();
		}
		
		return sum;
	}

	/**
	 * Obtiene intervalo que contiene la fecha de inicio (from) y termino (to)
	 * minima y máxima respectivamente en una lista de tuplas.
	 * 
	 * @param tuples
	 * @return
	 */
	public static IInterval findGlobalInterval(List<? extends IMesData> tuples) {
		// Null or empty input gives null. The first tuple seeds both ends and each later one can
		// widen them: tuples [10,20], [5,15] and [12,30] give [5,30].
		if (tuples !=null && !tuples.isEmpty()) {
			Date from = tuples.get(0).getFromAsDate();
			Date to = tuples.get(0).getToAsDate();
			int n = tuples.size();
			for (int i=1; i<n; i++) {
				IMesData tuple = tuples.get(i);
				from = tuple.getFromAsDate().before(from) ? tuple.getFromAsDate() : from;
				to = tuple.getToAsDate().after(to) ? tuple.getToAsDate() : to;
			}
			return (IntervalFactory.create(from, to));
		} else {
			return null;
		}
	}
	
	/**
	 * Indica si la falla se origina en el nodo indicado.
	 */
	public static boolean isPlantFail(IMesNode node, IFailure fail) {
		// A failure with no origin node never counts as this node's.
		if (fail.getNodeOrigin() == null) {
			return false;
		} 
		
		if (fail.getNodeOrigin().equals(node)) {
			// When the origin is this node, the failure must be a unit with positive integer
			// impact; a composite or zero-impact failure here raises a RuntimeException instead of
			// returning false.
			if (fail instanceof IFailureUnit && fail.getImpactInt() > 0) {
				return true;
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("Falla de sistema debe ser unitaria");
				throw new RuntimeException(sb.toString());
			}
		} else {
			return false;
		}
	}
	
	//METODOS PRINT:
	public static void printRateFails(ISsPropagator propagator, Subsystem ss) {
		PropagationDataInterface pData = propagator.getPropagationDataRate(ss);
		printPropagationData(pData, ss.getName());
	}

	public static void printPropagationData(PropagationDataInterface pData, String title) {
		List<IFailure> failList = pData.getFailures();
		printFails(failList, title);
	}

	public static void printPropagationData(PropagationDataInterface pData,
			String title, IInterval interval) {
		List<IFailure> failList = pData.getFailures();
		printFails(failList, title, interval);
	}

	public static void printFails(List<IFailure> failList, String title) {
		printFails(failList, title, null);
	}

	public static void printFails(List<IFailure> failList, String title, IInterval interval) {
		System.out.println("====================================================");
		System.out.println(title);
		System.out.println("====================================================");
		for (IFailure f : failList) {
			int from = f.getFrom();
			int to = f.getTo();
			// With an interval, only the overlapping part of each failure is printed, and a
			// failure whose cut is null is skipped.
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

	public static void printHtmlTable(List<IFailure> failList) {
		System.out.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>");
		System.out.println("<table border=1>");
		
		//titulo
		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
				"Estilo", "Inicio","Inicio [s]", "Fin","Fin [s]", "Duracion", "Duracion [s]", "Tipo","Impacto");
		
		for (IFailure fail : failList) {
			final String style = fail.isComposite() ? "Compuesta" : "Unitaria";
			printHtmlFail(style, fail);
			// A composite prints its own row and then one unstyled row per direct element; deeper
			// nesting is not expanded.
			if (fail.isComposite()) {
				int n = fail.getElementCount();
				for (int i=0; i<n; i++) {
					IFailure element = fail.getElementAt(i);
					printHtmlFail("", element);
				}
				
			}
		}
		System.out.println("</table>");
	}
	
	private static void printHtmlFail(String style, IFailure fail) {
		// Duration is shown both in seconds and in hours with four decimals; impact gets three
		// decimals.
		final int durInSecs = fail.getTo() - fail.getFrom();
		final String from = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getFrom()));
		final String fromSecs = Integer.toString(fail.getFrom());
		final String to = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getTo()));
		final String toSecs = Integer.toString(fail.getTo());
		final double durInHours = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
		final String dur = RmesNumberFormat.format(4, durInHours);
		final String durSecs = Integer.toString(durInSecs);
		final String type = fail.getType().name();
		final String impact = RmesNumberFormat.format(3, fail.getImpact());

		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
				style, from, fromSecs, to, toSecs, dur, durSecs, type,impact);
	}

	/**
	 * Obtiene intervalo que contiene la fecha de inicio (from) y termino (to)
	 * minima y máxima respectivamente en un Subsistema.
	 * 
	 * @param ssRoot
	 * @return
	 */
	public static IInterval findGlobalInterval(IMesNode ssRoot) {
		DateLimitsFinderVisitor visitor = new DateLimitsFinderVisitor();
		// The post-order walk lets the visitor widen its limits over every node of the tree.
		ssRoot.postOrden(visitor);
		return visitor.getInterval();
	}
	
	/**
	 * Transforma tuplas tipo I/I/T a una estructura propagable.
	 * Solo las tuplas con detencion de sistema se agregan como fallas de tasa.
	 * 
	 * @param tuples
	 * @return
	 */
	public static PropagationDataContainer transform(List<? extends IMesData> tuples) {
		HistoricFactory hf = HistoricFactory.getInstance();
		PropagationDataContainer pDataContainer = new PropagationDataContainer();
		// Null or empty input gives a container whose rate and MT data are not set.
		if (tuples !=null && !tuples.isEmpty()) {
			findGlobalInterval(tuples);
			PropagationData pDataRate = new PropagationData();
			PropagationData pDataMt = new PropagationData();
			List<IFailure> failsRate = pDataRate.getFailures();
			pDataMt.getFailures();
			for (IMesData iit: tuples) {
				// Only tuples marked as system detention become failures. Each one is a unit
				// failure with its origin date at the tuple start, the same interval, the type
				// mapped from its tuple type, and its impact. The MT data is attached empty.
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
		}	
		return pDataContainer;
	}
	
	/**
	 * Imprime las tuplas de tipo I/I/T a partir del Subsistema.
	 * 
	 * @param ss
	 */
	public static void printTuples(final Subsystem ss) {
		// Each subsystem's tuples are printed before those of its children.
		ss.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem node) {
				TupleListUtilities.printList(node.getTuples(), node.getName());
			} 
		});
	}

	public static List<IFailure> cutFails(List<IFailure> fails, IInterval intv) {
		List<IFailure> cfails = new ArrayList<>();
		for (IFailure f:fails) {
			IInterval icut = IntervalUtilities.cut(intv, f.getFromAsDate(), f.getToAsDate());
			if (icut != null) {
				// A failure whose overlap with the interval lasts as long as the failure itself is
				// kept as the same object. A shorter overlap is replaced by the cut part, and a
				// null cut drops the failure.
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
