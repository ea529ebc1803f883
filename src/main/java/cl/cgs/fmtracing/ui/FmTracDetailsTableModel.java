/*
 * Builds the table model for a details grid with one row per subsystem and failure-mode pair, each
 * row carrying a numeric value. The rows come from flattening the nested map of an
 * FmTracChartData, or from a list set directly. Columns show the subsystem name, the failure-mode
 * key, the failure-mode name looked up in the chain, and the value. The fourth column's header is
 * supplied by the caller.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class FmTracDetailsTableModel extends AbstractTableModel {

    /**
     * Four headers, the last one supplied by the caller; getColumnCount is derived from this
     * array's length.
     */
    private String[] colNames;
    /**
     * Stays null until setData or setDetailRows runs; getRowCount treats null as zero rows, but
     * getValueAt does not guard against it.
     */
    private List<FmTracDetailsRow> detailRows;
    /**
     * Used only to resolve failure-mode names for column 2.
     */
    private Chain chain;

    public FmTracDetailsTableModel(Chain chain, String detailName) {
        this.chain = chain;
        colNames = new String[] {Keys.Subsistema, Keys.Codigo, Keys.Modo_de_Falla, detailName};
    }


    public List<FmTracDetailsRow> getDetailRows() {
        return detailRows;
    }

    public void setDetailRows(List<FmTracDetailsRow> detailRows) {
        this.detailRows = detailRows;
    }

    /**
     * Replaces the row list with one row per inner map entry, so two subsystems with 3 and 2 modes
     * give 5 rows, in map iteration order; this method fires no table change event.
     */
    public void setData(FmTracChartData data) {
        Map<Subsystem, Map<String, Double>> map = data.getMap();
        detailRows = new ArrayList<FmTracDetailsRow>();
        for (Map.Entry<Subsystem, Map<String, Double>> ess : map.entrySet()) {
            Subsystem ss = ess.getKey();
            Map<String, Double> submap = ess.getValue();
            for (Map.Entry<String, Double> efm : submap.entrySet()) {
                String fm = efm.getKey();
                Double value = efm.getValue();
                FmTracDetailsRow drow = new FmTracDetailsRow(ss, fm, value);
                detailRows.add(drow);
            }
        }
    }

    @Override
    public int getRowCount() {
        // A model with no data yet reports zero rows instead of failing.
        return detailRows != null ? detailRows.size() : 0;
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
    public Class<?> getColumnClass(int columnIndex) {
        // Indexes 0 to 2 are text and 3 is the value column; any other index throws
        // RmesColumnNotSupportedRuntimeException.
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                return Double02.class;
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

    public ADataCellFormatter[] getColumnCellFormaters() {
        // A new array of formatters is built on every call.
        return new ADataCellFormatter[] { 
            new StringCellFormatter(),
            new StringCellFormatter(),
            new DoubleCellFormatter(false) 
        };
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        FmTracDetailsRow drow = detailRows.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return drow.getSubsystem().getName();
            case 1:
                // Column 1 shows the raw failure-mode key stored on the row.
                return drow.getFailureMode();
            case 2:
                SimocaManagerNew simocaManager = chain.getSimocaManager();
                // Looks the key up in the chain's simoca manager and shows that mode's name, or
                // "-" when the lookup returns null.
                return simocaManager.getFailureMode(drow.getFailureMode()) != null ? simocaManager.getFailureMode(drow.getFailureMode()).getName() : "-";
            case 3:
                return drow.getValue();
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

}
