/*
 * Holds depreciation inputs in three option groups, along with the radio selection that
 * LccCalculator.calculateDA uses to pick which fields it reads. getDepreciacionValueFinal does not
 * look at the selection and adds up every numeric field.
 */
package cl.cgs.lcc.data;

public class LccDataDepreciacion 
{
	//opción 1
	private double depreciacion = 0.0;
	
	//opción 2
	private double tiempoServicio = 0.0;
	/**
	 * Read by calculateDA when the selection is 2, and multiplied there by the number of periods.
	 */
	private double costoDepreciacionPorPeriodo = 0.0;
	
	//opción 3
	private double tiempoServicio2 = 0.0;
	private double valorActivo = 0.0;
	/**
	 * With selection 3, calculateDA subtracts this from the subsystem's fixed-asset value, not
	 * from valorActivo, and divides by vidaUtil.
	 */
	private double valorResidual = 0.0;
	private double vidaUtil = 0.0;
	
	//seleccion de radios
	private int radioSlection = 1;
	
	
	/**
	 * Example: depreciacion 100, valorResidual 20, vidaUtil 5 and everything else zero give 125.
	 * LccDataSubsystem.getDepreciacion returns this sum, and isEmpty and LccChainVisitor use it.
	 */
	public double getDepreciacionValueFinal()
	{
		return depreciacion + tiempoServicio + costoDepreciacionPorPeriodo + 
			   tiempoServicio2 + valorActivo + valorResidual + vidaUtil;
	}

	
	
	/**
	 * Starts at 1.
	 */
	public int getRadioSlection() {
		return radioSlection;
	}
	public void setRadioSlection(int radioSlection) {
		this.radioSlection = radioSlection;
	}
	public double getDepreciacion() {
		return depreciacion;
	}
	public void setDepreciacion(double depreciacion) {
		this.depreciacion = depreciacion;
	}
	public double getTiempoServicio() {
		return tiempoServicio;
	}
	public void setTiempoServicio(double tiempoServicio) {
		this.tiempoServicio = tiempoServicio;
	}
	public double getCostoDepreciacionPorPeriodo() {
		return costoDepreciacionPorPeriodo;
	}
	public void setCostoDepreciacionPorPeriodo(double costoDepreciacionPorPeriodo) {
		this.costoDepreciacionPorPeriodo = costoDepreciacionPorPeriodo;
	}
	public double getTiempoServicio2() {
		return tiempoServicio2;
	}
	public void setTiempoServicio2(double tiempoServicio2) {
		this.tiempoServicio2 = tiempoServicio2;
	}
	public double getValorActivo() {
		return valorActivo;
	}
	public void setValorActivo(double valorActivo) {
		this.valorActivo = valorActivo;
	}
	public double getValorResidual() {
		return valorResidual;
	}
	public void setValorResidual(double valorResidual) {
		this.valorResidual = valorResidual;
	}
	public double getVidaUtil() {
		return vidaUtil;
	}
	public void setVidaUtil(double vidaUtil) {
		this.vidaUtil = vidaUtil;
	}
}
