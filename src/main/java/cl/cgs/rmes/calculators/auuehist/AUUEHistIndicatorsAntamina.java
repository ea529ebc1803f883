package cl.cgs.rmes.calculators.auuehist;

/**
 * Contenedor de indicadores AUUE de la faena: los indicadores generales, en el mismo orden.
 */
public class AUUEHistIndicatorsAntamina extends AUUEHistIndicators {

	/**
	 * Hides the parent's field, so getInstance here returns an object separate from
	 * AUUEHistIndicators.getInstance().
	 */
	private static AUUEHistIndicatorsAntamina instance;

	public static AUUEHistIndicatorsAntamina getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicatorsAntamina();
		}
		return instance;
	}

	private AUUEHistIndicatorsAntamina() {
	}
}
