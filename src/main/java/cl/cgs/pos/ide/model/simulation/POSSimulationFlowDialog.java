/*
 * Lets the user choose between the configured flow, which is shown read-only, and a manual flow
 * typed in a text field. Both values are shown with three decimals. OK parses the text, writes the
 * manual flow and the selected option back to the input, and sets the ok flag. Close or the window
 * close button dispose the dialog without touching the input. A caller calls showMe, which blocks
 * because the dialog is modal, and then reads isOk.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;

public class POSSimulationFlowDialog extends JDialog {
    
    /**
     * Read once in initValues and written only by a successful OK.
     */
    private IPOSSimulationInput input;
    /**
     * Stays false unless OK parses the text; Close and the window close button both leave it
     * false.
     */
    private boolean ok = false;

    /**
     * initComponents runs first because the other two methods use the radio buttons, label and
     * text field it creates.
     */
    public POSSimulationFlowDialog(Window parent, IPOSSimulationInput input) {
        super(parent, POSKey.Semilla, Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
        radioConfigured.setText(POSKey.Configurado);
        radioManual.setText(POSKey.Manual);
    }

    private void initValues() {
        // The group makes the two radio buttons mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(radioConfigured);
        group.add(radioManual);
        int selectedFlow = input.getSelectedFlow();
        double cFlow = input.getConfiguredFlow();
        double mFlow = input.getManualFlow();
        // Any selected-flow value other than SELECTED_FLOW_CONFIGURATED is shown as manual.
        boolean selected = selectedFlow == IPOSSimulationInput.SELECTED_FLOW_CONFIGURATED;
        radioConfigured.setSelected(selected);
        radioManual.setSelected(!selected);
        // The text field is editable only while Manual is chosen; the radio handlers keep this in
        // step later.
        textManual.setEnabled(!selected);
        labelConfigured.setText(RmesNumberFormat.format(3, cFlow));
        textManual.setText(RmesNumberFormat.format(3, mFlow));
    }

    public void showMe() {
        // Packs to the preferred sizes, centers the dialog on the screen and blocks until it is
        // disposed.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelConfigured = new javax.swing.JPanel();
        radioConfigured = new javax.swing.JRadioButton();
        labelConfigured = new javax.swing.JLabel();
        panelManual = new javax.swing.JPanel();
        radioManual = new javax.swing.JRadioButton();
        textManual = new javax.swing.JTextField();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window this way disposes the dialog with ok still false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        panelConfigured.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioConfigured.setText("<Configurado>");
        radioConfigured.setMaximumSize(new java.awt.Dimension(150, 23));
        radioConfigured.setMinimumSize(new java.awt.Dimension(150, 23));
        radioConfigured.setPreferredSize(new java.awt.Dimension(150, 23));
        radioConfigured.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioConfiguredActionPerformed(evt);
            }
        });
        panelConfigured.add(radioConfigured);

        labelConfigured.setText("<flow>");
        labelConfigured.setMaximumSize(new java.awt.Dimension(100, 14));
        labelConfigured.setMinimumSize(new java.awt.Dimension(100, 14));
        labelConfigured.setPreferredSize(new java.awt.Dimension(100, 14));
        panelConfigured.add(labelConfigured);

        panelCenter.add(panelConfigured);

        panelManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioManual.setText("<Manual>");
        radioManual.setMaximumSize(new java.awt.Dimension(150, 23));
        radioManual.setMinimumSize(new java.awt.Dimension(150, 23));
        radioManual.setPreferredSize(new java.awt.Dimension(150, 23));
        radioManual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioManualActionPerformed(evt);
            }
        });
        panelManual.add(radioManual);

        textManual.setMaximumSize(new java.awt.Dimension(100, 20));
        textManual.setMinimumSize(new java.awt.Dimension(100, 20));
        textManual.setPreferredSize(new java.awt.Dimension(100, 20));
        panelManual.add(textManual);

        panelCenter.add(panelManual);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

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

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonCloseActionPerformed
    {//GEN-HEADEREND:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_buttonOkActionPerformed
    {//GEN-HEADEREND:event_buttonOkActionPerformed
        // Empty text does nothing, and the dialog stays open without any message.
        String text = textManual.getText();
        if (text != null && !text.isEmpty()) {
            try {
                // The text is parsed and saved even when Configured is selected, so OK always
                // overwrites the stored manual flow.
                double mFlow = RmesNumberFormat.parse(3, text);
                int sFlow = radioConfigured.isSelected() ? IPOSSimulationInput.SELECTED_FLOW_CONFIGURATED : IPOSSimulationInput.SELECTED_FLOW_MANUAL;
                // The setters run only after a successful parse, so a parse failure leaves the
                // input unchanged and the dialog open with a warning.
                input.setManualFlow(mFlow);
                input.setSelectedFlow(sFlow);
                ok = true;
                dispose();
            } catch (Exception ex) {
                Utilities.showWarn(this, POSKey.Error_de_parseo);
            }
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    private void radioConfiguredActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_radioConfiguredActionPerformed
    {//GEN-HEADEREND:event_radioConfiguredActionPerformed
        // Choosing Configured locks the manual field, but its text is kept and still parsed on OK.
        textManual.setEnabled(false);
    }//GEN-LAST:event_radioConfiguredActionPerformed

    private void radioManualActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_radioManualActionPerformed
    {//GEN-HEADEREND:event_radioManualActionPerformed
        textManual.setEnabled(true);
    }//GEN-LAST:event_radioManualActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel labelConfigured;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelConfigured;
    private javax.swing.JPanel panelManual;
    private javax.swing.JRadioButton radioConfigured;
    private javax.swing.JRadioButton radioManual;
    private javax.swing.JTextField textManual;
    // End of variables declaration//GEN-END:variables
}
