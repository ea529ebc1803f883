package cl.cgs.rmes.ide.cell.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;

import java.awt.Color;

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
            new DataExcelCellExporterXLSX(new StringCellFormatter()).export(sheet, "CH01", 0, 0, null, Color.WHITE,
                    cell, workbook);
            assertEquals("CH01", cell.getStringCellValue());
        }
    }
}
