/*
 * Builds one horizontal box and reuses it for every cell: a label on the left and a fixed-size
 * slot on the right, holding either a "..." button or a blank label. Each render sets the label's
 * text and alignment from the formatter, with null shown as empty. It then paints every nested
 * component with the table's cell colour, so the right slot matches the row.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the formatted value as text, with a "..." button on the right when the cell is edited
 * through a dialog, in the same layout as the POS cell editors.
 */
public class POSLabelCellRenderer implements TableCellRenderer {
    private IDataCellFormatter formatter;
    private JLabel label;
    private JPanel component;

    public POSLabelCellRenderer(IDataCellFormatter formatter, boolean useButton) {
        this.formatter = formatter;
        component = new JPanel();
        component.setLayout(new BoxLayout(component, BoxLayout.X_AXIS));
        JPanel panelLeft = new JPanel();
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.X_AXIS));
        label = new JLabel();
        // Height is fixed at 20 pixels; the wide maximum lets the label take the remaining width
        // while the right slot stays 20 wide.
        label.setMaximumSize(new Dimension(2000, 20));
        label.setMinimumSize(new Dimension(1, 20));
        panelLeft.add(label);
        component.add(panelLeft);
        JPanel panelRight = new JPanel();
        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.X_AXIS));
        // The blank label takes up the slot without a button, so the text lines up with cells that
        // do have one.
        Component rightComponent = useButton ? new JButton("...") : new JLabel("   ");
        Dimension dimension = new Dimension(20, 16);
        rightComponent.setMaximumSize(dimension);
        rightComponent.setMinimumSize(dimension);
        rightComponent.setPreferredSize(dimension);
        panelRight.add(rightComponent);
        component.add(panelRight);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean hasFocus, int row, int column) {
        label.setText(value == null ? "" : formatter.format(value));
        label.setHorizontalAlignment(formatter.getHorizontalAlignment());
        // setBg colours the children at every depth but not the outer panel itself.
        POSCellUtilities.setBg(component, TableUtilities.getColor(table, row, column, selected, hasFocus, formatter.getBackgroundColor()));
        return component;
    }
}
