/*
 * Holds the life-cycle cost inputs of one subsystem: a fixed production cost, four component
 * objects that each compute one figure, totals propagated from child subsystems, a distribution
 * and a list of failure mode rows. The getCosto, getValor and getDepreciacion methods delegate to
 * the matching component. The propagated fields are written by LccChainVisitor. LccChainVisitor
 * and LccCalculator use a subsystem's own value when it is positive and fall back to the
 * propagated one otherwise.
 */
package cl.cgs.lcc.data;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

import java.util.ArrayList;
import java.util.List;

public class LccDataSubsystem 
{
	private Subsystem ss;
	
	private double costoProdFijo = 0.0;
	
	private LccDataCostoInsumos costoInsumos;
	
	private LccDataCostoProdVariable costoProdVar;
	
	private LccDataValorActivoFijo valorActivoFijo;
	
	private LccDataDepreciacion depreciacion;
	
	//costos propagados
	private double costoProdFijoPropagated = 0.0;
	/**
	 * These totals start at 0 and LccChainVisitor adds to them; nothing here resets them.
	 */
	private double costoInsumosPropagated = 0.0;
	private double costoProdVariablePropagated = 0.0;
	private double valorActivoFijoPropagated = 0.0;
	private double depreciacionPropagated = 0.0;
	
	//distribución asociada
	private ARmesDistribution distributionCustom;
	private int distributionValue = 0;
	
	//lista de refererencias para las fallas eliminadas por las acciones correctivas
	private List<LccEliminacionModoRow> listFmsDeleted;
	
	public LccDataSubsystem(Subsystem ss) 
	{
		this.ss = ss;
		
		costoInsumos = new LccDataCostoInsumos();
		costoProdVar = new LccDataCostoProdVariable();
		valorActivoFijo = new LccDataValorActivoFijo();
		depreciacion = new LccDataDepreciacion();
		
		// Copies the distribution from the subsystem's imported data when the object is built; ss
		// is dereferenced, so it must not be null.
		distributionCustom = ss.getImportedData().getDistribution();
		
		listFmsDeleted = new ArrayList<LccEliminacionModoRow>();
	}
	
	
	public Subsystem getSs() {
		return ss;
	}
	
	
	/**
	 * Counts only the subsystem's own values, so a subsystem whose costs all come from its
	 * children counts as empty. Values of opposite sign can cancel: 50 and -50 also give true. It
	 * can throw if the supplies selection is invalid.
	 */
	public boolean isEmpty()
	{
		return  this.getCostoInsumos() + costoProdFijo + this.getCostoProdVariable() + 
				this.getValorActivoFijo() + this.getDepreciacion() == 0.0;
	}
	
	
	/**
	 * The sum of every depreciation field, whatever option is selected.
	 */
	public double getDepreciacion()
	{
		return depreciacion.getDepreciacionValueFinal();
	}
	
	public LccDataDepreciacion getDataDepreciacion() {
		return depreciacion;
	}
	
	
	public LccDataValorActivoFijo getDataValorActivoFijo() {
		return valorActivoFijo;
	}
	
	public double getValorActivoFijo() {
		return valorActivoFijo.getValorActivoFijo();
	}
	
	public double getCostoInsumos()
	{
		return costoInsumos.getCostoInsumos();
	}
	
	public double getCostoProdVariable()
	{
		return costoProdVar.getCostoProdVariable();
	}
	
	public LccDataCostoProdVariable getDataCostoProdVariable() 
	{
		return costoProdVar;
	}
	
	
	public LccDataCostoInsumos getDataInsumos() {
		return costoInsumos;
	}
	/**
	 * Replaces the component object, so getCostoInsumos reads the new one from then on.
	 */
	public void setInsumos(LccDataCostoInsumos insumos) {
		this.costoInsumos = insumos;
	}
	public double getCostoProdFijo() {
		return costoProdFijo;
	}
	public void setCostoProdFijo(double costoProdFijo) {
		this.costoProdFijo = costoProdFijo;
	}
	public ARmesDistribution getDistributionCustom() {
		return distributionCustom;
	}
	public void setDistributionCustom(ARmesDistribution distributionCustom) {
		this.distributionCustom = distributionCustom;
	}
	
	
	public int getDistributionValue() {
		return distributionValue;
	}

	public void setDistributionValue(int distributionValue) {
		this.distributionValue = distributionValue;
	}

	
	/**
	 * Returns the live list, so callers add and remove rows directly.
	 */
	public List<LccEliminacionModoRow> getListFmsDeleted() {
		return listFmsDeleted;
	}
	
	
	
	public double getCostoProdFijoPropagated() {
		return costoProdFijoPropagated;
	}

	public void setCostoProdFijoPropagated(double costoProdFijoPropagated) {
		this.costoProdFijoPropagated = costoProdFijoPropagated;
	}

	public double getCostoInsumosPropagated() {
		return costoInsumosPropagated;
	}

	public void setCostoInsumosPropagated(double costoInsumosPropagated) {
		this.costoInsumosPropagated = costoInsumosPropagated;
	}

	public double getCostoProdVariablePropagated() {
		return costoProdVariablePropagated;
	}

	public void setCostoProdVariablePropagated(double costoProdVariablePropagated) {
		this.costoProdVariablePropagated = costoProdVariablePropagated;
	}

	public double getValorActivoFijoPropagated() {
		return valorActivoFijoPropagated;
	}

	public void setValorActivoFijoPropagated(double valorActivoFijoPropagated) {
		this.valorActivoFijoPropagated = valorActivoFijoPropagated;
	}

	public double getDepreciacionPropagated() {
		return depreciacionPropagated;
	}

	public void setDepreciacionPropagated(double depreciacionPropagated) 
	{
		this.depreciacionPropagated = depreciacionPropagated;
	}

}
