/*
 * Holds the repository manager's shortcuts as shared constants: F2 and Delete with no modifier,
 * and Ctrl+I.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Keyboard shortcuts of the repository manager's actions.
 */
public final class RepositoryKeyStrokes {

    public static final KeyStroke RENAME_REPOSITORY = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    public static final KeyStroke DELETE_REPOSITORY = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    public static final KeyStroke IMPORT_TO_PLANT = KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK);

    /**
     * Only constants; no instances.
     */
    private RepositoryKeyStrokes() {
    }
}
