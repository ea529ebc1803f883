/*
 * Builds a tabbed Swing panel with detail views for one Subsystem: an availability chart, hour and
 * count Pareto charts of failure modes, a failure-mode table, a jack-knife chart, a detention
 * table, an indicators table and a maintenance event table. The constructor stores its inputs and
 * then calls initComponents to build the empty tabs, i18n to replace each tab header with a
 * checkbox panel, initValues to fill the tabs and readData to load persisted plugin data, in that
 * order. The two Update buttons rebuild the Pareto or jack-knife charts using the count in their
 * spinner. getIncludes reports which tabs are ticked, saveData stores the edited plan and OT cells
 * of the detention table through RDCDataManager, and getInputExporterDetail bundles the current
 * charts and tables for export.
 */
package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCDataManager;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.db.RDCExtraFieldsMap;
import cl.cgs.rdc.gui.export.RDCInputExporterDetail;
import cl.cgs.rdc.gui.layers.RDCFailureModeTableLayer;
import cl.cgs.rdc.gui.layers.RDCIndicatorsTableLayer;
import cl.cgs.rdc.gui.layers.RDCTableDetLayer;
import cl.cgs.rdc.gui.models.RDCIndicatorsDetailTableModel;
import cl.cgs.rdc.gui.models.RDCTableDetentionModel;
import cl.cgs.rdc.gui.table.RDCFailureModeTable;
import cl.cgs.rdc.gui.table.RDCIndicatorsTable;
import cl.cgs.rdc.gui.table.RDCTupleDetTable;
import cl.cgs.rdc.plugin.RDCData;
import cl.cgs.rdc.ui.chart.RDCChartAvailNoMes;
import cl.cgs.rdc.ui.chart.RDCJackKnifesFMChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenanceReportPanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFmChartPanelNoPagination;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;
import cl.cgs.rmes.utilities.comparator.DateComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.title.TextTitle;

public class RDCDetailPanel extends javax.swing.JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RDCDetailPanel.class);

    private List<Subsystem> listSs;
    private RDCContext context;
    private RDCInputData rid;
    private Subsystem ss;
    private Window window;
    /**
     * Jack-knife row limit; -1 means none chosen yet, which createJackKnifeFM turns into 10.
     * initValues resets it to the row count of the first chart, and a failed spinner parse sets it
     * back to -1.
     */
    private int limitJackKnifeFm = -1;
    /**
     * Pareto failure-mode limit. Its starting value 15 also becomes the spinner maximum in
     * initValues, so the spinner allows 1..15, and later updates do not rebuild that model.
     */
    private int limitParetoFm = 15;
    private ChartPanel chartPanelAvail;
    private JackKnifeChartPanel jackKnifeChartPanel;
    private UIChartPanel uiChartPanelCount;
    private ChartPanel chartPanelHours;
    private ChartPanel chartPanelCount;
    private RDCFailureModeTableLayer layerFM;
    private RDCTableDetLayer layerDetentions;
    private JTable tableFM;
    private RDCInputExporterDetail InputExporterDetail;
    private RDCTableDetentionModel tableDetentionsModel;
    private RDCTupleDetTable tupleDetentionsTable;
    /**
     * Keys appended by saveData, one per detention model row, read from
     * tupleDetentionsTable.getFromArray() at the same index.
     */
    private final List<Integer> fromAsInteger = new ArrayList();
    /**
     * Map filled by saveData from each row's key to an RDCExtraFieldsMap holding that row's OT and
     * plan cells, then passed to RDCDataManager.
     */
    private final Map<Integer, RDCExtraFieldsMap> mapIntObjet = new HashMap<>();
    private RDCDataManager dataManager;
    private RDCData rceData;
    /**
     * Persisted map loaded by readData; stays null when the root subsystem has no "mes.rdc" plugin
     * data or the lookup throws.
     */
    private Map<Integer, RDCExtraFieldsMap> persistOBJ;
    private javax.swing.JCheckBox checkAvail;
    private javax.swing.JCheckBox checkParetoFM;
    private javax.swing.JCheckBox checkTableFM;
    private javax.swing.JCheckBox checkJKFM;
    private javax.swing.JCheckBox checkDetentions;
    private javax.swing.JCheckBox checkInd;
    private javax.swing.JCheckBox checkTimeTable;
    /**
     * Seven flags, one per tab, indexed in the same order as the tabs of mainTabs; getIncludes
     * refreshes them from the checkboxes.
     */
    private boolean[] includes;
    /**
     * Failure-mode input shared by both Pareto charts and reused unchanged on every rebuild from
     * the update button.
     */
    private final List<FmParetoData> data;
    private List<RmesUtilSapTuple> sapTuples;
    
    /**
     * Maintenance table picked in createMaintTable according to the configured metric counter; it
     * stays null if the counter matches none of the three cases.
     */
    private JTable tableMaint;

    private boolean isParetoHourDisplayed = true;

    private JButton buttonJackKnifeFmUpdate;
    private JButton buttonParetoFmUpdate;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel labelJackKnifeFmElement;
    private JLabel labelJackknifeFmShow;
    private JLabel labelParetoFmShow;
    private JTabbedPane mainTabs;
    private JPanel oeeDetTableArea;
    private JPanel panelJackKnifeArea;
    private JPanel panelJackKnifeControls1;
    private JPanel panelParetoFmControls;
    private JTabbedPane paretoTabs;
    private JScrollPane scrollTableOeeDet;
    private JSpinner spinnerJkMdf;
    private JSpinner spinnerPareto;
    private JPanel tabAvailUsage;
    private JPanel tabIndicators;
    private JPanel tabJackKnife;
    private JPanel tabParetoMF;
    private JPanel tabTablaDet;
    private JPanel tabTablaMF;
    private JTable tableDetailsIndicators;
    private JTable tableDetentions;

    /**
     * Creates new form RDCDetailPanel
     */
    public RDCDetailPanel(
            Window window,
            List<Subsystem> ssListSelected,
            RDCContext context,
            Subsystem ssSelected,
            List<FmParetoData> data,
            List<RmesUtilSapTuple> sapTuples) {
        this.window = window;
        this.listSs = ssListSelected;
        this.context = context;
        // The input data is read from the context once here; CreateDetentionTable and
        // getInputExporterDetail use this copy.
        rid = context.getRid();
        ss = ssSelected;
        this.data = data;
        this.sapTuples = sapTuples;
        // initComponents must run first, because i18n installs tab components at indexes 0..6 of
        // mainTabs and sets label texts on components created there. initValues then needs ss,
        // context, data and sapTuples, which are assigned above.
        initComponents();
        i18n();
        initValues();
        readData();
    }

    //Lee los datos de RDC Persistentes
    private void readData() {
        // Finds the Chain of the subsystem and reads the "mes.rdc" plugin data from its root
        // subsystem. A PluginException is only logged, so the panel is still built without
        // persisted data.
        try {
            Chain chain = Utilities.findChain(ss);
            rceData = (RDCData) chain.getRootSubsystem().getPluginData("mes.rdc");
            if (rceData != null) {
                persistOBJ = rceData.getData().getObjPersistent();
            }
        } catch (PluginException ex) {
            Logger.getLogger(RDCDetailPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void i18n() {
        // The checkboxes are created here rather than in initComponents, and all start selected.
        // makeTabPanel later moves their text into a separate label.
        checkAvail = new javax.swing.JCheckBox(TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("UE"), true);
        checkParetoFM = new javax.swing.JCheckBox(Keys.get("Pareto_MF"), true);
        checkTableFM = new javax.swing.JCheckBox(Keys.get("Tabla_Detenciones"), true);
        checkJKFM = new javax.swing.JCheckBox(Keys.get("Jack_Knife_MF"), true);
        checkDetentions = new javax.swing.JCheckBox(Keys.get("Tabla_FM"), true);
        checkInd = new javax.swing.JCheckBox(Keys.get("Tabla_Indicadores"), true);
        checkTimeTable = new javax.swing.JCheckBox(Keys.get("Tabla_de_Tiempos"), true);
        checkAvail.setHorizontalTextPosition(SwingConstants.LEFT);
        checkParetoFM.setHorizontalTextPosition(SwingConstants.LEFT);
        checkTableFM.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJKFM.setHorizontalTextPosition(SwingConstants.LEFT);
        checkDetentions.setHorizontalTextPosition(SwingConstants.LEFT);
        checkInd.setHorizontalTextPosition(SwingConstants.LEFT);
        checkTimeTable.setHorizontalTextPosition(SwingConstants.LEFT);

        // All seven flags start true, matching the initial state of the checkboxes.
        includes = new boolean[7];
        for (int i = 0; i < includes.length; i++) {
            includes[i] = true;
        }
        
        // Each tab index follows the addTab order in initComponents, so index 2, for example, is
        // the "Tabla MF" tab and gets checkTableFM.
        mainTabs.setTabComponentAt(0, makeTabPanel(checkAvail));
        mainTabs.setTabComponentAt(1, makeTabPanel(checkParetoFM));
        mainTabs.setTabComponentAt(2, makeTabPanel(checkTableFM));
        mainTabs.setTabComponentAt(3, makeTabPanel(checkJKFM));
        mainTabs.setTabComponentAt(4, makeTabPanel(checkDetentions));
        mainTabs.setTabComponentAt(5, makeTabPanel(checkInd));
        mainTabs.setTabComponentAt(6, makeTabPanel(checkTimeTable));

        labelJackknifeFmShow.setText(Utilities.getString("Mostrar"));
        labelJackKnifeFmElement.setText(Keys.Modos_de_falla);
        buttonJackKnifeFmUpdate.setText(Keys.Actualizar);
        labelParetoFmShow.setText(Utilities.getString("Mostrar"));
        buttonParetoFmUpdate.setText(Keys.Actualizar);
        // These three tabs received an empty titled border in initComponents; its text becomes the
        // subsystem name here.
        Utilities.setTitledBorderText(tabTablaMF, ss.getName());
        Utilities.setTitledBorderText(tabTablaDet, ss.getName());
        Utilities.setTitledBorderText(tabIndicators, ss.getName());

    }

    private void initValues() {
        // The jack-knife chart is built while limitJackKnifeFm is still -1, so it is requested
        // with 10 failure modes.
        createSysAvail();
        createParetoFm();
        createJackKnifeFM();
        // The value set on the default model is replaced by the new model below. With
        // limitParetoFm 15 the new model runs from 1 to 15 and starts at 15; a limit of 0 or less
        // gives a fixed model of 0.
        spinnerPareto.setValue(limitParetoFm);
        if (limitParetoFm > 0) {
            spinnerPareto.setModel(new SpinnerNumberModel(limitParetoFm, 1, limitParetoFm, 1));
        } else {
            spinnerPareto.setModel(new SpinnerNumberModel(0, 0, 0, 1));
        }
        // The jack-knife limit becomes the row count of the chart table just built. If that table
        // has 7 rows, for example, the spinner runs from 1 to 7 and starts at 7.
        limitJackKnifeFm = jackKnifeChartPanel.getTable().getRowCount();
        spinnerJkMdf.setValue(limitJackKnifeFm);
        if (limitJackKnifeFm > 0) {
            spinnerJkMdf.setModel(new SpinnerNumberModel(limitJackKnifeFm, 1, limitJackKnifeFm, 1));
        } else {
            spinnerJkMdf.setModel(new SpinnerNumberModel(0, 0, 0, 1));
        }
        createFailureModeTable();
        CreateDetentionTable();
        createIndicatorsTable();
        createMaintTable();
    }

    private void createSysAvail() {
        String title;
        // One flavor of MainConfig gets the "A"/"U" title pair; all other flavors get "A"/"UE".
        if (MainConfig.getInstance().getActualFlavor().isToquepala()) {
            title = TitleGetter.getReportTitle("/", new String[]{"A", "U"});
        } else {
            title = TitleGetter.getReportTitle("/", new String[]{"A", "UE"});
        }
        RDCChartAvailNoMes chartAvail = new RDCChartAvailNoMes(title, ss, true, context, false);
        chartPanelAvail = new ChartPanel(chartAvail.getChart());
        // Extends the chart's own popup menu with series, axis and options dialogs after a
        // separator; the options dialog also validates line-number updates.
        JPopupMenu popupPlot = chartPanelAvail.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanelAvail.getChart()));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanelAvail.getChart()));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chartPanelAvail.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);
        chartPanelAvail.getChart().addSubtitle(new TextTitle(ss.getName()));
        tabAvailUsage.add(chartPanelAvail);
    }

    private void createParetoFm() {
        // creo chart Pareto
        String subtitle = ss.getName();
        // Clears earlier chart tabs first, because the Pareto update button calls this method
        // again and new tabs would otherwise pile up.
        paretoTabs.removeAll();
        JPanel paretoPanel = new JPanel();
        paretoPanel.setLayout(new BoxLayout(paretoPanel, BoxLayout.PAGE_AXIS));
        // The hour and count charts are built the same way, from the same data and limit, and
        // differ only in ParetoType and title suffix.
        ParetoFmChartPanelNoPagination paretoChartHours = new ParetoFmChartPanelNoPagination(ParetoType.HOURS, Keys.get("Pareto_Modos_de_Falla"), Keys.get("Pareto_Modos_de_Falla"), "");
        paretoChartHours.setLimitFmCount(limitParetoFm);
        paretoChartHours.setLineNumbers();
        paretoChartHours.updateForm(data);
        paretoChartHours.getChart().setTitle(Keys.get("Pareto_Modos_de_Falla") + " " + Keys.Horas);
        paretoChartHours.getChart().addSubtitle(new TextTitle(ss.getName()));

        ParetoFmChartPanelNoPagination paretoChartCount = new ParetoFmChartPanelNoPagination(ParetoType.COUNT, Keys.get("Pareto_Modos_de_Falla"), Keys.get("Pareto_Modos_de_Falla"), "");
        paretoChartCount.setLimitFmCount(limitParetoFm);
        paretoChartCount.setLineNumbers();
        paretoChartCount.updateForm(data);
        paretoChartCount.getChart().setTitle(Keys.get("Pareto_Modos_de_Falla") + " " + Keys.Cantidad);
        paretoChartCount.getChart().addSubtitle(new TextTitle(ss.getName()));

        // The chart panels are kept in fields so that getInputExporterDetail exports the most
        // recently rebuilt charts.
        chartPanelHours = paretoChartHours.getChartPanel();
        chartPanelCount = paretoChartCount.getChartPanel();

        // The fixed indexes keep the hours chart in the first tab and the count chart in the
        // second.
        paretoTabs.insertTab(Keys.Horas, null, chartPanelHours, subtitle, 0);
        paretoTabs.insertTab(Keys.Cantidad, null, chartPanelCount, subtitle, 1);
    }

    private void createJackKnifeFM() {
        // Removes the previous chart so that a rebuild replaces it instead of adding a second one
        // beside it.
        panelJackKnifeArea.removeAll();
        jackKnifeChartPanel = RDCJackKnifesFMChartPanel.getChartPanel(window, ss, limitJackKnifeFm == -1 ? 10 : limitJackKnifeFm, context);
        jackKnifeChartPanel.getSubtitle().setVisible(false);
        panelJackKnifeArea.add(jackKnifeChartPanel);
        // updateUI makes the newly added chart appear after the child has been swapped.
        panelJackKnifeArea.updateUI();
    }

    private void createFailureModeTable() {
        RDCFailureModeTable rceFailureModeTable = new RDCFailureModeTable(ss, context, window);

        layerFM = new RDCFailureModeTableLayer();

        tableFM = rceFailureModeTable.getTableFm();
        // Cells are drawn by the shared renderer, with styling supplied by the failure-mode layer.
        tableFM.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layerFM));
        TableUtilities.setDefaultActions(tableFM);
        tableFM.getTableHeader().setReorderingAllowed(false);
        // sortTable below installs its own TableRowSorter, which replaces the one created
        // automatically here.
        tableFM.setAutoCreateRowSorter(true);
        // The table is sorted by model column 1 in descending order.
        int sortByCol = 1;

        sortTable(tableFM, sortByCol);

        tabTablaMF.add(new JScrollPane(tableFM), BorderLayout.CENTER);
    }

    private void CreateDetentionTable() {

        // The table model expects a list of subsystems, so this panel passes a list holding only
        // its own.
        List<Subsystem> listSubsystems = new ArrayList();
        listSubsystems.add(ss);
        tupleDetentionsTable = new RDCTupleDetTable();
        // The real model, built from the chain, propagator, interval cutter and SAP tuples,
        // replaces the placeholder model from initComponents.
        tableDetentionsModel = tupleDetentionsTable.getTableModel(context.getChain(), listSubsystems, rid.getPropagator(),
                context.getIntervalCutter(), sapTuples);
        tableDetentions.setModel(tableDetentionsModel);


        layerDetentions = new RDCTableDetLayer();

        tableDetentions.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layerDetentions));
        tableDetentions.getTableHeader().setReorderingAllowed(false);

        TableUtilities.setDefaultActions(tableDetentions);
        // COL_FROM is compared with DateComparator and sorted ascending, so the view shows the
        // earliest start first. View row order can therefore differ from model order.
        TableRowSorter sorter = new TableRowSorter(tableDetentionsModel);
        sorter.setComparator(RDCTableDetentionModel.COL_FROM, DateComparator.getInstance());
        List<RowSorter.SortKey> sortKeys = new ArrayList();
        sortKeys.add(new RowSorter.SortKey(RDCTableDetentionModel.COL_FROM, SortOrder.ASCENDING));
        sorter.setSortKeys(sortKeys);
        sorter.sort();
        tableDetentions.setRowSorter(sorter);
    }

    /**
     * With false, it hides the cause, symptom, notice, plan and OT columns from the view through
     * the column model only; the model keeps their data. With true it does nothing.
     */
    public void checkConn(boolean addCols) {
        if (addCols == false) {
            tableDetentions.getColumnModel().removeColumn(tableDetentions.getColumnModel().getColumn(RDCTableDetentionModel.COL_CAUSE));
            tableDetentions.getColumnModel().removeColumn(tableDetentions.getColumnModel().getColumn(RDCTableDetentionModel.COL_SYMPTOM));
            tableDetentions.getColumnModel().removeColumn(tableDetentions.getColumnModel().getColumn(RDCTableDetentionModel.COL_NOTICE));
            tableDetentions.getColumnModel().removeColumn(tableDetentions.getColumnModel().getColumn(RDCTableDetentionModel.COL_PLAN));
            tableDetentions.getColumnModel().removeColumn(tableDetentions.getColumnModel().getColumn(RDCTableDetentionModel.COL_OT));
        }
    }

    private void createIndicatorsTable() {
        List<Subsystem> listSubsystems = new ArrayList();
        listSubsystems.add(ss);
        // Indicators are computed for this subsystem alone; the model replaces the placeholder
        // from initComponents, and column 0 is widened to 150 pixels.
        RDCIndicatorsDetailTableModel indicatorsTableModel = RDCIndicatorsTable.getModel(context, listSubsystems);
        tableDetailsIndicators.setModel(indicatorsTableModel);

        RDCIndicatorsTableLayer layerIndicators = new RDCIndicatorsTableLayer();

        tableDetailsIndicators.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layerIndicators));
        tableDetailsIndicators.getColumnModel().getColumn(0).setPreferredWidth(150);
        tableDetailsIndicators.getTableHeader().setReorderingAllowed(false);
        TableUtilities.setDefaultActions(tableDetailsIndicators);
    }
    
    private void createMaintTable() {
        // A MaintenanceReportPanel is built here only to obtain its tables, filled from the metric
        // stored for this subsystem in the input data's metric map.
        MaintenanceReportPanel maintPanel = new MaintenanceReportPanel(window, new MantContext(context.getChain()));
        maintPanel.updateForm((IMetric) context.getRid().getMetricMap().get(ss));
        
        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getCounter();
        
        // The configured metric counter selects the macro-event, event or micro-event table. Any
        // other value leaves tableMaint unchanged, so the viewport may be given null.
        if (counter == MetricCounter.MACROEVENT) {
            tableMaint = maintPanel.getMacroEventTable();
        } else if (counter == MetricCounter.EVENT) {
            tableMaint = maintPanel.getEventTable();
        } else if (counter == MetricCounter.MICROEVENT) {
            tableMaint = maintPanel.getMicroEventTable();
        }
        
        scrollTableOeeDet.setViewportView(tableMaint);
    }

    public void saveData() {
        int row;
        List<String> planes = new ArrayList();
        List<String> OT = new ArrayList();
        int colOT = RDCTableDetentionModel.COL_OT;
        int colPlan = RDCTableDetentionModel.COL_PLAN;
        // Commits any cell still being edited, so that a value typed but not confirmed is included
        // in what is read below.
        if(tableDetentions.isEditing()) {
            tableDetentions.getCellEditor().stopCellEditing();
        }
        // Reads the key, OT and plan of each row. getValueAt takes view rows, so the row order
        // follows the date sorter installed in CreateDetentionTable.
        for (row = 0; row < tableDetentionsModel.getRowCount(); row++) {
            fromAsInteger.add(tupleDetentionsTable.getFromArray().get(row));
            OT.add((String) tableDetentions.getValueAt(row, colOT));
            planes.add((String) tableDetentions.getValueAt(row, colPlan));
        }
        // Each key gets its own RDCExtraFieldsMap. If two rows share a key, the later row
        // overwrites the earlier one in the map.
        for (row = 0; row < tupleDetentionsTable.getFromArray().size(); row++) {
            RDCExtraFieldsMap extraFieldsMap = new RDCExtraFieldsMap();
            extraFieldsMap.setOt(OT.get(row));
            extraFieldsMap.setPlanAccion(planes.get(row));
            mapIntObjet.put(fromAsInteger.get(row), extraFieldsMap);
        }
        // The map is handed to the RDCDataManager singleton and then persisted with
        // savePluginData.
        dataManager = RDCDataManager.getInstance();
        dataManager.setData(mapIntObjet);
        dataManager.savePluginData();
    }

    public List<Subsystem> getListSubsystems() {
        return listSs;
    }

    private JPanel makeTabPanel(JCheckBox checkBox) {
        // The checkbox text moves to a label with a leading space, so the tab header shows an
        // empty checkbox followed by its title.
        String title = " " + checkBox.getText();
        checkBox.setText("");
        checkBox.setOpaque(false);
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        pane.add(checkBox);
        pane.add(new JLabel(title, SwingConstants.LEFT));
        // The header is 25 pixels high and 120 to 180 pixels wide. Being non-opaque, it lets the
        // tab background show through.
        pane.setMinimumSize(new Dimension(120, 25));
        pane.setPreferredSize(new Dimension(150, 25));
        pane.setMaximumSize(new Dimension(180, 25));
        pane.setOpaque(false);
        return pane;
    }

    public boolean[] getIncludes() {
        // Rereads every checkbox on each call and returns the same array instance, so callers that
        // keep the array see the values of the last call.
        includes[0] = checkAvail.isSelected();
        includes[1] = checkParetoFM.isSelected();
        includes[2] = checkTableFM.isSelected();
        includes[3] = checkJKFM.isSelected();
        includes[4] = checkDetentions.isSelected();
        includes[5] = checkInd.isSelected();
        includes[6] = checkTimeTable.isSelected();
        return includes;
    }

    public Subsystem getSelectedSs() {
        return ss;
    }

    private void sortTable(JTable tabla, int sortByCol) {

        // A new sorter with one descending key replaces any sorter already set on the table.
        TableRowSorter<TableModel> sorter = new TableRowSorter<>(tabla.getModel());
        tabla.setRowSorter(sorter);
        List<RowSorter.SortKey> sortKeys
                = new ArrayList<>();

        int columnIndexToSort = sortByCol;
        sortKeys.add(new RowSorter.SortKey(columnIndexToSort, SortOrder.DESCENDING));

        sorter.setSortKeys(sortKeys);
        sorter.sort();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainTabs = new JTabbedPane();
        tabAvailUsage = new JPanel();
        tabParetoMF = new JPanel();
        paretoTabs = new JTabbedPane();
        panelParetoFmControls = new JPanel();
        labelParetoFmShow = new JLabel();
        spinnerPareto = new JSpinner();
        buttonParetoFmUpdate = new JButton();
        tabTablaMF = new JPanel();
        tabJackKnife = new JPanel();
        panelJackKnifeArea = new JPanel();
        panelJackKnifeControls1 = new JPanel();
        labelJackknifeFmShow = new JLabel();
        spinnerJkMdf = new JSpinner();
        labelJackKnifeFmElement = new JLabel();
        buttonJackKnifeFmUpdate = new JButton();
        tabTablaDet = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableDetentions = new JTable();
        tabIndicators = new JPanel();
        jScrollPane2 = new JScrollPane();
        tableDetailsIndicators = new JTable();
        oeeDetTableArea = new JPanel();
        scrollTableOeeDet = new JScrollPane();

        // Tabs are placed on the left. The seven addTab calls below fix the indexes 0..6 that i18n
        // and includes rely on.
        mainTabs.setTabPlacement(SwingConstants.LEFT);

        tabAvailUsage.setLayout(new BorderLayout());
        mainTabs.addTab("Disponibilidad/Utilización", tabAvailUsage);

        tabParetoMF.setLayout(new BorderLayout());
        tabParetoMF.add(paretoTabs, BorderLayout.CENTER);

        // Placeholder texts; i18n replaces them with localized strings.
        labelParetoFmShow.setText("<Mostrar>");
        panelParetoFmControls.add(labelParetoFmShow);

        spinnerPareto.setMinimumSize(new Dimension(40, 28));
        spinnerPareto.setPreferredSize(new Dimension(40, 28));
        panelParetoFmControls.add(spinnerPareto);

        buttonParetoFmUpdate.setText("<Actualizar>");
        buttonParetoFmUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonParetoFmUpdateActionPerformed(evt);
            }
        });
        panelParetoFmControls.add(buttonParetoFmUpdate);

        tabParetoMF.add(panelParetoFmControls, BorderLayout.SOUTH);

        mainTabs.addTab("Pareto MF", tabParetoMF);

        tabTablaMF.setBorder(BorderFactory.createTitledBorder(""));
        tabTablaMF.setLayout(new BorderLayout());
        mainTabs.addTab("Tabla MF", tabTablaMF);

        tabJackKnife.setLayout(new BorderLayout());

        panelJackKnifeArea.setLayout(new BoxLayout(panelJackKnifeArea, BoxLayout.LINE_AXIS));
        tabJackKnife.add(panelJackKnifeArea, BorderLayout.CENTER);

        labelJackknifeFmShow.setText("<Mostrar>");
        panelJackKnifeControls1.add(labelJackknifeFmShow);

        spinnerJkMdf.setMinimumSize(new Dimension(40, 28));
        spinnerJkMdf.setPreferredSize(new Dimension(40, 28));
        panelJackKnifeControls1.add(spinnerJkMdf);

        labelJackKnifeFmElement.setText("<Modos de Falla>");
        panelJackKnifeControls1.add(labelJackKnifeFmElement);

        buttonJackKnifeFmUpdate.setText("<Actualizar>");
        buttonJackKnifeFmUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonJackKnifeFmUpdateActionPerformed(evt);
            }
        });
        panelJackKnifeControls1.add(buttonJackKnifeFmUpdate);

        tabJackKnife.add(panelJackKnifeControls1, BorderLayout.SOUTH);

        mainTabs.addTab("Jack Knife MF", tabJackKnife);

        tabTablaDet.setBorder(BorderFactory.createTitledBorder(""));
        tabTablaDet.setLayout(new BorderLayout());

        // The placeholder model has four empty rows and six headers; CreateDetentionTable replaces
        // it with the real model.
        tableDetentions.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null, null, null},
                {null, null, null, null, null, null},
                {null, null, null, null, null, null},
                {null, null, null, null, null, null}
            },
            new String [] {
                "Fecha de inicio", "Horas de duración", "Tipo", "Modo de falla", "OT", "Plan de Accion"
            }
        ));
        jScrollPane1.setViewportView(tableDetentions);

        tabTablaDet.add(jScrollPane1, BorderLayout.CENTER);

        mainTabs.addTab("Tabla detalle MC", tabTablaDet);

        tabIndicators.setBorder(BorderFactory.createTitledBorder(""));
        tabIndicators.setLayout(new BorderLayout());

        // The placeholder model is replaced in createIndicatorsTable.
        tableDetailsIndicators.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Disponibilidad", "Utilizacion", "MTBF", "MTTR", "RunTime"
            }
        ));
        jScrollPane2.setViewportView(tableDetailsIndicators);

        tabIndicators.add(jScrollPane2, BorderLayout.CENTER);

        mainTabs.addTab("Tabla con indicadores", tabIndicators);

        oeeDetTableArea.setLayout(new BoxLayout(oeeDetTableArea, BoxLayout.LINE_AXIS));
        oeeDetTableArea.add(scrollTableOeeDet);
        // Tab 6 holds the maintenance table that createMaintTable places into scrollTableOeeDet.
        mainTabs.addTab("<tabla Oee Det>", oeeDetTableArea);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // mainTabs starts at a preferred width of 712 pixels and stretches horizontally to fill
        // the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainTabs, GroupLayout.PREFERRED_SIZE, 712, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainTabs)
        );
    }

    /**
     * The spinner value is parsed from its string form. If parsing fails, the limit becomes -1 and
     * that value is passed to both Pareto charts.
     */
    private void buttonParetoFmUpdateActionPerformed(ActionEvent evt) {
        try {
            limitParetoFm = Integer.parseInt(spinnerPareto.getValue().toString());
        } catch (NumberFormatException ex) {
            limitParetoFm = -1;
        }

        // The wait cursor covers the rebuild, which runs synchronously on the calling thread.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        createParetoFm();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void buttonJackKnifeFmUpdateActionPerformed(ActionEvent evt) {
        try {
            // A failed parse gives -1, which createJackKnifeFM replaces with 10.
            limitJackKnifeFm = Integer.parseInt(spinnerJkMdf.getValue().toString());
        } catch (NumberFormatException ex) {
            limitJackKnifeFm = -1;
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        createJackKnifeFM();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public RDCInputExporterDetail getInputExporterDetail() {
        // A new exporter is built on each call from the current fields, so it reflects the latest
        // rebuilt charts and the table of the current jack-knife panel.
        this.InputExporterDetail = new RDCInputExporterDetail(rid, ss, chartPanelAvail, jackKnifeChartPanel, chartPanelHours, chartPanelCount, uiChartPanelCount,
                tableFM, tableDetentions, tableDetailsIndicators, jackKnifeChartPanel.getTable(), tableMaint);
        return InputExporterDetail;
    }
}
