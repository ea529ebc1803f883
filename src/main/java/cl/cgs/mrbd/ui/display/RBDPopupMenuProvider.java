/*
 * Popup menu provider for the visual library that hands out one fixed menu, whatever widget or
 * location is clicked.
 */
package cl.cgs.mrbd.ui.display;

import java.awt.Point;

import javax.swing.JPopupMenu;

import org.netbeans.api.visual.action.PopupMenuProvider;
import org.netbeans.api.visual.widget.Widget;

public class RBDPopupMenuProvider implements PopupMenuProvider {

    private final JPopupMenu menu;

    public RBDPopupMenuProvider(JPopupMenu menu) {
        this.menu = menu;
    }

    public JPopupMenu getPopupMenu(Widget widget, Point localLocation) {
        return menu;
    }
}
