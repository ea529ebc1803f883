/*
 * Read-only Swing table model that ranks the subsystems in the context's consequence list and
 * shows each one's position, name, incidence and corrective inoperativity. Every call reads the
 * list and the criticality map from the context again, so the table shows whatever they hold when
 * it queries the model.
 */
package cl.cgs.relpro.ui.crit.model;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.crit.RelProCritPlotData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RelProTableModelIncidence extends AbstractTableModel {

    private String[] columnNames;

    int sizeColumns = 4;
    private final RelProContext context;

    public RelProTableModelIncidence(RelProContext relproContext) {
        super();
        this.context = relproContext;
        setColumnNames();
    }

    public List<Subsystem> getListSubsystems() {
        return context.getListSsConsecuence();
    }

    private void setColumnNames() {
        // The array length comes from sizeColumns, and getColumnName indexes the array directly,
        // so both must agree with the cases in getValueAt.
        columnNames = new String[sizeColumns];
        columnNames[0] = Utilities.getString("Ranking");
        columnNames[1] = Keys.Equipo;
        columnNames[2] = Utilities.getString("Incidencia");
        columnNames[3] = Utilities.getString("Indisponibilidad_Correctiva");
    }

    public int getColumnWidth(int col) {
        return 200;
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Row order equals list order, so the rank in column 0 is simply row+1 (row 0 shows "1").
        Subsystem ss = context.getListSsConsecuence().get(row);

        switch (col) {
            case 0: return String.valueOf(row+1);
            case 1: return ss.getName();
            case 2: {
                // A subsystem with no entry in the criticality map shows "-" instead of a
                // formatted percentage.
                RelProCritPlotData data = context.getMapCrit().get(ss);
                if (data == null) {
                    return "-";
                }
                return context.getConverterDoublePercentual().format(data.getIncidence());
            }
            case 3: {
                RelProCritPlotData data = context.getMapCrit().get(ss);
                if (data == null) {
                    return "-";
                }
                return context.getConverterDoublePercentual().format(data.getInoperativity());
            }
            default: return "";
        }
    }

    @Override
    public int getColumnCount() {
        return sizeColumns;
    }

    @Override
    public int getRowCount() {
        return context.getListSsConsecuence().size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    // Return class
    @Override
    public Class getColumnClass(int col) {
        // Every column reports String because getValueAt returns text that is already formatted.
        return String.class;
    }
}
