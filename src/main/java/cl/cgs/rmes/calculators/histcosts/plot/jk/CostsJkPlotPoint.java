package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;

import org.jfree.chart.LegendItem;

/**
 * An element of the costs Jack-Knife (subsystem, failure mode or stop type): its intervention
 * (maintenance) cost on x and its opportunity (failure) cost on y, the quadrant the dataset puts
 * it in, and how it is drawn.
 */
public class CostsJkPlotPoint {

    /**
     * The source object: a Subsystem for the subsystem panel, the type string for the type panel.
     */
    private final Object element;
    private final String code;
    private final String name;
    private final double x;
    private final double y;
    /**
     * Stays BAJO_CONTROL until the dataset assigns the quadrant through setCategory.
     */
    private JackKnifeCategory category = JackKnifeCategory.BAJO_CONTROL;
    private boolean visible = true;
    private LegendItem legendItem;

    public CostsJkPlotPoint(Object element, String code, String name, double maintCost, double failCost) {
        this.element = element;
        this.code = code;
        this.name = name;
        this.x = maintCost;
        this.y = failCost;
    }

    public Object getElement() {
        return element;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** Intervention (maintenance) cost. */
    public double getX() {
        return x;
    }

    /** Opportunity (failure) cost. */
    public double getY() {
        return y;
    }

    /**
     * Sum of both axes, e.g. maintenance 300 plus failure 200 gives 500.
     */
    public double getTotalCost() {
        return x + y;
    }

    public JackKnifeCategory getCategory() {
        return category;
    }

    public void setCategory(JackKnifeCategory category) {
        this.category = category;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public LegendItem getLegendItem() {
        return legendItem;
    }

    public void setLegendItem(LegendItem legendItem) {
        this.legendItem = legendItem;
    }

    @Override
    public String toString() {
        // Returns the name so the point shows by its name wherever it is rendered as text.
        return name;
    }
}
