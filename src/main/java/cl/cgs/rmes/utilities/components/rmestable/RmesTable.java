package cl.cgs.rmes.utilities.components.rmestable;

import javax.swing.JTable;

/**
 * Tabla de un RmesTableModel, ya conectada con los renderers y editores del modelo.
 */
public class RmesTable extends JTable {

    private static final long serialVersionUID = 1L;

    public RmesTable(RmesTableModel model) {
        super(model);
        // The table is connected with the model once the JTable constructor has finished.
        RmesTableUtils.configure(this, model);
    }
}
