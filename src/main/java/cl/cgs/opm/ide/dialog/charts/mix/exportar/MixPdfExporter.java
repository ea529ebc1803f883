/*
 * Builds a two-section PDF report from the hours and count charts and tables in a
 * MixExportableItems, headed by the title and date interval in a MixInputExporterHeaderInfo.
 * exportUi asks the user for a target file and hands it to the inherited export method, then shows
 * either success or the error. makePdf picks fonts, colors and header texts by the configured
 * flavor and writes the page header. For each measure it then adds a chapter title, a rule, a
 * chart image and a table built by createTable. createTable reads the static border color, so
 * makePdf must set that color before any table is built.
 */
package cl.cgs.opm.ide.dialog.charts.mix.exportar;

import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Class to export charts and tables to pdf file.
 */
public class MixPdfExporter extends PdfExporter {

  // variables
  private float[] imagesDimension = { 500f, 210f };

  // intervalo
  private MixInputExporterHeaderInfo headerInfo;

  // font styles
  private Font chapterFont;
  private Font subtitleFont;
  private Font parragraphFont;

  // colors
  private BaseColor intervalColor;
  private BaseColor descriptionColor;
  private BaseColor subtitleColor;
  private BaseColor titleColor;
  private BaseColor boxColor;
  /**
   * These fields are static, so all instances share them. tableBorderColor is assigned by makePdf
   * and read by the static createTable, so the latest makePdf call on any instance decides the
   * border color.
   */
  private static BaseColor tableBorderColor;
  /**
   * createTable overwrites both counts for every table it builds and passes them to the body-cell
   * border helper. They therefore hold only the sizes of the most recently converted table.
   */
  private static int columnCount;
  private static int rowCount;
  
  // ui
  private JDialog dialog;
  private MixExportableItems exportableItems;

  // text header
  private String subText = "";
  /**
   * Only the flavor branch in makePdf assigns subText and descriptionText. For other flavors they
   * keep their previous value, which starts empty, as the header subtitle and description.
   */
  private String descriptionText = "";

  /**
   * Constructor.
   * @param dialog
   * @param exportableItems
   * @param headerInfo 
   */
  public MixPdfExporter(JDialog dialog, MixExportableItems exportableItems, MixInputExporterHeaderInfo headerInfo) {
    this.dialog = dialog;
    this.exportableItems = exportableItems;
    this.headerInfo = headerInfo;
  }

  /**
   * Export.
   */
  public void exportUi() {
    // The chooser opens in the folder stored in the configuration and filters the listing with the
    // PDF file filter.
    JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
    fc.setFileFilter(new PdfFileFilter());

    int response = fc.showSaveDialog(dialog);

    // Cancelling or closing the chooser returns without writing a file or showing a message.
    if (response == JFileChooser.APPROVE_OPTION) {
      this.dialog.setCursor(MainSystem.cursorWait);
      try {
        // The selection is passed through getExportableFile with the pdf extension, and the file
        // returned there is the one written.
        File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");

        export(selectedFile);
        Utilities.showInfo(dialog, Utilities.getString("Archivo_exportado_exitosamente"));
      } catch (Exception ex) {
        // Any exception from preparing or writing the file ends in this error dialog. The success
        // message appears only when export returns normally.
        Utilities.showError(dialog, ex);
      } finally {
        // This runs after both success and failure, so the wait cursor set before the try is
        // always reset.
        this.dialog.setCursor(MainSystem.cursorDefault);
      }
    }
  }

  /**
   * Override metodo.
   * @param writer
   * @param document
   * @throws ExporterException
   * @throws DocumentException 
   */
  @Override
  public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
    // Only the flavor compared here gets its own fonts, colors and fixed header texts. Every other
    // flavor gets the generic text font and black or gray colors.
    if (MainConfig.getInstance().getActualFlavor() == Flavor.Escondida) {
      this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
      this.subtitleFont = PdfExporterUtils.FONT_TEXTESCONDIDA;
      this.parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
      // colores
      this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
      this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
      this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
      this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
      this.boxColor = BaseColor.WHITE;
      // Writes the shared static field. createTable relies on it having been set here before it
      // runs.
      this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
      // text
      this.subText = "Superintendence Analysis & Improvement CH";
      this.descriptionText = "Manager Maintenance Concentrate Handling";
    } else {
      this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
      this.subtitleFont = PdfExporterUtils.FONT_TEXT;
      this.parragraphFont = PdfExporterUtils.FONT_TEXT;
      // colores
      this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
      this.subtitleColor = BaseColor.BLACK;
      this.descriptionColor = BaseColor.BLACK;
      this.intervalColor = BaseColor.GRAY;
      this.boxColor = BaseColor.WHITE;
      this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG;
    }

    DateFormatRmes dfr = DateFormatRmes.getInstance();
    IInterval interval = this.headerInfo.getInterval();

    String intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate())
    + " - Hasta: " + dfr.formatOnlyDateFormatB(interval.getToAsDate());

    // contenido de ebcabezado paginas
    PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();

    String title = this.headerInfo.getTitle();
    inputHeader.setTitle(title);
    inputHeader.setTitleColor(this.titleColor);
    inputHeader.setSubtitle(this.subText);
    inputHeader.setSubtitleColor(this.subtitleColor);
    inputHeader.setDescription(this.descriptionText);
    inputHeader.setDescriptionColor(this.descriptionColor);
    inputHeader.setInterval(intervalo);
    inputHeader.setIntervalColor(this.intervalColor);
    inputHeader.setBoxColor(this.boxColor);
    inputHeader.setHeight(54);

    // agregando header ya al documento
    document.add(new PdfExporterTitleElement(inputHeader));
   
    // Adds an empty line between the header block and the first chapter title.
    document.add(new Paragraph(Chunk.NEWLINE));
    // One separator (1 pt thick, full width, centered, offset -2) is created once and added under
    // both chapter titles.
    LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2);

    // titulo de capitulo
    Paragraph paragraph2 = new Paragraph(Utilities.getString("Mix Mantencion Horas"), chapterFont);
    ChapterAutoNumber chapter = new ChapterAutoNumber(paragraph2);
    // With the page trigger off, the hours section stays on the page with the header. The break
    // before the count section comes from the explicit newPage call instead.
    chapter.setTriggerNewPage(false);
    document.add(chapter);
    document.add(line);
    // grafico horas
    BufferedImage imgMean = exportableItems.getChartPanelHours().getChart().createBufferedImage(1000, 384);
    document.add(PdfExporterUtils.createPdfImage(imgMean, imagesDimension));
    document.add(new Paragraph(Chunk.NEWLINE));
    // add table
    PdfPTable oeeTable = createTable(exportableItems.getTableHours());
    document.add(oeeTable);
    document.add(Chunk.NEWLINE);

    // *nueva pagina*
    document.newPage();
    Paragraph paragraph3 = new Paragraph(Utilities.getString("Mix Mantencion Cantidad"), chapterFont);
    ChapterAutoNumber chapter3 = new ChapterAutoNumber(paragraph3);
    chapter3.setTriggerNewPage(false);
    document.add(chapter3);
    document.add(line);
    // grafico cantidad
    BufferedImage imgCount = exportableItems.getChartPanelCount().getChart().createBufferedImage(1000, 384);
    document.add(PdfExporterUtils.createPdfImage(imgCount, imagesDimension));
    document.add(new Paragraph(Chunk.NEWLINE));
    // add table
    PdfPTable oeeTable3 = createTable(exportableItems.getTableCount());
    document.add(oeeTable3);
    document.add(Chunk.NEWLINE);
  }

  /**
   * Builds one PDF column per model column: first a header row of column names, then one cell per
   * model value, row by row. For example, a model with 3 columns and 4 rows yields 3 header cells
   * and then 12 body cells, 5 rows in all.
   */
  private static PdfPTable createTable(JTable table) {
    TableModel tableModel = table.getModel();
    // The count is kept in the static field because the body-cell border helper receives each
    // cell's row and column together with the totals.
    MixPdfExporter.columnCount = tableModel.getColumnCount();

    PdfPTable pdfTable = new PdfPTable(columnCount);
    pdfTable.setWidthPercentage(100f);

    // construimos las columnas
    for (int col = 0; col < columnCount; col++) {
      String columnName = tableModel.getColumnName(col);

      Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
      PdfPCell cell = new PdfPCell(phrase);
      cell.setBackgroundColor(MixPdfExporter.tableBorderColor);
      cell.setBorderColor(MixPdfExporter.tableBorderColor);
      // Header cells use tableBorderColor for both background and border, so the header row is
      // filled with that color.
      PdfExporterUtils.borderHeaderCell(cell, MixPdfExporter.tableBorderColor);
      pdfTable.addCell(cell);

    }

    // With zero rows the nested loops add nothing, and the table holds only the header row.
    MixPdfExporter.rowCount = tableModel.getRowCount();
    // construimos las celdas
    for (int row = 0; row < MixPdfExporter.rowCount; row++) {
      for (int col = 0; col < columnCount; col++) {
        Object obj = tableModel.getValueAt(row, col);

        // The cell text comes from format, so cells show what the JTable renderer produces rather
        // than the raw model object.
        String objStr = format(obj, table, row, col);
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
        cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
        PdfExporterUtils.bordertBodyCell(cell, row, col, MixPdfExporter.tableBorderColor, MixPdfExporter.rowCount, MixPdfExporter.columnCount);
        pdfTable.addCell(cell);
      }
    }

    // Marking the first row as a header makes iText repeat it at the top of every page the table
    // spans.
    pdfTable.setHeaderRows(1);
    // A layout event built with the same border color is attached and runs when iText draws the
    // table.
    pdfTable.setTableEvent(new PdfExporterLayoutEvent(MixPdfExporter.tableBorderColor));

    return pdfTable;
  }

  /**
   * Converts a model value to the text a renderer would show. A null value gives an empty string,
   * a JLabel renderer gives its label text, and any other renderer falls back to toString.
   */
  private static String format(Object obj, JTable table, int row, int column) {
    
    if (obj != null) {
      // The renderer is looked up by the value's runtime class. Any DefaultTableCellRenderer,
      // including subclasses, is replaced by the renderer registered for Object, so type-specific
      // formatting from such renderers is not used.
      TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
        if (tcr instanceof DefaultTableCellRenderer)
          tcr = table.getDefaultRenderer(Object.class);
        // The renderer is asked for an unselected, unfocused component at the model row and
        // column. The label text is read from that component.
        Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
        if(c instanceof JLabel) {
          JLabel label = (JLabel) c;
          return label.getText();
        } else {
          return obj.toString();
        }
    } else {
      // A null model value becomes an empty cell rather than the text "null".
      return "";
    }
  }
}
