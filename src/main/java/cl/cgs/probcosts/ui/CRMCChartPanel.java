/*
 * Shows one maintenance cost per subsystem as a paged bar chart, with a spinner above it to pick
 * the page. updateForm reads the subsystem list and cost map from the shared context and counts
 * the pages. It then draws the first page through updatePage, which refills the dataset of
 * whichever chart it is given. getCharts reuses updatePage on a second chart built by createChart
 * to turn every page into an image. The chart, plot and dataset fields are shared: createChart and
 * updatePage overwrite them, so callers that draw off screen must put them back.
 */
package cl.cgs.probcosts.ui;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.UpdateLineNumbersFunction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableSubsystem;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class CRMCChartPanel extends JPanel {

    public static final String REMOVE = "remove";
    JFreeChart chart;
    CategoryPlot plot;
    DefaultCategoryDataset dataset;

    /**
     * Source of the subsystem list and the cost map; updateForm and updatePage read it again each
     * time rather than caching the costs.
     */
    private final CRMCContext context;
    private ChartPanel chartPanel;

    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;

    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    

    
    // subsystems shown per chart page
    private int ebp = 20;
    /**
     * Number of pages from the last updatePagination; zero when there are no subsystems, which
     * makes the spinner listener ignore changes.
     */
    private int pages = 0;

    /**
     * Zero-based index of the page updatePage drew most recently.
     */
    private int page = 0;
    /**
     * Holds every subsystem from the last updateForm, in context order; updatePage takes one
     * ebp-sized slice of it per page.
     */
    private List<Subsystem> ssInPageList;
    /**
     * Maps each subsystem to the ComparableSubsystem used as its category key, so the label-lines
     * option can reach every key that updatePage plots.
     */
    private Map<Subsystem,ComparableSubsystem> xpoints = new HashMap<>(); 

    public CRMCChartPanel(CRMCContext context) {
        this.context = context;
        initComponents();
        initChart();
    }

    private void initComponents() {

        ssInPageList = new ArrayList<>();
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
                // The spinner counts pages from 1 and updatePage from 0, hence the minus one; with
                // no pages the model's value is 0, which would turn into page -1.
                if (pages > 0) {
                    int page = (Integer) spinnerPages.getValue();
                    updatePage(chart, page - 1);
                }
            }
        });
        // Pages is still 0 here, so the spinner starts with the empty 0..0 model.
        reloadSpinner();


    }

    private void initChart() {
        chart = createChart();

        chartPanel = new ChartPanel(chart);
        // Past these sizes ChartPanel draws at the limit and scales the image rather than
        // rendering at full size.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        chartPanel.setBackground(Color.white);
        //Menu
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart, false, false, true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart);
        optionsAction.setUpdateLineNumbersValidation(true);
        optionsAction.setUpdateLineNumbersFunction(new UpdateLineNumbersFunction() {
            @Override
            public void updateLineNumbers(JFreeChart chart, int n) {
                CategoryPlot plot = chart.getCategoryPlot();
                // Besides limiting label lines to n, each category key gets divide(n); these are
                // the same objects updatePage put into the dataset.
                plot.getDomainAxis().setMaximumCategoryLabelLines(n);

                Set<Map.Entry<Subsystem,ComparableSubsystem>> entrySet = xpoints.entrySet();
                for(Map.Entry<Subsystem,ComparableSubsystem> e : entrySet){
                    e.getValue().divide(n);
                }
            }
        });
        popupPlot.add(optionsAction);

        panelChartArea.add(chartPanel);
    }

    private JFreeChart createChart() {

        // Also assigns the plot, dataset and chart fields, so each call repoints them at the new
        // chart.
        plot = new CategoryPlot();
        //Eje dominio (x) y ejes rango (y)
        CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Subsistemas);
        NumberAxis rangeAxis = UtilitiesChart.createNumberAxis(Keys.Costos_de_Mantencion + " [$/" + Keys.anho + "]", false, 0);
        //Set de ejes
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);

        //Creacion de datasets
        dataset = new DefaultCategoryDataset();
        plot.setDataset(dataset);

        //Renderer barras
        BarRenderer renderer = new BarRenderer();
        // Bar width is capped at 15% of the axis length, so a page with few subsystems does not
        // show very wide bars.
        renderer.setMaximumBarWidth(0.15);
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        // Bar labels show the item value ({2}) with two decimals, e.g. 1234.5 becomes "1234.50".
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));
        plot.setRenderer(renderer);
        
        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);

        chart.setTitle(Keys.get("Costos_de_Mantencion"));
        return chart;
    }

    private void reloadSpinner() {
        if (pages > 0) {
            // A new model always restarts the spinner at page 1, matching updateForm, which draws
            // page 0 next.
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        } else {
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    public void updateForm() {
        ssInPageList.clear();
        dataset.clear();
        xpoints.clear();
        
        // A null list is treated as empty, which leaves 0 pages.
        List<Subsystem> ssList = (context.getSsList() == null ? new ArrayList<Subsystem>() : context.getSsList());
        for (Subsystem ss : ssList) {
            // NaN costs are plotted as zero
            double value = context.getMapData().get(ss).isNaN() ? 0 : context.getMapData().get(ss);
            // Rows added here are keyed by name; updatePage clears this same dataset right after
            // and re-adds them keyed by ComparableSubsystem.
            dataset.addValue(value, Keys.Costos_de_Mantencion + " [$/" + Keys.anho + "]", ss.getName());
            
            ssInPageList.add(ss);
            xpoints.put(ss, new ComparableSubsystem(ss));
        }

        // Pages must be computed before reloadSpinner reads them, and the spinner reset before
        // page 0 is drawn.
        updatePagination();
        reloadSpinner();
        updatePage(chart, 0);
    }

    public void clear(JFreeChart chartToClean) {
        
        CategoryPlot plot = chartToClean.getCategoryPlot();
        // Charts built by createChart keep a DefaultCategoryDataset at index 0, so the cast holds
        // for them.
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(0);
        datasetBars.clear();
    }

    private void updatePagination() {
        // Rounds up, so 45 subsystems with ebp 20 give ceil(2.25) = 3 pages, the last one holding
        // 5 bars.
        pages = (int) Math.ceil(((double) ssInPageList.size()) / ((double) ebp));
    }

    private void updatePage(JFreeChart chartToUpdate, int page) {

        this.page = page;
        clear(chartToUpdate);

        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        // The dataset field now points at the chart being drawn, which is why getCharts restores
        // it.
        dataset = (DefaultCategoryDataset) plot.getDataset(0);
        BarRenderer rendererBar = (BarRenderer) plot.getRenderer(0);

        double value;
        Subsystem ss;

        double maxY = 0;

        for (int vindex = 0; vindex < ebp; vindex++) {

            // With ebp 20 and page 2 this walks indices 40 to 59, stopping early at the list's
            // end.
            int mindex = ebp * page + vindex;
            if (mindex >= ssInPageList.size()) {
                break;
            }

            ss = ssInPageList.get(mindex);

            value = context.getMapData().get(ss).isNaN() ? 0 : context.getMapData().get(ss);
            // The key is the subsystem's ComparableSubsystem, not its name.
            dataset.addValue(value, Keys.Costos_de_Mantencion + " [$/" + Keys.anho + "]", xpoints.get(ss));

            if (maxY < value) {
                maxY = value;
            }

            rendererBar.setSeriesItemLabelsVisible(vindex, true);
            // The bound is 10% above the largest value seen so far, e.g. 500 on the page gives 550
            // once the loop ends.
            plot.getRangeAxis().setUpperBound(maxY * 1.1);
        }
    }

    /**
     * Renders every page into a separate 800x600 chart so the panel shown on screen is untouched.
     * The chart, plot and dataset fields are restored to the on-screen chart afterwards.
     */
    public List<BufferedImage> getCharts() {

        List<BufferedImage> list = new ArrayList<>();
        JFreeChart shownChart = chart;
        CategoryPlot shownPlot = plot;
        DefaultCategoryDataset shownDataset = dataset;
        // A fresh chart, so the on-screen chart's dataset and axis bounds are not changed by the
        // export.
        JFreeChart chartToExport = createChart();
        for (int i = 0; i < pages; i++) {
            // The page field is left at the last exported index; with 0 pages the loop never runs
            // and the list is empty.
            updatePage(chartToExport, i);
            list.add(chartToExport.createBufferedImage(800, 600));
        }
        chart = shownChart;
        plot = shownPlot;
        dataset = shownDataset;

        return list;
    }

    public JFreeChart geChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public int getEbp() {
        return ebp;
    }

    public void setEbp(int ebp) {
        // Pages are not recomputed here; the new size applies from the next updateForm.
        this.ebp = ebp;
    }
}
