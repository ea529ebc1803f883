/*
 * Wraps a grouping table model in a sortable JTable inside a scroll pane, applying the model's
 * preferred column widths once at construction.
 */
package cl.cgs.rmes.ide.components.tables;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Shows a grouping table model in a scrolled table, with the model's preferred column widths.
 */
public class GroupingTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JTable table;

    public GroupingTablePanel(GroupingTableModel<?> model) {
        super(new BorderLayout());
        table = new JTable(model);
        // The automatic row sorter sorts only the view, so view row indices can differ from model
        // indices and must pass through convertRowIndexToModel before use with the model's getRow.
        table.setAutoCreateRowSorter(true);
        table.getTableHeader().setReorderingAllowed(false);
        int[] sizes = model.getPreferedSizes();
        TableColumnModel columns = table.getColumnModel();
        // Stops at the shorter of the widths array and the column count, and skips every column
        // when the array is null, so a mismatched array never indexes past either one.
        for (int i = 0; sizes != null && i < sizes.length && i < columns.getColumnCount(); i++) {
            columns.getColumn(i).setPreferredWidth(sizes[i]);
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(600, 300));
        add(scroll, BorderLayout.CENTER);
    }

    public JTable getTable() {
        return table;
    }
}
