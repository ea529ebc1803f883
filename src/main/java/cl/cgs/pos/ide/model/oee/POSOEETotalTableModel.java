/*
 * Fixed three-row table splitting total time into OEE (productive) time and losses. It shows each
 * part in hours and as a fraction of total time. Numeric cells read 0.0 until setValues fills both
 * arrays.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class POSOEETotalTableModel extends APOSTableModel {
    
    private String[] columnsNames = {
        POSKey.Propiedad,
        POSKey.Tiempo+" [hrs]",
        POSKey.Porcentaje
    };
    
    private String[] rowNames = {
        POSKey.Total,
        "OEE",
        POSKey.Perdidas
    };

    private StringCellManager strManager; 
    private DoubleCellManager dblManager;
    private DoubleCellManager perManager;
    
    private double [] absValues;
    private double [] perValues;
    
    public POSOEETotalTableModel(){
        strManager = new StringCellManager();
        dblManager = new DoubleCellManager(4,false);
        perManager = new DoubleCellManager(2,true);
    }
    
    
    @Override
    public String getColumnName(int columnIndex) {
        return columnsNames[columnIndex];
    }
    
    /**
     * The row index is ignored; the cell format depends only on the column, and unknown columns
     * throw.
     */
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
        return rowNames.length;
    }
    
    @Override
    public int getColumnCount() {
        return columnsNames.length;
    }
    
    /**
     * Returns boxed doubles for columns 1 and 2; before setValues both are 0.0 for every row.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        
        if(columnIndex == 0){
            return rowNames[rowIndex];
        }else if(columnIndex == 1){
            if(absValues != null){
                return absValues[rowIndex];
            }else{
                return 0.0;
            }
        }else if(columnIndex == 2){
            if(perValues != null){
                return perValues[rowIndex];
            }else{
                return 0.0;
            }
        }
        
        throw new RuntimeException("Columna desconocida: "+columnIndex);
        
    }

    /**
     * Example: totalTime 100 and totalLoss 25 give hours 100, 75 and 25, and fractions 1, 0.75 and
     * 0.25. The total fraction is fixed at 1. If totalTime is 0, the other two fractions become
     * NaN or Infinity.
     */
    void setValues(double totalTime,double totalLoss) {
        absValues = new double[] {
            totalTime,
            (totalTime-totalLoss),
            totalLoss
        };
        perValues = new double[] {
            1,
            ((totalTime-totalLoss)/totalTime),
            (totalLoss/totalTime)
        };
        
    }
}
