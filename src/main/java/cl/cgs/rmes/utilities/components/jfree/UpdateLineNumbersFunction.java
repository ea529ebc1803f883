package cl.cgs.rmes.utilities.components.jfree;

import org.jfree.chart.JFreeChart;

/**
 * Algoritmo que divide las etiquetas del eje X de un grafico en n lineas.
 */
public interface UpdateLineNumbersFunction {

    /**
     * n is the line count chosen in the options panel for the chart's axis labels.
     */
    public void updateLineNumbers(JFreeChart chart, int n);
}
