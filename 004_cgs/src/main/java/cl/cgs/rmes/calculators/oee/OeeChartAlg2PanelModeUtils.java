/*
 * Turns per-subsystem failure-mode time rows into Pareto chart data. process sums the time for
 * each failure mode and creates one row per mode with its code, name and total. It then sets each
 * row's share of the grand total, sorts the rows by share from largest to smallest, and fills in
 * the running cumulative share. The rows and the grand total are returned together in a Data
 * holder.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OeeChartAlg2PanelModeUtils {
	
	public static Data process(final List<EffectivenessCalculateDataTypes.SubsystemData> list) {
		Map<FailureModeRf, Double> mapModeFilterBySubsystem = new HashMap<>();

		for (EffectivenessCalculateDataTypes.SubsystemData e : list) {
			Double value = mapModeFilterBySubsystem.get(e.getFailureMode());

			// The first row seen for a mode starts its sum at 0, and the put below stores the sum
			// including that row.
			if (value == null) {
				value = 0d;
				mapModeFilterBySubsystem.put(e.getFailureMode(), value);
			}
			mapModeFilterBySubsystem.put(e.getFailureMode(), value + e.getTime());
		}

		Map<String, FailureModeRf> nickToObj = new HashMap<>();
		double bigtotal = 0;
		List<ParetoSystemicChartData> dataList = new ArrayList<>();
		for (Map.Entry<FailureModeRf, Double> e : mapModeFilterBySubsystem.entrySet()) {
			FailureModeRf fm = e.getKey();
			Double ssTime = e.getValue();
			nickToObj.put(fm.getCode(), fm);
			ParetoSystemicChartData data = new ParetoSystemicChartData(fm.getCode(), fm.getName());
			data.setTotal(ssTime);
			bigtotal += ssTime;
			dataList.add(data);
		}
		for (ParetoSystemicChartData pdata : dataList) {
			// If every time is zero, bigtotal is 0 and each share becomes NaN. An empty input
			// skips this loop.
			pdata.setPer(pdata.getTotal() / bigtotal);
		}
		// Sorted by descending share. The sort is stable, so ties keep the HashMap iteration
		// order.
		Collections.sort(dataList, new Comparator<ParetoSystemicChartData>() {
			@Override
			public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
				return -Double.compare(o1.getPer(), o2.getPer());
			}
		});
		// Acumulamos.
		double perAccum = 0;
		// Shares of 0.5, 0.3 and 0.2 give cumulative values of 0.5, 0.8 and 1.0.
		for (ParetoSystemicChartData pdata : dataList) {
			perAccum += pdata.getPer();
			pdata.setPerAccum(perAccum);
		}
		
		Data udata = new Data();
		udata.setDataList(dataList);
		udata.setBigtotal(bigtotal);
		return udata;
	}


	
	
	
	/**
	 * Holds the sorted chart rows together with the total hours they were computed from.
	 */
	public static class Data {
		public List<ParetoSystemicChartData> getDataList() {
			return dataList;
		}
		public void setDataList(List<ParetoSystemicChartData> dataList) {
			this.dataList = dataList;
		}
		public double getBigtotal() {
			return bigtotal;
		}
		public void setBigtotal(double bigtotal) {
			this.bigtotal = bigtotal;
		}
		private List<ParetoSystemicChartData> dataList;
		private double bigtotal;
	}
}
