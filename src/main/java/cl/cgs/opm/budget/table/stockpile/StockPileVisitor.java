/*
 * Adds each visited node whose type reports itself as a stockpile to the given model as a checked
 * row, cast to StockpileMachine.
 */
package cl.cgs.opm.budget.table.stockpile;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class StockPileVisitor implements IMesNodeVisitor<Subsystem>{

    private final StockPileTableModel model;
    
    public StockPileVisitor(StockPileTableModel model){
        this.model = model;
    }
    
    @Override
    public void visit(Subsystem node) {
        if( node.getMesNodeType().isStockpile() )
        model.addRow((StockpileMachine) (Object) node);
    }
    
}
