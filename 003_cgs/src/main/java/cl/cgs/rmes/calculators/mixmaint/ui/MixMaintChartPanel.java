/*
 * Shows maintenance indicator values per subsystem as a stacked bar chart, split into pages of at
 * most ebp subsystems that the user picks with a spinner above the chart. The constructor builds
 * the layout and an empty chart. updateChart then reads the subsystems, indicator flags and plugin
 * data from the shared MixMaintContext, orders them, builds one category label per subsystem and
 * shows the first page. updatePage refills a chart's dataset for one page, called by the spinner
 * and by getCharts, which renders every page of a fresh chart to images. The setters only store
 * values, and updateChart is the call that re-reads them all.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.UpdateLineNumbersFunction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

public class MixMaintChartPanel extends JPanel {

    /**
     * Shared selection state that every data read goes through, so its subsystem list, indicator
     * flags and plugin data must be set before updateChart.
     */
    private MixMaintContext context;

    /**
     * Picks the KPI key read for each indicator; PERT_COUNT and PERT_HOURS switch the axis and
     * item labels to percent formats.
     */
    private MixMaintType type;

    /**
     * createChart reassigns these four fields, and subtitle, each time it runs; getCharts saves
     * and restores them around its export chart.
     */
    private CategoryPlot plot;
    private NumberAxis numberAxisBars;
    private StackedBarRenderer rendererBar;
    private DefaultCategoryDataset datasetBars;

    private JFreeChart chart;
    private ChartPanel chartPanel;
    private TextTitle subtitle;
    /**
     * Used only when the chart is first built; updateChart replaces the title with the fixed
     * prefix plus the type name.
     */
    private String title;

    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;

    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;

    private int ebp = 20; //Max elements to draw
    /**
     * Set by updatePagination to ceil(selected subsystems / ebp); it stays zero until the first
     * updateChart, which keeps the spinner at 0 and makes its listener ignore changes.
     */
    private int pages = 0; //Number of pages in total
    private double maxY;

    /**
     * Zero-based; the spinner shows it plus one.
     */
    private int page = 0; //Current page

    /**
     * Filled by updateChart with every subsystem in display order, not just the current page;
     * updatePage indexes it by absolute position, so it must stay parallel to xpoints.
     */
    private List<Subsystem> ssInPageList;
    private List<Subsystem> ssFullSortedList;

    /**
     * 0 labels categories with the subsystem name, any other value with its nickname.
     */
    private int elementKey;
    /**
     * Category keys, one per subsystem at the same index as in the sorted list, rebuilt by
     * setPoints.
     */
    private List<RmesXPoint> xpoints = new ArrayList<RmesXPoint>();

    /**
     * 0 keeps the context's selection order, 1 sorts by descending indicator total, 2 sorts by
     * toString; setPoints and updateChart handle any other value.
     */
    private int order = 0;

    /**
     * Resolved through Keys once per instance, when the field is initialised.
     */
    private final String TITLE_FIXED = (Keys.get("Mantencion_Programada") + " " + Keys.get("v/s") + " " + Keys.get("Mantencion_Correctiva"));

    /**
     * Builds the title from the fixed prefix and the type name.
     */
    public MixMaintChartPanel(MixMaintContext ctx, MixMaintType type) {
        this.type = type;
        this.context = ctx;
        this.title = getCustomTitle(type.getName());
        // initComponents must run first, because initChart adds the chart panel into
        // panelChartArea, which initComponents creates.
        initComponents();
        initChart();
    }

    /**
     * Uses the given title as is until updateChart replaces it.
     */
    public MixMaintChartPanel(MixMaintContext ctx, MixMaintType type, String title) {
        this.type = type;
        this.context = ctx;
        this.title = title;
        initComponents();
        initChart();
    }

    private void initComponents() {
        ssInPageList = new ArrayList<Subsystem>();

        this.setLayout(new BorderLayout());

        JPanel panelChartContainer = new JPanel(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);

        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.Y_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);
        this.add(panelChartContainer, BorderLayout.CENTER);

        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();

        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);

        // The spinner is one-based and updatePage is zero-based, so a spinner value of 3 shows
        // page index 2; while pages is zero nothing is redrawn.
        spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (pages > 0) {
                    int page = (int) spinnerPages.getValue();
                    updatePage(chart, page - 1);
                }
            }
        });
        // pages is still 0 here, so the spinner is fixed at 0 and the label shows the 'de' key
        // followed by 0.
        reloadSpinner();
    }

    private void initChart() {
        chart = createChart();
        chartPanel = new ChartPanel(chart);
        // Beyond 1980 by 1080 the panel scales the drawn chart instead of laying it out again at
        // the larger size.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        chartPanel.setBackground(Color.white);
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart);
        optionsAction.setUpdateLineNumbersValidation(true);
        // When the user sets the number of lines for category labels, the domain axis gets that
        // limit and every current x point receives the same count through divide.
        optionsAction.setUpdateLineNumbersFunction(new UpdateLineNumbersFunction() {
            @Override
            public void updateLineNumbers(JFreeChart chart, int n) {
                CategoryPlot cplot = (CategoryPlot) chart.getPlot();
                CategoryAxis domainAxis = cplot.getDomainAxis();
                domainAxis.setMaximumCategoryLabelLines(n);
                for (RmesXPoint point : xpoints) {
                    point.divide(n);
                }
            }
        });
        popupPlot.add(optionsAction);
        panelChartArea.add(chartPanel);
    }

    /**
     * Builds a new chart. As side effects it rebuilds xpoints through setPoints and points plot,
     * numberAxisBars, rendererBar, datasetBars and subtitle at the new objects; only initChart
     * sets the chart field itself.
     */
    private JFreeChart createChart() {

        final boolean isPert = (type == MixMaintType.PERT_COUNT || type == MixMaintType.PERT_HOURS);
        setPoints();

        CategoryAxis domainAxis = new CategoryAxis("");

        plot = new CategoryPlot();

        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);    //ángulo para las etiquetas

        final String pert = isPert ? " %" : "";

        numberAxisBars = new NumberAxis(type.getName() + pert);
        // Percent types format ticks as percentages with zero decimals, other types as plain
        // numbers with zero decimals.
        numberAxisBars.setNumberFormatOverride(isPert ? RmesNumberFormat.getPercentualDecimalFormat(0) : RmesNumberFormat.getDecimalFormat(0));

        Color darkGrey = ColorsUtil.DARKGREY;
        numberAxisBars.setLabelPaint(darkGrey);
        numberAxisBars.setTickLabelPaint(darkGrey);
        domainAxis.setLabelPaint(darkGrey);
        domainAxis.setTickLabelPaint(darkGrey);

        subtitle = new TextTitle("");
        subtitle.setPaint(darkGrey);

        TextTitle titleChart = new TextTitle(title);
        titleChart.setPaint(darkGrey);

        rendererBar = new StackedBarRenderer(); //Rendimiendo del grafico
        // Only the first three series get fixed colours; any further series take the renderer's
        // default paints.
        rendererBar.setSeriesPaint(0, ColorsUtil.BLUEMIXMAINT);
        rendererBar.setSeriesPaint(1, ColorsUtil.GREYMIXMAINT);
        rendererBar.setSeriesPaint(2, ColorsUtil.GREENMIXMAINT);
        // {2} is the value of each bar segment, printed in white inside it.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",
                isPert ? RmesNumberFormat.getUserPercentualDecimalFormat() : RmesNumberFormat.getUserDecimalFormat()));
        rendererBar.setShadowVisible(false);
        rendererBar.setMaximumBarWidth(0.1); //No superar el 10%
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);

        datasetBars = new DefaultCategoryDataset();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, numberAxisBars);
        plot.setDataset(0, datasetBars);
        plot.setRenderer(0, rendererBar);
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart jchart = new JFreeChart(plot);
        jchart.addSubtitle(subtitle);
        jchart.setTitle(titleChart);
        jchart.setBackgroundPaint(Color.white);

        return jchart;
    }

    public TextTitle getSubtitle() {
        return subtitle;
    }

    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
    }

    public void setType(MixMaintType type) {
        this.type = type;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Rebuilds xpoints from the subsystems in the current order, numbering them from 0. Any order
     * other than 0, 1 or 2 leaves sortedList empty, so xpoints also ends up empty.
     */
    private void setPoints() {

        List<Subsystem> sortedList = new ArrayList<Subsystem>();

        switch (order) {
            case 0:
                // This is the context's own list, not a copy.
                sortedList = context.getSelectedSubsystems();
                break;
            case 1:
                sortedList = addByMayorMenor();
                break;
            case 2:
                sortedList = addByAZ();
                break;
            default:
        }

        xpoints.clear();
        for (int i = 0; i < sortedList.size(); ++i) {
            String ssName = elementKey == 0 ? sortedList.get(i).getName() : sortedList.get(i).getNickname();
            xpoints.add(new RmesXPoint(i, ssName));
        }
    }

    /**
     * Re-applies the type-dependent axis label, tick format and item label format, because setType
     * can change the type after the chart was built.
     */
    private void setpertNumOptions() {
        final boolean isPert = (type == MixMaintType.PERT_COUNT || type == MixMaintType.PERT_HOURS);

        final String pert = isPert ? " %" : "";
        numberAxisBars.setLabel(type.getName() + pert);
        numberAxisBars.setNumberFormatOverride(isPert ? RmesNumberFormat.getPercentualDecimalFormat(0) : RmesNumberFormat.getDecimalFormat(0));
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", isPert ? RmesNumberFormat.getUserPercentualDecimalFormat() : RmesNumberFormat.getUserDecimalFormat()));
    }

    public final String getCustomTitle(String t) {
        return TITLE_FIXED + " " + t;
    }

    /**
     * Rebuilds the whole chart from the context: category labels, axis formats, the ordered
     * subsystem list, page count and spinner, then shows page index 0. The final updatePage call
     * clears the values added in the loop below and keeps only the first ebp subsystems.
     */
    public void updateChart() {
        ssInPageList.clear();
        setPoints();
        setpertNumOptions();

        int i = 0;
        // Uses the same ordering as setPoints, so index i in ssFullSortedList matches the label in
        // xpoints.get(i); an order outside 0 to 2 keeps the list from the previous call.
        switch (order) {
            case 0:
                ssFullSortedList = context.getSelectedSubsystems();
                break;
            case 1:
                ssFullSortedList = addByMayorMenor();
                break;
            case 2:
                ssFullSortedList = addByAZ();
                break;
            default:
        }

        // Each selected indicator becomes one stacked series keyed by its short code, and each
        // subsystem becomes one category keyed by its x point.
        for (Subsystem ss : ssFullSortedList) {
            if (context.getSelectedIndicators().isMcSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMcKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MC", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMpSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MP", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMpoSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpoKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MPO", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMiSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMiKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MI", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMpcSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpcKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MPC", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMoSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMoKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MO", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMgpSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMgpKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MGP", true), xpoints.get(i));
            }
            if (context.getSelectedIndicators().isMcaSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMcaKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MCA", true), xpoints.get(i));
            }
            ssInPageList.add(ss);
            ++i;
        }

        // Replaces any title given to the constructor.
        chart.setTitle(getCustomTitle(type.getName()));

        updatePagination();
        reloadSpinner();
        // Must follow updatePagination and reloadSpinner; the spinner resets to 1 to match page
        // index 0.
        updatePage(chart, 0);

    }

    private void updatePagination() {
        // Example: 45 subsystems with ebp 20 give ceil(2.25) = 3 pages, 40 give exactly 2, and
        // none give 0.
        pages = (int) Math.ceil((double) context.getSelectedSubsystems().size() / ebp);
    }

    /**
     * Clears dataset 0 of the given chart and adds the subsystems at absolute positions ebp * page
     * through ebp * page + ebp - 1, stopping at the end of the selection. With ebp 20 and 45
     * subsystems, page index 2 covers positions 40 to 44 and breaks at 45. updateChart must
     * already have filled ssInPageList and xpoints.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {
        //Limpiar pagina
        this.page = page;
        clear(chartToUpdate);

        CategoryPlot plot = chartToUpdate.getCategoryPlot();

        // The field is pointed at the dataset of whichever chart is being paged. During an export
        // through getCharts it refers to the export chart's dataset until getCharts restores it.
        datasetBars = (DefaultCategoryDataset) plot.getDataset(0);
        // Taken from the chart being paged, which during an export is not the renderer held in the
        // field.
        StackedBarRenderer rendererBar = (StackedBarRenderer) plot.getRenderer(0);

        for (int vindex = 0; vindex < ebp; vindex++) {
            int mindex = ebp * page + vindex;
            if (mindex >= context.getSelectedSubsystems().size()) {
                break;
            }

            Subsystem ss = ssInPageList.get(mindex);
            RmesXPoint point = xpoints.get(mindex);

            if (context.getSelectedIndicators().isMcSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMcKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MC", true), point);
            }
            if (context.getSelectedIndicators().isMpSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MP", true), point);
            }
            if (context.getSelectedIndicators().isMpoSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpoKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MPO", true), point);
            }
            if (context.getSelectedIndicators().isMiSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMiKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MI", true), point);
            }
            if (context.getSelectedIndicators().isMpcSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMpcKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MPC", true), point);
            }
            if (context.getSelectedIndicators().isMoSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMoKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MO", true), point);
            }
            if (context.getSelectedIndicators().isMgpSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMgpKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MGP", true), point);
            }
            if (context.getSelectedIndicators().isMcaSelected()) {
                datasetBars.addValue(context.getPluginData().get(ss, type.getMcaKpi()),
                        new RmesTupleTypeDecoratorPlotPoint("MCA", true), point);
            }
            // Turns on item labels for the renderer's series index vindex.
            rendererBar.setSeriesItemLabelsVisible(vindex, true);
        }
    }

    /**
     * Gives the spinner a range of 1 to pages with the value reset to 1; with no pages the model
     * is pinned at 0.
     */
    private void reloadSpinner() {
        if (pages > 0) {
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * Empties only dataset 0, the bar dataset, of the given chart; titles and axes stay.
     */
    public void clear(JFreeChart chartToClean) {
        CategoryPlot thePlot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset dataset = (DefaultCategoryDataset) thePlot.getDataset(0);
        dataset.clear();
    }

    /**
     * Sorts a copy of the selection by toString with String.compareTo, which is case-sensitive, so
     * 'Zeta' comes before 'alpha'.
     */
    private List addByAZ() {
        List<Subsystem> sortedList = new ArrayList<Subsystem>(context.getSelectedSubsystems());
        Collections.sort(sortedList, new ComparatorName());
        return sortedList;
    }

    /**
     * Sums the values of every selected indicator for the current type per subsystem, then sorts
     * by that total with the largest first. Example: totals A = 5 and B = 12 give B, A. Subsystems
     * with equal totals keep the iteration order of the HashMap key set, not the selection order.
     */
    private List addByMayorMenor() {

        List<Subsystem> sortedList = new ArrayList<Subsystem>();
        Map<Subsystem, Double> mapPlugin = new HashMap<Subsystem, Double>();

        for (Subsystem ss : context.getSelectedSubsystems()) {

            double totalValue = 0;

            if (context.getSelectedIndicators().isMcSelected()) {
                // Plain assignment rather than +=; since totalValue starts at 0, the result is the
                // same sum.
                totalValue = context.getPluginData().get(ss, type.getMcKpi());
            }
            if (context.getSelectedIndicators().isMpSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMpKpi());
            }
            if (context.getSelectedIndicators().isMpoSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMpoKpi());
            }
            if (context.getSelectedIndicators().isMiSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMiKpi());
            }
            if (context.getSelectedIndicators().isMpcSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMpcKpi());
            }
            if (context.getSelectedIndicators().isMoSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMoKpi());
            }
            if (context.getSelectedIndicators().isMgpSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMgpKpi());
            }
            if (context.getSelectedIndicators().isMcaSelected()) {
                totalValue += context.getPluginData().get(ss, type.getMcaKpi());
            }
            mapPlugin.put(ss, totalValue);
        }
        sortedList = new ArrayList<Subsystem>(mapPlugin.keySet());

        Collections.sort(sortedList, new Comparator<Subsystem>() {
            @Override
            public int compare(Subsystem o1, Subsystem o2) {
                double v1 = mapPlugin.get(o1);
                double v2 = mapPlugin.get(o2);
                // Negating Double.compare gives descending order.
                return -Double.compare(v1, v2);
            }
        });

        return sortedList;
    }

    /**
     * Renders every page to an 800 by 600 image using a fresh chart, so the chart on screen keeps
     * its page. createChart redirects the plot, axis, renderer, dataset and subtitle fields to the
     * export chart, so they are saved first and restored after the loop. With pages at 0 the list
     * is empty. The page field is left at the last exported index.
     */
    public List<BufferedImage> getCharts() {
        List<BufferedImage> list = new ArrayList<BufferedImage>();
        CategoryPlot shownPlot = plot;
        NumberAxis shownAxis = numberAxisBars;
        StackedBarRenderer shownRenderer = rendererBar;
        DefaultCategoryDataset shownDataset = datasetBars;
        TextTitle shownSubtitle = subtitle;
        JFreeChart chartToExport = createChart();

        chartToExport.setTitle(getCustomTitle(type.getName()));
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport, i);
            list.add(chartToExport.createBufferedImage(800, 600));
        }
        plot = shownPlot;
        numberAxisBars = shownAxis;
        rendererBar = shownRenderer;
        datasetBars = shownDataset;
        subtitle = shownSubtitle;
        return list;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * pages is recomputed only in updateChart, but spinner changes use the new size at once
     * through updatePage.
     */
    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    public DefaultCategoryDataset getDatasetBars() {
        return datasetBars;
    }

    public void setNumberAxisBars(NumberAxis numberAxisBars) {
        this.numberAxisBars = numberAxisBars;
    }

    /**
     * Clears whatever dataset the field points at, which is the on-screen one outside getCharts.
     */
    public void clear() {
        datasetBars.clear();
    }

    public class ComparatorName implements Comparator<Subsystem> {

        @Override
        public int compare(Subsystem o1, Subsystem o2) {
            return o1.toString().compareTo(o2.toString());
        }
    }

    public class ComparatorValue implements Comparator<Double> {

        @Override
        public int compare(Double o1, Double o2) {
            // Negating the swapped comparison gives ascending order: for 3 and 5, compare(5, 3) is
            // 1, negated to -1, so 3 sorts first.
            return -Double.compare(o2, o1);
        }
    }

}
