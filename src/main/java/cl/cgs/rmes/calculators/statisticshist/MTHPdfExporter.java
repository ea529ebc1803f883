/*
 * Exports the mean-times statistics view to a PDF: the chart, its legend table and, per indicator,
 * the data, goals and deviation tables. makePdf sets page size, margins, page events, colours and
 * header, then hands off to createData, which reads the chart and table from the plot panel, the
 * indicator list from the context and the report objects from the report panel. The flavor read
 * from MainConfig and the orientation choose between chapter-numbered output and Andina or
 * Collahuasi templated pages. createTableColor and format turn a Swing JTable into a PdfPTable
 * using the table's own renderers for text.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IImageCellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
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
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.JFreeChart;

/**
 * PDF exporter for one mean-times report; all layout decisions come from the three panels and
 * flags given to the constructor.
 */
public class MTHPdfExporter extends PdfExporter {

    private final MTHPanelReport panelReport;
    private final MTHPanelPlot panelPlot;
    private final MTHContext context;

    /**
     * Target size of the chart image, set in createData: {520, 350} portrait, {600, 480}
     * landscape.
     */
    private float[] dimPlot;
    private Font chapterFont;
    /**
     * Interval text built from the context's full interval in makePdf and reused for the header
     * and the Andina cover page.
     */
    private String intervalo;
    private final boolean isVertical;
    /**
     * Colours assigned in makePdf before any table is built; tableBorderColor feeds every cell
     * border and each table's layout event.
     */
    private BaseColor titleColor, subtitleColor, descriptionColor, intervalColor, boxColor, tableBorderColor;

    /**
     * Kept from makePdf so createData can pass it to addCollahuasiTitles.
     */
    PdfWriter writer;
    
    /**
     * Read once at construction, so a flavor change after that does not affect this exporter.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * Passed inverted to the Andina and Collahuasi page events and directly to createHeaderNormal.
     */
    private final boolean hasLogo, hasTemplate;

    /**
     * Only stores its arguments; nothing is read from the panels until makePdf runs.
     */
    public MTHPdfExporter(MTHContext context, MTHPanelReport panelReport, MTHPanelPlot panelPlot,
            boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.context = context;
        this.panelReport = panelReport;
        this.panelPlot = panelPlot;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    /**
     * Steps must run in this order: page size and page events are set before document.open so the
     * first page already uses them, and colours are set before createData builds tables.
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, com.itextpdf.text.DocumentException {
        IInterval interval = this.context.getFullInterval();
        this.intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = pdfWriter;
        document.setMargins(10, 10, 10, 10);
        // Portrait uses plain LETTER with no page event; landscape installs a page event only for
        // Andina or Collahuasi.
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(
                        Keys.get("Reporte_Tiempos_Medios") + ":"
                        + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                // Andina and Collahuasi events get the same title, the report name plus the root
                // subsystem name; only Collahuasi also receives the interval.
                pageEvent.setAdjustRight(true);
                pdfWriter.setPageEvent(pageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(
                        Keys.get("Reporte_Tiempos_Medios") + ":"
                        + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                pageEvent.setInterval(interval);
                pdfWriter.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();
        if (currentFlavor.isEscondida()) {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            this.subtitleColor = BaseColor.BLACK;
            this.descriptionColor = BaseColor.BLACK;
            this.intervalColor = BaseColor.GRAY;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = BaseColor.BLACK;
        }
        // The condition reduces to portrait or a flavor that is neither Collahuasi nor Andina;
        // landscape Andina and Collahuasi pages get their title from the page event instead of
        // this header.
        boolean noCollaAndina = !currentFlavor.isCollahuasi() && !currentFlavor.isAndina();
        if (this.isVertical || (!this.isVertical && noCollaAndina)) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Tiempos_Medios"), intervalo, this.hasLogo);
        }
        this.createData(document);
    }

    /**
     * Lays out the chart page, the legend table page, then one block per indicator; the report
     * list must hold an entry at every index the indicator list has.
     */
    private void createData(Document document) throws DocumentException, ExporterException {
        // Landscape Andina output starts with a cover page showing only the interval and puts each
        // indicator on its own page.
        boolean isHorAndina = !this.isVertical && currentFlavor.isAndina();
        Chapter chapter = null;
        dimPlot = this.isVertical ? new float[]{520, 350} : new float[]{600, 480};
        if (isHorAndina) {
            Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
            fecha.setAlignment(Element.ALIGN_CENTER);
            document.add(Chunk.NEWLINE);
            // Pushes the interval text far down the cover page before the page break.
            fecha.setSpacingBefore(420);
            document.add(fecha);
            document.newPage();
        } else {
            // Landscape Collahuasi starts a fresh page and titles it with addCollahuasiTitles
            // below instead of a chapter heading.
            if (!this.isVertical && currentFlavor.isCollahuasi()) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            } else {
                Paragraph paragraph = new Paragraph(Keys.Grafico, chapterFont);
                chapter = new ChapterAutoNumber(paragraph);   //Esto va a numerar chapters automaticamente                
                chapter.setTriggerNewPage(false);
                // The chart chapter heading is only added when the first dataset of the category
                // plot has at least one row.
                if (this.panelPlot.getChart().getCategoryPlot().getDataset(0).getRowCount() > 0) {
                    document.add(chapter);
                }
            }
        }

        if (!this.isVertical && currentFlavor.isCollahuasi()) {
            PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.Grafico, PdfExporterUtils.getWrittenInterval(this.context.getFullInterval()));
        }
        JFreeChart chart = this.panelPlot.getChart();
        // The chart is rendered to a fixed 800x600 raster; dimPlot is passed along for its size in
        // the PDF.
        BufferedImage biChart = chart.createBufferedImage(800, 600);
        document.add(PdfExporterUtils.createPdfImage(biChart, dimPlot));
        // In landscape the legend table gets its own page; in portrait it follows the chart
        // directly.
        if (!this.isVertical) {
            document.newPage();
        }
        PdfPTable tablePlot = this.createTableColor(this.panelPlot.getTablePlot());
        // Column 0 is the narrow colour swatch with relative width 3; the rest share 97 by integer
        // division, e.g. 5 columns give 97/4 = 24 and widths {3, 24, 24, 24, 24}. At least two
        // columns are required.
        float[] colWid = new float[this.panelPlot.getTablePlot().getColumnCount()];
        int wid = 97 / (this.panelPlot.getTablePlot().getColumnCount() - 1);
        for (int i = 0; i < colWid.length; i++) {
            colWid[i] = (i == 0) ? 3 : wid;
        }
        tablePlot.setWidths(colWid);
        document.add(tablePlot);
        document.newPage();
        // Indicators and reports are matched by index, so the i-th report belongs to the i-th
        // indicator.
        List<PluginIndicator> kpis = this.context.getKpis();
        List<ExportableReport> report = this.panelReport.getReports();
        for (int i = 0; i < kpis.size(); i++) {
            PluginIndicator kpi = kpis.get(i);
            ExportableReport er = report.get(i);

            if (!this.isVertical && currentFlavor.isCollahuasi()) {
                // Collahuasi breaks the page before every indicator but the first, since
                // createData already started a new page after the legend table.
                if (i != 0) {
                    document.newPage();
                }
                PdfExporterUtils.addCollahuasiTitles(this.writer, kpi.getName(), Keys.Datos);
            } else {
                // Each indicator opens a new auto-numbered chapter, with a Data section at number
                // depth 2.
                chapter = new ChapterAutoNumber(new Paragraph(kpi.getName(), chapterFont));
                chapter.setTriggerNewPage(false);
                document.add(chapter);
                Paragraph pData = new Paragraph(Keys.Datos, chapterFont);
                pData.setIndentationLeft(20.0f);
                Section section11 = chapter.addSection(pData, 2);
                document.add(section11);
            }

            // The report's first object is the data table; the second and third are used below
            // only when goals exist.
            List<PdfPTable> pdfTables = PdfExporterUtils.splitTable((ExportableTable) er.getObjectsList().get(0), 13);
            for (PdfPTable tabl : pdfTables) {
                tabl.setSpacingBefore(10f);
                tabl.setSpacingAfter(10f);
                document.add(tabl);
            }
            // With goals, two more blocks follow per indicator, goals then deviation, each titled
            // either as a Collahuasi page title or as a section of the indicator's chapter.
            if (this.panelReport.hasGoals()) {
                if (!this.isVertical && currentFlavor.isCollahuasi()) {
                    document.newPage();
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.Metas + " " + kpi.getName(), Keys.Datos);
                } else {
                    Paragraph paragraph = new Paragraph(Keys.Metas + " " + kpi.getName(), chapterFont);
                    paragraph.setIndentationLeft(20.0f);
                    // chapter is the one created for this indicator above, since this branch is
                    // only reached when that branch ran.
                    Section section11 = chapter.addSection(paragraph, 2);
                    document.add(section11);
                }
                List<PdfPTable> pdfTableGoals = PdfExporterUtils.splitTable((ExportableTable) er.getObjectsList().get(1), 13);
                for (PdfPTable pdfTableGoal : pdfTableGoals) {
                    pdfTableGoal.setSpacingBefore(10f);
                    pdfTableGoal.setSpacingAfter(10f);
                    document.add(pdfTableGoal);
                }
                if (!this.isVertical && currentFlavor.isCollahuasi()) {
                    document.newPage();
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Desviacion") + " " + kpi.getName(), Keys.Datos);
                } else {
                    Paragraph paragraph = new Paragraph(Keys.get("Desviacion") + " " + kpi.getName(), chapterFont);
                    paragraph.setIndentationLeft(20.0f);
                    Section section11 = chapter.addSection(paragraph, 2);
                    document.add(section11);
                }
                List<PdfPTable> pdfTableDeviations = PdfExporterUtils.splitTable((ExportableTable) er.getObjectsList().get(2), 13);
                for (PdfPTable pdfTableDeviation : pdfTableDeviations) {
                    pdfTableDeviation.setSpacingBefore(10f);
                    pdfTableDeviation.setSpacingAfter(10f);
                    document.add(pdfTableDeviation);
                }
            }
            if (isHorAndina) {
                // Andina breaks the page between indicators but not after the last one, avoiding a
                // trailing blank page.
                if (i < kpis.size() - 1) {
                    document.newPage();
                }
            }
        }
    }

    /**
     * Builds a PdfPTable from an ExportableTable, dropping the first begingColumn columns; row 0
     * of the source supplies the header text and rows from 1 on the body.
     */
    private PdfPTable createExportableTable(ExportableTable eTable, int begingColumn, boolean isPlot) throws ExporterException {
        Font smallerFontHeader = PdfExporterUtils.FONT_TABLE_HEADER;
        smallerFontHeader.setSize(6);

        Font smallerFontBody = PdfExporterUtils.FONT_TABLE_BODY;
        smallerFontBody.setSize(6);
        int columnCount = eTable.getColumnCount();
        // Column count of the PDF table excludes the skipped leading columns, e.g. 6 source
        // columns with begingColumn 1 give 5 PDF columns.
        PdfPTable pdfTable = new PdfPTable(columnCount - begingColumn);
        pdfTable.setWidthPercentage(100);
        int rowCount = eTable.getRowCount();
        //cabecera con nombres
        int row = 0;
        for (int col = begingColumn; col < columnCount; col++) {
            PdfPCell cell = new PdfPCell();
            String objStr = eTable.getStringValueAt(row, col);
            cell.setPhrase(new Phrase(objStr, smallerFontHeader));
            cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_HEADER_BG);
            cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_HEADER_BORDER);
            PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
            pdfTable.addCell(cell);
        }
        //las rows con datos
        for (row = 1; row < rowCount; row++) {
            for (int col = begingColumn; col < columnCount; col++) {
                IExportableCell ec = eTable.getRowList().get(row).getColumns().get(col);
                ICellManager manager = ec.getManager();
                PdfPCell cell = new PdfPCell();
                // Cells whose manager renders images get the formatter's image, initialised with
                // the cell value and placed as an 8x8 inline chunk instead of text.
                if (manager instanceof IImageCellManager) {
                    IImageCellManager imcf = (IImageCellManager) manager;
                    IImageCellFormatter formatter = imcf.getFormatter();
                    formatter.init(ec.getValue());
                    Image arrow = PdfExporterUtils.createPdfImage(formatter.createImage(), new float[]{8, 8});
                    cell.addElement(new Chunk(arrow, 0, 8));
                } else {
                    // In plot mode column 0 holds a java.awt.Color, which is copied as RGB into
                    // the cell background rather than written as text.
                    if (isPlot && col == 0) {
                        Color colorCol = (Color) eTable.getValueAt(row, col);
                        BaseColor baseColorCol = new BaseColor(colorCol.getRGB());
                        cell.setBackgroundColor(baseColorCol);
                    } else {
                        String objStr = eTable.getStringValueAt(row, col);
                        cell.setPhrase(new Phrase(objStr, smallerFontBody));
                    }
                }
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // The first row repeats as header when iText splits the table across pages.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Converts the plot legend JTable to a PdfPTable: one header row from the model's column
     * names, then every model row with column 0 as a colour swatch.
     */
    private PdfPTable createTableColor(JTable table) throws ExporterException {
        Font smallerFontHeader = PdfExporterUtils.FONT_TABLE_HEADER;
        smallerFontHeader.setSize(6);

        Font smallerFontBody = PdfExporterUtils.FONT_TABLE_BODY;
        smallerFontBody.setSize(6);
        int columnCount = table.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);
        int rowCount = table.getRowCount();
        //cabecera con nombres
        int row = 0;
        for (int col = 0; col < columnCount; col++) {
            PdfPCell cell = new PdfPCell();
            // Header text comes from the model, not from the JTable column header, so it follows
            // model column order.
            String objStr = table.getModel().getColumnName(col);
            cell.setPhrase(new Phrase(objStr, smallerFontHeader));
            cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_HEADER_BG);
            cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_HEADER_BORDER);
            PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
            pdfTable.addCell(cell);
        }
        //las rows con datos
        for (row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                PdfPCell cell = new PdfPCell();
                if (col == 0) {
                    // Column 0's model value must be a java.awt.Color; its RGB becomes the swatch
                    // background and no text is written.
                    Color colorCol = (Color) table.getModel().getValueAt(row, 0);
                    BaseColor baseColorCol = new BaseColor(colorCol.getRGB());
                    cell.setBackgroundColor(baseColorCol);
                } else {
                    // Other cells are turned into text through the table's renderers, so numbers
                    // appear formatted as on screen.
                    String objStr = format(table.getModel().getValueAt(row, col), table, row, col);
                    cell.setPhrase(new Phrase(objStr, smallerFontBody));
                    cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                }
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Returns the text a JTable would display for a value: empty for null, the JLabel text when
     * the renderer produces a label, otherwise toString.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            // A plain DefaultTableCellRenderer for the value's class is swapped for the table's
            // Object renderer, so classes without a custom renderer share the Object one.
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            // Rendered as unselected and unfocused so selection state never changes the text taken
            // from the label.
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            } else {
                return obj.toString();
            }
        } else {
            return "";
        }
    }
}
