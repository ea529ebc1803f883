/*
 * Static helpers over failures, tuples and node trees for the historic propagation. They compute
 * overall date spans, either from a tuple list or by a post-order visit of a node tree. They also
 * turn the tuples that stop the system into unit failures inside a data container, clip failures
 * to an interval, and print failures to standard output as plain text or as an HTML table. Besides
 * public format fields and a separator, the class keeps no state, so each method works only on its
 * arguments.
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
	 * Suma impacto hijos de tiempo de falla en un nodo
	 */
	public static double getImpactSum(IMesNode node) {
		// Sums only the direct children of the node, not deeper descendants.
		List<? extends IMesNode> childs = node.getChilds();
		double sum = 0.0;
		for (IMesNode child : childs) {
			sum += child.getImpact();
		}
		return sum;
	}

	public static IInterval findGlobalInterval(List<Tuple> tuples) {
		if (tuples == null || tuples.isEmpty()) {
			return null;
		}

		// Starts from the first tuple's bounds and widens them to the earliest start and latest
		// end; for example, tuples 10..20 and 5..15 give 5..20.
		Date from = tuples.get(0).getFromAsDate();
		Date to = tuples.get(0).getToAsDate();

		int n = tuples.size();
		for (int i = 1; i < n; ++i) {
			Tuple tuple = tuples.get(i);
			from = (tuple.getFromAsDate().before(from)) ? tuple
					.getFromAsDate() : from;
			to = (tuple.getToAsDate().after(to)) ? tuple.getToAsDate() : to;
		}

		return IntervalFactory.create(from, to);
	}

	public static boolean isPlantFail(IMesNode node, IFailure fail) {

		// A failure counts as a plant failure only when it originates at this node. In that case
		// it must be an IFailureUnit with a positive integer impact, otherwise a RuntimeException
		// is thrown, so callers must not pass composite or zero-impact failures that originate at
		// the node.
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
			// With an interval, each failure is clipped to it and failures with no overlap are
			// skipped entirely; without one, every failure is printed whole.
			if(interval != null) {
				IInterval cut = IntervalUtilities.cut(from,to, interval.getFrom(), interval.getTo());
				if(cut != null) {
					// The clipped bounds are wrapped in a new Interval before being handed to the
					// failure's own cut, which builds the copy that is printed.
					IInterval cutPintv = new Interval(cut);
					IFailure cutFail = f.cut(cutPintv);
					cutFail.print("");					
				}
			}else {
				f.print("");				
			}

		}
		System.out.println("====================================================");
	}
	
	public static void printHtmlTable(List<IFailure> failList) {
		System.out.println("(Fechas en segundos respecto a 01/01/2000, 00:00:00)");
		System.out.println("<br><br>");
		System.out.println("<table border=1>");
		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
					"Estilo",
					"Inicio",
					"Inicio [s]",
					"Fin",
					"Fin [s]",
					"Duracion",
					"Duracion [s]",
					"Tipo",
					"Impacto");
		// A composite failure gets one row of its own, followed by one row per element with an
		// empty style cell, so its elements appear grouped under it.
		for(IFailure fail : failList) {
			String style = fail.isComposite()? "Compuesta" : "Unitaria";
			printHtmlFail(style, fail);
			if(fail.isComposite()) {
				int n = fail.getElementCount();
				for(int i =0 ; i < n; ++i) {
					IFailure element = fail.getElementAt(i);
					printHtmlFail("", element);
				}
			}
		}
		System.out.println("</table>");
	}
	
	private static void printHtmlFail(String style, IFailure fail) {
		// Times are integer seconds, measured from the reference date stated in the table header.
		// For example, from 3600 to 10800 gives 7200 s; the same difference is also shown in hours
		// through DurationUtil and RmesNumberFormat with argument 4, while the impact uses 3.
		int durInSecs = fail.getTo()-fail.getFrom();

		String from = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getFrom()));
		String fromSecs = Integer.toString(fail.getFrom());
		
		String to = DateFormatRmes.getInstance().format(RmesDateManager.toDate(fail.getTo()));
		String toSecs = Integer.toString(fail.getTo());
		
		double durInHours = DurationUtil.getSecsToHours(fail.getTo()-fail.getFrom());
		String dur = RmesNumberFormat.format(4, durInHours);
		String durSecs = Integer.toString(durInSecs);
		
		String type = fail.getType().name();
		String impact = RmesNumberFormat.format(3, fail.getImpact());
		
		System.out.format("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n",
				style, from, fromSecs, to, toSecs, dur, durSecs, type, impact);
	}

	public static IInterval findGlobalInterval(IMesNode ssRoot) {
		// The visitor collects the date limits while visiting every node of the tree under ssRoot
		// in post-order, and its interval is read only after the walk has finished.
		DateLimitsFinderVisitor visitor = new DateLimitsFinderVisitor();
		ssRoot.postOrden(visitor);
		return visitor.getInterval();
	}
	
	// transforma tupla a falla de 1er nivel 
	public static PropagationDataContainer transform(List<Tuple> tuples) {
		HistoricFactory hf = HistoricFactory.getInstance();
		PropagationDataContainer pDataContainer = new PropagationDataContainer();	
		
		// For null or empty input, the container is returned without any propagation data set.
		if (tuples != null && !tuples.isEmpty()) {
			findGlobalInterval(tuples);

			PropagationData pDataRate = new PropagationData();		
			PropagationData pDataMt = new PropagationData();
		

			// failsRate is pDataRate's own list, so adding to it fills pDataRate directly; pDataMt
			// keeps the empty list it was created with.
			List<IFailure> failsRate =  pDataRate.getFailures();
			pDataMt.getFailures();
			
			// transformacion 
			for(Tuple iit : tuples) {
				// Only tuples flagged as system detention become failures. Each one is a unit
				// failure with its origin date at the tuple start, the interval from..to, the type
				// looked up from the tuple type, and the tuple's impact.
				if(iit.getSystemDetention()) {
					// si afecta al sistema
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

	public static void printTuples(Subsystem ss) {

		// Pre-order traversal prints each subsystem's tuples before those of its children.
		ss.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem node) {
				TupleListUtilities.printList(node.getTuples(), node.getName());
			}
		});
	}

	// corta fallas despues de obtener el intervalo de intersección entre el mismo y la falla.
	public static List<IFailure> cutFails(List<IFailure> fails, IInterval intv) {
		List<IFailure> cfails = new ArrayList<>();
		
		for(IFailure f : fails) {
			// Failures that do not overlap the interval are dropped. A failure that lies wholly
			// inside keeps its own object, because the cut has the same duration. Otherwise the
			// failure is replaced by a clipped copy; for example, interval 0..100 and failure
			// 50..150 give a 50 s cut, not 100 s, so the copy is used.
			IInterval icut = IntervalUtilities.cut(intv.getFrom(), intv.getTo(), f.getFrom(), f.getTo());
			if(icut != null) {
				if(icut.getDurInSecs() == f.getDurInSecs()) {
					cfails.add(f);					
				}else {
					cfails.add(f.cut(icut));					
				}
			}
		}
		return cfails;
	}
	
}
