/*
 * Builds a Swing panel where the user checks subsystems in a tree, runs a failure-mode calculation
 * over an interval and a set of stop types, and sees the results in three tabs: failure mode/stop,
 * symptom and cause. Each tab has a data table and a Pareto chart. The constructor creates the
 * widgets, sets the localized texts and then binds the real table models and the tree. The models
 * get data only when the calculate button completes; that step also stores the interval, the
 * checked subsystems and the chart panels in fields. Export later reads those fields and writes
 * either a PDF through a dedicated exporter or an Excel workbook assembled from the models and the
 * stored charts.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.FailureModesUtilities;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFmReportPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModeChartData;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The close button disposes the Window given to the constructor, not just this panel.
 */
public class FailureModePanel extends JPanel
{

    /**
     * Records when each accepted calculation ends and how long it took.
     */
    private static final PluginLogger logger = PluginServices.getLogger(FailureModePanel.class.getName());
    /**
     * Static, so it is shared by every instance of this panel; initValues points it at the current
     * panel's chain.
     */
    private static Chain lastChain;
    /**
     * Copied from the context only when a calculation dialog is accepted and stays null until
     * then. The report builders and chart data read their from/to dates from it.
     */
    private IInterval interval;
    /**
     * Filled with a false entry for every MesTupleType. The stop types used for a calculation are
     * read from the context's own map in getSelectedTupleTypes, not from this one.
     */
    private Map<MesTupleType, Boolean> mapTupleTypes;
    /**
     * One model per result tab. Each is bound to its table in initValues and receives its own
     * Pareto list after a calculation.
     */
    private FailureModesTableModel modelFm;
    private FailureModesTableModel modelSymptom;
    private FailureModesTableModel modelCause;
    private FmFailureCostsTableModel modelFc;
    /**
     * Shared by the renderers of all three tables and by every exported table, so on-screen cells
     * and exported cells are formatted the same way.
     */
    private FailureModeTableLayer layer;
    private final Chain chain;
    /**
     * Holds the same list as ssList after a calculate click; this one goes to the task and is
     * returned by getSelectedSubsystemsList.
     */
    private List<Subsystem> eqList;
    /**
     * The checked subsystems from the last calculate click; passed to each Pareto chart built by
     * setPlots.
     */
    private List<Subsystem> ssList;
    private FailureModeChartData chartData;
    private MesChartPanel mesChartPanelFc;
    /**
     * Tab indices of tabbed, also used as slots of charts. initComponents adds three tabs, at
     * indices 0, 1 and 2.
     */
    private final int TAB_MODO_DE_FALLA = 0;
    private final int TAB_SINTOMA = 1;
    private final int TAB_CAUSA = 2;
    private final int TAB_COSTO_FALTA = 3;
    /**
     * Works as an upper bound: getSelectedModel and getReport treat indices below 4 as table tabs.
     */
    private final int TAB_PLOT_COSTS = 4;
    private FmCostTableLayer fmCostLayer;
    private String subtitle;
    /**
     * One slot per TAB_ constant, filled by setExportableCharts when setPlots builds a chart. The
     * report builders read slots 0 to 2 when the matching model has more than one row.
     */
    private ParetoFmReportPanel[] charts = new ParetoFmReportPanel[4];
    private final Window window;//parent
    private final FailureModeContext context;
    /**
     * Tree of subsystems rooted at the chain's root; its checked data is the input of each
     * calculation.
     */
    private SimpleSubsystemTTModel ttmodel;
    private MesNodeTTPanel ttPanel;
    /**
     * Hint labels shown until the first accepted calculation with at least one stop type, then
     * hidden.
     */
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private RmesLabelNotPlotYet labelNotPlotYet;
    private JButton buttonCalculate;
    private JButton buttonClose;
    private JButton buttonExport;
    private JCheckBox checkExpandAll;
    private JPanel panelButtons;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelCausaPlot;
    private JPanel panelCausaTable;
    private JPanel panelCenter;
    private JPanel panelEast;
    private JPanel panelFMPlot;
    private JPanel panelFMTable;
    private JPanel panelSintomaPlot;
    private JPanel panelSintomaTable;
    private JPanel panelTableButtons;
    private JPanel panelTree;
    private JScrollPane scrollTableCause;
    private JScrollPane scrollTableElement;
    private JScrollPane scrollTableFm;
    private JSplitPane split;
    private JTabbedPane tabbed;
    private JTabbedPane tabbedCausaArea;
    private JTabbedPane tabbedFMArea;
    private JTabbedPane tabbedSintomaArea;
    private JPanel tabcause;
    private JPanel tabfm;
    private JTable tableCause;
    private JTable tableFm;
    private JTable tableSymptom;
    private JPanel tabsymptom;
    private JToggleButton toggleTree;

    /**
     * initComponents must run first because every later step dereferences the widgets it creates.
     * initValues then installs the real table models, replacing the 4x4 placeholders set there.
     */
    public FailureModePanel(Window w, FailureModeContext context)
    {
        this.window = w;
        this.context = context;
        this.chain = context.getChain();
        initComponents();
        initI18NResources();
        initMapTupleTypes();
        initValues();
    }

    /**
     * Replaces the placeholder captions with localized Keys texts. The tab indices used here
     * follow the order in which initComponents added the tabs.
     */
    private void initI18NResources()
    {
        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);
        buttonClose.setText(Keys.Cerrar);
        //tabs
        tabbed.setTitleAt(0, Keys.Modo_de_Falla + "/" + Utilities.getString("Detencion"));
        tabbed.setTitleAt(1, Keys.Sintoma);
        tabbed.setTitleAt(2, Keys.Causa);
        tabbedFMArea.setTitleAt(0, Keys.Datos);
        tabbedFMArea.setTitleAt(1, Keys.Grafico);
        tabbedSintomaArea.setTitleAt(0, Keys.Datos);
        tabbedSintomaArea.setTitleAt(1, Keys.Grafico);
        tabbedCausaArea.setTitleAt(0, Keys.Datos);
        tabbedCausaArea.setTitleAt(1, Keys.Grafico);
        //labelnota
        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        panelButtonsEast.add(labelNotCalculatedYet, 0);
        labelNotPlotYet = new RmesLabelNotPlotYet();
        panelButtonsEast.add(labelNotPlotYet, 0);
        //expandir y contrar tabla
        checkExpandAll.setText(Keys.get("Expandir_todos"));
    }

    /**
     * Builds an EnumMap with one false entry per constant, so every key is present and iteration
     * follows the enum's declaration order.
     */
    private void initMapTupleTypes()
    {
        mapTupleTypes = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);

        MesTupleType[] values = MesTupleType.values();
        for (MesTupleType mtt : values)
        {
            mapTupleTypes.put(mtt, false);
        }
    }

    /**
     * Binds the three result tables to their models and the shared renderer, builds the subsystem
     * tree, and sets the initial UI state: columns expanded, export disabled, tree shown.
     */
    private void initValues()
    {
        if (lastChain == null || lastChain != chain)
        {
            lastChain = chain;
        }

        //table FM
        layer = new FailureModeTableLayer();
        // The name given here is what exports use as the table name, through getName.
        modelFm = new FailureModesTableModel(Keys.Modo_de_Falla + "/" + Utilities.getString("Detencion"));
        tableFm.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        tableFm.setModel(modelFm);
        modelFm.setTable(tableFm);
        TableUtilities.setDefaultActions(tableFm);
        tableFm.getTableHeader().setReorderingAllowed(Boolean.FALSE);
        // Only the failure-mode table gets a row sorter; the symptom and cause tables stay in
        // model order.
        tableFm.setAutoCreateRowSorter(true);
        //table Symtom
        modelSymptom = new FailureModesTableModel(Keys.Sintoma);
        tableSymptom.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        tableSymptom.setModel(modelSymptom);
        modelSymptom.setTable(tableSymptom);
        TableUtilities.setDefaultActions(tableSymptom);
        tableSymptom.getTableHeader().setReorderingAllowed(Boolean.FALSE);
        //Table Cause
        modelCause = new FailureModesTableModel(Keys.Causa);
        tableCause.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        tableCause.setModel(modelCause);
        modelCause.setTable(tableCause);
        TableUtilities.setDefaultActions(tableCause);
        tableCause.getTableHeader().setReorderingAllowed(Boolean.FALSE);
        //loadTree
        ttmodel = new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()); //model panel tree
        ttPanel = new MesNodeTTPanel(this, ttmodel, true); //tree Panel
        ttPanel.showList(context.getChain());
        ttPanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        panelTree.add(ttPanel);
        //check expand all
        checkExpandAll.setSelected(true);
        // setSelected does not fire an ActionEvent, so the handler is called directly to apply the
        // expanded mode. Passing null is fine because the handler never reads evt.
        checkExpandAllActionPerformed(null);
        //boton export
        buttonExport.setEnabled(false);
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        // The toggle's behaviour comes from this action on split. It starts selected because the
        // tree side is shown when the panel opens.
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
    }

    //falta costos
    private int setPlots(JPanel selectedPanel, String title)
    {
        selectedPanel.removeAll();
        AFailureModesTableModel selectedModel = getSelectedModelPlot(title);

        //modo de falla y sintomas
        if (selectedModel instanceof FailureModesTableModel)
        {
            FailureModesTableModel modelFmode = (FailureModesTableModel) selectedModel;
            if (!modelFmode.getFmParetoDataList().isEmpty())
            {
                // Works on a copy, so removing invalid entries for the chart leaves the model's
                // own list, and the table built from it, untouched.
                List<FmParetoData> cloneList = new ArrayList<FmParetoData>(modelFmode.getFmParetoDataList());
                FailureModesUtilities.removeInvalidFMData(cloneList);
                ParetoFmReportPanel paretoChartPanel = new ParetoFmReportPanel(window, ssList, title, cloneList);
                // Keeps the chart so a later export can reuse it without rebuilding.
                setExportableCharts(title, paretoChartPanel);
                selectedPanel.add(paretoChartPanel);
                selectedPanel.updateUI();
                return 1;
            }
            else
            {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Asks for a target file, with PDF preselected and Excel offered, then exports according to
     * the chosen filter. The wait cursor is set once a file is approved. It is restored when
     * either PDF dialog is cancelled, and again at the end after success, a caught
     * ExporterException or a cancelled chooser.
     */
    private void export()
    {

        PdfFileFilter pdfFilter = new PdfFileFilter();
        ExcelFileFilter excelFilter = new ExcelFileFilter();
        // Opens in the folder stored in Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(excelFilter);
        fc.setFileFilter(pdfFilter);

        int option = fc.showSaveDialog(FailureModePanel.this);

        if (option == JFileChooser.APPROVE_OPTION)
        {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The cast assumes that only MesFileFilter instances can be selected. The chooser's
            // "All files" filter, which is not one, is off.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try
            {
                // Compares against the two filter instances created above to tell which one the
                // user picked.
                if (fileFilter.equals(pdfFilter))
                {
                    // The PDF path needs two confirmations, layout options and then footer.
                    // Cancelling either one restores the cursor and returns without writing a
                    // file.
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    exportConfigDialog.showMe();
                    if (!exportConfigDialog.isOk())
                    {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    if (!footerConfig.isOk())
                    {
                        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }

                    FailureModePdfExporter exporter = new FailureModePdfExporter(this, context, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                    // The footer texts are read from PdfExporterInfoFooter's static fields once
                    // the footer dialog has been accepted.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                }
                else if (fileFilter.equals(excelFilter))
                {
                    // This outer report carries only the title and the context's interval for the
                    // factory. The workbook content comes from the report list set below.
                    ExportableReport eReport = new ExportableReport("Reporte_Historico_de_Modos_de_Falla");
                    eReport.setSubtitle("");
                    eReport.setFrom(context.getInterval().getFromAsDate());
                    eReport.setTo(context.getInterval().getToAsDate());

                    ExcelExporter exporter = (ExcelExporter) ExporterFactory.create(excelFilter, eReport, file);
                    exporter.setDistinctSheets(true);
                    // Each report from getReportSheets is handed to the exporter as a separate
                    // entry alongside distinct sheets.
                    exporter.setReportsList(getReportSheets());
                    exporter.export(file);
                }
                else
                {
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(excelFilter, eReport, file);
                    exporter.export(file);
                }
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);

            }
            catch (ExporterException ex)
            {
                // The wrapped cause decides the message: a FileNotFoundException produces the
                // invalid-file-name warning, and any other cause shows the exception's user
                // message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException)
                {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }
                else
                {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Builds up to three reports. The failure-mode report is always added; the symptom and cause
     * reports are added only when their models have more than one row. Each report holds its table
     * rendered with layer, followed by that view's stored chart when the row count is above one.
     * For example, 5 failure-mode rows, 1 symptom row and 0 cause rows yield a single report
     * containing both a table and a chart. The method reads interval and charts, so it depends on
     * a prior calculation.
     */
    private List<ExportableReport> getReportSheets()
    {
        List<ExportableReport> reports = new ArrayList<ExportableReport>();

        //Reporte modo de falla
        String reportTitleFM = Utilities.getString("Reporte_Historico_de_Modos_de_Falla");
        ExportableReport eReport1 = new ExportableReport(reportTitleFM);
        eReport1.setTitle(reportTitleFM);
        eReport1.setFrom(interval.getFromAsDate());
        eReport1.setTo(interval.getToAsDate());

        ExportableTableCreatorDefault creatorFM = new ExportableTableCreatorDefault();
        ExportableTable tableExportableFM = creatorFM.create(modelFm.getName(), modelFm, layer);
        tableExportableFM.setAlign(ExportableTable.TableAligment.CENTER);
        eReport1.addExportableObject(tableExportableFM);

        // A single row gets the table only; the chart in charts[0] was stored by setPlots when the
        // list was non-empty.
        if (modelFm.getRowCount() > 1)
        {
            List<IExportableObject> exporablePlot = charts[0].getChartsOnlyReport();
            eReport1.addExportableObjects(exporablePlot);
        }

        reports.add(eReport1);

        //Reporte Sintomas
        if (modelSymptom.getRowCount() > 1)
        {
            String reportTitlesint = Keys.get("Reporte_Historico_de_Modos_de_Falla") + " - " + Keys.get("Sintomas");
            ExportableReport eReport2 = new ExportableReport(reportTitlesint);
            eReport2.setTitle(reportTitlesint);
            eReport2.setFrom(interval.getFromAsDate());
            eReport2.setTo(interval.getToAsDate());

            ExportableTableCreatorDefault creatorSint = new ExportableTableCreatorDefault();
            ExportableTable tableExportableSint = creatorSint.create(modelSymptom.getName(), modelSymptom, layer);
            tableExportableSint.setAlign(ExportableTable.TableAligment.CENTER);
            eReport2.addExportableObject(tableExportableSint);

            List<IExportableObject> exporablePlot = charts[1].getChartsOnlyReport();
            eReport2.addExportableObjects(exporablePlot);

            reports.add(eReport2);
        }

        //Reporte Causas
        if (modelCause.getRowCount() > 1)
        {
            String reportTitleCau = Utilities.getString("Reporte_Historico_de_Modos_de_Falla") + " - " + Keys.get("Causas");
            ExportableReport eReport3 = new ExportableReport(reportTitleCau);
            eReport3.setTitle(reportTitleCau);
            eReport3.setFrom(interval.getFromAsDate());
            eReport3.setTo(interval.getToAsDate());
            ExportableTableCreatorDefault creatorCau = new ExportableTableCreatorDefault();

            ExportableTable tableExportableCau = creatorCau.create(modelCause.getName(), modelCause, layer);
            tableExportableCau.setAlign(ExportableTable.TableAligment.CENTER);
            eReport3.addExportableObject(tableExportableCau);

            List<IExportableObject> exporablePlot = charts[2].getChartsOnlyReport();
            eReport3.addExportableObjects(exporablePlot);
            reports.add(eReport3);
        }
        return reports;
    }

    /**
     * Builds one report for the selected tab. For indices below TAB_PLOT_COSTS it holds the
     * selected model's table, plus that tab's stored chart when the model has more than one row.
     * For TAB_PLOT_COSTS it holds the cost chart image followed by the cost table. Any higher
     * index gives a report with only the title and dates.
     */
    private ExportableReport getReport()
    {
        String reportTitle = Utilities.getString("Reporte_Historico_de_Modos_de_Falla");
        ExportableReport eReport = new ExportableReport(reportTitle);
        eReport.setTitle(reportTitle);
        eReport.setFrom(interval.getFromAsDate());
        eReport.setTo(interval.getToAsDate());
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        if (tabbed.getSelectedIndex() < TAB_PLOT_COSTS)
        {
            AFailureModesTableModel modesTableModel = getSelectedModel();
            ExportableTable tableExportable = creator.create(modesTableModel.getName(), modesTableModel, layer);
            tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
            eReport.addExportableObject(tableExportable);
            if (modesTableModel.getRowCount() > 1)
            {
                // The tab index is also the slot in charts, because setExportableCharts fills the
                // slots with the same TAB_ constants.
                List<IExportableObject> exporablePlot = charts[tabbed.getSelectedIndex()].getChartsOnlyReport();
                eReport.addExportableObjects(exporablePlot);
            }
        }
        else if (tabbed.getSelectedIndex() == TAB_PLOT_COSTS)
        {
            ExportableImage imgChartCost = getReportCosts();
            // Overrides the 70% width set in getReportCosts, so the image spans the full page in
            // this report.
            imgChartCost.setWidth("100%");
            eReport.addExportableObject(imgChartCost);

            ExportableTable tableExportable = creator.create(modelFc.getName(), modelFc, fmCostLayer);
            tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
            eReport.addExportableObject(tableExportable);
        }
        return eReport;
    }

    public JTable getTableFM()
    {
        return tableFm;
    }

    public JTable getTableSymptom()
    {
        return tableSymptom;
    }

    public JTable getTableCause()
    {
        return tableCause;
    }

    /**
     * Returns the live array rather than a copy, so the slots always reflect the latest
     * calculation.
     */
    public ParetoFmReportPanel[] getCharts()
    {
        return charts;
    }

    public JButton getButtonCalculate()
    {
        return buttonCalculate;
    }

    public JButton getButtonClose()
    {
        return buttonClose;
    }

    /**
     * Restyles buttons and panelButtons that initComponents created, so call it after
     * construction. Once Close is hidden, the window has to be closed by other means.
     */
    public void setSuite()
    {
        buttonClose.setVisible(false);


        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);

        style.setPanelButtonsDimension(panelButtons);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        // Every placeholder set here, including the '<...>' captions, the tab4 titles and the 4x4
        // DefaultTableModels, is replaced in initI18NResources and initValues.
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelTree = new JPanel();
        panelEast = new JPanel();
        tabbed = new JTabbedPane();
        tabfm = new JPanel();
        tabbedFMArea = new JTabbedPane();
        panelFMTable = new JPanel();
        scrollTableFm = new JScrollPane();
        tableFm = new JTable();
        panelFMPlot = new JPanel();
        tabsymptom = new JPanel();
        tabbedSintomaArea = new JTabbedPane();
        panelSintomaTable = new JPanel();
        scrollTableElement = new JScrollPane();
        tableSymptom = new JTable();
        panelSintomaPlot = new JPanel();
        tabcause = new JPanel();
        tabbedCausaArea = new JTabbedPane();
        panelCausaTable = new JPanel();
        scrollTableCause = new JScrollPane();
        tableCause = new JTable();
        panelCausaPlot = new JPanel();
        panelTableButtons = new JPanel();
        checkExpandAll = new JCheckBox();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonCalculate = new JButton();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setPreferredSize(new Dimension(680, 412));
        panelCenter.setLayout(new BorderLayout());

        // Gives the tree side 350 pixels when the panel opens.
        split.setDividerLocation(350);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelTree);

        panelEast.setLayout(new BorderLayout());

        tabfm.setLayout(new BoxLayout(tabfm, BoxLayout.LINE_AXIS));

        tabbedFMArea.setTabPlacement(SwingConstants.BOTTOM);

        panelFMTable.setLayout(new BoxLayout(panelFMTable, BoxLayout.LINE_AXIS));

        tableFm.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollTableFm.setViewportView(tableFm);

        panelFMTable.add(scrollTableFm);

        tabbedFMArea.addTab("<Datos>", panelFMTable);

        panelFMPlot.setLayout(new BoxLayout(panelFMPlot, BoxLayout.LINE_AXIS));
        tabbedFMArea.addTab("<Gráfico>", panelFMPlot);

        tabfm.add(tabbedFMArea);

        // All three tabs start with the title tab4 and are renamed by index in initI18NResources.
        // Their add order is what fixes TAB_MODO_DE_FALLA at 0, TAB_SINTOMA at 1 and TAB_CAUSA at
        // 2.
        tabbed.addTab("tab4", tabfm);

        tabsymptom.setLayout(new BoxLayout(tabsymptom, BoxLayout.LINE_AXIS));

        tabbedSintomaArea.setTabPlacement(SwingConstants.BOTTOM);

        panelSintomaTable.setLayout(new BoxLayout(panelSintomaTable, BoxLayout.LINE_AXIS));

        tableSymptom.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollTableElement.setViewportView(tableSymptom);

        panelSintomaTable.add(scrollTableElement);

        tabbedSintomaArea.addTab("<Datos>", panelSintomaTable);

        panelSintomaPlot.setLayout(new BoxLayout(panelSintomaPlot, BoxLayout.LINE_AXIS));
        tabbedSintomaArea.addTab("<grafico>", panelSintomaPlot);

        tabsymptom.add(tabbedSintomaArea);

        tabbed.addTab("tab4", tabsymptom);

        tabcause.setLayout(new BoxLayout(tabcause, BoxLayout.LINE_AXIS));

        tabbedCausaArea.setTabPlacement(SwingConstants.BOTTOM);

        panelCausaTable.setLayout(new BoxLayout(panelCausaTable, BoxLayout.LINE_AXIS));

        tableCause.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollTableCause.setViewportView(tableCause);

        panelCausaTable.add(scrollTableCause);

        tabbedCausaArea.addTab("<Datos>", panelCausaTable);

        panelCausaPlot.setLayout(new BoxLayout(panelCausaPlot, BoxLayout.LINE_AXIS));
        tabbedCausaArea.addTab("<Grafico>", panelCausaPlot);

        tabcause.add(tabbedCausaArea);

        tabbed.addTab("tab4", tabcause);

        panelEast.add(tabbed, BorderLayout.CENTER);

        panelTableButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        checkExpandAll.setText("Expandir Todos");
        // Each listener only forwards to a named handler method further down.
        checkExpandAll.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                checkExpandAllActionPerformed(evt);
            }
        });
        panelTableButtons.add(checkExpandAll);

        panelEast.add(panelTableButtons, BorderLayout.SOUTH);

        split.setRightComponent(panelEast);

        panelCenter.add(split, BorderLayout.CENTER);

        add(panelCenter, BorderLayout.CENTER);

        // BorderLayout.SOUTH stretches the bar to full width, so only the 35-pixel height of this
        // size takes effect.
        panelButtons.setPreferredSize(new Dimension(10, 35));
        panelButtons.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                toggleTreeActionPerformed(evt);
            }
        });

        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Applies one resize mode to all three tables. Checked turns auto-resize off, so columns keep
     * their widths and the scroll pane scrolls horizontally; unchecked fits all columns to the
     * visible width. Each model's updateColumns runs after its table's mode changes. initValues
     * calls this with a null event, so the method must never read evt.
     */
    private void checkExpandAllActionPerformed(ActionEvent evt)
    {
        if (checkExpandAll.isSelected())
        {
            tableFm.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            modelFm.updateColumns(tableFm);
            tableSymptom.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            modelSymptom.updateColumns(tableSymptom);
            tableCause.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            modelCause.updateColumns(tableCause);
        }
        else
        {
            tableFm.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            modelFm.updateColumns(tableFm);
            tableSymptom.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            modelSymptom.updateColumns(tableSymptom);
            tableCause.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            modelCause.updateColumns(tableCause);
        }
    }

    /**
     * Takes the checked subsystems, asks for the interval and stop types, runs the calculation,
     * then reloads the three models and redraws their charts. It warns for each view that came
     * back empty. Export is enabled only after a calculation has run, so export always has an
     * interval.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt)
    {
        // Start time for the duration logged at the end. Every path that gets past the selection
        // check logs it, even when the dialog is cancelled.
        Date initDate = new Date();
        ssList = ttmodel.getCheckedData();
        // Both fields now hold the same list, even when it is empty or null and the click is
        // rejected just below.
        eqList = ssList;
        if (eqList == null || eqList.isEmpty())
        {

            ModalSuite.showWarn(this, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }

        // The dialog edits the shared context. The interval and stop types are read back from it
        // only when the dialog is accepted.
        FailureModeCalculateDialog dialog = new FailureModeCalculateDialog(window, context);
        dialog.showMe();

        if (dialog.isOk())
        {
            interval = context.getInterval();
            Set<TupleType> tts = getSelectedTupleTypes();
            Date from = context.getInterval().getFromAsDate();
            Date to = context.getInterval().getToAsDate();

            if (!tts.isEmpty())
            {
                FailureModesCalculateTask task = new FailureModesCalculateTask(eqList, from, to, chain, tts);

                // The task's result lists are read right after this call, so the task must have
                // finished by the time runIndeterminateTask returns.
                Utilities.runIndeterminateTask(null, task);


                // All three models get the same stop types but each its own Pareto list: failure
                // mode, symptom or cause.
                modelFm.setSelectedTypes(task.getSelectedTts());
                modelSymptom.setSelectedTypes(task.getSelectedTts());
                modelCause.setSelectedTypes(task.getSelectedTts());

                modelFm.setFmParetoDataList(task.getFmParetoDataList());
                modelSymptom.setFmParetoDataList(task.getSymptomParetoDataList());
                modelCause.setFmParetoDataList(task.getCauseParetoDataList());

                // Fired before plotting, so the tables refresh even when the charts then raise a
                // warning.
                modelFm.fireTableDataChanged();
                modelSymptom.fireTableDataChanged();
                modelCause.fireTableDataChanged();

                //graficar


                boolean showWarn = false;
                // Gets one line per empty view. For example, empty symptom and cause lists produce
                // the heading followed by a Sintoma line and a Causa line.
                String warnMSG = Keys.No_existen_datos + " " + Utilities.getString("para") + ":";

                // Only status 0 adds a line to the warning; a status of -1 is ignored.
                int fmPlotStatus = setPlots(this.panelFMPlot, Keys.Modo_de_Falla);
                if (fmPlotStatus == 0)
                {
                    showWarn = true;
                    warnMSG = warnMSG + "\n " + Keys.Modo_de_Falla;

                }

                int sintomaPlotStatus = setPlots(this.panelSintomaPlot, Keys.Sintoma);
                if (sintomaPlotStatus == 0)
                {
                    showWarn = true;
                    warnMSG = warnMSG + "\n " + Keys.Sintoma;
                }

                int causaPlotStatus = setPlots(this.panelCausaPlot, Keys.Causa);
                if (causaPlotStatus == 0)
                {
                    showWarn = true;
                    warnMSG = warnMSG + "\n " + Keys.Causa;
                }

                if (showWarn)
                {
                    ModalSuite.showWarn(this, warnMSG);
                }

                // Export is enabled even when some or all of the views came back empty.
                labelNotCalculatedYet.setVisible(false);
                labelNotPlotYet.setVisible(false);
                buttonExport.setEnabled(true);
            }
            else
            {
                ModalSuite.showWarn(this, Utilities.getString("Debe_seleccionar_al_menos_un_tipo_de_detencion"));
            }
        }

        Date endDate = new Date();
        logger.info("Hora de termino " + endDate + " - Duración: " + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));
    }

    private void buttonExportActionPerformed(ActionEvent evt)
    {
        export();
    }

    private void buttonCloseActionPerformed(ActionEvent evt)
    {
        window.dispose();
    }

    private void toggleTreeActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Maps the selected tab to its model. Indices 0, 1 and 2 give the three result models and 3
     * gives the cost model; -1 (no tab selected) and any index of 4 or above give null. The
     * default branch cannot be reached from inside the range check.
     */
    public AFailureModesTableModel getSelectedModel()
    {
        int selectedIndex = tabbed.getSelectedIndex();

        if (selectedIndex >= 0 && selectedIndex < TAB_PLOT_COSTS)
        {
            switch (selectedIndex)
            {
                case TAB_MODO_DE_FALLA:

                    return modelFm;

                case TAB_SINTOMA:

                    return modelSymptom;

                case TAB_CAUSA:

                    return modelCause;
                case TAB_COSTO_FALTA:
                    return modelFc;
                default:
                    throw new RuntimeException("Indice de Tab no soportado: " + selectedIndex);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Compares title with equals against the Keys texts, so the caller must pass exactly
     * Keys.Modo_de_Falla, Keys.Sintoma, Keys.Causa or the Costo_de_la_Falta text; any other string
     * gives null.
     */
    public AFailureModesTableModel getSelectedModelPlot(String tab)
    {
        if (tab.equals(Keys.Modo_de_Falla))
        {
            return modelFm;
        }
        else if (tab.equals(Keys.Sintoma))
        {
            return modelSymptom;
        }
        else if (tab.equals(Keys.Causa))
        {
            return modelCause;
        }
        else if (tab.equals(Keys.get("Costo_de_la_Falta")))
        {
            return modelFc;
        }
        return null;
    }

    /**
     * Stores the chart in the charts slot chosen by the same title comparison as
     * getSelectedModelPlot. An unmatched title stores nothing and leaves every slot as it was.
     */
    private void setExportableCharts(String title, ParetoFmReportPanel paretoChart)
    {
        if (title.equals(Keys.Modo_de_Falla))
        {
            charts[TAB_MODO_DE_FALLA] = null;
            charts[TAB_MODO_DE_FALLA] = paretoChart;
        }
        else if (title.equals(Keys.Sintoma))
        {
            charts[TAB_SINTOMA] = null;
            charts[TAB_SINTOMA] = paretoChart;
        }
        else if (title.equals(Keys.Causa))
        {
            charts[TAB_CAUSA] = null;
            charts[TAB_CAUSA] = paretoChart;
        }
        else if (title.equals(Keys.get("Costo_de_la_Falta")))
        {
            charts[TAB_COSTO_FALTA] = null;
            charts[TAB_COSTO_FALTA] = paretoChart;
        }
    }

    /**
     * Gives the Keys title for tabs 0 to 2 and an empty string for any other index, including -1
     * when no tab is selected.
     */
    public String getSelectedElement()
    {
        int selectedIndex = tabbed.getSelectedIndex();
        switch (selectedIndex)
        {
            case TAB_MODO_DE_FALLA:
                return Keys.Modo_de_Falla;
            case TAB_SINTOMA:
                return Keys.Sintoma;
            case TAB_CAUSA:
                return Keys.Causa;
            case TAB_COSTO_FALTA:
                return "";
            default:
                return "";

        }

    }

    /**
     * Returns whatever the last calculate click read from the tree, which can be an empty list or
     * null if that click was rejected. Before any click it returns null.
     */
    public List<Subsystem> getSelectedSubsystemsList()
    {
        return eqList;
    }

    /**
     * Packs the given list, the current interval and the subtitle field into chart data. It
     * dereferences interval, so it needs a prior accepted calculation.
     */
    private FailureModeChartData createFailureModeChartData(List<FmParetoData> cloneList)
    {
        FailureModeChartData data = new FailureModeChartData();
        data.setList(cloneList);
        data.setFrom(interval.getFromAsDate());
        data.setTo(interval.getToAsDate());
        data.setSubtitle(subtitle);
        return data;
    }

    /**
     * Converts each MesTupleType flagged true in the context's map into a TupleType. The HashSet
     * keeps one copy if two types convert to equal values. An all-false map gives an empty set,
     * which the calculate handler rejects with a warning.
     */
    private Set<TupleType> getSelectedTupleTypes()
    {
        Set<TupleType> selectedTts = new HashSet<TupleType>();
        Set<Map.Entry<MesTupleType, Boolean>> entrySet = context.getMapTupleTypes().entrySet();
        for (Map.Entry<MesTupleType, Boolean> e : entrySet)
        {
            MesTupleType tt = e.getKey();
            Boolean check = e.getValue();

            if (check)
            {
                selectedTts.add(TupleType.get(tt));
            }
        }
        return selectedTts;
    }

    /**
     * Adds a red bold label to the dialog's extra panel. The label shows a hand cursor on hover
     * and, on mouse release, opens a dialog listing listSss. It is static because it uses only its
     * arguments.
     */
    public static void addEquipmentsListLink(final UIChartDialog dialog, final List<Subsystem> listSss)
    {
        JPanel panelExtra = dialog.getPanelExtra();

        JLabel labelLink = new JLabel(Utilities.getString("Ver_listado_de_equipos_seleccionados"));
        labelLink.setFont(new Font("Arial", Font.BOLD, 12));
        labelLink.setForeground(Color.red);
        labelLink.addMouseListener(new ListenerMouseChangeCursorOnHover(labelLink, Cursor.HAND_CURSOR));
        labelLink.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseReleased(MouseEvent evt)
            {
                // A new list dialog is built on each release, with the chart dialog as its owner.
                EquipmentListFailureModesDialog eqListDialog = new EquipmentListFailureModesDialog(dialog, listSss);
                eqListDialog.showMe();
            }
        });
        panelExtra.add(labelLink);
    }

    /**
     * Takes the image from mesChartPanelFc, centers it and sets its width to 70%; getReport later
     * widens it to 100%.
     */
    private ExportableImage getReportCosts()
    {

        ExportableReport eReport = new ExportableReport(Keys.get("Costo_de_la_Falta"));
        eReport.setTitle("Costo_de_la_Falta");
        eReport.setFrom(interval.getFromAsDate());
        eReport.setTo(interval.getToAsDate());

        ExportableImage plot = mesChartPanelFc.getExportableImage();
        plot.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        plot.setWidth("70%");

        return plot;
    }

    /**
     * Uses the subsystem's name only when the list holds exactly one entry; zero or several
     * entries give the multiple-selection text. For example, a list of 3 gives the
     * multiple-selection text.
     */
    private String getSubtitle(List<Subsystem> eqList)
    {
        return eqList.size() != 1 ? Utilities.getString("Seleccion_de_multiples_equipos") : eqList.get(0).getName();
    }

    /**
     * Returns a new list holding, in input order, only the entries whose isEquipment is true; the
     * input list is left unchanged. An empty input gives an empty list.
     */
    public List<Subsystem> getEquipmentList(List<Subsystem> list)
    {
        List<Subsystem> listaEquipos = new ArrayList<Subsystem>();
        for (Subsystem ss : list)
        {
            if (ss.isEquipment())
            {
                listaEquipos.add(ss);
            }
        }
        return listaEquipos;
    }
}
