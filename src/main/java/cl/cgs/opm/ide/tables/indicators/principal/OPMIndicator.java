/*
 * Computes and holds the figures for one plan row: availability, usage, effective usage, failure
 * cost, maintenance cost, failure frequency, intervention duration and average lag for a system.
 * Each constructor fills the action list and then runs calculateIndicators. That method draws on
 * static state in OpmDataController (interval, chain, configuration) and walks the system with an
 * OPMKpiCalculatorVisitor, which fills the per-node detail map and yields the average lag. The
 * string getters format these values for the table: time values are divided by 24 unless the
 * configured unit is Calendar.HOUR_OF_DAY, and ratios are shown as percentages.
 */
package cl.cgs.opm.ide.tables.indicators.principal;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMAction;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.indicators.detalle.OPMDetalle;
import cl.cgs.opm.ide.tables.indicators.visitor.OPMKpiCalculatorVisitor;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OPMIndicator {

	private final OPMSystem system;
	private final List<OPMAction> actions = new ArrayList<OPMAction>();
	private final String name;
	private double frecuencia;
	private double duracion;
	private double disponibilidad;
	private double utilizacion;
	private double utilizacionEfectiva;
	private double costoDelaFalta;
	private double costoDeMantencion;
	private double desfase;
	/**
	 * Keyed by node nickname and filled by the visitor, so a later node with the same nickname
	 * replaces an earlier entry.
	 */
	private final HashMap<String, OPMDetalle> detalle = new HashMap<>();
	private List<TupleType> tupleTypes;
	private OPMSystem plan;
	private boolean selected;

	public OPMIndicator(OPMSystem system, OPMSystem plan) {
		this.system = system;
		this.plan = plan;
		// The base indicator carries only the Bruto action, and it starts selected while derived
		// indicators start unselected.
		actions.add(OPMAction.Bruto);
		calculateIndicators();
		name = OPMKeys.Base;
		selected = true;
		tupleTypes = OpmDataController.getTupleTypes();
	}

	/**
	 * Builds a derived indicator whose actions are the base list followed by action. Its name is
	 * the action key plus the count of earlier uses of that action: base [Bruto, X, X] with action
	 * X gives cont 2 and the name key+"2", and a first use gets the bare key.
	 */
	public OPMIndicator(OPMSystem system, OPMSystem plan, List<OPMAction> base,
			OPMAction action) {
		this.system = system;
		this.plan = plan;
		for (OPMAction a : base)
			actions.add(a);
		String sb = "";
		int cont = 0;
		// The count is taken before action is appended, so the new entry does not count itself.
		for (OPMAction a : actions)
			if (a.equals(action))
				cont++;
		sb += cont == 0 ? "" : "" + cont;
		actions.add(action);
		calculateIndicators();
		name = action.getKey() + sb;
		selected = false;
		tupleTypes = OpmDataController.getTupleTypes();
	}

	/**
	 * Every metric is read from the NEXT_YEAR availability map, keyed by subsystem, so that map
	 * must hold an entry for this system's subsystem.
	 */
	private void calculateIndicators() {
		Map<Subsystem, ISsMetric> indicators = this.system
				.calcularDisponibilidad(OpmDataController.NEXT_YEAR);
		this.disponibilidad = indicators.get(this.system.getAsSubsystem())
				.getAvailability();
		this.utilizacion = indicators.get(this.system.getAsSubsystem())
				.getUsage();
		this.utilizacionEfectiva = indicators.get(this.system.getAsSubsystem())
				.getEffectiveUsage();
		// Any exception from the fail-cost calculation, including a missing entry for this
		// subsystem, leaves the failure cost at 0 and lets the other figures still be computed.
		try {
			FCCalculatorInterface calculator = FCCalculatorFactory.create();
			Map<Subsystem, FCDataInterface> ssToFailCost = calculator
					.calculate(OpmDataController.getChain(),
							OpmDataController.interval);
			this.costoDelaFalta = ssToFailCost.get(system.getAsSubsystem())
					.getGlobal();
		} catch (Exception ex) {
			this.costoDelaFalta = 0;
		}
		this.costoDeMantencion = this.system.getAsSubsystem().getTotalCost(
				OpmDataController.interval);
		double hf = indicators.get(this.system.getAsSubsystem())
				.getHistoricFailFrecuency();
		// Frequency is the reciprocal of the historic fail frequency, so hf 0.01 gives 100. When
		// hf is 0 or positive infinity, it falls back to the interval length in hours instead of
		// dividing.
		this.frecuencia = hf == 0 || hf == Double.POSITIVE_INFINITY ? OpmDataController.interval.getDurInHours() : 1/hf;
		this.duracion = indicators.get(this.system.getAsSubsystem()).getMtt(
				MeanTimesCategory.INTERVENTIONS);// TODO Verificar que
													// sea Intervenciones
		OPMKpiCalculatorVisitor visitor = new OPMKpiCalculatorVisitor(
				indicators, detalle, this);
		// The preorder walk fills detalle and sums node lags weighted by tuple count, and the
		// visitor's average replaces desfase.
		this.system.preOrden(visitor);
		this.desfase = visitor.getDesfasePromedio();
	}

	/**
	 * @return the actions
	 */
	public List<OPMAction> getActions() {
		return actions;
	}

	/**
	 * @return the costoDeMantencion
	 */
	public double getCostoDeMantencion() {
		return costoDeMantencion;
	}

	/**
	 * @return the costoDelaFalta
	 */
	public double getCostoDelaFalta() {
		return costoDelaFalta;
	}

	/**
	 * @return the desfase
	 */
	public double getDesfase() {
		return desfase;
	}

	/**
	 * @return the detalle
	 */
	public HashMap<String, OPMDetalle> getDetalle() {
		return detalle;
	}

	/**
	 * @return the disponibilidad
	 */
	public double getDisponibilidad() {
		return disponibilidad;
	}

	/**
	 * @return the duracion
	 */
	public double getDuracion() {
		return duracion;
	}

	/**
	 * @return the frecuencia
	 */
	public double getFrecuencia() {
		return frecuencia;
	}

	/**
	 * @return the system
	 */
	public OPMSystem getSystem() {
		return system;
	}

	/**
	 * @return the utilizacion
	 */
	public double getUtilizacion() {
		return utilizacion;
	}

	public double getUtilizacionEfectiva() {
		return utilizacionEfectiva;
	}

	/**
	 * @param desfase
	 *            the desfase to set
	 */
	public void setDesfase(double desfase) {
		this.desfase = desfase;
	}

	/**
	 * Two decimals in the configured unit: with any unit other than HOUR_OF_DAY the value is
	 * divided by 24, so 48 becomes 2.00.
	 */
	public String getDuracionString() {
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return RmesNumberFormat.format(2, this.getDuracion());
		else {
			return RmesNumberFormat.format(2, this.getDuracion() / 24);
		}
	}

	public String getDesfaseString() {
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return RmesNumberFormat.format(2, this.getDesfase());
		else {
			return RmesNumberFormat.format(2, this.getDesfase() / 24);
		}
	}

	public String getFrecuenciaString() {
		if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)
			return RmesNumberFormat.format(2, this.getFrecuencia());
		else {
			return RmesNumberFormat.format(2, this.getFrecuencia() / 24);
		}
	}

	/**
	 * Ratios are multiplied by 100 and shown with two decimals and a percent sign, so 0.9534 is
	 * shown as 95.34%.
	 */
	public String getDisponibilidadString() {
		return RmesNumberFormat.format(2, this.disponibilidad * 100) + "%";
	}

	public String getUtilizacionString() {
		return RmesNumberFormat.format(2, this.utilizacion * 100) + "%";
	}

	public String getUtilizacionEfectivaString() {
		return RmesNumberFormat.format(2, this.utilizacionEfectiva * 100) + "%";
	}

	public String getCostoFaltaString() {
		return RmesNumberFormat.format(2, this.getCostoDelaFalta());
	}

	public String getCostoMantencionString() {
		return RmesNumberFormat.format(2, this.getCostoDeMantencion());
	}

	public String getCostoTotalString() {
		return RmesNumberFormat.format(2, this.getCostoTotal());
	}

	/**
	 * Maintenance plus failure cost, where failure cost is 0 whenever its calculation threw.
	 */
	public double getCostoTotal() {
		return this.costoDeMantencion + this.costoDelaFalta;
	}

	public String getName() {
		return name;
	}

	public String getTiposDeDetencion() {
		// Tuple types are read once at construction and are not refreshed afterwards.
		return tupleTypes.toString();
	}

	public String getActionsString() {
		return actions.toString();
	}

	public OPMSystem getBase() {
		// Returns the plan system given to the constructor.
		return plan;
	}

	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected
	 *            the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return this.getDisponibilidadString() + " "
				+ this.getActionsString();
	}

}
