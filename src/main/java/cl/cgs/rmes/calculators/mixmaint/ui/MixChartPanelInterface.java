package cl.cgs.rmes.calculators.mixmaint.ui;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * A maintenance-mix chart panel: one chart and one table for hours and one of each for counts.
 * Reports take these parts out to embed and export them.
 */
public interface MixChartPanelInterface {

    /**
     * Pairs with getTableHours, as getChartCount pairs with getTableCount; each pair shows one
     * measure.
     */
    ChartPanel getChartHours();

    ChartPanel getChartCount();

    JTable getTableHours();

    JTable getTableCount();

    /**
     * True when the charts show percentages rather than absolute values; the goal marker is only
     * meaningful then.
     */
    boolean isPertDisplayed();
}
