/*
 * Lays out one form row of fixed height. Each item is added left to right after a horizontal
 * strut, and trailing glue keeps the items packed to the left.
 */
package cl.cgs.rmes.utilities.components.form;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Fila de formulario de alto fijo con sus elementos de izquierda a derecha.
 */
public class RmesHPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_HEIGHT = 30;
    public static final int DEFAULT_GAP = 2;

    public RmesHPanel(RmesHItem... items) {
        this(DEFAULT_HEIGHT, DEFAULT_GAP, items);
    }

    /**
     * @param height alto de la fila
     * @param gap espacio entre elementos
     */
    public RmesHPanel(int height, int gap, RmesHItem... items) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setAlignmentX(LEFT_ALIGNMENT);
        for (RmesHItem item : items) {
            // An item's own gap is used when it is positive. Otherwise the row's gap applies, so
            // an item with gap 0 still gets the default spacing of 2.
            int itemGap = item.getGap() > 0 ? item.getGap() : gap;
            add(Box.createHorizontalStrut(itemGap));
            Component component = item.getComponent();
            if (item.getWidth() > 0) {
                // A fixed-width item has its preferred, minimum and maximum sizes pinned, so
                // BoxLayout neither stretches nor shrinks it. Its height is its own preferred
                // height, capped at the row height and at least 1. For example, width 120 with
                // preferred height 22 in a 30-high row gives 120x22.
                int h = Math.min(height, Math.max(component.getPreferredSize().height, 1));
                Dimension size = new Dimension(item.getWidth(), h);
                component.setPreferredSize(size);
                component.setMinimumSize(size);
                component.setMaximumSize(size);
            }
            add(component);
        }
        add(Box.createHorizontalGlue());
        // The preferred width is what BoxLayout computes from the items. The maximum lets the row
        // widen freely but never grow taller than height.
        setPreferredSize(new Dimension(getPreferredSize().width, height));
        setMaximumSize(new Dimension(Integer.MAX_VALUE, height));
    }
}
