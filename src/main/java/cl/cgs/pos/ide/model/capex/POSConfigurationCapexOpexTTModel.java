/*
 * Table-tree model that shows, for each tree node, original fixed and variable OPEX, original
 * CAPEX, scaling factor, original and derived capacity, and derived CAPEX, and lets the user edit
 * the first five. Plain node values come straight from the node, while capacity and CAPEX figures
 * are asked of the shared processor. Each accepted edit writes to the node and then calls the
 * dialog's updateData, so derived columns are recomputed from the processor on the next read.
 * Column indices, names and widths come from the constants interface and must stay aligned with
 * the switch cases here.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

public class POSConfigurationCapexOpexTTModel extends ATTModel<POSTreeNode> implements POSConfigurationCapexOpexConstants{
    private POSCapexOpexDialog dialog;
    private POSCapexOpexProcessor cp;
    private StringCellManager headerManager;
    private POSCellManager editManager;
    private POSCellManager nonEditManager;
    
    /**
     * One formatter instance backs both managers, so editable and read-only number cells are
     * formatted the same way; the edit manager adds a text-field editor given the original-CAPEX
     * property key.
     */
    public POSConfigurationCapexOpexTTModel(POSCapexOpexDialog dialog, POSTreeNode rootNode, POSCapexOpexProcessor cp) {
        super(rootNode, POSKey.Arbol, 150);        
        this.dialog = dialog;
        this.cp = cp;
        headerManager = new StringCellManager();
        DoubleCellFormatter dblFormatter = new DoubleCellFormatter(3, false);
        editManager = POSCellManagerFactory.editByText(dblFormatter, POSKey.CAPEX_Original, true);
        nonEditManager = POSCellManagerFactory.nonEdit(dblFormatter);
    }     
    
    @Override
    public Object getModelValueAt(POSTreeNode node, int column) {
        switch(column){
            case OPEX_FIXED_OR:
                return node.getOriginalOpexFixed();
            case OPEX_VAR_OR:
                return node.getOriginalOpexVariable();
            case CAPEX_OR:
                return node.getOriginalCapex();
            case SCALING_FACTOR:
                return node.getScalingFactor();
            case CAPACITY_OR:
                return cp.getOriginalCapacity(node);
            case CAPACITY:
                return cp.getCapacity(node);
                
            case CAPEX:
                return cp.getCapex(node);
            // Any index not listed, including one added to the constants without a case here,
            // throws, so a new column needs a matching case.
            default:
                throw new RuntimeException("Columna desconocida: " +column);
        }
    }

    /**
     * Values arrive as Object and are unboxed with a double cast, so a non-Double value throws
     * ClassCastException, while null is ignored. A rejected value (a negative cost, a zero scaling
     * factor or a non-positive capacity) leaves the node untouched and skips the dialog refresh.
     * For example, entering -5 in the fixed OPEX column does nothing, while 0 is stored. Columns
     * without a case, such as derived capacity and CAPEX, are ignored.
     */
    @Override
    public void setModelValueAt(Object value, POSTreeNode node, int column) {       
        switch(column){    
            case OPEX_FIXED_OR: 
                if(value != null){
                    double opex = (double) value;
                    if(opex >= 0.0){
                        node.setOriginalOpexFixed(opex);
                        dialog.updateData();
                    }
                }
            break;
            case OPEX_VAR_OR: 
                if(value != null){
                    double opex = (double) value;
                    if(opex >= 0.0){
                        node.setOriginalOpexVariable(opex);
                        dialog.updateData();
                    }
                }
            break;   
            case CAPEX_OR: 
                if(value != null){
                    double realCapex = (double) value;
                    if(realCapex >= 0.0){
                        node.setOriginalCapex(realCapex);
                        dialog.updateData();
                    }
                }
            break;    
            case SCALING_FACTOR: 
                if(value != null){
                    double sf = (double) value;
                    // Zero is the only rejected scaling factor; negative factors are accepted.
                    if(sf != 0.0){
                        node.setScalingFactor(sf);
                        dialog.updateData();
                    }
                }
            break;
            case CAPACITY_OR: 
                // only equipment nodes carry an original capacity
                if(node.isEquipment()){
                    POSEquipment eq = (POSEquipment) node;
                    if(value != null){
                        double realCapex = (double) value;
                        // Capacity must be strictly positive, unlike the costs, which accept zero.
                        if(realCapex > 0.0){                            
                            eq.setOriginalCapacity(realCapex);
                            dialog.updateData();
                        }
                    }
                }
            break;
        }
     }

    /**
     * The original-capacity column gets the editing manager only on equipment nodes, and derived
     * columns fall to the default read-only manager.
     */
    @Override
    public ICellManager getModelCellManagerAt(POSTreeNode node, int column) {
        switch(column){
            case OPEX_FIXED_OR: 
                return editManager;
            case OPEX_VAR_OR: 
                return editManager;
            case CAPEX_OR: 
                return editManager;
            case SCALING_FACTOR: 
                return editManager; 
            case CAPACITY_OR: 
                if(node.isEquipment()){
                    return editManager; 
                }
                else{
                    return nonEditManager;
                }
            default:
                return nonEditManager; 
        }
    }

    /**
     * Editability is decided by column alone, without checking the node type; setModelValueAt
     * applies the equipment check.
     */
    @Override
    public boolean isModelCellEditable(POSTreeNode node, int column) {        
        switch(column){
            case OPEX_FIXED_OR: 
                return true;
            case OPEX_VAR_OR: 
                return true;
            case CAPEX_OR: 
                return true;
            case SCALING_FACTOR: 
                return true;  
            case CAPACITY_OR:
                return true;
            default:
                return false;
        } 
    }
    
    /**
     * The column index is used directly on the constants arrays, so an index outside them throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getModelColumnName(int column) {
        return COLUMN_NAMES[column];
    }
    
    public int getModelColumnWidth(int column) {
        return COLUMN_WIDTHS[column];
    }
    
    public int getModelColumnCount() {
        return COLUMN_NAMES.length;
    }
    
    /**
     * Every header column shares the one string manager; the shifted index is not used.
     */
    public ICellManager getModelHeaderManagerAt(int shiftedColumn) {
        return headerManager;
    }
    
     
}
