/*
 * Shows a modal dialog that lets the user pick one OEE effectiveness report from a list. The list
 * either comes in directly or is taken from the report manager of an EffectivenessContext built
 * for a chain. The caller opens it with showMe(), then reads isOk() together with
 * getSelectedReport() or getSelectedReportIndex(). The combo shows each report's name, and the
 * chosen index is tracked in a field.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class OeeConfigDialog extends JDialog {

    private boolean ok = false;

    /**
     * The reports shown in the combo, in the same order, so a combo index is also an index into
     * this list.
     */
    private final List<EffectivenessReport> list;
    /**
     * Starts as the index the caller requested. A combo listener overwrites it whenever the
     * selection changes.
     */
    private int selectedReportIndex;

    public OeeConfigDialog(Window parent, Chain chain) {
        // Preselects the first report.
        this(parent, chain, 0);
    }

    public OeeConfigDialog(Window parent, Chain chain, int selectedReportIndex) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // Builds a fresh EffectivenessContext for the chain only to get its reports. The context
        // itself is not kept.
        EffectivenessContext effContext = new EffectivenessContext(chain);

        list = effContext.getReportManager().getReports();
        this.selectedReportIndex = selectedReportIndex;

        initComponents();
        initI18n();
        initCombo();

    }

    public OeeConfigDialog(Window parent, List<EffectivenessReport> list, int selectedReportIndex) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);

        this.list = list;
        this.selectedReportIndex = selectedReportIndex;

        initComponents();
        initI18n();
        initCombo();

    }

    private void initI18n() {
        buttonCancel.setText(Keys.Cancelar);
        buttonAccept.setText(Keys.Aceptar);
        labelMsg.setText(Keys.get2("Seleccione un reporte OEE a graficar"));
    }

    private void initCombo() {

        // The model holds the EffectivenessReport objects themselves, not strings. A non-empty
        // array makes the model select its first item by default.
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(list.toArray());
        comboReports.setModel(comboModel);
        // The renderer displays the report's name and shows a blank line for the empty selection.
        comboReports.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null) {
                    EffectivenessReport er = (EffectivenessReport) value;
                    label.setText(er.getName());
                } else {
                    label.setText("");
                }
                return label;
            }
        });

        // An out-of-range index leaves the model's default selection in place, but the field keeps
        // the requested value. For example, with 2 reports and index 5, the combo shows the first
        // report while getSelectedReportIndex() still returns 5 until the user changes the
        // selection.
        if (selectedReportIndex >= 0 && selectedReportIndex < comboReports.getItemCount()) {
            comboReports.setSelectedIndex(selectedReportIndex);
        }

        // The listener is added after the initial selection, so that programmatic change does not
        // write to the field. The field already holds that value.
        comboReports.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedReportIndex = comboReports.getSelectedIndex();
            }
        });
    }

    public int getSelectedReportIndex() {
        return selectedReportIndex;
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * The combo's selection stays readable after dispose(), so the caller can still query the
     * chosen report.
     */
    private void actionAccept() {
        ok = true;
        dispose();
    }

    /**
     * Returns null only when the combo has no selection, for example when the list is empty. Any
     * other item is cast back to the report type that was put into the model.
     */
    public EffectivenessReport getSelectedReport() {
        Object selectedItem = comboReports.getSelectedItem();
        return (selectedItem != null) ? (EffectivenessReport) comboReports.getSelectedItem() : null;
    }

    /**
     * Blocks while the modal dialog is visible and returns after Accept, Cancel or the window is
     * closed. A window close leaves ok false.
     */
    public void showMe() {
        Dimension d = new Dimension(320, 160);
        setSize(d);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        labelMsg = new JLabel();
        jPanel3 = new JPanel();
        comboReports = new JComboBox<>();
        jPanel2 = new JPanel();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title comes straight from Keys here, while the button and label texts are replaced
        // later in initI18n.
        setTitle(Keys.get("Opciones_OEE"));

        labelMsg.setText(" Seleccione un reporte OEE a graficar.");
        jPanel1.add(labelMsg);

        getContentPane().add(jPanel1, BorderLayout.NORTH);

        jPanel3.add(comboReports);

        getContentPane().add(jPanel3, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCancel);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel only clears ok. The selection fields are left as they are, so callers should check
     * isOk() first.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    private void buttonAcceptActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        actionAccept();
    }//GEN-LAST:event_buttonAcceptActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAccept;
    private JButton buttonCancel;
    private JComboBox<String> comboReports;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel labelMsg;
    // End of variables declaration//GEN-END:variables
}
