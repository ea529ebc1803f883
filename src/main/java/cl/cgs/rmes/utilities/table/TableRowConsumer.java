package cl.cgs.rmes.utilities.table;

import javax.swing.JTable;

/**
 * Accion sobre una fila de la tabla; recibe la fila de la vista y la del modelo.
 */
public interface TableRowConsumer {

    /**
     * vrow indexes the view and mrow the model, so read model data through mrow.
     */
    public void consume(JTable table, int vrow, int mrow);
}
