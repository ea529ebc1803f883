package cl.cgs.rmes.calculators.oee;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * Item labels left blank, so a preview chart shows only the shape of its bars.
 */
public class OeeCategoryItemLabelGeneratorEmpty extends StandardCategoryItemLabelGenerator {

    private static final long serialVersionUID = 1L;

    /**
     * Every row and column gets the same empty label, whatever value the dataset holds.
     */
    @Override
    public String generateLabel(CategoryDataset dataset, int row, int column) {
        return "";
    }
}
