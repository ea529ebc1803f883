/*
 * Sorts microevent rows in ascending order of their integer start value.
 */
package cl.cgs.rmes.calculators.microevents;

import java.util.Comparator;

/**
 * Ordena por fecha de inicio.
 *
 */
public class MicroeventosRowComparator implements Comparator<MicroeventosRow> {
	@Override
	public int compare(MicroeventosRow o1, MicroeventosRow o2) {
		return o1.getFrom() - o2.getFrom();
	}
}
