/*
 * Shows a ProductionAbstractTreeModel as a table whose column 0 draws each node indented by its
 * level, with a "+" or "-" sign and an optional check box. A click in model column 0 either
 * toggles the node's selection, when check boxes are on and the click lands right of the sign
 * area, or asks the model to expand or collapse that row, which rebuilds the visible rows. The
 * renderer reads the same node state the click changes, so each click shows up through the model's
 * change events.
 */
package cl.cgs.production.model.treeTableModel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.BoxLayout;
import javax.swing.table.TableCellRenderer;

/**
 * Tabla arbol de produccion: la columna 0 dibuja el nodo con sangria por nivel y un signo para
 * expandir o colapsar; un clic en esa columna expande o colapsa el nodo.
 */
public class ProductionTreeTable extends JTable {

    /**
     * Pixels of left indentation per tree level; it also gives the width of the sign area that
     * separates an expand click from a check-box click.
     */
    private static final int INDENT = 16;

    private final ProductionAbstractTreeModel tableModel;
    private final boolean useCheck;

    public ProductionTreeTable(ProductionAbstractTreeModel model, boolean useCheck) {
        this.tableModel = model;
        this.useCheck = useCheck;
        setModel(model);
        setRowSelectionAllowed(true);
        TableCellRenderer renderer = new NodeRenderer();
        // Column 0 gets this renderer whether the model reports ProductionNode or
        // ProductionNodeImpl as its column class.
        setDefaultRenderer(ProductionNode.class, renderer);
        setDefaultRenderer(ProductionNodeImpl.class, renderer);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int col = columnAtPoint(e.getPoint());
                // rowAtPoint gives -1 below the last row; the column is converted to model order
                // so column 0 still reacts after the user moves columns.
                if (row < 0 || convertColumnIndexToModel(col) != 0) {
                    return;
                }
                ProductionNodeInterface node = (ProductionNodeInterface) tableModel.getObject(row);
                // Example: at level 2 the threshold is 16 * 3 = 48, so with check boxes on a click
                // 50 pixels from the cell's left edge toggles selection, while one at 40 expands
                // or collapses.
                if (ProductionTreeTable.this.useCheck && e.getX() - getCellRect(row, col, false).x > INDENT * (node.getLevel() + 1)) {
                    node.setSelected(!node.isSelected());
                    // Only this row's cells change, so only it is repainted and the row list stays
                    // as it is.
                    tableModel.fireTableRowsUpdated(row, row);
                } else {
                    // updateRow flips expansion and fires a full data change, since rows below may
                    // appear or disappear.
                    tableModel.updateRow(row);
                }
            }
        });
    }

    private class NodeRenderer implements TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            ProductionNodeInterface node = (ProductionNodeInterface) value;
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
            panel.setBorder(BorderFactory.createEmptyBorder(0, INDENT * node.getLevel(), 0, 0));
            panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            // Leaves get two spaces so their text lines up with siblings that show a sign.
            String sign = node.getChildren().isEmpty() ? "  " : (node.doMustExpand() ? "- " : "+ ");
            panel.add(new JLabel(sign));
            if (useCheck) {
                JCheckBox check = new JCheckBox();
                check.setOpaque(false);
                check.setSelected(node.isSelected());
                panel.add(check);
            }
            // The root shows no text, only its sign.
            JLabel label = new JLabel(node.isRoot() ? "" : String.valueOf(node.getKey()));
            label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            panel.add(label);
            return panel;
        }
    }
}
