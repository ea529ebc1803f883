/*
 * Wraps a historic-core indicator as a calculator plugin indicator and adds a plot symbol and a
 * color. The plugin index is copied from the wrapped indicator only at construction.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.awt.Color;

public class AUUEPluginIndicator extends PluginIndicator {

    private IIndicator indicator;
    private String plotSymbol;
    private Color color;

    /**
     * Uses an empty key, the indicator's full name and its full symbol.
     */
    AUUEPluginIndicator(IIndicator indicator, Color color) {
        this("", indicator.getFullName(), indicator, indicator.getFullSymbol(), color);
    }

    AUUEPluginIndicator(String key, String name, IIndicator indicator, String plotSymbol, Color color) {
        setKey(key);
        setName(name);
        this.indicator = indicator;
        this.plotSymbol = plotSymbol;
        this.color = color;
        // setIndicator does not repeat this step, so the index keeps the value from the first
        // indicator.
        setIndex(indicator.getIndex());
    }

    @Override
    public IIndicator getIndicator() {
        return indicator;
    }

    @Override
    public void setIndicator(IIndicator indicator) {
        this.indicator = indicator;
    }

    public String getPlotSymbol() {
        return plotSymbol;
    }

    public void setPlotSymbol(String plotSymbol) {
        this.plotSymbol = plotSymbol;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
