/*
 * Wraps a JFreeChart NumberAxis for IMesAxis, with its number format fixed at construction as
 * percent or decimal with the given decimals. Callers zoom with updateLowerAxis and
 * updateUpperAxis. updateOriginalRange stores the current range, and resetAxis returns to that
 * range, or to automatic range when none was stored.
 */
package cl.cgs.rmes.ide.chartThemes.axis;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Font;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.Range;

/**
 * Numeric axis: plain numbers with the given decimals, or percentages (fractions 0..1). It keeps
 * an original range to reset to; until one is set, reset means automatic range.
 */
public class MesNumberAxis implements IMesAxis {

    private final NumberAxis axis = new NumberAxis();
    private final boolean porcentual;
    private Range originalRange;

    public MesNumberAxis(boolean porcentual, int decimals) {
        this.porcentual = porcentual;
        // The automatic range always includes zero, so bars and lines are measured from a zero
        // base.
        axis.setAutoRangeIncludesZero(true);
        axis.setNumberFormatOverride(porcentual ? RmesNumberFormat.getPercentualDecimalFormat(decimals)
                : RmesNumberFormat.getDecimalFormat(decimals));
    }

    @Override
    public NumberAxis getAxis() {
        return axis;
    }

    public void setAxisTitle(String title) {
        axis.setLabel(title);
    }

    @Override
    public String getAxisTitle() {
        return axis.getLabel();
    }

    @Override
    public boolean isPorcentualAxis() {
        return porcentual;
    }

    /**
     * Read from the current range, so they include any bounds set by updateLowerAxis or
     * updateUpperAxis.
     */
    public double getAbsoluteLowerBound() {
        return axis.getRange().getLowerBound();
    }

    public double getAbsoluteUpperBound() {
        return axis.getRange().getUpperBound();
    }

    @Override
    public void updateLowerAxis(double lower) {
        // In JFreeChart, setting a bound also turns auto range off, so the axis stops following
        // the data.
        axis.setLowerBound(lower);
    }

    @Override
    public void updateUpperAxis(double upper) {
        axis.setUpperBound(upper);
    }

    /**
     * The current range becomes the one reset goes back to.
     */
    public void updateOriginalRange() {
        // Stores the range at the moment of the call; a later call replaces it.
        originalRange = axis.getRange();
    }

    @Override
    public void resetAxis() {
        if (originalRange != null) {
            axis.setRange(originalRange);
        } else {
            // With no stored range, the range is recomputed from the data, with zero included.
            axis.setAutoRange(true);
        }
    }

    @Override
    public Font getTickLabelFont() {
        return axis.getTickLabelFont();
    }

    @Override
    public void setTickLabelFont(Font font) {
        axis.setTickLabelFont(font);
    }
}
