/*
 * Orders LCCCost values by ascending cost using Double.compare, so NaN sorts after all numbers.
 */
package cl.cgs.lcc.data.parameters.report.general.comparator;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

import java.util.Comparator;

public class LCCCostComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		LCCCost cost1 = (LCCCost) o1;
		LCCCost cost2 = (LCCCost) o2;
		return Double.compare(cost1.getCost(), cost2.getCost());
	}

}
