/*
 * Exports the Swing table shown by an IndicatorsMainPanel to a PDF with iText. makePdf chooses
 * portrait or landscape letter pages and, in landscape, registers a page template for the active
 * flavor. It then opens the document, picks colors by flavor and calls createData. createData adds
 * an optional interval cover page and then the table built by createTable. createTable copies the
 * model's header and cell values, formatting each value through format by its column class. The
 * color fields are set in makePdf before createData runs, because createTable reads them.
 */
package cl.cgs.probindicators.ui;

import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.Double02;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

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

public class IndicatorsPdfExporter extends PdfExporter {

    private PdfWriter writer;
    private final IndicatorsMainPanel panel;
    private final IndicatorsContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Text of the root subsystem's data interval, set in makePdf; for Andina landscape it also
     * becomes the cover-page title in createData.
     */
    String intervalo;
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * Read once when the exporter is built, so a flavor change afterwards does not affect this
     * instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    public IndicatorsPdfExporter(IndicatorsMainPanel panel, IndicatorsContext context,
            boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document)
            throws ExporterException, DocumentException {

        writer = pdfWriter;
        // The interval comes from the root subsystem of the context chain and is used both for the
        // title text and for the Collahuasi page template.
        IInterval interval = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {//landscape
            document.setPageSize(pageSizeHor);
            // Andina is tested first, so a flavor reporting both Andina and Collahuasi gets the
            // Andina template; the template constructors take the negated logo and template flags.
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Tiempos_Medios") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pdfWriter.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Tiempos_Medios") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // Horizontal margins are applied only in landscape; portrait keeps the document's
            // existing margins.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        // Page size and page event are set before open so the first page already uses them.
        document.open();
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
        // Only portrait writes a header from the utilities; in landscape the title is expected to
        // come from the flavor page event instead.
        if (isVertical) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Tiempos_Medios"), intervalo, hasLogo);
        }
        createData(document);
    }

    //TABLA DATOS
    private void createData(Document document) {
        Paragraph titulo;
        try {
            //SINGLE TITLE
            if (currentFlavor.isAndina() && !isVertical) {
                titulo = new Paragraph(intervalo, FontFactory.getFont("Helvetica", 13, Font.NORMAL, intervalColor));
                titulo.setAlignment(Element.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                titulo.setSpacingBefore(420);
                document.add(titulo);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() && !isVertical) {
                // Collahuasi landscape adds a line and breaks the page, so its table also starts
                // on a second page.
                document.add(Chunk.NEWLINE);
                document.newPage();
            }

            PdfPTable table = createTable(panel.getTable());
            table.setWidthPercentage(100);
            // The relative widths 28 + 4 × 18 give the first column about 28% of the width; iText
            // requires exactly one width per column, so a model without five columns makes
            // setWidths throw, and the table is then not added.
            table.setWidths(new float[]{28f, 18f, 18f, 18f, 18f});
            document.add(table);
        } catch (DocumentException ex) {
            // The error is logged and swallowed, so makePdf returns normally even if the table is
            // missing.
            Logger.getLogger(IndicatorsPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private PdfPTable createTable(JTable table) {
        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();
        // Columns and values are read from the model, not the view, so column reordering or
        // sorting done in the JTable is not reflected in the PDF.
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);

        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // Header background and border share tableBorderColor, so the header renders as a
            // solid band in the flavor color.
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);
        }

        int rowCount = tableModel.getRowCount();
        //bodyCell color/style
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Row, column and the totals are passed so the helper can tell edge cells from
                // inner ones when styling borders.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // The first row is marked as a header, so iText repeats it on every page the table spans.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Chooses formatting by the model's column class: Double02 uses two decimals, Double00 none,
     * and DoublePer02 a percentage with zero decimals; NaN or infinite values print as "-". Values
     * in these columns must be non-null Double objects, because the cast and unboxing fail
     * otherwise.
     */
    private String format(Object obj, final JTable table, int row, int column) {
        Class colClass = table.getModel().getColumnClass(column);

        if (colClass.equals(Double02.class)) {
            Double value = (Double) obj;
            return (Double.isNaN(value) || Double.isInfinite(value)) ? "-" : RmesNumberFormat.format(2, ((Double) obj).doubleValue());
        } else if (colClass.equals(Double00.class)) {
            Double value = (Double) obj;
            return (Double.isNaN(value) || Double.isInfinite(value)) ? "-" : RmesNumberFormat.format(0, ((Double) obj).doubleValue());
        } else if (colClass.equals(DoublePer02.class)) {
            Double value = (Double) obj;
            return (Double.isNaN(value) || Double.isInfinite(value)) ? "-" : RmesNumberFormat.porcentualFormat(0, ((Double) obj).doubleValue());
        } else {
            // Any other column class uses toString, so the cell value must not be null.
            return obj.toString();
        }
    }
}
