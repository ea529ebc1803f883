/*
 * Supplies cost built from a list of cost-detail rows: the cost is the sum of every row's total,
 * and it always reports itself as not propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.types;

import cl.cgs.lcc.gui.main.equipment.table.costdetails.LCCCostDetailsSupply;

import java.util.ArrayList;
import java.util.List;

public class LCCCostDetailsSuppliesList extends LCCCostSupplies{
    
    private List<LCCCostDetailsSupply> supplies;
    
    public LCCCostDetailsSuppliesList( List<LCCCostDetailsSupply> supplies ){
        this.supplies = supplies;
    }

    public LCCCostDetailsSuppliesList() {
        supplies = new ArrayList<>();
    }
    
    
    
    @Override
    public double getSuppliesCost() {
        double total = 0;
        // Sums the row totals on each call, so an empty list gives 0. The list is stored by
        // reference, so rows added later through getSupplies or the constructor argument count in
        // the next sum.
        for( LCCCostDetailsSupply supply : supplies ){
            total += supply.getTotal();
        }
        return total;
    }

    public List<LCCCostDetailsSupply> getSupplies() {
        return supplies;
    }

    public void setSupplies(List<LCCCostDetailsSupply> supplies) {
        this.supplies = supplies;
    }
    
    @Override
    public boolean isPropagada(){
        return false;
    }
    
    
}
