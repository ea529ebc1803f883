/*
 * Edits two settings of a subsystem in a modal dialog. One is its repairable type. The other,
 * shown only for a RedundantMachine, is its hot or cold configuration. The constructor fills both
 * combos from the enum values and selects the subsystem's current settings. OK writes the chosen
 * values straight back into the given subsystem. Cancel and closing the window leave it unchanged.
 * No result flag is exposed, so the caller sees the outcome only through the subsystem's state.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.HotOrCold;
import cl.cgs.rmes.historicCore.interfacesRf.MesConfigurationType;
import cl.cgs.rmes.historicCore.interfacesRf.MesReparaibleType;
import cl.cgs.rmes.historicCore.interfacesRf.Reparaible;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Built on the AWT Dialog rather than JDialog, so Swing panels are added directly to the dialog,
 * which uses BorderLayout by default.
 */
public class RedundantConfiguratorDialog extends Dialog {

    private final Subsystem ss;

    public RedundantConfiguratorDialog(Window window, Subsystem ss) {
        super(window, Keys.Configuracion, Dialog.ModalityType.APPLICATION_MODAL);

        initComponents();
        i18n();

        this.ss = ss;

        // Removes the placeholder items that initComponents put in both combos before the real
        // enum values are loaded.
        comboReparaible.removeAllItems();
        comboHot.removeAllItems();

        for (MesReparaibleType value :  MesReparaibleType.values()) {
            comboReparaible.addItem(value);
        }
        
        // The subsystem must implement Reparaible. Otherwise this cast throws ClassCastException
        // while the dialog is being built.
        Reparaible reparaible = (Reparaible) ss;
        comboReparaible.setSelectedItem(reparaible.getReparaible());

        // Only a RedundantMachine gets the configuration row. For every other subsystem, both the
        // label and the combo cells of that row are hidden, and comboHot stays empty.
        if (ss instanceof RedundantMachine) {
            for (MesConfigurationType value :  MesConfigurationType.values()) {
                comboHot.addItem(value);
            }
            
            comboHot.setSelectedItem(((HotOrCold)ss).getConfiguration());
                    
        } else {
            panelConfCombo.setVisible(false);
            panelConfLabel.setVisible(false);
        }

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        panelReparaibleLabel = new JPanel();
        labelReparaible = new JLabel();
        panelReparaibleCombo = new JPanel();
        comboReparaible = new JComboBox<>();
        panelConfLabel = new JPanel();
        labelHot = new JLabel();
        panelConfCombo = new JPanel();
        comboHot = new JComboBox<>();
        optionsPanel = new JPanel();
        buttonOk = new JButton();
        buttonCancel = new JButton();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Two columns with as many rows as needed, so each label sits to the left of its combo.
        mainPanel.setLayout(new GridLayout(0, 2));

        labelReparaible.setText("jLabel1");
        panelReparaibleLabel.add(labelReparaible);

        mainPanel.add(panelReparaibleLabel);

        comboReparaible.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboReparaible.setEnabled(true);
        panelReparaibleCombo.add(comboReparaible);

        mainPanel.add(panelReparaibleCombo);

        labelHot.setText("jLabel2");
        panelConfLabel.add(labelHot);

        mainPanel.add(panelConfLabel);

        comboHot.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboHot.setEnabled(true);
        panelConfCombo.add(comboHot);

        mainPanel.add(panelConfCombo);

        add(mainPanel, BorderLayout.CENTER);

        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("jButton1");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        optionsPanel.add(buttonOk);

        buttonCancel.setText("jButton2");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        optionsPanel.add(buttonCancel);

        add(optionsPanel, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window discards the selections without touching the subsystem, the same as
     * Cancel.
     */
    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * Writes the selections into the subsystem right away. The configuration is set only for a
     * RedundantMachine, which matches the row being visible.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        Reparaible repSs = (Reparaible) ss;
        repSs.setReparaible((MesReparaibleType) comboReparaible.getSelectedItem());
        if (ss instanceof RedundantMachine) {
            RedundantMachine red = (RedundantMachine) ss;
            red.setConfiguration((MesConfigurationType) comboHot.getSelectedItem());
        }

        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * No state was changed before OK, so disposing is all Cancel needs to do.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    private JButton buttonCancel;
    private JButton buttonOk;
    private JComboBox comboHot;
    private JComboBox comboReparaible;
    private JLabel labelHot;
    private JLabel labelReparaible;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JPanel panelConfCombo;
    private JPanel panelConfLabel;
    private JPanel panelReparaibleCombo;
    private JPanel panelReparaibleLabel;
    // End of variables declaration//GEN-END:variables

    private void i18n() {
        // Runs after initComponents and replaces its placeholder texts with localized ones.
        buttonCancel.setText(Utilities.getString("Cancelar"));
        buttonOk.setText(Utilities.getString("Aceptar"));

        labelHot.setText(Utilities.getString("Funcionamiento_de_los_equipos_en_reserva"));
        labelHot.setToolTipText(Utilities.getString("Configuracion_Reparable"));

        labelReparaible.setText(Utilities.getString("Condicion_de_los_equipos_al_instante_de_la_falla"));
        labelReparaible.setToolTipText(Utilities.getString("Configuracion_Activo"));
    }

    /**
     * Blocks while the modal dialog is visible. The edits, if any, are already in the subsystem
     * when this returns.
     */
    public void showMe() {
        setSize(500, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
