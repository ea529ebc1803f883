/*
 * Shows a category chart one page of columns at a time. createChartView builds a second chart that
 * reuses the source plot's axes, renderers and dataset-to-axis mappings but holds empty
 * DefaultCategoryDataset objects. updateToPage then fills those datasets with only the columns of
 * the chosen page. A spinner above the chart picks the page, and its right-click menu changes
 * elementsByPage; both paths run updateSpinnerModel and updateToPage, which read the source plot
 * again on every call. Callers that change the source data call updateChart to recount the pages
 * and go back to page 1.
 */
package cl.cgs.kpicluster.util;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class ChartPanelPaginationCategory extends JPanel {

    private JFreeChart chartSource;
    private CategoryPlot plotSource;
    /**
     * Largest column count over all source datasets. updateSpinnerModel recomputes it, and it
     * stays 0 until that first call.
     */
    private int totalElements;
    private int elementsByPage;
    private int totalPages;
    private ChartPanel chartPanel;
    private JSpinner spinnerPage;
    private JLabel labelTotalPages;
    /**
     * Paged chart shown in chartPanel. Its datasets must be the DefaultCategoryDataset instances
     * made by createChartView, because updateToPage casts them to that class.
     */
    private JFreeChart chartView;

    public ChartPanelPaginationCategory(JFreeChart chartSource) {
        this.chartSource = chartSource;

        plotSource = chartSource.getCategoryPlot();
        // A chart whose category plot is null is rejected before any component is built.
        if (plotSource == null) {
            throw new IllegalArgumentException("El plot del chart no es category");
        }
        initValues();
    }

    private void initValues() {
        setLayout(new BorderLayout());

        spinnerPage = new JSpinner();
        spinnerPage.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Every change of the spinner value redraws the view chart with that page.
                int page = (int) spinnerPage.getValue();
                updateToPage(chartView, page);
            }
        });

        // Menu para cambiar el elementsByPage
        JPopupMenu popup = new JPopupMenu();
        popup.add(new SimpleAction(Keys.get2("Elementos por pagina")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog limits the page size to 5..20. After OK the page count is recomputed
                // and the view returns to page 1, since the old page number may no longer exist.
                JSpinner spinnerEbp = new JSpinner(new SpinnerNumberModel(elementsByPage, 5, 20, 1));

                int option = JOptionPane.showConfirmDialog(chartPanel, spinnerEbp, Keys.get2("Elementos por pagina"),
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
                if (option == JOptionPane.OK_OPTION) {
                    elementsByPage = (int) spinnerEbp.getValue();
                    updateSpinnerModel();
                    updateToPage(chartView, 1);
                }
            }
        });
        spinnerPage.setComponentPopupMenu(popup);

        labelTotalPages = new JLabel();

        add(new JPanel(new FlowLayout()) {
            {
                add(spinnerPage);
                add(new JLabel("/"));
                add(labelTotalPages);
            }
        }, BorderLayout.NORTH);

        // The view chart must exist before chartPanel wraps it and before updateToPage fills its
        // datasets.
        chartView = createChartView();
        chartPanel = new ChartPanel(chartView);
        add(chartPanel, BorderLayout.CENTER);

        // Definir datos de paginacion
        elementsByPage = KpiClusterUtils.calculateElementsByPages(totalElements, 5);

        // Agregar las opciones de configuracion al popup del chart
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        // These actions act on the view chart, the one actually displayed, not on the source
        // chart.
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(null, chartView, true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(null, chartView));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chartView);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);

        updateSpinnerModel();
        updateToPage(chartView, 1);
    }

    public JFreeChart createChartView() {
        CategoryPlot plotAux = new CategoryPlot();
        // Agregar axis
        int domainAxisCount = plotSource.getDomainAxisCount();
        for (int i = 0; i < domainAxisCount; i++) {
            plotAux.setDomainAxis(i, plotSource.getDomainAxis(i));
        }

        int rangeAxisCount = plotSource.getRangeAxisCount();
        for (int i = 0; i < rangeAxisCount; i++) {
            plotAux.setRangeAxis(i, plotSource.getRangeAxis(i));
        }

        // add rendered
        int rendererCount = plotSource.getRendererCount();
        for (int i = 0; i < rendererCount; i++) {
            plotAux.setRenderer(i, plotSource.getRenderer(i));
        }

        // Agregar datasets y mapeo
        int datasetCount = plotSource.getDatasetCount();
        for (int datasetIndex = 0; datasetIndex < datasetCount; datasetIndex++) {
            // Each source dataset index gets an empty dataset in the view. It is mapped to the
            // same domain and range axis indexes it uses in the source, so its series stay on the
            // matching axes.
            plotAux.setDataset(datasetIndex, new DefaultCategoryDataset());

            CategoryAxis domainAxis = plotSource.getDomainAxisForDataset(datasetIndex);
            int domainAxisIndex = plotSource.getDomainAxisIndex(domainAxis);
            plotAux.mapDatasetToDomainAxis(datasetIndex, domainAxisIndex);

            ValueAxis raxis = plotSource.getRangeAxisForDataset(datasetIndex);
            int rangeAxisIndex = plotSource.getRangeAxisIndex(raxis);
            plotAux.mapDatasetToRangeAxis(datasetIndex, rangeAxisIndex);
        }
        plotAux.setDatasetRenderingOrder(plotSource.getDatasetRenderingOrder());

        JFreeChart chart = new JFreeChart(plotAux);
        chart.setBackgroundPaint(Color.WHITE);

        return chart;
    }

    public void updateChart() {
        updateSpinnerModel();
        updateToPage(chartView, 1);
    }

    public void updateSpinnerModel() {
        totalElements = 0;
        int datasetCount = plotSource.getDatasetCount();
        for (int i = 0; i < datasetCount; i++) {
            // Taking the maximum lets the page range cover the widest dataset; narrower datasets
            // just run out of columns on earlier pages.
            totalElements = Math.max(totalElements, plotSource.getDataset(i).getColumnCount());
        }

        if (totalElements > 0) {
            // Pages round up: 45 columns at 20 per page give ceil(2.25) = 3 pages, and the spinner
            // is limited to 1..3.
            totalPages = KpiClusterUtils.calculateTotalPages(totalElements, elementsByPage);
            spinnerPage.setModel(new SpinnerNumberModel(1, 1, totalPages, 1));
        } else {
            // With no columns the spinner is pinned to 0, and totalPages is not recomputed, so the
            // label shows its earlier value.
            spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        }

        labelTotalPages.setText(Integer.toString(totalPages));
    }

    public int getTotalPages() {
        return totalPages;
    }

    public JFreeChart getChartAux() {
        return chartView;
    }

    /**
     * Pages start at 1. Page p takes source columns (p-1)*elementsByPage through
     * p*elementsByPage-1 and stops at the dataset's last column. For example, with 20 per page and
     * 45 columns, page 3 holds columns 40..44.
     */
    public void updateToPage(JFreeChart chartView, int page) {
        int datasetCount = plotSource.getDatasetCount();
        for (int dindex = 0; dindex < datasetCount; dindex++) {
            CategoryDataset datasetSource = plotSource.getDataset(dindex);
            DefaultCategoryDataset dataset = (DefaultCategoryDataset) chartView.getCategoryPlot().getDataset(dindex);
            // Clearing first makes each call replace the previous page instead of adding to it.
            dataset.clear();

            // Obtener los valores para la pagina
            List<Comparable> colKeys = new ArrayList<>(elementsByPage);
            int columnCount = datasetSource.getColumnCount();
            for (int k = 0; k < elementsByPage; k++) {
                int cindex = k + elementsByPage * (page - 1);
                if (cindex >= columnCount) {
                    break;
                }
                colKeys.add(datasetSource.getColumnKey(cindex));
            }

            // Poblar el dataset
            int rowCount = datasetSource.getRowCount();
            for (int rindex = 0; rindex < rowCount; rindex++) {
                Comparable rowKey = datasetSource.getRowKey(rindex);
                for (Comparable colKey : colKeys) {
                    // Values are looked up by row and column key, so every source row appears on
                    // each page with whatever value the source holds for that column.
                    Number number = datasetSource.getValue(rowKey, colKey);
                    dataset.addValue(number, rowKey, colKey);
                }
            }
        }
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }


}
