/*
 * Writes the Nelson-Aalen report into an iText document. makePdf sets a letter page, upright or
 * turned, and opens the document. It then adds a header with the title and interval, the panel's
 * chart as an image and the panel's table as a PDF table. The chart and the table each go under
 * their own title, and each is skipped when the panel has none. The constructor fixes the panel,
 * context and layout flags for every later call.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * PDF of the Nelson-Aalen report: header with subsystem and interval, the chart and the table of
 * tuples.
 */
public class NelsonAalenPfExporter extends PdfExporter {

    private final NelsonAalenMainPanel panel;
    private final NelsonAalenContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;

    public NelsonAalenPfExporter(NelsonAalenMainPanel panel, NelsonAalenContext context, boolean isVertical,
            boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // A landscape report turns the letter page, and only then are the horizontal margins set;
        // both happen before open so they apply from the first page.
        document.setPageSize(isVertical ? PageSize.LETTER : PageSize.LETTER.rotate());
        if (!isVertical) {
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.open();
        // When no subsystem is selected the title is just Nelson-Aalen, with no trailing colon.
        String title = "Nelson-Aalen" + (context.getSelectedSs() != null ? ": " + context.getSelectedSs().getName() : "");
        PdfExporterUtils.createHeaderNormal(document, title, PdfExporterUtils.setDefaultInterval(context.getInterval()), hasLogo);
        if (panel.getChart() != null) {
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Grafico"), isVertical);
            // The chart is drawn at 800 by 600 pixels and placed at 450 by 300 on an upright page
            // or 650 by 350 on the wider turned page.
            float[] dim = isVertical ? new float[]{450, 300} : new float[]{650, 350};
            Image image = PdfExporterUtils.createPdfImage(panel.getChart().createBufferedImage(800, 600), dim);
            image.setSpacingAfter(10f);
            document.add(image);
        }
        if (panel.getTable() != null) {
            // The table heading takes the Keys.Datos value directly, while the chart heading goes
            // through Keys.get.
            PdfExporterUtils.addDefaultTitle(document, Keys.Datos, isVertical);
            PdfPTable table = PdfExporterUtils.createTable(panel.getTable());
            table.setSpacingBefore(5f);
            document.add(table);
        }
    }

    public boolean hasTemplate() {
        return hasTemplate;
    }
}
