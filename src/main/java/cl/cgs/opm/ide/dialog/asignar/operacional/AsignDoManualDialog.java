/*
 * Builds a dialog for manual operational-plan assignment and shows it. The top strip holds a label
 * with add and remove buttons. The centre holds an empty table area above a strip with three
 * equipment-level check boxes, an associate button, and save and close buttons. A left panel is
 * placed on the west edge with nothing in it. The constructor must run initComponents before i18n,
 * because i18n writes texts into the components that initComponents creates. showMe then sizes,
 * centres and shows the dialog. Save, close and the window's close control all end in dispose.
 */
package cl.cgs.opm.ide.dialog.asignar.operacional;

import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AsignDoManualDialog extends Dialog {

    /**
     * Every component field stays null until initComponents assigns it, so nothing may read these
     * fields before the constructor has called it.
     */
    private JButton addButton;
    private JLabel asignLabel;
    private JPanel asignPanel;
    private JButton asociateButton;
    private JLabel asociateLabel;
    private JPanel asociateOptionsPanel;
    private JPanel asociatePanel;
    private JPanel bottomPanel;
    private JPanel centerPanel;
    private JPanel checkBoxPanel;
    private JButton closeButton;
    private JPanel jPanel1;
    private JPanel leftPanel;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JCheckBox principalesCheck;
    private JButton removeButton;
    private JButton saveButton;
    private JCheckBox secundariosCheck;
    private JPanel tablePanel;
    private JCheckBox terciariosCheck;

    /**
     * The selected list is accepted but not stored; the title comes from the OPMKeys entry for
     * manual operational-plan assignment.
     */
    public AsignDoManualDialog(Frame parent, boolean modal, List<IMesNode> selected) {
        super(parent, OPMKeys.Asignar_Manual_Plan_Operacional, modal);
        initComponents();
        i18n();
    }

    /**
     * Supplies a fresh, never-shown Frame as owner and forces modality, so showMe blocks the
     * caller until the dialog is disposed.
     */
    public AsignDoManualDialog(List<IMesNode> selected) {
        this(new Frame(), true, selected);
    }

    public void showMe() {

        // The size comes from Utilities.adjustSize with a 1440 by 960 base and two 0.8 factors,
        // and it replaces the size that pack chose in initComponents.
        this.setSize(Utilities.adjustSize(1440, 960, 0.8, 0.8));
        // A null argument centres the dialog on the screen rather than on its owner.
        this.setLocationRelativeTo(null);
        this.setVisible(true);

    }

    private void initComponents() {

        asignPanel = new JPanel();
        asignLabel = new JLabel();
        addButton = new JButton();
        removeButton = new JButton();
        centerPanel = new JPanel();
        mainPanel = new JPanel();
        asociatePanel = new JPanel();
        jPanel1 = new JPanel();
        asociateLabel = new JLabel();
        asociateOptionsPanel = new JPanel();
        checkBoxPanel = new JPanel();
        principalesCheck = new JCheckBox();
        secundariosCheck = new JCheckBox();
        terciariosCheck = new JCheckBox();
        asociateButton = new JButton();
        bottomPanel = new JPanel();
        optionsPanel = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();
        tablePanel = new JPanel();
        leftPanel = new JPanel();

        // An AWT Dialog does nothing on its own when the user clicks the window's close control,
        // so this listener routes that event to the close handler, which disposes the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // The placeholder texts set in this method are overwritten by i18n right after
        // construction.
        asignLabel.setText("jLabel1"); // NOI18N
        asignPanel.add(asignLabel);

        addButton.setText("<+>"); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        asignPanel.add(addButton);

        removeButton.setText("<->"); // NOI18N
        removeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        asignPanel.add(removeButton);

        // A java.awt.Dialog uses BorderLayout by default, so the constraint puts the label and
        // buttons strip across the top.
        add(asignPanel, java.awt.BorderLayout.PAGE_START);

        centerPanel.setLayout(new java.awt.BorderLayout());

        mainPanel.setLayout(new java.awt.BorderLayout());

        // The Y_AXIS BoxLayout stacks the label row, the check-box/button row and the save/close
        // row vertically in that order.
        asociatePanel.setLayout(new javax.swing.BoxLayout(asociatePanel, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        asociateLabel.setText("jLabel1");
        jPanel1.add(asociateLabel);

        asociatePanel.add(jPanel1);

        asociateOptionsPanel.setLayout(new java.awt.BorderLayout());

        principalesCheck.setText("jCheckBox1");
        principalesCheck.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                principalesCheckActionPerformed(evt);
            }
        });
        checkBoxPanel.add(principalesCheck);

        secundariosCheck.setText("jCheckBox1"); // NOI18N
        secundariosCheck.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                secundariosCheckActionPerformed(evt);
            }
        });
        checkBoxPanel.add(secundariosCheck);

        terciariosCheck.setText("jCheckBox1"); // NOI18N
        terciariosCheck.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                terciariosCheckActionPerformed(evt);
            }
        });
        checkBoxPanel.add(terciariosCheck);

        asociateOptionsPanel.add(checkBoxPanel, java.awt.BorderLayout.CENTER);

        asociateButton.setText("jButton1");
        asociateButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asociateButtonActionPerformed(evt);
            }
        });
        // The associate button sits on the east edge, and the check boxes fill the rest of the
        // row.
        asociateOptionsPanel.add(asociateButton, java.awt.BorderLayout.EAST);

        asociatePanel.add(asociateOptionsPanel);

        bottomPanel.setLayout(new javax.swing.BoxLayout(bottomPanel, javax.swing.BoxLayout.Y_AXIS));

        optionsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        saveButton.setText("jButton1"); // NOI18N
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(saveButton);

        closeButton.setText("jButton2"); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        optionsPanel.add(closeButton);

        bottomPanel.add(optionsPanel);

        asociatePanel.add(bottomPanel);

        // The association controls go south and the table panel goes in the centre, so only the
        // table area grows when the dialog is resized.
        mainPanel.add(asociatePanel, java.awt.BorderLayout.SOUTH);

        tablePanel.setLayout(new java.awt.BorderLayout());
        mainPanel.add(tablePanel, java.awt.BorderLayout.CENTER);

        centerPanel.add(mainPanel, java.awt.BorderLayout.CENTER);

        add(centerPanel, java.awt.BorderLayout.CENTER);

        leftPanel.setLayout(new java.awt.BorderLayout());
        add(leftPanel, java.awt.BorderLayout.WEST);

        // pack gives the dialog its preferred size, which stays in effect only until showMe sets
        // an explicit size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handles the window closing event.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Passes null because the close handler never reads its event, so the close control and
        // the close button behave the same way.
        closeButtonActionPerformed(null);
    }//GEN-LAST:event_closeDialog

    private void asociateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_asociateButtonActionPerformed
    }//GEN-LAST:event_asociateButtonActionPerformed

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
    }//GEN-LAST:event_addButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
    }//GEN-LAST:event_removeButtonActionPerformed

    private void principalesCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_principalesCheckActionPerformed
    }//GEN-LAST:event_principalesCheckActionPerformed

    private void secundariosCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_secundariosCheckActionPerformed
    }//GEN-LAST:event_secundariosCheckActionPerformed

    private void terciariosCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_terciariosCheckActionPerformed
    }//GEN-LAST:event_terciariosCheckActionPerformed

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        // Save only disposes; nothing is written anywhere before the dialog closes.
        dispose();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    /**
     * Replaces every placeholder text with its localized OPMKeys value, so it must run after
     * initComponents has created the components.
     */
    private void i18n() {
        addButton.setText(OPMKeys.addAction);
        removeButton.setText(OPMKeys.RemoveAction);
        asignLabel.setText(OPMKeys.AsignarDo);
        asociateButton.setText(OPMKeys.Asociar);
        asociateLabel.setText(OPMKeys.AsociarEntre);
        principalesCheck.setText(OPMKeys.Equipos_Principales);
        secundariosCheck.setText(OPMKeys.Equipos_Secundarios);
        terciariosCheck.setText(OPMKeys.Equipos_Terciarios);
        saveButton.setText(OPMKeys.Guardar);
        closeButton.setText(OPMKeys.Cerrar);

    }
}
