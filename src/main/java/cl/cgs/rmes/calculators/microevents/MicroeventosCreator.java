/*
 * Turns the failures that the context's propagator holds for one subsystem into table rows.
 * createSimple builds one row per failure element and gives each a category, while createJoinend
 * builds rows without category and merges rows with equal keys across consecutive failures into
 * longer rows. findCategory, findSubParent and createTrace classify events and walk the subsystem
 * tree. Both row builders return an empty list when there is no propagator, no subsystem or no
 * failure.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MicroeventosCreator {

	public List<MicroeventosRow> createSimple(MicroeventosContext context, Subsystem ss) {

		IPropagator propagator = context.getPropagator();
		if (propagator == null) return Collections.emptyList();
		if (ss == null) return Collections.emptyList();
		List<IFailure> failures = context.getPropagator().getData(ss).getFailures();
		if (failures == null || failures.isEmpty()) return Collections.emptyList();

		MicroeventosCategory cat;
		List<MicroeventosRow> micros = new ArrayList<MicroeventosRow>();
		for (int i = 0; i < failures.size(); i++) {
			IFailure event = failures.get(i);
			// Passing true makes findCategory compute DETENTION or RESTRICTION instead of
			// returning NONE.
			cat = findCategory(event, ss, propagator, true);
			micros.addAll(createRows(context, event, cat));
		}
		return micros;
	}

	public List<MicroeventosRow> createJoinend(MicroeventosContext context, Subsystem ss) {

		IPropagator propagator = context.getPropagator();
		if (propagator == null) return Collections.emptyList();
		if (ss == null) return Collections.emptyList();
		List<IFailure> failures = context.getPropagator().getData(ss).getFailures();
		if (failures == null || failures.isEmpty()) return Collections.emptyList();

		MicroeventosCategory cat;
		List<MicroeventosRow> closedRows = new ArrayList<MicroeventosRow>();
		List<MicroeventosRow> openRows = new ArrayList<MicroeventosRow>();

		// Ciclo de creacion
		IFailure event = failures.get(0);
		cat = findCategory(event, ss, propagator, false);
		List<MicroeventosRow> eventRows = createRows(context, event, cat);
		openRows.addAll(eventRows);

		// Ciclo de expansion
		for (int i = 1; i < failures.size(); i++) {
			event = failures.get(i);
			cat = findCategory(event, ss, propagator, false);
			eventRows = createRows(context, event, cat);
			// Each open row looks for a new row with the same key; a match takes the new end time,
			// adds both durations and is consumed, so it extends at most one open row. Example:
			// failure 1 gives keys k1,k2 and failure 2 gives k1,k3: k1 is extended, k2 is closed,
			// k3 is opened. Only failures adjacent in the list are merged; the time gap between
			// them is not checked.
			Iterator<MicroeventosRow> it = openRows.iterator();
			while (it.hasNext()) {
				MicroeventosRow openRow = it.next();
				MicroeventosRow found = null;
				for (MicroeventosRow e : eventRows) {
					if (openRow.getKey().equals(e.getKey())) {
						openRow.setTo(e.getTo());
						openRow.setToAsDate(e.getToAsDate());
						openRow.setDurInHours(openRow.getDurInHours() + e.getDurInHours());
						openRow.setDurEqv(openRow.getDurEqv() + e.getDurEqv());
						found = e;
						break;
					}
				}
				if (found != null) {
					eventRows.remove(found);
				} else {
					it.remove();
					closedRows.add(openRow);
				}
			}
			openRows.addAll(eventRows);
		}

		// Ciclo de cierre
		closedRows.addAll(openRows);

		// Ordenar por fecha de inicio
		Collections.sort(closedRows, new MicroeventosRowComparator());

		return closedRows;
	}

	/**
	 * Builds one row per element of the failure: time span and hours come from the failure, while
	 * type, failure mode, origin subsystem and comment come from the element. The equivalent
	 * duration scales the hours by the element's impact, e.g. 2 hours at impact 0.5 gives 1.
	 * makeKey runs only after every field is set.
	 */
	private List<MicroeventosRow> createRows(MicroeventosContext context, IFailure event, MicroeventosCategory cat) {

		List<MicroeventosRow> eventRows = new ArrayList<MicroeventosRow>();
		for (int j = 0; j < event.getElementCount(); j++) {

			IFailure unit = event.getElementAt(j);
			Subsystem origin = (Subsystem) unit.getNodeOrigin();
			String fmStr = context.formatFailureMode(unit.getFailureMode());

			MicroeventosRow row = new MicroeventosRow();
			row.setFrom(event.getFrom());
			row.setFromAsDate(event.getFromAsDate());
			row.setTo(event.getTo());
			row.setToAsDate(event.getToAsDate());
			row.setDurInHours(event.getDurInHours());
			row.setDurEqv(event.getDurInHours() * unit.getImpact());
			row.setType(unit.getType());
			row.setFailureMode(fmStr);
			row.setSubsystem(origin);

			row.setComment(createComment(unit));

			row.setCategory(cat);
			row.makeKey();
			eventRows.add(row);
		}

		return eventRows;
	}

	private String createComment(IFailure unit) {
		String comment = "";
		// Only RmesFailureUnit elements carry a tuple comment; any other element, or a null
		// comment, gives an empty string.
		if (unit instanceof RmesFailureUnit) {
			RmesFailureUnit u = (RmesFailureUnit) unit;
			comment = u.getTuple().getComment();
			comment = comment == null ? "" : comment;
		}
		return comment;
	}

	public MicroeventosCategory findCategory(IFailure event, Subsystem ss, IPropagator propagator, boolean calculateCategory) {

		if (!calculateCategory) return MicroeventosCategory.NONE;

		// Condicion de salida: nodo no lineal
		if (!ss.getMesNodeType().isLinear()) return MicroeventosCategory.NONE;

		// Condicion de salida: evento unico originado en el propio subsistema
		if (event.getElementCount() == 1) {
			// A single element raised by ss itself is classified by its own impact alone; values
			// above 0.9999 count as full impact.
			IFailure unit = event.getElementAt(0);
			if (unit.getNodeOrigin() == ss) {
				return unit.getImpact() > 0.9999 ? MicroeventosCategory.DETENTION : MicroeventosCategory.RESTRICTION;
			}
		}

		// Hay un evento
		int from = event.getFrom();
		int to = event.getTo();
		// Clasificar en DETENTION o RESTRICTION.
		// Para eso ver si existe algun evento igual (parcial o totalmente) en los descendientes.
		for (Subsystem child : ss.getChilds()) {
			List<IFailure> fails = propagator.getData(child).getFailures();
			// Encontrar el primer evento posible a cortar
			int index = Collections.binarySearch(fails, event, new Comparator<IFailure>() {
				@Override
				public int compare(IFailure o1, IFailure o2) {
					return o1.getFrom() - o2.getFrom();
				}
			});
			// binarySearch compares start times only, so each child's failure list must be sorted
			// by start. A miss yields the insertion point, and stepping back one also checks the
			// failure starting just before the event, which may still cover it. Example: starts 0,
			// 10, 20 and event start 15: the search returns -3, index becomes 2, then 1, so the
			// failure starting at 10 is checked first.
			if (index < 0) index = -index - 1;
			if (index > 0) index--;
			for (int i = index; i < fails.size(); i++) {
				IFailure f = fails.get(i);
				// Condicion: impacto 1 y coincidencia de intervalos
				if (f.getImpact() > 0.9999) {
					IInterval cut = IntervalUtilities.cut(from, to, f.getFrom(), f.getTo());
					if (cut != null) return MicroeventosCategory.DETENTION;
				}
				// The impact test runs before this break, so the first failure starting after the
				// event's end is still tested, but none after it.
				if (f.getFrom() > to) break;
			}
		}

		return MicroeventosCategory.RESTRICTION;
	}

	/**
	 * Encuentra el subpadre de 'origin', de acuerdo a 'ss'. Es importante que 'origin' sea descendente de 'ss'
	 */
	public Subsystem findSubParent(Subsystem origin, Subsystem ss) {
		// An origin equal to ss would give an empty trace.
		if (origin == ss) {
			throw new RuntimeException("En este punto, 'origin' no puede ser igual a 'ss'");
		}
		// The trace's first element is the ancestor of origin directly below ss; if ss is not an
		// ancestor, the walk reaches the root, which then fails the parent check below.
		List<Subsystem> trace = createTrace(origin, ss);
		if (trace.isEmpty()) {
			throw new RuntimeException("Traza vacia");
		}
		if (trace.get(0) == null) {
			throw new RuntimeException("Error inesperado, el subpadre no debe ser nulo");
		}
		if (trace.get(0).getParent() == null) {
			throw new RuntimeException("Error inesperado, el subpadre no puede ser el nodo raiz de la planta");
		}
		if (trace.get(0).getParent() != ss) {
			throw new RuntimeException("El elemento de origin no es descendiente del nodo en analisis '"
					 + ss.getName() + "'");
		}
		return trace.get(0);
	}

	/**
	 * Walks parents from origin up to but excluding ss and prepends each, so the list runs
	 * top-down. Example: origin C under B under ss A gives [B, C]; origin equal to ss gives an
	 * empty list, and an ss that is not an ancestor gives the whole path from the root.
	 */
	public List<Subsystem> createTrace(Subsystem origin, Subsystem ss) {
		LinkedList<Subsystem> trace = new LinkedList<Subsystem>();
		Subsystem parent = origin;
		while (parent != null && parent != ss) {
			trace.addFirst(parent);
			parent = parent.getParent();
		}
		return trace;
	}

}
