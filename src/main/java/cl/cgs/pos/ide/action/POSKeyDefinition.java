/*
 * Defines the keyboard shortcuts as shared KeyStroke constants so that actions and menus can bind
 * the same keys. Most of them combine a letter with Ctrl.
 */
package cl.cgs.pos.ide.action;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class POSKeyDefinition {

    public static final KeyStroke NEW_WS=KeyStroke.getKeyStroke(KeyEvent.VK_N,KeyEvent.CTRL_MASK);
    public static final KeyStroke OPEN=KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.CTRL_MASK);
    public static final KeyStroke IMPORT=KeyStroke.getKeyStroke(KeyEvent.VK_I,KeyEvent.CTRL_MASK);
    public static final KeyStroke SAVE=KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK);
    /**
     * SAVE_AS uses Ctrl+D, not a modified Ctrl+S, so it does not clash with SAVE.
     */
    public static final KeyStroke SAVE_AS=KeyStroke.getKeyStroke(KeyEvent.VK_D,KeyEvent.CTRL_MASK);
    public static final KeyStroke CLOSE_WS=KeyStroke.getKeyStroke(KeyEvent.VK_W,KeyEvent.CTRL_MASK);
    public static final KeyStroke EXPLORE=KeyStroke.getKeyStroke(KeyEvent.VK_P,KeyEvent.CTRL_MASK);
    public static final KeyStroke EXIT=KeyStroke.getKeyStroke(KeyEvent.VK_Q,KeyEvent.CTRL_MASK);
    public static final KeyStroke SIMULATE=KeyStroke.getKeyStroke(KeyEvent.VK_E,KeyEvent.CTRL_MASK);
    public static final KeyStroke SIMULATE_COMPLETE=KeyStroke.getKeyStroke(KeyEvent.VK_U,KeyEvent.CTRL_MASK);
    /**
     * DELETE and ADD_EQUIPMENT take no modifier and fire on the bare key.
     */
    public static final KeyStroke DELETE=KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0);    
    /**
     * The copy, cut and paste strokes are parsed from "control X"-style strings and give the same
     * Ctrl modifier as the constants above.
     */
    public static final KeyStroke COPY=KeyStroke.getKeyStroke("control C");
    public static final KeyStroke CUT=KeyStroke.getKeyStroke("control X");
    public static final KeyStroke PASTE=KeyStroke.getKeyStroke("control V");
    public static final KeyStroke ADD_EQUIPMENT=KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, 0);
    
}
