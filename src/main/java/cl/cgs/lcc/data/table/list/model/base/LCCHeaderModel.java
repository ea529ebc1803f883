/*
 * Presents the model's subsystem list as a single read-only column, one Subsystem per row, with
 * rows in the order LCCListModel builds them: the root first, then its descendants.
 */
package cl.cgs.lcc.data.table.list.model.base;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

public class LCCHeaderModel extends LCCListModel
{

    //<editor-fold defaultstate="collapsed" desc="Constructors.">
    public LCCHeaderModel(Subsystem root)
    {
        // Passing false makes isCellEditable report every cell as not editable.
        super(root, false);
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Overrides.">
    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        return Subsystem.class;
    }

    @Override
    public int
            getColumnCount()
    {
        return 1;
    }

    @Override
    public String getColumnName(int column)
    {
        return Keys.Subsistema;
    }

    @Override
    public Object
            getValueAt(int rowIndex, int columnIndex)
    {
        return getSubsystemAt(rowIndex);
    }

    //</editor-fold>
}
