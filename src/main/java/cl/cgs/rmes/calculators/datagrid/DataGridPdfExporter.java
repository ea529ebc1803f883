/*
 * Renders a data-grid panel's charts, summary table and data grid into an iText PDF. exportUi asks
 * the user for a target file and hands it to the inherited export method. makePdf overrides the
 * base hook that receives the writer and document. It sets page size, flavor-specific page events
 * and theme colors, then delegates the body to createDataVert or createDataHor by orientation.
 * Both body builders turn each JTable through createTable, which reads the border color field that
 * makePdf must have set first. createTable uses format to turn each model value into text by its
 * column class.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeConverter;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.Double02;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class DataGridPdfExporter extends PdfExporter {

    /**
     * Source of the three optional charts and the two JTables; also the parent component for the
     * file dialog and message boxes.
     */
    private final DataGridPanel panel;
    private final DataGridContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Target size that createPdfImage scales each 800x600 chart render to; createDataHor
     * overwrites it with 550x400, and the change stays on this instance.
     */
    private float[] dimChart = {450, 300};
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    /**
     * Kept from makePdf so createDataHor can pass it to addCollahuasiTitles.
     */
    private PdfWriter writer;
    /**
     * Interval text built in makePdf from the context's interval, reused in headers, the Andina
     * date page and the Collahuasi titles.
     */
    private String intervalo;
    /**
     * Read once when the exporter is built, so a flavor change after construction does not affect
     * this instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    public DataGridPdfExporter(DataGridPanel panel, DataGridContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    /**
     * Does nothing if the dialog is cancelled; on approval any exception from export is shown as a
     * warning with its message instead of propagating.
     */
    public void exportUi() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new PdfFileFilter());
        int response = fc.showSaveDialog(panel);

        if (response == JFileChooser.APPROVE_OPTION) {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                // The chosen file goes through Utilities.getExportableFile with the "pdf"
                // extension before export writes to it.
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                this.export(selectedFile);
                ModalSuite.showInfo(panel, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                ModalSuite.showWarn(panel, ex.getMessage());
            } finally {
                // In finally so the wait cursor is cleared whether export succeeds or throws.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        IInterval interval = this.context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);

        writer = pdfWriter;

        // Portrait uses letter size; landscape uses letter rotated.
        document.setPageSize(isVertical == true ? pageSizeVert : pageSizeHor);

        // Page events and horizontal margins are only installed for landscape; portrait output
        // gets no template page event.
        if (isVertical == false) {
            // The page-event title is the localized key plus ":" plus the chain's root subsystem
            // name; hasLogo and hasTemplate are passed negated. Flavors other than Andina and
            // Collahuasi get no page event here.
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Verificacion_y_Control_de_Datos") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                pdfWriter.setPageEvent(pageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Verificacion_y_Control_de_Datos") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                // Only the Collahuasi event receives the interval.
                pageEvent.setInterval(interval);
                this.writer.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();
        // Page size, page events and margins are all set before open, so they already apply to the
        // first page.
        document.open();

        // Chooses the theme. tableBorderColor is the one createTable reads for header background,
        // borders and its table event, so it must be set before any table is built.
        if (currentFlavor.isEscondida()) {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            this.subtitleColor = BaseColor.BLACK;
            this.descriptionColor = BaseColor.BLACK;
            this.intervalColor = BaseColor.GRAY;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = BaseColor.BLACK;
        }

        // Portrait always gets the normal header. Landscape skips it for Andina, whose body starts
        // with its own date page in createDataHor.
        if (isVertical == true) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Verificacion_y_Control_de_Datos"), intervalo, this.hasLogo);
            this.createDataVert(document);
        } else {
            if (!currentFlavor.isAndina()) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Verificacion_y_Control_de_Datos"), intervalo, this.hasLogo);
            }
            this.createDataHor(document);
        }
    }

    /**
     * Adds each chart only when the panel has one. The page break comes after the interval chart,
     * so the category and interval charts share the first page and the duration chart shares the
     * next with the summary. Document and exporter errors are logged and swallowed, so makePdf
     * returns normally even when the body is incomplete.
     */
    private void createDataVert(Document document) {
        try {
            if (this.panel.getchartCategory() != null) {

                //Grafico x Categoria
                PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Categoria"), this.isVertical);

                // Rendered at 800x600, then scaled down to dimChart (450x300 in portrait).
                BufferedImage chartCategory = this.panel.getchartCategory().createBufferedImage(800, 600);
                Image catImage = PdfExporterUtils.createPdfImage(chartCategory, this.dimChart);
                catImage.setSpacingBefore(10f);
                catImage.setSpacingAfter(10f);
                document.add(catImage);
            }

            if (this.panel.getchartInterval() != null) {
                //Grafico x Intervalo
                PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Intervalo"), this.isVertical);

                BufferedImage chartInterval = this.panel.getchartInterval().createBufferedImage(800, 600);
                Image intImage = PdfExporterUtils.createPdfImage(chartInterval, this.dimChart);
                intImage.setSpacingBefore(10f);
                intImage.setSpacingAfter(30f);
                document.add(intImage);
                document.newPage();
            }

            if (this.panel.getchartDuration() != null) {
                //Grafico x Duracion
                PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Duracion"), this.isVertical);

                BufferedImage chartDuration = this.panel.getchartDuration().createBufferedImage(800, 600);
                Image durImage = PdfExporterUtils.createPdfImage(chartDuration, this.dimChart);
                durImage.setSpacingBefore(10f);
                durImage.setSpacingAfter(30f);
                document.add(durImage);
            }

            //Tabla de Resumen
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Resumen"), this.isVertical);

            // The summary always follows, whether or not any chart was present.
            PdfPTable tableSummary = this.createTable(this.panel.getSummaryTable());
            tableSummary.setSpacingBefore(20);
            tableSummary.setWidthPercentage(100);
            document.add(tableSummary);
            document.newPage();

            //Grilla de Datos
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Grilla_de_Datos"), this.isVertical);

            PdfPTable tablegrid = this.createTable(this.panel.getDataGridTable());
            tablegrid.setSpacingBefore(20);
            tablegrid.setWidthPercentage(100);
            // iText's setWidths needs exactly one entry per column; this portrait grid expects 14
            // columns. With a different count it throws DocumentException, which the catch below
            // logs, leaving the grid out.
            tablegrid.setWidths(new float[]{11, 11, 11, 8, 6, 6, 11, 6, 6, 6, 6, 6, 6, 6});

            document.add(tablegrid);
            document.newPage();
        } catch (DocumentException ex) {
            Logger.getLogger(DataGridPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(DataGridPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Landscape layout gives each chart, the summary and the grid a page of its own. For
     * Collahuasi, titles are drawn through the writer with the interval instead of being added to
     * the document flow.
     */
    private void createDataHor(Document document) {
        // Set before any chart is scaled, so every landscape chart uses 550x400.
        this.dimChart = new float[]{550, 400};
        try {
            // Andina opens with a page holding only the interval text, centered and pushed down by
            // 420 points of spacing. This check compares against the enum constant, while the
            // other checks call isAndina or isCollahuasi.
            if (this.currentFlavor == Flavor.Andina) {
                //Fecha
                Font fontDate = FontFactory.getFont(FontFactory.HELVETICA, 13.0f, Font.NORMAL, this.intervalColor);
                Paragraph fecha = new Paragraph(this.intervalo, fontDate);
                fecha.setAlignment(Element.ALIGN_CENTER);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();
            }

            if (this.panel.getchartCategory() != null) {
                //Grafico x Categoria
                if (this.currentFlavor.isCollahuasi()) {
                    // An empty line is added first because iText ignores newPage on a page with no
                    // content; this forces a fresh page before the title is drawn for the category
                    // chart.
                    document.add(new Paragraph(Chunk.NEWLINE));
                    document.newPage();
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.Grafico + " " + Keys.get("Categoria"), this.intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Categoria"), this.isVertical);
                }

                BufferedImage chartCategory = this.panel.getchartCategory().createBufferedImage(800, 600);
                Image catImage = PdfExporterUtils.createPdfImage(chartCategory, this.dimChart);
                catImage.setSpacingBefore(10f);
                catImage.setSpacingAfter(30f);
                document.add(catImage);
                document.newPage();
            }

            if (this.panel.getchartInterval() != null) {
                //Grafico x Intervalo
                if (this.currentFlavor.isCollahuasi()) {
                    // No extra newPage is needed here since the previous chart block already ended
                    // with one.
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.Grafico + " " + Keys.get("Intervalo"), this.intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Intervalo"), this.isVertical);
                }

                BufferedImage chartInterval = this.panel.getchartInterval().createBufferedImage(800, 600);
                Image intImage = PdfExporterUtils.createPdfImage(chartInterval, this.dimChart);
                intImage.setSpacingBefore(10f);
                intImage.setSpacingAfter(30f);
                document.add(intImage);
                document.newPage();
            }

            if (this.panel.getchartDuration() != null) {
                //Grafico x Duracion
                if (this.currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.Grafico + " " + Keys.get("Duracion"), this.intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.Grafico + " " + Keys.get("Duracion"), this.isVertical);
                }

                BufferedImage chartDuration = this.panel.getchartDuration().createBufferedImage(800, 600);
                Image durImage = PdfExporterUtils.createPdfImage(chartDuration, this.dimChart);
                durImage.setSpacingBefore(10f);
                durImage.setSpacingAfter(30f);
                document.add(durImage);
                document.newPage();
            }

            //Tabla de Resumen
            if (this.currentFlavor.isCollahuasi()) {
                // Title placement matches the chart blocks: drawn via the writer for Collahuasi,
                // added as a flow title otherwise.
                PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Resumen"), this.intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Resumen"), this.isVertical);
            }

            PdfPTable tableSummary = this.createTable(this.panel.getSummaryTable());
            tableSummary.setSpacingBefore(20);
            tableSummary.setWidthPercentage(100);
            document.add(tableSummary);
            document.newPage();

            //Grilla de Datos
            if (this.currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Grilla_de_Datos"), this.intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Grilla_de_Datos"), this.isVertical);
            }

            PdfPTable tablegrid = this.createTable(this.panel.getDataGridTable());
            tablegrid.setSpacingBefore(20);
            tablegrid.setWidthPercentage(100);
            // Landscape expects a 13-column grid, one fewer than the portrait widths; a mismatch
            // makes setWidths throw DocumentException, caught and logged below.
            tablegrid.setWidths(new float[]{11, 11, 11, 8, 6, 6, 11, 6, 6, 6, 6, 6, 6});

            document.add(tablegrid);
            document.newPage();
        } catch (DocumentException ex) {
            Logger.getLogger(DataGridPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(DataGridPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds a table with one header row of column names, then one cell per model value, row by
     * row. An empty model yields a table with just the header row.
     */
    private PdfPTable createTable(JTable table) {
        TableModel tableModel = table.getModel();

        final int columnCount = tableModel.getColumnCount();

        //make font smaller
        Font smallerFontHeader = PdfExporterUtils.FONT_TABLE_HEADER;
        smallerFontHeader.setSize(6f);

        Font smallerFontBody = PdfExporterUtils.FONT_TABLE_BODY;
        smallerFontBody.setSize(6f);

        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);

        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);

            Phrase phrase = new Phrase(columnName, smallerFontHeader);
            PdfPCell cell = new PdfPCell(phrase);
            // Header cells are filled and bordered with the theme border color, black in the
            // default theme.
            cell.setBackgroundColor(this.tableBorderColor);
            cell.setBorderColor(this.tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, this.tableBorderColor);
            pdfTable.addCell(cell);
        }

        int rowCount = tableModel.getRowCount();

        //Body
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                // Values come from the model by model indices, so column reordering or sorting in
                // the view is not reflected in the PDF.
                Object obj = tableModel.getValueAt(row, col);
                String objStr = this.format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, smallerFontBody));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Receives row, column and the total counts so PdfExporterUtils can style cells
                // depending on their position in the grid.
                PdfExporterUtils.bordertBodyCell(cell, row, col, this.tableBorderColor, rowCount, columnCount);

                // Only the first column is centered; other cells keep the default alignment.
                if (col == 0) {
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                }

                pdfTable.addCell(cell);
            }
        }

        // Marks the first row as header so iText repeats it on each page when the table splits.
        pdfTable.setHeaderRows(1); //this is the end of the table header

        pdfTable.setTableEvent(new PdfExporterLayoutEvent(this.tableBorderColor));
        return pdfTable;
    }

    /**
     * Picks the formatter from the column's declared class, not the value's runtime class. For
     * example, a Double02 column holding 3.14159 goes to RmesNumberFormat.format(3.14159), while a
     * plain Double column falls through to toString.
     */
    private String format(Object obj, JTable table, int row, int column) {
        TableModel model = table.getModel();
        Class colClass = model.getColumnClass(column);

        if (colClass.equals(Date.class)) {
            return DateFormatRmes.getInstance().format((Date) obj);
        } else if (colClass.equals(Double00.class)) {
            return RmesNumberFormat.formatInteger((Double) obj);
        } else if (colClass.equals(Double02.class)) {
            return RmesNumberFormat.format(((Double) obj).doubleValue());
        } else if (colClass.equals(Boolean.class)) {
            // Booleans are rendered with the localized yes/no labels.
            return new BooleanCellFormatter(Keys.Si, Keys.No).format(obj);
        } else if (colClass.equals(TupleType.class) && obj != null) {
            return new TupleTypeConverter().format((TupleType) obj);
        }
        // Any other column class uses toString, and null becomes "-".
        return obj == null ? "-" : obj.toString();
    }
}
