/*
 * Sizes a FlowLayout container as if its components wrapped into rows at the width available. As a
 * result, a panel inside a scroll pane or a narrow parent grows taller instead of wider. Both the
 * preferred and the minimum size come from layoutSize, which simulates FlowLayout's row breaking
 * using the components' preferred or minimum sizes. The actual placement of the components is
 * still done by FlowLayout.
 */
package cl.cgs.rmes.utilities.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * FlowLayout cuyo tamano preferido considera que los componentes pasan a la fila siguiente cuando
 * no caben en el ancho del contenedor, asi el panel crece hacia abajo dentro de un scroll.
 */
public class WrapLayout extends FlowLayout {

    private static final long serialVersionUID = 1L;

    public WrapLayout() {
        super();
    }

    public WrapLayout(int align, int hgap, int vgap) {
        super(align, hgap, vgap);
    }

    @Override
    public Dimension preferredLayoutSize(Container target) {
        return layoutSize(target, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container target) {
        // With hgap 5, a computed minimum width of 300 is reported as 294.
        Dimension minimum = layoutSize(target, false);
        minimum.width -= (getHgap() + 1);
        return minimum;
    }

    private Dimension layoutSize(Container target, boolean preferred) {
        // Holds the tree lock so the component list and the sizes stay steady while they are read.
        synchronized (target.getTreeLock()) {
            int targetWidth = target.getSize().width;
            Container container = target;
            // A target that has not been laid out yet has width 0, so the nearest ancestor with a
            // width is used instead. If no ancestor has one, the width becomes unbounded and all
            // components fit in one row.
            while (container.getSize().width == 0 && container.getParent() != null) {
                container = container.getParent();
            }
            targetWidth = container.getSize().width;
            if (targetWidth == 0) {
                targetWidth = Integer.MAX_VALUE;
            }
            int hgap = getHgap();
            int vgap = getVgap();
            Insets insets = target.getInsets();
            // The space left for components is the container width minus the insets and one gap on
            // each side.
            int maxWidth = targetWidth - (insets.left + insets.right + hgap * 2);

            int width = 0;
            int height = 0;
            int rowWidth = 0;
            int rowHeight = 0;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component c = target.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                // A row is closed only when it already holds something, so a component wider than
                // maxWidth gets a row of its own instead of leaving an empty row before it.
                // Example with maxWidth 100, hgap 5 and components 60 and 50 wide: rowWidth
                // becomes 60, then 60+50 exceeds 100, so that row ends at 60, the 50 starts a new
                // row, and height grows by the first row's height plus vgap.
                if (rowWidth + d.width > maxWidth && rowWidth > 0) {
                    width = Math.max(width, rowWidth);
                    height += rowHeight + vgap;
                    rowWidth = 0;
                    rowHeight = 0;
                }
                if (rowWidth > 0) {
                    rowWidth += hgap;
                }
                rowWidth += d.width;
                rowHeight = Math.max(rowHeight, d.height);
            }
            // The loop closes a row only when the next component overflows it, so the last row is
            // closed here.
            width = Math.max(width, rowWidth);
            height += rowHeight;

            width += insets.left + insets.right + hgap * 2;
            height += insets.top + insets.bottom + vgap * 2;

            // Inside a scroll pane, and only once the target is valid, the reported width shrinks
            // by hgap+1. For example, with hgap 5 the width drops by 6.
            Container scroll = SwingUtilities.getAncestorOfClass(JScrollPane.class, target);
            if (scroll != null && target.isValid()) {
                width -= (hgap + 1);
            }
            return new Dimension(width, height);
        }
    }
}
