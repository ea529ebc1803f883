/*
 * Holds one set of billing and working-capital settings, tax, wacc, period count and per-subsystem
 * parameters, all tied to a root Subsystem. billingType and capitalType choose which of the three
 * billing objects and which of the two capital objects getSelectedFacturacion and
 * getSelectedCapital return; the objects not chosen keep their values. calculateCostos asks the
 * root's LCCSystemParameters for five plant cost figures and stores them. Until calculateCostos
 * runs, the cost getters and getCostoOperacional return zero, and they keep the old figures after
 * inputs change until it is called again. clone builds a new instance from the same root and
 * copies each setting field by field.
 */
package cl.cgs.lcc.data.parameters.config;

import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajo;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalDeTrabajoType;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalOpex;
import cl.cgs.lcc.data.parameters.formulas.capital.LCCCapitalValor;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCBillingType;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionAnual;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionDesglose;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionGlobal;
import cl.cgs.lcc.data.parameters.formulas.facturacion.LCCFacturacionProduccion;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.HashMap;

public class LCCParameters implements Cloneable {
	private LCCBillingType billingType = LCCBillingType.TOTAL;
	private final LCCFacturacionDesglose facturacionDesglose = new LCCFacturacionDesglose();
	private final LCCFacturacionGlobal facturacionGlobal = new LCCFacturacionGlobal();
	/**
	 * Set in the constructor rather than at declaration because it needs root: its constructor
	 * takes the start and end dates from DateUtilities.getLimitsDate(root).
	 */
	private final LCCFacturacionProduccion facturacionProduccion;
	private LCCCapitalDeTrabajoType capitalType = LCCCapitalDeTrabajoType.TOTAL;
	private final LCCCapitalValor capitalValor = new LCCCapitalValor();
	private final LCCCapitalOpex capitalOpex = new LCCCapitalOpex();
	private double tax = 0;
	private double wacc = 0;
	/**
	 * Defaults to 10 periods unless setPeriodos changes it.
	 */
	private int periodos = 10;
	/**
	 * This and the next four cost fields are written only by calculateCostos and stay at 0 until
	 * it is called.
	 */
	private double costosInsumosPlanta = 0;
	private double costosProduccionFijoPlanta = 0;
	private double costoProduccionVariablePlanta = 0;
	private double costoValorActivoFijoPlanta = 0;
	private double costoDepreciacionPlanta = 0;
	private final Subsystem root;

	public LCCParameters(Subsystem root) {
		this.root = root;
		this.facturacionProduccion = new LCCFacturacionProduccion(root);
	}

	/**
	 * Keyed by Subsystem nickname, so two subsystems with the same nickname share one entry.
	 */
	private final HashMap<String, LCCSystemParameters> systemParameters = new HashMap<String, LCCSystemParameters>();

	/**
	 * @return the capitalOpex
	 */
	public LCCCapitalOpex getCapitalOpex() {
		return this.capitalOpex;
	}

	/**
	 * @return the capitalType
	 */
	public LCCCapitalDeTrabajoType getCapitalType() {
		return this.capitalType;
	}

	/**
	 * @return the facturacionDesglose
	 */
	public LCCFacturacionDesglose getFacturacionDesglose() {
		return this.facturacionDesglose;
	}

	/**
	 * @return the facturacionGlobal
	 */
	public LCCFacturacionGlobal getFacturacionGlobal() {
		return this.facturacionGlobal;
	}

	/**
	 * @return the facturacionProduccion
	 */
	public LCCFacturacionProduccion getFacturacionProduccion() {
		return this.facturacionProduccion;
	}

	/**
	 * @return the billingType
	 */
	public LCCBillingType getBillingType() {
		return this.billingType;
	}

	/**
	 * @return the capitalValor
	 */
	public LCCCapitalValor getCapitalValor() {
		return this.capitalValor;
	}

	/**
	 * @return the periodos
	 */
	public int getPeriodos() {
		return this.periodos;
	}

	/**
	 * @return the tax
	 */
	public double getTax() {
		return this.tax;
	}

	/**
	 * @return the wacc
	 */
	public double getWacc() {
		return this.wacc;
	}

	/**
	 * @param capitalType
	 *            the capitalType to set
	 */
	public void setCapitalType(final LCCCapitalDeTrabajoType capitalType) {
		this.capitalType = capitalType;
	}

	/**
	 * @param facturationType
	 *            the billingType to set
	 */
	public void setBillingType(final LCCBillingType facturationType) {
		this.billingType = facturationType;
	}

	/**
	 * @param periodos
	 *            the periodos to set
	 */
	public void setPeriodos(final int periodos) {
		this.periodos = periodos;
	}

	/**
	 * @param tax
	 *            the tax to set
	 */
	public void setTax(final double tax) {
		this.tax = tax;
	}

	/**
	 * @param wacc
	 *            the wacc to set
	 */
	public void setWacc(final double wacc) {
		this.wacc = wacc;
	}

	/**
	 * Returns the parameters of the given subsystem, creating them on first
	 * access (keyed by nickname).
	 */
	public LCCSystemParameters getSystemParameters(
			final Subsystem ss) {
		// Creates an empty LCCSystemParameters on first access, so the result is never null, and
		// later calls return the same object, so changes made to it persist in this map.
		if (!this.systemParameters.containsKey(ss.getNickname()))
			this.systemParameters.put(ss.getNickname(),
					new LCCSystemParameters());
		return this.systemParameters.get(ss.getNickname());
	}

	/**
	 * isTotal is tested first, then isDesglose, and any other billing type falls through to the
	 * production-based formula.
	 */
	public LCCFacturacionAnual getSelectedFacturacion() {
		if (this.billingType.isTotal())
			return this.facturacionGlobal;
		if (this.billingType.isDesglose())
			return this.facturacionDesglose;
		return this.facturacionProduccion;
	}

	/**
	 * Only a TOTAL-type capital uses the fixed value, and every other type uses the opex
	 * percentage.
	 */
	public LCCCapitalDeTrabajo getSelectedCapital() {
		if (this.capitalType.isTotal())
			return this.capitalValor;
		return this.capitalOpex;
	}

	@Override
	public LCCParameters clone() throws CloneNotSupportedException {
		// Built through the constructor instead of super.clone, so the final nested formula
		// objects and the map are new instances, while root is shared by reference. The dates the
		// constructor derives from root are then replaced by copies of this object's dates.
		final LCCParameters clone = new LCCParameters(
				this.root);
		clone.setBillingType(this.billingType);
		clone.getFacturacionDesglose().setPrecio(
				this.facturacionDesglose.getPrecio());
		clone.getFacturacionDesglose().setProduccion(
				this.facturacionDesglose.getProduccion());
		clone.getFacturacionGlobal().setFacturacion(
				this.facturacionGlobal.getFacturacion());
		clone.getFacturacionProduccion().setCapacidad(
				this.facturacionProduccion.getCapacidad());
		// The Date objects are cloned so that changing the copy's dates leaves this object's dates
		// untouched; start and end must be non-null here.
		clone.getFacturacionProduccion().setEnd(
				(Date) this.facturacionProduccion.getEnd().clone());
		clone.getFacturacionProduccion().setStart(
				(Date) this.facturacionProduccion.getStart().clone());
		clone.getFacturacionProduccion().setManual(
				this.facturacionProduccion.isManual());
		clone.getFacturacionProduccion().setPrecio(
				this.facturacionProduccion.getPrecio());
		clone.getFacturacionProduccion().setUtilizacion(
				this.facturacionProduccion.getUtilizacion());
		clone.setCapitalType(this.capitalType);
		clone.getCapitalValor().setCapital(this.capitalValor.getCapital());
		clone.getCapitalOpex()
				.setPorcentaje(this.capitalOpex.getPorcentaje());
		clone.setPeriodos(this.periodos);
		clone.setTax(this.tax);
		clone.setWacc(this.wacc);
		// Each LCCSystemParameters is cloned, not shared. The cached plant costs are not copied,
		// so the clone reports zero costs until calculateCostos runs on it.
		clone.copyMap(this.systemParameters);
		return clone;
	}

	/**
	 * @param parameters
	 * @throws CloneNotSupportedException
	 */
	public void copyMap(
			final HashMap<String, LCCSystemParameters> parameters)
					throws CloneNotSupportedException {
		// Adds or overwrites only the keys present in the argument, and entries already in this
		// map under other nicknames are kept; a CloneNotSupportedException from any entry stops
		// the copy partway.
		for (final String nick : parameters.keySet())
			this.systemParameters.put(nick,
					parameters.get(nick).clone());
	}

	/**
	 * The root argument is used here rather than the root field, so the cached totals come from
	 * whichever subsystem is passed in. Each calculation receives this, so it can read this
	 * object's settings.
	 */
	public void calculateCostos(final Subsystem root) {
		final LCCSystemParameters rootParameters = getSystemParameters(
				root);
		this.costosInsumosPlanta = rootParameters.calculateCostosInsumos(root,
				this);
		this.costosProduccionFijoPlanta = rootParameters
				.calculateCostosProduccionFijo(root, this);
		this.costoValorActivoFijoPlanta = rootParameters.calculateCostosActivos(root,
				this);
		this.costoDepreciacionPlanta = rootParameters.calculateCostosDepreciacion(root,
				this);
		this.costoProduccionVariablePlanta = rootParameters
				.calculateCostosProduccionVariable(root, this);

	}

	/**
	 * @return the costoDepreciacionPlanta
	 */
	public double getCostoDepreciacionPlanta() {
		return this.costoDepreciacionPlanta;
	}

	/**
	 * @return the costoProduccionVariablePlanta
	 */
	public double getCostoProduccionVariablePlanta() {
		return this.costoProduccionVariablePlanta;
	}

	/**
	 * @return the costoValorActivoFijoPlanta
	 */
	public double getCostoValorActivoFijoPlanta() {
		return this.costoValorActivoFijoPlanta;
	}

	/**
	 * @return the costosInsumosPlanta
	 */
	public double getCostosInsumosPlanta() {
		return this.costosInsumosPlanta;
	}

	/**
	 * @return the costosProduccionFijoPlanta
	 */
	public double getCostosProduccionFijoPlanta() {
		return this.costosProduccionFijoPlanta;
	}

	/**
	 * Sums four of the five cached costs and leaves out costoValorActivoFijoPlanta; for example,
	 * depreciation 10, variable 20, insumos 5 and fixed 15 give 50.
	 */
	public double getCostoOperacional() {
		return getCostoDepreciacionPlanta() + getCostoProduccionVariablePlanta()
				+ getCostosInsumosPlanta() + getCostosProduccionFijoPlanta();
	}

	@Override
	public String toString() {
		// Returns Object's default class-name-and-hash text, not the parameter values.
		return super.toString();
	}
}
