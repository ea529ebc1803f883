package cl.cgs.rmes.calculators.pareto.sistemic;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.CategoryDataset;

/**
 * Etiquetas de la linea de acumulado del Pareto: muestra solo una de cada "module" etiquetas, para
 * que no se encimen cuando hay muchas categorias. With module 1 every point is labelled.
 */
public class ParetoSystemicChartLineRenderer extends StandardCategoryItemLabelGenerator {

    private static final long serialVersionUID = 1L;

    private int module = 1;

    public ParetoSystemicChartLineRenderer(String labelFormat, NumberFormat formatter) {
        super(labelFormat, formatter);
    }

    public int getModule() {
        return module;
    }

    /** Values below 1 are taken as 1. */
    public void setModule(int module) {
        // Keeping module at least 1 also keeps the modulo in generateLabel from dividing by zero.
        this.module = Math.max(1, module);
    }

    @Override
    public String generateLabel(CategoryDataset dataset, int row, int column) {
        // With module 3, columns 0, 3 and 6 get a label and every other column returns null.
        if (column % module != 0) {
            return null;
        }
        return super.generateLabel(dataset, row, column);
    }
}
