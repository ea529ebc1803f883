/*
 * Editable table model with name and code columns over a list of CauseRf entries passed in by the
 * caller and changed directly. Rows are added with placeholder text and removed by index. A new
 * code is accepted only if neither the simoca manager of the manager's chain nor any row of this
 * table already uses it; otherwise an error dialog appears over the parent window and the old code
 * stays.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class VirtualCausesTableModel extends AbstractTableModel {

    private final List<CauseRf> listRows;
    private final CriticalFailureManager manager;
    private transient String[] columnNames;
    private static final int SIZE_COLUMNS = 2;
    private JDialog parentWindow;


    public VirtualCausesTableModel(List<CauseRf> list, CriticalFailureManager manager, JDialog parentWindow) {
        this.manager = manager;
        this.parentWindow = parentWindow;
        // A null list is replaced by a private empty list; otherwise the caller's list is shared,
        // so rows added or removed here change it too.
        this.listRows = (list == null) ? new ArrayList<CauseRf>(): list;
        setColumnNames();
    }

    private void setColumnNames() {
        columnNames = new String[SIZE_COLUMNS];
        columnNames[0] = Keys.Nombre;
        columnNames[1] = Keys.Codigo;
    }


    public void addRow() {
        // New causes take the column titles as placeholder name and code until the user edits
        // them.
        CauseRf causeNew = new CauseRf(Keys.Nombre, Keys.Codigo);
        listRows.add(causeNew);
        fireTableDataChanged();
    }

    public void removeRow(int row) {
		// Negative indexes, such as the -1 a JTable reports when no row is selected, are ignored.
		if (row >= 0) {
			listRows.remove(row);
			fireTableDataChanged();
		}
	}

    public int getColumnCount() { return columnNames.length; }

    public int getRowCount() { return listRows.size(); }

    public String getColumnName(int col) { return columnNames[col]; }

    public void setValueAt(Object value, int row, int col) {
        CauseRf cause = listRows.get(row);
        Chain chain;
        SimocaManagerNew simocaManager;
        switch (col) {
            case 0: // name cause
                // Names are stored as given, with no trimming or duplicate check.
                String name = (String) value;
                cause.setName(name);
                break;
            case 1: // code cause
                chain = this.manager.getChain();
                simocaManager = chain.getSimocaManager();
                // Codes are trimmed before the duplicate check, so " X " and "X" count as the same
                // code.
                String code = ((String) value).trim();
                boolean found = false;
                if (simocaManager.containsCause(code)) {
                    found = true;
                } else {
                    // The scan also covers the row being edited, so re-entering its current code
                    // shows the duplicate message too.
                    for (Iterator<CauseRf> it = listRows.iterator(); it.hasNext();) {
                        CauseRf causeTemp = it.next();
                        if (causeTemp.getCode().equals(code)) {
                            found = true;
                            break;
                        }
                    }
                }
                // On a duplicate the cause keeps its previous code and the typed value is dropped.
                if (found) {
                    JOptionPane.showMessageDialog(parentWindow, Keys.get("Codigo_ingresado_ya_existe"), Keys.Error, JOptionPane.ERROR_MESSAGE);
                } else {
                    cause.setCode(code);
                }
                break;
            default: throw new RuntimeException("Columna desconocida: " + col);
        }
    }

    public Object getValueAt(int row, int col) {
        CauseRf cause = listRows.get(row);
        switch (col) {
            case 0: return cause.getName();
            case 1: return cause.getCode();
            default: throw new RuntimeException("Columna desconocida: " + col);
        }
    }

    /**
     * Every cell is editable and handled as text.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    public Class getColumnClass(int col) {
        return String.class;
    }

}
