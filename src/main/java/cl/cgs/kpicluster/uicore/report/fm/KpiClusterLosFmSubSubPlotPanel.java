/*
 * Shows failure-mode data as a paged Pareto chart. updateForm takes a list of FmParetoData, and
 * calculate turns it into KpiClusterSimocaParetoData entries: one per failure mode, or one per
 * subsystem when a parent-label option is chosen. The entries are sorted by descending value and
 * given a share and a running share. updatePage then copies one page of entries into the bar
 * dataset (values) and the line dataset (running share). The page spinner, the elements-per-page
 * popup and the axis-label combo all redraw through updatePage, and the combo first rebuilds the
 * entries, because the label mode changes how they are made.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.kpicluster.util.KpiClusterDefaultPoint;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterLosFmSubSubPlotPanel extends javax.swing.JPanel {

    private final Window window;
    private final KpiClusterLosFmType type;
    private final String title;
    /**
     * Entries sorted by descending value. The index carried by each chart category points into
     * this list. It is null after updateForm(null).
     */
    private List<KpiClusterSimocaParetoData> paretos;
    /**
     * Number of entries used for paging; updatePage never reads past it.
     */
    private int elements = 0;
    private int elementsByPage = 5;
    private int totalPages = 0;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Last non-null list given to updateForm, kept so a change of label mode can rebuild the
     * entries from it.
     */
    private List<FmParetoData> fmListTemp;

    /**
     * initComponents must run before initValues, which wires listeners onto spinnerPage and
     * comboDomainAxis and would fail on null fields.
     */
    public KpiClusterLosFmSubSubPlotPanel(Window mainDialog, KpiClusterLosFmType type, String title) {
        this.window = mainDialog;
        this.type = type;
        this.title = title;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    /**
     * Builds the chart and attaches every listener and popup action. Nothing is plotted until
     * updateForm is called.
     */
    private void initValues() {

        chart = createChart();

        chartPanel = new ChartPanel(chart);
        chartPanel.addChartMouseListener(new ChartMouseListener() {

            public void chartMouseClicked(ChartMouseEvent cme) {
                // Only bars and line points are CategoryItemEntity instances; clicks on axes or
                // empty space do nothing.
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
                    // The column key is the KpiClusterDefaultPoint made in updatePage, and it
                    // holds the absolute list index rather than the position on the page. With 5
                    // per page, the third bar on page 2 carries index 7, so paretos.get finds the
                    // right entry.
                    KpiClusterDefaultPoint xpoint = (KpiClusterDefaultPoint) cie.getColumnKey();
                    int index = xpoint.getIndex();
                    KpiClusterSimocaParetoData spd = paretos.get(index);
                    KpiClusterLosFmPieDialog dialog = new KpiClusterLosFmPieDialog(window, spd);
                    dialog.showMe();
                }
            }

            public void chartMouseMoved(ChartMouseEvent cme) {
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        // Added with no constraint, the chart goes to BorderLayout.CENTER, the region where
        // initComponents put panelPlot.
        add(chartPanel);

        spinnerPage.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Page numbers are 1-based; the spinner holds 0 only when there are no entries.
                int page = (Integer) spinnerPage.getValue();
                updatePage(chart, page);
            }
        });

        JPopupMenu popup = new JPopupMenu();
        popup.add(new SimpleAction(Keys.get2("Elementos por pagina")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog offers 5 to 20 per page, starting at the current value.
                // SpinnerNumberModel requires that starting value to lie inside that range.
                JSpinner spinnerEbp = new JSpinner(new SpinnerNumberModel(elementsByPage, 5, 20, 1));
                int option = JOptionPane.showConfirmDialog(null, spinnerEbp, Keys.get2("Elementos por pagina"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
                if (option == JOptionPane.OK_OPTION) {
                    elementsByPage = (Integer) spinnerEbp.getValue();

                    // Page count depends on elementsByPage, so the spinner is rebuilt before the
                    // page is read and redrawn.
                    updateSpinnerModel();

                    if (paretos != null && paretos.size() > 0) {
                        int page = (Integer) spinnerPage.getValue();
                        updatePage(chart, page);
                    }
                }
            }
        });
        spinnerPage.setComponentPopupMenu(popup);

        // Replaces the placeholder items. The order matters: indices 0 and 1 are read directly in
        // updatePage, and 2 to 5 match the switch cases in calculate. Cases 2 and 4 append the
        // parent's nickname, and cases 3 and 5 append its name.
        comboDomainAxis.removeAllItems();
        
        comboDomainAxis.addItem(Keys.get("Id"));
        comboDomainAxis.addItem(Keys.get("Descripcion"));
        comboDomainAxis.addItem(Keys.get("Id") + " (" + Keys.get("Codigo_Padre") + ")");
        comboDomainAxis.addItem(Keys.get("Id") + " (" + Keys.get("Nombre_Padre") + ")");
        comboDomainAxis.addItem(Keys.get("Descripcion") + " (" + Keys.get("Codigo_Padre") + ")");
        comboDomainAxis.addItem(Keys.get("Descripcion") + " (" + Keys.get("Nombre_Padre") + ")");
        // Selected before the listener is attached, so this choice triggers no rebuild.
        comboDomainAxis.setSelectedIndex(0);

        comboDomainAxis.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                Object item = e.getItem();
                // JComboBox fires a DESELECTED event for the old item as well; reacting only to
                // SELECTED rebuilds once per change.
                if (item != null && e.getStateChange() == ItemEvent.SELECTED) {
                    // The page is read before updateForm resets the spinner to 1, and the redraw
                    // then shows that earlier page. If the new entries have fewer pages, the loop
                    // in updatePage finds no index and the chart stays empty.
                    int page = (Integer) spinnerPage.getValue();
                    updateForm(fmListTemp);
                    updatePage(chart, page);
                }
            }
        });

        // Clears the placeholder text until updateSpinnerModel writes a page count.
        labelPages.setText("");

        // Extends ChartPanel's own right-click menu with the series, axis and options dialogs.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
    }

    /**
     * Set by updateSpinnerModel, and 0 when there are no entries. Pages run from 1 to this value.
     */
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Redraws the live chart to the given page and renders it. The chart keeps showing that page
     * afterwards, while the spinner is not changed.
     */
    public BufferedImage createBufferedImage(int page, int width, int height) {
        updatePage(chart, page);
        return chart.createBufferedImage(width, height);
    }

    /**
     * Builds one category plot with two empty datasets on a shared domain axis. Bars use range
     * axis 0, titled with the panel title. The running share uses axis 1, titled "%". updatePage
     * fills both datasets later.
     */
    private JFreeChart createChart() {
        DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
        DefaultCategoryDataset datasetLines = new DefaultCategoryDataset();

        // Time values are fractional hours and get the user's decimal count; counts are whole
        // numbers and get 0 decimals.
        int decimals = type == KpiClusterLosFmType.TIME ? RmesNumberFormat.getUserDecimals() : 0;
        DecimalFormat barsDecimalFormat = RmesNumberFormat.getDecimalFormat(decimals);
        DecimalFormat linesDecimalFormat = RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals());

        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        NumberAxis rangeAxisBars = new NumberAxis(title);
        rangeAxisBars.setNumberFormatOverride(barsDecimalFormat);

        NumberAxis rangeAxisLines = new NumberAxis("%");
        rangeAxisLines.setNumberFormatOverride(linesDecimalFormat);

        // In StandardCategoryItemLabelGenerator, {2} stands for the item's value, so each bar and
        // point is labelled with its number.
        String dlfs = "{2}";
        BarRenderer rendererBars = new BarRenderer();
        rendererBars.setShadowVisible(false);
        rendererBars.setMaximumBarWidth(.15);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        // Styling is set only for series 0, because each dataset holds a single series ("fm" or
        // "acum").
        rendererBars.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        rendererBars.setSeriesItemLabelsVisible(0, true);
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, barsDecimalFormat));

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
        rendererLines.setSeriesPaint(0, Color.BLACK);
        rendererLines.setSeriesFillPaint(0, Color.WHITE);
        rendererLines.setSeriesItemLabelsVisible(0, true);
        rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, linesDecimalFormat));

        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);

        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLines);
        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLines);
        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLines);
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        // FORWARD draws dataset 0 first, so the line of dataset 1 is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart localChart = new JFreeChart(plot);
        localChart.removeLegend();

        return localChart;
    }

    /**
     * The casts hold only for a chart built by createChart, whose datasets 0 and 1 are
     * DefaultCategoryDataset instances.
     */
    public void clean(JFreeChart chart) {
        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(0);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(1);
        datasetBars.clear();
        datasetLines.clear();
    }

    public ChartPanel getChart() {
        return chartPanel;
    }

    /**
     * A null list empties the chart and drops the entries, while fmListTemp keeps the previous
     * list. Otherwise the entries are rebuilt, paging is recomputed and page 1 is drawn.
     */
    void updateForm(List<FmParetoData> fmList) {
        clean(chart);

        if (fmList == null) {
            paretos = null;
            return;
        }

        fmListTemp = fmList;
        // calculate reads the current combo selection, so the label mode in effect at this moment
        // decides how entries are built.
        calculate(fmListTemp); //recrea los paretos                

        if (paretos != null && paretos.size() > 0) {
            elements = paretos.size();
            // Replaces any per-page value chosen in the popup with one derived from the entry
            // count.
            elementsByPage = KpiClusterUtils.calculateElementsByPages(elements, 5);

            // Resets the spinner to page 1, which the following line reads back.
            updateSpinnerModel();

            int page = (Integer) spinnerPage.getValue();
            updatePage(chart, page);

        } else {
            elements = 0;
            elementsByPage = 5;
            updateSpinnerModel();
            clean(chart);
        }
    }

    /**
     * Rebuilds the spinner model as 1..totalPages with page 1 selected. With no entries, the model
     * becomes a fixed 0 with step 0. The label next to the spinner shows totalPages.
     */
    public void updateSpinnerModel() {
        totalPages = 0;
        if (elements > 0) {
            totalPages = KpiClusterUtils.calculateTotalPages(elements, elementsByPage);
            spinnerPage.setModel(new SpinnerNumberModel(1, 1, totalPages, 1));
        } else {
            spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        }
        labelPages.setText(Integer.toString(totalPages));
    }

    /**
     * Rebuilds paretos. Each value is hours (from total milliseconds) for TIME and the total count
     * for COUNT. After sorting, each entry gets its share of the sum and the running share. For
     * values 6, 3 and 1, the sum is 10, the shares are 0.6, 0.3 and 0.1, and the running shares
     * are 0.6, 0.9 and 1.0.
     */
    private void calculate(List<FmParetoData> fmList) {
        double valueSum = 0;
        paretos = new ArrayList<KpiClusterSimocaParetoData>();
        int selectedIndex = comboDomainAxis.getSelectedIndex();
        for (FmParetoData paretoDataFm : fmList) {
            // Items with a null code or the codes "-1" or "-2" are left out of the chart and out
            // of the total.
            if (paretoDataFm.getCode() != null && !paretoDataFm.getCode().equals("-1") && !paretoDataFm.getCode().equals("-2")) {

                // Modes 0 and 1 make one entry per failure mode and keep the default label;
                // updatePage picks the id or name when drawing.
                if (selectedIndex < 2) {

                    KpiClusterSimocaParetoData pareto = new KpiClusterSimocaParetoData(paretoDataFm);
                    pareto.setValue(this.type == KpiClusterLosFmType.TIME ? DurationUtil
                            .getMillsToHours(paretoDataFm
                                            .getTotalDurInMills())
                            : paretoDataFm.getTotalCount());

                    paretos.add(pareto);
                    valueSum += pareto.getValue();
                } else {

                    // Parent modes make one entry per subsystem key. COUNT takes frequencies from
                    // getSsToAcumFreq, and TIME takes hours from getSsToAcumHours.
                    if (type == KpiClusterLosFmType.COUNT) {
                        Map<Subsystem, Integer> map = paretoDataFm.getSsToAcumFreq();
                        for (Subsystem ss : map.keySet()) {
                            KpiClusterSimocaParetoData pareto = new KpiClusterSimocaParetoData(paretoDataFm);

                            Subsystem parentSs = ss.getParent();
                            // Without a parent, the suffix is empty and the label is the bare id
                            // or name.
                            String parentStrName = parentSs != null ? (" - (" + parentSs.getName() + ")") : "";
                            String parentStrNick = parentSs != null ? (" - (" + parentSs.getNickname() + ")") : "";

                            switch (selectedIndex) {
                                case 2:
                                    pareto.setLabel(paretoDataFm.getId() + parentStrNick);
                                    break;
                                case 3:
                                    pareto.setLabel(paretoDataFm.getId() + parentStrName);
                                    break;
                                case 4:
                                    pareto.setLabel(paretoDataFm.getName() + parentStrNick);
                                    break;
                                case 5:
                                    pareto.setLabel(paretoDataFm.getName() + parentStrName);
                                    break;
                                default:
                                    // Only an index above 5 reaches this line, since indices below
                                    // 2 take the other branch.
                                    throw new RuntimeException("Indice invalido!" + selectedIndex);
                            }
                            pareto.setValue(map.get(ss));
                            paretos.add(pareto);
                            valueSum += pareto.getValue();
                        }
                    } else {
                        Map<Subsystem, Double> map = paretoDataFm.getSsToAcumHours();
                        for (Subsystem ss : map.keySet()) {
                            KpiClusterSimocaParetoData pareto = new KpiClusterSimocaParetoData(paretoDataFm);

                            Subsystem parentSs = ss.getParent();
                            String parentStrName = parentSs != null ? (" - (" + parentSs.getName() + ")") : "";
                            String parentStrNick = parentSs != null ? (" - (" + parentSs.getNickname() + ")") : "";

                            switch (selectedIndex) {
                                case 2:
                                    pareto.setLabel(paretoDataFm.getId() + parentStrNick);
                                    break;
                                case 3:
                                    pareto.setLabel(paretoDataFm.getId() + parentStrName);
                                    break;
                                case 4:
                                    pareto.setLabel(paretoDataFm.getName() + parentStrNick);
                                    break;
                                case 5:
                                    pareto.setLabel(paretoDataFm.getName() + parentStrName);
                                    break;
                                default:
                                    throw new RuntimeException("Indice invalido!" + selectedIndex);
                            }
                            pareto.setValue(map.get(ss));
                            paretos.add(pareto);
                            valueSum += pareto.getValue();
                        }
                    }
                }
            }
        }

        // Sorting must come before the running-share loop so the line accumulates from the largest
        // entry down. compareTo orders by descending value.
        Collections.sort(paretos);

        double perAcum = 0;
        for (KpiClusterSimocaParetoData pareto : paretos) {
            // If the values sum to zero, this is 0/0 and every share becomes NaN.
            double per = pareto.getValue() / valueSum;
            perAcum += per;

            pareto.setPer(per);
            pareto.setPerAcum(perAcum);
        }
    }

    /**
     * Shows entries from (page - 1) * elementsByPage up to page * elementsByPage, stopping at
     * elements. With 5 per page, 7 entries and page 2, indices 5 and 6 are drawn.
     */
    private void updatePage(JFreeChart chart, int page) {
        clean(chart);

        DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(0);
        DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(1);

        int begin = (page - 1) * elementsByPage;
        int end = page * elementsByPage;
        for (int index = begin; index < end && index < elements; index++) {
            // Page 0, the spinner value when there are no entries, gives a begin index of
            // -elementsByPage; negative indices are skipped instead of read.
            if (index >= 0) {
                KpiClusterSimocaParetoData pareto = paretos.get(index);
                FmParetoData fmParetoData = pareto.getFmParetoData();

                String xTitle;
                // Mode 0 labels by id and mode 1 by name. Parent modes use the label set in
                // calculate.
                if (comboDomainAxis.getSelectedIndex() < 2) {
                    xTitle = comboDomainAxis.getSelectedIndex() == 0 ? fmParetoData.getId() : fmParetoData.getName();
                } else {
                    xTitle = pareto.getLabel();
                }
                // The absolute index goes into the category so a chart click can find the entry
                // again.
                KpiClusterDefaultPoint xpoint = new KpiClusterDefaultPoint(index, xTitle);

                // Bars take the raw value on the left axis, and the line takes the running share
                // on the "%" axis.
                datasetBars.addValue(pareto.getValue(), "fm", xpoint);
                datasetLines.addValue(pareto.getPerAcum(), "acum", xpoint);
            }
        }
    }

    /**
     * Puts the label-mode combo, a spacer, the page spinner, "/" and the page-count label in a bar
     * along the top, and panelPlot in the center.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelPagination = new JPanel();
        comboDomainAxis = new JComboBox<>();
        jLabel2 = new JLabel();
        spinnerPage = new JSpinner();
        jLabel1 = new JLabel();
        labelPages = new JLabel();
        panelPlot = new JPanel();

        setLayout(new BorderLayout());

        // Placeholder items, replaced by initValues.
        comboDomainAxis.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelPagination.add(comboDomainAxis);

        // Text made only of spaces acts as a gap between the combo and the spinner.
        jLabel2.setText("                ");
        panelPagination.add(jLabel2);
        panelPagination.add(spinnerPage);

        jLabel1.setText("/");
        panelPagination.add(jLabel1);

        labelPages.setText("<pages>");
        panelPagination.add(labelPages);

        add(panelPagination, BorderLayout.NORTH);

        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        add(panelPlot, BorderLayout.CENTER);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox comboDomainAxis;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelPages;
    private javax.swing.JPanel panelPagination;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JSpinner spinnerPage;
    // End of variables declaration//GEN-END:variables
}
