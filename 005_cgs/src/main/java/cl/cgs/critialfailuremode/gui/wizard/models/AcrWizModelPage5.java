/*
 * Backs an eight-column Swing table whose rows are AcrWizRowModel5 objects kept in one list, and
 * saves that list with an editable flag through the ODB persistence layer. The table reads cells
 * through getValueAt and writes finished edits through setValueAt. setValueAt turns each column's
 * edited object into the form the row stores, then fires one full data-changed event. Columns 1
 * and 5 carry container objects, columns 2 and 6 are written from enums and stored by their
 * persisted names, and columns 3 and 4 are plain strings. persist and restore must keep the same
 * attribute and group names.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrAvanceEnum;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizActionContainer;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRow5Plazos;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel5;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AcrWizModelPage5 extends AbstractTableModel implements ODBPersistent {

    /**
     * Rows in display order: the index in this list is the table row index. setListRows and
     * restore replace the whole list.
     */
    private List<AcrWizRowModel5> listRows;
    /**
     * Read by isCellEditable for columns 1 to 6 and saved by persist.
     */
    private boolean isEditable = true;
    /**
     * Must match the number of entries filled in setColumnNames, because getColumnCount uses the
     * array length.
     */
    private static final int SIZECOLUMNS = 8;
    private String[] columnNames;

    /**
     * A new model starts with one row built from three empty strings, so a fresh table shows a
     * single blank row.
     */
    public AcrWizModelPage5() {
        listRows = new ArrayList<AcrWizRowModel5>();
        setColumnNames();
        addRow(new AcrWizRowModel5("", "", ""));
    }

    /**
     * Keeps the given list itself, so rows added or removed through this model also change the
     * caller's list.
     */
    public AcrWizModelPage5(List<AcrWizRowModel5> listRows, boolean isEditable) {
        this.listRows = listRows;
        this.isEditable = isEditable;
        setColumnNames();
    }

    /**
     * Fires a full data-changed event rather than a row-inserted event, so the table redraws every
     * row.
     */
    public void addRow(AcrWizRowModel5 row) {
        listRows.add(row);
        this.fireTableDataChanged();
    }

    /**
     * A negative index is ignored. An index at or past the row count still throws from
     * List.remove.
     */
    public void removeRow(int row) {
        if (row >= 0) {
            listRows.remove(row);
            this.fireTableDataChanged();
        }
    }

    public void addRow() {
    }

    /**
     * The index order here defines the column order that getValueAt, setValueAt, isCellEditable
     * and getColumnClass all rely on. The header texts come from Keys once, at construction.
     */
    private void setColumnNames() {
        columnNames = new String[SIZECOLUMNS];
        columnNames[0] = Keys.get("Causa_Raiz");
        columnNames[1] = Keys.get("Accion");
        columnNames[2] = Keys.get("Prioridad");
        columnNames[3] = Keys.get("Costo");
        columnNames[4] = Keys.get("Responsable");
        columnNames[5] = Keys.get("Etapas");
        columnNames[6] = Keys.get("Avance");
        columnNames[7] = Keys.get("Estado");
    }

    public AcrWizRowModel5 getRow(int row) {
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
     * Swaps the backing list and redraws the whole table.
     */
    public void setListRows(List<AcrWizRowModel5> listRows) {
        this.listRows = listRows;
        this.fireTableDataChanged();
    }

    public List<AcrWizRowModel5> getListRows() {
        return listRows;
    }

    /**
     * Columns 0 and 7 have no case and throw, which agrees with isCellEditable keeping them read
     * only. Each cast expects the type the column's editor produces, so a value of another type
     * throws ClassCastException.
     */
    @Override
    public void setValueAt(Object value, int row, int col) {
        AcrWizRowModel5 auxRow = listRows.get(row);
        switch (col) {
            case 1:
                AcrWizActionContainer container = (AcrWizActionContainer) value;
                auxRow.setAccion(container);
                break;
            case 2:
                AcrPriorityEnum priorityEnum = (AcrPriorityEnum) value;
                // Only the enum's persisted name is stored, so getValueAt must map the string back
                // to an enum.
                auxRow.setPrioridad(priorityEnum.getNameToPersist());
                break;
            case 3:
                String valueStr = (String) value;
                auxRow.setCosto(valueStr);
                break;
            case 4:
                valueStr = (String) value;
                auxRow.setResponsable(valueStr);
                break;
            case 5:
                AcrWizRow5Plazos plazos = (AcrWizRow5Plazos) value;
                auxRow.setPlazo(plazos);
                break;            
            case 6:
                AcrAvanceEnum avanceEnum = (AcrAvanceEnum) value;
                auxRow.setAvance(avanceEnum.getNameToPersist());
                break;
            default:
            throw new RuntimeException("Columna desconocida: "+col);
        }
        // One event after the switch covers every column that was written.
        this.fireTableDataChanged();
    }

    @Override
    public Object getValueAt(int row, int col) {
        AcrWizRowModel5 auxRow = listRows.get(row);
        switch (col) {
            case 0:
                return auxRow.getCausaRaiz();
            case 1:
                return auxRow.getAccion();
            case 2:
                String prioridadStr = auxRow.getPrioridad();
                // The stored priority string is turned back into its enum, and the cell shows that
                // enum's i18n name instead of the raw stored string.
                AcrPriorityEnum priorityEnum = AcrPriorityEnum.getEnumFromNameToPersist(prioridadStr);
                return priorityEnum.getNameI18n();
            case 3:
                return auxRow.getCosto();
            case 4:
                return auxRow.getResponsable();
            case 5:
                return auxRow.getPlazo();
            case 6:
                // Shows the persisted name of the row's avance enum, not a localised text.
                return auxRow.getAvanceEnum().getNameToPersist();
            case 7:
                return auxRow.getEstado();
            default:
                throw new RuntimeException("Columna desconocida: "+col);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Columns 0 and 7 are always read only; the other columns follow isEditable.
        return (columnIndex == 0 || columnIndex == 7) ? false : isEditable;
    }
    
    /**
     * JTable chooses renderers and editors by column class. Column 1 yields AcrWizActionContainer
     * and column 5 yields AcrWizRow5Plazos. Every other column, including the enum columns 2 and
     * 6, reports String.
     */
    @Override
    public Class getColumnClass(int col){
        if (col == 1){
            return AcrWizActionContainer.class;
        } else if(col == 5){
            return AcrWizRow5Plazos.class;
        }
        return String.class;
    }

    /**
     * Writes a new element named by getDescriptorName, holding the flag and the rows as a
     * reference group of AcrWizRowModel5. restore reads the same names back.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("isEditable", isEditable);
        element.addReferencesGroup("listRows", "AcrWizRowModel5", listRows, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage5";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Defaults to true when the attribute is missing, which matches the field's initial value.
        isEditable = e.getAttributeAsBoolean("isEditable", true);
        // A fresh list replaces the current rows instead of adding to them. No table event is
        // fired here.
        listRows = new ArrayList<AcrWizRowModel5>();
        e.getReferencesGroup("listRows", listRows, ctx);
    }
}
