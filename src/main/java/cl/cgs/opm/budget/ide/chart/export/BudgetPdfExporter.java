/*
 * Writes one budget chart into an iText PDF document. makePdf first chooses fonts and colours,
 * plus the header subtitle and description texts for the Escondida flavor only, and stores them in
 * fields. It then formats the interval from headerInfo into a date range and adds a title element
 * built from those settings. Next it adds a numbered chapter heading with a rule under it. Last
 * comes a raster image of the chart taken from exportableItems.
 */
package cl.cgs.opm.budget.ide.chart.export;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.image.BufferedImage;

import javax.swing.JDialog;

public class BudgetPdfExporter extends PdfExporter {
    
    private final BudgetExporterHeaderInfo headerInfo;
    private final BudgetExportableItems exportableItems;
    private final JDialog dialog;
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private String descriptionText;
    private String subText;
    private BaseColor tableBorderColor;
    private BaseColor boxColor;
    /**
     * Width and height handed with the rendered chart image to PdfExporterUtils.createPdfImage;
     * the image itself is drawn at 1000 by 384 pixels in makePdf.
     */
    private float[] imagesDimension = new float[]{500, 210};
    private final String title;

    public BudgetPdfExporter(JDialog dialog, BudgetExportableItems exportableItems, BudgetExporterHeaderInfo headerInfo, String title) {
        this.dialog = dialog;
        this.exportableItems = exportableItems;
        this.headerInfo = headerInfo;
        this.title=title;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {

        //<editor-fold defaultstate="collapsed" desc="Cargar Variables">
        if (MainConfig.getInstance().getActualFlavor() == Flavor.Escondida) {
            // Only this branch assigns subText and descriptionText. The other branch leaves them
            // as they were, which is null on a first call, so the header input then gets null for
            // both.
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXTESCONDIDA;
            parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
            titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
            subText = "Superintendence Analysis & Improvement CH";
            descriptionText = "Manager Maintenance Concentrate Handling";
        } else {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXT;
            parragraphFont = PdfExporterUtils.FONT_TEXT;
            titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            subtitleColor = BaseColor.BLACK;
            descriptionColor = BaseColor.BLACK;
            intervalColor = BaseColor.GRAY;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG;
        }
        // </editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Intervalo">
        DateFormatRmes dfr = DateFormatRmes.getInstance();
        // The interval must not be null, since its from and to dates are read at once. They become
        // a "Desde: ... - Hasta: ..." line in the header.
        IInterval interval = headerInfo.getInterval();
        String intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - Hasta: " + dfr.formatOnlyDateFormatB(interval.getToAsDate());    
        // </editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="Titulo">
        PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();
        // This local shadows the title field, so the header and the chapter both use the title
        // from headerInfo, not the one passed to the constructor.
        String title = headerInfo.getTitle();
        inputHeader.setTitle(title);
        inputHeader.setTitleColor(titleColor);
        inputHeader.setSubtitle(subText);
        inputHeader.setSubtitleColor(subtitleColor);
        inputHeader.setDescription(descriptionText);
        inputHeader.setDescriptionColor(descriptionColor);
        inputHeader.setInterval(intervalo);
        inputHeader.setIntervalColor(intervalColor);
        inputHeader.setBoxColor(boxColor);
        inputHeader.setHeight(54f);
        document.add(new PdfExporterTitleElement(inputHeader));
        // A paragraph holding only a newline puts space between the header block and the chapter
        // heading.
        document.add(new Paragraph(Chunk.NEWLINE));
        // The rule is 1 unit thick, spans 100 percent of the width, is centred (align 1) and is
        // shifted 2 units down. It is built here but only added below the chapter heading.
        LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, 1, -2f);
        // </editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="Nombre del registro seleccionado">
        Paragraph paragraph2=new Paragraph(Utilities.getString(title), chapterFont);
        ChapterAutoNumber chapter=new ChapterAutoNumber(paragraph2);
        // An iText chapter starts a new page by default. Turning that off keeps the heading on the
        // same page as the header block.
        chapter.setTriggerNewPage(false);
        document.add(chapter);
        document.add(line);
        //</editor-fold>
        
        BufferedImage imgMean=exportableItems.getChart().getChart().createBufferedImage(1000, 384);
        document.add(PdfExporterUtils.createPdfImage(imgMean, imagesDimension));
        
        document.add(new Paragraph(Chunk.NEWLINE));

    }

}
