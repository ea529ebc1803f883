/*
 * Application-modal dialog that wraps an IntervalPanel without its popup menu and returns the
 * interval the user confirms. A caller constructs it, calls showMe, which blocks inside
 * setVisible(true) until the dialog is disposed, and then reads isOk and getInterval. Accept asks
 * the embedded panel for a validated interval and, on an invalid range, shows a warning and leaves
 * the dialog open. Close clears the result.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class IntervalPanelDialog extends JDialog {

    private Window window;
    private IInterval source;
    private WorkdayTime wt;
    private IntervalPanel panelInterval;
    /**
     * Together with interval this is the dialog's result; if the window is closed from its title
     * bar, DISPOSE_ON_CLOSE runs no handler, so both keep their initial false and null values.
     */
    private boolean ok = false;
    private IInterval interval = null;

    /**
     * Creates new form IntervalPanelDialog
     */
    public IntervalPanelDialog(Window window, IInterval source, WorkdayTime wt) {
        super(window, Keys.Intervalo, Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.source = source;
        this.wt = wt;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The popup is turned off so the embedded panel has no configure menu; a null source still
        // gets the default interval that IntervalPanel.initValues builds.
        panelInterval = new IntervalPanel(source, false, wt);
        // Caps the panel's size inside the PAGE_AXIS center panel so it does not stretch to fill
        // the whole dialog.
        panelInterval.setMaximumSize(new Dimension(500, 100));
        panelCenter.add(panelInterval);
    }

    public boolean isOk() {
        return ok;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void showMe() {
        // The fixed 600x200 size replaces the size pack() chose, and a null reference centres the
        // dialog on the screen.
        setSize(600, 200);
        setLocationRelativeTo(null);
        // Because the dialog is application-modal, this call returns only after one of the buttons
        // disposes the dialog or the window is closed.
        setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.PAGE_AXIS));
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

  private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
      try {
          // If validation throws, ok and interval keep their previous values and dispose is
          // skipped, so the user can correct the dates.
          interval = panelInterval.getInterval();
          ok = true;
          this.dispose();
      } catch (CalendarException ex) {
          // The warning uses the dialog's owner window as its parent, not the dialog itself.
          Utilities.showWarn(window, ex.getMessage());
      }
  }//GEN-LAST:event_buttonOkActionPerformed

  private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
      // Both fields are reset, so a dialog shown again after an earlier accept reports no result
      // once it is closed.
      interval = null;
      ok = false;
      this.dispose();
  }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    // End of variables declaration//GEN-END:variables

}
