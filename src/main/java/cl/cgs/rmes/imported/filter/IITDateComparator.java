/*
 * Orders tuples by start time only; tuples with equal starts compare as 0, so a stable sort keeps
 * their input order.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 * Ordena tuplas por su fecha de inicio.
 */
public class IITDateComparator implements Comparator<Tuple> {

	private static final IITDateComparator instance = new IITDateComparator();

	private IITDateComparator() {
	}

	public static IITDateComparator getInstance() {
		return instance;
	}

	@Override
	public int compare(Tuple t1, Tuple t2) {
		return Integer.compare(t1.getFrom(), t2.getFrom());
	}
}
