/*
 * Builds a drag payload from the table's selected rows. Each view row is converted to a model row,
 * the tree table model turns it into a node, and the nodes are gathered in selection order with
 * nulls and repeats skipped. The payload offers one flavor and hands back that list.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Permite arrastrar los nodos seleccionados de un tree table. The nodes travel as a List of
 * IMesNode under DataFlavor.javaFileListFlavor, which is what the drop targets read.
 */
public class TTObjectTransferHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;

    private final TTObject treeTable;

    public TTObjectTransferHandler(TTObject treeTable) {
        this.treeTable = treeTable;
    }

    @Override
    public int getSourceActions(JComponent c) {
        // Only copy is offered to drop targets. Move and link are never allowed.
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        final List<IMesNode> nodes = new ArrayList<IMesNode>();
        for (int row : treeTable.getSelectedRows()) {
            // Converting to the model row matters when the table is sorted or filtered; without it
            // the node of a different row would be dragged.
            IMesNode node = treeTable.getTreeTableModel().getNodeAt(treeTable.convertRowIndexToModel(row));
            // contains uses equals, so a node selected through two rows is sent once.
            if (node != null && !nodes.contains(node)) {
                nodes.add(node);
            }
        }
        if (nodes.isEmpty()) {
            // Returning null tells Swing there is nothing to export, so no drag starts for an
            // empty or all-null selection.
            return null;
        }
        return new Transferable() {
            @Override
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }

            @Override
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            @Override
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }
                // The same list built above is returned on every call, not a new copy.
                return nodes;
            }
        };
    }
}
