/*
 * Adds a footer to each finished PDF page with iText. The bottom left of every page gets a fixed
 * localized text. From the second page on, a page number is added near the bottom right. That
 * number is the writer's page number minus one, so the first page is unnumbered and page 2 shows
 * "1".
 */
package cl.cgs.kpicluster.uicore.auto;

import cl.cgs.rmes.resources.Utilities;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Implementacion usando Itext de customizacion de impresion, y pies de pagina del archivo Pdf
 */
public class PdfExporterKpiExcondidaPageEvent extends PdfPageEventHelper {

    /**
     * Only the font's base font is used, because the size is set to 10 when drawing.
     */
    private Font font = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL);

    public PdfExporterKpiExcondidaPageEvent() {
        
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {

        PdfContentByte cb = writer.getDirectContent();
        PdfContentByte cbPage = writer.getDirectContent();

        //left footer
        cb.saveState();
        cb.beginText();

        

        cb.setFontAndSize(font.getBaseFont(), 10);
        // Offsets are in points from the lower-left origin, so the text sits 5 points above the
        // bottom edge.
        cb.moveText(84f, 5f);
        cb.showText(Utilities.getString("Reporte_generado_por_RMES"));

        cb.endText();
        cb.restoreState();

        /// right footer
        if (document.getPageNumber() > 1) {
            cbPage.saveState();
            cbPage.beginText();

            cbPage.setFontAndSize(font.getBaseFont(), 10);

            cb.moveText(document.getPageSize().getWidth() - 50 , 5f);
            

            // A writer page number of 4 prints "3".
            String curentPage = "" + (writer.getPageNumber() - 1);
            
            cbPage.showText(curentPage);
            
           

            cbPage.endText();
            cbPage.restoreState();
        }

    }
}
