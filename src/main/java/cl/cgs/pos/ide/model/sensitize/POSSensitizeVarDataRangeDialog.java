/*
 * Modeless dialog that lets the user edit a variable's sensitivity range: a minimum, a maximum and
 * a number of steps, checked against lower and upper bounds fixed at construction. The constructor
 * builds the widgets, then sets their localized texts, then loads the current values from the
 * shared range object. Those values fill the fields, the steps spinner and a table of the
 * generated values. Update and Accept both validate the fields and write them back into that same
 * range object. Update then reloads the table, Accept sets the ok flag and closes, and Cancel
 * closes with ok false.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class POSSensitizeVarDataRangeDialog extends JDialog {

  /**
   * Range being edited, shared with the caller and changed in place by both Update and Accept, so
   * a later Cancel does not undo an earlier Update.
   */
  private POSSensitizeVarDataRange range;

  /**
   * Lists the values the range produces; created in initValues and refilled after each successful
   * Update.
   */
  private POSRangeDataTableModel model;

  /**
   * Bounds the entered minimum and maximum must respect; they are only displayed, never edited
   * here.
   */
  private double low;
  private double up;

  /**
   * Set true only by a successful Accept; Update resets it to false and Cancel sets it false.
   */
  private boolean ok = false;
  private JButton buttonCancel;
  private JButton buttonOk;
  private JButton buttonUpdate;
  private JLabel labelLowerValueKey;
  private JLabel labelLowerValueValue;
  private JLabel labelQmax;
  private JLabel labelQmin;
  private JLabel labelRateKey;
  private JLabel labelRateValue;
  private JLabel labelSpacer;
  private JLabel labelSteps;
  private JLabel labelUpperValueKey;
  private JLabel labelUpperValueValue;
  private JPanel panelButton;
  private JPanel panelButtons;
  private JPanel panelCenter;
  private JPanel panelLowerValue;
  private JPanel panelMax;
  private JPanel panelMin;
  private JPanel panelNorth;
  private JPanel panelQStep;
  private JPanel panelSteps;
  private JPanel panelUpperValue;
  private JScrollPane scrollTable;
  private JSpinner spinnerSteps;
  private JTable table;
  private JTextField textMax;
  private JTextField textMin;

  public POSSensitizeVarDataRangeDialog(Window parent,
      POSSensitizeVarDataRange range) {
    // Without explicit bounds the lower bound is 0 and the upper bound is unbounded, so only
    // negative minimums are rejected and any parsed maximum passes.
    this(parent, range, 0, Double.POSITIVE_INFINITY);
  }

  public POSSensitizeVarDataRangeDialog(Window parent,
      POSSensitizeVarDataRange range, double low, double up) {
    // Modeless, so setVisible in showMe returns at once; the caller has to read isOk after the
    // dialog is disposed, not right after showMe.
    super(parent, POSKey.Configuracion_por_Rango, Dialog.ModalityType.MODELESS);
    this.range = range;
    this.low = low;
    this.up = up;
    // Order matters: initI18NResources and initValues use widgets created here, and
    // initI18NResources casts the panel borders installed here to TitledBorder.
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    buttonUpdate.setText(POSKey.Actualizar);
    buttonOk.setText(POSKey.Aceptar);
    buttonCancel.setText(POSKey.Cancelar);

    labelQmin.setText(Utilities.getString("Minimo"));
    labelQmax.setText(Utilities.getString("Maximo"));

    labelRateKey.setText(Utilities.getString("Tasa"));

    TitledBorder border = null;

    // The borders were created with empty titles in initComponents; these casts hold only while
    // those borders stay TitledBorder.
    border = (TitledBorder) panelNorth.getBorder();
    border.setTitle(POSKey.Configuracion);

    border = (TitledBorder) panelCenter.getBorder();
    border.setTitle(POSKey.Datos);

    labelLowerValueKey.setText(POSKey.Cota_Inferior);
    labelUpperValueKey.setText(POSKey.Cota_Superior);

  }

  private void initValues() {

    // Iteraciones
    int minSteps = 1;
    // Steps are limited to 1..100; the SpinnerNumberModel constructor throws
    // IllegalArgumentException if the range's current step count lies outside this interval.
    int maxSteps = 100;
    int defSteps = this.range.getSteps();
    // Appends the allowed interval to the label, giving a localized prefix followed by (1 - 100).
    String rangeSen = "(" + Integer.toString(minSteps) + " - "
        + Integer.toString(maxSteps) + ")";
    labelSteps.setText(Utilities.getString("Pasos") + " " + rangeSen);
    SpinnerModel smSen = new SpinnerNumberModel(defSteps, minSteps, maxSteps, 1);

    spinnerSteps.setModel(smSen);

    // Minimum and maximum are shown with 3 decimals, the same precision used to parse them back in
    // getMinValue, getMaxValue and the verifier.
    textMin.setText(RmesNumberFormat.format(3, this.range.getMin()));
    textMax.setText(RmesNumberFormat.format(3, this.range.getMax()));
    labelRateValue.setText(RmesNumberFormat.format(0, this.range.getRate()));
    spinnerSteps.setValue(defSteps);

    // One shared verifier keeps focus in either field while its text is unparseable or negative;
    // it does not check the bounds, which are enforced only when Update or Accept is pressed.
    DoubleInputVerifier verifier = new DoubleInputVerifier();
    textMin.setInputVerifier(verifier);
    textMax.setInputVerifier(verifier);

    // Replaces the placeholder model from initComponents; widths are adjusted after setModel so
    // they apply to the new model's columns.
    model = new POSRangeDataTableModel();
    List<Double> numbers = this.range.getList();
    this.model.setData(numbers);
    table.setModel(model);
    this.model.updateColumnWidths(table);

    TableUtilities.setDefaultActions(table);

    labelLowerValueValue.setText(RmesNumberFormat.format(1, this.low));
    // An infinite upper bound is shown as inf instead of being passed to the formatter; finite
    // bounds use 1 decimal.
    String upStr = this.up == Double.POSITIVE_INFINITY ? "inf" : RmesNumberFormat.format(1, this.up);
    labelUpperValueValue.setText(upStr);

    buttonUpdate.setMargin(new Insets(2, 2, 2, 2));
  }

  public void showMe() {
    // This fixed 400x500 size overrides the packed size, and the null argument centers the dialog
    // on the screen.
    setSize(400, 500);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /**
   * Parses the minimum with 3 decimals, rejecting it first if negative and then if below the lower
   * bound; with low 5, an entry of -1 fails the first check and 3 fails the second.
   */
  private double getMinValue() throws ParseException, POSException {
    String text = textMin.getText();
    double value = RmesNumberFormat.parse(3, text);

    if (value < 0)
      throw new POSException(Utilities.getString("Valor_negativo"));

    if (value < this.low)
      throw new POSException(POSKey.El_valor_minimo_debe_ser_mayor_que_la_Cota_Inferior);

    return value;
  }

  /**
   * Parses the maximum and rejects it only when it exceeds the upper bound, so with the default
   * infinite bound every parsed value passes; min is not compared with max here.
   */
  private double getMaxValue() throws ParseException, POSException {
    String text = textMax.getText();
    double value = RmesNumberFormat.parse(3, text);

    if (value > this.up)
      throw new POSException(Utilities.getString("Valor_negativo"));

    return value;
  }

  private int getSteps() {
    // The cast holds because the spinner model was built from int values, so its values are
    // Integer.
    return (Integer) spinnerSteps.getValue();
  }

  public boolean isOk() {
    return ok;
  }

  /**
   * Focus check for the min and max fields: a field yields focus only when its text parses with 3
   * decimals to a value of 0 or more.
   */
  private class DoubleInputVerifier extends InputVerifier {

    @Override
    public boolean verify(JComponent input) {
      try {
        JTextField field = (JTextField) input;
        String text = field.getText();
        double value = RmesNumberFormat.parse(3, text);
        return value >= 0;
      } catch (ParseException ex) {
        return false;
      }
    }
  }

  /**
   * Lays out a titled north panel with the two bound rows, the min, max and steps rows and the
   * Update button. Below it sits a titled center panel with the rate row above the scrolling
   * table, then the Accept and Cancel row at the bottom. Texts set here are placeholders that
   * initI18NResources and initValues overwrite.
   */
  private void initComponents() {

    panelNorth = new JPanel();
    panelLowerValue = new JPanel();
    labelLowerValueKey = new JLabel();
    labelLowerValueValue = new JLabel();
    panelUpperValue = new JPanel();
    labelUpperValueKey = new JLabel();
    labelUpperValueValue = new JLabel();
    panelMin = new JPanel();
    labelQmin = new JLabel();
    textMin = new JTextField();
    panelMax = new JPanel();
    labelQmax = new JLabel();
    textMax = new JTextField();
    panelSteps = new JPanel();
    labelSteps = new JLabel();
    spinnerSteps = new JSpinner();
    panelButton = new JPanel();
    buttonUpdate = new JButton();
    panelCenter = new JPanel();
    panelQStep = new JPanel();
    labelRateKey = new JLabel();
    labelSpacer = new JLabel();
    labelRateValue = new JLabel();
    scrollTable = new JScrollPane();
    table = new JTable();
    panelButtons = new JPanel();
    buttonOk = new JButton();
    buttonCancel = new JButton();

    // Closing from the window frame disposes the dialog without changing ok.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    panelNorth.setBorder(BorderFactory.createTitledBorder(""));
    panelNorth.setMaximumSize(new Dimension(32650, 32650));
    panelNorth.setMinimumSize(new Dimension(12, 10));
    panelNorth.setOpaque(false);
    panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.Y_AXIS));

    panelLowerValue.setMaximumSize(new Dimension(2150, 23));
    panelLowerValue.setMinimumSize(new Dimension(248, 23));
    panelLowerValue.setPreferredSize(new Dimension(248, 23));
    panelLowerValue.setLayout(new BoxLayout(panelLowerValue, BoxLayout.X_AXIS));

    labelLowerValueKey.setText("<Cota_Inferior>");
    labelLowerValueKey.setMaximumSize(new Dimension(150, 14));
    labelLowerValueKey.setMinimumSize(new Dimension(150, 14));
    labelLowerValueKey.setPreferredSize(new Dimension(150, 14));
    panelLowerValue.add(labelLowerValueKey);

    labelLowerValueValue.setText("<lower>");
    panelLowerValue.add(labelLowerValueValue);

    panelNorth.add(panelLowerValue);

    panelUpperValue.setMaximumSize(new Dimension(2150, 23));
    panelUpperValue.setMinimumSize(new Dimension(248, 23));
    panelUpperValue.setPreferredSize(new Dimension(248, 23));
    panelUpperValue.setLayout(new BoxLayout(panelUpperValue, BoxLayout.X_AXIS));

    labelUpperValueKey.setText("<Cota_Superior>");
    labelUpperValueKey.setMaximumSize(new Dimension(150, 14));
    labelUpperValueKey.setMinimumSize(new Dimension(150, 14));
    labelUpperValueKey.setPreferredSize(new Dimension(150, 14));
    panelUpperValue.add(labelUpperValueKey);

    labelUpperValueValue.setText("<upper>");
    panelUpperValue.add(labelUpperValueValue);

    panelNorth.add(panelUpperValue);

    panelMin.setMaximumSize(new Dimension(2150, 23));
    panelMin.setMinimumSize(new Dimension(248, 23));
    panelMin.setPreferredSize(new Dimension(248, 23));
    panelMin.setLayout(new BoxLayout(panelMin, BoxLayout.X_AXIS));

    labelQmin.setText("<Minimo>");
    labelQmin.setMaximumSize(new Dimension(150, 14));
    labelQmin.setMinimumSize(new Dimension(150, 14));
    labelQmin.setPreferredSize(new Dimension(150, 14));
    panelMin.add(labelQmin);

    textMin.setMaximumSize(new Dimension(100, 20));
    textMin.setMinimumSize(new Dimension(100, 20));
    textMin.setPreferredSize(new Dimension(100, 20));
    panelMin.add(textMin);

    panelNorth.add(panelMin);

    panelMax.setMaximumSize(new Dimension(2150, 23));
    panelMax.setMinimumSize(new Dimension(248, 23));
    panelMax.setPreferredSize(new Dimension(248, 23));
    panelMax.setLayout(new BoxLayout(panelMax, BoxLayout.X_AXIS));

    labelQmax.setText("<Maxmo>");
    labelQmax.setMaximumSize(new Dimension(150, 14));
    labelQmax.setMinimumSize(new Dimension(150, 14));
    labelQmax.setPreferredSize(new Dimension(150, 14));
    panelMax.add(labelQmax);

    textMax.setMaximumSize(new Dimension(100, 20));
    textMax.setMinimumSize(new Dimension(100, 20));
    textMax.setPreferredSize(new Dimension(100, 20));
    panelMax.add(textMax);

    panelNorth.add(panelMax);

    panelSteps.setMaximumSize(new Dimension(2150, 21));
    panelSteps.setMinimumSize(new Dimension(248, 21));
    panelSteps.setPreferredSize(new Dimension(248, 21));
    panelSteps.setLayout(new BoxLayout(panelSteps, BoxLayout.X_AXIS));

    labelSteps.setText("<Pasos>(x-y)");
    labelSteps.setMaximumSize(new Dimension(150, 14));
    labelSteps.setMinimumSize(new Dimension(150, 14));
    labelSteps.setPreferredSize(new Dimension(150, 14));
    panelSteps.add(labelSteps);

    spinnerSteps.setMaximumSize(new Dimension(100, 20));
    spinnerSteps.setMinimumSize(new Dimension(100, 20));
    spinnerSteps.setPreferredSize(new Dimension(100, 20));
    panelSteps.add(spinnerSteps);

    panelNorth.add(panelSteps);

    panelButton.setMaximumSize(new Dimension(2150, 23));
    panelButton.setMinimumSize(new Dimension(248, 23));
    panelButton.setPreferredSize(new Dimension(248, 23));
    panelButton.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));

    buttonUpdate.setText("<Actualizar>");
    buttonUpdate.setMaximumSize(new Dimension(100, 23));
    buttonUpdate.setMinimumSize(new Dimension(100, 23));
    buttonUpdate.setPreferredSize(new Dimension(100, 23));
    buttonUpdate.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        buttonUpdateActionPerformed(evt);
      }
    });
    panelButton.add(buttonUpdate);

    panelNorth.add(panelButton);

    getContentPane().add(panelNorth, BorderLayout.NORTH);

    panelCenter.setBorder(BorderFactory.createTitledBorder(""));
    panelCenter.setLayout(new BorderLayout());

    panelQStep.setMaximumSize(new Dimension(2150, 23));
    panelQStep.setMinimumSize(new Dimension(248, 23));
    panelQStep.setPreferredSize(new Dimension(248, 23));
    panelQStep.setLayout(new BoxLayout(panelQStep, BoxLayout.X_AXIS));

    labelRateKey.setText("<Tasa>");
    labelRateKey.setMaximumSize(new Dimension(150, 14));
    labelRateKey.setMinimumSize(new Dimension(150, 14));
    labelRateKey.setPreferredSize(new Dimension(150, 14));
    panelQStep.add(labelRateKey);

    labelSpacer.setMaximumSize(new Dimension(40, 14));
    labelSpacer.setMinimumSize(new Dimension(40, 14));
    labelSpacer.setPreferredSize(new Dimension(40, 14));
    panelQStep.add(labelSpacer);

    labelRateValue.setText("<Rate Value>");
    labelRateValue.setMaximumSize(new Dimension(100, 14));
    labelRateValue.setMinimumSize(new Dimension(100, 14));
    labelRateValue.setPreferredSize(new Dimension(100, 14));
    panelQStep.add(labelRateValue);

    panelCenter.add(panelQStep, BorderLayout.NORTH);

    // Placeholder 4x4 model only; initValues installs the real one.
    table.setModel(new DefaultTableModel(new Object[][]{{null, null, null,
                null}, {null, null, null, null}, {null, null, null, null},
        {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3",
            "Title 4"}));
    table.setMaximumSize(new Dimension(Integer.MAX_VALUE, 2000));
    scrollTable.setViewportView(table);

    panelCenter.add(scrollTable, BorderLayout.CENTER);

    getContentPane().add(panelCenter, BorderLayout.CENTER);

    panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    buttonOk.setText("<Aceptar>");
    buttonOk.setMaximumSize(new Dimension(100, 23));
    buttonOk.setMinimumSize(new Dimension(100, 23));
    buttonOk.setPreferredSize(new Dimension(100, 23));
    buttonOk.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        buttonOkActionPerformed(evt);
      }
    });
    panelButtons.add(buttonOk);

    buttonCancel.setText("<Cancelar>");
    buttonCancel.setMaximumSize(new Dimension(100, 23));
    buttonCancel.setMinimumSize(new Dimension(100, 23));
    buttonCancel.setPreferredSize(new Dimension(100, 23));
    buttonCancel.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        buttonCancelActionPerformed(evt);
      }
    });
    panelButtons.add(buttonCancel);

    getContentPane().add(panelButtons, BorderLayout.SOUTH);

    // Packs to preferred sizes; showMe later imposes a fixed size.
    pack();
  }

  private void buttonCancelActionPerformed(ActionEvent evt) {
    this.ok = false;
    this.dispose();
  }

  /**
   * Validates the fields, writes min, max and steps into the shared range, then reloads the table
   * from the range's regenerated list. A failed check shows a warning and leaves range and table
   * unchanged, since setData runs only after all three reads succeed.
   */
  private void buttonUpdateActionPerformed(ActionEvent evt) {
    try {
      double min = getMinValue();
      double max = getMaxValue();
      int steps = getSteps();
      this.range.setData(min, max, steps);

      List<Double> numbers = this.range.getList();
      this.model.setData(numbers);
      this.model.fireTableDataChanged();

      // Update changes the range but does not count as confirming the dialog.
      this.ok = false;
    } catch (ParseException ex) {
      // Unparseable text gets a generic parse warning, while bound violations show the exception's
      // own message.
      Utilities.showWarn(this, POSKey.Error_de_parseo);
    } catch (POSException ex) {
      Utilities.showWarn(this, ex.getMessage());
    }
  }

  /**
   * Same validation and write as Update, but on success it marks the dialog accepted and closes it
   * without refreshing the table. On failure the dialog stays open with a warning.
   */
  private void buttonOkActionPerformed(ActionEvent evt) {
    try {
      double min = getMinValue();
      double max = getMaxValue();
      int steps = getSteps();
      this.range.setData(min, max, steps);
      this.ok = true;
      this.dispose();
    } catch (ParseException ex) {
      Utilities.showWarn(this, POSKey.Error_de_parseo);
    } catch (POSException ex) {
      Utilities.showWarn(this, ex.getMessage());
    }

  }
}
