/*
 * Holds, without change after construction, the inputs a time-series chart reads: the constructor
 * stores its six arguments as given and each getter returns the same reference, so nothing is
 * copied or checked for null.
 */
package cl.cgs.rmes.utilities.chart.timeseries;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * What a chart over a series of periods shows: the indicators and, for each, the subsystems
 * selected; the calculated values by period; the reported range and the subtitle of the chart.
 */
public class DefaultTimeSeriesChartData {

    private final IContainerIndicators indicators;
    /**
     * Keyed by indicator, with each list holding the subsystems chosen for that indicator; the map
     * and its lists stay shared with the caller that built them.
     */
    private final Map<PluginIndicator, List<Subsystem>> selectedSubsystems;
    private final PluginCalculatorPeriodData pluginData;
    /**
     * java.util.Date is mutable, so changing a Date returned by getFrom or getTo also changes the
     * range this object reports.
     */
    private final Date from;
    private final Date to;
    private final String subtitle;

    public DefaultTimeSeriesChartData(IContainerIndicators indicators,
            Map<PluginIndicator, List<Subsystem>> selectedSubsystems, PluginCalculatorPeriodData pluginData,
            Date from, Date to, String subtitle) {
        this.indicators = indicators;
        this.selectedSubsystems = selectedSubsystems;
        this.pluginData = pluginData;
        this.from = from;
        this.to = to;
        this.subtitle = subtitle;
    }

    public IContainerIndicators getIndicators() {
        return indicators;
    }

    public Map<PluginIndicator, List<Subsystem>> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public PluginCalculatorPeriodData getPluginData() {
        return pluginData;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
