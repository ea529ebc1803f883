/*
 * Filters rows of a subsystem tree-table by system category. Principal, secondary and tertiary
 * systems are each shown or hidden by one flag fixed at construction.
 */
package cl.cgs.opm.ide.tables.filter;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import javax.swing.RowFilter;

public class CategorieRowFilter extends RowFilter<TTSsModel, Object> {

    private final boolean principales, secundarios, terciarios;

    public CategorieRowFilter(
            boolean principales,
            boolean secundarios,
            boolean terciarios) {
        this.principales = principales;
        this.secundarios = secundarios;
        this.terciarios = terciarios;
    }

    @Override
    public boolean include(RowFilter.Entry<? extends TTSsModel, ? extends Object> entry) {
        Integer index = (Integer) entry.getIdentifier();
        OPMSystem system = (OPMSystem) entry.getModel().getNodeAt(index);

        // The tests run in this order and return at the first that holds, so a type answering true
        // to several uses the earliest flag. An uncategorised system is hidden.
        if (system.getSystemType().isPrincipal()) {
            return principales;
        }
        if (system.getSystemType().isSecundario()) {
            return secundarios;
        }
        if (system.getSystemType().isTerciario()) {
            return terciarios;
        }
        return false;
    }
}
