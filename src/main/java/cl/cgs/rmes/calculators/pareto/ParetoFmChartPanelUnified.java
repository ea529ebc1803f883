/*
 * Shows a paged Pareto chart of failure modes: yellow bars give each mode's hours total, largest
 * first, and a grey line on a second axis gives the running percentage of the overall hours.
 * updateForm(list) builds two ranked lists from the input, one per ParetoType. It fills in each
 * entry's individual and running share and the axis ceilings, then updateChart works out the page
 * count, resets the page spinner and draws page 0. Fields such as ebp, pages, page and the ranked
 * lists are shared by the spinner listener, updatePage and the export routine. Clicking a drawn
 * item opens a pie chart dialog for that failure mode.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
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
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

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
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class ParetoFmChartPanelUnified extends JPanel {

    public static final int BARS_HOURS = 0;
    public static final int BARS_COUNT = 1;

    private final String element;
    private final String title, subtitle;

    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;

    private JFreeChart chart;
    private ChartPanel chartPanel;

    /**
     * Orders entries by descending sum so the largest contributor comes first and the running
     * percentage rises towards 1.
     */
    private ComparatorSum comparator = new ComparatorSum();

    /**
     * Rebuilt on every updateForm(list) call; the hours list decides the page count and holds the
     * entries that get drawn.
     */
    private List<ParetoFmChartData> pfmcdListHours;
    private List<ParetoFmChartData> pfmcdListCount;

    /**
     * Sums over all input entries; zero entries add nothing, so removing them later leaves the
     * totals unchanged.
     */
    private double totalSumHours;
    private double totalSumCount;

    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;

    /**
     * Entries per page, 20 by default; setEbp takes effect only when updateChart next recomputes
     * pages.
     */
    private int ebp = 20;
    /**
     * Stays 0 until data with a nonzero hours total arrives; the spinner listener and
     * reloadSpinner both test it.
     */
    private int pages = 0;
    /**
     * Axis ceilings are 10% above the largest value, so a top entry of 50 gives 55.
     */
    private double maxYHours;
    private double maxYCount;
    /**
     * Zero-based current page, while the spinner shows the one-based number.
     */
    private int page = 0;
    private int elementKey;

    private boolean useHours = true;
    private boolean useCant = true;

    public ParetoFmChartPanelUnified(String element, String title, String subtitle, boolean useHours, boolean useCant) {
        this.element = element;
        this.title = title;
        this.subtitle = subtitle;
        this.useHours = useHours;
        this.useCant = useCant;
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

        spinnerPages.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // With no pages the spinner model is 0..0, and without this guard its value 0
                // would ask for page -1.
                if (pages > 0) {
                    int page = ((Integer) spinnerPages.getValue());
                    updatePage(chart, page - 1);
                }
            }
        });

        // Runs before any data exists, so it installs the empty 0..0 model and the text for "of
        // 0".
        reloadSpinner();

        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        this.panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);
        // Above these sizes ChartPanel scales its drawing instead of laying the chart out again.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);

        chartPanel.addChartMouseListener(new ChartMouseListener() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                if (en != null && en instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) en;
                    // updatePage uses the ParetoFmChartData objects themselves as column keys, so
                    // the clicked item's data comes straight from the entity.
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
                    // The hand cursor shows over any category item, whether a bar or a point on
                    // the cumulative line.
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());

        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        // When the options panel reports a new line count, the category labels get that many
        // lines, and divide(lines) is called on the column keys of both datasets. The keys are
        // only the entries on the page now shown.
        optionsAction.getDialog()
                .getPanelOptions()
                .addPropertyChangeListener("UPDATE_LINE_NUMBERS", new PropertyChangeListener() {

                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        int lines = ((Integer) evt.getNewValue());
                        CategoryPlot plot = chart.getCategoryPlot();
                        CategoryAxis domainAxis = plot.getDomainAxis();
                        domainAxis.setMaximumCategoryLabelLines(lines);

                        CategoryDataset datasetBars = plot.getDataset(0);
                        List colKeys = datasetBars.getColumnKeys();
                        for (Iterator iterator = colKeys.iterator(); iterator.hasNext();) {
                            ParetoFmChartData css = (ParetoFmChartData) iterator.next();
                            css.divide(lines);
                        }

                        CategoryDataset datasetCant = plot.getDataset(1);
                        List colKeysCant = datasetCant.getColumnKeys();
                        for (Iterator iterator = colKeysCant.iterator(); iterator.hasNext();) {
                            ParetoFmChartData css = (ParetoFmChartData) iterator.next();
                            css.divide(lines);
                        }

                        // Repaints the panel so the changed labels are drawn.
                        updateForm();
                    }
                });
        popupPlot.add(optionsAction);
    }

    private JFreeChart createParetoChart() {
        Color darkGrey = ColorsUtil.DARKGREY;

        // The category axis is titled with the element text, and its tick labels are turned 45
        // degrees so long names fit.
        CategoryAxis domainAxis = new CategoryAxis(element);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setLabelPaint(new Color(67, 67, 72));
        NumberAxis axisBarHours = new NumberAxis(ParetoType.HOURS.getName());

        // Second range axis for the running share, shown as a percentage with two decimals, so
        // 0.875 reads as 87.50%.
        NumberAxis numberAxisLines = new NumberAxis("%");
        numberAxisLines.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        numberAxisLines.setLabelPaint(darkGrey);

        BarRenderer rendererHours = new BarRenderer();

        rendererHours.setSeriesPaint(BARS_HOURS, ColorsUtil.PARETOFMBARYELLOW);
        rendererHours.setShadowVisible(false);
        rendererHours.setAutoPopulateSeriesShape(false);
        // Caps each bar at 5% of the axis length so that a page with few entries does not draw
        // very wide bars.
        rendererHours.setMaximumBarWidth(0.05);
        rendererHours.setBarPainter(new StandardBarPainter());
        rendererHours.setBaseItemLabelsVisible(true);
        rendererHours.setBaseItemLabelPaint(Color.black);
        rendererHours.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(StandardCategoryItemLabelGenerator.DEFAULT_LABEL_FORMAT_STRING, RmesNumberFormat.getDecimalFormat(2)));

        LineAndShapeRenderer rendererAccum = new LineAndShapeRenderer();
        rendererAccum.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(StandardCategoryItemLabelGenerator.DEFAULT_LABEL_FORMAT_STRING, new DecimalFormat("#0.00%")));
        rendererAccum.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererAccum.setSeriesPaint(0, darkGrey);

        DefaultCategoryDataset datasetHours = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();

        // Dataset 0 holds the bars and uses the left axis and the bar renderer.
        CategoryPlot plot = new CategoryPlot(datasetHours, domainAxis, axisBarHours, rendererHours);

        plot.setDataset(1, datasetAccum);
        plot.setRenderer(1, rendererAccum);
        plot.setRangeAxis(1, numberAxisLines);
        // Ties dataset 1, the running share, to range axis 1 so the line is not scaled against
        // hours.
        plot.mapDatasetToRangeAxis(1, 1);

        // FORWARD draws dataset 0 first, so the line and its labels lie on top of the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        Color clearBlack = ColorsUtil.DARKGREY;
        axisBarHours.setLabelPaint(clearBlack);
        axisBarHours.setTickLabelPaint(clearBlack);
        domainAxis.setLabelPaint(clearBlack);
        domainAxis.setTickLabelPaint(clearBlack);

        TextTitle tt = new TextTitle(subtitle);
        tt.setPaint(clearBlack);
        TextTitle titleChart = new TextTitle(title);
        titleChart.setPaint(clearBlack);
        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.addSubtitle(tt);
        chartToReturn.setTitle(titleChart);
        chartToReturn.setBackgroundPaint(Color.white);
        return chartToReturn;
    }

    private void reloadSpinner() {
        if (pages > 0) {
            // One-based model from 1 to pages with step 1, starting on the first page to match
            // updateChart drawing page 0.
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * Loops over both ranked lists, so updateForm(list) must have run first or the lists are still
     * null.
     */
    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
        for (ParetoFmChartData pfmcd : pfmcdListHours) {
            pfmcd.setElementKey(elementKey);
        }
        for (ParetoFmChartData pfmcd : pfmcdListCount) {
            pfmcd.setElementKey(elementKey);
        }

    }

    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * For hours 30, 10, 0 and 60 (total 100), sorting gives 60, 30, 10, 0, and the 0 is then
     * dropped. The individual shares are 0.6, 0.3 and 0.1, the running shares 0.6, 0.9 and 1.0,
     * and maxYHours becomes 66.
     */
    public void updateForm(List<FmParetoData> fmParetoDataList) {
        pfmcdListHours = new ArrayList<>();
        pfmcdListCount = new ArrayList<>();
        totalSumHours = 0;

        for (FmParetoData fmData : fmParetoDataList) {
            // Each list gets its own ParetoFmChartData objects, so the hours shares and the count
            // shares stored on them do not overwrite each other.
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            pfmcd.setElementKey(elementKey);
            double value = fmData.getTotal(ParetoType.HOURS);
            pfmcd.setSumTotal(value);
            totalSumHours += value;
            pfmcdListHours.add(pfmcd);
        }

        pfmcdListCount = new ArrayList<>();
        totalSumCount = 0;
        for (FmParetoData fmData : fmParetoDataList) {
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            pfmcd.setElementKey(elementKey);
            double value = fmData.getTotal(ParetoType.COUNT);
            pfmcd.setSumTotal(value);
            totalSumCount += value;
            pfmcdListCount.add(pfmcd);
        }

        // Empties both datasets of the shown chart before the new ranking is drawn, so no columns
        // from the old data remain.
        clear();

        if (!pfmcdListHours.isEmpty()) {
            Collections.sort(pfmcdListHours, comparator);
            Iterator<ParetoFmChartData> iterator = pfmcdListHours.iterator();
            while (iterator.hasNext()) {
                ParetoFmChartData next = iterator.next();
                // Zero entries are removed through the iterator, because removing from the list
                // inside the loop would throw ConcurrentModificationException.
                if (next.getSumTotal() == 0) {
                    iterator.remove();
                }
            }

            if (!pfmcdListHours.isEmpty()) {
                double perAccum = 0;
                for (ParetoFmChartData pfmcd : pfmcdListHours) {
                    double value = pfmcd.getSumTotal();
                    // The guard avoids division by zero; each share is its value over the total
                    // over all entries.
                    double perIndividual = totalSumHours > 0 ? (value / totalSumHours) : 0;
                    perAccum += perIndividual;
                    pfmcd.setPerIndividual(perIndividual);
                    pfmcd.setPerAccum(perAccum);
                }
                // After the descending sort, index 0 holds the largest sum, and that sets the bar
                // axis ceiling.
                maxYHours = pfmcdListHours.get(0).getSumTotal() * 1.1;
            }
        }

        if (!pfmcdListCount.isEmpty()) {
            Collections.sort(pfmcdListCount, comparator);
            Iterator<ParetoFmChartData> iterator = pfmcdListCount.iterator();
            while (iterator.hasNext()) {
                ParetoFmChartData next = iterator.next();
                if (next.getSumTotal() == 0) {
                    iterator.remove();
                }
            }
            if (!pfmcdListCount.isEmpty()) {
                double perAccum = 0;
                for (ParetoFmChartData pfmcd : pfmcdListCount) {
                    double value = pfmcd.getSumTotal();
                    double perIndividual = totalSumCount > 0 ? (value / totalSumCount) : 0;
                    perAccum += perIndividual;
                    pfmcd.setPerIndividual(perIndividual);
                    pfmcd.setPerAccum(perAccum);
                }
                // Set only when some count is nonzero; otherwise maxYCount keeps the value from an
                // earlier call.
                maxYCount = pfmcdListCount.get(0).getSumTotal() * 1.1;
            }
        }

        updateChart();
    }

    public void updateChart() {
        // With no nonzero hours entry nothing is redrawn, and pages and the spinner keep their
        // earlier state.
        if (pfmcdListHours != null && !pfmcdListHours.isEmpty()) {
            updatePagination();
            reloadSpinner();
            updatePage(chart, 0);
        }
    }

    private void updatePagination() {
        // Rounds up, so 45 entries at 20 per page give 3 pages and the last page holds 5 entries.
        pages = (int) Math.ceil((double) pfmcdListHours.size() / ebp);
    }

    private void updatePage(JFreeChart chartToUpdate, int page) {
        this.page = page;
        // Clears the chart it was given, which may be the export copy and not the one on screen.
        clear(chartToUpdate);

        CategoryPlot plot = chartToUpdate.getCategoryPlot();

        ValueAxis axisHours = plot.getRangeAxis(0);
        ValueAxis axisCant = plot.getRangeAxis(1);

        DefaultCategoryDataset datasetHours = (DefaultCategoryDataset) plot.getDataset(0);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(1);

        CategoryItemRenderer rendererHours = plot.getRenderer(0);

        // Fixed ranges keep the same scale on every page, so bars on later pages look smaller than
        // those on page 1.
        axisHours.setRange(0, maxYHours);
        axisCant.setRange(0, maxYCount);

        for (int vindex = 0; vindex < ebp; vindex++) {
            // Index into the whole ranked list: page 2 with ebp 20 covers indexes 40 to 59, and
            // the loop stops early on a short last page.
            int mindex = (ebp * page) + vindex;
            if (mindex >= pfmcdListHours.size()) {
                break;
            }

            ParetoFmChartData pfmcdHours = pfmcdListHours.get(mindex);

            // The running share counts every earlier entry, including those on earlier pages, so a
            // later page's line starts above 0.
            datasetAccum.addValue(pfmcdHours.getPerAccum(), Keys.get("Acumulado"), pfmcdHours);
            datasetHours.addValue(pfmcdHours.getSumTotal(), Keys.Horas, pfmcdHours);
            rendererHours.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }

    }

    public void updateForm() {
        // updateUI reapplies the look and feel and repaints the chart panel, which is what this
        // no-argument form relies on.
        chartPanel.updateUI();
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * Holds only the bars for the page now shown, not the whole ranking.
     */
    public DefaultCategoryDataset getDatasetBars() {
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(0);
    }

    public void clear() {
        clear(chart);
    }

    /**
     * Both datasets are cleared together so the bars and the line never show different pages.
     */
    public void clear(JFreeChart chartToClear) {
        CategoryPlot plot = chartToClear.getCategoryPlot();
        DefaultCategoryDataset datasetHours = (DefaultCategoryDataset) plot.getDataset(0);
        DefaultCategoryDataset datasetCount = (DefaultCategoryDataset) plot.getDataset(1);
        datasetHours.clear();
        datasetCount.clear();
    }

    /**
     * Redraws the page now shown from the stored lists, for example after entries have changed.
     */
    public void updateActualPage() {
        updatePage(chart, page);
    }

    public List<IExportableObject> getExportableCharts() {
        // Each page image is drawn at a size derived from the chart panel on screen.
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> l = new ArrayList<>();

        JFreeChart chartToExport = createParetoChart();//Exported chart have same look as original
        // Draws each page in turn on the separate chart, so the page shown on screen and the page
        // field stay as they were. page still ends at the last exported index. With no pages the
        // list is empty.
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport, i);
            l.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        return l;
    }

    public class ComparatorSum implements Comparator<ParetoFmChartData> {

        @Override
        public int compare(ParetoFmChartData o1, ParetoFmChartData o2) {
            // Arguments are reversed so larger sums sort first.
            int diff = Double.compare(o2.getSumTotal(), o1.getSumTotal());
            // Equal sums are ordered by toString, so ties always come out in the same order.
            return diff == 0 ? o1.toString().compareTo(o2.toString()) : diff;
        }
    }

}
