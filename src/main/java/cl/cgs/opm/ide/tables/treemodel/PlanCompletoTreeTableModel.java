/*
 * Plan table whose month columns show both the summed hours and the failure type of their days,
 * using type-aware cells.
 */
package cl.cgs.opm.ide.tables.treemodel;

import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.treecell.TreePlanCompletoCell;
import cl.cgs.opm.ide.tables.treecell.TreePlanCompletoEmpyMonthCell;
import cl.cgs.opm.ide.tables.treecell.TreePlanCompletoMonthCell;
import cl.cgs.rmes.common.Subsystem;

public class PlanCompletoTreeTableModel extends PlanTreeTableModel {

	public PlanCompletoTreeTableModel(Subsystem ssRoot) {		
		super(ssRoot);	
	}
	
	
	/**
	 * Numeric column names are days, whose hours and types accumulate. Each non-numeric month
	 * header closes the running month: its total goes into the header at inicio, then inicio moves
	 * to the new header, and the last month is written after the loop. Hours are truncated to
	 * whole numbers, a zero total writes an empty cell, and differing day types give "Mix".
	 */
	@Override
	public void calcularTotalEquipo(int i) {
		int inicio=FIRST_DAY-1;
		double total =0.0;
		String tipo = "";
		for(int j=FIRST_DAY; j<getColumnCount(); j++){
			if(PlanTableModel.isNumeric(getColumnName(j))){
				if(getValueAt(i,j)!= null){
					TreePlanCompletoCell cell = (TreePlanCompletoCell)getValueAt(i,j);
					double dur = cell.getHorasTotales();
					total+=dur;
					if(tipo.equals("")){
						tipo = cell.getType();
					}else{
						if(!tipo.equals(cell.getType())){
							tipo = "Mix";
						}
					}
				}					
			}else{								
				if(total != 0.0){
					TreePlanCompletoMonthCell cell = new TreePlanCompletoMonthCell((int)total, tipo);
					setValueAt(cell,i,inicio);
				}else{
					TreePlanCompletoEmpyMonthCell cell = new TreePlanCompletoEmpyMonthCell();
					setValueAt(cell,i,inicio);					
				}
				
				total = 0.0;
				tipo = "";
				inicio = j;								
			}
		}
		if (total != 0.0) {
			TreePlanCompletoMonthCell cell = new TreePlanCompletoMonthCell((int) total, tipo);
			setValueAt(cell, i, inicio);
		} else {
			TreePlanCompletoEmpyMonthCell cell = new TreePlanCompletoEmpyMonthCell();
			setValueAt(cell, i, inicio);
		}
	}
	
	@Override
	public void calcularTotales() {
		for(int i=0;i<getRowCount(); i++){
			calcularTotalEquipo(i);
		}
	}

}
