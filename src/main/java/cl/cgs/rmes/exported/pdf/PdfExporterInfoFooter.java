package cl.cgs.rmes.exported.pdf;

import java.util.Date;

/**
 * Author name and date put in the footer of the PDF reports; PdfExporterFooterConfig sets them
 * and they are kept for the rest of the session.
 */
public final class PdfExporterInfoFooter {

    /**
     * Static, so one name and one date are shared by every report in the JVM until reassigned.
     */
    public static String nameFooter = "";
    public static Date dateFooter = null;

    private PdfExporterInfoFooter() {
    }
}
