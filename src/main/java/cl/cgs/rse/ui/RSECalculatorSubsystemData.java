/*
 * Holds one subsystem's results: per-interval data keyed by interval, three-element to-date arrays
 * for week, month and year, a failure-mode Pareto list and an OEE context.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RSECalculatorSubsystemData {

	/**
	 * The three arrays stay null until their setters run and are stored without copying.
	 */
	private double[] availTD;
	private double[] usageTD;
	private double[] prodTD;
	
	/**
	 * Keys are IInterval objects, so lookups rely on their equals and hashCode; a repeated
	 * interval replaces the earlier entry.
	 */
	private Map<IInterval, RSECalculatorIntervalData> map = new HashMap<IInterval, RSECalculatorIntervalData>();
	
	/**
	 * Starts as an empty list and is replaced, not appended to, by setDataParetoFm.
	 */
	private List<FmParetoData> dataParetoFm = new ArrayList<FmParetoData>();
	
	private EffectivenessContext oeeEffContext;
	
	public RSECalculatorSubsystemData() {}

	public void put(IInterval intv, RSECalculatorIntervalData bean) {
		map.put(intv, bean);
	}
	
	/**
	 * Returns the live map, so callers' changes affect this object.
	 */
	public Map<IInterval, RSECalculatorIntervalData> getMap() {
		return map;
	}

	public double[] getAvailTD() {
		return availTD;
	}

	public void setAvailTD(double[] availTD) {
		this.availTD = availTD;
	}

	public double[] getUsageTD() {
		return usageTD;
	}

	public void setUsageTD(double[] usageTD) {
		this.usageTD = usageTD;
	}

	public double[] getProdTD() {
		return prodTD;
	}

	public void setProdTD(double[] prodTD) {
		this.prodTD = prodTD;
	}

	public List<FmParetoData> getDataParetoFm() {
		return dataParetoFm;
	}

	public void setDataParetoFm(List<FmParetoData> dataParetoFm) {
		this.dataParetoFm = dataParetoFm;
	}

	public EffectivenessContext getOeeEffContext() {
		return oeeEffContext;
	}

	public void setOeeEffContext(EffectivenessContext oeeEffContext) {
		this.oeeEffContext = oeeEffContext;
	}
}
