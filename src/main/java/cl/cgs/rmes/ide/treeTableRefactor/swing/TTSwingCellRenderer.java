/*
 * Routes each cell to a renderer. The node cell manager draws model column 0 and any value that is
 * a node. Other cells use the cell manager the model gives for the row's node and shifted column,
 * and a default Swing renderer when that manager or its renderer is missing. The table's model is
 * stored in treeModel on every call.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer de un tree table: la columna del arbol con el TTNodeCellManager y las demas con el
 * manejador de celdas que el modelo da para el nodo y la columna.
 */
public class TTSwingCellRenderer implements TableCellRenderer {

    protected final TTNodeCellManager cellManager;
    /** Model of the table last painted. */
    @SuppressWarnings("rawtypes")
    protected ATTModel treeModel;
    private final DefaultTableCellRenderer fallback = new DefaultTableCellRenderer();

    public TTSwingCellRenderer(TTNodeCellManager cellManager) {
        this.cellManager = cellManager;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        treeModel = (ATTModel) table.getModel();
        int modelColumn = table.convertColumnIndexToModel(column);
        // A value that is a node goes to the node renderer even when it sits in a data column.
        if (modelColumn == 0 || value instanceof IMesNode) {
            return cellManager.getComponent(table, value, isSelected, hasFocus, row, column);
        }
        // The row is converted to the model first, so under sorting the manager belongs to the
        // node actually shown on that row.
        IMesNode node = treeModel.getNodeAt(table.convertRowIndexToModel(row));
        // Shifted by one as in the editor: model column 2 asks for shifted column 1.
        ICellManager manager = treeModel.getModelCellManagerAt(node, modelColumn - 1);
        if (manager == null || manager.getTableCellRenderer() == null) {
            return fallback.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        return manager.getTableCellRenderer().getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                column);
    }
}
