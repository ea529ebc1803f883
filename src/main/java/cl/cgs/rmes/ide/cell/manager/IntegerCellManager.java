/*
 * Builds an integer cell manager by creating one IntegerCellFormatter and handing that same
 * instance to the renderer, editor, Excel exporter and XML exporter, so shown, edited and exported
 * values are formatted alike.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.IntegerCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

/**
 * Maneja celdas de numeros enteros.
 */
public class IntegerCellManager extends ADataCellManager {

    public IntegerCellManager() {
        init(new IntegerCellFormatter());
    }

    /**
     * The only place the inherited fields are assigned; each collaborator gets the same formatter
     * object.
     */
    private void init(IntegerCellFormatter formatter) {
        this.formatter = formatter;
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
