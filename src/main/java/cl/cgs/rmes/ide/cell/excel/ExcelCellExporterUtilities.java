/*
 * Builds Excel cell content in two forms: JExcelAPI Label and WritableImage objects for XLS
 * workbooks, and styled Apache POI cells for XLSX workbooks. Text always comes from an
 * IDataCellFormatter. Its bold, italic, header and alignment flags drive the XLS font and format,
 * while the XLSX path sets only a fill colour and, on the table's first row, a header font. Images
 * are either a one-pixel swatch of a colour or a file named by an IImageCellFormatter, scaled
 * against the configured cell size. Failures inside the try blocks are rethrown as
 * ExcelCellExporterException.
 */
package cl.cgs.rmes.ide.cell.excel;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.extras.custom.codelco.ExportableReportStyleCodelco;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableWorkbook;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.DefaultIndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelCellExporterUtilities {

    /**
     * These JExcelAPI palette colours are used for header fonts and backgrounds, and the same four
     * are listed in coloursReserved.
     */
    private static final Colour ColourWhite = Colour.WHITE;
    private static final Colour ColourBlack = Colour.BLACK;
    private static final Colour ColourOrange = Colour.ORANGE;
    private static final Colour ColourBlue = Colour.BLUE;

    /** Colores reservados para la planilla excel */
    public static final Colour[] coloursReserved = { ColourWhite, ColourBlack, ColourOrange, ColourBlue };

    private static int counter = 10000;

    /**
     * Builds an XLS Label at (colPos, rowPos). Its text is formatter.format(value), and its format
     * is assembled from the formatter flags, the report's font size and the optional background
     * colour.
     */
    public static Label createLabel(IDataCellFormatter formatter, Object value, int colPos, int rowPos,
            ExportableReport eReport, Color colorBackground, WritableWorkbook workbook) throws ExcelCellExporterException {
        try {
            String text = formatter.format(value);

            WritableCellFormat cellFormat = null;
            // Uses Arial at the report style's integer font size. Bold and italic are then set
            // explicitly either way, so each label gets a definite style.
            WritableFont wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getFontSizeInt());

            if (formatter.isBold()) {
                wfont.setBoldStyle(WritableFont.BOLD);
            }
            else {
                wfont.setBoldStyle(WritableFont.NO_BOLD);
            }

            if (formatter.isItalic()) {
                wfont.setItalic(true);
            }
            else {
                wfont.setItalic(false);
            }

            // Encabezados
            if (formatter.isHeader()) {
                // Header cells are always bold, even when formatter.isBold() returned false,
                // because this overrides the earlier choice.
                wfont.setBoldStyle(WritableFont.BOLD);

                // One report style type gets black text on an orange fill, and every other style
                // gets white text on a blue fill.
                if (eReport.getReportStyle() instanceof ExportableReportStyleCodelco) {
                    wfont.setColour(ColourBlack);
                    cellFormat = new WritableCellFormat(wfont);
                    cellFormat.setBackground(ColourOrange);
                }
                else {
                    wfont.setColour(ColourWhite);
                    cellFormat = new WritableCellFormat(wfont);
                    cellFormat.setBackground(ColourBlue);
                }

            }
            // Celdas comunes
            else {
                cellFormat = new WritableCellFormat(wfont);
            }

            // Maps the Swing JLabel alignment constants to JExcelAPI alignment. Any other value,
            // such as JLabel.LEADING, falls back to left.
            switch (formatter.getHorizontalAlignment()) {
            case JLabel.CENTER:
                cellFormat.setAlignment(Alignment.CENTRE);
                break;
            case JLabel.LEFT:
                cellFormat.setAlignment(Alignment.LEFT);
                break;
            case JLabel.RIGHT:
                cellFormat.setAlignment(Alignment.RIGHT);
                break;
            default:
                cellFormat.setAlignment(Alignment.LEFT);
                break;
            }

            // This runs after the header branch, so a given background colour replaces the orange
            // or blue header fill. The factory turns the AWT colour into a palette Colour for this
            // workbook.
            if (colorBackground != null) {
                Colour customColor = ExcelExporterColoursFactory.getInstance().getColor(colorBackground, workbook);
                cellFormat.setBackground(customColor);
            }

            return new Label(colPos, rowPos, text, cellFormat);

        }
        catch (Exception ex) {
            // Any failure, including one from the formatter or the colour factory, is wrapped so
            // callers handle a single checked exception type.
            throw new ExcelCellExporterException(ex);
        }
    }

    /**
     * Formatted text of the value for an XLSX cell; the caller writes it into the cell.
     */
    public static String createLabelXLSX(IDataCellFormatter formatter, Object value, int colPos, int rowPos,
            ExportableReport eReport, Color colorBackground, XSSFWorkbook workbook, Cell cell)
            throws ExcelCellExporterException {
        try {
            return formatter.format(value);
        }
        catch (Exception ex) {
            throw new ExcelCellExporterException(ex);
        }
    }

    /**
     * Writes the formatted value straight into the given POI cell with a new style. Only
     * colorBackground and rowTable shape that style; the position arguments and the formatter's
     * bold, italic and header flags do not change the result.
     */
    public static void createLabelXLSX(IDataCellFormatter formatter, Object value, int colPos, int rowPos,
            ExportableReport eReport, Color colorBackground, XSSFWorkbook workbook, Cell cell, int rowTable)
            throws ExcelCellExporterException {
        try {
            String text = formatter.format(value);

            XSSFCellStyle cellStyleColorBackground = null;

            if (formatter.isBold()) {
            }

            if (formatter.isItalic()) {
            }

            // Encabezados
            if (formatter.isHeader()) {

                if (eReport.getReportStyle() instanceof ExportableReportStyleCodelco) {
                }

            }

            // A fresh style is created in the workbook on each call, so cells never share one
            // another's style.
            cellStyleColorBackground = workbook.createCellStyle();
            if (colorBackground != null) {
                // The AWT colour becomes an RGB fill. Without the SOLID_FOREGROUND pattern, POI
                // does not show the foreground colour.
                XSSFColor xssfColor = new XSSFColor(colorBackground, new DefaultIndexedColorMap());
                cellStyleColorBackground.setFillForegroundColor(xssfColor);
                cellStyleColorBackground.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            }

            // primera fila de la tabla: fuente de encabezado
            if (rowTable == 0) {
                XSSFFont font = workbook.createFont();
                font.setBold(true);
                font.setFontHeightInPoints((short) 10);
                font.setFontName("Arial");
                font.setColor(IndexedColors.WHITE.getIndex());
                cellStyleColorBackground.setFont(font);

            }

            cell.setCellStyle(cellStyleColorBackground);
            cell.setCellValue(text);

        }
        catch (Exception ex) {
            throw new ExcelCellExporterException(ex);
        }
    }

    /**
     * Encodes a one-by-one pixel JPEG filled with the colour and anchors it at (colPos, rowPos),
     * spanning exactly one column and one row, so the cell shows a colour swatch.
     */
    public static WritableImage createColorImage(Color color, int colPos, int rowPos) throws ExcelCellExporterException {

        BufferedImage originalImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = originalImage.createGraphics();
        g.setPaint(color);
        g.fillRect(0, 0, 1, 1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            // Only the encoding and the image construction are inside the try block; drawing the
            // pixel happens before it.
            ImageIO.write(originalImage, "jpg", baos);
            baos.flush();
            byte[] imageInByte = baos.toByteArray();
            baos.close();

            return new WritableImage(colPos, rowPos, 1.0, 1.0, imageInByte);
        }
        catch (Exception ex) {
            throw new ExcelCellExporterException(ex);
        }

    }

    /**
     * The formatter resolves value to an image file, which is read, re-encoded as PNG and anchored
     * with its size measured in cells.
     */
    public static WritableImage createImage(IImageCellFormatter formatter, Object value, int colPos, int rowPos)
            throws ExcelCellExporterException {

        // The configured cell width and height, in pixels, are the divisors that turn image pixels
        // into column and row spans.
        int defWidth = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
        int defHeight = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();

        try {

            formatter.init(value);
            File imageFile = new File(formatter.getPath());
            BufferedImage input = ImageIO.read(imageFile);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(input, "PNG", baos);

            // Width and height are given as fractions of a column and a row. For example, a 150 by
            // 40 pixel image with a cell size of 100 by 20 spans 1.5 columns and 2 rows.
            return new WritableImage(colPos, rowPos, (double) input.getWidth() / (double) defWidth,
                    (double) input.getHeight() / (double) defHeight, baos.toByteArray());

        }
        catch (Exception ex) {
            throw new ExcelCellExporterException(ex);
        }

    }

    /**
     * Draws a 100 by 50 blue image and writes it as a JPEG to a fixed local file. Any error is
     * printed instead of thrown.
     */
    public static void main(String[] args) {
        BufferedImage originalImage = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = originalImage.createGraphics();
        g.setPaint(Color.blue);
        g.fillRect(0, 0, 100, 50);
        try {
            ImageIO.write(originalImage, "jpg", new File("/home/usuario/test.jpg"));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
