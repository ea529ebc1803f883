/*
 * A modal dialog that hosts a KpiClusterMainCalculatePanel for choosing calculation intervals. Its
 * getters and loadIntervals pass through to the panel's interval chooser. The panel disposes this
 * dialog from its own buttons, so once showMe returns, callers read isOk and the intervals.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * This class represents the calculate dialog of KPI Cluster
 */
public class KpiClusterMainCalculateDialog extends JDialog {

  private final Chain chain;

  private KpiClusterMainCalculatePanel panel;

  /** Creates a dialog. */
  public KpiClusterMainCalculateDialog(java.awt.Window parent,
          Chain chain) {
    super(parent, Keys.Calcular, Dialog.ModalityType.APPLICATION_MODAL);
    this.chain = chain;
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
  }

  private void initValues() {
    // The dialog passes itself so that the panel's Accept and Close can dispose it.
    panel = new KpiClusterMainCalculatePanel(this, chain);
    add(panel);
  }

  public void showMe() {
    // Blocks until the panel disposes the dialog, because the dialog is application modal.
    setSize(750, 600);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  ////////////////
  // Attributes //
  ////////////////
  public boolean isOk() {
    return panel.isOk();
  }

  public void setOk(boolean ok) {
    panel.setOk(ok);
  }

  public List<IInterval> getIntervalList() {
    return panel.getIntervalsChooser().getIntervals();
  }

  public IInterval getFullUserInterval() {
    return panel.getIntervalsChooser().getFullUserInterval();
  }

  /**
   * Fills the historic chooser with existing intervals; it must be called before showMe to be
   * seen.
   */
  public void loadIntervals(List<IInterval> loadedIntervals, IInterval fullInterval) {
    panel.getIntervalsChooser().getPanelHistoric().loadIntervals(loadedIntervals, fullInterval);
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
