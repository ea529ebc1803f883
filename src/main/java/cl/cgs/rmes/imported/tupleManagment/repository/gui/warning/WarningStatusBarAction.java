package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.IBasicTuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Fills the information area of a warning panel with the tuple selected in its details table:
 * its line and whether its nick was not found or it overlaps another tuple, with the field value
 * involved.
 */
public class WarningStatusBarAction extends MouseAdapter implements KeyListener {

    private final WarningPanel panel;

    public WarningStatusBarAction(WarningPanel panel) {
        this.panel = panel;
    }

    /**
     * This runs on release, when the table has already changed its selection. Keyboard moves are
     * handled too, so selecting with the arrow keys also refreshes the labels.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        update();
    }

    @Override
    public void keyReleased(KeyEvent e) {
        update();
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    /**
     * With no selected row this does nothing and leaves the labels as they were.
     */
    void update() {
        JTable table = panel.getTableDetails();
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        // The selected row is a view index. It must be converted before asking the model, or a
        // sorted or filtered table would show another tuple.
        IBasicTuple tuple = panel.getModel().getRow(table.convertRowIndexToModel(row));
        panel.getLabelLine().setText(Integer.toString(tuple.getLineNumber()));
        boolean nick = tuple.gotWarning(Warning.NICK_NOT_FOUND);
        panel.getLabelNickNotFoundValue().setText(nick ? Keys.Si : Keys.No);
        // The description is cleared when the warning is absent, so a value from the previously
        // selected tuple does not linger.
        panel.getLabelNickNotFoundDesc().setText(nick ? tuple.getFieldValueAsString(TupleField.NICK) : "");
        boolean overlap = tuple.gotWarning(Warning.OVERLAP);
        panel.getLabelOverlapValue().setText(overlap ? Keys.Si : Keys.No);
        panel.getLabelOverlapDesc().setText(overlap ? tuple.getFieldValueAsString(TupleField.DATE) : "");
    }
}
