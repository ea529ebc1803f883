/*
 * Day-by-day plan table for the calendar year after the current one. Each month gets a month-name
 * header column followed by one column per day, day cells hold TreePlanCell values, and
 * calcularTotalEquipo writes each month's summed hours into its header. Rows are looked up by
 * subsystem nickname through a map built by a pre-order visitor, and a per-month flag records
 * whether the month is hidden.
 */
package cl.cgs.opm.ide.tables.treemodel;

import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.treecell.TreePlanCell;
import cl.cgs.opm.ide.tables.treecell.TreePlanMonthCell;
import cl.cgs.opm.ide.tables.treevisitor.TreeRowVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class PlanTreeTableModel extends TTSsModel
{

	public static int FIRST_DAY = 2;
			
	//Para saber que columnas estan ocultas.
	private boolean[] hidden;
	private HashMap<String, Integer> ssRows;
	
	public PlanTreeTableModel(Subsystem ssRoot) {
		super(ssRoot);
		setPlan();
		hidden = new boolean[PlanTableModel.meses];
		// Every month starts hidden; mes values are 1-based, so month 1 maps to hidden[0].
		for(int i=0; i<hidden.length; i++ ){
			hidden[i] = true;
		}
		TreeRowVisitor visitor = new TreeRowVisitor();
		ssRoot.preOrden(visitor);
		ssRows = visitor.getSsRows();
	}
	
	/**
	 * Does not build the day columns, hidden flags or row map, so the hidden-month methods and the
	 * by-subsystem methods need the other constructor.
	 */
	public PlanTreeTableModel(Subsystem ssRoot, String firsColName, int firsColWidth) {
		super(ssRoot, firsColName, firsColWidth);
	}
	
	private void setPlan() {
						
		int width = 30;
		int widthMonth = 100;
		Calendar calendar = new GregorianCalendar();
		// Calendar.set only stores fields; the get call forces them to be recomputed before the
		// month is read.
		calendar.set(calendar.get(Calendar.YEAR)+1, 0, 1);
		calendar.get(Calendar.DAY_OF_YEAR);
		int numMes = calendar.get(Calendar.MONTH);
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMMMMMMMM");
						
		TTSsColumn column = new TTSsColumn();
		column.setName(sdf.format(calendar.getTime()).toUpperCase());
		column.setWidth(widthMonth);
		column.setDefaultManager(new StringCellManager() );
		column.setModel(this);
		// January's header is added here because the loop only adds a header when the month
		// changes.
		super.addColumn(column);
		
		int meses = 0;
		int year = calendar.get(Calendar.YEAR);
		// Stops once adding a day rolls into the following year, giving 365 or 366 day columns.
		while(year == calendar.get(Calendar.YEAR)){
			
			if(calendar.get(Calendar.MONTH)!= numMes){	
		
				 column = new TTSsColumn();		
				 column.setName(sdf.format(calendar.getTime()).toUpperCase());
				 column.setWidth(widthMonth);
				 column.setDefaultManager(new StringCellManager());
				 column.setModel(this);
				 super.addColumn(column);
				 meses++;
				 numMes = calendar.get(Calendar.MONTH);				 
			}			
			
			 column = new TTSsColumn();		
		     column.setName(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
			 column.setWidth(width);
			 column.setDefaultManager(new StringCellManager());
			 column.setModel(this);
			 super.addColumn(column);
			 calendar.add(Calendar.DAY_OF_YEAR, 1);	
		}
	}

	/** Limpia todas las filas de la tabla **/
	public void clearTable(){
		for(int i=0;i<getRowCount(); i++){
			clearRow(i);
		}		
	}
	
	public void clearRow(int row){
		for(int i=1;i<getColumnCount(); i++){
			setValueAt(null,row,i);
		}		
	}
	
	public void clearRow(Subsystem node) {
		clearRow(getRowSubsystem(node));		
	}
	
	
	public void toggleHidden(int mes){
		hidden[mes-1]=!hidden[mes-1];
	}

	public boolean isHidden(int mes){
		return hidden[mes-1];
	}

	public void calcularTotalEquipo(Subsystem node) {
		 calcularTotalEquipo(getRowSubsystem(node));
	}
	
	/**
	 * For example, with January's header at column 1 and its days at 2 to 32, reaching the
	 * February header at 33 writes the sum of columns 2 to 32 into column 1 and moves inicio to
	 * 33.
	 */
	public void calcularTotalEquipo(int i) {
		int inicio=FIRST_DAY-1;
		double total =0.0;
		for(int j=FIRST_DAY; j<getColumnCount(); j++){
			if(PlanTableModel.isNumeric(getColumnName(j))){
				if(getValueAt(i,j)!= null){
					total+=((TreePlanCell)getValueAt(i,j)).getHorasTotales();
				}					
			}else{												
				setValueAt(new TreePlanMonthCell(total),i,inicio);
				
				
				total = 0.0;
				inicio = j;								
			}
		}
		setValueAt(new TreePlanMonthCell(total),i,inicio);
	}

	public void calcularTotales() {
		for(int i=0;i<getRowCount(); i++){
			calcularTotalEquipo(i);
		}									
	}

	public int getRowSubsystem(Subsystem ss){
		// An unknown nickname makes get return null, and unboxing it throws NullPointerException.
		return ssRows.get(ss.getNickname());
	}
	
    public Object getPlanValueAt(Subsystem node, int columnIndex){
		
		Object ret;
		int row = getRowSubsystem(node);
		ret = getValueAt(row,columnIndex);		
		
		return ret;
	}
	
	
	public  void setPlanValueAt(Object value, Subsystem ss, int columnIndex){
				
		int row = getRowSubsystem(ss);
		setValueAt(value, row,columnIndex);	
	}
		
}
