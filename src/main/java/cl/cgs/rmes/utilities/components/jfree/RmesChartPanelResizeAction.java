/*
 * Asks the user for a width and a height in a modal OK/Cancel dialog and applies them to the chart
 * panel. Each click builds new spinners that start from the panel's current size.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.ChartPanel;

/**
 * Pide ancho y alto y los aplica al panel del grafico.
 */
public class RmesChartPanelResizeAction extends SimpleAction {

    private static final long serialVersionUID = 1L;

    private final Window window;
    private final ChartPanel chartPanel;

    public RmesChartPanelResizeAction(Window window, ChartPanel chartPanel) {
        super(Keys.get("Tamaño"));
        this.window = window;
        this.chartPanel = chartPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Dimension size = chartPanel.getSize();
        // Both spinners allow 100 to 10000 in steps of 10. The start value is raised to at least
        // 100 because a SpinnerNumberModel rejects a start value below its minimum. For example, a
        // panel that has not been laid out yet has width 0, so its spinner starts at 100.
        JSpinner spinnerW = new JSpinner(new SpinnerNumberModel(Math.max(size.width, 100), 100, 10000, 10));
        JSpinner spinnerH = new JSpinner(new SpinnerNumberModel(Math.max(size.height, 100), 100, 10000, 10));
        JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
        panel.add(new JLabel(Keys.get("Ancho")));
        panel.add(spinnerW);
        panel.add(new JLabel(Keys.get("Alto")));
        panel.add(spinnerH);
        // Only OK changes the panel. Cancel, or closing the dialog, leaves the size as it was.
        int option = JOptionPane.showConfirmDialog(window, panel, Keys.get("Tamaño"), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE);
        if (option == JOptionPane.OK_OPTION) {
            // The models were built from int values, so the spinners hold Integer objects and the
            // casts hold.
            Dimension newSize = new Dimension((Integer) spinnerW.getValue(), (Integer) spinnerH.getValue());
            // The preferred size is set so the layout keeps the new size when it runs again.
            // setSize applies the size at once.
            chartPanel.setPreferredSize(newSize);
            chartPanel.setSize(newSize);
            chartPanel.revalidate();
            chartPanel.repaint();
        }
    }
}
