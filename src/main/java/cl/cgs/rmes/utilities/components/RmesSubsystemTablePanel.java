/*
 * Shows subsystems in a scrollable RmesTable whose model reads its columns from a list the model
 * keeps and changes in place. Callers give new columns through the model's setColumns and then
 * call reload. reload rebuilds the column structure and installs a new row sorter that carries
 * each column's comparator. The panel starts with no columns, so the reload in the constructor
 * only sets up an empty sorter.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.RmesTable;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Panel with a sortable table of subsystems, one row per subsystem; the columns are given to the
 * model and take effect on reload().
 */
public class RmesSubsystemTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * The list passed to super and the one kept in the model's columns field are the same object,
     * and setColumns edits that object in place.
     */
    private final SubsystemTableModel tableModel = new SubsystemTableModel(new ArrayList<RmesTableColumn<Subsystem>>());
    private final RmesTable table;

    public RmesSubsystemTablePanel() {
        super(new BorderLayout());
        table = new RmesTable(tableModel);
        add(new JScrollPane(table), BorderLayout.CENTER);
        reload();
    }

    public SubsystemTableModel getTableModel() {
        return tableModel;
    }

    public RmesTable getTable() {
        return table;
    }

    /**
     * Rebuilds the table's columns from the model and sorts each column with its own comparator.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reload() {
        tableModel.fireTableStructureChanged();
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);
        // Comparators are tied to column positions, so the sorter is rebuilt after each column
        // change. A column whose getComparator returns null keeps the sorter's default ordering.
        for (int i = 0; i < tableModel.columns.size(); i++) {
            Comparator comparator = tableModel.columns.get(i).getComparator();
            if (comparator != null) {
                sorter.setComparator(i, comparator);
            }
        }
        // Replacing the sorter drops the sort keys and any row filter that were set on the
        // previous one.
        table.setRowSorter(sorter);
    }

    public static class SubsystemTableModel extends RmesTableModelColumn<Subsystem> {

        private static final long serialVersionUID = 1L;

        private final List<RmesTableColumn<Subsystem>> columns;

        /**
         * The constructor is private, so only the enclosing panel creates this model.
         */
        private SubsystemTableModel(List<RmesTableColumn<Subsystem>> columns) {
            super(columns, null);
            this.columns = columns;
        }

        /**
         * Copies newColumns into the kept list, so later edits to the caller's list do not reach
         * the model. The sorter's comparators stay as they were until reload runs.
         */
        public void setColumns(List<RmesTableColumn<Subsystem>> newColumns) {
            columns.clear();
            columns.addAll(newColumns);
            fireTableStructureChanged();
        }
    }
}
