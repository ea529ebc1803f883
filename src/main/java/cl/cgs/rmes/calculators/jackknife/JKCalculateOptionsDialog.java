/*
 * Shows a modal options dialog for a jackknife calculation: the calculation interval, whether
 * nodes without data count in averages, and whether MTTR or MTTW is plotted. The constructor
 * copies current values from the context and the global MT index from JackKnifeConstants, then
 * builds and labels the controls. showMe blocks until the dialog closes. The caller then reads
 * getInterval, isIncludeEmpty and getSelectedMT and applies them itself, since the dialog writes
 * nothing back to the context. Cancel only disposes the dialog, and the accept button is exposed
 * for the caller to wire.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.Dialog;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Dialogo de opciones de calculo: intervalo, inclusion de nodos sin datos e
 * indicador MT a graficar
 *
 */
public class JKCalculateOptionsDialog extends JDialog {

    /**
     * This is a copy of the context's types, so the context's set is not changed through it. The
     * context must return a non-null set, because the HashSet copy constructor rejects null.
     */
    private Set<String> selectedTypes;
    /**
     * This only seeds the checkbox; isIncludeEmpty reads the checkbox itself, so later clicks are
     * reflected.
     */
    private boolean includeEmpty;
    // 0: MTTR, 1: MTTW
    private int selectedMT = JackKnifeConstants.INDEX_MTTR;
    private IntervalPanel intervalPanel;
    private JackKnifeContext context;

    /**
     * Creates new form JKCalculateOptionsDialog
     *
     * @param context
     * @param parent
     */
    public JKCalculateOptionsDialog(Window parent, JackKnifeContext context) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;
        this.includeEmpty = context.isIncludeEmptyNodes();
        this.selectedTypes =new HashSet<>(context.getSelectedTypes());

        initComponents();
        // initValues must follow initComponents, because it replaces the placeholder texts and
        // fills panelTypesArea, which initComponents creates.
        initValues();

    }

    private void initValues() {
        setTitle(Keys.get("Opciones"));
        checkEmptyNodes.setText(Keys.get("Agregar_elementos_sin_datos_al_calcular_los_Promedios"));
        checkEmptyNodes.setToolTipText("<html>" + Keys.get("Activado_nodos_sin_datos_se_utilizaran_para_calculos") + "<br/>" + Keys.get("Desactivado_nodos_sin_datos_se_descartaran_para_los_calculos") + "</html>");
        checkEmptyNodes.setSelected(includeEmpty);

        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);

        radioMTTR.setText("MTTR");
        radioMTTW.setText("MTTW");
        
        // MTTR is preselected before the switch below may move the selection to MTTW.
        radioMTTR.setSelected(true);

        labelMT.setText(Keys.get("Indicador_a_graficar"));
        
        buttonGroupMT.add(radioMTTR);
        buttonGroupMT.add(radioMTTW);
        
        // This syncs the radios and selectedMT with the global index; an unknown index falls back
        // to MTTR, so the dialog starts with exactly one of the two choices.
        switch (JackKnifeConstants.getSelectedMT()) {
                case JackKnifeConstants.INDEX_MTTR:
                    radioMTTR.setSelected(true);
                    break;

                case JackKnifeConstants.INDEX_MTTW:
                    radioMTTW.setSelected(true);
                    selectedMT = JackKnifeConstants.INDEX_MTTW;
                    break;

                default:
                    radioMTTR.setSelected(true);
                    selectedMT = JackKnifeConstants.INDEX_MTTR;
                    break;
        }
        
        // Without a context interval, the range comes from DateUtilities.getLimitsInterval on the
        // chain's root subsystem; the panel also receives the chain's workday time.
        IInterval intv = context.getInterval() == null ? DateUtilities.getLimitsInterval(context.getChain().getRootSubsystem()) : context.getInterval();
        this.intervalPanel = new IntervalPanel(intv, false, context.getChain().getWorkdayTime());
        panelTypesArea.add(intervalPanel);

    }

    /**
     * Muestra el dialogo de manera modal
     */
    public void showMe() {
        // The fixed 500 by 200 size overrides the one pack chose, and a null argument centres the
        // dialog on the screen. Because the dialog is application modal, setVisible blocks here
        // until it is disposed or hidden.
        setSize(500, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Devuelve los tipos seleccionados
     *
     * @return
     */
    public Set<String> getSelectedTypes() {
        return selectedTypes;
    }

    /**
     * Devuelve true si se deben agregar nodos sin datos
     *
     * @return
     */
    public boolean isIncludeEmpty() {
        // Reads the checkbox at call time rather than the includeEmpty field.
        return checkEmptyNodes.isSelected();
    }

    /**
     * Devuelve la constante de seleccion del tipo MT
     *
     * @return
     */
    public int getSelectedMT() {
        return selectedMT;
    }

    /**
     * Devuelve un JButton que acepta los cambios
     *
     * @return
     */
    public JButton getButtonAccept() {
        return buttonAccept;
    }

    /**
     * Devuelve el intervalo del dialogo
     *
     * @return
     */
    public IInterval getInterval() {
        try {
            // A CalendarException from the panel is logged at SEVERE and becomes a null result, so
            // callers must handle null.
            return intervalPanel.getInterval();
        } catch (CalendarException ex) {
            Logger.getLogger(JKCalculateOptionsDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroupMT;
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JCheckBox checkEmptyNodes;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelMT;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelShowEmpty;
    private javax.swing.JPanel panelTypesArea;
    private javax.swing.JRadioButton radioMTTR;
    private javax.swing.JRadioButton radioMTTW;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents

        buttonGroupMT = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        panelTypesArea = new javax.swing.JPanel();
        panelShowEmpty = new javax.swing.JPanel();
        checkEmptyNodes = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        labelMT = new javax.swing.JLabel();
        radioMTTR = new javax.swing.JRadioButton();
        radioMTTW = new javax.swing.JRadioButton();
        panelButtons = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // Closing the window disposes the dialog, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

        panelTypesArea.setLayout(new javax.swing.BoxLayout(panelTypesArea, javax.swing.BoxLayout.PAGE_AXIS));
        mainPanel.add(panelTypesArea);

        panelShowEmpty.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // These placeholder texts are replaced by localized ones in initValues.
        checkEmptyNodes.setText("<Agregar elementos sin datos a los promedios>");
        panelShowEmpty.add(checkEmptyNodes);

        mainPanel.add(panelShowEmpty);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMT.setText("<Seleccionar MT>");
        jPanel1.add(labelMT);

        radioMTTR.setText("<MTTR>");
        radioMTTR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioMTTRActionPerformed(evt);
            }
        });
        jPanel1.add(radioMTTR);

        radioMTTW.setText("<MTTW>");
        radioMTTW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioMTTWActionPerformed(evt);
            }
        });
        jPanel1.add(radioMTTW);

        mainPanel.add(jPanel1);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    /**
     * The radio handlers only record the index; the global index in JackKnifeConstants is left
     * unchanged.
     */
    private void radioMTTRActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioMTTRActionPerformed
        selectedMT = JackKnifeConstants.INDEX_MTTR;
    }//GEN-LAST:event_radioMTTRActionPerformed

    private void radioMTTWActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioMTTWActionPerformed
        selectedMT = JackKnifeConstants.INDEX_MTTW;
    }//GEN-LAST:event_radioMTTWActionPerformed
}
