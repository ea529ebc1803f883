/*
 * Shows a Pareto of failure losses for a list of subsystems, as a bar-and-line chart tab and a
 * data table tab. A caller sets the selected failure types, the MC summary flag and the
 * name-joining flag, then calls updateForm. It runs calculate, which measures each subsystem into
 * paretoMap, sorts the entries and fills in each share and running share. updateForm then loads
 * the bar and line datasets and rebuilds the column list that the table model and renderer read.
 * pftToSelected must be set before updateForm because calculate iterates it, and updateForm only
 * adds to the datasets, so clean has to run first to redraw from scratch.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.kpicluster.util.ChartPanelPaginationCategory;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterLosParetoSubsystemPanel extends javax.swing.JPanel {
    /**
     * Values for type: HOURS makes each value the metric's time per failure type, shown with one
     * decimal; any other value, COUNT included, uses the metric's count with no decimals.
     */
    public static final int HOURS = 0;
    public static final int COUNT = 1;
    private final Window window;
    private final KpiClusterContext context;
    private final List<Subsystem> ssList;
    private final int type;
    private final String title;
    /**
     * Failure types with an on/off flag; only entries mapped to true are measured, and only those
     * become table columns.
     */
    private Map<ParetoFailureType, Boolean> pftToSelected;
    /**
     * When true, MC failure types are folded into one MC bar and column, and entries whose MC
     * value is zero are left out of the chart.
     */
    private boolean resumeMc;
    /**
     * When true, subsystems sharing a name are merged into one entry keyed by name; otherwise each
     * subsystem has its own entry keyed by nickname.
     */
    private boolean joinNames;
    private JFreeChart chart;
    private ChartPanelPaginationCategory chartPanel;
    /**
     * Entries in display order, rebuilt by calculate; the table rows read this list directly, so
     * it also drives getRowCount.
     */
    private List<SubsystemParetoData> paretos;
    private DefaultCategoryDataset datasetBars;
    private DefaultCategoryDataset datasetLines;
    private TableModel tableModel;
    /**
     * Column headers and their format codes, rebuilt by each updateForm; the table takes headers
     * from here and the renderer takes the format code (0 text, 1 number, 2 percent).
     */
    private List<Column> columns;
    /**
     * Entries from the last calculate, keyed by name or nickname depending on joinNames; also
     * handed to the selection dialog so it can show values.
     */
    private Map<String, SubsystemParetoData> paretoMap = new HashMap<>();

    /**
     * Order matters: initComponents creates the tabs and table that initI18NResources retitles and
     * initValues fills with the chart and table model.
     */
    public KpiClusterLosParetoSubsystemPanel(Window window, KpiClusterContext context, List<Subsystem> ssList, int type, String title) {
        this.window = window;
        this.context = context;
        this.ssList = ssList;
        this.type = type;
        this.title = title;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        datasetBars = new DefaultCategoryDataset();
        datasetLines = new DefaultCategoryDataset();
        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        // The bar axis uses one decimal for hours and none for counts, matching the bar labels set
        // below.
        NumberAxis rangeAxisBars = new NumberAxis(title);
        rangeAxisBars.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(type == KpiClusterLosParetoSubsystemPanel.HOURS ? 1 : 0));

        // Second value axis for the cumulative share line, shown as a percentage.
        NumberAxis rangeAxisLines = new NumberAxis("%");
        rangeAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals()));

        BarRenderer rendererBars = new BarRenderer();
        rendererBars.setShadowVisible(false);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        rendererBars.setBaseItemLabelsVisible(true);
        int size = 8;
        float sizeFloat = (float) size;
        rendererBars.setBaseItemLabelFont(rendererBars.getBaseItemLabelFont().deriveFont(sizeFloat));
        // In StandardCategoryItemLabelGenerator the pattern "{2}" prints the item's value, so each
        // bar is labelled with its formatted number.
        String dlfs = "{2}";
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, RmesNumberFormat.getDecimalFormat(type == KpiClusterLosParetoSubsystemPanel.HOURS ? 1 : 0)));

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
        rendererLines.setSeriesPaint(0, Color.BLACK);
        rendererLines.setSeriesFillPaint(0, Color.WHITE);
        rendererLines.setSeriesItemLabelsVisible(0, true);
        rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals())));

        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLines);

        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLines);

        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLines);

        // Binding each dataset to its own range axis keeps the share line, which runs from 0 to 1,
        // from being scaled against hour or count values.
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        // FORWARD renders datasets in index order, so the line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);

        chartPanel = new ChartPanelPaginationCategory(chart);
        chartPanel.getChartPanel().addChartMouseListener(new ChartMouseListener() {
            public void chartMouseClicked(ChartMouseEvent cme) {
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                    // Column keys in both datasets are the XPoint objects placed by updateForm, so
                    // the cast recovers the clicked entry.
                    XPoint xpoint = (XPoint) cie.getColumnKey();
                    Subsystem ss;

                    // A joined entry can stand for several subsystems with the same name; with
                    // more than one, the user picks one, and a cancelled pick leaves ss null so no
                    // dialog opens.
                    if (joinNames) {
                        List<Subsystem> ssList = xpoint.getPareto().getSsList();
                        if (ssList.size() > 1) {
                            ss = select(ssList);
                        } else {
                            ss = xpoint.getPareto().getNode();
                        }
                    } else {
                        ss = xpoint.getPareto().getNode();
                    }

                    if (ss != null) {
                        // Equipment opens a failure-mode dialog for that unit; any other subsystem
                        // opens a loss dialog over its children, and both receive the current
                        // selection and flags.
                        if (ss.isEquipment()) {
                            Equipment eq = (Equipment) ss;
                            cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoEquipmentFmDialog dialog = new cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoEquipmentFmDialog(window, context, eq, pftToSelected, resumeMc, joinNames);
                            dialog.showMe();
                        } else {
                            cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoLosDialog dialog = new cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoLosDialog(window, context, ss.getChilds(), pftToSelected, resumeMc, joinNames);
                            dialog.showMe();
                        }
                    }
                }
            }

            public void chartMouseMoved(ChartMouseEvent cme) {
                // The hand cursor appears over any bar or line point.
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        tabPlot.add(chartPanel);

        // Replaces the placeholder model from initComponents; its rows and columns come from
        // paretos and columns, both empty until updateForm runs.
        tableModel = new TableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{150, 110});

        KpiClusterUtils.addCopyActionToTable(table);
    }

    /**
     * Shows a selection dialog over the given subsystems, with paretoMap for their values, and
     * returns the chosen node, or null when the dialog is not confirmed.
     */
    private Subsystem select(List<Subsystem> ssList) {
        cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoSelectionSubsystemDialog dialog = new cl.cgs.kpicluster.uicore.report.pareto.KpiClusterLosParetoSelectionSubsystemDialog(window, context.getChain(), ssList, paretoMap);
        dialog.showMe();
        if (dialog.isOk()) {
            return dialog.getNode();
        }
        return null;
    }

    /**
     * Empties both chart datasets only; paretos and columns stay, so the table keeps showing the
     * last result until the next updateForm.
     */
    public void clean() {
        datasetBars.clear();
        datasetLines.clear();
    }

    public void setPftToSelected(Map<ParetoFailureType, Boolean> pftToSelected) {
        this.pftToSelected = pftToSelected;
    }

    public void setResumeMc(boolean resumeMc) {
        this.resumeMc = resumeMc;
    }

    public void setJoinNames(boolean joinNames) {
        this.joinNames = joinNames;
    }

    /**
     * Each entry gets one XPoint that is reused for every bar series and for its line point, so
     * all of them share one category; the series key is the decorator's code for the failure type
     * name.
     */
    void updateForm() {
        calculate();
        ParetoFailureType[] values = ParetoFailureType.values();
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();

        if (resumeMc) {
            for (SubsystemParetoData pareto : paretos) {
                XPoint xpoint = getXPoint(pareto);

                // Entries with an MC value of exactly zero get no bars and no line point, though
                // they stay as table rows; e.g. with running shares 0.6, 0.9, 1.0 and the middle
                // entry at MC zero, the line shows only 0.6 and 1.0.
                if (pareto.getMcValue() != 0) {
                    // All MC types appear as a single "MC" series here, and the loop below skips
                    // MC types so they are not drawn twice.
                    datasetBars.addValue(pareto.getMcValue(), "MC", xpoint);

                    for (ParetoFailureType pft : values) {
                        Double value = pareto.getValue(pft);
                        if (value != null && !pft.isMc()) {
                            datasetBars.addValue(value, decorator.getCode(pft.name()), xpoint);
                        }
                    }

                    datasetLines.addValue(pareto.getPerAcum(), "acum", xpoint);
                }
            }

            // Column layout in MC mode is name, MC, one per selected non-MC type, total, share,
            // running share; getValues adds a cell per non-null value, so the cells line up only
            // while values exist exactly for the selected types.
            columns = new ArrayList<>();
            columns.add(new Column(Keys.Clusters, 0));
            columns.add(new Column("MC", 1));
            for (ParetoFailureType pft : values) {
                Boolean selected = pftToSelected.get(pft);
                if (selected != null && selected) {
                    if (!pft.isMc()) {
                        columns.add(new Column(decorator.getCode(pft.name()), 1));
                    }
                }
            }
            columns.add(new Column(Keys.get("Total"), 1));
            columns.add(new Column(Keys.get("Porcentaje") + " %", 2));
            columns.add(new Column(Keys.get("Acumulado") + " %", 2));
        } else {
            // Without the MC summary, every failure type with a value is its own series, MC types
            // included, and every entry is charted.
            for (SubsystemParetoData pareto : paretos) {
                XPoint xpoint = getXPoint(pareto);

                for (ParetoFailureType pft : values) {
                    Double value = pareto.getValue(pft);
                    if (value != null) {
                        datasetBars.addValue(value, decorator.getCode(pft.name()), xpoint);
                    }
                }

                datasetLines.addValue(pareto.getPerAcum(), "acum", xpoint);
            }

            // Same layout without the MC column; per-type columns follow the order of
            // ParetoFailureType.values(), as getValues does.
            columns = new ArrayList<>();
            columns.add(new Column(Keys.Clusters, 0));
            for (ParetoFailureType pft : values) {
                Boolean selected = pftToSelected.get(pft);
                if (selected != null && selected) {
                    columns.add(new Column(decorator.getCode(pft.name()), 1));
                }
            }
            columns.add(new Column(Keys.get("Total"), 1));
            columns.add(new Column(Keys.get("Porcentaje") + " %", 2));
            columns.add(new Column(Keys.get("Acumulado") + " %", 2));
        }

        // Refreshes the chart, then signals a new column set; configure is applied again because a
        // structure change makes JTable recreate its columns.
        chartPanel.updateChart();
        tableModel.fireTableStructureChanged();
        TableUtilities.configure(table, new int[]{150, 110});
    }

    /**
     * Each call makes a new key; XPoint keeps Object identity equality, so two calls for one entry
     * would give two separate categories.
     */
    private XPoint getXPoint(SubsystemParetoData pareto) {
        return new XPoint(pareto);
    }

    /**
     * Example: with totals 6, 3 and 1 in sorted order, losSum is 10, the shares are 0.6, 0.3 and
     * 0.1, and the running shares are 0.6, 0.9 and 1.0. If every total is zero, each share is
     * 0.0/0.0, which is NaN.
     */
    private void calculate() {
        // Clearing first is needed because updateMap merges into entries that already exist when
        // names are joined.
        paretoMap.clear();

        for (Subsystem ss : ssList) {
            KpiClusterLosParetoSubsystemPanel.this.updateMap(ss, pftToSelected);
        }

        double losSum = 0.0;
        paretos = new ArrayList<>(paretoMap.values());

        for (SubsystemParetoData pareto : paretos) {
            losSum += pareto.getTotal();
        }

        // Order comes from SubsystemParetoData's natural order, and running shares accumulate in
        // that order, so the sort must come before the loop.
        Collections.sort(paretos);

        double perAcum = 0.0;
        for (SubsystemParetoData pareto : paretos) {
            double per = pareto.getTotal() / losSum;
            perAcum += per;
            pareto.setPer(per);
            pareto.setPerAcum(perAcum);
        }
    }

    /**
     * Computes the metric for one subsystem over the accumulated interval, finds or creates its
     * entry, and adds the selected failure-type values into it. With joinNames, a subsystem whose
     * name already has an entry is attached to that entry; otherwise a repeated nickname replaces
     * the earlier entry in the map.
     */
    private SubsystemParetoData updateMap(Subsystem ss, Map<ParetoFailureType, Boolean> pftToSelected) {
        KpiClusterCalculatorData data = context.getData();
        IInterval interval = data.getAcumInterval();
        ISsPropagator propagator = data.getPropagator();
        ISsMetric metric = MetricFactory.getMetric();
        // The metric is filled for this subsystem before getTime or getCount are read below.
        metric.calculate(propagator, ss, interval);

        double total = 0.0;
        double mcValue = 0.0;
        SubsystemParetoData pdata;

        if (joinNames) {
            pdata = paretoMap.get(ss.getName());
            if (pdata == null) {
                pdata = new SubsystemParetoData(ss);
                paretoMap.put(ss.getName(), pdata);
            } else {
                pdata.add(ss);
            }
        } else {
            pdata = new SubsystemParetoData(ss);
            paretoMap.put(ss.getNickname(), pdata);
        }

        Set<Map.Entry<ParetoFailureType, Boolean>> entrySet = pftToSelected.entrySet();

        for (Map.Entry<ParetoFailureType, Boolean> e : entrySet) {
            if (e.getValue()) {
                ParetoFailureType pft = e.getKey();
                FailureType ft = pft.getFailureType();
                // Every selected type adds to total, MC ones included, and MC types also add to
                // mcValue; e.g. 2 h of an MC type and 3 h of another type give a total of 5 and an
                // mcValue of 2.
                double value = type == KpiClusterLosParetoSubsystemPanel.HOURS ? metric.getTime(ft) : metric.getCount(ft);
                pdata.addValue(ss, pft, value);
                total += value;

                if (pft.isMc()) {
                    mcValue += value;
                }
            }
        }

        // Adds rather than sets, so a joined entry sums across all its subsystems.
        pdata.addMcValue(mcValue);
        pdata.addTotal(total);

        return pdata;
    }

    int getTotalPages() {
        return chartPanel.getTotalPages();
    }

    /**
     * Renders one chart page into an image of the given size; together with getTotalPages, a
     * caller can produce every page in turn.
     */
    BufferedImage createBufferedImage(int page, int width, int height) {
        JFreeChart chartView = chartPanel.createChartView();
        chartPanel.updateToPage(chartView, page);
        return chartView.createBufferedImage(width, height);
    }

    JTable getTable() {
        return table;
    }

    /**
     * Category key for one entry: the axis label is the entry name via toString, compareTo orders
     * by name, and equality stays identity.
     */
    private class XPoint implements Comparable<XPoint> {
        private SubsystemParetoData pareto;

        private XPoint(SubsystemParetoData pareto) {
            this.pareto = pareto;
        }

        public SubsystemParetoData getPareto() {
            return pareto;
        }

        @Override
        public int compareTo(XPoint o) {
            return pareto.getName().compareTo(o.getPareto().getName());
        }

        @Override
        public String toString() {
            return pareto.getName();
        }
    }

    /**
     * Header text and format code, read by TableRenderer.
     */
    private class Column {
        private String name;
        private int type;

        public Column(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * One row per entry in paretos and one column per Column; getValueAt rebuilds the whole row
     * list for each cell and picks by index.
     */
    private class TableModel extends SimpleTableModel {
        @Override
        public String getColumnName(int column) {
            return columns.get(column).getName();
        }

        @Override
        public int getRowCount() {
            return paretos != null ? paretos.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return columns != null ? columns.size() : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            SubsystemParetoData pareto = paretos.get(rowIndex);
            List<Object> values = getValues(pareto);
            return values.get(columnIndex);
        }

        /**
         * Cell order mirrors the column lists that updateForm builds for the current resumeMc
         * setting; the first cell is the entry's node name.
         */
        private List<Object> getValues(SubsystemParetoData pareto) {
            if (resumeMc) {
                List<Object> colValues = new ArrayList<>();
                colValues.add(pareto.getNode().getName());
                colValues.add(pareto.getMcValue());
                ParetoFailureType[] values = ParetoFailureType.values();

                for (ParetoFailureType pft : values) {
                    Double value = pareto.getValue(pft);
                    if (value != null && !pft.isMc()) {
                        colValues.add(value);
                    }
                }

                colValues.add(pareto.getTotal());
                colValues.add(pareto.getPer());
                colValues.add(pareto.getPerAcum());
                return colValues;
            } else {
                List<Object> colValues = new ArrayList<>();
                colValues.add(pareto.getNode().getName());
                ParetoFailureType[] values = ParetoFailureType.values();

                for (ParetoFailureType pft : values) {
                    Double value = pareto.getValue(pft);
                    if (value != null) {
                        colValues.add(value);
                    }
                }

                colValues.add(pareto.getTotal());
                colValues.add(pareto.getPer());
                colValues.add(pareto.getPerAcum());
                return colValues;
            }
        }
    }

    /**
     * Formats by the column's code: 0 is left-aligned text, 1 a number with the user's decimals, 2
     * a percentage, and any other code its toString; everything except text is right-aligned.
     */
    private class TableRenderer implements TableCellRenderer {
        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
            int align = SwingConstants.RIGHT;
            Column column = columns.get(colIndex);
            int colType = column.getType();
            String strValue;

            if (colType == 0) {
                align = SwingConstants.LEFT;
                strValue = (String) value;
            } else if (colType == 1) {
                // Numeric cells come from getValues as Double, including the boxed MC value and
                // totals.
                strValue = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), ((Double) value).doubleValue());
            } else if (colType == 2) {
                strValue = RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), (Double) value);
            } else {
                strValue = value.toString();
            }

            return factory.getLabel(align).getComponent(strValue, isSelected);
        }
    }

    /**
     * Builds the tab layout; the "<Grafico>" and "<Datos>" titles and the four-column placeholder
     * model are replaced by initI18NResources and initValues in the constructor.
     */
    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        tabPlot = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabPlot.setLayout(new javax.swing.BoxLayout(tabPlot, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scroll.setViewportView(table);

        tabData.add(scroll);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }

    private javax.swing.JScrollPane scroll;
    private javax.swing.JPanel tabData;
    private javax.swing.JPanel tabPlot;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable table;
}
