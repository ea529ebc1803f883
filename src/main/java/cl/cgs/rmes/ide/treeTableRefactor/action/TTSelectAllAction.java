package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Selects every cell of the tree table. Also answers its shortcut (control A) when the table listens to it as a key listener.
 */
public class TTSelectAllAction extends AbstractAction implements KeyListener {

    private final TTObject treeTable;

    public TTSelectAllAction(TTObject treeTable) {
        super(Keys.get2("Seleccionar todo"));
        // The accelerator only labels the menu entry; the key itself is handled in keyReleased
        // when this object is added as a key listener.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control A"));
        this.treeTable = treeTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        action();
    }

    private void action() {
        // Both flags are set so the table leaves the row-only or column-only mode set by the other
        // selection actions and selects cells again.
        treeTable.setRowSelectionAllowed(true);
        treeTable.setColumnSelectionAllowed(true);
        treeTable.selectAll();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // The modifiers must equal control alone, so control with shift or alt does nothing; it
        // reacts on release, not on press.
        if (e.getKeyCode() == KeyEvent.VK_A && e.getModifiersEx() == KeyEvent.CTRL_DOWN_MASK) {
            action();
        }
    }
}
