/*
 * Returns the scene's single shared popup menu for any widget and location, and getMenu refreshes
 * which items are enabled first.
 */
package cl.cgs.mrbd.ui.display;

import java.awt.Point;

import javax.swing.JPopupMenu;

import org.netbeans.api.visual.action.PopupMenuProvider;
import org.netbeans.api.visual.widget.Widget;

public class RBDScenePopupMenuProvider implements PopupMenuProvider {
    
    private final RBDScene scene;
    
    public RBDScenePopupMenuProvider(RBDScene scene){
        this.scene = scene;
    }

    @Override
    public JPopupMenu getPopupMenu(Widget widget, Point localLocation) {
        return scene.getMenu();
    }
    
}
