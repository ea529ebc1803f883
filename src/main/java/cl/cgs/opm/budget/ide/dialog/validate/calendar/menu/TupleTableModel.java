/*
 * Read-only table model that shows one tuple as a single row with three columns: formatted start,
 * formatted end and duration in hours. The column constants below are the indices that getValueAt
 * and getColumnName switch on. The row argument is ignored because there is only ever one row.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.menu;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableModel;

public class TupleTableModel extends DefaultTableModel {

    private final Tuple tuple;
    public static final int FECHA_INICIO = 0;
    public static final int FECHA_FINAL = 1;
    public static final int DURACION = 2;
    /**
     * Column count returned by getColumnCount; the three indices above run from zero to COUNT
     * minus one.
     */
    public static final int COUNT = 3;
    public static final SimpleDateFormat df =
            new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    public TupleTableModel(Tuple tuple) {
        this.tuple = tuple;
    }

    @Override
    public Object getValueAt(int row, int column) {
        switch (column) {
            case FECHA_INICIO:
                // The row index is not used; every row would show the same tuple.
                return df.format(tuple.getFromAsDate());
            case FECHA_FINAL:
                return df.format(tuple.getToAsDate());
            case DURACION:
                return RmesNumberFormat.format(2, tuple.getDurInHours());
            default:
                return super.getValueAt(row, column);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // No cell can be edited, so setValueAt is never triggered from the table UI.
        return false;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case FECHA_INICIO:
                return Keys.Fecha_Inicio_Parada;
            case FECHA_FINAL:
                return Keys.Fecha_Termino_Parada;
            case DURACION:
                return Keys.Duracion;
            default:
                return super.getColumnName(column);
        }
    }

    @Override
    public int getRowCount() {
        // Fixed at one row regardless of DefaultTableModel's own row data.
        return 1;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

}
