/*
 * Read-only Swing table model base for the maintenance mix tables, serving one MixTableRow per row
 * across seven fixed columns. The name and availability cells, and the total column's header, are
 * answered here. getValueAt and getColumnName pass every other column to the abstract
 * getModelValueAt and getModelColumnName, which each subclass fills in. All cells share one
 * StringCellManager.
 */
package cl.cgs.opm.ide.dialog.charts.mix.model;

import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;

public abstract class MixChartTableModel extends ARmesTableModel {

    /**
     * Rows de la matriz
     */
    protected final ArrayList<MixTableRow> rows;
    /**
     * Column indexes; COUNT is the number of columns, so valid indexes run from 0 to 6.
     */
    public static final int NOMBRE = 0;
    public static final int DISPONIBILIDAD = 1;
    public static final int MP = 2;
    public static final int MC = 3;
    public static final int TOTAL = 4;
    public static final int MP_P = 5;
    public static final int MC_P = 6;
    public static final int COUNT = 7;
    /**
     * Manager de celdas
     */
    private final StringCellManager strManager;

    /**
     * Constructor
     */
    public MixChartTableModel(ArrayList<MixTableRow> rows) {
        this.rows = rows;
        this.strManager = new StringCellManager();
        fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // An index outside the list throws IndexOutOfBoundsException, as ArrayList.get does.
        MixTableRow ind = rows.get(row);
        switch (column) {
            case NOMBRE:
                return ind.getName();
            case DISPONIBILIDAD:
                return ind.getDisponibilidad();
            // TOTAL also lands here, so its value comes from the subclass even though its header
            // is fixed below.
            default:
                return getModelValueAt(row, column);
        }

    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case NOMBRE:
                return OPMKeys.Nombre;
            case DISPONIBILIDAD:
                return OPMKeys.Disponibilidad_p;
            case TOTAL:
                return Keys.Total;
            default:
                return getModelColumnName(column);
        }
    }

    protected abstract String getModelColumnName(int column);

    protected abstract Object getModelValueAt(int row, int column);

    @Override
    public int getRowCount() {
        // A null list yields an empty table instead of an exception.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    public ArrayList<MixTableRow> getRows() {
        return rows;
    }

    /**
     * The same string manager is returned for every cell, whatever the indexes.
     */
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return strManager;
    }
}
