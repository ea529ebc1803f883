package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

/**
 * Una barra del Pareto de modos de falla: el modo con su total, el porcentaje propio y el
 * acumulado. Se muestra con el nombre (elementKey 0) o el codigo del modo, en varias lineas
 * despues de divide.
 */
public class ParetoFmChartData implements Comparable<ParetoFmChartData> {

    private final FmParetoData fmpd;
    /**
     * The total and both percentages stay at 0 until a caller sets them; this class does not
     * derive them.
     */
    private double sumTotal;
    private double perIndividual;
    private double perAccum;
    private String label;

    public ParetoFmChartData(FmParetoData fmpd) {
        this.fmpd = fmpd;
        this.label = fmpd.getName();
    }

    public FmParetoData getFmpd() {
        return fmpd;
    }

    public void setElementKey(int elementKey) {
        // Any elementKey other than 0 shows the code.
        this.label = elementKey == 0 ? fmpd.getName() : fmpd.getCode();
    }

    public double getSumTotal() {
        return sumTotal;
    }

    public void setSumTotal(double sumTotal) {
        this.sumTotal = sumTotal;
    }

    public double getPerIndividual() {
        return perIndividual;
    }

    public void setPerIndividual(double perIndividual) {
        this.perIndividual = perIndividual;
    }

    public double getPerAccum() {
        return perAccum;
    }

    public void setPerAccum(double perAccum) {
        this.perAccum = perAccum;
    }

    /**
     * Corta la etiqueta en el numero de lineas dado.
     */
    public void divide(int lines) {
        // Works on the current label, so a later setElementKey drops the line breaks, and a second
        // call splits a label that is already split.
        this.label = RmesChartUtils.divide(this.label, lines);
    }

    @Override
    public int compareTo(ParetoFmChartData o) {
        // Order comes only from FmParetoData; the total and the percentages play no part.
        return fmpd.compareTo(o.fmpd);
    }

    @Override
    public String toString() {
        return label;
    }
}
