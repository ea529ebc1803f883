/*
 * Shows a KPI as a frequency histogram over the subsystems of one LOS node, as a bar chart and as
 * a table. The caller first hands over the intervals, KPIs and node through setIntervals, setKpis
 * and setLosNode, then fills the combos with reloadIntervals and reloadKpis. Combo selections, the
 * all-intervals check box and the chart popup menu all end in updateChart. updateChart gathers one
 * value per subsystem (or per subsystem and interval), buckets them in getHistograms, and pushes
 * the resulting HistogramClass array to both the dataset and the table model. In single-interval
 * mode an orange marker can be moved onto the class holding the KPI goal.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.kpicluster.util.KpiClusterUtils;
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
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryMarker;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleInsets;

public class KpiClusterLosHistogramPanel extends javax.swing.JPanel {

    /**
     * Values of classesOption. The radio actions in StatisticalClassesAction assign the literals 0
     * and 1, which match these.
     */
    private static final int AUTO = 0;
    private static final int USER = 1;
    /**
     * Upper bound on the number of classes, applied to both automatic and user counts; the
     * spinner's maximum of 20 matches it.
     */
    private static final int CLASSES_THRESHOLD = 20;
    private final Window window;
    private DefaultCategoryDataset dataset;
    private ChartPanel chartPanel;
    private JFreeChart chart;
    private IInterval acumInterval;
    private List<IInterval> intervals;
    /**
     * Maps each interval to the index used for KpiClusterNodeData lookups: the accumulated
     * interval maps to ACUM_INTV_INDEX, every other interval to its position in intervals. Both
     * combo rendering and data lookup depend on it.
     */
    private Map<IInterval, Integer> intervalsWithAcumMap;
    private List<IIndicator> kpis;
    private KpiClusterLosHistogramTableModel model;
    private KpiClusterLosNode losNode;
    /**
     * Classes from the most recent update; they serve as the chart's column keys and as the
     * table's rows.
     */
    private HistogramClass[] histograms;
    /**
     * Manual class count, kept between dialogs; the default of 3 equals the spinner's minimum.
     */
    private int classesUser = 3;
    private int classesOption = AUTO;
    /**
     * Domain marker whose key is replaced by the matching HistogramClass in checkGoals; hidden by
     * setting alpha 0 rather than by removing it.
     */
    private CategoryMarker marker;
    private boolean goalActive = false;
    private KpiClusterGoalsManager goalManager;
    /**
     * Marker label text, written by checkGoals as the goal formatted with two decimals.
     */
    private String goalLab = "";

    /**
     * Creates new form KpiClusterLosHistogramPanel
     */
    public KpiClusterLosHistogramPanel(Window window, KpiClusterGoalsManager goalManager) {
        this.window = window;
        this.goalManager = goalManager;
        // Components must exist before the localisation and chart setup below touch them.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
        checkAll.setText(Keys.Todos);
        checkAll.setToolTipText(Keys.get("Analizar_todos_los_intervalos_(sin_acumulado)"));
    }

    private void initValues() {
        intervalsWithAcumMap = new HashMap<>();
        CategoryPlot plot = new CategoryPlot();
        CategoryAxis caxis = new CategoryAxis("");
        caxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        caxis.setMaximumCategoryLabelLines(2);
        // The key 0 is only an initial value; it never matches a HistogramClass column until
        // checkGoals sets a real key.
        marker = new CategoryMarker(0);
        marker.setPaint(Color.ORANGE);
        marker.setLabelAnchor(RectangleAnchor.TOP);
        marker.setLabelOffset(new RectangleInsets(15, 0, 0, 0));
        marker.setLabelFont(new Font(Font.DIALOG, Font.BOLD, 11));
        marker.setDrawAsLine(true);
        // Foreground layer, so the goal line is drawn over the bars.
        plot.addDomainMarker(marker, Layer.FOREGROUND);
        plot.setDomainAxis(caxis);
        plot.setRangeAxis(new NumberAxis(Keys.Frecuencia_Absoluta));
        dataset = new DefaultCategoryDataset();
        plot.setDataset(dataset);
        BarRenderer barRenderer = new BarRenderer();
        barRenderer.setShadowVisible(false);
        barRenderer.setAutoPopulateSeriesShape(false);
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setSeriesPaint(0, ColorsUtil.BLUEMIXMAINT);
        barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        barRenderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        barRenderer.setBaseItemLabelsVisible(true);
        plot.setRenderer(barRenderer);
        chart = new JFreeChart(plot);
        chart.removeLegend();
        chartPanel = new ChartPanel(chart);
        // Clicking a bar opens a detail dialog for its class; hovering over any chart entity shows
        // a hand cursor on this panel.
        chartPanel.addChartMouseListener(new ChartMouseListener() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();
                if (entity != null && entity instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) entity;
                    // The cast holds because updateChartForInterval and updateChartForAll add
                    // every value with a HistogramClass as its column key.
                    HistogramClass hc = (HistogramClass) cie.getColumnKey();
                    HistogramClassInfoDialog dialog = new HistogramClassInfoDialog(window, hc);
                    dialog.showMe();
                }
            }
            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                if (cme.getEntity() != null) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        tabChart.add(chartPanel);
        // Clearing the placeholder strings from initComponents is required, because the renderer
        // below casts every item to Interval.
        comboInterval.removeAllItems();
        comboInterval.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                Interval interval = (Interval) value;
                if (interval != null) {
                    // Unboxing needs the interval to be present in intervalsWithAcumMap, so
                    // setIntervals must run before items are added to this combo.
                    int intvIndex = intervalsWithAcumMap.get(interval);
                    label.setText(intvIndex != KpiClusterNodeData.ACUM_INTV_INDEX ? interval.getName() : Keys.get("Acumulado"));
                }
                return label;
            }
        });
        comboKpi.removeAllItems();
        comboKpi.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                IIndicator indicator = (IIndicator) value;
                label.setText(indicator != null ? indicator.getName() : "");
                return label;
            }
        });
        model = new KpiClusterLosHistogramTableModel();
        tableData.setModel(model);
        // The table model also acts as the default cell renderer for every column.
        tableData.setDefaultRenderer(Object.class, model);
        TableUtilities.configure(tableData, new int[]{150, 150, 120, 100});
        // Sorter column classes for the four columns; only the last one sorts numerically as
        // Double.
        TableUtilities.configureRowSorter(tableData, model, new Class[]{String.class, String.class, String.class, Double.class});
        KpiClusterUtils.addCopyActionToTable(tableData);
        // Extends the popup menu already on the table with CSV export, column management and
        // search.
        JPopupMenu popupTable = tableData.getComponentPopupMenu();
        popupTable.add(new TableExportCsvAction(tableData));
        popupTable.add(new TableColumnManagerAction(tableData));
        popupTable.add(new TableSearchAction(null, tableData, 1));
        tableData.setComponentPopupMenu(popupTable);
        // The chart's built-in popup menu gets the class-count dialog, the goals toggle and the
        // series, axis and options dialogs.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
       
        popupMenu.add(new StatisticalClassesAction());
        popupMenu.add(createGoalMenuItem());   
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelOptionsDialogAction(window, chart, true, false, true));
    }

    public JTable getTable() {
        return tableData;
    }

    public JFreeChart getChart() {
        return chartPanel.getChart();
    }

    /**
     * Casts the accumulated interval to the concrete Interval in order to rename it, so it must be
     * an Interval. The map is rebuilt so that indexes match the new list. If the accumulated
     * interval is equal to a list entry, the later put overwrites its index.
     */
    public void setIntervals(IInterval acumInterval, List<IInterval> intervals) {
        this.acumInterval = acumInterval;
        ((Interval) this.acumInterval).setName(Keys.Acumulado);
        this.intervals = intervals;
        intervalsWithAcumMap.clear();
        intervalsWithAcumMap.put(acumInterval, KpiClusterNodeData.ACUM_INTV_INDEX);
        for (int i = 0; i < intervals.size(); i++) {
            intervalsWithAcumMap.put(intervals.get(i), i);
        }
    }

    public void setKpis(List<IIndicator> kpis) {
        this.kpis = kpis;
    }

    public void setLosNode(KpiClusterLosNode losNode) {
        this.losNode = losNode;
    }

    /**
     * The accumulated interval goes first, so combo index i+1 matches intervals.get(i); checkGoals
     * depends on this offset. Adding the first item to an empty combo selects it, which fires the
     * item listener and can run updateChart during the reload.
     */
    public void reloadIntervals() {
        comboInterval.removeAllItems();
        comboInterval.addItem(acumInterval);
        for (IInterval intv : intervals) {
            comboInterval.addItem(intv);
        }
        comboInterval.updateUI();
    }

    /**
     * As with intervals, the first KPI added becomes selected and can trigger a redraw. An empty
     * or null list leaves the combo empty, and updateChart then stops early on the null KPI.
     */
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
     * Returns ACUM_INTV_INDEX for the accumulated entry, the list position for the other
     * intervals, and null when nothing is selected.
     */
    public Integer getSelectedIntervalIndex() {
        IInterval interval = (IInterval) comboInterval.getSelectedItem();
        if (interval != null) {
            return intervalsWithAcumMap.get(interval);
        }
        return null;
    }

    /**
     * The all-intervals check box chooses between pooling every interval and histogramming the
     * selected one.
     */
    public void updateChart() {
        if (checkAll.isSelected()) {
            updateChartForAll();
        } else {
            updateChartForInterval();
        }
    }
    
    public void updateChartForInterval() {
        // The dataset is cleared before the guards, so a missing node, missing data or missing KPI
        // leaves an empty chart rather than stale bars.
        dataset.clear();
        if (losNode == null) {
            return;
        }
        if (losNode.getData() == null) {
            return;
        }
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        if (kpi == null) {
            return;
        }
        IInterval interval = (IInterval) comboInterval.getSelectedItem();
        // Needs a selected interval known to intervalsWithAcumMap; the accumulated entry yields
        // ACUM_INTV_INDEX, which getValue treats as the accumulated column.
        int intvIndex = intervalsWithAcumMap.get(interval);
        List<Subsystem> ssList = losNode.getSubsystems();
        int n = ssList.size();
        HistogramValue data[] = new HistogramValue[n];
        for (int ssIndex = 0; ssIndex < n; ssIndex++) {
            // Children are read by the same index as the subsystem list, so the two lists must be
            // aligned and of equal length.
            KpiClusterUnitNode unit = losNode.getChilds().get(ssIndex);
            double value = unit.getData().getValue(kpi, intvIndex);
            // Percentual KPIs are shown on a 0–100 scale: a stored 0.85 becomes 85. checkGoals
            // scales goals the same way so that they land in the same classes.
            value = kpi.isPercentual() ? value * 100 : value;
            data[ssIndex] = new HistogramValue(unit.getSubsystem(), interval, value);
                
        }
        histograms = getHistograms(data);
        boolean goalFound = false; 
        for (HistogramClass hc : histograms) {
            dataset.addValue(hc.getCount(), "Cantidad", hc);
            // The check runs when per-interval goals exist, or when a non-zero accumulated goal
            // exists and no class has matched yet. A true result means checkGoals has already
            // moved the marker onto hc.
            if (!goalManager.getGoals(losNode, kpi).isEmpty() || (goalManager.getAcumGoal(losNode, kpi) != 0 && !goalFound)) {
                if (checkGoals(hc)) {
                    goalFound = true; 
                }
            }
        }
        model.updateData(histograms);
        model.fireTableDataChanged();
        // The marker is visible only when the goals toggle is on and a class contains the goal.
        // Every other combination sets alpha 0 and clears the label.
        if (goalActive && goalFound) {
            marker.setAlpha(1f); 
            marker.setLabel(goalLab);
            System.out.println("goal enabled");
        } else if (!goalFound){
            marker.setAlpha(0f);
            marker.setLabel("");
            System.out.println("goal disabled");
        } else if(!goalActive){
            marker.setAlpha(0f);
            marker.setLabel("");
            System.out.println("goal disabled");
        }
    }

    /**
     * Finds the goal for the current selection and, if hc contains it, moves the marker onto hc
     * and sets goalLab. It reads the combos directly, so it agrees with the chart only when called
     * right after the histogram was built from the same selection.
     */
    public boolean checkGoals(HistogramClass hc) {
        IInterval interval = (IInterval) comboInterval.getSelectedItem();
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        int indexInterval = comboInterval.getSelectedIndex();
        int indexgoal = indexInterval - 1;
        // The accumulated goal is scaled like the data, e.g. 0.9 becomes 90 for a percentual KPI.
        double valueAcum = kpi.isPercentual() ? (goalManager.getAcumGoal(losNode, kpi) * 100) : (goalManager.getAcumGoal(losNode, kpi));
        // Reference comparison against acumInterval, which is the same object that reloadIntervals
        // put into the combo.
        if (interval == acumInterval && hc.contains(valueAcum)) {
            System.out.println("AcumKPI " + indexInterval + " " + kpi.getName() + " value:" + valueAcum);
            marker.setKey(hc);
            System.out.println("\n seteando a " + valueAcum + "\n");
            goalLab = RmesNumberFormat.format(2, valueAcum);
            return true;
        } else if (interval != acumInterval && !goalManager.getGoals(losNode, kpi).isEmpty() && indexInterval <= goalManager.getGoals(losNode, kpi).size()) {
            if (interval.equals(goalManager.getGoals(losNode, kpi).get(indexgoal).getInterval())) {
                double value = kpi.isPercentual() ? (goalManager.getGoals(losNode, kpi).get(indexgoal).getValue() * 100) : (goalManager.getGoals(losNode, kpi).get(indexgoal).getValue());
                System.out.println("GoalsKPI " + indexgoal + " interval  " + indexInterval + ", " + kpi.getName() + " value:" + value);
                if (hc.contains(value)) {
                    System.out.println("\n seteando a " + value + "\n");
                    marker.setKey(hc);
                    goalLab = RmesNumberFormat.format(2, value);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pools every interval except the accumulated one. Unlike the single-interval path, it leaves
     * the goal marker's key, alpha and label as the last single-interval update set them.
     */
    public void updateChartForAll() {
        dataset.clear();
        if (losNode == null) {
            return;
        }
        if (losNode.getData() == null) {
            return;
        }
        IIndicator kpi = (IIndicator) comboKpi.getSelectedItem();
        if (kpi == null) {
            return;
        }
        int n = intervals.size();
        int m = losNode.getSubsystems().size();
        // Flat array of n*m values laid out interval by interval. For example, with m=4
        // subsystems, interval 2 and subsystem 1 land at 2*4+1 = 9.
        HistogramValue data[] = new HistogramValue[n * m];
        for (int intvIndex = 0; intvIndex < n; intvIndex++) {
            IInterval interval = intervals.get(intvIndex);
            for (int ssIndex = 0; ssIndex < m; ssIndex++) {
                KpiClusterUnitNode unit = losNode.getChilds().get(ssIndex);
                // The loop index doubles as the data index, which matches the positions stored in
                // intervalsWithAcumMap.
                double value = unit.getData().getValue(kpi, intvIndex);
                value = kpi.isPercentual() ? value * 100 : value;
                data[intvIndex * m + ssIndex] = new HistogramValue(unit.getSubsystem(), interval, value);
            }
        }
        histograms = getHistograms(data);
        int index = 0;
        boolean goalFound = false; 
        for (HistogramClass hc : histograms) {
            dataset.addValue(hc.getCount(), "Cantidad", hc);
        }
        model.updateData(histograms);
        model.fireTableDataChanged();
    }

    /**
     * Builds equal-width classes between the minimum and maximum value. It sorts the caller's
     * array in place and needs at least one value, since it reads data[0].
     */
    private HistogramClass[] getHistograms(HistogramValue data[]) {
        int n = data.length;
        // After sorting, the first and last entries are taken as the minimum and maximum, and each
        // class can take a consecutive run of values.
        Arrays.sort(data);
        // In automatic mode the count is floor(sqrt(n)), e.g. 50 values give 7 classes, and 500
        // give 22, which is capped to 20. Two or three values give a single class.
        int classesCount = classesOption == USER ? classesUser : (int) Math.sqrt(n);
        classesCount = classesCount > CLASSES_THRESHOLD ? CLASSES_THRESHOLD : classesCount;
        double lower = data[0].getValue();
        double upper = data[n - 1].getValue();
        double diff = upper - lower;
        HistogramClass classes[];
        if (diff > 0) { //Constituir clases normales
            // Width of each class. For values 10, 12, 15, 20 with 2 classes, gap is 5, giving
            // classes starting at 10 and 15.
            double gap = diff / classesCount;
            double begin = lower;
            classes = new HistogramClass[classesCount];
            int index = 0;
            for (int classIndex = 0; classIndex < classesCount; classIndex++) {
                // The flag is true only for the last class, the one whose end reaches the maximum
                // value.
                HistogramClass hist = new HistogramClass(begin, begin + gap, classIndex == classesCount - 1);
                // Scanning resumes where the previous class stopped. At the first value outside
                // this class, its position is saved for the next class. In the example above, the
                // first class takes 10 and 12 and stops at 15 with index 2.
                for (int i = index; i < n; i++) {
                    if (!hist.contains(data[i])) {
                        index = i;
                        break; //Saltar al siguiente intervalo                    
                    }
                    hist.add(data[i]);
                }
                classes[classIndex] = hist;
                begin += gap;
            }
        } else { //Todos los valores son iguales: una sola clase
            // With all values equal, the single class spans ±1% around the value, e.g. 50 gives
            // [49.5, 50.5]. When the value is 0 the span collapses to [0, 0], but every value is
            // still added because add is called without a contains check.
            double gap = lower * 0.01;
            double begin = lower - gap;
            double end = lower + gap;
            classes = new HistogramClass[1];
            classes[0] = new HistogramClass(begin, end, true);
            for (HistogramValue value : data) {
                classes[0].add(value);
            }
        }
        return classes;
    }

    /**
     * Popup action that lets the user choose automatic or manual class counts, then rebuilds the
     * chart when the dialog is accepted.
     */
    private class StatisticalClassesAction extends AbstractAction {

        public StatisticalClassesAction() {
            putValue(NAME, "Clases");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Initial value 3 and range 3–20; the 20 matches CLASSES_THRESHOLD.
            JSpinner spinnerClases = new JSpinner(new SpinnerNumberModel(3, 3, 20, 1));
            JPanel panelAuto = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel panelUser = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JRadioButton radioAuto = new JRadioButton();
            JRadioButton radioUser = new JRadioButton();
            JPanel panel = new JPanel();
                panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
                panelAuto.add(radioAuto);
                panel.add(panelAuto);
                panelUser.add(radioUser);
                panelUser.add(spinnerClases);
                panelUser.add(new JLabel("[3, 20]"));
            panel.add(panelUser);
            ButtonGroup group = new ButtonGroup();
            group.add(radioAuto);
            group.add(radioUser);
            radioAuto.setAction(new SimpleAction(Keys.Automatico) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    classesOption = 0;
                    spinnerClases.setEnabled(false);
                }
            });
            radioUser.setAction(new SimpleAction(Keys.get("Manual")) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    classesOption = 1;
                    spinnerClases.setEnabled(true);
                }
            });
            // The radios and spinner start from the current settings so that the dialog reflects
            // the last choice.
            radioAuto.setSelected(classesOption == AUTO);
            radioUser.setSelected(classesOption == USER);
            spinnerClases.setEnabled(classesOption == USER);
            spinnerClases.setValue(classesUser);
            int showConfirmDialog = JOptionPane.showConfirmDialog(null, panel, Keys.get("Ingrese_numero_de_Clases"),
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            // On OK the mode follows the selected radio and the spinner value is stored even in
            // automatic mode, so it is offered again next time.
            if (showConfirmDialog == JOptionPane.OK_OPTION) {
                classesOption = radioAuto.isSelected() ? AUTO : USER;
                classesUser = (Integer) spinnerClases.getValue();
                updateChart();
            }
            
        }
    }

    /**
     * Check box item that flips goalActive itself and then syncs the check mark with it. The
     * redraw then shows or hides the goal marker.
     */
    public JMenuItem createGoalMenuItem() {
        final JMenuItem item = new JCheckBoxMenuItem(Keys.get("Metas"), goalActive);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JCheckBoxMenuItem check = (JCheckBoxMenuItem) e.getSource();
                goalActive = !goalActive;
                check.setSelected(goalActive);
                updateChart();
            }
        });
        return item;
    }

    /**
     * Layout: check box and combos in a north row, a bottom-tabbed pane with chart and table in
     * the centre. The placeholder items, titles and table model set here are replaced in
     * initValues and initI18NResources.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCombo = new javax.swing.JPanel();
        checkAll = new javax.swing.JCheckBox();
        comboInterval = new javax.swing.JComboBox<>();
        comboKpi = new javax.swing.JComboBox<>();
        tabbed = new javax.swing.JTabbedPane();
        tabChart = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scrollTabledata = new javax.swing.JScrollPane();
        tableData = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelCombo.add(checkAll);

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

        add(panelCombo, java.awt.BorderLayout.NORTH);

        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabChart.setLayout(new javax.swing.BoxLayout(tabChart, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Grafico>", tabChart);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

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

        tabData.add(scrollTabledata);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The KPI combo has both an action listener and an item listener calling updateChart, so one
     * selection change can redraw twice.
     */
    private void comboKpiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
        updateChart();
    }//GEN-LAST:event_comboKpiActionPerformed

    /**
     * Intentionally empty; interval changes redraw through the item listener only.
     */
    private void comboIntervalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboIntervalActionPerformed

    }//GEN-LAST:event_comboIntervalActionPerformed

    private void comboKpiItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboKpiItemStateChanged
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            updateChart();
        }
    }//GEN-LAST:event_comboKpiItemStateChanged

    /**
     * Only the SELECTED half of a selection change redraws, avoiding a second pass for the
     * DESELECTED event.
     */
    private void comboIntervalItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboIntervalItemStateChanged
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            updateChart();
        }
    }//GEN-LAST:event_comboIntervalItemStateChanged

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed
        // In all-intervals mode the interval selection is ignored, so the combo is disabled to
        // match.
        comboInterval.setEnabled(!checkAll.isSelected());
        updateChart();
    }//GEN-LAST:event_checkAllActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox checkAll;
    /**
     * Holds IInterval objects once reloadIntervals runs; the raw type lets it hold the initial
     * placeholder strings too.
     */
    private javax.swing.JComboBox comboInterval;
    /**
     * Holds IIndicator objects once reloadKpis runs.
     */
    private javax.swing.JComboBox comboKpi;
    private javax.swing.JPanel panelCombo;
    private javax.swing.JScrollPane scrollTabledata;
    private javax.swing.JPanel tabChart;
    private javax.swing.JPanel tabData;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable tableData;
    // End of variables declaration//GEN-END:variables
}
