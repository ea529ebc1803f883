package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.excel.IExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Base de los manejadores de celdas de datos: las subclases crean el formateador y, a partir de
 * el, el renderer, el editor y los exportadores, so screen, Excel and XML show the same text.
 */
public abstract class ADataCellManager implements IDataCellManager {

    /**
     * Each subclass constructor sets this field; the renderer, editor and exporters are built from
     * it.
     */
    protected IDataCellFormatter formatter;
    protected TableCellRenderer renderer;
    protected TableCellEditor editor;
    protected IExcelCellExporter excelExporter;
    protected DataXmlCellExporter xmlExporter;

    @Override
    public IDataCellFormatter getFormatter() {
        return formatter;
    }

    @Override
    public TableCellRenderer getTableCellRenderer() {
        return renderer;
    }

    @Override
    public TableCellEditor getTableCellEditor() {
        return editor;
    }

    @Override
    public IExcelCellExporter getExcelCellExporter() {
        return excelExporter;
    }

    /**
     * Replaces only the renderer; the next reload builds a new one from the formatter. Package
     * access: managers of other packages keep their own setRenderer.
     */
    void setRenderer(TableCellRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Rebuilds the renderer, the plain editor and the exporters from the current formatter, so that
     * they all show the same text after the formatter changes; an editor of another kind is kept.
     */
    public void reload() {
        // A renderer set through setRenderer is replaced here.
        renderer = new DataCellRenderer(formatter);
        // Only an editor whose class is exactly DataCellEditor is rebuilt. Subclasses of it and
        // other editors given by a subclass are kept.
        if (editor == null || editor.getClass() == DataCellEditor.class) {
            editor = new DataCellEditor(formatter);
        }
        // Both exporters are rebuilt so Excel and XML use the same text as the screen.
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
