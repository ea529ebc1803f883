/*
 * Sets the page size, opens the document, optionally adds a logo from the classpath, then writes
 * the title and, when the context has an interval, its from and to dates. It then walks three
 * parallel arrays by the same index: the panel's failure mode, symptom and cause tables, their
 * titles, and the panel's Pareto chart panels. A null or empty table is skipped together with its
 * charts. Image failures are logged rather than thrown, so a logo or chart that cannot be added
 * leaves the rest of the PDF intact.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.ParetoFmReportPanel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Writes the historic failure modes report to PDF: title and period, then for failure modes,
 * symptoms and causes the table (the visible columns, formatted as on screen) and its Pareto
 * charts when they were drawn.
 */
public class FailureModePdfExporter extends PdfExporter {

    private static final PluginLogger LOG = PluginServices.getLogger(FailureModePdfExporter.class);
    private static final int CHART_WIDTH = 800;
    private static final int CHART_HEIGHT = 500;
    private final FailureModePanel panel;
    private final FailureModeContext context;
    private final boolean vertical;
    private final boolean hasLogo;
    private final boolean hasVertImg;

    public FailureModePdfExporter(FailureModePanel panel, FailureModeContext context, boolean vertical, boolean hasLogo,
            boolean hasVertImg) {
        this.panel = panel;
        this.context = context;
        this.vertical = vertical;
        this.hasLogo = hasLogo;
        this.hasVertImg = hasVertImg;
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // The page size must be set before open so that the first page gets it; landscape is
        // letter rotated.
        document.setPageSize(vertical ? PageSize.LETTER : PageSize.LETTER.rotate());
        document.open();
        if (hasLogo) {
            try {
                // A missing resource gives null and is skipped silently, while a failed read is
                // logged and the export goes on.
                java.net.URL url = FailureModePdfExporter.class.getResource("/icons/16x16/mes.png");
                if (url != null) {
                    Image logo = Image.getInstance(url);
                    logo.setAlignment(Element.ALIGN_RIGHT);
                    document.add(logo);
                }
            } catch (IOException ex) {
                LOG.error("No fue posible agregar el logo", ex);
            }
        }
        Paragraph title = new Paragraph(Utilities.getString("Reporte_Historico_de_Modos_de_Falla"), PdfExporterUtils.FONT_CHAPTER);
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        if (context.getInterval() != null) {
            DateFormatRmes dfr = DateFormatRmes.getInstance();
            Paragraph p = new Paragraph(Keys.get("Desde") + ": " + dfr.formatOnlyDateFormatB(context.getInterval().getFromAsDate())
                    + " - " + Keys.get("Hasta") + ": " + dfr.formatOnlyDateFormatB(context.getInterval().getToAsDate()),
                    PdfExporterUtils.FONT_TEXT);
            p.setAlignment(Element.ALIGN_CENTER);
            document.add(p);
        }
        document.add(Chunk.NEWLINE);

        // The index ties each table to its title and to charts[i]; a null or shorter charts array
        // just leaves the later tables without charts.
        JTable[] tables = {panel.getTableFM(), panel.getTableSymptom(), panel.getTableCause()};
        String[] names = {Keys.Modo_de_Falla, Keys.Sintoma, Keys.Causa};
        ParetoFmReportPanel[] charts = panel.getCharts();
        for (int i = 0; i < tables.length; i++) {
            if (tables[i] == null || tables[i].getRowCount() == 0) {
                continue;
            }
            document.add(new Paragraph(names[i], PdfExporterUtils.FONT_CHAPTER));
            document.add(Chunk.NEWLINE);
            document.add(createTable(tables[i]));
            document.add(Chunk.NEWLINE);
            // The count chart goes first, then the hours chart, both below their table.
            if (charts != null && i < charts.length && charts[i] != null) {
                addChart(document, charts[i].getChartPanelCount());
                addChart(document, charts[i].getChartPanelHours());
            }
        }
    }

    private void addChart(Document document, ChartPanel chartPanel) throws DocumentException {
        if (chartPanel == null || chartPanel.getChart() == null) {
            return;
        }
        try {
            // The chart is rendered at a fixed 800 by 500 and then scaled to keep its aspect ratio
            // within the text width (70 percent of it without hasVertImg) and half the page
            // height. For example, with 720 points between the margins, the limit is 504 points
            // wide, and on a portrait letter page it is 396 high.
            Image image = Image.getInstance(chartPanel.getChart().createBufferedImage(CHART_WIDTH, CHART_HEIGHT), null);
            float width = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            image.scaleToFit(hasVertImg ? width : width * 0.7f, document.getPageSize().getHeight() / 2);
            image.setAlignment(Element.ALIGN_CENTER);
            document.add(image);
        } catch (IOException ex) {
            LOG.error("No fue posible agregar el grafico", ex);
        }
    }

    /**
     * The visible columns of the table in view order, each cell as the table's renderer writes it.
     */
    private static PdfPTable createTable(JTable table) {
        int columnCount = table.getColumnCount();
        // PdfPTable needs at least one column, so a table with no columns still yields a valid,
        // empty PDF table.
        PdfPTable pdfTable = new PdfPTable(Math.max(1, columnCount));
        pdfTable.setWidthPercentage(100);
        for (int j = 0; j < columnCount; j++) {
            PdfPCell cell = new PdfPCell(new Phrase(table.getColumnName(j), PdfExporterUtils.FONT_TABLE_HEADER));
            cell.setBackgroundColor(BaseColor.BLACK);
            pdfTable.addCell(cell);
        }
        for (int i = 0; i < table.getRowCount(); i++) {
            for (int j = 0; j < columnCount; j++) {
                Object value = table.getValueAt(i, j);
                String text = "";
                // The renderer is asked for an unselected, unfocused cell, so a JLabel renderer
                // gives the on-screen formatted text; any other component falls back to the
                // value's toString, and a null value stays empty.
                java.awt.Component c = table.getCellRenderer(i, j).getTableCellRendererComponent(table, value, false, false, i, j);
                if (c instanceof javax.swing.JLabel) {
                    text = ((javax.swing.JLabel) c).getText();
                } else if (value != null) {
                    text = value.toString();
                }
                pdfTable.addCell(new PdfPCell(new Phrase(text, PdfExporterUtils.FONT_TABLE_BODY)));
            }
        }
        // Marks the first row as the header, so iText repeats it on each page the table spans.
        pdfTable.setHeaderRows(1);
        return pdfTable;
    }
}
