/*
 * Backs a two-column Swing table of AcrWizRowModel6 rows, each holding a name and a Date, with one
 * flag that makes every cell editable or read only. The table reads through getValueAt and writes
 * through setValueAt, and both use the same column order as setColumnNames. persist and restore
 * save and reload the rows and the flag through the ODB layer under matching names.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel6;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AcrWizModelPage6  extends AbstractTableModel implements ODBPersistent {

    /**
     * Rows in display order: the index in this list is the table row index.
     */
    private List<AcrWizRowModel6> listRows;
    private boolean isEditable = true;
    private String[] columnNames;
    /**
     * Must equal the number of headers set in setColumnNames.
     */
    private static final int SIZECOLUMNS = 2;

    /**
     * Unlike a model built from a list, this one starts with no rows.
     */
    public AcrWizModelPage6() {
        listRows = new ArrayList<AcrWizRowModel6>();
        setColumnNames();
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public AcrWizModelPage6(List<AcrWizRowModel6> listRows, boolean isEditable) {
        this.listRows = listRows;
        this.isEditable = isEditable;
        setColumnNames();
    }

    public void addRow(AcrWizRowModel6 row) {
        listRows.add(row);
        this.fireTableDataChanged();
    }

    /**
     * The index must be within range, or List.remove throws. Success fires a full table refresh.
     */
    public void removeRow(int rowNumber) {
        listRows.remove(rowNumber);
        this.fireTableDataChanged();
    }

    /**
     * Column 0 is the name and column 1 is the date. The headers come from Keys once, at
     * construction.
     */
    private void setColumnNames() {
        columnNames = new String[SIZECOLUMNS];
        columnNames[0] = Keys.get("Estandar");
        columnNames[1] = Keys.get("Plazo");
    }

    public AcrWizRowModel6 getRow(int row) {
        return listRows.get(row);
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return listRows.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Swaps the backing list without firing a table event.
     */
    public void setListRows(List<AcrWizRowModel6> listRows) {
        this.listRows = listRows;
    }

    /**
     * Column 0 expects a String and column 1 a Date, matching getColumnClass. Any other column
     * throws.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        AcrWizRowModel6 row = listRows.get(rowIndex);
        switch (columnIndex) {
            case 0:
                String valueStr = (String) value;
                row.setName(valueStr);
                break;
            case 1:
                Date date = (Date) value;
                row.setDate(date);
                break;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    public List<AcrWizRowModel6> getListRows() {
        return listRows;
    }

    @Override
    public Object getValueAt(int row, int col) {
        AcrWizRowModel6 auxRow = listRows.get(row);
        switch (col) {
            case 0:
                return auxRow.getName();
            case 1:                
                return auxRow.getDate();
            default:
                throw new RuntimeException("Columna desconocida: " + col);
        }
    }

    /**
     * The single flag applies to every cell. For example, with isEditable false no cell can be
     * edited.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return isEditable;
    }

    /**
     * Reporting Date for column 1 lets JTable use its date renderer for that column.
     */
    @Override
    public Class getColumnClass(int col) {
        switch (col) {
            case 0 :
                return String.class;
            case 1:
                return Date.class;
            default :
                throw new RuntimeException("Columna desconocida: " + col);
        }
    }

    /**
     * Writes the flag and the rows as a reference group of AcrWizRowModel6 under this model's
     * descriptor name. restore reads the same names back.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("isEditable", isEditable);
        element.addReferencesGroup("listRows", "AcrWizRowModel6", listRows, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage6";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Defaults to true when the attribute is missing.
        isEditable = e.getAttributeAsBoolean("isEditable", true);
        // A fresh list replaces any existing rows before the group is read into it.
        listRows = new ArrayList<AcrWizRowModel6>();
        e.getReferencesGroup("listRows", listRows, ctx);
    }
}
