/*
 * Stores one list of Pareto chart data per slot. The constants 0 to 4 number the slots, and TOTAL
 * gives their count of 5.
 */
package cl.cgs.rdc.gui;

import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide necesary information to plot all pareto sytemic graph types
 */
public class RDCParetoSystemicDataManager {
	public static final int SUBSYSTEM_CHECKED_TIME = 0;
	public static final int SUBSYSTEM_ALL_TIME = 1;
	public static final int SUBSYSTEM_CHECKED_COUNT = 2;
	public static final int SUBSYSTEM_ALL_COUNT = 3;
	public static final int FAILUREMODE_TIME = 4;
	public static final int TOTAL = 5;

	private List<List<ParetoSystemicChartData>> array = new ArrayList<List<ParetoSystemicChartData>>();

	public RDCParetoSystemicDataManager() {
		array = new ArrayList<List<ParetoSystemicChartData>>(TOTAL);
		// Adding null to every slot makes the list size TOTAL, which ArrayList.set requires,
		// because initial capacity alone leaves the size at zero.
		for (int i=0; i < TOTAL; i++){
			array.add(null);
		}
	}

	public void set(int index, List<ParetoSystemicChartData> list){
		array.set(index, list);
	}

	/**
	 * Returns null for a slot that was never set. An index outside 0 to 4 throws
	 * IndexOutOfBoundsException.
	 */
	public List<ParetoSystemicChartData> get(int index){
		return array.get(index);
	}

}
