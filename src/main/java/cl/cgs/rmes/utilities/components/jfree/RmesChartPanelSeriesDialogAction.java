package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;

import org.jfree.chart.JFreeChart;

/**
 * Abre el dialogo con las series del grafico; las columnas desactivadas se ocultan.
 */
public class RmesChartPanelSeriesDialogAction extends SimpleAction {

    private static final long serialVersionUID = 1L;

    private final Window window;
    private final JFreeChart chart;
    /**
     * Varargs. Calling with no flags gives an empty array, and all four columns are then shown.
     */
    private final boolean[] show;

    /**
     * Las banderas, en orden, muestran u ocultan las columnas "en grafico", "en leyenda",
     * "etiqueta" y "color"; las que no se dan quedan visibles.
     */
    public RmesChartPanelSeriesDialogAction(Window window, JFreeChart chart, boolean... show) {
        super(Keys.get("Series"));
        this.window = window;
        this.chart = chart;
        this.show = show;
    }

    private boolean isShown(int index) {
        // Positions past the given flags count as shown. For example, passing only false hides
        // just the plot column.
        return index >= show.length || show[index];
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new dialog is built each time, unlike the options action, which keeps one.
        RmesChartPanelSeriesDialog dialog = new RmesChartPanelSeriesDialog(window, chart);
        if (!isShown(0)) {
            dialog.hideShowInPlotColumn();
        }
        if (!isShown(1)) {
            dialog.hideShowInLegendColumn();
        }
        if (!isShown(2)) {
            dialog.hideItemLabelColumn();
        }
        if (!isShown(3)) {
            dialog.hideColorColumn();
        }
        dialog.showMe();
    }
}
