package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Switches the tree table to whole-row selection (for copying rows). Also answers its shortcut (control R) when the table listens to it as a key listener.
 */
public class TTSelectRowsAction extends AbstractAction implements KeyListener {

    private final TTObject treeTable;

    public TTSelectRowsAction(TTObject treeTable) {
        super(Keys.get2("Seleccionar filas"));
        // The accelerator only labels the menu entry; the key itself is handled in keyReleased
        // when this object is a key listener.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control R"));
        this.treeTable = treeTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        action();
    }

    private void action() {
        // With column selection off and row selection on, selections cover whole rows until
        // another selection action changes the flags.
        treeTable.setColumnSelectionAllowed(false);
        treeTable.setRowSelectionAllowed(true);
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
        // reacts on release.
        if (e.getKeyCode() == KeyEvent.VK_R && e.getModifiersEx() == KeyEvent.CTRL_DOWN_MASK) {
            action();
        }
    }
}
