/*
 * Modal dialog for editing one goal row through a RmesGoalManagerPanelGoalRowPanel. A caller
 * builds it, can prefill it with setGoalRow, then calls showMe, which blocks until the dialog is
 * disposed, and finally reads isOk and getGoalRow. Accept parses and checks the form; on a
 * validation error it shows a warning and the dialog stays open. Close and the title-bar close
 * both leave ok false and the row null.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class RmesGoalManagerPanelGoalRowDialog extends JDialog {

    private RmesGoalManagerPanelGoalRowPanel panelGoalRow;
    /**
     * Fixed at construction and applied both when prefilling and when reading, so the shown value
     * and the returned value use the same scale.
     */
    private boolean percentual;
    /**
     * These defaults are the result when the window is closed from the title bar, because
     * DISPOSE_ON_CLOSE runs neither button handler.
     */
    private boolean ok = false;
    private GoalRow row = null;

    public RmesGoalManagerPanelGoalRowDialog(java.awt.Window window) {
        this(window, false);
    }

    public RmesGoalManagerPanelGoalRowDialog(java.awt.Window window, boolean percentual) {
        super(window, "", ModalityType.APPLICATION_MODAL);
        this.percentual = percentual;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
    }

    private void initValues() {
        panelGoalRow = new RmesGoalManagerPanelGoalRowPanel();
        panelCenter.add(panelGoalRow);
    }

    /**
     * With APPLICATION_MODAL, setVisible(true) does not return until dispose. A null relative
     * component centers the dialog on the screen.
     */
    public void showMe() {
        setSize(350, 300);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Call this before showMe, because showMe blocks until the dialog is dismissed.
     */
    public void setGoalRow(GoalRow row) {
        panelGoalRow.setGoalRow(row, percentual);
    }

    public boolean isOk() {
        return ok;
    }

    public GoalRow getGoalRow() {
        return row;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        panelCenter = new JPanel();
        panelSouth = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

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

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        row = null;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        try {
            // If parsing throws, ok and row keep their previous values and the warning is shown
            // over the dialog, so the user can correct the input.
            row = panelGoalRow.getGoalRow(percentual);
            ok = true;
            dispose();
        } catch (RmesException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Standalone launcher that opens the dialog in percentual mode under a throwaway frame and
     * ends the JVM when the window closes.
     */
    public static void main(String[] args) {
        Utilities.loadLookAndFeel();
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                RmesGoalManagerPanelGoalRowDialog dialog = new RmesGoalManagerPanelGoalRowDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.showMe();
            }
        });
    }

    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelCenter;
    private JPanel panelSouth;
}
