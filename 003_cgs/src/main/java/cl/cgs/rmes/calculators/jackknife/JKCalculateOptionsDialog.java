/*
 * Builds a modal options dialog for a jackknife calculation. It seeds its controls from the
 * JackKnifeContext: the empty-nodes checkbox, the type set and an interval panel. It then exposes
 * the user's choices through getters. The dialog adds no listener to the accept button, so callers
 * obtain it with getButtonAccept, attach their own handler and read isIncludeEmpty, getInterval
 * and getSelectedTypes from it. Because the dialog is application-modal, showMe blocks until the
 * dialog is hidden or disposed.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;

public class JKCalculateOptionsDialog extends javax.swing.JDialog {

  private Set<String> selectedTypes;
  private boolean includeEmpty;
  private IntervalPanel intervalPanel;
  private JackKnifeContext context;

  public JKCalculateOptionsDialog(Window parent, JackKnifeContext context) {
    super(parent, ModalityType.APPLICATION_MODAL);
    this.context = context;

    // This is only the first fallback, since initValues reassigns this field; the value that
    // survives is the one chosen there.
    selectedTypes = context.getSelectedTypes() != null
            ? context.getSelectedTypes()
            : new HashSet<>(TupleTypeUtilities.getTypesStr());

    // This only seeds the checkbox; isIncludeEmpty reads the checkbox state, not this field.
    includeEmpty = context.isIncludeEmptyNodes();

    // initComponents must run first, because initValues dereferences the components it creates.
    initComponents();
    initValues();

  }

  private void initValues() {
    setTitle(Keys.get("Opciones"));
    checkEmptyNodes.setText(Keys.get("Agregar_elementos_sin_datos_al_calcular_los_Promedios"));
    checkEmptyNodes.setToolTipText("<html>"
            + Keys.get("Activado_nodos_sin_datos_se_utilizaran_para_calculos") + "<br/>"
            + Keys.get("Desactivado_nodos_sin_datos_se_descartaran_para_los_calculos")
            + "</html>");
    checkEmptyNodes.setSelected(includeEmpty);
    buttonAccept.setText(Keys.Aceptar);
    buttonCancel.setText(Keys.Cancelar);

    // When the context holds a set, the dialog keeps that same set and never edits it, so
    // getSelectedTypes returns whatever the context supplied, or this fallback.
    this.selectedTypes = context.getSelectedTypes() != null
            ? context.getSelectedTypes()
            : UtilitiesTypes.getAllTypes();

    // With no interval stored in the context, the panel starts from the limits interval of the
    // chain's root subsystem.
    IInterval intv = context.getInterval() == null
            ? DateUtilities.getLimitsInterval(context.getChain().getRootSubsystem())
            : context.getInterval();

    // panelTypesArea stacks its children vertically, so the interval panel sits above the checkbox
    // row.
    intervalPanel = new IntervalPanel(intv, false, context.getChain().getWorkdayTime());
    panelTypesArea.add(intervalPanel);

  }

  /**
   * The fixed 500x200 size replaces the size chosen by pack(), and a null reference centres the
   * dialog on the screen.
   */
  public void showMe() {
    setSize(500, 200);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  public Set<String> getSelectedTypes() {
    return selectedTypes;
  }

  public boolean isIncludeEmpty() {
    return this.checkEmptyNodes.isSelected();
  }

  public JButton getButtonAccept() {
    return buttonAccept;
  }

  /**
   * A CalendarException is logged and turned into null, so callers must handle a null interval.
   */
  public IInterval getInterval() {
    try {
      return intervalPanel.getInterval();
    } catch (CalendarException ex) {
      Logger.getLogger(JKCalculateOptionsDialog.class.getName()).log(Level.SEVERE, null, ex);
      return null;
    }
  }

  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    mainPanel = new javax.swing.JPanel();
    panelTypesArea = new javax.swing.JPanel();
    panelShowEmpty = new javax.swing.JPanel();
    checkEmptyNodes = new javax.swing.JCheckBox();
    panelButtons = new javax.swing.JPanel();
    buttonAccept = new javax.swing.JButton();
    buttonCancel = new javax.swing.JButton();

    // Closing the window disposes it without touching the context, which is the same effect as
    // Cancel.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

    panelTypesArea.setLayout(new javax.swing.BoxLayout(panelTypesArea, javax.swing.BoxLayout.PAGE_AXIS));
    mainPanel.add(panelTypesArea);

    panelShowEmpty.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    checkEmptyNodes.setText("<Agregar elementos sin datos a los promedios>");
    panelShowEmpty.add(checkEmptyNodes);

    mainPanel.add(panelShowEmpty);

    getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

    panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    buttonAccept.setText("<Aceptar>");
    panelButtons.add(buttonAccept);

    buttonCancel.setText("<Cancelar>");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonCancelActionPerformed(evt);
      }
    });
    panelButtons.add(buttonCancel);

    getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

    pack();
  }// </editor-fold>//GEN-END:initComponents

  /**
   * Cancel only disposes the dialog; nothing is written back to the context.
   */
  private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
    dispose();
  }//GEN-LAST:event_buttonCancelActionPerformed
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonAccept;
  private javax.swing.JButton buttonCancel;
  private javax.swing.JCheckBox checkEmptyNodes;
  private javax.swing.JPanel mainPanel;
  private javax.swing.JPanel panelButtons;
  private javax.swing.JPanel panelShowEmpty;
  private javax.swing.JPanel panelTypesArea;
  // End of variables declaration//GEN-END:variables
}
