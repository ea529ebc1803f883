package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;

import java.awt.Color;

/**
 * Clase JavaBean que representa al atributo utilizado en el grafico Jackknife
 * para cada LOS.
 *
 */
public class KpiClusterLosJkPlotPanelBean {

    /**
     * El color.
     */
    private Color color;
    /**
     * El LOS.
     */
    private final KpiClusterLosNode losNode;
    /**
     * La cantidad de eventos.
     */
    private final double countCategory;
    /**
     * El tiempo total de la categoria.
     */
    private final double timeCategory;
    /**
     * La cantidad de unidades.
     */
    private final double units;
    /**
     * La cantidad de eventos por unidad.
     */
    private final double countPerUnit;
    /**
     * El mtt para el LOS.
     */
    private final double mtt;
    /**
     * El eje x.
     */
    private final double x;
    /**
     * El eje y.
     */
    private final double y;
    /**
     * El iso kpi.
     */
    private final double jkIsoKpi;

    /**
     * Constructor por defecto.
     *
     * @param color el color
     * @param losNode el LOS
     * @param countCategory cantidad de eventos
     * @param timeCategory el tiempo
     * @param units las unidades
     * @param countPerUnit la cantidad de eventos por unidad
     * @param mtt el mtt
     * @param x el eje x
     * @param y el eje y
     * @param jkIsoKpi el iso kpi
     */
    public KpiClusterLosJkPlotPanelBean(Color color, KpiClusterLosNode losNode,
            double countCategory, double timeCategory, double units,
            double countPerUnit, double mtt, double x, double y, double jkIsoKpi) {
        // Color is the only mutable field; the other values are fixed at creation.
        this.color = color;
        this.losNode = losNode;
        this.countCategory = countCategory;
        this.timeCategory = timeCategory;
        this.units = units;
        // countPerUnit and mtt are stored as given; this class does not check that they agree with
        // countCategory, timeCategory and units.
        this.countPerUnit = countPerUnit;
        this.mtt = mtt;
        // x and y are the point position in the scatter chart; the click listener finds the bean
        // by series index, not by these coordinates.
        this.x = x;
        this.y = y;
        this.jkIsoKpi = jkIsoKpi;
    }

    public Color getColor() {
        return color;
    }

    public KpiClusterLosNode getLosNode() {
        return losNode;
    }

    public double getCountCategory() {
        return countCategory;
    }

    public double getTimeCategory() {
        return timeCategory;
    }

    public double getUnits() {
        return units;
    }

    public double getCountPerUnit() {
        return countPerUnit;
    }

    public double getMtt() {
        return mtt;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getJkIsoKpi() {
        return jkIsoKpi;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
