/*
 * Shows, in an application-modal dialog, a Pareto chart of rows handed in by the caller for one
 * cause, plus a label with the sum of all row totals. The constructor stores its arguments, builds
 * the widgets in initComponents, replaces the button text, and only then fills the chart in
 * initValues. That order is needed because initValues adds into panelCenter, which initComponents
 * creates. Callers open it with showMe, and both the close button and the window's close control
 * dispose it.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OeeChartAlg2CausesByModeDialog
        extends JDialog {

    private final Window window;
    private final EffectivenessContext context;
    private final List<ParetoSystemicChartData> list;
    private final String causa;

    public OeeChartAlg2CausesByModeDialog(Window window, EffectivenessContext context,
                                          List<ParetoSystemicChartData> list, String causa) {
        super(window, "Analisis de Modos de Falla segun causa '" + causa + "'", Dialog.ModalityType.APPLICATION_MODAL);

        this.window = window;
        this.context = context;
        this.list = list;
        this.causa = causa;

        // Must run before initValues, which would otherwise add the chart to a panelCenter that is
        // still null.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Initiaze resources that models texts
     */
    private void initI18NResources() {
        this.buttonClose.setText(Keys.Cerrar);
    }

    /**
     * COnstruye dialog
     */
    private void initValues() {

        // The grand total is the plain sum of the given rows, e.g. rows of 2.0 and 3.5 hours give
        // 5.5, and an empty list gives 0.0. The rows are not re-sorted or re-weighted here and
        // reach updateForm exactly as the caller built them.
        double bigtotal = 0.0;
        for (ParetoSystemicChartData e : list) {
            bigtotal += e.getTotal();
        }

        ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel("Causa: " + this.causa, Keys.Nombre, Keys.Nickname, Keys.Horas);
        // Hides the legend and paints series 0 of renderer 0 with the Pareto bar color, matching
        // the look of the causes and modes panels.
        panel.getParetoChart().getChart().getLegend().setVisible(false);
        panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        panel.updateForm(list);

        // The total label goes into the report panel's east options area after the chart is
        // filled, and uses the same number format as the other Pareto panels.
        panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));

        panelCenter.add(panel);

    }

    /**
     * Show this dialog centered on the screen.
     *
     */
    public void showMe() {
        // A fixed 800x600 size overrides whatever pack() computed in initComponents.
        this.setSize(800, 600);
        // Passing null centers the dialog on the screen rather than over the parent window.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing from the window frame releases the dialog just as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.panelCenter.setLayout(new javax.swing.BoxLayout(this.panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(this.panelCenter, java.awt.BorderLayout.CENTER);

        this.panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text only, replaced by Keys.Cerrar in initI18NResources.
        this.buttonClose.setText("<Cerrar>");
        this.buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OeeChartAlg2CausesByModeDialog.this.buttonCloseActionPerformed(evt);
            }
        });
        this.panelButtons.add(this.buttonClose);

        getContentPane().add(this.panelButtons, java.awt.BorderLayout.SOUTH);
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Because the dialog is modal, the setVisible(true) call in showMe returns to the caller
        // once this runs.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JPanel panelButtons;
    private JPanel panelCenter;
    // End of variables declaration//GEN-END:variables

}
