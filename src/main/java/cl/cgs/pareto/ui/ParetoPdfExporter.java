/*
 * Writes the Pareto report into an iText PDF. makePdf sets the page size and, for horizontal
 * Andina or Collahuasi output, a page template event on the writer, then opens the document, picks
 * colors by flavor and adds the normal header. createData then lays out two sections in the same
 * pattern: a title, the panel's charts scaled to a fixed box, a new page, a data title, and the
 * panel's tables split into column groups by createTablesplit. The interval text computed in
 * makePdf is kept in a field so createData can reuse it for titles and for the Andina cover page.
 */
package cl.cgs.pareto.ui;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.pdf.PdfExporter;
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
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParetoPdfExporter extends PdfExporter {

    /**
     * Points per column for table pieces narrower than TABLE_MAX_COLUMN; a 5-column piece gets 5 ×
     * 50 = 250 points.
     */
    private final float CELL_WIDTH = 50; // ancho fijo de cada celda
    /**
     * Column limit passed to the table splitter, and also the threshold at which a piece switches
     * to full page width.
     */
    private final int TABLE_MAX_COLUMN = 12; // maximo de columnas 
    private ParetoMainPanelOld panel;
    private ParetoContext context;
    private boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Chart box width and height in points. createData replaces it before drawing any chart, with
     * 450×315 for vertical pages and 600×400 for horizontal ones.
     */
    private float[] dimChart = {450, 315};
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    /**
     * Kept from makePdf so createData can hand the writer to the Collahuasi title helper.
     */
    PdfWriter writer;
    /**
     * Formatted interval text, set in makePdf and read by createData, so makePdf must run first.
     */
    private String intervalo;
    /**
     * Read once when the exporter is built, so a later flavor change does not affect this
     * instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * Landscape letter is used for horizontal output and portrait letter for vertical output.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    public ParetoPdfExporter(ParetoMainPanelOld panel, ParetoContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    /**
     * The page size and any page event are set before document.open, so they already apply to the
     * first page. The header and all sections are added only after opening.
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        this.writer = pdfWriter;
        IInterval interval = context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);
            // Andina y Collahuasi usan su propia plantilla de pagina; la de Collahuasi recibe ademas el intervalo
            if (!isVertical && (currentFlavor.isAndina())) {
                // The template title is built from the Pareto key and the root subsystem name, and
                // the logo and template flags are passed negated.
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Pareto") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pdfWriter.setPageEvent(pageEvent);
            } else if (!isVertical && (currentFlavor.isCollahuasi())) {
                PdfExporterTemplatePageEventCollahuasi  pageEvent = new PdfExporterTemplatePageEventCollahuasi (Keys.get("Pareto") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                // Only the Collahuasi template receives the interval.
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // Every horizontal page gets the horizontal margins, whether or not a template event
            // was set.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();

        document.open();
        // Escondida uses its own title, subtitle, description, interval and table-header colors.
        // Every other flavor uses the main title color with black, gray and white.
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
        // en horizontal, Andina y Collahuasi no usan el header normal
        boolean noCollaAndina = !currentFlavor.isCollahuasi() && !currentFlavor.isAndina();
        // Vertical output always gets the normal header. Horizontal output gets it only when the
        // flavor is neither Collahuasi nor Andina, because those two set a page template event
        // above.
        if (isVertical || (!isVertical && (noCollaAndina))) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Pareto"), intervalo, hasLogo);
        }
        createData(document);
    }

    /**
     * Crea las imagenes y tablas graficadas en el panel.
     *
     * @param document Documento.
     */
    private void createData(Document document) {
       
        //seteo imagen
        dimChart = new float[]{isVertical ? 450 : 600, isVertical ? 315 : 400};
        // A DocumentException or ExporterException from any step stops the remaining sections. It
        // is only logged, so makePdf still returns normally with a partly filled document.
        try {
            // Horizontal Andina output starts with a cover page holding only the centered
            // interval, pushed down by 420 points of spacing, followed by a page break.
            if (currentFlavor.isAndina() && !isVertical) {
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();
            }
            // Horizontal Collahuasi output gets a blank line and a fresh page, then titles placed
            // through the writer together with the interval. Every other case adds a default title
            // to the document.
            if (currentFlavor.isCollahuasi() && !isVertical) {
                document.add(Chunk.NEWLINE);
                document.newPage();
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Horas"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Pareto_Horas"), isVertical);
            }

            // Chart index 1 feeds the hours section. Each image is scaled to dimChart with 10
            // points of space above and below.
            for (BufferedImage img : panel.getCharts(1)) {
                Image paretoHourImg = PdfExporterUtils.createPdfImage(img, dimChart);
                paretoHourImg.setSpacingBefore(10);
                paretoHourImg.setSpacingAfter(10);
                document.add(paretoHourImg);
            }

            document.newPage();
            if (currentFlavor.isCollahuasi() && !isVertical) {
                // For Collahuasi, more than one hours chart adds a second page break before the
                // data titles.
                if (panel.getCharts(1).size() > 1) {
                    document.newPage();
                }
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Horas"), Keys.get("Datos"));
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos") + " " + Keys.get("Pareto_por_Horas"), isVertical);
            }

            // The panel's hours tables are wrapped in an exportable table titled with the hours
            // key, then split by column count in createTablesplit.
            List<PdfPTable> tableHours = createTablesplit(ExportableTableCreator.create(Keys.get("Pareto_por_Horas"), panel.getTables(1)));
            for (PdfPTable tableHour : tableHours) {
                tableHour.setSpacingBefore(5);
                tableHour.setSpacingAfter(5);
                // These settings apply to every piece. Center alignment replaces the left
                // alignment set in createTablesplit, and narrow pieces keep their locked width
                // despite the 100 percent setting.
                tableHour.setWidthPercentage(100);
                tableHour.setHorizontalAlignment(Element.ALIGN_CENTER);
                document.add(tableHour);
            }

            document.newPage();
            if (currentFlavor.isCollahuasi() && !isVertical) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Cantidad"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Pareto_Cantidad"), isVertical);
            }
            // The count section repeats the hours layout, using chart and table index 2.
            for (BufferedImage img : panel.getCharts(2)) {
                Image pareoCoutnImg = PdfExporterUtils.createPdfImage(img, dimChart);
                pareoCoutnImg.setSpacingBefore(10);
                pareoCoutnImg.setSpacingAfter(10);
                document.add(pareoCoutnImg);
            }
            document.newPage();
            if (currentFlavor.isCollahuasi() && !isVertical) {
                if (panel.getCharts(2).size() > 1) {
                    document.newPage();
                }
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Cantidad"), Keys.get("Datos"));
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos") + " " + Keys.get("Pareto_Cantidad"), isVertical);
            }

            List<PdfPTable> tableCounts = createTablesplit(ExportableTableCreator.create(Keys.get("Pareto_por_Cantidad"), panel.getTables(2)));
            for (PdfPTable tableCount : tableCounts) {
                tableCount.setSpacingBefore(5);
                tableCount.setSpacingAfter(5);
                tableCount.setWidthPercentage(100);
                tableCount.setHorizontalAlignment(Element.ALIGN_CENTER);
                document.add(tableCount);
            }
            
        } catch (DocumentException ex) {
            Logger.getLogger(ParetoPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(ParetoPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Splits the table by column count and sizes each piece. A piece with 12 or more columns fills
     * the page width; a narrower one gets a locked width of CELL_WIDTH per column, so 5 columns
     * give 250 points. Every piece is kept together rather than broken across pages.
     */
    private List<PdfPTable> createTablesplit(ExportableTable table) throws DocumentException {
        List<PdfPTable> tables = PdfExporterUtils.splitTable(table, TABLE_MAX_COLUMN);
        for (PdfPTable ptable : tables) {
            if (ptable.getNumberOfColumns() >= TABLE_MAX_COLUMN) {
                ptable.setWidthPercentage(100);
                ptable.setKeepTogether(true);
            } else {
                float totalwidth = CELL_WIDTH * ptable.getNumberOfColumns();
                ptable.setTotalWidth(totalwidth);
                ptable.setLockedWidth(true);
                ptable.setKeepTogether(true);
                ptable.setHorizontalAlignment(Element.ALIGN_LEFT);
            }
        }
        return tables;
    }
}
