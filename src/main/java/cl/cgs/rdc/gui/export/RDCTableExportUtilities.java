/*
 * Turns a Swing table model into an ExportableTable that has one header row of column names and
 * then one data row per model row. Each data cell is formatted by the ICellManager at its column
 * index in an array that the caller supplies. The getCellManagerFor methods build those arrays for
 * particular table layouts from shared static managers: string, integer, date, plain number and
 * percent. The getTable overloads then walk the model, set a width per column, and in one overload
 * colour each cell from the matching JTable.
 */
package cl.cgs.rdc.gui.export;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import java.text.SimpleDateFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class RDCTableExportUtilities {

	


	/**
	 * Pattern used by dateManager: day, month and four-digit year, then 24-hour time with seconds.
	 */
	private static String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
	private static SimpleDateFormat dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
	/**
	 * The false flag is used by the plain-number managers here, and the true flag by the
	 * percent-named ones, such as perManager below.
	 */
	private static DoubleCellManager dblManager = new DoubleCellManager(false,SwingConstants.RIGHT);
	private static StringCellManager stringCellManager = new StringCellManager();
	private static DateCellManager dateManager = new DateCellManager(dateFormatter);
	private static DoubleCellManager perManager = new DoubleCellManager(true,SwingConstants.RIGHT); 
	private static IntegerCellManager intManager = new IntegerCellManager();
	

	/**
	 * colManagers must have at least as many entries as the model has columns, or colManagers[col]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers
			, String TABLE_NAME){
		ExportableRow rowHeader = new ExportableRow("");
		// Uses its own header manager so that setting the header flag does not change the shared
		// stringCellManager used for data cells.
		StringCellManager headerManager = new StringCellManager();
		headerManager.getFormatter().setHeader(true);
		for (int i = 0; i < modelExport.getColumnCount(); i++) {
			rowHeader.addExportableCell(new ExportableDataCell(
					modelExport.getColumnName(i), headerManager));
		}
		ExportableTable expTable = new ExportableTable(TABLE_NAME);
		expTable.addExportableRow(rowHeader);
		expTable.addWidth("100%");

		int rowCount = modelExport.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			ExportableRow dataRow = new ExportableRow("");

			for (int col = 0; col < modelExport.getColumnCount(); col++) {
				Object value = modelExport.getValueAt(row, col);
				ExportableDataCell cell = new ExportableDataCell(value,
						colManagers[col]);
				setCellWidth(cell,col);	
				// Only the first column is kept from wrapping; for example, column 0 gets true and
				// column 3 gets false.
				cell.setNoWrap(col == 0 ? true :false);
				dataRow.addExportableCell(cell);
			}
			expTable.addExportableRow(dataRow);
		}
		return expTable;
	
	}
	
	/**
	 * Fills a fixed six-column layout, so colCount must be at least 6; any slot from index 6
	 * upward is left null.
	 */
	public static ICellManager[] getCellManagerForIndicatorsTable(int colCount) {
		ICellManager[] colManagers = new ICellManager[colCount];
		
		colManagers[0] = stringCellManager;
		colManagers[1] = perManager;
		colManagers[2] = perManager;
		colManagers[3] = dblManager;
		colManagers[4] = dblManager;
		colManagers[5] = perManager;
		
		return colManagers;
	}
	
	/**
	 * Needs colCount of at least 3, for a text, an integer and a plain-number column.
	 */
	public static ICellManager[] getCellManagerForFMTableDetail(int colCount) {
		ICellManager[] colManagers = new ICellManager[colCount];
		
		colManagers[0] = stringCellManager;
		colManagers[1] = intManager;
		colManagers[2] = dblManager;
	
		return colManagers;
	}
	/**
	 * Column 0 shows dates in OUTPUT_DATE_FORMAT; colCount must be at least 6.
	 */
	public static ICellManager[] getCellManagerForTableDetententions(int colCount) {
		ICellManager[] colManagers = new ICellManager[colCount];
		
		colManagers[0] = dateManager;
		colManagers[1] = dblManager;
		colManagers[2] = stringCellManager;
		colManagers[3] = stringCellManager;
		colManagers[4] = stringCellManager;
		colManagers[5] = stringCellManager;

		return colManagers;
	}
	
	/**
	 * The same as the indicators layout except that column 5 is a plain number and every column
	 * from 6 upward is a percent; for example, colCount 8 puts perManager in columns 6 and 7.
	 */
	public static ICellManager[] getCellManagerForTableIndicatorsDetail(int colCount) {
		ICellManager[] colManagers = new ICellManager[colCount];
		
		colManagers[0] = stringCellManager;
		colManagers[1] = perManager;
		colManagers[2] = perManager;
		colManagers[3] = dblManager;
		colManagers[4] = dblManager;
		colManagers[5] = dblManager;
		int i=6;
		
		while(i<colCount) {
			colManagers[i] = perManager;
			i++;
		}

		return colManagers;
	}

	
	/**
	 * Sets every cell to 50 first, and then at most one of the checks overrides it: 0 gives 150, 1
	 * gives 100, 2 and 3 give 250, and 4 gives 120. Columns from 5 upward keep 50.
	 */
	private static void setCellWidth(ExportableDataCell cell,int col) {
		cell.setCellWidth(Integer.toString(50));
		if(col==0) {
			cell.setCellWidth("150");
			}
		if(col==1) {
			cell.setCellWidth("100");
			}
			if(col==2) {
				cell.setCellWidth("250");
			}
			if(col==3) {
				cell.setCellWidth("250");
			
			}
			if(col==4) {
				cell.setCellWidth("120");
			}
			

		
		
	}

	/**
	 * Makes a new percent manager on each call because setRenderer changes it; attaching the
	 * renderer to the shared perManager would carry it into every other table that uses
	 * perManager.
	 */
	public static ICellManager[] getCellManagerForIndicatorsMain(int colCount,TableCellRenderer renderer) {
		ICellManager[] colManagers = new ICellManager[colCount];
		DoubleCellManager doubleCellManagerPercentual = new DoubleCellManager(true,SwingConstants.RIGHT);
		doubleCellManagerPercentual.setRenderer(renderer);
		DoubleCellManager doubleCellManagerNumber = new DoubleCellManager(false,SwingConstants.RIGHT);
		colManagers[0] = stringCellManager;
		colManagers[1] = doubleCellManagerPercentual;
		colManagers[2] = doubleCellManagerPercentual;
		colManagers[3] = doubleCellManagerNumber;
		colManagers[4] = doubleCellManagerNumber;
		colManagers[5] = doubleCellManagerNumber;
		
		int i = 6;
		while (i<colCount) {
			colManagers[i] = doubleCellManagerPercentual;
			i++;
		}

		
		return colManagers;
	}

	/**
	 * Only columns 0 and 1, and those from 6 upward, are filled here; for example, colCount 8 sets
	 * columns 6 and 7 to the percent manager that uses this renderer.
	 */
	public static ICellManager[] getCellManagerForFMMain(int colCount,TableCellRenderer renderer) {
		ICellManager[] colManagers = new ICellManager[colCount];
		DoubleCellManager doubleCellManagerPercentual = new DoubleCellManager(true,SwingConstants.RIGHT);
		doubleCellManagerPercentual.setRenderer(renderer);
		DoubleCellManager doubleCellManagerNumber = new DoubleCellManager(false,SwingConstants.RIGHT);
		colManagers[0] = stringCellManager;
		colManagers[1] = doubleCellManagerNumber;
		
		
		int i = 6;
		while (i<colCount) {
			colManagers[i] = doubleCellManagerPercentual;
			i++;
		}
		
		return colManagers;
	}
	
	/**
	 * Unlike the first overload, this one keeps every column from wrapping and hands each cell the
	 * JTable, its value and the model's row and column indices to set its colour.
	 */
	public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager [] colManagers,
			String TABLE_NAME, JTable table) {
		
		ExportableRow rowHeader = new ExportableRow("");
		StringCellManager headerManager = new StringCellManager();
		headerManager.getFormatter().setHeader(true);
	
		for (int i = 0; i < modelExport.getColumnCount(); i++) {
			rowHeader.addExportableCell(new ExportableDataCell(
					modelExport.getColumnName(i), headerManager));
		}
		ExportableTable expTable = new ExportableTable(TABLE_NAME);
		expTable.addExportableRow(rowHeader);
		expTable.addWidth("100%");

		int rowCount = modelExport.getRowCount();
		for (int row = 0; row < rowCount; row++) {
			ExportableRow dataRow = new ExportableRow("");

			for (int col = 0; col < modelExport.getColumnCount(); col++) {
				Object value = modelExport.getValueAt(row, col);
				ExportableDataCell cell = new ExportableDataCell(value,colManagers[col]);
				setCellWidth(cell,col);	
				cell.setNoWrap(true);
				dataRow.addExportableCell(cell);
				cell.setCellColor(table, value,false,false, row, col);
				
			}
			expTable.addExportableRow(dataRow);
		}
		
		return expTable;
	}

}
