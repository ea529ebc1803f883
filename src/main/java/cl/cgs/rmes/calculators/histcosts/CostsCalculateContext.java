package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of one costs calculation: the costs of every subsystem of the chain in the full interval
 * and in each of its sub-intervals.
 */
public class CostsCalculateContext {

    private final IInterval fullInterval;
    private final List<IInterval> intervals;
    /**
     * One map holds the results of the full interval and of every sub-interval, told apart by the
     * interval in CostsKey. An interval equal to the full interval would therefore share its
     * entries.
     */
    private final Map<CostsKey, CostsData> data = new HashMap<>();

    public CostsCalculateContext(IInterval fullInterval, List<IInterval> intervals) {
        this.fullInterval = fullInterval;
        // A null list becomes empty, so calculate then runs on the full interval only.
        this.intervals = intervals != null ? intervals : new ArrayList<IInterval>();
    }

    /**
     * Runs the fail cost calculation of the chain on the full interval and on each sub-interval.
     */
    public void calculate(Chain chain, FCOptions options) throws FCCalculatorException {
        // One calculator is created per call and reused for the full interval and every
        // sub-interval.
        FCCalculatorInterface calculator = FCCalculatorFactory.create();
        // The full interval goes first. If it throws, no sub-interval is calculated, and this
        // context keeps whatever was stored before the failure.
        calculate(calculator, chain, fullInterval, options);
        for (IInterval interval : intervals) {
            calculate(calculator, chain, interval, options);
        }
    }

    private void calculate(FCCalculatorInterface calculator, Chain chain, IInterval interval, FCOptions options)
            throws FCCalculatorException {
        Map<Subsystem, FCDataInterface> ssToData = calculator.calculate(chain, interval, options);
        for (Map.Entry<Subsystem, FCDataInterface> e : ssToData.entrySet()) {
            // put replaces any earlier entry for the same subsystem and interval, so a repeated
            // interval keeps its last result.
            put(e.getKey(), interval, new CostsData(e.getValue()));
        }
    }

    public void put(Subsystem ss, IInterval interval, CostsData costsData) {
        data.put(new CostsKey(ss, interval), costsData);
    }

    public Map<CostsKey, CostsData> getData() {
        // The live map, not a copy: changes made through it are seen by getCostsData.
        return data;
    }

    /**
     * Costs of the subsystem in the interval; a subsystem the calculation did not reach has zero
     * costs.
     */
    public CostsData getCostsData(Subsystem ss, IInterval interval) {
        CostsData costsData = data.get(new CostsKey(ss, interval));
        // Never returns null. The fallback holds zero costs, zero incidence and an operativity of
        // 1.
        return costsData != null ? costsData : new CostsData(null);
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }
}
