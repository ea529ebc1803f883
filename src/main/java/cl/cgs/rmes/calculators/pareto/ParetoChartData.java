package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Una barra del grafico de Pareto: un subsistema con su valor por tipo (codigo del tipo), el total
 * y el porcentaje acumulado. Se muestra con el nombre (elementKey 0) o el apodo del subsistema,
 * en varias lineas despues de divide.
 */
public class ParetoChartData implements Comparable<ParetoChartData> {

    private final Subsystem subsystem;
    /**
     * Insertion order is kept. It decides the order in which the types become stacked series in
     * the chart.
     */
    private final Map<String, Double> typeMap = new LinkedHashMap<String, Double>();
    private double sumTotal;
    private double perAccum;
    private String label;

    public ParetoChartData(Subsystem subsystem) {
        this.subsystem = subsystem;
        // Starts as the name, which is the same label elementKey 0 gives.
        this.label = subsystem.getName();
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    /**
     * Valores por codigo de tipo, en el orden en que se agregaron.
     */
    public Map<String, Double> getTypeMap() {
        return typeMap;
    }

    /**
     * El valor del tipo, o 0 si no tiene.
     */
    public double getTypeValue(String type) {
        Double value = typeMap.get(type);
        // A missing type counts as 0. This lets the "MC" total be built by repeated get-and-add
        // starting from nothing.
        return value == null ? 0d : value;
    }

    public void putTypeValue(String type, double value) {
        typeMap.put(type, value);
    }

    public double getSumTotal() {
        return sumTotal;
    }

    public void setSumTotal(double sumTotal) {
        this.sumTotal = sumTotal;
    }

    public double getPerAccum() {
        return perAccum;
    }

    public void setPerAccum(double perAccum) {
        this.perAccum = perAccum;
    }

    public void setElementKey(int elementKey) {
        // Any key other than 0 selects the nickname. The label is rebuilt from the subsystem, so a
        // label cut by divide is replaced.
        this.label = elementKey == 0 ? subsystem.getName() : subsystem.getNickname();
    }

    /**
     * Corta la etiqueta en el numero de lineas dado.
     */
    public void divide(int lines) {
        // Works on the current label. Calling it again cuts text that has already been cut.
        this.label = RmesChartUtils.divide(this.label, lines);
    }

    /**
     * Orden de las categorias del grafico: por la etiqueta mostrada.
     */
    @Override
    public int compareTo(ParetoChartData o) {
        // Two elements with the same label compare as equal even when their subsystems differ.
        return toString().compareTo(o.toString());
    }

    @Override
    public String toString() {
        return label;
    }
}
