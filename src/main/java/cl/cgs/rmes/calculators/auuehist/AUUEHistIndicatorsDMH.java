package cl.cgs.rmes.calculators.auuehist;

/**
 * Contenedor de indicadores AUUE de la faena: los indicadores generales, en el mismo orden.
 */
public class AUUEHistIndicatorsDMH extends AUUEHistIndicators {

	/**
	 * Hides the parent's field; getInstance returns an object separate from the parent's.
	 */
	private static AUUEHistIndicatorsDMH instance;

	public static AUUEHistIndicatorsDMH getInstance() {
		if (instance == null) {
			instance = new AUUEHistIndicatorsDMH();
		}
		return instance;
	}

	private AUUEHistIndicatorsDMH() {
	}
}
