/*
 * Draws a paged stacked-bar chart of indicator values per subsystem, reading the selection, the
 * indicator flags and the values from a shared MixMaintContext. createChart builds the plot, axis,
 * renderer and dataset and stores them in fields. updateChart reorders the subsystems, rebuilds
 * the x-axis points, refreshes the axis formats and the title, recomputes the page count and shows
 * the first page. A spinner moves between pages, and each page clears the dataset and refills it
 * with up to ebp subsystems. getCharts renders every page to images on a second chart, temporarily
 * rebinding the shared fields and restoring them afterwards.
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

    // model
    private MixMaintContext context;
    /**
     * Chooses which KPI is read for each indicator and, for PERT_COUNT and PERT_HOURS, switches
     * the axis and labels to percent formats.
     */
    private MixMaintType type;
    // UX
    private CategoryPlot plot;
    private NumberAxis numberAxisBars;
    private StackedBarRenderer rendererBar;
    private DefaultCategoryDataset datasetBars;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private TextTitle subtitle;
    private String title;
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    // pagination
    private int ebp = 20;
    /**
     * Equals ceil(selected subsystem count / ebp); it is 0 before the first updateChart and for an
     * empty selection, which makes the spinner listener do nothing.
     */
    private int pages = 0;
    private double maxY;
    /**
     * Zero-based index of the page drawn last.
     */
    private int page = 0;
    /**
     * Filled by updateChart with every subsystem in the current sort order; updatePage reads it by
     * absolute position, not by position within a page.
     */
    private List<Subsystem> ssInPageList;
    /**
     * For order 0 this is the context's live list itself, for orders 1 and 2 a new sorted list.
     */
    private List<Subsystem> ssFullSortedList;

    /**
     * 0 labels points with the subsystem name, any other value with its nickname.
     */
    private int elementKey;
    /**
     * Category keys of the x axis, one per subsystem in the same order as the sorted list, so
     * index i here and in that list refer to the same subsystem.
     */
    private List<RmesXPoint> xpoints = new ArrayList<RmesXPoint>();
    /**
     * 0 keeps the selection order, 1 sorts by descending indicator total and 2 sorts by name; any
     * other value yields an empty list of points.
     */
    private int order = 0;

    /**
     * context must be set before getCustomTitle, which reads the selected indicators from it;
     * initComponents must run before initChart because initChart adds the chart into
     * panelChartArea.
     */
    public MixMaintChartPanel(MixMaintContext ctx, MixMaintType type) {
        this.type = type;
        this.context = ctx;
        this.title = getCustomTitle(type.getName());
        initComponents();
        initChart();
    }

    /**
     * Like the other constructor but with a given title; updateChart later replaces the shown
     * title with the generated one.
     */
    public MixMaintChartPanel(MixMaintContext ctx, MixMaintType type, String title) {
        this.type = type;
        this.context = ctx;
        this.title = title;
        initComponents();
        initChart();
    }

    /**
     * Lays out a spinner row above a vertical chart area; the chart itself is added later by
     * initChart.
     */
    private void initComponents() {
        this.ssInPageList = new ArrayList<>();
        setLayout(new BorderLayout());

        JPanel panelChartContainer = new JPanel(new BorderLayout());

        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);

        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);

        add(panelChartContainer, BorderLayout.CENTER);
        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);

        spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Ignores spinner changes while there are no pages, including the 0..0 model set
                // by reloadSpinner.
                if (pages > 0) {

                    int page = (Integer) spinnerPages.getValue();
                    updatePage(chart, page - 1); // spinner is 1-based, pages are 0-based
                }
            }
        });
        // pages is still 0 here, so this installs the empty 0..0 spinner model.
        reloadSpinner();
    }

    private void initChart() {
        chart = createChart();
        chartPanel = new ChartPanel(chart);
        // When the panel is larger than 1980x1080, the chart is drawn at that size and scaled up
        // rather than laid out larger.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        chartPanel.setBackground(Color.white);

        // Appends legend, series and options entries to the chart's standard right-click menu.
        JPopupMenu popupPlot = chartPanel.getPopupMenu();

        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(this.chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, this.chart));
        popupPlot.add(new JSeparator());

        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, this.chart);
        optionsAction.setUpdateLineNumbersValidation(true);
        // When the options dialog sets the number of label lines to n, the domain axis allows n
        // lines per category label and each x point is passed n through divide.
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

        this.panelChartArea.add(chartPanel);

    }

    /**
     * Builds a new chart and stores its plot, axis, subtitle, renderer and dataset in the fields,
     * and rebuilds xpoints through setPoints. A caller that needs the previous objects, as
     * getCharts does, must save them first.
     */
    private JFreeChart createChart() {
        boolean isPert = this.type == MixMaintType.PERT_COUNT || type == MixMaintType.PERT_HOURS;
        setPoints();
        CategoryAxis domainAxis = new CategoryAxis("");
        this.plot = new CategoryPlot();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        String pert = isPert ? " %" : "";
        this.numberAxisBars = new NumberAxis(this.type.getName() + pert);
        // Percent types show the axis in a percent format with no decimals and other types in a
        // plain one; the item labels set below use the matching format with two decimals.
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

        this.rendererBar = new StackedBarRenderer();
        // Colours follow series index, which is the order in which indicator rows are first added.
        // For example, with only MP and MI selected, MP takes the first colour and MI the second.
        // Only three series get an explicit colour.
        this.rendererBar.setSeriesPaint(0, ColorsUtil.BLUEMIXMAINT);
        this.rendererBar.setSeriesPaint(1, ColorsUtil.GREYMIXMAINT);
        this.rendererBar.setSeriesPaint(2, ColorsUtil.GREENMIXMAINT);

        // {2} prints the value of each bar segment inside it.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", isPert ? RmesNumberFormat.getPercentualDecimalFormat(2) : RmesNumberFormat.getDecimalFormat(2)));
        rendererBar.setShadowVisible(false);
        // Caps each bar at 10% of the plot width, so a page with few subsystems does not get very
        // wide bars.
        rendererBar.setMaximumBarWidth(0.10);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);
        this.datasetBars = new DefaultCategoryDataset();

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, this.numberAxisBars);

        plot.setDataset(0, this.datasetBars);
        plot.setRenderer(0, rendererBar);

        // Dataset 0 is drawn against the indicator axis at index 0.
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
        return this.subtitle;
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
     * Rebuilds the x points from the subsystems in the current order, giving each point its
     * position and its label.
     */
    private void setPoints() {

        List<Subsystem> sortedList = new ArrayList<>();
        switch (order) {
            case 0:
                // Uses the context list directly; the loop below only reads it.
                sortedList = context.getSelectedSubsystems();
                break;
            case 1:
                sortedList = addByMayorMenor();
                break;
            case 2:
                sortedList = addByAZ();
                break;
        }
        this.xpoints.clear();
        for (int i = 0; i < sortedList.size(); i++) {
            String ssName = elementKey == 0 ? sortedList.get(i).getName() : sortedList.get(i).getNickname();
            this.xpoints.add(new RmesXPoint(i, ssName));
        }
    }

    /**
     * Reapplies the axis label and the number formats from the current type, so a setType shows on
     * the next updateChart.
     */
    private void setpertNumOptions() {
        boolean isPert = this.type == MixMaintType.PERT_COUNT || type == MixMaintType.PERT_HOURS;
        String pert = isPert ? " %" : "";
        this.numberAxisBars.setLabel(this.type.getName() + pert);
        this.numberAxisBars.setNumberFormatOverride(isPert ? RmesNumberFormat.getPercentualDecimalFormat(0) : RmesNumberFormat.getDecimalFormat(0));
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", isPert ? RmesNumberFormat.getPercentualDecimalFormat(2) : RmesNumberFormat.getDecimalFormat(2)));
    }

    /**
     * Builds "Mix ", then the selected indicator codes joined by "/", then t. For example, with
     * codes X, Y and Z where X and Z are selected, the builder holds "Mix X/Z/", the last slash is
     * dropped and t is appended, giving "Mix X/Z t". With nothing selected, the space is dropped
     * instead and the result is still "Mix t". A null selection flag counts as not selected.
     */
    public final String getCustomTitle(String t) {
        StringBuilder sb = new StringBuilder();
        sb.append("Mix ");
        String[] codes = this.context.getSelectedIndicators().getCodes();
        for (int i = 0; i < codes.length; i++) {
            if (Boolean.TRUE.equals(this.context.getSelectedIndicators().isCodeSelected(i))) {
                sb.append(codes[i]).append("/");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(" ").append(t);
        return sb.toString();
    }

    /**
     * The order of steps matters. setPoints must run before the loop, because the loop takes
     * xpoints.get(i) for the i-th subsystem of the same ordering. Pages and spinner must be
     * recomputed before page 0 is drawn.
     */
    public void updateChart() {
        this.ssInPageList.clear();
        setPoints();
        setpertNumOptions();
        int i = 0;
        switch (order) {
            case 0:
                this.ssFullSortedList = context.getSelectedSubsystems();
                break;
            case 1:
                this.ssFullSortedList = addByMayorMenor();
                break;
            case 2:
                this.ssFullSortedList = addByAZ();
                break;
        }
        // Adds every subsystem's values and collects them into ssInPageList; updatePage below
        // clears the dataset again and keeps only the first page.
        for (Subsystem ss : this.ssFullSortedList) {

            if (this.context.getSelectedIndicators().isMcSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMcKpi()), new RmesTupleTypeDecoratorPlotPoint("MC"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMpSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpKpi()), new RmesTupleTypeDecoratorPlotPoint("MP"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMpoSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpoKpi()), new RmesTupleTypeDecoratorPlotPoint("MPO"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMiSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMiKpi()), new RmesTupleTypeDecoratorPlotPoint("MI"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMpcSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpcKpi()), new RmesTupleTypeDecoratorPlotPoint("MPC"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMoSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMoKpi()), new RmesTupleTypeDecoratorPlotPoint("MO"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMgpSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMgpKpi()), new RmesTupleTypeDecoratorPlotPoint("MGP"), xpoints.get(i));
            }
            if (this.context.getSelectedIndicators().isMcaSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMcaKpi()), new RmesTupleTypeDecoratorPlotPoint("MCA"), xpoints.get(i));
            }
            this.ssInPageList.add(ss);
            i++;
        }
        // Regenerates the title so that it reflects the current indicator selection and type.
        this.chart.setTitle(getCustomTitle(type.getName()));

        updatePagination();
        reloadSpinner();
        // Shows the first page, matching the spinner value of 1 set by reloadSpinner.
        updatePage(chart, 0);
    }

    /**
     * For example, 45 selected subsystems with ebp 20 give ceil(2.25) = 3 pages, and an empty
     * selection gives 0.
     */
    private void updatePagination() {
        this.pages = (int) Math.ceil(((double) this.context.getSelectedSubsystems().size()) / ebp);
    }

    /**
     * Clears the given chart's dataset and refills it with the subsystems at positions ebp*page to
     * ebp*page+ebp-1, each keyed by the same x point updateChart used. For example, with ebp 20
     * and 45 subsystems, page 2 draws positions 40 to 44 and stops at 45.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {
        this.page = page;
        clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        // Rebinds the field to the dataset of the chart being paged, so during an export this field
        // points at the export chart's dataset until getCharts restores it.
        datasetBars = (DefaultCategoryDataset) plot.getDataset(0);
        // The renderer is taken from the chart being paged, not from the field, so export pages
        // style their own chart.
        StackedBarRenderer rendererBar = (StackedBarRenderer) plot.getRenderer(0);
        for (int vindex = 0; vindex < ebp; vindex++) {
            int mindex = (ebp * page) + vindex;

            // Stops at the end of the selection, so the last page may hold fewer than ebp
            // subsystems.
            if (mindex >= this.context.getSelectedSubsystems().size()) {
                break;
            }

            Subsystem ss = this.ssInPageList.get(mindex);
            RmesXPoint point = xpoints.get(mindex);

            if (this.context.getSelectedIndicators().isMcSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMcKpi()), new RmesTupleTypeDecoratorPlotPoint("MC"), point);
            }
            if (this.context.getSelectedIndicators().isMpSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpKpi()), new RmesTupleTypeDecoratorPlotPoint("MP"), point);
            }
            if (this.context.getSelectedIndicators().isMpoSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpoKpi()), new RmesTupleTypeDecoratorPlotPoint("MPO"), point);
            }
            if (this.context.getSelectedIndicators().isMiSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMiKpi()), new RmesTupleTypeDecoratorPlotPoint("MI"), point);
            }
            if (this.context.getSelectedIndicators().isMpcSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMpcKpi()), new RmesTupleTypeDecoratorPlotPoint("MPC"), point);
            }
            if (this.context.getSelectedIndicators().isMoSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMoKpi()), new RmesTupleTypeDecoratorPlotPoint("MO"), point);
            }
            if (this.context.getSelectedIndicators().isMgpSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMgpKpi()), new RmesTupleTypeDecoratorPlotPoint("MGP"), point);
            }
            if (this.context.getSelectedIndicators().isMcaSelected()) {
                this.datasetBars.addValue(this.context.getPluginData().get(ss, type.getMcaKpi()), new RmesTupleTypeDecoratorPlotPoint("MCA"), point);
            }
            rendererBar.setSeriesItemLabelsVisible(vindex, true);

        }
    }

    /**
     * Resets the spinner to page 1 of pages, or installs a fixed 0..0 model when there are none,
     * and updates the trailing label with the page count.
     */
    private void reloadSpinner() {
        if (pages > 0) {
            this.spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            this.labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            this.spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            this.labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * Empties dataset 0 of the given chart and leaves the datasetBars field as it is.
     */
    public void clear(JFreeChart chartToClean) {
        CategoryPlot thePlot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset dataset = (DefaultCategoryDataset) thePlot.getDataset(0);
        dataset.clear();
    }

    /**
     * Sorts a copy of the selection by toString, so the context list keeps its order.
     */
    private List addByAZ() {
        List<Subsystem> sortedList = new ArrayList<>(this.context.getSelectedSubsystems());
        Collections.sort(sortedList, new ComparatorName());
        return sortedList;
    }

    /**
     * Sums the selected indicator values of each subsystem and sorts by that total, largest first.
     * For example, totals A=5, B=12 and C=8 give B, C, A.
     */
    private List addByMayorMenor() {
        List<Subsystem> sortedList = new ArrayList<>();
        Map<Subsystem, Double> mapPlugin = new HashMap<>();
        for (Subsystem ss : this.context.getSelectedSubsystems()) {
            double totalValue = 0;
            // The first indicator assigns rather than adds, which gives the same result because
            // totalValue starts at 0.
            if (this.context.getSelectedIndicators().isMcSelected()) {
                totalValue = this.context.getPluginData().get(ss, type.getMcKpi());
            }
            if (this.context.getSelectedIndicators().isMpSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMpKpi());
            }
            if (this.context.getSelectedIndicators().isMpoSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMpoKpi());
            }
            if (this.context.getSelectedIndicators().isMiSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMiKpi());
            }
            if (this.context.getSelectedIndicators().isMpcSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMpcKpi());
            }
            if (this.context.getSelectedIndicators().isMoSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMoKpi());
            }
            if (this.context.getSelectedIndicators().isMgpSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMgpKpi());
            }
            if (this.context.getSelectedIndicators().isMcaSelected()) {
                totalValue += this.context.getPluginData().get(ss, type.getMcaKpi());
            }

            mapPlugin.put(ss, totalValue);
        }
        // Keys come from a HashMap, so subsystems with equal totals keep the map's iteration
        // order, which the stable sort preserves.
        sortedList = new ArrayList<>(mapPlugin.keySet());
        Collections.sort(sortedList, new Comparator<Subsystem>() {
            @Override
            public int compare(Subsystem o1, Subsystem o2) {
                double v1 = mapPlugin.get(o1);
                double v2 = mapPlugin.get(o2);
                // Negating the comparison puts larger totals first.
                return -Double.compare(v1, v2);
            }
        });
        return sortedList;
    }

    /**
     * Orders subsystems by their toString text, case-sensitively, as String.compareTo does.
     */
    public class ComparatorName implements Comparator<Subsystem> {

        @Override
        public int compare(Subsystem o1, Subsystem o2) {
            return o1.toString().compareTo(o2.toString());
        }
    }

    /**
     * Negating a reversed comparison gives ascending order, for example 1.0 before 2.0.
     */
    public class ComparatorValue implements Comparator<Double> {

        @Override
        public int compare(Double o1, Double o2) {
            return -Double.compare(o2, o1);

        }
    }

    /**
     * Renders each page to an 800x600 image on a separate chart, so the shown chart keeps its
     * page. createChart and updatePage overwrite the plot, axis, renderer, dataset, subtitle and
     * xpoints fields, so these are saved first and restored after the loop. With zero pages the
     * list is empty.
     */
    public List<BufferedImage> getCharts() {

        List<BufferedImage> list = new ArrayList<>();
        CategoryPlot shownPlot = this.plot;
        NumberAxis shownAxis = this.numberAxisBars;
        StackedBarRenderer shownRenderer = this.rendererBar;
        DefaultCategoryDataset shownDataset = this.datasetBars;
        TextTitle shownSubtitle = this.subtitle;
        // Copied because createChart, through setPoints, clears and refills this same list.
        List<RmesXPoint> shownPoints = new ArrayList<>(this.xpoints);
        JFreeChart chartToExport = createChart();
        chartToExport.setTitle(getCustomTitle(this.type.getName()));

        for (int i = 0; i < this.pages; i++) {
            updatePage(chartToExport, i);
            list.add(chartToExport.createBufferedImage(800, 600));
        }
        this.plot = shownPlot;
        this.numberAxisBars = shownAxis;
        this.rendererBar = shownRenderer;
        this.datasetBars = shownDataset;
        this.subtitle = shownSubtitle;
        this.xpoints.clear();
        this.xpoints.addAll(shownPoints);

        return list;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * Takes effect on the next updateChart, which recomputes the pages.
     */
    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * Returns whichever dataset the field is bound to; outside getCharts that is the shown chart's
     * dataset.
     */
    public DefaultCategoryDataset getDatasetBars() {
        return datasetBars;
    }

    /**
     * Replaces only the field that setpertNumOptions relabels; the plot keeps the axis it was
     * built with.
     */
    public void setNumberAxisBars(NumberAxis numberAxisBars) {
        this.numberAxisBars = numberAxisBars;
    }

    /**
     * Clears the dataset the field currently points to, which is normally the shown chart's
     * dataset.
     */
    public void clear() {
        this.datasetBars.clear();
    }

}
