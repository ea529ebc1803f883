/*
 * Swing action that copies table cells to the system clipboard as tab-separated text, with one
 * line per row. When row or column selection is disabled, every row or column is copied instead of
 * the selection. Each cell's text comes from the renderer for the value's class if it yields a
 * JLabel, otherwise from toString, and null cells become "-". getValue supplies the localized
 * name, descriptions and a Ctrl+C accelerator.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;

/**
 *  Copia el contenido de la tabla al portapapeles
 */
public class TTCopyAction extends AbstractAction {

    /**
     * Table read on each action; set once in the constructor.
     */
    private TTObject treeTable;

    public TTCopyAction(TTObject treeTable) {
        this.treeTable = treeTable;
    }

    public void actionPerformed(ActionEvent e) {
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        String ln = Utilities.getLineSeparator();
        StringBuilder sb = new StringBuilder();
        int[] selectedCols = null;
        // With column selection off, indices 0..n-1 are used, e.g. 3 columns give {0,1,2}.
        if (treeTable.getColumnSelectionAllowed()) {
            selectedCols = treeTable.getSelectedColumns();
        } else {
            int n = treeTable.getColumnCount();
            selectedCols = new int[n];
            for (int i = 0; i < n; i++) {
                selectedCols[i] = i;
            }
        }
        int[] selectedRows = null;
        // Same rule as for columns, applied to rows.
        if (treeTable.getRowSelectionAllowed()) {
            selectedRows = treeTable.getSelectedRows();
        } else {
            int m = treeTable.getRowCount();
            selectedRows = new int[m];
            for (int i = 0; i < m; i++) {
                selectedRows[i] = i;
            }
        }
        for (int row : selectedRows) {
            for (int col : selectedCols) {
                Object value = treeTable.getValueAt(row, col);
                if (value != null) {
                    // The renderer is asked with isSelected and hasFocus true, and only its label
                    // text is kept, so the copied text follows the cell's rendered form.
                    TableCellRenderer renderer = treeTable.getDefaultRenderer(value.getClass());
                    Component comp = renderer.getTableCellRendererComponent(treeTable, value, true, true, row, col);
                    if (comp instanceof JLabel) {
                        JLabel label = (JLabel) comp;
                        sb.append(label.getText());
                    } else {
                        sb.append(value.toString());
                    }
                } else {
                    sb.append("-");
                }
                // A tab follows every cell, including the last, so a 1x2 copy of a and b gives
                // "a\tb\t" plus the line separator.
                sb.append("\t");
            }
            sb.append(ln);
        }
        StringSelection ss = new StringSelection(sb.toString());
        // The selection is passed as its own clipboard owner.
        cb.setContents(ss, ss);
    }

    @Override
    public Object getValue(String key) {
        // Values are computed on each lookup rather than stored, so these keys always return
        // Keys.get2 text and other keys fall back to stored values.
        if (key.compareTo(Action.NAME) == 0) {
            return Keys.get2("Copiar Texto");
        }
        if (key.compareTo(Action.SHORT_DESCRIPTION) == 0) {
            return Keys.get2("Copiar Texto al Portapapeles");
        }
        if (key.compareTo(Action.LONG_DESCRIPTION) == 0) {
            return Keys.get2("Copiar Texto al Portapapeles");
        }
        if (key.compareTo(Action.ACCELERATOR_KEY) == 0) {
            return KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
        }
        return super.getValue(key);
    }
}
