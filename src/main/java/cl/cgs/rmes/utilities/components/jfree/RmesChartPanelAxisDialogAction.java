/*
 * An action labeled with the Ejes text from Keys that opens the axis dialog for one chart, owned
 * by the given window.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;

import org.jfree.chart.JFreeChart;

/**
 * Abre el dialogo de ejes del grafico.
 */
public class RmesChartPanelAxisDialogAction extends SimpleAction {

    private static final long serialVersionUID = 1L;

    private final Window window;
    private final JFreeChart chart;

    public RmesChartPanelAxisDialogAction(Window window, JFreeChart chart) {
        super(Keys.get("Ejes"));
        this.window = window;
        this.chart = chart;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new dialog is built and shown each time the action fires; nothing is kept between
        // uses.
        new RmesChartPanelAxisDialog(window, chart).showMe();
    }
}
