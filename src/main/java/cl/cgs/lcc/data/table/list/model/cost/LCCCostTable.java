/*
 * A list table that draws every cell with one LCCCostTableRenderer, which is created once in the
 * constructor.
 */
package cl.cgs.lcc.data.table.list.model.cost;

import cl.cgs.lcc.data.table.list.model.base.LCCListTable;
import cl.cgs.lcc.data.table.list.model.cost.renderer.LCCCostTableRenderer;

import javax.swing.table.TableCellRenderer;

public class LCCCostTable extends LCCListTable
{

    private final LCCCostTableRenderer renderer;

    public LCCCostTable(LCCCostTableModel dm)
    {
        super(dm);
        this.renderer = new LCCCostTableRenderer();
    }

    /**
     * The column class is ignored, so the same renderer instance serves all columns.
     */
    @Override
    public TableCellRenderer getDefaultRenderer(Class<?> columnClass)
    {
        return renderer;
    }

}
