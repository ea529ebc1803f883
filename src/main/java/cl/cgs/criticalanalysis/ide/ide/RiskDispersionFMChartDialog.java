/*
 * Dialog, modal or not, that hosts a RiskDispersionPanelFM for one subsystem and opens only when
 * that panel produced a chart. The constructor builds the panel and adds it only if
 * getDispersionChart returns non-null. showMe checks the same condition and either packs, centers
 * and shows the dialog or disposes it.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;

import java.util.Date;
import java.util.List;

import javax.swing.JDialog;

public class RiskDispersionFMChartDialog extends JDialog {

    private RiskDispersionPanelFM panel;

    /**
     * Creates new form RiskDispersionFMChartDialog
     */
    public RiskDispersionFMChartDialog(Chain chain, JDialog parent, Subsystem selectedSubsystem, boolean modal,
            Date from, Date to, List<FailureModeRf> listFailureModeRfs, boolean showFailureModeRfListDialog, LabelType labelType, TTSsColumn[] columns) {
        super(parent, modal);
        initComponents();
        this.panel = new RiskDispersionPanelFM(chain, this, selectedSubsystem, from, to, listFailureModeRfs, showFailureModeRfListDialog, labelType, columns);
        // Without a chart the content panel stays empty, and showMe disposes the dialog instead of
        // showing it.
        if (panel.getDispersionChart() != null) {
            panelDispersionFailureMode.add(panel);
        }
    }

    public final void showMe() {
        if (panel.getDispersionChart() != null) {
            pack();
            setLocationRelativeTo(null);
            setVisible(true);
        } else {
            // The dialog is disposed without being shown, so callers can call showMe without first
            // checking for a chart.
            this.dispose();
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelDispersionFailureMode = new javax.swing.JPanel();

        // Closing the window disposes it rather than only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        panelDispersionFailureMode.setLayout(new javax.swing.BoxLayout(panelDispersionFailureMode, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelDispersionFailureMode);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelDispersionFailureMode;
    // End of variables declaration//GEN-END:variables
}
