package cl.cgs.rmes.utilities.table;

import java.util.Comparator;

/**
 * Da el comparador con que se ordena cada columna de una tabla.
 */
public interface TableComparatorManager {

    /**
     * Called once per model column when the row sorter is configured.
     */
    @SuppressWarnings("rawtypes")
    public Comparator getComparator(int column);
}
