package cl.cgs.rmes.calculators.failuremodes;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de una de las tablas del reporte de modos de falla; su nombre titula la tabla exportada.
 */
public abstract class AFailureModesTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Passed as the table name to the exportable table creator, so it becomes the exported table's
     * title.
     */
    public abstract String getName();
}
