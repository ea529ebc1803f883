/*
 * Lays out the EPM report on a letter page, portrait or landscape, with landscape also getting the
 * horizontal margins from PdfExporterUtils. After the header it adds the panel's chart and then
 * its table. Either section is skipped when the panel returns null for it. hasTemplate is only
 * stored and handed back by its getter.
 */
package cl.cgs.rmes.calculators.epm;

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
 * PDF of the EPM report: header with the interval, the chart and the table of the panel.
 */
public class EPMPdfExporter extends PdfExporter {

    private final EpmMainPanel panel;
    private final EpmContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;

    public EPMPdfExporter(EpmMainPanel panel, EpmContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // Page size and margins have to be set before document.open so that the first page already
        // uses them.
        document.setPageSize(isVertical ? PageSize.LETTER : PageSize.LETTER.rotate());
        if (!isVertical) {
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.open();
        PdfExporterUtils.createHeaderNormal(document, "EPM", PdfExporterUtils.setDefaultInterval(context.getInterval()), hasLogo);
        if (panel.getChart() != null) {
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Grafico"), isVertical);
            // The chart is drawn at 800 by 600 and then fitted by createPdfImage to 450 by 300 in
            // portrait or 650 by 350 in landscape.
            float[] dim = isVertical ? new float[]{450, 300} : new float[]{650, 350};
            Image image = PdfExporterUtils.createPdfImage(panel.getChart().createBufferedImage(800, 600), dim);
            image.setSpacingAfter(10f);
            document.add(image);
        }
        if (panel.getTable() != null) {
            // The table is built by PdfExporterUtils from the panel's table and set 5 points below
            // the title.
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
