/*
 * Table model over a list of indicator types in which each row shows and edits only the first
 * usage of its type. Column 0 is the indicator id, and columns 1 to 4 are booleans that write
 * straight into that usage object. Rows whose type has no usages show empty cells and cannot be
 * edited. Replacing the list with setIndicatorsList fires no table event, so the owner must
 * refresh the view.
 */
package cl.cgs.rmes.storage.model;

import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * One row per indicator type of the server, editing its first usage: whether the server
 * calculates it and whether the root node, the configurations and the equipment use it.
 */
public class RMSIndicatorUsageSettingsTableModel extends AbstractTableModel {

    /**
     * Column indexes; they must match the order of colNames.
     */
    private static final int INDICATOR = 0;
    private static final int CALCULATED = 1;
    private static final int ROOT = 2;
    private static final int CONFIGURATION = 3;
    private static final int EQUIPMENT = 4;

    private final String[] colNames = {Keys.get("Indicador"), Keys.get("Calculado"), Keys.get("Raiz"),
        Keys.get("Configuracion"), Keys.get("Equipo")};

    /**
     * A null list gives zero rows.
     */
    private List<EngineIndicatorType> indicators;

    public RMSIndicatorUsageSettingsTableModel(List<EngineIndicatorType> indicators) {
        this.indicators = indicators;
    }

    public void setIndicatorsList(List<EngineIndicatorType> indicators) {
        this.indicators = indicators;
    }

    @Override
    public int getRowCount() {
        return indicators == null ? 0 : indicators.size();
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Column 0 holds the indicator id, hence Integer; the Boolean columns render as check
        // boxes.
        return column == INDICATOR ? Integer.class : Boolean.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The id column is read-only, and rows without a usage are locked, so an edit always has a
        // usage to write to.
        return column != INDICATOR && usage(row) != null;
    }

    private EngineIndicatorUsage usage(int row) {
        List<EngineIndicatorUsage> usages = indicators.get(row).getUsages();
        // Only the first usage is shown or edited; any further usages of the same type are left
        // untouched.
        return usages.isEmpty() ? null : usages.get(0);
    }

    @Override
    public Object getValueAt(int row, int column) {
        EngineIndicatorUsage u = usage(row);
        if (u == null) {
            return null;
        }
        switch (column) {
            case INDICATOR: return u.getIndicatorId();
            case CALCULATED: return u.isCalculated();
            case ROOT: return u.usedByRootNode();
            case CONFIGURATION: return u.usedByConfiguration();
            case EQUIPMENT: return u.usedByEquipment();
            default: return null;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        EngineIndicatorUsage u = usage(row);
        // Non-Boolean values and rows without a usage are dropped without an event.
        if (u == null || !(value instanceof Boolean)) {
            return;
        }
        boolean b = (Boolean) value;
        switch (column) {
            case CALCULATED: u.setCalculated(b); break;
            case ROOT: u.setRootNode(b); break;
            case CONFIGURATION: u.setConfiguration(b); break;
            case EQUIPMENT: u.setEquipment(b); break;
            // Writes aimed at the id column end here without firing an update.
            default: return;
        }
        fireTableCellUpdated(row, column);
    }
}
