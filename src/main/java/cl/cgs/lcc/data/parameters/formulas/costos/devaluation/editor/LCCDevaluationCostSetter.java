/*
 * Modal Swing dialog that edits how one subsystem depreciates: either as a single total value or
 * as a breakdown computed linearly (a rate per period) or from asset value, residual value and
 * useful life. setSubsystem reads the subsystem's entry in the shared LCCParameters into the radio
 * buttons and fields, and save writes every field back into those same parameter objects. Both
 * save and close end by calling stopCellEditing on the TableCellEditor given through setEditor, so
 * setEditor and setSubsystem must be called before either button is pressed. The enable methods
 * switch which fields can be edited, following the selected radio buttons.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection.LCCCostDevaluationType;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostLinealDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostResidualDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostTotalDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostSetter;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.table.TableCellEditor;

/**
 * Esta clase es un dialogo que permite definir como se deprecia un subsistema
 * 
 */
public class LCCDevaluationCostSetter extends JDialog implements LCCCostSetter {


  /**
   * Subsystem whose parameters save overwrites; it stays null until setSubsystem is called.
   */
  private Subsystem selected;
  /**
   * Table editor that is told to stop editing when the dialog closes through either button; it
   * must be set through setEditor first.
   */
  private TableCellEditor editor;

  /**
   * Este objeto referencia la data para todos los sistemas siendo evaluados
   */
  private final LCCParameters lccParameters;

  /**
   * Widgets are built in initComponents, and their placeholder texts are replaced in i18n.
   */
  private JLabel assetValueLabel;
  private JFormattedTextField assetValueValue;
  private JButton closeButton;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JLabel lifeLabel;
  private JFormattedTextField lifeValue;
  private JLabel periodsLabel;
  private JFormattedTextField periodsValue;
  private JRadioButton radioFormula;
  private JRadioButton radioLineal;
  private JRadioButton radioResidual;
  private JRadioButton radioTotal;
  private JFormattedTextField rateValue;
  private JLabel residualValueLabel;
  private JFormattedTextField residualValueValue;
  private JButton saveButton;
  private JFormattedTextField totalValue;

  /**
   * Constructor
   * 
   * @param parent
   * @param modal
   * @param parameters parametros a editar
   */
  public LCCDevaluationCostSetter(Frame parent, boolean modal, LCCParameters parameters) {
    super(parent, modal);
    // initComponents must run before i18n, because i18n groups and relabels the components that
    // initComponents creates; neither call reads lccParameters, so assigning it last is fine.
    initComponents();
    i18n();
    lccParameters = parameters;
  }

  /**
   * Este metodo es llamado desde el constructor para inicializar el form
   * WARNING: NO MODIFICAR ESTE METODO. ES GENERADO POR EL IDE.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    jPanel1 = new javax.swing.JPanel();
    radioTotal = new javax.swing.JRadioButton();
    totalValue = new javax.swing.JFormattedTextField();
    radioFormula = new javax.swing.JRadioButton();
    periodsLabel = new javax.swing.JLabel();
    periodsValue = new javax.swing.JFormattedTextField();
    jPanel3 = new javax.swing.JPanel();
    radioLineal = new javax.swing.JRadioButton();
    rateValue = new javax.swing.JFormattedTextField();
    radioResidual = new javax.swing.JRadioButton();
    assetValueLabel = new javax.swing.JLabel();
    assetValueValue = new javax.swing.JFormattedTextField();
    residualValueLabel = new javax.swing.JLabel();
    residualValueValue = new javax.swing.JFormattedTextField();
    lifeLabel = new javax.swing.JLabel();
    lifeValue = new javax.swing.JFormattedTextField();
    jPanel2 = new javax.swing.JPanel();
    saveButton = new javax.swing.JButton();
    closeButton = new javax.swing.JButton();

    // Closing with the window's own close control only disposes the dialog; unlike closeButton, it
    // does not call stopCellEditing.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

    // Placeholder text; i18n replaces it with a translated label.
    radioTotal.setText("jRadioButton1");
    radioTotal.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        radioTotalActionPerformed(evt);
      }
    });
    jPanel1.add(radioTotal);

    totalValue.setText("jFormattedTextField1");
    // The maximum size stops the page-axis BoxLayout from stretching the field to the full width
    // of the panel.
    totalValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel1.add(totalValue);

    radioFormula.setText("jRadioButton2");
    radioFormula.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        radioFormulaActionPerformed(evt);
      }
    });
    jPanel1.add(radioFormula);

    periodsLabel.setText("jLabel1");
    jPanel1.add(periodsLabel);

    periodsValue.setText("jFormattedTextField2");
    periodsValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel1.add(periodsValue);

    jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.PAGE_AXIS));

    radioLineal.setText("jRadioButton3");
    radioLineal.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        radioLinealActionPerformed(evt);
      }
    });
    jPanel3.add(radioLineal);

    rateValue.setText("jFormattedTextField3");
    rateValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel3.add(rateValue);

    radioResidual.setText("jRadioButton4");
    radioResidual.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        radioResidualActionPerformed(evt);
      }
    });
    jPanel3.add(radioResidual);

    assetValueLabel.setText("jLabel1");
    jPanel3.add(assetValueLabel);

    assetValueValue.setText("jFormattedTextField3");
    assetValueValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel3.add(assetValueValue);

    residualValueLabel.setText("jLabel1");
    jPanel3.add(residualValueLabel);

    residualValueValue.setText("jFormattedTextField3");
    residualValueValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel3.add(residualValueValue);

    lifeLabel.setText("jLabel1");
    jPanel3.add(lifeLabel);

    lifeValue.setText("jFormattedTextField3");
    lifeValue.setMaximumSize(new java.awt.Dimension(109, 20));
    jPanel3.add(lifeValue);

    // The breakdown options panel is nested under the periods field, so the lineal and residual
    // choices appear below the breakdown radio.
    jPanel1.add(jPanel3);

    getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

    jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    saveButton.setText("jButton1");
    saveButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        saveButtonActionPerformed(evt);
      }
    });
    jPanel2.add(saveButton);

    closeButton.setText("jButton2");
    closeButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        closeButtonActionPerformed(evt);
      }
    });
    jPanel2.add(closeButton);

    getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

    pack();
  }// </editor-fold>//GEN-END:initComponents

    /**
     * The button and radio handlers only delegate to the private methods below.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
      save();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
      close();
    }//GEN-LAST:event_closeButtonActionPerformed

  private void radioTotalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioTotalActionPerformed
    enableTotal();
  }//GEN-LAST:event_radioTotalActionPerformed

    private void radioFormulaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioFormulaActionPerformed
      enableFormula();
    }//GEN-LAST:event_radioFormulaActionPerformed

    private void radioLinealActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioLinealActionPerformed
      enableLineal();
    }//GEN-LAST:event_radioLinealActionPerformed

    private void radioResidualActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioResidualActionPerformed
      enableResidual();
    }//GEN-LAST:event_radioResidualActionPerformed

  /**
   * Hace visible al dialogo
   */
  @Override
  public void showMe() {
    // The dialog is resized to its preferred size and centred on the screen (null parent); when
    // modal, setVisible blocks until save or close disposes it.
    setSize(getPreferredSize());
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /**
   * Activa el ss para ser editado
   *
   * @param ss
   */
  @Override
  public void setSubsystem(Subsystem ss) {
    selected = ss;

    // The current type and all stored values for this subsystem are taken from the shared
    // parameters object.
    LCCSystemParameters parameters = lccParameters.getSystemParameters(ss);
    LCCCostDevaluationType depreciacion = parameters.getDevaluationType();
    // Total and propagated types are both shown as total. radioLineal is also selected so that
    // switching to breakdown starts with the lineal option. Because getSelectedType then returns
    // TOTAL, saving a propagated subsystem stores it as TOTAL.
    if (depreciacion.isTotal() || depreciacion.isPropagada()) {
      radioTotal.setSelected(true);
      radioLineal.setSelected(true);
      enableTotal();
    }
    else {
      if (depreciacion.isLineal()) {
        radioFormula.setSelected(true);
        radioLineal.setSelected(true);
        enableLineal();
      }
      else {
        radioFormula.setSelected(true);
        radioResidual.setSelected(true);
        enableResidual();
      }
    }
    // All three value sets are loaded whatever the type, so switching radios shows the stored
    // values instead of the placeholders.
    LCCCostTotalDevaluation total = parameters.getTotalDevaluation();
    totalValue.setValue(total.getValue());
    LCCCostLinealDevaluation lineal = parameters.getLinealDevaluation();
    periodsValue.setValue(lineal.getPeriods());
    rateValue.setValue(lineal.getDepreciacionAnual());
    LCCCostResidualDevaluation residual = parameters.getResidualDevaluation();
    lifeValue.setValue(residual.getAssetLife());
    residualValueValue.setValue(residual.getResidualValue());
    assetValueValue.setValue(residual.getAssetValue());
  }

  /**
   * Retorna el objeto seteado
   *
   * @return
   */
  @Override
  public Object getSetterValue() {
    // The type comes from the current radio state, not from the stored parameters, so before save
    // it reflects unsaved choices.
    return getSelectedType();
  }

  /**
   * Setea el editor a ser redireccionado al salir
   *
   * @param editor
   */
  @Override
  public void setEditor(TableCellEditor editor) {
    this.editor = editor;
  }

  /**
   * Cierra el dialogo
   */
  private void close() {
    // No values are written here, so the parameters keep their previous contents when editing
    // stops.
    editor.stopCellEditing();
    dispose();
  }

  /**
   * Almacena los datos introducidos y cierra el dialogo
   */
  private void save() {
    // The subsystem recorded by setSubsystem decides which entry is overwritten.
    LCCSystemParameters parameters = lccParameters.getSystemParameters(selected);
    LCCCostDevaluationType type = getSelectedType();
    // The type is stored first; afterwards all three value sets are written, including those in
    // disabled fields, so switching types later keeps earlier inputs.
    parameters.setDevaluationType(type);
    LCCCostTotalDevaluation total = parameters.getTotalDevaluation();
    // The casts assume each formatted field holds a Double value.
    total.setValue((Double) totalValue.getValue());
    LCCCostLinealDevaluation lineal = parameters.getLinealDevaluation();
    lineal.setPeriods((Double) periodsValue.getValue());
    lineal.setDepreciacionAnual((Double) rateValue.getValue());
    LCCCostResidualDevaluation residual = parameters.getResidualDevaluation();
    // The residual formula takes its period count from the same periods field as the lineal one,
    // so both always share one number of periods.
    residual.setPeriods((Double) periodsValue.getValue());
    residual.setAssetValue((Double) assetValueValue.getValue());
    residual.setAssetLife((Double) lifeValue.getValue());
    residual.setResidualValue((Double) residualValueValue.getValue());
    // Editing is stopped only after the parameters are updated, so the table is notified once the
    // new values are in place.
    editor.stopCellEditing();
    dispose();
  }

  /**
   * Traduce los componentes
   */
  private void i18n() {
    // The two groups are independent: total versus breakdown, and lineal versus residual. A lineal
    // or residual choice therefore stays selected while total is active.
    ButtonGroup type = new ButtonGroup();
    type.add(radioTotal);
    type.add(radioFormula);
    ButtonGroup formula = new ButtonGroup();
    formula.add(radioLineal);
    formula.add(radioResidual);
    // The button labels use Keys constants, while the other labels are looked up by key with
    // Keys.get.
    saveButton.setText(Keys.Guardar);
    closeButton.setText(Keys.Cerrar);
    radioTotal.setText(Keys.get("Depreciacion"));
    radioFormula.setText(Keys.get("Desglose"));
    radioLineal.setText(Keys.get("Costo_de_depreciacion_por_periodo"));
    radioResidual.setText(Keys.get("Depreciacion_por_valor_activo_y_vida_util"));
    periodsLabel.setText(Keys.get("Numero_de_periodos"));
    assetValueLabel.setText(Keys.get("Valor_Activo"));
    residualValueLabel.setText(Keys.get("Valor_Residual"));
    lifeLabel.setText(Keys.get("Vida_Util"));
  }

  /**
   * Habilita el valor Total
   */
  private void enableTotal() {
    // Every breakdown control is disabled but keeps its selection and value, so choosing breakdown
    // again restores them.
    radioLineal.setEnabled(false);
    radioResidual.setEnabled(false);
    periodsValue.setEnabled(false);
    rateValue.setEnabled(false);
    residualValueValue.setEnabled(false);
    assetValueValue.setEnabled(false);
    lifeValue.setEnabled(false);
    totalValue.setEnabled(true);
  }

  /**
   * Habilita el valor Formula
   */
  private void enableFormula() {
    // Whichever of lineal or residual is still selected decides which group of fields reopens.
    // Periods is enabled in both cases because both formulas use it.
    radioLineal.setEnabled(true);
    radioResidual.setEnabled(true);
    periodsValue.setEnabled(true);
    if (radioLineal.isSelected()) {
      rateValue.setEnabled(true);
      residualValueValue.setEnabled(false);
      assetValueValue.setEnabled(false);
      lifeValue.setEnabled(false);
    }
    else {
      rateValue.setEnabled(false);
      residualValueValue.setEnabled(true);
      assetValueValue.setEnabled(true);
      lifeValue.setEnabled(true);
    }
    totalValue.setEnabled(false);
  }

  /**
   * Habilita la formula Lineal
   */
  private void enableLineal() {
    // This matches enableFormula with radioLineal selected: only the rate and periods are
    // editable.
    radioLineal.setEnabled(true);
    radioResidual.setEnabled(true);
    periodsValue.setEnabled(true);
    rateValue.setEnabled(true);
    residualValueValue.setEnabled(false);
    assetValueValue.setEnabled(false);
    lifeValue.setEnabled(false);
    totalValue.setEnabled(false);
  }

  /**
   * Habilita la formula Residual
   */
  private void enableResidual() {
    // This matches enableFormula with radioResidual selected: asset value, residual value, life
    // and periods are editable, and the rate is not.
    radioLineal.setEnabled(true);
    radioResidual.setEnabled(true);
    periodsValue.setEnabled(true);
    rateValue.setEnabled(false);
    residualValueValue.setEnabled(true);
    assetValueValue.setEnabled(true);
    lifeValue.setEnabled(true);
    totalValue.setEnabled(false);
  }

  /**
   * @return Tipo de costo seleccionado
   */
  private LCCCostDevaluationType getSelectedType() {
    // radioTotal is checked first, so a lineal selection kept from earlier is ignored while total
    // is chosen. Example: breakdown plus residual returns RESIDUAL; if neither sub-option is
    // selected, the result is also RESIDUAL.
    if (radioTotal.isSelected()) {
      return LCCCostDevaluationType.TOTAL;
    }
    if (radioLineal.isSelected()) {
      return LCCCostDevaluationType.LINEAL;
    }
    return LCCCostDevaluationType.RESIDUAL;
  }
}
