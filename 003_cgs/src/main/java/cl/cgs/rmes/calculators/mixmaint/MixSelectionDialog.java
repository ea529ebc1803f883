/*
 * Shows a modal dialog that wraps a MixSelectionDialogPanelV2 and, when the user confirms, copies
 * the panel's indicator selection and interval into its own fields. Callers build it and call
 * showMe, which blocks because the dialog is application modal. After showMe returns they read
 * isOk, then getSelectedIndicators and getInterval. The values given to the constructor go only to
 * the panel, so the dialog's own getters return null until OK succeeds.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class MixSelectionDialog extends JDialog {

    private MixSelectionDialogPanelV2 panel;
    private boolean ok;
    /**
     * Null until OK is pressed with a valid selection; the constructor argument of the same name
     * is not stored here.
     */
    private MixSelectedIndicators selectedIndicators;
    private IInterval interval;

    public MixSelectionDialog(Window owner, MixSelectedIndicators selectedIndicators, WorkdayTime wt) {
        this(owner, selectedIndicators, null, wt);
    }

    /**
     * interval may be null, as the three-argument form passes; it and selectedIndicators are
     * handed to the panel, which holds the editing state.
     */
    public MixSelectionDialog(Window owner, MixSelectedIndicators selectedIndicators, IInterval interval, WorkdayTime wt) {
        super(owner, Keys.Opciones, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();

        // The panel can only be added after initComponents has created panelMain, so this order
        // must stay.
        panel= new MixSelectionDialogPanelV2(owner, selectedIndicators, interval, wt);
        panelMain.add(panel);
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    /**
     * setVisible(true) on an application-modal dialog does not return until the dialog is
     * disposed, so code after showMe can read the result getters directly.
     */
    public void showMe() {
        setSize(500, 500);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Stays false unless OK passed the panel's check and read the interval. Closing the window
     * leaves it false.
     */
    public boolean isOk() {
        return ok;
    }

    public MixSelectedIndicators getSelectedIndicators() {
        return selectedIndicators;
    }

    public IInterval getInterval() {
        return interval;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelSouth = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.PAGE_AXIS));
        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>                        

    private void buttonCloseActionPerformed(ActionEvent evt) {
        ok = false;
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        // The selection is checked first, then indicators and interval are read. If getInterval
        // throws CalendarException, selectedIndicators has already been replaced, but ok stays
        // false and the dialog stays open with a warning.
        if (panel.checkSelection()) {
            try {
                selectedIndicators = panel.getSelectionIndicators();
                interval = panel.getInterval();
                ok = true;
                dispose();
            } catch (CalendarException ex) {
                Utilities.showWarn(this, Keys.Intervalo_incorrecto);
            }
        } else {
            // No indicator ticked: warn and keep the dialog open so the user can correct it.
            Utilities.showWarn(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_indicador"));
        }
    }    // Variables declaration - do not modify                     
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelSouth;
    // End of variables declaration                   
}
