/*
 * Cell manager for date columns. It builds a DateCellFormatter and derives the renderer and
 * exporters from it, with either a text editor or an editor supplied by the caller.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.DateCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.SimpleDateFormat;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Maneja celdas de fecha; sin formato dado usa el formato principal de DateFormatRmes.
 */
public class DateCellManager extends ADataCellManager {

    public DateCellManager() {
        // The default format is a shared DateFormatRmes field, which DateCellFormatter locks on
        // when it formats or parses.
        this(DateFormatRmes.getInstance().fullSimpleFormat);
    }

    public DateCellManager(SimpleDateFormat dateFormat) {
        // Center alignment is passed explicitly and matches DateCellFormatter's own default.
        DateCellFormatter f = new DateCellFormatter(dateFormat, SwingConstants.CENTER);
        init(f, new DataCellEditor(f));
    }

    /**
     * Uses the given editor instead of a text editor.
     */
    public DateCellManager(SimpleDateFormat dateFormat, int alignment, TableCellEditor editor) {
        // Unless the given editor is a plain DataCellEditor, reload keeps it, because reload only
        // replaces null or plain DataCellEditor editors.
        init(new DateCellFormatter(dateFormat, alignment), editor);
    }

    /**
     * The editor is stored as given and is not built from the formatter, unlike the renderer and
     * the exporters.
     */
    private void init(DateCellFormatter formatter, TableCellEditor editor) {
        this.formatter = formatter;
        this.renderer = new DataCellRenderer(formatter);
        this.editor = editor;
        this.excelExporter = new DataExcelCellExporter(formatter);
        this.xmlExporter = new DataXmlCellExporter(formatter);
    }
}
