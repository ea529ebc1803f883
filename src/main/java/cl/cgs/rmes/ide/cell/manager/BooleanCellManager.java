/*
 * Cell manager for Boolean columns; it passes one BooleanCellFormatter to the renderer, the text
 * editor and the Excel and XML exporters.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.utilities.Keys;

/**
 * Maneja celdas de valores logicos, mostrados con los textos dados ("Si"/"No" por defecto).
 */
public class BooleanCellManager extends ADataCellManager {

    public BooleanCellManager() {
        // Keys.Si and Keys.No are both the texts shown and the texts accepted when parsing.
        this(Keys.Si, Keys.No);
    }

    public BooleanCellManager(String trueText, String falseText) {
        init(new BooleanCellFormatter(trueText, falseText));
    }

    /**
     * Builds the same objects that reload would; all four receive the same formatter instance, so
     * they show the same text.
     */
    private void init(BooleanCellFormatter formatter) {
        this.formatter = formatter;
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
