/*
 * Orders activities by hours of duration, longest first, and breaks ties by frequency in hours,
 * smallest first; a 4-hour activity sorts before a 2-hour one.
 */
package cl.cgs.opm.core.elements.systems.comparator;

import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;

import java.util.Comparator;

public class ActivityComparator implements Comparator<OPMActivity> {

	@Override
	public int compare(OPMActivity o1, OPMActivity o2) {
		int result = Double.compare(o1.getDuracionHoras(), o2.getDuracionHoras());
		if (result != 0){
			return -result;
		} else {
			return Integer.compare(o1.getFrecuenciaHoras(), o2.getFrecuenciaHoras());
		}
	}
}
