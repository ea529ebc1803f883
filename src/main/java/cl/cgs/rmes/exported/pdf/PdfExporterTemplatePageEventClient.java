/*
 * Draws a header and footer on each PDF page through iText's page events. When a page ends,
 * onEndPage paints a filled band at the top in the subclass's color. It writes the title and the
 * non-empty header lines downward, the formatted interval on the other side, and the subclass's
 * logo when that file exists. It also writes the page number at the bottom right. The setters
 * change fields that every later page reads, so a change shows from the next page that ends.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Page template of a client's PDF reports: a colored band on top of each page with the title
 * (and the extra header lines, when set), the interval and the client's logo, and the page
 * number at the bottom. Subclasses give the client's colors and logo.
 */
abstract class PdfExporterTemplatePageEventClient extends PdfPageEventHelper {

    private static final Logger logger = Logger.getLogger(PdfExporterTemplatePageEventClient.class.getName());
    /**
     * Height of the top band in points; the band's bottom edge, the interval's baseline, and the
     * logo's fit and position are all worked out from it.
     */
    private static final float BAND_HEIGHT = 36f;

    private final String title;
    private boolean removeLogos;
    private boolean removeImg;
    private boolean adjustRight = false;
    private String[] headers = new String[0];
    private IInterval interval;
    private List<Subsystem> ssList = new ArrayList<Subsystem>();

    PdfExporterTemplatePageEventClient(String title, boolean removeLogos, boolean removeImage) {
        this.title = title;
        this.removeLogos = removeLogos;
        this.removeImg = removeImage;
    }

    abstract BaseColor getBandColor();

    /**
     * The client's logo under the image folder, e.g. "img/andina.png".
     */
    abstract String getLogoFile();

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Lines shown under the title, in order.
     */
    public void setHeaders(String[] headers) {
        // A null array is stored as empty, so the loop in onEndPage needs no null check.
        this.headers = (headers != null) ? headers : new String[0];
    }

    /**
     * Whether the band's texts are aligned to the right instead of the left.
     */
    public void setAdjustRight(boolean adjustRight) {
        this.adjustRight = adjustRight;
    }

    public void setSubsystems(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    public void removeImg(boolean removeImg) {
        this.removeImg = removeImg;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Rectangle page = document.getPageSize();
        PdfContentByte cb = writer.getDirectContent();
        // The band starts 10 points below the page's top edge; on a landscape A4 page (height 595)
        // top is 585, so the band spans 549 to 585.
        float top = page.getTop() - 10f;
        if (!removeImg) {
            cb.saveState();
            cb.setColorFill(getBandColor());
            cb.rectangle(page.getLeft(), top - BAND_HEIGHT, page.getWidth(), BAND_HEIGHT);
            cb.fill();
            cb.restoreState();
        }
        // Without the band the text falls on the plain page, so it switches from white to black to
        // stay readable.
        BaseColor textColor = removeImg ? BaseColor.BLACK : BaseColor.WHITE;
        int alignment = adjustRight ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT;
        // x is the margin on the alignment side: left-aligned text starts at the left margin, and
        // right-aligned text ends at the right margin.
        float x = adjustRight ? document.right() : document.left();
        Font titleFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12, Font.NORMAL, textColor);
        Font lineFont = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, textColor);
        // The title's baseline sits 14 points under the band's top, and each non-empty header line
        // goes 9 points lower. With two headers the lines fall at top-14, top-23 and top-32. Null
        // or empty entries take no space.
        float y = top - 14f;
        ColumnText.showTextAligned(cb, alignment, new Phrase(title != null ? title : "", titleFont), x, y, 0);
        for (String header : headers) {
            if (header != null && !header.isEmpty()) {
                y -= 9f;
                ColumnText.showTextAligned(cb, alignment, new Phrase(header, lineFont), x, y, 0);
            }
        }
        if (interval != null) {
            String text = PdfExporterUtils.setDefaultInterval(interval);
            // The interval goes to the side opposite the title, 4 points above the band's bottom
            // edge.
            ColumnText.showTextAligned(cb, adjustRight ? Element.ALIGN_LEFT : Element.ALIGN_RIGHT,
                    new Phrase(text, lineFont), adjustRight ? document.left() : document.right(), top - BAND_HEIGHT + 4f, 0);
        }
        // The file check skips a missing logo without an error; a file that exists but can't be
        // read is only logged, so the page still gets its texts and number.
        if (!removeLogos && new File(getLogoFile()).isFile()) {
            try {
                Image logo = Image.getInstance(getLogoFile());
                // Fitted within 80 by 28 points keeping its aspect ratio. The bottom edge is then
                // top - 36 + (36 - h) / 2 + 8; for a logo 28 points high that is top - 24.
                logo.scaleToFit(80f, BAND_HEIGHT - 8f);
                // The logo goes on the side opposite the text: at the left margin when the text is
                // right-aligned, otherwise ending exactly at the right margin.
                float lx = adjustRight ? document.left() : document.right() - logo.getScaledWidth();
                logo.setAbsolutePosition(lx, top - BAND_HEIGHT + (BAND_HEIGHT - logo.getScaledHeight()) / 2f + 8f);
                cb.addImage(logo);
            } catch (Exception ex) {
                logger.warn("No se pudo leer " + getLogoFile(), ex);
            }
        }
        Font footerFont = FontFactory.getFont(FontFactory.HELVETICA, 8, Font.NORMAL, BaseColor.GRAY);
        // getPageNumber is the page being ended, so numbering starts at 1 and shows no total.
        ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(Integer.toString(writer.getPageNumber()), footerFont),
                document.right(), page.getBottom() + 15f, 0);
    }
}
