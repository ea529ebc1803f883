/*
 * Builds the reliability and failure-rate charts of a subsystem through one shared instance.
 * generateReliabilityChart samples R(t) with getReliabilitySerie from 0 up to the bound the
 * calculator gives, and plots it against a percentage axis. The failure chart is built entirely by
 * FailureRate.
 */
package cl.cgs.rmes.ide.reports.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.reports.failure.FailureRate;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.resources.Utilities;

/**
 * Probabilistic charts of a subsystem: reliability R(t) and failure rate over time.
 */
public final class ChartGenerator {

    private static final ChartGenerator INSTANCE = new ChartGenerator();
    /**
     * The loop runs i from 0 to STEPS inclusive, so each series has 101 points.
     */
    private static final int STEPS = 100;

    private ChartGenerator() {
    }

    public static ChartGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * R(t) of the subsystem from t0 to the upper bound of its reliability, in 100 steps (the
     * series is named after the subsystem).
     */
    public MesXYSeries getReliabilitySerie(PCalculator pc, Subsystem ss, double t0) {
        MesXYSeries serie = new MesXYSeries(ss.getName());
        double upper = pc.getReliabilityUpperBound(ss);
        // A bound that is not a finite number above t0 would give a zero, negative or non-finite
        // step. In that case the span falls back to one unit past t0; for example, t0 = 0 gives
        // the points 0, 0.01, ..., 1.
        if (Double.isNaN(upper) || Double.isInfinite(upper) || upper <= t0) {
            upper = t0 + 1d;
        }
        // Example: t0 = 0 and upper = 500 give delta = 5 and points at 0, 5, ..., 500.
        double delta = (upper - t0) / STEPS;
        for (int i = 0; i <= STEPS; i++) {
            double t = t0 + i * delta;
            serie.add(t, pc.getReliability(ss, t));
        }
        return serie;
    }

    public MesXYChart generateReliabilityChart(PCalculator pc, Subsystem ss) {
        MesXYChart chart = new MesXYChart();
        chart.setTitle(Utilities.getString("Confiabilidad"));
        chart.addSubtitle(ss.getName());
        chart.setDomainTitle("t [ " + Utilities.getString("horas") + " ]");
        MesNumberAxis axis = MesAxisFactory.createPorcentualAxis();
        chart.addRangeAxis(axis, "R(t)");
        MesXYDataset dataset = new MesXYDataset(Utilities.getString("Confiabilidad"));
        // Sampling starts at 0, so the curve covers the whole span from the origin up to the
        // calculator's bound.
        dataset.addSeries(getReliabilitySerie(pc, ss, 0d));
        chart.addDataset(axis, dataset, MesXYRendererFactory.createDefaultLineRenderer());
        return chart;
    }

    public MesXYChart generateFailureChart(PCalculator pc, Subsystem ss) {
        return FailureRate.getFailureChart(pc, ss);
    }
}
