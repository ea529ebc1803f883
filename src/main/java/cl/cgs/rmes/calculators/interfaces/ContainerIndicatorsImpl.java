/*
 * Keeps the indicators in an array taken from the list at construction, in the list's order. The
 * order accessors read that array, and the plot colour comes from an indicator's position in it.
 * No indicator has an axis of its own.
 */
package cl.cgs.rmes.calculators.interfaces;

import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Container of the indicators given to it, in the given order; each is plotted with its name as
 * symbol and the palette colour of its position, on the chart's own axis.
 */
public class ContainerIndicatorsImpl implements IContainerIndicators {

    private final PluginIndicator[] piArray;

    public ContainerIndicatorsImpl(List<PluginIndicator> indicators) {
        // toArray takes a snapshot, so later changes to the caller's list do not change this
        // container.
        this.piArray = indicators.toArray(new PluginIndicator[0]);
    }

    @Override
    public List<PluginIndicator> getOrderIndicators() {
        // A new list on each call, so callers may change it without affecting the container; the
        // array getter returns the internal array itself.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        for (PluginIndicator pi : piArray) {
            list.add(pi);
        }
        return list;
    }

    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        return piArray;
    }

    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return piArray[i];
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        return pi.getName();
    }

    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        Color[] colors = MesColorFactory.getActualColors();
        // The match is by identity (==), not equals; an indicator that is not in the array gets
        // colors[0], with no darker goal shade.
        for (int i = 0; i < piArray.length; i++) {
            if (piArray[i] == pi) {
                // The palette wraps: with 5 colours, the indicator at position 7 gets colors[2].
                Color c = colors[i % colors.length];
                return isGoal ? c.darker() : c;
            }
        }
        return colors[0];
    }

    @Override
    public MesNumberAxis getAxis(int indIndex) {
        // Null tells callers to use the chart's own axis, which is why the axis array is empty and
        // the axis name is "".
        return null;
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        return new MesNumberAxis[0];
    }

    @Override
    public String getMesAxisName(int axisIndex) {
        return "";
    }
}
