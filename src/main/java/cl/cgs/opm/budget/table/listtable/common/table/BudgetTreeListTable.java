/*
 * Builds a subsystem tree table whose inherited popup entries are cleared and replaced by two
 * actions. These select or deselect the chosen subsystem in each registered budget table panel.
 */
package cl.cgs.opm.budget.table.listtable.common.table;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

public class BudgetTreeListTable extends TTObject {

    public BudgetTreeListTable(Subsystem root) {
        super(new TTSsModel(root));
        popup.removeAll();
        popup.add(new BudgetTreeSelectItem(Keys.get("Seleccionar_en_todas_las_tablas"), this, true));
        popup.add(new BudgetTreeSelectItem(Keys.get("Deseleccionar_en_todas_las_tablas"), this, false));
    }
}
