package cl.cgs.criticalanalysis.ide.model;

/**
 * Contiene factor CSA y factor de ponderacion costo de falta para los modos de
 * falla
 * 
 */

public class CriticalAnalysisFactorsFM {

	/**
	 * private double factorCSA
	 */
	private double factorCSA;

	/**
	 * private double failureCostFactor
	 */
	private double failureCostFactor;

	/**
	 * Constructor de la clase
	 */
	public CriticalAnalysisFactorsFM() {
		// Both factors start at zero until they are set.
		factorCSA = 0;
		failureCostFactor = 0;
	}

	/**
	 * Obtiene factor CSA
	 * 
	 * @return double
	 */
	public double getFactorCSA() {
		return factorCSA;
	}

	/**
	 * Incializa factor CSA
	 * 
	 * @param factorCSA
	 */
	public void setFactorCSA(double factorCSA) {
		this.factorCSA = factorCSA;
	}

	/**
	 * Obtiene factor de ponderacion costo de falta
	 * 
	 * @return double
	 */
	public double getFailureCostFactor() {
		return failureCostFactor;
	}

	/**
	 * Incializa factor de ponderacion costo de falta
	 * 
	 * @param failureCostFactor
	 */
	public void setFailureCostFactor(double failureCostFactor) {
		this.failureCostFactor = failureCostFactor;
	}
}
