/*
 * Shows an IMesNode cell as the node's name, right-aligned. Any other value shows an empty label.
 * One opaque, plain-font JLabel is reused for each cell.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 *Renderizador para los Nodos Rmes 
 */
public class IMesNodeCellRenderer implements TableCellRenderer {


    protected JLabel label;

    public IMesNodeCellRenderer() {
        label = new JLabel();
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable t, Object val, boolean sel, boolean foc, int row, int column ) {
        // Empty text is the result for null or for a value that is not an IMesNode.
        String text = "";
        // The instanceof test alone already rejects null, so the separate null check changes
        // nothing.
        if (val != null && val instanceof IMesNode) {
        	IMesNode node = (IMesNode)val;
            text = node.getName();
        }
        label.setText(text);
        label.setIcon(null);
        label.setHorizontalAlignment(JLabel.RIGHT);
        // The table's own background is the fallback handed to TableUtilities.getColor.
        Color color = TableUtilities.getColor(t, row, column, sel, foc, t.getBackground());
        label.setBackground(color);
        return label;
    }

}
