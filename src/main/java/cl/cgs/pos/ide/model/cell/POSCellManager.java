/*
 * Cell manager whose constructor and most setters are package-private, so instances are built and
 * configured by the factory in this package.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class POSCellManager extends ADataCellManager {   
    
    POSCellManager() {
    }    
    
    /**
     * Rebuilds the Excel and XML exporters from the new formatter, so exports format values the
     * same way the cell displays them.
     */
    void setFormatter(ADataCellFormatter formatter){
        this.formatter = formatter;
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);        
    }
    
    public void setRenderer(TableCellRenderer renderer){
        this.renderer = renderer;
    }
    
    void setEditor(TableCellEditor editor){
        this.editor = editor;
    }
    
    
    
}
