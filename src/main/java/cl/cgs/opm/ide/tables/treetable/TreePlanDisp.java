/*
 * Fills an availability tree table for OpmDataController.NEXT_YEAR. update clears the model and
 * runs a DispTableVisitor in preorder with the yearly map, passing month -1. It then does the same
 * once per month 0 to 11 with that month's map, and fires a single change event only after all
 * thirteen passes.
 */
package cl.cgs.opm.ide.tables.treetable;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.treemodel.TreePlanDispModel;
import cl.cgs.opm.ide.tables.treevisitor.DispTableVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.util.Map;

public class TreePlanDisp extends TTObject {


    private final TreePlanDispModel model;
    public TreePlanDisp(TreePlanDispModel tableModel){
        super(tableModel);
        model=tableModel;
        // The inherited popup menu is emptied, so this table offers no popup entries.
        popup.removeAll();
    }

    public void update(OPMSystem sys) {
       //calcular disponibilidad
       model.clearTable();
       Map<Subsystem, ISsMetric> metric =sys.calcularDisponibilidad(OpmDataController.NEXT_YEAR);
       DispTableVisitor visitor=new DispTableVisitor(this, metric, -1);
       sys.preOrden(visitor);
       //calcular disponibilidad mensual
       for(int mes=0; mes<12; mes++){
           metric=sys.getDispMonth(mes,OpmDataController.NEXT_YEAR);
           visitor=new DispTableVisitor(this, metric, mes);
           sys.preOrden(visitor);
        }
       model.fireTableDataChanged();
     
    }


}
