/*
 * Writes a footer straight onto each page's content as an iText page event. onEndPage chooses the
 * footer from the configured flavor. Two flavors get no footer, and every other flavor gets the
 * default footer. The name and date passed to the constructor decide its text: a generic label
 * with an optional date, or one line naming the author and the date. The package-private
 * no-argument constructor leaves both values null, which gives the generic label without a date.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PdfExporterDefaultPageEvent extends PdfPageEventHelper {

    /**
     * Only the base font is used; the size is set to 10 when drawing, so the 9 here has no effect
     * on the footer.
     */
    private Font font = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL);
    Date dateFooter;
    String nameFooter; 
    
    public PdfExporterDefaultPageEvent(String nameFooter, Date dateFooter) {
        this.nameFooter = nameFooter;
        this.dateFooter = dateFooter;
    }
    
    PdfExporterDefaultPageEvent() {
    }
    
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // PdfWriter calls this after each page is completed, so the footer is drawn on every page.
        switch (MainConfig.getInstance().getActualFlavor()) {
            case Antamina:
                return;
            case Coloso:
                return;
            default:
                addDefaultFooter(document, writer);
        }
    }
    
    private void addDefaultFooter(Document document, PdfWriter writer) {
        DateFormatRmes dfr = DateFormatRmes.getInstance();
        PdfContentByte cb = writer.getDirectContent();
        // saveState/restoreState keep the font and position changes from leaking into later page
        // content, and beginText must be paired with endText.
        cb.saveState();
        cb.beginText();
        cb.setFontAndSize(font.getBaseFont(), 10);
        // Text is placed 84 points from the left edge and 5 points above the bottom edge of the
        // page.
        cb.moveText(84, 5);
        if (nameFooter == null || nameFooter.isEmpty()) {
            cb.showText(Utilities.getString("Reporte_generado_por_RMES"));
            if (dateFooter != null) {
                // moveText is relative to the current line start, so the date begins at 84 + width
                // − 150. For an A4 width of 595 that is 529.
                cb.moveText(document.getPageSize().getWidth() - 150, 0);
                cb.showText(dfr.formatOnlyDateFormatB(dateFooter));
            }
        } else {
            cb.showText("Reporte realizado por " + nameFooter + ", el " + dfr.formatOnlyDateFormatB(dateFooter));
        }
        cb.endText();
        cb.restoreState();
    }
    
    private void addColosoFooter(Document document, PdfWriter writer) {
        // Rotated letter-size (landscape) pages get no page number.
        if(document.getPageSize().equals(PageSize.LETTER.rotate())) {
            return;
        }
        // Prints one less than document.getPageNumber().
        int page = document.getPageNumber() - 1 ;
        DateFormatRmes.getInstance();
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();
        cb.beginText(); 
        cb.setFontAndSize(font.getBaseFont(), 10);
        // x is half of the right content edge. For example, a right edge of 559 places the number
        // at 279.5.
        cb.moveText(document.right() / 2, 5);
        cb.showText(page + "");
        cb.endText();
        cb.restoreState();
    }
    
    private void addAntaminaFooter(Document document, PdfWriter writer) {
        try {
            Font fontFooter = FontFactory.getFont("Arial", 9, Font.BOLDITALIC, new BaseColor(128, 128, 128));
            // Two columns share the content width in a 60:40 ratio, with the logo on the left and
            // the title on the right, both without borders.
            PdfPTable tableFooter = new PdfPTable(2);
            tableFooter.setTotalWidth(document.right() - document.left());
            tableFooter.setWidths(new float[]{60, 40});
            tableFooter.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            tableFooter.setHorizontalAlignment(Element.ALIGN_CENTER);
            PdfPCell cellLogo = new PdfPCell();
            cellLogo.setBorder(Rectangle.NO_BORDER);
            cellLogo.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellLogo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            // A relative path, resolved against the process working directory.
            Image rmesImage = Image.getInstance("img/mes.jpg");
            rmesImage.scaleAbsolute(89, 26);
            rmesImage.setAlignment(Image.ALIGN_LEFT);
            cellLogo.addElement(rmesImage);
            PdfPCell cellTitle = new PdfPCell(new Phrase("Ingeniería de Mantenimiento y Confiabilidad", fontFooter));
            cellTitle.setBorder(Rectangle.NO_BORDER);
            cellTitle.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellTitle.setVerticalAlignment(Element.ALIGN_MIDDLE);

            tableFooter.addCell(cellLogo);
            tableFooter.addCell(cellTitle);
            tableFooter.completeRow();
            // Rows 0 to -1 write the whole table, with its top edge placed 20 points above the
            // bottom margin.
            tableFooter.writeSelectedRows(0, -1, document.left(), document.bottom() + 20, writer.getDirectContent());
        } catch (DocumentException ex) {
            // Failures are only logged, so the page still completes without this footer.
            Logger.getLogger(PdfExporterDefaultPageEvent.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(PdfExporterDefaultPageEvent.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
