/*
 * Copies table rows to the system clipboard as tab-separated text: first a line with every model
 * column name, then one line per row chosen by getSelectedRows, with each cell turned into text by
 * getStrValue. getValue answers the action's name, descriptions, command key and Ctrl+C
 * accelerator each time they are asked for, instead of storing them with putValue.
 */
package cl.cgs.kpicluster.uicore;

import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;

/**
 * Copia el contenido de la tabla al clipboard, incluyendo codificación para renderers
 * (JLabels, no todos).
 *
 *
 */
public class KpiClusterTableCopyAction extends AbstractAction {

    private JTable table;

    public KpiClusterTableCopyAction(JTable table) {
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        String ln = Utilities.getLineSeparator();
        StringBuilder sb = new StringBuilder();
        // These are view row indices, and getStrValue passes them to table.getValueAt, which also
        // takes view indices.
        int selectedRows[] = getSelectedRows();
        for (int col = 0; col < table.getModel().getColumnCount(); col++) {
            sb.append(table.getModel().getColumnName(col));
            sb.append("\t");
        }
        sb.append(ln);
        for (int row : selectedRows) {
            for (int col = 0; col < table.getModel().getColumnCount(); col++) {
                sb.append(this.getStrValue(table, row, col));
                sb.append("\t");
            }
            sb.append(ln);
        }
        StringSelection ss = new StringSelection(sb.toString());
        cb.setContents(ss, ss);
    }

    /**
     * Uses the table's default renderer for the value's class, so a JLabel renderer gives the same
     * text the table shows. Other components fall back to toString. A null cell becomes "-".
     */
    private String getStrValue(JTable table, int row, int col) {
        Object value = table.getValueAt(row, col);
        if (value != null) {
            TableCellRenderer renderer = table.getDefaultRenderer(value.getClass());
            Component comp = renderer.getTableCellRendererComponent(table, value, true, true, row, col);
            if (comp instanceof JLabel){
                JLabel label = (JLabel)comp;
                return label.getText();
            }
            else{
                return value.toString();
            }
        } else {
            return "-";
        }
    }

    private int[] getSelectedRows () {
        int selectedRows[] = null;
        // Without row selection, every row is copied. For 3 rows this builds {0, 1, 2}. For an
        // empty table it builds an empty array, so only the header line is copied.
        if (table.getRowSelectionAllowed()) {
            selectedRows = table.getSelectedRows();
        } else {
            int m = table.getRowCount();
            selectedRows = new int[m];
            for (int i = 0; i < m; i++) {
                selectedRows[i] = i;
            }
        }
        return selectedRows;
    }

    /**
     * The name and both descriptions share the localized "Copiar" string, and any other key falls
     * back to stored values. key must not be null, because compareTo is called on it.
     */
    public Object getValue(String key) {
        if (key.compareTo(Action.NAME) == 0) {
            return Utilities.getString("Copiar");
        } else if (key.compareTo(Action.SHORT_DESCRIPTION) == 0) {
            return Utilities.getString("Copiar");
        } else if (key.compareTo(Action.LONG_DESCRIPTION) == 0) {
            return Utilities.getString("Copiar");
        } else if (key.compareTo(Action.ACTION_COMMAND_KEY) == 0) {
            return "table_copy";
        } else if (key.compareTo(Action.ACCELERATOR_KEY) == 0) {
            return KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK);
        } else {
            return super.getValue(key);
        }
    }
}
