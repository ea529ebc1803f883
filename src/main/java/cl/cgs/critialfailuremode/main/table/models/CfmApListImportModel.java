/*
 * Shows the pending import rows in a read-only table with five columns. The model keeps the list
 * it is given rather than a copy, so rows added to or removed from that list elsewhere appear
 * after the table is notified. Each cell is worked out on demand from the row and its action plan:
 * dates become date-only text, and the state becomes the translated open or closed name.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.enums.CriticalFailureEnumStatus;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Imported action plans: source equipment code, plan, start and end dates, state.
 */
public class CfmApListImportModel extends AbstractTableModel {

    private final List<CfmApImportRow> listRows;
    private final String[] columnNames = {Keys.Nickname, Keys.get("Plan_de_Accion"), Keys.get("Fecha_Inicio"),
        Keys.get("Fecha_Termino"), Keys.Estado};

    public CfmApListImportModel(List<CfmApImportRow> listRows) {
        this.listRows = listRows;
    }

    public List<CfmApImportRow> getListRows() {
        return listRows;
    }

    @Override
    public int getRowCount() {
        return listRows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Object getValueAt(int row, int col) {
        CfmApImportRow r = listRows.get(row);
        CriticalFailureActionPlan ap = r.getActionPlan();
        switch (col) {
            case 0:
                // The equipment code is shown as imported, without trimming.
                return r.getSsNick();
            case 1:
                return ap.getName();
            case 2:
                return format(ap.getDateInit());
            case 3:
                return format(ap.getDateEnd());
            default:
                // Column 4, and any higher index, is the state, taken from isOpen.
                return ap.isOpen() ? CriticalFailureEnumStatus.Abierto.getName() : CriticalFailureEnumStatus.Cerrado.getName();
        }
    }

    private static String format(Date date) {
        // A null date becomes empty text rather than "null".
        return date != null ? DateFormatRmes.getInstance().formatOnlyDateFormatB(date) : "";
    }
}
