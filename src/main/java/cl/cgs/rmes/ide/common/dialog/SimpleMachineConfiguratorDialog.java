/*
 * A modal yes/no dialog with a single checkbox. The caller builds it with the checkbox's starting
 * state, calls showMe, and then reads isOk and isSelected. showMe blocks because the dialog is
 * application-modal. Both buttons and the window's close control end it with dispose, which lets
 * showMe return. Only the OK button leaves ok true.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class SimpleMachineConfiguratorDialog extends JDialog {

  /**
   * This starts false and only the OK handler sets it true, so any other way of closing reads as a
   * cancel.
   */
  private boolean ok = false;
  
  private JButton buttonClose;
  private JButton buttonOk;
  private JCheckBox checkSimpleMachine;
  private JLabel labelSimpleMachine;
  private JPanel panelButtons;
  private JPanel panelModel;
  private JPanel panelNorth;
  
  
    /**
     * initComponents must run first, because initI18NResources and setSelected use the fields it
     * creates and would throw a NullPointerException before it.
     */
    public SimpleMachineConfiguratorDialog(final Window parent, boolean initState) {
        super(parent, Keys.get("Configuracion_Multiple_para_Maquina_Simple"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();
        checkSimpleMachine.setSelected(initState);
    }

    
    /**
     * These calls overwrite the bracketed placeholder texts set in initComponents with values
     * looked up through Keys.
     */
    private void initI18NResources(){
      labelSimpleMachine.setText(Keys.get("Maquina_simple"));
      labelSimpleMachine.setToolTipText(Keys.get("Considerar_al_subsistema_como_un_equipo_normal")+"/n"+Keys.get("Las_detenciones_a_niveles_inferiores_no_deben_presentar_traslapes"));
      buttonOk.setText(Keys.Aceptar);
      buttonClose.setText(Keys.Cerrar);
    }
    
    
    
    /**
     * setSize runs after the pack in initComponents, so the fixed 400x200 size wins. Passing null
     * to setLocationRelativeTo centres the dialog on the screen.
     */
    public void showMe(){
        setSize(400, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * This reads the live checkbox, so any toggling counts even if the user then pressed Close;
     * isOk tells whether to use the value.
     */
    public boolean isSelected() {
        return checkSimpleMachine.isSelected();
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents

        panelNorth = new JPanel();
        panelModel = new JPanel();
        labelSimpleMachine = new JLabel();
        checkSimpleMachine = new JCheckBox();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the title bar disposes the dialog without touching ok, so it stays false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.Y_AXIS));

        panelModel.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSimpleMachine.setText("<Maquina Simple>");
        // Equal minimum, maximum and preferred sizes pin the label at 120x15 pixels inside the
        // left-aligned row.
        labelSimpleMachine.setMaximumSize(new Dimension(120, 15));
        labelSimpleMachine.setMinimumSize(new Dimension(120, 15));
        labelSimpleMachine.setPreferredSize(new Dimension(120, 15));
        panelModel.add(labelSimpleMachine);

        panelModel.add(checkSimpleMachine);

        panelNorth.add(panelModel);

        getContentPane().add(panelNorth, BorderLayout.PAGE_START);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Setting ok before dispose matters, because dispose releases the blocked showMe call and the
     * caller then reads ok.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        ok = true;
        dispose();
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Resets ok, so a Close press always reports a cancel.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

}
