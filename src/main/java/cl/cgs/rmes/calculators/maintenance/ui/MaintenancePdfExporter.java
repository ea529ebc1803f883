/*
 * Writes the maintenance report into an iText document supplied by the base exporter. It sets a
 * Letter page, portrait or landscape, opens the document and adds a header naming the root
 * subsystem with the context interval. It then copies nine tables of the report panel in a fixed
 * order, each under its title. The layout flags are fixed at construction.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import javax.swing.JTable;

/**
 * PDF of the maintenance report: a header with the interval, then each table of the report panel
 * under its title.
 */
public class MaintenancePdfExporter extends PdfExporter {

    /**
     * The tables are read at export time, so the PDF holds whatever they show at that moment.
     */
    private final MaintenanceReportPanel panel;
    private final MantContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;

    public MaintenancePdfExporter(MaintenanceReportPanel panel, MantContext context, boolean isVertical, boolean hasLogo,
            boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // The page size is set before open because iText applies it only to pages started after
        // the call; setting it later would leave the first page at the default size.
        document.setPageSize(isVertical ? PageSize.LETTER : PageSize.LETTER.rotate());
        // Landscape pages get the horizontal margins of the shared utilities, while portrait pages
        // keep the document's own margins.
        if (!isVertical) {
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.open();
        String intervalo = PdfExporterUtils.setDefaultInterval(context.getInterval());
        PdfExporterUtils.createHeaderNormal(document, Keys.get("Mantenimiento") + ": "
                + context.getChain().getRootSubsystem().getName(), intervalo, hasLogo);

        // Each level has a main table and a sub table, and both get the same title, so that title
        // appears twice in a row in the PDF.
        addTable(document, Keys.get("Macroeventos"), panel.getMacroEventTable());
        addTable(document, Keys.get("Macroeventos"), panel.getMacroEventsubTable());
        addTable(document, Keys.get("Eventos"), panel.getEventTable());
        addTable(document, Keys.get("Eventos"), panel.getEventsubTable());
        addTable(document, Keys.get("Microeventos"), panel.getMicroEventTable());
        addTable(document, Keys.get("Microeventos"), panel.getMicroEventsubTable());
        addTable(document, "MTB", panel.getTableMTB());
        addTable(document, "MTT", panel.getTableMTT());
        addTable(document, Keys.get("Varios"), panel.getTableVarious());
    }

    private void addTable(Document document, String title, JTable table) throws DocumentException {
        // A missing or column-less table is skipped whole, title included, so no heading is left
        // without a body.
        if (table == null || table.getColumnCount() == 0) {
            return;
        }
        PdfExporterUtils.addDefaultTitle(document, title, isVertical);
        PdfPTable pdfTable = PdfExporterUtils.createTable(table);
        // The table gets 5 points of space above it, separating it from its title, and 10 points
        // below it before the next title.
        pdfTable.setSpacingBefore(5f);
        pdfTable.setSpacingAfter(10f);
        document.add(pdfTable);
    }

    /**
     * This only returns the construction flag; makePdf does not read it.
     */
    public boolean hasTemplate() {
        return hasTemplate;
    }
}
