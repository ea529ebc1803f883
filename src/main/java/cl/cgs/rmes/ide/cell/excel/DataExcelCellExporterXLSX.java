/*
 * Writes one value into an Apache POI XLSX cell as text produced by its formatter. It goes through
 * ExcelCellExporterUtilities.createLabelXLSX, and the caller supplies the already-created target
 * cell.
 */
package cl.cgs.rmes.ide.cell.excel;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;

import java.awt.Color;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class DataExcelCellExporterXLSX {
  private IDataCellFormatter formatter;

  public DataExcelCellExporterXLSX(IDataCellFormatter formatter) {
    super();
    this.formatter = formatter;
  }

  public void export(XSSFSheet sheet, Object value, int colPos, int rowPos, ExportableReport eReport, Color color,
      Cell cell, XSSFWorkbook workbook) throws ExcelCellExporterException {

    // A Color value is never written as text; every other value is written, colored cell or not.
    if (value instanceof Color)
      return;

    // Numbers follow the same path whether or not the report asks for numbers as strings, so the
    // cell always receives the formatted text.
    if (value instanceof Number) {
      if (eReport.isExportNumbersAsString()) {
        String txt = ExcelCellExporterUtilities.createLabelXLSX(formatter, value, colPos, rowPos, eReport, color,
            workbook, cell);
        cell.setCellValue(txt);

      } else {
        String txt = ExcelCellExporterUtilities.createLabelXLSX(formatter, value, colPos, rowPos, eReport, color,
            workbook, cell);
        cell.setCellValue(txt);
      }

    } else {
      String txt = ExcelCellExporterUtilities.createLabelXLSX(formatter, value, colPos, rowPos, eReport, color,
          workbook, cell);
      cell.setCellValue(txt);
    }
  }

}
