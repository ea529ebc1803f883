package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLineRenderOptionsAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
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

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.CategoryTextAnnotation;
import org.jfree.chart.axis.CategoryAnchor;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

/**
 * Swing panel that shows FmTracChartData as a stacked bar chart, split into pages of ebp bars
 * each, with a spinner to choose the page.
 */
public class FmTracChartPanel extends JPanel
{
    /**
     * Index used both for the bar dataset and for its renderer on the plot; updatePage, clear and
     * getDatasetBars read them back by this index.
     */
    public static final int BARS = 0;

    // logic
    private final Window window;
    private Chain chain;
    private final String title, axisName;
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    // chart stuff
    private List<FmTracChartData> dataList;
    /**
     * Rebuilt by updateChart(List) and used by the click handler to find the data behind a bar. If
     * two items share an interval, the last one wins.
     */
    private Map<IInterval, FmTracChartData> intvToData;
    // pagination
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    /**
     * Bars per page. A new value takes effect only on the next updateChart(), which recomputes
     * pages. It must not be zero, because updatePagination divides by it.
     */
    private int ebp = 20;
    private int pages = 0;
    /**
     * Zero-based page being shown. The spinner shows it as one-based.
     */
    private int page = 0;

    /**
     * Crea una nueva instancia de <code>FmTracChartPanel</code>
     *
     * @param window
     *            referencia a la ventana contenedora.
     * @param chain
     *            cadena asociada a los datos de la tabla.
     * @param title
     *            el titulo del grafico.
     * @param axisName
     *            el nombre del eje de la unidad de medicion (generalmente el
     *            nombre del tipo de magnitud).
     */
    public FmTracChartPanel(Window window, Chain chain, String title, String axisName)
    {
        this.window = window;
        this.chain = chain;
        this.title = title;
        this.axisName = axisName;
        // initComponents must run first, because initValues adds widgets to panelSpinnerArea and
        // panelChartArea, which it creates.
        initComponents();
        initValues();
    }

    private void initComponents()
    {
        this.setLayout(new BorderLayout());

        JPanel panelChartContainer = new JPanel(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);
        this.add(panelChartContainer, BorderLayout.CENTER);
    }

    private void initValues()
    {
        // spinner init
        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);
        spinnerPages.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                // With no pages the spinner model is 0..0, so a value of 0 would give page -1.
                // That case is skipped.
                if (pages > 0)
                {
                    int page = (Integer) spinnerPages.getValue();
                    // The spinner counts from 1 and updatePage counts from 0.
                    updatePage(chart, page - 1);
                }
            }
        });
        // Done before the chart exists. With pages still 0, this only installs the empty 0..0
        // model.
        reloadSpinner();

        // chart init
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);
        // Raises the draw limit so a large panel is painted at full size instead of being scaled
        // up from the default maximum.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        /*
         * contextual menu creation
         */
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        // legends
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        // series dialog configuration
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        // axis dialog configuration
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        // options dialog menu
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        // The popup entries receive the same chart instance, so changes made through the dialogs
        // apply to the displayed chart.
        optionsAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optionsAction);
        popupPlot.add(new JSeparator());
        // line configuration dialog
        popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, chart));

        chartPanel.addChartMouseListener(new ChartMouseAdapter()
        {
            @Override
            public void chartMouseMoved(ChartMouseEvent cme)
            {
                ChartEntity entity = cme.getEntity();
                if (entity instanceof CategoryItemEntity)
                {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
                else
                {
                    chartPanel.setCursor(Cursor.getDefaultCursor());
                }
            }

            @Override
            public void chartMouseClicked(ChartMouseEvent cme)
            {
                ChartEntity entity = cme.getEntity();
                if (entity instanceof CategoryItemEntity)
                {
                    // draw detail chart
                    CategoryItemEntity cie = (CategoryItemEntity) entity;
                    // Column keys are always ComparableInterval, because updatePage adds bars only
                    // with those keys. Adding bars with other keys would make this cast fail.
                    ComparableInterval ci = (ComparableInterval) cie.getColumnKey();
                    IInterval interval = ci.getInterval();
                    // Looked up by the wrapped interval. A bar whose interval is missing from
                    // intvToData gives null data to the dialog.
                    FmTracChartData data = intvToData.get(interval);
                    FmTracDetailDialog dialog = new FmTracDetailDialog(window, chain, data, axisName);
                    dialog.showMe();
                }
            }
        });

    }

    /**
     * Builds an empty single-dataset bar chart. It is used for the displayed chart and again for
     * each export, so the two share one appearance.
     */
    private JFreeChart createParetoChart()
    {
        CategoryPlot plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis numberAxisBars = new NumberAxis(axisName);

        StackedBarRenderer rendererBar = new StackedBarRenderer();
        // Bar width is capped at 10% of the axis length, so a page with few bars does not draw
        // very wide bars.
        rendererBar.setMaximumBarWidth(.1);
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);

        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, numberAxisBars);
        plot.setDataset(BARS, datasetBars);
        plot.setRenderer(BARS, rendererBar);
        plot.mapDatasetToRangeAxis(BARS, 0);
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chartToReturn = new JFreeChart(plot);
        // There is only one series (Keys.Modo), so the legend is hidden.
        chartToReturn.getLegend().setVisible(false);
        chartToReturn.setBackgroundPaint(Color.white);
        chartToReturn.setTitle(title);

        return chartToReturn;
    }

    private void reloadSpinner()
    {
        if (pages > 0)
        {
            // One-based model from 1 to pages. Setting a new model resets the shown value to 1,
            // which matches updateChart drawing page 0.
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
        }
        else
        {
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de") + " 0");
        }
    }

    /**
     * Actualiza el grafico con los datos de la lista. Este metodo actualiza el
     * grafico principal de este componente.
     *
     * @param dataList
     *            la lista de datos a graficar.
     */
    public void updateChart(List<FmTracChartData> dataList)
    {
        // Stored by reference, not copied. Later changes to the caller's list show up on the next
        // page redraw.
        this.dataList = dataList;
        intvToData = new HashMap<IInterval, FmTracChartData>();
        for (FmTracChartData data : dataList){
            IInterval interval = data.getInterval();
            intvToData.put(interval, data);
        }
        updateChart();
    }

    /**
     * Fija la cantidad de datos a graficar en cada pagina.
     *
     * @param ebp
     *            el valor del numero de datos (ebp: elements by page).
     */
    public void setEbp(int ebp)
    {
        this.ebp = ebp;
    }

    /**
     * Actualiza la informacion del grafico con los parametros actuales. Esto
     * incluye una actualizacion de la paginacion.
     */
    public void updateChart()
    {
        // A null or empty list leaves the chart, pages and spinner as they were, so the previous
        // data stays on screen.
        if (dataList != null && !dataList.isEmpty())
        {
            updatePagination();
            reloadSpinner();
            updatePage(chart, 0);
        }
    }

    private void updatePagination()
    {
        // Rounds up so a partial last page still counts. Example: 45 items with ebp 20 gives 3
        // pages (20, 20, 5).
        pages = (int) Math.ceil(((double) dataList.size()) / ebp);
    }

    /**
     * Actualiza la pagina en el grafico entregado.
     *
     * @param chartToUpdate
     *            grafico a actualiza.
     * @param page
     *            la pagina que se va a actualizar.
     */
    private void updatePage(JFreeChart chartToUpdate, int page)
    {
        // Recorded before drawing, so addAnnotationTotal and updateActualPage use this page.
        this.page = page;
        clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);
        // Wrappers are keyed by interval so each bar gets one column key built from its interval.
        Map<IInterval, ComparableInterval> xpointmap = new HashMap<IInterval, ComparableInterval>();
        for (FmTracChartData pcd : dataList)
        {
            xpointmap.put(pcd.getInterval(), new ComparableInterval(pcd.getInterval()));
        }
        for (int vindex = 0; vindex < ebp; vindex++)
        {
            // Global index of the bar. Example: ebp 20, page 2, vindex 3 gives item 43. The loop
            // stops early on a short last page.
            int mindex = (ebp * page) + vindex;
            if (mindex >= dataList.size())
            {
                break;
            }
            FmTracChartData pcd = dataList.get(mindex);
            double value = pcd.getTotal();
            datasetBars.addValue(value, Keys.Modo, xpointmap.get(pcd.getInterval()));
            rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
        }

        // Annotations are cleared and rebuilt for the same slice, so the total labels stay in line
        // with the bars on the page.
        addAnnotationTotal(plot);
    }

    /*
     * add annotation total to the plot
     */
    public void addAnnotationTotal(CategoryPlot plot)
    {
        // Without this, labels from the previous page would stay on the plot.
        plot.clearAnnotations();
        Map<IInterval, ComparableInterval> xpointmap = new HashMap<IInterval, ComparableInterval>();
        for (FmTracChartData pcd : dataList)
        {
            xpointmap.put(pcd.getInterval(), new ComparableInterval(pcd.getInterval()));
        }
        for (int i = 0; i < ebp; i++)
        {
            int mindex = (ebp * page) + i;
            if (mindex >= dataList.size())
            {
                break;
            }
            // setting text total for bars
            FmTracChartData pcd = dataList.get(mindex);
            String total = RmesNumberFormat.format(2, pcd.getTotal());
            // The label's y-position is the total itself, so the text sits on the top of its bar.
            CategoryTextAnnotation annotation = new CategoryTextAnnotation(total, xpointmap.get(pcd.getInterval()), pcd.getTotal());
            annotation.setCategoryAnchor(CategoryAnchor.MIDDLE);
            annotation.setTextAnchor(TextAnchor.BASELINE_CENTER);
            plot.addAnnotation(annotation);
        }
    }

    /**
     * Actualiza la informacion del grafico con los parametros actuales. Esto NO
     * incluye una actualizacion de la paginacion.
     */
    public void updateActualPage()
    {
        // Redraws with the current dataList and ebp but keeps pages and the spinner as they are.
        // If ebp has changed, the slice can fall outside the spinner range.
        updatePage(chart, page);
    }

    /**
     * Retorna la pagina que se esta visualizando.
     *
     * @return el entero representando la pagina (posicion 0 en adelante).
     */
    public int getPage()
    {
        return page;
    }

    /**
     * Retorna el grafico principal de este componente.
     *
     * @return la instancia del grafico.
     */
    public JFreeChart getChart()
    {
        return chart;
    }

    /**
     * Retorna el panel padre de los contenidos del grafico principal de este
     * componente.
     *
     * @return la instancia del panel.
     */
    public ChartPanel getChartPanel()
    {
        return chartPanel;
    }

    /**
     * Retorna el dataset de las barras de este componente
     *
     * @return una referencia al dataset de las barras.
     */
    public DefaultCategoryDataset getDatasetBars()
    {
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(BARS);
    }

    /**
     * Metodo que limpia el grafico.
     */
    public void clear()
    {
        clear(chart);
    }

    public void clear(JFreeChart chartToClean)
    {
        CategoryPlot plot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        datasetBars.clear();
        // The total labels name categories that are gone now.
        plot.clearAnnotations();
    }

    /**
     * Metodo que retorna la lista de paginas del grafico, generados como
     * exportables para que puedan ser usados por, por ejemplo, el generador de
     * documentos.
     *
     * @return lista de los objetos exportables.
     */
    public List<IExportableObject> getExportableCharts()
    {
        // Exports every page on a separate chart so the displayed chart is not redrawn.
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list = new ArrayList<IExportableObject>();
        JFreeChart chartToExport = createParetoChart();
        // updatePage overwrites the page field, so it is saved here and restored after the loop.
        int currentPage = page;
        // With pages at 0 (no data loaded yet) the list comes back empty.
        for (int i = 0; i < pages; i++)
        {
            updatePage(chartToExport, i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        page = currentPage;
        return list;
    }
}
