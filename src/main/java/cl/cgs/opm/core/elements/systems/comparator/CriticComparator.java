/*
 * Orders subsystems by ascending impact and, at equal impact, by descending time looked up by
 * nickname in tiempos.
 */
package cl.cgs.opm.core.elements.systems.comparator;

import cl.cgs.rmes.common.Subsystem;

import java.util.Comparator;
import java.util.HashMap;

public class CriticComparator implements Comparator<Subsystem> {

	private final HashMap<String, Integer> tiempos;

	public CriticComparator(HashMap<String, Integer> tiempos) {
		this.tiempos = tiempos;
	}

	@Override
	public int compare(Subsystem o1, Subsystem o2) {

		if (o1.getImpact() > o2.getImpact()) {
			return 1;
		}
		if (o2.getImpact() > o1.getImpact()) {
			return -1;
		}

		// Both nicknames must be keys in tiempos, because unboxing a missing entry throws
		// NullPointerException.
		int to1 = tiempos.get(o1.getNickname());
		int to2 = tiempos.get(o2.getNickname());

		if (to1 > to2) {
			return -1;
		}
		if (to2 > to1) {
			return 1;
		}
		return 0;
	}

}
