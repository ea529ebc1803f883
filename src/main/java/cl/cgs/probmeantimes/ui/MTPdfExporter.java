/*
 * Renders the mean-times panel's Swing table as a PDF report with iText. makePdf picks page size,
 * registers a flavor-specific page event for landscape output, opens the document, picks colours
 * by flavor and writes a header for portrait output, then hands off to createData. createData may
 * add a first page holding only the interval text, then builds the table through createTable and
 * format. Fields that makePdf sets (writer, intervalo and the colours) are read later by
 * createData and createTable, so those two only work when called from makePdf.
 */
package cl.cgs.probmeantimes.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.classes.Double02;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class MTPdfExporter extends PdfExporter {

    private PdfWriter writer;
    private final MTMainPanel panel;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Interval text built once in makePdf from the panel's interval; used by the portrait header
     * and by the Andina landscape cover line.
     */
    private String intervalo;
    /**
     * These font and colour fields stay null until makePdf assigns them by flavor.
     */
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    /**
     * Landscape is letter size rotated, so width and height are swapped.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    /**
     * The flavor is read once, when the exporter is constructed, and drives every branch below.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    public MTPdfExporter(MTMainPanel panel, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        super();
        this.panel = panel;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }


    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        this.writer = pdfWriter;
        IInterval interval = panel.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);

        // The page size is set before document.open so the first page already uses the chosen
        // orientation.
        if (isVertical) { //DIRECCION VERTICAL
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);
            // Only Andina and Collahuasi get a template page event; any other flavor in landscape
            // gets none. The logo and template flags are passed negated.
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent =
                        new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Tiempos_Medios") + ":" + panel.getTitle(), !hasLogo, !hasTemplate);
                pdfWriter.setPageEvent(pageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent =
                        new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Tiempos_Medios") + ":" + panel.getTitle(), !hasLogo, !hasTemplate);
                // Unlike Andina, the Collahuasi event also receives the raw interval object.
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }

            // Horizontal margins are applied only in landscape.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();

        // tableBorderColor also serves as the header background in createTable, so the Escondida
        // palette changes both.
        if (currentFlavor.isEscondida()) {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            subtitleColor = BaseColor.BLACK;
            descriptionColor = BaseColor.BLACK;
            intervalColor = BaseColor.GRAY;
            boxColor = BaseColor.WHITE;
            tableBorderColor = BaseColor.BLACK;

        }

        // Only portrait output gets this header; landscape output relies on the page event set
        // above.
        if (isVertical) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Tiempos_Medios"), intervalo, hasLogo);
        }

        createData(document);
    }

    private void createData(Document document) {
        try {
            // Andina landscape: a blank line plus 420 points of spacing pushes the interval text
            // down the first page, and the new page makes the table start on page two.
            if (currentFlavor.isAndina() && !isVertical) {
                Paragraph fecha = new Paragraph(intervalo,
                        FontFactory.getFont(FontFactory.HELVETICA, 13.0f, Font.NORMAL, intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);

                //ALTURA PARA ESCRIBIR LA FECHA
                document.add(Chunk.NEWLINE);
                fecha.setSpacingBefore(420.0f);
                document.add(fecha);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() && !isVertical) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }

            PdfPTable table = createTable(panel.getTable());
            table.setSpacingBefore(10.0f);
            table.setWidthPercentage(100);
            // Relative widths 30+10+10+10+10+30 give the first and last columns 30% each. The
            // array length must equal the model's column count; otherwise iText throws a
            // DocumentException, which the catch below logs, and the table is not added.
            table.setWidths(new float[]{30, 10, 10, 10, 10, 30});
            document.add(table);
        } catch (DocumentException ex) {
            // Failures are logged, not rethrown, so makePdf still returns normally.
            Logger.getLogger(MTPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private PdfPTable createTable(JTable table) {
        TableModel tableModel = table.getModel();
        // Columns come from the model, not the view, so model order is used and view-side
        // reordering has no effect.
        int columnCount = tableModel.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);

        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // Background and border share one colour, so the header row reads as a solid band.
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);

        }

        int rowCount = tableModel.getRowCount();

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Row, column and the table's counts are passed so the border can depend on where
                // the cell sits in the grid.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // The first row, the column names, repeats at the top of each page when the table splits.
        pdfTable.setHeaderRows(1);

        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));

        return pdfTable;
    }

    private String format(Object obj, JTable table, int row, int column) {
        TableModel model = table.getModel();
        Class colClass = model.getColumnClass(column);
        // Double02 columns have their values cast to Double. NaN or infinite values print as "-",
        // so Infinity gives "-", while finite values go through RmesNumberFormat with 2 as its
        // first argument.
        if (colClass.equals(Double02.class)) {
            double value = (Double) obj;
            return !Double.isNaN(value) && !Double.isInfinite(value) ? RmesNumberFormat.format(2, ((Double) obj).doubleValue()) : "-";
        }

        // Every other column class uses the value's own toString.
        return obj.toString();
    }
}
