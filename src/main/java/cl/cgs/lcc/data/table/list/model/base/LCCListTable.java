/*
 * A JTable whose constructor accepts only LCCListModel subclasses as its data model.
 */
package cl.cgs.lcc.data.table.list.model.base;

import javax.swing.JTable;

public class LCCListTable extends JTable
{

    public LCCListTable(LCCListModel dm)
    {
        super(dm);
    }

}
