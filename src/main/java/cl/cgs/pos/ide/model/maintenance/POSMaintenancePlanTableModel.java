/*
 * Table model for editing a list of maintenance entries in three columns: a row index, a cyclic
 * date and a duration in hours. setData hands in the list, which is then edited in place, so
 * changes from the table, add and remove show up directly in the caller's list. A null list gives
 * an empty table. getCellManagerAt picks the cell manager for each column, and getValueAt,
 * setValueAt and isCellEditable share the same column positions 0 to 2.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.cell.POSCyclicDateCellManager;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

import java.util.Calendar;
import java.util.List;

public class POSMaintenancePlanTableModel extends APOSTableModel {
	/**
	 * Built once when the class loads, so the headers use the language that is active at that
	 * moment.
	 */
	private static String[] columnNames = new String[]{ Utilities.getString( "Indice" ),
														Utilities.getString( "Fecha" ) + " (dd/MM hh:mm:ss)",
														Utilities.getString( "Duracion" ) + " [h]" };
	private List<POSMaintenance> maintenanceList;
	private StringCellManager strManager = new StringCellManager();
	private POSCyclicDateCellManager dateManager = new POSCyclicDateCellManager();
	private POSCellManager hoursManager;
	
	public POSMaintenancePlanTableModel() {
		super();
		DoubleCellFormatter dblFormatter = new DoubleCellFormatter( 3, false );
		hoursManager = POSCellManagerFactory.editByText( dblFormatter, POSKey.Capacidad, true );
	}
	
	public int getRowCount() {
		if ( maintenanceList != null ) {
			return maintenanceList.size();
		}
		
		return 0;
	}
	
	public int getColumnCount() {
		return columnNames.length;
	}
	
	@Override
	public String getColumnName( int columnIndex ) {
		return columnNames[ columnIndex ];
	}

	public Object getValueAt( int rowIndex, int columnIndex ) {
		if ( maintenanceList != null ) {
			POSMaintenance detention = maintenanceList.get( rowIndex );
			
			switch ( columnIndex ) {
				case 0:
					// Shows a 1-based position that is not stored in the entry, so the first row
					// reads 1.
					return ( rowIndex + 1 );
				case 1:
					return detention.getCyclicDate();
				case 2:
					return detention.getDurationInHours();
				default:
					throw new RuntimeException( "Columna desconocida: " + columnIndex );
			}
		}
		
		return null;
	}
	
	@Override
	public void setValueAt( Object value, int rowIndex, int columnIndex ) {
		// Rows out of range are ignored, and column 0 and unknown columns fall to the default case
		// and change nothing.
		if ( ( rowIndex >= 0 ) && ( rowIndex < maintenanceList.size() ) ) {
			POSMaintenance detention = maintenanceList.get( rowIndex );
			
			switch ( columnIndex ) {
				case 1:
					POSCyclicDate dd = ( POSCyclicDate )value;
					detention.setDate( dd );
					break;
				case 2:
					// The editor for this column must return a Double, or the cast fails.
					double durInHours = ( ( Double )value ).doubleValue();
					detention.setDurationInHours( durInHours );
					break;
				default:
					break;
			}
		}
	}
	
	@Override
	public boolean isCellEditable( int rowIndex, int columnIndex ) {
		if ( columnIndex == 0 ) {
			return false;
		}
		return true;
	}
	
	@Override
	public ICellManager getCellManagerAt( int rowIndex, int columnIndex ) {
		switch ( columnIndex ) {
			case 0:
				return strManager;
			case 1:
				return dateManager;
			case 2:
				return hoursManager;
			default:
				throw new RuntimeException( "Columna desconocida: " + columnIndex );
		}
	}
	
	public void add() {
		if ( maintenanceList != null ) {
			maintenanceList.add( new POSMaintenance() );
			// After an append the new row is the last one; for example, a list that grows from 2
			// to 3 entries fires an insert for row 2 only.
			int last = maintenanceList.size() - 1;
			fireTableRowsInserted( last, last );
		}
	}
	
	public void remove( int selectedRow ) {
		if ( maintenanceList != null ) {
			// An index outside the list makes List.remove throw before any event is fired.
			maintenanceList.remove( selectedRow );
			fireTableRowsDeleted( selectedRow, selectedRow );
		}
	}
	
	public List<POSMaintenance> getData() {
		return maintenanceList;
	}
	
	public void setData( List<POSMaintenance> data ) {
		maintenanceList = data;
	}
	
	/**
	 * Prints the number of days in February of the current year, 28 or 29, and touches nothing
	 * else in this class.
	 */
	public static void main( String[] args ) {
		Calendar calendar = Calendar.getInstance();
		calendar.set( Calendar.MONTH, Calendar.FEBRUARY );
		int actualMaximum = calendar.getActualMaximum( Calendar.DAY_OF_MONTH );
		System.out.println( actualMaximum );
	}
}
