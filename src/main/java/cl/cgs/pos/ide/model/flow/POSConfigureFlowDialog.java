/*
 * Lets the user edit the flow value and active flag of one machine node. The constructor builds
 * the components, localizes the labels and loads the node's current POSFlow plus the allowed range
 * from the POSFlowProcessor. On OK the typed text is parsed and checked against the inclusive
 * limits, and only an in-range value is written back. The machine's active flow is then updated,
 * the parent dialog refreshes and the dialog closes, while a failure keeps it open with a warning.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JDialog;

public class POSConfigureFlowDialog extends JDialog {

    /**
     * Owner dialog, refreshed through updateData after a successful save.
     */
    private POSManagerFlowDialog parent;
    /**
     * Node edited here; it is cast to POSMachine both on load and on save.
     */
    private POSTreeNode node;
    /**
     * Supplies the flow limits, read once for display and again when OK validates.
     */
    private POSFlowProcessor flowProcessor;

    public POSConfigureFlowDialog(POSManagerFlowDialog parent, POSTreeNode node, POSFlowProcessor flowProcessor) {

        // Application-modal; the title is the flow label followed by the node name.
        super(parent, POSKey.Flujo + ": " + node.getName(), ModalityType.APPLICATION_MODAL);
        this.parent = parent;
        this.node = node;
        this.flowProcessor = flowProcessor;

        // initComponents must run first because the later steps set text on the components it
        // creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
        labelLimitsKey.setText(POSKey.Limites);
        labelFlow.setText(POSKey.Flujo);
        labelActive.setText(POSKey.Activado);
    }

    private void initValues() {

        POSMachine machine = (POSMachine) node;
        POSFlow flow = machine.getFlow();
        double value = flow.getValue();
        boolean active = flow.isActive();

        // Shown as a bracketed interval so the user sees the range the OK button will enforce.
        double lo = flowProcessor.getFlowLowerLimit(node);
        double up = flowProcessor.getFlowUpperLimit(node);
        String loStr = RmesNumberFormat.format(3, lo);
        String upStr = RmesNumberFormat.format(3, up);
        String limits = "[" + loStr + ", " + upStr + "]";
        labelLimitsValue.setText(limits);
        
        // The stored value and flag are only displayed; nothing is written back until OK succeeds.
        textFlow.setText(RmesNumberFormat.format(value));
        checkActive.setSelected(active);
    }

    /**
     * pack, then center on screen; setVisible blocks the caller while the modal dialog is open.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelLimits = new javax.swing.JPanel();
        labelLimitsKey = new javax.swing.JLabel();
        labelLimitsValue = new javax.swing.JLabel();
        panelValue = new javax.swing.JPanel();
        labelFlow = new javax.swing.JLabel();
        textFlow = new javax.swing.JTextField();
        panelActive = new javax.swing.JPanel();
        labelActive = new javax.swing.JLabel();
        checkActive = new javax.swing.JCheckBox();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes it without saving.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        panelLimits.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelLimitsKey.setText("<Limites>");
        labelLimitsKey.setMaximumSize(new java.awt.Dimension(100, 14));
        labelLimitsKey.setMinimumSize(new java.awt.Dimension(100, 14));
        labelLimitsKey.setPreferredSize(new java.awt.Dimension(100, 14));
        panelLimits.add(labelLimitsKey);

        labelLimitsValue.setText("<limits>");
        labelLimitsValue.setMaximumSize(new java.awt.Dimension(100, 14));
        labelLimitsValue.setMinimumSize(new java.awt.Dimension(100, 14));
        labelLimitsValue.setPreferredSize(new java.awt.Dimension(100, 14));
        panelLimits.add(labelLimitsValue);

        panelCenter.add(panelLimits);

        panelValue.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFlow.setText("<Flujo>");
        labelFlow.setMaximumSize(new java.awt.Dimension(100, 14));
        labelFlow.setMinimumSize(new java.awt.Dimension(100, 14));
        labelFlow.setPreferredSize(new java.awt.Dimension(100, 14));
        panelValue.add(labelFlow);

        textFlow.setColumns(10);
        panelValue.add(textFlow);

        panelCenter.add(panelValue);

        panelActive.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelActive.setText("<Activado>");
        labelActive.setMaximumSize(new java.awt.Dimension(100, 14));
        labelActive.setMinimumSize(new java.awt.Dimension(100, 14));
        labelActive.setPreferredSize(new java.awt.Dimension(100, 14));
        panelActive.add(labelActive);
        panelActive.add(checkActive);

        panelCenter.add(panelActive);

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

    /**
     * Cerrar closes without touching the flow.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Saves the flow only when the text parses and lies within the current limits.
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        
        String text = textFlow.getText();
        
        // Blank input is ignored silently: no warning is shown and the dialog stays open.
        if (text == null || text.isEmpty()) return;
        
        try {
            double value = RmesNumberFormat.parse(3, text);
            // Limits are read again at save time; e.g. with limits 0 and 100, an entry of 100 is
            // accepted and 100.5 shows the out-of-range warning.
            double lo = flowProcessor.getFlowLowerLimit(node);
            double up = flowProcessor.getFlowUpperLimit(node);
            if (lo <= value && value <= up) {
                double flowValue = RmesNumberFormat.parse(3, text);
                POSMachine machine = (POSMachine) node;
                POSFlow flow = machine.getFlow();
                // The value and the active flag are set before updateActivedFlow runs, so it works
                // on the edited flow; the parent refresh and dispose come last.
                flow.setValue(flowValue);
                flow.setActive(checkActive.isSelected());
                POSFlowUtilities.updateActivedFlow(machine);
                parent.updateData();
                dispose();
            } else {
                Utilities.showWarn(this, POSKey.Flujo_fuera_de_rango);
            }
        } catch (ParseException ex) {
            Utilities.showWarn(this, POSKey.Error_de_parseo);
        }
    }//GEN-LAST:event_buttonOkActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkActive;
    private javax.swing.JLabel labelActive;
    private javax.swing.JLabel labelFlow;
    private javax.swing.JLabel labelLimitsKey;
    private javax.swing.JLabel labelLimitsValue;
    private javax.swing.JPanel panelActive;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLimits;
    private javax.swing.JPanel panelValue;
    private javax.swing.JTextField textFlow;
    // End of variables declaration//GEN-END:variables
}
