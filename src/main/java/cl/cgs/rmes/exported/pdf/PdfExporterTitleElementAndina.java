package cl.cgs.rmes.exported.pdf;

import com.itextpdf.text.Document;

/**
 * Andina's title box: the same box, spread over the document's full text width.
 */
public class PdfExporterTitleElementAndina extends PdfExporterTitleElement {

    public PdfExporterTitleElementAndina(PdfExporterTitleInput input, Document document) {
        super(input);
        // Locks the table to the width between the margins, replacing the 100 percent width set by
        // the base constructor.
        setTotalWidth(document.right() - document.left());
        setLockedWidth(true);
    }
}
