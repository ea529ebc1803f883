/*
 * A modal top-level dialog that shows a KpiClusterMainPanel built on a context. It adds a
 * separator plus dimension and close actions to the panel's File menu. It also adds a close button
 * to the workspace button panel, and registers the dialog shortcuts. showMe sizes the dialog
 * against the screen width and blocks until it is disposed.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Dialog;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSeparator;

/**
 * Main dialog of the KPI Cluster.
 */
public class KpiClusterMainDialog extends JDialog{
  
  private final KpiClusterContext context;
  
  private KpiClusterMainPanel panel;
  
  public KpiClusterMainDialog(java.awt.Window parent,
          KpiClusterContext context){
    super(parent, "KPI Cluster", Dialog.ModalityType.APPLICATION_MODAL);
    this.context = context;
    initComponents();
    initValues();
  }
  
  private void initValues(){
    panel = new KpiClusterMainPanel(this, context);
    add(panel);
    // The items are appended after whatever entries the panel already put in its File menu.
    panel.getMenuFile().add(new JSeparator());
    panel.getMenuFile().add(new DialogDimensionAction(this));
    panel.getMenuFile().add(new DialogDisposeAction(this));
    panel.getPanelWorkspaceButtons().add(new JButton(new DialogDisposeAction(this)));
    UtilitiesGUI.addDialogShortcuts(this);
  }
  
  public void showMe(){
    // The width after pack is compared to the screen width. E.g. with a 1920-pixel screen and a
    // packed width of 900, the dialog becomes 1300 by 700; only if the packed width reaches the
    // screen width does it take the full screen width.
    if(getWidth() < Toolkit.getDefaultToolkit().getScreenSize().width){
      setSize(1300, 700);
    }else{
      setSize(Toolkit.getDefaultToolkit().getScreenSize().width, 700);
    }
    setLocationRelativeTo(null);
    setVisible(true);
  }
  
  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

    pack();
  }// </editor-fold>//GEN-END:initComponents


  // Variables declaration - do not modify//GEN-BEGIN:variables
  // End of variables declaration//GEN-END:variables

}
