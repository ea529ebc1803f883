package cl.cgs.rmes.calculators.interfaces;

import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;
import java.util.List;

/**
 * The indicators a calculator reports, in the order they are shown, with how each is plotted
 * (symbol, colour, axis).
 */
public interface IContainerIndicators {

    List<PluginIndicator> getOrderIndicators();

    PluginIndicator[] getOrderIndicatorsArray();

    /**
     * Indicator at position i of the display order.
     */
    PluginIndicator getPluginIndicator(int i);

    /**
     * Symbol that identifies the indicator's series on the chart.
     */
    String getPlotSymbol(PluginIndicator pi);

    /**
     * Colour of the indicator's series; goal series may be drawn in another shade.
     */
    Color getPlotColor(PluginIndicator pi, boolean isGoal);

    /**
     * Axis of the indicator at the given position, or null when it uses the chart's own axis.
     */
    MesNumberAxis getAxis(int indIndex);

    /**
     * Axes other than the chart's own; the array may be empty.
     */
    MesNumberAxis[] getMesNumberAxis();

    String getMesAxisName(int axisIndex);
}
