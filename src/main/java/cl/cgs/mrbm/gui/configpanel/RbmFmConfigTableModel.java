/*
 * Table model of a subsystem's failure modes, with an editable include checkbox, the code and the
 * name. Rows are a snapshot of the map's values taken at construction, in the map's iteration
 * order. They are the same HRConfigModeData objects the map holds, though, so ticking a box
 * changes the include flag on that shared data.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigModeData;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Modos de falla (MC o MP) de un subsistema: marca de inclusion, codigo y nombre. Marcar o
 * desmarcar cambia la inclusion del modo en la configuracion de confiabilidad.
 */
public class RbmFmConfigTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final List<HRConfigModeData> rows;

    public RbmFmConfigTableModel(Map<String, HRConfigModeData> mapFmIdToData) {
        // A null map yields an empty table, and entries added to the map later never become rows.
        rows = mapFmIdToData != null ? new ArrayList<HRConfigModeData>(mapFmIdToData.values())
                : new ArrayList<HRConfigModeData>();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return Keys.get("Incluir");
            case 1:
                return Keys.get("Codigo");
            default:
                return Keys.get("Nombre");
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the checkbox column is editable, while code and name stay read-only.
        return column == 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
        HRConfigModeData data = rows.get(row);
        switch (column) {
            case 0:
                return data.isInclude();
            case 1:
                return data.getCode();
            default:
                return data.getName();
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        // Values that are not Boolean, and edits aimed at other columns, are ignored and fire
        // nothing.
        if (column == 0 && value instanceof Boolean) {
            rows.get(row).setInclude((Boolean) value);
            // Notifies only the edited cell, so the checkbox repaints with the new flag.
            fireTableCellUpdated(row, column);
        }
    }

    public HRConfigModeData getModeData(int row) {
        return rows.get(row);
    }
}
