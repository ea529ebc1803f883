/*
 * Shows a paged Pareto chart of subsystem hours, with stacked bars per failure type on an hours
 * axis and a cumulative percentage line on a second axis. updateChart(list) stores the list,
 * computes the page count from ebp, rebuilds the page spinner and loads page 0. After that, the
 * spinner listener loads whichever page the user picks. Loading a page copies up to ebp entries
 * into the two DefaultCategoryDatasets that the plot holds at indices BARS and ACCUM.
 * getExportableCharts builds a second chart with the same layout and renders every page of it to
 * an image, so the on-screen datasets and the stored page stay as they are. A new ebp takes effect
 * only on the next updateChart call.
 */
package cl.cgs.relpro.ui.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartLineRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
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

public class RelProParetoSystemicChartPanel extends JPanel {

    private static final PluginLogger LOG = PluginServices.getLogger(RelProParetoSystemicChartPanel.class);

    // Barras Y Acumulado
    public static final int BARS = 0;
    /**
     * ACCUM is both a dataset index and a renderer index in the plot. createParetoChart maps BARS
     * to range axis 0 (hours) and ACCUM to range axis 1 (percent).
     */
    public static final int ACCUM = 1;

    // title y subtitle
    private final String title;
    private final String subtitle;

    // componentes y datos
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private List<RelProParetoSystemicReportData> dataList;

    // paginacion
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    /**
     * Entries per page. For example, 45 entries with ebp 20 give 3 pages, and the last page holds
     * 5 entries.
     */
    private int ebp = 20;
    /**
     * Page count, recomputed by updateChart (0 for an empty list); while it is 0, the spinner
     * listener ignores changes.
     */
    private int pages = 0;
    /**
     * Zero-based index of the page shown on the screen chart; the spinner shows page + 1.
     */
    private int page = 0;

    public RelProParetoSystemicChartPanel(String title, String subtitle) {

        this.title = title;
        this.subtitle = subtitle;

        // initComponents must run first because it creates panelSpinnerArea and panelChartArea,
        // which initValues fills.
        initComponents();
        initValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        // panel contenedor
        JPanel panelChartContainer = new JPanel(new BorderLayout());

        // panel con spinner y labels de cantidad de paginas
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);

        // panel del gráfico
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);

        add(panelChartContainer, BorderLayout.CENTER);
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
                // The spinner value is 1-based, so it is shifted down to a page index. The guard
                // keeps the listener idle while the spinner holds its 0..0 model, which would
                // otherwise request page -1.
                if (pages > 0) {
                    int page = (Integer) spinnerPages.getValue();
                    updatePage(chart, page - 1);
                }
            }
        });

        // At this point pages is still 0, so the spinner starts as "0 of 0".
        reloadSpinner();

        // gráfico
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);

        // Above these sizes, ChartPanel draws the chart at the maximum and scales the image
        // instead of laying it out larger.
        int MAX_WIDTH = 1980;
        int MAX_HEIGHT = 1080;
        chartPanel.setMaximumDrawWidth(MAX_WIDTH);
        chartPanel.setMaximumDrawHeight(MAX_HEIGHT);

        JPopupMenu popupPlot = chartPanel.getPopupMenu();

        popupPlot.add(new JSeparator());

        // legend
        popupPlot.add(new RmesChartPanelLegendMenu(chart));

        // series
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));

        // axis
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));

        // options
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        optionsAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optionsAction);

        // lines
        popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, chart));
    }

    /**
     * Builds an empty chart with two empty datasets. It is used once for the screen and again for
     * each export, so filling the export copy never touches the datasets on screen.
     */
    private JFreeChart createParetoChart() {

        final CategoryAxis domainAxis = new CategoryAxis("Subsistemas");
        CategoryPlot plot = new CategoryPlot();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        NumberAxis numberAxisBars = new NumberAxis(Keys.Horas);
        numberAxisBars.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(2));

        NumberAxis numberAxisLines = new NumberAxis("%");
        numberAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(2));

        // renderers
        StackedBarRenderer rendererBar = new StackedBarRenderer();
        // "{2}" labels each bar segment with its own value, using two decimals.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
        rendererBar.setShadowVisible(false);
        // The bar width is capped at 15% of the data area width, so a page with few entries does
        // not get very wide bars.
        rendererBar.setMaximumBarWidth(0.15d);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());

        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
        rendererLines.setBaseItemLabelGenerator(new ParetoSystemicChartLineRenderer("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        rendererLines.setBaseItemLabelsVisible(Boolean.TRUE);

        // data
        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, numberAxisBars);
        plot.setRangeAxis(1, numberAxisLines);
        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);
        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererLines);
        plot.mapDatasetToRangeAxis(BARS, 0);
        plot.mapDatasetToRangeAxis(ACCUM, 1);
        // FORWARD draws dataset 0 (the bars) first, so the cumulative line is painted over them.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.setBackgroundPaint(Color.white);
        chartToReturn.addSubtitle(new TextTitle(subtitle));
        chartToReturn.setTitle(title);

        return chartToReturn;
    }

    /**
     * Se reinicia el spinner para controlar la cantidad de páginas, acorde a la
     * cantidad de información en el gráfico.
     */
    private void reloadSpinner() {

        if (pages > 0) {
            // A page count of 3 gives a spinner from 1 to 3 that starts at 1, with the label
            // showing "de 3".
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            // With no pages, the minimum, maximum and step are all 0, so the spinner cannot move.
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " " + 0);
        }
    }

    /**
     * Este método actualiza los datos de la lista, e inmediatamente actualiza
     * el gráfico con los datos.
     */
    public void updateChart(List<RelProParetoSystemicReportData> dataList) {
        // The list is kept by reference; updatePage and getSubsystemAt later read it by index.
        this.dataList = dataList;
        updateChart();
    }

    public void setEbp(int ebp) {
        // Only stores the value. The page count and the shown page change on the next
        // updateChart() call.
        this.ebp = ebp;
    }

    /**
     * Estos nos actualiza todo el gráfico, redibuja la cantidad de paginas y la
     * primera página de información actualizada.
     */
    public void updateChart() {

        // The order matters here: reloadSpinner reads the pages value that updatePagination sets,
        // and page 0 is loaded only after the spinner is rebuilt.
        if (dataList != null && !dataList.isEmpty()) {

            LOG.debug("UPDATECHART 1" + System.getProperty("line.separator"));

            // Actualizamos la paginación
            updatePagination();

            LOG.debug("UPDATECHART 2" + System.getProperty("line.separator"));

            // Actualizamos el spinner
            reloadSpinner();

            LOG.debug("UPDATECHART 3" + System.getProperty("line.separator"));

            // cargamos la página 0
            updatePage(chart, 0);

            LOG.debug("UPDATECHART 4" + System.getProperty("line.separator"));

        } else {
            pages = 0;
            page = 0;
            reloadSpinner();
            clear(chart);
        }
    }

    /**
     * Este método actualiza la cantidad de páginas, acorde a la entradas por
     * gráfico y a la cantidad de entradas en la lista.
     */
    private void updatePagination() {
        // The count rounds up. For example, 45 / 20 = 2.25 becomes 3 pages, and 40 / 20 becomes 2
        // pages.
        pages = (int) Math.ceil((double) dataList.size() / ebp);

    }

    /**
     * Este método actualiza la página actual por el parametro recibido.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {

        // Only the chart on screen stores its page; the export chart leaves it unchanged.
        if (chartToUpdate == chart) {
            this.page = page;
        }

        LOG.debug("updatePage 1" + System.getProperty("line.separator"));

        // limpiamos los dataset
        clear(chartToUpdate);
        // The datasets are cleared before this check, so a null or empty list leaves the chart
        // empty rather than showing an old page.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        LOG.debug("updatePage 2" + System.getProperty("line.separator"));

        CategoryPlot plot = chartToUpdate.getCategoryPlot();

        LOG.debug("updatePage 3" + System.getProperty("line.separator"));

        ValueAxis numberAxisBars = plot.getRangeAxis(0);
        ValueAxis numberAxisLines = plot.getRangeAxis(1);

        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);

        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);
        // This takes the first entry's total hours; it is only written to the log.
        double maxBarY = dataList.get(0).getTotalHours();

        LOG.debug("updatePage 4" + System.getProperty("line.separator"));
        // cargamos datos en el dataset según la página a cargar
        for (int vindex = 0; vindex < ebp; vindex++) {
            // Maps the slot on the page to an index in the full list. For example, page 1 with ebp
            // 20 and vindex 3 gives 23. The break below lets the last page be short.
            int mindex = ebp * page + vindex;

            if (mindex >= dataList.size()) {
                break;
            }

            LOG.debug("XXX 1" + System.getProperty("line.separator"));

            RelProParetoSystemicReportData pcd = dataList.get(mindex);
            // The data object itself is the category key, so both datasets share the same
            // categories for each entry.
            datasetAccum.addValue(pcd.getPerAccum(), Keys.get("Acumulado"), pcd);

            // Each value is unboxed to a double below, so the map needs an entry for every
            // FailureType, or a NullPointerException is thrown.
            Map<FailureType, Double> typeMap = pcd.getFtToHours();

            LOG.debug("XXX 2" + System.getProperty("line.separator"));

            // MC hours form their own series and are added first. The loop below then skips every
            // type whose isMc() is true, so those hours are not stacked twice.
            datasetBars.addValue(pcd.getMcHours(), "MC", pcd);

            LOG.debug("XXX 3" + System.getProperty("line.separator"));

            // TYPES... Actualizamos el dato para cada tipo
            FailureType[] values = FailureType.values();

            LOG.debug("XXX 4" + System.getProperty("line.separator"));

            for (FailureType ft : values) {

                double value = typeMap.get(ft);

                if (!ft.isMc()) {
                    datasetBars.addValue(value, ft.name(), pcd);
                }

            }

            LOG.debug("XXX 5" + System.getProperty("line.separator"));

            rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }

        LOG.debug("----> aca 1" + System.getProperty("line.separator"));
        LOG.debug("maxBarY: " + maxBarY + System.getProperty("line.separator"));

        LOG.debug("----> aca 2" + System.getProperty("line.separator"));

        // actualizamos el rango del eje de porcentajes
        numberAxisLines.setRange(0, 1.1d);

        LOG.debug("----> aca 3" + System.getProperty("line.separator"));
    }

    public void updateActualPage() {
        // Reloads the stored page from the current list, for example after entries in the list
        // change.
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
        // Returns the live dataset of the screen chart, so changes to it show up at once.
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(BARS);
    }

    public DefaultCategoryDataset getDatasetAccum() {
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(ACCUM);
    }

    public void clear() {
        clear(chart);
    }

    public void clear(JFreeChart chartToClean) {
        // Works on any chart built by createParetoChart, because both dataset indices hold a
        // DefaultCategoryDataset. Only the data is removed; axes and renderers are kept.
        CategoryPlot plot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) plot.getDataset(ACCUM);

        datasetBars.clear();
        datasetLines.clear();
    }

    public Subsystem getSubsystemAt(int mrow) {
        // mrow indexes the full data list, not the current page.
        return dataList.get(mrow).getSubsystem();
    }

    public List<IExportableObject> getExportableCharts() {

        // The export size is derived from the screen panel, so every image has the same
        // dimensions.
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);

        List<IExportableObject> list = new ArrayList<>();

        // A separate chart is used, and updatePage does not record its page, so the screen chart
        // and the page value are left as they are.
        JFreeChart chartToExport = createParetoChart();

        // Produces one image per page, in page order; with 0 pages the list comes back empty.
        for (int i = 0; i < pages; i++) {

            updatePage(chartToExport, i);

            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }

        return list;
    }

}
