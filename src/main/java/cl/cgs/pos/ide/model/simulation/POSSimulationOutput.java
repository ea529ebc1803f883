/*
 * Collects simulation results as one list of points per indicator, with each list presized to the
 * iteration count.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSSimulationOutput {

	private POSIndicator[]						indicators;
	private Map<POSIndicator, List<SimplePoint>>	map;

	public POSSimulationOutput(POSIndicator[] indicators, int iterations) {
		super();

		this.indicators = indicators;
		map = new HashMap<POSIndicator, List<SimplePoint>>();
		for (POSIndicator ind : indicators) {
			map.put(ind, new ArrayList<SimplePoint>(iterations));
		}
	}

	public void addPoint(POSIndicator type, double value) {
		List<SimplePoint> pointList = map.get(type);
		// type must be one of the indicators given to the constructor; for any other, get returns
		// null and add throws NullPointerException.
		pointList.add(new SimplePoint(value));
	}

	public POSIndicator[] getIndicators() {
		return indicators;
	}

	public Map<POSIndicator, List<SimplePoint>> getMapData() {
		return map;
	}

}
