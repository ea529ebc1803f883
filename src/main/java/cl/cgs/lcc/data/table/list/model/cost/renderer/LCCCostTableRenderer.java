package cl.cgs.lcc.data.table.list.model.cost.renderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the cost list table: the costs arrive already formatted as text and are shown
 * aligned to the right, like numbers.
 */
@SuppressWarnings("serial")
public class LCCCostTableRenderer extends DefaultTableCellRenderer {

    public LCCCostTableRenderer() {
        // Set once here, so every cell this renderer draws is right-aligned.
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
}
