/*
 * Table for one LossData. Row 0 holds the total hours at a fixed fraction of 1.0, and each later
 * row is one failure mode in first-seen order with its hours and share of the total. The row count
 * is 0 until setValues supplies data, so the table asks for cell values only after lossData is
 * set.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;
import java.util.Map;

public class POSOEETypeTableModel extends APOSTableModel {
    
    private String[] columnsNames = {
        POSKey.Propiedad,
        POSKey.Tiempo+" [hrs]",
        POSKey.Porcentaje
    };
    
    private StringCellManager strManager; 
    private DoubleCellManager dblManager;
    private DoubleCellManager perManager;
    
    private LossData lossData;
    
    public POSOEETypeTableModel(){
        strManager = new StringCellManager();
        dblManager = new DoubleCellManager(4,false);
        perManager = new DoubleCellManager(2,true);
    }
    
    
    @Override
    public String getColumnName(int columnIndex) {
        return columnsNames[columnIndex];
    }
    
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        
        if(columnIndex == 0){
            return strManager;
        }else if(columnIndex == 1){
            return dblManager;
        }else if(columnIndex == 2){
            return perManager;
        }
        
        throw new RuntimeException("Columna desconocida: "+columnIndex);
        
    }
    
    @Override
    public int getRowCount() {
        // One row per failure mode plus the leading total row; a LossData with no modes still
        // gives one row.
        return (lossData != null)? lossData.getFmodeList().size()+1 : 0;
    }
    
    @Override
    public int getColumnCount() {
        return columnsNames.length;
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        if(rowIndex == 0){
            if(columnIndex == 0){
                return Keys.Total;
            }else if(columnIndex == 1){
                return lossData.getTotalHours();
            }else if(columnIndex == 2){
                return 1.0;
            }else{
                throw new RuntimeException("Columna desconocida: "+columnIndex);
            }
        }

        // Table row r maps to failure mode r-1 in the list.
        int index = rowIndex-1;
        List<POSFailureMode> fmodeList = lossData.getFmodeList();
        Map<POSFailureMode, Double> map = lossData.getFmodeToHours();
        POSFailureMode fmode = fmodeList.get(index);

        if(columnIndex == 0){
            return fmode.getName();
        }else if(columnIndex == 1){
            return map.get(fmode);
        }else if(columnIndex == 2){
            // Example: total 6 hours and mode A at 5 hours gives about 0.833.
            return map.get(fmode)/lossData.getTotalHours();
        }else{
            throw new RuntimeException("Columna desconocida: "+columnIndex);
        }
        
    }

    /**
     * Keeps a reference, not a copy, so later add calls on the same LossData show up in the next
     * read; this method fires no table-change event.
     */
    void setValues(LossData lossData) {
        this.lossData = lossData;
    }
}
