/*
 * Shows an OPMTreeDetailsTableModel in the TTObject tree-table view, with no behaviour of its own.
 */
package cl.cgs.opm.ide.tables.indicators.detalle;

import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

public class OPMTreeDetailsTable extends TTObject {

    public OPMTreeDetailsTable(OPMTreeDetailsTableModel tableModel) {
        super(tableModel);
    }

}
