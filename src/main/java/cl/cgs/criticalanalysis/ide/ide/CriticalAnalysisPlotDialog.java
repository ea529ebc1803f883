/*
 * Shows a modal dialog that plots each subsystem by unavailability against incidence percentage,
 * with a sortable table of the same data below the chart. Two chart-and-table pairs are built from
 * the same plugin data, one per naming mode, and `swapCards` shows the pair that matches the
 * Nickname/Name radios. `updateReports` rebuilds both pairs whenever the unit, the currency or the
 * image option changes. Clicking a plotted point asks the `mes.datagrid` plugin for a chart of
 * that subsystem's events. `export` writes the visible chart and its table to a chosen HTML or
 * Excel file.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisLayer;
import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisTableModel;
import cl.cgs.criticalanalysis.ide.model.DoubleTableRenderer;
import cl.cgs.criticalanalysis.ide.model.PlotDataModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.AbstractMesDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.listener.SelectSerieTableMouseAdapter;
import cl.cgs.rmes.ide.chartThemes.listener.SelectionTableHeaderMouseListener;
import cl.cgs.rmes.ide.chartThemes.renderer.DispersionShape;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYDispRendData;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.cgs.rmes.utilities.table.SortTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;

public class CriticalAnalysisPlotDialog extends javax.swing.JDialog {
    /**
     * Used by the chart click handler and by `export` to record failures that are otherwise
     * swallowed or shown only as short dialogs.
     */
    private final transient PluginLogger logger = PluginServices.getLogger(CriticalAnalysisPlotDialog.class);
    /**
     * Source data for both plot models and both table models; its interval also gives the report
     * dates and `durationInHours`.
     */
    private final PluginCalculatorSimpleData pluginData;
    /**
     * Computed once in the constructor from the interval duration. It is shared by both plot
     * models and is the time factor in the denominator of `calculateIncidencePercentual`.
     */
    private final double durationInHours;
    /**
     * Subsystems handed to every `createReport` call. Its size chooses the subtitle of the names
     * chart.
     */
    private final List<Subsystem> ssSelectedList;
    
    /**
     * Names-mode pair: each `initReport(true)` replaces all five of these with new instances.
     */
    private PlotDataModel plotDataModelNames;
    private MesXYChart mesChartNames;
    private MesNumberAxis incidendePercentualAxisNames;
    private CriticalAnalysisTableModel tableModelNames;
    private JTable tableNames;
    
    /**
     * Nickname-mode pair: each `initReport(false)` replaces all four models and charts here plus
     * `tableNicknames`.
     */
    private PlotDataModel plotDataModelNicknames;
    private MesXYChart mesChartNicknames;
    private MesNumberAxis consecuenceAxisNicknames;
    private CriticalAnalysisTableModel tableModelNicknames;
    
    private JTable tableNicknames;
    /**
     * A single field shared by both modes. Each `createReport` call removes the listener held here
     * from the table it receives, then stores and adds a new one bound to the new chart and
     * dataset.
     */
    private SelectSerieTableMouseAdapter tableListener;
    /**
     * Shared across modes like `tableListener`. It is always attached to whatever `header` points
     * at when `createReport` runs.
     */
    private SelectionTableHeaderMouseListener headerListener;
    /**
     * Groups the hours and cost radios so only one unit is selected. This is separate from
     * `radioButtonsGroup`, which holds the naming radios.
     */
    private final ButtonGroup group;
    /**
     * Set by `initReport` to the new table's header just before `createReport` runs.
     * `createReport` attaches `headerListener` to this field rather than to the table it receives,
     * so that order must hold.
     */
    private JTableHeader header;
    /**
     * Filled only in the names branch of `createReport`, from the names plot model. The click
     * handler on either chart maps a clicked series index to a subsystem through this list.
     */
    private List<Subsystem> listSubsystemsPlot;
    
    /**
     * Number of leading series left visible by `limitSeries`; zero or less disables the limit. It
     * is also passed to both table models.
     */
    private final int limitSsShow;
    
    /**
     * Shown when the event-summary plugin cannot be loaded after a chart click.
     */
    private static final String msgPluginError = Utilities.getString("No_se_puede_ver_el_resumen_de_eventos_para_este_equipo_porque__ha_ocurrido_un_error._Verifique_que_el_plugin_DataGrid_se_encuentre_instalado");
    
    /**
     * Chart scroll panes built by `createCustomPanel`. `swapCards` puts one of them into
     * `panelCenter`, and `export` reads it back from there.
     */
    private JScrollPane scrollNames;
    private JScrollPane scrollNicks;
    /**
     * Currency symbol handed to new table models. It starts as "$" and is refreshed from
     * `currencyLabel` after the currency dialog closes.
     */
    private String currency = "$";

    /** Creates new form CriticalAnalysisPlotDialog */
    public CriticalAnalysisPlotDialog(final JDialog parent, final PluginCalculatorSimpleData pluginData, final List<Subsystem> ssSelectedList, final int limitSsShow) {
        // Order matters here. Components must exist before any text or listener is set, and
        // `limitSsShow`, `pluginData` and `durationInHours` must be assigned before the final
        // `updateReports` builds the first charts.
        super(parent, Utilities.getString("Analisis_de_Criticidad_Bidimensional"), true);
        this.initComponents();
        this.initI18NResources();
        this.limitSsShow = limitSsShow;
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
        this.initRadioButtons();
        // The redraw and reset buttons stay hidden because their handlers do nothing.
        this.buttonReDraw.setVisible(false);
        this.buttonReset.setVisible(false);
        this.pluginData = pluginData;
        this.ssSelectedList = ssSelectedList;
        durationInHours = DurationUtil.getMillsToHours(pluginData.getInterval().getDuration());
        group = new ButtonGroup();
        group.add(radioFailureCost);
        group.add(radioHours);
        // Shared by both unit radios. A switch deselects one radio and selects the other, so this
        // runs once for each, and each run rebuilds both reports.
        ItemListener radioFailureCostListener =  new ItemListener(){
            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                // The currency symbol can only be edited in cost mode, because
                // `currencyLabelMouseClicked` checks whether the label is enabled.
                if(radioFailureCost.isSelected()){
                    currencyLabel.setEnabled(true);
                }else{
                    currencyLabel.setEnabled(false);
                }
                updateReports();
                swapCards();
            }
        };
        // Sets the texts of the naming radios, the sort label and the image checkbox, which
        // `initI18NResources` leaves alone.
        initInternationalization();
        radioFailureCost.addItemListener(radioFailureCostListener);
        radioHours.addItemListener(radioFailureCostListener);
        currencyLabel.addMouseListener(new ListenerMouseChangeCursorOnHover(currencyLabel, Cursor.HAND_CURSOR));
        updateReports();
    }
    
    private void initInternationalization(){
        labelSortBy.setText(Utilities.getString("Ordenar_por") + ":");
        radioNicks.setText(Utilities.getString("Nickname"));
        radioNames.setText(Utilities.getString("Nombre"));
        checkUseImages.setText(Utilities.getString("Usar_imagenes"));
    }
    
    /**
     * Rebuilds the names pair first and then the nicknames pair. Both reuse the shared `header`
     * and listener fields, so each pair is finished before the next starts. It ends by showing the
     * pair that matches the naming radios.
     */
    private void updateReports(){
        this.initReport(true);
        this.initReport(false);
        this.swapCards();
    }
    
    /**
     * Creates a fresh plot model, table model, table and scroll pane for one naming mode. It then
     * lets `createReport` fill the chart and wire the listeners, and adds the scroll pane to
     * `panelTable` under that mode's card name, which `swapCards` later shows.
     */
    private void initReport(boolean useNames){
        if(useNames){
            plotDataModelNames = new PlotDataModel(pluginData, durationInHours, useNames);
            tableModelNames = new CriticalAnalysisTableModel(pluginData, useNames, currency, limitSsShow);
            tableNames = new JTable(tableModelNames);
            tableNames.getTableHeader().setReorderingAllowed(false);
            JScrollPane jScroll = new JScrollPane(tableNames);
            header = tableNames.getTableHeader();
            header.addMouseListener(new ListenerMouseChangeCursorOnHover(header, Cursor.HAND_CURSOR));
            // Double cells in the table are drawn by `DoubleTableRenderer` with the argument 3.
            tableNames.setDefaultRenderer(Double.class, new DoubleTableRenderer(3));
            this.createReport(ssSelectedList, plotDataModelNames, tableNames, tableModelNames, useNames);
            panelTable.add(jScroll, "tableNames");
        }else{
            plotDataModelNicknames = new PlotDataModel(pluginData, durationInHours, useNames);
            tableModelNicknames = new CriticalAnalysisTableModel(pluginData, useNames, currency, limitSsShow);
            tableNicknames = new JTable(tableModelNicknames);
            tableNicknames.getTableHeader().setReorderingAllowed(false);
            JScrollPane jScroll = new JScrollPane(tableNicknames);
            header = tableNicknames.getTableHeader();
            header.addMouseListener(new ListenerMouseChangeCursorOnHover(header, Cursor.HAND_CURSOR));
            tableNicknames.setDefaultRenderer(Double.class, new DoubleTableRenderer(3));
            this.createReport(ssSelectedList, plotDataModelNicknames, tableNicknames, tableModelNicknames, useNames);
            panelTable.add(jScroll, "tableNicks");
        }
    }
    
    /**
     * Makes the name and nickname radios mutually exclusive; `initComponents` preselects names.
     */
    private void initRadioButtons(){
        radioButtonsGroup.add(radioNames);
        radioButtonsGroup.add(radioNicks);
    }
    
    /**
     * Sizes the dialog to 1149x680 and centres it on the screen, replacing the size chosen by
     * `pack`. The dialog was created modal, so `setVisible(true)` blocks until it is disposed.
     */
    public void showMe(){
        final Dimension dimension = new Dimension(1149, 680);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    /**
     * Replaces the placeholder texts set in `initComponents` with localized strings.
     */
    private void initI18NResources(){
        this.buttonReDraw.setText(Utilities.getString("ReDraw"));
        this.buttonReset.setText(Utilities.getString("Reset"));
        this.buttonClose.setText(Utilities.getString("Cerrar"));
        this.radioHours.setText(Utilities.getString("Horas"));
        this.radioFailureCost.setText(Utilities.getString("Costo"));
        this.buttonExport.setText(Utilities.getString("Exportar"));
        this.labelClick.setText(Utilities.getString("(Click_en_los_equipos_para_ver_un_resumen_de_sus_eventos)"));
    }
    
    /**
     * The flag selects the nickname chart when true; otherwise the names chart is returned.
     */
    public MesChart getChart(boolean useNicks){
        if(useNicks){
            return this.mesChartNicknames;
        }else{
            return this.mesChartNames;
        }
    }
    
    public JPanel getPanelTable(){
        return this.panelTable;
    }
    
    /**
     * Follows the current naming radio, so the result changes after the user switches modes.
     */
    public JTable getTable(){
        if(radioNicks.isSelected()){
            return this.tableNicknames;
        }else{
            return this.tableNames;
        }
    }
    
    /**
     * Builds a new chart for one naming mode and binds the table to it. It first saves label
     * visibility from the previous chart, then creates the axes and dataset, applies render data
     * and the visible-series limit, updates the table model and swaps in new mouse listeners.
     * Finally it wraps the chart in a scroll pane kept for `swapCards`. Sorting is applied last,
     * after the table structure has been rebuilt.
     */
    private void createReport(List<Subsystem> ssList, PlotDataModel plotDataModel, JTable table, CriticalAnalysisTableModel tableModel, boolean useNames){
        if(useNames){
            //--//------------------------------------------------------------------------------------------//
            //--// Guardamos las ultimas configuraciones hechas al grafico para aplicarlas luego del redraw //
            //--//------------------------------------------------------------------------------------------//
            Map<Integer, List<Boolean>> mapLabelChecked = new HashMap<Integer, List<Boolean>>();
            if(mesChartNames !=null){
                List<MesDatasetI> listDataset = this.mesChartNames.getDatasetList();
                int dataSetNumber = 0;
                for(MesDatasetI dataset: listDataset){
                    List<Boolean> listChecked = new ArrayList<>();
                    for(MesSeriesI series: dataset.getSeries()){
                        listChecked.add(series.isLabelVisible());
                    }
                    mapLabelChecked.put(dataSetNumber, listChecked);
                    dataSetNumber++;
                }
            }
            //--//--------------------------------------------------------------------------------------//
            //--// Preparacion del JFreeChart //
            mesChartNames = new MesXYChart();
            mesChartNames.setTitle(Utilities.getString("Indisponibilidad_vs_Incidencia") + " [%]");
            mesChartNames.setDomainTitle(Utilities.getString("Indisponibilidad"));
            // Example: one selected subsystem gives its name as the subtitle, while three selected
            // give the generic multiple-selection text.
            String subtitle = (ssList.size() == 1)? ssList.get(0).getName() : Utilities.getString("Seleccion_de_multiples_equipos");
            mesChartNames.addSubtitle(subtitle);
            mesChartNames.setPorcentualDomain(true);
            incidendePercentualAxisNames = MesAxisFactory.createPorcentualAxis();
            mesChartNames.addRangeAxis(incidendePercentualAxisNames, Utilities.getString("Incidencia") + " [%]");
            // `createDataset` must run first; `getListSubsystems` and `getDataset` read what it
            // built.
            plotDataModel.createDataset(ssList);
            // The click handler looks up subsystems here by series index, so this list must be in
            // the same order as the dataset's series.
            listSubsystemsPlot = plotDataModel.getListSubsystems();
            MesXYDataset dataDataset = plotDataModel.getDataset();
            // Datos
            MesXYDispRendData data = this.createData(dataDataset);
            MesXYRendererI shapeRenderer = MesXYRendererFactory.createDispRenderer(data);
            limitSeries(dataDataset);
            mesChartNames.addDataset(incidendePercentualAxisNames, dataDataset, shapeRenderer);
            mesChartNames.getPlot().setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
            tableModel.setSelectedSubsystem(ssList);
            // Fired after the new selection is set, so the columns are rebuilt before `setSorter`
            // installs comparators by column index.
            tableModel.fireTableStructureChanged();
            table.removeMouseListener(tableListener);
            tableListener = new SelectSerieTableMouseAdapter(mesChartNames, dataDataset);
            table.addMouseListener(tableListener);
            header.removeMouseListener(headerListener);
            headerListener = new SelectionTableHeaderMouseListener(mesChartNames, dataDataset, true, false);
            header.addMouseListener(headerListener);
            // The saved label flags go to the new panel so choices made on the old chart can be
            // reapplied.
            MesChartPanel mesChartPanel = new MesChartPanel(this, mesChartNames, true, true, mapLabelChecked);
            this.addClickListener(mesChartPanel);
            this.scrollNames = this.createCustomPanel(mesChartPanel);
        }else{
            //--//------------------------------------------------------------------------------------------//
            //--// Guardamos las ultimas configuraciones hechas al grafico para aplicarlas luego del redraw //
            //--//------------------------------------------------------------------------------------------//
            Map<Integer, List<Boolean>> mapLabelChecked = new HashMap<Integer, List<Boolean>>();
            // Same capture of per-dataset label visibility as in the names branch, taken from the
            // previous nickname chart.
            if(mesChartNicknames !=null){
                List<MesDatasetI> listDataset = this.mesChartNicknames.getDatasetList();
                int dataSetNumber = 0;
                for(MesDatasetI dataset: listDataset){
                    List<Boolean> listChecked = new ArrayList<>();
                    for(MesSeriesI series: dataset.getSeries()){
                        series.isLabelVisible();
                        listChecked.add(series.isLabelVisible());
                    }
                    mapLabelChecked.put(dataSetNumber, listChecked);
                    dataSetNumber++;
                }
            }
            //--//--------------------------------------------------------------------------------------//
            //--// Preparacion del JFreeChart //
            mesChartNicknames = new MesXYChart();
            mesChartNicknames.setTitle(Utilities.getString("Indisponibilidad_vs_Incidencia") + " [%]");
            mesChartNicknames.setDomainTitle(Utilities.getString("Indisponibilidad"));
            mesChartNicknames.setPorcentualDomain(true);
            consecuenceAxisNicknames = MesAxisFactory.createPorcentualAxis();
            mesChartNicknames.addRangeAxis(consecuenceAxisNicknames, Utilities.getString("Incidencia") + " [%]");
            plotDataModel.createDataset(ssList);
            MesXYDataset dataDataset = plotDataModel.getDataset();
            // Datos
            MesXYDispRendData data = this.createData(dataDataset);
            MesXYRendererI shapeRenderer = MesXYRendererFactory.createDispRenderer(data);
            limitSeries(dataDataset);
            mesChartNicknames.addDataset(consecuenceAxisNicknames, dataDataset, shapeRenderer);
            mesChartNicknames.getPlot().setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
            plotDataModel.getSeries();
            tableModel.setSelectedSubsystem(ssList);
            tableModel.fireTableStructureChanged();
            table.removeMouseListener(tableListener);
            tableListener = new SelectSerieTableMouseAdapter(mesChartNicknames, dataDataset);
            table.addMouseListener(tableListener);
            header.removeMouseListener(headerListener);
            headerListener = new SelectionTableHeaderMouseListener(mesChartNicknames, dataDataset, true, false);
            header.addMouseListener(headerListener);
            MesChartPanel mesChartPanel = new MesChartPanel(this, mesChartNicknames, true, true, mapLabelChecked);
            this.addClickListener(mesChartPanel);
            scrollNicks = this.createCustomPanel(mesChartPanel);
        }
        // Runs for both modes after the table model structure has changed.
        setSorter(table);
    }
    
    /**
     * Installs a string comparator on column 0 and numeric comparators on columns 1 to 4. It then
     * sorts descending on column 2, so the table model must expose at least five columns.
     */
    private void setSorter(JTable table){
        TableRowSorter rowSorter = new TableRowSorter(table.getModel());
        rowSorter.setComparator(0, StringComparator.getInstance());
        rowSorter.setComparator(1, DoubleComparator.getInstance());
        rowSorter.setComparator(2, DoubleComparator.getInstance());
        rowSorter.setComparator(3, DoubleComparator.getInstance());
        rowSorter.setComparator(4, DoubleComparator.getInstance());
        table.setRowSorter(rowSorter);
        SortTable.sortTableDecending(table, 2);
    }
    
    // oculta las series del dataset que superan el limite a mostrar
    private void limitSeries(AbstractMesDataset dataset){
        if(limitSsShow <= 0) return;
        List<MesSeriesI> series = dataset.getSeries();
        try{
            List<MesSeriesI> subList = series.subList(limitSsShow, series.size());
            for(MesSeriesI serie : subList){
                serie.setVisible(false);
            }
        }catch(IndexOutOfBoundsException | IllegalArgumentException ex){
            // limite mayor que la cantidad de series: no se oculta ninguna
        }
    }
    
    /**
     * Nests the chart panel in a vertical box panel inside a scroll pane and hides the chart
     * legend. `export` walks back through exactly this nesting (scroll pane, viewport, box panel,
     * first child) to find the chart panel.
     */
    private JScrollPane createCustomPanel(MesChartPanel mesChartPanel){
        JPanel panelMain = new JPanel();
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));
        MesChart mesChart = mesChartPanel.getMesChart();
        panelMain.add(mesChartPanel, BorderLayout.NORTH);
        mesChart.setLegendVisible(false);
        JScrollPane jsp = new JScrollPane(panelMain);
        panelMain.validate();
        return jsp;
    }
    
    /**
     * Adds two behaviours to the chart panel. A click on a point of the dataset at plot index 1
     * opens an event summary for that subsystem, and moving the mouse over such points shows a
     * hand cursor. Points in any other dataset do not react.
     */
    private void addClickListener(MesChartPanel mesChartPanel){
        ChartPanel chartPanel = mesChartPanel.getChartPanel();
        chartPanel.addChartMouseListener(new ChartMouseListener(){
            @Override
            public void chartMouseClicked(ChartMouseEvent event) {
                try{
                    ChartEntity entity = event.getEntity();
                    if(entity != null && entity instanceof XYItemEntity){
                        XYItemEntity xyEntity = (XYItemEntity)event.getEntity();
                        XYPlot plot = (XYPlot)event.getChart().getPlot();
                        XYDataset dataset = xyEntity.getDataset();
                        int index = plot.indexOf(dataset);
                        if(index == 1){
                            // The entity's series index selects the subsystem, so series order
                            // must match `listSubsystemsPlot`.
                            Subsystem clickedSubsystem = listSubsystemsPlot.get(xyEntity.getSeriesIndex());
                            List<Subsystem> listSubsystems = new ArrayList<>();
                            listSubsystems.add(clickedSubsystem);
                            PluginCentral pluginCentral = PluginCentral.getInstance();
                            // Looks up the `mes.datagrid` plugin and calls its `createChart`
                            // service. The service receives the one-element list under
                            // `listSubsystems`, and the chart is read from the `jfreeChart` result
                            // key.
                            Plugin plugin = pluginCentral.getPlugin("mes.datagrid");
                            PluginInterface pluginInterface = plugin.getInstance();
                            IPluginService pluginService = pluginInterface.getPluginService();
                            Map<String, Object> parameters = new HashMap<>();
                            parameters.put("listSubsystems", listSubsystems);
                            Map<String, Object> result = pluginService.serve("createChart", parameters);
                            JFreeChart jfreeChart = (JFreeChart)result.get("jfreeChart");
                            PieChartDialog pieChartDialog = new PieChartDialog(null, true, jfreeChart, clickedSubsystem);
                            pieChartDialog.showMe();
                        }
                    }
                }catch(PluginException pluginEx){
                    logger.error("Error: falta el plugin DataGrid", pluginEx);
                    Utilities.showError(null, msgPluginError);
                }catch(Exception ex){
                    logger.error("Error", ex);
                }
            }
            
            @Override
            public void chartMouseMoved(ChartMouseEvent event) {
                ChartEntity entity = event.getEntity();
                if(entity != null && entity instanceof XYItemEntity){
                    XYItemEntity xyEntity = (XYItemEntity)event.getEntity();
                    XYPlot plot = (XYPlot)event.getChart().getPlot();
                    XYDataset dataset = xyEntity.getDataset();
                    int index = plot.indexOf(dataset);
                    if(index == 1){
                        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    }else{
                        setCursor(Cursor.getDefaultCursor());
                    }
                }else{
                    setCursor(Cursor.getDefaultCursor());
                }
            }
        });
    }
    
    /**
     * With images selected, default render data is returned. Otherwise every series label is
     * switched on and the nickname dispersion shape is used.
     */
    private MesXYDispRendData createData(MesXYDataset dataDataset){
        if(checkUseImages.isSelected()){
            for(MesSeriesI serie : dataDataset.getSeries()){
            }
            return new MesXYDispRendData();
        }else{
            for(MesSeriesI serie:dataDataset.getSeries()){
                serie.setLabelVisible(true);
            }
            return new MesXYDispRendData(DispersionShape.NICK);
        }
    }
    
    /**
     * Builds isocriticality curves of constant incidence across the plot's incidence range.
     * Example: a range of [0, 100] gives deltaI 10, a first curve at 1 and then curves at 10, 20
     * and so on up to 110. Curves with no points inside the visible range are dropped.
     */
    private MesXYDataset getCurvesDataset(PlotDataModel plotDataModel){
        double[] iRange = plotDataModel.getIncidenceRange();
        MesXYDataset collection = new MesXYDataset("Isocriticidad");
        int pointsI = 10;
        double deltaI = (iRange[1] - iRange[0])/pointsI;
        double incidence = deltaI * 0.1 + iRange[0];
        MesXYSeries serie = this.getSerie(incidence, plotDataModel);
        if(serie.getItemCount() > 0){
            collection.addSeries(serie);
        }
        for(int i = 1; i <= pointsI + 1; i++){
            incidence = deltaI * i + iRange[0];
            serie = this.getSerie(incidence, plotDataModel);
            if(serie.getItemCount() > 0){
                collection.addSeries(serie);
            }
        }
        return collection;
    }
    
    /**
     * Samples one constant-incidence curve at 301 unavailability values, keeping only points whose
     * incidence percentage falls inside the plot range. Example: a range of [0, 0.3] gives deltaU
     * 0.001, so u runs from 0.001 to 0.301.
     */
    private MesXYSeries getSerie(double incidence, PlotDataModel plotDataModel){
        double[] uRange = plotDataModel.getUnavailabilityRange();
        double[] cRange = plotDataModel.getIncidencePercentualRange();
        int pointsU = 300;
        double deltaU = (uRange[1] - uRange[0])/pointsU;
        // In hours mode the curve is named by its incidence with two decimals and " [h]". In cost
        // mode it is named by the currency symbol followed by the incidence multiplied by
        // `CriticalAnalysisMainDialog.CFH`.
        String iString = RmesNumberFormat.format(2, incidence) + " [h]";
        if(radioFailureCost.isSelected()){
            iString = currencyLabel.getText() + RmesNumberFormat.format(2, incidence * CriticalAnalysisMainDialog.CFH);
        }
        MesXYSeries serie = new MesXYSeries(iString);
        serie.setShowLegend(false);
        // Starting at j = 1 keeps u above the range's lower end. When that end is 0, this keeps
        // the divisor of `calculateIncidencePercentual` nonzero.
        for(int j = 1; j <= pointsU + 1; j++){
            double u = deltaU * j + uRange[0];
            double c = this.calculateIncidencePercentual(incidence, u);
            if(c<=cRange[1] && c>=cRange[0]){
                serie.add(u, c);
            }
        }
        return serie;
    }
    
    /**
     * Divides incidence by unavailability times the period in hours. Example: incidence 36, u 0.05
     * and 720 h give 36 / 36 = 1.
     */
    private double calculateIncidencePercentual(double incidence, double u){
        return incidence/(u*this.durationInHours);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        radioButtonsGroup = new javax.swing.ButtonGroup();
        panelContainer = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelCenter = new javax.swing.JPanel();
        panelSouth = new javax.swing.JPanel();
        panelLabel = new javax.swing.JPanel();
        labelClick = new javax.swing.JLabel();
        panelTable = new javax.swing.JPanel();
        panelBottom = new javax.swing.JPanel();
        panelSelection = new javax.swing.JPanel();
        labelSortBy = new javax.swing.JLabel();
        radioNicks = new javax.swing.JRadioButton();
        radioNames = new javax.swing.JRadioButton();
        checkUseImages = new javax.swing.JCheckBox();
        panelButtons = new javax.swing.JPanel();
        radioHours = new javax.swing.JRadioButton();
        radioFailureCost = new javax.swing.JRadioButton();
        parentesisIzq = new javax.swing.JLabel();
        currencyLabel = new javax.swing.JLabel();
        parentesisDer = new javax.swing.JLabel();
        buttonExport = new javax.swing.JButton();
        buttonReDraw = new javax.swing.JButton();
        buttonReset = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, just as the close button and the registered
        // close key do.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContainer.setLayout(new javax.swing.BoxLayout(panelContainer, javax.swing.BoxLayout.LINE_AXIS));

        // The vertical split puts the chart in the top half (`panelCenter`) and the table area in
        // the bottom half, with the divider 450 px from the top.
        split.setDividerLocation(450);
        split.setDividerSize(5);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelCenter);

        panelSouth.setLayout(new java.awt.BorderLayout());

        panelLabel.setPreferredSize(new java.awt.Dimension(334, 40));
        panelLabel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 1));

        labelClick.setText("(Click en los equipos para ver un resumen de sus eventos)");
        panelLabel.add(labelClick);

        panelSouth.add(panelLabel, java.awt.BorderLayout.NORTH);

        panelTable.setPreferredSize(new java.awt.Dimension(452, 180));
        // `panelTable` uses a CardLayout so both mode tables can live in it. `swapCards` switches
        // between the cards named "tableNames" and "tableNicks".
        panelTable.setLayout(new java.awt.CardLayout());
        panelSouth.add(panelTable, java.awt.BorderLayout.CENTER);

        split.setRightComponent(panelSouth);

        panelContainer.add(split);

        getContentPane().add(panelContainer, java.awt.BorderLayout.CENTER);

        panelBottom.setLayout(new javax.swing.BoxLayout(panelBottom, javax.swing.BoxLayout.Y_AXIS));

        panelSelection.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        labelSortBy.setText("Ordenar por:");
        panelSelection.add(labelSortBy);

        radioNicks.setText("Nickname");
        radioNicks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNicksActionPerformed(evt);
            }
        });
        panelSelection.add(radioNicks);

        // Names mode is the initial selection, so the names pair is shown first.
        radioNames.setSelected(true);
        radioNames.setText("Nombre");
        radioNames.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                radioNamesStateChanged(evt);
            }
        });
        radioNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNamesActionPerformed(evt);
            }
        });
        panelSelection.add(radioNames);

        // Images are on at start, so `createData` initially returns default render data.
        checkUseImages.setSelected(true);
        checkUseImages.setText("Usar imagenes");
        checkUseImages.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkUseImagesStateChanged(evt);
            }
        });
        checkUseImages.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkUseImagesActionPerformed(evt);
            }
        });
        checkUseImages.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                checkUseImagesPropertyChange(evt);
            }
        });
        panelSelection.add(checkUseImages);

        panelBottom.add(panelSelection);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Hours is the initial unit, which is why `currencyLabel` starts disabled below.
        radioHours.setSelected(true);
        radioHours.setText("<Horas>");
        panelButtons.add(radioHours);

        radioFailureCost.setText("<Costo>");
        panelButtons.add(radioFailureCost);

        parentesisIzq.setText("[");
        panelButtons.add(parentesisIzq);

        currencyLabel.setForeground(new java.awt.Color(226, 58, 22));
        currencyLabel.setText("$");
        currencyLabel.setEnabled(false);
        // Clicks only open the currency dialog while the label is enabled, that is, in cost mode.
        currencyLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                currencyLabelMouseClicked(evt);
            }
        });
        panelButtons.add(currencyLabel);

        parentesisDer.setText("]");
        panelButtons.add(parentesisDer);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonReDraw.setText("<ReDraw>");
        buttonReDraw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonReDrawActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReDraw);

        buttonReset.setText("<Reset>");
        buttonReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResetActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReset);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        panelBottom.add(panelButtons);

        getContentPane().add(panelBottom, java.awt.BorderLayout.SOUTH);

        // `pack` sizes the dialog from preferred sizes, but `showMe` then sets a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonReDrawActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonReDrawActionPerformed
        
    }//GEN-LAST:event_buttonReDrawActionPerformed

    private void buttonResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResetActionPerformed
        
    }//GEN-LAST:event_buttonResetActionPerformed

    /**
     * Exports whichever chart and table are currently shown.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        this.export();
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Ignored in hours mode, where the label is disabled.
     */
    private void currencyLabelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_currencyLabelMouseClicked
        if(this.currencyLabel.isEnabled()){
            this.setCurrency();
        }
    }//GEN-LAST:event_currencyLabelMouseClicked

    private void radioNicksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNicksActionPerformed
        this.swapCards();
    }//GEN-LAST:event_radioNicksActionPerformed

    private void radioNamesStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_radioNamesStateChanged
        
    }//GEN-LAST:event_radioNamesStateChanged

    private void checkUseImagesStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_checkUseImagesStateChanged
        
    }//GEN-LAST:event_checkUseImagesStateChanged

    private void checkUseImagesPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_checkUseImagesPropertyChange
        
    }//GEN-LAST:event_checkUseImagesPropertyChange

    /**
     * The image option changes the render data, so both charts are rebuilt before the cards are
     * swapped.
     */
    private void checkUseImagesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkUseImagesActionPerformed
        this.updateReports();
        this.swapCards();
    }//GEN-LAST:event_checkUseImagesActionPerformed

    private void radioNamesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNamesActionPerformed
        this.swapCards();
    }//GEN-LAST:event_radioNamesActionPerformed
    
    /**
     * Puts the chosen mode's chart scroll pane into `panelCenter` as its only child and shows the
     * matching table card. `export` relies on that single child being present.
     */
    private void swapCards(){
        CardLayout cardLayoutTable = (CardLayout) panelTable.getLayout();
        if(radioNicks.isSelected()){
            this.panelCenter.removeAll();
            this.panelCenter.add(scrollNicks);
            cardLayoutTable.show(panelTable, "tableNicks");
        }else{
            this.panelCenter.removeAll();
            this.panelCenter.add(scrollNames);
            cardLayoutTable.show(panelTable, "tableNames");
        }
        Utilities.updateComponent(panelCenter);
    }
    
    /**
     * The dialog is given `currencyLabel` and may change its text. Once `setVisible` returns, the
     * label text becomes the new currency, and both reports are rebuilt so the table models use
     * it.
     */
    private void setCurrency(){
        CurrencyDialog currencyDialog = new CurrencyDialog(this, true, currencyLabel);
        currencyDialog.pack();
        Utilities.centerOnScreen(currencyDialog);
        currencyDialog.setVisible(true);
        this.currency = currencyLabel.getText();
        this.updateReports();
    }
    
    /**
     * Takes the exported image from the chart panel found through `panelCenter` and asks the user
     * for a target file. It then builds a report with the image first and the current mode's table
     * second, and writes it with the exporter that matches the chosen filter.
     */
    private void export(){
        ExportableTableCreatorDefault tableExportable = new ExportableTableCreatorDefault();
        JScrollPane scroll = (JScrollPane) panelCenter.getComponent(0);
        JPanel panelMain = (JPanel) ((JViewport) scroll.getComponent(0)).getComponent(0);
        MesChartPanel mesChartPanel = (MesChartPanel) panelMain.getComponent(0);
        ExportableImage plotExp = mesChartPanel.getExportableImage();
        try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The chooser offers only the HTML and Excel formats, passed as the sum of the two
            // flags.
            int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
            MesDataFileChooser file = fc.getData();
            // A null result means no file was chosen. Nothing is written, and the finally block
            // still restores the cursor.
            if(file != null) {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Analisis_de_Criticidad_Bidimensional"));
                eReport.setTitle(Utilities.getString("Analisis_de_Criticidad_Bidimensional"));
                eReport.setSubtitle(Utilities.getString("Indisponibilidad_vs_Incidencia") + " [%]");
                eReport.setFrom(pluginData.getInterval().getFromAsDate());
                eReport.setTo(pluginData.getInterval().getToAsDate());
                String tableName = Utilities.getString("Datos");
                // The table title records the unit in use, either hours or cost.
                if(radioHours.isSelected()){
                    tableName += " (" + Keys.Horas + ")";
                }else{
                    tableName += " (" + Keys.Costo + ")";
                }
                ExportableTable exportableTable;
                // The table model is chosen by the naming radio, so it matches the chart shown in
                // `panelCenter`.
                if(radioNames.isSelected()){
                    exportableTable = tableExportable.create(tableName, tableModelNames, new CriticalAnalysisLayer());
                }else{
                    exportableTable = tableExportable.create(tableName, tableModelNicknames, new CriticalAnalysisLayer());
                }
                exportableTable.setAlign(ExportableTable.TableAligment.CENTER);
                exportableTable.addWidth("100%");
                eReport.addExportableObject(plotExp);
                eReport.addExportableObject(exportableTable);
                IExporter exporter = ExporterFactory.create(file.getFilter(), eReport, file.getFile());
                exporter.export(file.getFile());
                JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_exitosamente"), Utilities.getString("Exportacion_exitosa"),
                          JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (ExporterException ex) {
            // A `FileNotFoundException` cause gets a specific invalid-file-name warning. Other
            // exporter failures show the exporter's own user message.
            Throwable exception = ex.getException();
            if(exception instanceof FileNotFoundException){
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }else{
                Utilities.showWarn(this, ex.getUserMsg());
            }
            return;
        }catch(Exception ex){
            // Any other failure is logged and reported with a generic error that points to the
            // log.
            logger.error("Error", ex);
            JOptionPane.showMessageDialog(null,
                            Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
                            Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
        }finally{
            // Runs on every path, including the early returns in the exporter catch block, so the
            // wait cursor is always cleared.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonReDraw;
    private javax.swing.JButton buttonReset;
    private javax.swing.JCheckBox checkUseImages;
    /**
     * Holds the currency symbol shown in the unit row. `setCurrency` reads it after editing, and
     * `getSerie` prefixes it to cost labels.
     */
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JLabel labelClick;
    private javax.swing.JLabel labelSortBy;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelButtons;
    /**
     * Holds the single chart scroll pane placed there by `swapCards`.
     */
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelContainer;
    private javax.swing.JPanel panelLabel;
    private javax.swing.JPanel panelSelection;
    private javax.swing.JPanel panelSouth;
    /**
     * Card container that holds one scroll pane per mode table, each added under that mode's card
     * name.
     */
    private javax.swing.JPanel panelTable;
    private javax.swing.JLabel parentesisDer;
    private javax.swing.JLabel parentesisIzq;
    private javax.swing.ButtonGroup radioButtonsGroup;
    private javax.swing.JRadioButton radioFailureCost;
    private javax.swing.JRadioButton radioHours;
    private javax.swing.JRadioButton radioNames;
    private javax.swing.JRadioButton radioNicks;
    private javax.swing.JSplitPane split;
    // End of variables declaration//GEN-END:variables

}
