/*
 * Mouse handling for the category table of a POSCategoriesDialog. A double click while column 2 is
 * the selected column opens a POSImpactsDialog for the selected category, and hovering over column
 * 2 shows a hand cursor.
 */
package cl.cgs.pos.ide.model.exogenous;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class POSCategoriesMouseListener extends MouseAdapter implements POSExogenousConstants {

    private POSCategoriesDialog dialog;

    public POSCategoriesMouseListener(POSCategoriesDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(final MouseEvent e) {
        // Single clicks are ignored, and the column comes from the table's selection rather than
        // from the click point.
        if (e.getClickCount() == 2) {
            final JTable table = dialog.getTable();

            final POSCategory category = dialog.getSelectedCategory();

            final int col = table.getSelectedColumn();

            POSImpactsDialog ciDialog;
            switch (col) {
                case 2:	// Impacto categorias
                    ciDialog = new POSImpactsDialog(dialog, category);
                    ciDialog.showMe();
                    break;
                default:
                    break;
            }
        }
    }

    public void mouseMoved(final MouseEvent e) {
        JTable table = dialog.getTable();

        int c = table.columnAtPoint(e.getPoint());

        // When the pointer is outside every column (-1), the cursor is left as it was.
        if (c != -1) {
            if ((c == 2)) {
                table.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    public void mouseExited(final MouseEvent e) {
        // Resets the cursor so that a hand cursor set over column 2 does not remain after the
        // pointer leaves.
        JTable table = dialog.getTable();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
