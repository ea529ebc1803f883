/*
 * A single histogram data point, made of a subsystem, an interval and a number. It sorts by that
 * number. Its display label starts as the subsystem name and can be rewrapped for chart axes.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

public class HistogramValue implements Comparable<HistogramValue>, RmesChartCategoryPoint {

    private Subsystem ss;
    private IInterval interval;
    private double value;
    private String label;

    public HistogramValue(Subsystem ss, IInterval interval, double value) {
        this.ss = ss;
        this.interval = interval;
        this.value = value;
        // The label is taken from ss at construction, so a null subsystem throws
        // NullPointerException here.
        this.label = ss.getName();
    }

    public Subsystem getSs() {
        return ss;
    }

    public IInterval getInterval() {
        return interval;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int compareTo(HistogramValue o) {
        // Double.compare gives numeric order. It treats -0.0 as less than 0.0 and places NaN after
        // every other value.
        return Double.compare(value, o.getValue());
    }

    public void divide(int lines) {
        // Each call rewraps the current label, which may already have been wrapped by an earlier
        // call.
        this.label = RmesChartUtils.divide(label, lines);
    }
}
