/*
 * Builds spreadsheet cell content from a cell formatter's output. createLabel makes a styled jxl
 * Label with font, header colours, alignment and an optional background. createLabelXLSX returns
 * the formatted text, which the caller stores in a POI cell. The image helpers turn either a solid
 * colour or an image file into a WritableImage placed at a column and row. createImage reads the
 * cell size in pixels from the global Configuration.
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
import javax.swing.SwingConstants;

import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableWorkbook;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelCellExporterUtilities {
  private static final Colour colourWhite = Colour.WHITE;
  private static final Colour colourBlack = Colour.BLACK;
  private static final Colour colourOrange = Colour.ORANGE;
  private static final Colour colourBlue = Colour.BLUE;

  /**
   * Public palette; the header styles below use all four, white on blue by default and black on
   * orange for the special style.
   */
  public static final Colour[] coloursReserved = { colourWhite, colourBlack, colourOrange, colourBlue };

  private static int counter = 10000;

  public static Label createLabel(IDataCellFormatter formatter, Object value, int colPos, int rowPos,
      ExportableReport eReport, Color colorBackground, WritableWorkbook workbook) throws ExcelCellExporterException {
    try {

      String text = formatter.format(value);

      // Each label gets a new Arial font at the report style's integer font size, so bold and
      // italic are set on both branches.
      WritableFont wfont = new WritableFont(WritableFont.ARIAL, eReport.getReportStyle().getFontSizeInt());

      if (formatter.isBold())
        wfont.setBoldStyle(WritableFont.BOLD);
      else
        wfont.setBoldStyle(WritableFont.NO_BOLD);

      if (formatter.isItalic())
        wfont.setItalic(true);
      else
        wfont.setItalic(false);

      WritableCellFormat cellFormat;

      // Header cells are bold whatever the formatter says; the style subclass tested next gets
      // black text on orange, any other style white text on blue.
      if (formatter.isHeader()) {
        wfont.setBoldStyle(WritableFont.BOLD);
        if (eReport.getReportStyle() instanceof ExportableReportStyleCodelco) {
          wfont.setColour(colourBlack);
          cellFormat = new WritableCellFormat(wfont);
          cellFormat.setBackground(colourOrange);
        } else {
          wfont.setColour(colourWhite);
          cellFormat = new WritableCellFormat(wfont);
          cellFormat.setBackground(colourBlue);
        }
      } else
        cellFormat = new WritableCellFormat(wfont);

      // Any alignment other than LEFT, RIGHT or CENTER, for example LEADING, falls back to left.
      switch (formatter.getHorizontalAlignment()) {
      case SwingConstants.LEFT:
        cellFormat.setAlignment(Alignment.LEFT);
        break;

      case SwingConstants.RIGHT:
        cellFormat.setAlignment(Alignment.RIGHT);
        break;

      case SwingConstants.CENTER:
        cellFormat.setAlignment(Alignment.CENTRE);
        break;

      default:
        cellFormat.setAlignment(Alignment.LEFT);
        break;
      }

      // Set after the header fill, so a caller-supplied colour overrides orange or blue; the
      // factory maps the AWT colour to a Colour of this workbook.
      if (colorBackground != null) {
        Colour customColor = ExcelExporterColoursFactory.getInstance().getColor(colorBackground, workbook);
        cellFormat.setBackground(customColor);
      }

      return new Label(colPos, rowPos, text, cellFormat);
    } catch (Exception ex) {
      throw new ExcelCellExporterException(ex);
    }
  }

  /**
   * Returns the formatter's text for the value; failures from the formatter are wrapped in
   * ExcelCellExporterException, as in createLabel.
   */
  public static String createLabelXLSX(IDataCellFormatter formatter, Object value, int colPos, int rowPos,
      ExportableReport eReport, Color colorBackground, XSSFWorkbook workbook, Cell cell)
      throws ExcelCellExporterException {
    try {

      String text = formatter.format(value);

      if (formatter.isBold())
        ;
      if (formatter.isItalic())
        ;
      if (formatter.isHeader()) {
        if (eReport.getReportStyle() instanceof ExportableReportStyleCodelco) {
        }
      }

      switch (formatter.getHorizontalAlignment()) {
      case SwingConstants.LEFT:
        break;

      case SwingConstants.RIGHT:
        break;

      case SwingConstants.CENTER:
        break;

      default:
        break;
      }

      return text;
    } catch (Exception ex) {
      throw new ExcelCellExporterException(ex);
    }
  }

  /**
   * Draws a one-pixel image in the colour, encodes it as JPEG and anchors it at the cell with a
   * size of one column by one row.
   */
  public static WritableImage createColorImage(Color color, int colPos, int rowPos) throws ExcelCellExporterException {

    BufferedImage originalImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = originalImage.createGraphics();
    g.setPaint(color);
    g.fillRect(0, 0, 1, 1);

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    try {
      javax.imageio.ImageIO.write(originalImage, "jpg", baos);
      baos.flush();
      byte[] imageInByte = baos.toByteArray();
      baos.close();
      return new WritableImage(colPos, rowPos, 1, 1, imageInByte);
    } catch (Exception ex) {
      throw new ExcelCellExporterException(ex);
    }
  }

  public static WritableImage createImage(IImageCellFormatter formatter, Object value, int colPos, int rowPos)
      throws ExcelCellExporterException {

    int defWidth = Configuration.getInstance().getConfigurationGeneral().getExcelCellWidth();
    int defHeight = Configuration.getInstance().getConfigurationGeneral().getExcelCellHeight();

    try {
      // The value goes to init before getPath is read, so the formatter can supply a path for that
      // value.
      formatter.init(value);
      File imageFile = new File(formatter.getPath());
      java.awt.image.BufferedImage input = javax.imageio.ImageIO.read(imageFile);

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      javax.imageio.ImageIO.write(input, "PNG", baos);
      // Size is in cells: pixels divided by the configured cell size, so a 250 px wide image with
      // a cell width of 100 spans 2.5 columns.
      return new WritableImage(colPos, rowPos, (double) input.getWidth() / defWidth,
          (double) input.getHeight() / defHeight, baos.toByteArray());
    } catch (Exception ex) {
      throw new ExcelCellExporterException(ex);
    }

  }

  /**
   * Stand-alone routine that writes a 100 by 50 blue JPEG to a fixed local file and prints any
   * error.
   */
  public static void main(String args[]) {

    BufferedImage originalImage = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = originalImage.createGraphics();
    g.setPaint(Color.blue);
    g.fillRect(0, 0, 100, 50);

    try {
      javax.imageio.ImageIO.write(originalImage, "jpg", new File("/home/exampleuser/test.jpg"));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
