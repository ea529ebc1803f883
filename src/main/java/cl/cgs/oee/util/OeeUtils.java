/*
 * Helper routines for an OEE bar chart and its result table, built on JFreeChart.
 * generateItemLabels installs a label generator that prints each bar's value either as given or as
 * a fraction of the first value. rotateChart flips the plot between horizontal and vertical and
 * moves the axis and item labels to match. validateOee swaps a missing chart for a no-data chart
 * and blanks the table, while checkInvalidTimes, getBarsToPaint and factoryDetection inspect point
 * lists and subsystem settings. No state is kept between calls.
 */
package cl.cgs.oee.util;

import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.OeeSubsystemSettings;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanelUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.TextAnchor;

@Deprecated public class OeeUtils {

    public void generateItemLabels(boolean percent, JFreeChart chart, List<Double> valueList) {
        CategoryPlot plot = chart.getCategoryPlot();
        CategoryItemRenderer renderer = plot.getRenderer();
        // The first value is the base for the percentages, so the list must not be empty. If that
        // value is zero, double division yields infinity or NaN rather than an error.
        double tiempoCalendario = valueList.get(0);
        List<Double> absList = valueList;
        List<Double> perValuesList = new ArrayList<>();
        for (Double label : absList) {
            // Example: values 720, 600 and 540 give 1.0, 0.833 and 0.75.
            perValuesList.add(label / tiempoCalendario);
        }

        OeeCustomCategoryItemLabelGenerator generator;
        if (percent) {
            generator = new OeeCustomCategoryItemLabelGenerator(perValuesList, percent);
        } else {
            generator = new OeeCustomCategoryItemLabelGenerator(absList, percent);
        }
        // Labels are picked by category index alone, so the list order must match the dataset's
        // category order.
        renderer.setBaseItemLabelGenerator(generator);
    }

    public ChartPanel validateOee(JFreeChart chart, JTable table) {
        ChartPanel chartPanel = null;
        String mensaje = Utilities.getString("Datos_incongruentes");
        // A non-null chart yields null, so callers keep their own chart panel in that case.
        if (chart == null) {
            String titleOee = Utilities.getString("Overall_Equipment_Effectiveness");
            chartPanel = MesChartPanelUtils.createNoData(null, mensaje, titleOee).getChartPanel();
            clearTable(table);

        }
        return chartPanel;
    }

    public void clearTable(JTable table) {
        for (int i = 0; i < table.getRowCount(); i++) {
            // Starting at 1 keeps each row's first column and sets every other cell to an empty
            // string.
            for (int j = 1; j < table.getColumnCount(); j++) {
                table.setValueAt("", i, j);
            }
        }
    }

    public boolean factoryDetection(OeeSubsystemSettings fmModel) {
        boolean isFpn = false;
        // The result is true when any of settings slots 0, 1 or 2 is in use.
        if (fmModel.isUse(1)
                || fmModel.isUse(0)
                || fmModel.isUse(2)) {
            isFpn = true;
        }

        return isFpn;
    }

    public void rotateChart(PlotOrientation orientation, JFreeChart chart) {
        // Any value other than HORIZONTAL, including null, falls through to the vertical layout.
        if (orientation == PlotOrientation.HORIZONTAL) {
            rotateChartHorizontal(chart);
        } else {
            rotateChartVertical(chart);
        }
    }

    public void rotateChartHorizontal(JFreeChart chart) {
        CategoryPlot plot = chart.getCategoryPlot();
        plot.setOrientation(PlotOrientation.HORIZONTAL);
        CategoryAxis axis = plot.getDomainAxis();
        axis.setCategoryLabelPositions(CategoryLabelPositions.STANDARD);
        CategoryItemRenderer renderer = plot.getRenderer();
        // Horizontal bars put their labels just past the bar end, at the outside 3 o'clock anchor.
        renderer.setBasePositiveItemLabelPosition(
                new ItemLabelPosition(ItemLabelAnchor.OUTSIDE3, TextAnchor.CENTER_LEFT));
    }

    public void rotateChartVertical(JFreeChart chart) {
        CategoryPlot plot = chart.getCategoryPlot();
        plot.setOrientation(PlotOrientation.VERTICAL);
        CategoryAxis axis = plot.getDomainAxis();
        // The vertical layout tilts category labels 45 degrees upward and places item labels above
        // each bar at 12 o'clock.
        axis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        CategoryItemRenderer renderer = plot.getRenderer();
        renderer.setBasePositiveItemLabelPosition(
                new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12,
                        TextAnchor.BASELINE_CENTER));
    }

    public boolean checkInvalidTimes(List<OeePoint> pointList) {
        boolean containsNegativeData = false;
        ArrayList<Integer> nullDataList = new ArrayList<>();
        nullDataList.clear();
        for (int i = 0; i < pointList.size(); i++) {
            OeePoint point = pointList.get(i);
            // Only a point whose start and end are both negative counts; a single negative bound
            // is ignored.
            if (point.getEnd() < 0 && point.getStart() < 0) {
                nullDataList.add(i);
            }
        }

        // The collected indices serve only this emptiness test, so the result is true as soon as
        // one such point exists.
        if (nullDataList.isEmpty()) {
            containsNegativeData = false;
        } else {
            containsNegativeData = true;
        }

        return containsNegativeData;
    }

    public ArrayList<Integer> getBarsToPaint(List<OeePoint> pointList) {
        ArrayList<Integer> barsToPaint = new ArrayList<>();
        barsToPaint.clear();
        for (int i = 0; i < pointList.size(); i++) {
            OeePoint point = pointList.get(i);
            // The twelve checks are independent, so an index is added once for each key it
            // matches, in point order. For example, keys [Tiempo_Calendario, other,
            // Tiempo_Posible] give [0, 2].
            if (point.getKey().equals(Keys.Tiempo_Calendario)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.Tiempo_Calendario_Efectivo)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.Tiempo_Posible)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.Tiempo_Disponible)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.Tiempo_Efectivo_de_Produccion)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.Tiempo_Equivalente_de_Produccion)) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Calendario"))) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Calendario_Efectivo"))) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Posible"))) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Disponible"))) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Efectiva"))) {
                barsToPaint.add(i);
            }
            if (point.getKey().equals(Keys.get("Produccion_Equivalente"))) {
                barsToPaint.add(i);
            }

        }
        return barsToPaint;

    }

    /**
     * Takes labels from a precomputed list indexed by category instead of reading dataset values,
     * and can hide chosen categories.
     */
    private class OeeCustomCategoryItemLabelGenerator extends StandardCategoryItemLabelGenerator {

        private final boolean percent;
        private final List<Double> inputList;
        private List<Integer> colsToFilter;

        public OeeCustomCategoryItemLabelGenerator(List<Double> inputList) {
            this(inputList, false, null);
        }

        public OeeCustomCategoryItemLabelGenerator(List<Double> inputList, boolean percent) {
            this(inputList, percent, null);
        }

        public OeeCustomCategoryItemLabelGenerator(List<Double> inputList, boolean percent, List<Integer> colsToFilter) {
            this.inputList = inputList;
            this.percent = percent;
            this.colsToFilter = colsToFilter;
        }

        public String generateLabel(CategoryDataset dataset, int series, int category) {
            // The series argument is ignored, so every series in a category gets the same label.
            // The category index must be below the list size, or get throws.
            String labelValue = percent
                    ? RmesNumberFormat.porcentualFormat(2, inputList.get(category))
                    : RmesNumberFormat.format(1, inputList.get(category));
            // The value is formatted before this check. When colsToFilter is null, as both shorter
            // constructors set it, no category is hidden.
            if (colsToFilter != null && colsToFilter.contains(category)) {
                return "";
            }
            return labelValue;
        }

    }

}
