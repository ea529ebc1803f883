/*
 * Table model listing equipment for export, with one row per list entry and twelve columns in the
 * same order the CSV and XLS exporters write. Row count and cell values read the list given to
 * setEqList, so it must be set before a table queries the model.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ExportEquipmentsTableModel extends AbstractTableModel {

    private String[] columnNames = {Keys.Nombre, Keys.Nickname,
        "MTBF", "MTTR", "MTTI", "TO", "CR", Keys.Capex, Keys.Opex_Fijo,
        Keys.Opex_Variable, Keys.Indice_Escalamiento, Keys.Capacidad_Productiva};

    private List<Equipment> exportEqList;

    /**
     * Replaces the backing list without firing a table event, so the rows shown change only when
     * the table next asks the model.
     */
    public void setEqList(List<Equipment> exportEqList) {
        this.exportEqList = exportEqList;
    }

    public int getRowCount() {
        return exportEqList.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Equipment eq = exportEqList.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return eq.getName();
            case 1:
                return eq.getNickname();

            // Columns 2 to 11 return the equipment's user values unformatted; the renderer formats
            // them when they arrive as Double.
            case 2:
                return eq.getUserMtbf();
            case 3:
                return eq.getUserMttr();
            case 4:
                return eq.getUserMtti();
            case 5:
                return eq.getUserOperationTime();
            case 6:
                return eq.getUserMaintenanceCost();
            case 7:
                return eq.getUserCapex();
            case 8:
                return eq.getUserOpexFixed();
            case 9:
                return eq.getUserOpexVariable();
            case 10:
                return eq.getUserIndiceEscalamiento();
            case 11:
                return eq.getUserCapacidadProductiva();
        }
        // Reached only for an index outside 0 to 11.
        throw new RuntimeException("Columna desconocida: " + columnIndex);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }
}
