/*
 * Holds sensitization results: one capacity value per sensitization step and, for each indicator,
 * a container of inverse points. Both init methods must run before any values are set or any
 * containers are looked up; the calculation type is only stored and returned.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;

import java.util.HashMap;
import java.util.Map;

public class POSSensitizeOutput {

    private POSIndicator[] indicators;
    private Map<POSIndicator, POSSensitizeInversePointContainer> mapContainer;

    private double[] valueArray;
    private int pointCount;
    private int indicatorsCount;
    private POSCalculationType calcType;

    public void initCapacityArray(int n) {
        // pointCount records the same n used to size the array.
        pointCount = n;
        valueArray = new double[n];
    }

    /**
     * Gives each indicator its own default container. If an indicator appears twice, the later
     * container replaces the earlier one in the map, but indicatorsCount still counts both
     * entries.
     */
    public void initContainers(POSIndicator[] indicators) {
        this.indicators = indicators;
        this.indicatorsCount = indicators.length;

        this.mapContainer = new HashMap<>();
        for (int i = 0; i < indicatorsCount; i++) {
            mapContainer.put(indicators[i], POSSensitizeInversePointContainer.getDefault());
        }

    }

    /**
     * senIt must be below the n given to initCapacityArray.
     */
    public void setValueAt(int senIt, double value) {
        valueArray[senIt] = value;
    }

    public double[] getValueArray() {
        return valueArray;
    }

    public POSIndicator[] getIndicators() {
        return indicators;
    }

    public int getPointCount() {
        return pointCount;
    }

    public POSSensitizeInversePointContainer getInversePointContainer(POSIndicator ind) {
        return mapContainer.get(ind);
    }

    public POSCalculationType getCalcType() {
        return calcType;
    }

    public void setCalcType(POSCalculationType calcType) {
        this.calcType = calcType;
    }
}
