package cl.cgs.rmes.utilities.components.jfree;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;

/**
 * Por defecto: en graficos de categorias, el eje X muestra cada etiqueta en hasta n lineas.
 */
public class UpdateLineNumbersFunctionImpl implements UpdateLineNumbersFunction {

    @Override
    public void updateLineNumbers(JFreeChart chart, int n) {
        // Plots other than CategoryPlot are left unchanged. For a category plot, n caps the lines
        // per domain-axis label.
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            ((CategoryPlot) plot).getDomainAxis().setMaximumCategoryLabelLines(n);
        }
    }
}
