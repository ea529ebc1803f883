/*
 * Writes reports to a landscape A4 PDF with iText. export picks the reports to write: the list
 * from setReportsList when separate sheets are on and that list is not empty, otherwise the report
 * from the constructor. write then adds each report's title, subtitles and period, then its
 * objects in list order. Each report after the first starts on a new page. Object types other than
 * table, image and text are skipped. I/O and iText errors reach callers wrapped in
 * ExporterException.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Escribe uno o varios reportes en un PDF: titulos, periodo, tablas, imagenes y textos en orden.
 * Con hojas separadas, cada reporte de la lista empieza en una pagina nueva.
 */
public class PDFExporter implements IExporter {

    private static final Font TITLE_FONT = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD);
    private static final Font SUBTITLE_FONT = new Font(Font.FontFamily.HELVETICA, 11, Font.NORMAL);
    private static final Font CELL_FONT = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
    /**
     * White bold header text depends on a dark background: either the cell's own color or the
     * fixed default set in writeTable.
     */
    private static final Font HEADER_FONT = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD, BaseColor.WHITE);

    private final ExportableReport report;
    /**
     * Read only when distinctSheets is true.
     */
    private List<ExportableReport> reportsList;
    private boolean distinctSheets;

    public PDFExporter(ExportableReport report) {
        this.report = report;
    }

    public void setReportsList(List<ExportableReport> reportsList) {
        this.reportsList = reportsList;
    }

    public void setDistinctSheets(boolean distinctSheets) {
        this.distinctSheets = distinctSheets;
    }

    @Override
    public void export(File file) throws ExporterException {
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        // Without separate sheets the list is ignored even when set, and an empty list falls back
        // to the single report.
        if (distinctSheets && reportsList != null && !reportsList.isEmpty()) {
            reports.addAll(reportsList);
        } else {
            reports.add(report);
        }
        // A4 rotated to landscape (842 by 595 points), with 30-point margins on every side.
        Document document = new Document(PageSize.A4.rotate(), 30, 30, 30, 30);
        // try-with-resources closes the stream even when writing fails; on success
        // document.close() runs first, so iText finishes the last page before the stream closes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The writer must be attached before open(), so that everything added to the document
            // goes to this stream.
            PdfWriter.getInstance(document, out);
            document.open();
            for (int i = 0; i < reports.size(); i++) {
                if (i > 0) {
                    // A page break goes only between reports, so the first report starts on page 1
                    // and no blank page follows the last.
                    document.newPage();
                }
                write(document, reports.get(i));
            }
            document.close();
        } catch (IOException | DocumentException ex) {
            // The user message becomes the cause's localized message, for example from a
            // FileNotFoundException when the file can't be created.
            throw new ExporterException(ex);
        }
    }

    private void write(Document document, ExportableReport eReport) throws DocumentException, IOException {
        document.add(new Paragraph(nonNull(eReport.getTitle()), TITLE_FONT));
        addLine(document, eReport.getSubtitle());
        addLine(document, eReport.getSubtitle2());
        String from = eReport.getFrom();
        String to = eReport.getTo();
        // getFrom gives empty text when no start date is set, so the period line appears only when
        // a start date exists; with no end date the line ends in " - ".
        if (from != null && !from.isEmpty()) {
            addLine(document, from + " - " + nonNull(to));
        }
        for (IExportableObject object : eReport.getObjectsList()) {
            if (object instanceof ExportableTable) {
                writeTable(document, (ExportableTable) object);
            } else if (object instanceof ExportableImage) {
                // An image can ask for a page break before it, so it starts on a fresh page.
                if (((ExportableImage) object).isPageJumpBefore()) {
                    document.newPage();
                }
                // The null second argument means no color is treated as transparent when the AWT
                // image is converted.
                Image image = Image.getInstance(((ExportableImage) object).getImage(), null);
                // Keeps the aspect ratio within the page width minus 60 and the page height minus
                // 120 points; on landscape A4 that is at most 782 by 475.
                image.scaleToFit(document.getPageSize().getWidth() - 60, document.getPageSize().getHeight() - 120);
                image.setAlignment(Element.ALIGN_CENTER);
                document.add(image);
            } else if (object instanceof ExportableText) {
                document.add(new Paragraph(nonNull(((ExportableText) object).getText()), SUBTITLE_FONT));
            }
        }
    }

    private void addLine(Document document, String text) throws DocumentException {
        if (text != null && !text.isEmpty()) {
            document.add(new Paragraph(text, SUBTITLE_FONT));
        }
    }

    /**
     * La primera fila es la cabecera; el color de fondo de cada celda se respeta.
     */
    private void writeTable(Document document, ExportableTable table) throws DocumentException {
        List<ExportableRow> rows = table.getRowList();
        // The column count is that of the longest row, so shorter rows are padded with empty cells
        // and no cell is dropped.
        int columns = 0;
        for (ExportableRow row : rows) {
            columns = Math.max(columns, row.getColumns().size());
        }
        // A table with no rows, or only empty rows, adds nothing, not even its name.
        if (columns == 0) {
            return;
        }
        if (table.getName() != null && !table.getName().isEmpty()) {
            document.add(new Paragraph(table.getName() + ":", SUBTITLE_FONT));
        }
        PdfPTable pdfTable = new PdfPTable(columns);
        pdfTable.setWidthPercentage(100);
        pdfTable.setSpacingBefore(5);
        pdfTable.setSpacingAfter(10);
        // The first row repeats at the top of every page the table spans.
        pdfTable.setHeaderRows(1);
        boolean header = true;
        for (ExportableRow row : rows) {
            List<IExportableCell> cells = row.getColumns();
            for (int i = 0; i < columns; i++) {
                IExportableCell cell = i < cells.size() ? cells.get(i) : null;
                // Text comes from XMLExporter.cellText; padding cells past a row's end get empty
                // text.
                String text = cell != null ? XMLExporter.cellText(cell) : "";
                PdfPCell pdfCell = new PdfPCell(new Phrase(text, header ? HEADER_FONT : CELL_FONT));
                Color color = cell != null ? cell.getCellColor() : null;
                if (color != null) {
                    // The java.awt.Color is copied channel by channel into a BaseColor, so any
                    // alpha is dropped.
                    pdfCell.setBackgroundColor(new BaseColor(color.getRed(), color.getGreen(), color.getBlue()));
                } else if (header) {
                    // Header cells without their own color get a fixed RGB background; body cells
                    // without one keep no background.
                    pdfCell.setBackgroundColor(new BaseColor(0, 51, 153));
                }
                pdfTable.addCell(pdfCell);
            }
            // Only the first row is styled as the header, which matches setHeaderRows(1).
            header = false;
        }
        document.add(pdfTable);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
