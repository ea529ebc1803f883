/*
 * Filters rows of a subsystem tree-table so that a row shows only if its category is switched on
 * and its system is also among the selected nodes. Each row's identifier is taken as an index into
 * the model's nodes. The category flags and the selection are fixed at construction.
 */
package cl.cgs.opm.ide.tables.filter;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.util.List;

import javax.swing.RowFilter;

public class CategorieAndSelectedRowFilter extends RowFilter<TTSsModel, Object> {

    /**
     * The caller's list is kept as given, not copied, so later changes to it affect later
     * filtering; an empty list hides every row.
     */
    private final List<IMesNode> selected;
    private final boolean principales, secundarios, terciarios;

    public CategorieAndSelectedRowFilter(
            List<IMesNode> selected,
            boolean principales,
            boolean secundarios,
            boolean terciarios) {
        this.selected = selected;
        this.principales = principales;
        this.secundarios = secundarios;
        this.terciarios = terciarios;
    }

    @Override
    public boolean include(RowFilter.Entry<? extends TTSsModel, ? extends Object> entry) {
        // The entry identifier is cast to an Integer node index, and the node at that index is
        // cast to OPMSystem.
        Integer index = (Integer) entry.getIdentifier();
        OPMSystem system = (OPMSystem) entry.getModel().getNodeAt(index);
        boolean include = false;
        // Only the first category test that holds chooses the flag. A system of no listed category
        // stays excluded.
        if (system.getSystemType().isPrincipal()) {
            include = principales;
        } else if (system.getSystemType().isSecundario()) {
            include = secundarios;
        } else if (system.getSystemType().isTerciario()) {
            include = terciarios;
        }

        return include && (contains(system));
    }

    /**
     * Matches by nickname equality against each selected node and stops at the first hit; the
     * selected nodes' nicknames must not be null.
     */
    private boolean contains(OPMSystem sys) {
        for (IMesNode node : selected) {
            if (node.getNickname().equals(sys.getNickname())) {
                return true;
            }
        }
        return false;
    }
}
