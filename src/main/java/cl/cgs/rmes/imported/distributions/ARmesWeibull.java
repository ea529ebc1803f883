package cl.cgs.rmes.imported.distributions;

/**
 * Distribuciones de la familia Weibull: escala alpha, forma beta y localizacion gamma.
 */
public abstract class ARmesWeibull extends ARmesDistribution {

	private static final long serialVersionUID = 1L;

	public abstract double getAlpha();

	public abstract double getBeta();

	/**
	 * Location parameter; the two-parameter subclass always returns 0 here.
	 */
	public abstract double getGamma();
}
