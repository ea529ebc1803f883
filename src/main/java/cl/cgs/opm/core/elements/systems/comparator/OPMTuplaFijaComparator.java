/*
 * Orders fixed tuples by start date from getFromAsDate, earliest first.
 */
package cl.cgs.opm.core.elements.systems.comparator;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

import java.util.Comparator;

public class OPMTuplaFijaComparator implements Comparator<OPMTuplaFija> {

	@Override
	public int compare(OPMTuplaFija o1, OPMTuplaFija o2) {
		return o1.getFromAsDate().compareTo(o2.getFromAsDate());
	}
}
