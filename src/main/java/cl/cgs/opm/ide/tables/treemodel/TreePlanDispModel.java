/*
 * Month-by-month table with a Total column followed by one column per month from
 * OpmDataController.START up to END. Rows are looked up by subsystem nickname through a map built
 * by a pre-order visitor.
 */
package cl.cgs.opm.ide.tables.treemodel;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.treevisitor.TreeRowVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class TreePlanDispModel extends TTSsModel {

	private final HashMap<String, Integer> ssRows;	
	
	public TreePlanDispModel(Subsystem ssRoot){
			
		super(ssRoot);
		initColumns();
		TreeRowVisitor visitor = new TreeRowVisitor();
		ssRoot.preOrden(visitor);
		ssRows = visitor.getSsRows();
		
	}
	
	private void initColumns(){
		
		Calendar start = new GregorianCalendar();
		Calendar end = new GregorianCalendar();
		start.setTime(OpmDataController.START);
		end.setTime(OpmDataController.END);
		
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMM");
		TTSsColumn column = new TTSsColumn();
		column.setName("Total");
		column.setDefaultManager(new StringCellManager());
		column.setModel(this);
		column.setWidth(100);
		super.addColumn(column);
					
		// Each step adds one month to start. A START of 15 January and an END of 1 March gives the
		// January and February columns, because 15 March is no longer before END; a START at or
		// after END gives only the Total column.
		while(start.before(end)){								
			 column = new TTSsColumn();
		     String columnName = sdf.format(start.getTime());
		     column.setDefaultManager(new StringCellManager());
			 column.setModel(this);
			 column.setWidth(100);
			 column.setName(columnName.toUpperCase());
			 super.addColumn(column);	
			 start.add(Calendar.MONTH, 1);						    
		}		
		
		
	}
	
	/** Limpia todas las filas de la tabla **/
	public void clearTable(){
		for(int i=0;i<getRowCount(); i++){
			clearRow(i);
		}		
	}

	public void clearRow(int row){
		// Starts at column 1, so column 0 is never cleared.
		for(int i=1;i<getColumnCount(); i++){
			setValueAt(null,row,i);
		}		
	}
	

	public OPMSystem getSystem(int row) {
		// The row's node is cast to OPMSystem, so rows must hold that type.
		return (OPMSystem)super.getNodeAt(row);
	}
	
	
	public  void setPlanValueAt(Object value, Subsystem ss, int columnIndex){
				
		// An unknown nickname makes get return null, and unboxing it throws NullPointerException.
		int row = ssRows.get(ss.getNickname());
		setValueAt(value, row,columnIndex);	
	}
	
	public Object getPlanValueAt(Subsystem node, int columnIndex){
		
		Object value;
		int row = ssRows.get(node.getNickname());
		value = getValueAt(row,columnIndex);
		return value;
	}
	
	
}
