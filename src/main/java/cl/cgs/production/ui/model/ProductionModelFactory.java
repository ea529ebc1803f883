package cl.cgs.production.ui.model;

/**
 * Builds the production table model in its horizontal layout (periods as columns) or in the
 * vertical one (periods as rows).
 */
public final class ProductionModelFactory {

    private ProductionModelFactory() {
    }

    /**
     * Both layouts share the parent's data arrays, so callers fill either one through the same
     * ProductionTableModel setters.
     */
    public static ProductionTableModel getProductionTableModel(int size, String[] columnNames, boolean vertical) {
        if (vertical) {
            return new ProductionModelVertical(size, columnNames);
        }
        return new ProductionTableModel(size, columnNames);
    }
}
