package cl.cgs.rmes.ide.cell.excel;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;

import java.awt.Color;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Escribe una celda como texto formateado por su formatter (negrita, cursiva, alineacion, color de
 * encabezado y de fondo).
 */
public class DataExcelCellExporter implements IExcelCellExporter {

    /**
     * Supplies both the text and the style of the written cell.
     */
    private final IDataCellFormatter formatter;

    public DataExcelCellExporter(IDataCellFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * El texto de la celda tal como se escribe en la planilla.
     */
    public String format(Object value) {
        // The same text createLabel writes, so callers can read it without building a label.
        return formatter.format(value);
    }

    @Override
    public void export(WritableSheet sheet, Object value, int colPos, int rowPos, ExportableReport eReport, Color color, WritableWorkbook workbook)
            throws ExcelCellExporterException {
        // createLabel already wraps its own failures in ExcelCellExporterException.
        Label label = ExcelCellExporterUtilities.createLabel(formatter, value, colPos, rowPos, eReport, color, workbook);
        try {
            // Only write failures are wrapped here.
            sheet.addCell(label);
        } catch (WriteException ex) {
            throw new ExcelCellExporterException(ex);
        }
    }
}
