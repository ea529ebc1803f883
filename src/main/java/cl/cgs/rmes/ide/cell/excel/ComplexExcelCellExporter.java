/*
 * Writes one report cell into a JXL sheet from up to three parts that a complex formatter may
 * supply: left text, an image and right text. Both texts are built by ExcelCellExporterUtilities
 * at the same column and row and merged into a single Label, because one cell holds one value. The
 * image is added to the sheet as a separate object. Any exception is wrapped in
 * ExcelCellExporterException.
 */
package cl.cgs.rmes.ide.cell.excel;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.cell.formatter.IComplexCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;

import java.awt.Color;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ComplexExcelCellExporter implements IExcelCellExporter {

    private IComplexCellFormatter formatter;

    private Workbook w;

    public ComplexExcelCellExporter( IComplexCellFormatter formatter ) {
        this.formatter = formatter;
    }

    @Override
    public void export( WritableSheet sheet, Object value, int colPos, int rowPos, ExportableReport eReport, Color color, WritableWorkbook workbook ) throws ExcelCellExporterException {
        try {
            Label leftLabel = null;
            // Este es un valor de texto de la izquiera
            IDataCellFormatter leftFormatter = formatter.getLeftFormatter();
            if ( leftFormatter != null ) {
                leftLabel = ExcelCellExporterUtilities.createLabel(leftFormatter, value, colPos, rowPos, eReport, color, workbook);
            }
            IImageCellFormatter imageFormatter = formatter.getImageFormatter();
            if ( imageFormatter != null ) {
                // The image is placed from colPos and rowPos and added to the sheet before the
                // text cell.
                WritableImage image = ExcelCellExporterUtilities.createImage(imageFormatter, value, colPos, rowPos);
                sheet.addImage(image);
            }
            IDataCellFormatter rightFormatter = formatter.getRightFormatter();
            if ( rightFormatter != null ) {
                Label rightLabel = ExcelCellExporterUtilities.createLabel(rightFormatter, value, colPos, rowPos, eReport, color, workbook);
                // With only a right formatter, its label is written alone, format included.
                if ( leftLabel == null ) {
                    leftLabel = rightLabel;
                } else {
                    // The texts are joined with no separator: "Total: " and "42" give "Total: 42".
                    // Only the left label is added to the sheet, so the cell keeps the left
                    // label's format and the right label's format is dropped.
                    String strValue = leftLabel.getString() + rightLabel.getString();
                    leftLabel.setString(strValue);
                }
            }
            // If neither text formatter is present, leftLabel is still null here and only the
            // image is written; any exception from the steps above reaches the caller.
            if ( leftLabel != null ) {
                sheet.addCell(leftLabel);
            }
        } catch ( Exception e ) {
            throw new ExcelCellExporterException(e);
        }
    }

}
