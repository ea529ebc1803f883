package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.plugins.calculator.PluginIndicator;

/**
 * A value column of the maintenance-mix table: the indicator whose values it shows, its title and
 * the class the table uses to choose the renderer (Double, Double00, DoublePer02...).
 */
public class MixMaintColumn {

    private final PluginIndicator indicator;
    private final String title;
    private final Class<?> columnClass;

    /**
     * Stores the three values as given and checks none of them, so a null class reaches the table
     * model's getColumnClass unchanged.
     */
    public MixMaintColumn(PluginIndicator indicator, String title, Class<?> columnClass) {
        this.indicator = indicator;
        this.title = title;
        this.columnClass = columnClass;
    }

    public PluginIndicator getIndicator() {
        return indicator;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getColumnClass() {
        return columnClass;
    }
}
