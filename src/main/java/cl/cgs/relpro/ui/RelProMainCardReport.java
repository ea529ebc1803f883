/*
 * Builds a Swing report view from a RelProContext as a column of left-side tabs: executive summary
 * text, OEE, production, top-losses tables, availability, consequence, systemic Pareto, top-N
 * Pareto and data quality, plus optional critical-equipment and bad-actors tabs. It exports the
 * report to PDF or Excel. updateForm is the entry point: it clears the problem flags, rebuilds
 * each tab in turn from the context and service providers, adds or removes the optional tabs, and
 * finally shows one warning listing every problem flag raised on the way. Every tab header holds a
 * checkbox that decides whether its section is exported; for PDF the boxes are pushed into the
 * context as an includes array, and for Excel getReport reads them directly. Charts and tables
 * kept in fields stay null or empty until updateForm has run, so the getters and export depend on
 * it being called first.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProCalculatorData;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.RelProTableModel;
import cl.cgs.relpro.model.produccion.RelProProduccionDataRowCalculator;
import cl.cgs.relpro.model.produccion.RelProProductionModel;
import cl.cgs.relpro.ui.avail.RelProAvailUsageChart;
import cl.cgs.relpro.ui.crit.RelProConsequenceGenerator;
import cl.cgs.relpro.ui.crit.RelProCritPanel;
import cl.cgs.relpro.ui.oee.RelProOeeGenerator;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalChartsPanel;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalPanel;
import cl.cgs.relpro.ui.pareto.RelProParetoSystemicChartPanel;
import cl.cgs.relpro.ui.pareto.RelProParetoSystemicReportPanel;
import cl.cgs.relpro.ui.paretotopn.RelProParetoTopNPanel;
import cl.cgs.relpro.ui.production.RelProProduccionDiariaChart;
import cl.cgs.relpro.ui.production.RelProProductionServiceProvider;
import cl.cgs.relpro.ui.quality.RelProQDataServiceProvider;
import cl.cgs.relpro.ui.quality.RelProQualityDataChart;
import cl.cgs.rmes.calculators.criticalanalysis.CAPConsecuenceListGenerator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * The constructor only builds widgets; content appears once updateForm is called with data already
 * calculated into the context.
 */
public class RelProMainCardReport extends javax.swing.JPanel implements RelProMainCard {

    /**
     * Logger from PluginServices keyed on the RelProMainCard interface; only the data-quality path
     * writes to it, while exceptions in the production and top-losses paths go to
     * java.util.logging instead.
     */
    private static final PluginLogger log
            = PluginServices.getLogger(RelProMainCard.class);
    
    /**
     * Owner window, passed to charts, dialogs, popup-menu actions and the no-data placeholder, and
     * used as parent of the warning dialog built by checkWarnings.
     */
    private Window window;
    /**
     * Shared report state: supplies periods, calendar, selected subsystem, top-N sizes and
     * calculated data, and receives the consequence list, null production intervals and export
     * options that this panel writes back.
     */
    private RelProContext context;
    private RelProMainCardManager manager;
    private RelProParetoSystemicReportPanel panelPareto;
    private ChartPanel oeeChartPanel;
    private RelProProduccionDiariaChart productionChart;
    private RelProAvailUsageChart availChart;
    private RelProOptionalPanel panelCritEquip;
    private RelProOptionalPanel panelBadActors;
    private JPanel panelCrit;
    private JFreeChart chartCrit;
    private JPanel panelCritArea;
    private RelProParetoTopNPanel paretotopNPanel;
    private RelProQualityDataChart qDataChart;
    /**
     * Preferred viewport size of the summary area, captured in initValues while it still has the
     * 21 rows and 80 columns set by initComponents; invalidTextAreaSize treats any height above it
     * as an overflow.
     */
    private Dimension initialTextareaSummarySize;
    /**
     * False while the summary text breaks its size or seven-line limit; the export button refuses
     * to export until a later key press sets it back to true.
     */
    private boolean istxtOk = true;
    private List<Subsystem> paretoTopSsList = new ArrayList<>();
    private RelProProductionModel prodModel;
    /**
     * Eleven include flags: indices 0 to 8 match the fixed tabs in their order, 9 is critical
     * equipment and 10 is bad actors. checkIncludes fills the array and hands it to the context.
     */
    private boolean[] includes;
    
    /* Se deben rastrear los tipos de problemas durante la carga de datos */
    private boolean errorProdBar = false, errorProdBox = false, errorProdOff = false;
    /**
     * Problem flags raised while updateForm rebuilds the production and data-quality tabs;
     * updateForm resets them first and checkWarnings turns whichever remain raised into one
     * message.
     */
    private boolean errorQData = false, errorConn = false;
    
    /**
     * Whether each optional tab is currently in the tabbed pane, so updateForm can remove it once
     * the context no longer includes it.
     */
    private boolean equipCritAdded = false, badActorsAdded = false;
    
    /**
     * Creates new form RelProMainCardReport
     * @param window
     * @param context
     * @param manager
     */
    public RelProMainCardReport(Window window,
                           RelProContext context,
                           RelProMainCardManager manager) {
        this.window = window;
        this.context = context;
        this.manager = manager;
        // Order matters: initResources configures tables, buttons and tab headers that
        // initComponents creates, and initValues then fills panels and the summary area prepared
        // by both earlier steps.
        initComponents();
        initResources();
        initValues();
    }
    
    /**
     * Sets table borders and titled scroll borders, creates one checkbox per tab and installs each
     * as its tab's header. Every box starts selected except the two optional ones, which start
     * from the context's include settings.
     */
    private void initResources () {
        
        tableMant.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        tableOperation.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        tablePPR.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        
        Border mantBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_mantenciones_correctivas"));
        Border opBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_operaciones"));
        Border pprBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_rendimiento"));
        scrollTableAvail.setBorder(mantBorder);
        scrollTableUsage.setBorder(opBorder);
        scrollTablePPR.setBorder(pprBorder);
        
        buttonExport.setText(Keys.Exportar);
        buttonGoBack.setText(Keys.get("Volver"));
        
        checkIncluderesume = new JCheckBox(Keys.get("Resumen_Ejecutivo"),true);
        checkIncludeOEE = new JCheckBox(Keys.get("OEE"),true);
        checkIncludeProd = new JCheckBox(Keys.get("Produccion"),true);
        // The top-losses and top-N Pareto labels embed the current top-N sizes from the context;
        // updateForm writes them again because those sizes can change between updates.
        checkIncludeTopMantOp = new JCheckBox(Keys.get("Top_")+context.getTopNMant()+" "+ Keys.get("Perdidas"),true);
        checkIncludedispUsage = new JCheckBox(Keys.get("Disponibilidad"),true);
        checkIncludeCrit = new JCheckBox(Keys.get("Consecuencia"),true);
        checkIncludeParetoSist = new JCheckBox(Keys.get("Pareto_sist_de_Subsistemas"),true);
        checkIncludeParetoTopN = new JCheckBox(Keys.get("Top_")+ context.getTopNPareto() + " " +Keys.Pareto,true);
        checkIncludeCalidad = new JCheckBox(Keys.get("Calidad_de_Datos"),true);
        checkIncludeCritEquip = new JCheckBox(Keys.get("Equipos_Criticos"),context.isIncludedCritEquip());
        checkIncludeBadActors = new JCheckBox(Keys.get("Malos_Actores"),context.isIncludedBadActors());
        
        checkIncluderesume.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeOEE.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeProd.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeTopMantOp.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludedispUsage.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeCrit.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeParetoSist.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeParetoTopN.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeCalidad.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeCritEquip.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeBadActors.setHorizontalTextPosition(SwingConstants.LEFT);
        
        // Indices 0 to 8 are the nine tabs added by initComponents in this same order;
        // makeTabPanel consumes each box's text, so the box must already hold its title at this
        // point.
        tabbed.setTabComponentAt(0, makeTabPanel(checkIncluderesume));
        tabbed.setTabComponentAt(1, makeTabPanel(checkIncludeOEE));
        tabbed.setTabComponentAt(2, makeTabPanel(checkIncludeProd));
        tabbed.setTabComponentAt(3, makeTabPanel(checkIncludeTopMantOp));
        tabbed.setTabComponentAt(4, makeTabPanel(checkIncludedispUsage));
        tabbed.setTabComponentAt(5, makeTabPanel(checkIncludeCrit));
        tabbed.setTabComponentAt(6, makeTabPanel(checkIncludeParetoSist));
        tabbed.setTabComponentAt(7, makeTabPanel(checkIncludeParetoTopN));
        tabbed.setTabComponentAt(8, makeTabPanel(checkIncludeCalidad));
        
        // All eleven flags start true; checkIncludes overwrites them from the checkboxes just
        // before a PDF export.
        includes = new boolean[11];
        for (int i = 0; i < includes.length; i++){
            includes[i] = true;
        }
        
    }
    
    /**
     * Clears the OEE and top-N areas, installs the systemic Pareto panel once, and sets up the
     * executive-summary area with its seven-line limit, key listener and red warning label.
     */
    private void initValues () {
        
        panelOEEArea.removeAll();
        panelParetoTopNArea.removeAll();
        
        // Created only here; later updates go through panelPareto.updateForm, so this panel stays
        // in panelParetoSistArea for the life of the view.
        panelPareto = new RelProParetoSystemicReportPanel();
        panelParetoSistArea.add(panelPareto);
        
        // Must run before setRows(7) below, so the saved baseline reflects the 21-row size from
        // initComponents rather than the smaller final size.
        initialTextareaSummarySize = textareaSummary.getPreferredScrollableViewportSize();
        panelExecutiveSummary.setBorder(
                BorderFactory.createTitledBorder(Keys.get("Resumen_Ejecutivo_KPI's")));
        textareaSummary.setRows(7);
        textareaSummary.setColumns(100);
        textareaSummary.setLineWrap(true);
        
        // The area's document is replaced with a LimitedCharacterRow built with the same seven-row
        // figure that the key listener checks.
        textareaSummary.setDocument(new LimitedCharacterRow(7,textareaSummary));
        labelSummaryMsg.setText("");
        labelSummaryMsg.setForeground(Color.red);
        // Re-evaluated on each key press: the flag is lowered and the red message shown when the
        // area has grown past its baseline height or holds more than seven lines; otherwise both
        // are cleared.
        textareaSummary.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
               if (invalidTextAreaSize() || (textareaSummary.getLineCount() > 7)) {
                   labelSummaryMsg.setText(Keys.get("El_resumen_ejecutivo_supera_el_tamanho_permitido"));
                   istxtOk = false;
               } else {
                   if (textareaSummary.getLineCount() <= 7) {
                       labelSummaryMsg.setText("");
                       istxtOk = true;
                   }
               } 
            }
        });
    }

    /**
     * Rebuilds every tab from context.getData() and the context's settings. It throws a
     * RuntimeException when no data has been calculated, and it ends by showing one warning dialog
     * when any problem flag was raised.
     */
    public void updateForm() {

        RelProCalculatorData data = context.getData();
        // Reset here because several set* methods only raise these flags, and checkWarnings reads
        // whatever values remain after all tabs are rebuilt.
        errorConn = false;
        errorProdBox = false;
        errorProdBar = false;
        errorProdOff = false;
        errorQData = false;
        
        if (data == null) {
            throw new RuntimeException("cholga!");
        }
        
        panelPareto.updateForm(data.getParetoSystemicDataList());

        //por si se cambia el Top mientras no se graficaba
        checkIncludeParetoTopN.setText(Keys.get("Top_")+ context.getTopNPareto() + " " +Keys.Pareto);
        // makeTabPanel empties a checkbox's text after copying it into the tab label, so both
        // titles are written again before the two headers are rebuilt with the new top-N sizes.
        checkIncludeTopMantOp.setText(Keys.get("Top_")+context.getTopNMant()+" "+Keys.get("Perdidas"));
        
        tabbed.setTabComponentAt(3, makeTabPanel(checkIncludeTopMantOp));
        tabbed.setTabComponentAt(7, makeTabPanel(checkIncludeParetoTopN));
        
        // Each call clears and refills one tab area. setQdata runs after setProduction, which
        // assigns errorConn outright, so a quality-data connection failure is added to that flag
        // rather than being overwritten.
        setOEE();
        setProduction();
        setAvail();
        setConsecuence();
        setMantOpPPP();
        setParetoTopN();
        setQdata();
        
        //Agrega los reportes opcionales si fueron seleccionados
        if (!context.isIncludedCritEquip() && equipCritAdded) {
           // Removed from the pane when the context no longer includes it; the panel object is
           // kept and is still refreshed below.
           tabbed.remove(panelCritEquip);
           equipCritAdded = false;
        }
        else if (context.isIncludedCritEquip() && !equipCritAdded) {
                // The tab-count limit is 11 when both optional tabs may exist and 10 when only
                // this one may; with nine fixed tabs this leaves room for exactly the optional
                // tabs allowed.
                if (context.isIncludedBadActors()) {
                   if (tabbed.getTabCount() < 11) {
                       addRemoveCritEquipTab();
                       equipCritAdded = true;
                   }
                }
                else {
                    if (tabbed.getTabCount() < 10) {
                        addRemoveCritEquipTab();
                        equipCritAdded = true;
                    }
            }
        }
        
        // Refreshed whenever the panel exists, even after its tab has been removed.
        if (panelCritEquip != null)
            panelCritEquip.updateForm();
        
        // No added flag guards the adding branch here; the tab-count check keeps a second
        // bad-actors tab out. For example, with only bad actors included the pane holds 10 tabs
        // after the first add, so later updates skip it.
        if (!context.isIncludedBadActors() && badActorsAdded){
            tabbed.remove(panelBadActors);
            badActorsAdded = false;
        }
        else if (context.isIncludedBadActors()) {
                if (context.isIncludedCritEquip()) {
                   if (tabbed.getTabCount() < 11)  {
                       addRemoveBadActorsTab();
                       badActorsAdded = true;
                   }
                }
                else{
                    if (tabbed.getTabCount() < 10) {
                       addRemoveBadActorsTab();
                       badActorsAdded = true;
                    }
                }
        }

        if (panelBadActors != null)
            panelBadActors.updateForm();
        
        // Runs last, so the message covers the flags from every tab rebuilt above.
        checkWarnings();
        
    }
    
    /**
     * Rebuilds the OEE tab for the selected subsystem over the context period at index 2, the same
     * period setConsecuence and setMantOpPPP use. The context therefore needs at least three
     * periods.
     */
    private void setOEE () {
        
        IInterval interval = context.getPeriods().get(2).getInterval();
        Subsystem ss = context.getSsSelected();
        RelProOeeGenerator oeeGenerator = new RelProOeeGenerator(
                                                  window,
                                                  context.getChain(),
                                                  ss,
                                                  interval,
                                                  context.getOeeReport());
        // The generator supplies both the panel shown in the tab and the chart kept in
        // oeeChartPanel for getOeeChart and export.
        JPanel panelOeeChart = oeeGenerator.getPanelOee();
        oeeChartPanel = oeeGenerator.getChart();
        panelOEEArea.removeAll();
        panelOEEArea.add(panelOeeChart);
    }
    
    /**
     * Fills the production tab from the calendar's periods, the context's real production and the
     * production service. It takes one of three paths: no service bars and no real production
     * shows a no-data panel, no service bars uses real production only, and full service data
     * feeds everything. It also sets the production and connection flags read by checkWarnings.
     */
    private void setProduction() {
        
        panelProductionArea.removeAll();
        // Reset so that a failed or no-data rebuild leaves getProductionChart and getReport
        // falling back to a no-data chart instead of the previous chart.
        productionChart = null;
        
        HistoricCalendarPanelVertical calendar = context.getCalendar();
        RelProProduccionDataRowCalculator calculator = 
                               RelProProduccionDataRowCalculator.getInstance();
        
        Map<Date, Double> realProduction = context.getRealProduction();
        Double[] prodArr = null;
        List<Double[]> minsMaxAverage = null;
        
        try {
            List<HistoricPeriodData> listData = calendar.createPeriodsDataList(true);
            String[] periodNames = getPeriodNames(listData);
            // The model is sized by the period count and labelled with the period names in the
            // same order; for example, three calendar periods give a model of size 3 with those
            // three names.
            prodModel = new RelProProductionModel(listData.size(),periodNames);
            RelProProductionServiceProvider productionDataProvider = 
                    new RelProProductionServiceProvider();
            
            // Bars and box plots come from the service. A null result for both counts as a
            // connection failure, while a bar array holding only -1 values means the service
            // answered without data.
            prodArr = productionDataProvider.getKtpdBars(context);
            minsMaxAverage = productionDataProvider.getBoxPlots(context);
            errorConn = (minsMaxAverage == null) && (prodArr == null);
            
            //errorProdBar y errorProdBox == true si prodArr.isServiceEmpty()
            //y prodModel.isBarNullData() (errorProdBar) o prodModel.isBoxPlotNullData() (errorProdBox).
            if ((prodArr == null) || (isServiceEmpty(prodArr))) {
                    // Reassigned on this path so that only a missing bar array counts as a
                    // connection failure; an all -1 array from a reachable service does not.
                    errorConn = prodArr == null;
                    // Without real production there is nothing to plot at all. Every production
                    // error is flagged and a no-data panel is shown, and productionChart stays
                    // empty.
                    if (realProduction == null) {
                        errorConn = true;
                        errorProdBar = true;
                        errorProdBox = true;
                        errorProdOff = true;
                        panelProductionArea.add(UtilitiesChart.createNoData(window));
                        return;
                    }
                    // Real production only: the model is filled without service bars, and the
                    // box-plot flag is raised when the box-plot data is missing or the model
                    // reports none.
                    calculator.calculateNoService(calendar,prodModel,realProduction);
                    errorProdBox = (minsMaxAverage == null) || prodModel.isBoxplotNullData();
                    
                } 
                else {
                          // Full path: bars, box plots and real production all feed the
                          // calculator.
                          calculator.calculate(calendar,
                                      prodModel, realProduction, prodArr, minsMaxAverage);
                          errorProdBar = (isServiceEmpty(prodArr)) && prodModel.isBarNullData();
            }
            //se produjeron nulos en el modelo, se deben guardar en el contexto
            if (prodModel.hasNullPeriods() && !calculator.getNullInterval().isEmpty()) {
                // Stored only when the model saw null periods and the calculator recorded their
                // intervals; when there are none, any earlier list in the context is left as it
                // is.
                context.setIntervalNullList(calculator.getNullInterval());
            }
            
            // The chart is built from the filled model and the same calendar. Its popup menu then
            // gains legend, resize, series, axis and options entries, with line-number validation
            // turned on for the options action.
            productionChart = new RelProProduccionDiariaChart(
                    context,
                    prodModel,calendar);
            
            ChartPanel chartPanelprod = new ChartPanel(productionChart.getChart());
            
            JPopupMenu popupMenu = chartPanelprod.getPopupMenu();
            
            popupMenu.add(new JSeparator());
            popupMenu.add (new RmesChartPanelLegendMenu(productionChart.getChart()));
            popupMenu.add(new RmesChartPanelResizeAction(window,chartPanelprod));
            popupMenu.add( new  RmesChartPanelSeriesDialogAction(window, productionChart.getChart(),true,false,true));
            popupMenu.add(new RmesChartPanelAxisDialogAction(window, productionChart.getChart()));
            popupMenu.add(new JSeparator());
            
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction (window, productionChart.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupMenu.add(optAction);
            panelProductionArea.add(chartPanelprod);
        
        } catch (CalendarException ex) {
            // A calendar failure is only logged: the area stays empty, productionChart stays null
            // and no flag is raised.
            Logger.getLogger(RelProMainCardReport.class.getName()).log(Level.SEVERE, null, ex);
        } catch (PluginException ex) {
            // A service failure counts as a connection problem and shows the no-data placeholder.
            Logger.getLogger(RelProMainCardReport.class.getName()).log(Level.SEVERE, null, ex);
            errorConn = true;
            panelProductionArea.add(UtilitiesChart.createNoData(window));
        }
    }
    
    /**
     * @param prodArr si contiene siempre el valor -1 el servicio no respondio
     *                datos, por ende debe ser verdadero solo si todos los
     *                valores son -1.
     */
    private boolean isServiceEmpty (Double[] prodArr){
        // Returns false at the first value other than -1; for example, {-1, -1} gives true and
        // {-1, 5.0} gives false. An empty array also gives true, and a null element would throw
        // when unboxed.
        for (int i = 0; i < prodArr.length; i++) {
            if (prodArr[i].doubleValue() != -1) 
                return false;
        }
        return true;
    }
    
    /**
     * Rebuilds the availability tab from the context and adds the same popup entries as the
     * production chart; availChart is kept for getAvailChart and export.
     */
    private void setAvail() {

        panelDispUsageArea.removeAll();
        availChart = new RelProAvailUsageChart(context);
        final ChartPanel availchartPanel = new ChartPanel(availChart.getChart());

        final JPopupMenu popupMenu = availchartPanel.getPopupMenu();

        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelLegendMenu(availchartPanel.getChart()));
        popupMenu.add(new RmesChartPanelResizeAction(window, availchartPanel));
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, availchartPanel.getChart(),true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, availchartPanel.getChart()));
        popupMenu.add(new JSeparator());
        
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction (window, availchartPanel.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);

        panelDispUsageArea.add(availchartPanel);

    }
    
    /**
     * Rebuilds the consequence tab as two inner tabs: a chart with the selected subsystem's name
     * above it, and a risk table.
     */
    private void setConsecuence() {
        panelCritTabs.removeAll();
        
        CAPConsecuenceListGenerator generatorList =  new  CAPConsecuenceListGenerator(context.getChain(),
                                        context.getSsSelected(),
                                        context.getOptionsConsecuence(),
                                        context.getPeriods().get(2).getInterval());
        // Takes the top getTopNCrit subsystems for the index-2 period and stores them in the
        // context before the plot generator is built; that generator receives the same context and
        // list.
        List<Subsystem> listSs =   generatorList.getListSubsystems(context.getTopNCrit());
        context.setListSsConsecuence(listSs);
        
        RelProConsequenceGenerator generatorPlot = new RelProConsequenceGenerator(context,listSs,false);
        // The chart is kept apart from its panel so that getCritChart and export can render it
        // without the surrounding components.
        chartCrit = generatorPlot.getChartPanel().getChart();
        panelCrit = generatorPlot.getPanelConsecuence();
        
        // A fresh chart area is built on each update, since the inner tabs were all removed at the
        // start of this method.
        panelCritArea = new JPanel();
        panelCritArea.setLayout(new BorderLayout());
        panelCritArea.add(panelCrit,BorderLayout.CENTER);
        
        JPanel ssSelectedPanel = new JPanel();
        ssSelectedPanel.add(new JLabel(Keys.get("Subsistema_principal") + ": "));
        JLabel labelMainSubsystem = new JLabel(context.getSsSelected().getName());
        labelMainSubsystem.setForeground(Color.BLUE);
        ssSelectedPanel.add(labelMainSubsystem);
        panelCritArea.add(ssSelectedPanel,BorderLayout.NORTH);
        
        panelCritTabs.addTab(Keys.Grafico, panelCritArea);
        
        RelProCritPanel panelOld = new RelProCritPanel(context);
        
        panelCritTabs.addTab((Keys.Riesgo),panelOld.getPanelTableRisk());
        
    }
        
    /**
     * Runs one propagation over the index-2 period with a MantOpPPRChunkProcessor bound to the
     * selected subsystem. It then fills the maintenance, operations and performance-loss tables
     * with the top entries of the processor's three maps.
     */
    private void setMantOpPPP() {
        
        try {
            HistoricPeriodData accumPeriod = context.getPeriods().get(2);
            Interval intv = new Interval(accumPeriod.getFrom(),accumPeriod.getTo());
            RmesPropagation propagatorRmes = new RmesPropagation();

            MantOpPPRChunkProcessor processor = new MantOpPPRChunkProcessor(context.getSsSelected());

            // The processor must be registered before propagate, because it collects its totals
            // from the chunks visited during that call.
            propagatorRmes.getVisitor().addProcessors(processor);
            propagatorRmes.propagate(context.getSsSelected(), intv);
            
            List<Object[]> topMant = createTopList(processor.getSsToMc());
            List<Object[]> topOp = createTopList(processor.getSsToDoDonp()); //DO y DonP son las acciones u operaciones
            List<Object[]> topPPR = createTopList(processor.getSsToPpr());
            
            // Each table gets a fresh RelProTableModel, a left-aligned text renderer for String
            // cells and a right-aligned two-decimal renderer for Double02 cells; the widths array
            // covers two columns.
            tableMant.setModel(new RelProTableModel(topMant));
            tableMant.setDefaultRenderer(String.class,new LabelCellRenderer(
                    (IConverter)new StringConverter(),SwingConstants.LEFT));
            tableMant.setDefaultRenderer(Double02.class,new LabelCellRenderer(
                    (IConverter)new DoubleRmesConverter(2),SwingConstants.RIGHT));
            
            TableUtilities.widths(tableMant, new int [] {200,350});
            
            tableOperation.setModel(new RelProTableModel(topOp));
            tableOperation.setDefaultRenderer(String.class,new LabelCellRenderer(
                    (IConverter)new StringConverter(),SwingConstants.LEFT));
            tableOperation.setDefaultRenderer(Double02.class,new LabelCellRenderer(
                    (IConverter)new DoubleRmesConverter(2),SwingConstants.RIGHT));
            
            TableUtilities.widths(tableOperation, new int [] {200,350});
            
            tablePPR.setModel(new RelProTableModel(topPPR));
            tablePPR.setDefaultRenderer(String.class,new LabelCellRenderer(
                    (IConverter)new StringConverter(),SwingConstants.LEFT));
            tablePPR.setDefaultRenderer(Double02.class,new LabelCellRenderer(
                    (IConverter)new DoubleRmesConverter(2),SwingConstants.RIGHT));
            
            TableUtilities.widths(tablePPR, new int [] {200,350});
            
            // Heights are adjusted after the models are set, so they follow the new row counts.
            Utilities.adjustTableHeight(tableMant);
            Utilities.adjustTableHeight(tableOperation);
            Utilities.adjustTableHeight(tablePPR);
            
            TableUtilities.setDefaultActions(tableMant);
            TableUtilities.setDefaultActions(tableOperation);
            TableUtilities.setDefaultActions(tablePPR);
            
        } catch (RmesPropagationException ex) {
            // On a propagation failure the error is only logged, and all three tables keep their
            // previous models.
            Logger.getLogger(RelProMainCardReport.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Sorts the subsystems by value, largest first (the comparator negates Double.compare), and
     * keeps at most getTopNMant rows of {subsystem, value}. For example, {A=5, B=12, C=3} with a
     * top-N of 2 gives [B,12] then [A,5]. All three tables use the maintenance top-N size.
     */
    private List<Object[]> createTopList(Map<Subsystem,Double> map) {
        
        List<Subsystem> ssList = new ArrayList<>(map.keySet());
        
        Collections.sort(ssList, new Comparator<Subsystem>() {
            
            @Override
            public int compare(Subsystem o1, Subsystem o2) {
                return -Double.compare(map.get(o1), map.get(o2));
            }
        });
        
        // The size given here is only an initial capacity; the loop stops at the smaller of top-N
        // and the number of subsystems, so an empty map yields an empty list.
        List<Object[]> topList = new ArrayList<>(context.getTopNMant());
        
        for (int i = 0; (i < context.getTopNMant()) && (i < ssList.size()); i++) {
            Subsystem ss = ssList.get(i);
            topList.add(new Object[] {ss,map.get(ss)});
        }
        
        return topList;
    }
    
    /**
     * A new top-N Pareto panel replaces the previous one on each update; getParetotopNPanel and
     * export read this instance.
     */
    private void setParetoTopN () {
        panelParetoTopNArea.removeAll();
        paretotopNPanel = new RelProParetoTopNPanel(window, context);
        
        panelParetoTopNArea.add(paretotopNPanel);
        
    }
    
    /**
     * Rebuilds the data-quality tab from every node that the selected subsystem's pre-order walk
     * visits. A null answer from the service produces an all-zero chart and raises the connection
     * flag. A PluginException leaves the area empty but still keeps an all-zero chart for export.
     */
    private void setQdata () {
        
        panelCalidadArea.removeAll();
        
        try {
            
            List<Subsystem> decendants = new ArrayList<>();
            // The visitor casts each visited node to Subsystem, so the tree under the selected
            // subsystem is expected to hold only Subsystem nodes.
            context.getSsSelected().preOrden(new IMesNodeVisitor() {

                @Override
                public void visit(IMesNode node) {
                    decendants.add((Subsystem)node);
                }
            });
            // Logica para Preparar los Datos para el grafico de calidad de datos                      
            RelProQDataServiceProvider qDataProvider = new RelProQDataServiceProvider(decendants);
            Map<String,int[]> piValidCompl = qDataProvider.getData(context);
            
            // Null means the service gave no answer. The dummy chart is shown without popup
            // actions, and errorQData then takes whatever isAllNull reports for that chart.
            if (piValidCompl == null) {
                log.info(System.lineSeparator() +
                         "RelProMainCardReport: piValidCompl es null... generando un grafico dummy sin datos: ");
                errorConn = true;
                qDataChart = new RelProQualityDataChart(context, makeDummyMap());
                panelCalidadArea.add( new ChartPanel(qDataChart.getChart()) );
                errorQData = qDataChart.isAllNull();
                return;
            }
            
            
            log.info(System.lineSeparator() + "RelProMainCardReport: mapa datos raw: " + piValidCompl + System.lineSeparator());
            qDataChart = new RelProQualityDataChart(context, piValidCompl);
            ChartPanel chartPanelQdata = new ChartPanel(qDataChart.getChart());
            
            panelCalidadArea.add(chartPanelQdata);
            
            JPopupMenu popupMenu = chartPanelQdata.getPopupMenu();
            
            popupMenu.add(new JSeparator());
            popupMenu.add(new RmesChartPanelLegendMenu(chartPanelQdata.getChart()));
            popupMenu.add(new RmesChartPanelResizeAction(window,chartPanelQdata));
            popupMenu.add(new RmesChartPanelSeriesDialogAction(window, qDataChart.getChart(),true,false,true));
            popupMenu.add (new RmesChartPanelAxisDialogAction (window, qDataChart.getChart()));
            popupMenu.add(new JSeparator());
            
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, qDataChart.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupMenu.add(optAction);
            
            // Raised only when the chart reports that all of its values are null.
            errorQData = qDataChart.isAllNull();
            
        } catch (PluginException ex) {
            log.info(System.lineSeparator() + 
                             "RelProMainCardReport: PluginException... generando un grafico dummy sin datos: ");
                // In this case errorQData is set directly and errorConn is left untouched; the
                // dummy chart is kept for getQdataChart and export but is not added to the area.
                errorQData = true;
                qDataChart = new RelProQualityDataChart(context, makeDummyMap());
        }
       

    }
    
    /**
     * Builds three series keyed by the looked-up labels for totals, validated and completed, each
     * an int array with one zero per context period; for example, four periods give {0,0,0,0} for
     * each key.
     */
    private Map<String,int[]> makeDummyMap() {
        log.info(System.lineSeparator() + 
                         "RelProMainCardReport: generando grafico vacio... ");
        Map<String,int[]> piValidCompl = new HashMap<>();
        int[] arrPi = new int [context.getPeriods().size()];
        int[] arrCom = new int [context.getPeriods().size()];
        int[] arrVal = new int [context.getPeriods().size()];
        for (int i = 0; i < arrPi.length; i++) {
            arrPi[i] = 0;
            arrCom[i] = 0;
            arrVal[i] = 0;
        }
        piValidCompl = new HashMap<>();
        piValidCompl.put(Keys.get("totales"), arrPi);
        piValidCompl.put(Keys.get("validadas"), arrVal);
        piValidCompl.put (Keys.get("completadas"), arrCom);
        return piValidCompl;
    }
    
    /**
     * Creates a new critical-equipment panel on each call and inserts its tab at index 9, right
     * after the nine fixed tabs, so it sits ahead of any bad-actors tab already present.
     */
    private void addRemoveCritEquipTab () {
        panelCritEquip = new RelProOptionalPanel(
                window,
                context,
                true
                );
        // notabs is true when the pane is already at its limit: 11 with bad actors included, 10
        // without. updateForm calls this method only while the pane is below that limit.
        boolean notabs = context.isIncludedBadActors() ? tabbed.getTabCount() == 11 : tabbed.getTabCount() == 10;
        if (!notabs) {
            tabbed.insertTab(Keys.get("Equipos_Criticos"), null, panelCritEquip, null, 9);
            checkIncludeCritEquip.setText(Keys.get("Equipos_Criticos"));
        }
        // The header is rebuilt at index 9 in either case; the text restored just above is what
        // makeTabPanel turns into the tab label.
        tabbed.setTabComponentAt (9, makeTabPanel(checkIncludeCritEquip));
    }
    
    /**
     * Creates a new bad-actors panel on each call and appends it as the last tab, after the
     * critical-equipment tab when that tab exists.
     */
    private void addRemoveBadActorsTab (){
        panelBadActors = new RelProOptionalPanel(
                window,
                context,
                false
                );
        boolean notabs = context.isIncludedCritEquip() ? tabbed.getTabCount() == 11 : tabbed.getTabCount() == 10;
        if (!notabs) {
            tabbed.addTab(Keys.get("Malos_Actores"), panelBadActors);
            checkIncludeBadActors.setText(Keys.get("Malos_Actores"));
        }
        // The last index is used because addTab appends; for example, going from 9 to 10 tabs puts
        // the header at index 9, and going from 10 to 11 puts it at index 10.
        tabbed.setTabComponentAt(tabbed.getTabCount() -1, makeTabPanel(checkIncludeBadActors));
    }
    
    /**
     * Copies each period's name in list order, so the array lines up index by index with the
     * periods given to RelProProductionModel.
     */
    private String[] getPeriodNames(List<HistoricPeriodData> listData) {
        int totalPeriods = listData.size();
        String[] periodNames = new String[totalPeriods];
        for (int i = 0; i < totalPeriods; i++){
            periodNames[i] = listData.get(i).getName();
        }
        return periodNames;
    }
    
    /**
     * True when the area's current height exceeds the baseline captured in initValues; the key
     * listener uses it together with the line count.
     */
    private boolean invalidTextAreaSize(){
        return this.textareaSummary.getSize().height > initialTextareaSummarySize.height;
    }
    
    public JTextArea getTextareaSummary(){
        return textareaSummary;
    }
    
    /**
     * oeeChartPanel is set only by setOEE, so this getter needs updateForm to have run first.
     */
    public JFreeChart getOeeChart () {
        return oeeChartPanel.getChart();
    }
    
    /**
     * Falls back to a fresh no-data chart when setProduction left productionChart null.
     */
    public JFreeChart getProductionChart () {
        return productionChart == null ? UtilitiesChart.createNoData(null).getChart() : productionChart.getChart();
    }

    public RelProAvailUsageChart getAvailChart () {
        return availChart;
    }
    
    public JFreeChart getCritChart () {
        return chartCrit;
    }
    
    /**
     * Index 0 returns the maintenance table, 1 the operations table and 2 the performance-loss
     * table; any other value returns null.
     */
    public JTable gettableMantOpPPP(int table) {
        switch (table) {
            case 0 : return tableMant;
            case 1 : return tableOperation;
            case 2 : return tablePPR;
            default : return null;
        } 
    }
    
    /**
     * Returns the chart panel held by the systemic Pareto panel, not the Pareto panel itself.
     */
    public RelProParetoSystemicChartPanel getPanelPareto () {
        return this.panelPareto.getParetoChart();
    }
    
    public RelProParetoTopNPanel getParetotopNPanel(){
        return paretotopNPanel;
    }
    
    public RelProQualityDataChart getQdataChart () {
        return qDataChart;
    }
    
    /**
     * Asks for a target file with PDF and Excel filters, PDF preselected and accept-all disabled,
     * starting at the last used folder. The PDF path goes through two option dialogs and
     * RelProPdfExporter; the other filter goes through getReport and ExporterFactory.
     */
    private void export (){
        // Three header slots that stay null unless the flavor with custom titles fills them below.
        String[] headers = new String[3];
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(
                                                  Keys.get("Reporte_de_Confiabilidad_y_Produccion"));

        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            // Accept-all is off, so the chosen filter is one of the two added here and can be cast
            // to MesFileFilter; its extension is passed with the selected file to
            // getExportableFile.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // Compared against the PDF filter instance created above, so the PDF branch is
                // taken only when that filter is the selected one.
                if (fileFilter.equals(pdfFilter)) {
                    // rmesLogo is true for a fixed set of flavors. It goes to the dialog as is,
                    // and the dialog's last argument is true only when rmesLogo holds and the
                    // current flavor is not the one excluded there.
                    boolean rmesLogo = MainConfig.getInstance().getActualFlavor().isAndina() ||
                                   MainConfig.getInstance().getActualFlavor().isCentinela()  ||
                                   MainConfig.getInstance().getActualFlavor().isCentinelaMuelle() ||
                                   MainConfig.getInstance().getActualFlavor().isCollahuasi() ||
                                   MainConfig.getInstance().getActualFlavor().isColoso();
                    
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, rmesLogo,
                                                                       rmesLogo && !MainConfig.getInstance().getActualFlavor().isCollahuasi());
                    if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                        exportConfigDialog.getOptionalPanel(new Dimension(420,270)).add(headerPanel);
                    }
                    exportConfigDialog.showMe();

                    // Cancelling either dialog ends the export silently, with no file written and
                    // no message shown.
                    if (!exportConfigDialog.isOk())
                        return;

                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);

                    footerConfig.showMe();

                    if (!footerConfig.isOk())
                        return;

                    //se debe agregar los booleanes al mainCardReport de acuerdo con el contexto seleccionado y despues al mainCard
                    
                    checkIncludes();
                    // checkIncludes has just copied the tab checkboxes into the context; the
                    // orientation, logo and template choices follow, all before the exporter is
                    // built with that same context.
                    context.setIsVertical(exportConfigDialog.isVertical());
                    context.setHasLogos(exportConfigDialog.hasLogo());
                    context.setHasTemplate(exportConfigDialog.hasVertImg());
                    
                    if (MainConfig.getInstance().getActualFlavor().isColoso()){
                        headers = exportConfigDialog.getColosoTitles(Keys.get("Reporte_de_Confiabilidad_y_Produccion"));
                    }
                    
                    // The exporter receives this panel, the context and the headers; the footer
                    // name and date come from PdfExporterInfoFooter.
                    RelProPdfExporter exporter = new RelProPdfExporter(this,
                                                                context,
                                                                headers);
                    exporter.export(file,PdfExporterInfoFooter.nameFooter,
                                         PdfExporterInfoFooter.dateFooter);
                    
                } else {
                    // The non-PDF path does not use the includes array; getReport reads the tab
                    // checkboxes directly.
                    ExportableReport eReport = this.getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                
                // Shown after either branch finishes without an ExporterException.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);

            } catch (ExporterException ex) {
                // A FileNotFoundException cause gets a message asking for a different file name;
                // any other cause shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }
    
    /**
     * Assembles an ExportableReport in tab order, adding one block for each selected checkbox.
     * Chart images get a border from a shared decorator and fall back to a no-data chart when
     * their source is null.
     */
    private ExportableReport getReport() {
        //Generar título para el reporte
        String titleReport = Utilities.getString("Reporte_de_Confiabilidad_y_Produccion");
        // Subtitles are left empty, while the from and to dates come from the full interval of the
        // calculated data.
        String subtitle1 = "";
        String subtitle2 = "";
        //Creación del reporte
        ExportableReport eReport = new ExportableReport(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        
        IInterval fullInterval = context.getData().getFullInterval();
        eReport.setFrom(fullInterval.getFromAsDate());
        eReport.setTo(fullInterval.getToAsDate());

        //Crear el borde de la imagen
        BorderImageDecorator decorator = new BorderImageDecorator();

        if (checkIncluderesume.isSelected()){
            //  Table Resume Header
            ExportableTable exportableTable = new ExportableTable (Keys.get("Resumen_Ejecutivo"));
            // The whole summary text goes into a single cell of a one-row table that spans the
            // full width.
            ExportableDataCell cell = new ExportableDataCell(textareaSummary.getText(), new StringCellManager());
            ExportableRow exportableRow = new ExportableRow("");
            exportableRow.addExportableCell(cell);
            exportableTable.addExportableRow(exportableRow);
            exportableTable.addWidth("100%");
            eReport.addExportableObject(exportableTable); 
        }
        
        // OEE Imágenes
        if (checkIncludeOEE.isSelected()) {
            // The OEE chart renders at 800x600. The fallback uses the OEE area's current size, so
            // it depends on that panel having been laid out.
            BufferedImage imgOee = oeeChartPanel.getChart() != null ? oeeChartPanel.getChart().createBufferedImage(800, 600): 
                                                                      UtilitiesChart.createNoData(window).getChart().createBufferedImage(panelOEEArea.getWidth(), panelOEEArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgOee); 
            ExportableImage expImgOEE = ExportableImageCreator.create(imgOee);
            expImgOEE.setWidth("100%");
            eReport.addExportableObject(expImgOEE);
        }

        // Produccion y TPH Imágenes
        if (checkIncludeProd.isSelected()) {
            // Unlike most charts here, the production chart renders at the production area's
            // current size rather than at a fixed 800x600.
            JFreeChart prodChart = productionChart == null ? UtilitiesChart.createNoData(window).getChart() :
                                                             productionChart.getChart();
            BufferedImage imgProd = prodChart.createBufferedImage(panelProductionArea.getWidth(), panelProductionArea.getHeight()); 
            ExportableImageUtils.decorate(decorator, imgProd);
            ExportableImage expImgProd = ExportableImageCreator.create(imgProd);
            expImgProd.setWidth("100%");
            eReport.addExportableObject(expImgProd);
        }
        
        if (checkIncludeTopMantOp.isSelected()) {
            
            AbstractTableModel modelMant = (AbstractTableModel)tableMant.getModel();
            ExportableTableCreatorDefault creatorMant = new ExportableTableCreatorDefault();
            // The three tables are exported one after another under the same title key, each
            // through TableLayer, so column 0 is written as text and column 1 as a number.
            IExportableObject expTableMant = creatorMant.create(
                                                         Keys.get("Mantenimiento_Operaciones_PPR"),
                                                         modelMant,
                                                         new TableLayer(),
                                                         0);
            eReport.addExportableObject(expTableMant);
            
            AbstractTableModel modelOp = (AbstractTableModel)tableOperation.getModel();
            ExportableTableCreatorDefault creatorOp = new ExportableTableCreatorDefault();
            IExportableObject expTableOp = creatorOp.create (
                                                         Keys.get("Mantenimiento_Operaciones_PPR"),
                                                         modelOp,
                                                         new TableLayer(),
                                                         0);
            eReport.addExportableObject(expTableOp);
            
            AbstractTableModel modelPPP = (AbstractTableModel)tablePPR.getModel();
            ExportableTableCreatorDefault creatorPPR = new ExportableTableCreatorDefault();
            IExportableObject expTablePPR = creatorPPR.create (
                                                         Keys.get("Mantenimiento_Operaciones_PPR"),
                                                         modelPPP,
                                                         new TableLayer(),
                                                         0);
            eReport.addExportableObject(expTablePPR);         
        }
        
        // Disponibilidad y Usage Imágenes
        if (checkIncludedispUsage.isSelected()){
            // The availability fallback takes its size from the OEE area, as do the consequence,
            // Pareto and quality fallbacks below.
            BufferedImage imgAvail =  availChart != null ? availChart.getChart().createBufferedImage(800, 600): 
                                                           UtilitiesChart.createNoData(window).getChart().createBufferedImage(panelOEEArea.getWidth(), panelOEEArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgAvail);
            ExportableImage expImgAvail = ExportableImageCreator.create(imgAvail);
            expImgAvail.setWidth("100%");
            eReport.addExportableObject(expImgAvail);
        }
        
        // Criticidad Imágenes   
        if (checkIncludeCrit.isSelected()) {
            BufferedImage imgCrit =  chartCrit != null ? chartCrit.createBufferedImage(800, 600): 
                                                         UtilitiesChart.createNoData(window).getChart().createBufferedImage(panelOEEArea.getWidth(), panelOEEArea.getHeight());
            ExportableImageUtils.decorate (decorator, imgCrit);
            
            ExportableImage expImgCrit = ExportableImageCreator.create(imgCrit);
            expImgCrit.setWidth("100%");
            eReport.addExportableObject(expImgCrit);
        }
        
        // ParetoEquipos Imágenes
        if (checkIncludeParetoSist.isSelected()) {
            // When present, the systemic Pareto chart is also rendered at the OEE area's size.
            BufferedImage imgparetoEq = panelPareto.getParetoChart() != null ? 
                                                                      panelPareto.getParetoChart().getChart().
                                                                          createBufferedImage(panelOEEArea.getWidth(), 
                                                                                                          panelOEEArea.getHeight()) :
                                                                                              UtilitiesChart.createNoData(window).getChart().
                                                                                                             createBufferedImage(panelOEEArea.getWidth(), 
                                                                                                                                 panelOEEArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgparetoEq);
            ExportableImage expImgParetoEq = ExportableImageCreator.create(imgparetoEq);
            expImgParetoEq.setWidth("100%");
            eReport.addExportableObject(expImgParetoEq);
        }
        
        // Pareto de Equipos Imágenes
        if (checkIncludeParetoTopN.isSelected()) 
            for (int i = 0; i <  paretotopNPanel.getParetoChartList().size(); i++) {
                //agregar el grafico
                JFreeChart topNChart = paretotopNPanel.getParetoChartList().get(i); 
                // Each top-N Pareto chart is rendered undecorated at the top-N area's size and
                // followed by its subsystem's mean-time charts. Index i picks from both the chart
                // list and getSsList, so the two lists must be parallel.
                IExportableObject exporablePlot = ExportableImageCreator.create(
                                                             topNChart.createBufferedImage(panelParetoTopNArea.getWidth(), 
                                                                                                   panelParetoTopNArea.getHeight()));
                eReport.addExportableObject(exporablePlot);
                //por cada ss en paretotopNlist agregar sus graficos de tiempos medios
                List<RelProMeanTimesChart> charts = paretotopNPanel.getMeanTimeCharts().get(paretotopNPanel.getSsList().get(i));
                for (RelProMeanTimesChart chart: charts) {
                    BufferedImage imgMeant = chart.getChart().createBufferedImage(panelOEEArea.getWidth(), 
                                                                                                   panelOEEArea.getHeight());
                    ExportableImageUtils.decorate(decorator, imgMeant);

                    ExportableImage expImgMeant = ExportableImageCreator.create(imgMeant);
                    // Mean-time images get a border and a width of 33% each.
                    expImgMeant.setWidth("33%");
                    eReport.addExportableObject(expImgMeant);
                }
            }
                        
        // Calidad de Datos Imágenes
        if (checkIncludeCalidad.isSelected()) {
            BufferedImage imgQdata =  qDataChart != null ? qDataChart.getChart().createBufferedImage(800, 600): 
                                                           UtilitiesChart.createNoData(window).getChart().createBufferedImage(panelOEEArea.getWidth(), panelOEEArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgQdata);
            ExportableImage expImgQData = ExportableImageCreator.create(imgQdata);
            expImgQData.setWidth("100%");
            eReport.addExportableObject(expImgQData);
        }

        // Equipos Criticos y Malos Actores Imágenes
        if (checkIncludeCritEquip.isSelected()) {
            // A title-only table serves as the section heading before the optional panel's images.
            eReport.addExportableObject(new ExportableTable (Keys.get("Reporte_Equipos_Criticos")));
            getReportOptional(eReport,panelCritEquip.getPanels());
        }
        
        if (checkIncludeBadActors.isSelected()){
            ExportableTable exportableTable = new ExportableTable (
                    Keys.get("Reporte") + " " + Keys.get("Malos_Actores"));
            eReport.addExportableObject(exportableTable);
            getReportOptional(eReport,panelBadActors.getPanels());
        }
        
        return eReport;
    }

    /**
     * For each optional chart panel, adds one full-width image combining its first two Pareto
     * charts, then each of its mean-time charts, then its availability chart, all rendered at
     * 800x600.
     */
    private void getReportOptional(ExportableReport eReport, List<RelProOptionalChartsPanel> panels) {
        
      for (int i = 0; i < panels.size(); i++) {
          // getParetos must return at least two charts; the pair is merged by
          // ComponentTools.joinImages, called with true, into a single image.
          ExportableImage paretoHourImg = ExportableImageCreator.create(panels.get(i).getParetos()[0].createBufferedImage(800,600));
          ExportableImage paretoCountimg = ExportableImageCreator.create(panels.get(i).getParetos()[1].createBufferedImage(800, 600));
           
          ArrayList<BufferedImage> listaimagenes = new ArrayList<BufferedImage>();
                    
          listaimagenes.add(paretoHourImg.getImage());
          listaimagenes.add(paretoCountimg.getImage());
          ExportableImage imageParetos = ExportableImageCreator.create(ComponentTools.joinImages(listaimagenes, true));
          imageParetos.setWidth("100%");
          eReport.addExportableObject(imageParetos);          
            
            for (int j = 0; j < panels.get(i).getMeanTCharts().size(); j++) {
                ExportableImage meanT = ExportableImageCreator.create(panels.get(i).getMeanTCharts().get(j).createBufferedImage(800 , 600));
                eReport.addExportableObject(meanT);
            }
                
            ExportableImage availChartImg = ExportableImageCreator.create(panels.get(i).getAvailChart().createBufferedImage(800 , 600));
            eReport.addExportableObject(availChartImg);
        }

    }

    
       /**
        * Cell managers for the exported top-loss tables: column 0 (the subsystem) as left-aligned
        * text, column 1 (the value) through a left-aligned DoubleCellManager, and any other column
        * through the inherited cellManager.
        */
       private class TableLayer extends ATableLayer {
        
        
        protected StringCellManager strManager = new StringCellManager(SwingConstants.LEFT);
        protected DoubleCellManager ddlManager = new DoubleCellManager(SwingConstants.LEFT,false);
  
        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex){
                case 0 : return strManager;
                case 1 : return ddlManager;
                default : return cellManager;
            }
        }
    }
    
    public JPanel getbuttonPanel(){
        return panelReportButtons;
    }
    
    /**
     * true returns the export button and false returns the back button.
     */
    public JButton getbuttons(boolean isExport) {
        if (isExport)
            return buttonExport;
        return buttonGoBack;
    }

    public RelProOptionalPanel getPanelCritEquip() {
        return panelCritEquip;
    }

    public RelProOptionalPanel getPanelBadActors() {
        return panelBadActors;
    }
    
    /**
     * Copies the checkboxes into includes in tab order and stores the array in the context. The
     * two optional entries also need the context's own include setting; for example, a
     * still-checked critical-equipment box gives false once the context excludes that report.
     */
    private void checkIncludes(){
        includes[0] = checkIncluderesume.isSelected();
        includes[1] = checkIncludeOEE.isSelected();
        includes[2] = checkIncludeProd.isSelected();
        includes[3] = checkIncludeTopMantOp.isSelected();
        includes[4] = checkIncludedispUsage.isSelected();
        includes[5] = checkIncludeCrit.isSelected();
        includes[6] = checkIncludeParetoSist.isSelected();
        includes[7] = checkIncludeParetoTopN.isSelected();
        includes[8] = checkIncludeCalidad.isSelected();
        includes[9] = checkIncludeCritEquip.isSelected() && context.isIncludedCritEquip();
        includes[10] = checkIncludeBadActors.isSelected() && context.isIncludedBadActors();
        
        context.setIncludes(includes);
    }
    
    /**
     * Builds one warning from the problem flags and shows it only when at least one flag is
     * raised. For example, errorConn with errorProdBox yields the header, the connection and
     * manual-data lines, then the TPH line.
     */
    private void checkWarnings () {
        String message = Keys.get2("Se han detectado las siguientes anomalias") + ": ";
        if (errorConn || errorProdBar || errorProdOff || errorProdBox || errorQData) {
            if (errorConn) {
                message += "\n- " + Keys.get("Conexion_no_establecida");
                message += "\n- " + Keys.get2("Se utilizaran los datos de produccion ingresados Manualmente si estan disponibles") + ".";
            }
            
            // A missing real production replaces the bar and box-plot lines, since no production
            // chart is drawn at all in that case.
            if (errorProdOff) 
                message += "\n- " + Keys.get("No_se_ha_definido_una_produccion_real") + ". "
                        + Keys.get("No_se_puede_crear_el_Grafico") + ".";
            else {
                if (errorProdBar)
                    message += "\n- " + Keys.get("No_se_encontraron_datos_de_Produccion_KPTD_No_se_graficaran_las_barras");
                
                if (errorProdBox)
                    message += "\n- " + Keys.get("No_se_encontraron_datos_de_TPH_no_se_graficaran_los_boxplots");
            }
            if (errorQData)
                message += "\n- " + Keys.get("No_se_encontraron_valores_en_Calidad_de_datos_no_se_graficaran_los_resultados");
            
            message += "";
            Utilities.showWarn(window, message);
        }
    }
    
    /**
     * Propagation processor that sums, for each failing subsystem, the equivalent downtime hours
     * of failures seen at one studied node, split into three maps by failure type.
     */
    public class MantOpPPRChunkProcessor implements RmesPropagationChunkProcessor {
        
        private Subsystem nodeStudy;
        
        private Map<Subsystem,Double> ssToMc;
        private Map<Subsystem,Double> ssToDoDonp;
        private Map<Subsystem,Double> ssToPpr;

        
        public MantOpPPRChunkProcessor(Subsystem nodeStudy) {
            this.nodeStudy = nodeStudy;
            this.ssToMc = new HashMap<>();
            this.ssToDoDonp = new HashMap<>();
            this.ssToPpr = new HashMap<>();
        }
        
        public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {
            // Chunks for any other node are skipped, so only failures seen at the studied node are
            // counted.
            if (!node.equals(nodeStudy)) {
                return;
            }
            
            List<RmesFailureComposite> failures = chunkData.getFailures();
            
            Iterator<RmesFailureComposite> itCfs = failures.iterator();
            while (itCfs.hasNext()) {
                
                RmesFailureComposite cf = itCfs.next();
                Iterator<RmesFailureUnit> itUnits = cf.getUnits().iterator();
                while (itUnits.hasNext()) {
                    RmesFailureUnit unit = itUnits.next();
                    Subsystem nodeFail = (Subsystem)unit.getNode();
                    // Equivalent hours are the composite's duration scaled by the unit's impact;
                    // for example, a 4-hour failure with impact 0.5 adds 2.0 to its node's total.
                    double durEq = cf.getDurInHours() * unit.getImpact();
                    
                    // Types are checked in order: MC, then DO or DONP, then PPR. A unit of any
                    // other type adds nothing.
                    if (unit.getType().isMc()) {
                        double actual = ssToMc.containsKey(nodeFail) ? ssToMc.get(nodeFail) : 0;
                        ssToMc.put(nodeFail, actual + durEq);
                    }
                    else if (unit.getType().isDo() || unit.getType().isDonp()){
                        double actual = ssToDoDonp.containsKey(nodeFail) ? ssToDoDonp.get(nodeFail) : 0;
                        ssToDoDonp.put(nodeFail, actual + durEq);
                    }
                    else if (unit.getType() == FailureType.PPR) {
                        double actual = ssToPpr.containsKey(nodeFail) ? ssToPpr.get(nodeFail) : 0;
                        ssToPpr.put(nodeFail, actual + durEq);
                    }
                    
                }
            }
            
        }
        
        /**
         * The maps are returned as held, so they reflect every chunk processed so far.
         */
        public Map<Subsystem, Double> getSsToMc() {
            return ssToMc;
        }
        
        public Map<Subsystem,Double> getSsToDoDonp() {
            return ssToDoDonp;
        }
        
        public Map<Subsystem, Double> getSsToPpr() {
            return ssToPpr;
        }
        
    }
    
    /**
     * Moves the checkbox's text, with a leading space, into a separate label beside the now
     * text-less box, inside a transparent row 25 high and 150 to 220 wide. Because the box is left
     * with empty text, callers must set its text again before wrapping the same box a second time.
     */
    private JPanel makeTabPanel(JCheckBox checkBox){
        String title = " "+checkBox.getText();
        checkBox.setText("");
        checkBox.setOpaque(false);
        
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        
        pane.add(checkBox);
        pane.add(new JLabel(title,SwingConstants.LEFT));
        pane.setMinimumSize(new Dimension(150,25));
        pane.setPreferredSize(new Dimension(180,25));
        pane.setMaximumSize(new Dimension(220,25));
        
        pane.setOpaque(false);
        return pane;
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // //GEN-BEGIN:initComponents
    private void initComponents() {

        // Nine tabs are added below in a fixed order; the index-based headers, includes and
        // optional-tab code elsewhere all rely on that order.
        tabbed = new javax.swing.JTabbedPane();
        panelResumeArea = new javax.swing.JPanel();
        panelExecutiveSummary = new javax.swing.JPanel();
        jScrollPane6 = new javax.swing.JScrollPane();
        textareaSummary = new javax.swing.JTextArea();
        panelResumenHintArea = new javax.swing.JPanel();
        panelResumeHint = new javax.swing.JPanel();
        labelSummaryMsg = new javax.swing.JLabel();
        panelOEEArea = new javax.swing.JPanel();
        panelProductionArea = new javax.swing.JPanel();
        panelTopManOpArea = new javax.swing.JPanel();
        scrollTableAvail = new javax.swing.JScrollPane();
        tableMant = new javax.swing.JTable();
        scrollTableUsage = new javax.swing.JScrollPane();
        tableOperation = new javax.swing.JTable();
        scrollTablePPR = new javax.swing.JScrollPane();
        tablePPR = new javax.swing.JTable();
        panelDispUsageArea = new javax.swing.JPanel();
        panelCritTabs = new javax.swing.JTabbedPane();
        panelParetoSistArea = new javax.swing.JPanel();
        panelParetoTopNArea = new javax.swing.JPanel();
        panelCalidadArea = new javax.swing.JPanel();
        panelReportButtons = new javax.swing.JPanel();
        buttonGoBack = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(60, 60));
        setPreferredSize(new java.awt.Dimension(500, 60));
        setLayout(new java.awt.BorderLayout());

        // Tabs are placed on the left, where makeTabPanel's fixed-width headers are shown.
        tabbed.setTabPlacement(javax.swing.JTabbedPane.LEFT);

        panelResumeArea.setLayout(new javax.swing.BoxLayout(panelResumeArea, javax.swing.BoxLayout.PAGE_AXIS));

        panelExecutiveSummary.setBorder(javax.swing.BorderFactory.createTitledBorder("<Resumen_Ejecutivo_de_KPI'S>"));

        // These 80 columns and 21 rows are in effect when initValues captures the baseline height,
        // before it switches the area to 7 rows and 100 columns.
        textareaSummary.setColumns(80);
        textareaSummary.setLineWrap(true);
        textareaSummary.setRows(21);
        textareaSummary.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                textareaSummaryKeyTyped(evt);
            }
        });
        jScrollPane6.setViewportView(textareaSummary);

        panelExecutiveSummary.add(jScrollPane6);

        panelResumeArea.add(panelExecutiveSummary);

        panelResumenHintArea.setLayout(new java.awt.BorderLayout());

        labelSummaryMsg.setText("<msg>");
        panelResumeHint.add(labelSummaryMsg);

        panelResumenHintArea.add(panelResumeHint, java.awt.BorderLayout.CENTER);

        panelResumeArea.add(panelResumenHintArea);

        tabbed.addTab("<Resumen Ejecutivo>", panelResumeArea);

        panelOEEArea.setLayout(new javax.swing.BoxLayout(panelOEEArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<OEE>", panelOEEArea);

        panelProductionArea.setLayout(new javax.swing.BoxLayout(panelProductionArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Producci\u00f3n>", panelProductionArea);

        panelTopManOpArea.setLayout(new javax.swing.BoxLayout(panelTopManOpArea, javax.swing.BoxLayout.PAGE_AXIS));

        // Placeholder four-column models, replaced by RelProTableModel in setMantOpPPP.
        tableMant.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTableAvail.setViewportView(tableMant);

        panelTopManOpArea.add(scrollTableAvail);

        tableOperation.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTableUsage.setViewportView(tableOperation);

        panelTopManOpArea.add(scrollTableUsage);

        tablePPR.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTablePPR.setViewportView(tablePPR);

        panelTopManOpArea.add(scrollTablePPR);

        tabbed.addTab("<Top N>", panelTopManOpArea);

        panelDispUsageArea.setLayout(new javax.swing.BoxLayout(panelDispUsageArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Disponibilidad>", panelDispUsageArea);

        tabbed.addTab("<Consecuencia>", panelCritTabs);

        panelParetoSistArea.setLayout(new javax.swing.BoxLayout(panelParetoSistArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Pareto>", panelParetoSistArea);

        panelParetoTopNArea.setLayout(new javax.swing.BoxLayout(panelParetoTopNArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Pareto Top N>", panelParetoTopNArea);

        panelCalidadArea.setLayout(new javax.swing.BoxLayout(panelCalidadArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Calidad de Datos>", panelCalidadArea);

        add(tabbed, java.awt.BorderLayout.CENTER);

        // The back and export buttons sit right-aligned below the tabs; getbuttonPanel and
        // getbuttons expose them to callers.
        panelReportButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonGoBack.setText("<Volver>");
        buttonGoBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGoBackActionPerformed(evt);
            }
        });
        panelReportButtons.add(buttonGoBack);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelReportButtons.add(buttonExport);

        add(panelReportButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Export is refused while the summary text is over its limit, with the same message as the
     * label under the area.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        if (!istxtOk){
            Utilities.showWarn(this, Keys.get("El_resumen_ejecutivo_supera_el_tamanho_permitido"));
            return;
        }
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    private void textareaSummaryKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_textareaSummaryKeyTyped
    }//GEN-LAST:event_textareaSummaryKeyTyped

    private void buttonGoBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGoBackActionPerformed
        // Hands control back to the manager's calculation card; nothing on this panel is reset.
        manager.showCard("CARD_CALCULATE");
    }//GEN-LAST:event_buttonGoBackActionPerformed
    
    /**
     * Created in initResources, not by initComponents; each one ends up as a tab header through
     * makeTabPanel.
     */
    private JCheckBox checkIncludeCalidad, checkIncludeCrit, checkIncludeOEE, checkIncludeParetoSist;
    private JCheckBox checkIncludeParetoTopN, checkIncludeProd, checkIncludeTopMantOp, checkIncludedispUsage;
    private JCheckBox checkIncluderesume;
    private JCheckBox checkIncludeCritEquip,checkIncludeBadActors;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonGoBack;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JLabel labelSummaryMsg;
    private javax.swing.JPanel panelCalidadArea;
    private javax.swing.JTabbedPane panelCritTabs;
    private javax.swing.JPanel panelDispUsageArea;
    private javax.swing.JPanel panelExecutiveSummary;
    private javax.swing.JPanel panelOEEArea;
    private javax.swing.JPanel panelParetoSistArea;
    private javax.swing.JPanel panelParetoTopNArea;
    private javax.swing.JPanel panelProductionArea;
    private javax.swing.JPanel panelReportButtons;
    private javax.swing.JPanel panelResumeArea;
    private javax.swing.JPanel panelResumeHint;
    private javax.swing.JPanel panelResumenHintArea;
    private javax.swing.JPanel panelTopManOpArea;
    private javax.swing.JScrollPane scrollTableAvail;
    private javax.swing.JScrollPane scrollTablePPR;
    private javax.swing.JScrollPane scrollTableUsage;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableMant;
    private javax.swing.JTable tableOperation;
    private javax.swing.JTable tablePPR;
    private javax.swing.JTextArea textareaSummary;
    // End of variables declaration//GEN-END:variables
}
