/*
 * Lets the user edit the delta of one machine node, either as a fixed value or as a fraction of
 * the node's flow distance before delta. The constructor builds the Swing components, swaps in
 * localized labels and then loads the node's current POSDelta, along with the limits and flow
 * distance read from the POSFlowProcessor. Two input verifiers, one per text field, parse and
 * range-check the entries and cache either the parsed value or the failure. The OK action re-runs
 * both, copies type, value and percentage into the delta, asks the parent dialog to refresh and
 * disposes. The Calcular button previews the resulting percentage delta without saving.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class POSConfigureDeltaDialog extends JDialog {

    /**
     * Owner dialog; its updateData is called once the delta has been written so it can show the
     * change.
     */
    private POSManagerFlowDialog parent;
    /**
     * Node being edited; initValues and the OK action cast it to POSMachine, so any other node
     * type fails with a ClassCastException.
     */
    private POSTreeNode node;
    /**
     * Source of the delta limits and of the flow distance before delta; both are requested again
     * on each verification rather than cached here.
     */
    private POSFlowProcessor flowProcessor;
    /**
     * Created in initValues and used by the focus check on textDeltaValue and by the OK action; it
     * holds the last parsed value or error.
     */
    private DeltaValueVerifier deltaValueVerifier;
    /**
     * Same role for textDeltaPer, and also used by the Calcular button.
     */
    private DeltaPerVerifier deltaPerVerifier;

    public POSConfigureDeltaDialog(POSManagerFlowDialog parent, POSTreeNode node, POSFlowProcessor flowProcessor) {

        // Application-modal, so the application's other windows are blocked until the dialog is
        // disposed; the title appends the node name in parentheses to the delta label.
        super(parent, POSKey.Delta + " (" + node.getName() + ")", ModalityType.APPLICATION_MODAL);
        this.parent = parent;
        this.node = node;
        this.flowProcessor = flowProcessor;

        // Order matters: initComponents creates every component the next two calls touch, and
        // those calls replace the angle-bracket placeholder texts it sets.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonCalculate.setText(POSKey.Calcular);
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
        labelDeltaLimitsKey.setText(POSKey.Limites);
        radioDeltaValue.setText(POSKey.Valor);
        radioDeltaPer.setText(POSKey.Porcentaje);
        // The cast holds because initComponents gave panelDelta a titled border; setting its title
        // here replaces the placeholder without building a new border.
        TitledBorder border = (TitledBorder) panelDelta.getBorder();
        border.setTitle(POSKey.Delta);
    }

    private void initValues() {

        POSMachine machine = (POSMachine) node;

        // Grouping makes the two radio buttons mutually exclusive, so only one delta type is
        // selected at a time.
        ButtonGroup group = new ButtonGroup();
        group.add(radioDeltaValue);
        group.add(radioDeltaPer);

        double loDelta = flowProcessor.getDeltaLowerLimit(node);
        double upDelta = flowProcessor.getDeltaUpperLimit(node);
        String loStr = RmesNumberFormat.format(3, loDelta);
        String upStr = RmesNumberFormat.format(3, upDelta);
        // Shown as a closed interval, e.g. limits -5 and 5 appear between brackets separated by a
        // comma, in the form RmesNumberFormat gives them.
        String deltaLimits = "[" + loStr + ", " + upStr + "]";
        labelDeltaLimitsValue.setText(deltaLimits);

        POSDelta delta = machine.getDelta();
        POSDeltaType type = delta.getType();
        double deltaValue = delta.getDeltaValue();
        double deltaPer = delta.getDeltaPer();

        // Any type other than VALUE selects the percentage radio, so one of the two buttons is
        // always on at start.
        boolean valueEnabled = (type == POSDeltaType.VALUE);

        radioDeltaValue.setSelected(valueEnabled);
        radioDeltaPer.setSelected(!valueEnabled);

        // Syncs the enabled state with the initial selection so only the chosen mode's field is
        // editable.
        delegateEnableComponents(valueEnabled);

        // Both fields are filled whatever the type, so switching radio buttons still shows the
        // stored number of the other mode.
        textDeltaValue.setText(RmesNumberFormat.format(3, deltaValue));
        textDeltaPer.setText(RmesNumberFormat.format(3, deltaPer));

        // The flow distance is shown negated and the preview is -deltaPer * flowDist, the same
        // figure POSDelta.getValue gives for a percentage delta; e.g. deltaPer 0.25 and flowDist
        // 40 show -40 and -10.
        double flowDist = flowProcessor.getFlowDistPreDelta(node);
        labelFlowDistValuePer.setText(RmesNumberFormat.format(3, -flowDist));
        labelDeltaValuePerFinal.setText(RmesNumberFormat.format(3, -deltaPer * flowDist));

        // The verifiers exist only from this point; the OK action and the Calcular button
        // dereference them, so initValues must finish before either can be clicked.
        deltaValueVerifier = new DeltaValueVerifier();
        deltaPerVerifier = new DeltaPerVerifier();

        // As InputVerifiers, Swing runs them when focus tries to leave a field and keeps focus
        // there while the entry is invalid.
        textDeltaValue.setInputVerifier(deltaValueVerifier);
        textDeltaPer.setInputVerifier(deltaPerVerifier);

        UtilitiesGUI.registerCloseKey(this);

        // setAction takes the button text from the action's NAME, which DeltaOkAction supplies;
        // the listener added in initComponents stays attached alongside the action.
        DeltaOkAction okAction = new DeltaOkAction();
        buttonOk.setAction(okAction);
    }

    /**
     * pack sizes the dialog to its content and a null reference component centers it on screen;
     * because the dialog is modal, setVisible blocks the caller until it is disposed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);;
    }

    /**
     * Reads the radio state rather than the stored delta, so the OK action saves whichever mode
     * the user last picked.
     */
    private POSDeltaType getSelectedType() {
        if (radioDeltaValue.isSelected()) {
            return POSDeltaType.VALUE;
        }
        return POSDeltaType.PERCENTAGE;
    }

    /**
     * A POSException shows its localized message as a warning, a ParseException shows a generic
     * parse-error warning, and any other exception goes to the full exception display.
     */
    private void showException(Exception exception) {

        if (exception instanceof POSException) {
            POSException e = (POSException) exception;
            Utilities.showWarn(this, e.getI18NMessage());
        } else if (exception instanceof ParseException) {
            Utilities.showWarn(this, POSKey.Error_de_parseo);
        } else {
            Utilities.showException(this, exception);
        }
    }

    /**
     * The value field is editable only in VALUE mode; the percentage field and the Calcular button
     * only in percentage mode.
     */
    private void delegateEnableComponents(boolean valueEnabled) {
        textDeltaValue.setEnabled(valueEnabled);
        textDeltaPer.setEnabled(!valueEnabled);
        buttonCalculate.setEnabled(!valueEnabled);
    }

    /**
     * Parses the value field and checks it against the processor's inclusive delta limits; after
     * each call only one of value and ex is meaningful.
     */
    private class DeltaValueVerifier extends InputVerifier {

        /**
         * Parsed value from the last successful verify, or NaN after a failure.
         */
        private double value;
        /**
         * Null after a successful verify, otherwise the parse or range error to display.
         */
        private Exception ex;

        public double getValue() {
            return value;
        }

        public Exception getException() {
            return ex;
        }

        @Override
        public boolean verify(JComponent input) {

            try {
                JTextField field = (JTextField) input;
                String text = field.getText();
                // A parse failure, or a component that is not a JTextField, throws and is recorded
                // by the catch below.
                double aux = RmesNumberFormat.parse(3, text);
                // Limits are fetched on every call so the check follows the processor's current
                // state; e.g. with limits -5 and 5, an entry of 5 passes and 5.1 fails with a
                // range message.
                double lo = flowProcessor.getDeltaLowerLimit(node);
                double up = flowProcessor.getDeltaUpperLimit(node);
                if (lo <= aux && aux <= up) {
                    value = aux;
                    ex = null;
                } else {
                    value = Double.NaN;
                    ex = new POSException(POSKey.Valor_fuera_de_rango + " [" + lo + "," + up + "] :" + aux);
                }
            } catch (Exception e) {
                value = Double.NaN;
                ex = e;
            }
            // Success means no recorded error, so the return value and getException always agree.
            return ex == null;
        }
    }

    /**
     * Same contract as DeltaValueVerifier, but for the percentage field, which must hold a
     * fraction.
     */
    private class DeltaPerVerifier extends InputVerifier {

        private double value;
        private Exception ex;

        public double getValue() {
            return value;
        }

        public Exception getException() {
            return ex;
        }

        @Override
        public boolean verify(JComponent input) {

            try {
                JTextField field = (JTextField) input;
                String text = field.getText();
                double aux = RmesNumberFormat.parse(3, text);
                // Inclusive range [0, 1], so 0.25 passes while 25 is rejected; the fraction
                // multiplies the flow distance directly and is never divided by 100.
                if (0 <= aux && aux <= 1) {
                    value = aux;
                    ex = null;
                } else {
                    value = Double.NaN;
                    ex = new POSException(POSKey.Valor_fuera_de_rango + " [0,1] :" + aux);
                }
            } catch (Exception e) {
                value = Double.NaN;
                ex = e;
            }
            return ex == null;
        }
    }

    /**
     * OK button action; validates both fields, writes them into the machine's delta and closes the
     * dialog.
     */
    private class DeltaOkAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {

            // Both fields are checked even though one is disabled, so a bad entry in the inactive
            // mode also blocks saving; the first failure is reported and the dialog stays open.
            if (!deltaValueVerifier.verify(textDeltaValue)) {
                showException(deltaValueVerifier.getException());
                return;
            }
            if (!deltaPerVerifier.verify(textDeltaPer)) {
                showException(deltaPerVerifier.getException());
                return;
            }

            POSMachine machine = (POSMachine) node;
            POSDelta delta = machine.getDelta();

            // Type, value and percentage are all written, so the unselected mode's number is kept
            // for a later switch.
            POSDeltaType type = getSelectedType();
            delta.setType(type);
            delta.setDeltaValue(deltaValueVerifier.getValue());
            delta.setDeltaPer(deltaPerVerifier.getValue());

            // The parent refreshes before this dialog is disposed.
            parent.updateData();
            dispose();
        }

        // Supplies the button label when the action is installed on the button
        @Override
        public Object getValue(String key) {
            if (key.equals(AbstractAction.NAME)) {
                return POSKey.Aceptar;
            }
            return super.getValue(key);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelDelta = new javax.swing.JPanel();
        panelDeltaLimits = new javax.swing.JPanel();
        labelDeltaLimitsKey = new javax.swing.JLabel();
        labelDeltaLimitsValue = new javax.swing.JLabel();
        panelDeltaValue = new javax.swing.JPanel();
        radioDeltaValue = new javax.swing.JRadioButton();
        textDeltaValue = new javax.swing.JTextField();
        panelDeltaPer = new javax.swing.JPanel();
        radioDeltaPer = new javax.swing.JRadioButton();
        textDeltaPer = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        labelFlowDistValuePer = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelDeltaValuePerFinal = new javax.swing.JLabel();
        buttonCalculate = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes it without saving, the same as the Cerrar button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        panelDelta.setBorder(javax.swing.BorderFactory.createTitledBorder("<Delta>"));
        panelDelta.setLayout(new javax.swing.BoxLayout(panelDelta, javax.swing.BoxLayout.Y_AXIS));

        panelDeltaLimits.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDeltaLimitsKey.setText("<Limites>");
        labelDeltaLimitsKey.setMaximumSize(new java.awt.Dimension(150, 14));
        labelDeltaLimitsKey.setMinimumSize(new java.awt.Dimension(150, 14));
        labelDeltaLimitsKey.setPreferredSize(new java.awt.Dimension(150, 14));
        labelDeltaLimitsKey.setRequestFocusEnabled(false);
        panelDeltaLimits.add(labelDeltaLimitsKey);

        labelDeltaLimitsValue.setText("<delta limits>");
        panelDeltaLimits.add(labelDeltaLimitsValue);

        panelDelta.add(panelDeltaLimits);

        panelDeltaValue.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioDeltaValue.setText("<Valor>");
        radioDeltaValue.setMaximumSize(new java.awt.Dimension(150, 14));
        radioDeltaValue.setMinimumSize(new java.awt.Dimension(150, 14));
        radioDeltaValue.setPreferredSize(new java.awt.Dimension(150, 14));
        radioDeltaValue.setRequestFocusEnabled(false);
        // The radio listeners only switch which fields are enabled; the ButtonGroup built in
        // initValues deselects the other button.
        radioDeltaValue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioDeltaValueActionPerformed(evt);
            }
        });
        panelDeltaValue.add(radioDeltaValue);

        textDeltaValue.setColumns(10);
        panelDeltaValue.add(textDeltaValue);

        panelDelta.add(panelDeltaValue);

        panelDeltaPer.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioDeltaPer.setText("<Porcentaje>");
        radioDeltaPer.setMaximumSize(new java.awt.Dimension(150, 14));
        radioDeltaPer.setMinimumSize(new java.awt.Dimension(150, 14));
        radioDeltaPer.setPreferredSize(new java.awt.Dimension(150, 14));
        radioDeltaPer.setRequestFocusEnabled(false);
        radioDeltaPer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioDeltaPerActionPerformed(evt);
            }
        });
        panelDeltaPer.add(radioDeltaPer);

        textDeltaPer.setColumns(10);
        panelDeltaPer.add(textDeltaPer);

        jLabel2.setText("*");
        panelDeltaPer.add(jLabel2);

        labelFlowDistValuePer.setText("<-flowDist>");
        labelFlowDistValuePer.setMaximumSize(new java.awt.Dimension(70, 14));
        labelFlowDistValuePer.setMinimumSize(new java.awt.Dimension(70, 14));
        labelFlowDistValuePer.setPreferredSize(new java.awt.Dimension(70, 14));
        panelDeltaPer.add(labelFlowDistValuePer);

        jLabel1.setText(" : ");
        panelDeltaPer.add(jLabel1);

        labelDeltaValuePerFinal.setText("<value>");
        labelDeltaValuePerFinal.setMaximumSize(new java.awt.Dimension(70, 14));
        labelDeltaValuePerFinal.setMinimumSize(new java.awt.Dimension(70, 14));
        labelDeltaValuePerFinal.setPreferredSize(new java.awt.Dimension(70, 14));
        panelDeltaPer.add(labelDeltaValuePerFinal);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelDeltaPer.add(buttonCalculate);

        panelDelta.add(panelDeltaPer);

        panelCenter.add(panelDelta);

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

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
    }//GEN-LAST:event_buttonOkActionPerformed

    private void radioDeltaValueActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioDeltaValueActionPerformed
        delegateEnableComponents(true);
    }//GEN-LAST:event_radioDeltaValueActionPerformed

    /**
     * Previews the percentage delta with the same formula as initValues, applied to the typed
     * fraction; an invalid entry shows the verifier's error and leaves the label unchanged.
     */
    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed

        if (deltaPerVerifier.verify(textDeltaPer)) {
            double per = deltaPerVerifier.getValue();
            double flowDist = flowProcessor.getFlowDistPreDelta(node);
            String valueStr = RmesNumberFormat.format(3, -1.0 * per * flowDist);
            labelDeltaValuePerFinal.setText(valueStr);
        } else {
            showException(deltaPerVerifier.getException());
        }
    }//GEN-LAST:event_buttonCalculateActionPerformed

    /**
     * Percentage mode enables the percentage field and Calcular and disables the value field.
     */
    private void radioDeltaPerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioDeltaPerActionPerformed
        delegateEnableComponents(false);
    }//GEN-LAST:event_radioDeltaPerActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelDeltaLimitsKey;
    private javax.swing.JLabel labelDeltaLimitsValue;
    private javax.swing.JLabel labelDeltaValuePerFinal;
    private javax.swing.JLabel labelFlowDistValuePer;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelDelta;
    private javax.swing.JPanel panelDeltaLimits;
    private javax.swing.JPanel panelDeltaPer;
    private javax.swing.JPanel panelDeltaValue;
    private javax.swing.JRadioButton radioDeltaPer;
    private javax.swing.JRadioButton radioDeltaValue;
    private javax.swing.JTextField textDeltaPer;
    private javax.swing.JTextField textDeltaValue;
    // End of variables declaration//GEN-END:variables
}
