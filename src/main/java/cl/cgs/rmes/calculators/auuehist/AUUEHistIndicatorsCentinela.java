package cl.cgs.rmes.calculators.auuehist;

/**
 * Contenedor de indicadores AUUE de la faena: los indicadores generales, en el mismo orden.
 */
public class AUUEHistIndicatorsCentinela extends AUUEHistIndicators {

	/**
	 * Hides the parent's field, so getInstance here returns an object separate from
	 * AUUEHistIndicators.getInstance().
	 */
	private static AUUEHistIndicatorsCentinela instance;

	public static AUUEHistIndicatorsCentinela getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicatorsCentinela();
		}
		return instance;
	}

	private AUUEHistIndicatorsCentinela() {
	}
}
