package cl.cgs.rmes.calculators.auuehist;

/**
 * Contenedor de indicadores AUUE de la faena: los indicadores generales, en el mismo orden.
 */
public class AUUEHistIndicatorsAndina extends AUUEHistIndicators {

	/**
	 * Hides the parent's field, so getInstance here returns an object separate from
	 * AUUEHistIndicators.getInstance().
	 */
	private static AUUEHistIndicatorsAndina instance;

	public static AUUEHistIndicatorsAndina getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicatorsAndina();
		}
		return instance;
	}

	private AUUEHistIndicatorsAndina() {
	}
}
