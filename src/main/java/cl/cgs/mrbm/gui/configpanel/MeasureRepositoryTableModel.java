/*
 * Read-only table model for the measure repository, with one MeasureDetention reading per row in
 * eleven columns. Unlike the parameters model, setRows refreshes the table on its own. The value
 * column is typed as Integer while all the others are strings.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.module.MeasureDetention;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Repositorio de mediciones: una fila por lectura (equipo, inspeccion, medicion, fecha, hora,
 * duracion, valor y si hubo detencion).
 */
public class MeasureRepositoryTableModel extends DefaultTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Indices here line up with getValueAt: 9 is Valor, declared as Integer in getColumnClass, and
     * 10 is Detención, served by the default branch.
     */
    private static final String[] COLUMNS = {
        "Código equipo", "Nombre equipo", "Código inspección", "Nombre inspección",
        "Código medición", "Nombre medición", "Fecha", "Hora", "Duración", "Valor", "Detención"
    };

    private List<MeasureDetention> rows;

    public MeasureRepositoryTableModel(List<MeasureDetention> rows) {
        this.rows = rows != null ? rows : new ArrayList<MeasureDetention>();
    }

    /**
     * The caller's list is kept rather than copied, so later edits to it show up at the next
     * refresh, and null becomes an empty list.
     */
    public void setRows(List<MeasureDetention> rows) {
        this.rows = rows != null ? rows : new ArrayList<MeasureDetention>();
        fireTableDataChanged();
    }

    public List<MeasureDetention> getRows() {
        return rows;
    }

    public MeasureDetention getMeasureDetention(int row) {
        return rows.get(row);
    }

    @Override
    public int getRowCount() {
        // DefaultTableModel's constructor asks for the row count before the list is set
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Declaring Integer for column 9 lets JTable align and compare the boxed int readings as
        // numbers rather than as text.
        return column == 9 ? Integer.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        MeasureDetention md = rows.get(row);
        switch (column) {
            case 0:
                return md.getNickname();
            case 1:
                return md.getName();
            case 2:
                return md.getInspectionCode();
            case 3:
                return md.getInspectionName();
            case 4:
                return md.getMeasureCode();
            case 5:
                return md.getMeasureName();
            case 6:
                return md.getDate();
            case 7:
                return md.getHour();
            case 8:
                return md.getDuration();
            case 9:
                return md.getValue();
            default:
                // Column 10 and anything beyond it turn the stop flag into "Sí" or "No".
                return md.isStop() ? "Sí" : "No";
        }
    }
}
