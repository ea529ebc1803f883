/*
 * Shows a Pareto chart in a Swing panel, split into pages, with a page spinner above a JFreeChart
 * that overlays stacked bars per category with a cumulative percentage line on a second axis.
 * updateChart(list) stores the entries, maps each key to its category object, computes the page
 * count from ebp and draws page 0; the spinner then redraws the chosen page through updatePage,
 * which clears both datasets and refills them from that slice of the list. The fields dataList,
 * xpointmap, page and showTotal are shared by updatePage, addAnnotationTotal and the export
 * method, so updateChart(list) must run before any page can show data. getExportableCharts draws
 * every page on a separate chart and turns each into an image.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLineRenderOptionsAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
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
import org.jfree.chart.annotations.CategoryTextAnnotation;
import org.jfree.chart.axis.CategoryAnchor;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.RendererChangeEvent;
import org.jfree.chart.event.RendererChangeListener;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

public class ParetoSystemicChartPanel extends JPanel {

    /**
     * BARS and ACCUM serve as dataset, renderer and range-axis indices on one CategoryPlot, so
     * index 0 is the bar data on the value axis and index 1 the cumulative line on the percent
     * axis.
     */
    public static final int BARS = 0;
    public static final int ACCUM = 1;

    private final String title;
    private final String subtitle;
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;

    private JFreeChart chart;
    private ChartPanel chartPanel;

    private List<ParetoSystemicChartData> dataList;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    /**
     * Entries shown per page; a new value only affects the page count at the next updateChart
     * call.
     */
    private int ebp = 20;
    /**
     * Number of pages for the current dataList; 0 means no data and keeps the spinner listener
     * from drawing.
     */
    private int pages = 0;
    /**
     * Zero-based index of the page last drawn, read by addAnnotationTotal and updateActualPage to
     * find the same slice again.
     */
    private int page = 0;
    private final String axisName;
    private RmesChartPanelOptionsDialogAction optionsAction;
    /**
     * Category objects keyed by entry key, so bars, line points and total annotations of one entry
     * land in the same category column.
     */
    private Map<String, ComparableString> xpointmap;
    /**
     * When false, the next addAnnotationTotal call removes the totals and then sets it back to
     * true.
     */
    private boolean showTotal = true;


    /**
     * initComponents must run first because initValues adds the spinner and chart to the panels it
     * creates.
     */
    public ParetoSystemicChartPanel(String title, String subtitle, String axisName) {
        this.title = title;
        this.subtitle = subtitle;
        this.axisName = axisName;

        this.initComponents();
        this.initValues();
    }

    private void initComponents() {
        this.setLayout(new java.awt.BorderLayout());
        JPanel panelChartContainer = new JPanel(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);
        this.add(panelChartContainer, BorderLayout.CENTER);
    }

    private void initValues() {
        this.spinnerPages = new JSpinner();
        this.labelSpinnerInfo = new JLabel();
        this.panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        this.panelSpinnerArea.add(spinnerPages);
        this.panelSpinnerArea.add(labelSpinnerInfo);
        this.spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The spinner counts pages from 1 while updatePage takes a 0-based index, so
                // spinner value 3 draws page index 2.
                if (pages > 0) {
                    int page = (int) spinnerPages.getValue();
                    updatePage(chart, (page - 1));
                }
            }
        });
        // pages is still 0 here, so the spinner gets its empty 0..0 model until data arrives.
        this.reloadSpinner();
        this.chart = this.createParetoChart();
        this.chartPanel = new ChartPanel(chart);
        this.panelChartArea.add(chartPanel);
        this.chartPanel.setBackground(Color.white);
        // Above these sizes ChartPanel scales the drawing instead of laying the chart out larger.
        this.chartPanel.setMaximumDrawWidth(1980);
        this.chartPanel.setMaximumDrawHeight(1080);

        // add popup items
        JPopupMenu popupPlot = this.chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(this.chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, this.chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, this.chart));
        popupPlot.add(new JSeparator());

        optionsAction = new RmesChartPanelOptionsDialogAction(null, this.chart, true, true, true);
        // set2Lines later sets the same line count of 2 again.
        optionsAction.setUpdateLineNumbersValidation(true);
        optionsAction.setLineNumbers(2);
        popupPlot.add(optionsAction);
        popupPlot.add(new JSeparator());

        popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, this.chart));
    }

    private JFreeChart createParetoChart() {
        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Subsistemas"));
        CategoryPlot plot = new CategoryPlot();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        NumberAxis numberAxisBars = new NumberAxis(this.axisName);
        NumberAxis numberAxisLines = new NumberAxis("%");
        // The percent axis shows whole percents, while line labels use two decimals.
        numberAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(0));

        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        // Bars take at most a tenth of the category axis length, so pages with few entries keep
        // narrow bars.
        rendererBar.setMaximumBarWidth(0.1);
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
        rendererLines.setBaseItemLabelGenerator(new ParetoSystemicChartLineRenderer("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        rendererLines.setBaseItemLabelsVisible(Boolean.TRUE);
        // Hiding or showing the cumulative line also hides or shows the total labels; the listener
        // reads the chart field, so it acts on the displayed chart even for a chart built for
        // export.
        rendererLines.addChangeListener(new RendererChangeListener() {
            @Override
            public void rendererChanged(RendererChangeEvent rce) {
                if (rendererLines.isSeriesVisible(0)) {
                    addAnnotationTotal(chart.getCategoryPlot());
                } else {
                    chart.getCategoryPlot().clearAnnotations();
                }
            }
        });
        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
        plot.setDomainAxis(domainAxis);

        plot.setRangeAxis(BARS, numberAxisBars);
        plot.setRangeAxis(ACCUM, numberAxisLines);
        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);
        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererLines);
        // Each dataset gets its own range axis, so bar values and percentages scale independently.
        plot.mapDatasetToRangeAxis(BARS, BARS);
        plot.mapDatasetToRangeAxis(ACCUM, ACCUM);
        // FORWARD draws the bars first, so the cumulative line is painted on top of them.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.setBackgroundPaint(Color.white);
        chartToReturn.addSubtitle(new TextTitle(subtitle));
        chartToReturn.setTitle(this.title);

        return chartToReturn;
    }

    /**
     * Rebuilds the spinner model from pages, starting at page 1 and showing the total count in the
     * label, for example "de 3" text built from the Keys entry.
     */
    private void reloadSpinner() {
        if (this.pages > 0) {
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(this.pages));
        } else {
            // Without pages the spinner is pinned to 0, which the change listener ignores.
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * Replaces the data and redraws from the first page.
     */
    public void updateChart(List<ParetoSystemicChartData> dataList) {
        this.dataList = dataList;
        this.xpointmap = new HashMap<>();
        for (ParetoSystemicChartData pcd : dataList) {
            // Entries sharing a key overwrite each other here, so they share one category object.
            xpointmap.put(pcd.getKey(), new ComparableString(pcd.getKey(), pcd.getName(), pcd.getObject()));

        }
        this.updateChart();
    }

    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    public void updateChart() {
        // With no data, the page count and spinner are reset and the chart is left as it was.
        if (this.dataList == null || this.dataList.isEmpty()) {
            this.pages = 0;
            this.reloadSpinner();
            return;
        }
        this.updatePagination();
        this.reloadSpinner();
        this.updatePage(this.chart, 0);
    }

    private void updatePagination() {
        // The last page may be partial: 45 entries with ebp 20 give ceil(2.25) = 3 pages holding
        // 20, 20 and 5 entries.
        this.pages = (int) Math.ceil((double) this.dataList.size() / (double) this.ebp);
    }

    private void updatePage(JFreeChart chartToUpdate, int page) {
        // Stored before drawing so addAnnotationTotal below places totals for this same page.
        this.page = page;

        this.clear(chartToUpdate);

        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        ValueAxis numberAxisBars = plot.getRangeAxis(BARS);
        ValueAxis numberAxisLines = plot.getRangeAxis(ACCUM);

        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);

        //add them into charts
        double maxBarY = this.dataList.get(0).getTotal();
        for (int vindex = 0; vindex < this.ebp; vindex++) {
            // Maps the position on the page to a list index: page 2 with ebp 20 covers indices 40
            // to 59 and stops early once the list ends.
            int mindex = this.ebp * page + vindex;
            if (mindex >= this.dataList.size()) {
                break;
            }
            ParetoSystemicChartData pcd = this.dataList.get(mindex);
            //add accumulate (%)
            datasetAccum.addValue(pcd.getPerAccum(), Keys.get("Acumulado"), xpointmap.get(pcd.getKey()));

            //add mode bars...
            Map<String, Double> map = pcd.getMap();
            try {
                // Entries with subkey values become one stacked segment per subkey; entries
                // without them become one bar under the Keys.Modo series.
                if (!map.isEmpty()) {
                    for (String subkey : map.keySet()) {
                        // Formatting and parsing back with 2 keeps the plotted value equal to its
                        // shown label text.
                        double value = RmesNumberFormat.parse(2, RmesNumberFormat.format(2, map.get(subkey).doubleValue()));
                        datasetBars.addValue(value, new RmesTupleTypeDecoratorPlotPoint(subkey), xpointmap.get(pcd.getKey()));
                    }
                } else {
                    double value = RmesNumberFormat.parse(2, RmesNumberFormat.format(2, pcd.getTotal()));
                    datasetBars.addValue(value, Keys.Modo, xpointmap.get(pcd.getKey()));
                }
            } catch (ParseException ex) {
                // A parse failure is logged and the rest of that entry's values are skipped, but
                // the loop goes on with the next entry.
                Logger.getLogger(ParetoSystemicChartPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Turns on item labels for the bar series whose index equals the position on the page.
            rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }

        // Totals are redrawn after the datasets are filled so they match the categories of this
        // page.
        this.addAnnotationTotal(plot);

        // maxBarY comes from the first entry of the whole list, so every page shares one bar
        // scale; a zero or negative total falls back to 1.
        maxBarY = maxBarY <= 0 ? 1 : maxBarY;

        // Ten percent headroom leaves space for total labels, so a first total of 250 gives a bar
        // axis of 0 to 275.
        numberAxisBars.setRange(0, maxBarY * 1.1);
        // The percent axis spans 0 to 1.1, that is 0% to 110%, so a full 100% cumulative point is
        // not drawn against the top edge.
        numberAxisLines.setRange(0, 1.1);
    }

    public void addAnnotationTotal(CategoryPlot plot) {
        // Old annotations are always removed, so repeated calls never stack duplicate labels.
        plot.clearAnnotations();
        if (!this.showTotal) {
            return;
        }
        for (int i = 0; i < this.ebp; i++) {
            try {
                int mindex = this.ebp * page + i;
                // A null list stops the loop, so this is harmless when the renderer fires before
                // any data is loaded.
                if (this.dataList == null || mindex >= this.dataList.size()) {
                    break;
                }
                ParetoSystemicChartData pcd = this.dataList.get(mindex);
                String total = RmesNumberFormat.format(2, pcd.getTotal());
                // The label text and its height are the same rounded total, anchored at the
                // category middle with baseline centered, so it sits on top of that stacked bar.
                CategoryTextAnnotation annotation = new CategoryTextAnnotation(total, xpointmap.get(pcd.getKey()), RmesNumberFormat.parse(2, total));
                annotation.setCategoryAnchor(CategoryAnchor.MIDDLE);
                annotation.setTextAnchor(TextAnchor.BASELINE_CENTER);
                plot.addAnnotation(annotation);
            } catch (ParseException ex) {
                Logger.getLogger(ParetoSystemicChartPanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // The hide request lasts only for this call; the next redraw of a page shows totals again.
        this.showTotal = true;
    }

    /**
     * Redraws the page held in page, for example after entry data changed in place.
     */
    public void updateActualPage() {
        this.updatePage(this.chart, this.page);
    }

    public int getPage() {
        return this.page;
    }

    public JFreeChart getChart() {
        return this.chart;
    }

    public ChartPanel getChartPanel() {
        return this.chartPanel;
    }

    public DefaultCategoryDataset getDatasetBars() {
        CategoryPlot plot = this.chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(BARS);
    }

    public DefaultCategoryDataset getDatasetAccum() {
        CategoryPlot plot = this.chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(ACCUM);
    }

    /**
     * Empties both datasets of the displayed chart but leaves its annotations and pagination
     * untouched.
     */
    public void clear() {
        this.clear(this.chart);
    }

    /**
     * Sets the options dialog back to the two-line count set up in initValues.
     */
    public void set2Lines() {
        optionsAction.setLineNumbers(2);
    }

    /**
     * Applies the new visibility right away to the displayed chart.
     */
    public void setTotalVisible(boolean isVisible) {
        this.showTotal = isVisible;
        this.addAnnotationTotal(this.chart.getCategoryPlot());
    }

    /**
     * Only the datasets are cleared; total annotations stay until addAnnotationTotal runs.
     */
    public void clear(JFreeChart chartToClean) {
        CategoryPlot plot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        datasetBars.clear();
        datasetLines.clear();
    }

    /**
     * Draws each page on a fresh chart at the size given by ParetoChartUtils for this panel,
     * giving one image per page and an empty list when pages is 0.
     */
    public List<IExportableObject> getExportableCharts() {
        Dimension d = ParetoChartUtils.getExportableDimension(this.chartPanel);
        List<IExportableObject> list = new ArrayList<>();
        JFreeChart chartToExport = this.createParetoChart();
        // rendering the export pages moves the current page, so keep the shown one
        int currentPage = this.page;
        for (int i = 0; i < pages; i++) {
            this.updatePage(chartToExport, i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        // Only the page index is restored; the displayed chart was not touched, because updatePage
        // drew on chartToExport.
        this.page = currentPage;
        return list;
    }

}
