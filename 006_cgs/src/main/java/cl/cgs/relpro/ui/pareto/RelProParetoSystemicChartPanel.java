/*
 * Shows a paged Pareto chart of subsystems in a Swing panel, with stacked bars of hours per
 * failure type and a line of accumulated percentage on a second axis. updateChart(list) stores the
 * data, works out the page count from the elements-per-page value, resets the page spinner and
 * draws the first page. After that, the spinner redraws whichever page is chosen. Each page is
 * drawn by clearing both datasets of a chart and refilling them with one slice of the list. The
 * same routine fills a separate off-screen chart for each page when images are exported.
 */
package cl.cgs.relpro.ui.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartLineRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLineRenderOptionsAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Component used to show the systemic pareto chart.
 *
 */
public class RelProParetoSystemicChartPanel extends JPanel {

    /**
     * Index shared by the range axis, dataset and renderer of the hour bars; the
     * accumulated-percentage line uses index 1.
     */
    public static final int BARS = 0;
    public static final int ACCUM = 1;
    private final String title;
    private final String subtitle;
    /**
     * Holds the "page N of M" controls above the chart.
     */
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Full, unpaged list of subsystems; updatePage reads each page as a slice of it, and
     * getSubsystemAt indexes it directly.
     */
    private List<RelProParetoSystemicReportData> dataList;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    //DATA
    private int ebp = 20;
    /**
     * Page count, recomputed only by updateChart; 0 means there is no data and the spinner is
     * disabled at 0..0.
     */
    private int pages = 0;
    /**
     * Zero-based index of the page on the displayed chart; the spinner shows it plus one.
     */
    private int page = 0;

    /**
     * Creates a panel for visualize a pareto and with interactive elements
     * @param title pareto title
     * @param subtitle pareto subtitle
     */
    public RelProParetoSystemicChartPanel(String title, String subtitle){
        this.title = title;
        this.subtitle = subtitle;
        initComponents();
        initValues();
    }

    /**
     * Only builds the containers; initValues fills them, so it must run afterwards.
     */
    private void initComponents(){
        setLayout(new BorderLayout());
        JPanel panelChartContainer = new JPanel(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());

        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea,BorderLayout.NORTH);
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);

        add(panelChartContainer, BorderLayout.CENTER);
    }

    private void initValues(){
        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();

        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));

        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);

        // Spinner values are one-based, so 1 selects page index 0; with no pages, the 0..0 model's
        // value is ignored.
        spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if(pages>0){
                    int page = (Integer) spinnerPages.getValue();
                    updatePage(chart, page-1);
                }
            }
        });

        // Runs before any data exists, so it installs the empty 0..0 model.
        reloadSpinner();

        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);
        // Above 1980x1080 the panel stops enlarging its drawing and scales it instead.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        // Add items for new plot
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null,chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null,chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        optionsAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optionsAction);
        popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, chart));


    }

    /**
     * Builds an empty two-dataset chart; updatePage fills it, and getExportableCharts calls it
     * again to get an independent copy.
     */
    private JFreeChart createParetoChart(){
        //GLOBAL
        CategoryAxis domainAxis = new CategoryAxis("Subsistemas");
        CategoryPlot plot = new CategoryPlot();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        //AXIS
        NumberAxis numberAxisBars = new NumberAxis(Keys.Horas);
        numberAxisBars.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(2));
        NumberAxis numberAxisLines = new NumberAxis("%");
        numberAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(2));
        //RENDERERS
        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
        rendererBar.setShadowVisible(false);
        // Limits a bar to 15% of the axis width, so a short last page does not draw a few very
        // wide bars.
        rendererBar.setMaximumBarWidth(0.15);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
        rendererLines.setBaseItemLabelGenerator(new ParetoSystemicChartLineRenderer("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        rendererLines.setBaseItemLabelsVisible(Boolean.TRUE);
        //DATASETS
        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();

        //PLOT CONF
        plot.setDomainAxis(domainAxis);

        plot.setRangeAxis(BARS, numberAxisBars);
        plot.setRangeAxis(ACCUM, numberAxisLines);

        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);

        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererLines);

        plot.mapDatasetToRangeAxis(BARS, BARS);
        plot.mapDatasetToRangeAxis(ACCUM, ACCUM);

        // FORWARD draws dataset 0 first, so the percentage line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.setBackgroundPaint(Color.white);
        chartToReturn.addSubtitle(new TextTitle(subtitle));
        chartToReturn.setTitle(title);

        return chartToReturn;
    }

    private void reloadSpinner(){
        if(pages>0){
            // A fresh model with value 1 sends the user back to the first page whenever the page
            // count changes.
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));//Value - Min - Max - Step
            labelSpinnerInfo.setText(Keys.get("de")+" "+Integer.toString(pages));
        }else{
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));//Value - Min - Max - Step
            labelSpinnerInfo.setText(Keys.get("de")+" 0");
        }
    }

    /**
     * Updates chart with the new dataset
     * @param dataList source data
     */
    public void updateChart(List<RelProParetoSystemicReportData> dataList){
        this.dataList = dataList;
        updateChart();
    }

    /**
     * Sets elements by page
     * @param ebp
     */
    public void setEbp(int ebp) {
        // Takes effect only at the next updateChart, which recomputes pages; until then, the page
        // count and slicing disagree.
        this.ebp = ebp;
    }

    /**
     * Updates the entire chart
     */
    public void updateChart(){
        // Without data the chart is cleared and the pagination and spinner are reset to no pages.
        if (dataList==null || dataList.isEmpty()){
            clear();
            pages = 0;
            page = 0;
            reloadSpinner();
            return;
        }
        // Order matters: pages must be known before the spinner model is rebuilt, and the first
        // page is drawn last.
        updatePagination();
        reloadSpinner();
        updatePage(chart, 0);
    }

    private void updatePagination(){
        // Rounds up so a partial last page still counts; for example, 45 subsystems at 20 per page
        // gives ceil(2.25) = 3 pages.
        pages = (int)Math.ceil(dataList.size()/(double)ebp);
    }

    /**
     * Updates this.page only when drawing the displayed chart, so an export keeps the stored page.
     */
    private void updatePage(JFreeChart chartToUpdate, int page){
        // Only the on-screen chart moves this.page, so exporting a page does not change the page
        // the user is viewing.
        if (chartToUpdate == chart) {
            this.page = page;
        }
        // Clearing first matters because DefaultCategoryDataset adds rows and columns, so leftover
        // categories from the previous page would remain.
        clear(chartToUpdate);
        if (dataList==null || dataList.isEmpty()){
            return;
        }

        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        ValueAxis numberAxisBars = plot.getRangeAxis(BARS);
        ValueAxis numberAxisLines = plot.getRangeAxis(ACCUM);
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);

        // The first subsystem's total sets the top of the bar axis for every page. For example,
        // 200 hours gives a fixed range of 0 to 220, so bar heights can be compared across pages.
        double maxBarY = dataList.get(0).getTotalHours();

        int mindex;
        RelProParetoSystemicReportData pcd;
        for(int vindex = 0;vindex < ebp;vindex++) {
            // Maps a position on the page to a list index; with ebp 20 and page 2, this covers
            // elements 40 to 59, and the loop stops early at the list end.
            mindex = ebp*page+vindex;
            if(mindex>=dataList.size()){
                break;
            }
            pcd = dataList.get(mindex);

            // The data object itself is the column key, so its toString (the subsystem name,
            // possibly split by divide) becomes the axis label.
            datasetAccum.addValue(pcd.getPerAccum(), Keys.get("Acumulado"), pcd);
            Map<FailureType, Double> typeMap = pcd.getFtToHours();
            // All MC failure types are merged into one "MC" bar segment, and the loop below adds a
            // separate segment for each other type.
            datasetBars.addValue(pcd.getMcHours(), "MC", pcd);

            double value;
            for(FailureType ft : FailureType.values()){
                // Never null, because the data object's constructor puts a zero for every
                // FailureType.
                value = typeMap.get(ft);
                if(!ft.isMc()){
                    datasetBars.addValue(value, ft.name(), pcd);
                }

            }
            rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }
        numberAxisBars.setRange(0.0,maxBarY*1.1);
        // The line shows ratios, so 0 to 1.1 leaves 10% headroom above the 100% reached by the
        // last accumulated point.
        numberAxisLines.setRange(0.0,1.1);
    }

    public void updateActualPage() {
        // Redraws the stored page without resetting the spinner, so it picks up changed values in
        // the existing data objects.
        updatePage(chart, page);
    }

    public int getPage() {
        return page;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public DefaultCategoryDataset getDatasetBars() {
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(BARS);
    }

    public DefaultCategoryDataset getDatasetAccum(){
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(ACCUM);
    }

    /**
     * Clear chart of data points
     */
    public void clear(){
        clear(chart);
    }

    /**
     * Empties both datasets but leaves the axis ranges and the series styling as they are.
     */
    public void clear(JFreeChart chartToClean){
        CategoryPlot plot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        datasetBars.clear();
        datasetLines.clear();
    }

    /**
     * Returns subsystem by the row index
     * @param mrow the row index shown by the data set
     * @return subsystem data
     */
    public Subsystem getSubsystemAt(int mrow) {
        // mrow indexes the whole list with no page offset applied.
        return dataList.get(mrow).getSubsystem();
    }

    /**
     * Gets one chart for each page for batch use
     * @return list with rendered images
     */
    public List<IExportableObject> getExportableCharts(){
        // Images take their size from the on-screen chart panel.
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list = new ArrayList<IExportableObject>();
        // Uses a separate chart so the on-screen chart and its current page are not touched while
        // each page is rendered.
        JFreeChart chartToExport = createParetoChart();
        // With no data, pages is 0 and an empty list is returned.
        for(int i=0;i<pages;i++){
            updatePage(chartToExport,i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(
                    d.width,
                    d.height)));
        }
        return list;
    }

}
