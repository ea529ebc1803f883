/*
 * Wraps a ready-made JFreeChart in a dialog with a single close button. The subsystem only
 * supplies the title. Construct the dialog, then call showMe to size and display it.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Shows the pie chart of the events of one subsystem, titled with the subsystem's name.
 */
public class PieChartDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    public PieChartDialog(Frame parent, boolean modal, JFreeChart chart, Subsystem ss) {
        // A null subsystem gives an empty title instead of a NullPointerException.
        super(parent, ss != null ? ss.getName() : "", modal);
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(600, 450));
        JButton buttonClose = new JButton(Keys.Cerrar);
        buttonClose.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonClose);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(chartPanel, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void showMe() {
        // pack sizes the dialog from the chart panel's preferred 600x450 plus the button row. It
        // must run before centring, because centring uses the current size; with a null argument
        // the dialog is centred on the screen.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
