/*
 * Builds a six-tab detail view of one subsystem from a shared RSEContext. The tabs cover
 * production, OEE, stops, availability against goal, mean times and a failure-mode Pareto. The
 * constructor first creates the empty Swing layout, then fills each tab with charts and inner
 * table models that look up context.getData().get(ss) for each interval whenever a cell is drawn.
 * The stops table is the exception: it copies its rows once, at construction. Most charts get
 * extra popup-menu actions for series, axes and options. Public getters hand out the live charts,
 * tables and free-text areas.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.calculators.datafill.RMDStopContainer;
import cl.cgs.rmes.calculators.datagrid.DataGridTuple;
import cl.cgs.rmes.calculators.jackknife.ChartLabelPositionDialog;
import cl.cgs.rmes.calculators.oee.OeePanel;
import cl.cgs.rmes.calculators.oee.OeePanelReportView;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.FailureModesUtilities;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFmReportPanelUnified2;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rse.ui.chart.RSEAvailChart;
import cl.cgs.rse.ui.chart.RSEMeanTimeChart;
import cl.cgs.rse.ui.chart.RSEProductionChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.ui.TextAnchor;

public class RSEDetailPanel extends javax.swing.JPanel {

    /**
     * Owner window passed to the label-position dialog and to the Pareto report panel; it can be
     * whatever the caller supplies.
     */
    private Window window;
    /**
     * Source of every interval, selection and per-subsystem result the tabs show; all table models
     * read it lazily through this reference.
     */
    private RSEContext context;
    /**
     * The subsystem shown; it is the key into context.getData() used by every tab and table model.
     */
    private Subsystem ss;

    /**
     * Kept as a field so the chart's mouse listener can reach its three label-anchor maps and call
     * update() after a change.
     */
    private RSEProductionChart prodChart;
    private ChartPanel availChartPanel;
    /**
     * Set by createOeeTab; getOeeChart and getOeeTable read through it, so they fail with a null
     * field if called before construction completes.
     */
    private OeePanelReportView paneloeeView;
    /**
     * Charts in the same order as the mean-time sub-tabs, which is the order of
     * context.getSelectedIndicatorsMeanTimes().
     */
    private List<JFreeChart> mttCharts;
    private ParetoFmReportPanelUnified2 panelParetoFmReport;

    /**
     * Formats each stop's start time in the stops table as day-month-year with 24-hour time to the
     * second.
     */
    public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Creates new form RSEDetailPanel
     */
    public RSEDetailPanel(Window window, RSEContext context, Subsystem ss) {
        // The three fields are assigned before initComponents and initValues run, because every
        // create*Tab method reads context and ss.
        this.window = window;
        this.context = context;
        this.ss = ss;
        // initComponents must come first: initValues works on the panels, tables and split panes
        // it creates and would otherwise hit null fields.
        initComponents();
        initValues();
    }

    /**
     * Fills the tabs in the order production, OEE, stops, availability, mean times, Pareto.
     * createAvailGoalTab also installs the production tab's to-date table, so it must run after
     * createProdTab has styled panelProdRightArea.
     */
    private void initValues() {

        createProdTab();
        createOeeTab();
        // Replaces the placeholder model with one that copies the subsystem's stops inside the
        // user interval once, at this moment.
        this.tableTuples.setModel(new TableModeltuples());
        this.tableTuples.getTableHeader().setReorderingAllowed(false);
        // The six percentages add up to 100 and follow TableModeltuples' column order: ID, start,
        // duration, type, mode, comment.
        TableUtilities.setWidthAsPercentages(getWidth(), this.tableTuples,
                new double[]{5.0, 12.0, 10.0, 25.0, 19.0, 29.0});
        createAvailGoalTab();
        createMeanTab();
        createParetoTab();

        // Tab indices 0 to 5 follow the addTab order in initComponents; the titles set there are
        // placeholders overwritten here.
        tabbedPane.setTitleAt(0, Keys.Produccion);
        tabbedPane.setTitleAt(1, Keys.get("OEE"));
        tabbedPane.setTitleAt(2, Keys.Detenciones);
        tabbedPane.setTitleAt(3, Keys.Disponibilidad);
        tabbedPane.setTitleAt(4, Keys.Tiempos_Medios);
        tabbedPane.setTitleAt(5, Keys.Pareto);

    }

    /**
     * Builds the production tab: a chart on top and, below it, two tables side by side. The left
     * table holds per-interval values; the right one holds to-date values and is filled by
     * createAvailGoalTab.
     */
    private void createProdTab() {

        // borders
        panelProdLeftArea.setBorder(new EmptyBorder(1, 5, 1, 5));
        panelProdRightArea.setBorder(new EmptyBorder(1, 5, 1, 5));

        // transparent
        panelProdLeftArea.setOpaque(false);
        panelProdRightArea.setOpaque(false);

        // Chart
        prodChart = new RSEProductionChart(this.context, ss);
        final ChartPanel chartpaneProd = new ChartPanel(prodChart.getChart());

        chartpaneProd.addChartMouseListener(new ChartMouseAdapter() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {

                final ChartEntity entity = cme.getEntity();

                // Only double-clicks on a bar or point react. The entity check skips clicks on the
                // background, axes or legend, where getEntity gives null or another entity type.
                if (cme.getTrigger().getClickCount() == 2 && entity != null && entity instanceof CategoryItemEntity) {

                    CategoryItemEntity ce = (CategoryItemEntity) entity;
                    // The column key is cast to RmesXPoint, so this relies on the production chart
                    // using RmesXPoint categories; the same object is the key into the anchor
                    // maps.
                    RmesXPoint x = (RmesXPoint) ce.getColumnKey();
                    String rowKey = (String) ce.getRowKey();

                    // The series name picks which anchor map to edit. The names are the same
                    // labels TableModelProd uses for its rows, so a series named otherwise changes
                    // nothing but still triggers update().
                    if (rowKey.equals(TitleGetter.getTitle("A"))) {

                        Map<RmesXPoint, TextAnchor> anchorMapAvail = prodChart.getAnchorMapAvail();

                        // The dialog opens on the current anchor for that point, which may be null
                        // if none was set.
                        ChartLabelPositionDialog posDialog = new ChartLabelPositionDialog(RSEDetailPanel.this.window,
                                "Seleccione posición label ", anchorMapAvail.get(x));
                        posDialog.showMe();

                        // A null selection leaves the map as it was, so closing the dialog without
                        // choosing keeps the previous label position.
                        if (posDialog.getSelectedTxtAnchor() != null) {
                            anchorMapAvail.put(x, posDialog.getSelectedTxtAnchor());
                        }

                    } else if (rowKey.equals(TitleGetter.getTitle("U"))) {

                        Map<RmesXPoint, TextAnchor> anchorMapUsage = prodChart.getAnchorMapUsage();

                        ChartLabelPositionDialog posDialog = new ChartLabelPositionDialog(RSEDetailPanel.this.window,
                                "Seleccione posición label ", anchorMapUsage.get(x));
                        posDialog.showMe();

                        if (posDialog.getSelectedTxtAnchor() != null) {
                            anchorMapUsage.put(x, posDialog.getSelectedTxtAnchor());
                        }
                    } else if (rowKey.equals(Keys.Produccion)) {

                        Map<RmesXPoint, TextAnchor> anchorMapProd = prodChart.getAnchorMapProduction();
                        ChartLabelPositionDialog posDialog = new ChartLabelPositionDialog(RSEDetailPanel.this.window,
                                "Seleccione posición label ", anchorMapProd.get(x));
                        posDialog.showMe();

                        if (posDialog.getSelectedTxtAnchor() != null) {
                            anchorMapProd.put(x, posDialog.getSelectedTxtAnchor());
                        }
                    }

                    // Runs after any double-click on an item, even when nothing changed, so the
                    // chart is rebuilt from whatever the anchor maps now hold.
                    prodChart.update();
                }
            }

        });

        // Adds custom actions after JFreeChart's default popup entries, separated from them. The
        // options action is told to validate line-number updates.
        JPopupMenu popupMenuProd = chartpaneProd.getPopupMenu();
        popupMenuProd.add(new JSeparator());
        popupMenuProd.add(new RmesChartPanelLegendMenu(prodChart.getChart()));
        popupMenuProd.add(new RmesChartPanelResizeAction(null, chartpaneProd));
        popupMenuProd.add(new RmesChartPanelSeriesDialogAction(null, prodChart.getChart(), true, false, true));
        popupMenuProd.add(new RmesChartPanelAxisDialogAction(null, prodChart.getChart()));
        popupMenuProd.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, prodChart.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupMenuProd.add(optAction);

        this.panelProdChartArea.add(chartpaneProd);

        //Tables 
        this.tableProd.setModel(new TableModelProd());

        // Splits ----
        this.splitProdTablesArea.setBackground(Color.white);

        // Only the basic Swing split-pane UI exposes a divider component; under any other look and
        // feel the divider keeps its default styling.
        SplitPaneUI uiProd = this.splitProd.getUI();
        if (uiProd instanceof BasicSplitPaneUI) {
            ((BasicSplitPaneUI) uiProd).getDivider().setBackground(Color.white);
            ((BasicSplitPaneUI) uiProd).getDivider().setBorder(null);
        }

        SplitPaneUI uiProdTable = this.splitProdTablesArea.getUI();
        if (uiProdTable instanceof BasicSplitPaneUI) {
            ((BasicSplitPaneUI) uiProdTable).getDivider().setBackground(Color.white);
            ((BasicSplitPaneUI) uiProdTable).getDivider().setBorder(null);
        }

        //Rezising ---
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                splitProd.setResizeWeight(0.9f);
                splitProd.setDividerLocation(0.9f);
                splitProdTablesArea.setDividerLocation(0.90F);
                splitProdTablesArea.setResizeWeight(0.9f);

                // Forces the production area to redo its look and layout after the divider
                // changes.
                PanelProdArea.updateUI();
            }
        });
    }

    /**
     * Builds the OEE tab from the subsystem's effectiveness context. The report view's header
     * reads "Metrica: <selection name> <from> - <to>", using the selected to-date period's bounds.
     */
    private void createOeeTab() {

        EffectivenessContext oeeEffContext = this.context.getData().get(this.ss).getOeeEffContext();

        String aditionalInfoTD = Keys.get("Metrica") + ": " + context.getSelectionTDName() + " "
                + DateFormatRmes.getInstance().formatB(context.getSelectedTD().getFromAsDate())
                + " - " + DateFormatRmes.getInstance().formatB(context.getSelectedTD().getToAsDate());

        // Created with a null first argument; only the report view it produces is kept and shown,
        // and getOeeChart and getOeeTable read through it.
        OeePanel oeePanel = new OeePanel(null, oeeEffContext, aditionalInfoTD);
        this.paneloeeView = oeePanel.getPanelReportView(true);
        paneloeeView.updateForm();

        // removeAll guarantees that only this one report view sits in the area, so the tab never
        // shows two views stacked.
        this.panelOeeReportArea.removeAll();
        this.panelOeeReportArea.add(paneloeeView);

        // Gives 80% of the height and of later resizes to the report, leaving the rest for the
        // analysis text area.
        this.splitOee.setResizeWeight(0.8f);
        this.splitOee.setDividerLocation(0.8f);
    }

    /**
     * Builds the availability tab: the availability chart on top and AvailGoalTableModel below. It
     * also decides what the production tab's to-date area shows.
     */
    private void createAvailGoalTab() {

        RSEAvailChart availChart = new RSEAvailChart(context, ss);
        // Kept in a field so getAvailGoalChart can return the chart shown here.
        availChartPanel = new ChartPanel(availChart.getChart());
        JPopupMenu popUpAvail = availChartPanel.getPopupMenu();
        popUpAvail.add(new JSeparator());
        popUpAvail.add(new RmesChartPanelSeriesDialogAction(null, availChart.getChart()));
        popUpAvail.add(new RmesChartPanelAxisDialogAction(null, availChart.getChart()));
        RmesChartPanelOptionsDialogAction optActionAvail = new RmesChartPanelOptionsDialogAction(null, availChart.getChart());
        optActionAvail.setUpdateLineNumbersValidation(true);
        popUpAvail.add(optActionAvail);

        this.PanelAvailChartArea.add(availChartPanel);

        // The one-touch arrows let the user collapse either side; 0.85 keeps most of the height
        // for the chart.
        panelAvailSplit.setOneTouchExpandable(true);
        panelAvailSplit.setDividerLocation(0.85F);
        panelAvailSplit.setResizeWeight(0.85F);

        this.tableAvailGoal.setModel(new AvailGoalTableModel());

        // No mostrar WTD MTD pues no hay datos
        if (!context.includeWTD() && !context.includeMTD() && !context.includeYTD()) {

            this.panelProdRightArea.removeAll();
            this.panelProdRightArea.add(new JLabel(Keys.Sin_datos));

        } else {

            this.tableProdTD.setModel(new TableModelToDates());
            this.tableProdTD.getColumnModel();
        }

    }

    /**
     * Adds one sub-tab per selected mean-time indicator, each titled with the indicator name, and
     * records its chart in mttCharts at the same position.
     */
    private void createMeanTab() {

        // Clears any tabs already present so each indicator appears exactly once; with no
        // indicators selected, the tabbed pane stays empty.
        this.tabbedMeanT.removeAll();

        this.splitMeanTimes.setResizeWeight(0.8f);
        this.splitMeanTimes.setDividerLocation(0.8f);

        this.panelMeanTObsArea.setBorder(BorderFactory.createTitledBorder(Keys.get("Aanalisis_y_Acciones_Tomadas")));

        // A fresh list is created on every call, so getMTTCharts only holds charts from the most
        // recent build.
        this.mttCharts = new ArrayList<>();

        for (int i = 0; i < this.context.getSelectedIndicatorsMeanTimes().size(); i++) {
            
            String meanTName = this.context.getSelectedIndicatorsMeanTimes().get(i).getName(); 
            
            RSEMeanTimeChart meantTchart = new RSEMeanTimeChart(this.context, this.ss, this.context.getSelectedIndicatorsMeanTimes().get(i));
            ChartPanel chartPane = new ChartPanel(meantTchart.getChart());
            JPopupMenu popUpMeanT = chartPane.getPopupMenu();
            popUpMeanT.add(new JSeparator());
            popUpMeanT.add(new RmesChartPanelSeriesDialogAction(null, meantTchart.getChart()));
            popUpMeanT.add(new RmesChartPanelAxisDialogAction(null, meantTchart.getChart()));
            RmesChartPanelOptionsDialogAction optActionMeanT = new RmesChartPanelOptionsDialogAction(
                    null, meantTchart.getChart());
            optActionMeanT.setUpdateLineNumbersValidation(true);
            popUpMeanT.add(optActionMeanT);
            this.mttCharts.add(meantTchart.getChart());
            this.tabbedMeanT.add(meanTName, chartPane);

        }

    }

    /* Getters */
    public Subsystem getSubsystem() {
        return ss;
    }

    /* Production */
    public JFreeChart getProdChart() {
        return prodChart.getChart();
    }

    public JTable getTableProd() {
        return this.tableProd;
    }

    public JTable getTableProdTD() {
        return this.tableProdTD;
    }

    /* OEE */
    public JFreeChart getOeeChart() {
        return paneloeeView.getOeeChartPanel().getChart();
    }

    public JTable getOeeTable() {
        return paneloeeView.getTable(true);
    }

    /**
     * The text areas returned here and below are the live editable components, so reading them
     * gives whatever the user has typed.
     */
    public JTextArea getOeeTextArea() {
        return oeeText;
    }

    /* Detentions */
    public JTable getTableDetentions() {
        return tableTuples;
    }

    /* Avail Goal */
    public JFreeChart getAvailGoalChart() {
        return availChartPanel.getChart();
    }

    public JTable getTableAvailGoal() {
        return this.tableAvailGoal;
    }

    /* Mean Times */
    public List<JFreeChart> getMTTCharts() {
        return mttCharts;
    }

    public JTextArea getMTTTextArea() {
        return meanTText;
    }

    /* Pareto */
    public ParetoFmReportPanelUnified2 getpanelParetoFmReport() {
        return panelParetoFmReport;
    }

    public JTextArea getParetoTextArea() {
        return paretoText;
    }

    /**
     * Converts each stop into an RMDStopContainer holding its start, end, type name, duration and
     * failure mode, with an empty comment. A new list is built on every call. TableModeltuples
     * turns the containers back into tuples.
     */
    public List<RMDStopContainer> getRmesDataTuples(Subsystem ss, Chain chain, IInterval interval) throws PluginException {

        // Stays empty if the subsystem has no stops within the interval, so callers get an empty
        // list, not null.
        List<RMDStopContainer> listContainers = new ArrayList<>();

        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();

        // Only tuples lying wholly inside the interval are kept; a tuple that starts before "from"
        // or ends after "to" is dropped, not clipped. Equal endpoints count as inside, because
        // before/after are strict. A subsystem with no stops of its own (getTuples is null) has none.
        if (ss.getTuples() != null)
        for (Tuple tuple : ss.getTuples()) {

            // Solo incluye las que dentro del intervalo
            if (!tuple.getFromAsDate().before(from)
                    && !tuple.getToAsDate().after(to)) {
                // The type is stored as its enum name so TupleType.valueOf can rebuild it when
                // TableModeltuples reads the container back.
                RMDStopContainer container = new RMDStopContainer(tuple.getFromAsDate(), tuple.getToAsDate(), tuple.getTupleType().name());
                container.setDuracion(tuple.getDuration());
                container.setModoFallaId(tuple.getFailureModeId());
                container.setComentario("");
                listContainers.add(container);
            }
        }

        return listContainers;
    }

    /**
     * Three rows (availability, goal, difference) and one column per context interval, plus a
     * first column of row labels. Values are fetched and formatted on every cell request.
     */
    private class AvailGoalTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return 3;
        }

        @Override
        public int getColumnCount() {
            // With no intervals it has one column: the labels only.
            return context.getIntervals().size() + 1;
        }

        @Override
        public String getColumnName(int column) {
            // The first column header is a single space, not empty, so the header row keeps its
            // height.
            return column == 0 ? " " : context.getIntervals().get(column - 1).getName();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            // Column 0 returns the row label. Every other column is shifted by one to index
            // context.getIntervals().
            switch (columnIndex) {
                case 0:
                    switch (rowIndex) {
                        case 0:
                            return TitleGetter.getTitle("A");
                        case 1:
                            return Keys.Metas;
                        case 2:
                            return Keys.get("Diferencia");
                    }
            }

            // Availability
            Map<IInterval, RSECalculatorIntervalData> data = context.getData().get(ss).getMap();
            // An interval without computed data for this subsystem shows "-" in all three rows.
            RSECalculatorIntervalData bean = data.get(context.getIntervals().get(columnIndex - 1));

            if (bean == null) {
                return "-";
            }

            double avail = bean.getAvail();
            double goal = bean.getAvailMeta();
            // The difference is negative when availability is below goal; for example 0.92 - 0.95
            // = -0.03, shown as a one-decimal percentage.
            double diff = avail - goal;

            DecimalFormat formatter = RmesNumberFormat.getPercentualDecimalFormat(1);
            switch (rowIndex) {
                case 0:
                    return formatter.format(avail);
                case 1:
                    return formatter.format(goal);
                case 2:
                    return formatter.format(diff);
            }

            return "-";
        }
    }

    /**
     * Per-interval production values: availability and usage as one-decimal percentages, and real
     * production as a whole number. Row labels match the production chart's series names.
     */
    private class TableModelProd extends AbstractTableModel {

        @Override
        public String getColumnName(int column) {
            return column == 0 ? " " : context.getIntervals().get(column - 1).getName();
        }

        @Override
        public int getRowCount() {
            return 3;
        }

        @Override
        public int getColumnCount() {
            return context.getIntervals().size() + 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            switch (columnIndex) {
                case 0:
                    switch (rowIndex) {
                        case 0:
                            return TitleGetter.getTitle("A");
                        case 1:
                            return TitleGetter.getTitle("U");
                        case 2:
                            return Keys.Produccion;
                    }
                default:
                    // Intervals are looked up by column - 1 because column 0 holds the labels;
                    // missing data for an interval shows "-".
                    IInterval intv = context.getIntervals().get(columnIndex - 1);
                    RSECalculatorIntervalData bean = context.getData().get(ss).getMap().get(intv);

                    if (bean == null) {
                        return "-";
                    }

                    switch (rowIndex) {
                        case 0:
                            return RmesNumberFormat.porcentualFormat(1, bean.getAvail());
                        case 1:
                            return RmesNumberFormat.porcentualFormat(1, bean.getUsage());
                        case 2:
                            // The cast to int drops the fraction, so 1234.7 units show as 1234.
                            return (int) bean.getProduccionReal();
                    }
            }
            return "";
        }
    }

    /**
     * Shows to-date totals for the subsystem with columns WTD, MTD and YTD, in that order. Each
     * column index picks the same position in the availability, usage and production arrays.
     */
    private class TableModelToDates extends AbstractTableModel {

        public TableModelToDates() {

        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.get("WTD");
                case 1:
                    return Keys.get("MTD");
                case 2:
                    return Keys.get("YTD");
            }

            return "";
        }

        @Override
        public int getRowCount() {
            return 3;
        }

        @Override
        public int getColumnCount() {
            // Always three columns, so the arrays from getAvailTD, getUsageTD and getProdTD need
            // at least three entries each.
            return 3;  // WTD , MTD, YTD
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            // Rows are availability, usage and production, matching the row order of
            // TableModelProd.
            switch (rowIndex) {
                case 0:
                    return RmesNumberFormat.porcentualFormat(
                            1, context.getData().get(ss).getAvailTD()[columnIndex]);
                case 1:
                    return RmesNumberFormat.porcentualFormat(
                            1, context.getData().get(ss).getUsageTD()[columnIndex]);
                case 2:
                    return RmesNumberFormat.formatInteger(
                            context.getData().get(ss).getProdTD()[columnIndex]);
            }

            return " ";
        }

    }

    /**
     * Lists the subsystem's stops inside the user interval. The rows are copied once, at
     * construction, so later changes to context are not reflected until a new model is set.
     */
    private class TableModeltuples extends AbstractTableModel {

        List<Tuple> tuples;
        List<RMDStopContainer> listContainers;

        public TableModeltuples() {

            try {

                // The list is created before the lookup so that if it throws, the table shows zero
                // rows instead of failing on a null list.
                this.tuples = new ArrayList<>();
                listContainers = getRmesDataTuples(ss, context.getChain(), context.getUserInterval());

                if (listContainers != null) {
                    for (RMDStopContainer container : listContainers) {
                        // Each row is a new tuple built from the container, not the subsystem's
                        // own tuple, so comment edits in this table stay in these copies.
                        Tuple tuple = new Tuple(container.getFechaInicio(), container.getFechaTermino());
                        tuple.setTupleType(TupleType.valueOf(container.getTipo()));
                        tuple.setFailureModeId(container.getModoFallaId());
                        tuple.setComment(container.getComentario());
                        // Container durations are in milliseconds; dividing by 1000 and casting
                        // truncates to whole seconds, so 90,500 ms becomes 90 s.
                        tuple.setDurInSecs((int) (container.getDuracion() / 1000));

                        DataGridTuple dataGridTuple = new DataGridTuple(tuple, new Interval(tuple.getFromAsDate(), tuple.getToAsDate()));

                        ((List) this.tuples).add(dataGridTuple);
                    }
                }

            } catch (PluginException ex) {
                // A PluginException is only logged; the table then shows whatever rows were added
                // before the failure.
                Logger.getLogger(RSEDetailPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        @Override
        public int getRowCount() {
            return this.tuples.size();
        }

        @Override
        public int getColumnCount() {
            return 6;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.get("ID");
                case 1:
                    return Keys.Inicio;
                case 2:
                    return Keys.Duracion;
                case 3:
                    return Keys.Tipo;
                case 4:
                    return Keys.Modo;
                case 5:
                    return Keys.Comentario;
            }

            return "";
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Tuple tuple = tuples.get(rowIndex);

            switch (columnIndex) {
                case 0:
                    // The ID is the 1-based row position, not an identifier stored on the stop, so
                    // it renumbers if the row order changes.
                    return rowIndex + 1;
                case 1:
                    return DATE_FORMATTER.format(tuple.getFromAsDate());
                case 2:
                    // Duration is shown as hours:minutes:seconds through getDuracionHorometro.
                    return getDuracionHorometro(tuple.getDuration());
                case 3:
                    return tuple.getTupleType().getFullName();
                case 4:

                    // The failure-mode column resolves the stored id through the chain's manager
                    // each time the cell is drawn.
                    return context.getChain().getSimocaManager().getFailureMode(tuple.getFailureModeId());
                case 5:
                    return tuple.getComment();
            }

            return "";
        }

        /**
         * Only the comment column accepts edits, matching isCellEditable; any other column throws,
         * which the table normally prevents because those cells are not editable.
         */
        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            Tuple tuple = tuples.get(rowIndex);
            switch (columnIndex) {
                case 5:
                    String valueStr = (String) value;
                    tuple.setComment(valueStr);
                    return;
                default:
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 5;
        }

    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds, each padded to at least two
     * digits. For example 3,725,000 ms gives 1 h, leaving 125,000 ms; that gives 2 min, leaving
     * 5,000 ms; that gives 5 s, so the result is "01:02:05".
     */
    public String getDuracionHorometro(long durationInMilis) {

        // The "00" pattern sets a minimum width, not a maximum, so 100 hours prints as "100".
        DecimalFormat decimalFormat = new DecimalFormat("00");

        // Each step divides by a unit and keeps the remainder for the next, so minutes and seconds
        // always stay between 0 and 59.
        int horas = new Long(durationInMilis / (1000 * 60 * 60)).intValue();
        durationInMilis = durationInMilis % (1000 * 60 * 60);
        int min = new Long(durationInMilis / (1000 * 60)).intValue();
        durationInMilis = durationInMilis % (1000 * 60);
        int secs = new Long(durationInMilis / 1000).intValue();

        return decimalFormat.format(horas) + ":" + decimalFormat.format(min) + ":" + decimalFormat.format(secs);
    }

    /**
     * Builds the failure-mode Pareto tab from the subsystem's Pareto data, with the same metric
     * header as the OEE tab and the report panel's table shown.
     */
    private void createParetoTab() {

        this.splitPareto.setResizeWeight(0.8f);
        this.splitPareto.setDividerLocation(0.8f);

        context.getData().get(ss).getDataParetoFm();
        List<FmParetoData> listDataCloned = context.getData().get(ss).getDataParetoFm();

        // Invalid entries are removed before the emptiness check, so a subsystem whose entries are
        // all invalid gets the "no data" message.
        FailureModesUtilities.removeInvalidFMData(listDataCloned);

        String aditionalInfoTD = Keys.get("Metrica") + ": " + context.getSelectionTDName() + " "
                + DateFormatRmes.getInstance().formatB(context.getSelectedTD().getFromAsDate())
                + " - " + DateFormatRmes.getInstance().formatB(context.getSelectedTD().getToAsDate());

        // An empty message string is passed when data remains, so the no-data text only appears
        // when the filtered list is empty.
        this.panelParetoFmReport = new ParetoFmReportPanelUnified2(window, this.context.getSelectedSubsystems(),
                listDataCloned.isEmpty() ? Keys.Sin_datos : "", listDataCloned, aditionalInfoTD);

        // Larger tick label font on the hours chart axes
        CategoryPlot plotHours = this.panelParetoFmReport.getChartPanelHours().getChart().getCategoryPlot();
        // The new font keeps the original family and style and only changes its size to 15 points.
        Font fontOriginal = plotHours.getDomainAxis().getTickLabelFont();
        Font fontNew = fontOriginal.deriveFont(15.0f);
        plotHours.getDomainAxis().setTickLabelFont(fontNew);
        for (int axisCount = 0; axisCount < plotHours.getRangeAxisCount(); axisCount++) {
            ValueAxis axis = plotHours.getRangeAxis(axisCount);
            axis.setTickLabelFont(fontNew);
        }

        this.panelParetoFmReport.showTable(true); // Muestra la tabla

        this.panelParetoFmReport.getSplit().setOneTouchExpandable(true);
        this.panelParetoFmReport.getSplit().setDividerLocation(0.85F);
        this.panelParetoFmReport.getSplit().setResizeWeight(0.85F);

        // The hours chart gets the extra series, axis and options actions only when the second
        // Pareto check is set.
        if (context.getParetoChecks()[1]) {
            JPopupMenu popupHours = this.panelParetoFmReport.getChartPanelHours().getPopupMenu();
            popupHours.add(new JSeparator());
            popupHours.add(new RmesChartPanelSeriesDialogAction(null, this.panelParetoFmReport.getChartPanelHours().getChart()));
            popupHours.add(new RmesChartPanelAxisDialogAction(null, this.panelParetoFmReport.getChartPanelHours().getChart()));
            RmesChartPanelOptionsDialogAction actionHours = new RmesChartPanelOptionsDialogAction(null, this.panelParetoFmReport.getChartPanelHours().getChart());
            actionHours.setUpdateLineNumbersValidation(true);

            popupHours.add(actionHours);

        }

        // The report panel is added after all its configuration, so it is shown already fully set
        // up.
        this.panelPAretoChartArea.add(panelParetoFmReport);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured or nested, so the later calls never
        // meet an unassigned field.
        tabbedPane = new JTabbedPane();
        PanelProdArea = new JPanel();
        splitProd = new JSplitPane();
        panelProdChartArea = new JPanel();
        splitProdTablesArea = new JSplitPane();
        panelProdLeftArea = new JPanel();
        scrollProd = new JScrollPane();
        tableProd = new JTable();
        panelProdRightArea = new JPanel();
        scrollProdTD = new JScrollPane();
        tableProdTD = new JTable();
        panelOEEArea = new JPanel();
        splitOee = new JSplitPane();
        panelOeeReportArea = new JPanel();
        panelOeeTextArea = new JPanel();
        scrollOeetextArea = new JScrollPane();
        oeeText = new JTextArea();
        panelDetentionArea = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableTuples = new JTable();
        panelAvailGoalArea = new JPanel();
        panelAvailSplit = new JSplitPane();
        PanelAvailChartArea = new JPanel();
        scrollAvailArea = new JScrollPane();
        tableAvailGoal = new JTable();
        panelMeantTimeArea = new JPanel();
        splitMeanTimes = new JSplitPane();
        tabbedMeanT = new JTabbedPane();
        panelMeanTObsArea = new JPanel();
        scrollMeanT = new JScrollPane();
        meanTText = new JTextArea();
        panelParetoArea = new JPanel();
        splitPareto = new JSplitPane();
        panelPAretoChartArea = new JPanel();
        jPanel1 = new JPanel();
        scrollPareto = new JScrollPane();
        paretoText = new JTextArea();

        // A line-axis BoxLayout with a single child lets the tabbed pane fill the whole panel;
        // every tab area uses the same pattern.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        PanelProdArea.setLayout(new BoxLayout(PanelProdArea, BoxLayout.LINE_AXIS));

        // In a vertical split, the "left" component is the top one and the "right" component the
        // bottom one.
        splitProd.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelProdChartArea.setLayout(new BoxLayout(panelProdChartArea, BoxLayout.LINE_AXIS));
        splitProd.setLeftComponent(panelProdChartArea);

        panelProdLeftArea.setLayout(new BoxLayout(panelProdLeftArea, BoxLayout.LINE_AXIS));

        // The four-by-four placeholder model exists only until initValues installs the real model;
        // the other placeholder tables here are replaced the same way.
        tableProd.setModel(new DefaultTableModel(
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
        scrollProd.setViewportView(tableProd);

        panelProdLeftArea.add(scrollProd);

        // This horizontal split puts the per-interval table on the left and the to-date table on
        // the right.
        splitProdTablesArea.setLeftComponent(panelProdLeftArea);

        panelProdRightArea.setLayout(new BoxLayout(panelProdRightArea, BoxLayout.LINE_AXIS));

        tableProdTD.setModel(new DefaultTableModel(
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
        scrollProdTD.setViewportView(tableProdTD);

        panelProdRightArea.add(scrollProdTD);

        splitProdTablesArea.setRightComponent(panelProdRightArea);

        splitProd.setRightComponent(splitProdTablesArea);

        PanelProdArea.add(splitProd);

        // The order of addTab calls fixes the tab indices that initValues uses when it sets the
        // real titles.
        tabbedPane.addTab("<Prod>", PanelProdArea);

        panelOEEArea.setLayout(new BoxLayout(panelOEEArea, BoxLayout.LINE_AXIS));

        splitOee.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelOeeReportArea.setLayout(new BoxLayout(panelOeeReportArea, BoxLayout.LINE_AXIS));
        splitOee.setLeftComponent(panelOeeReportArea);

        // The OEE, mean-time and Pareto tabs each end with a titled free-text area for analysis
        // and actions taken, returned by the text-area getters.
        panelOeeTextArea.setBorder(BorderFactory.createTitledBorder(Keys.get("Aanalisis_y_Acciones_Tomadas")));
        panelOeeTextArea.setLayout(new BoxLayout(panelOeeTextArea, BoxLayout.LINE_AXIS));

        oeeText.setColumns(20);
        oeeText.setRows(5);
        scrollOeetextArea.setViewportView(oeeText);

        panelOeeTextArea.add(scrollOeetextArea);

        splitOee.setRightComponent(panelOeeTextArea);

        panelOEEArea.add(splitOee);

        tabbedPane.addTab("<OEE>", panelOEEArea);

        panelDetentionArea.setLayout(new BoxLayout(panelDetentionArea, BoxLayout.LINE_AXIS));

        tableTuples.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(tableTuples);

        panelDetentionArea.add(jScrollPane1);

        // The stops tab has no split: it is the stops table alone, inside a scroll pane.
        tabbedPane.addTab("<Det>", panelDetentionArea);

        panelAvailGoalArea.setLayout(new BoxLayout(panelAvailGoalArea, BoxLayout.LINE_AXIS));

        panelAvailSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);

        PanelAvailChartArea.setLayout(new BoxLayout(PanelAvailChartArea, BoxLayout.LINE_AXIS));
        panelAvailSplit.setLeftComponent(PanelAvailChartArea);

        tableAvailGoal.setModel(new DefaultTableModel(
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
        scrollAvailArea.setViewportView(tableAvailGoal);

        // The availability table sits in the bottom half through its scroll pane, so it can scroll
        // when there are more intervals than fit.
        panelAvailSplit.setRightComponent(scrollAvailArea);

        panelAvailGoalArea.add(panelAvailSplit);

        tabbedPane.addTab("<Avail>", panelAvailGoalArea);

        panelMeantTimeArea.setLayout(new BoxLayout(panelMeantTimeArea, BoxLayout.LINE_AXIS));

        splitMeanTimes.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Mean-time sub-tabs sit at the bottom, which keeps them apart from the main tab row at
        // the top.
        tabbedMeanT.setTabPlacement(JTabbedPane.BOTTOM);
        splitMeanTimes.setLeftComponent(tabbedMeanT);

        panelMeanTObsArea.setLayout(new BoxLayout(panelMeanTObsArea, BoxLayout.LINE_AXIS));

        meanTText.setColumns(20);
        meanTText.setRows(5);
        scrollMeanT.setViewportView(meanTText);

        panelMeanTObsArea.add(scrollMeanT);

        splitMeanTimes.setRightComponent(panelMeanTObsArea);

        panelMeantTimeArea.add(splitMeanTimes);

        tabbedPane.addTab("<MeanT>", panelMeantTimeArea);

        panelParetoArea.setLayout(new BoxLayout(panelParetoArea, BoxLayout.LINE_AXIS));

        splitPareto.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelPAretoChartArea.setLayout(new BoxLayout(panelPAretoChartArea, BoxLayout.LINE_AXIS));
        splitPareto.setLeftComponent(panelPAretoChartArea);

        jPanel1.setBorder(BorderFactory.createTitledBorder(Keys.get("Aanalisis_y_Acciones_Tomadas")));
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        paretoText.setColumns(20);
        paretoText.setRows(5);
        scrollPareto.setViewportView(paretoText);

        jPanel1.add(scrollPareto);

        splitPareto.setRightComponent(jPanel1);

        panelParetoArea.add(splitPareto);

        tabbedPane.addTab("<Pareto>", panelParetoArea);

        // The tabbed pane is the panel's only direct child.
        add(tabbedPane);
    }
    // </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel PanelAvailChartArea;
    private JPanel PanelProdArea;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea meanTText;
    private JTextArea oeeText;
    private JPanel panelAvailGoalArea;
    /**
     * Vertical split between the availability chart and its goal table.
     */
    private JSplitPane panelAvailSplit;
    private JPanel panelDetentionArea;
    private JPanel panelMeanTObsArea;
    private JPanel panelMeantTimeArea;
    private JPanel panelOEEArea;
    private JPanel panelOeeReportArea;
    private JPanel panelOeeTextArea;
    /**
     * Container that receives the Pareto report panel in createParetoTab.
     */
    private JPanel panelPAretoChartArea;
    private JPanel panelParetoArea;
    private JPanel panelProdChartArea;
    private JPanel panelProdLeftArea;
    /**
     * Right half of the production tables area; it holds either the to-date table or the "no data"
     * label.
     */
    private JPanel panelProdRightArea;
    private JTextArea paretoText;
    private JScrollPane scrollAvailArea;
    private JScrollPane scrollMeanT;
    private JScrollPane scrollOeetextArea;
    private JScrollPane scrollPareto;
    private JScrollPane scrollProd;
    private JScrollPane scrollProdTD;
    private JSplitPane splitMeanTimes;
    private JSplitPane splitOee;
    private JSplitPane splitPareto;
    private JSplitPane splitProd;
    /**
     * Horizontal split inside the production tab that holds the per-interval and to-date tables.
     */
    private JSplitPane splitProdTablesArea;
    /**
     * Holds one chart sub-tab per selected mean-time indicator.
     */
    private JTabbedPane tabbedMeanT;
    private JTabbedPane tabbedPane;
    private JTable tableAvailGoal;
    private JTable tableProd;
    private JTable tableProdTD;
    /**
     * Stops table; its model is TableModeltuples, and only the comment column is editable.
     */
    private JTable tableTuples;
    // End of variables declaration//GEN-END:variables
}
