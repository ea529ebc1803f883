/*
 * Filters rows of a subsystem tree-table so that only systems whose nickname matches one of the
 * selected nodes are shown.
 */
package cl.cgs.opm.ide.tables.filter;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.util.List;

import javax.swing.RowFilter;

public class SelectedRowFilter extends RowFilter<TTSsModel, Object> {

    /**
     * Held by reference, so the caller's later edits to the list change which rows pass; an empty
     * list hides all rows.
     */
    private final List<IMesNode> selected;

    public SelectedRowFilter(List<IMesNode> selected) {
        this.selected = selected;
    }

    @Override
    public boolean include(RowFilter.Entry<? extends TTSsModel, ? extends Object> entry) {
        Integer index = (Integer) entry.getIdentifier();
        OPMSystem system = (OPMSystem) entry.getModel().getNodeAt(index);
        return contains(system);
    }

    private boolean contains(OPMSystem sys) {
        for (IMesNode node : selected) {
            if (node.getNickname().equals(sys.getNickName())) {
                return true;
            }
        }

        return false;
    }
}
