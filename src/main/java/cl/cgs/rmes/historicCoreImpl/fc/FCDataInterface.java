package cl.cgs.rmes.historicCoreImpl.fc;

/**
 * Costo de falla de un subsistema: la parte del costo de la cadena que le toca (global), la que
 * se debe a su propia inoperatividad (share), su tasa dentro de su padre y su incidencia en el
 * costo total de la cadena.
 */
public interface FCDataInterface {

	public double getGlobal();

	public double getShare();

	/**
	 * Lo que el subsistema reparte entre sus hijos: global menos su parte propia.
	 */
	public double getToShare();

	public double getRate();

	/**
	 * Fraction of the chain's total cost, unlike getRate, which is relative to the parent.
	 */
	public double getIncidence();

	/**
	 * May be null; FCDataScope always returns null.
	 */
	public FCMetricData getMetricData();
}
