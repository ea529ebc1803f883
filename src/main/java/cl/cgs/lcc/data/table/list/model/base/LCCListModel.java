/*
 * Holds the subsystems shown as table rows and leaves the columns to subclasses. Rows come either
 * from a root, which becomes row 0 followed by its descendants, or from a list given directly.
 * Each update replaces the whole list and tells listeners that all data changed.
 */
package cl.cgs.lcc.data.table.list.model.base;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class LCCListModel extends AbstractTableModel
{

    private List<Subsystem> subsystemList;
    private final Subsystem originalRoot;
    private final boolean editable;

    public LCCListModel(Subsystem root, boolean editable)
    {
        this.originalRoot = root;
        this.editable = editable;
        this.update(root);
    }

    @SuppressWarnings("empty-statement")
    public Subsystem getSubsystemAt(int row)
    {
        return subsystemList.get(row);
    }

    @Override
    public int getRowCount()
    {
        return subsystemList == null ? 0 : subsystemList.size();
    }

    public final void update(List<Subsystem> subsystemList)
    {
        this.subsystemList = subsystemList;
        fireTableDataChanged();
    }

    /**
     * Shows the given root followed by all of its descendants.
     */
    public final void update(Subsystem newRoot)
    {
        List<Subsystem> subsystemList = newRoot.getChildrenAll();
        // The root is inserted at index 0 of the list returned by getChildrenAll, so row 0 is
        // always newRoot.
        subsystemList.add(0, newRoot);
        this.update(subsystemList);
        fireTableDataChanged();
    }


    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return editable;
    }

    public Subsystem getOriginalRoot()
    {
        return originalRoot;
    }
}
