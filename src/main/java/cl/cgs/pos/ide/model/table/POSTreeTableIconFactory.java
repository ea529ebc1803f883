/*
 * Wraps each icon from the default tree table icon factory. Position, open state, type, node and
 * sizes all pass straight through to the wrapped icon, but the wrapper also remembers the node it
 * was given. paintIcon first draws the default icon, then adds a 4x4 square in the top right
 * corner when that node is a POSMachine whose flow is non-null and active.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.treeTableRefactor.component.ITreeTableIcon;
import cl.cgs.rmes.ide.treeTableRefactor.component.ITreeTableIconFactory;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Tree table icons of the production simulator: the default tree lines and expand box, with a mark
 * in the top right corner on machines whose flow is active, as the plant tree shows them.
 */
public class POSTreeTableIconFactory implements ITreeTableIconFactory {

    /**
     * Fill colour of the flow mark, given as RGB components.
     */
    private static final Color FLOW_COLOR = new Color(0, 102, 204);
    private final TreeTableIconFactory defaultFactory = new TreeTableIconFactory();

    @Override
    public ITreeTableIcon createIcon() {
        return new POSTreeTableIcon(defaultFactory.createIcon());
    }

    private static class POSTreeTableIcon implements ITreeTableIcon {

        private final ITreeTableIcon icon;
        /**
         * The last node passed to setNode; it is null until then, and no mark is painted.
         */
        private IMesNode node;

        POSTreeTableIcon(ITreeTableIcon icon) {
            this.icon = icon;
        }

        @Override
        public void setPosition(int position) {
            icon.setPosition(position);
        }

        @Override
        public void setOpen(boolean open) {
            icon.setOpen(open);
        }

        @Override
        public void setType(MesNodeType type) {
            icon.setType(type);
        }

        @Override
        public void setNode(IMesNode node) {
            this.node = node;
            icon.setNode(node);
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The default icon is drawn first, so the mark lies on top of it.
            icon.paintIcon(c, g, x, y);
            if (node instanceof POSMachine) {
                POSMachine machine = (POSMachine) node;
                if (machine.getFlow() != null && machine.getFlow().isActive()) {
                    g.setColor(FLOW_COLOR);
                    // The square covers x + width - 5 to x + width - 2 and y + 1 to y + 4; with a
                    // width of 16 and x = 0 it fills columns 11 to 14, leaving one pixel clear at
                    // the right edge.
                    g.fillRect(x + getIconWidth() - 5, y + 1, 4, 4);
                }
            }
        }

        @Override
        public int getIconWidth() {
            return icon.getIconWidth();
        }

        @Override
        public int getIconHeight() {
            return icon.getIconHeight();
        }
    }
}
