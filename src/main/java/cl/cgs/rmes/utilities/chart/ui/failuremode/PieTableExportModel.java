/*
 * Turns one FailureModePoint into a three-column table for export: one row per subsystem with its
 * name or nickname, its accumulated hours and its frequency. The first column's header switches
 * with the same names flag as its values, and the three columns match getCellManagerForTable,
 * which sets text first and numbers after.
 */
package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Tabla para exportar la torta de un modo de falla: cada subsistema (por nombre o nick) con sus
 * horas y su frecuencia.
 */
public class PieTableExportModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final FailureModePoint point;
    private final boolean names;
    private final List<Subsystem> ssList;

    public PieTableExportModel(FailureModePoint point, boolean names) {
        this.point = point;
        this.names = names;
        // The rows are fixed here from the keys of the hours map, in that map's iteration order; a
        // subsystem that appears only in the frequency map gets no row.
        this.ssList = new ArrayList<Subsystem>(point.getSsToAcumHours().keySet());
    }

    @Override
    public int getRowCount() {
        return ssList.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return names ? Keys.get("Nombre") : Keys.get("Nickname");
        case 1:
            return Keys.get("Horas");
        case 2:
            return Keys.get("Frecuencia");
        default:
            throw new RmesColumnNotSupportedRuntimeException(column);
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Subsystem ss = ssList.get(rowIndex);
        switch (columnIndex) {
        case 0:
            return names ? ss.getName() : ss.getNickname();
        case 1:
            return point.getSsToAcumHours().get(ss);
        case 2:
            // Looked up by the same subsystem key; if the frequency map has no entry for it,
            // Map.get returns null and so does this cell.
            return point.getSsToAcumFreq().get(ss);
        default:
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }
}
