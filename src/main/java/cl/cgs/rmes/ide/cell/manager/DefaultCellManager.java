/*
 * Builds a cell manager whose renderer, editor, Excel exporter and XML exporter all share one
 * formatter, by default a left-aligned StringCellFormatter2.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter2;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

import javax.swing.SwingConstants;

public class DefaultCellManager extends ADataCellManager{
	
	public DefaultCellManager(){
		this(new StringCellFormatter2(), SwingConstants.LEFT);
	}
	
	/**
	 * Passing one formatter to every part makes display, editing and both exports format values
	 * the same way.
	 */
	public DefaultCellManager(ADataCellFormatter formatter, int alignment) {
		this.formatter = formatter; 
		this.renderer = new DataCellRenderer(formatter);
		this.editor = new DataCellEditor(formatter);
		this.excelExporter = new DataExcelCellExporter(formatter);
		this.xmlExporter = new DataXmlCellExporter(formatter);		
	}	
	
}
