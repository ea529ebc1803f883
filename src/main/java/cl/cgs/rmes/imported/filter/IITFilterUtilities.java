package cl.cgs.rmes.imported.filter;

import java.util.Date;

/**
 * Calculos de traslape entre tuplas.
 */
public class IITFilterUtilities {

	private IITFilterUtilities() {
	}

	/**
	 * Verdadero si los intervalos [from1, to1] y [from2, to2] se traslapan en mas de overlap
	 * segundos (la tolerancia de traslape de la configuracion).
	 */
	public static boolean intersect(Date from1, Date to1, Date from2, Date to2, double overlap) {
		long start = Math.max(from1.getTime(), from2.getTime());
		long end = Math.min(to1.getTime(), to2.getTime());
		// overlap is in seconds and the dates are in milliseconds. Disjoint intervals give a
		// negative length and fail. With overlap 2, an overlap of exactly 2 seconds is not enough.
		return (end - start) > overlap * 1000;
	}
}
