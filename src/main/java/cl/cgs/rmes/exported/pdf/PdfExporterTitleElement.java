/*
 * Builds a borderless two-column table at full width, split 60/40. The left cell stacks the title
 * and subtitle; the right cell stacks the optional logo, the description and the interval, each
 * with its own font size and color from the input. Both outer cells share the input's background
 * color and minimum height, and center their content vertically.
 */
package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Title box on top of a PDF report: title and subtitle on the left, description and interval
 * on the right, and the MES logo when logos are wanted and the image folder has it.
 */
public class PdfExporterTitleElement extends PdfPTable {

    private static final Logger logger = Logger.getLogger(PdfExporterTitleElement.class.getName());
    /**
     * A relative path, so both java.io.File and Image.getInstance resolve it against the process's
     * working directory.
     */
    static final String LOGO_FILE = "img/mes.jpg";

    public PdfExporterTitleElement(PdfExporterTitleInput input) {
        super(new float[]{60f, 40f});
        setWidthPercentage(100f);
        getDefaultCell().setBorder(Rectangle.NO_BORDER);

        PdfPTable left = new PdfPTable(1);
        left.addCell(textCell(input.getTitle(), FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14, Font.NORMAL, input.getTitleColor()), Element.ALIGN_LEFT));
        left.addCell(textCell(input.getSubtitle(), FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, input.getSubtitleColor()), Element.ALIGN_LEFT));

        PdfPTable right = new PdfPTable(1);
        // Checking isFile first skips the logo quietly when it is absent. A read failure is logged
        // and the box is built without it, so the right column then starts with the description.
        if (input.isHasLogos() && new File(LOGO_FILE).isFile()) {
            try {
                Image logo = Image.getInstance(LOGO_FILE);
                // Fits within 90 by 26 points keeping its aspect ratio; passing false to PdfPCell
                // keeps this scaled size instead of stretching the image to the cell.
                logo.scaleToFit(90f, 26f);
                PdfPCell cellLogo = new PdfPCell(logo, false);
                cellLogo.setBorder(Rectangle.NO_BORDER);
                cellLogo.setHorizontalAlignment(Element.ALIGN_RIGHT);
                right.addCell(cellLogo);
            } catch (Exception ex) {
                logger.warn("No se pudo leer " + LOGO_FILE, ex);
            }
        }
        right.addCell(textCell(input.getDescription(), FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, input.getDescriptionColor()), Element.ALIGN_RIGHT));
        right.addCell(textCell(input.getInterval(), FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, input.getIntervalColor()), Element.ALIGN_RIGHT));

        addCell(boxCell(left, input));
        addCell(boxCell(right, input));
    }

    private static PdfPCell textCell(String text, Font font, int alignment) {
        // A null text becomes an empty phrase, so a missing field leaves a blank row instead of
        // failing.
        PdfPCell cell = new PdfPCell(new Phrase(text != null ? text : "", font));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(alignment);
        return cell;
    }

    private static PdfPCell boxCell(PdfPTable content, PdfExporterTitleInput input) {
        PdfPCell cell = new PdfPCell(content);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setBackgroundColor(input.getBoxColor());
        // This is a minimum only: longer texts make the cell taller.
        cell.setMinimumHeight(input.getHeight());
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return cell;
    }
}
