package cl.cgs.rmes.calculators.auuehist;

/**
 * Contenedor de indicadores AUUE de la faena: los indicadores generales, en el mismo orden.
 */
public class AUUEHistIndicatorsCollahuasi extends AUUEHistIndicators {

	/**
	 * Hides the parent's field, so getInstance here returns an object separate from
	 * AUUEHistIndicators.getInstance().
	 */
	private static AUUEHistIndicatorsCollahuasi instance;

	public static AUUEHistIndicatorsCollahuasi getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicatorsCollahuasi();
		}
		return instance;
	}

	private AUUEHistIndicatorsCollahuasi() {
	}
}
