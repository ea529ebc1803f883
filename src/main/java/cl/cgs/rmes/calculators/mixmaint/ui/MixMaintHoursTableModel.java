package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table of the maintenance mix: one row per subsystem of the list (row i is element i), the
 * subsystem's name or nickname in column 0 and then one column per {@link MixMaintColumn} with the
 * calculated value of its indicator. Callers fire the structure change after setting the parts.
 */
public class MixMaintHoursTableModel extends AbstractTableModel {

    private List<MixMaintColumn> columns = new ArrayList<MixMaintColumn>();
    private List<Subsystem> ssList = new ArrayList<Subsystem>();
    private PluginCalculatorSimpleData pluginData;
    private boolean useNames = true;

    public void setColumns(List<MixMaintColumn> columns) {
        // Keeps the list given, not a copy. There is one table column per element plus column 0,
        // so 3 elements give 4 columns.
        this.columns = columns;
    }

    public List<MixMaintColumn> getColumns() {
        return columns;
    }

    public void setPluginData(PluginCalculatorSimpleData pluginData) {
        this.pluginData = pluginData;
    }

    /**
     * Keeps the list given, not a copy, so removals made by the panel show on the next refresh.
     */
    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    /**
     * True to show names in column 0, false for nicknames.
     */
    public void setUseNames(boolean useNames) {
        this.useNames = useNames;
    }

    @Override
    public int getRowCount() {
        // A null list counts as empty, so the table shows no rows.
        return ssList != null ? ssList.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return 1 + columns.size();
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return Keys.Subsistema;
        }
        // Column 0 is the subsystem, so model column c maps to element c - 1; for example, column
        // 2 is the second MixMaintColumn.
        return columns.get(column - 1).getTitle();
    }

    @Override
    public Class<?> getColumnClass(int column) {
        if (column == 0) {
            return String.class;
        }
        return columns.get(column - 1).getColumnClass();
    }

    /**
     * Column 0 gives the subsystem's name or nickname; the others the indicator value, or null
     * before any data is set.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Subsystem ss = ssList.get(rowIndex);
        if (columnIndex == 0) {
            return useNames ? ss.getName() : ss.getNickname();
        }
        if (pluginData == null) {
            return null;
        }
        // The value's class must fit the column class, because the PDF formatter casts it to
        // Double for the Double, Double00 and DoublePer02 columns.
        return pluginData.get(ss, columns.get(columnIndex - 1).getIndicator());
    }
}
