/*
 * Sets up a data cell manager for flow cells: one string formatter is shared by the label renderer
 * and by both the Excel and XML exporters, and the editor is left null.
 */
package cl.cgs.pos.ide.model.flow;

import cl.cgs.pos.ide.model.cell.POSLabelCellRenderer;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

public class POSFlowCellManager extends ADataCellManager
{

    public POSFlowCellManager()
    {
        this.formatter = new StringCellFormatter();
        this.renderer = new POSLabelCellRenderer(formatter, true);
        this.editor = null;
        this.excelExporter = new DataExcelCellExporter(formatter);
        this.xmlExporter = new DataXmlCellExporter(formatter);
    }
}
