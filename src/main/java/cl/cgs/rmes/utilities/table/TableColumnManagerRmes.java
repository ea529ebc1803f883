package cl.cgs.rmes.utilities.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Oculta y vuelve a mostrar columnas de una tabla sin cambiar su modelo; al mostrarse, cada
 * columna vuelve a su lugar segun el orden del modelo.
 */
public class TableColumnManagerRmes {

    private final JTable table;
    /**
     * Columns present when the manager was built; hidden ones stay in this list so they can be
     * shown again.
     */
    private final List<TableColumn> allColumns = new ArrayList<TableColumn>();

    public TableColumnManagerRmes(JTable table) {
        this.table = table;
        TableColumnModel model = table.getColumnModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            allColumns.add(model.getColumn(i));
        }
    }

    /**
     * Oculta la columna del modelo modelIndex.
     */
    public void hideColumn(int modelIndex) {
        TableColumnModel model = table.getColumnModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            TableColumn column = model.getColumn(i);
            // Matched by model index, so the column is found whatever its view position. Only the
            // first match is removed, and an unknown index does nothing.
            if (column.getModelIndex() == modelIndex) {
                model.removeColumn(column);
                return;
            }
        }
    }

    /**
     * Muestra la columna cuyo encabezado es name.
     */
    public void showColumn(String name) {
        for (TableColumn column : allColumns) {
            // Matched on the header text, so the first column with that header is shown; no match
            // does nothing.
            if (name.equals(String.valueOf(column.getHeaderValue()))) {
                showColumn(column);
                return;
            }
        }
    }

    private void showColumn(TableColumn column) {
        TableColumnModel model = table.getColumnModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            // Identity check, so a column that is already shown is not added twice.
            if (model.getColumn(i) == column) {
                return;
            }
        }
        model.addColumn(column);
        int from = model.getColumnCount() - 1;
        int to = from;
        // Moves left past every column with a higher model index. For example, with model columns
        // 0, 1 and 3 shown, a returning 2 moves from view position 3 to 2.
        while (to > 0 && model.getColumn(to - 1).getModelIndex() > column.getModelIndex()) {
            to--;
        }
        model.moveColumn(from, to);
    }
}
