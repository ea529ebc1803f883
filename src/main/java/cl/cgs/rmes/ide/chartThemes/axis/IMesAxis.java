package cl.cgs.rmes.ide.chartThemes.axis;

import java.awt.Font;

import org.jfree.chart.axis.ValueAxis;

/**
 * A value axis of a chart, with the range it had when drawn first (resetAxis goes back to it).
 * A percentual axis holds fractions (0..1) and shows them as percentages.
 */
public interface IMesAxis {

    ValueAxis getAxis();

    String getAxisTitle();

    boolean isPorcentualAxis();

    /**
     * The bound is in axis units. On a percentual axis that means fractions, so 50% is 0.5.
     */
    void updateLowerAxis(double lower);

    void updateUpperAxis(double upper);

    /**
     * Goes back to the stored range, or to the axis's own choice when no range is stored.
     */
    void resetAxis();

    Font getTickLabelFont();

    void setTickLabelFont(Font font);
}
