/*
 * Mouse handler on the exogenous table of the edit dialog, which it reads back through the
 * dialog's getters. A double click on the occurrence, duration or categories column opens the
 * matching configuration dialog for the selected variable. The cursor turns into a hand while it
 * is over those three columns, to mark them as clickable.
 */
package cl.cgs.pos.ide.model.exogenous;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class POSExogenousMouseListener extends MouseAdapter implements POSExogenousConstants {

    private POSEditExogenousDialog dialog;

    public POSExogenousMouseListener(POSEditExogenousDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // The column comes from the table selection, which the first press of the double click has
        // already set; a double click on any other column does nothing.
        if (e.getClickCount() == 2) {
            JTable table = dialog.getTable();
            POSExogenous exogenous = dialog.getSelectedExogenous();
            int col = table.getSelectedColumn();
            switch (col) {
                case OCURRENCE_COL: {
                    POSOcurrenceConfDialog confDialog = new POSOcurrenceConfDialog(dialog, exogenous);
                    confDialog.showMe();
                    break;
                }
                case DURATION_COL: {
                    POSDurationConfDialog durationDialog = new POSDurationConfDialog(dialog, exogenous);
                    durationDialog.showMe();
                    break;
                }
                case CATEGORIES_COL: {
                    POSCategoriesDialog catDialog = new POSCategoriesDialog(dialog, exogenous);
                    catDialog.showMe();
                    break;
                }
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        JTable table = dialog.getTable();
        int c = table.columnAtPoint(e.getPoint());
        // Outside any column, the cursor is left as it was.
        if (c != -1) {
            switch (c) {
                case OCURRENCE_COL:
                case DURATION_COL:
                case CATEGORIES_COL:
                    table.setCursor(new Cursor(Cursor.HAND_CURSOR));
                    break;
                default:
                    table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        JTable table = dialog.getTable();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
