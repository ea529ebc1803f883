/*
 * Turns a list of per-subsystem KPI containers into a Swing table, with column 0 holding the
 * subsystem name and every later column tied to one KPI index. resetCheckedItems builds kpiColumns
 * from the checked flags, and the constructor calls it before any column query. getColumnName,
 * getValueAt and the layer's cell managers all read kpiColumns to turn a table column into a KPI
 * index. The layer picks a percent or plain number cell manager for each column from KPI_PERCENT.
 * getMaxMtbf and getMaxMttr scan every row for the largest value.
 */
package cl.cgs.consolidadokpicustom.tables;

import cl.cgs.consolidadokpicustom.container.CkpiCustomTableContainer;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Consolidated KPI table: one row per subsystem, the subsystem name and one column per checked
 * indicator, in the order availability, usage, effective usage, MTBF, MTTR.
 */
@SuppressWarnings("serial")
public class CkpiCustomTableModel extends AbstractTableModel {

    public static final String AVAIL_NAME = Keys.Disponibilidad;
    public static final String USAGE_NAME = Keys.Utilizacion;
    public static final String USAGE_EFFECTIVE_NAME = Keys.Utilizacion_Efectiva;
    public static final String MTBF_NAME = Keys.MTBF;
    public static final String MTTR_NAME = Keys.MTTR;

    /**
     * The index order here must match KPI_PERCENT and the switch in getValueAt, where 0 is
     * availability and the default branch is MTTR.
     */
    private static final String[] KPI_NAMES = {AVAIL_NAME, USAGE_NAME, USAGE_EFFECTIVE_NAME, MTBF_NAME, MTTR_NAME};
    /** Availability and both usages are fractions shown as percentages; MTBF and MTTR are hours. */
    private static final boolean[] KPI_PERCENT = {true, true, true, false, false};

    private final List<CkpiCustomTableContainer> containers;
    /**
     * Must not be null, because the constructor's call to resetCheckedItems reads its length.
     */
    private final boolean[] checkedKpis;
    /** KPI index (into KPI_NAMES) of each column after the name column. */
    private List<Integer> kpiColumns;
    private final ICellManager nameManager = new StringCellManager();
    private final ICellManager percentManager = new DoubleCellManager(true, SwingConstants.CENTER, true);
    private final ICellManager numberManager = new DoubleCellManager(false, SwingConstants.CENTER);
    private final ITableLayer layer = new ATableLayer() {
        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                return nameManager;
            }
            // Column c maps to kpiColumns.get(c - 1); for example, flags {false, true, false,
            // true, false} give kpiColumns [1, 3], so column 2 is MTBF and gets numberManager.
            return KPI_PERCENT[kpiColumns.get(columnIndex - 1)] ? percentManager : numberManager;
        }
    };

    public CkpiCustomTableModel(List<CkpiCustomTableContainer> containers, boolean[] checkedKpis) {
        // A null list becomes an empty one, so getRowCount returns 0 and both max getters return
        // 0.
        this.containers = containers == null ? new ArrayList<CkpiCustomTableContainer>() : containers;
        this.checkedKpis = checkedKpis;
        resetCheckedItems();
    }

    /**
     * Rebuilds the indicator columns from the checked indicators the model was made with.
     */
    public void resetCheckedItems() {
        // A fresh list is built on each call, so calling this again never duplicates columns.
        kpiColumns = new ArrayList<Integer>();
        // Both bounds apply: flags beyond the five KPIs are ignored, and a shorter array leaves
        // the later KPIs unchecked.
        for (int i = 0; i < checkedKpis.length && i < KPI_NAMES.length; i++) {
            if (checkedKpis[i]) {
                kpiColumns.add(i);
            }
        }
    }

    public ITableLayer getLayer() {
        return layer;
    }

    public ICellManager getCellManagerAt(int row, int column) {
        return layer.getCellManagerAt(row, column);
    }

    /**
     * Preferred width: wide for the subsystem name, narrow for the indicators.
     */
    public int getColumnWidth(int column) {
        return column == 0 ? 250 : 100;
    }

    public double getMaxMtbf() {
        // Starting at 0 means an empty list gives 0 and negative values never win.
        double max = 0;
        for (CkpiCustomTableContainer c : containers) {
            max = Math.max(max, c.getMtbfValue());
        }
        return max;
    }

    public double getMaxMttr() {
        double max = 0;
        for (CkpiCustomTableContainer c : containers) {
            max = Math.max(max, c.getMttrValue());
        }
        return max;
    }

    @Override
    public int getRowCount() {
        return containers.size();
    }

    @Override
    public int getColumnCount() {
        // For example, two checked KPIs give three columns.
        return 1 + kpiColumns.size();
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Keys.Subsistema : KPI_NAMES[kpiColumns.get(column - 1)];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? String.class : Double.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        CkpiCustomTableContainer c = containers.get(row);
        if (column == 0) {
            // A container with no subsystem shows an empty name rather than failing.
            return c.getSubsystem() == null ? "" : c.getSubsystem().getName();
        }
        switch (kpiColumns.get(column - 1)) {
            case 0:
                return c.getAvailValue();
            case 1:
                return c.getUsageValue();
            case 2:
                return c.getEffectiveUsageValue();
            case 3:
                return c.getMtbfValue();
            // kpiColumns only holds 0 to 4, so the default branch is reached only for index 4.
            default:
                return c.getMttrValue();
        }
    }
}
