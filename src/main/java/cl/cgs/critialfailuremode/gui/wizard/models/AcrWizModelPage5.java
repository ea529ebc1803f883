/*
 * Table model for the fifth wizard page, backed by a list of AcrWizRowModel5 rows and eight
 * localized column headers. getValueAt and setValueAt map each column to a row field, converting
 * priority and progress between enum values and their persisted names, and every change fires a
 * full table refresh. The model is either built with a row list, or created empty and then filled
 * by init or restore, which both create a new list. persist and restore keep the editable flag and
 * the rows.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrAvanceEnum;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizActionContainer;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRow5Plazos;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel5;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de la pagina 5 del wizard
 */
public class AcrWizModelPage5 extends AbstractTableModel implements ODBPersistent {

    private AcrGuiContext contextGui;

    /**
     * Filas de la tabla
     */
    private List<AcrWizRowModel5> listRows;

    private boolean isEditable = true;

    private static final int SIZECOLUMNS = 8;
    private String[] columnNames;

    /**
     * Para restore
     */
    public AcrWizModelPage5() {
        // Used before restore; listRows stays null until init or restore runs, so no row may be
        // read before then.
        setColumnNames();
    }

    public void init(Chain chain) {
        // Starts a new list holding one blank row whose deadlines are computed from the given
        // chain.
        this.listRows = new ArrayList<AcrWizRowModel5>();
        setColumnNames();

        AcrWizRowModel5 acrWizRowModel5 = new AcrWizRowModel5("", "", "");
        acrWizRowModel5.init(chain);
        addRow(acrWizRowModel5);
    }

    /**
     * The given list is used as is, so addRow and removeRow also change the caller's list.
     */
    public AcrWizModelPage5(List<AcrWizRowModel5> listRows, boolean isEditable) {
        this.listRows = listRows;
        this.isEditable = isEditable;
        setColumnNames();
    }

    public void addRow(AcrWizRowModel5 row) {
        listRows.add(row);
        // Fires a full data change rather than a row insert, so the table redraws every row.
        this.fireTableDataChanged();
    }

    public void removeRow(int row) {
        // Negative indexes are ignored, so the -1 that JTable.getSelectedRow returns when nothing
        // is selected removes nothing; an index past the end still throws from the list.
        if (row >= 0) {
            listRows.remove(row);
            this.fireTableDataChanged();
        }
    }

    public void addRow() {
    }

    private void setColumnNames() {
        // The array order fixes the column indexes used in getValueAt, setValueAt, isCellEditable
        // and getColumnClass, and SIZECOLUMNS must match them.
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
     * Replaces the backing list by reference and refreshes the table.
     */
    public void setListRows(List<AcrWizRowModel5> rows) {
        this.listRows = rows;
        this.fireTableDataChanged();
    }

    public List<AcrWizRowModel5> getListRows() {
        return listRows;
    }

    /**
     * Establece el valor indicado en la celda de la columna y fila indicada
     *
     * @param value
     * @param row
     * @param col
     */
    @Override
    public void setValueAt(Object value, int row, int col) {
        // Editors must pass the type each column expects: a container for column 1, an
        // AcrPriorityEnum for 2, strings for 3 and 4, deadlines for 5 and an AcrAvanceEnum for 6;
        // a wrong type raises ClassCastException. Columns 0 and 7 are not handled here and throw,
        // which isCellEditable avoids by making them read-only.
        AcrWizRowModel5 auxRow = listRows.get(row);

        switch (col) {
            case 1: {
                //Descripción de la acción
                AcrWizActionContainer container = (AcrWizActionContainer) value;
                auxRow.setAccion(container);
                break;
            }
            case 2: {//Prioridad
                AcrPriorityEnum priorityEnum = (AcrPriorityEnum) value;
                auxRow.setPrioridad(priorityEnum.getNameToPersist());
                break;
            }
            case 3: {//Costo
                String valueStr = (String) value;
                auxRow.setCosto(valueStr);
                break;
            }
            case 4: {//Responsable
                String valueStr = (String) value;
                auxRow.setResponsable(valueStr);
                break;
            }
            case 5: {//Plazos
                AcrWizRow5Plazos plazos = (AcrWizRow5Plazos) value;
                // Setting deadlines or progress also recomputes the row's estado, which column 7
                // shows.
                auxRow.setPlazo(plazos);
                break;
            }
            case 6: {//Avance
                AcrAvanceEnum avanceEnum = (AcrAvanceEnum) value;
                auxRow.setAvance(avanceEnum.getNameToPersist());
                break;
            }
            default:
                throw new RuntimeException("Columna desconocida: " + col);
        }
        this.fireTableDataChanged();
    }

    /**
     * Obtiene el valor en la celda de la columna y fila indicada
     */
    @Override
    public Object getValueAt(int row, int col) {
        AcrWizRowModel5 auxRow = listRows.get(row);

        switch (col) {
            case 0:
                return auxRow.getCausaRaiz();
            case 1:
                return auxRow.getAccion();
            case 2: {//Prioridad
                // The stored priority name is turned back into the enum so the cell shows
                // localized text, while editing writes the enum's persisted name.
                String prioridadStr = auxRow.getPrioridad();
                AcrPriorityEnum priorityEnum = AcrPriorityEnum.getEnumFromNameToPersist(prioridadStr);
                return priorityEnum.getNameI18n();
            }
            case 3:
                return auxRow.getCosto();
            case 4:
                return auxRow.getResponsable();
            case 5: {//Plazos
                return auxRow.getPlazo();
            }
            case 6: {//Avance
                // Unlike priority, progress is shown by its persisted name, not its localized one.
                return auxRow.getAvanceEnum().getNameToPersist();
            }
            case 7:
                return auxRow.getEstado();
            default:
                throw new RuntimeException("Columna desconocida: " + col);
        }

    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // las columnas 0 y 7 no pueden modificarse
        if (columnIndex == 0 || columnIndex == 7) {
            return false;
        }
        // All columns except 0 and 7 follow the single isEditable flag, which comes from the constructor
        // or from restore.
        return isEditable;
    }

    @Override
    public Class getColumnClass(int col) {
        // Columns 1 and 5 report their own classes so JTable can choose class-specific renderers
        // and editors; all other columns are treated as text.
        if (col == 1) {//Descripción
            return AcrWizActionContainer.class;
        }//Plazo
        else if (col == 5) {
            return AcrWizRow5Plazos.class;
        }
        return String.class;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        final ODBElement element = ctx.createElement(getDescriptorName());
        element.setAttribute("isEditable", isEditable);
        // Rows are written as a reference group of type AcrWizRowModel5, and each row persists
        // itself.
        element.addReferencesGroup("listRows", "AcrWizRowModel5", listRows, ctx);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage5";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // The model is editable by default when the attribute is absent.
        this.isEditable = e.getAttributeAsBoolean("isEditable", true);

        this.listRows = new ArrayList<AcrWizRowModel5>();
        // Rows are read into a new list, which replaces any earlier list reference.
        e.getReferencesGroup("listRows", listRows, ctx);
    }

}
