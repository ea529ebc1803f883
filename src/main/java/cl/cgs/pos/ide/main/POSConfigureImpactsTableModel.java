/*
 * Table model for editing the impact percentage of each child of a fraction node. It has two
 * columns: child name and impact. Rows are a snapshot of the children's impacts for the current
 * impact mode. Cells are editable only in MANUAL mode, and edits change only the row objects.
 * check validates that the impacts add up to at least 100%. updateNode then writes the row impacts
 * back to a node's children, matched by index.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSImpactMode;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class POSConfigureImpactsTableModel extends AbstractTableModel {

    /**
     * Column 0 holds the child name and column 1 the impact as a Probability.
     */
    private String[] columnNames = {POSKey.Subsistema_Hijo, POSKey.Impacto + " [%]"};

    /**
     * Holds the POSFraction passed to the constructor, typed as a tree node.
     */
    private POSTreeNode fraction;
    private POSImpactMode mode;
    private List<Row> rows;

    /**
     * The mode is taken from the fraction before the rows are built, so the first snapshot matches
     * the fraction's own mode.
     */
    public POSConfigureImpactsTableModel(POSFraction fraction) {
        this.fraction = fraction;
        this.mode = fraction.getImpactMode();
        updateData();
    }

    /**
     * Rebuilds every row from the current children in list order, discarding edits not yet written
     * back with updateNode.
     */
    public void updateData() {
        List<POSTreeNode> childs = fraction.getChilds();
        rows = new ArrayList<>(childs.size());

        for (POSTreeNode c : childs) {
            rows.add(new Row(c,mode));
        }
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Row row = rows.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return row.name;
            case 1:
                return row.impact;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {

        // Null values, such as a cancelled edit, are ignored.
        if (value == null) {
            return;
        }

        // Outside MANUAL mode every edit is silently ignored and no change event fires.
        if (mode == POSImpactMode.MANUAL) {

            Row row = rows.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    break;
                case 1:
                    // The editor must supply a Probability; any other type throws
                    // ClassCastException.
                    Probability impact = (Probability) value;
                    row.impact = impact;
                    break;
                default:
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
            }

            // A full data-changed event is fired so listeners can re-read every row, including any
            // displayed sum.
            fireTableDataChanged();
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return Probability.class;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        if (mode == POSImpactMode.MANUAL) {
            switch (columnIndex) {
                case 0:
                    return false;
                case 1:
                    return true;
                default:
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
            }
        } else {
            return false;
        }
    }

    /**
     * Throws when the summed longValue of all impacts is below 100_000_000, the figure the message
     * calls 100%. For example, rows at 40%, 30% and 20% sum to 90_000_000 and fail, while 60% and
     * 40% pass. With no rows the sum is 0, which also fails.
     */
    public void check() throws POSException {
        long sum = 0;
        for (Row row : rows) {
            sum += row.impact.longValue();
        }

        if (sum < 100_000_000L) {
            String msg = POSKey.get2("La sumatoria de impactos debe ser mayor o igual a 100%");
            Probability p = new Probability(sum);
            throw new POSException(msg + ": " + Probability.format(p, 2, Configuration.getInstance().getDecimalSeparator(),true));
        }
    }

    /**
     * Writes each row's impact to the child at the same index. The node's children must appear in
     * the same order, and with the same names, as when the rows were built.
     */
    public void updateNode(POSTreeNode node) {

        List<POSTreeNode> childs = node.getChilds();

        int n = childs.size();
        // The loop is bounded by the node's child count. Extra rows are ignored, and extra
        // children make rows.get throw IndexOutOfBoundsException.
        for (int i = 0; i < n; i++) {

            POSTreeNode child = childs.get(i);
            Row row = rows.get(i);

            // A name mismatch at any index aborts with a RuntimeException. Children before that
            // index have already been updated.
            if (row.name.compareTo(child.getName()) != 0) {
                throw new RuntimeException("Las listas deberian seguir una correlacion por indice");
            }

            // The impact is stored as the manual impact whatever the current mode is.
            child.setImpactManualSafe(row.impact);
        }
    }

    /**
     * Uses the same long units as check, so 100_000_000 here means 100%.
     */
    public long getSumatory() {
        long sum = 0;
        for (Row r : rows) {
            sum += r.impact.longValue();
        }
        return sum;
    }

    /**
     * Copies one child's name and impact; the copy is what the table edits.
     */
    public static class Row {

        private String name;
        private Probability impact;

        private Row(POSTreeNode node, POSImpactMode mode) {
            this.name = node.getName();
            // The impact is read for the table's mode at construction time.
            this.impact = node.getImpactSafe(mode);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Probability getImpact() {
            return impact;
        }

        public void setImpact(Probability impact) {
            this.impact = impact;
        }
    }

    /**
     * Changing the mode neither rebuilds the rows nor fires an event. Call updateData and refresh
     * the table for the new mode's impacts to appear.
     */
    public void setMode(POSImpactMode mode) {
        this.mode = mode;
    }

    /**
     * Returns the live row list, not a copy.
     */
    public List<Row> getRows() {
        return rows;
    }
}
