/*
 * Builds a PDF report of failure-mode tracing from the panel's two reports, the failure-mode count
 * and the failure-mode hours, each written as a Pareto chart and its table. makePdf picks the page
 * orientation, the page-event template and the margins from the configured flavor and the vertical
 * flag, opens the document, writes a header, and then passes control to createDataVert or
 * createDataHor. Those methods render each chart to an 800x600 image scaled into dimNormal, and
 * convert each Swing table through createTable, which uses format to turn each cell value into
 * text. makePdf must run first, because it sets writer, intervalo and the colors that the rest of
 * the export relies on.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAntamina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * PDF exporter for the Failure Mode Tracing.
 */
public class FmTracPdfExporter extends PdfExporter {

    private final FmTracPanel panel;
    private final FmTracContext context;
    PdfWriter writer;
    /**
     * Target box for chart images. It is replaced with 500x350 by createDataVert or 600x420 by
     * createDataHor before any chart is placed.
     */
    private float[] dimNormal = new float[2];
    /**
     * Text form of the root subsystem's data interval, set in makePdf and passed to the header
     * helpers.
     */
    private String intervalo;
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    /**
     * Read once, when the exporter is constructed, so every branch in makePdf tests the same
     * flavor.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private boolean isVertical;
    /**
     * Passed negated to the page-event templates and unchanged to the header helpers.
     */
    private final boolean hasLogo;
    /**
     * Landscape letter is the portrait letter size rotated.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    /**
     * Constructs a new FmTracPdfExporter instance.
     *
     * @param panel the FmTrac panel which components will be added to PDF
     * document
     * @param context the FmTrac context
     * @param isVertical true if the PDF must be created in vertical format
     * @param hasLogo true if the PDF must have a logo header
     */
    public FmTracPdfExporter(FmTracPanel panel, FmTracContext context, boolean isVertical, boolean hasLogo) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException, DocumentException {
        // The interval comes from the chain's root subsystem. Both the header text and the
        // interval-aware page events use it.
        IInterval interval = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        writer = pdfWriter;
        // The size is set before document.open below, so the first page already has the chosen
        // orientation.
        document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);
        // Antamina is the only flavor that gets a page event in both orientations. The other
        // flavors get one only in horizontal mode.
        if (currentFlavor.isAntamina()) {
            PdfExporterTemplatePageEventAntamina pageEvent = new PdfExporterTemplatePageEventAntamina(Keys.get("Seguimiento_Modos_de_falla"), context.getChain().getRootSubsystem().getName(), isVertical, !hasLogo);
            pageEvent.setInterval(interval);
            writer.setPageEvent(pageEvent);
            if (isVertical) {
                PdfExporterUtils.setVerticalMargin(document);
            } else {
                PdfExporterUtils.setHorizontalMargin(document);
            }
        } else if (!isVertical) {
            if (currentFlavor.isAndina()) {
                // For Andina, Collahuasi and Coloso, the page-event title joins the report name
                // and the root subsystem name with a colon.
                PdfExporterTemplatePageEventAndina RaePageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Seguimiento_Modos_de_falla") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, false);
                writer.setPageEvent(RaePageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Seguimiento_Modos_de_falla") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, false);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (currentFlavor.isColoso()) {
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(Keys.get("Seguimiento_Modos_de_falla") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, false);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // Horizontal margins are applied even when the flavor matches none of the three
            // branches above and no page event is installed.
            PdfExporterUtils.setHorizontalMargin(document);
        } else {
            // A vertical export for any flavor other than Antamina gets margins only, with no page
            // event.
            PdfExporterUtils.setVerticalMargin(document);
        }
        document.newPage();
        document.open();
        chapterFont = PdfExporterUtils.FONT_CHAPTER;
        // Escondida gets its own palette. Every other flavor uses the main title color, with black
        // for subtitles and descriptions and gray for the interval.
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
        boxColor = BaseColor.WHITE;
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;
        // In vertical mode, Coloso gets its own header with an empty third text and Antamina gets
        // no header call. In horizontal mode, both Coloso and Antamina skip the header.
        if (isVertical) {
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderColoso(document,
                        Keys.get("Seguimiento_Modos_de_falla"),
                        intervalo, "",
                        hasLogo);
            } else if (!currentFlavor.isAntamina()) {
                PdfExporterUtils.createHeaderNormal(document,
                        Keys.get("Seguimiento_Modos_de_falla"),
                        intervalo,
                        hasLogo);
            }
            createDataVert(document);
        } else {
            if (!currentFlavor.isColoso() && !currentFlavor.isAntamina()) {
                PdfExporterUtils.createHeaderNormal(document,
                        Keys.get("Seguimiento_Modos_de_falla"),
                        intervalo,
                        hasLogo);
            }
            createDataHor(document);
        }
    }

    /**
     * Create chart and table for failure modes, vertical format
     *
     * @param document the Document object
     */
    private void createDataVert(Document document) {
        try {
            // In vertical layout, each chart is followed by its table on the same page. A single
            // page break separates the count section from the hours section.
            dimNormal = new float[]{500, 350};
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Cantidad_Modos_de_Falla"), isVertical);
            // The chart is rendered at a fixed 800x600 pixels and then scaled into dimNormal when
            // it is placed.
            BufferedImage chartCount = panel.getReportCount().getParetoChart().getChart().createBufferedImage(800, 600);
            document.add(PdfExporterUtils.createPdfImage(chartCount, dimNormal));
            PdfPTable tableCount = createTable(panel.getReportCount().getTable());
            tableCount.setSpacingBefore(5);
            document.add(tableCount);
            document.newPage();
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Horas_Modos_de_Falla"), isVertical);
            BufferedImage chartHours = panel.getReportHours().getParetoChart().getChart().createBufferedImage(800, 600);
            document.add(PdfExporterUtils.createPdfImage(chartHours, dimNormal));
            PdfPTable tableHours = createTable(panel.getReportHours().getTable());
            tableHours.setSpacingBefore(5);
            document.add(tableHours);
        } catch (ExporterException ex) {
            // Errors are logged and not rethrown. The document keeps whatever was added before the
            // failure, and makePdf continues normally.
            Logger.getLogger(FmTracPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(FmTracPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Create chart and table for failure modes, horizontal format
     *
     * @param document the Document object
     */
    private void createDataHor(Document document) {
        try {
            dimNormal = new float[]{600, 420};
            // Coloso and Antamina wrote no header, so the page would be empty. The newline makes
            // it non-empty, which lets iText's newPage actually start a fresh page instead of
            // ignoring the request.
            if (currentFlavor.isColoso() || currentFlavor.isAntamina()) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }

            PdfExporterUtils.addDefaultTitle(document, Keys.get("Cantidad_Modos_de_Falla"), isVertical);
            BufferedImage chartCount = panel.getReportCount().getParetoChart().getChart().createBufferedImage(800, 600);
            document.add(PdfExporterUtils.createPdfImage(chartCount, dimNormal));
            // In horizontal layout, each chart and each table gets a page of its own.
            document.newPage();
            PdfPTable tableCount = createTable(panel.getReportCount().getTable());
            tableCount.setSpacingBefore(5);
            document.add(tableCount);
            document.newPage();
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Horas_Modos_de_Falla"), isVertical);
            BufferedImage chartHours = panel.getReportHours().getParetoChart().getChart().createBufferedImage(800, 600);
            document.add(PdfExporterUtils.createPdfImage(chartHours, dimNormal));
            document.newPage();
            PdfPTable tableHours = createTable(panel.getReportHours().getTable());
            tableHours.setSpacingBefore(5);
            document.add(tableHours);
        } catch (ExporterException ex) {
            Logger.getLogger(FmTracPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(FmTracPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Creates a PDF table from a JTable source.
     *
     * @param table the JTable object
     * @return the PdfPTable object
     */
    public static PdfPTable createTable(JTable table) {

        TableModel tableModel = table.getModel();
        // Columns are taken from the model, so the PDF follows model column order and includes
        // every model column.
        int columnCount = tableModel.getColumnCount();

        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);

        // Add header cells
        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            // One header cell is created per model column name, using the shared header font,
            // background and border colors.
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.getTableHeaderFont());
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
            cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
            pdfTable.addCell(cell);
        }

        // Add body Cells
        PdfPCell cell;
        int rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                cell = new PdfPCell();
                Object obj = tableModel.getValueAt(row, col);
                // Each value is converted to text by format, so null cells become empty strings.
                String objStr = format(obj, table, row, col);
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.getTableBodyFont()));
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                // The row, column and table totals are passed in so the border can depend on where
                // the cell sits.
                PdfExporterUtils.bordertBodyCell(cell, row, col, PdfExporterUtils.getTableBorderColor(), rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }

        // The first row is marked as a header, so iText repeats it when the table continues onto
        // another page.
        pdfTable.setHeaderRows(1);

        // Add table event handler to draw the table border
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(PdfExporterUtils.getTableBorderColor()));

        return pdfTable;
    }

    /**
     * Retrieve the string representation of an object in a table cell
     *
     * @param obj the object to represent
     * @param table the table where the object is
     * @param row the table cell row position
     * @param column the table cell column position
     * @return the string representation of the object
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            // This looks up the renderer registered for the value's class. Any renderer that is a
            // DefaultTableCellRenderer is replaced by the table's Object renderer, so only a
            // custom class renderer is kept.
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            // Doubles skip the renderer and go to RmesNumberFormat with argument 2.
            if (obj instanceof Double) {
                return RmesNumberFormat.format(2, (Double) obj);
            }
            // The renderer is asked for an unselected, unfocused component, so the PDF reuses the
            // same label text that the table displays.
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            }
            // When the renderer component is not a JLabel, the value's own toString is used.
            return obj.toString();
        }
        return "";
    }

}
