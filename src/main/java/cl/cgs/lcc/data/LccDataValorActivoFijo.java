/*
 * Computes a fixed-asset value as the current equipment value plus installations. radioSelection
 * decides whether the installations amount is added as it is (1) or is treated as a fraction of
 * the equipment value (any other selection).
 */
package cl.cgs.lcc.data;

public class LccDataValorActivoFijo 
{
	private double valorActualEquipos = 0.0;
	
	private double valorInstalaciones1 = 0.0;
	
	private double valorInstalaciones2 = 0.0;
	
	private int radioSelection = 1;
	
	
	
	public double getValorActivoFijo()
	{
		if(radioSelection == 1)
		{
			// Example: equipment 1000 and installations 300 give 1300.
			return valorActualEquipos + valorInstalaciones1;
		}
		else
		{
			// Example: equipment 1000 and valorInstalaciones2 0.2 give 1000 + 200 = 1200.
			return valorActualEquipos + valorInstalaciones2*valorActualEquipos;
		}
	}
	
	
	public double getValorActualEquipos() {
		return valorActualEquipos;
	}
	public void setValorActualEquipos(double valorActualEquipos) {
		this.valorActualEquipos = valorActualEquipos;
	}
	public double getValorInstalaciones1() {
		return valorInstalaciones1;
	}
	public void setValorInstalaciones1(double valorInstalaciones1) {
		this.valorInstalaciones1 = valorInstalaciones1;
	}
	public double getValorInstalaciones2() {
		return valorInstalaciones2;
	}
	public void setValorInstalaciones2(double valorInstalaciones2) {
		this.valorInstalaciones2 = valorInstalaciones2;
	}
	public int getRadioSelection() {
		return radioSelection;
	}
	public void setRadioSelection(int radioSelection) {
		this.radioSelection = radioSelection;
	}
}
