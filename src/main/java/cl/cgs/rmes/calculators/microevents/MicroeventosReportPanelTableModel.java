/*
 * Table model over a list of MicroeventosBean with ten fixed columns: row number, start, end,
 * origin, duration and equivalent duration in hours, type, failure-mode ID and name, and comment.
 * Headers are resolved through Keys once, when the model is created. setUnits stores the list and
 * getValueAt reads from it; setUnits notifies no listeners, so the caller fires the change, as
 * MicroeventosReportPanelTable does.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MicroeventosReportPanelTableModel extends AbstractTableModel {

    /**
     * The order of these headers must match the case indexes in getColumnClass and getValueAt; the
     * table panel's row filter also reads column 6 as the type.
     */
    private final String[] colNames = {
        "",
        Keys.get("Inicio"),
        Keys.get("Fin"),
        Keys.get("Origen"),
        Keys.get("Duracion") + " [h]",
        Keys.get("Duracion_Equivalente") + " [h]",
        Keys.get("Tipo"),
        Keys.get("Modo_de_Falla") + " ID",
        Keys.get("Modo_de_Falla") + " " + Keys.Nombre,
        Keys.get("Comentario")
    };
    /**
     * Held by reference; getUnits returns this same list, which the report panel indexes with
     * model rows.
     */
    private List<MicroeventosBean> units;

    /**
     * @return the units
     */
    public List<MicroeventosBean> getUnits() {
        return units;
    }

    /**
     * @param units the units to set
     */
    public void setUnits(List<MicroeventosBean> units) {
        this.units = units;
    }

    @Override
    public int getRowCount() {
        // With no list set yet the model reports zero rows, so the table is empty before the first
        // updateView.
        return units != null ? units.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {

        // These classes choose the renderers the table panel registers and how the sorter compares
        // values; Integer for column 0 makes row numbers sort numerically, so 10 follows 9.
        switch (columnIndex) {
            case 0: {
                return Integer.class;
            }
            case 1: {
                return Date.class;
            }
            case 2: {
                return Date.class;
            }
            case 3: {
                return IMesNode.class;
            }
            case 4: {
                return Double.class;
            }
            case 5: {
                return Double.class;
            }
            case 6: {
                return FailureType.class;
            }
            case 7: {
                return String.class;
            }
            case 8: {
                return String.class;
            }
            case 9: {
                return String.class;
            }
            default: {
                return String.class;
            }
        }
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        MicroeventosBean row = units.get(rowIndex);

        switch (columnIndex) {
            case 0: {
                // The number follows model order, so a row keeps its number after sorting; model
                // row 0 always shows 1.
                return rowIndex + 1;
            }
            case 1: {
                return row.getFrom();
            }
            case 2: {
                return row.getTo();
            }
            case 3: {
                return row.getOrigin();
            }
            case 4: {
                return row.getDuration();
            }
            case 5: {
                return row.getDurationEquivalent();
            }
            case 6: {
                return row.getType();
            }
            case 7: {
                return row.getFailureModeKey();
            }
            case 8: {
                return row.getFailureModeName();
            }
            case 9: {
                return row.getComment();
            }
            default: {
                return null;
            }
        }
    }
}
