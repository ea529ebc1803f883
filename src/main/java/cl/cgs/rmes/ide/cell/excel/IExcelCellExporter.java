package cl.cgs.rmes.ide.cell.excel;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;

import java.awt.Color;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Escribe el valor de una celda de tabla en la hoja Excel (formato xls), con el formato que define
 * el manager de la celda.
 */
public interface IExcelCellExporter {

    /**
     * The workbook is passed so a custom background colour can be put into its palette; in
     * DataExcelCellExporter a null color means no custom background.
     */
    void export(WritableSheet sheet, Object value, int colPos, int rowPos, ExportableReport eReport, Color color, WritableWorkbook workbook)
            throws ExcelCellExporterException;
}
