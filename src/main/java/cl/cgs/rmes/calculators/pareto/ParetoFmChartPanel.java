/*
 * Shows failure-mode totals as a paged Pareto chart: yellow bars for each entry's total, plus
 * lines for its share of the grand total and for the running (accumulated) share. updateForm(List)
 * wraps, ranks and scores the data into pfmcdList. updateChart then works out the page count,
 * resets the spinner and draws page 0 through updatePage, which fills the three datasets with one
 * slice of at most ebp entries. The spinner, updateActualPage and the export path all redraw
 * through updatePage, so they share pfmcdList, ebp, pages, page and maxY. Clicking a bar or point
 * opens a pie-chart dialog for that failure mode.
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
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class ParetoFmChartPanel extends JPanel {

    /**
     * Each constant is used as the dataset and renderer index for its series. BARS and ACCUM also
     * serve as the range-axis indices: 0 is the left axis and 1 is the percentage axis.
     */
    public static final int BARS = 0;
    public static final int ACCUM = 1;
    public static final int INDIVIDUAL = 2;

    private final ParetoType paretoType;
    private final String element;
    private final String title;
    private final String subtitle;
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private ComparatorSum comparator = new ComparatorSum();
    private List<ParetoFmChartData> pfmcdList;
    private double totalSum;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    /**
     * Number of entries shown per page. A new value only takes effect at the next updateChart,
     * which recomputes pages.
     */
    private int ebp = 20;
    /**
     * Page count, which stays 0 until updateChart runs with data. It drives both the spinner model
     * and the export loop.
     */
    private int pages = 0;
    /**
     * Upper bound of the bars axis: the largest total times 1.1. All pages share it, so bar
     * heights can be compared across pages.
     */
    private double maxY;
    /**
     * Zero-based index of the page drawn last. The spinner shows it plus one.
     */
    private int page = 0;
    private int elementKey;
    /**
     * Filled only during the first updatePage call ever made. It therefore holds the accumulated
     * values of whichever page was drawn first and is not rebuilt afterwards. It is null until
     * then.
     */
    private DefaultCategoryDataset datasetAccumMaster;

    public ParetoFmChartPanel(ParetoType paretoType, String element, String title, String subtitle) {
        super();
        this.paretoType = paretoType;
        this.element = element;
        this.title = title;
        this.subtitle = subtitle;
        initComponents();
        initValues();
    }

    /**
     * Places the page selector at the top and the chart in the centre. The chart sits in a
     * vertical BoxLayout panel.
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.panelSpinnerArea = new JPanel(new FlowLayout());
        this.panelSpinnerArea.setBackground(Color.WHITE);
        this.add(panelSpinnerArea, BorderLayout.NORTH);
        this.panelChartArea = new JPanel();
        this.panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.Y_AXIS));
        this.add(panelChartArea, BorderLayout.CENTER);
    }

    /**
     * The spinner's listener is attached before reloadSpinner sets its first model. With pages
     * still 0, that model is 0..0. The chart must exist before the ChartPanel, the mouse listener
     * and the popup actions that all refer to it.
     */
    private void initValues() {
        this.spinnerPages = new JSpinner();
        this.labelSpinnerInfo = new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);
        spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // This guard keeps the empty 0..0 model from ever reaching updatePage. The spinner
                // is one-based and pages are zero-based, so a spinner value of 3 draws page index
                // 2.
                if (pages > 0) {
                    int page = (int) spinnerPages.getValue();
                    updatePage(chart, page - 1);
                }
            }
        });
        reloadSpinner();
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        this.chartPanel.setBackground(Color.white);
        // ChartPanel draws at real size up to 1980 by 1080 pixels and scales the image beyond
        // that.
        this.chartPanel.setMaximumDrawWidth(1980);
        this.chartPanel.setMaximumDrawHeight(1080);
        chartPanel.addChartMouseListener(new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                // Column keys are the ParetoFmChartData objects themselves, so the clicked
                // category can be cast back to its data. Its failure-mode data then feeds the
                // pie-chart dialog.
                if (en != null && en instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) en;
                    Comparable comparable = cie.getColumnKey();
                    if (comparable instanceof ParetoFmChartData) {
                        ParetoFmChartData data = (ParetoFmChartData) comparable;
                        FailureModePoint fmPoint = new FailureModePoint(data.getFmpd().getName(),data.getFmpd());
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
                    // The hand cursor marks any bar or line point as clickable.
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        JPopupMenu popupPlot = this.chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        // When the options dialog reports a new label line count, this listener applies it to the
        // axis. It also calls divide(lines) on every column key in the bars dataset, which covers
        // only the entries on the current page. The no-argument updateForm then repaints the
        // panel.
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
     * Crea un grafico de tipo Pareto
     *
     * @return Un objeto JFreeChart con el grafico de Pareto.
     */
    private JFreeChart createParetoChart() {
        //Colores de fuente
        Color darkGrey = ColorsUtil.DARKGREY;

        // The domain axis is titled with the element name. Its labels are tilted 45 degrees so
        // that long category names fit.
        CategoryAxis domainAxis = new CategoryAxis(element);
        CategoryPlot plot = new CategoryPlot();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setLabelPaint(new Color(67, 67, 72));
        // The left axis carries the Pareto type's name and shows raw totals. The right axis
        // formats fractions as percentages, so 0.9 is shown as 90.00%.
        NumberAxis numberAxisBars = new NumberAxis(paretoType.getName());
        NumberAxis numberAxisLines = new NumberAxis("%");
        numberAxisLines.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        numberAxisLines.setLabelPaint(darkGrey);

        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        // The "{2}" pattern labels each bar with its value in the user's decimal format. The
        // labels are white so they show inside the yellow bars.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserDecimalFormat()));
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        // A bar is never wider than 10% of the domain axis, which keeps pages with few entries
        // from drawing very wide bars.
        rendererBar.setMaximumBarWidth(0.1);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);

        LineAndShapeRenderer rendererAccum = new LineAndShapeRenderer();
        rendererAccum.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
        rendererAccum.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererAccum.setSeriesPaint(0, darkGrey);
        LineAndShapeRenderer rendererIndividual = new LineAndShapeRenderer();
        rendererIndividual.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
        rendererIndividual.setSeriesPaint(0, ColorsUtil.PARETOFMLINERED);

        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetIndividual = new DefaultCategoryDataset();
        // Bars use the left axis; accumulated and individual percentages share the right one.
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(BARS, numberAxisBars);
        plot.setRangeAxis(ACCUM, numberAxisLines);
        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);
        plot.setDataset(INDIVIDUAL, datasetIndividual);
        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererAccum);
        plot.setRenderer(INDIVIDUAL, rendererIndividual);
        plot.mapDatasetToRangeAxis(BARS, 0);
        plot.mapDatasetToRangeAxis(ACCUM, 1);
        plot.mapDatasetToRangeAxis(INDIVIDUAL, 1);
        // FORWARD draws dataset 0 (the bars) first, so both percentage lines are painted on top of
        // them.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        Color clearBlack = ColorsUtil.DARKGREY;
        numberAxisBars.setLabelPaint(clearBlack);
        numberAxisBars.setTickLabelPaint(clearBlack);

        domainAxis.setLabelPaint(clearBlack);
        domainAxis.setTickLabelPaint(clearBlack);

        numberAxisLines.setLabelPaint(clearBlack);
        numberAxisLines.setTickLabelPaint(clearBlack);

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

    /**
     * Each call replaces the whole model and puts the spinner back at page 1 of pages. With no
     * pages, it uses a 0..0 model and shows "0" as the total.
     */
    private void reloadSpinner() {
        if (this.pages > 0) {
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " " + 0);
        }
    }

    /**
     * pfmcdList must already be set by updateForm(List), because this loop walks it. Later
     * updateForm calls also copy the key into each new entry.
     */
    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
        for (ParetoFmChartData pfmcd : pfmcdList) {
            pfmcd.setElementKey(elementKey);
        }
    }

    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * Actualiza el formulario, o el grafico que contiene por si mismo
     * (Pareto).
     *
     * @param fmParetoDataList De acuerdo al dataset actual.
     */
    public void updateForm(List<FmParetoData> fmParetoDataList) {
        // The sum includes every entry, zero totals too. Those add nothing, so removing them later
        // leaves the percentages the same.
        this.pfmcdList = new ArrayList<>();
        totalSum = 0;
        for (FmParetoData fmData : fmParetoDataList) {
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            pfmcd.setElementKey(elementKey);
            double value = fmData.getTotal(paretoType);
            pfmcd.setSumTotal(value);
            totalSum += value;
            pfmcdList.add(pfmcd);
        }
        // The old chart data is cleared before the new list is checked. An empty input therefore
        // leaves the chart blank, and updateChart skips redrawing.
        clear();
        if (!pfmcdList.isEmpty()) {
            // Sorting puts the largest totals first, which is what makes the running share a
            // Pareto curve. Zero-total entries are removed only after sorting, so they never get a
            // bar.
            Collections.sort(pfmcdList, comparator);
            Iterator<ParetoFmChartData> iterator = pfmcdList.iterator();
            while (iterator.hasNext()) {
                ParetoFmChartData next = iterator.next();
                if (next.getSumTotal() == 0) {
                    iterator.remove();
                }
            }
            if (!pfmcdList.isEmpty()) {
                double perAccum = 0;
                // For example, totals 6, 3 and 1 give a totalSum of 10. The individual shares are
                // 0.6, 0.3 and 0.1, and the accumulated shares are 0.6, 0.9 and 1.0. maxY becomes
                // 6 × 1.1 = 6.6, since the first entry holds the largest total.
                for (ParetoFmChartData pfmcd : pfmcdList) {
                    double value = pfmcd.getSumTotal();
                    double perIndividual = (totalSum > 0 ? value / totalSum : 0);
                    perAccum += perIndividual;
                    pfmcd.setPerIndividual(perIndividual);
                    pfmcd.setPerAccum(perAccum);
                }
                this.maxY = pfmcdList.get(0).getSumTotal() * 1.1;
            }
        }
        updateChart();
    }

    /**
     * Always goes back to page 1, both in the spinner and in the chart.
     */
    public void updateChart() {
        if (pfmcdList != null && !pfmcdList.isEmpty()) {
            updatePagination();
            reloadSpinner();        
            updatePage(chart, 0);
        }
    }

    private void updatePagination() {
        // Integer division would drop a partial last page, so the division is done in double and
        // rounded up. For example, 45 entries with ebp 20 give 3 pages.
        this.pages = (int) Math.ceil((double) pfmcdList.size() / (ebp));
    } 

    /**
     * Works on any chart built by createParetoChart, which is how export reuses it. It also
     * records the page index in the shared page field, even for the export chart.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {
        this.page = page;
        this.clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        ValueAxis numberAxisBars = plot.getRangeAxis(BARS);
        ValueAxis numberAxisLines = plot.getRangeAxis(ACCUM);
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        boolean createMaster = false;
        if (datasetAccumMaster == null) {
            datasetAccumMaster = new DefaultCategoryDataset();
            createMaster = true;
        }
        DefaultCategoryDataset datasetIndividual = (DefaultCategoryDataset) plot.getDataset(INDIVIDUAL);
        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);
        // The axis ranges are fixed instead of automatic. The bars use the global maxY, and the
        // lines stop at 1.1, which leaves room above the 100% point for its label.
        numberAxisBars.setRange(0, this.maxY);
        numberAxisLines.setRange(0, 1.1);

        for (int vindex = 0; vindex < ebp; vindex++) {
            // Maps the position on the page to the index in the full list. For example, with ebp
            // 20, page 1 covers indices 20 to 39, and the last page stops early at the end of the
            // list.
            int mindex = ebp * page + vindex;
            if (mindex >= pfmcdList.size()) {
                break;
            }
            ParetoFmChartData pfmcd = pfmcdList.get(mindex);
            datasetAccum.addValue(pfmcd.getPerAccum(), Keys.get("Acumulado"), pfmcd);
            if (createMaster)
                datasetAccumMaster.addValue(pfmcd.getPerAccum(), Keys.get("Acumulado"), pfmcd);
            datasetIndividual.addValue(pfmcd.getPerIndividual(), Keys.get("Individual"), pfmcd);
            datasetBars.addValue(pfmcd.getSumTotal(), element, pfmcd);
            rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }
    }

    public List<ParetoFmChartData> getPfmcdList() {
        return pfmcdList;
    }

    /**
     * Takes no data, unlike updateForm(List). It only refreshes the panel's look, for example
     * after the label line count changes.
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

    public DefaultCategoryDataset getDatasetBars() {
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

    /**
     * Empties all three datasets but leaves the axis ranges and the stored page as they are.
     */
    public void clear(JFreeChart chartToClear) {
        CategoryPlot plot = chartToClear.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        DefaultCategoryDataset datasetIndvidual = (DefaultCategoryDataset) plot.getDataset(INDIVIDUAL);
        datasetBars.clear();
        datasetAccum.clear();
        datasetIndvidual.clear();
    }

    /**
     * Orders entries by total, largest first. Equal totals are ordered by their toString text, so
     * ties always come out in the same order.
     */
    public class ComparatorSum implements Comparator<ParetoFmChartData> {

        @Override
        public int compare(ParetoFmChartData o1, ParetoFmChartData o2) {
            int diff = Double.compare(o2.getSumTotal(), o1.getSumTotal());
            return diff == 0 ? o1.toString().compareTo(o2.toString()) : diff;
        }
    }

    /**
     * Redraws the page stored in page from the current list. This is useful after entries change
     * in place, for example after setElementKey.
     */
    public void updateActualPage() {
        updatePage(chart, this.page);
    }

    /**
     * Exports each page as an image. A separate chart, sized from the on-screen panel, is used for
     * this, so the visible chart's datasets stay as they were. When pages is 0 the result is an
     * empty list. After export, page holds the last exported index.
     */
    public List<IExportableObject> getExportableCharts() {
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list = new ArrayList<IExportableObject>();

        JFreeChart chartToExport = createParetoChart();
        for (int i = 0; i < this.pages; i++) {
            updatePage(chartToExport, i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        return list;
    }

    /**
     * Returns null until the first updatePage call has run.
     */
    public DefaultCategoryDataset getDatasetAccumMaster() {
        return datasetAccumMaster;
    }
}
