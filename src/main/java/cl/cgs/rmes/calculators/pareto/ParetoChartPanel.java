/*
 * A Swing panel that draws a paged Pareto chart: one stacked bar per subsystem, split by failure
 * type, with a cumulative-percentage line on a second axis. The data-taking updateChart overloads
 * build one ParetoChartData per listed subsystem from the failure types that are switched on. They
 * sort the entries from largest total down, drop zero totals and store each entry's running share
 * of the total. The no-argument updateChart then works out the page count, resets the spinner and
 * draws page 0 through updatePage. The spinner, the label-lines option and both export methods
 * also redraw through updatePage, and every chart built here shares the same two dataset objects.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.color.SuiteColorFactory;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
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

public class ParetoChartPanel extends JPanel {

    /**
     * Index shared by the plot's bar dataset, renderer and left range axis; ACCUM is the index of
     * the cumulative line and its percent axis.
     */
    public static final int BARS = 0;
    public static final int ACCUM = 1;

    private final ParetoReportPanelInput input;
    private final ParetoType paretoType;
    private final String title;
    private final String subtitle;
    /**
     * Sorts entries by descending total, with ties broken by their text, before paging.
     */
    private final ComparatorSum comparator;
    /**
     * Number format for the value printed inside each bar; the five-argument constructor replaces
     * this default.
     */
    private DecimalFormat barFormat = new DecimalFormat("#.0");
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Sorted and filtered entries for all pages, not just the one shown; stays null until a
     * data-taking updateChart runs.
     */
    private List<ParetoChartData> pcdList;
    /**
     * Sum of the totals of every entry built in the last update, which is the denominator for each
     * cumulative share.
     */
    private double totalSum;
    /**
     * Failure-type name to bar colour; it is rebuilt by initColormap on every page draw.
     */
    private Map<String, Color> colormap;
    private boolean colorChange = true;
    /**
     * These two dataset objects are handed to every chart made by createParetoChart, so the screen
     * chart and export charts all read and write the same data.
     */
    private DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
    private DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();

    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;

    /**
     * Entries per page, 20 by default; a new value only changes the page count at the next
     * updateChart.
     */
    private int ebp = 20;
    /**
     * Page count; it is 0 until data is drawn, which keeps the spinner listener from acting.
     */
    private int pages = 0;
    /**
     * Upper bound of the bar axis: the largest total plus 10% headroom.
     */
    private double maxY;
    /**
     * Zero-based page last drawn by updatePage on any chart, including export charts.
     */
    private int page = 0;
    /**
     * Passed to each ParetoChartData, both to new entries and, through setElementKey, to existing
     * ones.
     */
    private int elementKey;

    /**
     * As the four-argument one, with the bar labels written in barFormat.
     */
    public ParetoChartPanel(ParetoReportPanelInput input, ParetoType paretoType, String title, String subtitle,
            DecimalFormat barFormat) {
        // barFormat must be set before initValues, because createParetoChart copies it into the
        // bar label generator.
        this.barFormat = barFormat;
        this.input = input;
        this.paretoType = paretoType;
        this.title = title;
        this.subtitle = subtitle;
        this.comparator = new ComparatorSum();
        // initComponents must run first: initValues adds its widgets to the spinner and chart
        // panels created there.
        initComponents();
        initValues();
    }

    /**
     * Same as the five-argument constructor but keeps the default "#.0" bar format.
     */
    public ParetoChartPanel(ParetoReportPanelInput input, ParetoType paretoType, String title, String subtitle) {
        this.input = input;
        this.paretoType = paretoType;
        this.title = title;
        this.subtitle = subtitle;
        this.comparator = new ComparatorSum();
        initComponents();
        initValues();
    }

    /**
     * Lays out the spinner row above a vertical box that will hold the chart panel, and creates
     * the colour map.
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        JPanel panelChartContainer = new JPanel(new BorderLayout());
        panelSpinnerArea = new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);

        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.Y_AXIS));
        panelChartContainer.add(panelChartArea, BorderLayout.CENTER);
        this.add(panelChartContainer, BorderLayout.CENTER);
        
        colormap = new HashMap<>();
    }

    /**
     * Builds the page spinner, creates the chart and its panel, and wires mouse clicks and the
     * extra popup-menu entries.
     */
    private void initValues() {
        spinnerPages = new JSpinner();
        labelSpinnerInfo = new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);
        spinnerPages.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The spinner is one-based and updatePage is zero-based. While pages is 0 the
                // spinner holds a 0..0 model, and its events are ignored.
                if (pages > 0) {
                    int page = (Integer) spinnerPages.getValue();
                    updatePage(chart, page - 1);
                }
            }
        });
        // Runs with pages still 0, so the spinner starts at 0 of 0.
        reloadSpinner();

        // The chart starts with empty datasets; nothing shows until an updateChart overload
        // supplies data.
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        panelChartArea.add(chartPanel);
        chartPanel.setBackground(Color.white);
        // Above 1980x1080 the ChartPanel scales a bitmap drawn at this limit instead of redrawing
        // the chart at full size.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        //sobrecargar el metodo para capturar los click del mouse
        chartPanel.addChartMouseListener(new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                // updatePage uses the ParetoChartData itself as the column key in both datasets,
                // so a click on a bar or a line point leads back to its entry; other entities such
                // as the legend fall outside this check.
                if (en != null && en instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) en;
                    Comparable comparable = cie.getColumnKey();
                    if (comparable instanceof ParetoChartData) {
                        //obtener el subsistema del elemento seleccionado
                        ParetoChartData pcd = (ParetoChartData) comparable;
                        Subsystem ss = pcd.getSubsystem();

                        // Equipment drills down to failure modes, and the failure-mode calculation
                        // runs synchronously on the calling thread before its dialog opens. Any
                        // other subsystem opens a nested Pareto dialog over its children.
                        if (ss.isEquipment()) {
                            List<Subsystem> eqList = new ArrayList<>();
                            eqList.add(ss);
                            IInterval intv = input.getInterval();

                            // The failure-mode calculation is limited to the same failure types
                            // that are switched on for this chart.
                            Set<TupleType> tts = ParetoUtils.getSelectedTupleTypes(input.getPftToSelected());

                            FailureModesCalculateTask task = new FailureModesCalculateTask(
                                    eqList,
                                    intv.getFromAsDate(),
                                    intv.getToAsDate(),
                                    input.getChain(),
                                    tts
                            );
                            task.run();
                            List<FmParetoData> fmParetoDataList = task.getFmParetoDataList();
                            ParetoFmChartDialog dialog = new ParetoFmChartDialog(null, ss, Keys.Modo_de_Falla, fmParetoDataList);
                            dialog.showMe();
                        } else {
                            ParetoChartDialog dialog = new ParetoChartDialog(null, input, ss.getChilds());
                            dialog.showMe();
                        }
                    } else {
                        //el elemento no es un 'ComparableSubsystem'
                        System.err.println("El elemento no es 'ComparableSubsystem': " + comparable);
                    }
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                // The hand cursor shows over any chart entity under the mouse, not only over bars.
                ChartEntity en = cme.getEntity();
                if (en != null) {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        //menu popup
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
        // The options dialog reports a new maximum number of category label lines. The axis adopts
        // it, and each entry on the page currently drawn is given the same count through divide.
        optionsAction.getDialog().getPanelOptions().addPropertyChangeListener("UPDATE_LINE_NUMBERS", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                int lines = (Integer) evt.getNewValue();

                CategoryPlot plot = chart.getCategoryPlot();
                CategoryAxis domainAxis = plot.getDomainAxis();
                domainAxis.setMaximumCategoryLabelLines(lines);

                CategoryDataset datasetBars = plot.getDataset(ParetoChartPanel.BARS);
                // Column keys cover only the entries of the page in the bar dataset at that
                // moment, not the whole list.
                List colKeys = datasetBars.getColumnKeys();
                for (Object row : colKeys) {
                    ParetoChartData css = (ParetoChartData) row;
                    css.divide(lines);
                }

                // The chart is redrawn from the full list, so the view returns to page 1 and the
                // spinner is reset.
                clear(chart);
                updateChart();
            }
        });

        popupPlot.add(optionsAction);

    }

    /**
     * Builds a fresh chart over the shared datasets: bars on a left axis titled by the Pareto
     * type, and the cumulative line on a percent axis.
     */
    private JFreeChart createParetoChart() {

        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Subsistemas"));
        CategoryPlot plot = new CategoryPlot();

        //Configuracion visual del grafico
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis numberAxisBars = new NumberAxis(paretoType.getName());
        NumberAxis numberAxisLines = new NumberAxis("%");
        numberAxisLines.setNumberFormatOverride(new DecimalFormat("#0.00%"));

        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        // Caps each bar at 10% of the axis length, so pages with few subsystems do not get very
        // wide bars.
        rendererBar.setMaximumBarWidth(0.1);
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);
        rendererBar.setBaseItemLabelFont(BebasNeue.getFont(13));
        // "{2}" prints the item value with barFormat, in white inside the bar.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", barFormat));

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
        rendererLines.setSeriesPaint(0, new Color(80, 80, 80));
        rendererLines.setBaseItemLabelFont(BebasNeue.getFont(13));
        rendererLines.setBaseItemLabelPaint(new Color(80, 80, 80));
        // Cumulative shares are fractions, so 0.8534 is labelled "85.34%", matching the percent
        // axis format.
        rendererLines.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        rendererLines.setBaseItemLabelsVisible(Boolean.TRUE);

        plot.setDomainAxis(domainAxis);

        plot.setRangeAxis(BARS, numberAxisBars);
        plot.setRangeAxis(ACCUM, numberAxisLines);

        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);

        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererLines);

        // Ties the bars to the value axis and the line to the percent axis; without this mapping
        // both would share one scale.
        plot.mapDatasetToRangeAxis(BARS, BARS);
        plot.mapDatasetToRangeAxis(ACCUM, ACCUM);

        // FORWARD draws dataset 0 first, so the cumulative line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.setBackgroundPaint(Color.white);
        final Color darkGrey = ColorsUtil.DARKGREY;
        numberAxisBars.setLabelPaint(darkGrey);
        numberAxisBars.setTickLabelPaint(darkGrey);
        numberAxisLines.setLabelPaint(darkGrey);
        numberAxisLines.setTickLabelPaint(darkGrey);
        domainAxis.setLabelPaint(darkGrey);
        domainAxis.setTickLabelPaint(darkGrey);
        chartToReturn.setBackgroundPaint(Color.white);

        TextTitle titleChart = new TextTitle(title);
        titleChart.setPaint(darkGrey);
        TextTitle subtitle1 = new TextTitle(subtitle);
        subtitle1.setPaint(darkGrey);
        chartToReturn.addSubtitle(subtitle1);
        chartToReturn.setTitle(titleChart);

        return chartToReturn;
    }

    /**
     * For each colour map entry, finds the bar series whose row key equals that type name and
     * paints it. Row indexes are only known after the dataset is filled, which is why updatePage
     * calls this last.
     */
    private void setRendererColors() {
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        for (String keyTipo : colormap.keySet()) {
            //Recorremos las series del dataset
            for (int i = 0; i < plot.getDataset().getRowCount(); i++) {
                if (plot.getDataset().getRowKey(i).equals(keyTipo)) {
                    plot.getRenderer(BARS).setSeriesPaint(i, colormap.get(keyTipo));
                }
            }
        }
    }

    /**
     * Assigns palette colours to every failure type in the selection map, switched on or not, in
     * the map's iteration order, and wraps around when there are more types than colours. With a
     * palette of 10, the 11th type gets colour 0 and the 12th gets colour 1.
     */
    private void initColormap() {
        colormap.clear();
        Color[] colors = SuiteColorFactory.getFullColorList();

        int i = 0;
        for (ParetoFailureType pft : input.getPftToSelected().keySet()) {
            if (i >= colors.length) {
                i -= colors.length;
            }
            colormap.put(pft.name(), colors[i]);
            i++;
        }
    }

    /**
     * Puts the spinner back on page 1 of pages, with the "de N" label beside it. With no pages it
     * uses a 0..0 model with step 0.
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
     * Expects pcdList to have been built by an updateChart call; later entries get the key as they
     * are created.
     */
    public void setElementKey(int elementKey) {
        this.elementKey = elementKey;
        for (ParetoChartData pcd : pcdList) {
            pcd.setElementKey(elementKey);
        }
    }

    public List<ParetoChartData> getParetoChartDataList() {
        return pcdList;
    }

    /**
     * Rebuilds all entries from ssToPareto, keeping only keys that appear in ssList. The order of
     * ssList does not matter, because the list is sorted by total afterwards.
     */
    public void updateChart(Map<Subsystem, ParetoData> ssToPareto, List<Subsystem> ssList) {
        //limpiar listas
        pcdList = new ArrayList<>();
        totalSum = 0d;

        //generar lista de ParetoChartData = (Subystem, (FailureType, Double))
        for (Entry<Subsystem, ParetoData> e : ssToPareto.entrySet()) {
            if (ssList.contains(e.getKey())) {
                Subsystem ss = e.getKey();
                ParetoData data = e.getValue();

                ParetoChartData pcd = new ParetoChartData(ss);
                pcd.setElementKey(elementKey);
                double sum = 0d;

                //insertar indicadores en el grafico de acuerdo al ParetoType
                Map<ParetoFailureType, Boolean> pftToSelected = input.getPftToSelected();
                // Only types mapped to true count. Values of zero or less are skipped: they add to
                // no total and create no bar segment.
                for (Entry<ParetoFailureType, Boolean> entry : pftToSelected.entrySet()) {
                    ParetoFailureType type = entry.getKey();
                    if (entry.getValue()) {
                        if (input.isResumeMc()) {
                            //setear valores y agrupar perdidas m.c.
                            double value = data.getValue(paretoType, type);
                            if (value > 0d) {
                                sum += value;
                                // With resumeMc on, every MC failure type is added into a single
                                // "MC" segment; for example, MC values of 2.0 and 3.5 give one MC
                                // segment of 5.5.
                                if (entry.getKey().getFailureType().isMc()) {
                                    double old = pcd.getTypeValue("MC");
                                    pcd.putTypeValue("MC", old + value);
                                } else {
                                    pcd.putTypeValue(type.name(), value);
                                }
                            }
                        } else {
                            //setear valores (sin agrupar MC)
                            double value = data.getValue(paretoType, type);
                            if (value > 0d) {
                                sum += value;
                                pcd.putTypeValue(type.name(), value);
                            }
                        }
                    }
                }
                pcd.setSumTotal(sum);
                pcdList.add(pcd);
                totalSum += sum;
            }
        }

        //limpiar grafico de datasets
        clear(chart);

        if (!pcdList.isEmpty()) {
            //ORDENAR de mayor a menor
            Collections.sort(pcdList, comparator);

            //Quitar los elementos que tienen valor acumulado = 0
            for (Iterator<ParetoChartData> iterator = pcdList.iterator(); iterator.hasNext();) {
                ParetoChartData next = iterator.next();
                if (next.getSumTotal() == 0d) {
                    iterator.remove();
                }
            }

            if (!pcdList.isEmpty()) {
                //calular el porcentaje acumulado para insertarlo en el objeto
                double perAccum = 0;
                for (ParetoChartData pcd : pcdList) {

                    // Totals of 50, 30 and 20 give totalSum 100 and cumulative shares of 0.5, 0.8
                    // and 1.0.
                    double perIndividual = totalSum > 0d ? pcd.getSumTotal() / totalSum : 0d;
                    perAccum += perIndividual;
                    pcd.setPerAccum(perAccum);
                }

                //calcular el valor maximo del grafico
                maxY = pcdList.get(0).getSumTotal() * 1.1;

                //actualizar el grafico
                updateChart();
            }

        }
    }

    /**
     * Same as the two-argument overload, but keeps only the limitSs largest entries after sorting;
     * a limit of zero or less keeps none.
     */
    public void updateChart(Map<Subsystem, ParetoData> ssToPareto, List<Subsystem> ssList, int limitSs) {
        //limpiar listas
        pcdList = new ArrayList<>();
        totalSum = 0d;

        //generar lista de ParetoChartData = (Subystem, (FailureType, Double))
        for (Entry<Subsystem, ParetoData> e : ssToPareto.entrySet()) {
            if (ssList.contains(e.getKey())) {
                Subsystem ss = e.getKey();
                ParetoData data = e.getValue();

                ParetoChartData pcd = new ParetoChartData(ss);
                pcd.setElementKey(elementKey);

                double sum = 0d;

                //insertar indicadores en el grafico de acuerdo al ParetoType
                Map<ParetoFailureType, Boolean> pftToSelected = input.getPftToSelected();
                for (Entry<ParetoFailureType, Boolean> entry : pftToSelected.entrySet()) {
                    ParetoFailureType type = entry.getKey();
                    if (entry.getValue()) {
                        if (input.isResumeMc()) {
                            //setear valores y agrupar perdidas m.c.
                            double value = data.getValue(paretoType, entry.getKey());
                            if (value > 0d) {
                                sum += value;
                                if (entry.getKey().getFailureType().isMc()) {
                                    double old = pcd.getTypeValue("MC");
                                    pcd.putTypeValue("MC", old + value);
                                } else {
                                    pcd.putTypeValue(type.name(), value);
                                }
                            }

                        } else {
                            //setear valores (sin agrupar MC)
                            double value = data.getValue(paretoType, entry.getKey());
                            if (value > 0d) {
                                sum += value;
                                pcd.putTypeValue(type.name(), value);
                            }
                        }
                    }
                }
                pcd.setSumTotal(sum);
                pcdList.add(pcd);
                totalSum += sum;
            }
        }

        //limpiar grafico de datasets
        clear(chart);

        if (!pcdList.isEmpty()) {
            //ORDENAR de mayor a menor
            Collections.sort(pcdList, comparator);

            //obtener una lista con el numero limitado de elementos
            int i = 0;
            // totalSum still includes the entries cut here, so shares are of the full total. With
            // totals 50, 30 and 20 and a limit of 2, the line reads 0.5 and 0.8 and does not reach
            // 100%.
            List<ParetoChartData> aux = new ArrayList<>();
            for (ParetoChartData pcd : pcdList) {
                if (i >= limitSs) {
                    break;
                }
                aux.add(pcd);
                i++;
            }

            pcdList = new ArrayList<>();
            pcdList = aux;

            //Quitar los elementos que tienen valor acumulado = 0
            for (Iterator<ParetoChartData> iterator = pcdList.iterator(); iterator.hasNext();) {
                ParetoChartData next = iterator.next();
                if (next.getSumTotal() == 0d) {
                    iterator.remove();
                }
            }

            if (!pcdList.isEmpty()) {
                //calular el porcentaje acumulado para insertarlo en el objeto
                double perAccum = 0;
                for (ParetoChartData pcd : pcdList) {

                    double perIndividual = totalSum > 0d ? pcd.getSumTotal() / totalSum : 0d;
                    perAccum += perIndividual;
                    pcd.setPerAccum(perAccum);
                }

                //calcular el valor maximo del grafico
                maxY = pcdList.get(0).getSumTotal() * 1.1;

                //actualizar el grafico
                updateChart();
            }

        }
    }

    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * Does nothing while there are no entries. Otherwise it repages with the current ebp, resets
     * the spinner to page 1 and draws page 0.
     */
    public void updateChart() {
        if (pcdList != null && !pcdList.isEmpty()) {
            //calcular el numero de paginas
            updatePagination();
            reloadSpinner();

            //actualizar el grafico de la primera pagina
            updatePage(chart, 0);
        }
    }

    private void updatePagination() {
        // For example, 45 entries at 20 per page give ceil(2.25) = 3 pages.
        pages = (int) Math.ceil(pcdList.size() / (double) ebp);
    }

    /**
     * Draws one page of entries into the given chart. Because the datasets are shared, this also
     * replaces what the screen chart shows.
     */
    private void updatePage(JFreeChart chartToUpdate, int page) {
        this.page = page;
        initColormap();
        clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();

        ValueAxis numberAxisBars = plot.getRangeAxis(BARS);
        ValueAxis numberAxisLines = plot.getRangeAxis(ACCUM);

        // The fields are refreshed from the plot; since every chart built here holds the same
        // datasets, they remain the same objects.
        datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
        CategoryItemRenderer rendererBar = plot.getRenderer(BARS);

        //ajustar indicadores de la pagina
        numberAxisBars.setRange(0, maxY);
        // The percent axis is fixed at 0 to 110%, so the 100% point and its label are not cut off
        // at the top.
        numberAxisLines.setRange(0, 1.1);

        //variable del indice de la subpagina
        int vindex;
        int mindex;
        ParetoChartData pcd;

        //MAXIMO O FINAL DE LISTA
        for (vindex = 0; vindex < ebp; vindex++) {
            // Page 2 with 20 per page reads entries 40 to 59 and stops early at the end of the
            // list.
            mindex = (ebp * page) + vindex;

            if (mindex >= pcdList.size()) {
                break;
            }
            //obtiene el elemento por el indice
            pcd = pcdList.get(mindex);

            // The bar and line datasets share the same column key, so each line point sits over
            // its own bar.
            datasetAccum.addValue(pcd.getPerAccum(), Keys.get("Acumulado"), pcd);
            Map<String, Double> typeMap = pcd.getTypeMap();
            if (!typeMap.isEmpty()) {
                for (Entry<String, Double> e : typeMap.entrySet()) {
                    // One row per failure-type name across the page, so each type is one stacked
                    // series that keeps a single colour.
                    datasetBars.addValue(e.getValue(), new RmesTupleTypeDecoratorPlotPoint(e.getKey()), pcd);
                }
            }

            rendererBar.setSeriesItemLabelsVisible(vindex, true);
        }

        // Colours are applied only after every series of the page has been added.
        setRendererColors();
    }

    /**
     * Redraws the current page from the stored entries and rebuilds the colour map.
     */
    public void updateActualPage() {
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

    public DefaultCategoryDataset getDatasetAccum() {
        CategoryPlot plot = chart.getCategoryPlot();
        return (DefaultCategoryDataset) plot.getDataset(ACCUM);
    }

    public void clear() {
        clear(chart);
    }

    /**
     * Empties both datasets of the given chart. Since the datasets are shared, this blanks every
     * chart created by this panel.
     */
    public void clear(JFreeChart chartToClean) {
        CategoryPlot plot = chartToClean.getCategoryPlot();
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) plot.getDataset(ACCUM);

        datasetBars.clear();
        datasetLines.clear();

    }

    /**
     * The index counts across the whole sorted list, not within the page on screen.
     */
    public Subsystem getSubsystemAt(int mrow) {
        return pcdList.get(mrow).getSubsystem();
    }

    /**
     * Obtener todos los graficos a exportar, una imagen por pagina.
     *
     * @return List<IExportableObject>
     */
    public List<IExportableObject> getExportableCharts() {
        // The image size comes from ParetoChartUtils, based on the on-screen panel.
        Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list = new ArrayList<>();
        JFreeChart chartToExport = createParetoChart();
        // Each page is drawn onto a fresh chart from createParetoChart. Both charts hold the same
        // dataset objects, so the on-screen page is redrawn once the export is done.
        int currentPage = page;
        // One image per page. With no pages, the list comes back empty and the screen page is not
        // redrawn.
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport, i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));

        }
        if (pages > 0) {
            updatePage(chart, currentPage);
        }
        return list;
    }

    /**
     * Same paging as getExportableCharts, but it returns bare images at a fixed 800x600.
     */
    public List<BufferedImage> getCharts() {
        List<BufferedImage> list = new ArrayList<>();
        JFreeChart chartToExport = createParetoChart();
        // Same datasets as the on-screen chart, so its page is redrawn after the images are made.
        int currentPage = page;
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport, i);
            list.add(chartToExport.createBufferedImage(800, 600));
        }
        if (pages > 0) {
            updatePage(chart, currentPage);
        }
        return list;
    }

    /**
     * Ordena de mayor a menor suma total; en caso de empate, por texto.
     */
    public class ComparatorSum implements Comparator<ParetoChartData> {

        @Override
        public int compare(ParetoChartData o1, ParetoChartData o2) {
            // Arguments are swapped so larger totals come first: with totals of 30 and 50 the
            // result is positive, placing 50 first. Equal totals fall back to text order, so the
            // order does not depend on the map's iteration order.
            int diff = Double.compare(o2.getSumTotal(), o1.getSumTotal());
            return diff == 0 ? (o1.toString().compareTo(o2.toString())) : diff;
        }
    }
}
