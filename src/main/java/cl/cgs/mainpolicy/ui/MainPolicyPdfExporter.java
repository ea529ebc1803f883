/*
 * Builds a maintenance-policy PDF from a list of images. makePdf picks the page size and, for
 * landscape pages, a flavor-specific page event titled with the selected chain's root subsystem
 * name. It then opens the document, sets colors by flavor and adds a header for portrait pages,
 * then calls createData to write an optional cover and the images. createData reads the intervalo
 * and intervalColor fields that makePdf sets beforehand. It records failures in dataError, and
 * makePdf rethrows them afterwards with their original type.
 */
package cl.cgs.mainpolicy.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Exporter para Modulo de Politicas de Mantencion
 *
 */
public class MainPolicyPdfExporter extends PdfExporter {

    /**
     * Assigned at the start of each makePdf call; the Collahuasi page event is registered through
     * it.
     */
    private PdfWriter writer;
    private final MainPolicyContext context;
    List<ExportableImage> exportableObjs;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    private final boolean isGrid;
    /**
     * Interval text built in makePdf from the data interval of the selected chain's root
     * subsystem; createData prints it on the Andina landscape cover page.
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
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * Holds the exception caught by createData, so makePdf can rethrow it as a DocumentException
     * or ExporterException; cleared before each createData call.
     */
    private Exception dataError;

    public MainPolicyPdfExporter(MainPolicyContext context, List<ExportableImage> exportableObjs,
            boolean isVertical, boolean hasLogo, boolean hasTemplate, boolean isGrid) {
        this.context = context;
        this.exportableObjs = exportableObjs;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
        this.isGrid = isGrid;
    }

    /**
     * Requires an opened document with intervalo and intervalColor already set by makePdf, which
     * is the only caller shown.
     */
    private void createData(Document document) {
        float[] dimChart = new float[]{500f, 350f};
        float[] dimSmall = new float[]{360f, 120f};
        Image img;
        try {
            // Andina landscape gets a cover page with only the interval text, pushed 420pt down,
            // and then a page break. Collahuasi landscape gets a page holding just a newline
            // before the break. Portrait and other flavors place images straight on the current
            // page.
            if (currentFlavor.isAndina() && !isVertical) {
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont("Helvetica", 13, Font.NORMAL, intervalColor));
                fecha.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                fecha.setSpacingBefore(420f);
                document.add(fecha);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() && !isVertical) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }
            // Images are added in list order, each scaled by createPdfImage into a width/height
            // box: 500x350 normally, or 360x120 for the first grid image. An empty list adds
            // nothing beyond any cover page.
            for (int i = 0; i < exportableObjs.size(); i++) {
                BufferedImage image = exportableObjs.get(i).getImage();
                if (isGrid) {
                    // in grid mode the first image is drawn smaller
                    img = PdfExporterUtils.createPdfImage(image, i == 0 ? dimSmall : dimChart);
                    document.add(img);
                } else {
                    img = PdfExporterUtils.createPdfImage(image, dimChart);
                    document.add(img);
                }
            }

        } catch (DocumentException ex) {
            Logger.getLogger(MainPolicyPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            dataError = ex;
        } catch (ExporterException ex) {
            Logger.getLogger(MainPolicyPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            dataError = ex;
        }

    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        writer = pdfWriter;
        // The interval is taken once here and shared by the cover text, the portrait header and
        // the Collahuasi page event.
        IInterval interval = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        PdfExporterTemplatePageEventAndina pageEvent;
        // Portrait uses Letter with default margins and no page event. Landscape uses rotated
        // Letter, a flavor page event and horizontal margins.
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);

            // The title is "Politicas_de_Mantencion" text plus ':' plus the root subsystem name.
            // The flags are inverted, so hasLogo=true passes false to the event. Flavors other
            // than Andina and Collahuasi get no page event.
            if (currentFlavor.isAndina()) {
                pageEvent = new PdfExporterTemplatePageEventAndina(
                        Keys.get("Politicas_de_Mantencion") + ":" + context.getChain().getRootSubsystem().getName(),
                        !hasLogo,
                        !hasTemplate);
                pdfWriter.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEventCol = new PdfExporterTemplatePageEventCollahuasi(
                        Keys.get("Politicas_de_Mantencion") + ":" + context.getChain().getRootSubsystem().getName(),
                        !hasLogo,
                        !hasTemplate);
                // Only the Collahuasi event receives the raw interval object; Andina shows the
                // interval only through createData's cover page.
                pageEventCol.setInterval(interval);
                writer.setPageEvent(pageEventCol);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }

        // Page size, page event and margins must be set before open() so they apply to the first
        // page.
        document.newPage();
        document.open();

        // Escondida uses its own palette; every other flavor gets black text, a gray interval and
        // black table borders.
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

        // Only portrait pages get this header, since landscape pages rely on the page event for
        // their title.
        if (isVertical) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Politicas_de_Mantencion"), intervalo, hasLogo);
        }
        // Reset so an exception left over from an earlier makePdf call on this exporter is not
        // rethrown.
        dataError = null;
        createData(document);
        if (dataError instanceof DocumentException) {
            throw (DocumentException) dataError;
        }
        if (dataError instanceof ExporterException) {
            throw (ExporterException) dataError;
        }
    }
}
