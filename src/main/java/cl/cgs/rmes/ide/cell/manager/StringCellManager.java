/*
 * Builds a text cell manager whose renderer, editor, Excel exporter and XML exporter all share one
 * StringCellFormatter. The second constructor passes its alignment to that formatter, while the
 * first uses the formatter's own default.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

/**
 * Maneja celdas de texto, alineadas a la izquierda por defecto.
 */
public class StringCellManager extends ADataCellManager {

    public StringCellManager() {
        init(new StringCellFormatter());
    }

    /**
     * The alignment reaches the formatter as given and is not checked here.
     */
    public StringCellManager(int alignment) {
        init(new StringCellFormatter(alignment));
    }

    /**
     * Both constructors end here, so all four collaborators see the same formatter and therefore
     * the same alignment.
     */
    private void init(StringCellFormatter formatter) {
        this.formatter = formatter;
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
