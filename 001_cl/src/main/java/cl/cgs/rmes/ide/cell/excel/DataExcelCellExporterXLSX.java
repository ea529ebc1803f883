/*
 * Writes one data value into an XLSX cell through ExcelCellExporterUtilities, using the formatter
 * given at construction. Values that are java.awt.Color are skipped.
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
        this.formatter = formatter;
    }

    public void export(XSSFSheet sheet, Object value, int colPos, int rowPos, ExportableReport eReport, Color color,
            Cell cell, XSSFWorkbook workbook, int rowTable) throws ExcelCellExporterException {

        // A Color value writes nothing and leaves the cell's style untouched. Other values are
        // passed on with rowTable so that the table's first row gets the header font.
        if (!(value instanceof Color)) {
            ExcelCellExporterUtilities.createLabelXLSX(this.formatter, value, colPos, rowPos, eReport, color, workbook,
                    cell, rowTable);
        }

    }

}
