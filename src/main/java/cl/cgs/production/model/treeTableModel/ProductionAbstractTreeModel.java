package cl.cgs.production.model.treeTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Aplana el arbol de produccion en filas de tabla: la fila 0 es la raiz y luego los nodos en
 * profundidad, bajando solo por los nodos expandidos.
 */
public abstract class ProductionAbstractTreeModel extends AbstractTableModel {

    private static final int FIRST_COLUMN_WIDTH = 150;
    private static final int COLUMN_WIDTH = 100;

    protected ProductionNodeInterface root;
    private final List<ProductionNodeInterface> showList = new ArrayList<ProductionNodeInterface>();

    public ProductionAbstractTreeModel(ProductionNodeInterface root) {
        this.root = root;
        rebuild();
    }

    /**
     * Rows are rebuilt from scratch on every change, so a row index taken before a rebuild may
     * point at a different node afterwards.
     */
    private void rebuild() {
        showList.clear();
        showList.add(root);
        recursivePath(root);
    }

    private void recursivePath(ProductionNodeInterface node) {
        List<? extends ProductionNodeInterface> children = node.getChildren();
        // Children become rows only while their parent must expand. The root is always row 0, even
        // when it is collapsed.
        if (!children.isEmpty() && node.doMustExpand()) {
            for (ProductionNodeInterface child : children) {
                showList.add(child);
                recursivePath(child);
            }
            // The flag is set only while the parent is expanded, and this class never sets it back
            // to false.
            children.get(children.size() - 1).setLastChild(true);
        }
    }

    /**
     * Expande o colapsa el nodo de la fila y reconstruye las filas.
     */
    public void updateRow(int row) {
        // The row must be a current row index, or the list throws IndexOutOfBoundsException.
        showList.get(row).updateExpand();
        updateTable();
    }

    public void updateTable() {
        rebuild();
        fireTableDataChanged();
    }

    /**
     * Cambia la raiz; las filas se rehacen y la tabla se actualiza con fireTableDataChanged.
     */
    public void setRoot(ProductionNodeInterface root) {
        this.root = root;
        rebuild();
        fireTableDataChanged();
    }

    public ProductionNodeInterface getRoot() {
        return root;
    }

    public abstract Object getValueAt(Object node, int columnIndex);

    @Override
    public int getRowCount() {
        return showList.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return getValueAt(getObject(rowIndex), columnIndex);
    }

    public Object getObject(int rowIndex) {
        return showList.get(rowIndex);
    }

    /**
     * Ancho por defecto de la columna: la del arbol es mas ancha que las de valores.
     */
    public int getColumnWidth(int columnIndex) {
        // Column 0 gets 150 pixels and every other column gets 100.
        return (columnIndex == 0) ? FIRST_COLUMN_WIDTH : COLUMN_WIDTH;
    }
}
