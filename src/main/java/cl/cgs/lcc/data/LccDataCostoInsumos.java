/*
 * Computes a supplies cost in one of three ways picked by radioSelection: 1 returns cantComprada1
 * as it is, 2 multiplies precioInsumo by cantComprada2, and 3 adds up the totals of the detail
 * rows.
 */
package cl.cgs.lcc.data;

import java.util.ArrayList;
import java.util.List;

public class LccDataCostoInsumos 
{
	private int radioSelection = 1;
	private double cantComprada1 = 0.0;
	private double precioInsumo = 0.0;
	private double cantComprada2 = 0.0;
	private List<LccDataConstoInsumosDetalle> listInsumos = new ArrayList<LccDataConstoInsumosDetalle>();
	
	
	/**
	 * Returns the live list that option 3 sums, so rows added to it change the result.
	 */
	public List<LccDataConstoInsumosDetalle> getListInsumos() {
		return listInsumos;
	}
	
	public double getCostoInsumos()
	{
		if(radioSelection == 1)
		{
			return cantComprada1;
		}
		else if(radioSelection == 2)
		{
			// Example: price 4 and quantity 25 give 100.
			return precioInsumo*cantComprada2;
		}
		else if(radioSelection == 3)
		{
			double total = 0.0;
			// An empty list gives 0.0.
			for(LccDataConstoInsumosDetalle detalle : listInsumos)
			{
				total += detalle.getTotal();
			}
			
			return total;
		}
		
		// Any other selection throws, and the exception reaches LccDataSubsystem.getCostoInsumos
		// and its callers, including isEmpty.
		throw new RuntimeException("opcion de radio invalida");
	}
	
	public int getRadioSelection() {
		return radioSelection;
	}
	public void setRadioSelection(int radioSelection) {
		this.radioSelection = radioSelection;
	}
	public double getCantComprada1() {
		return cantComprada1;
	}
	public void setCantComprada1(double cantComprada1) {
		this.cantComprada1 = cantComprada1;
	}
	public double getPrecioInsumo() {
		return precioInsumo;
	}
	public void setPrecioInsumo(double precioInsumo) {
		this.precioInsumo = precioInsumo;
	}
	public double getCantComprada2() {
		return cantComprada2;
	}
	public void setCantComprada2(double cantComprada2) {
		this.cantComprada2 = cantComprada2;
	}
}
