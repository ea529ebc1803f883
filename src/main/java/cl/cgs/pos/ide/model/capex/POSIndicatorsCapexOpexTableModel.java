/*
 * Read-only two-column table listing system-wide fixed OPEX, variable OPEX and CAPEX. The first
 * column shows the row label, and the second asks the processor for the root total on every read,
 * so values follow processor changes without caching.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class POSIndicatorsCapexOpexTableModel extends APOSTableModel implements POSIndicatorsCapexOpexConstants{
    private POSCapexOpexDialog dialog;
    private POSCapexOpexProcessor cp;
    private StringCellManager keyManager;
    private DoubleCellManager valueManager;
       
    public POSIndicatorsCapexOpexTableModel(POSCapexOpexDialog dialog, POSTreeNode rootNode, POSCapexOpexProcessor cp) {
        this.dialog = dialog;
        this.cp = cp;
        keyManager = new StringCellManager();
        valueManager = new DoubleCellManager(3,false );              
    }
    
    @Override
    public String getColumnName(int columnIndex) {
        return COLUMN_NAMES[columnIndex];
    }  
    
    @Override
    public int getRowCount() {
         return ROW_NAMES.length;
    }   
    
    @Override
    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }    
    
    /**
     * A row index beyond the three handled cases throws, so a new entry in ROW_NAMES needs a
     * matching case here.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(columnIndex == 0){
            return ROW_NAMES[rowIndex];
        }        
        switch(rowIndex){
            case OPEX_FIXED_ROW:
                return cp.getRootOpexFixed();  
            case OPEX_VAR_ROW:
                return cp.getRootOpexVar();  
            case CAPEX_ROW:
                return cp.getRootCapex();   
            default:
                throw new RuntimeException("Fila desconocida: " +rowIndex);
        }
    }
    
    /**
     * Labels use the string manager, and every value cell shares the one double manager.
     */
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        if(columnIndex == 0){
            return keyManager;
        }
        else{
            return valueManager; 
        }      
    }
}
