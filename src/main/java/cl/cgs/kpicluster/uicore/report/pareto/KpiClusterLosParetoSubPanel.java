/*
 * Builds a Pareto view of losses per cluster node, shown both as a stacked bar chart with a
 * cumulative percentage line and as a data table. Callers set the nodes, the failure-type
 * selection and the two flags through the setters, then call updateForm. updateForm runs
 * calculate, which folds each node's accumulated KPI values into LosParetoData entries, sorts them
 * and assigns shares, then fills both datasets and rebuilds the column list. The table model and
 * renderer read the shared paretos and columns fields on every call, so they always reflect the
 * last updateForm. Clicking a chart item opens a detail dialog for the node behind it; when merged
 * names put several nodes in one entry, the user first picks one.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.kpicluster.util.ChartPanelPaginationCategory;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Swing panel with a chart tab and a data tab; the type given at construction decides whether
 * values come from time or count KPI indices and how many decimals they show.
 */
public class KpiClusterLosParetoSubPanel extends JPanel {
    
    /**
     * Value of type that selects time KPI indices and user-configured decimals in the table.
     */
    public static final int HOURS = 0;
    
    /**
     * Value of type that selects count KPI indices and whole-number bar labels.
     */
    public static final int COUNT = 1;
    
    private final Window window;

    private final KpiClusterContext context;
    
    /**
     * Fixed at construction and compared against HOURS and COUNT to choose KPI indices and decimal
     * counts.
     */
    private final int type;
    
    /**
     * Used as the label of the left range axis, which measures the bars.
     */
    private final String title;
    
    /**
     * Null makes updateForm show an empty chart and drop the computed entries.
     */
    private List<KpiClusterLosNode> losNodes;

    /**
     * Only entries whose value is true add values in updateMap; updateForm uses the same map to
     * choose table columns, and it is passed on to the detail dialog.
     */
    private Map<ParetoFailureType, Boolean> pftToSelected;

    /**
     * When true, all MC failure types are summed into one MC bar series and one MC column instead
     * of appearing one by one.
     */
    private boolean resumeMc;

    /**
     * When true, nodes sharing a name merge into one entry keyed by getName; otherwise each node
     * gets its own entry keyed by getNickname.
     */
    private boolean joinNames;
    
    /**
     * Entries from the last calculate, in sorted order; null when no nodes are set, which gives
     * the table zero rows.
     */
    private List<LosParetoData> paretos;
    
    /**
     * Bar values, drawn by the stacked renderer against range axis 0.
     */
    private DefaultCategoryDataset datasetBars;
    
    /**
     * Cumulative fractions, drawn as a line against range axis 1.
     */
    private DefaultCategoryDataset datasetLines;
    
    private TableModel tableModel;
    
    /**
     * Column headers and type codes (0 text, 1 number, 2 percent), rebuilt on each updateForm in
     * the same order getValues produces cells.
     */
    private List<Column> columns;
    
    private ChartPanelPaginationCategory paginationChartPanel;
    
    /**
     * Entries keyed by name or nickname depending on joinNames; cleared at the start of each
     * calculate and handed to the selection dialog.
     */
    private Map<String, LosParetoData> paretoMap = new HashMap<String, LosParetoData>();
    
    /** Creates new form KpiClusterLosParetoSubPanel */
    public KpiClusterLosParetoSubPanel(Window window, KpiClusterContext context, int type, String title) {
        this.window = window;
        this.context = context;
        this.type = type;
        this.title = title;
        // initComponents must run first because the next two calls use tabbed, tabPlot and table,
        // which it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the placeholder tab titles; index 0 is the chart tab and index 1 the data tab.
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }
    /**
     * Builds a dual-axis category plot with stacked bars on the left axis and the cumulative
     * percentage line on the right, wraps it in the pagination panel, wires click handling and
     * installs the table model and renderer.
     */
    private void initValues() {
        datasetBars = new DefaultCategoryDataset();
        datasetLines = new DefaultCategoryDataset();

        CategoryAxis domainAxis = new CategoryAxis("");
        // Category names are rotated so long cluster names do not overlap.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        NumberAxis rangeAxisBars = new NumberAxis(title);
        rangeAxisBars.setNumberFormatOverride(RmesNumberFormat.getUserDecimalFormat());

        NumberAxis rangeAxisLines = new NumberAxis("%");
        rangeAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals()));

        StackedBarRenderer rendererBars = new StackedBarRenderer();
        rendererBars.setShadowVisible(false);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        // Only series 0 gets item labels, so in a stack only the bottom segment is labelled.
        rendererBars.setSeriesItemLabelsVisible(0, true);
        // In StandardCategoryItemLabelGenerator, {2} stands for the formatted item value.
        String dlfs = "{2}";
        // Counts are labelled as whole numbers (for example 12), hours with the user's decimal
        // count.
        int decimals = this.type == KpiClusterLosParetoSubPanel.COUNT ? 0 : RmesNumberFormat.getUserDecimals();
        
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, RmesNumberFormat.getDecimalFormat(decimals)));

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
        rendererLines.setSeriesPaint(0, Color.BLACK);
        rendererLines.setSeriesFillPaint(0, Color.WHITE);
        rendererLines.setSeriesItemLabelsVisible(0, true);

        // Line points carry fractions such as 0.8, shown through the percentage format.
        rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(
                "{2}", RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals())));

        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);

        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLines);

        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLines);

        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLines);

        // Giving each dataset its own axis keeps fractions between 0 and 1 from being flattened
        // against bar totals.
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);

        // FORWARD draws dataset 0 first, so the line and its labels appear on top of the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chart = new JFreeChart(plot);

        paginationChartPanel = new ChartPanelPaginationCategory(chart);
        final ChartPanel chartPanel = paginationChartPanel.getChartPanel();
        chartPanel.addChartMouseListener(new ChartMouseListener() {
            public void chartMouseClicked(ChartMouseEvent cme) {
                KpiClusterLosNode losNode;

                // Only clicks on a bar or line item open a dialog; clicks elsewhere on the chart
                // do nothing.
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                    // The cast holds because updateForm keys every column of both datasets with an
                    // XPoint.
                    XPoint xpoint = (XPoint) cie.getColumnKey();

                    if (joinNames) {
                        List<KpiClusterLosNode> nodes = xpoint.getPareto().getNodes();

                        // With merged names one entry can hold several nodes, so the user must
                        // choose one; a single node is used directly.
                        if (nodes.size() > 1) {
                            losNode = select(xpoint.getPareto().getNodes());
                        } else {
                            losNode = xpoint.getPareto().getNode();
                        }
                    } else {
                        losNode = xpoint.getPareto().getNode();
                    }

                    // Selection dialog was cancelled
                    if (losNode == null) {
                        return;
                    }
                    
                    // Opens the detail view for the chosen node's subsystems, using the current
                    // selection map and flags.
                    KpiClusterLosParetoLosDialog dialog = new KpiClusterLosParetoLosDialog(window, context,
                            losNode.getSubsystems(), pftToSelected, resumeMc, joinNames);
                    
                    dialog.showMe();
                }
            }

            public void chartMouseMoved(ChartMouseEvent cme) {
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    // setCursor here resolves to the enclosing panel, giving a hand cursor over
                    // any clickable item.
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        tabPlot.add(paginationChartPanel);

        // The model reads columns and paretos, both null until updateForm, so it starts with zero
        // rows and columns.
        tableModel = new TableModel();
        table.setModel(tableModel);
        
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{150, 110});
        KpiClusterUtils.addCopyActionToTable(table);

        // Adds series, axis and options dialogs below the chart panel's built-in popup entries.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
    }
    
    /**
     * Returns the node confirmed in the selection dialog, or null when it was not confirmed, which
     * the click handler treats as a cancel.
     */
    private KpiClusterLosNode select(List<KpiClusterLosNode> nodes) {
        KpiClusterLosParetoSelectionLosDialog dialog = new KpiClusterLosParetoSelectionLosDialog(window, nodes, paretoMap);
        dialog.showMe();
        
        if (dialog.isOk()) {
            return dialog.getNode();
        }
        
        return null;
    }
    
    /**
     * Setters only store values; nothing is recalculated until updateForm runs.
     */
    public void setLosNodes(List<KpiClusterLosNode> losNodes) {
        this.losNodes = losNodes;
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
     * Clears only the chart data; paretos and columns keep their last contents.
     */
    public void clean() {
        datasetBars.clear();
        datasetLines.clear();
    }

    public ChartPanel getChartSubPanel() {
        return paginationChartPanel.getChartPanel();
    }

    /**
     * Page count comes from the pagination panel, for use with createBufferedImage.
     */
    public int getTotalPages() {
        return paginationChartPanel.getTotalPages();
    }

    /**
     * Draws the requested page on the pagination panel's auxiliary chart rather than on the
     * displayed one, then renders it at the given size.
     */
    public BufferedImage createBufferedImage(int page, int width, int height) {
        JFreeChart chartToExport = paginationChartPanel.getChartAux();
        paginationChartPanel.updateToPage(chartToExport, page);
        return chartToExport.createBufferedImage(width, height);
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Clears both datasets and, when no nodes are set, drops the computed entries; it does not
     * redraw the chart.
     */
    void cleanForm() {
        System.out.println("RRGG");
        datasetBars.clear();
        datasetLines.clear();

        if (losNodes == null) {
            this.paretos = null;
            return;
        }
    }

    /**
     * Recomputes everything from losNodes and the current flags, then refreshes the table
     * structure and the chart.
     */
    void updateForm() {
        datasetBars.clear();
        datasetLines.clear();

        // With no nodes the chart is redrawn empty and paretos becomes null, so the table reports
        // zero rows.
        if (losNodes == null) {
            this.paretos = null;
            paginationChartPanel.updateChart();
            return;
        }

        calculate();
        
        ParetoFailureType[] values = ParetoFailureType.values();
        RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
        
        // MC types go into one MC series first, then each non-MC type with a value becomes its own
        // series, named by the decorator's code.
        if (resumeMc) {
            for (LosParetoData pareto : paretos) {
                // The same XPoint is used in both datasets so the line point sits over its bar.
                XPoint xpoint = new XPoint(pareto);
                datasetBars.addValue(pareto.getMcValue(), "MC", xpoint);

                for (ParetoFailureType pft : values) {
                    Double value = pareto.getValue(pft);

                    // MC types are skipped here because their values are already in the MC bar.
                    if (value != null && !pft.isMc()) {
                        datasetBars.addValue(value, decorator.getCode(pft.name()) , xpoint);
                    }
                }

                datasetLines.addValue(pareto.getPerAcum(), "acum", xpoint);
            }

            // This order must match getValues: name, MC sum, non-MC values, total, share,
            // cumulative share.
            columns = new ArrayList<Column>();
            columns.add(new Column(Keys.Clusters, 0));
            columns.add(new Column("MC", 1));
            for (ParetoFailureType pft : values) {
                Boolean selected = pftToSelected.get(pft);

                if (selected != null && selected && !pft.isMc()) {
                    columns.add(new Column(decorator.getCode(pft.name()), 1));
                }
            }
            columns.add(new Column(Keys.get("Total"), 1));
            columns.add(new Column(Keys.get("Porcentaje") + " %", 2));
            columns.add(new Column(Keys.get("Acumulado") + " %", 2));
        } else {
            for (LosParetoData pareto : paretos) {
                XPoint xpoint = new XPoint(pareto);

                for (ParetoFailureType pft : values) {
                    Double value = pareto.getValue(pft);

                    if (value != null) {
                        datasetBars.addValue(value, decorator.getCode(pft.name()), xpoint);
                    }
                }

                datasetLines.addValue(pareto.getPerAcum(), "acum", xpoint);
            }
            
            columns = new ArrayList<Column>();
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
        
        // Tells the table that its columns changed, so headers and column count are read again.
        tableModel.fireTableStructureChanged();
        // Column setup is reapplied because the structure change rebuilds the table columns.
        TableUtilities.configure(table, new int[]{150, 110});
        // Redraws the chart and recomputes its pages from the refilled datasets.
        paginationChartPanel.updateChart();
    }
    
    /**
     * Folds every node into paretoMap, sums all entry totals, sorts the entries and assigns each
     * its share and running share. For example, sorted totals 50, 30 and 20 give losSum 100,
     * shares 0.5, 0.3 and 0.2 and cumulative values 0.5, 0.8 and 1.0. If every total is zero, each
     * share is 0/0, which is NaN in Java double arithmetic.
     */
    private void calculate() {
        paretoMap.clear();
        
        for (KpiClusterLosNode losNode : losNodes) {
            updateMap(losNode, pftToSelected);
        }
        
        double losSum = 0;
        paretos = new ArrayList<LosParetoData>(paretoMap.values());
        
        for (LosParetoData pareto : paretos) {
            losSum += pareto.getTotal();
        }
        
        // Uses LosParetoData's natural order, so the cumulative line follows whatever order its
        // compareTo defines.
        Collections.sort(paretos);
        
        double perAcum = 0D;
        
        for (LosParetoData pareto : paretos) {
            double per = pareto.getTotal() / losSum;
            perAcum += per;
            pareto.setPer(per);
            pareto.setPerAcum(perAcum);
        }
    }
    
    /**
     * Finds or creates the entry for a node, then for each selected failure type reads the node's
     * accumulated value at the matching KPI index and adds it to the entry. For example, selected
     * values 4 for an MC type and 6 for a non-MC type give a total of 10 and an MC sum of 4 for
     * this node.
     */
    private LosParetoData updateMap(KpiClusterLosNode node, Map<ParetoFailureType, Boolean> pftToSelected) {
        double total = 0D;
        double mcValue = 0D;
        LosParetoData pdata;
        
        if (joinNames) {
            // With merged names, a second node of the same name is added to the existing entry
            // instead of replacing it.
            pdata = paretoMap.get(node.getName());
            
            if (pdata == null) {
                pdata = new LosParetoData(node);
                paretoMap.put(node.getName(), pdata);
            } else {
                pdata.add(node);
            }
        } else {
            pdata = new LosParetoData(node);
            paretoMap.put(node.getNickname(), pdata);
        }
        
        KpiClusterKpis kck = context.getKpis();
        Set<Map.Entry<ParetoFailureType, Boolean>> entrySet = pftToSelected.entrySet();
                
        for (Map.Entry<ParetoFailureType, Boolean > e : entrySet) {
            if (e.getValue()) {
                ParetoFailureType pft = e.getKey();
                FailureType ft  = pft.getFailureType();
                // HOURS reads the failure type's time KPI, any other type its count KPI.
                int kpiIndex = type == HOURS ? kck.getFtTimeIndex(ft) : kck.getFtCountIndex(ft);
                double value = node.getData().getValue(kpiIndex, KpiClusterNodeData.ACUM_INTV_INDEX);
                pdata.addValue(node, pft, value);

                total += value;
                
                if (pft.isMc()) {
                    mcValue += value;
                }
            }
        }
        
        // Passes this node's sums to the entry, which is how merged entries build up their totals
        // across nodes.
        pdata.addMcValue(mcValue);
        pdata.addTotal(total);
        
        return pdata;
    }
    
    /**
     * Category key for one entry; its label is the text on the axis and may be split over several
     * lines by divide.
     */
    private class XPoint implements Comparable<XPoint>, RmesChartCategoryPoint {

        private LosParetoData pareto;
        private String label;
        
        private XPoint(LosParetoData pareto) {
            this.pareto = pareto;
            this.label = pareto.getName();
        }
        
        public LosParetoData getPareto() {
            return pareto;
        }
        
        public int compareTo(XPoint o) {
            return label.compareTo(o.getPareto().getName());
        }
        
        @Override
        public String toString() {
            return label;
        }

        /**
         * Replaces the label with the RmesChartUtils.divide result; toString then returns the
         * split text, while getPareto still gives the same entry.
         */
        public void divide(int lines) {
            label = RmesChartUtils.divide(label, lines);
        }
    }
    
    /**
     * Header text plus a type code that the renderer uses to pick alignment and number format.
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
     * Rows are the sorted entries and cells come from getValues, whose order must line up with
     * columns.
     */
    private class TableModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            return columns.get(column).getName();
        }

        public int getRowCount() {
            return paretos != null ? paretos.size() : 0;
        }

        public int getColumnCount() {
            return columns != null ? columns.size() : 0;
        }

        /**
         * Each cell call builds the whole row and picks one position from it.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            LosParetoData pareto = paretos.get(rowIndex);
            List<Object> values = getValues(pareto);
            return values.get(columnIndex);
        }

        private List<Object> getValues(LosParetoData pareto) {
            List<Object> colValues;
            if (resumeMc) {
                colValues = new ArrayList<Object>();
                // The first cell is the node name, matching the Clusters column.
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
                colValues = new ArrayList<Object>();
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
     * Formats each cell according to its column's type code and returns a label from the factory.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;
        
        public TableRenderer() {
            this.factory = new TableRendererFactory();
        }
        
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int rowIndex, int colIndex) {
            // Numbers are right-aligned by default; only text columns switch to left.
            int align = SwingUtilities.RIGHT;
            DoubleRmesConverter natural = new DoubleRmesConverter(true);
            DoubleRmesConverter percent = new DoubleRmesConverter();
            String strValue;
            Column column = columns.get(colIndex);
            int colType = column.getType();

            if (colType == 0) {
                align = SwingUtilities.LEFT;
                strValue = (String) value;
            } else if (colType == 1) {
                // Hours show the user's decimal count and counts show none, so 12.0 appears as 12.
                int decimals = type == HOURS ? RmesNumberFormat.getUserDecimals() : 0;
                strValue = RmesNumberFormat.getDecimalFormat(decimals).format((Double) value);
            } else if (colType == 2) {
                // Share columns hold fractions, so 0.25 is shown through the percentage format.
                strValue = RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals()).format((Double) value);
            } else {
                strValue = value.toString();
            }
            
            // The factory's label applies the alignment and selection styling to the formatted
            // text.
            return factory.getLabel(align).getComponent(strValue, isSelected);
        }
    }
    
    /** Builds the tabbed layout holding the chart tab and the data table tab. */
    private void initComponents() {

        // Creates the Swing components that initValues and initI18NResources later fill in.
        tabbed = new JTabbedPane();
        tabPlot = new JPanel();
        tabData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(JTabbedPane.BOTTOM);

        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        // The placeholder title is replaced by initI18NResources.
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

        // Placeholder model, replaced by TableModel in initValues.
        table.setModel(new DefaultTableModel(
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
        scroll.setViewportView(table);

        tabData.add(scroll);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }

    /**
     * Assigned only in initComponents, which the constructor calls before anything else reads
     * these fields.
     */
    private JPanel tabData;
    private JPanel tabPlot;
    private JScrollPane scroll;
    private JTabbedPane tabbed;
    private JTable table;
}
