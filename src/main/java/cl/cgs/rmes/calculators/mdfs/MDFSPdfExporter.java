/*
 * Writes the MDFS report to a PDF: a chart image from the report panel followed by its exportable
 * table, laid out according to orientation and the active flavor. makePdf sets page size, margins,
 * page events and the flavor's colours and font, then calls createData, which relies on those
 * fields being set first. In landscape, flavors checked by isAndina() and isCollahuasi() add extra
 * page breaks: a cover page showing the interval for isAndina(), and a trailing page break for
 * isCollahuasi(). Table cells come from the panel's ExportableTable, with row 0 treated as the
 * header.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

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

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.JFreeChart;

/**
 * Export Mdfs panel content to PDF
 *
 */
public class MDFSPdfExporter extends PdfExporter {

    /**
     * Supplies the full interval shown in the document and the root subsystem name used in titles.
     */
    private final MDFSContext context;

    /**
     * Source of the chart and the exportable table.
     */
    private final MDFSReportPanelReport panel;

    /**
     * Width and height used to scale the chart image, chosen in createData by orientation.
     */
    private float[] dimPlot; //dimensiones grafico en reporte

    private Font chapterFont;
    /**
     * Formatted interval text, set in makePdf and reused for the header and the cover page.
     */
    private String intervalo;

    private final boolean isVertical;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;

    /**
     * Kept so createData can pass it to addCollahuasiTitles.
     */
    PdfWriter writer;

    /**
     * Read once at construction, so a flavor change afterwards does not affect this exporter.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    private final boolean hasLogo;
    private final boolean hasTemplate;

    public MDFSPdfExporter(MDFSContext context, MDFSReportPanelReport panel,
            boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.context = context;
        this.panel = panel;
        this.isVertical = isVertical;

        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;

    }

    /**
     *
     * Generar Reporte
     *
     * @param pdfWriter al que se escribirá el documento.
     * @param document generado desde el PdfExporter.
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        // The same interval feeds both the text in the document and the page event set for
        // isCollahuasi().
        IInterval interval = context.getFullInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);  // interval in document
        writer = pdfWriter;
        document.setMargins(10, 10, 10, 10);
        document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);
        // Page events are installed only in landscape, and only for these two flavors.
        if (!isVertical) {
            if (currentFlavor.isAndina()) {
                // Andina
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(
                        "MDFS:" + context.getChain().getRootSubsystem().getName(),
                        !hasLogo, !hasTemplate);
                // Passes !hasLogo and !hasTemplate, the inverse of the constructor flags.
                pageEvent.setAdjustRight(true);
                pdfWriter.setPageEvent(pageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(
                        "MDFS:" + context.getChain().getRootSubsystem().getName(),
                        !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                pdfWriter.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }

        // Page size and margins are set before open so that they apply to the first page.
        document.newPage();
        document.open();
        // Colours chosen here are read later by createData and createExportableTable, so this must
        // come before createData.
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

        boolean noCollaAndina = (!currentFlavor.isCollahuasi() && !currentFlavor.isAndina());
        // Equivalent to isVertical || noCollaAndina: the normal header is drawn in portrait for
        // every flavor, and in landscape only for flavors other than isCollahuasi() and
        // isAndina().
        if (isVertical || (!isVertical && noCollaAndina)) {
            PdfExporterUtils.createHeaderNormal(document, "MDFS:" + context.getChain().getRootSubsystem().getName(), intervalo, hasLogo);
        }

        createData(document);
    }

    /**
     * @param document PDF
     * @throws DocumentException, ExporterException
     */
    private void createData(Document document) throws DocumentException, ExporterException {
        // Landscape with isAndina() is the only case that adds a cover page and a page break after
        // the table.
        final boolean isHorAndina = (!isVertical && currentFlavor.isAndina());

        // Portrait fits a 520 by 350 image; landscape fits 600 by 480.
        dimPlot = isVertical ? new float[]{520f, 350f}
                : new float[]{600f, 480f};

        // 1 página:
        if (isHorAndina) {
            // Fecha
            Paragraph fecha = new Paragraph(intervalo,
                    FontFactory.getFont(
                            FontFactory.HELVETICA,
                            13f, Font.NORMAL, intervalColor));
            // The cover page holds only the interval text, pushed down by a 420-point spacing,
            // then breaks to the chart page.
            fecha.setAlignment(Element.ALIGN_CENTER);
            document.add(Chunk.NEWLINE);
            // segunda parte a la orilla del pie de página
            fecha.setSpacingBefore(420f);
            document.add(fecha);
            document.newPage();
        }

        // 2do página:
        addCollahuasinewPage(document, true);
        // Draws the landscape titles for isCollahuasi() on the page just started by
        // addCollahuasinewPage.
        if (!isVertical && currentFlavor.isCollahuasi()) {
            PdfExporterUtils.addCollahuasiTitles(writer, Keys.Grafico,
                    PdfExporterUtils.getWrittenMonth(context.getFullInterval()));
        }
        // Agregar gráfico
        JFreeChart chart = panel.getPanelPlot().getChart();
        // The chart is rendered at a fixed pixel size, 800 by 450 or 1920 by 1080, and
        // createPdfImage scales it to dimPlot.
        BufferedImage biChart = isVertical
                ? chart.createBufferedImage(800, 450)
                : chart.createBufferedImage(1920, 1080);
        document.add(PdfExporterUtils.createPdfImage(biChart, dimPlot));

        // In landscape the table always starts on its own page after the chart; in portrait it
        // follows the chart directly.
        if (!isVertical) { //nueva pag.
            document.newPage(); // 3er página
        }

        // Agregar tabla
        PdfPTable tabl = createExportableTable(panel.getExportableTable(), 0, hasLogo);
        // The table is built from column 0, so every column of the exportable table is included.
        tabl.setSpacingBefore(10f);
        tabl.setSpacingAfter(10f);
        document.add(tabl);

        // Ends with a page break for isAndina() or a newline-free page break for isCollahuasi();
        // other flavors and portrait add nothing.
        if (isHorAndina) {
            document.newPage();
        } else if (!isVertical && currentFlavor.isCollahuasi()) {
            addCollahuasinewPage(document, false);
        }
    }
    // tabla con muchas columnas

    private PdfPTable createExportableTable(ExportableTable eTable, int begingColumn, boolean isPlot)
            throws ExporterException {
        // Header and body cells are written at size 6 so that wide tables fit across the page.
        Font smallerFontHeader = PdfExporterUtils.FONT_TABLE_HEADER;
        smallerFontHeader.setSize(6);
        Font smallerFontBody = PdfExporterUtils.FONT_TABLE_BODY;
        smallerFontBody.setSize(6);

        int columnCount = eTable.getColumnCount(); // Número TOTAL de columnas
        // The PDF table has one column per source column from begingColumn onward; for example, 5
        // columns with begingColumn 2 gives 3 PDF columns filled from columns 2 to 4.
        PdfPTable pdfTable = new PdfPTable(columnCount - begingColumn);
        pdfTable.setWidthPercentage(100F);

        int rowCount = eTable.getRowCount();

        // Row 0 of the exportable table is taken as the header and styled separately from the body
        // rows.
        int row = 0;
        // Create table header
        for (int col = begingColumn; col < columnCount; col++) {
            PdfPCell cell = new PdfPCell();
            String objStr = eTable.getStringValueAt(row, col);
            cell.setPhrase(new Phrase(objStr, smallerFontHeader));
            cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_HEADER_BG);
            cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_HEADER_BORDER);
            // Borders depend on the cell's position within the full row and column counts, not on
            // the shifted PDF column.
            PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor,
                    rowCount, columnCount);
            pdfTable.addCell(cell);
        }

        // Create table body
        for (row = 1; row < rowCount; row++) {
            for (int col = begingColumn; col < columnCount; col++) {
                PdfPCell cell = new PdfPCell();
                String objStr = eTable.getStringValueAt(row, col);
                cell.setPhrase(new Phrase(objStr, smallerFontBody));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor,
                        rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Makes the single header row repeat on every page the table spans.
        pdfTable.setHeaderRows(1);  // Incluir el header de la tabla en cada página
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Acts only in landscape with isCollahuasi() and does nothing otherwise; an optional blank
     * line comes before the page break, and a DocumentException is logged rather than thrown.
     */
    private void addCollahuasinewPage(Document document, boolean newline) {
        try {
            if (!isVertical && currentFlavor.isCollahuasi()) {
                if (newline) {
                    document.add(Chunk.NEWLINE);
                }
                document.newPage();
            }
        } catch (DocumentException ex) {
            Logger.getLogger(MDFSPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Turns a cell value into the text Swing would show: it gets the table's default renderer for
     * the value's class and returns the JLabel text if the renderer gives a label, otherwise
     * toString(), with an empty string for null.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(obj.getClass());
            }
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            } else {
                return obj.toString();
            }
        } // obj == null
        return "";
    }

}
