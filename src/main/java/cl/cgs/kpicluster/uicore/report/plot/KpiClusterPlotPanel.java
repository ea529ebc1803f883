/*
 * Draws KPI values and their goals per interval as line charts on a JFreeChart category plot. The
 * chart shows one page of intervals at a time, and a spinner picks the page. Callers give the
 * interval list through setIntervals and then the beans through updateChart, which sizes the
 * paging and builds the shared column and series keys. updatePage then fills four datasets
 * (percentual values, numerical values and the goals of each) for the intervals of the chosen
 * page, and fits two range axes to them. The spinner, the goals checkbox in the chart popup and
 * createBufferedImage all redraw through updatePage, and series indices in the renderers follow
 * the bean lists that the last updatePage built.
 */
package cl.cgs.kpicluster.uicore.report.plot;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialog;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

import java.awt.BorderLayout;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.RectangleInsets;

public class KpiClusterPlotPanel extends JPanel {

    private Window window;
    private KpiClusterContext context;
    private JFreeChart chart;
    private CategoryPlot plot;
    private NumberAxis rangeAxisPer;
    private NumberAxis rangeAxisNum;
    private DefaultCategoryDataset datasetPercentual;
    private DefaultCategoryDataset datasetNumerical;
    private DefaultCategoryDataset datasetPercentualGoals;
    private DefaultCategoryDataset datasetNumericalGoals;
    private LineAndShapeRenderer rendererPercentual;
    private LineAndShapeRenderer rendererNumerical;
    private LineAndShapeRenderer rendererPercentualGoals;
    private LineAndShapeRenderer rendererNumericalGoals;
    /**
     * Column keys by interval index, built by each updateChart and shared by all four datasets.
     * XPoint keeps identity equality, so values and goals land in the same column only because
     * they reuse these same instances.
     */
    private Map<Integer, XPoint> intvIndexToXPoint;
    /**
     * Row keys for the value series, one per bean. YPoint keeps identity equality, so two beans
     * get separate rows even when they share node and KPI.
     */
    private Map<KpiClusterPlotBean, YPoint> beanToYPoint;
    /**
     * Row keys for the goal series, built apart from the value keys and flagged as goals, so a
     * bean's value line and goal line are separate rows with separate legend labels.
     */
    private Map<KpiClusterPlotBean, YPoint> beanToYPointGoals;
    private boolean controlLinesVisible = false;
    /**
     * Read by updatePage; when false, no goal rows are added at all. The popup checkbox flips it.
     */
    private boolean goalsVisible = true;
    private List<KpiClusterPlotBean> beans;
    private List<IInterval> intervals;
    /**
     * Intervals per page, taken from KpiClusterUtils for the current interval count; it stays zero
     * until updateChart reaches the paging step.
     */
    private int elementsByPage;
    private int totalPages;
    /**
     * Marker shape for every series: an 8-pixel circle centred on the data point.
     */
    private Shape circle = new Ellipse2D.Double(-4, -4, 8, 8);
    /**
     * Percentual beans of the last updatePage, in their order in beans; a bean's position here is
     * its series index in renderers 0 and 2.
     */
    private List<KpiClusterPlotBean> perBeans;
    /**
     * Numerical beans of the last updatePage; a bean's position here is its series index in
     * renderers 1 and 3.
     */
    private List<KpiClusterPlotBean> numBeans;
    /**
     * Range axis slots used by the last page. INDEX_PERT is only ever set to 0, so whenever
     * numerical beans exist their axis goes to slot 1.
     */
    private int INDEX_PERT = 0;
    private int INDEX_NUM = 0;

    /**
     * initComponents must run first, because initValues writes to the label, spinner and chart
     * panel it creates.
     */
    public KpiClusterPlotPanel(Window window, KpiClusterContext rmesContext) {
        this.window = window;
        this.context = rmesContext;
        initComponents();
        initValues();
    }

    /**
     * Builds the plot once: one domain axis shared by datasets 0 to 3, one renderer per dataset at
     * the same index, and the popup and spinner hooks. The range axes are created here but
     * attached per page by updatePage, since which ones are needed depends on the beans.
     */
    private void initValues() {
        labelPages.setText("");
        plot = new CategoryPlot();

        // Interval names are drawn at 45 degrees and may wrap to two lines; the options dialog can
        // change this line count later.
        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setMaximumCategoryLabelLines(2);
        plot.setDomainAxis(domainAxis);

        // Range axes for percentual and numerical KPIs
        DecimalFormat dfPer = RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals());
        // Zero is not forced into the auto range; updatePage also sets an explicit range whenever
        // the page has at least one value.
        rangeAxisPer = new NumberAxis("%");
        rangeAxisPer.setAutoRangeIncludesZero(false);
        rangeAxisPer.setNumberFormatOverride(dfPer);

        rangeAxisNum = new NumberAxis("#");
        rangeAxisNum.setAutoRangeIncludesZero(false);

        // Crea el dataset para los kpis de tipo porcentual
        datasetPercentual = new DefaultCategoryDataset();
        plot.setDataset(0, datasetPercentual);

        // Crea el dataset para los kpis de tipo numérico
        datasetNumerical = new DefaultCategoryDataset();
        plot.setDataset(1, datasetNumerical);

        // Crea el dataset para las metas de los kpis de tipo porcentual
        datasetPercentualGoals = new DefaultCategoryDataset();
        plot.setDataset(2, datasetPercentualGoals);

        // Crea el dataset para las metas de los kpis de tipo numérico
        datasetNumericalGoals = new DefaultCategoryDataset();
        plot.setDataset(3, datasetNumericalGoals);

        plot.mapDatasetToDomainAxis(0, 0);
        plot.mapDatasetToDomainAxis(1, 0);
        plot.mapDatasetToDomainAxis(2, 0);
        plot.mapDatasetToDomainAxis(3, 0);

        // Crea el renderizador de las series de kpis porcentuales.
        rendererPercentual = new LineAndShapeRenderer();
        // Item labels show only the value ({2}) in percent format; tooltips list series, interval
        // and value.
        rendererPercentual.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", dfPer));
        String ttPer = String.format("<html><b>%s</b>: {0}<br><b>%s</b>: {1}<br><b>%s</b>: {2}</html>",
                Keys.get("Serie"), Keys.get("Intervalo"), Keys.get("Valor"));
        rendererPercentual.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(ttPer, dfPer));
        rendererPercentual.setBaseItemLabelsVisible(true);
        plot.setRenderer(0, rendererPercentual);

        // Crea el renderizador de las series de kpis numéricos.
        rendererNumerical = new LineAndShapeRenderer();
        // Numerical item labels use the generator's default format, while tooltips round to at
        // most two decimals.
        rendererNumerical.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        String ttNum = String.format("<html><b>%s</b>: {0}<br><b>%s</b>: {1}<br><b>%s</b>: {2}</html>",
                Keys.get("Serie"), Keys.get("Intervalo"), Keys.get("Valor"));
        rendererNumerical.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(ttNum, new DecimalFormat("#.##")));
        rendererNumerical.setBaseItemLabelsVisible(true);
        plot.setRenderer(1, rendererNumerical);

        // Crea el renderizador de las series de metas de kpis porcentuales.
        rendererPercentualGoals = new LineAndShapeRenderer();
        rendererPercentualGoals.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", dfPer));
        String ttPerGoals = String.format("<html><b>%s</b>: {0}<br><b>%s</b>: {1}<br><b>%s</b>: {2}</html>",
                Keys.get("Serie"), Keys.get("Intervalo"), Keys.get("Valor"));
        rendererPercentualGoals.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(ttPerGoals, dfPer));
        rendererPercentualGoals.setBaseItemLabelsVisible(true);
        plot.setRenderer(2, rendererPercentualGoals);

        // Crea el renderizador de las series de metas de kpis numéricos.
        rendererNumericalGoals = new LineAndShapeRenderer();
        rendererNumericalGoals.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        String ttNumGoals = String.format("<html><b>%s</b>: {0}<br><b>%s</b>: {1}<br><b>%s</b>: {2}</html>",
                Keys.get("Serie"), Keys.get("Intervalo"), Keys.get("Valor"));
        rendererNumericalGoals.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(ttNumGoals, new DecimalFormat("#.##")));
        rendererNumericalGoals.setBaseItemLabelsVisible(true);
        plot.setRenderer(3, rendererNumericalGoals);

        // Three range markers, all at 0.0 with the same label offset; they are local here, so
        // nothing else in this class moves them.
        ValueMarker markerMax = new ValueMarker(0.0);
        ValueMarker markerAve = new ValueMarker(0.0);
        ValueMarker markerMin = new ValueMarker(0.0);

        markerMax.setLabelOffset(new RectangleInsets(5.0, 20.0, 10.0, 10.0));
        markerAve.setLabelOffset(new RectangleInsets(5.0, 20.0, 10.0, 10.0));
        markerMin.setLabelOffset(new RectangleInsets(5.0, 20.0, 10.0, 10.0));
        plot.addRangeMarker(markerMax);
        plot.addRangeMarker(markerAve);
        plot.addRangeMarker(markerMin);

        chart = new JFreeChart(plot);
        chart.setTitle(" ");

        ChartPanel chartPanel = new ChartPanel(chart);
        // When the panel is larger than 1920x1080, ChartPanel draws at this size and scales the
        // image up rather than drawing larger.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        panelChart.add(chartPanel);
        JPopupMenu popup = chartPanel.getPopupMenu();
        popup.add(new JSeparator());
        // Series dialog
        popup.add(new RmesChartPanelSeriesDialogAction(window, chart));
        // Axis dialog
        popup.add(new RmesChartPanelAxisDialogAction(window, chart));
        // Opciones dialog
        popup.add(new OptionsAction());
        // Toggling goals runs updateChart again with the same beans. That rebuilds the paging and
        // resets the spinner to page 1; if no beans were ever set, it only clears the datasets.
        JCheckBoxMenuItem popupGoals = new JCheckBoxMenuItem(new SimpleAction(Keys.get("Metas")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                JCheckBoxMenuItem checkGoals = ((JCheckBoxMenuItem) e.getSource());
                goalsVisible = checkGoals.isSelected();
                updateChart(beans);
            }
        });
        popupGoals.setSelected(goalsVisible);
        popup.add(popupGoals);

        // Every page change redraws through updatePage. Page 0 only comes from the empty model set
        // when there are no intervals, and it just clears the chart.
        spinnerPage.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                int page = (Integer) spinnerPage.getValue();
                KpiClusterPlotPanel.this.updatePage(chart, page);
            }
        });
    }

    public JFreeChart getchart() {
        return chart;
    }

    /**
     * Stores the list that defines the columns and paging: the interval at position i is the one
     * whose data column i and goals are drawn in column i. Call this before updateChart, or the
     * chart stays empty with a 0/0 pager.
     */
    public void setIntervals(IInterval acumInterval, List<IInterval> intervalList) {
        intervals = intervalList;
    }

    /**
     * Replaces the beans and rebuilds all derived state (page count, spinner model, column keys,
     * series keys), then draws the page held by the new spinner model. Null or empty beans only
     * clear the datasets and keep the earlier beans and pager.
     */
    public void updateChart(List<KpiClusterPlotBean> beans) {
        datasetPercentual.clear();
        datasetNumerical.clear();
        datasetPercentualGoals.clear();
        datasetNumericalGoals.clear();
        if (beans == null || beans.isEmpty()) {
            return;
        }

        // Se asignan los beans
        this.beans = beans;
        // Without intervals there is nothing to page: the model 0..0 holds page 0, which
        // updatePage treats as empty.
        if (intervals == null) {
            spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 1));
            labelPages.setText(Integer.toString(0));
            return;
        }
        int n = intervals.size();
        // The page count comes from the same utils; the spinner is bounded to 1..totalPages, and
        // the label beside the slash shows the total.
        elementsByPage = KpiClusterUtils.calculateElementsByPages(n);
        totalPages = KpiClusterUtils.calculateTotalPages(n, elementsByPage);
        spinnerPage.setModel(new SpinnerNumberModel(1, 1, totalPages, 1));
        labelPages.setText(Integer.toString(totalPages));
        //Mapeo intervalo-indice -> XPoint
        intvIndexToXPoint = new HashMap<>();
        for (int i = 0; i < intervals.size(); i++) {
            // Each entry must be an Interval, because the name is read from that class; the cast
            // fails for any other IInterval.
            Interval interval = (Interval) intervals.get(i);
            XPoint xPoint = new XPoint(i, interval.getName());
            intvIndexToXPoint.put(i, xPoint);
        }
        // Mapeo bean -> YPoint de datos
        beanToYPoint = new HashMap<>();
        for (KpiClusterPlotBean bean : beans) {
            // The KPI symbol becomes part of the series label, so lines for different KPIs on one
            // node can be told apart in the legend.
            String kpiType = bean.getKpi().getSymbol();
            YPoint yPoint = new YPoint(bean.getNode(), kpiType);
            beanToYPoint.put(bean, yPoint);
        }
        // Mapeo bean -> YPoint de metas
        beanToYPointGoals = new HashMap<>();
        for (KpiClusterPlotBean bean : beans) {
            String kpiType = bean.getKpi().getSymbol();
            YPoint yPoint = new YPoint(bean.getNode(), kpiType, true);
            beanToYPointGoals.put(bean, yPoint);
        }

        // Reads the fresh model instead of assuming a page; its initial value is 1.
        int page = (Integer) spinnerPage.getValue();
        updatePage(chart, page);
    }

    /**
     * Fills the datasets for one page. It splits beans into percentual and numerical, attaches the
     * range axes needed, and adds values and, if enabled, goals for each interval of the page. It
     * then fits each axis to the values seen. It relies on updateChart having set beans and built
     * the key maps for the current intervals.
     */
    private void updatePage(JFreeChart chartView, int page) {
        datasetPercentual.clear();
        datasetNumerical.clear();
        datasetPercentualGoals.clear();
        datasetNumericalGoals.clear();
        if (page == 0) {
            return;
        }
        // Pages start at 1. Example: with 10 per page, page 3 covers indices 20 up to but not
        // including 30, and the loops also stop at the interval count on a short last page.
        int beginIntv = (page - 1) * elementsByPage;
        int endIntv = (page) * elementsByPage;

        // MAX_VALUE marks that nothing was seen; an axis range is set only after a real value has
        // replaced it.
        double minPer = Double.MAX_VALUE;
        double maxPer = -1;
        double minNum = Double.MAX_VALUE;
        double maxNum = -1;

        // Sets hold each KPI once for the axis label, even when several nodes plot it.
        Set<IIndicator> setKpiPer = new HashSet<>();
        Set<IIndicator> setKpiNum = new HashSet<>();
        // Separation in per and num beans
        perBeans = new ArrayList<>();
        numBeans = new ArrayList<>();

        // The split keeps the order of beans, so series indices follow that order within each
        // kind.
        for (int i = 0; i < beans.size(); i++) {
            KpiClusterPlotBean bean = beans.get(i);
            IIndicator kpi = bean.getKpi();
            if (kpi.isPercentual()) {
                perBeans.add(bean);
                setKpiPer.add(kpi);
            } else {
                numBeans.add(bean);
                setKpiNum.add(kpi);
            }
        }

        // Removes the axes placed for the previous page before deciding again, so an axis whose
        // kind has no beans now does not stay on the plot.
        plot.setRangeAxis(INDEX_PERT, null);
        plot.setRangeAxis(INDEX_NUM, null);

        if (!perBeans.isEmpty()) {
            INDEX_PERT = 0;
            addPertAxis();
        }

        if (!numBeans.isEmpty()) {
            INDEX_NUM = INDEX_PERT + 1;
            addNumAxis();
        } else {
            INDEX_NUM = 0;
        }

        // Update Percentual
        for (int i = 0; i < perBeans.size(); i++) {
            KpiClusterPlotBean bean = perBeans.get(i);
            KpiClusterNodeData matrix = bean.getNode().getData();

            // Both the page end and the interval count bound the loop, so the last page may have
            // fewer columns.
            for (int intvIndex = beginIntv; intvIndex < endIntv && intvIndex < intervals.size(); intvIndex++) {
                // Get the value
                double value = matrix.getValue(bean.getKpi(), intvIndex);
                // Calculate the value maximum and minimum
                minPer = value < minPer ? value : minPer;
                maxPer = value >= maxPer ? value : maxPer;
                // Each bean adds one row keyed by its YPoint, in perBeans order, so row i is bean
                // i; that is why the shape and visibility calls below can use i.
                datasetPercentual.addValue(value,
                        beanToYPoint.get(bean),
                        intvIndexToXPoint.get(intvIndex));
            }
            // Set Shape
            rendererPercentual.setSeriesShape(i, circle);
            // Set Visible
            setSerieVisible(bean);
        }

        // Update Numeric
        for (int i = 0; i < numBeans.size(); i++) {
            KpiClusterPlotBean bean = numBeans.get(i);
            KpiClusterNodeData matrix = bean.getNode().getData();

            for (int intvIndex = beginIntv; intvIndex < endIntv && intvIndex < intervals.size(); intvIndex++) {
                double value = matrix.getValue(bean.getKpi(), intvIndex);
                minNum = value < minNum ? value : minNum;
                maxNum = value >= maxNum ? value : maxNum;
                datasetNumerical.addValue(value,
                        beanToYPoint.get(bean),
                        intvIndexToXPoint.get(intvIndex));
            }
            // Set Shape
            rendererNumerical.setSeriesShape(i, circle);
            // Set Visible
            setSerieVisible(bean);
        }

        if (goalsVisible) {
            // Update Percentual Goals
            for (int i = 0; i < perBeans.size(); i++) {
                KpiClusterPlotBean bean = perBeans.get(i);
                // getGoals takes a KpiClusterLosNode, so every bean's node is expected to be one;
                // for any other node type the cast throws.
                List<KpiClusterGoalsAuxFinalValue> goals = context.getGoalsManager().getGoals((KpiClusterLosNode) bean.getNode(), bean.getKpi());
                // Intervals without a goal get a null value
                for (int intvIndex = beginIntv; intvIndex < endIntv && intvIndex < intervals.size(); intvIndex++) {
                    boolean goalFound = false;
                    // Linear search: the first goal whose interval equals the page's interval is
                    // used.
                    for (KpiClusterGoalsAuxFinalValue goal : goals) {
                        if (goal.getInterval().equals(intervals.get(intvIndex))) {
                            double value = goal.getValue();
                            // Goals take part in min and max, so the axis range also covers the
                            // goal points.
                            minPer = value < minPer ? value : minPer;
                            maxPer = value >= maxPer ? value : maxPer;
                            datasetPercentualGoals.addValue(value,
                                    beanToYPointGoals.get(bean),
                                    intvIndexToXPoint.get(intvIndex));
                            goalFound = true;
                            break;
                        }
                    }
                    // A null cell still creates the row and column. This keeps goal row i aligned
                    // with value row i for setSerieVisible, and leaves a gap in the goal line
                    // where no goal is defined.
                    if (!goalFound) {
                        datasetPercentualGoals.addValue(null,
                                beanToYPointGoals.get(bean),
                                intvIndexToXPoint.get(intvIndex));
                    }
                }
                // Set Shape
                rendererPercentualGoals.setSeriesShape(i, circle);
                // Set Visible
                setSerieVisible(bean);
            }

            // Update Numeric Goals
            for (int i = 0; i < numBeans.size(); i++) {
                KpiClusterPlotBean bean = numBeans.get(i);
                List<KpiClusterGoalsAuxFinalValue> goals = context.getGoalsManager().getGoals((KpiClusterLosNode) bean.getNode(), bean.getKpi());

                // Same lookup as for percentual goals, filling dataset 3 with nulls where no goal
                // matches.
                for (int intvIndex = beginIntv; intvIndex < endIntv && intvIndex < intervals.size(); intvIndex++) {
                    boolean goalFound = false;
                    for (KpiClusterGoalsAuxFinalValue goal : goals) {
                        if (goal.getInterval().equals(intervals.get(intvIndex))) {
                            double value = goal.getValue();
                            minNum = value < minNum ? value : minNum;
                            maxNum = value >= maxNum ? value : maxNum;
                            datasetNumericalGoals.addValue(value,
                                    beanToYPointGoals.get(bean),
                                    intvIndexToXPoint.get(intvIndex));
                            goalFound = true;
                            break;
                        }
                    }
                    if (!goalFound) {
                        datasetNumericalGoals.addValue(null,
                                beanToYPointGoals.get(bean),
                                intvIndexToXPoint.get(intvIndex));
                    }
                }
                // Set Shape
                rendererNumericalGoals.setSeriesShape(i, circle);
                // Set Visible
                setSerieVisible(bean);
            }
        }

        // Set Per and Num axis Label
        rangeAxisPer.setLabel(createTitle(setKpiPer));
        // Each axis is titled with the KPIs drawn against it, for example [A, B].
        rangeAxisNum.setLabel(createTitle(setKpiNum));

        if (minPer != Double.MAX_VALUE) {
            // Pads the range by 10% of its span on each side, or by 0.01 when all values are
            // equal. Example: min 0.80 and max 0.90 give an offset of about 0.01 and a range of
            // about 0.79 to 0.91; all values at 5 give 4.99 to 5.01.
            double offset = (maxPer - minPer) * 0.1;
            offset = offset == 0.0 ? 0.01 : offset;
            minPer = minPer - offset;
            maxPer = maxPer + offset;

            rangeAxisPer.setRange(minPer, maxPer);
        }

        if (minNum != Double.MAX_VALUE) {
            double offset = (maxNum - minNum) * 0.1;
            offset = offset == 0.0 ? 0.01 : offset;
            minNum = minNum - offset;
            maxNum = maxNum + offset;

            rangeAxisNum.setRange(minNum, maxNum);
        }
    }

    /**
     * Percentual values (dataset 0) and their goals (dataset 2) share the axis in slot INDEX_PERT.
     */
    private void addPertAxis() {
        plot.setRangeAxis(INDEX_PERT, rangeAxisPer);
        plot.mapDatasetToRangeAxis(0, INDEX_PERT);
        plot.mapDatasetToRangeAxis(2, INDEX_PERT);
    }

    /**
     * Numerical values (dataset 1) and their goals (dataset 3) share the axis in slot INDEX_NUM.
     */
    private void addNumAxis() {
        plot.setRangeAxis(INDEX_NUM, rangeAxisNum);
        plot.mapDatasetToRangeAxis(1, INDEX_NUM);
        plot.mapDatasetToRangeAxis(3, INDEX_NUM);
    }

    /**
     * Builds an axis label from KPI symbols, using the name when a symbol is empty. No KPIs give
     * [], one gives [A], and several give [A, B, C]. The order follows the set's iteration, not
     * the bean order.
     */
    private String createTitle(Set<IIndicator> kpis) {
        StringBuilder sb = new StringBuilder();
        String strValue;

        if (kpis.size() == 0) {
            sb.append("[]");
        } else if (kpis.size() == 1) {
            IIndicator kpi = kpis.iterator().next();
            strValue = kpi.getSymbol();
            strValue = strValue.isEmpty() ? kpi.getName() : strValue;
            sb.append("[").append(strValue).append("]");
        } else {
            Iterator<IIndicator> iterator = kpis.iterator();
            // first element
            IIndicator kpi = iterator.next();
            strValue = kpi.getSymbol();
            strValue = strValue.isEmpty() ? kpi.getName() : strValue;
            sb.append("[").append(strValue);
            // next elements
            while (iterator.hasNext()) {
                kpi = iterator.next();
                strValue = kpi.getSymbol();
                strValue = strValue.isEmpty() ? kpi.getName() : strValue;
                sb.append(", ").append(strValue);
            }
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Clean all datasets.
     */
    public void clean() {
        // Only the data goes; beans, key maps, pager and axes stay, so the next spinner change
        // redraws the current beans.
        datasetPercentual.clear();
        datasetNumerical.clear();
        datasetPercentualGoals.clear();
        datasetNumericalGoals.clear();
    }

    /**
     * Applies the bean's checked state to its value series and its goal series at the same index.
     * It uses the lists from the last updatePage, so a bean not on them gets index -1 and is
     * ignored. Being public, it can reapply a changed check state without rebuilding the page.
     */
    public void setSerieVisible(KpiClusterPlotBean bean) {
        boolean visible = bean.isChecked();
        if (bean.getKpi().isPercentual()) {
            int beanIndex = perBeans.indexOf(bean);
            if (beanIndex >= 0) {
                plot.getRenderer(0).setSeriesVisible(beanIndex, visible);
                plot.getRenderer(0).setSeriesVisibleInLegend(beanIndex, visible);
                plot.getRenderer(2).setSeriesVisible(beanIndex, visible);
                plot.getRenderer(2).setSeriesVisibleInLegend(beanIndex, visible);
            }
        } else {
            int beanIndex = numBeans.indexOf(bean);
            if (beanIndex >= 0) {
                plot.getRenderer(1).setSeriesVisible(beanIndex, visible);
                plot.getRenderer(1).setSeriesVisibleInLegend(beanIndex, visible);
                plot.getRenderer(3).setSeriesVisible(beanIndex, visible);
                plot.getRenderer(3).setSeriesVisibleInLegend(beanIndex, visible);
            }
        }
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Loads the given page into the shared chart and renders it off screen, so the chart on screen
     * then shows that page while the spinner keeps its old value. Pages 1 to getTotalPages hold
     * data; page 0 gives a chart with no data.
     */
    public BufferedImage createBufferedImage(int page, int width, int height) {
        updatePage(chart, page);
        return chart.createBufferedImage(width, height);
    }

    /**
     * Column key for one interval. compareTo orders by interval index, while equality stays
     * identity, so every dataset must use the instances from intvIndexToXPoint.
     */
    private class XPoint implements Comparable<XPoint> {

        private final String intervalName;
        private final int index;
        private String name;

        private XPoint(int index, String intervalName) {
            this.index = index;
            this.intervalName = intervalName;
            this.name = intervalName;
        }

        /**
         * Rewraps the label into n lines through RmesChartUtils, always starting from the original
         * name, so repeated calls do not compound.
         */
        public void divide(int n) {
            name = RmesChartUtils.divide(intervalName, n);
        }
        
        @Override
        public String toString() {
            // The domain axis draws this text as the column label.
            return name;
        }

        @Override
        public int compareTo(XPoint o) {
            return Integer.compare(index, o.index);
        }
    }

    /**
     * Series key for one bean: either its value line or, with goal set, its goal line.
     */
    private class YPoint implements Comparable<YPoint> {

        private final KpiClusterNode node;
        private final String kpiType;
        private final boolean goal;

        private YPoint(KpiClusterNode node, String type) {
            this(node, type, false);
        }

        private YPoint(KpiClusterNode node, String type, boolean goal) {
            this.node = node;
            this.kpiType = type;
            this.goal = goal;
        }

        private String getNickname() {
            return node.getNickname();
        }

        public boolean isGoal() {
            return goal;
        }

        /**
         * Orders by node nickname, then KPI symbol, then value before goal, since false sorts
         * before true.
         */
        @Override
        public int compareTo(YPoint o) {
            int diff = node.getNickname().compareTo(o.getNickname());
            if (diff == 0) {
                diff = kpiType.compareTo(o.kpiType);
                if (diff == 0) {
                    return Boolean.compare(goal, o.goal);
                }
            }
            return diff;
        }

        @Override
        public String toString() {
            // Legend and tooltip text: the node name and KPI symbol, with [M] added for goal
            // series.
            if (goal) {
                return node.getName() + " (" + kpiType + ") [M]";
            } else {
                return node.getName() + " (" + kpiType + ")";
            }
        }
    }

    /**
     * Popup entry that opens the options dialog for this chart and reacts to its label line count
     * change.
     */
    private class OptionsAction extends SimpleAction {

        public OptionsAction() {
            super(Keys.Opciones);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Creates the options dialog.
            RmesChartPanelOptionsDialog dialog = new RmesChartPanelOptionsDialog(KpiClusterPlotPanel.this.window, KpiClusterPlotPanel.this.chart);
            dialog.getPanelOptions().addPropertyChangeListener("UPDATE_LINE_NUMBERS", new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    // n is the new number of label lines: every interval label is rewrapped to it,
                    // and the axis allows that many lines. This needs the key map that updateChart
                    // builds.
                    int n = (Integer) evt.getNewValue();
                    Set<Map.Entry<Integer, XPoint>> entrySet = intvIndexToXPoint.entrySet();
                    for (Map.Entry<Integer, XPoint> e : entrySet) {
                        e.getValue().divide(n);
                    }
                    KpiClusterPlotPanel.this.chart.getCategoryPlot().getDomainAxis().setMaximumCategoryLabelLines(n);
                    panelChart.updateUI();
                }
            });
            dialog.showMe();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Builds the top pager row (spinner, slash and total label) and the centre panel that
        // receives the ChartPanel in initValues.
        panelSpinnerArea = new JPanel();
        spinnerPage = new JSpinner();
        jLabel2 = new JLabel();
        labelPages = new JLabel();
        panelChart = new JPanel();

        setLayout(new BorderLayout());

        panelSpinnerArea.add(spinnerPage);

        jLabel2.setText("/");
        panelSpinnerArea.add(jLabel2);

        // Placeholder text: initValues blanks it, and updateChart writes the page total.
        labelPages.setText("<pages>");
        panelSpinnerArea.add(labelPages);

        add(panelSpinnerArea, BorderLayout.NORTH);

        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        add(panelChart, BorderLayout.CENTER);
    }

    private JLabel jLabel2;
    private JLabel labelPages;
    private JPanel panelChart;
    private JPanel panelSpinnerArea;
    private JSpinner spinnerPage;
}
