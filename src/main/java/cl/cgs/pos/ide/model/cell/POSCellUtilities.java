package cl.cgs.pos.ide.model.cell;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

/**
 * Shared by the POS cell renderers and editors.
 */
class POSCellUtilities {

    private POSCellUtilities() {
    }

    /**
     * Gives every component inside {@code c}, at any depth, the same background.
     */
    static void setBg(Component c, Color color) {
        // Only the descendants are recoloured; the component passed in keeps its own background,
        // and a component with no children is left unchanged.
        if (c instanceof Container) {
            Container container = (Container) c;
            int n = container.getComponentCount();
            for (int i = 0; i < n; i++) {
                Component comp = container.getComponent(i);
                comp.setBackground(color);
                setBg(comp, color);
            }
        }
    }
}
