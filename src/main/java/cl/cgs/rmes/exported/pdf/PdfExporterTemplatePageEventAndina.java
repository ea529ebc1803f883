package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.BaseColor;

/**
 * Page template of Andina's PDF reports.
 */
public class PdfExporterTemplatePageEventAndina extends PdfExporterTemplatePageEventClient {

    private static final BaseColor BAND_COLOR = new BaseColor(0, 84, 147);

    /**
     * @param removeLogos whether the client's logo is left out.
     * @param removeImage whether the colored band is left out.
     */
    public PdfExporterTemplatePageEventAndina(String title, boolean removeLogos, boolean removeImage) {
        // Passing true for removeImage also switches the band's texts from white to black.
        super(title, removeLogos, removeImage);
    }

    @Override
    BaseColor getBandColor() {
        return BAND_COLOR;
    }

    @Override
    String getLogoFile() {
        // Relative path, read from the working directory. A missing file means no logo, and
        // nothing is logged.
        return "img/andina.png";
    }
}
