package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Clase encargada de realizar las transformaciones de los datos que se muestran en cada celda
 */
public class MTResumeTableLayer extends ATableLayer{
        
    private StringCellManager strManager;
    private DoubleCellManager dblManager;
    private DoubleCellManager perManager;
        
    public MTResumeTableLayer() {
        this.strManager = new StringCellManager();
        // Two decimals. The second flag separates the plain number manager from the percent
        // manager below.
        this.dblManager = new DoubleCellManager(2, false);
        this.perManager = new DoubleCellManager(2, true);
    }
    
    /**
     * Devuelve el manejador de celdas para una columna determinada de la tabla.
     * 
     * @param rowIndex fila.
     * @param columnIndex columna.
     * @return CellManager correspondiente a una tabla 
     */
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Columns 7 and 8 go beyond the seven columns of MTResumeTableModel; any other index
        // returns null.
        switch(columnIndex){
            case 0: return strManager;
            case 1: return strManager;
            case 2: return strManager;
            case 3: return dblManager;  
            case 4: return dblManager;  
            case 5: return strManager;
            case 6: return perManager;                
            case 7: return perManager;                
            case 8: return perManager;                
        }
        return null;
    }
}
