/*
 * Builds ExportableTable objects from Swing table models or JTables: a row named "Header" holding
 * the column names, then one row per table row. Each cell is paired with a cell manager that
 * formats it on export. The overloads differ in where the managers come from: a table layer
 * supplies them per cell, the TableModel overload picks one by column class, and the JTable
 * overload renders each cell and exports its text. The formatter-array overload produces a header
 * row only.
 */
package cl.cgs.rmes.exported;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.DefaultCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesRuntimeException;
import cl.cgs.rmes.utilities.table.classes.DoublePer00;

import java.awt.Color;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public final class ExportableTableCreator
{
	/**
	 * The ARmesTableModel is passed as both the model and the layer, so it supplies both the
	 * values and the managers.
	 */
	public static ExportableTable create(String title, ARmesTableModel model)
	{
		return create(title, model, model);
	}
	
	public static ExportableTable create(String title, AbstractTableModel model, ITableLayer layer)
	{
		ExportableTable exportableTable = new ExportableTable(title);
		
		//Crear la fila de formateo de la cabecera
		ExportableRow exportableHeader = new ExportableRow("Header");
		for (int i = 0; i < model.getColumnCount(); i++) 
		{
			Object cellObject = model.getColumnName(i);
			// The layer gives one header manager per column index.
			ICellManager cellManager =  layer.getHeaderManagerAt(i);
			
			exportableHeader.addExportableCell(new ExportableDataCell(cellObject, cellManager));
		}
		exportableTable.addExportableRow(exportableHeader);
		
		//Agregar las filas con sus respectivos objetos y formateo a traves de su cell manager.
		for (int i = 0; i < model.getRowCount(); i++) 
		{
			ExportableRow exportableRow = new ExportableRow("");
			
			for (int j = 0; j < model.getColumnCount(); j++) 
			{
				Object cellObject = model.getValueAt(i, j);
				// The layer is asked per cell, so formatting can vary by row as well as by column.
				ICellManager cellManager = layer.getCellManagerAt(i, j);
				
				exportableRow.addExportableCell(new ExportableDataCell(cellObject, cellManager));
			}
			
			exportableTable.addExportableRow(exportableRow);
		}
		
		return exportableTable;
	}

	/**
	 * A null JTable skips cell colouring in the three-argument overload.
	 */
	public static ExportableTable create(String name, TableModel model) {
		return create(name, model,null);
	}
	
	public static ExportableTable create(String name, TableModel model, JTable table) {
		ExportableTable expTable = new ExportableTable(name);
		
		// Each manager instance is shared by every cell of its kind across the whole table.
		StringCellManager managerString = new StringCellManager();
		StringCellManager managerHeader = new StringCellManager();
		DoubleCellManager managerDouble = new DoubleCellManager(false);
		DefaultCellManager managerDefault = new DefaultCellManager();
		
		ExportableRow rowHeader = new ExportableRow("Header");
		for (int i = 0; i < model.getColumnCount(); i++) {
			Object cellObject = model.getColumnName(i);
			// Only managerHeader's formatter is flagged as header, so data cells that use
			// managerString are not flagged.
			managerHeader.getFormatter().setHeader(true);
			rowHeader.addExportableCell(new ExportableDataCell(cellObject, managerHeader));
		}
		expTable.addExportableRow(rowHeader);
		for (int i = 0; i < model.getRowCount(); i++) {
			ExportableRow er = new ExportableRow("");
			for (int j = 0; j < model.getColumnCount(); j++) {
				Object cellObject = model.getValueAt(i, j);
				Class<?> columnClass = model.getColumnClass(j);
				ExportableDataCell cell;
				// Column classes are matched exactly. DoublePer00 columns get the string manager,
				// Double columns get DoubleCellManager(false), and all other columns get the
				// default manager.
				if (columnClass.equals(DoublePer00.class)) {
					cell = new ExportableDataCell(cellObject, managerString);
				} else if (columnClass.equals(Double.class)) {
					cell = new ExportableDataCell(cellObject, managerDouble);
				} else {
					cell = new ExportableDataCell(cellObject, managerDefault);
				}
				// Any exception while colouring is discarded. The cell is still added, just
				// without the colour.
				try {
					if (table != null)
						cell.setCellColor(table, cellObject, false, false, i, j);
				} catch (Exception e) {}
				er.addExportableCell(cell);
			}
			expTable.addExportableRow(er);
		}
		
		return expTable;
	}

	/**
	 * An empty exclusion list means every column is exported.
	 */
	public static ExportableTable create(String name, JTable table) {
		return create(name, table, new int[] {},true);
	}

	public static ExportableTable create(String name, JTable table,
			int[] cols,boolean exclude) {
		ExportableTable et = new ExportableTable(name);
		
		int m = table.getColumnCount();
		Set<Integer> colsToExport = new HashSet<>();
		
		// In exclude mode the code starts from every index and removes the listed ones. In include
		// mode it keeps only the listed ones. For example, with 4 columns and cols {1}, exclude
		// mode gives {0,2,3} and include mode gives {1}. Listed indices outside 0..m-1 never match
		// a column.
		if(exclude){
			for (int i = 0; i < m; i++) {
				colsToExport.add(i);
			}
			for (int j = 0; j < cols.length; j++) {
				colsToExport.remove(cols[j]);
			}
		}else{
			for (int j = 0; j < cols.length; j++) {
				colsToExport.add(cols[j]);
			}
		}
		
		// Throws RmesRuntimeException when the model is not an AbstractTableModel.
		if(!(table.getModel() instanceof AbstractTableModel))
			throw new RmesRuntimeException("El modelo de la table debe ser de tipo 'AbstractTableModel'");
		
		AbstractTableModel model = (AbstractTableModel)table.getModel();
		StringCellManager strManagerHeader = new StringCellManager();
		StringCellManager strManagerData = null;
		strManagerHeader.getFormatter().setHeader(true);
		
		ExportableRow rowHeader = new ExportableRow("Header");
		// Indices and names come from the JTable, so they follow its view column order.
		for (int i = 0; i < table.getColumnCount(); i++) {
			if(colsToExport.contains(i)){
				String colName = table.getColumnName(i);
				rowHeader.addExportableCell(new ExportableDataCell(colName, strManagerHeader));
			}
		}
		et.addExportableRow(rowHeader);
		
		strManagerData = new StringCellManager();
		for (int i = 0; i < table.getRowCount(); i++) {
			ExportableRow er = new ExportableRow("");
			for (int j = 0; j < table.getColumnCount(); j++) {
				if(colsToExport.contains(j)){
					Object cellObject = table.getValueAt(i, j);
					// Color values skip the renderer. The cell is created with empty text, and
					// setValue then stores the Color itself.
					if(cellObject instanceof Color){
						ExportableDataCell edc = new ExportableDataCell("", strManagerData);
						edc.setValue(cellObject);
						er.addExportableCell(edc);
						continue;
					}
					// The default renderer for the column's class decides the exported text, so
					// the output matches what that renderer displays for the value.
					TableCellRenderer tcr = table.getDefaultRenderer(table.getColumnClass(j)); 
					Component c = tcr.getTableCellRendererComponent(table, cellObject, false, false, i, j);
	
					JLabel label = null;
					// A JLabel renderer exports its text, and a JCheckBox renderer exports Keys.Si
					// or Keys.No depending on its selection.
					if(c instanceof JLabel){
						label = (JLabel) c;
						ExportableDataCell edc = new ExportableDataCell(label.getText(), strManagerData);
						er.addExportableCell(edc);
					}else if(c instanceof JCheckBox){
						JCheckBox check = (JCheckBox) c;
						ExportableDataCell edc = new ExportableDataCell(check.isSelected() ? Keys.Si : Keys.No, strManagerData);
						er.addExportableCell(edc);
					}else{
						// Any renderer that is neither JLabel nor JCheckBox exports the cell value
						// as text.
						ExportableDataCell edc = new ExportableDataCell(cellObject == null ? "" : cellObject.toString(), strManagerData);
						er.addExportableCell(edc);
					}	
				}
			}
			et.addExportableRow(er);
		}
		
		return et;
	}

	/**
	 * Returns a table that holds only the header row, one cell per model column name, all sharing
	 * a single StringCellManager.
	 */
	public static ExportableTable create(String name, AbstractTableModel model,ADataCellFormatter... cellFormatters)
	{
		ExportableTable exportableTable = new ExportableTable(name);
		
		
			//Create the StringCellManager that will be applied to the header.
			StringCellManager headerManager =  new StringCellManager();

				//Create header
				ExportableRow exportableHeader = new ExportableRow("Header");
				for (int i = 0; i < model.getColumnCount(); i++) 
				{
					//Use the column name as the cell object.
					Object cellObject = model.getColumnName(i);
					
					//Create the exportableDataCell and add it to its corresponding row
					exportableHeader.addExportableCell(new ExportableDataCell(cellObject, headerManager));
				}
				exportableTable.addExportableRow(exportableHeader);

		return exportableTable;
	}
}
