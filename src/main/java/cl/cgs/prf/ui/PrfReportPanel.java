/*
 * Builds a tabbed Swing fleet report with six tabs: an availability/usage chart with an
 * accumulated table, availability against a goal, MTBF and MTTR against goals, jack knife, a stop
 * Pareto and PM effectiveness. The constructor copies its inputs from FleetReportInputData, builds
 * the empty tab skeleton and retitles it. Then initValues takes the calendar's interval cutter,
 * propagates the chain root over the full interval, and hands the shared propagator and interval
 * to each chart builder in turn. At the end it drops the optional tabs whose generate flag is off.
 * The chart panels and table models kept in fields are reused later by exportAction, which either
 * writes a PDF through FleetPdfExporter or builds an ExportableReport for Excel or HTML.
 */
package cl.cgs.prf.ui;

import cl.cgs.prf.model.PrfAccContainer;
import cl.cgs.prf.model.tablemodels.PrfAvailUsageAccModel;
import cl.cgs.prf.ui.chart.PrfChartAvailNoMes;
import cl.cgs.prf.ui.chart.PrfMeanTimesChartNoMes;
import cl.cgs.prf.ui.export.FleetExportableItems;
import cl.cgs.prf.ui.export.FleetInputExporterHeaderInfo;
import cl.cgs.prf.ui.export.FleetPdfExporter;
import cl.cgs.prf.ui.export.PrfExportUtilities;
import cl.cgs.prf.ui.util.FleetReportInputData;
import cl.cgs.rmes.calculators.RmesCalculatorAuue;
import cl.cgs.rmes.calculators.epm.EpmCalculator;
import cl.cgs.rmes.calculators.epm.EpmCalculatorData;
import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmReportPanel;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculator;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartTableModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoDetentionCalculator;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanel;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanelInput;
import cl.cgs.rmes.calculators.pareto.ParetoUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationReckoning;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.BooleanCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.DefaultTableCellEditor;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.SortTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;

/**
 * <h1>Reporte de flota</h1>
 */
public class PrfReportPanel extends JPanel {

    /**
     * Plugin logger. getChartAvail and getChartMeanTimes log their failures here only at debug
     * level and return null, so a missing chart shows up as an empty tab rather than as an error
     * dialog.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(PrfReportPanel.class);
    /**
     * Chain with al ss relationship
     */
    private Chain chain = null;
    /**
     * Calendar panel providing the interval cutter.
     */
    private HistoricFullCalendarPanel calendar = null;
    /**
     * Data from propagation
     */
    private Map<Subsystem, PrfAccContainer> mapSsToData;
    /**
     * List of ss list for pareto chart.
     */
    private List<Subsystem> listParetoSs = new ArrayList<>();
    /**
     * List of ss list for jack knife.
     */
    private List<Subsystem> listJackKnifeSs = new ArrayList<>();
    /**
     * Accumulated availability/usage table model. avail builds it from ssList and the mapSsToData
     * that its own getChartAvail call has just set, and getReport exports it to Excel and HTML.
     */
    private PrfAvailUsageAccModel tableModel;
    /**
     * Created and run over the full interval in initValues. epm, getChartJackKnife, getChartPareto
     * and generatePareto all read it, so they only see propagated data if they run after that
     * step. It stays null when the calendar throws before it is created.
     */
    private ISsPropagator propagator;
    /**
     * Cutter taken from the calendar in initValues. getChartAvail reads this field rather than
     * asking the calendar again, so avail and availGoals need initValues to have set it first.
     */
    private IIntervalCutter intervalCutter;
    /**
     * Full interval of the cutter. It bounds the propagation and is passed to the EPM, jack knife
     * and Pareto calculations.
     */
    private IInterval interval;
    /**
     * Equipment members of the list last passed to epm, filled there by getEquipmentList.
     */
    private List<Equipment> eqList;
    /**
     * PM effectiveness table model, taken from the EPM panel's table in epm and exported by
     * getReport.
     */
    private EpmReportPanel.EPMTableModel tableModelEfectividad;
    /**
     * Stays null when listJackKnifeSs is empty, because getChartJackKnife returns null before
     * building anything.
     */
    private JackKnifeChartPanel jackKnifeChartPanel;
    /**
     * Maximum number of Pareto subsystems, 15 by default. initValues caps it to maxSizeSpinner
     * when that is above 1: with maxSizeSpinner 8 it becomes 8, while with 1 it stays 15.
     */
    private int limitParetoFm = 15;
    private JPanel[] paretoPanels;
    /**
     * Number of selectable Pareto subsystems, computed in the constructor from listParetoSs.
     */
    private int maxSizeSpinner;
    /**
     * Availability goal. When it is null, availGoals builds no chart and the availability-goal tab
     * stays empty.
     */
    private Goal goalAvail = null;
    /**
     * MTBF and MTTR goals, passed as they are to getChartMeanTimes, which draws the chart even
     * when the goal is null.
     */
    private Goal goalMtbf = null;
    private Goal goalMttr = null;
    /**
     * Subsystems handed to epm by initValues.
     */
    private List<Subsystem> listEpmSs = null;
    /**
     * Subsystems plotted on the availability and mean time charts. When there is exactly one, its
     * name becomes the mean time chart subtitle.
     */
    private List<Subsystem> ssList = null;
    private Window parent;
    /**
     * Null only when the single-argument constructor is used. In that case initValues never runs,
     * so every tab keeps its placeholder content.
     */
    private FleetReportInputData frid = null;
    /**
     * Chart panels kept for PDF export. Each stays null when its builder failed or was skipped,
     * and FleetExportableItems receives that null.
     */
    private ChartPanel chartPanelAvail;
    private ChartPanel chartPanelAvailgoals;
    private ChartPanel mtbfChartPanel;
    private ChartPanel mttrChartPanel;
    private ChartPanel chartParetoHours;
    private ChartPanel chartParetoCount;
    /**
     * Table model of the jack knife panel, exported with TableLayer by getReport.
     */
    private JackKnifeChartTableModel jkTableModel;
    /**
     * EPM panel built by epm; its chart and table feed both export paths.
     */
    private EpmReportPanel epmFromService;
    private ParetoReportPanel paretoReportPanel;

    /**
     * Creates new form PrfReportPanel
     *
     * @param parent
     */
    public PrfReportPanel(Window parent) {
        // Delegates with no input data, so the form is built with empty tabs and no calculation
        // runs.
        this(parent, null);
    }
    
    /**
     * Main constructor: when frid is given, its chain, calendar, subsystem lists and goals replace
     * the field defaults before any component is built.
     */
    public PrfReportPanel(Window parent,FleetReportInputData frid) {
        this.parent = parent;
        // Without frid, the list fields keep their defaults: empty Pareto and jack knife lists,
        // and null goals, EPM list and ssList.
        if (frid!=null){
            this.frid = frid;
            chain = frid.getChain();
            calendar = frid.getCalendar();
            ssList = frid.getSsList();  
            listParetoSs = frid.getListParetoSs();
            listJackKnifeSs = frid.getListJackKnifeSs();
            listEpmSs = frid.getListEpmSs();
            goalAvail = frid.getGoalAvail();
            goalMtbf = frid.getGoalMtbf();
            goalMttr = frid.getGoalMttr();
        }
        // initComponents must run before i18n, because i18n retitles tabs by their index and those
        // tabs only exist once this call has added them.
        initComponents();
        // One selected subsystem gives 1 if it is equipment, otherwise its child count; several
        // give the list size. For example, a single group with 6 children gives 6, and three
        // selected equipment give 3.
        if (listParetoSs.size() == 1) {
            Subsystem ss = listParetoSs.get(0);
            maxSizeSpinner = ss.getMesNodeType().isEquipment() ? 1 : ss.getChildCount();
        }
        else {
            maxSizeSpinner = listParetoSs.size();
        }
        i18n();
        // Calculations run only with input data, because removeUnUsed at the end of initValues
        // reads frid's flags.
        if (frid != null) {
            initValues();
        }
    }

    /**
     * Retitles the six tabs by position, following the addTab order in initComponents. It runs
     * before removeUnUsed can drop a tab, so the indices 0 to 5 still match the intended panels.
     */
    private void i18n() {
        tabsFleet.setTitleAt(0, Keys.Grafico + " " + TitleGetter.getTitle("A") + "-" + TitleGetter.getTitle("U"));
        tabsFleet.setTitleAt(1, Keys.get("Grafico_Disponibilidad/Meta"));
        tabsFleet.setTitleAt(2, Keys.get("Grafico_Tiempos_Medios/Meta"));
        tabsFleet.setTitleAt(3, Keys.Jack_Knife);
        tabsFleet.setTitleAt(4, Keys.Grafico + " " + Keys.get("Pareto_de_Detenciones"));
        tabsFleet.setTitleAt(5, Keys.get("Grafico_efectividad_PM"));
    }

    /**
     * Fixed order: cap the Pareto limit, propagate, build each chart, then remove the optional
     * tabs. A calendar or propagation error is only logged, and the chart builders still run
     * afterwards on whatever state the fields hold.
     */
    private void initValues() {
        // The cap applies only when more than one subsystem is selectable. With maxSizeSpinner 4
        // the limit drops from 15 to 4; with 1 or 0 it stays 15.
        if (maxSizeSpinner > 1 && limitParetoFm > maxSizeSpinner) {
            limitParetoFm = maxSizeSpinner;
        }
        try {
            // These fields are set before avail runs because getChartAvail and the later builders
            // read intervalCutter and interval.
            intervalCutter = calendar.getIntervalCutter();
            interval = intervalCutter.getFullInterval();
            propagator = PropagatorFactory.createPropagator();
            propagator.propagate(chain.getRootSubsystem(), interval);

        }
        catch (CalendarException ex) {
            LOG.error("Error de calendario", ex);
        }
        catch (PropagationException ex) {
            LOG.error("Error de propagación!!!!", ex);
        }
        // avail runs first so that its table model is built from the map set by its own
        // getChartAvail call. availGoals calls getChartAvail again and replaces mapSsToData
        // afterwards.
        avail();
        availGoals(goalAvail);
        meanTimeGoals(goalMtbf, goalMttr);
        jackKnife();
        epm(listEpmSs);
        generatePareto();
        // Runs last, once every panel has been filled, so the removal decisions rely only on
        // frid's flags.
        removeUnUsed();
    }

    /**
     * Availability chart with usage series and no goal. When the plugin call fails, the chart is
     * null, the panel is left empty and the table keeps its placeholder; getReport then skips this
     * section because panelAvail has no component.
     */
    private void avail() {
        //ChartAvail
        JFreeChart chartAvail = getChartAvail(true, null, TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"));
        // Clears any previous chart so a repeated call does not stack charts in the panel.
        panelAvail.removeAll();
        if (chartAvail != null) {
            chartPanelAvail = new ChartPanel(chartAvail);
            // JFreeChart draws at most at this size and scales the result beyond it, so large
            // panels get a full-resolution chart instead of a stretched default-size bitmap.
            chartPanelAvail.setMaximumDrawWidth(1920);
            chartPanelAvail.setMaximumDrawHeight(1080);
            // The panel's standard popup menu is extended with series, axis and options actions
            // that all act on this same chart.
            JPopupMenu popupavail = chartPanelAvail.getPopupMenu();
            popupavail.add(new JSeparator());
            popupavail.add(new RmesChartPanelSeriesDialogAction(parent, chartPanelAvail.getChart()));
            popupavail.add(new RmesChartPanelAxisDialogAction(parent, chartPanelAvail.getChart()));
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(parent, chartPanelAvail.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupavail.add(optAction);
            panelAvail.add(chartPanelAvail);
            // Pairs ssList with the mapSsToData that getChartAvail has just stored.
            tableModel = new PrfAvailUsageAccModel(ssList, mapSsToData);
            tableAvail.setModel(tableModel);
            // The same model drives both the renderer and the editor for every column type.
            tableAvail.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(tableModel));
            tableAvail.setDefaultEditor(Object.class, new DefaultTableCellEditor(tableModel));
            // Keeps the view's column order equal to the model's order.
            tableAvail.getTableHeader().setReorderingAllowed(false);
            Utilities.adjustTableHeight(tableAvail);
            // The scroll pane holding the table is shown only once a real model is in place.
            panelTableAvail.setVisible(true);
        }
    }

    /**
     * Availability against the goal, built only when a goal exists and drawn without the usage
     * series. Because it goes through getChartAvail, it also overwrites mapSsToData.
     */
    private void availGoals(Goal goalAvail) {
        //ChartAvail Goals
        panelAvailGoals.removeAll();
        if (goalAvail != null) {
            JFreeChart chartAvailGoals = getChartAvail(false, goalAvail, Utilities.getString("Disponibiliad/Metas"));
            if (chartAvailGoals != null) {
                chartPanelAvailgoals = new ChartPanel(chartAvailGoals);
                JPopupMenu popupavail = chartPanelAvailgoals.getPopupMenu();
                popupavail.add(new JSeparator());
                popupavail.add(new RmesChartPanelSeriesDialogAction(parent, chartPanelAvailgoals.getChart(), true, false));
                popupavail.add(new RmesChartPanelAxisDialogAction(parent, chartPanelAvailgoals.getChart()));
                RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(parent, chartPanelAvailgoals.getChart());
                optAction.setUpdateLineNumbersValidation(true);
                popupavail.add(optAction);
                panelAvailGoals.add(chartPanelAvailgoals);
            }
        }
    }

    /**
     * Builds the MTBF chart with indicator list [0] and the MTTR chart with indicator list [2].
     * Each chart that is built is collected in ChartList and then placed into the mean time
     * sub-tabs.
     */
    private void meanTimeGoals(Goal goalMtbf, Goal goalMttr) {
        ArrayList<ChartPanel> ChartList = new ArrayList<>();
        // Target panels in the same order the charts are collected: MTBF first, then MTTR.
        JPanel meanTimePanels[] = {panelMtbfGoals, panelMttrGoals};
        //MTBF
        List<Integer> listIndicatorMtbf = new ArrayList<>();
        listIndicatorMtbf.add(0);
        ChartPanel chartMtbfGoals = getChartMeanTimes(goalMtbf, Utilities.getString("MTBF"), listIndicatorMtbf);
        if (chartMtbfGoals != null) {
            // A new ChartPanel wraps the chart of the panel getChartMeanTimes returned; only that
            // chart is kept.
            mtbfChartPanel = new ChartPanel(chartMtbfGoals.getChart());
            mtbfChartPanel.setMaximumDrawWidth(1920);
            mtbfChartPanel.setMaximumDrawHeight(1080);
            JPopupMenu popupmtbf = mtbfChartPanel.getPopupMenu();
            popupmtbf.add(new JSeparator());
            popupmtbf.add(new RmesChartPanelSeriesDialogAction(null, mtbfChartPanel.getChart()));
            popupmtbf.add(new RmesChartPanelAxisDialogAction(null, mtbfChartPanel.getChart()));
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(parent, mtbfChartPanel.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupmtbf.add(optAction);
            ChartList.add(mtbfChartPanel);
        }
        //MTTR
        List<Integer> listIndicatorMttr = new ArrayList<>();
        listIndicatorMttr.add(2);
        ChartPanel chartMttrGoals = getChartMeanTimes(goalMttr, Utilities.getString("MTTR"), listIndicatorMttr);
        if (chartMttrGoals != null) {
            mttrChartPanel = new ChartPanel(chartMttrGoals.getChart());
            mttrChartPanel.setMaximumDrawWidth(1920);
            mttrChartPanel.setMaximumDrawHeight(1080);
            JPopupMenu popupmttr = mttrChartPanel.getPopupMenu();
            popupmttr.add(new JSeparator());
            popupmttr.add(new RmesChartPanelSeriesDialogAction(null, mttrChartPanel.getChart()));
            popupmttr.add(new RmesChartPanelAxisDialogAction(null, mttrChartPanel.getChart()));
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(parent, mttrChartPanel.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupmttr.add(optAction);
            ChartList.add(mttrChartPanel);
        }
        // Entry i of ChartList goes into meanTimePanels[i]. With both charts present, MTBF lands
        // in the MTBF sub-tab and MTTR in the MTTR sub-tab.
        for (int i = 0; i < ChartList.size(); i++) {
            meanTimePanels[i].add(ChartList.get(i));
        }
    }

    /**
     * Set comparators for each column, and sort descending by the second column
     *
     * @param tabla
     */
    private void configureTableSorter(JTable tabla) {
        // Columns 0 and 4 compare as strings and columns 1 to 3 as doubles; any other column keeps
        // the sorter's default comparator. The model needs at least five columns, since
        // setComparator throws IndexOutOfBoundsException for a column outside the model.
        TableRowSorter rowSorter = new TableRowSorter(tabla.getModel());
        rowSorter.setComparator(0, StringComparator.getInstance());
        rowSorter.setComparator(1, DoubleComparator.getInstance());
        rowSorter.setComparator(2, DoubleComparator.getInstance());
        rowSorter.setComparator(3, DoubleComparator.getInstance());
        rowSorter.setComparator(4, StringComparator.getInstance());
        tabla.setRowSorter(rowSorter);
        SortTable.sortTableDecending(tabla, 1);
    }

    /**
     * Adds the jack knife panel only when one was built, and keeps its table model for export.
     */
    private void jackKnife() {
        jackKnifeChartPanel = getChartJackKnife();
        if (jackKnifeChartPanel != null) {
            panelJackKnifeArea.add(jackKnifeChartPanel);
            jkTableModel = (JackKnifeChartTableModel) jackKnifeChartPanel.getTable().getModel();
        }
    }

    /**
     * The argument fills eqList and is the subsystem list used by the EPM calculation and context.
     */
    public final void epm(List<Subsystem>ssListEpm ) {
        // Uses the shared propagator and interval, so the propagation in initValues must already
        // have run. removeAll replaces the previous EPM panel, so calling this method again with
        // another list rebuilds the tab instead of adding a second panel.
        eqList = getEquipmentList(ssListEpm);
        //EPM
        panelEpmArea.removeAll();
        // The context receives the same calculated data, interval and subsystem list the
        // calculator used, so the panel shows exactly this calculation.
        EpmCalculatorData data = EpmCalculator.calculate(propagator, ssListEpm, interval);
        EpmContext epmcontext = new EpmContext(chain);
        epmcontext.setInterval(interval);
        epmcontext.setData(data);
        epmcontext.setMode(0);
        epmcontext.setSsList(ssListEpm);
        epmcontext.setConfigData(new int[]{24, 10});
        epmFromService = new EpmReportPanel(parent, epmcontext);
        // updateForm fills the panel from its context before it is added and refreshed.
        epmFromService.updateForm();
        panelEpmArea.add(epmFromService);
        panelEpmArea.updateUI();
        // The table model is taken from the panel's table so the export paths can read the same
        // rows the user sees.
        tableModelEfectividad = (EpmReportPanel.EPMTableModel) epmFromService.getTable().getModel();
        
    }

    /**
     * Asks the AUUE plugin service for period data of the chain root over the full interval and
     * each sub-interval, then draws it for ssList. As a side effect it stores the chart's
     * per-subsystem data in mapSsToData. A PluginException yields null.
     */
    private JFreeChart getChartAvail(boolean plotUsage, Goal goal, String title) {
        try {
            Subsystem ssRoot = chain.getRootSubsystem();
            IInterval fullInterval = intervalCutter.getFullInterval();
            List<IInterval> intervals = intervalCutter.getIntervalList();
            PluginCalculatorPeriodData pluginData = PluginServicesUtils.serveHistAuueCalc(ssRoot, fullInterval, intervals);
            PrfChartAvailNoMes chart = new PrfChartAvailNoMes(pluginData, ssList, intervalCutter, goal, plotUsage, title);
            mapSsToData = chart.getMapSsToData();
            return chart.getChart();
        }
        catch (PluginException ex) {
            LOG.debug("Error", ex);
            return null;
        }
    }

    /**
     * Calculates separately from the plugin path: it takes a fresh cutter from the calendar,
     * reckons propagation of the root over its intervals and runs RmesCalculatorAuue. Any
     * exception is logged at debug level and yields null.
     */
    private ChartPanel getChartMeanTimes(Goal goal, String title, List<Integer> listIndicators) {
        try {
            Subsystem ssRoot = chain.getRootSubsystem();
            IIntervalCutter ic = calendar.getIntervalCutter();
            IInterval fullInterval = ic.getFullInterval();
            List<IInterval> intervals = ic.getIntervalList();
            RmesPropagationReckoning reckoning = new RmesPropagationReckoning();
            reckoning.calculate(ssRoot, fullInterval, intervals);
            PluginCalculatorPeriodData periodicData = new RmesCalculatorAuue().calculate(reckoning);
            PrfMeanTimesChartNoMes MTchart = new PrfMeanTimesChartNoMes(periodicData, ssList, ic, goal, title, listIndicators, false);
            // One subsystem named X gives the subtitle X. An empty or multi-item list gives the
            // localized "multiple selection" text.
            String subtitle=(ssList.size()==1)?ssList.get(0).getName():Utilities.getString("Seleccion_de_multiples_equipos");
            MTchart.getChart().addSubtitle(new TextTitle(subtitle));
            // The returned panel only carries the chart; meanTimeGoals rewraps it in its own
            // panel.
            return new ChartPanel(MTchart.getChart());
        }
        catch (Exception ex) {
            LOG.debug("Error", ex);
            return null;
        }
    }

    /**
     * Keeps, in their original order, the subsystems whose isEquipment is true, cast to Equipment.
     * An empty list gives an empty result, and a null list throws NullPointerException in the
     * loop.
     */
    public List<Equipment> getEquipmentList(List<Subsystem> list) {
        List<Equipment> listaEquipos = new ArrayList<>();
        for (Subsystem ss : list) {
            if (ss.isEquipment()) {
                listaEquipos.add((Equipment) ss);
            }
        }
        return listaEquipos;
    }

    /**
     * Selection rules: an empty list returns null; one non-equipment subsystem is replaced by its
     * direct children; several are used as given. For a single equipment, listJackKnife stays null
     * and is passed to disp as such.
     */
    private JackKnifeChartPanel getChartJackKnife() {
        if (listJackKnifeSs.isEmpty()) {
            return null;
        }
        List<Subsystem> listJackKnife = null;
        if (listJackKnifeSs.size() == 1) {
            if (!(listJackKnifeSs.get(0).isEquipment())) {
                listJackKnife = getChildren(listJackKnifeSs);
            }
        }
        else {
            listJackKnife = listJackKnifeSs;
        }
        JackKnifeCalculator calculator = new JackKnifeCalculator();
        // The dispersion is calculated from the shared propagator over the full interval.
        Map<JackKnifeComparable, DispData> data = calculator.disp(propagator, chain, interval, listJackKnife);
        JackKnifeDispData jkDispData = new JackKnifeDispData(interval, data);
        JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
        return new JackKnifeChartPanel(parent, panelData);
    }

    /**
     * Uses the same selection rules as getChartJackKnife. A null or empty result warns the user
     * and returns null. Otherwise it calls the "plot" service of the "mes.pareto" plugin and
     * returns either its hours chart or its count chart.
     */
    private MesChart getChartPareto(boolean showChartHours, int sslimit) {
        if (listParetoSs.isEmpty()) {
            return null;
        }
        List<Subsystem> listPareto = null;
        if (listParetoSs.size() == 1) {
            if (!(listParetoSs.get(0).isEquipment())) {
                listPareto = getChildren(listParetoSs);
            }
        }
        else {
            listPareto = listParetoSs;
        }
        if (listPareto == null || listPareto.isEmpty()) {
            Utilities.showWarn(this, Keys.get("No_hay_datos_para_reporte_Pareto"));
            return null;
        }
        // A missing plugin is logged at info level and yields null, with no message shown to the
        // user.
        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.pareto");
        if (ps == null) {
            LOG.info("Plugin pareto no encontrado");
            return null;
        }
        // These keys form the contract with the plugin's plot service; filters and useNick are
        // sent as keys with null values.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("in_propagator", propagator);
        parameters.put("in_chain", chain);
        parameters.put("in_interval", interval);
        parameters.put("in_filters", null);
        parameters.put("in_listSs", listPareto);
        parameters.put("in_groupByName", true);
        parameters.put("in_limitSs", sslimit);
        parameters.put("in_useNick", null);
        Map<String, Object> result = ps.serve("plot", parameters);
        // A non-null error message from the plugin replaces the charts: it is logged and null is
        // returned.
        Object oError = result.get("out_errormsg");
        if (oError != null) {
            LOG.info(oError);
            return null;
        }
        MesChart ChartHours = (MesChart) result.get("out_chartHours");
        MesChart ChartCount = (MesChart) result.get("out_chartCount");
        return showChartHours ? ChartHours : ChartCount;
    }

    /**
     * Builds the Pareto tab in-process instead of through the plugin. It selects every tuple type,
     * derives the failure types, calculates the Pareto data for the whole chain and lets
     * ParetoReportPanel show listPareto. A VisitException is logged through java.util.logging.
     */
    private void generatePareto() { 
        try {
            //Pareto
            if (listParetoSs.isEmpty()) {
                return;
            }
            List<Subsystem> listPareto = null;
            if (listParetoSs.size() == 1) {
                if (!(listParetoSs.get(0).isEquipment())) {
                    listPareto = getChildren(listParetoSs);
                }
            }
            else {
                listPareto = listParetoSs;
            }
            // Every MesTupleType is marked as selected, so the failure type filter covers all
            // tuple types.
            Map<MesTupleType, Boolean> mttToSelected = new HashMap<>();
            MesTupleType[]mtts=MesTupleType.values();
            for (MesTupleType mtt:mtts){
                mttToSelected.put(mtt, true);
            }
            Set<FailureType> fts = ParetoUtils.getSelectedFailureTypes(ParetoUtils.getPtfToSelected(mttToSelected));
            // The calculation covers the whole chain; narrowing to listPareto happens in the
            // panel.
            Map<Subsystem, ParetoData> ssToPareto = ParetoDetentionCalculator.calculate(propagator, chain, interval, fts);
            ParetoReportPanelInput input = new ParetoReportPanelInput(chain);
            input.setInterval(interval);
            input.setPftToSelected(ParetoUtils.getPtfToSelected(mttToSelected));
            input.setSsToPareto(ssToPareto);
            ParetoReportPanel paretoPanel = new ParetoReportPanel(input, listPareto);
            paretoPanel.updateForm();
            panelPareto.add(paretoPanel);
            // Both chart panels are kept for the PDF and Excel/HTML exports.
            this.chartParetoHours = paretoPanel.getParetoChartHours().getChartPanel();
            this.chartParetoCount = paretoPanel.getParetoChartCount().getChartPanel();
            
        }
        catch (VisitException ex) {
            Logger.getLogger(PrfReportPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Failure types of corrective or preventive maintenance.
     */
    private static Set<FailureType> createDefaultFilters() {
        // Walks every FailureType and keeps those that are corrective or preventive; being a set,
        // a type that is both is stored once.
        Set<FailureType> set = new HashSet<>();
        FailureType[] values = FailureType.values();
        for (FailureType type : values) {
            if (type.isMc() || type.isMp()) {
                set.add(type);
            }
        }
        return set;
    }

    /**
     * Remove unused panes depending on report input data panel
     */
    private void removeUnUsed() {
        // frid is dereferenced here without a null check; the constructor runs initValues, and so
        // this, only when a FleetReportInputData was passed.
        if (!frid.isGenerateAvailGoal()) {
            // The tab is looked up by its component, not by position, so earlier removals in this
            // method do not change which tab is found.
            int index = tabsFleet.indexOfComponent(panelAvailGoals);
            tabsFleet.remove(index);
        }
        if (!frid.isGenerateJK()) {
            int index = tabsFleet.indexOfComponent(panelJackKnifeArea);
            tabsFleet.remove(index);
        }
        if (!frid.isGeneratePareto()) {
            int index = tabsFleet.indexOfComponent(panelPareto);
            tabsFleet.remove(index);
        }
        if (!frid.isGenerateEpm()) {
            int index = tabsFleet.indexOfComponent(panelEpmArea);
            tabsFleet.remove(index);
        }
    }

    /**
     * Exports the report to PDF, Excel or HTML depending on the chosen file
     * filter.
     */
    public void exportAction() {
        // Three header slots; they are replaced by the dialog's titles only for one configured
        // flavor.
        String[] headers = new String[3];
        // This header panel is shown in the config dialog only for two flavors.
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(Keys.get("Reporte_Flota"));
        PdfFileFilter pdfFilter = new PdfFileFilter();
        // The chooser opens in the last folder stored in Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With no accept-all filter, the selected filter is always one of the three added ones,
        // which keeps the MesFileFilter cast below valid. PDF is the default choice.
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.addChoosableFileFilter(new HtmlFileFilter());

        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The target file is built from the selection and the chosen filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // Identity comparison against the local PDF filter instance decides between the
                // two export paths.
                if (fileFilter.equals(pdfFilter)) {
                    // The logo flag is true for five flavors and is passed for both logo options
                    // of the dialog.
                    boolean rmesLogo = MainConfig.getInstance().getActualFlavor().isAndina()
                            || MainConfig.getInstance().getActualFlavor().isCentinela()
                            || MainConfig.getInstance().getActualFlavor().isCentinelaMuelle()
                            || MainConfig.getInstance().getActualFlavor().isCollahuasi()
                            || MainConfig.getInstance().getActualFlavor().isColoso();
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, fileFilter.equals(pdfFilter), rmesLogo, rmesLogo);
                    if (MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso()) {
                        exportConfigDialog.getOptionalPanel(new Dimension(420, 270)).add(headerPanel);
                    }
                    exportConfigDialog.showMe();
                   
                    // Cancelling the footer dialog ends the export silently, with no success
                    // message.
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(parent);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    
                    String title = Keys.Reporte_Flota;
                    FleetInputExporterHeaderInfo inputExportData = new FleetInputExporterHeaderInfo(title, interval);
                    if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                        headers = exportConfigDialog.getColosoTitles(Keys.get("Reporte_Flota"));
                    }
                    // jackKnifeChartPanel stays null when the jack knife list is empty; its table
                    // is then passed as null.
                    FleetExportableItems exportableItems = new FleetExportableItems(chartPanelAvail, tableAvail, mtbfChartPanel, mttrChartPanel, jackKnifeChartPanel, jackKnifeChartPanel != null ? jackKnifeChartPanel.getTable() : null, chartParetoHours, chartParetoCount, epmFromService);
                    // The availability-goal chart is exported only when that tab was requested;
                    // otherwise null is passed.
                    exportableItems.setAvailgoalChartPanel(frid.isGenerateAvailGoal() ? chartPanelAvailgoals : null);
                    // Orientation, logo and vertical-image choices come from the config dialog.
                    FleetPdfExporter exporter = new FleetPdfExporter(parent, exportableItems, inputExportData, frid, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg(), headers);
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    
                }
                else {
                    // The other filters (Excel or HTML) go through the factory with the report
                    // built by getReport.
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                // Reached only when the export threw no ExporterException.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            }
            catch (ExporterException ex) {
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // cause shows the exporter's own user message. Other exception types propagate to
                // the caller.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }
                else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * This method generates an exportable report for HTML and Excel
     *
     * @return
     */
    private ExportableReport getReport() {
        // Builds the Excel/HTML report in this order: availability chart and table, availability
        // goal, mean times, jack knife, Pareto and EPM. Both subtitles stay empty, and the date
        // range comes from the calendar.
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport(Utilities.getString("Reporte_Flota"));

        eReport.setHeader(Utilities.getString("Reporte_Flota"));
        eReport.setTitle(Utilities.getString("Reporte_Flota"));
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        eReport.setFrom(calendar.getFromDate());
        eReport.setTo(calendar.getToDate());

        // The availability chart is included only when avail actually placed one in the panel.
        if (panelAvail.getComponentCount() > 0) {
            ChartPanel ChartAvailGoalsChart = (ChartPanel) panelAvail.getComponent(0);
            // Every chart image in this report is rendered at 800x600 independent of the on-screen
            // size.
            ExportableImage expImgAvail = ExportableImageCreator.create(ChartAvailGoalsChart.getChart().createBufferedImage(800, 600));
            expImgAvail.setWidth("100%");
            eReport.addExportableObject(expImgAvail);
            //agregar tablaAvail
            ICellManager[] cellManagerAvail = PrfExportUtilities.getCellManagerForTableAvail();
            int[] colsNoWrap = new int[1];
            colsNoWrap[0] = 0;
            eReport.addExportableObject(PrfExportUtilities.getTable(tableModel, cellManagerAvail, Utilities.getString("Valores_acumulados_Disponibilidad/Utilizacion")));
        }
        // This section is driven by the input flag, not by the panel's contents.
        if (frid.isGenerateAvailGoal()) {
            ChartPanel ChartAvailGoalsChart = (ChartPanel) panelAvailGoals.getComponent(0);
            ExportableImage expImgAvailGoal = ExportableImageCreator.create(ChartAvailGoalsChart.getChart().createBufferedImage(800, 600));
            expImgAvailGoal.setWidth("100%");
            eReport.addExportableObject(expImgAvailGoal);
        }

        // With both mean time charts present, they are joined side by side: two 800x600 images
        // give one 1610x610 image. Otherwise each present panel is exported on its own, created
        // from the panel itself instead of a chart image.
        if (panelMttrGoals.getComponentCount() > 0 && panelMtbfGoals.getComponentCount() > 0) {
            //mtbf y mttr goals juntos
            List<BufferedImage> imgList2 = new ArrayList<>();
            ChartPanel chartMtbfGoals = (ChartPanel) panelMtbfGoals.getComponent(0);
            ChartPanel chartMttrGoals = (ChartPanel) panelMttrGoals.getComponent(0);
            imgList2.add(chartMtbfGoals.getChart().createBufferedImage(800, 600));
            imgList2.add(chartMttrGoals.getChart().createBufferedImage(800, 600));
            BufferedImage meanTimes = join2BufferedImage(imgList2);
            ExportableImage exportablemeanTimes2 = ExportableImageCreator.create(meanTimes);
            exportablemeanTimes2.setWidth("100%");
            eReport.addExportableObject(exportablemeanTimes2);
        }
        else {
            //mtbf y mttr goals por separado
            if (panelMtbfGoals.getComponentCount() > 0) {
                ExportableImage exportMtbf = ExportableImageCreator.create(panelMtbfGoals);
                exportMtbf.setWidth("100%");
                eReport.addExportableObject(exportMtbf);
            }
            if (panelMttrGoals.getComponentCount() > 0) {
                ExportableImage exportMttr = ExportableImageCreator.create(panelMttrGoals);
                exportMttr.setWidth("100%");
                eReport.addExportableObject(exportMttr);
            }
        }
        if (frid.isGenerateJK()) {
            // Rendered as TYPE_INT_RGB using the jack knife chart panel's rendering info.
            BufferedImage bi = jackKnifeChartPanel.getChart().createBufferedImage(800, 600, BufferedImage.TYPE_INT_RGB, jackKnifeChartPanel.getChartPanel().getChartRenderingInfo());
            // TYPE_CUSTOM is 0 and TYPE_INT_RGB is 1, so the image is added when it has either of
            // these types, which includes the type requested above.
            if (bi.getType() < 2) {
                ExportableImage expImgJackKnife = ExportableImageCreator.create(bi);
                expImgJackKnife.setWidth("100%");
                eReport.addExportableObject(expImgJackKnife);
            }
            ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
            // The jack knife table is exported with TableLayer choosing a cell format for each
            // column.
            IExportableObject expTable = creator.create(Utilities.getString("Tabla_Jack_Knife"), jkTableModel, new TableLayer(), 3);
            //agregar table jk
            eReport.addExportableObject(expTable);
        }
        if (frid.isGeneratePareto()) {
            //pareto
            List<BufferedImage> imgList = new ArrayList<>();
            // Pareto count chart on the left and hours chart on the right.
            imgList.add(chartParetoCount.getChart().createBufferedImage(800, 600));
            imgList.add(chartParetoHours.getChart().createBufferedImage(800, 600));
            BufferedImage imgFailureMode = join2BufferedImage(imgList);
            ExportableImage exportableAvailGoals2 = ExportableImageCreator.create(imgFailureMode);
            exportableAvailGoals2.setWidth("100%");
            eReport.addExportableObject(exportableAvailGoals2);
        }
        
        if (frid.isGenerateEpm()) {
            // The EPM chart is followed by its summary table.
            ExportableImage expImgEfectividad = ExportableImageCreator.create(epmFromService.getChart().createBufferedImage(800, 600));
            expImgEfectividad.setWidth("100%");
            eReport.addExportableObject(expImgEfectividad);
            ICellManager[] cellManagerEfectividadPm = PrfExportUtilities.getCellManagerForTableEfectividadPm();
            eReport.addExportableObject(PrfExportUtilities.getTable(tableModelEfectividad, cellManagerEfectividadPm, Utilities.getString("Resumen_Valores_Efectividad_PM")));
        }
        return eReport;
    }

    /**
     * Cell formats for the jack knife table export by column: 0, 3 and 7 are strings; 1 and 2 are
     * booleans; 4 and 6 are doubles; 5 is an integer. Any other column falls back to the inherited
     * cellManager. The row index is ignored.
     */
    private class TableLayer extends ATableLayer {

        StringCellManager stringCellManager = new StringCellManager();
        /**
         * Booleans are written with the localized yes/no labels.
         */
        BooleanCellManager booleanCellManager = new BooleanCellManager(Keys.Si, Keys.No);
        IntegerCellManager integerCellManager = new IntegerCellManager();
        DoubleCellManager doubleCellManager = new DoubleCellManager(false);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return stringCellManager;
                case 1:
                    return booleanCellManager;
                case 2:
                    return booleanCellManager;
                case 3:
                    return stringCellManager;
                case 4:
                    return doubleCellManager;
                case 5:
                    return integerCellManager;
                case 6:
                    return doubleCellManager;
                case 7:
                    return stringCellManager;
                default:
                    return cellManager;
            }
        }
    }

    /**
     * Join two buffered images side by side
     *
     * @param lista
     * @return
     */
    private BufferedImage join2BufferedImage(List<BufferedImage> lista) {
        // Only the first two images are used; a list with fewer than two throws
        // IndexOutOfBoundsException. The offset is both the horizontal gap and extra height: two
        // 800x600 images give a 1610x610 canvas with a 10-pixel strip at the right edge of the
        // first image and at the bottom.
        BufferedImage img1 = lista.get(0);
        BufferedImage img2 = lista.get(1);
        int offset = 10;
        int wid = img1.getWidth() + img2.getWidth() + offset;
        int height = Math.max(img1.getHeight(), img2.getHeight()) + offset;
        BufferedImage fullImage = new BufferedImage(wid, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = fullImage.createGraphics();
        Color oldColor = g2.getColor();
        // A TYPE_INT_RGB image starts black, so the white fill keeps the gap and any area below
        // the shorter image white.
        g2.setPaint(Color.WHITE);
        g2.fillRect(0, 0, wid, height);
        g2.setColor(oldColor);
        g2.drawImage(img1, null, 0, 0);
        g2.drawImage(img2, null, img1.getWidth() + offset, 0);
        // Releases the graphics context once both images have been drawn.
        g2.dispose();
        return fullImage;
    }

    /**
     * Return a list of the child of the subsystem list
     *
     * @param list
     * @return
     */
    private List<Subsystem> getChildren(List<Subsystem> list) {
        // Collects only the direct children of each subsystem, in list order; grandchildren are
        // not included.
        List<Subsystem> listSs = new ArrayList<>();
        for (Subsystem ss : list) {
            for (Subsystem child : ss.getChilds()) {
                listSs.add(child);
            }
        }
        return listSs;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Builds the tab skeleton. The order of the addTab calls fixes the indices i18n uses: 0
        // availability/usage, 1 availability goal, 2 mean times, 3 jack knife, 4 Pareto, 5 EPM.
        // Inside the mean times tab, MTTR is added before MTBF.
        tabsFleet = new JTabbedPane();
        panelMainAvail = new JPanel();
        scrollMainAvail = new JScrollPane();
        panelContent = new JPanel();
        panelAvail = new JPanel();
        panelTableAvail = new JScrollPane();
        tableAvail = new JTable();
        panelAvailGoals = new JPanel();
        panelMeanTimes = new JPanel();
        tabMeanTimes = new JTabbedPane();
        panelMttrGoals = new JPanel();
        panelMtbfGoals = new JPanel();
        panelJackKnifeArea = new JPanel();
        panelPareto = new JPanel();
        panelEpmArea = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        panelMainAvail.setLayout(new BoxLayout(panelMainAvail, BoxLayout.Y_AXIS));

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.Y_AXIS));

        panelAvail.setPreferredSize(new Dimension(400, 300));
        panelAvail.setLayout(new BoxLayout(panelAvail, BoxLayout.X_AXIS));
        panelContent.add(panelAvail);

        panelTableAvail.setPreferredSize(new Dimension(400, 120));

        // Four-by-four placeholder model; avail replaces it once its chart is built.
        tableAvail.setModel(new DefaultTableModel(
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
        // With no fixed preferred size, the table sizes itself from its rows, so the scroll pane
        // can scroll it.
        tableAvail.setPreferredSize(null);
        panelTableAvail.setViewportView(tableAvail);

        panelContent.add(panelTableAvail);

        scrollMainAvail.setViewportView(panelContent);

        panelMainAvail.add(scrollMainAvail);

        // The initial titles here are overwritten by i18n.
        tabsFleet.addTab(Utilities.getString("Grafico_Disponibilidad/Utilizacion"), panelMainAvail);

        panelAvailGoals.setLayout(new BoxLayout(panelAvailGoals, BoxLayout.LINE_AXIS));
        tabsFleet.addTab(Utilities.getString("Grafico_Disponibilidad/Meta"), panelAvailGoals);

        panelMeanTimes.setLayout(new BoxLayout(panelMeanTimes, BoxLayout.X_AXIS));

        panelMttrGoals.setLayout(new BoxLayout(panelMttrGoals, BoxLayout.X_AXIS));
        tabMeanTimes.addTab("MTTR", panelMttrGoals);

        panelMtbfGoals.setLayout(new BoxLayout(panelMtbfGoals, BoxLayout.X_AXIS));
        tabMeanTimes.addTab("MTBF", panelMtbfGoals);

        panelMeanTimes.add(tabMeanTimes);

        tabsFleet.addTab(Utilities.getString("Grafico_Tiempos_Medios/Meta"), null, panelMeanTimes, "");

        panelJackKnifeArea.setLayout(new BorderLayout());
        tabsFleet.addTab("<Jack Knife>", panelJackKnifeArea);

        panelPareto.setLayout(new BorderLayout());
        tabsFleet.addTab("Gráfico Pareto de Detenciones", panelPareto);

        panelEpmArea.setLayout(new BoxLayout(panelEpmArea, BoxLayout.Y_AXIS));
        tabsFleet.addTab(Utilities.getString("Grafico_Efectividad_PM"), panelEpmArea);

        add(tabsFleet);
    }

    // Variables declaration
    private JPanel panelAvail;
    /**
     * Holds the goal chart; getReport reads its component 0 whenever the availability-goal flag is
     * set.
     */
    private JPanel panelAvailGoals;
    private JPanel panelContent;
    private JPanel panelEpmArea;
    private JPanel panelJackKnifeArea;
    private JPanel panelMainAvail;
    private JPanel panelMeanTimes;
    /**
     * The component counts of these two panels decide whether getReport joins the mean time charts
     * or exports them separately.
     */
    private JPanel panelMtbfGoals;
    private JPanel panelMttrGoals;
    private JPanel panelPareto;
    private JScrollPane panelTableAvail;
    private JScrollPane scrollMainAvail;
    private JTabbedPane tabMeanTimes;
    private JTable tableAvail;
    /**
     * Top-level tabs, retitled by index in i18n and trimmed by removeUnUsed.
     */
    private JTabbedPane tabsFleet;
    // End of variables declaration

}
