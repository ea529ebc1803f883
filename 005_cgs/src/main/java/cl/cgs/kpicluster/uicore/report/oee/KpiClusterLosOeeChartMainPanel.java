/*
 * Builds a Swing panel for one node that shows a stepped interval-bar chart of time losses, a data
 * table and a headline ratio. The chart runs from calendar or possible time down to equivalent
 * production time. The constructor stores the node and options and builds the widgets, then
 * initValues reads the KPI times and derives the performance and quality losses from option
 * percentages. It adds only the selected bars to the dataset, appending each bar's displayed
 * magnitude to labelList at the same position. The label generator and the inner table model read
 * labelList by dataset row index, so both lists must stay aligned one-to-one.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.CP;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.DCE;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.DDL;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.DO;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.DONP;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.MC;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.MP;
import static cl.cgs.kpicluster.uicore.report.oee.KpiClusterLosOeeType.PPP;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.IntervalBarRenderer;
import org.jfree.ui.TextAnchor;

/**
 * Panel with the ratio label on top and a bottom-placed tab pane holding the chart tab and the
 * table tab.
 */
public class KpiClusterLosOeeChartMainPanel extends javax.swing.JPanel {
    private KpiClusterLosNode losNode;
    private KpiClusterLosOeeOptions options;
    private OeeDataset dataset;
    /**
     * Parallel to the dataset points: holds the value shown for each bar, which for a loss bar is
     * the loss duration rather than the bar's end position.
     */
    private List<Double> labelList;
    /**
     * Ratio of the last labelList entry to the first one, computed once at the end of initValues.
     */
    private double oee;
    private String title;
    private JFreeChart chart;

    /**
     * Order matters: initComponents must run first because both later calls use the tabs, labels
     * and table it creates.
     */
    public KpiClusterLosOeeChartMainPanel(KpiClusterLosNode losNode, KpiClusterLosOeeOptions options) {
        this.losNode = losNode;
        this.options = options;

        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Tab indexes 0 and 1 follow the addTab order in initComponents (chart first, data second).
     */
    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        dataset = new OeeDataset("OEE");
        KpiClusterNodeData data = losNode.getData();
        KpiClusterKpis indicator = KpiClusterKpis.getInstance();

        // recupera KPI
        double calendarTime = data.getValue(indicator.getCalendarTimeIndex(), -1);
        double pppTime = data.getValue(indicator.getFtTimeIndex(FailureType.PPP), -1);
        // Calendar time minus planned production stops; the DCE and DDL losses are stacked down
        // from this value.
        double calendarEffTime = calendarTime - pppTime;
        double dceTime = data.getValue(indicator.getFtTimeIndex(FailureType.DCE), -1);
        double ddlTime = data.getValue(indicator.getFtTimeIndex(FailureType.DDL), -1);
        double posibleTime = data.getValue(indicator.getPossibleTimeIndex(), -1);
        double mcTime = data.getValue(indicator.getFtTimeMcIndex(), -1);
        double mpTime = data.getValue(indicator.getFtTimeIndex(FailureType.MP), -1);
        double availTime = data.getValue(indicator.getAvailTimeIndex(), -1);
        double doTime = data.getValue(indicator.getFtTimeIndex(FailureType.DO), -1);
        double donpTime = data.getValue(indicator.getFtTimeIndex(FailureType.DONP), -1);
        double cpTime = data.getValue(indicator.getFtTimeIndex(FailureType.CP), -1);
        // Available time minus the three operational losses DO, DONP and CP; the performance and
        // quality losses are taken from this value.
        double effectiveProdTime = availTime - doTime - donpTime - cpTime;

        // valores options
        double performance = options.getPerformanceOee();
        double quality = options.getQuality();

        // OEE
        double performanceTime = (1.0 - performance / 100.0) * effectiveProdTime;
        // Quality loss applies only to what remains after the performance loss, e.g. effective 100
        // h, performance 90, quality 95: performanceTime = 10, qualityTime = 0.05 × 90 = 4.5, so
        // equivalentProdTime = 85.5.
        double qualityTime = (1.0 - quality / 100.0) * (effectiveProdTime - performanceTime);
        double equivalentProdTime = effectiveProdTime - qualityTime - performanceTime;

        // inferior
        double lowPpp = getLowPosition(calendarTime, pppTime);
        // Each low position is the previous bar's lower end minus this loss, so chained losses
        // stack: lowDce = calendarEffTime − dce and lowDdl = lowDce − ddl, putting the DDL bar
        // directly beneath the DCE bar.
        double lowDce = getLowPosition(calendarEffTime, dceTime);
        double lowDdl = getLowPosition(lowDce, ddlTime);
        // Each group restarts from its own reported total (possible, available, effective) rather
        // than from the previous group's low end.
        double lowMc = getLowPosition(posibleTime, mcTime);
        double lowMp = getLowPosition(lowMc, mpTime);
        double lowDo = getLowPosition(availTime, doTime);
        double lowDonp = getLowPosition(lowDo, donpTime);
        double lowCp = getLowPosition(lowDonp, cpTime);
        double lowPerf = getLowPosition(effectiveProdTime, performanceTime);
        double lowQa = getLowPosition(lowPerf, qualityTime);

        // Every type queried below must be a key in this map, since each Boolean result is unboxed
        // in a condition and a missing key would throw NullPointerException.
        Map<KpiClusterLosOeeType, Boolean> seleccion = options.getTypesMap();

        // arma graph
        labelList = new ArrayList<>();
        // Set when calendar time is the first bar; it then picks the chart title and the ratio
        // label, and it suppresses the possible-time bar unless DCE or DDL is selected.
        boolean isUsingCalTime = false;

        // PPP
        if (seleccion.get(PPP) || seleccion.get(DCE) || seleccion.get(DDL)) {
            // Calendar time becomes labelList[0], the denominator for the headline ratio and for
            // the percentage column.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Calendario, 0, calendarTime));
            labelList.add(calendarTime);
            isUsingCalTime = true;
        }
        if (seleccion.get(PPP)) {
            dataset.addPoint(new OeePoint(Keys.Parada_Planificada_de_Produccion, lowPpp, calendarTime));
            labelList.add(pppTime);

            // Effective calendar time is only shown together with the PPP bar it follows.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Calendario_Efectivo, 0, calendarEffTime));
            labelList.add(calendarEffTime);
        }

        // DCE
        if (seleccion.get(DCE)) {
            dataset.addPoint(new OeePoint(Keys.Detencion_Causa_Exogena, lowDce, calendarEffTime));
            labelList.add(dceTime);
        }

        // DDL
        if (seleccion.get(DDL)) {
            dataset.addPoint(new OeePoint(Keys.Detencion_por_Detencion_de_Linea, lowDdl, lowDce));
            labelList.add(ddlTime);
        }

        // posible
        if (seleccion.get(DCE) || seleccion.get(DDL) || isUsingCalTime == false) {
            // With only PPP selected, isUsingCalTime is true and neither DCE nor DDL holds, so
            // this bar is skipped; with no calendar losses selected it becomes the first entry and
            // the denominator.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Posible, 0, posibleTime));
            labelList.add(posibleTime);
        }

        // MC
        if (seleccion.get(MC)) {
            dataset.addPoint(new OeePoint(Keys.Mantencion_Correctiva, lowMc, posibleTime));
            labelList.add(mcTime);
        }

        // MP
        if (seleccion.get(MP)) {
            dataset.addPoint(new OeePoint(Keys.Mantencion_Programada, lowMp, lowMc));
            labelList.add(mpTime);
        }

        // disponible
        if (seleccion.get(MC) || seleccion.get(MP)) {
            // Available time appears only when MC or MP is shown; otherwise the next total bar, if
            // any, follows directly.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Disponible, 0, availTime));
            labelList.add(availTime);
        }

        // DO
        if (seleccion.get(DO)) {
            dataset.addPoint(new OeePoint(Keys.Detencion_Operacional, lowDo, availTime));
            labelList.add(doTime);
        }

        // DONP
        if (seleccion.get(DONP)) {
            dataset.addPoint(new OeePoint(Keys.Detencion_Operacional_No_Programada, lowDonp, lowDo));
            labelList.add(donpTime);
        }

        // CP
        if (seleccion.get(CP)) {
            dataset.addPoint(new OeePoint(Keys.Control_de_Procesos, lowCp, lowDonp));
            labelList.add(cpTime);
        }

        // efectivo
        if (seleccion.get(DO) || seleccion.get(DONP) || seleccion.get(CP)) {
            // Effective production time closes the operational-loss group.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Efectivo_de_Produccion, 0, effectiveProdTime));
            labelList.add(effectiveProdTime);
        }

        // performance
        if (options.isPerformanceOeeSelected()) {
            // Performance bar spans from lowPerf up to effective production time.
            dataset.addPoint(new OeePoint(Keys.Rendimiento_OEE, lowPerf, effectiveProdTime));
            labelList.add(performanceTime);
        }

        // quality
        if (options.isQualitySelected()) {
            dataset.addPoint(new OeePoint(Keys.Calidad, lowQa, lowPerf));
            labelList.add(qualityTime);
        }

        // equivalente
        if (options.isPerformanceOeeSelected() || options.isQualitySelected()) {
            // When shown, equivalent time is the last entry and thus the ratio numerator;
            // otherwise the numerator is whichever bar was added last.
            dataset.addPoint(new OeePoint(Keys.Tiempo_Equivalente_de_Produccion, 0, equivalentProdTime));
            labelList.add(equivalentProdTime);
        }

        IntervalBarRenderer renderer = new IntervalBarRenderer();
        // The painter receives the dataset's column keys, giving it the category order of the bars
        // it paints.
        renderer.setBarPainter(new KpiClusterLosOeeCustomBarPainter(dataset.getColumnKeys(), false));
        renderer.setShadowVisible(false);
        // Item labels come from labelList, so loss bars are labelled with the loss duration
        // instead of the interval's end value.
        KpiClusterLosOeeCustomCategoryItemLabelGenerator generator = new KpiClusterLosOeeCustomCategoryItemLabelGenerator(
                labelList, false);
        renderer.setBaseItemLabelGenerator(generator);
        renderer.setBaseItemLabelsVisible(true);

        CategoryAxis xAxis = new CategoryAxis("");
        xAxis.setMaximumCategoryLabelLines(2);

        NumberAxis yAxis = new NumberAxis(Keys.Horas);
        // The axis is not forced to include zero, and the 15% upper margin adds room above the
        // highest bar, where vertical-mode labels are anchored.
        yAxis.setAutoRangeIncludesZero(false);

        CategoryPlot plot = new CategoryPlot(dataset, xAxis, yAxis, renderer);
        yAxis.setUpperMargin(0.15);

        // Orientation code 0 gives vertical bars with 45° category labels; any other value gives
        // horizontal bars labelled to their right.
        if (options.getPlotOrientation() == 0) {
            plot.setOrientation(PlotOrientation.VERTICAL);
            xAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
            renderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12,
                    TextAnchor.BASELINE_CENTER));
        } else {
            plot.setOrientation(PlotOrientation.HORIZONTAL);
            xAxis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
            renderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.OUTSIDE3,
                    TextAnchor.CENTER_LEFT));
        }

        Font titleFont = new Font("Helvetica", Font.BOLD, 14);
        // The title and the ratio key both depend only on whether calendar time is the base.
        title = isUsingCalTime ? Keys.get("Factor_de_Produccion_Nominal") : Keys.get("Overall_Equipment_Effectiveness");
        chart = new JFreeChart(title, titleFont, plot, false);
        tabPlot.add(new ChartPanel(chart));

        // label del OEE
        String oeeKey = isUsingCalTime ? Keys.get("FPN") : Keys.get("OEE");
        labelOeeKey.setText(oeeKey);

        TableModel tableModel = new TableModel();
        table.setModel(tableModel);
        // The model also serves as the default cell renderer, so its getBgColor and isBold answers
        // style every Object-typed cell.
        table.setDefaultRenderer(Object.class, tableModel);
        TableUtilities.configure(table, new int[] { 300, 150, 100 });

        // labelList is never empty here, because either calendar time or possible time is always
        // added; a zero first entry yields Infinity or NaN under double division.
        oee = labelList.get(labelList.size() - 1) / labelList.get(0);
        String oeeStr = RmesNumberFormat.porcentualFormat(2, oee);
        labelOeeValue.setText(oeeStr);
    }

    /**
     * Returns the lower end of a loss bar whose upper end is lastValue; a loss larger than
     * lastValue gives a negative position.
     */
    private double getLowPosition(double lastValue, double actualValue) {
        double newValue = 0;
        newValue = lastValue - actualValue;
        return newValue;
    }

    public double getOee() {
        return oee;
    }

    public String getTitle() {
        return title;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * One row per dataset point, in the same order as the chart bars.
     */
    private class TableModel extends MinimalTableModel {

        @Override
        public String[] getColumnNames() {
            return new String[] { Keys.Propiedad, Keys.get("Tiempo") + " [h]", Keys.get("Porcentaje") };
        }

        @Override
        public int getRowCount() {
            return dataset.getPoints().size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            OeePoint point = dataset.getPoints().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return point.getName();
                case 1:
                    return labelList.get(rowIndex);
                case 2:
                    // Each row's share of the first row, formatted as a percentage because
                    // isPercentual flags column 2.
                    return labelList.get(rowIndex) / labelList.get(0);
                default:
                    // Only the three columns named in getColumnNames are valid.
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }

        @Override
        public Color getBgColor(int rowIndex, int columnIndex) {
            OeePoint point = dataset.getPoints().get(rowIndex);
            // Total bars are added with start 0, so they get grey shading; a loss bar whose low
            // position is exactly 0 would be styled the same way.
            return point.getStart() == 0 ? Color.LIGHT_GRAY : Color.WHITE;
        }

        @Override
        public boolean isPercentual(int rowIndex, int columnIndex) {
            return columnIndex == 2;
        }

        @Override
        public boolean isBold(int rowIndex, int columnIndex) {
            OeePoint point = dataset.getPoints().get(rowIndex);
            // Bold uses the same start-equals-zero test as the grey shading.
            return point.getStart() == 0;
        }
    }

    /**
     * Creates the widgets with placeholder text and a placeholder four-column table model;
     * initI18NResources and initValues replace them afterwards.
     */
    private void initComponents() {
        panelOee = new JPanel();
        labelOeeKey = new JLabel();
        jLabel2 = new JLabel();
        labelOeeValue = new JLabel();
        tabbed = new JTabbedPane();
        tabPlot = new JPanel();
        tabData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BorderLayout());

        labelOeeKey.setText("OEE");
        panelOee.add(labelOeeKey);

        jLabel2.setText(":");
        panelOee.add(jLabel2);

        // Placeholder overwritten by the formatted ratio at the end of initValues.
        labelOeeValue.setText("<oee>");
        panelOee.add(labelOeeValue);

        add(panelOee, BorderLayout.NORTH);

        tabbed.setTabPlacement(JTabbedPane.BOTTOM);

        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(new Object[][] {
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null },
                { null, null, null, null }
        }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        scroll.setViewportView(table);

        tabData.add(scroll);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed, BorderLayout.CENTER);
    }

    /**
     * Widget fields, each assigned in initComponents before any other method reads them.
     */
    private JLabel jLabel2;
    private JLabel labelOeeKey;
    private JLabel labelOeeValue;
    private JPanel panelOee;
    private JScrollPane scroll;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTabbedPane tabbed;
    private JTable table;
}
