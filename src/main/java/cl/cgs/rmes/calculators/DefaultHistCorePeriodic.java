/*
 * Computes indicator values for a subsystem over one interval, and accumulated values with their
 * durations, for a list of plugin indicators whose order fixes the order of every result array.
 * getValues runs the shared metric over propagated data and adds its supports to caller-owned
 * accumulators, which getAccValuesAndDurs reads later. For fraction nodes when runningLomasBayas
 * holds, Mtb and Mtt values are instead impact-weighted sums over child subsystems taken from
 * pluginData. The metric field is shared state that both methods recalculate or reconfigure.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtb;
import cl.cgs.rmes.historicCore.indicator.Mtt;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ArrayWrapperList;

import java.util.List;

public class DefaultHistCorePeriodic {

    /**
     * Source of propagated data for each subsystem.
     */
    private ISsPropagator hm;
    private ISsMetric metric;
    private List<PluginIndicator> piList;
    /**
     * Supplies per-child values and durations when fraction nodes are aggregated.
     */
    private PluginCalculatorPeriodData pluginData;

    public DefaultHistCorePeriodic(ISsPropagator hm, ISsMetric metric, PluginIndicator[] piArray, PluginCalculatorPeriodData pluginData) {
        this.hm = hm;
        this.metric = metric;
        this.piList = new ArrayWrapperList<PluginIndicator>(piArray);
        this.pluginData = pluginData;
    }

    /**
     * Uses the given list directly; its order is the order of the returned values.
     */
    public DefaultHistCorePeriodic(ISsPropagator hm, ISsMetric metric, List<PluginIndicator> piList, PluginCalculatorPeriodData pluginData) {
        this.hm = hm;
        this.metric = metric;
        this.piList = piList;
        this.pluginData = pluginData;
    }

    /**
     * Fetches the data twice, once as rate input and once as mean-time input, and computes values
     * with the metric field. It then adds both metric supports to the accumulators, so calls
     * repeated over periods build the totals that getAccValuesAndDurs uses.
     */
    public double[] getValues(Subsystem ss, IInterval interval, IMetricSupport mspAcum, IMetricSupport msoAcum) {
        PropagationData pDataRate = hm.getData(ss);
        PropagationData pDataMt = hm.getData(ss);
        double[] values = getValuesByKpi(ss, pDataRate, pDataMt, interval, metric);
        mspAcum.accumulate(metric.getMetricSupport());
        msoAcum.accumulate(metric.getMetricSupportOperative());
        return values;
    }

    /**
     * Returns one value per plugin indicator; ssmetric is calculated once before the loop and most
     * indicators then read their value from it.
     */
    public double[] getValuesByKpi(Subsystem ss, PropagationDataInterface pDataRate, PropagationDataInterface pDataMt, IInterval interval, ISsMetric ssmetric) {
        final int piCount = piList.size();
        double[] values = new double[piCount];
        ssmetric.calculate(pDataRate, pDataMt, interval);
        for (int piIndex = 0; piIndex < piCount; ++piIndex) {
            PluginIndicator pi = piList.get(piIndex);
            IIndicator indicator = pi.getIndicator();
            if (Utilities.runningLomasBayas() && ss.getMesNodeType() == MesNodeType.FRACTION && isMT(indicator)) {
                List<Subsystem> childs = ss.getChilds();
                // The weighted sum relies on the array starting at zero. Example: children with
                // values 10 and 20 and impacts 0.25 and 0.75 give 2.5 + 15 = 17.5, and a fraction
                // with no children yields 0.
                for (Subsystem child : childs) {
                    double childValue = pluginData.getValue(child, pi, interval);
                    values[piIndex] += childValue * child.getImpact();
                }
            } else {
                values[piIndex] = ssmetric.get(indicator);
            }
        }
        return values;
    }

    /**
     * Returns piCount rows of {value, duration}. A periodic cutter finalises the accumulators and
     * installs them in the metric, replacing its supports. Otherwise the metric is recalculated
     * from the propagator over the cutter's full interval, and the child sum for fractions is not
     * applied.
     */
    public double[][] getAccValuesAndDurs(Subsystem ss, IIntervalCutter intervalCutter, IMetricSupport mspAcum, IMetricSupport msoAcum) {
        final int piCount = piList.size();
        double[][] valuesAndDurs = new double[piCount][2];
        boolean useCalTime = MainConfig.getInstance().getActualFlavor().isCentinela();
        if (intervalCutter.isPeriodic()) {
            mspAcum.calculate();
            msoAcum.calculate();
            metric.setMetricSupport(mspAcum);
            metric.setMetricSupportOperative(msoAcum);
            for (int piIndex = 0; piIndex < piCount; ++piIndex) {
                PluginIndicator pi = piList.get(piIndex);
                IIndicator indicator = pi.getIndicator();
                if (Utilities.runningLomasBayas() && ss.getMesNodeType() == MesNodeType.FRACTION && isMT(indicator)) {
                    List<Subsystem> childs = ss.getChilds();
                    for (Subsystem child : childs) {
                        // Values are weighted by impact; durations are summed without weighting.
                        valuesAndDurs[piIndex][0] += pluginData.getAcumValue(child, pi) * child.getImpact();
                        valuesAndDurs[piIndex][1] += pluginData.getAcumDuration(child, pi);
                    }
                } else {
                    double valueProd = metric.get(indicator);
                    double valueOper = metric.get(indicator);
                    final boolean auue = isAUUE(indicator);
                    valuesAndDurs[piIndex][0] = auue ? valueProd : valueOper;
                    // Avail, Usage and EffectiveUsage take calendar time from mspAcum when the
                    // flavor's isCentinela is true; every other case takes possible time from
                    // msoAcum.
                    valuesAndDurs[piIndex][1] = auue && useCalTime ? mspAcum.getCalendarTime()
                            : msoAcum.getPossibleTime();
                }
            }
        } else {
            IInterval fInterval = intervalCutter.getFullInterval();
            metric.calculate(hm, ss, fInterval);
            for (int piIndex = 0; piIndex < piCount; ++piIndex) {
                PluginIndicator pi = piList.get(piIndex);
                IIndicator indicator = pi.getIndicator();
                valuesAndDurs[piIndex][0] = metric.get(indicator);
                valuesAndDurs[piIndex][1] = isAUUE(indicator) && useCalTime ? mspAcum.getCalendarTime()
                        : msoAcum.getPossibleTime();
            }
        }
        return valuesAndDurs;
    }

    /**
     * Mtb or Mtt, the indicators summed from children for fraction nodes.
     */
    private boolean isMT(IIndicator indicator) {
        return indicator instanceof Mtb || indicator instanceof Mtt;
    }

    /**
     * Indicators whose duration may come from calendar time.
     */
    private boolean isAUUE(IIndicator indicator) {
        return indicator instanceof Avail || indicator instanceof Usage || indicator instanceof EffectiveUsage;
    }
}
