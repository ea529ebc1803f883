/*
 * Swing panel that lets the user pick an equipment node from a subsystem tree, enter three cost
 * values and see the equipment placed in a 3x3 maintenance-policy grid, with the column taken from
 * classif.x and the row from classif.y as returned by PolicyClassifier. Selecting equipment builds
 * a PEquipmentCore, prefills the costs and reclassifies, and each key release in a cost field
 * resets the grid colours and reclassifies again whenever all three fields hold text. When the
 * highlighted cell is the middle or bottom cell of the DESGASTE column, clicking it opens a modal
 * chart dialog driven by a PolicyChart, whose MTTR and MTTM fields regenerate the report labels as
 * the user types. A second modal dialog shows a life-cycle picture for the current classification,
 * and both the grid view and the chart dialog can be exported through the PDF or Excel filter of a
 * file chooser. Both dialogs are built once at construction and reused, with the previous chart or
 * picture removed before each new showing.
 */
package cl.cgs.mainpolicy.ui;

import cl.cgs.mainpolicy.main.PolicyChart;
import cl.cgs.mainpolicy.main.classifier.PolicyClassifX;
import cl.cgs.mainpolicy.main.classifier.PolicyClassifY;
import cl.cgs.mainpolicy.main.classifier.PolicyClassification;
import cl.cgs.mainpolicy.main.classifier.PolicyClassifier;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesExponential;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.PEquipmentCore;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnly;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Holds the whole view in a BorderLayout, with the tree on the west and mainPanel in the centre.
 * State flows one way through the fields: a tree selection fills equipment and peqCore, cost edits
 * fill classif, and a click on a grid cell fills policyChart. Each later step reads what the
 * earlier one stored, so the steps can only run in that order.
 */
public class MainPolicyMainPanel

        extends JPanel {

    /**
     * Source of the subsystem chain that feeds the tree. Both export paths also pass it on to
     * MainPolicyPdfExporter.
     */
    private MainPolicyContext context;
    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    private final static PluginLogger logger = PluginServices.getLogger(MainPolicyMainPanel.class);
    /**
     * Current grid result. It is null before the first classification, after resetGUI, and
     * whenever the classifier returns null. The grid-cell click and hover handlers and the
     * advice-label click all check it for null before they read x or y.
     */
    private PolicyClassification classif;
    /**
     * Assigned only in callPolicy. generateReport and setReportData dereference it without a
     * check. This works because the MTTR and MTTM fields that trigger them live in dialogChart,
     * and that dialog is shown only after callPolicy has assigned this field.
     */
    private PolicyChart policyChart = null;
    /**
     * Owner window handed to ExportConfigDialog and to each BackgroundPanel that the life-cycle
     * dialog shows.
     */
    private Window parent = null;
    
    /**
     * Equipment last chosen in the tree. SelectSS replaces it only when the selected node is
     * equipment, so picking any other kind of subsystem keeps the previous value.
     */
    private Equipment equipment;
    /**
     * Built fresh from equipment on each selection. It supplies the MTBF, the maintenance cost,
     * the MTTR and the reliability upper bound used by this panel.
     */
    private PEquipmentCore peqCore;

    public MainPolicyMainPanel(Window window, MainPolicyContext context) {

        this.context = context;
        this.parent = window;
        // The order matters. initHiddenComponents must run before initI18NResources, which sets
        // texts and borders on jButton2, panelChart, panelParametros, jPanel17 and the report
        // captions, and those objects only exist once the dialog widgets are built. initTree runs
        // last because it adds the tree into panelTree, which initComponents creates.
        initComponents();
        initHiddenComponents();
        initI18NResources();
        initTree();
    }

    /**
     * Replaces the literal texts set while building the widgets with values looked up through
     * Utilities.getString or Keys. The visible language therefore follows the resource lookup
     * rather than the hard-coded strings in initComponents and initHiddenComponents.
     */
    private void initI18NResources() {

        buttonExport.setText(Keys.Exportar);
        panelOptions.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Opciones")));
        // DISTRIBUTION
        panelDistribution.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Info")));
        //GRID
        panelGridd.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Grilla_de_clasificacion")));
        labCostoInspeccion.setText(Utilities.getString("Costo_de_inspeccion"));
        labCostoMantPreventivo.setText(Utilities.getString("Costo_de_mantenimiento_preventivo"));
        labCostoMantEmergencia.setText(Utilities.getString("Costo_de_mantenimiento_de_emergencia"));
        labGrid1.setText(Utilities.getString("Correctiva"));
        labGrid2.setText(Utilities.getString("Correctiva"));
        labGrid3.setText(Utilities.getString("Correctiva"));
        labGrid4.setText(Utilities.getString("Correctiva"));
        labGrid5.setText(Utilities.getString("Correctiva"));
        labGrid6a.setText(Utilities.getString("Preventiva"));
        labGrid6b.setText(Utilities.getString("Ciclica"));
        labGrid7.setText(Utilities.getString("Predictiva"));
        labGrid8.setText(Utilities.getString("Predictiva"));
        labGrid9a.setText(Utilities.getString("Preventiva"));
        labGrid9b.setText(Utilities.getString("Ciclica"));
        // The bottom-right cell gets a third line built from two lookups joined by a space,
        // matching the third label that only grid9 has.
        labGrid9c.setText(Utilities.getString("o") + " " + Utilities.getString("Predictiva"));
        // DIALOG CHART
        jButton2.setText(Utilities.getString("Cerrar"));
        panelChart.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Grafico")));
        panelParametros.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        jPanel17.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Reporte")));
        jLabel16.setText(Utilities.getString("Tiempo_optimo"));
        jLabel23.setText(Utilities.getString("Costo_de_mantencion_minimo"));
        jLabel17.setText(Utilities.getString("Numero_esperado_de_mantenciones_correctivas"));
        jLabel18.setText(Utilities.getString("Numero_esperado_de_mantenciones_preventivas"));
        jLabel19.setText(Utilities.getString("Disponibilidad_esperada"));
        jLabel20.setText(Utilities.getString("Costo_directo_de_mantenimiento"));
        // Sets the inspection cost to 0 at startup. initValues later overwrites ce and cp but
        // never ci, so an inspection cost the user typed is kept when a different equipment is
        // selected.
        ci.setText("0");
    }

    /**
     * Runs after each equipment selection. It shows the MTBF, prefills the two maintenance costs
     * from the core, attaches the numeric key filter, and reclassifies at once if all three cost
     * fields hold text.
     */
    private void initValues() {

        double mtbf = peqCore.getMtbf();
        labelMtbf.setText("MTBF " + RmesNumberFormat.format(2, mtbf) + " " + Keys.horas);
        // Example: a maintenance cost of 1000 puts 1000 in ce and 500 in cp, both formatted to two
        // decimals, while ci keeps whatever it held before.
        double cr = peqCore.getMaintenanceCost();
        ce.setText(RmesNumberFormat.format(2, cr));
        cp.setText(RmesNumberFormat.format(2, cr / 2));
        // Switches to a hand cursor while the pointer is over the advice label so it reads as
        // clickable. The click itself is wired in initComponents to labelAdviceMouseClicked.
        labelAdvice.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {

                labelAdvice.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            @Override
            public void mouseExited(MouseEvent e) {

                labelAdvice.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // A single ListenerTextFieldDoubleOnly instance is shared by all five numeric fields,
        // including MTTR and MTTM in the chart dialog.
        ListenerTextFieldDoubleOnly textListener = new ListenerTextFieldDoubleOnly();
        fieldMTTM.addKeyListener(textListener);
        fieldMTTR.addKeyListener(textListener);
        ci.addKeyListener(textListener);
        ce.addKeyListener(textListener);
        cp.addKeyListener(textListener);
        // Same guard as the cost-field key handlers. If any field is empty, classification is
        // skipped and the grid keeps its previous colours and texts.
        if (!ci.getText().isEmpty() && !ce.getText().isEmpty() && !cp.getText().isEmpty()) {
            resetGUI();
            classify();
        }
    }

    /**
     * Builds the tree from the chain's root subsystem with its checkboxes, lists and check panel
     * hidden, so it serves only as a node selector.
     */
    private void initTree() {

        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, false);
        treeTable.setAllNotCheckableModel();
        ttPanel = new TTPanel(this, treeTable);

        ttPanel.setListsVisible(false);
        ttPanel.setChecksPanelVisible(false);
        // Unchecks every node in the tree table model so the tree starts with no check marks.
        ttPanel.getTreeTable().getTreeTableModel().checkAll(false);
        ttPanel.setSize(ttPanel.getPreferredSize());

        // The selection is read on mouse release and on Up or Down key release, after the tree
        // table has already moved its selection. Other navigation keys, such as Home or Page Down,
        // do not call SelectSS.
        treeTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {

                SelectSS((Subsystem) treeTable.getSelectedNode());
            }
        });
        treeTable.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {

                int code = e.getKeyCode();
                if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
                    SelectSS((Subsystem) treeTable.getSelectedNode());
                }
            }
        });

        panelTree.add(ttPanel);
    }

    /**
     * Ignores null and any subsystem that is not equipment. For equipment, the cast happens only
     * after isEquipment confirms the type, a new PEquipmentCore replaces the old one, and
     * initValues refreshes the inputs before the name label turns green.
     */
    private void SelectSS(Subsystem selected) {

        if (selected != null) {
            if (selected.isEquipment()) {

                equipment = (Equipment) selected;
                peqCore = new PEquipmentCore(equipment);
                initValues();
                labelName.setText(selected.getName());
                labelName.setForeground(new Color(0, 116, 13));
                // Lets the layout pick up the changed label texts and sizes.
                mainPanel.revalidate();
            }
        }
    }
    /**
     * The nine cells are added to panelGrid's 3x3 GridLayout in order, so grid1 to grid3 form the
     * top row and grid7 to grid9 the bottom row. showGrid maps classif.x to a column (RODAJE left,
     * VIDA_UTIL middle, DESGASTE right) and classif.y to a row (LEVEL1 bottom, LEVEL2 middle,
     * LEVEL3 top). For example, DESGASTE with LEVEL2 lights grid6.
     */
    private JPanel grid1;
    private JPanel grid2;
    private JPanel grid3;
    private JPanel grid4;
    private JPanel grid5;
    private JPanel grid6;
    private JPanel grid7;
    private JPanel grid8;
    private JPanel grid9;
    private JButton buttonExport;

    /**
     * Public hook that applies ButtonSuite styling to the export button and sizes the button
     * strip. Nothing in this class calls it, so whoever owns the panel decides when it runs.
     */
    public void setSuite() {

        ButtonSuite style = new ButtonSuite();

        style.paintExportButton(buttonExport);

        style.setPanelButtonsDimension(panelButtons);

    }
    /**
     * The three cost inputs. In panelCostosValores they stack as ci, cp, ce, lining up with the
     * inspection, preventive and emergency labels in panelCostos. classify and callPolicy both
     * read them through getDouble.
     */
    private JTextField cp;
    private JPanel panelCI;
    private JLabel labCostoInspeccion;
    private JPanel panelCP;
    private JLabel labCostoMantPreventivo;
    private JPanel panelCE;
    private JLabel labCostoMantEmergencia;
    private JPanel panelCostosValores;
    private JTextField ce;
    private JTextField ci;
    private JPanel panelDist;
    private JLabel labelDistribution;
    private JPanel panelDistribution;
    private JPanel panelFill;
    private JPanel panelGrid;
    private JPanel panelInformacion;
    private JPanel panelInput;
    private JPanel panelMTB;
    private JLabel labelMtbf;
    private JLabel labelAdviceBefore;
    private JLabel labelAdvice;
    private JLabel labelAdviceAfter;
    private JPanel panelGridArea;
    private JPanel panelGridd;
    private JPanel panelOptions;
    private JPanel panelCostos;
    private JLabel labelName;

    /**
     * Builds the visible widget tree. Most literal texts set here are replaced afterwards by
     * initI18NResources.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        panelTree = new javax.swing.JPanel();
        mainPanel = new javax.swing.JPanel();
        panelInput = new javax.swing.JPanel();
        panelOptions = new javax.swing.JPanel();
        panelCostos = new javax.swing.JPanel();
        panelName = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        panelCI = new javax.swing.JPanel();
        labCostoInspeccion = new javax.swing.JLabel();
        panelCP = new javax.swing.JPanel();
        labCostoMantPreventivo = new javax.swing.JLabel();
        panelCE = new javax.swing.JPanel();
        labCostoMantEmergencia = new javax.swing.JLabel();
        panelCostosValores = new javax.swing.JPanel();
        panelCostoCIValue1 = new javax.swing.JPanel();
        panelCostoCIValue = new javax.swing.JPanel();
        ci = new javax.swing.JTextField();
        panelCostoCPValue = new javax.swing.JPanel();
        cp = new javax.swing.JTextField();
        panelCostoCEValue = new javax.swing.JPanel();
        ce = new javax.swing.JTextField();
        panelDistribution = new javax.swing.JPanel();
        panelInformacion = new javax.swing.JPanel();
        panelDist = new javax.swing.JPanel();
        labelDistribution = new javax.swing.JLabel();
        panelDistParameters = new javax.swing.JPanel();
        labelDistributionParameters = new javax.swing.JLabel();
        panelMTB = new javax.swing.JPanel();
        labelMtbf = new javax.swing.JLabel();
        panelFill = new javax.swing.JPanel();
        panelGridd = new javax.swing.JPanel();
        panelAdvice = new javax.swing.JPanel();
        labelAdviceBefore = new javax.swing.JLabel();
        labelAdvice = new javax.swing.JLabel();
        labelAdviceAfter = new javax.swing.JLabel();
        panelGridArea = new javax.swing.JPanel();
        panelGrid = new javax.swing.JPanel();
        grid1 = new javax.swing.JPanel();
        labGrid1 = new javax.swing.JLabel();
        grid2 = new javax.swing.JPanel();
        labGrid2 = new javax.swing.JLabel();
        grid3 = new javax.swing.JPanel();
        labGrid3 = new javax.swing.JLabel();
        grid4 = new javax.swing.JPanel();
        labGrid4 = new javax.swing.JLabel();
        grid5 = new javax.swing.JPanel();
        labGrid5 = new javax.swing.JLabel();
        grid6 = new javax.swing.JPanel();
        labGrid6a = new javax.swing.JLabel();
        labGrid6b = new javax.swing.JLabel();
        grid7 = new javax.swing.JPanel();
        labGrid7 = new javax.swing.JLabel();
        grid8 = new javax.swing.JPanel();
        labGrid8 = new javax.swing.JLabel();
        grid9 = new javax.swing.JPanel();
        labGrid9a = new javax.swing.JLabel();
        labGrid9b = new javax.swing.JLabel();
        labGrid9c = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();

        // The tree sits on the west and mainPanel in the centre, so mainPanel takes all the width
        // the tree leaves.
        setLayout(new java.awt.BorderLayout());

        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.LINE_AXIS));

        add(panelTree, java.awt.BorderLayout.WEST);

        mainPanel.setMaximumSize(new java.awt.Dimension(9999, 9999));
        mainPanel.setMinimumSize(new java.awt.Dimension(550, 450));
        mainPanel.setPreferredSize(new java.awt.Dimension(550, 450));
        mainPanel.setLayout(new java.awt.BorderLayout());

        // The input row is fixed at 550x130, the same width as mainPanel's preferred size, so it
        // spans the full centre area.
        panelInput.setMaximumSize(new java.awt.Dimension(550, 130));
        panelInput.setMinimumSize(new java.awt.Dimension(550, 130));
        panelInput.setName("");
        panelInput.setPreferredSize(new java.awt.Dimension(550, 130));
        panelInput.setVerifyInputWhenFocusTarget(false);
        panelInput.setLayout(new java.awt.BorderLayout());

        panelOptions.setBorder(javax.swing.BorderFactory.createTitledBorder("Opciones"));
        panelOptions.setMaximumSize(new java.awt.Dimension(370, 32767));
        panelOptions.setMinimumSize(new java.awt.Dimension(370, 110));
        panelOptions.setPreferredSize(new java.awt.Dimension(370, 110));
        panelOptions.setLayout(new javax.swing.BoxLayout(panelOptions, javax.swing.BoxLayout.X_AXIS));

        panelCostos.setMaximumSize(new java.awt.Dimension(380, 32767));
        panelCostos.setMinimumSize(new java.awt.Dimension(260, 95));
        panelCostos.setPreferredSize(new java.awt.Dimension(260, 95));
        panelCostos.setLayout(new javax.swing.BoxLayout(panelCostos, javax.swing.BoxLayout.PAGE_AXIS));

        panelName.setMaximumSize(new java.awt.Dimension(380, 20));
        panelName.setMinimumSize(new java.awt.Dimension(380, 20));
        panelName.setPreferredSize(new java.awt.Dimension(380, 20));
        panelName.setLayout(new javax.swing.BoxLayout(panelName, javax.swing.BoxLayout.LINE_AXIS));

        labelName.setBackground(new java.awt.Color(51, 255, 0));
        labelName.setMaximumSize(new java.awt.Dimension(380, 20));
        labelName.setMinimumSize(new java.awt.Dimension(380, 20));
        labelName.setPreferredSize(new java.awt.Dimension(380, 20));
        panelName.add(labelName);

        panelCostos.add(panelName);

        panelCI.setMaximumSize(new java.awt.Dimension(380, 20));
        panelCI.setMinimumSize(new java.awt.Dimension(380, 20));
        panelCI.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCI.setLayout(new javax.swing.BoxLayout(panelCI, javax.swing.BoxLayout.LINE_AXIS));

        labCostoInspeccion.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        labCostoInspeccion.setText("Costo de inspección");
        labCostoInspeccion.setMaximumSize(new java.awt.Dimension(380, 20));
        labCostoInspeccion.setMinimumSize(new java.awt.Dimension(380, 20));
        labCostoInspeccion.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCI.add(labCostoInspeccion);

        panelCostos.add(panelCI);

        panelCP.setMaximumSize(new java.awt.Dimension(380, 20));
        panelCP.setMinimumSize(new java.awt.Dimension(380, 20));
        panelCP.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCP.setLayout(new javax.swing.BoxLayout(panelCP, javax.swing.BoxLayout.LINE_AXIS));

        labCostoMantPreventivo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        labCostoMantPreventivo.setText("Costo de mantenimiento preventivo");
        labCostoMantPreventivo.setMaximumSize(new java.awt.Dimension(380, 20));
        labCostoMantPreventivo.setMinimumSize(new java.awt.Dimension(380, 20));
        labCostoMantPreventivo.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCP.add(labCostoMantPreventivo);

        panelCostos.add(panelCP);

        panelCE.setMaximumSize(new java.awt.Dimension(380, 20));
        panelCE.setMinimumSize(new java.awt.Dimension(380, 20));
        panelCE.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCE.setLayout(new javax.swing.BoxLayout(panelCE, javax.swing.BoxLayout.LINE_AXIS));

        labCostoMantEmergencia.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        labCostoMantEmergencia.setText("Costo de mantenimiento de emergencia");
        labCostoMantEmergencia.setMaximumSize(new java.awt.Dimension(380, 20));
        labCostoMantEmergencia.setMinimumSize(new java.awt.Dimension(380, 20));
        labCostoMantEmergencia.setPreferredSize(new java.awt.Dimension(380, 20));
        panelCE.add(labCostoMantEmergencia);

        panelCostos.add(panelCE);

        panelOptions.add(panelCostos);

        // Narrow column of cost fields beside panelCostos. Its rows are 20 pixels high like the
        // label rows, so each field sits next to its label.
        panelCostosValores.setMaximumSize(new java.awt.Dimension(70, 32767));
        panelCostosValores.setMinimumSize(new java.awt.Dimension(70, 80));
        panelCostosValores.setPreferredSize(new java.awt.Dimension(70, 80));
        panelCostosValores.setLayout(new javax.swing.BoxLayout(panelCostosValores, javax.swing.BoxLayout.PAGE_AXIS));

        // Empty row that lines up with the equipment-name row in panelCostos. It pushes ci down so
        // that it sits beside the inspection-cost label.
        panelCostoCIValue1.setMaximumSize(new java.awt.Dimension(80, 20));
        panelCostoCIValue1.setMinimumSize(new java.awt.Dimension(80, 20));
        panelCostoCIValue1.setPreferredSize(new java.awt.Dimension(80, 20));
        panelCostoCIValue1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        panelCostosValores.add(panelCostoCIValue1);

        panelCostoCIValue.setMaximumSize(new java.awt.Dimension(60, 20));
        panelCostoCIValue.setMinimumSize(new java.awt.Dimension(60, 20));
        panelCostoCIValue.setPreferredSize(new java.awt.Dimension(60, 20));
        panelCostoCIValue.setLayout(new javax.swing.BoxLayout(panelCostoCIValue, javax.swing.BoxLayout.LINE_AXIS));

        ci.setColumns(7);
        ci.setText("0");
        ci.setMaximumSize(new java.awt.Dimension(60, 20));
        ci.setMinimumSize(new java.awt.Dimension(60, 20));
        ci.setPreferredSize(new java.awt.Dimension(60, 20));
        // Key releases reach ciKeyReleased, which drives reclassification. The typed and pressed
        // handlers are empty, and filtering to numeric input comes from the listener that
        // initValues adds.
        ci.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ciKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                ciKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ciKeyReleased(evt);
            }
        });

        panelCostoCIValue.add(ci);

        panelCostosValores.add(panelCostoCIValue);

        panelCostoCPValue.setMaximumSize(new java.awt.Dimension(60, 20));
        panelCostoCPValue.setMinimumSize(new java.awt.Dimension(60, 20));
        panelCostoCPValue.setPreferredSize(new java.awt.Dimension(60, 20));
        panelCostoCPValue.setLayout(new javax.swing.BoxLayout(panelCostoCPValue, javax.swing.BoxLayout.LINE_AXIS));

        cp.setColumns(7);
        cp.setText("0");
        cp.setMaximumSize(new java.awt.Dimension(60, 20));
        cp.setMinimumSize(new java.awt.Dimension(60, 20));
        cp.setPreferredSize(new java.awt.Dimension(60, 20));
        cp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                cpKeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                cpKeyReleased(evt);
            }
        });

        panelCostoCPValue.add(cp);

        panelCostosValores.add(panelCostoCPValue);

        panelCostoCEValue.setMaximumSize(new java.awt.Dimension(60, 20));
        panelCostoCEValue.setMinimumSize(new java.awt.Dimension(60, 20));
        panelCostoCEValue.setPreferredSize(new java.awt.Dimension(60, 20));
        panelCostoCEValue.setLayout(new javax.swing.BoxLayout(panelCostoCEValue, javax.swing.BoxLayout.LINE_AXIS));

        ce.setColumns(7);
        ce.setText("0");
        ce.setMaximumSize(new java.awt.Dimension(60, 20));
        ce.setMinimumSize(new java.awt.Dimension(60, 20));
        ce.setPreferredSize(new java.awt.Dimension(60, 20));
        ce.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ceKeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ceKeyReleased(evt);
            }
        });

        panelCostoCEValue.add(ce);

        panelCostosValores.add(panelCostoCEValue);

        panelOptions.add(panelCostosValores);

        panelInput.add(panelOptions, java.awt.BorderLayout.WEST);

        panelDistribution.setBorder(javax.swing.BorderFactory.createTitledBorder("Información"));
        panelDistribution.setMaximumSize(new java.awt.Dimension(195, 32791));
        panelDistribution.setMinimumSize(new java.awt.Dimension(195, 99));
        panelDistribution.setPreferredSize(new java.awt.Dimension(195, 124));
        panelDistribution.setLayout(new javax.swing.BoxLayout(panelDistribution, javax.swing.BoxLayout.X_AXIS));

        panelInformacion.setMaximumSize(new java.awt.Dimension(186, 32767));
        panelInformacion.setMinimumSize(new java.awt.Dimension(186, 75));
        panelInformacion.setPreferredSize(new java.awt.Dimension(186, 100));
        // Three equal rows for the distribution name, its parameters and the MTBF. showGrid and
        // initValues fill them in later.
        panelInformacion.setLayout(new java.awt.GridLayout(3, 1));

        panelDist.setMaximumSize(new java.awt.Dimension(186, 32767));
        panelDist.setMinimumSize(new java.awt.Dimension(186, 10));
        panelDist.setPreferredSize(new java.awt.Dimension(186, 10));
        panelDist.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDistribution.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        panelDist.add(labelDistribution);

        panelInformacion.add(panelDist);

        panelDistParameters.setMaximumSize(new java.awt.Dimension(186, 32767));
        panelDistParameters.setMinimumSize(new java.awt.Dimension(186, 10));
        panelDistParameters.setPreferredSize(new java.awt.Dimension(186, 10));
        panelDistParameters.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDistributionParameters.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        panelDistParameters.add(labelDistributionParameters);

        panelInformacion.add(panelDistParameters);

        panelMTB.setMaximumSize(new java.awt.Dimension(186, 32767));
        panelMTB.setMinimumSize(new java.awt.Dimension(186, 10));
        panelMTB.setPreferredSize(new java.awt.Dimension(186, 10));
        panelMTB.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMtbf.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        panelMTB.add(labelMtbf);

        panelInformacion.add(panelMTB);

        panelDistribution.add(panelInformacion);

        panelInput.add(panelDistribution, java.awt.BorderLayout.EAST);

        // 30-pixel spacer placed above the options and information boxes.
        panelFill.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelFill.setMinimumSize(new java.awt.Dimension(10, 30));
        panelFill.setPreferredSize(new java.awt.Dimension(10, 30));
        panelInput.add(panelFill, java.awt.BorderLayout.PAGE_START);

        mainPanel.add(panelInput, java.awt.BorderLayout.NORTH);

        // Grid area, with the advice sentence on top and the 3x3 cells below, stacked vertically.
        panelGridd.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Grilla_de_clasificacion")));
        panelGridd.setMaximumSize(new java.awt.Dimension(550, 260));
        panelGridd.setMinimumSize(new java.awt.Dimension(550, 260));
        panelGridd.setPreferredSize(new java.awt.Dimension(550, 260));
        panelGridd.setLayout(new javax.swing.BoxLayout(panelGridd, javax.swing.BoxLayout.Y_AXIS));

        panelAdvice.setMaximumSize(new java.awt.Dimension(550, 38));
        panelAdvice.setMinimumSize(new java.awt.Dimension(500, 38));
        panelAdvice.setPreferredSize(new java.awt.Dimension(500, 38));
        // The advice is split across three labels so that only the middle one, which shows the
        // classif.x name, is blue and opens the life-cycle dialog when clicked.
        panelAdvice.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 5));

        labelAdviceBefore.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        panelAdvice.add(labelAdviceBefore);

        labelAdvice.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        labelAdvice.setForeground(new java.awt.Color(0, 0, 153));
        labelAdvice.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelAdviceMouseClicked(evt);
            }
        });

        panelAdvice.add(labelAdvice);

        labelAdviceAfter.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        panelAdvice.add(labelAdviceAfter);

        panelGridd.add(panelAdvice);

        panelGrid.setMaximumSize(new java.awt.Dimension(275, 210));
        panelGrid.setMinimumSize(new java.awt.Dimension(275, 210));
        panelGrid.setPreferredSize(new java.awt.Dimension(275, 210));
        // Cells fill row by row with a 1-pixel gap between them. The mapping from classification
        // to cell is described at the grid fields.
        panelGrid.setLayout(new java.awt.GridLayout(3, 3, 1, 1));

        grid1.setBackground(new java.awt.Color(223, 235, 252));
        grid1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid1.setAlignmentX(0.0F);
        grid1.setAlignmentY(0.0F);
        grid1.setMaximumSize(new java.awt.Dimension(100, 70));
        grid1.setMinimumSize(new java.awt.Dimension(100, 70));
        grid1.setPreferredSize(new java.awt.Dimension(100, 70));
        grid1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid1.setText("Correctiva");
        grid1.add(labGrid1);

        panelGrid.add(grid1);

        grid2.setBackground(new java.awt.Color(223, 235, 252));
        grid2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid2.setAlignmentX(0.0F);
        grid2.setAlignmentY(0.0F);
        grid2.setMaximumSize(new java.awt.Dimension(100, 70));
        grid2.setMinimumSize(new java.awt.Dimension(100, 70));
        grid2.setPreferredSize(new java.awt.Dimension(100, 70));
        grid2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid2.setText("Correctiva");
        grid2.add(labGrid2);

        panelGrid.add(grid2);

        grid3.setBackground(new java.awt.Color(223, 235, 252));
        grid3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid3.setAlignmentX(0.0F);
        grid3.setAlignmentY(0.0F);
        grid3.setMaximumSize(new java.awt.Dimension(100, 70));
        grid3.setMinimumSize(new java.awt.Dimension(100, 70));
        grid3.setPreferredSize(new java.awt.Dimension(100, 70));
        grid3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid3.setText("Correctiva");
        grid3.add(labGrid3);

        panelGrid.add(grid3);

        grid4.setBackground(new java.awt.Color(223, 235, 252));
        grid4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid4.setAlignmentX(0.0F);
        grid4.setAlignmentY(0.0F);
        grid4.setMaximumSize(new java.awt.Dimension(100, 70));
        grid4.setMinimumSize(new java.awt.Dimension(100, 70));
        grid4.setPreferredSize(new java.awt.Dimension(100, 70));
        grid4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid4.setText("Correctiva");
        grid4.add(labGrid4);

        panelGrid.add(grid4);

        grid5.setBackground(new java.awt.Color(223, 235, 252));
        grid5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid5.setAlignmentX(0.0F);
        grid5.setAlignmentY(0.0F);
        grid5.setMaximumSize(new java.awt.Dimension(100, 70));
        grid5.setMinimumSize(new java.awt.Dimension(100, 70));
        grid5.setPreferredSize(new java.awt.Dimension(100, 70));
        grid5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid5.setText("Correctiva");
        grid5.add(labGrid5);

        panelGrid.add(grid5);

        grid6.setBackground(new java.awt.Color(223, 235, 252));
        grid6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid6.setAlignmentX(0.0F);
        grid6.setAlignmentY(0.0F);
        grid6.setMaximumSize(new java.awt.Dimension(100, 70));
        grid6.setMinimumSize(new java.awt.Dimension(100, 70));
        grid6.setPreferredSize(new java.awt.Dimension(100, 70));
        // grid6 is one of only two cells with mouse handlers. Those handlers act only while grid6
        // is the highlighted cell.
        grid6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                grid6MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                grid6MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                grid6MouseExited(evt);
            }
        });
        // A vertical gap of 15 instead of 25 leaves room for the cell's two labels.
        grid6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 15));

        labGrid6a.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid6a.setText("Preventiva");
        grid6.add(labGrid6a);

        labGrid6b.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid6b.setText("Cíclica");
        grid6.add(labGrid6b);

        panelGrid.add(grid6);

        grid7.setBackground(new java.awt.Color(223, 235, 252));
        grid7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid7.setAlignmentX(0.0F);
        grid7.setAlignmentY(0.0F);
        grid7.setMaximumSize(new java.awt.Dimension(100, 70));
        grid7.setMinimumSize(new java.awt.Dimension(100, 70));
        grid7.setPreferredSize(new java.awt.Dimension(100, 70));
        grid7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid7.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid7.setText("Predictiva");
        grid7.add(labGrid7);

        panelGrid.add(grid7);

        grid8.setBackground(new java.awt.Color(223, 235, 252));
        grid8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid8.setAlignmentX(0.0F);
        grid8.setAlignmentY(0.0F);
        grid8.setMaximumSize(new java.awt.Dimension(100, 70));
        grid8.setMinimumSize(new java.awt.Dimension(100, 70));
        grid8.setPreferredSize(new java.awt.Dimension(100, 70));
        grid8.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 25));

        labGrid8.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid8.setText("Predictiva");
        grid8.add(labGrid8);

        panelGrid.add(grid8);

        grid9.setBackground(new java.awt.Color(223, 235, 252));
        grid9.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(51, 51, 51)));
        grid9.setAlignmentX(0.0F);
        grid9.setAlignmentY(0.0F);
        grid9.setMaximumSize(new java.awt.Dimension(100, 70));
        grid9.setMinimumSize(new java.awt.Dimension(100, 70));
        grid9.setPreferredSize(new java.awt.Dimension(100, 70));
        // grid9 never gets setLayout, so it keeps the JPanel default FlowLayout with 5-pixel gaps,
        // which leaves room for its three labels.
        grid9.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                grid9MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                grid9MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                grid9MouseExited(evt);
            }
        });
        labGrid9a.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid9a.setText("Preventiva");
        grid9.add(labGrid9a);

        labGrid9b.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid9b.setText("Cíclica");
        grid9.add(labGrid9b);

        labGrid9c.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        labGrid9c.setText("o Predictiva");
        grid9.add(labGrid9c);

        panelGrid.add(grid9);

        panelGridArea.add(panelGrid);

        panelGridd.add(panelGridArea);

        mainPanel.add(panelGridd, java.awt.BorderLayout.CENTER);

        panelButtons.setMaximumSize(new java.awt.Dimension(550, 50));
        panelButtons.setMinimumSize(new java.awt.Dimension(550, 50));
        panelButtons.setPreferredSize(new java.awt.Dimension(550, 50));
        // Right-aligned strip holding only the export button, whose listener calls exportGrid.
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        panelButtons.add(buttonExport);

        mainPanel.add(panelButtons, java.awt.BorderLayout.SOUTH);

        add(mainPanel, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    private void ciKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ciKeyPressed
    }//GEN-LAST:event_ciKeyPressed

    /**
     * Each release in ci, cp or ce runs the same guard. When all three fields are non-empty,
     * resetGUI clears every highlight before classify paints the new one, so an old highlight
     * never stays next to the new cell.
     */
    private void ciKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ciKeyReleased
        if (!ci.getText().isEmpty() && !ce.getText().isEmpty() && !cp.getText().isEmpty()) {
            resetGUI();
            classify();
        }
    }//GEN-LAST:event_ciKeyReleased

    private void ciKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ciKeyTyped
    }//GEN-LAST:event_ciKeyTyped

    /**
     * Same guard and sequence as ciKeyReleased, so editing any one of the three costs
     * reclassifies.
     */
    private void cpKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cpKeyReleased
        if (!ci.getText().isEmpty() && !ce.getText().isEmpty() && !cp.getText().isEmpty()) {
            resetGUI();
            classify();
        }
    }//GEN-LAST:event_cpKeyReleased

    private void cpKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cpKeyTyped
    }//GEN-LAST:event_cpKeyTyped

    /**
     * Identical to the ci and cp handlers. The three must be kept in step if the guard ever
     * changes.
     */
    private void ceKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ceKeyReleased
        if (!ci.getText().isEmpty() && !ce.getText().isEmpty() && !cp.getText().isEmpty()) {
            resetGUI();
            classify();
        }
    }//GEN-LAST:event_ceKeyReleased

    private void ceKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ceKeyTyped
    }//GEN-LAST:event_ceKeyTyped

    private void labelAdviceMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelAdviceMouseClicked
        if (classif != null) {
            showBathtub();
        }
    }//GEN-LAST:event_labelAdviceMouseClicked

    /**
     * Opens the policy chart only for DESGASTE with LEVEL2, that is, only while grid6 is the
     * highlighted cell. callPolicy blocks until the modal dialog closes, and the finally then
     * restores the default cursor even if building the chart throws.
     */
    private void grid6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid6MouseClicked
        if (classif != null) {
            if (classif.x == PolicyClassifX.DESGASTE) {
                if (classif.y == PolicyClassifY.LEVEL2) {
                    try {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        callPolicy();
                    } finally {
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            }
        }
    }//GEN-LAST:event_grid6MouseClicked

    /**
     * Shows a hand cursor only while the pointer is over the highlighted clickable cell. The
     * cursor is set on this whole panel, which is why grid6MouseExited resets it unconditionally.
     */
    private void grid6MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid6MouseEntered
        if (classif != null) {
            if (classif.x == PolicyClassifX.DESGASTE) {
                if (classif.y == PolicyClassifY.LEVEL2) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }
        }
    }//GEN-LAST:event_grid6MouseEntered

    private void grid6MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid6MouseExited
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_grid6MouseExited

    /**
     * Same flow as grid6MouseClicked but for DESGASTE with LEVEL1, the bottom-right cell. Both
     * cells lead to the same callPolicy.
     */
    private void grid9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid9MouseClicked
        if (classif != null) {
            if (classif.x == PolicyClassifX.DESGASTE) {
                if (classif.y == PolicyClassifY.LEVEL1) {
                    try {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        callPolicy();
                    } finally {
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            }
        }
    }//GEN-LAST:event_grid9MouseClicked

    private void grid9MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid9MouseEntered
        if (classif != null) {
            if (classif.x == PolicyClassifX.DESGASTE) {
                if (classif.y == PolicyClassifY.LEVEL1) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }
        }
    }//GEN-LAST:event_grid9MouseEntered

    private void grid9MouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_grid9MouseExited
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_grid9MouseExited

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        exportGrid();
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Hides and disposes the chart dialog. The dialog and its widgets stay in the fields, and the
     * next callPolicy fills and shows them again.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dialogChart.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void fieldMTTMKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_fieldMTTMKeyTyped
    }//GEN-LAST:event_fieldMTTMKeyTyped

    private void fieldMTTRKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_fieldMTTRKeyTyped
    }//GEN-LAST:event_fieldMTTRKeyTyped

    /**
     * Any key release in MTTM or MTTR, including keys that change nothing, recomputes the report
     * from both fields.
     */
    private void fieldMTTMKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_fieldMTTMKeyReleased
        generateReport(fieldMTTR, fieldMTTM);
    }//GEN-LAST:event_fieldMTTMKeyReleased

    private void fieldMTTRKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_fieldMTTRKeyReleased
        generateReport(fieldMTTR, fieldMTTM);
    }//GEN-LAST:event_fieldMTTRKeyReleased

    /**
     * Export button inside the chart dialog. It exports the chart and report panels rather than
     * the grid.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        export();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Exports the input row and the classification grid as images. The chooser offers PDF,
     * preselected, and Excel filters only. PDF goes through two configuration dialogs and
     * MainPolicyPdfExporter; any other filter goes through ExporterFactory with the report built
     * by getReport(true).
     */
    private void exportGrid() {

        // The images are captured before the chooser opens, so they show the panels as they were
        // when the export button was pressed.
        ExportableImageCreator imgCreator = new ExportableImageCreator();
        ExportableImage image = imgCreator.create(panelInput);
        ExportableImage image2 = imgCreator.create(panelGridd);

        List<ExportableImage> imgs = new ArrayList<ExportableImage>();
        imgs.add(image);
        imgs.add(image2);

        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter hidden, getFileFilter can only return one of the two filters
        // added here, and the MesFileFilter cast below relies on that.
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // Builds the target File from the user's selection and the chosen filter's extension
            // before any exporter sees it.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // The PDF branch is chosen by comparing with the PdfFileFilter instance registered
                // above. Any other choice takes the ExporterFactory path.
                if (fileFilter.equals(pdfFilter)) {
                    //Ask for Config
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(parent, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    exportConfigDialog.showMe();
                    // Cancelling either configuration dialog returns without exporting and without
                    // the success message. The finally still restores the cursor.
                    if (!exportConfigDialog.isOk()) {
                        return;
                    }
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    //Call Exporter
                    MainPolicyPdfExporter exporter = new MainPolicyPdfExporter(
                            this.context, imgs, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(),
                            exportConfigDialog.hasVertImg(), true);
                    // Passes true as the last constructor argument where export passes false, the
                    // same split as getReport's isGrid flag.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    // The non-PDF path rebuilds its images from the same two panels inside
                    // getReport. imgs is used only by the PDF exporter.
                    ExportableReport eReport = getReport(true);
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                // Reached only when the exporter returned normally.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // A FileNotFoundException cause gets a fixed message asking for a different file
                // name, and any other cause shows the exception's own user message. Exceptions
                // other than ExporterException propagate after the finally has run.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
        // Runs on every path out of the method, including a cancelled chooser, where the cursor
        // was never changed.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same flow as exportGrid, but it captures panelChart and panelReport from the chart dialog
     * and passes false to both the PDF exporter and getReport.
     */
    private void export() {

        ExportableImageCreator imgCreator = new ExportableImageCreator();
        ExportableImage image = imgCreator.create(panelChart);
        ExportableImage image2 = imgCreator.create(panelReport);

        List<ExportableImage> imgs = new ArrayList<ExportableImage>();
        imgs.add(image);
        imgs.add(image2);

        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                if (fileFilter.equals(pdfFilter)) {
                    //Ask for Config
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(parent, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    exportConfigDialog.showMe();
                    if (!exportConfigDialog.isOk()) {
                        return;
                    }
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    //Call Exporter
                    MainPolicyPdfExporter exporter = new MainPolicyPdfExporter(
                            this.context, imgs, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(),
                            exportConfigDialog.hasVertImg(), false);
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    ExportableReport eReport = getReport(false);
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds a titled report holding two images. When isGrid is true these are the input row and
     * the grid; otherwise they are the chart and report panels. The images are taken from the live
     * panels at the moment of the call.
     */
    private ExportableReport getReport(boolean isGrid) {

        ExportableReport eReport = new ExportableReport(Utilities.getString("Politicas_de_Mantencion"));
        eReport.setTitle(Utilities.getString("Politicas_de_Mantencion"));

        // Images
        ExportableImageCreator imgCreator = new ExportableImageCreator();
        ExportableImage image = imgCreator.create(isGrid ? this.panelInput : panelChart);
        ExportableImage image2 = imgCreator.create(isGrid ? this.panelGridd : panelReport);

        // add images to report
        eReport.addExportableObject(image);
        eReport.addExportableObject(image2);

        return eReport;
    }

    /**
     * Parses both dialog fields and regenerates the report from the numbers. If either field is
     * empty, it regenerates from the strings "0" and "0" instead, so clearing a field shows the
     * zero-input report rather than the last values.
     */
    private void generateReport(JTextField fieldMTTR, JTextField fieldMTTM) {
        // check values
        String mttr = fieldMTTR.getText();
        String mttm = fieldMTTM.getText();
        // generate report
        if (mttr != null && !mttr.isEmpty() && mttm != null && !mttm.isEmpty()) {
            // A parse failure is only logged. setReportData is then skipped, so the labels keep
            // showing the previous report.
            try {
                // Get New report
                policyChart.generateReport(
                        RmesNumberFormat.parse(10, fieldMTTR.getText()),
                        RmesNumberFormat.parse(10, fieldMTTM.getText()));
                // update report labels
                setReportData();
            } catch (ParseException ex) {
                Logger.getLogger(MainPolicyMainPanel.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {
            policyChart.generateReport("0", "0");
            setReportData();
        }
    }

    /**
     * Shows the life-cycle picture that matches classif.x. It reads classif, so it relies on a
     * classification being present. labelAdviceMouseClicked calls it only when classif is
     * non-null.
     */
    private void showBathtub() {

        // Removes the picture from the previous showing. On the first showing the panel is empty,
        // so remove(0) throws, and that exception is caught and logged.
        try {
            panelBathtub.remove(0);
        } catch (ArrayIndexOutOfBoundsException e) {
            logger.debug("No se pudo remover el panel cero del bathtub");
        }

        // Chooses the picture from the id of classif.x. Ids 1, 2 and 3 each load one picture sized
        // to the panel's current size; for example, id 3 loads the bathtub_desgaste picture. Any
        // other id adds nothing, and the dialog opens empty.
        switch (classif.x.getId()) {
            case 1: {
                BackgroundPanel image = new BackgroundPanel(parent, "/icons/bathtub_rodaje.png");
                image.setSize(panelBathtub.getWidth(), panelBathtub.getHeight());
                panelBathtub.add(image);
                break;
            }
            case 2: {
                BackgroundPanel image = new BackgroundPanel(parent, "/icons/bathtub_vida_util.png");
                image.setSize(panelBathtub.getWidth(), panelBathtub.getHeight());
                panelBathtub.add(image);
                break;
            }
            case 3: {
                BackgroundPanel image = new BackgroundPanel(parent, "/icons/bathtub_desgaste.png");
                image.setSize(panelBathtub.getWidth(), panelBathtub.getHeight());
                panelBathtub.add(image);
                break;
            }
            default:
                break;
        }
        // pack sizes the dialog from panelBathtub's fixed 460x335 size. setVisible then blocks
        // until the user closes the modal dialog.
        dialogBathtub.pack();
        PluginServices.getInstance().centerOnScreen(dialogBathtub);
        dialogBathtub.setIconImage(new javax.swing.ImageIcon(getClass().getResource(
                "/icons/mes-logo-64.png")).getImage());
        dialogBathtub.setVisible(true);
    }

    /**
     * Rebuilds and shows the chart dialog for the current equipment. MTTR is prefilled from
     * peqCore and MTTM is set to 0, the three costs are read through getDouble, and a new
     * PolicyChart replaces any earlier one before the report and the chart are produced from it.
     */
    private void callPolicy() {
              
        // Remove current chart
        try {
            // Drops the previous chart panel. The first call finds panelChart empty, and the
            // exception is logged.
            panelChart.remove(0);
        } catch (IndexOutOfBoundsException e) {
            logger.debug("No se pudo remover el panel chart cero");
        }
        //Set Default values
        fieldMTTR.setText(RmesNumberFormat.format(2,
                peqCore.getMttr()));
        fieldMTTM.setText("0");
        //Set Chart parameters
        double maxTime = peqCore.getReliabilityUpperBound();
        // The costs are read again here instead of being reused from classify, so any text that
        // fails to parse counts as 0 in the chart just as it did in the classification.
        double ciValue = getDouble(ci);
        double ceValue = getDouble(ce);
        double cpValue = getDouble(cp);

        // Create New Policy Chart
        policyChart = new PolicyChart(equipment, peqCore, maxTime, ciValue, ceValue, cpValue);
        // Generate Report
        policyChart.generateReport(fieldMTTR.getText(), fieldMTTM.getText());
        // Add new chart
        MesXYChart chart = policyChart.getChart();
        panelChart.add(new MesChartPanel(dialogChart, chart));
        // Set current data on report labels
        setReportData();
        // Show dialog
        dialogChart.pack();
        PluginServices.getInstance().centerOnScreen(dialogChart);
        dialogChart.setIconImage(new javax.swing.ImageIcon(getClass().getResource(
                "/icons/mes-logo-64.png")).getImage());
        // The dialog is modal, so this call returns only after it closes. Only then does the
        // caller's finally restore the cursor.
        dialogChart.setVisible(true);
    }

    /**
     * Clears classif and returns all nine cells and their labels to the unhighlighted colours. The
     * background matches the one initComponents sets, so a reset grid looks the same as a fresh
     * one.
     */
    private void resetGUI() {

        // While classif is null, the grid clicks, the hovers and the advice-label click do nothing
        // until classify stores a new result.
        classif = null;
        Color defaultColor = new Color(223, 235, 252);
        Color defaultFontColor = new Color(51, 51, 51);

        grid1.setBackground(defaultColor);
        grid2.setBackground(defaultColor);
        grid3.setBackground(defaultColor);
        grid4.setBackground(defaultColor);
        grid5.setBackground(defaultColor);
        grid6.setBackground(defaultColor);
        grid7.setBackground(defaultColor);
        grid8.setBackground(defaultColor);
        grid9.setBackground(defaultColor);
        //FF
        labGrid7.setForeground(defaultFontColor);
        //DF
        labGrid4.setForeground(defaultFontColor);
        //RC
        labGrid1.setForeground(defaultFontColor);
        //FF
        labGrid8.setForeground(defaultFontColor);
        //DF
        labGrid5.setForeground(defaultFontColor);
        //RC
        labGrid2.setForeground(defaultFontColor);
        //FF
        labGrid9a.setForeground(defaultFontColor);
        labGrid9b.setForeground(defaultFontColor);
        labGrid9c.setForeground(defaultFontColor);
        //DF
        labGrid6a.setForeground(defaultFontColor);
        labGrid6b.setForeground(defaultFontColor);
        //RC
        labGrid3.setForeground(defaultFontColor);
    }

    /**
     * Copies six results from policyChart into the value labels. jPanel36 shows them in the same
     * row order as the captions in jPanel35: optimal time, optimal cost, corrective count,
     * preventive count, availability and direct cost.
     */
    private void setReportData() {

        labelNMC.setText(RmesNumberFormat.formatInteger(policyChart.getNMC()));
        labelNMP.setText(RmesNumberFormat.formatInteger(policyChart.getNMP()));
        // The direct cost is computed from the raw ce and cp texts, not from the parsed values
        // used to build the chart.
        labelDirectMaintenanceCost.setText("$" + RmesNumberFormat.format(2,
                policyChart.calculateDirectMaintenanceCost(ce.getText(), cp.getText())));
        labelOptimalTime.setText(RmesNumberFormat.format(1, policyChart.getOptimalTime()) + "[h]");
        labelOptimalCost.setText(RmesNumberFormat.format(2, policyChart.getOptimalCost()) + "[$/h]");
        labelAvailability.setText(RmesNumberFormat.porcentualFormat(2, policyChart.getA()));
    }

    /**
     * Highlights the cell that matches classif and fills the advice and distribution labels.
     * Nothing here clears other cells, so callers run resetGUI first, as the key handlers and
     * initValues do.
     */
    private void showGrid() {

        Color classifiedColor = new Color(93, 125, 170);
        Color classifiedFontColor = new Color(255, 255, 255);

        // A null result leaves every cell plain and shows the missing-data text in the
        // distribution label. The three advice labels keep their previous text.
        if (classif != null) {
            //set color square
            //Rodaje
            if ((classif.x) == PolicyClassifX.RODAJE) {
                if (classif.y == PolicyClassifY.LEVEL1) {
                    //FF
                    grid7.setBackground(classifiedColor);
                    labGrid7.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL2) {
                    //DF
                    grid4.setBackground(classifiedColor);
                    labGrid4.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL3) {
                    //RC
                    grid1.setBackground(classifiedColor);
                    labGrid1.setForeground(classifiedFontColor);
                }
            }
            //Vida Util
            if (classif.x == PolicyClassifX.VIDA_UTIL) {
                if (classif.y == PolicyClassifY.LEVEL1) {
                    grid8.setBackground(classifiedColor);
                    labGrid8.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL2) {
                    grid5.setBackground(classifiedColor);
                    labGrid5.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL3) {
                    grid2.setBackground(classifiedColor);
                    labGrid2.setForeground(classifiedFontColor);
                }
            }
            //Desgaste
            if (classif.x == PolicyClassifX.DESGASTE) {
                if (classif.y == PolicyClassifY.LEVEL1) {
                    grid9.setBackground(classifiedColor);
                    labGrid9a.setForeground(classifiedFontColor);
                    labGrid9b.setForeground(classifiedFontColor);
                    labGrid9c.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL2) {
                    grid6.setBackground(classifiedColor);
                    labGrid6a.setForeground(classifiedFontColor);
                    labGrid6b.setForeground(classifiedFontColor);
                }
                if (classif.y == PolicyClassifY.LEVEL3) {
                    grid3.setBackground(classifiedColor);
                    labGrid3.setForeground(classifiedFontColor);
                }
            }
            // The distribution shown is the one held by the classification result, not one read
            // from peqCore.
            ARmesDistribution ds = classif.getDistribution();
            labelDistribution.setText(Utilities.getString("Distribucion") + " " + ds.getName());
            labelAdviceBefore.setText(Utilities.getString("Equipo_se_encuentra_") + " ");
            labelAdvice.setText(classif.x.getName());
            labelAdviceAfter.setText(Utilities.getString(",se_recomienda_la_siguiente_mantencion"));
            // Show Distributions
            if (ds instanceof RmesWeibull) {
                // Weibull and three-parameter Weibull distributions show beta and alpha to two
                // decimals, and exponential shows lambda. Any other distribution type leaves the
                // parameter label with its previous text.
                labelDistributionParameters.setText("Beta: "
                        + RmesNumberFormat.format(2, ((RmesWeibull) ds).getBeta())
                        + " "
                        + Utilities.getString("Alfa") + ": "
                        + RmesNumberFormat.format(2, ((RmesWeibull) ds).getAlpha()));
            } else {
                if (ds instanceof RmesWeibull3P) {
                    labelDistributionParameters.setText("Beta: "
                            + RmesNumberFormat.format(2, ((RmesWeibull3P) ds).getBeta())
                            + " "
                            + Utilities.getString("Alfa") + ": "
                            + RmesNumberFormat.format(2, ((RmesWeibull3P) ds).getAlpha()));
                } else {
                    if (ds instanceof RmesExponential) {
                        labelDistributionParameters.setText("Lambda: "
                                + RmesNumberFormat.format(2, ((RmesExponential) ds).getLambda()));
                    }
                }
            }
        } else {
            labelDistribution.setText(Utilities.getString("Faltan_datos"));
        }
    }

    /**
     * Parses a field into a double and falls back to 0 on a parse error or a NaN result. For
     * example, text that fails to parse gives 0, so an invalid cost acts like a zero cost in both
     * classify and callPolicy.
     */
    private double getDouble(JTextField text) {

        try {
            double result = RmesNumberFormat.parse(10, text.getText());
            // NaN is detected by its string form. A NaN result falls through to the final return
            // of 0.
            if (!String.valueOf(result).equals("NaN")) {
                return result;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the three costs, asks PolicyClassifier for the classification of the selected
     * equipment, stores it in classif and repaints the grid. Callers reset the grid before calling
     * this.
     */
    private void classify() {

        double ciValue = getDouble(ci);
        double ceValue = getDouble(ce);
        double cpValue = getDouble(cp);
        this.classif = PolicyClassifier.classifySelectedMachine(equipment, ciValue, ceValue, cpValue);
        showGrid();
    }

    /**
     * Builds the two modal dialogs once, at construction. They stay hidden until callPolicy or
     * showBathtub fills and shows them, and the same instances are reused on every later showing.
     */
    private void initHiddenComponents() {

        dialogChart = new JDialog();
        jPanel28 = new JPanel();
        panelChart = new JPanel();
        panelReport = new JPanel();
        jPanel29 = new JPanel();
        panelParametros = new JPanel();
        jPanel41 = new JPanel();
        jPanel30 = new JPanel();
        jLabel21 = new JLabel();
        jPanel32 = new JPanel();
        jLabel22 = new JLabel();
        jPanel42 = new JPanel();
        jPanel33 = new JPanel();
        fieldMTTR = new JTextField();
        jPanel31 = new JPanel();
        fieldMTTM = new JTextField();
        jPanel17 = new JPanel();
        jPanel35 = new JPanel();
        jPanel18 = new JPanel();
        jLabel16 = new JLabel();
        jPanel37 = new JPanel();
        jLabel23 = new JLabel();
        jPanel20 = new JPanel();
        jLabel17 = new JLabel();
        jPanel22 = new JPanel();
        jLabel18 = new JLabel();
        jPanel26 = new JPanel();
        jLabel19 = new JLabel();
        jPanel24 = new JPanel();
        jLabel20 = new JLabel();
        jPanel36 = new JPanel();
        jPanel19 = new JPanel();
        labelOptimalTime = new JLabel();
        jPanel38 = new JPanel();
        labelOptimalCost = new JLabel();
        jPanel21 = new JPanel();
        labelNMC = new JLabel();
        jPanel23 = new JPanel();
        labelNMP = new JLabel();
        jPanel27 = new JPanel();
        labelAvailability = new JLabel();
        jPanel25 = new JPanel();
        labelDirectMaintenanceCost = new JLabel();
        panelClose = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        dialogBathtub = new JDialog();
        panelBathtub = new JPanel();
        jPanel1 = new JPanel();

        dialogChart.setTitle("Politicas de Mantencion");
        dialogChart.setMinimumSize(new Dimension(650, 700));
        dialogChart.setModal(true);
        dialogChart.getContentPane().setLayout(new BoxLayout(dialogChart.getContentPane(), BoxLayout.Y_AXIS));

        jPanel28.setMinimumSize(new Dimension(650, 700));
        jPanel28.setPreferredSize(new Dimension(650, 700));
        jPanel28.setLayout(new BoxLayout(jPanel28, BoxLayout.Y_AXIS));

        // Chart area at the top of the dialog, 650x320 preferred. callPolicy swaps its single
        // child each time.
        panelChart.setBorder(BorderFactory.createTitledBorder("Gráfico"));
        panelChart.setMaximumSize(new Dimension(9999, 9999));
        panelChart.setMinimumSize(new Dimension(650, 320));
        panelChart.setPreferredSize(new Dimension(650, 320));
        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        jPanel28.add(panelChart);

        // Report area below the chart, holding the MTTR and MTTM inputs and then the results
        // block. export() captures this panel together with panelChart.
        panelReport.setMaximumSize(new Dimension(9999, 290));
        panelReport.setMinimumSize(new Dimension(650, 290));
        panelReport.setPreferredSize(new Dimension(650, 290));
        panelReport.setLayout(new BoxLayout(panelReport, BoxLayout.Y_AXIS));

        jPanel29.setMaximumSize(new Dimension(9999, 100));
        jPanel29.setMinimumSize(new Dimension(650, 100));
        jPanel29.setPreferredSize(new Dimension(650, 100));
        jPanel29.setLayout(new BoxLayout(jPanel29, BoxLayout.Y_AXIS));

        panelParametros.setBorder(BorderFactory.createTitledBorder("Parámetros"));
        panelParametros.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Two caption rows for MTTR and MTTM sit beside jPanel42's two field rows, so each caption
        // lines up with its field.
        jPanel41.setLayout(new GridLayout(2, 1));

        jPanel30.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel21.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel21.setText("MTTR:");
        jPanel30.add(jLabel21);

        jPanel41.add(jPanel30);

        jPanel32.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel22.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel22.setText("MTTM:");
        jPanel32.add(jLabel22);

        jPanel41.add(jPanel32);

        panelParametros.add(jPanel41);

        jPanel42.setLayout(new GridLayout(2, 1));

        jPanel33.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Both fields call generateReport on key release. Their typed handlers are empty, and
        // numeric filtering comes from the shared listener that initValues adds.
        fieldMTTR.setColumns(5);
        fieldMTTR.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                fieldMTTRKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                fieldMTTRKeyTyped(evt);
            }
        });
        jPanel33.add(fieldMTTR);

        jPanel42.add(jPanel33);

        jPanel31.setLayout(new FlowLayout(FlowLayout.LEFT));

        fieldMTTM.setColumns(5);
        fieldMTTM.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                fieldMTTMKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                fieldMTTMKeyTyped(evt);
            }
        });
        jPanel31.add(fieldMTTM);

        jPanel42.add(jPanel31);

        panelParametros.add(jPanel42);

        jPanel29.add(panelParametros);

        panelReport.add(jPanel29);

        jPanel17.setBorder(BorderFactory.createTitledBorder("Reporte"));
        jPanel17.setMaximumSize(new Dimension(9999, 9999));
        jPanel17.setMinimumSize(new Dimension(650, 180));
        jPanel17.setPreferredSize(new Dimension(650, 180));
        jPanel17.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Six caption rows. jPanel36 holds six value rows in the same order, and jPanel17's
        // FlowLayout places the two columns side by side so they pair up.
        jPanel35.setLayout(new GridLayout(6, 1));

        jPanel18.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel16.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel16.setText("Tiempo óptimo:");
        jPanel18.add(jLabel16);

        jPanel35.add(jPanel18);

        jPanel37.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel23.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel23.setText("Costo de mantención mínimo:");
        jPanel37.add(jLabel23);

        jPanel35.add(jPanel37);

        jPanel20.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel17.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel17.setText("Número esperado de mantenciones correctivas (anuales):");
        jPanel20.add(jLabel17);

        jPanel35.add(jPanel20);

        jPanel22.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel18.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel18.setText("Número esperado de mantenciones preventivas (anuales):");
        jPanel22.add(jLabel18);

        jPanel35.add(jPanel22);

        jPanel26.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel19.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel19.setText("Disponibilidad esperada:");
        jPanel26.add(jLabel19);

        jPanel35.add(jPanel26);

        jPanel24.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel20.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jLabel20.setText("Costo directo de mantenimiento:");
        jPanel24.add(jLabel20);

        jPanel35.add(jPanel24);

        jPanel17.add(jPanel35);

        jPanel36.setLayout(new GridLayout(6, 1));

        jPanel19.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelOptimalTime.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel19.add(labelOptimalTime);

        jPanel36.add(jPanel19);

        jPanel38.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelOptimalCost.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel38.add(labelOptimalCost);

        jPanel36.add(jPanel38);

        jPanel21.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelNMC.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel21.add(labelNMC);

        jPanel36.add(jPanel21);

        jPanel23.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelNMP.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel23.add(labelNMP);

        jPanel36.add(jPanel23);

        jPanel27.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelAvailability.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel27.add(labelAvailability);

        jPanel36.add(jPanel27);

        jPanel25.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelDirectMaintenanceCost.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jPanel25.add(labelDirectMaintenanceCost);

        jPanel36.add(jPanel25);

        jPanel17.add(jPanel36);

        panelReport.add(jPanel17);

        jPanel28.add(panelReport);

        panelClose.setMaximumSize(new Dimension(1024, 35));
        panelClose.setMinimumSize(new Dimension(650, 35));
        panelClose.setPreferredSize(new Dimension(650, 35));
        panelClose.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Export button inside the chart dialog, separate from buttonExport on the main panel.
        jButton1.setText(Utilities.getString("Exportar"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        panelClose.add(jButton1);

        jButton2.setText("Cerrar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        panelClose.add(jButton2);

        jPanel28.add(panelClose);

        dialogChart.getContentPane().add(jPanel28);

        // The life-cycle dialog holds only panelBathtub, whose fixed 460x335 size sets the
        // dialog's size when it is packed.
        dialogBathtub.setTitle(Utilities.getString("Grafico_ciclo_de_vida"));
        dialogBathtub.setModal(true);
        panelBathtub.setMaximumSize(new java.awt.Dimension(460, 335));
        panelBathtub.setMinimumSize(new java.awt.Dimension(460, 335));
        panelBathtub.setPreferredSize(new java.awt.Dimension(460, 335));

        dialogBathtub.getContentPane().add(panelBathtub, java.awt.BorderLayout.CENTER);

    }
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    /**
     * Reused modal dialog for the policy chart and its report, shown only by callPolicy.
     */
    private JDialog dialogChart;
    private JPanel jPanel28;
    private JPanel jPanel29;
    private JPanel jPanel30;
    private JPanel jPanel31;
    private JPanel jPanel32;
    private JPanel jPanel33;
    private JPanel jPanel35;
    private JPanel jPanel41;
    private JPanel jPanel42;
    private JPanel panelChart;
    private JPanel panelReport;
    private JPanel panelParametros;
    private JPanel panelClose;
    /**
     * Chart-dialog inputs read by generateReport. callPolicy resets them to the equipment's MTTR
     * and to 0 on each opening.
     */
    private JTextField fieldMTTM;
    private JTextField fieldMTTR;
    private JButton jButton1;
    private JButton jButton2;
    private JPanel panelBathtub;
    private JDialog dialogBathtub;
    private JPanel jPanel1;
    /**
     * Value labels of the report block, written only by setReportData.
     */
    private JLabel labelOptimalCost;
    private JLabel labelOptimalTime;
    private JLabel labelNMP;
    private JLabel labelNMC;
    private JLabel labelDirectMaintenanceCost;
    private JLabel labelAvailability;
    private JPanel jPanel36;
    private JPanel jPanel37;
    private JPanel jPanel38;
    private JPanel panelTree;
    private javax.swing.JPanel panelDistParameters;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelAdvice;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelName;
    private javax.swing.JPanel panelCostoCEValue;
    private javax.swing.JPanel panelCostoCIValue;
    private javax.swing.JPanel panelCostoCIValue1;
    private javax.swing.JPanel panelCostoCPValue;
    private javax.swing.JLabel labelDistributionParameters;
    private javax.swing.JLabel labGrid1;
    private javax.swing.JLabel labGrid2;
    private javax.swing.JLabel labGrid3;
    private javax.swing.JLabel labGrid4;
    private javax.swing.JLabel labGrid5;
    private javax.swing.JLabel labGrid6a;
    private javax.swing.JLabel labGrid6b;
    private javax.swing.JLabel labGrid7;
    private javax.swing.JLabel labGrid8;
    private javax.swing.JLabel labGrid9a;
    private javax.swing.JLabel labGrid9b;
    private javax.swing.JLabel labGrid9c;
}
