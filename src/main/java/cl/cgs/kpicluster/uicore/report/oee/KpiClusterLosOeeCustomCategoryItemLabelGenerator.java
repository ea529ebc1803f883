/*
 * Gives JFreeChart category items labels taken from a separate list instead of from the dataset.
 * The number at the item's category index is formatted either with porcentualFormat and 2 or with
 * format and 1, depending on the percent flag. The series index is ignored, so every series in a
 * category gets the same label.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.List;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

public class KpiClusterLosOeeCustomCategoryItemLabelGenerator extends StandardCategoryItemLabelGenerator {

    private final boolean percent;
    private final List<Double> inputList;

    public KpiClusterLosOeeCustomCategoryItemLabelGenerator(List<Double> inputList, boolean percent) {
        super();
        this.inputList = inputList;
        this.percent = percent;
    }

    /**
     * inputList needs at least category + 1 entries, otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public String generateLabel(CategoryDataset dataset, int series, int category) {
        String labelValue;
        if (percent) {
            labelValue = RmesNumberFormat.porcentualFormat(2, inputList.get(category));
        } else {
            labelValue = RmesNumberFormat.format(1, inputList.get(category));
        }
        return labelValue;
    }

}
