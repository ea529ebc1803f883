/*
 * Shows a list of impact nodes as a three-column table: the wrapped tree node's name, its manual
 * impact as a double, and a per-row selection flag. The selection flag is the only column that can
 * be edited. Rows follow the order of the list given to the constructor, and edits to the flag
 * change the POSImpactNode objects in that list. Each column index maps to one fixed cell manager.
 * Unknown column indices throw in every switch except setValueAt, which ignores them.
 */
package cl.cgs.pos.ide.model.sensitize.impact;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

public class POSSensitizeSubsystemsTableModel extends APOSTableModel {

    /**
     * The order here fixes the column indices 0, 1 and 2 that every switch below relies on.
     */
    private String[] columnNames
            = {POSKey.Subsistema, POSKey.Impacto, POSKey.Seleccionado};
    /**
     * The reference is stored as given, so getRowCount reads the current size each time and rows
     * follow the caller's list.
     */
    private List<POSImpactNode> nodeList;
    private StringCellManager strManager;
    private DoubleCellManager dblManager;
    private POSCellManager boolManager;

    POSSensitizeSubsystemsTableModel(List<POSImpactNode> nodeList) {
        this.nodeList = nodeList;
        strManager = new StringCellManager();
        dblManager = new DoubleCellManager(3, false);

        BooleanCellFormatter boolFormatter = new BooleanCellFormatter(Keys.Si, Keys.No);
        // The selection column is edited with a check control and formatted with the Keys.Si and
        // Keys.No labels.
        boolManager = POSCellManagerFactory.editByCheck(boolFormatter, POSKey.Seleccionado);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public int getRowCount() {
        return nodeList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        POSImpactNode inode = nodeList.get(rowIndex);
        POSTreeNode node = inode.getNode();
        switch (columnIndex) {
            case 0:
                return node.getName();
            case 1:
                // The value is unboxed through doubleValue() so the double cell manager for column
                // 1 receives a plain number.
                return node.getImpactManualSafe().doubleValue();
            case 2:
                return inode.isSelected();
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Only column 2 is written; writes to any other column are silently dropped instead of
        // throwing as the other switches do.
        switch (columnIndex) {
            case 2:
                POSImpactNode inode = nodeList.get(rowIndex);
                // The unboxing cast requires a Boolean: null throws NullPointerException and any
                // other type throws ClassCastException.
                boolean selected = (boolean) value;
                inode.setSelected(selected);
        }
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return strManager;
            case 1:
                return dblManager;
            case 2:
                return boolManager;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return true;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }
}
