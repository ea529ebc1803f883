/*
 * Orders failures by ascending getFrom value; equal values compare as equal.
 */
package cl.cgs.opm.core.elements.systems.comparator;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;

public class FallasComparator implements Comparator<IFailure>{

	@Override
	public int compare(IFailure o1, IFailure o2) {
		return Integer.compare(o1.getFrom(), o2.getFrom());
	}

}
