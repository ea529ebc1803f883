/*
 * Shows a subsystem's failure-rate curve beside those of its direct children, in one
 * application-modal dialog with a single chart. Every series comes from FailureRate.getSerie and
 * is drawn against the same range axis, so their values can be compared directly. The constructor
 * builds the whole content; showMe sizes the dialog, centres it on its owner and opens it.
 */
package cl.cgs.rmes.ide.reports.failure;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Failure rate of a configuration beside those of its members, in one chart, to see which member
 * drives it.
 */
public class FailureRateSummaryDialog extends JDialog {

    public FailureRateSummaryDialog(Window window, PCalculator pc, Subsystem ss) {
        super(window, Utilities.getString("Tasa_de_Falla_de_Configuraciones") + ": " + ss.getName(), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        MesXYChart chart = new MesXYChart();
        chart.setTitle(Utilities.getString("Tasa_de_Falla_de_Configuraciones"));
        chart.addSubtitle(ss.getName());
        chart.setDomainTitle("t [ " + Utilities.getString("horas") + " ]");
        MesNumberAxis axis = MesAxisFactory.createDateAxis(6);
        chart.addRangeAxis(axis, "Lambda(t) [" + Utilities.getString("1/horas") + " ]");

        MesXYDataset dataset = new MesXYDataset(Utilities.getString("Tasa_Fallas"));
        // The parent's series goes in first, then one series per direct child in getChilds order.
        // Grandchildren are not plotted, and a subsystem with no children shows only its own
        // curve.
        dataset.addSeries(FailureRate.getSerie(pc, ss));
        for (Subsystem child : ss.getChilds()) {
            dataset.addSeries(FailureRate.getSerie(pc, child));
        }
        chart.addDataset(axis, dataset, MesXYRendererFactory.createDefaultLineRenderer());

        add(new MesChartPanel(this, chart, true, true), BorderLayout.CENTER);

        // The button disposes the dialog just as the window's close box does under
        // DISPOSE_ON_CLOSE, so a closed dialog is not reused.
        JButton close = new JButton(Keys.Cerrar);
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * The 900 by 600 size is set only here, so callers need showMe to get it. Because the dialog
     * is application-modal, setVisible(true) blocks the caller until the dialog is closed.
     */
    public void showMe() {
        setSize(900, 600);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
