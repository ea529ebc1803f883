/*
 * A panel that wraps an interval chooser built on a chain, with Accept and Close buttons that
 * record the outcome in ok and dispose the given window. Accept only succeeds when at least one
 * interval is configured; otherwise a warning is shown and the window stays open. A host that
 * embeds the panel can remove the button row with hideButtons. It can then validate through
 * checkIntervals and use the chooser's own buttons through getButtons.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.intervalchooser.IntervalsChooserPanel;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This class represents the calculate panel of KPI Cluster
 */
public class KpiClusterMainCalculatePanel extends JPanel {

  private final Chain chain;

  /**
   * Created in initValues and placed in tabIntervals; every interval query goes through it.
   */
  private IntervalsChooserPanel intervalsChooser;
  private boolean ok = false;
  /**
   * The window that Accept and Close dispose; ok is set before disposal so a modal caller sees it
   * when it resumes.
   */
  private final Window window;

  /** Creates the panel. */
  public KpiClusterMainCalculatePanel(Window window, 
          Chain chain) {
    super();
    this.window = window;
    this.chain = chain;
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    buttonClose.setText(Keys.Cerrar);
    buttonOk.setText(Keys.Aceptar);
  }

  /**
   * Must run after initComponents, because tabIntervals is created there.
   */
  private void initValues(){
    intervalsChooser =
        new IntervalsChooserPanel(this, chain);
    tabIntervals.add(intervalsChooser);
  }

  ////////////////
  // Attributes //
  ////////////////
  public boolean isOk() {
    return ok;
  }

  public void setOk(boolean ok) {
    this.ok = ok;
  }

  public IntervalsChooserPanel getIntervalsChooser() {
    return intervalsChooser;
  }

  public List<IInterval> getIntervalList(){
    return intervalsChooser.getIntervals();
  }

  public IInterval getFullUserInterval(){
    return intervalsChooser.getFullUserInterval(); 
  }
  
  /////////////////
  // Check //
  /////////////////
  private void check() throws CheckException {
    List<IInterval> intervals = getIntervalList();
    if(intervals.isEmpty()){
      throw new CheckException(Keys.get(
          "Configure_los_intervalos_para_el_calculo"));
    }
  }
  /**
   * Makes the same empty check as check, but shows the warning itself and returns false, for hosts
   * that use their own buttons.
   */
  public boolean checkIntervals(){
    List<IInterval> intervals = getIntervalList();    
    if(intervals.isEmpty()){
      ModalSuite.showWarn(this, Keys.get(
          "Configure_los_intervalos_para_el_calculo"));
      return false;
    }
    return true;
  }

  ///////////////
  // Classes //
  ///////////////
  private class CheckException extends Exception {

    /**
     * Text shown to the user in the warning; it is the same as the exception message.
     */
    private String userMsg;

    public CheckException(String userMsg) {
      super(userMsg);
      this.userMsg = userMsg;
    }

    public String getUserMsg() {
      return userMsg;
    }
  }

  /////////////////////
  // Visual operations //
  /////////////////////
  public void hideButtons() {
    // Only removes the button row; the host lays out the panel again as needed.
    remove(panelButtons);
  }
  /**
   * true returns entry 0 and false returns entry 1 of the historic panel's button array.
   */
  public JButton getButtons(boolean isClear){
    if(isClear){
      return intervalsChooser.getPanelHistoric().getButtons()[0];
    }else{
      return intervalsChooser.getPanelHistoric().getButtons()[1];
    }
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    tabIntervals = new javax.swing.JPanel();
    panelButtons = new javax.swing.JPanel();
    buttonOk = new javax.swing.JButton();
    buttonClose = new javax.swing.JButton();

    setLayout(new java.awt.BorderLayout());

    tabIntervals.setLayout(new javax.swing.BoxLayout(tabIntervals, javax.swing.BoxLayout.LINE_AXIS));
    add(tabIntervals, java.awt.BorderLayout.CENTER);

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

    add(panelButtons, java.awt.BorderLayout.SOUTH);
  }// </editor-fold>//GEN-END:initComponents

  private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
    try {
      // check runs first, so ok turns true and the window closes only when intervals exist;
      // otherwise the warning is shown and nothing changes.
      check();
      ok = true;
      window.dispose();
    } catch (CheckException ex) {
      ModalSuite.showWarn(this, ex.getUserMsg());
    }
  }//GEN-LAST:event_buttonOkActionPerformed

  private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
    // Closing always records a cancel, even after an earlier successful Accept.
    ok = false;
    window.dispose();
  }//GEN-LAST:event_buttonCloseActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonClose;
  private javax.swing.JButton buttonOk;
  private javax.swing.JPanel panelButtons;
  private javax.swing.JPanel tabIntervals;
  // End of variables declaration//GEN-END:variables

}
