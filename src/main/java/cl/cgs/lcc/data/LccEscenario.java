/*
 * Holds the inputs of one LCC scenario: a name, an interval, per-subsystem data keyed by
 * Subsystem, billing, working-capital, tax, WACC, period-count and investment values, a creation
 * date, and a holder for calculated results. It is a mutable bean that does no calculation of its
 * own, so callers fill it through setters and read it back through getters. Only the scenario type
 * is checked when set. The subsystem map and the calculated-data holder both exist from
 * construction, so neither getter returns null on a fresh object.
 */
package cl.cgs.lcc.data;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LccEscenario 
{
	/**
	 * Starts as an empty string rather than null, so callers can compare or concatenate it before
	 * any name is set.
	 */
	private String nameEscenario = "";
	/**
	 * Final and created once in the constructor; the getter hands out this same map, so callers
	 * add or remove subsystem data on it directly and every later reader sees those changes.
	 */
	private final Map<Subsystem, LccDataSubsystem> mapSsToData;
	private IInterval interval;
	/**
	 * Defaults to 1; setEscenarioTipo refuses anything above 2.
	 */
	private int escenarioTipo = 1;
	
	/**
	 * Defaults to 1 and is stored without any range check, unlike escenarioTipo.
	 */
	private int facturationType = 1;
	private double valueFacturacion1 = 0.0;
	private double valuePrecioFacturacion2 = 0.0;
	private double valueProduccion = 0.0;
	private double valuePrecioFacturacion3 = 0.0;
	private int valueCapacidadNominal = 0;
	private double valueUtilizacion = 0.0;
	/**
	 * Defaults to 1 and, like facturationType, is stored without validation.
	 */
	private int capitalTrabajoType = 1;
	
	private double valueCapitalTrabajo1 = 0.0;
	private double valueCapitalTrabajo2 = 0.0;
	
	private double valueTasaImpuestos = 0.0;
	private double valueWacc = 0.0;
	private int valueNumPeriodos = 0;
	private int valueInversion = 0;
	/**
	 * Stays null until setDateCreation is called, since the constructor does not set it.
	 */
	private Date dateCreation;
	
	/**
	 * Created in the constructor so a new scenario already has a result holder; setDataCalculated
	 * may replace it, including with null.
	 */
	private LccEscenarioCalculatedData dataCalculated;
	
	
	public LccEscenario()
	{
		this.mapSsToData = new HashMap<Subsystem, LccDataSubsystem>();
		this.dataCalculated = new LccEscenarioCalculatedData();
	}
	
	public Map<Subsystem, LccDataSubsystem> getDataSubsystems() {
		return mapSsToData;
	}

	
	public String getNameEscenario() {
		return nameEscenario;
	}

	public void setNameEscenario(String nameEscenario) {
		this.nameEscenario = nameEscenario;
	}

	
	public IInterval getInterval() {
		return interval;
	}

	public void setInterval(IInterval interval) {
		this.interval = interval;
	}
	
	
	public int getFacturationType() {
		return facturationType;
	}

	public void setFacturationType(int facturationType) {
		this.facturationType = facturationType;
	}
	
	
	public double getValueFacturacion1() {
		return valueFacturacion1;
	}

	public void setValueFacturacion1(double valueFacturacion) {
		this.valueFacturacion1 = valueFacturacion;
	}
	

	public double getValuePrecioFacturacion2() {
		return valuePrecioFacturacion2;
	}

	public void setValuePrecioFacturacion2(double valuePrecioFacturacion2) {
		this.valuePrecioFacturacion2 = valuePrecioFacturacion2;
	}

	public double getValueProduccion() {
		return valueProduccion;
	}

	public void setValueProduccion(double valueProduccion) {
		this.valueProduccion = valueProduccion;
	}

	public double getValuePrecioFacturacion3() {
		return valuePrecioFacturacion3;
	}

	public void setValuePrecioFacturacion3(double valuePrecioFacturacion3) {
		this.valuePrecioFacturacion3 = valuePrecioFacturacion3;
	}

	public int getValueCapacidadNominal() {
		return valueCapacidadNominal;
	}

	public void setValueCapacidadNominal(int valueCapacidadNominal) {
		this.valueCapacidadNominal = valueCapacidadNominal;
	}

	public double getValueUtilizacion() {
		return valueUtilizacion;
	}

	public void setValueUtilizacion(double valueUtilizacion) {
		this.valueUtilizacion = valueUtilizacion;
	}
	
	
	public double getValueCapitalTrabajo1() {
		return valueCapitalTrabajo1;
	}

	public void setValueCapitalTrabajo1(double valueCapitalTrabajo1) {
		this.valueCapitalTrabajo1 = valueCapitalTrabajo1;
	}
	
	public double getValueCapitalTrabajo2() {
		return valueCapitalTrabajo2;
	}

	public void setValueCapitalTrabajo2(double valueCapitalTrabajo2) {
		this.valueCapitalTrabajo2 = valueCapitalTrabajo2;
	}

	public double getValueTasaImpuestos() {
		return valueTasaImpuestos;
	}

	public void setValueTasaImpuestos(double valueTasaImpuestos) {
		this.valueTasaImpuestos = valueTasaImpuestos;
	}

	public double getValueWacc() {
		return valueWacc;
	}

	public void setValueWacc(double valueWacc) {
		this.valueWacc = valueWacc;
	}

	public int getValueNumPeriodos() {
		return valueNumPeriodos;
	}

	public void setValueNumPeriodos(int valueNumPeriodos) {
		this.valueNumPeriodos = valueNumPeriodos;
	}

	public int getValueInversion() {
		return valueInversion;
	}

	public void setValueInversion(int valueInversion) {
		this.valueInversion = valueInversion;
	}

	public int getEscenarioTipo() {
		return escenarioTipo;
	}

	/**
	 * Throws a RuntimeException for any value above 2 and keeps the previous type in that case.
	 * Zero and negative values pass the check, so a call with 3 fails while a call with -1 is
	 * stored.
	 */
	public void setEscenarioTipo(int escenarioTipo) 
	{
		if (escenarioTipo > 2)
			throw new RuntimeException("Tipo de escenario no valido: "+escenarioTipo);
		
		this.escenarioTipo = escenarioTipo;
	}

	public LccEscenarioCalculatedData getDataCalculated() {
		return dataCalculated;
	}

	public void setDataCalculated(LccEscenarioCalculatedData dataCalculated) {
		this.dataCalculated = dataCalculated;
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	public int getCapitalTrabajoType() {
		return capitalTrabajoType;
	}

	public void setCapitalTrabajoType(int capitalTrabajoType) {
		this.capitalTrabajoType = capitalTrabajoType;
	}
}
