/*
 * Indexes each TupleTypeCause long name by its id and translates in both directions, where the
 * cause with id "D" appears to callers as "-": getName accepts "-", getId returns "-" and getIds
 * leaves it out.
 */
package cl.cgs.typesconfigurator.utilities;

import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TupleCauseUtils {

	private Map<String, String> namesMap;

	public TupleCauseUtils() {
		namesMap = new HashMap<String, String>();
		for (TupleTypeCause tupleCause : TupleTypeCause.values()) {
			namesMap.put(tupleCause.getId(), tupleCause.getLongName());
		}
	}

	public String[] getNames() {
		// Order follows HashMap iteration, not the enum declaration order.
		return namesMap.values().toArray(new String[namesMap.size()]);
	}

	public String[] getIds() {
		Set<String> set = namesMap.keySet();
		String[] returnIds = new String[namesMap.size()];
		int i = 0;
		// Id "D" is skipped and the array is trimmed to the ids that are kept.
		for (String id : set.toArray(new String[namesMap.size()])) {
			if (!id.equalsIgnoreCase("D")) {
				returnIds[i] = id;
				i++;
			}
		}
		return Arrays.copyOf(returnIds, i);
	}

	public String getName(String id) {
		if (id.equals("-")) {
			id = "D";
		}
		return namesMap.get(id);
	}

	public String getId(String name) {
		Iterator<Map.Entry<String, String>> iter = namesMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			// Matching ignores case, and the first entry met in map order wins if two causes share
			// a long name.
			if (entry.getValue().equalsIgnoreCase(name)) {
				if (entry.getKey().equalsIgnoreCase("D")) {
					return "-";
				}
				return entry.getKey();
			}
		}
		return null;
	}
}
