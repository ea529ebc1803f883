/*
 * Presents an application-modal dialog that wraps a POSScrolledReportPanel built from an
 * LCCSimpleSimulationReportData, with a close button at the bottom right. The constructor must
 * call initComponents before initValues, since initValues adds the report panel into panelCenter,
 * which initComponents creates. Building the dialog does not show it; the task worker builds it
 * inside its report task and only later calls showMe, where the modal setVisible call blocks.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSScrolledReportPanel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Dialog;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;

/**
 * <b>LCCSimpleSimulationReportDialog</b>.
 */
public class LCCSimpleSimulationReportDialog extends JDialog {

    private LCCSimpleSimulationReportData reportData;
    
    LCCSimpleSimulationReportDialog (Window parent, LCCSimpleSimulationReportData reportData) {
        // APPLICATION_MODAL blocks input to every other window of the application while the dialog
        // is open.
        super(parent, POSKey.Reporte, Dialog.ModalityType.APPLICATION_MODAL );
        this.reportData = reportData;
        initComponents();

        initValues();
    }

    private void initValues() {
        String reportName = reportData.getTitle();
        List<SimplePoint> points = reportData.getPoints();
        // The report panel receives the whole reportData as well as its title and points taken
        // from it.
        POSScrolledReportPanel panel = new POSScrolledReportPanel(
            reportData, reportName, points);
        panelCenter.add(panel);
    }

    void showMe () {
        // This fixed 800 by 600 size replaces the size chosen by pack() in initComponents, and
        // setLocationRelativeTo(null) centres the dialog on the screen.
        this.setSize(800,600);
        this.setLocationRelativeTo(null);
        // Because the dialog is modal, this call does not return until the dialog is closed.
        this.setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog just as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.PAGE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposing ends the modal setVisible call in showMe and releases the dialog's native
        // resources.
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    // End of variables declaration//GEN-END:variables

}
