/*
 * Shows a list of equipments as a read-only Swing table with one row per equipment and two
 * columns, name then nickname, whose headers come from columnNames.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ImportEquipmentsTableModel extends AbstractTableModel {

    private String[] columnNames = {Keys.Nombre, Keys.Nickname};
    private List<Equipment> importEqList;

    public ImportEquipmentsTableModel() {
    }

    /**
     * The list is kept by reference, not copied. It must be set before the table asks for rows,
     * because getRowCount reads it directly and a null list fails there with NullPointerException.
     */
    public void setEqList(List<Equipment> exportEqList) {
        this.importEqList = exportEqList;
    }

    @Override
    public int getRowCount() {
        return importEqList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Equipment eq = importEqList.get(rowIndex);
                
        switch (columnIndex) {
            case 0:
                return eq.getName();
            case 1:
                return eq.getNickname();
            default:
                // Only indexes 0 and 1 exist, matching the two entries of columnNames; any other
                // index is rejected with an unchecked exception.
                throw new RuntimeException("Columna desconocida: "+columnIndex);
        }
    }
    
    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    
}
