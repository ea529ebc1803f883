/*
 * Selects two- or three-parameter Weibull fitting; parse maps unknown names to null.
 */
package cl.cgs.rmes.imported.fitter;

public enum DistFitterOption {

	WEIBULL2P, WEIBULL3P;

	public static DistFitterOption parse(String value) {
		try {
			return valueOf(value);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}
}
