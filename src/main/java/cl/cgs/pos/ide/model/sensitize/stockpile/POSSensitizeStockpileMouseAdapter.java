/*
 * Handles mouse input on the stockpile parameters table. A single click in the value column on the
 * Range or List row opens the matching editor dialog for the input's range or list object. If the
 * dialog reports OK, the whole table model is told its data changed so the shown values refresh.
 * Moving the mouse shows a hand cursor over those two cells and the default cursor elsewhere or on
 * exit.
 */
package cl.cgs.pos.ide.model.sensitize.stockpile;

import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataList;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataListDialog;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRange;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRangeDialog;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class POSSensitizeStockpileMouseAdapter
        extends MouseAdapter implements IPOSSensitizeStockpileConstants {

    private Window parent;
    private JTable table;
    private POSSensitizeStockpileInput input;

    public POSSensitizeStockpileMouseAdapter(Window parent, JTable table,
            POSSensitizeStockpileInput input) {
        this.parent = parent;
        this.table = table;
        this.input = input;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        // Only a click count of one acts. The second event of a double click has count 2, so it
        // does not open the dialog again.
        if (e.getClickCount() == 1) {

            // The target cell comes from the table's selection rather than the event point, unlike
            // mouseMoved.
            int col = table.getSelectedColumn();
            int row = table.getSelectedRow();

            if (col == 1) {
                // ok stays false for rows other than Range and List, so clicks elsewhere in the
                // value column trigger no refresh.
                boolean ok = false;
                if (row == RANGE) {
                    POSSensitizeVarDataRange varDataRange = input.getVarDataRange();
                    POSSensitizeVarDataRangeDialog dialog = new POSSensitizeVarDataRangeDialog(parent, varDataRange);
                    dialog.showMe();
                    ok = dialog.isOk();
                } else if (row == LIST) {
                    POSSensitizeVarDataList varDataList = input.getVarDataList();
                    POSSensitizeVarDataListDialog dialog = new POSSensitizeVarDataListDialog(parent, varDataList);
                    dialog.showMe();
                    ok = dialog.isOk();
                }
                if (ok) {
                    // This assumes the table's model extends AbstractTableModel. A full
                    // data-changed event is fired because a new range or list alters what the row
                    // displays.
                    AbstractTableModel model = (AbstractTableModel) table.getModel();
                    model.fireTableDataChanged();
                }
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        Point point = e.getPoint();
        int col = table.columnAtPoint(point);
        int row = table.rowAtPoint(point);
        // The hand cursor marks exactly the two cells that mouseClicked responds to.
        if (col == 1) {
            if ((row == RANGE) || (row == LIST)) {
                table.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        } else {
            table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // The cursor is reset on exit so the hand cursor does not persist after the pointer leaves
        // the table.
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
