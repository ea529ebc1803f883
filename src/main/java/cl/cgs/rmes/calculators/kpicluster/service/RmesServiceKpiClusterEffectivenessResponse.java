/*
 * Maps each nickname to a single waterfall chart. getNicks returns the map's live key set, so it
 * reflects later puts, and removing a nickname from it also removes that chart.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RmesServiceKpiClusterEffectivenessResponse {
	
	public Map<String, WaterfallChartData> map = new HashMap<>();

	public Map<String, WaterfallChartData> getMap() {
		return map;
	}

	public void setMap(Map<String, WaterfallChartData> map) {
		this.map = map;
	}

	public Set<String> getNicks() {
		return map.keySet();
	}

}
