/*
 * A tree table over an ATTModel whose two refresh methods both fire a data-changed event on the
 * model; updateCategories then also asks OpmDataController to update categories.
 */
package cl.cgs.opm.ide.tables.treetable;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

public class TreeCategorizeTable extends TTObject {

    public TreeCategorizeTable(ATTModel tableModel, boolean check) {
        super(tableModel, check);
    }


    public void updateCategories() {
        getTreeTableModel().fireTableDataChanged();
        OpmDataController.updateCategories();
    }

    public void update() {
        getTreeTableModel().fireTableDataChanged();
    }




}
