/*
 * Carries the per-period service result: nicknames in list-node order, one accumulated chart per
 * nickname and, per nickname, a chart list in period order. The fields are public and the setters
 * replace whole collections, so callers share the same instances.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesServiceKpiClusterEffectivenessIntervalsResponse {

	/**
	 * Filled by the service in list-node order and may hold duplicates that the maps collapse.
	 */
	public List<String> nicks = new ArrayList<>();
	
	public Map<String, WaterfallChartData> mapAccum = new HashMap<>();

	public Map<String, List<WaterfallChartData>> mapIntervals = new HashMap<>();

	public Map<String, WaterfallChartData> getMapAccum() {
		return mapAccum;
	}

	public void setMapAccum(Map<String, WaterfallChartData> mapAccum) {
		this.mapAccum = mapAccum;
	}

	public Map<String, List<WaterfallChartData>> getMapIntervals() {
		return mapIntervals;
	}

	public void setMapIntervals(Map<String, List<WaterfallChartData>> mapIntervals) {
		this.mapIntervals = mapIntervals;
	}

	public List<String> getNicks() {
		return nicks;
	}

	public void setNicks(List<String> nicks) {
		this.nicks = nicks;
	}
	

}
