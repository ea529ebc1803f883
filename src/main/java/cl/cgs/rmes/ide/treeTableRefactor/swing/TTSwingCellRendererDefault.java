package cl.cgs.rmes.ide.treeTableRefactor.swing;

/**
 * The usual renderer of a tree table: the tree column drawn by the table's own node cell manager.
 */
public class TTSwingCellRendererDefault extends TTSwingCellRenderer {

    /**
     * Draws the tree column with the node cell component that the given tree table returns.
     */
    public TTSwingCellRendererDefault(TTObject treeTable) {
        super(treeTable.getTTNodeCellComponent());
    }
}
