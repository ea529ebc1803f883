/*
 * Runs a modal dialog where the user picks a time window and a cost function with its parameters,
 * then builds an inspection table model for the given subsystems from them. The constructor builds
 * the widgets, fills the period and function combos, and copies the chosen function's alpha, beta
 * and iteration values into the text fields. Key-release handlers write the edited values back
 * into the shared function object and refresh whether Accept is enabled. Accept builds the table
 * model from that function and getInterval(), Cancel clears it, and the caller reads it with
 * getTableModel() once showMe() returns.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionExponential;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionI;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionIntervalCalculator;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionLinear;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionLog;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionPotential;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.table.RbmTableModelOptTimeInspection;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnly;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class RbmOptimalTimeDialogCalculate extends JDialog {

    /**
     * Written to only when the function combo changes, to record which function was chosen.
     */
    private static final PluginLogger log = PluginServices.getLogger(RbmOptimalTimeDialogCalculate.class);
    /**
     * The function instance now selected in comboFunction. It is the same object that sits in the
     * combo, so setFunctionParams changes the combo's own item and each of the four functions
     * keeps its own values between switches.
     */
    private RbmCostFunctionI function;
    /**
     * Passed into each cost function and into the table model; it must be stored before
     * initComboFunction runs, since the functions are built with it.
     */
    private RBMConfigContext context;
    private List<Subsystem> listSs;
    /**
     * Stays null until Accept is pressed; Cancel sets it back to null.
     */
    private RbmTableModelOptTimeInspection tableModel;

    // Accion = aceptar, crear tableModel con parametros seleccionados.
    // Cerrar
    // Accion = cancelar, cerrar;
    public RbmOptimalTimeDialogCalculate(Frame parent, RBMConfigContext context, List<Subsystem> listSs) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until the dialog is
        // disposed.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // initComponents must come first because every later step works on the widgets it creates.
        initComponents();
        this.context = context;
        this.listSs = listSs;
        initIntervalsPanel();
        initComboFunction();
        // Needs the function chosen by initComboFunction, so these two calls cannot swap order.
        updateFunctionParameters();
        initListeners();
    }

    /**
     * Blocks until Accept, Cancel or the window close disposes the dialog, so getTableModel() is
     * only worth reading after this returns.
     */
    public void showMe() {
        Dimension dimension = new Dimension(700, 350);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initIntervalsPanel() {
        textMetricPerPeriod.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
        comboMetric.addItem(HistoricMetricType.DAY);
        comboMetric.addItem(HistoricMetricType.WEEK);
        comboMetric.addItem(HistoricMetricType.MONTH);
        comboMetric.addItem(HistoricMetricType.YEAR);
        // Index 3 is YEAR, the last of the four metrics added above, so the default window is one
        // year (the period field starts at "1").
        comboMetric.setSelectedIndex(3);
    }

    private void initListeners() {
        // These listeners are added after updateFunctionParameters has already filled the fields,
        // so they only affect later typing.
        textAlpha.addKeyListener(new ListenerTextFieldDoubleOnly(true));
        textBeta.addKeyListener(new ListenerTextFieldDoubleOnly(true));
        textIterations.addKeyListener(new ListenerTextFieldDoubleOnly(true));
    }

    /**
     * Returns null when "whole repository" is checked, which the table model receives as the
     * interval. Otherwise the window ends now and reaches back the typed number of periods; for
     * example YEAR with "3" asks the calculator for three years back from the current date.
     */
    public IInterval getInterval() {
        if (checkAll.isSelected()) {
            return null;
        }
        Date dateEnd = new Date();
        HistoricMetricType metricType = (HistoricMetricType) (comboMetric.getSelectedItem());
        // Integer.parseInt throws on empty text; Accept is kept disabled while this field is
        // empty, which is what keeps this call from seeing it.
        int periods = Integer.parseInt(textMetricPerPeriod.getText());
        return RbmCostFunctionIntervalCalculator.calculateInterval(dateEnd, metricType, periods);
    }

    private void initComboFunction() {
        // Every function starts with parameters of 1, which matches the on-screen note that a
        // blank field means 1.
        RbmCostFunctionI functionExp = new RbmCostFunctionExponential(1, 1, context);
        RbmCostFunctionI functionLinear = new RbmCostFunctionLinear(1, context);
        RbmCostFunctionI functionPotential = new RbmCostFunctionPotential(1, 1, context);
        RbmCostFunctionI functionLog = new RbmCostFunctionLog(1, context);

        // The add order sets the combo order: linear, exponential, potential, log. Linear, added
        // first, becomes the selected item.
        comboFunction.addItem(functionLinear);
        comboFunction.addItem(functionExp);
        comboFunction.addItem(functionPotential);
        comboFunction.addItem(functionLog);

        comboFunction.setSelectedItem(0);
        // Picks up the selected item so that updateFunctionParameters has a function to read.
        function = (RbmCostFunctionI) comboFunction.getSelectedItem();
    }

    /**
     * Copies the current function's values into the fields and shows only the inputs it uses.
     * Hidden fields keep their text, so the non-empty check in enableButtonAccept still passes for
     * them.
     */
    private void updateFunctionParameters() {
        textAlpha.setText(Double.toString(function.getAlpha()));
        textBeta.setText(Double.toString(function.getBeta()));
        // Iterations is reset to 1 for every function; only the log branch below overwrites it
        // with that function's own count.
        textIterations.setText(Integer.toString(1));

        // Linear uses alpha only, so beta and iterations are hidden.
        if (function instanceof RbmCostFunctionLinear) {
            textBeta.setVisible(false);
            labelBeta.setVisible(false);
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/linear.png")));
        } else if (function instanceof RbmCostFunctionPotential) {
            textBeta.setVisible(true);
            labelBeta.setVisible(true);
            // The potential function labels its second parameter with an epsilon, not a beta.
            labelBeta.setText("\u03f5");
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/potential.png")));
        } else if (function instanceof RbmCostFunctionExponential) {
            textBeta.setVisible(true);
            labelBeta.setVisible(true);
            labelBeta.setText("\u03b2");
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/exponential.png")));
        } else if (function instanceof RbmCostFunctionLog) {
            // The cast is safe here because of the instanceof check above.
            textIterations.setText(Integer.toString(((RbmCostFunctionLog) function).getIterations()));
            textBeta.setVisible(false);
            labelBeta.setVisible(false);
            textIterations.setVisible(true);
            labelIterations.setVisible(true);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/log.png")));
        }
        // The fields were just rewritten, so the Accept state is checked again.
        enableButtonAccept();
    }

    /**
     * Requires all four fields to be non-empty, including hidden ones, and it is the only guard
     * against parsing empty text in getInterval.
     */
    private void enableButtonAccept() {
        buttonAccept.setEnabled(!textAlpha.getText().isEmpty() && !textBeta.getText().isEmpty() && !textIterations.getText().isEmpty() && !textMetricPerPeriod.getText().isEmpty());
    }

    /**
     * Runs on every key release in the parameter and period fields. Blank alpha or beta falls back
     * to 1 and blank iterations to 0; any other text goes straight to Double.parseDouble or
     * Integer.parseInt.
     */
    private void setFunctionParams() {
        enableButtonAccept();
        String text = textAlpha.getText();
        double alpha = !text.isEmpty() ? Double.parseDouble(text) : 1d;
        text = textBeta.getText();
        double beta = !text.isEmpty() ? Double.parseDouble(text) : 1d;
        // Both values are written even when the field is hidden, so a hidden beta still carries
        // its last value or 1.
        function.setAlpha(alpha);
        function.setBeta(beta);
        // Only the log function stores an iteration count, which is why this cast needs the
        // instanceof check first.
        if (function instanceof RbmCostFunctionLog) {
            text = textIterations.getText();

            int iterations = !text.isEmpty() ? Integer.parseInt(text) : 0;
            ((RbmCostFunctionLog) function).setIterations(iterations);
        }
    }

    /**
     * Reads the combo again before building the model, so the model gets the item shown at that
     * moment along with the parameters already written into it.
     */
    private void generateTableModel() {
        function = (RbmCostFunctionI) comboFunction.getSelectedItem();
        // getInterval() is evaluated here, so the end date is the moment Accept was pressed, not
        // the moment the dialog opened.
        tableModel = new RbmTableModelOptTimeInspection(listSs, context, function, getInterval());
    }

    /**
     * Null after Cancel, after closing the window without accepting, or before Accept is pressed.
     */
    public RbmTableModelOptTimeInspection getTableModel() {
        return tableModel;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        panelInterval = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        labelMetricsPerPeriod = new javax.swing.JLabel();
        textMetricPerPeriod = new javax.swing.JTextField();
        comboMetric = new javax.swing.JComboBox<HistoricMetricType>();
        jPanel6 = new javax.swing.JPanel();
        checkAll = new javax.swing.JCheckBox();
        panelFunction = new javax.swing.JPanel();
        panelImg = new javax.swing.JPanel();
        labelImage = new javax.swing.JLabel();
        panelParameters = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        textAlpha = new javax.swing.JTextField();
        labelBeta = new javax.swing.JLabel();
        textBeta = new javax.swing.JTextField();
        labelIterations = new javax.swing.JLabel();
        textIterations = new javax.swing.JTextField();
        panelInfo = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        panelFunctionCombo = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        comboFunction = new javax.swing.JComboBox<RbmCostFunctionI>();
        jPanel2 = new javax.swing.JPanel();
        buttonCancel = new javax.swing.JButton();
        buttonAccept = new javax.swing.JButton();

        // Closing the window disposes it without calling either button handler, so tableModel
        // keeps its current value, which is null unless Accept ran.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Keys.Calcular);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        panelInterval.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Intervalo")));
        panelInterval.setLayout(new javax.swing.BoxLayout(panelInterval, javax.swing.BoxLayout.Y_AXIS));

        jLabel1.setText("El intervalo de cálculo comprende desde la fecha actual hasta una cantidad de períodos hacia el pasado.");
        jPanel4.add(jLabel1);

        panelInterval.add(jPanel4);

        labelMetricsPerPeriod.setText("Períodos: ");
        jPanel5.add(labelMetricsPerPeriod);

        textMetricPerPeriod.setColumns(4);
        // Starts at "1" so the Accept check passes before the user types anything.
        textMetricPerPeriod.setText("1");
        textMetricPerPeriod.setMaximumSize(new java.awt.Dimension(25, 20));
        textMetricPerPeriod.setMinimumSize(new java.awt.Dimension(4, 20));
        // This handler only refreshes the Accept state and the function values; the
        // positive-integer filter is added separately in initIntervalsPanel.
        textMetricPerPeriod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textMetricPerPeriodKeyReleased(evt);
            }
        });
        jPanel5.add(textMetricPerPeriod);

        comboMetric.setMaximumSize(new java.awt.Dimension(100, 20));
        comboMetric.setMinimumSize(new java.awt.Dimension(23, 20));
        comboMetric.setPreferredSize(new java.awt.Dimension(100, 27));
        comboMetric.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboMetricActionPerformed(evt);
            }
        });
        jPanel5.add(comboMetric);

        panelInterval.add(jPanel5);

        // When ticked, getInterval returns null and the period inputs are disabled.
        checkAll.setText("Considerar todo el repositorio de detenciones");
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        jPanel6.add(checkAll);

        panelInterval.add(jPanel6);

        jPanel1.add(panelInterval);

        panelFunction.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Funcion_de_Costos")));
        panelFunction.setLayout(new javax.swing.BoxLayout(panelFunction, javax.swing.BoxLayout.Y_AXIS));

        // Placeholder text; updateFunctionParameters clears it and sets the formula image during
        // construction.
        labelImage.setText("<aqui va la imagen de la formula>");
        panelImg.add(labelImage);

        panelFunction.add(panelImg);

        jLabel5.setText("α");
        panelParameters.add(jLabel5);

        textAlpha.setColumns(4);
        // The starting text is soon replaced by updateFunctionParameters with the selected
        // function's own alpha.
        textAlpha.setText("1");
        textAlpha.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                textAlphaMouseReleased(evt);
            }
        });
        textAlpha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textAlphaActionPerformed(evt);
            }
        });
        textAlpha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textAlphaKeyReleased(evt);
            }
        });
        panelParameters.add(textAlpha);

        labelBeta.setText("<β>");
        panelParameters.add(labelBeta);

        textBeta.setColumns(4);
        textBeta.setText("1");
        textBeta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                textBetaMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                textBetaMouseReleased(evt);
            }
        });
        textBeta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textBetaKeyReleased(evt);
            }
        });
        panelParameters.add(textBeta);

        labelIterations.setText("Iteraciones");
        panelParameters.add(labelIterations);

        textIterations.setColumns(4);
        textIterations.setText("1");
        textIterations.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                textIterationsMouseReleased(evt);
            }
        });
        textIterations.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textIterationsKeyReleased(evt);
            }
        });
        panelParameters.add(textIterations);

        panelFunction.add(panelParameters);

        jLabel2.setText("(Casilla en blanco = valor por defecto: 1)");
        panelInfo.add(jLabel2);

        panelFunction.add(panelInfo);

        jLabel6.setText("Función: ");
        panelFunctionCombo.add(jLabel6);

        // Switching function reloads the fields from the new instance, so unsaved typing for the
        // old function has already been written into it by the key-release handlers.
        comboFunction.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboFunctionActionPerformed(evt);
            }
        });
        panelFunctionCombo.add(comboFunction);

        panelFunction.add(panelFunctionCombo);

        jPanel1.add(panelFunction);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCancel);

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAccept);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Clearing tableModel makes the caller see null, even if the dialog was accepted earlier and
     * opened again.
     */
    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        tableModel = null;
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    /**
     * The model is built before dispose, so it is ready when showMe returns to the caller.
     */
    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        generateTableModel();
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    /**
     * Editing the period count calls setFunctionParams mainly to re-run the Accept check; it also
     * writes the function values again as a side effect.
     */
    private void textMetricPerPeriodKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textMetricPerPeriodKeyReleased
        setFunctionParams();
    }//GEN-LAST:event_textMetricPerPeriodKeyReleased

    /**
     * No action is taken here; the selected metric is read only when getInterval runs.
     */
    private void comboMetricActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboMetricActionPerformed

    }//GEN-LAST:event_comboMetricActionPerformed

    /**
     * Both period inputs follow the checkbox, since getInterval ignores them when it is ticked.
     */
    private void checkAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed
        textMetricPerPeriod.setEnabled(!checkAll.isSelected());
        comboMetric.setEnabled(!checkAll.isSelected());
    }//GEN-LAST:event_checkAllActionPerformed

    /**
     * Pressing Enter in the alpha field does nothing; values are written on key release instead.
     */
    private void textAlphaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_textAlphaActionPerformed

    }//GEN-LAST:event_textAlphaActionPerformed

    /**
     * Fires whenever the combo's selection changes and keeps the function field equal to the
     * visible choice.
     */
    private void comboFunctionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboFunctionActionPerformed
        function = (RbmCostFunctionI) comboFunction.getSelectedItem();
        log.debug("Función: " + function.getFunctionName());
        updateFunctionParameters();
    }//GEN-LAST:event_comboFunctionActionPerformed

    /**
     * Left empty; mouse events on this field have no effect.
     */
    private void textIterationsMouseReleased(MouseEvent evt) {//GEN-FIRST:event_textIterationsMouseReleased

    }//GEN-LAST:event_textIterationsMouseReleased

    /**
     * Left empty; alpha changes come only through key release.
     */
    private void textAlphaMouseReleased(MouseEvent evt) {//GEN-FIRST:event_textAlphaMouseReleased

    }//GEN-LAST:event_textAlphaMouseReleased

    /**
     * Left empty; beta is read only on key release.
     */
    private void textBetaMouseReleased(MouseEvent evt) {//GEN-FIRST:event_textBetaMouseReleased

    }//GEN-LAST:event_textBetaMouseReleased

    /**
     * Every key release writes all the parameters, not just alpha, so the function always matches
     * the visible fields.
     */
    private void textAlphaKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textAlphaKeyReleased
        setFunctionParams();
    }//GEN-LAST:event_textAlphaKeyReleased

    /**
     * Left empty, like the other mouse handlers on the parameter fields.
     */
    private void textBetaMousePressed(MouseEvent evt) {//GEN-FIRST:event_textBetaMousePressed

    }//GEN-LAST:event_textBetaMousePressed

    /**
     * Beta edits are written even when the current function hides the field.
     */
    private void textBetaKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textBetaKeyReleased
        setFunctionParams();
    }//GEN-LAST:event_textBetaKeyReleased

    /**
     * The iteration count is written only when the log function is selected; for the other
     * functions this call still writes alpha and beta and re-runs the Accept check.
     */
    private void textIterationsKeyReleased(KeyEvent evt) {//GEN-FIRST:event_textIterationsKeyReleased
        setFunctionParams();
    }//GEN-LAST:event_textIterationsKeyReleased
        // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    /**
     * Its Cancel handler is the only way out of the dialog that explicitly clears the result.
     */
    private javax.swing.JButton buttonCancel;
    private javax.swing.JCheckBox checkAll;
    /**
     * Holds the four cost function instances built in initComboFunction, whose parameters are
     * edited in place.
     */
    private javax.swing.JComboBox<RbmCostFunctionI> comboFunction;
    /**
     * Filled with the four metric types in initIntervalsPanel and read as a HistoricMetricType in
     * getInterval.
     */
    private javax.swing.JComboBox<HistoricMetricType> comboMetric;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JLabel labelBeta;
    /**
     * Shows the formula image for the selected function; its text is cleared whenever the image is
     * set.
     */
    private javax.swing.JLabel labelImage;
    private javax.swing.JLabel labelIterations;
    private javax.swing.JLabel labelMetricsPerPeriod;
    private javax.swing.JPanel panelFunction;
    private javax.swing.JPanel panelFunctionCombo;
    private javax.swing.JPanel panelImg;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelInterval;
    private javax.swing.JPanel panelParameters;
    private javax.swing.JTextField textAlpha;
    private javax.swing.JTextField textBeta;
    private javax.swing.JTextField textIterations;
    /**
     * The number of periods reaching back from today, parsed as an int in getInterval.
     */
    private javax.swing.JTextField textMetricPerPeriod;
    // End of variables declaration//GEN-END:variables
}
