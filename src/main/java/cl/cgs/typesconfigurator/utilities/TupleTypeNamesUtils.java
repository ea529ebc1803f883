/*
 * Lists the distinct tuple types found across all event and state pairs, and converts between
 * event and state ids and a type's display name; the other methods rebuild this list on every
 * call.
 */
package cl.cgs.typesconfigurator.utilities;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeEvent;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeState;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.util.ArrayList;
import java.util.List;

public class TupleTypeNamesUtils {
	public static List<TupleType> getTupleTypes() {
		List<TupleType> tupleTypes = new ArrayList<TupleType>();
		TupleTypeEvent[] events = TupleTypeEvent.values();
		TupleTypeState[] states = TupleTypeState.values();
		for (TupleTypeEvent event : events) {
			for (TupleTypeState state : states) {
				TupleType tupleType = TupleTypeUtilities.get(event, state);
				// Pairs without a type are skipped, and contains keeps each type once in
				// first-found order, so 3 events by 4 states give at most 12 entries.
				if (tupleType != null && !tupleTypes.contains(tupleType)) {
					tupleTypes.add(tupleType);
				}
			}
		}
		return tupleTypes;
	}

	public static String getTypeName(String eventStr, String stateStr) {
		TupleTypeEvent event = TupleTypeEvent.parse(eventStr);
		// An event or state text that parse cannot read makes this throw PropertyRuntimeException
		// with that text appended.
		PropertyUtils.throwPRE(event == null, "Evento nulo: " + eventStr);

		TupleTypeState state = TupleTypeState.parse(stateStr);
		PropertyUtils.throwPRE(state == null, "Estado nulo: " + stateStr);

		return TupleTypeUtilities.getDisplayName(TupleTypeUtilities.get(event, state), false);
	}

	public static String[] getTypeNames() {
		List<TupleType> tupleTypes = getTupleTypes();
		int n = tupleTypes.size();
		String[] names = new String[n];
		for (int i = 0; i < n; i++) {
			names[i] = TupleTypeUtilities.getDisplayName(tupleTypes.get(i), false);
		}
		return names;
	}

	/**
	 * Returns {eventId, stateId} for the first type whose display name equals the argument
	 * exactly, or null when none matches.
	 */
	public static String[] getTypeValue(String displayName) {
		String[] value = new String[2];
		List<TupleType> tupleTypes = getTupleTypes();
		for (TupleType tupleType : tupleTypes) {
			String ttName = TupleTypeUtilities.getDisplayName(tupleType, false);
			if (displayName.equals(ttName)) {
				value[0] = tupleType.getEvent().getId();
				value[1] = tupleType.getState().getId();
				return value;
			}
		}
		return null;
	}
}
