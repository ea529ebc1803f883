/*
 * Modal dialog that collects a time interval and a cost function with its parameters, then builds
 * an RbmTableModelOptTimeMeasure from them when the user accepts. The constructor builds the
 * components first, then fills the metric combo, creates the four cost functions with default
 * parameters, copies the selected one's values into the text fields and attaches input filters.
 * While the dialog is open, key releases in the parameter and period fields write the typed values
 * straight into the selected function object and re-check the Accept button. Accept builds the
 * table model and closes the dialog. Cancel or closing the window leaves getTableModel returning
 * null, which callers read after showMe returns.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator.RbmCostFunctionIntervalCalculator;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionExponentialMeasure;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionIMeasure;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionLinearMeasure;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionLogMeasure;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator.RbmCostFunctionPotentialMeasure;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.table.RbmTableModelOptTimeMeasure;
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
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class RbmOptimalTimeMeasurementDialogCalculate extends JDialog {

    private static final PluginLogger log = PluginServices.getLogger(RbmOptimalTimeMeasurementDialogCalculate.class);

    /**
     * Currently selected cost function. The same instance sits in comboFunction, so parameter
     * edits stay with it when the user switches away and back.
     */
    private RbmCostFunctionIMeasure function;
    private RBMConfigContext context;
    private List<Subsystem> listSs;
    /**
     * The dialog's result: null until Accept runs, and set back to null by Cancel.
     */
    private RbmTableModelOptTimeMeasure tableModel;

    /**
     * Creates new form RbmOptimalTimeMeasurementDialogCalculate
     *
     * @param parent
     * @param context
     * @param listSs
     */
    public RbmOptimalTimeMeasurementDialogCalculate(java.awt.Frame parent, RBMConfigContext context, List<Subsystem> listSs) {
        // APPLICATION_MODAL makes setVisible in showMe block until the dialog is disposed.
        // initComponents must run first because each later init step uses fields it creates.
        // initComboFunction must come before updateFunctionParameters, which dereferences
        // function.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        this.context = context;

        this.listSs = listSs;

        initIntervalsPanel();

        initComboFunction();

        updateFunctionParameters();

        initListeners();

    }

    public void showMe() {
        // The fixed 700 by 350 size replaces the packed size, and a null relative component
        // centres the dialog on the screen.
        Dimension dimension = new Dimension(700, 350);
        setSize(dimension);
        setLocationRelativeTo(null);

        setVisible(true);
    }

    private void initIntervalsPanel() {

        // The period field gets this positive-integer key listener in addition to its own key
        // handler from initComponents.
        textMetricPerPeriod.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());

        comboMetric.addItem(HistoricMetricType.DAY);
        comboMetric.addItem(HistoricMetricType.WEEK);
        comboMetric.addItem(HistoricMetricType.MONTH);
        comboMetric.addItem(HistoricMetricType.YEAR);

        // Index 3 is YEAR, the last of the four metrics added above, so a full-year period is the
        // default.
        comboMetric.setSelectedIndex(3);
    }

    private void initListeners() {

        // Attaches a ListenerTextFieldDoubleOnly built with true to each of the three parameter
        // fields.
        textAlpha.addKeyListener(new ListenerTextFieldDoubleOnly(true));
        textBeta.addKeyListener(new ListenerTextFieldDoubleOnly(true));
        textIterations.addKeyListener(new ListenerTextFieldDoubleOnly(true));

    }

    /**
     * Returns null when the whole-repository box is ticked, so the table model gets no interval.
     * Otherwise the interval ends now and covers the typed number of periods of the chosen metric;
     * for example, 3 with MONTH reaches three months back, as the dialog's label describes.
     * Integer.parseInt throws NumberFormatException on empty or non-integer text.
     */
    public IInterval getInterval() {
        if (checkAll.isSelected()) {
            return null;
        }
        Date dateEnd = new Date();
        HistoricMetricType metricType = (HistoricMetricType) comboMetric.getSelectedItem();
        int periods = Integer.parseInt(textMetricPerPeriod.getText());
        return RbmCostFunctionIntervalCalculator.calculateInterval(dateEnd, metricType, periods);
    }

    private void initComboFunction() {
        // These four objects, each starting with parameters of 1 and holding the context, live for
        // the whole dialog and are reused whenever the combo selection changes.
        RbmCostFunctionIMeasure functionExp = new RbmCostFunctionExponentialMeasure(1d, 1d, context);
        RbmCostFunctionIMeasure functionLinear = new RbmCostFunctionLinearMeasure(1d, context);
        RbmCostFunctionIMeasure functionPotential = new RbmCostFunctionPotentialMeasure(1d, 1d, context);
        RbmCostFunctionIMeasure functionLog = new RbmCostFunctionLogMeasure(1d, context);

        // Combo order is linear, exponential, potential, log. On an empty default-model combo, the
        // first item added becomes the selection.
        comboFunction.addItem(functionLinear);
        comboFunction.addItem(functionExp);
        comboFunction.addItem(functionPotential);
        comboFunction.addItem(functionLog);

        comboFunction.setSelectedItem(0);

        // function must be non-null before the constructor calls updateFunctionParameters.
        function = (RbmCostFunctionIMeasure) comboFunction.getSelectedItem();

    }

    /**
     * Rewrites the fields from the selected function's stored values, so they show what the object
     * holds rather than what was last typed. The iteration text resets to 1 and is replaced only
     * for the log function.
     */
    private void updateFunctionParameters() {

        textAlpha.setText(Double.toString(function.getAlpha()));
        textBeta.setText(Double.toString(function.getBeta()));
        textIterations.setText(Integer.toString(1));

        // Each branch shows only the fields its function uses: linear needs alpha alone, potential
        // and exponential add a second parameter labelled ϵ or β, and log shows iterations instead
        // of beta. Each branch also swaps in its formula image from the classpath.
        if (function instanceof RbmCostFunctionLinearMeasure) {

            textBeta.setVisible(false);
            labelBeta.setVisible(false);
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/linear.png")));

        } else if (function instanceof RbmCostFunctionPotentialMeasure) {

            textBeta.setVisible(true);
            labelBeta.setVisible(true);
            labelBeta.setText("ϵ");
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/potential.png")));

        } else if (function instanceof RbmCostFunctionExponentialMeasure) {

            textBeta.setVisible(true);
            labelBeta.setVisible(true);
            labelBeta.setText("β");
            textIterations.setVisible(false);
            labelIterations.setVisible(false);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/exponential.png")));

        } else if (function instanceof RbmCostFunctionLogMeasure) {

            textIterations.setText(Integer.toString(((RbmCostFunctionLogMeasure) function).getIterations()));

            textBeta.setVisible(false);
            labelBeta.setVisible(false);
            textIterations.setVisible(true);
            labelIterations.setVisible(true);
            labelImage.setText("");
            labelImage.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/math/log.png")));

        }

        // Alpha, beta and iterations were just filled with non-empty text, so the result here
        // depends on the period field alone.
        enableButtonAccept();
    }

    /**
     * Accept needs all four fields non-empty, hidden ones included; no number format is checked
     * here.
     */
    private void enableButtonAccept() {
        buttonAccept.setEnabled(!textAlpha.getText().isEmpty() && !textBeta.getText().isEmpty()
                && !textIterations.getText().isEmpty() && !textMetricPerPeriod.getText().isEmpty());
    }

    /**
     * Runs on every key release in alpha, beta, iterations and the period field. It re-checks
     * Accept, then parses the text into the selected function. Blank alpha or beta become 1 and
     * blank iterations become 0, while text that parseDouble or parseInt cannot read throws
     * NumberFormatException.
     */
    private void setFunctionParams() {
        enableButtonAccept();
        String text = textAlpha.getText();
        double alpha = (!text.isEmpty()) ? Double.parseDouble(text) : 1d;
        text = textBeta.getText();
        double beta = (!text.isEmpty()) ? Double.parseDouble(text) : 1d;

        // Alpha and beta are written for every function type, even when the beta field is hidden.
        function.setAlpha(alpha);
        function.setBeta(beta);

        // Only the log function takes an iteration count.
        if (function instanceof RbmCostFunctionLogMeasure) {
            text = textIterations.getText();
            int iterations = (!text.isEmpty()) ? Integer.parseInt(text) : 0;

            ((RbmCostFunctionLogMeasure) function).setIterations(iterations);
        }
    }

    /**
     * Re-reads the combo so the model uses the function shown when Accept is pressed. Typed values
     * are already in that object through setFunctionParams, and getInterval may pass null.
     */
    private void generateTableModel() {

        function = (RbmCostFunctionIMeasure) comboFunction.getSelectedItem();

        tableModel = new RbmTableModelOptTimeMeasure(listSs, context, function, getInterval());
    }

    /**
     * @return the tableModel
     */
    public RbmTableModelOptTimeMeasure getTableModel() {
        return tableModel;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds a vertical stack of the interval panel and the cost-function panel in the centre,
        // with Cancel and Accept aligned right at the bottom. pack sizes it, but showMe later
        // overrides that size.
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
        comboFunction = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        buttonCancel = new javax.swing.JButton();
        buttonAccept = new javax.swing.JButton();

        // Closing with the window control disposes without touching tableModel, so the caller gets
        // null just as with Cancel.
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
        // One period by default, which keeps Accept enabled at the start.
        textMetricPerPeriod.setText("1");
        textMetricPerPeriod.setMaximumSize(new java.awt.Dimension(25, 20));
        textMetricPerPeriod.setMinimumSize(new java.awt.Dimension(4, 20));
        // Each key release runs setFunctionParams, which is where the Accept button follows this
        // field.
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

        // Placeholder text only: updateFunctionParameters clears it and sets the formula icon
        // before the dialog is shown.
        labelImage.setText("<aqui va la imagen de la formula>");
        panelImg.add(labelImage);

        panelFunction.add(panelImg);

        jLabel5.setText("α");
        panelParameters.add(jLabel5);

        textAlpha.setColumns(4);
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

        // Selection changes go through comboFunctionActionPerformed, which reloads the parameter
        // fields.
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
    }

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Clearing the model makes getTableModel report a cancelled dialog even if a model was
        // built before.
        tableModel = null;
        dispose();
    }

    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {
        // The model is built before dispose, so it is ready when setVisible in showMe returns.
        generateTableModel();
        dispose();
    }

    private void textMetricPerPeriodKeyReleased(java.awt.event.KeyEvent evt) {
        // Uses setFunctionParams to refresh the Accept button after each edit of the period count.
        setFunctionParams();
    }

    private void comboMetricActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {
        // While the box is ticked, the period fields are disabled and getInterval ignores them and
        // returns null.
        textMetricPerPeriod.setEnabled(!checkAll.isSelected());
        comboMetric.setEnabled(!checkAll.isSelected());
    }

    private void textAlphaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void comboFunctionActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching functions does not copy the typed text into the new function.
        // updateFunctionParameters instead overwrites the fields with the new function's stored
        // values.
        function = (RbmCostFunctionIMeasure) comboFunction.getSelectedItem();

        log.debug("Función: " + function.getFunctionName());

        updateFunctionParameters();
    }

    private void textIterationsMouseReleased(MouseEvent evt) {
    }

    private void textAlphaMouseReleased(java.awt.event.MouseEvent evt) {

    }

    private void textBetaMouseReleased(java.awt.event.MouseEvent evt) {

    }

    private void textAlphaKeyReleased(java.awt.event.KeyEvent evt) {
        // Pushes the edited alpha into the current function on each key release, as the beta and
        // iteration handlers do for theirs.
        setFunctionParams();
    }

    private void textBetaMousePressed(java.awt.event.MouseEvent evt) {

    }

    private void textBetaKeyReleased(java.awt.event.KeyEvent evt) {
        setFunctionParams();
    }

    private void textIterationsKeyReleased(java.awt.event.KeyEvent evt) {
        setFunctionParams();
    }

    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JCheckBox checkAll;
    /**
     * Raw combo holding the four RbmCostFunctionIMeasure instances; each read casts back to that
     * interface.
     */
    private javax.swing.JComboBox comboFunction;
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
    private javax.swing.JTextField textMetricPerPeriod;

}
