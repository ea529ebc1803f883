/*
 * Shows, for one los node, a paged bar chart of a chosen KPI's value per subsystem for a chosen
 * interval, plus a data table of the same values and a label holding the node's own value. Callers
 * supply state through setIntervals, setKpis, setLosNode and setContext, then fill the two combos
 * with reloadIntervals and reloadKpis. Selecting in either combo runs updateChart, which refreshes
 * the label, computes every subsystem's value into the shared data array and draws the current
 * page. The page spinner and the goal menu item only redraw a page from that array, so they depend
 * on an earlier updateChart. Two dashed range markers, the node value and an optional goal, are
 * repositioned on every page draw.
 */
package cl.cgs.kpicluster.uicore.report.barplot;

import cl.cgs.kpicluster.util.KpiClusterDefaultPoint;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsManager;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;

public class KpiClusterLosBarPlotPanel extends javax.swing.JPanel  {

    /**
     * Owner window passed to the chart dialogs added to the chart popup menu.
     */
    private final Window window;
    private ChartPanel chartPanel;
    private JFreeChart chart;
    private TextTitle subtitle;
    private List<IInterval> intervals;
    /**
     * Maps each interval to the column index passed to KpiClusterNodeData.getValue: the
     * accumulated interval maps to ACUM_INTV_INDEX and the others to their position in intervals.
     */
    private Map<IInterval, Integer> intervalsMap;
    private IInterval acumInterval;
    private List<IIndicator> kpis;
    private TableModel model;
    private KpiClusterContext context;
    private KpiClusterLosNode losNode;
    /**
     * Subsystems shown per chart page, derived from the subsystem count in setLosNode; 0 when
     * there is no node.
     */
    private int elementsByPage;
    /**
     * Values for the selected KPI and interval, one per subsystem in losNode.getSubsystems()
     * order, with percentual KPIs stored multiplied by 100; written by updatePlot and read by
     * updatePage.
     */
    private double[] data;
    private int totalPages;
    /**
     * Whether the goal marker is drawn; flipped by the menu item from createGoalMenuItem.
     */
    private boolean goalActive = false;
    /**
     * Page last passed to updatePage, reused when the goal toggle redraws without a page argument.
     */
    private int actualPage = 0;



    /**
     * The order matters: initComponents creates the widgets that initI18NResources retitles and
     * initValues wires up.
     */
    public KpiClusterLosBarPlotPanel(Window window) {
        this.window = window;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Tab 0 is the chart and tab 1 the data table, matching the order in which initComponents
        // adds them.
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        intervalsMap = new HashMap<>();
        // The live chart; createChart is also called again for each exported image.
        chart = createChart();
        
        // Kept as a field so the interval listener can rewrite its text.
        subtitle = new TextTitle();
        chart.addSubtitle(subtitle);
        chartPanel = new ChartPanel(chart);
        tabChart.add(chartPanel);
        // Removes the placeholder items the generated code put in the combo before the real
        // intervals are added.
        comboInterval.removeAllItems();
        comboInterval.setRenderer(new DefaultListCellRenderer() {            
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {                                        
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);                         
                Interval interval = (Interval) value; 
                if (interval != null) {
                    // Unboxes the index, so every interval put in the combo must first have been
                    // mapped by setIntervals; the accumulated interval is shown as the translated
                    // "Acumulado" label instead of its name.
                    int intvIndex = intervalsMap.get(interval);
                    label.setText(intvIndex != KpiClusterNodeData.ACUM_INTV_INDEX ? interval.getName() : Keys.get("Acumulado"));
                }
                return label;
            }            
        });
        comboKpi.removeAllItems();
        comboKpi.setRenderer(new DefaultListCellRenderer() {            
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {                                        
                JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);                         
                IIndicator indicator = (IIndicator) value;
                label.setText(indicator != null ? indicator.getName() : "");                
                return label;
            }            
        });
        // A page change only redraws bars from the existing data array; it does not recompute
        // values.
        spinnerPage.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                int page = (int) spinnerPage.getValue();
                updatePage(chart, page);
            }
        });
        // This model replaces the placeholder table model set in initComponents.
        model = new TableModel();
        tableData.setModel(model);
        tableData.setDefaultRenderer(Object.class, new TableRenderer());        
        TableUtilities.configure(tableData, new int[]{150,100});
        KpiClusterUtils.addCopyActionToTable(tableData);
        JPopupMenu popupTable = tableData.getComponentPopupMenu();
        popupTable.add(new TableExportCsvAction(tableData));
        popupTable.add(new TableColumnManagerAction(tableData));
        popupTable.add(new TableSearchAction(null, tableData, 0));        
        tableData.setComponentPopupMenu(popupTable); 
        labelLos.setText("-");
        labelLosValue.setText("-");
        // Extends the chart's built-in popup with series, axis and goal actions and an options
        // dialog.
        JPopupMenu popupMenu =  chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupMenu.add(createGoalMenuItem());
        popupMenu.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
    }

    /**
     * Builds an empty single-series bar chart with two foreground range markers, both starting at
     * 0; updatePage fills the dataset and moves the markers.
     */
    private JFreeChart createChart() {
        CategoryPlot plot = new CategoryPlot();
        CategoryAxis caxis = new CategoryAxis("");
        caxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);        
        plot.setDomainAxis(caxis);        
        plot.setRangeAxis(new NumberAxis(""));
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        plot.setDataset(dataset);
        BarRenderer barRenderer = new BarRenderer();
        barRenderer.setShadowVisible(false);
        barRenderer.setAutoPopulateSeriesShape(false);
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setSeriesPaint(0, ColorsUtil.BLUEMIXMAINT);
        barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        DecimalFormat decimalFormat = RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals());
        // Replaces the generator set just above; the "{2}" pattern shows each bar's value,
        // formatted with the user's decimal count.
        barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalFormat));
        barRenderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        barRenderer.setBaseItemLabelsVisible(true);
        DecimalFormat linesDecimalFormat = RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals());
        // Series 0, the only series the chart holds, gets its own label generator, which takes
        // precedence over the base one.
        barRenderer.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator("{2}", linesDecimalFormat));
        plot.setRenderer(barRenderer);
        // Red dashed marker for the node's own value; it must be added before the goal marker
        // because updatePage takes the foreground range markers in insertion order.
        ValueMarker markerCluster = new ValueMarker(0);
        markerCluster.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f, new float[] {4.0f}, 4.0f));
        markerCluster.setPaint(Color.red);
        markerCluster.setLabelAnchor(RectangleAnchor.TOP_LEFT);
        markerCluster.setLabelOffset(new RectangleInsets(0, 20, 0, 0));        
        markerCluster.setLabelFont(new Font("Dialog",Font.BOLD,10));        
        plot.addRangeMarker(markerCluster, Layer.FOREGROUND);
        // Blue dashed goal marker, the second foreground range marker; its label is offset further
        // right than the first marker's.
        ValueMarker markerGoal = new ValueMarker(0);
        markerGoal.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f, new float[] {4.0f}, 4.0f));
        markerGoal.setPaint(Color.blue);
        markerGoal.setLabelAnchor(RectangleAnchor.TOP_LEFT);
        markerGoal.setLabelOffset(new RectangleInsets(0, 30, 0, 0));        
        markerGoal.setLabelFont(new Font("Dialog", Font.BOLD, 10));
        plot.addRangeMarker(markerGoal, Layer.FOREGROUND);
        JFreeChart chart = new JFreeChart(plot);
        // A single series needs no legend.
        chart.removeLegend();
        return chart;
    }

    /**
     * Must be called before reloadIntervals and before any combo selection, since the interval
     * renderer and index lookups unbox values from this map. Example: intervals [A, B, C] gives
     * A→0, B→1, C→2 and the accumulated interval → ACUM_INTV_INDEX.
     */
    public void setIntervals(IInterval acumInterval, List<IInterval> intervals) {
        this.acumInterval = acumInterval;
        this.intervals = intervals;
        intervalsMap.clear();
        intervalsMap.put(acumInterval, KpiClusterNodeData.ACUM_INTV_INDEX);
        for (int i = 0; i < intervals.size(); i++) {
            intervalsMap.put(intervals.get(i), i);
        }
    }

    public JTable getTable() {
        return tableData;
    }

    public JFreeChart getChart() {
        return chartPanel.getChart();
    }    

    public void setKpis(List<IIndicator> kpis) {
        this.kpis = kpis;
    }
    
    /**
     * Derives the page size and page count from the subsystem count through KpiClusterUtils, and
     * resets the spinner to page 1 of totalPages.
     */
    public void setLosNode(KpiClusterLosNode losNode) {
        this.losNode = losNode;
        if (losNode != null) {
            int n = losNode.getSubsystems().size();
            elementsByPage = KpiClusterUtils.calculateElementsByPages(n);            
            totalPages = KpiClusterUtils.calculateTotalPages(n, elementsByPage);
            spinnerPage.setModel(new SpinnerNumberModel(1, 1, totalPages, 1));
            labelPages.setText(Integer.toString(totalPages));
        } else {
            // With no node, the spinner is pinned to 0; updatePage then returns early, because
            // losNode is null.
            elementsByPage = 0;
            spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 1));
            labelPages.setText("0");
        }             
    }        
    
    /**
     * The accumulated interval goes first, so combo index 0 is the accumulated entry and index i+1
     * is intervals[i]; getGoal relies on this offset.
     */
    public void reloadIntervals() {
        comboInterval.removeAllItems();
        comboInterval.addItem(acumInterval);
        for (IInterval intv : intervals) {
            comboInterval.addItem(intv);
        }
        comboInterval.updateUI();
    }

    public void reloadKpis() {
        comboKpi.removeAllItems();
        if (kpis != null && !kpis.isEmpty()) {
            for (IIndicator i : kpis) {
                comboKpi.addItem(i);
            }
        }
        comboKpi.updateUI();
    }

    public IIndicator getSelectedkpi() {
        return (IIndicator) comboKpi.getSelectedItem();
    }

    /**
     * Returns null when nothing is selected or the selected interval was never mapped by
     * setIntervals.
     */
    public Integer getSelectedIntervalIndex() {
        IInterval interval = (IInterval) comboInterval.getSelectedItem();
        if (interval != null) {
            return intervalsMap.get(interval); 
        }        
        return null;
    }
    
    /**
     * Redraws everything for the current selection. updatePlot must run before updatePage because
     * updatePage reads the data array it fills. The dataset is cleared first so old bars are gone
     * even when a later step returns early.
     */
    public void updateChart() {    
        ((DefaultCategoryDataset)chart.getCategoryPlot().getDataset()).clear();
        int page = (int) spinnerPage.getValue();        
        updateLos();
        updatePlot();
        updatePage(chart, page);
        if (model != null) model.fireTableDataChanged();            
    }
    
    /**
     * Each label is reset to "-" first, so a missing node, data, KPI or interval leaves "-". The
     * node value goes raw to porcentualFormat for percentual KPIs, whereas the chart multiplies it
     * by 100 itself.
     */
    private void updateLos() {
        labelLos.setText("-");
        labelLosValue.setText("-");
        if (losNode == null) {
            return;
        }
        labelLos.setText(losNode.getName());
        KpiClusterNodeData matrix = losNode.getData();
        if (matrix == null) {
            return;
        }
        IIndicator kpi = getSelectedkpi();
        if (kpi == null) {
            return;
        }
        Integer intvIndex = getSelectedIntervalIndex();
        if (intvIndex == null) {
            return;
        }
        double losValue = losNode.getData().getValue(kpi, intvIndex);
        String losValueStr = kpi.isPercentual() ? RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), losValue) : RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), losValue);
        labelLosValue.setText(losValueStr);
    }
    
    /**
     * Returns without touching data when the context, node, node data, KPI or interval is missing;
     * otherwise it allocates a fresh array. Index ssIndex reads both getSubsystems() and
     * getChilds(), so the children must be at least as many as the subsystems and in the same
     * order.
     */
    private void updatePlot() {
        if (context == null) return;
        if (losNode == null) {
            return;
        }
        if (losNode.getData() == null) {
            return;
        }
        IIndicator kpi = (IIndicator)comboKpi.getSelectedItem();
        if (kpi == null) {
            return;
        }
        IInterval interval = (IInterval)comboInterval.getSelectedItem();
        if (interval == null) {
            return;
        }
        int intvIndex = intervalsMap.get(interval);
        int n = losNode.getSubsystems().size();
        data = new double[n];
        for (int ssIndex = 0; ssIndex < n; ssIndex++) {        
            KpiClusterUnitNode unit = losNode.getChilds().get(ssIndex);
            KpiClusterNodeData matrix = unit.getData();
            double value = matrix.getValue(kpi, intvIndex);
            // Percentual values are scaled for display, e.g. 0.85 becomes 85.
            data[ssIndex] = kpi.isPercentual() ? (value *100) : value; 
        }             
    }
    
    /**
     * Redraws the last page drawn, on the given chart.
     */
    private void updatePage(JFreeChart chartView) {
        updatePage(chartView, actualPage);
    }
    
    /**
     * The page is 1-based. Example: elementsByPage 20 and page 2 give begin 20 and end 40, so
     * indices 20 to 39 are drawn, or up to n-1 when there are fewer subsystems. actualPage is
     * stored before any early return.
     */
    private void updatePage(JFreeChart chartView, int page) {
         actualPage = page;
        ((DefaultCategoryDataset)chartView.getCategoryPlot().getDataset()).clear();        
        if (losNode == null) {
            return;
        }
        if (losNode.getData() == null) {
            return;
        }
        IIndicator kpi = getSelectedkpi();
        if (kpi==null) return;
        Integer intvIndex = getSelectedIntervalIndex();
        if (intvIndex == null) {
            return;
        }
        List<Subsystem> ssList = losNode.getSubsystems();
        int n = ssList.size();
        int begin = (page-1) * elementsByPage;
        int end = page * elementsByPage;
        for (int ssIndex = begin; ssIndex < end && ssIndex < n; ssIndex++) {
            double ssValue = data[ssIndex];
            // The category key carries the subsystem index along with its name.
            KpiClusterDefaultPoint point = new KpiClusterDefaultPoint(ssIndex, ssList.get(ssIndex).getName());
            ((DefaultCategoryDataset)chartView.getCategoryPlot().getDataset()).addValue(ssValue, kpi.getName(), point);
        }              
        // Takes the first marker as the node value and the second as the goal, following the
        // insertion order in createChart.
        Iterator iteratorMarkers = chartView.getCategoryPlot().getRangeMarkers(Layer.FOREGROUND).iterator();
        ValueMarker markerCluster = (ValueMarker) iteratorMarkers.next();
        double losValue = losNode.getData().getValue(kpi, intvIndex);     
        // Scaled like the bars, so the dashed line sits at the same height as a bar with an equal
        // value.
        losValue = kpi.isPercentual() ? (losValue*100) : losValue;                                 
        markerCluster.setValue(losValue);
        markerCluster.setLabel(RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), losValue));
        ValueMarker markerGoal = (ValueMarker) iteratorMarkers.next();
        // When inactive, the goal marker is made transparent rather than removed, which keeps it
        // as the second marker for later draws.
        if (goalActive) {            
            double goal = getGoal();
            markerGoal.setAlpha(1);
            goal = kpi.isPercentual() ? (goal *100) : goal; 
            markerGoal.setValue(goal);
            markerGoal.setLabel(RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), goal) + " [M]");
        } else {
            markerGoal.setAlpha(0);
        }        
    }

    /**
     * Reads goals from the context's goals manager, so setContext must have been called before
     * goals are switched on. The accumulated entry is recognised by identity with acumInterval and
     * uses the accumulated goal.
     */
    private double getGoal() {
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        KpiClusterGoalsManager fm = context.getGoalsManager();
        if (comboInterval.getSelectedItem() == acumInterval) {
            return fm.getAcumGoal(losNode, kpi);
        }
        List<KpiClusterGoalsAuxFinalValue> goals = fm.getGoals(losNode, kpi);
        int selectedIndex = comboInterval.getSelectedIndex();
        Interval interval = (Interval) comboInterval.getSelectedItem();
        if (goals.size() > 0) {
            // Combo index 0 is the accumulated entry, so the goal list is shifted by one. Example:
            // selected index 3 gives gindex 2, and goals.get(2)'s value is used only if its
            // interval equals the selection; any other case, and an empty list, gives 0.
            int gindex = selectedIndex - 1;
            return gindex <= goals.size() -1 && goals.get(gindex).getInterval().equals(interval) ?
                    goals.get(gindex).getValue() : 0.0;
        }
        return 0;
    }

    public int getTotalPages() {
        return totalPages;
    }
    
    /**
     * Draws the page on a fresh chart, so the live chart's dataset is left alone. The image has no
     * title or subtitle, because those are set only on the live chart. It uses the current data
     * array and goalActive, and updatePage also stores page into actualPage, which changes the
     * page the goal toggle later redraws.
     */
    public BufferedImage createBufferedImage(int page, int width, int height) {
        JFreeChart chartView = createChart();        
        updatePage(chartView, page);
        return chartView.createBufferedImage(width, height);
    }

    public void setContext(KpiClusterContext context) {
        this.context = context;
    }
    
    /**
     * One row per child unit of the node, showing the unit name and its raw value for the selected
     * KPI and interval, without the ×100 scaling used by the chart.
     */
    private class TableModel extends SimpleTableModel {

        private String[]colNames = {Keys.Subsistema, Keys.Valor};

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // Counts rows with getChildCount while getValueAt indexes getChilds(), so the two must
            // agree.
            return losNode != null ? losNode.getChildCount() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (losNode == null) return null;
            List<KpiClusterUnitNode> childs = losNode.getChilds();
            KpiClusterUnitNode unit = childs.get(rowIndex);
            if (columnIndex == 0) {
                return unit.getName();
            }
            KpiClusterNodeData data = unit.getData();
            if (data == null) {
                return null;
            }
            IIndicator kpi = getSelectedkpi();
            if (kpi==null) return null;
            Integer intvIndex = getSelectedIntervalIndex();
            if (intvIndex == null) {
                return null; 
            }
            // Returns the raw double, which TableRenderer formats.
            return data.getValue(kpi, intvIndex);
        }
    }
    
    /**
     * Null cells render as an empty label and column 0 as the left-aligned name. Other cells are
     * formatted as percent or plain numbers depending on the selected KPI, which is non-null
     * whenever getValueAt produced a value.
     */
    private class TableRenderer implements TableCellRenderer{
        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column)
        {
            if (value == null) {
                return factory.getLabel().getComponent("", isSelected);
            }
            if (column==0){
                return factory.getLabel(SwingConstants.LEFT).getComponent((String)value,isSelected);
            }            
            IIndicator kpi = getSelectedkpi();
            if (kpi.isPercentual()) {
                String strValue = RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), (double)value);
                return factory.getLabel(SwingConstants.LEFT).getComponent(strValue,isSelected);
            } 
            String strValue = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), (double)value);
            return factory.getLabel(SwingConstants.LEFT).getComponent(strValue,isSelected);
        }
    }

    /**
     * Each click flips goalActive, syncs the check mark to it and redraws actualPage on the live
     * chart without recomputing data.
     */
    public JMenuItem createGoalMenuItem() {
        JMenuItem item = new JCheckBoxMenuItem(Keys.get("Metas"),  goalActive);
        item.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JCheckBoxMenuItem check = (JCheckBoxMenuItem)e.getSource();
                goalActive = !goalActive;
                check.setSelected(goalActive);
                updatePage(chart);
            }
        });
        return item;
    }

    /**
     * Joins the selected KPI's full name and the interval name; both combos must have a selection.
     */
    public String getSubtitle() {
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        IInterval interval = (IInterval) comboInterval.getSelectedItem();
        return kpi.getFullName() + " - " + getIntervalName(interval);
    }

    private String getIntervalName(IInterval interval) {
        String iname = interval.getName();
        // An interval with a null or empty name gets the translated "Acumulado" label.
        iname = iname != null && !iname.isEmpty() ? iname : Keys.get("Acumulado");
        return iname;        
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCombo = new javax.swing.JPanel();
        comboInterval = new javax.swing.JComboBox<>();
        comboKpi = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        spinnerPage = new javax.swing.JSpinner();
        jLabel2 = new javax.swing.JLabel();
        labelPages = new javax.swing.JLabel();
        tabbed = new javax.swing.JTabbedPane();
        tabChart = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        labelLos = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        labelLosValue = new javax.swing.JLabel();
        scrollTabledata = new javax.swing.JScrollPane();
        tableData = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // These placeholder items are removed in initValues before real intervals are loaded.
        comboInterval.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboInterval.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboIntervalItemStateChanged(evt);
            }
        });
        comboInterval.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboIntervalActionPerformed(evt);
            }
        });
        panelCombo.add(comboInterval);

        comboKpi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboKpi.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboKpiItemStateChanged(evt);
            }
        });
        comboKpi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboKpiActionPerformed(evt);
            }
        });
        panelCombo.add(comboKpi);

        jLabel1.setText("        ");
        panelCombo.add(jLabel1);
        panelCombo.add(spinnerPage);

        jLabel2.setText("/");
        panelCombo.add(jLabel2);

        labelPages.setText("<pages>");
        panelCombo.add(labelPages);

        add(panelCombo, java.awt.BorderLayout.NORTH);

        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabChart.setLayout(new javax.swing.BoxLayout(tabChart, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Grafico>", tabChart);

        tabData.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelLos.setText("<los>");
        jPanel1.add(labelLos);

        jLabel4.setText(":");
        jPanel1.add(jLabel4);

        labelLosValue.setText("<losValue>");
        jPanel1.add(labelLosValue);

        tabData.add(jPanel1, java.awt.BorderLayout.NORTH);

        tableData.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTabledata.setViewportView(tableData);

        tabData.add(scrollTabledata, java.awt.BorderLayout.CENTER);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * An action event from the KPI combo also triggers a full redraw, in addition to the item
     * listener below.
     */
    private void comboKpiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
        updateChart();
    }//GEN-LAST:event_comboKpiActionPerformed

    private void comboIntervalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboIntervalActionPerformed
       
    }//GEN-LAST:event_comboIntervalActionPerformed

    private void comboKpiItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboKpiItemStateChanged
        // Only selection events act; the matching deselection event is ignored, so each change
        // redraws once through this listener.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            IIndicator kpi = (IIndicator) evt.getItem();                    
            chart.setTitle(kpi.getFullName());
            updateChart();
        }
    }//GEN-LAST:event_comboKpiItemStateChanged

    private void comboIntervalItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboIntervalItemStateChanged
        // Updates the subtitle with the interval name, then redraws for the new interval.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            IInterval interval = (IInterval) evt.getItem();                    
            subtitle.setText(getIntervalName(interval));
            updateChart();
        }
    }//GEN-LAST:event_comboIntervalItemStateChanged


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox comboInterval;
    private javax.swing.JComboBox comboKpi;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelLos;
    private javax.swing.JLabel labelLosValue;
    private javax.swing.JLabel labelPages;
    private javax.swing.JPanel panelCombo;
    private javax.swing.JScrollPane scrollTabledata;
    private javax.swing.JSpinner spinnerPage;
    private javax.swing.JPanel tabChart;
    private javax.swing.JPanel tabData;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableData;
    // End of variables declaration//GEN-END:variables
}
