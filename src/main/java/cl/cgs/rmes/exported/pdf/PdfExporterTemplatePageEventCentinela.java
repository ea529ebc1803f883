package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.BaseColor;

/**
 * Page template of Centinela's PDF reports.
 */
public class PdfExporterTemplatePageEventCentinela extends PdfExporterTemplatePageEventClient {

    private static final BaseColor BAND_COLOR = new BaseColor(0, 51, 102);

    /**
     * @param removeLogos whether the client's logo is left out.
     * @param removeImage whether the colored band is left out.
     */
    public PdfExporterTemplatePageEventCentinela(String title, boolean removeLogos, boolean removeImage) {
        // Only the band color and the logo differ from the other clients' templates. The layout is
        // in the base class.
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
        return "img/centinela.png";
    }
}
