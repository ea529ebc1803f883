/*
 * Builds a settings panel for two shifts and three related options, pre-filled from stored values
 * and read back by the caller through getter methods. The constructor first builds the widgets,
 * then puts localized text over their placeholder labels. It then gives each of the four hour
 * combo boxes the values 0 to 23 and links each box to a partner box through
 * RMDComboboxRelatedAction. Finally it loads shift names, start hours, the two checkbox flags and
 * the zero count from ShiftUtilities and RMDDataManager. The getters read the current widget state
 * directly, so they give whatever the user has changed since construction.
 */
package cl.cgs.rmesdata.gui.dialog.form;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.edit.RMDComboboxRelatedAction;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.utilities.RMDShift;
import cl.cgs.rmesdata.utilities.ShiftUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class RMDGeneralSettingsPanel extends javax.swing.JPanel {
    
    /**
     * Hour values shared by the four combo models; the constructor fills slot i with i, so a
     * selected index always equals the hour it shows.
     */
    private Integer[] comboModel = new Integer[24];

    private int turnoAStart;
    private int turnoBStart;
    private String turnoAName;
    private String turnoBName;
    private javax.swing.JComboBox<String> cbxTurnoAEnd;
    private javax.swing.JComboBox<String> cbxTurnoAStart;
    private javax.swing.JComboBox<String> cbxTurnoBEnd;
    private javax.swing.JComboBox<String> cbxTurnoBStart;
    private javax.swing.JCheckBox chkboxDivisorDetencionTurno;
    private javax.swing.JCheckBox chkboxDivisorDetencionesTurnoRestrain;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel29;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel31;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JLabel lblDivisorDetencionesTurno;
    private javax.swing.JLabel lblDivisorDetencionesTurnoRestrain;
    private javax.swing.JLabel lblSapCeros;
    private javax.swing.JLabel lblTurnoAEnd;
    private javax.swing.JLabel lblTurnoAName;
    private javax.swing.JLabel lblTurnoAStart;
    private javax.swing.JLabel lblTurnoBEnd;
    private javax.swing.JLabel lblTurnoBName;
    private javax.swing.JLabel lblTurnoBStart;
    private javax.swing.JSpinner spinnerCeros;
    private javax.swing.JTextField txtTurnoAName;
    private javax.swing.JTextField txtTurnoBName;
    /**
     * Creates new form RMDGeneralSettingsPanel
     */
    public RMDGeneralSettingsPanel() {
        // Must run first: every widget field is null until initComponents creates it, and both
        // i18n and the model setup below dereference them.
        initComponents();
        
        // Replaces the placeholder texts that initComponents set on the labels and checkboxes.
        i18n();
        
        for (int i = 0; i <= 23; i++) {
            this.comboModel[i] = i;
        }
        
        // Each combo box gets its own model so that selecting an hour in one box does not change
        // the selection in another, even though all four are built from the same array.
        ComboBoxModel cmbModelAStart = new DefaultComboBoxModel(this.comboModel);
        ComboBoxModel cmbModelAEnd = new DefaultComboBoxModel(this.comboModel);
        ComboBoxModel cmbModelBStart = new DefaultComboBoxModel(this.comboModel);
        ComboBoxModel cmbModelBEnd = new DefaultComboBoxModel(this.comboModel);
        
        cbxTurnoAStart.setModel(cmbModelAStart);
        // Each start box is paired with the other shift's end box (A start with B end, A end with
        // B start), and the pairs are linked in both directions.
        cbxTurnoAStart.addActionListener(new RMDComboboxRelatedAction(cbxTurnoBEnd, "AStart", "BEnd"));
        
        cbxTurnoAEnd.setModel(cmbModelAEnd);
        cbxTurnoAEnd.addActionListener(new RMDComboboxRelatedAction(cbxTurnoBStart, "AEnd", "BStart"));
        
        cbxTurnoBStart.setModel(cmbModelBStart);
        cbxTurnoBStart.addActionListener(new RMDComboboxRelatedAction(cbxTurnoAEnd, "BStart", "AEnd"));
        
        cbxTurnoBEnd.setModel(cmbModelBEnd);
        cbxTurnoBEnd.addActionListener(new RMDComboboxRelatedAction(cbxTurnoAStart, "BEnd", "AStart"));

        // Listeners are attached before the stored start hours are selected below, so those
        // selections already pass through the linked actions. The end boxes are never given a
        // value directly here.
        List<RMDShift> shifts = ShiftUtilities.getShifts();
        
        // The list must hold at least two shifts; index 0 fills shift A and index 1 fills shift B.
        // A shorter list throws IndexOutOfBoundsException.
        txtTurnoAName.setText(shifts.get(0).getName());
        // The start hour is used directly as an index, so it must be within 0 to 23. Swing rejects
        // an index outside -1 to 23 with IllegalArgumentException.
        cbxTurnoAStart.setSelectedIndex(shifts.get(0).getStart());
        
        cbxTurnoBStart.setSelectedIndex(shifts.get(1).getStart());
        txtTurnoBName.setText(shifts.get(1).getName());
        
        RMDDataManager manager = RMDDataManager.getInstance();
        chkboxDivisorDetencionTurno.setSelected(manager.getData().getSplitStopsOnShiftChange());
        chkboxDivisorDetencionesTurnoRestrain.setSelected(manager.getData().getSplitStopsOnShiftRestriction());
        // Allows 0 to 10 leading zeros in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException if the stored value is outside that range, for example 12.
        SpinnerModel spinModel = new SpinnerNumberModel(manager.getData().getSapZeros(), 0, 10, 1);
        spinnerCeros.setModel(spinModel);
    }
    
    private void i18n() {
        // Each label text is looked up in Keys, either by a string key or through a constant such
        // as Keys.Inicio. The start and end labels of both shifts share the same two texts.
        lblTurnoAName.setText( Keys.get("Turno_Dia") );
        lblTurnoAStart.setText( Keys.Inicio );
        lblTurnoAEnd.setText( Keys.Fin );
        
        lblTurnoBName.setText( Keys.get("Turno_Noche") );        
        lblTurnoBStart.setText( Keys.Inicio );
        lblTurnoBEnd.setText( Keys.Fin );
        
        lblDivisorDetencionesTurno.setText( Keys.get("Division_de_detenciones_en_cambio_de_turno") );
        lblDivisorDetencionesTurnoRestrain.setText( Keys.get("Restringir_funcionalidades_en_corte_por_Turno") );
        lblSapCeros.setText( Keys.get("Cantidad_de_Ceros_a_la_izquierda_en_lectura_de_Avisos_SAP") );
        
        // Both checkboxes get the same caption. Their own labels, set just above, tell them apart.
        chkboxDivisorDetencionTurno.setText( Keys.get("Activa") );
        chkboxDivisorDetencionesTurnoRestrain.setText( Keys.get("Activa") );
    }
    
    /**
     * Builds a new list on each call, shift A first and then shift B, the same order the
     * constructor reads. Only the name and the start index are read, so the end boxes have no
     * effect on the result. Because index equals hour, an A start box showing 6 gives an RMDShift
     * with start 6.
     */
    public List<RMDShift> getShifts() {
        List<RMDShift> shifts = new ArrayList<>();
        
        RMDShift shiftA = new RMDShift( txtTurnoAName.getText(), cbxTurnoAStart.getSelectedIndex() );
        RMDShift shiftB = new RMDShift( txtTurnoBName.getText(), cbxTurnoBStart.getSelectedIndex() );
        shifts.add(shiftA);
        shifts.add(shiftB);
        return shifts;
    }

    public boolean getSplitStopsOnShiftChange() {
        return chkboxDivisorDetencionTurno.isSelected();
    }

    /**
     * Reports false after the shift-change checkbox has been unchecked by the user, because the
     * handler at the end of the class clears this box at that moment.
     */
    public boolean getSplitStopOnShiftRestriction() {
        return chkboxDivisorDetencionesTurnoRestrain.isSelected();
    }

    public int getSapZeros() {
        // The spinner model holds Integer values, so the cast unboxes to int. The result always
        // stays within 0 to 10.
        return (int)spinnerCeros.getValue();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Created by the form designer: the widgets are built in the order they appear, and the
        // layout code below nests them into four rows stacked vertically.
        jPanel1 = new javax.swing.JPanel();
        jPanel31 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        lblTurnoAName = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        txtTurnoAName = new javax.swing.JTextField();
        lblTurnoAStart = new javax.swing.JLabel();
        cbxTurnoAStart = new javax.swing.JComboBox<>();
        lblTurnoAEnd = new javax.swing.JLabel();
        cbxTurnoAEnd = new javax.swing.JComboBox<>();
        jPanel4 = new javax.swing.JPanel();
        lblTurnoBName = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        txtTurnoBName = new javax.swing.JTextField();
        lblTurnoBStart = new javax.swing.JLabel();
        cbxTurnoBStart = new javax.swing.JComboBox<>();
        lblTurnoBEnd = new javax.swing.JLabel();
        cbxTurnoBEnd = new javax.swing.JComboBox<>();
        jPanel29 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        lblDivisorDetencionesTurno = new javax.swing.JLabel();
        chkboxDivisorDetencionTurno = new javax.swing.JCheckBox();
        jPanel7 = new javax.swing.JPanel();
        lblDivisorDetencionesTurnoRestrain = new javax.swing.JLabel();
        chkboxDivisorDetencionesTurnoRestrain = new javax.swing.JCheckBox();
        jPanel8 = new javax.swing.JPanel();
        lblSapCeros = new javax.swing.JLabel();
        spinnerCeros = new javax.swing.JSpinner();

        // The panel stacks its children from top to bottom: an empty row panel, the shift grid,
        // the checkbox group and the zero-count row.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));
        add(jPanel1);

        jPanel31.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        lblTurnoAName.setText("<Turno_Dia>");
        jPanel2.add(lblTurnoAName);

        // The name label cell of each shift row is anchored to the east of its grid cell. The
        // field, hour boxes and end label that follow go into the remaining cells of the same row.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 75;
        gridBagConstraints.gridheight = java.awt.GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        jPanel31.add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        txtTurnoAName.setText("jTextField1");
        txtTurnoAName.setMinimumSize(new java.awt.Dimension(100, 20));
        txtTurnoAName.setPreferredSize(new java.awt.Dimension(100, 20));
        jPanel3.add(txtTurnoAName);

        lblTurnoAStart.setText("<Inicio>");
        jPanel3.add(lblTurnoAStart);

        // This placeholder list is replaced in the constructor by the 24 hour values. A combo box
        // keeps the placeholder only until then.
        cbxTurnoAStart.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbxTurnoAStart.setMinimumSize(new java.awt.Dimension(65, 20));
        cbxTurnoAStart.setPreferredSize(new java.awt.Dimension(65, 20));
        jPanel3.add(cbxTurnoAStart);

        lblTurnoAEnd.setText("<Fin>");
        jPanel3.add(lblTurnoAEnd);

        cbxTurnoAEnd.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbxTurnoAEnd.setMinimumSize(new java.awt.Dimension(65, 20));
        cbxTurnoAEnd.setPreferredSize(new java.awt.Dimension(65, 20));
        jPanel3.add(cbxTurnoAEnd);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // REMAINDER ends grid row A here, so shift B's panels start a new row.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = java.awt.GridBagConstraints.RELATIVE;
        jPanel31.add(jPanel3, gridBagConstraints);

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        lblTurnoBName.setText("<Turno Noche>");
        jPanel4.add(lblTurnoBName);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 75;
        gridBagConstraints.gridheight = java.awt.GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        jPanel31.add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        txtTurnoBName.setText("jTextField2");
        txtTurnoBName.setMinimumSize(new java.awt.Dimension(100, 20));
        txtTurnoBName.setPreferredSize(new java.awt.Dimension(100, 20));
        jPanel5.add(txtTurnoBName);

        lblTurnoBStart.setText("<Inicio>");
        jPanel5.add(lblTurnoBStart);

        cbxTurnoBStart.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbxTurnoBStart.setMinimumSize(new java.awt.Dimension(65, 20));
        cbxTurnoBStart.setPreferredSize(new java.awt.Dimension(65, 20));
        jPanel5.add(cbxTurnoBStart);

        lblTurnoBEnd.setText("<Fin>");
        jPanel5.add(lblTurnoBEnd);

        cbxTurnoBEnd.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbxTurnoBEnd.setMinimumSize(new java.awt.Dimension(65, 20));
        cbxTurnoBEnd.setPreferredSize(new java.awt.Dimension(65, 20));
        jPanel5.add(cbxTurnoBEnd);

        jPanel31.add(jPanel5, new java.awt.GridBagConstraints());

        add(jPanel31);

        jPanel29.setLayout(new javax.swing.BoxLayout(jPanel29, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        lblDivisorDetencionesTurno.setText("jLabel1");
        jPanel6.add(lblDivisorDetencionesTurno);

        chkboxDivisorDetencionTurno.setText("jCheckBox1");
        // Only the shift-change checkbox has a handler. The restriction checkbox depends on it and
        // has no listener of its own.
        chkboxDivisorDetencionTurno.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkboxDivisorDetencionTurnoActionPerformed(evt);
            }
        });
        jPanel6.add(chkboxDivisorDetencionTurno);

        jPanel29.add(jPanel6);

        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        lblDivisorDetencionesTurnoRestrain.setText("jLabel1");
        jPanel7.add(lblDivisorDetencionesTurnoRestrain);

        chkboxDivisorDetencionesTurnoRestrain.setText("jCheckBox1");
        jPanel7.add(chkboxDivisorDetencionesTurnoRestrain);

        jPanel29.add(jPanel7);

        add(jPanel29);

        // The spinner is added without a model here. The constructor sets its numeric model
        // afterwards.
        jPanel8.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        lblSapCeros.setText("jLabel1");
        jPanel8.add(lblSapCeros);
        jPanel8.add(spinnerCeros);

        add(jPanel8);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Keeps the restriction option subordinate to the shift-change option. Unchecking shift change
     * also unchecks and disables the restriction box, so getSplitStopOnShiftRestriction then
     * returns false. Checking it again only re-enables the box and leaves it unchecked. The
     * handler runs on action events, such as a user click; the constructor's setSelected calls do
     * not run it.
     */
    private void chkboxDivisorDetencionTurnoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkboxDivisorDetencionTurnoActionPerformed
        if (!chkboxDivisorDetencionTurno.isSelected()) {
            chkboxDivisorDetencionesTurnoRestrain.setSelected(false);
            chkboxDivisorDetencionesTurnoRestrain.setEnabled(false);
        } else {
            chkboxDivisorDetencionesTurnoRestrain.setEnabled(true);
        }
    }//GEN-LAST:event_chkboxDivisorDetencionTurnoActionPerformed
}
