/*
 * Exports single cells through the Excel cell exporters. An XLSX cell exported with a white
 * background must keep the text written to it. A text-and-image cell exported to a jxl sheet at
 * row index 65536 must fail with ExcelCellExporterException.
 */
package cl.cgs.rmes.ide.cell.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.cell.formatter.IComplexCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;

import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class DataExcelCellExporterXLSXTest {

    /** A table cell exported with its background color (as ExportableTableCreator sets it) keeps its value. */
    @Test
    void coloredCellKeepsItsValue() throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet();
            Cell cell = sheet.createRow(0).createCell(0);
            // The value "CH01" is exported at row and column 0 with a white background color; the
            // cell's string value is then read back.
            new DataExcelCellExporterXLSX(new StringCellFormatter()).export(sheet, "CH01", 0, 0, null, Color.WHITE,
                    cell, workbook);
            assertEquals("CH01", cell.getStringCellValue());
        }
    }

    /** A text-and-image cell past the last row of an xls sheet fails the export, as a plain text cell does. */
    @Test
    void complexCellPastTheXlsRowLimitFailsTheExport() throws Exception {
        // The jxl workbook writes to an in-memory stream, so nothing touches disk and the workbook
        // is never written.
        WritableWorkbook workbook = Workbook.createWorkbook(new ByteArrayOutputStream());
        // Only the left formatter is given; the image and right formatters are null, so only the
        // text part has a formatter.
        ComplexExcelCellExporter exporter = new ComplexExcelCellExporter(new IComplexCellFormatter() {
            public IDataCellFormatter getLeftFormatter() {
                return new StringCellFormatter();
            }
            public IImageCellFormatter getImageFormatter() {
                return null;
            }
            public IDataCellFormatter getRightFormatter() {
                return null;
            }
        });
        // An xls sheet has rows 0 to 65535, so row index 65536 is one past the last, and the
        // export must throw rather than write.
        assertThrows(ExcelCellExporterException.class, () -> exporter.export(workbook.createSheet("S", 0), "CH01", 0, 65536,
                new ExportableReport(), null, workbook));
    }
}
