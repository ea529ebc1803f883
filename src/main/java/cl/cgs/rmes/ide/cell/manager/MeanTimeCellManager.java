/*
 * Assembles the cell machinery for mean-time columns, sharing one formatter among the renderer,
 * editor, Excel exporter and XML exporter. The formatter is either supplied by the caller or built
 * as a MeanTimeCellFormatter.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.MeanTimeCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class MeanTimeCellManager extends ADataCellManager {

    /**
     * Takes the given formatter as is, so any IDataCellFormatter can back these cells.
     */
    public MeanTimeCellManager(IDataCellFormatter formateador) {
        formatter = formateador;
        renderer = new DataCellRenderer(formateador);
        editor = new DataCellEditor(formateador);
        excelExporter = new DataExcelCellExporter(formateador);
        xmlExporter = new DataXmlCellExporter(formateador);

    }

    public MeanTimeCellManager(boolean porcentaje) {
        this(RmesNumberFormat.getUserDecimals(), porcentaje);
    }

    /**
     * This formatter keeps the percent symbol off. Percentual values are therefore shown
     * multiplied by 100 without a sign, for example 0.25 as 25.
     */
    public MeanTimeCellManager(int decimales, boolean porcentaje) {
        formatter = new MeanTimeCellFormatter(decimales, porcentaje);
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
