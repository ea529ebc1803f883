/*
 * Shows a paged Pareto chart of failure modes: bars give each mode's hour total, and a line gives
 * the running share of all hours. updateForm turns the input list into two parallel sets of chart
 * entries, one for hours and one for counts. Each set is sorted largest first, stripped of zero
 * totals and given individual and cumulative shares. updatePage then copies one slice of the hours
 * entries into the chart's two datasets, and the page spinner picks the slice. Clicking an item
 * opens a pie-chart dialog for that failure mode, and export renders every page into a separate
 * chart so the chart on screen stays unchanged.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModePoint;
import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModesPieChartDialog;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class ParetoFmChartPanelUnified2 extends JPanel {

    /**
     * Index shared by the plot's dataset, renderer and range axis for the hour bars; index 0 is
     * the plot's primary slot with the left axis.
     */
    public static final int BARS = 0;
    /**
     * Index of the cumulative-percentage dataset, its line renderer and its percent axis.
     */
    public static final int ACCUM = 1;
    /**
     * Fixed to HOURS by the constructor; only the label of the bar axis is taken from it.
     */
    private final ParetoType paretoType;
    private final String element;
    private final String title;
    private final String subtitle;
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    /**
     * Count totals, one entry per failure mode. They are used only to add the count in parentheses
     * to each bar label.
     */
    private List<ParetoFmChartData> listDataCount;
    /**
     * Hour totals, sorted largest first, with zero entries removed. Both datasets take their
     * column keys from these entries.
     */
    private List<ParetoFmChartData> listDataHours;
    private double totalSumHours;
    private double totalSumCount;
    private double maxYHours;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private ComparatorSum comparator = new ComparatorSum();
    private double maxYCount;
    private double totalSum;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    /**
     * Entries shown per page. A new value takes effect at the next updateChart.
     */
    private int ebp = 20;
    /**
     * Number of pages, computed from listDataHours; 0 until data with non-zero hours has been
     * loaded.
     */
    private int pages = 0;
    private double maxY;
    private int page = 0;
    /**
     * Stored so that entries built by later updateForm calls receive the same key.
     */
    private int elementKey;

    /**
     * initComponents must run first, because initValues adds the spinner to panelSpinnerArea and
     * the chart panel to panelChartArea, which it creates.
     */
    public ParetoFmChartPanelUnified2(String element, String title, String subtitle) {
        this.paretoType = ParetoType.HOURS;
        this.element = element;
        this.title = title;
        this.subtitle = subtitle;
        initComponents();
        initValues();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        this.add(panelSpinnerArea, BorderLayout.NORTH);
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        this.add(panelChartArea, BorderLayout.CENTER);
    }

    private void initValues() {
        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);
        // The spinner is 1-based and updatePage takes a 0-based index, so spinner value 3 draws
        // entries 40 to 59 when ebp is 20. The pages guard ignores events from the empty 0..0
        // model.
        spinnerPages.addChangeListener(new javax.swing.event.ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (pages > 0) {
                    int page = (int) spinnerPages.getValue();
                    updatePage(chart, page-1);
                }
            }
        });
        reloadSpinner();
        // The chart starts with empty datasets and stays blank until updateForm supplies data.
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        // Both datasets use the same ParetoFmChartData objects as column keys, so a click on a bar
        // or on a point of the line resolves to the same failure mode.
        chartPanel.addChartMouseListener(new ChartMouseListener() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                if (en != null && en instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) en;
                    Comparable comparable = cie.getColumnKey();
                    if (comparable instanceof ParetoFmChartData) {
                        ParetoFmChartData data = (ParetoFmChartData) comparable;
                        FailureModePoint fmPoint = new FailureModePoint(data.getFmpd().getName(), data.getFmpd());
                        FailureModesPieChartDialog dialog = new FailureModesPieChartDialog(null, fmPoint);
                        dialog.showMe();
                    } else {
                        System.err.println("El elemento no es de clase 'FailureModeRf': " + comparable.getClass());
                    }
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                ChartEntity entity = cme.getEntity();
                if (entity != null && entity instanceof CategoryItemEntity) {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        // Extends the ChartPanel's built-in context menu with the shared legend, series, axis and
        // options actions, all bound to the on-screen chart.
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        // When the options dialog changes the number of label lines, the axis limit is updated.
        // Each column key on the current page is also told to split its text into that many lines,
        // and the panel is then refreshed so the new labels are drawn.
        optionsAction.getDialog().getPanelOptions().addPropertyChangeListener("UPDATE_LINE_NUMBERS", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                int lines = (int) evt.getNewValue();
                CategoryPlot plot = chart.getCategoryPlot();
                CategoryAxis domainAxis = plot.getDomainAxis();
                domainAxis.setMaximumCategoryLabelLines(lines);
                CategoryDataset datasetBars = plot.getDataset(BARS);
                List colKeys = datasetBars.getColumnKeys();
                for (Object row : colKeys) {
                    ParetoFmChartData css = (ParetoFmChartData) row;
                    css.divide(lines);
                }
                updateForm();
            }
        });
        popupPlot.add(optionsAction);
    }

    /**
     * Builds a new chart with empty datasets on every call. Export relies on this to get its own
     * chart, while the on-screen chart keeps its page.
     */
    private JFreeChart createParetoChart() {
        Color clearBlack = ColorsUtil.DARKGREY;
        CategoryAxis domainAxis = new CategoryAxis(element);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setLabelPaint(new Color(67, 67, 72));
        NumberAxis axisHours = new NumberAxis(paretoType.getName());
        axisHours.setLabelPaint(clearBlack);
        axisHours.setTickLabelPaint(clearBlack);
        NumberAxis axisAccum = new NumberAxis("%");
        axisAccum.setNumberFormatOverride(new DecimalFormat("#0%"));
        axisAccum.setLabelPaint(ColorsUtil.DARKGREY);
        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        // The "{2}" pattern and format passed here are overridden by generateLabel, which builds
        // the whole label text itself.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")) {

            @Override
            public String generateLabel(CategoryDataset dataset, int row, int column) {
                // The hours entry is the bar's own column key. The count entry is the one built
                // from the same failure mode, since the two lists are sorted separately.
                ParetoFmChartData dataHours = (ParetoFmChartData) dataset.getColumnKey(column);
                // Stays 0 when no count entry matches, for example when the failure mode has a
                // zero count and was removed from listDataCount. Example: 12.5 hours and 3 events
                // give "12.50", a line break, then "(3)".
                double countTotal = 0;
                for (ParetoFmChartData dataCount : listDataCount) {
                    if (dataCount.getFmpd().equals(dataHours.getFmpd())) {
                        countTotal = dataCount.getSumTotal();
                        break;
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                DecimalFormat countFormat = new DecimalFormat("#0");
                return decimalFormat.format(dataHours.getSumTotal()) + System.lineSeparator() + "(" + countFormat.format(countTotal) + ")";
            }
        });
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setMaximumBarWidth(0.1);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);
        LineAndShapeRenderer rendererAccum = new LineAndShapeRenderer();
        rendererAccum.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        rendererAccum.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererAccum.setSeriesPaint(0, ColorsUtil.DARKGREY);
        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
        // The bar dataset goes into the constructor, so it takes slot 0 and uses axisHours. The
        // accumulated dataset is then added at slot 1 and mapped to the percent axis.
        final CategoryPlot plot = new CategoryPlot(datasetBars, domainAxis, axisHours, rendererBar);
        plot.setDataset(ACCUM, datasetAccum);
        plot.setRangeAxis(ACCUM, axisAccum);
        plot.setRenderer(ACCUM, rendererAccum);
        plot.mapDatasetToRangeAxis(ACCUM, ACCUM);
        // FORWARD draws the datasets in index order, so the cumulative line is painted over the
        // bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        domainAxis.setLabelPaint(clearBlack);
        domainAxis.setTickLabelPaint(clearBlack);
        axisAccum.setLabelPaint(clearBlack);
        axisAccum.setTickLabelPaint(clearBlack);
        org.jfree.chart.title.TextTitle tt = new org.jfree.chart.title.TextTitle(subtitle);
        tt.setPaint(clearBlack);
        org.jfree.chart.title.TextTitle titleChart = new org.jfree.chart.title.TextTitle(title);
        titleChart.setPaint(clearBlack);
        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.addSubtitle(tt);
        chartToReturn.setTitle(titleChart);
        chartToReturn.setBackgroundPaint(Color.white);
        return chartToReturn;
    }

    /**
     * Replaces the model, which puts the spinner back on page 1 after each data reload. With no
     * pages it shows a 0..0 model and "0" as the page count.
     */
    private void reloadSpinner() {
        if (pages > 0) {
            spinnerPages.setModel(new javax.swing.SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            spinnerPages.setModel(new javax.swing.SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * listDataHours must already have been built by updateForm, because this loop runs over it.
     * Count entries are not updated here.
     */
    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
        for (ParetoFmChartData pfmcd : listDataHours) {
            pfmcd.setElementKey(elementKey);
        }
    }

    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * Entry point for new data. Every call rebuilds both lists from scratch from the same input,
     * one entry per FmParetoData for each measure.
     */
    public void updateForm(List<FmParetoData> fmParetoDataList) {
        this.listDataHours = new ArrayList<>();
        this.listDataCount = new ArrayList<>();
        totalSumHours = 0;
        for (FmParetoData fmData : fmParetoDataList) {
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            pfmcd.setElementKey(elementKey);
            double value = fmData.getTotal(ParetoType.HOURS);
            pfmcd.setSumTotal(value);
            totalSumHours += value;
            listDataHours.add(pfmcd);
        }
        this.listDataCount = new ArrayList<>();
        totalSumCount = 0;
        for (FmParetoData fmData : fmParetoDataList) {
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            pfmcd.setElementKey(elementKey);
            double value = fmData.getTotal(ParetoType.COUNT);
            pfmcd.setSumTotal(value);
            totalSumCount += value;
            listDataCount.add(pfmcd);
        }
        // Empties the chart before recalculating. If no entry has non-zero hours, updateChart
        // draws nothing and the chart stays empty.
        this.clear();
        if (!listDataHours.isEmpty()) {
            // Sorting happens before zero entries are removed. The shares below are computed in
            // sorted order, so perAccum grows toward 1.0 along the x axis.
            Collections.sort(listDataHours, comparator);
            Iterator<ParetoFmChartData> iterator = listDataHours.iterator();
            while (iterator.hasNext()) {
                ParetoFmChartData next = iterator.next();
                if (next.getSumTotal() == 0d) {
                    iterator.remove();
                }
            }
            if (!listDataHours.isEmpty()) {
                double perAccum = 0;
                for (ParetoFmChartData pfmcd : listDataHours) {
                    double value = pfmcd.getSumTotal();
                    // The denominator is the sum over all input entries, including removed zeros,
                    // which add nothing. Example: hours 6, 3 and 1 give shares 0.6, 0.3 and 0.1,
                    // and running totals 0.6, 0.9 and 1.0.
                    double perIndividual = totalSumHours > 0 ? value / totalSumHours : 0;
                    perAccum += perIndividual;
                    pfmcd.setPerIndividual(perIndividual);
                    pfmcd.setPerAccum(perAccum);
                }
                // The first entry is the largest after the sort, so the axis headroom is based on
                // it.
                maxYHours = listDataHours.get(0).getSumTotal() * 1.1;
            }
        }
        if (!listDataCount.isEmpty()) {
            Collections.sort(listDataCount, comparator);
            Iterator<ParetoFmChartData> iterator = listDataCount.iterator();
            while (iterator.hasNext()) {
                ParetoFmChartData next = iterator.next();
                if (next.getSumTotal() == 0d) {
                    iterator.remove();
                }
            }
            if (!listDataCount.isEmpty()) {
                double perAccum = 0;
                for (ParetoFmChartData pfmcd : listDataCount) {
                    double value = pfmcd.getSumTotal();
                    double perIndividual = totalSumCount > 0 ? value / totalSumCount : 0;
                    perAccum += perIndividual;
                    pfmcd.setPerIndividual(perIndividual);
                    pfmcd.setPerAccum(perAccum);
                }
                // Stored, but updatePage sets only the hours axis.
                maxYCount = listDataCount.get(0).getSumTotal() * 1.1;
            }
        }
        this.updateChart();
    }

    /**
     * Recomputes the page count, resets the spinner to page 1 and draws the first page, but only
     * when hour entries exist.
     */
    public void updateChart() {
        if (this.listDataHours != null && !this.listDataHours.isEmpty()) {
            this.updatePagination();
            this.reloadSpinner();
            this.updatePage(chart, 0);
        }
    }

    private void updatePagination() {
        // Rounds up so a partial final page is kept. For example, 45 entries with ebp 20 give 3
        // pages, the last showing 5 entries.
        this.pages = (int) Math.ceil((double) this.listDataHours.size() / (double) ebp);
    }

    /**
     * Used both for the on-screen chart and for the separate chart built for export, so it reads
     * the datasets and axis from the chart it is given rather than from the chart field.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {
        clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        ValueAxis axisHours = plot.getRangeAxis(BARS);
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        CategoryItemRenderer rendererHours = plot.getRenderer(BARS);
        // maxYHours already holds the largest total times 1.1, so this multiplies it by 1.1 again.
        // A largest total of 50 gives an axis top of 60.5.
        axisHours.setRange(0, maxYHours * 1.1);
        for (int vindex = 0; vindex < ebp; vindex++) {
            // Maps a position on the page to an index in the full list. The loop stops early on
            // the last, partial page.
            int mindex = ebp * page + vindex;
            if (mindex >= listDataHours.size()) {
                break;
            }
            ParetoFmChartData pfmcdHours = listDataHours.get(mindex);
            // Both datasets get the same entry as column key, so the bar and its cumulative point
            // share one category.
            datasetAccum.addValue(pfmcdHours.getPerAccum(), Keys.get("Acumulado"), pfmcdHours);
            datasetBars.addValue(pfmcdHours.getSumTotal(), Keys.Horas, pfmcdHours);
            rendererHours.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }
    }

    /**
     * Only repaints the existing chart panel. It does not recompute data, unlike the updateForm
     * overload that takes a list.
     */
    public void updateForm() {
        chartPanel.updateUI();
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * Gives direct access to slot 0 of the on-screen chart; changes to it appear on screen but are
     * replaced at the next updatePage.
     */
    public DefaultCategoryDataset getDatasetBars() {
        CategoryPlot plot = this.chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(BARS);
    }

    public DefaultCategoryDataset getDatasetAccum() {
        CategoryPlot plot = this.chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(ACCUM);
    }

    public void clear() {
        clear(chart);
    }

    /**
     * Clears only the two datasets; axes, renderers and the page count are left as they are.
     */
    public void clear(JFreeChart chartToClear) {
        CategoryPlot plot = chartToClear.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        datasetBars.clear();
        datasetAccum.clear();
    }

    /**
     * Redraws the page index held in the page field.
     */
    public void updateActualPage() {
        updatePage(chart, page);
    }

    /**
     * The on-screen chart's current page is not affected, because each page is drawn into a fresh
     * chart. With no pages the result is an empty list.
     */
    public List<IExportableObject> getExportableCharts() {
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list = new ArrayList<>();
        JFreeChart chartToExport = createParetoChart();
        // All images share the size from the on-screen panel, and each one captures the page just
        // written into chartToExport.
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport, i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        return list;
    }

    /**
     * Sorts largest total first. Equal totals are ordered by their toString text, which gives a
     * fixed order instead of one that depends on input order. Example: totals 5 and 8 put the 8
     * entry first.
     */
    public class ComparatorSum implements Comparator<ParetoFmChartData> {

        @Override
        public int compare(ParetoFmChartData o1, ParetoFmChartData o2) {
            int diff = Double.compare(o2.getSumTotal(), o1.getSumTotal());
            return diff == 0 ? o1.toString().compareTo(o2.toString()) : diff;
        }
    }
}
