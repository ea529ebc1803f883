package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Iconos por defecto: la linea del arbol que llega al nodo y una caja con "+" (cerrado) o "-"
 * (abierto).
 */
public class TreeTableIconFactory implements ITreeTableIconFactory {

    /**
     * Icons are SIZE by SIZE pixels. With 16, the centre is at 8, and the expand box spans 4 to 12
     * on both axes.
     */
    private static final int SIZE = 16;
    private static final Color LINE = Color.GRAY;

    @Override
    public ITreeTableIcon createIcon() {
        return new DefaultIcon();
    }

    /**
     * Each createIcon call makes a new instance, so the position and open state set on one icon
     * never affect another.
     */
    private static class DefaultIcon implements ITreeTableIcon {

        private int position;
        private boolean open;

        @Override
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void setOpen(boolean open) {
            this.open = open;
        }

        /** The default icons look the same for every node type and node. */
        @Override
        public void setType(MesNodeType type) {
        }

        @Override
        public void setNode(IMesNode node) {
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            int mid = SIZE / 2;
            g.setColor(LINE);
            // Line from the parent (not for the root) and on to the next sibling (not for the last).
            if (position != 0) {
                // This runs from the top edge down to the top of the box, at 4.
                g.drawLine(x + mid, y, x + mid, y + mid - 4);
            }
            if (position == 1) {
                // Only intermediate children (1) continue below the box, from 12 to the bottom
                // edge. The last child (2) stops at the box.
                g.drawLine(x + mid, y + mid + 4, x + mid, y + SIZE);
            }
            // A horizontal stub from the right edge of the box at 12 to the last pixel column, 15.
            g.drawLine(x + mid + 4, y + mid, x + SIZE - 1, y + mid);
            // Expand box.
            g.setColor(Color.WHITE);
            // The white fill comes first so the outline is drawn over it. drawRect with width 8
            // covers 9 pixels, 4 to 12.
            g.fillRect(x + mid - 4, y + mid - 4, 8, 8);
            g.setColor(LINE);
            g.drawRect(x + mid - 4, y + mid - 4, 8, 8);
            g.setColor(Color.BLACK);
            g.drawLine(x + mid - 2, y + mid, x + mid + 2, y + mid);
            // The vertical bar turns the minus into a plus for closed nodes.
            if (!open) {
                g.drawLine(x + mid, y + mid - 2, x + mid, y + mid + 2);
            }
        }

        @Override
        public int getIconWidth() {
            return SIZE;
        }

        @Override
        public int getIconHeight() {
            return SIZE;
        }
    }
}
