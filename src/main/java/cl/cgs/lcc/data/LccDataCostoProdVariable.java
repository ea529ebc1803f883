/*
 * Holds four production inputs and returns their plain sum as the variable production cost.
 */
package cl.cgs.lcc.data;

public class LccDataCostoProdVariable 
{
	private double costoProdVariableProceso = 0.0;
	private double capacidadProduccion = 0.0;
	private double tiempoOperacion = 0.0;
	private double utilizacion = 0.0;
	
	
	
	public double getCostoProdVariableProceso() {
		return costoProdVariableProceso;
	}
	public void setCostoProdVariableProceso(double costoProdVariableProceso) {
		this.costoProdVariableProceso = costoProdVariableProceso;
	}
	public double getCapacidadProduccion() {
		return capacidadProduccion;
	}
	public void setCapacidadProduccion(double capacidadProduccion) {
		this.capacidadProduccion = capacidadProduccion;
	}
	public double getTiempoOperacion() {
		return tiempoOperacion;
	}
	public void setTiempoOperacion(double tiempoOperacion) {
		this.tiempoOperacion = tiempoOperacion;
	}
	/**
	 * LccCalculator.calculatePE reads this value on its own, as a factor in an equipment's
	 * variable cost.
	 */
	public double getUtilizacion() {
		return utilizacion;
	}
	public void setUtilizacion(double utilizacion) {
		this.utilizacion = utilizacion;
	}
	
	
	
	public double getCostoProdVariable()
	{
		// Example: 10 + 5 + 2 + 0.5 gives 17.5.
		return costoProdVariableProceso + capacidadProduccion + tiempoOperacion + utilizacion;
	}
}
