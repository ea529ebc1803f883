/*
 * Finds the first tuple of a subsystem whose interval overlaps the from–to range, judged by a
 * non-null result from IntervalUtilities.cut.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

public class MicroeventosUtils {
	public static Tuple findTuple(Subsystem ss, int from, int to) {
		List<Tuple> tuples = ss.getTuples();
		for (Tuple t : tuples) {
			IInterval cut = IntervalUtilities.cut(t.getFrom(), t.getTo(), from, to);
			if (cut != null) {
				return t;
			} else if (t.getFrom() > to)  {
				return null;
			}
		}
		return null;
	}
}
