/*
 * Keeps the rows of a "5 whys" table as a Swing table model backed by a list of AcrWizRowModel4,
 * together with its direct cause and an include flag. The first column is a computed label, and
 * the other two read and write each row's why and responsible person. getCausaRaiz and
 * validateData read the whys, while addRow and removeRow change the list and fire the matching
 * table events. persist and restore save the flags, the direct cause and the rows through the ODB
 * interface.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel4;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * "5 whys" table of a direct cause of the Ishikawa diagram: the number of the why, the answer and
 * the person responsible. It starts with five rows; the last answered why is the root cause.
 */
public class AcrWizModelPage4 extends AbstractTableModel implements ODBPersistent {

    private static final int INITIAL_ROWS = 5;
    private static final int NUMBER = 0, WHY = 1, RESPONSABLE = 2;
    /**
     * This field is not final because restore swaps in a new list, so a list taken earlier from
     * getListRows no longer follows the model.
     */
    private List<AcrWizRowModel4> listRows = new ArrayList<AcrWizRowModel4>();
    private boolean isEditable = true;
    private boolean include = true;
    /**
     * Never null: setDirectCause turns null into "", and restore also defaults to "".
     */
    private String directCause = "";

    public AcrWizModelPage4() {
        this(true);
    }

    public AcrWizModelPage4(boolean isEditable) {
        this.isEditable = isEditable;
        for (int i = 0; i < INITIAL_ROWS; i++) {
            listRows.add(new AcrWizRowModel4());
        }
    }

    public AcrWizRowModel4 getRow(int row) {
        return listRows.get(row);
    }

    public List<AcrWizRowModel4> getListRows() {
        return listRows;
    }

    public String getDirectCause() {
        return directCause;
    }

    public void setDirectCause(String directCause) {
        this.directCause = directCause != null ? directCause : "";
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * The last why answered, "" when none is.
     */
    public String getCausaRaiz() {
        // Scans from the last row upwards so the deepest answered why wins. For example, whys "a",
        // "b", "", "c", "" give "c"; a why with only whitespace counts as unanswered.
        for (int i = listRows.size() - 1; i >= 0; i--) {
            String why = listRows.get(i).getWhy();
            if (why != null && !why.trim().isEmpty()) {
                return why.trim();
            }
        }
        return "";
    }

    /**
     * Every why answered.
     */
    public boolean validateData() {
        // A single blank why fails the check, so all rows, five by default, must be filled; an
        // empty list passes.
        for (AcrWizRowModel4 row : listRows) {
            if (row.getWhy() == null || row.getWhy().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void addRow() {
        listRows.add(new AcrWizRowModel4());
        // The event covers only the new last index, which tells the table to show the extra row.
        fireTableRowsInserted(listRows.size() - 1, listRows.size() - 1);
    }

    /**
     * Removes the given row; without a valid row the last one goes.
     */
    public void removeRow(int row) {
        if (listRows.isEmpty()) {
            return;
        }
        // Out-of-range input, such as -1 from a table with no selection, removes the last row, so
        // with five rows -1 removes index 4.
        int index = (row >= 0 && row < listRows.size()) ? row : listRows.size() - 1;
        listRows.remove(index);
        fireTableRowsDeleted(index, index);
    }

    @Override
    public int getRowCount() {
        return listRows.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case NUMBER:
                return "";
            case WHY:
                return Keys.get("¿Por_Que?_(Buscando_la_causa_raiz)");
            default:
                return Keys.get("Responsable");
        }
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The number column is computed and never editable; the other columns follow isEditable.
        return isEditable && col != NUMBER;
    }

    @Override
    public Object getValueAt(int row, int col) {
        AcrWizRowModel4 r = listRows.get(row);
        switch (col) {
            case NUMBER:
                // Rows are numbered from 1, so row index 2 shows the why label followed by 3.
                return Keys.get("¿Por_Que?") + " " + (row + 1);
            case WHY:
                return r.getWhy();
            default:
                return r.getResponsable();
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // Null becomes an empty string; writes to the number column are ignored without firing an
        // event.
        String text = value != null ? value.toString() : "";
        AcrWizRowModel4 r = listRows.get(row);
        if (col == WHY) {
            r.setWhy(text);
        } else if (col == RESPONSABLE) {
            r.setResponsable(text);
        } else {
            return;
        }
        fireTableCellUpdated(row, col);
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("isEditable", isEditable);
        e.setAttribute("include", include);
        e.setAttribute("directCause", directCause);
        // Rows are stored as a group of references named listRows, which restore reads back under
        // the same name.
        e.addReferencesGroup("listRows", "AcrWizRowModel4", listRows, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage4";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Absent flags restore as true and an absent direct cause as ""; the rows are loaded into
        // a fresh list instead of being added to the current one.
        isEditable = e.getAttributeAsBoolean("isEditable", true);
        include = e.getAttributeAsBoolean("include", true);
        directCause = e.getAttribute("directCause", "");
        listRows = new ArrayList<AcrWizRowModel4>();
        e.getReferencesGroup("listRows", listRows, ctx);
    }
}
