/*
 * Builds the tabbed executive-report panel: an editable summary, an OEE history chart, a
 * production chart and three top-loss tables, and exports them to PDF or a spreadsheet file. The
 * constructor runs initComponents, initResources and initValues in that order. initValues fills
 * each tab from the shared RaeContext and sets the error flags and null-period markers.
 * checkWarnings and addHintLabel read those flags and markers afterwards. At export time the tab
 * check boxes decide which sections go into the report. The PDF path hands the context to
 * RaePdfExporterAux, and the other path builds an ExportableReport directly.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.model.avail.RaeTableModel;
import cl.cgs.rae.model.produccion.RaeProductionModel;
import cl.cgs.rae.model.produccion.RaeProductionRowDataCalculator;
import cl.cgs.rae.ui.oee.RaeOeeChart;
import cl.cgs.rae.ui.production.RaeProductionChart;
import cl.cgs.rae.ui.production.RaeProductionPeriodsEditDialog;
import cl.cgs.rae.ui.production.RaeProductionServiceProvider;
import cl.cgs.rmes.common.Chain;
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
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Swing panel holding the report tabs; the form fields it uses are declared at the bottom of the
 * class and created in initComponents.
 */
public class RaeReportPanel extends javax.swing.JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RaeReportPanel.class);
    private RaeOeeChart oeeChart;
    private RaeProductionChart productionChart;
    private final Chain chain;
    private final Window window;
    private final RaeContext raeContext;
    private final ISsPropagator propagator;
    /**
     * Reflects whether the executive summary fits its limit; the key listener set up in
     * initResources keeps it current and istxtOk exposes it.
     */
    private boolean istxtOk = true;
    /**
     * Viewport size of the summary area, captured in initValues after initResources has set it to
     * 7 rows; invalidTextAreaSize compares the current height against it.
     */
    private Dimension initialTextareaSummarySize;
    /**
     * Starts with empty text, so getHintLabel returns null unless addHintLabel replaces it with a
     * warning label.
     */
    private JLabel hintLabel = new JLabel("");
    private RaeProductionModel prodModel;
    /**
     * Export selection in tab order: summary, OEE, production, loss tables; copied from the check
     * boxes by checkIncludes before a PDF export.
     */
    private boolean[] includes;
    private JCheckBox checkIncludeResume;
    private JCheckBox checkIncludeOEE;
    private JCheckBox checkIncludeProd;
    private JCheckBox checkIncludeAUPPR;
    private RaeMainPanel parent;
    /**
     * The error flags are set while the tabs are filled and turned into one warning dialog by
     * checkWarnings.
     */
    private boolean errorConn = false;
    private boolean errorProdOff = false;
    private boolean errorGoalOff = false;
    private boolean errorTables = false;
    
    public RaeReportPanel(Window window, RaeMainPanel parent, RaeContext context, ISsPropagator propagator) {
        this.window = window;
        this.parent = parent;
        this.raeContext = context;
        this.chain = context.getChain();
        this.propagator = propagator;

        // Order matters: initResources configures components created by initComponents, and
        // initValues relies on the 7-row summary setup and the tab check boxes being in place.
        initComponents();
        initResources();
        initValues();
    }

    private void initValues() {
        // The context's null-interval lists are cleared first so that setProduction can store only
        // the gaps found in this run.
        panelProduccionArea.removeAll();

        initialTextareaSummarySize = textareaSummary.getPreferredScrollableViewportSize();
        if (raeContext.getIntervalNullList() != null) 
        {
            raeContext.getIntervalNullList().clear();
        }
        if (raeContext.getIntervalNullGoalList()!= null)
        {
            raeContext.getIntervalNullGoalList().clear();
        }
        // Production runs first because it sets the connection and goal flags and the null-period
        // markers. checkWarnings and addHintLabel run last so they see the flags from all three
        // fill steps.
        setProduction();
        setOEE();
        setAvail();

        checkWarnings();
        addHintLabel();
    }

    private void initResources() {
        tableAvail.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        tableUsage.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        tableLoss.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));

        Border availBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_mantenciones_correctivas"));
        Border usageBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_operaciones"));
        Border lossBorder = BorderFactory.createTitledBorder(Keys.get("Top_perdidas_por_rendimiento"));
        this.scrollTableAvail.setBorder(availBorder);
        this.scrollTableUsage.setBorder(usageBorder);
        this.scrollTablePPR.setBorder(lossBorder);
        
        // All four sections start included, matching the check boxes below, which are created
        // selected.
        includes = new boolean[4];
        for (int i = 0; i < includes.length; i++) 
            includes[i] = true;
               
        checkIncludeResume = new JCheckBox(Keys.get("Resumen_Ejecutivo"), true);
        checkIncludeOEE = new JCheckBox(Keys.get("OEE_Historico"), true);
        checkIncludeProd = new JCheckBox(Keys.get("Produccion_KTPD_Promedio"), true);
        // Tab label includes the context's TOPN, for example "Top_ 5 Perdidas" when TOPN is 5,
        // with the key texts translated by Keys.
        checkIncludeAUPPR= new JCheckBox(Keys.get("Top_")+raeContext.getTOPN()+" "+Keys.get("Perdidas"), true);
        
        checkIncludeResume.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeOEE.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeProd.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeAUPPR.setHorizontalTextPosition(SwingConstants.LEFT);
        
        
        // Replaces the plain tab titles added in initComponents with check-box headers; indices 0
        // to 3 follow the order the tabs were added.
        tabbed.setTabComponentAt(0, makeTabPanel(checkIncludeResume));
        tabbed.setTabComponentAt(1, makeTabPanel(checkIncludeOEE));
        tabbed.setTabComponentAt(2, makeTabPanel(checkIncludeProd));
        tabbed.setTabComponentAt(3, makeTabPanel(checkIncludeAUPPR));
        
        panelExecutiveSummary.setBorder(BorderFactory.createTitledBorder(Keys.get("Resumen_Ejecutivo")));
        
        // These values override the 21 rows and 80 columns set in initComponents, because
        // initResources runs afterwards.
        textareaSummary.setRows(7);
        textareaSummary.setColumns(100);
        textareaSummary.setLineWrap(true);
        // The document model limits input using the row count of 7, and the key listener below
        // shows a message when the text would exceed that.
        textareaSummary.setDocument(new LimitedCharacterRow(7, textareaSummary));
        labelSummaryMsg.setText("");
        labelSummaryMsg.setForeground(Color.red);
        textareaSummary.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Too long means the area has grown taller than its initial viewport or holds more
                // than 7 lines. In that case the red message is shown and istxtOk is cleared;
                // otherwise both are reset.
                if (invalidTextAreaSize() || textareaSummary.getLineCount() > 7) {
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
     * Propagates the root subsystem over the context's full interval and draws the OEE chart, or a
     * no-data chart if propagation fails.
     */
    public void setOEE() {
        // Clears earlier content so that a repeated call does not stack a second chart in the tab.
        panelOEEArea.removeAll();
        Subsystem ssRoot = raeContext.getChain().getRootSubsystem();
        IInterval interval = raeContext.getInterval();
        try {
            propagator.propagate(ssRoot, interval);
        } catch (PropagationException ex) {// no data: show an empty chart
            panelOEEArea.add(UtilitiesChart.createNoData(this.window));
            Logger.getLogger(RaeReportPanel.class.getName()).log(Level.SEVERE, null, ex);
            // On failure oeeChart keeps its previous value, which is null on the first run;
            // getReport then exports a no-data chart instead.
            return;
        }
        // The propagator is stored in the context before RaeOeeChart is built from that context.
        raeContext.setPropagator(propagator);
        oeeChart = new RaeOeeChart(raeContext);
        ChartPanel chartPanel = new ChartPanel(oeeChart.getChart());
        // Adds legend, series, axis and options entries to JFreeChart's default popup menu,
        // separated from the built-in entries.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelLegendMenu(oeeChart.getChart()));
        popupMenu.add(new RmesChartPanelSeriesDialogAction(this.window, oeeChart.getChart(), true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(this.window, oeeChart.getChart()));
        popupMenu.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(this.window, oeeChart.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
        panelOEEArea.add(chartPanel);
    }

    /**
     * Builds the production model from the context's periods and draws the production chart. It
     * uses the service bars when they exist and falls back to the manually entered real and goal
     * production when they don't.
     */
    private void setProduction() {
        panelProduccionArea.removeAll();
        final HistoricCalendarPanelVertical calendar = raeContext.getCalendar();
        Map<Date, Double> realProduction = raeContext.getRealProduction();
        try {

            List<HistoricPeriodData> listData = raeContext.getPeriods();
            String[] periodNames = getPeriodNames(listData);

            // The model is sized by period count and labelled with the period names, in the same
            // order as the list.
            prodModel = new RaeProductionModel(listData.size(), periodNames);
            Map<Date, Double> metaProduction = raeContext.getMetaProduction();
            RaeProductionServiceProvider serviceProvider = new RaeProductionServiceProvider();
            Double[] prodArr = serviceProvider.getKtpdBars(raeContext);
            RaeProductionRowDataCalculator calculator = RaeProductionRowDataCalculator.getInstance();
            // A null result, or one where every entry is -1, is treated as the service being
            // unavailable; see isServiceEmpty.
            if (prodArr == null || isServiceEmpty(prodArr)) {
                //en caso de estar caido el servicio
                errorConn = true;
                // With neither service data nor real production nothing can be drawn, so all three
                // flags are set and a no-data chart is shown. productionChart keeps its earlier
                // value in this case.
                if (realProduction == null) {
                    errorConn = true;
                    errorProdOff = true;
                    errorGoalOff = true;
                    panelProduccionArea.add(UtilitiesChart.createNoData(window));
                    return;
                }
                // Goals are only flagged missing in the fallback path, when the goal map is null
                // or empty.
                errorGoalOff = metaProduction == null || metaProduction.isEmpty();

                calculator.calculateNoService(calendar, prodModel, realProduction, metaProduction);
            } else {
                // calculated from the service data
                calculator.calculateFromService(listData, prodModel, metaProduction, prodArr);
            }
            // The context is marked only when the calculator reports gaps and the gap list is
            // non-empty; addHintLabel reads these markers later.
            if (calculator.hasNullPeriods() && !calculator.getNullInterval().isEmpty()) {
                raeContext.setIntervalNullList(calculator.getNullInterval());
                raeContext.setHasNullPeriods(true);
            }
            if (calculator.hasNullPeriodsGoal() && !calculator.getNullIntervalGoal().isEmpty()) {
                raeContext.setIntervalNullGoalList(calculator.getNullIntervalGoal());
                raeContext.setHasNullPeriodsGoal(true);
            }
            productionChart = new RaeProductionChart(raeContext, prodModel);

            ChartPanel chartPanelprod = new ChartPanel(productionChart.getChart());
            JPopupMenu popupMenu = chartPanelprod.getPopupMenu();
            popupMenu.add(new JSeparator());
            // The rename action opens the period-name dialog. Once showMe returns, it refreshes
            // the chart's names from the context.
            popupMenu.add(new SimpleAction("Renombrar Periodos") {

                @Override
                public void actionPerformed(ActionEvent e) {

                    RaeProductionPeriodsEditDialog dialog = new RaeProductionPeriodsEditDialog(RaeReportPanel.this.window, RaeReportPanel.this.raeContext);
                    dialog.showMe();
                    RaeReportPanel.this.productionChart.updateNames();

                }
            });
            popupMenu.add(new RmesChartPanelLegendMenu(productionChart.getChart()));
            popupMenu.add(new RmesChartPanelSeriesDialogAction(this.window, productionChart.getChart(), true, false, true));
            popupMenu.add(new RmesChartPanelAxisDialogAction(this.window, productionChart.getChart()));
            popupMenu.add(new JSeparator());
            RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(this.window, productionChart.getChart());
            optAction.setUpdateLineNumbersValidation(true);
            popupMenu.add(optAction);
            panelProduccionArea.add(chartPanelprod);
        } catch (PluginException ex) {
            Logger.getLogger(RaeReportPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Treats -1 as a "no value" marker: the array counts as empty when it is null or every entry
     * equals -1. For example, {-1, -1, -1} is empty, while {-1, 42.0} is not because of the second
     * entry.
     */
    private boolean isServiceEmpty(Double[] prodArr) {
        if (prodArr == null) {
            return true;
        }
        for (int i = 0; i < prodArr.length; i++) {
            if (!(prodArr[i] == -1)) {
                return false;
            }
        }
        return true;
    }

    private void addHintLabel() {
        // Chooses the warning text from the context's three null markers. When exactly one marker
        // is set, its specific message is used. When two or more are set, num is above 1 and a
        // generic "incomplete data" message replaces the specific one; for example, goal gaps plus
        // OEE gaps give num 2 and the generic text.
        if (raeContext.hasNullPeriods() || raeContext.hasNullPeriodsGoal() || raeContext.hasNullOEE()) {//Si alguna de estas 3 es verdadera se agrega hint
            int num = 0;
            num = raeContext.hasNullPeriods() ? ++num : num;
            num = raeContext.hasNullPeriodsGoal() ? ++num : num;
            num = raeContext.hasNullOEE() ? ++num : num;

            if (raeContext.hasNullPeriods()) {
                hintLabel = new JLabel(Keys.get("Existen_periodos_sin_datos_para_Produccion_KTPD"));
            }
            if (raeContext.hasNullPeriodsGoal()) {
                hintLabel = new JLabel(Keys.get("Existen_periodos_sin_datos_para_Metas_KTPD"));
            }
            if (raeContext.hasNullOEE()) {
                hintLabel = new JLabel(Keys.get("Existen_periodos_sin_datos_para_OEE_Historico"));
            }
            if (num > 1) {
                hintLabel = new JLabel(Keys.get("Existe_data_incompleta_en_los_periodos_marcados"));
            }
            hintLabel.setForeground(Color.red);
        }
    }

    /**
     * Copies each period's name into an array that keeps the list order; an empty list gives an
     * empty array.
     */
    private String[] getPeriodNames(List<HistoricPeriodData> listData) {
        int totalPeriods = listData.size();
        String[] periodNames = new String[totalPeriods];
        for (int i = 0; i < totalPeriods; i++) {
            periodNames[i] = listData.get(i).getName();
        }
        return periodNames;
    }

    /**
     * Runs a separate RmesPropagation on the selected configuration with an AvailChunkProcessor
     * attached. It then turns the collected hours per subsystem into three sorted top-N tables
     * with drill-in on double click.
     */
    private void setAvail() {
        // fills the loss tables with the top MC, DO/DONP and PPR contributors of the selected configuration
        try {
            Subsystem selectedConfig = raeContext.getSelectedConfiguration();
            // Uses the third entry of the context's period list, so the list must hold at least
            // three periods.
            IInterval interval = raeContext.getPeriods().get(2).getInterval();
            RmesPropagation propagatorRmes = new RmesPropagation();
            RaeReportPanel.AvailChunkProcessor processor = new RaeReportPanel.AvailChunkProcessor(selectedConfig);
            propagatorRmes.getVisitor().addProcessors(processor);
            propagatorRmes.propagate(selectedConfig, interval);

            // Each list holds {Subsystem, hours} pairs sorted by hours in descending order and cut
            // to TOPN entries; the listeners below index into these same lists.
            List<Object[]> topAvail = createTopList(processor.getSsToMc());
            List<Object[]> topUsage = createTopList(processor.getSsToDoDonp());
            List<Object[]> topPerformance = createTopList(processor.getSsToPpr());

            tableAvail.setModel(new RaeTableModel(topAvail));
	    tableAvail.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
            tableAvail.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
            TableUtilities.widths(tableAvail, new int[]{200, 350});
            
            
            // Double click: the selected view row is mapped to the model row, and that row's
            // subsystem is drilled into through the parent panel. Equipment rows only show a
            // warning asking for a configuration.
            tableAvail.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if(e.getClickCount() == 2){
                        int rIndex = RaeReportPanel.this.tableAvail.convertRowIndexToModel(tableAvail.getSelectedRow());
                        Object[] data = topAvail.get(rIndex);
                        Subsystem ss = (Subsystem) data[0];
                        if(ss.isEquipment()){
                            Utilities.showWarn(RaeReportPanel.this.tabbed, Keys.get("Seleccione_una_Configuracion"));
                        }                                                   
                        else {
                            RaeReportPanel.this.parent.drillIn(ss);
                        }
                    }
                }
            });
            
            // Hovering changes the cursor to a hand over rows that can be drilled into, meaning
            // rows that are not equipment, and to the default cursor over equipment rows.
            tableAvail.addMouseMotionListener(new MouseAdapter() {
                @Override
                public void mouseMoved(MouseEvent e) {
                    int rIndex = RaeReportPanel.this.tableAvail.rowAtPoint(e.getPoint());
                    Object[] data = topAvail.get(rIndex);
                    Subsystem ss = (Subsystem) data[0];
                    setCursor(Cursor.getPredefinedCursor( ss.isEquipment() ? Cursor.DEFAULT_CURSOR : Cursor.HAND_CURSOR));
                }
            });
            

            // The usage table shows DO/DONP losses and follows the same model, renderer, width and
            // listener setup as the availability table.
            tableUsage.setModel(new RaeTableModel(topUsage));
	    tableUsage.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
            tableUsage.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
            TableUtilities.widths(tableUsage, new int[]{200, 350});
            tableUsage.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if(e.getClickCount() == 2){
                        int rIndex = RaeReportPanel.this.tableUsage.convertRowIndexToModel(tableUsage.getSelectedRow());
                        Object[] data = topUsage.get(rIndex);
                        Subsystem ss = (Subsystem) data[0];
                        if(ss.isEquipment()){
                            Utilities.showWarn(RaeReportPanel.this.tabbed, Keys.get("Seleccione_una_Configuracion"));
                        }                                                   
                        else {
                            RaeReportPanel.this.parent.drillIn(ss);
                        }
                    }
                }
            });
            
            
            tableUsage.addMouseMotionListener(new MouseAdapter() {
                @Override
                public void mouseMoved(MouseEvent e) {
                    int rIndex = RaeReportPanel.this.tableUsage.rowAtPoint(e.getPoint());
                    Object[] data = topUsage.get(rIndex);
                    Subsystem ss = (Subsystem) data[0];
                    setCursor(Cursor.getPredefinedCursor( ss.isEquipment() ? Cursor.DEFAULT_CURSOR : Cursor.HAND_CURSOR));
                }
            });
             

            // The performance table shows PPR losses and is set up the same way as the other two.
            tableLoss.setModel(new RaeTableModel(topPerformance));
	    tableLoss.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
            tableLoss.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
            TableUtilities.widths(tableLoss, new int[]{200, 350});
            
            tableLoss.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if(e.getClickCount() == 2){
                        int rIndex = RaeReportPanel.this.tableLoss.convertRowIndexToModel(tableLoss.getSelectedRow());
                        Object[] data = topPerformance.get(rIndex);
                        Subsystem ss = (Subsystem) data[0];
                        if(ss.isEquipment()){
                            Utilities.showWarn(RaeReportPanel.this.tabbed, Keys.get("Seleccione_una_Configuracion"));
                        }                                                   
                        else {
                            RaeReportPanel.this.parent.drillIn(ss);
                        }
                    }
                }
            });
            
            
            tableLoss.addMouseMotionListener(new MouseAdapter() {
                @Override
                public void mouseMoved(MouseEvent e) {
                    int rIndex = RaeReportPanel.this.tableLoss.rowAtPoint(e.getPoint());
                    Object[] data = topPerformance.get(rIndex);
                    Subsystem ss = (Subsystem) data[0];
                    setCursor(Cursor.getPredefinedCursor( ss.isEquipment() ? Cursor.DEFAULT_CURSOR : Cursor.HAND_CURSOR));
                }
            });
             
            // Sizes each table to its rows and installs the shared default table actions after the
            // models are in place.
            Utilities.adjustTableHeight(tableAvail);
            Utilities.adjustTableHeight(tableUsage);
            Utilities.adjustTableHeight(tableLoss);
            TableUtilities.setDefaultActions(tableAvail);
            TableUtilities.setDefaultActions(tableUsage);
            TableUtilities.setDefaultActions(tableLoss);
            
            //chequeo de errores
            if(topAvail.isEmpty() && topUsage.isEmpty() && topPerformance.isEmpty())
                errorTables = true;
        } catch (RmesPropagationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sorts the map's subsystems by value in descending order by negating Double.compare, then
     * keeps the first TOPN entries as {subsystem, value} rows. For example, {A=5, B=12, C=8} with
     * TOPN 2 gives [B,12], [C,8]. An empty map gives an empty list.
     */
    private List<Object[]> createTopList(final Map<Subsystem, Double> map) {
        List<Subsystem> ssList = new ArrayList<Subsystem>(map.keySet());
        Collections.sort(ssList, new Comparator<Subsystem>() {

            public int compare(Subsystem o1, Subsystem o2) {
                return -Double.compare(map.get(o1), map.get(o2));
            }
        });
        List<Object[]> topList = new ArrayList<Object[]>(raeContext.getTOPN());
        for (int i = 0; i < raeContext.getTOPN() && i < ssList.size(); i++) {
            Subsystem ss = ssList.get(i);
            topList.add(new Object[]{ss, map.get(ss)});
        }

        return topList;
    }

    public JTextArea getTxtCommentArea() {
        return textareaSummary;
    }

    /**
     * True when the text area has grown taller than the viewport height recorded in initValues.
     */
    private boolean invalidTextAreaSize() {
        return textareaSummary.getSize().height > initialTextareaSummarySize.height;
    }

    public boolean istxtOk() {
        return istxtOk;
    }

    public RaeOeeChart getOeechart() {
        return oeeChart;
    }

    public RaeProductionChart getProdchart() {
        return productionChart;
    }

    /**
     * Asks for a target file with PDF preselected and a spreadsheet filter offered, then exports
     * through the chosen filter. The PDF branch runs two configuration dialogs first, and
     * cancelling either one ends the export without writing anything.
     */
    public void export() {
        final PdfColosoTitlePanel tptc = new PdfColosoTitlePanel(Keys.get("Reporte_Automatico_Ejecutivo"));
        // Three empty headers are passed to the PDF exporter unless the Coloso flavor fills them
        // from the config dialog.
        String[] headers = new String[3];
        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
     
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }
        MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

        // Utilities builds the output file from the chosen file and the filter's extension.
        File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
        try {


            if (fileFilter.equals(pdfFilter)) {
                ExportConfigDialog exportConfigDialog = new ExportConfigDialog(this.window, true, true,
                        MainConfig.getInstance().getActualFlavor().isAndina() || MainConfig.getInstance().getActualFlavor().isColoso());
                // Escondida and Coloso flavors get an extra panel in the dialog holding the title
                // panel tptc.
                if (MainConfig.getInstance().getActualFlavor().isEscondida() ||MainConfig.getInstance().getActualFlavor().isColoso()) {
                    JPanel p = exportConfigDialog.getOptionalPanel(new Dimension(420, 270));
                    p.add(tptc);
                }
                exportConfigDialog.showMe();
                if (!exportConfigDialog.isOk()) {
                    return;
                }
                PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                footerConfig.showMe();
                if (!footerConfig.isOk()) {
                    return;
                    
                }
                // The check-box choices and the dialog's orientation and logo settings are written
                // into the context before the exporter, which receives that context, runs.
                checkIncludes();
                raeContext.setOrientation(exportConfigDialog.isVertical());
                raeContext.setLogos(exportConfigDialog.hasLogo());
               
                if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                    headers = exportConfigDialog.getColosoTitles(Keys.get("Reporte_Periodico_Confiabilidad"));
                }
               
                RaePdfExporterAux exporter = new RaePdfExporterAux(this, raeContext, headers);
                exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                
            } else {
                // The non-PDF path reads the check boxes directly in getReport and does not call
                // checkIncludes.
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
            }

            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            return;

        } catch (ExporterException ex) {
            // A FileNotFoundException cause is reported as an invalid file name; any other export
            // error shows the exception's own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            Utilities.showWarn(this, ex.getUserMsg());
        }
    }
    
    /**
     * Assembles an ExportableReport covering the full context interval. Each tab whose check box
     * is selected adds its part in tab order: summary text, OEE image, production image, then the
     * three loss tables.
     */
    private ExportableReport getReport() {
        
        String titleReport = Utilities.getString("Reporte_Automatico_Ejecutivo");
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport(titleReport);
        eReport.setHasLogo(raeContext.hasLogos());
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        
        IInterval fullInterval = raeContext.getInterval();
        eReport.setFrom(fullInterval.getFromAsDate());
        eReport.setTo(fullInterval.getToAsDate());
        
        BorderImageDecorator decorator = new BorderImageDecorator();
        
        if(checkIncludeResume.isSelected())
        {
            ExportableTable exportableTable = new ExportableTable(Keys.get("Resumen_Ejecutivo"));
            // The whole summary text goes into a single string cell in a one-row, full-width
            // table.
            ExportableDataCell cell = new ExportableDataCell(getTxtCommentArea().getText(), new StringCellManager());
            
            ExportableRow exportableRow = new ExportableRow("");
            exportableRow.addExportableCell(cell);
            
            exportableTable.addExportableRow(exportableRow);
            exportableTable.addWidth("100%");
            eReport.addExportableObject(exportableTable);
        }
        
        if(checkIncludeOEE.isSelected())
        {
            
            // When no OEE chart was built, a no-data chart is rendered in its place.
            JFreeChart oeeJChart = (this.oeeChart==null) ? (UtilitiesChart.createNoData(this.window)).getChart() : this.oeeChart.getChart();
            // Both chart images are rendered at the current size of the loss-table tab panel and
            // framed by the shared border decorator.
            BufferedImage imgOee = oeeJChart.createBufferedImage(panelAvailArea.getWidth(), panelAvailArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgOee);
            ExportableImage expImgOEE = ExportableImageCreator.create(imgOee);
            expImgOEE.setWidth("100%");

            eReport.addExportableObject(expImgOEE);
        }
        
        if(checkIncludeProd.isSelected())
        {
            
            JFreeChart prodChart = (productionChart==null) ?   (UtilitiesChart.createNoData(this.window)).getChart() : productionChart.getChart();
            BufferedImage imgProd = prodChart.createBufferedImage(panelAvailArea.getWidth(), panelAvailArea.getHeight());
            ExportableImageUtils.decorate(decorator, imgProd);
            ExportableImage expImgProd = ExportableImageCreator.create(imgProd);
            expImgProd.setWidth("100%");
            
            eReport.addExportableObject(expImgProd);
        }
        
        if(checkIncludeAUPPR.isSelected())
        {
            
            // All three loss tables are exported through the same TableLayer, each with its own
            // key-based title.
            ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
            TableLayer layer = new TableLayer();
           
            
            AbstractTableModel modelAvail = (AbstractTableModel)tableAvail.getModel();
            eReport.addExportableObject(creator.create(Keys.Disponibilidad, modelAvail, layer,0));
            
            AbstractTableModel modelUsage = (AbstractTableModel)tableUsage.getModel();
            eReport.addExportableObject(creator.create(Keys.Utilizacion, modelUsage, layer,0));
            
            AbstractTableModel modelPPR = (AbstractTableModel)tableLoss.getModel();
            eReport.addExportableObject(creator.create(Keys.Perdida_por_Rendimiento, modelPPR, layer,0));
            
        }
        
        return eReport;
    }
    
    /**
     * Cell-manager layer for exporting the loss tables: every column, including the default case,
     * gets the inherited cellManager.
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(2, false);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return cellManager;
                case 1:
                    return cellManager;
                default:
                    return cellManager;
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to the availability, usage and performance tables; any other index returns
     * null.
     */
    public JTable getTables(int table) {

        switch (table) {
            case 0:
                return tableAvail;
            case 1:

                return tableUsage;
            case 2:

                return tableLoss;
            default:
                return null;
        }
    }

    public JLabel getHintLabel() {
        // Returns null while the label still has its initial empty text, meaning no null-period
        // warning applies.
        return hintLabel.getText().equals("") ? null : hintLabel;
    }

    /**
     * Propagation processor that adds up failure hours per failing subsystem, split into MC,
     * DO/DONP and PPR. Only chunks for the node given at construction are counted.
     */
    public class AvailChunkProcessor implements RmesPropagationChunkProcessor {

        private Subsystem nodeStudy;
        private Map<Subsystem, Double> ssToMc;
        private Map<Subsystem, Double> ssToDoDonp;
        private Map<Subsystem, Double> ssToPpr;

        public AvailChunkProcessor(Subsystem nodeStudy) {
            this.nodeStudy = nodeStudy;
            ssToMc = new HashMap<Subsystem, Double>();
            ssToDoDonp = new HashMap<Subsystem, Double>();
            ssToPpr = new HashMap<Subsystem, Double>();
        }

        public void processChunk(IMesNode node, RmesPropagationData chunkData,

                IInterval chunkIntv) {
            // Chunks for other nodes in the propagation are skipped, so the maps only describe the
            // studied configuration.
            if (!node.equals(nodeStudy)) {
                return;
            }

            List<RmesFailureComposite> failures = chunkData.getFailures();
            for (Iterator<RmesFailureComposite> itCfs = failures.iterator(); itCfs.hasNext();) {
                RmesFailureComposite cf = itCfs.next();
                for (Iterator<RmesFailureUnit> itUnits = cf.getUnits().iterator(); itUnits.hasNext();) {
                    RmesFailureUnit unit = itUnits.next();

                    Subsystem nodeFail = (Subsystem) unit.getNode();
                    // Equivalent hours are the composite failure's duration times this unit's
                    // impact; for example, a 3-hour failure with impact 0.5 adds 1.5 hours to the
                    // failing node.
                    double durEq = cf.getDurInHours() * unit.getImpact();

                    // The type checks run in order, so a type matching isMc is counted only as MC.
                    // Types matching none of the three branches are ignored. Repeated nodes add to
                    // their existing totals.
                    if (unit.getType().isMc()) {
                        double actual = ssToMc.containsKey(nodeFail) ? ssToMc.get(nodeFail) : 0;
                        ssToMc.put(nodeFail, actual + durEq);
                    } else if (unit.getType().isDo() || unit.getType().isDonp()) {
                        double actual = ssToDoDonp.containsKey(nodeFail) ? ssToDoDonp.get(nodeFail) : 0;
                        ssToDoDonp.put(nodeFail, actual + durEq);
                    } else if (unit.getType() == FailureType.PPR) {
                        double actual = ssToPpr.containsKey(nodeFail) ? ssToPpr.get(nodeFail) : 0;
                        ssToPpr.put(nodeFail, actual + durEq);
                    }
                }
            }
        }

        public Map<Subsystem, Double> getSsToMc() {
            return ssToMc;
        }

        public Map<Subsystem, Double> getSsToDoDonp() {
            return ssToDoDonp;
        }

        public Map<Subsystem, Double> getSsToPpr() {
            return ssToPpr;
        }
    }
    /**
     * Joins the messages for every raised error flag into one multi-line warning and shows it only
     * if at least one flag is set. A connection error adds two lines: the error itself and the
     * note about the manual-data fallback.
     */
    private void checkWarnings(){
        String message = Keys.get("Se_han_detectado_las_siguientes_anomalias");
        
        if (errorConn || errorProdOff || errorTables || errorGoalOff) {
            if (errorConn) {
                message += "\n- " + Keys.get("Conexion_no_establecida");
                message += "\n- " + Keys.get2("Se utilizaran los datos de produccion ingresados Manualmente si estan disponibles") + ".";
            }
            if (errorTables) {
                message += "\n- " + Keys.get("No_se_encontraron_datos_para_las_tablas_de_perdidas_en_el_periodo_seleccionado");
            }
            if (errorGoalOff) {
                message += "\n- " + Keys.get("No_se_ha_definido_una_produccion_meta") + ". " + Keys.get("No_se_graficaran_las_metas");
            }
            if (errorProdOff) {
                message += "\n- "+Keys.get("No_se_ha_definido_una_produccion_real")+". "+Keys.get("No_se_puede_crear_el_Grafico");
            }

            message += "";
            Utilities.showWarn(window, message);
        }
       
    }
    
    /**
     * Builds a tab header of fixed height 20 and preferred width 180, with width limits of 170 to
     * 190. The check box's text is moved into a separate left-aligned label placed after the box,
     * and the check box itself is left with no text.
     */
    private JPanel makeTabPanel(JCheckBox checkBox) {
        final String title = " " + checkBox.getText();
        int wid = 180;
        checkBox.setText("");
        final JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));

        checkBox.setOpaque(false);
        pane.add(checkBox);

        // label with the tab title
        final JLabel lab = new JLabel(title, SwingConstants.LEFT);
        pane.add(lab);

        pane.setMinimumSize(new Dimension(wid - 10, 20));
        pane.setPreferredSize(new Dimension(wid, 20));
        pane.setMaximumSize(new Dimension(wid + 10, 20));
        pane.setOpaque(false);
        return pane;

    }   
    
    /**
     * Copies the four check-box states into the includes array in tab order and stores it in the
     * context for the PDF exporter.
     */
    private void checkIncludes() {        
        includes[0] = checkIncludeResume.isSelected();
        includes[1] = checkIncludeOEE.isSelected();
        includes[2] = checkIncludeProd.isSelected();
        includes[3] = checkIncludeAUPPR.isSelected();
        raeContext.setIncludes(includes);
    }





   /**
    * This method is called from within the constructor to initialize the form.
    */
   private void initComponents() {

      // Creates and lays out the form. initResources and initValues later replace the titles,
      // sizes and table models set here.
      tabbed = new JTabbedPane();
      panelResumeArea = new JPanel();
      panelExecutiveSummary = new JPanel();
      jScrollPane6 = new JScrollPane();
      textareaSummary = new JTextArea();
      panelResumenHintArea = new JPanel();
      panelResumeHint = new JPanel();
      labelSummaryMsg = new JLabel();
      panelOEEArea = new JPanel();
      panelProduccionArea = new JPanel();
      panelAvailArea = new JPanel();
      scrollTableAvail = new JScrollPane();
      tableAvail = new JTable();
      scrollTableUsage = new JScrollPane();
      tableUsage = new JTable();
      scrollTablePPR = new JScrollPane();
      tableLoss = new JTable();

      setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

      // Tabs sit on the left side, so makeTabPanel gives each header the fixed width described
      // there.
      tabbed.setTabPlacement(JTabbedPane.LEFT);

      panelResumeArea.setLayout(new BoxLayout(panelResumeArea, BoxLayout.PAGE_AXIS));

      // Placeholder border title; initResources replaces it with the translated one.
      panelExecutiveSummary.setBorder(BorderFactory.createTitledBorder("<Resumen_Ejecutivo_de_KPI'S>"));

      textareaSummary.setColumns(80);
      textareaSummary.setLineWrap(true);
      // Overridden to 7 rows and 100 columns by initResources.
      textareaSummary.setRows(21);
      textareaSummary.addKeyListener(new KeyAdapter() {
         public void keyTyped(KeyEvent evt) {
            textareaSummaryKeyTyped(evt);
         }
      });
      jScrollPane6.setViewportView(textareaSummary);

      panelExecutiveSummary.add(jScrollPane6);

      panelResumeArea.add(panelExecutiveSummary);

      panelResumenHintArea.setLayout(new BorderLayout());

      // Placeholder text, cleared by initResources.
      labelSummaryMsg.setText("<msg>");
      panelResumeHint.add(labelSummaryMsg);

      panelResumenHintArea.add(panelResumeHint, BorderLayout.CENTER);

      panelResumeArea.add(panelResumenHintArea);

      tabbed.addTab(Keys.get("Resumen_Ejecutivo"), panelResumeArea);

      panelOEEArea.setLayout(new BoxLayout(panelOEEArea, BoxLayout.LINE_AXIS));
      tabbed.addTab(Keys.get("OEE_Historico"), panelOEEArea);

      panelProduccionArea.setLayout(new BoxLayout(panelProduccionArea, BoxLayout.LINE_AXIS));
      tabbed.addTab(Keys.get("Produccion_KTPD_Promedio"), panelProduccionArea);

      panelAvailArea.setLayout(new BoxLayout(panelAvailArea, BoxLayout.PAGE_AXIS));

      // Placeholder 4x4 models; setAvail replaces them with RaeTableModel instances when
      // propagation succeeds.
      tableAvail.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      scrollTableAvail.setViewportView(tableAvail);

      panelAvailArea.add(scrollTableAvail);

      tableUsage.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      scrollTableUsage.setViewportView(tableUsage);

      panelAvailArea.add(scrollTableUsage);

      tableLoss.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      scrollTablePPR.setViewportView(tableLoss);

      panelAvailArea.add(scrollTablePPR);

      // The fourth tab's title joins the availability, usage and performance-loss labels.
      tabbed.addTab(Keys.Disponibilidad + ", " + Keys.Utilizacion + " y " + Keys.get("Perdidas_por_Rendimiento"), panelAvailArea);

      add(tabbed);

   }

   /**
    * Target of the key-typed listener registered in initComponents; its body is empty.
    */
   private void textareaSummaryKeyTyped(KeyEvent evt) {
   }


   private JScrollPane jScrollPane6;
   private JLabel labelSummaryMsg;
   private JPanel panelAvailArea;
   private JPanel panelExecutiveSummary;
   private JPanel panelOEEArea;
   private JPanel panelProduccionArea;
   private JPanel panelResumeArea;
   private JPanel panelResumeHint;
   private JPanel panelResumenHintArea;
   private JScrollPane scrollTableAvail;
   private JScrollPane scrollTablePPR;
   private JScrollPane scrollTableUsage;
   private JTabbedPane tabbed;
   private JTable tableAvail;
   private JTable tableLoss;
   private JTable tableUsage;
   private JTextArea textareaSummary;
}
