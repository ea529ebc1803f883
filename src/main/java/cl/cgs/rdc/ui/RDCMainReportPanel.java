package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.RDCParetoSystemicDataManager;
import cl.cgs.rdc.gui.export.RDCPdfExporterMain;
import cl.cgs.rdc.gui.export.RDCTableExportUtilities;
import cl.cgs.rdc.gui.models.RDCIndicatorsMainTableGoalsModel;
import cl.cgs.rdc.gui.models.RDCIndicatorsMainTableModel;
import cl.cgs.rdc.gui.util.TableRenderGrey;
import cl.cgs.rdc.gui.util.TableRendererColor;
import cl.cgs.rdc.ui.chart.RDCChartAvailNoMes;
import cl.cgs.rdc.ui.chart.RDCFMPieChartDialog;
import cl.cgs.rdc.ui.chart.RDCJackKnifeChartPanel;
import cl.cgs.rdc.ui.chart.RDCMeanTimesChartPanel;
import cl.cgs.rdc.ui.service.RDCMixMantGenerator;
import cl.cgs.rdc.ui.service.RDCMixMantGeneratorData;
import cl.cgs.rdc.ui.service.RDCOeeGenerator;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenanceReportPanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectionDialog;
import cl.cgs.rmes.calculators.mixmaint.ui.MixChartPanelInterface;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicProcessorData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorJackKnifeFm;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.Layer;

public class RDCMainReportPanel extends javax.swing.JPanel {

    public static final String CARD_JKMAIN = "CARD_JKMAIN";
    public static final String CARD_JKDETAIL = "CARD_JKDETAIL";

    public static final int RESUME = 10;
    public static final int AVAIL = 0;
    public static final int MEANTIMES = 1;
    public static final int PARETOSYS = 4;
    public static final int PARETOSYSFM = 5;
    public static final int OEE = 2;
    public static final int MIXMANT = 3;
    public static final int JKFM = 7;
    public static final int JK = 6;
    public static final int INDICATORS = 8;    
    public static final int TIMETABLE = 9;


    private RDCInputData rid;
    private ChartPanel chartPanelAvail;
    private ChartPanel chartPanelMeanTimes;
    private JFreeChart paretoSysSubsystemHoursChart;
    private JFreeChart paretoSysFailureModeHoursChart;
    private ChartPanel oeeChartPanel;
    private JFreeChart jkFMChart;
    private JackKnifeChartPanel jkPanel;

    private JTable tableMaint;
    private JTable jkfmTable;
    private List<Subsystem> listJackKnifeEqSelected = new ArrayList<Subsystem>();
    private RDCIndicatorsMainTableModel indicatorsTableModel;
    private boolean hasGoals = false;
    private Goal goalsUsageAcum;
    private Goal goalsAvailAcum;

    private ExportableTable tableAnalisis;
    private ExportableTable tableAction;
    private ExportableTable tableObs;
    private boolean allChecked = false;
    private boolean[] includes;
    private JCheckBox checkResume;
    private JCheckBox checkAvail;
    private JCheckBox checkMTBF;
    private JCheckBox checkParetoEqSist;
    private JCheckBox checkParetoFmSist;
    private JCheckBox checkMixMant;
    private JCheckBox checkOEE;
    private JCheckBox checkJKFM;
    private JCheckBox checkJK;
    private JCheckBox checktableInd;
    private JCheckBox checkTimeTable;
    RDCJKDetailPanel panelDetailReport;
    private javax.swing.JPanel panelMainButtons;
    private ParetoSystemicReportPanel panelParetoSysSubsystemHour;
    private ParetoSystemicReportPanel panelParetoSysSubsystemCount;
    private ParetoSystemicReportPanel panelParetoSysFailureModeHour;

    private final Window window;
    private final RDCContext context;
    private List<JRadioButton> mixRadioList;
    private boolean isMixHour = true;
    private RDCMixMantGeneratorData mixData;
    private double mixGoal = 0;
    private ChartPanel chartMixHours;
    private ChartPanel chartMixCount;
    private JTable tableMixHours;
    private JTable tableMixCount;

    /**
     * Creates new form RDCMainReportPanel
     */
    public RDCMainReportPanel(Window window, RDCContext context) {
        this.window = window;
        this.context = context;
        this.rid = context==null?null:context.getRid();
        initComponents();
        initI18nResources();
        initValues();
        initCards();
    }

    public RDCMainReportPanel() {
        this(null,null);
        initComponents();
        initI18nResources();
    }

    private void initI18nResources() {
        // Runs after initComponents because it configures components created there, and before
        // initValues because the export code reads the checkboxes built here.
        tabbedMain.setPreferredSize(new Dimension(1280,500));

        panelJKPlotDetailArea.setPreferredSize(new Dimension(1280,500));
        buttonJKExport.setText(Keys.Exportar);
        buttonJKPlotBack.setText(Keys.get("Volver"));

        btnActJK.setText(Keys.Detalles);

        buttonConfigure.setText(Keys.Configurar);

        checkResume = new JCheckBox(Keys.get("Resumen_Ejecutivo"),true);
        checkAvail = new JCheckBox(TitleGetter.getReportTitle("/", new String[]{"A","UE"}),true);
        checkMTBF = new JCheckBox(Keys.get("MTTR/MTBF"),false);
        checkParetoEqSist = new JCheckBox(Keys.get("Pareto_Sist_Subsistemas"), false);
        checkParetoFmSist = new JCheckBox(Keys.get("Pareto_Sist_Modos"), false);
        checkMixMant = new JCheckBox(Keys.get("Mix_de_Mantencion"),true);
        checkOEE = new JCheckBox(Keys.get("OEE"),true);
        checkJKFM = new JCheckBox(Keys.get("Jack_Knife_MF"),false);
        checkJK = new JCheckBox(Keys.get("Jack_Knife_Equipos"),true);
        checktableInd = new JCheckBox(Keys.get("Tabla_Indicadores"),true);
        checkTimeTable = new JCheckBox(Keys.get("Tabla_de_Tiempos"),true);

        checkResume.setHorizontalTextPosition(SwingConstants.LEFT);
        checkAvail.setHorizontalTextPosition(SwingConstants.LEFT);
        checkMTBF.setHorizontalTextPosition(SwingConstants.LEFT);
        checkParetoEqSist.setHorizontalTextPosition(SwingConstants.LEFT);
        checkParetoFmSist.setHorizontalTextPosition(SwingConstants.LEFT);
        checkMixMant.setHorizontalTextPosition(SwingConstants.LEFT);
        checkOEE.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJKFM.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJK.setHorizontalTextPosition(SwingConstants.LEFT);
        checktableInd.setHorizontalTextPosition(SwingConstants.LEFT);
        
        
        checkTimeTable.setHorizontalTextPosition(SwingConstants.LEFT);

        // One flag per tab index constant, so the length must stay 11 (indices 0 to 10). All start
        // true; checkIncludes overwrites them from the checkboxes just before a PDF export.
        includes = new boolean[11];
        for (int i = 0; i < includes.length; i++) {
            includes[i] = true;
        }

        // Each index given to setTabComponentAt must match the order of addTab calls in
        // initComponents: Disponibilidad 0, Tiempos Medios 1, OEE 2, mix 3, Pareto subsystems 4,
        // Pareto modes 5, Jack Knife 6, Jack Knife FM 7, indicators 8, time table 9, Resumen 10.
        // Reordering the tabs without updating the constants attaches checkboxes to the wrong
        // tabs.
        tabbedMain.setTabComponentAt(RESUME, makeTabPanel(checkResume));
        tabbedMain.setTabComponentAt(AVAIL, makeTabPanel(checkAvail));
        tabbedMain.setTabComponentAt(MEANTIMES, makeTabPanel(checkMTBF));
        tabbedMain.setTabComponentAt(PARETOSYS, makeTabPanel(checkParetoEqSist));
        tabbedMain.setTabComponentAt(PARETOSYSFM, makeTabPanel(checkParetoFmSist));
        tabbedMain.setTabComponentAt(MIXMANT, makeTabPanel(checkMixMant));
        tabbedMain.setTabComponentAt(OEE, makeTabPanel(checkOEE));
        tabbedMain.setTabComponentAt(JKFM, makeTabPanel(checkJKFM));
        tabbedMain.setTabComponentAt(JK, makeTabPanel(checkJK));
        tabbedMain.setTabComponentAt(INDICATORS, makeTabPanel(checktableInd));
        tabbedMain.setTabComponentAt(TIMETABLE, makeTabPanel(checkTimeTable));

        txtResumen.setRows(8);
        txtResumen.setColumns(150);
        txtResumen.setLineWrap(true);
        // The document caps the length of the text that is exported in the summary table; the
        // action and observation areas allow 1000 characters.
        txtResumen.setDocument(new LimitedCharacterRow(1280));

        txtAccion.setRows(6);
        txtAccion.setColumns(150);
        txtAccion.setLineWrap(true);
        txtAccion.setDocument(new LimitedCharacterRow(1000));

        txtObs.setRows(6);
        txtObs.setColumns(150);
        txtObs.setLineWrap(true);
        txtObs.setDocument(new LimitedCharacterRow(1000));

    buttonMixGoal.setText(Keys.Meta);
        txtMixGoal.setEnabled(false);

        txtMixGoal.setColumns(7);
        txtMixGoal.setText("");
        txtMixGoal.setToolTipText(Keys.get("Presione_ENTER_para_actualizar"));

        // Añadir key listener para que pueda actualizar la meta!
        txtMixGoal.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    try {
                        if (!txtMixGoal.getText().isEmpty()) {
                            mixGoal = RmesNumberFormat.porcentualParse(txtMixGoal.getText()) / 100.0;
                            // Both bounds are inclusive, so 0 and 100 are valid goals.
                            if (mixGoal <= 1 && mixGoal >= 0) {
                                updateMixGoal();
                            } else {
                                ModalSuite.showWarn(window, Keys.get("Para_una_meta_porcentaje_debe_ingresar_valores_entre_0_y_100"));
                            }
                        }
                    } catch (ParseException ex) {
                        ModalSuite.showWarn(window, Keys.get("Para_una_meta_porcentaje_debe_ingresar_valores_entre_0_y_100"));
                    }
                }
            }
        });

    }

    /**
     * Every create method reads context and rid, so nothing is built when the panel is created
     * without a context. The order matters only for createResume, which must run before any use of
     * indicatorsTableModel.
     */
    private void initValues() {
            if (rid != null) {
                createResume();
                createSysAvail();
                createMeanTimes();
                createParetoSysSubsystem();
                createParetoSysFailureMode();
                createOee();
                createMixMant();
                createJackKnifeFm();
                createJackKnife();                
                createMaint();
                panelPaint.setVisible(true);
            }

    }

    private void initCards() {
        // Re-adding tabbedMain registers it under the card name that showCard uses; CardLayout
        // selects components by the name given at add time.
        add(tabbedMain, "CARD_JKMAIN");
        add(panelJKPlotDetailArea, CARD_JKDETAIL);
        showCard(CARD_JKMAIN);
    }

    /**
     * Unknown card names fall through without switching; updateUI runs in every case.
     */
    private void showCard(String card) {

        java.awt.CardLayout layout = (java.awt.CardLayout) this.getLayout();

        switch (card) {
            case CARD_JKMAIN:
                layout.show(this, card);
                break;
            case CARD_JKDETAIL:
                layout.show(this, card);
                break;
        }
        updateUI();
    }

    /**
     * The Toquepala flavor labels the chart with "U", while other flavors use "UE". The checkbox
     * in initI18nResources always uses "UE".
     */
    private void createSysAvail() {
        String title;

        if (MainConfig.getInstance().getActualFlavor().isToquepala()) {
            title = TitleGetter.getReportTitle("/", new String[]{"A", "U"});
        } else {
            title = TitleGetter.getReportTitle("/", new String[]{"A", "UE"});
        }


        RDCChartAvailNoMes chartAvail = new RDCChartAvailNoMes(title, context.getSelectedMainSubsystem(),true,context,true);
        chartPanelAvail = new ChartPanel(chartAvail.getChart());

        JPopupMenu popupPlot = chartPanelAvail.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanelAvail.getChart()));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanelAvail.getChart()));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chartPanelAvail.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);
        chartPanelAvail.getChart().addSubtitle(new TextTitle(context.getSelectedMainSubsystem().getName()));
        DisponibilidadIN.add(chartPanelAvail);
    }

    private void createMeanTimes() {
        chartPanelMeanTimes = new RDCMeanTimesChartPanel().getChart(context, null);
        chartPanelMeanTimes.getChart().setTitle(Keys.Tiempos_Medios);

        JPopupMenu popupPlot = chartPanelMeanTimes.getPopupMenu();
        popupPlot.add(new javax.swing.JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanelMeanTimes.getChart()));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanelMeanTimes.getChart()));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chartPanelMeanTimes.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);

        meanTimesArea.removeAll();
        meanTimesArea.add(chartPanelMeanTimes);
        Utilities.updateComponent(meanTimesArea);
    }

    private void createJackKnife() {
        panelJackKnifeArea.removeAll();
        jkPanel = RDCJackKnifeChartPanel.getChartPanel(null, context);
        jkPanel.getSubtitle().setText(context.getSelectedMainSubsystem().getName());
        panelJackKnifeArea.add(jkPanel);
        panelJackKnifeArea.updateUI();
    }

    private void createMaint() {        
        MaintenanceReportPanel maintPanel = new MaintenanceReportPanel(window, new MantContext(context.getChain()));
        maintPanel.updateForm((IMetric) context.getRid().getMetricMap().get(context.getSelectedMainSubsystem()));
        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getCounter();
        // Exactly one of the three event tables is shown, chosen by the configured metric counter.
        // Any other counter leaves tableMaint as it was, which is null on first build.
        if (counter == MetricCounter.MACROEVENT)
            tableMaint = maintPanel.getMacroEventTable();
        else if (counter == MetricCounter.EVENT)
            tableMaint = maintPanel.getEventTable();
        else if (counter == MetricCounter.MICROEVENT)
            tableMaint = maintPanel.getMicroEventTable();
        scrollTableOeeDet.setViewportView(tableMaint);
    }

    private void createResume() {
        // Without any accumulated goal there is nothing to paint, so the paint-goals toggle is
        // removed from the indicators tab. hasGoals must be set here, before getRceTableModel,
        // because it chooses the goals model.
        if (context.getGoalAvailAccum() == null && context.getGoalEffUsageAccum() == null) {
            IndicadoresArea.remove(panelPaint);
        } else {
            hasGoals = true;
        }

        // Goals are pushed into the model only when present. Each goal type also receives the
        // interval cutter so that it can be split per period.
        indicatorsTableModel = getRceTableModel();
        if (context.getGoalAvailAccum() != null) {

            goalsAvailAcum = context.getGoalAvailAccum();
            indicatorsTableModel.setGoalsAvailAcum(goalsAvailAcum);
            indicatorsTableModel.setGoalsAvailData(context.getIntervalCutter());
        }
        if (context.getGoalEffUsageAccum() != null) {

            goalsUsageAcum = context.getGoalEffUsageAccum();
            indicatorsTableModel.setGoalsUsageAcum(goalsUsageAcum);
            indicatorsTableModel.setGoalsUsageData(context.getIntervalCutter());
        }
        indicatorsTable.setModel(indicatorsTableModel);
        indicatorsTable.setDefaultRenderer(Object.class, new TableRendererColor(indicatorsTableModel));
        indicatorsTable.getTableHeader().setReorderingAllowed(false);
        TableUtilities.setDefaultActions(indicatorsTable);
    }

    private void createParetoSysSubsystem() {

        panelParetoSysSubsystemHour = new ParetoSystemicReportPanel(Keys.get2("Horas_Mantenciones/Detenciones"), Keys.Equipo, Keys.Nickname, Keys.Horas);
        // The paretoManager keys 1, 3 and 4 select hours by subsystem, count by subsystem and
        // hours by stop mode.
        panelParetoSysSubsystemHour.updateForm(rid.getParetoManager().get(RDCParetoSystemicDataManager.SUBSYSTEM_ALL_TIME));
        panelParetoSysSubsystemHour.set2Lines();
        paretoSysSubsystemHoursPanel.removeAll();
        paretoSysSubsystemHoursPanel.add(panelParetoSysSubsystemHour);
        paretoSysSubsystemHoursChart = panelParetoSysSubsystemHour.getParetoChart().getChart();

        // Al hacer clic en un equipo se muestra el pareto de sus modos de falla
        panelParetoSysSubsystemHour.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseAdapter() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();
                if (entity instanceof CategoryItemEntity) {
                    CategoryItemEntity ciEntity = (CategoryItemEntity) entity;
                    // Category keys are ComparableString instances that wrap the Subsystem, so the
                    // cast depends on how ParetoSystemicReportPanel builds its dataset.
                    ComparableString c = (ComparableString) ciEntity.getColumnKey();
                    Subsystem ss = (Subsystem) c.getObject();

                    // Obtener la lista de modos de esta equipo con sus horas
                    ParetoSystemicProcessorData pdata = context.getRid().getProcessorData().get(ss);
                    Map<FailureModeRf, Double> modeToHours = pdata.getModeToHours();
                    Set<Map.Entry<FailureModeRf, Double>> entrySet = modeToHours.entrySet();
                    List<ParetoSystemicChartData> datalist = new ArrayList();
                    double totalSum = 0;
                    for (Map.Entry<FailureModeRf, Double> entry : entrySet) {
                        FailureModeRf fm = entry.getKey();
                        Double hours = entry.getValue();

                        ParetoSystemicChartData fmData = new ParetoSystemicChartData(fm.getCode(), fm.getName());
                        fmData.setTotal(hours);
                        totalSum += hours;
                        datalist.add(fmData);
                    }

                    // Ahora ordenar
                    Collections.sort(datalist, new Comparator<ParetoSystemicChartData>() {
                        @Override
                        public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
                            int diff = Double.compare(o2.getTotal(), o1.getTotal());
                            return (diff == 0) ? o1.toString().compareTo(o2.toString()) : diff;
                        }
                    });

                    // eliminar modos sin hora
                    Iterator<ParetoSystemicChartData> iterator = datalist.iterator();
                    while (iterator.hasNext()) {
                        ParetoSystemicChartData next = iterator.next();
                        if (next.getTotal() == 0) {
                            iterator.remove();
                        }
                    }

                    // Proporciones y acumulados
                    double perAccum = 0;
                    for (ParetoSystemicChartData pfmcd : datalist) {
                        double value = pfmcd.getTotal();
                        double perIndividual = (totalSum > 0) ? (value / totalSum) : 0;
                        perAccum += perIndividual;

                        pfmcd.setPer(perIndividual);
                        pfmcd.setPerAccum(perAccum);
                    }

                    ParetoSystemicReportPanel paretoOPanel = new ParetoSystemicReportPanel(
                            Keys.get("Horas_Modos_de_Falla"),
                            Keys.get("Horas_Modos_de_Falla"),
                            Keys.Nickname,
                            Keys.Horas);

                    paretoOPanel.updateForm(datalist);

                    // Mostrar el diálogo
                    final JDialog dialogPareto = new JDialog(window, Dialog.ModalityType.APPLICATION_MODAL);
                    dialogPareto.setTitle(Keys.get("Horas_Modos_de_Falla"));
                    dialogPareto.getContentPane().setLayout(new java.awt.BorderLayout());
                    JPanel panelMainPareto = new JPanel();
                    panelMainPareto.setLayout(new javax.swing.BoxLayout(panelMainPareto, javax.swing.BoxLayout.LINE_AXIS));

                    JPanel panelButtonsPareto = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
                    final JButton buttonparetoClose = new JButton(new SimpleAction(Keys.Cerrar) {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            dialogPareto.dispose();
                        }
                    });
                    panelButtonsPareto.add(buttonparetoClose);

                    dialogPareto.add(paretoOPanel, java.awt.BorderLayout.CENTER);
                    dialogPareto.add(panelButtonsPareto, java.awt.BorderLayout.SOUTH);
                    dialogPareto.setLocationRelativeTo(null);
                    dialogPareto.add(paretoOPanel);
                    dialogPareto.setSize(Utilities.getStandardSizeForPlugin());
                    dialogPareto.setLocationRelativeTo(window);
                    dialogPareto.setVisible(true);
                }
            }

            // Shows a hand cursor only over bars, signalling that they can be clicked.
            public void chartMouseMoved(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();
                if (entity != null && entity instanceof CategoryItemEntity) {
                    panelParetoSysSubsystemHour.getParetoChart().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    panelParetoSysSubsystemHour.getParetoChart().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        panelParetoSysSubsystemCount = new ParetoSystemicReportPanel(Keys.get2("Cantidad_Mantenciones/Detenciones"), Keys.Subsistema, Keys.Nickname, Keys.Cantidad);
        panelParetoSysSubsystemCount.updateForm(rid.getParetoManager().get(RDCParetoSystemicDataManager.SUBSYSTEM_ALL_COUNT));
        paretoSysSubsystemCountPanel.removeAll();
        paretoSysSubsystemCountPanel.add(panelParetoSysSubsystemCount);
    }

    private void createParetoSysFailureMode() {
        panelParetoSysFailureModeHour = new ParetoSystemicReportPanel(Keys.get("Horas") + " " + Keys.get("Modo_de_detencion"), Keys.get("Modo_de_detencion"), Keys.Codigo, Keys.Horas);
        panelParetoSysFailureModeHour.updateForm(rid.getParetoManager().get(RDCParetoSystemicDataManager.FAILUREMODE_TIME));
        panelParetoSysFailureModeHour.set2Lines();
        paretoFmSistArea.removeAll();
        paretoFmSistArea.add(panelParetoSysFailureModeHour);
        paretoSysFailureModeHoursChart = panelParetoSysFailureModeHour.getParetoChart().getChart();

        // Al hacer clic en un modo se muestra su distribución por subsistema
        panelParetoSysFailureModeHour.getParetoChart().getChartPanel().addChartMouseListener(new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                if (en != null && en instanceof CategoryItemEntity) {
                    CategoryItemEntity c = (CategoryItemEntity) en;
                    ComparableString cs = (ComparableString) c.getColumnKey();
                    FailureModeRf selected = (FailureModeRf) cs.getObject();
                    Map<Subsystem, Double> acumMap = new HashMap();
                    Map<Subsystem, ParetoSystemicProcessorData> processorData = context.getRid().getProcessorData();
                    for (Map.Entry<Subsystem, ParetoSystemicProcessorData> e : processorData.entrySet()) {
                        Subsystem ss = e.getKey();
                        ParetoSystemicProcessorData pdata = e.getValue();
                        Double value = pdata.getModeToHours().get(selected);
                        // A subsystem without this mode contributes 0 hours instead of null, so
                        // the addition never unboxes null.
                        value = (value == null) ? 0d : value;
                        Double oldValue = acumMap.get(ss);
                        if (oldValue == null) {
                            oldValue = Double.valueOf(0);
                            acumMap.put(ss, oldValue);
                        }
                        double newValue = oldValue + value;
                        acumMap.put(ss, newValue);
                    }

                    // Borrar los subsistemas con 0 horas
                    Iterator<Subsystem> iterator = acumMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Subsystem ss = iterator.next();
                        Double value = acumMap.get(ss);
                        if (value == 0) {
                            iterator.remove();
                        }
                    }

                    RDCFMPieChartDialog dialog = new RDCFMPieChartDialog(null, selected, acumMap);
                    dialog.showMe();
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                if (en != null) {
                    panelParetoSysFailureModeHour.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    panelParetoSysFailureModeHour.getParetoChart().getChartPanel().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }

            }
        });
    }

    private void createOee() {

        // The no-data placeholder is cleared right after the generator returns. If the generator
        // returns no chart, the area is left empty.
        oeeArea.add(UtilitiesChart.createNoData(null));
        Subsystem ss = context.getSelectedMainSubsystem();

        RDCOeeGenerator oeeGenerator = new RDCOeeGenerator(window, context, ss);
        oeeChartPanel = oeeGenerator.getChart();
        oeeArea.removeAll();
        if (oeeChartPanel != null) {
            oeeArea.add(oeeChartPanel);
        }

    }

    /**
     * Builds the Jack Knife chart per stop mode. The simple calculation covers every Equipment
     * below the selected subsystem, and the systemic data comes from propagation.
     */
    private void createJackKnifeFm() {

        try {
            Chain chain = context.getChain();
            IInterval intv = context.getIntervalCutter().getFullInterval();
            Subsystem ssMain = context.getSelectedMainSubsystem();
            SimocaManagerNew simocaManager = context.getChain().getSimocaManager();
            final List<Subsystem> eqList = new ArrayList<Subsystem>();

            // Post-order traversal of the subsystem tree. Only Equipment nodes are collected.
            ssMain.postOrden(new IMesNodeVisitor() {
                @Override
                public void visit(IMesNode node) {
                    if (node instanceof Equipment) {
                        eqList.add((Subsystem) node);
                    }
                }
            });

            //Resultado del modo simple
            Map<JackKnifeComparable, DispData> mapSimple = JackKnifeCalculatorFailureMode.calculate(chain, eqList, intv, UtilitiesTypes.getMcTypes());

            //Procesador de propagacion por modo de detencion
            RmesPropagationChunkProcessorJackKnifeFm processor = new RmesPropagationChunkProcessorJackKnifeFm(simocaManager, ssMain, true);
            RmesPropagation propagation = new RmesPropagation();
            propagation.propagate(ssMain, intv, new RmesPropagationChunkProcessor[]{processor});

            Map<JackKnifeComparable, DispData> mapSystemic = processor.getJkData();

            // Keeps only the keys that also have systemic data, so both maps describe the same set
            // of modes.
            Iterator<JackKnifeComparable> iterator = mapSimple.keySet().iterator();
            while (iterator.hasNext()) {
                JackKnifeComparable key = iterator.next();
                if (!mapSystemic.containsKey(key)) {
                    iterator.remove();
                }
            }

            JackKnifeDispData jkDispData = new JackKnifeDispData(intv, mapSimple);
            JackKnifeChartPanelModel jkmodel = new JackKnifeChartPanelModel(jkDispData);
            jkmodel.setElementTitle(Keys.get("Modo_de_detencion"));

            JackKnifeChartPanel panel = new JackKnifeChartPanel(window, jkmodel, mapSystemic);
            // Limits the number of stop modes that the panel displays to 5.
            panel.setLimiFmCount(5);
            panel.getSubtitle().setText(context.getSelectedMainSubsystem().getName());
            jackKnifeFMArea.add(panel);
            jkFMChart = panel.getChart();
            jkfmTable = panel.getTable();
        } catch (RmesPropagationException ex) {
            ex.printStackTrace();

            jackKnifeFMArea.add(new JPanel()); // Panel vacio
            jkFMChart = new JFreeChart(new XYPlot());
        }
    }

    /**
     * Builds one metric per subsystem in the context list. The goals model is used only when
     * createResume has set hasGoals.
     */
    private RDCIndicatorsMainTableModel getRceTableModel() {
        Map<Subsystem, IMetric> ssToMetric = new HashMap<Subsystem, IMetric>();
        IInterval fullInterval = context.getIntervalCutter().getFullInterval();

        List<Subsystem> ssList = context.getSsList();

        for (Subsystem ss : ssList) {
            ssToMetric.put(ss, (IMetric) context.getRid().getMetricMap().get(ss));
        }

        return hasGoals
                ? new RDCIndicatorsMainTableGoalsModel(ssToMetric, context)
                : new RDCIndicatorsMainTableModel(ssToMetric, context);
    }

    /**
     * Rebuilds the mix tab from the current context. It is called again by Configurar after the
     * indicator selection changes.
     */
    private void createMixMant() {
        mixMaintChartArea.removeAll();

        mixData = RDCMixMantGenerator.getData(window, context.getSsList(), context);

        JPanel chartMix = mixData.getPanel();
        if (chartMix != null) {
            // The mix panel's first child is expected to be its tabbed pane (tab 0 is hours) and
            // its second child the radio container. isMixHour follows the selected tab for export.
            final JTabbedPane tabbed = (JTabbedPane) chartMix.getComponent(0);
            tabbed.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {
                    isMixHour = tabbed.getSelectedIndex() == 0;
                }
            });

            MixChartPanelInterface pane = (MixChartPanelInterface) chartMix;

            mixRadioList = getMixRadioValue(chartMix.getComponent(1));
            // Any change to a radio button reapplies the goal marker, because the marker's
            // visibility depends on the percentage display.
            for (JRadioButton radio : mixRadioList) {
                radio.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        updateMixGoal();
                    }
                });
            }

            chartMixHours = pane.getChartHours();
            chartMixCount = pane.getChartCount();
            tableMixHours = pane.getTableHours();
            tableMixCount = pane.getTableCount();
            
            updateCellRendederMixMaint(pane.getTableHours());
            updateCellRendederMixMaint(pane.getTableCount());
            


            mixMaintChartArea.add(chartMix);

        } else {
            // When the plugin returns no panel, the goal and configure buttons are hidden, since
            // they would act on no chart.
            mixMaintChartArea.add(new JPanel() {
                {
                    add(new JLabel("Plugin MixMaint no encontrado"));
                }
            });
            panelMixButtons.setVisible(false); // Se esconde el panel de botones de mix. (no tendrá función)
        }
    }

    /**
     * Wraps the table's existing renderer and paints row 0 light grey. The selection background
     * takes priority over the grey.
     */
    private void updateCellRendederMixMaint(JTable table) {
         final TableCellRenderer renderer = table.getDefaultRenderer(Object.class);
         table.setDefaultRenderer(Object.class, new TableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                Component c =  renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                Color color = (row == 0)? Color.lightGray: table.getBackground();
                color = (isSelected)? table.getSelectionBackground():color;
                c.setBackground(color);
                return c;
            }
         });

    }
    /**
     * Aqui actualizamos la meta del panelMixMantenimiento
     */
    private void updateMixGoal() {
        MixChartPanelInterface panel = (MixChartPanelInterface) mixData.getPanel();
        boolean visible = panel.isPertDisplayed() && buttonMixGoal.isSelected();

        ValueMarker vmHours = (ValueMarker) panel.getChartHours().getChart().getCategoryPlot().getRangeMarkers(0, Layer.FOREGROUND).iterator().next();
        vmHours.setAlpha(visible ? 1 : 0);
        // mixGoal is a fraction, for example 0.85 for 85%, matching a percentage axis on a 0 to 1
        // scale.
        vmHours.setValue(mixGoal);

        ValueMarker vmCount = (ValueMarker) chartMixCount.getChart().getCategoryPlot().getRangeMarkers(0, Layer.FOREGROUND).iterator().next();
        vmCount.setAlpha(visible ? 1 : 0);
        vmCount.setValue(mixGoal);
    }

    /**
     * The PDF filter goes through the configuration dialog and RDCPdfExporterMain. Any other
     * chosen filter, such as Excel, exports the ExportableReport built by getReport.
     */
    public void exportAction() {
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(Keys.get("Reporte_Mensual_de_Confiabilidad"));

        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);

        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                if (fileFilter.equals(pdfFilter)) {
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window,true,true,MainConfig.getInstance().getActualFlavor().isAndina());
                    // The optional header panel is added only for the Escondida and Coloso
                    // flavors; only Coloso gets preset header lines.
                    if (MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso()) {
                        exportConfigDialog.getOptionalPanel(new Dimension(420, 270)).add(headerPanel);

                        if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                            headerPanel.setHeaders(new String[]{Keys.get("Reporte_Mensual_de_Confiabilidad"), Keys.get("Superintendence_Analysis__Improvement_CH"), Keys.get("Management_Maintenance_Concentrate_Handling") });
                        }
                    }
                    exportConfigDialog.showMe();
                    // Cancelling the configuration dialog aborts the export without writing the
                    // file.
                    if (!exportConfigDialog.isOk()) {
                        return;
                    }

                    // The include flags and the layout options must be stored in context and rid
                    // before the exporter runs, because it reads them from there.
                    checkIncludes();
                    rid.setIsVertical(exportConfigDialog.isVertical());
                    rid.setHasLogos(exportConfigDialog.hasLogo());
                    rid.setHasTemplate(exportConfigDialog.hasVertImg());
                    rid.setColosoHeaders(exportConfigDialog.getColosoTitles(Keys.get("Reporte_Mensual_de_Confiabilidad")));

                    RDCPdfExporterMain exporter = new RDCPdfExporterMain(this, context, checkPaintGoals.isSelected());
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                // A FileNotFoundException from the exporter is reported as an invalid file name;
                // other failures show the exporter's own message.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }

        }

    }

    /**
     * Adds one section for each tab whose checkbox is selected, in a fixed order, independent of
     * the tab order.
     */
    private ExportableReport getReport() {

        String titleReport = Keys.get("Reporte_de_confiabilidad_extendido")
                + ": " + context.getChain().getRootSubsystem().getName();

        String subtitle1 = Keys.get("Area_responsable_Superintendence_Analysis_Improvement_CH");

        String subtitle2 = Keys.get("pdfDescription");

        ExportableReport eReport = new ExportableReport(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        IInterval fullInterval = context.getIntervalCutter().getFullInterval();
        eReport.setFrom(fullInterval.getFromAsDate());
        eReport.setTo(fullInterval.getToAsDate());

        BorderImageDecorator decorator = new BorderImageDecorator();

        //Tab -------- Disponibilidad ------------ gráfico

        if (checkAvail.isSelected()) {
            // Each image is rendered at the current size of its tab area. Several charts reuse
            // meanTimesArea's size, which gives them all the same dimensions.
            BufferedImage imgAvail = this.chartPanelAvail.getChart().createBufferedImage(DisponibilidadIN.getWidth(), DisponibilidadIN.getHeight());
            ExportableImageUtils.decorate(decorator, imgAvail);
            ExportableImage expImgAvail = ExportableImageCreator.create(imgAvail);
            expImgAvail.setWidth("100%");
            eReport.addExportableObject(expImgAvail);
        }
        //Tab -------- Tiempos medios ------------ gráfico

        if (checkMTBF.isSelected()) {
            BufferedImage imgMean = this.chartPanelMeanTimes.getChart().createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgMean);
            ExportableImage expImgMean = ExportableImageCreator.create(imgMean);
            expImgMean.setWidth("100%");
            eReport.addExportableObject(expImgMean);

        }

        //Tab -------- paretoSis ------------ gráficos
        if (checkParetoEqSist.isSelected()) {

            BufferedImage imgparetoSist = this.paretoSysSubsystemHoursChart.createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgparetoSist);
            ExportableImage expImgParetoSist = ExportableImageCreator.create(imgparetoSist);
            expImgParetoSist.setWidth("100%");
            eReport.addExportableObject(expImgParetoSist);
        }

        //Tab -------- paretoSis modos ------------ gráfico
        if (checkParetoFmSist.isSelected()) {

            BufferedImage imgParetoSistFm = this.paretoSysFailureModeHoursChart.createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgParetoSistFm);
            ExportableImage expImgParetoSistFm = ExportableImageCreator.create(imgParetoSistFm);
            expImgParetoSistFm.setWidth("100%");
            eReport.addExportableObject(expImgParetoSistFm);
        }

        //Tab -------- OEE ------------ gráfico
        if (checkOEE.isSelected()) {

            BufferedImage imgOee = this.oeeChartPanel.getChart().createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgOee);
            ExportableImage expImgOee = ExportableImageCreator.create(imgOee);
            expImgOee.setWidth("100%");
            eReport.addExportableObject(expImgOee);
        }

        //Tab -------- tabla de tiempos ------------ tabla
        if (checkTimeTable.isSelected() && tableMaint != null) {
            eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Tabla_de_Tiempos"), tableMaint));
        }

        //Tab -------- mix de mantención ------------ gráfico
        // Without the mix plugin there is no mix chart, so nothing is added.
        if (checkMixMant.isSelected() && mixData != null && mixData.getPanel() != null) {

            BufferedImage imgMix = (isMixHour ? chartMixHours : chartMixCount).getChart().createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgMix);
            ExportableImage expImgMix = ExportableImageCreator.create(imgMix);
            expImgMix.setWidth("100%");
            eReport.addExportableObject(expImgMix);
            if (isMixCheckTable()) {
                eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Mix_de_Mantencion"), isMixHour ? tableMixHours : tableMixCount));
            }
        }

        //Tab -------- jkFM ------------ gráfico
        if (checkJKFM.isSelected()) {

            BufferedImage imgjkFM = this.jkFMChart.createBufferedImage(meanTimesArea.getWidth(), meanTimesArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgjkFM);
            ExportableImage expImgJkFm = ExportableImageCreator.create(imgjkFM);
            expImgJkFm.setWidth("100%");
            eReport.addExportableObject(expImgJkFm);
        }

        //Tab -------- jack Knife ------------ gráfico
        if (checkJK.isSelected()) {

            // The Jack Knife image uses a fixed 800x600 size instead of a component size.
            BufferedImage imgJackKnife = jkPanel.getChart().createBufferedImage(800, 600);

            // Solo se exporta si la imagen es RGB
            if (imgJackKnife.getType() == BufferedImage.TYPE_INT_RGB) {
                ExportableImageUtils.decorate(decorator, imgJackKnife);
                ExportableImage expImgJK = ExportableImageCreator.create(imgJackKnife);
                expImgJK.setWidth("100%");
                eReport.addExportableObject(expImgJK);
            }
        }

        //Tab -------- Indicadores ------------
        if (checktableInd.isSelected()) {

            // Cell managers are built from the live table's column count and renderer, so the
            // exported cells follow the current paint-goals setting.
            ICellManager cellManager[] = RDCTableExportUtilities.getCellManagerForIndicatorsMain(indicatorsTable.getColumnCount(), indicatorsTable.getDefaultRenderer(Object.class));
            AbstractTableModel model = (AbstractTableModel) indicatorsTableModel;
           String title = Utilities.getString("Indicadores_de_Confiabilidad");
            ExportableTable tablaResumen = RDCTableExportUtilities.getTable(model,cellManager, title, indicatorsTable);
            
            tablaResumen.addWidth("100%");

            tablaResumen.setAlign(ExportableTable.TableAligment.CENTER);

            eReport.addExportableObject(tablaResumen);
        }

        //Tab -------- resumen ------------ tabla
        if (checkResume.isSelected()) {
            tableAnalisis = new ExportableTable(Utilities.getString("resumen_analisis"));

            ExportableDataCell cell = new ExportableDataCell(this.txtResumen.getText(), new StringCellManager());

            ExportableRow exportableRow = new ExportableRow("");

            exportableRow.addExportableCell(cell);

            tableAnalisis.addExportableRow(exportableRow);
            tableAnalisis.addWidth("100%");

            eReport.addExportableObject(tableAnalisis);

            tableAction = new ExportableTable(Utilities.getString("planes_de_accion"));
            ExportableDataCell cell2 = new ExportableDataCell(this.txtAccion.getText(), new StringCellManager());

            ExportableRow exportableRow2 = new ExportableRow("");

            exportableRow2.addExportableCell(cell2);

            tableAction.addExportableRow(exportableRow2);
            tableAction.addWidth("100%");

            eReport.addExportableObject(tableAction);

            tableObs = new ExportableTable("Observaciones");
            ExportableDataCell cell3 = new ExportableDataCell(this.txtObs.getText(), new StringCellManager());

            ExportableRow exportableRow3 = new ExportableRow("");

            exportableRow3.addExportableCell(cell3);

            tableObs.addExportableRow(exportableRow3);
            tableObs.addWidth("100%");

            eReport.addExportableObject(tableObs);
        }

        return eReport;
    }

    /**
     * Collects only direct children whose class simple name is exactly JRadioButton, so subclasses
     * and nested buttons are not found. Components that are not containers give an empty list.
     */
    public List<JRadioButton> getMixRadioValue(Component component) {
        List<JRadioButton> radioList = new ArrayList<JRadioButton>();
        if (component instanceof Container) {
            for (Component subComponent : ((Container) component).getComponents()) {
                try {
                    if (subComponent.getClass().getSimpleName().equals("JRadioButton")) {
                        radioList.add((JRadioButton) subComponent);
                    }
                } catch (Exception e) {}

            }
        }

        return radioList;
    }

    public void setPanelMainButtons(javax.swing.JPanel panelMainButtons) {
        this.panelMainButtons = panelMainButtons;
    }

    public JPanel getMainPanel() {
        return panelJKDetailPlot;
    }

    public JPanel getPanelButton(boolean isDetail) {
        return isDetail ? panelJKDetailButtons : panelInfo;

    }

    public ChartPanel getChartPanelAvail() {
        return chartPanelAvail;
    }

    public ChartPanel getChartPanelMeanTimes() {
        return chartPanelMeanTimes;
    }

    public JFreeChart getParetoSysSubsystemChartHours() {
        return paretoSysSubsystemHoursChart;
    }

    public JFreeChart getParetoSysFailureModeChartHours() {
        return paretoSysFailureModeHoursChart;
    }

    public JFreeChart getChartOee() {
        return oeeChartPanel.getChart();
    }

    public JFreeChart getJkFMChart() {
        return jkFMChart;
    }

    public JTable getJkFMTable() {
        return jkfmTable;
    }

    public JackKnifeChartPanel getChartPanelJackKnife() {
        return jkPanel;
    }

    public JTable getIndicatorsTable() {
        return indicatorsTable;
    }

    public JTextArea getTxtResumen() {
        return txtResumen;
    }

    public JTextArea getTxtAccion() {
        return txtAccion;
    }

    public JTextArea getTxtObs() {
        return txtObs;
    }

    public JTable getTableOeeDet() {
        return tableMaint;
    }

    /**
     * Reads radio positions 0 and 2 in the order getMixRadioValue found them. Calling it before
     * createMixMant has built mixRadioList fails.
     */
    public boolean isMixRadioName() {
        return mixRadioList.get(0).isSelected();
    }

    public boolean isMixRadioNumber() {
        return mixRadioList.get(2).isSelected();
    }

    public boolean isMixCheckTable() {
        return mixData.getCheckTable().isSelected();
    }

    public RDCMixMantGeneratorData getMixData() {
        return mixData;
    }

    public boolean isMixHour() {
        return isMixHour;
    }

    /**
     * Moves the checkbox text into a label next to it, so the tab shows the checkbox followed by
     * its title. The checkbox itself is left with empty text.
     */
    private JPanel makeTabPanel(JCheckBox checkBox) {
        String title = " " + checkBox.getText();
        checkBox.setText("");
        checkBox.setOpaque(false);
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        pane.add(checkBox);
        pane.add(new JLabel(title, JLabel.LEFT));
        pane.setMinimumSize(new Dimension(150, 25));
        pane.setPreferredSize(new Dimension(180, 25));
        pane.setMaximumSize(new Dimension(220, 25));
        pane.setOpaque(false);
        return pane;
    }

    /**
     * Copies each checkbox into the flag that has the same index as its tab constant, then hands
     * the array to the context.
     */
    private void checkIncludes() {
        includes[RESUME] = checkResume.isSelected();
        includes[AVAIL] = checkAvail.isSelected();
        includes[MEANTIMES] = checkMTBF.isSelected();
        includes[PARETOSYS] = checkParetoEqSist.isSelected();
        includes[PARETOSYSFM] = checkParetoFmSist.isSelected();
        includes[OEE] = checkOEE.isSelected();
        includes[MIXMANT] = checkMixMant.isSelected();
        includes[JKFM] = checkJKFM.isSelected();
        includes[JK] = checkJK.isSelected();
        includes[INDICATORS] = checktableInd.isSelected();
        includes[TIMETABLE] = checkTimeTable.isSelected();

        context.setIncludes(includes);
    }

    /**
     * 0 is the details button (its tooltip is set to its text), 1 is export and 2 is back. Any
     * other value returns null.
     */
    public JButton getButtons(int button) {

        switch (button) {
            case 0:
                btnActJK.setToolTipText(btnActJK.getText());
                return btnActJK;
            case 1:
                return buttonJKExport;
            case 2:
                return buttonJKPlotBack;

        }
        return null;
    }

    public ChartPanel getChartMixHours() {
        return chartMixHours;
    }

    public ChartPanel getChartMixCount() {
        return chartMixCount;
    }

    public JTable getTableMixHours() {
        return tableMixHours;
    }
    
    public JTable getTableMixCount() {
        return tableMixCount;
    }
  
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        panelJKPlotDetailArea = new javax.swing.JPanel();
        panelJKDetailPlot = new javax.swing.JPanel();
        panelJKDetailButtons = new javax.swing.JPanel();
        buttonJKPlotBack = new javax.swing.JButton();
        buttonJKExport = new javax.swing.JButton();
        tabbedMain = new javax.swing.JTabbedPane();
        availUsageArea = new javax.swing.JPanel();
        scrollProduction = new javax.swing.JScrollPane();
        DisponibilidadIN = new javax.swing.JPanel();
        meanTimesArea = new javax.swing.JPanel();
        oeeArea = new javax.swing.JPanel();
        mixMantArea = new javax.swing.JPanel();
        mixMaintChartArea = new javax.swing.JPanel();
        panelMixButtons = new javax.swing.JPanel();
        buttonMixGoal = new javax.swing.JToggleButton();
        txtMixGoal = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        buttonConfigure = new javax.swing.JButton();
        paretoEqSistArea = new javax.swing.JPanel();
        tabParetoSist = new javax.swing.JTabbedPane();
        paretoSysSubsystemHoursPanel = new javax.swing.JPanel();
        paretoSysSubsystemCountPanel = new javax.swing.JPanel();
        paretoFmSistArea = new javax.swing.JPanel();
        jackKnifeArea = new javax.swing.JPanel();
        panelJKPlotMainArea = new javax.swing.JPanel();
        panelJackKnifeArea = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        btnActJK = new javax.swing.JButton();
        jackKnifeFMArea = new javax.swing.JPanel();
        IndicadoresArea = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        indicatorsTable = new javax.swing.JTable();
        panelPaint = new javax.swing.JPanel();
        checkPaintGoals = new javax.swing.JCheckBox();
        oeeDetTableArea = new javax.swing.JPanel();
        scrollTableOeeDet = new javax.swing.JScrollPane();
        resumenArea = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        resumenIN = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtResumen = new javax.swing.JTextArea();
        jScrollPane4 = new javax.swing.JScrollPane();
        txtAccion = new javax.swing.JTextArea();
        jScrollPane5 = new javax.swing.JScrollPane();
        txtObs = new javax.swing.JTextArea();
        this.setMinimumSize(new java.awt.Dimension(50, 50));

        setLayout(new java.awt.CardLayout());

        panelJKPlotDetailArea.setLayout(new java.awt.BorderLayout());

        panelJKDetailPlot.setLayout(new javax.swing.BoxLayout(panelJKDetailPlot, javax.swing.BoxLayout.LINE_AXIS));
        panelJKPlotDetailArea.add(panelJKDetailPlot, java.awt.BorderLayout.CENTER);

        panelJKDetailButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonJKPlotBack.setText("<Volver>");
        buttonJKPlotBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonJKPlotBackActionPerformed(evt);
            }
        });
        panelJKDetailButtons.add(buttonJKPlotBack);

        buttonJKExport.setText("<Exportar>");
        buttonJKExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonJKExportActionPerformed(evt);
            }
        });
        panelJKDetailButtons.add(buttonJKExport);

        panelJKPlotDetailArea.add(panelJKDetailButtons, java.awt.BorderLayout.SOUTH);

        add(panelJKPlotDetailArea, "card3");

        tabbedMain.setTabPlacement(javax.swing.JTabbedPane.LEFT);

        availUsageArea.setLayout(new javax.swing.BoxLayout(availUsageArea, javax.swing.BoxLayout.Y_AXIS));

        DisponibilidadIN.setLayout(new javax.swing.BoxLayout(DisponibilidadIN, javax.swing.BoxLayout.Y_AXIS));
        scrollProduction.setViewportView(DisponibilidadIN);

        availUsageArea.add(scrollProduction);

        tabbedMain.addTab("Disponibilidad", availUsageArea);

        meanTimesArea.setLayout(new java.awt.BorderLayout());
        tabbedMain.addTab("Tiempos Medios", meanTimesArea);

        oeeArea.setLayout(new javax.swing.BoxLayout(oeeArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<OEE>", oeeArea);

        mixMantArea.setLayout(new java.awt.BorderLayout());

        mixMaintChartArea.setLayout(new javax.swing.BoxLayout(mixMaintChartArea, javax.swing.BoxLayout.LINE_AXIS));
        mixMantArea.add(mixMaintChartArea, java.awt.BorderLayout.CENTER);

        panelMixButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonMixGoal.setText("<meta>");
        buttonMixGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMixGoalActionPerformed(evt);
            }
        });
        panelMixButtons.add(buttonMixGoal);

        txtMixGoal.setColumns(6);
        txtMixGoal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMixGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtMixGoalActionPerformed(evt);
            }
        });
        panelMixButtons.add(txtMixGoal);

        jLabel1.setText("%");
        panelMixButtons.add(jLabel1);

        jLabel2.setText("        ");
        panelMixButtons.add(jLabel2);

        buttonConfigure.setText("<Configurar>");
        buttonConfigure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureActionPerformed(evt);
            }
        });
        panelMixButtons.add(buttonConfigure);

        mixMantArea.add(panelMixButtons, java.awt.BorderLayout.PAGE_END);

        tabbedMain.addTab("<mix Mant>", mixMantArea);

        paretoEqSistArea.setLayout(new javax.swing.BoxLayout(paretoEqSistArea, javax.swing.BoxLayout.LINE_AXIS));

        paretoSysSubsystemHoursPanel.setLayout(new javax.swing.BoxLayout(paretoSysSubsystemHoursPanel, javax.swing.BoxLayout.LINE_AXIS));
        tabParetoSist.addTab(Keys.Horas, paretoSysSubsystemHoursPanel);

        paretoSysSubsystemCountPanel.setLayout(new javax.swing.BoxLayout(paretoSysSubsystemCountPanel, javax.swing.BoxLayout.LINE_AXIS));
        tabParetoSist.addTab(Keys.Cantidad, paretoSysSubsystemCountPanel);

        paretoEqSistArea.add(tabParetoSist);

        tabbedMain.addTab("<Pareto Sist>", paretoEqSistArea);

        paretoFmSistArea.setLayout(new javax.swing.BoxLayout(paretoFmSistArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<Pareto Sist>", paretoFmSistArea);

        jackKnifeArea.setMinimumSize(new java.awt.Dimension(800, 700));
        jackKnifeArea.setPreferredSize(new java.awt.Dimension(800, 700));
        jackKnifeArea.setLayout(new java.awt.CardLayout());

        panelJKPlotMainArea.setLayout(new java.awt.BorderLayout());

        panelJackKnifeArea.setLayout(new javax.swing.BoxLayout(panelJackKnifeArea, javax.swing.BoxLayout.LINE_AXIS));
        panelJKPlotMainArea.add(panelJackKnifeArea, java.awt.BorderLayout.CENTER);

        panelInfo.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelInfo.setMinimumSize(new java.awt.Dimension(10, 25));
        panelInfo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        btnActJK.setText("<Reporte detallado por equipo>");
        btnActJK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActJKActionPerformed(evt);
            }
        });
        panelInfo.add(btnActJK);

        panelJKPlotMainArea.add(panelInfo, java.awt.BorderLayout.SOUTH);

        jackKnifeArea.add(panelJKPlotMainArea, "card2");

        tabbedMain.addTab(Keys.get("Jack_Knife_Equipos"), jackKnifeArea);

        jackKnifeFMArea.setLayout(new javax.swing.BoxLayout(jackKnifeFMArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<JackKnife FM>", jackKnifeFMArea);

        IndicadoresArea.setLayout(new java.awt.BorderLayout());

        indicatorsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(indicatorsTable);

        IndicadoresArea.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelPaint.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkPaintGoals.setSelected(true);
        checkPaintGoals.setText(Utilities.getString("PaintGoals"));
        checkPaintGoals.setName(""); // NOI18N
        checkPaintGoals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkPaintGoalsActionPerformed(evt);
            }
        });
        panelPaint.add(checkPaintGoals);

        IndicadoresArea.add(panelPaint, java.awt.BorderLayout.PAGE_END);

        tabbedMain.addTab("Tabla Indicadores", IndicadoresArea);

        oeeDetTableArea.setLayout(new javax.swing.BoxLayout(oeeDetTableArea, javax.swing.BoxLayout.LINE_AXIS));
        oeeDetTableArea.add(scrollTableOeeDet);

        tabbedMain.addTab("<tabla Oee Det>", oeeDetTableArea);

        resumenArea.setLayout(new javax.swing.BoxLayout(resumenArea, javax.swing.BoxLayout.LINE_AXIS));

        resumenIN.setLayout(new javax.swing.BoxLayout(resumenIN, javax.swing.BoxLayout.Y_AXIS));

        txtResumen.setColumns(20);
        txtResumen.setLineWrap(true);
        txtResumen.setRows(5);
        txtResumen.setWrapStyleWord(true);
        txtResumen.setBorder(javax.swing.BorderFactory.createTitledBorder("Resumen Análisis "));
        jScrollPane2.setViewportView(txtResumen);

        resumenIN.add(jScrollPane2);

        txtAccion.setColumns(20);
        txtAccion.setLineWrap(true);
        txtAccion.setRows(5);
        txtAccion.setWrapStyleWord(true);
        txtAccion.setBorder(javax.swing.BorderFactory.createTitledBorder("Planes de Acción"));
        jScrollPane4.setViewportView(txtAccion);

        resumenIN.add(jScrollPane4);

        txtObs.setColumns(20);
        txtObs.setLineWrap(true);
        txtObs.setRows(5);
        txtObs.setWrapStyleWord(true);
        txtObs.setBorder(javax.swing.BorderFactory.createTitledBorder("Observaciones"));
        jScrollPane5.setViewportView(txtObs);

        resumenIN.add(jScrollPane5);

        jScrollPane3.setViewportView(resumenIN);

        resumenArea.add(jScrollPane3);

           tabbedMain.addTab("Resumen", resumenArea);

        add(tabbedMain, "card2");
    }// </editor-fold>                        

    /**
     * Clears the detail view, restores the outer button panel and returns to the tab view.
     * panelMainButtons must have been set through setPanelMainButtons first.
     */
    private void buttonJKPlotBackActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        panelJKDetailPlot.removeAll();
        panelMainButtons.setVisible(true);
        showCard(CARD_JKMAIN);
    }                                                

    private void buttonJKExportActionPerformed(java.awt.event.ActionEvent evt) {                                               
        if (panelDetailReport != null) {
            panelDetailReport.exportAction();
        }
    }                                              

    /**
     * Switching the renderer alone does not repaint existing cells, so a structure change is fired
     * to rebuild the columns with the new renderer.
     */
    private void checkPaintGoalsActionPerformed(java.awt.event.ActionEvent evt) {                                                
        if (checkPaintGoals.isSelected()) {
            indicatorsTable.setDefaultRenderer(Object.class, new TableRendererColor(indicatorsTableModel));
            indicatorsTableModel.fireTableStructureChanged();
        } else {
            indicatorsTable.setDefaultRenderer(Object.class, new TableRenderGrey(indicatorsTableModel));
            indicatorsTableModel.fireTableStructureChanged();
        }
    }                                               

    /**
     * Builds the per-equipment detail report for the equipment chosen in the selection dialog.
     * With no Jack Knife rows it warns and stays on the tab view.
     */
    private void btnActJKActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if (rid != null) {
            panelJKDetailPlot.removeAll();
            panelDetailReport = null;
            List<JackKnifeComparable> list = jkPanel.getTableModel().getList();
            if (list == null || list.isEmpty()) {
                Utilities.showWarn(this, Keys.No_existen_datos);
                return;
            }
            
            RDCJKselectionDialog selectiondialog = new RDCJKselectionDialog(window, context, jkPanel.getTable());

            selectiondialog.showMe();
            if (selectiondialog.isOk()) {
                // The wait cursor covers building the detail panel, which runs on the event
                // thread.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                //Aqui se rescata la informacion de los equipos seleccionados.
                 listJackKnifeEqSelected = selectiondialog.getSelectedSs();
                 panelDetailReport = new RDCJKDetailPanel(context,listJackKnifeEqSelected);
                 
                panelJKDetailPlot.add(panelDetailReport);

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                // The outer buttons are hidden while the detail card is shown; the back button
                // restores them.
                panelMainButtons.setVisible(false);
                showCard(CARD_JKDETAIL);
                           
            }
            
               
        }
    }                                        

    /**
     * After new indicators are chosen the mix charts are recreated, so the goal is reapplied to
     * the new charts' markers.
     */
    private void buttonConfigureActionPerformed(java.awt.event.ActionEvent evt) {                                                
        MixSelectionDialog dialog = new MixSelectionDialog(window, context.getSelectedIndicatorsMixMaint(), context.getChain().getWorkdayTime());
        dialog.showMe();
        if (dialog.isOk()) {
            MixSelectedIndicators selectedKpis = dialog.getSelectedIndicators();
            context.setSelectedIndicatorsMixMaint(selectedKpis);
            createMixMant();
            mixMaintChartArea.updateUI();
            updateMixGoal();
        }
    }                                               

    /**
     * The text field is editable only while the Meta toggle is pressed, and pressing the toggle
     * shows or hides the marker at once.
     */
    private void buttonMixGoalActionPerformed(java.awt.event.ActionEvent evt) {                                              
        txtMixGoal.setEnabled(buttonMixGoal.isSelected());
        updateMixGoal();
    }                                             

    private void txtMixGoalActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          


    // Variables declaration - do not modify                     
    private javax.swing.JPanel DisponibilidadIN;
    private javax.swing.JPanel IndicadoresArea;
    private javax.swing.JPanel availUsageArea;
    private javax.swing.JButton btnActJK;
    private javax.swing.JButton buttonConfigure;
    private javax.swing.JButton buttonJKExport;
    private javax.swing.JButton buttonJKPlotBack;
    private javax.swing.JToggleButton buttonMixGoal;
    private javax.swing.JCheckBox checkPaintGoals;
    private javax.swing.JTable indicatorsTable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JPanel jackKnifeArea;
    private javax.swing.JPanel jackKnifeFMArea;
    private javax.swing.JPanel meanTimesArea;
    private javax.swing.JPanel mixMaintChartArea;
    private javax.swing.JPanel mixMantArea;
    private javax.swing.JPanel oeeArea;
    private javax.swing.JPanel oeeDetTableArea;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JPanel panelJKDetailButtons;
    private javax.swing.JPanel panelJKDetailPlot;
    private javax.swing.JPanel panelJKPlotDetailArea;
    private javax.swing.JPanel panelJKPlotMainArea;
    private javax.swing.JPanel panelJackKnifeArea;
    private javax.swing.JPanel panelMixButtons;
    private javax.swing.JPanel panelPaint;
    private javax.swing.JPanel paretoEqSistArea;
    private javax.swing.JPanel paretoFmSistArea;
    private javax.swing.JPanel paretoSysSubsystemCountPanel;
    private javax.swing.JPanel paretoSysSubsystemHoursPanel;
    private javax.swing.JPanel resumenArea;
    private javax.swing.JPanel resumenIN;
    private javax.swing.JScrollPane scrollProduction;
    private javax.swing.JScrollPane scrollTableOeeDet;
    private javax.swing.JTabbedPane tabParetoSist;
    private javax.swing.JTabbedPane tabbedMain;
    private javax.swing.JTextArea txtAccion;
    private javax.swing.JTextField txtMixGoal;
    private javax.swing.JTextArea txtObs;
    private javax.swing.JTextArea txtResumen;
    // End of variables declaration                   
}
