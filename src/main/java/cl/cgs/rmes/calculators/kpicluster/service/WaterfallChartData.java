/*
 * Pairs an interval with the waterfall points computed for it. The service builds one for the full
 * interval and one per period. The constructor and setters store the given list itself, not a
 * copy.
 */
package cl.cgs.rmes.calculators.kpicluster.service;

import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public class WaterfallChartData {

	private IInterval interval;

	private List<WaterfallPoint> points;

	public WaterfallChartData(IInterval interval, List<WaterfallPoint> points) {
		this.interval = interval;
		this.points = points;
	}

	public IInterval getInterval() {
		return interval;
	}

	public void setInterval(IInterval interval) {
		this.interval = interval;
	}

	public List<WaterfallPoint> getPoints() {
		return points;
	}

	public void setPoints(List<WaterfallPoint> points) {
		this.points = points;
	}

}
