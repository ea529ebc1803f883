package cl.cgs.rdc.gui.util;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 * Clase que permite ordenar de forma descendente  la Lista de Tuplas detenciones.
 * Toma el valor de la duracion de la detencion para organizar.
 *
 */
public class RceTupleDetComparator implements Comparator<Tuple> {
	public int compare(Tuple t1, Tuple t2) {
		long p1 = t1.getDuration();
		long p2 = t2.getDuration();
		// Negating Long.compare reverses the natural order, so the longest duration sorts first;
		// for durations 5 and 30, 30 comes before 5. Long.compare never returns Integer.MIN_VALUE,
		// so the negation cannot overflow.
		return -1 * Long.compare(p1, p2);
	}
}
