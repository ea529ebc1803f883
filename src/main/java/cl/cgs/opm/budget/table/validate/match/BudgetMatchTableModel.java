/*
 * Shows a list of tuples as start date, end date, duration in hours, activity name and a check
 * box. Rows are read straight from the list given at construction or by updateValidation.
 * Selection has two forms kept in separate fields: one chosen row, or every row before a limit.
 * setSelected and setSelectedUntil each clear the other form. Every change fires a full data
 * change, so the view repaints all rows.
 */
package cl.cgs.opm.budget.table.validate.match;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class BudgetMatchTableModel extends DefaultTableModel {

    /**
     * Index of the single chosen row, or -1 when there is none; selectedUntil marks rows 0 to
     * selectedUntil-1 as checked, and -1 means none.
     */
    protected int selected = -1;
    protected int selectedUntil = -1;

    public static final int FECHA_INICIO = 0;
    public static final int FECHA_FIN = 1;
    public static final int DURACION = 2;
    public static final int ACTIVIDAD = 3;
    public static final int SELECTED = 4;
    protected static final int COUNT = 5;
    /**
     * Shared day/month/year and 24-hour time format, also used by BudgetReviewTableRow;
     * SimpleDateFormat keeps mutable state, so calls must stay on one thread, such as the Swing
     * event thread.
     */
    public static final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss");
    private List<Tuple> tuples;
    private final Subsystem ss;
    private final Chain chain;

    public BudgetMatchTableModel(List<Tuple> tuples, Subsystem ss, Chain chain) {
        this.tuples = tuples;
        this.ss = ss;
        this.chain = chain;
    }

    public int getSelected() {
        return selected;
    }

    public Tuple getSelectedTuple() {
        if (selected >= 0) {
            return getTupleAt(selected);
        }
        return null;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case FECHA_INICIO:
                return Keys.Fecha_Inicio_Parada;
            case FECHA_FIN:
                return Keys.Fecha_Termino_Parada;
            case DURACION:
                return Keys.Duracion;
            case ACTIVIDAD:
                return Keys.get("Actividad");
            case SELECTED:
                return Keys.get("Seleccion");
            default:
                return super.getColumnName(column);
        }
    }

    @Override
    public int getRowCount() {
        // No list yet means an empty table.
        return tuples == null ? 0 : tuples.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
            case FECHA_INICIO: {
                return df.format(getTupleAt(row).getFromAsDate());
            }
            case FECHA_FIN: {
                return df.format(getTupleAt(row).getToAsDate());
            }
            case DURACION: {
                return RmesNumberFormat.format(2, getTupleAt(row).getDurInHours());
            }
            case ACTIVIDAD: {
                String modo = getTupleAt(row).getFailureModeId();
                // The activity text can be empty or null when no catalogue entry matches the id.
                return FailureModeConverter.getFailureMode(modo, ss, chain, getTupleAt(row).getTupleType());
            }
            case SELECTED: {
                // For example, with selectedUntil 3, rows 0, 1 and 2 read as checked, plus the
                // selected row if one is set.
                return row == selected || row < selectedUntil;
            }
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == SELECTED;
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // Ignores the value: clicking the chosen row clears it, and clicking another row moves the
        // single choice there; selectedUntil is left as is.
        selected = row == selected ? -1 : row;
        fireTableDataChanged();
    }

    public Tuple getTupleAt(int row) {
        return tuples.get(row);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        this.selectedUntil = -1;
        fireTableDataChanged();
    }

    public void unSelect() {
        // Removes the chosen tuple from the list passed in, not a copy, so a selection is
        // required; with selected at -1 the list throws IndexOutOfBoundsException.
        tuples.remove(selected);
        selected = -1;
        fireTableDataChanged();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex != SELECTED) {
            return String.class;
        }
        return Boolean.class;
    }

    public boolean hasSelection() {
        return selected != -1;
    }

    public void updateValidation(List<Tuple> tuples) {
        this.tuples = tuples;
        selected = -1;
        selectedUntil = -1;
        fireTableDataChanged();
    }

    public void setSelectedUntil(int selectedUntil) {
        this.selectedUntil = selectedUntil;
        selected = -1;
        fireTableDataChanged();
    }

    public void unSelectAll() {
        selected = -1;
        selectedUntil = -1;
        fireTableDataChanged();
    }

}
