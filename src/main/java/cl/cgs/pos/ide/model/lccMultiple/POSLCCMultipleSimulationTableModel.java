/*
 * Table model with one row per workspace. Each row holds the workspace's name, total capex, fixed
 * opex, variable opex and a clickable view cell, all read live from the workspace's
 * LCCDataContainer. Column indices and names come from POSLCCMultipleSimulationConstants, so
 * getValueAt and getCellManagerAt must handle the same set of columns.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.lcc.LCCDataContainer;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.List;

public class POSLCCMultipleSimulationTableModel extends APOSTableModel
        								implements POSLCCMultipleSimulationConstants{

    /**
     * Row i is wsList.get(i); the list is held by reference.
     */
    private List<POSWorkspace> wsList;
	
    /**
     * Shared by all rows: only lccMgr makes a cell respond to clicks, and the other two are
     * read-only.
     */
    private POSCellManager nonEditStrMgr, nonEditDblMgr, lccMgr;


    public POSLCCMultipleSimulationTableModel(
    									List<POSWorkspace> wsList){
        super();
        this.wsList = wsList;
        nonEditStrMgr = POSCellManagerFactory.nonEdit(
        									new StringCellFormatter());
        nonEditDblMgr = POSCellManagerFactory.nonEdit(
        									new DoubleCellFormatter(3,false));
        lccMgr = POSCellManagerFactory.editByClick(new StringCellFormatter());
    }



    public int getRowCount() {
        return this.wsList.size();
    }
    
    public int getColumnCount() {
        return POSLCCMultipleSimulationConstants.columnNames.length;
    }
    
    
    
    /**
     * Variable opex is the sum of mineral extraction, waste extraction and processing, e.g. 10 + 5
     * + 2 = 17. It is computed for every cell, even for columns that do not use it.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        
    	POSWorkspace ws = this.wsList.get(rowIndex);
    	
    	LCCDataContainer lccData = ws.getLCCData();
    	
    	double em = lccData.getUserExtraccionMineral();
    	double ee = lccData.getUserExtraccionEsteril();
    	double pr = lccData.getUserProcesamiento();
    	double opexVar = em+ee+pr;
        
        switch (columnIndex) {
            
        case PLANTA: return ws.getWorkspaceName();
        
        case CAPEX: return lccData.getCapexTotal();
        
        case OPEX_FIXED: return lccData.getUserCostosFijos();
        
        case OPEX_VAR: return opexVar;
        
        // The view column shows fixed text; clicks on it are handled by lccMgr.
        case LCC_DATA: return POSKey.Ver;
            
        // Any index outside the five handled columns throws.
        default: throw new RuntimeException("Columna desconocida: "+
				        							columnIndex);
        }
    }
    
    
    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }



	/**
	 * Only the LCC_DATA column is editable by click; the three cost columns share the read-only
	 * double formatter.
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {

		case PLANTA: return nonEditStrMgr;
		
		case CAPEX: return nonEditDblMgr;
		
		case OPEX_FIXED: return nonEditDblMgr;
		
		case OPEX_VAR: return nonEditDblMgr;
		
		case LCC_DATA: return lccMgr;

		default: throw new RuntimeException("Columna desconocida: "+
				        					columnIndex);
		}
	}
    
    
    
}
