/*
 * Orders tuples by start time and, on equal starts, by end time, so shorter tuples come first; a
 * single shared instance comes from getInstance.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 * Ordena tuplas por inicio y, a igual inicio, por termino.
 */
public class IITComparator implements Comparator<Tuple> {

	private static final IITComparator instance = new IITComparator();

	private IITComparator() {
	}

	public static IITComparator getInstance() {
		return instance;
	}

	@Override
	public int compare(Tuple t1, Tuple t2) {
		int c = Integer.compare(t1.getFrom(), t2.getFrom());
		// Starts 10 and 10 with ends 20 and 15 put the tuple ending at 15 first.
		return c != 0 ? c : Integer.compare(t1.getTo(), t2.getTo());
	}
}
