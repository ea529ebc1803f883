/*
 * Builds a PDF export of the RAE report panel with iText. It writes the panel's comment text, its
 * OEE and production charts and three loss tables, in a vertical (letter) or horizontal (rotated
 * letter) layout chosen by the context. makePdf sets the page size, margins and, for horizontal
 * reports, a flavor-specific page event. It then opens the document, picks flavor colors and
 * writes a header before handing off to createDataVert or createDataHor. Both layout methods read
 * the context's includes flags by index: 0 comment, 1 OEE chart, 2 production chart, 3 loss
 * tables. Tables are converted from Swing JTables by createTable, which calls format for each
 * cell's text.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;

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
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.LegendTitle;

public class RaePdfExporterAux extends PdfExporter {

    /**
     * Dimensions of the table last converted by createTable; each createTable call overwrites both
     * counts.
     */
    int columnCount;
    int rowCount;
    private final RaeReportPanel panel;
    /**
     * Target size in points for each chart image when both charts share a row in the vertical
     * layout. createDataHor replaces it with 594x432 and nothing resets it, so a later vertical
     * export on the same instance uses the larger size.
     */
    private float[] dimPlot = new float[]{290, 150};
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    private PdfWriter writer;
    private String intervalo;
    /**
     * Read once when the exporter is built; it decides page events, headers, section order and
     * colors for every export made with this instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * The initial true is always overwritten from the context in the constructor.
     */
    private Boolean isVertical = true;
    private final RaeContext context;
    private int tablefontSize = 6;
    /**
     * Section flags indexed as used below: [0] executive comment, [1] OEE chart, [2] production
     * chart, [3] loss tables; at least four entries are read.
     */
    private boolean[] includes;
    /**
     * Both logo flags are passed negated to the horizontal page events.
     */
    private boolean hasLogos;
    private boolean hasVertImg;
    /**
     * For horizontal Coloso reports headers[0] becomes the page-event title, so the array needs at
     * least one element there; vertical Coloso reports pass the whole array to the header.
     */
    private String[] headers;

    /**
     * Copies the layout flags from the context once, so later changes to them are not seen. The
     * interval, selected configuration and TOPN are still read from the context during export.
     */
    public RaePdfExporterAux(RaeReportPanel panel, RaeContext context, String[] headers) {
        this.panel = panel;
        this.isVertical = context.isVertical();
        this.context = context;
        this.includes = context.getIncludes();
        this.hasLogos = context.hasLogos();
        this.hasVertImg = context.isVertImg();

        this.headers = headers;
    }

    /**
     * Page size and page event are set before document.open() so that the first page already uses
     * them. The header and body are written only after open, and the colors are chosen first
     * because the layout methods read them.
     */
    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {

        // The interval is read at export time; its text form in intervalo is reused by every
        // header and title below.
        IInterval interval = context.getInterval();

        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = writer;
        // Vertical reports use vertical margins and register no page event.
        if (isVertical) {
            PdfExporterUtils.setVerticalMargin(document);
            document.setPageSize(pageSizeVert);
        } else {
            // Only one page event is registered, tested in the order Andina, Collahuasi, Coloso;
            // any other flavor gets none. The Andina and Collahuasi titles join the localized
            // report name and the selected configuration with a colon.
            document.setPageSize(pageSizeHor);
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Automatico_Ejecutivo") + ":" + context.getSelectedConfiguration(), !hasLogos, !hasVertImg);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Automatico_Ejecutivo") + ":" + context.getSelectedConfiguration(), !hasLogos, !hasVertImg);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(headers[0], !hasLogos, !hasVertImg);
                pageEvent.setInterval(interval);
                pageEvent.setHeaders(headers);
                writer.setPageEvent(pageEvent);
            }
            // Horizontal margins are applied after the page event is chosen, still before the
            // document opens.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();
        chapterFont = PdfExporterUtils.FONT_CHAPTER;

        // The Escondida flavor gets its own palette; every other flavor falls back to the main
        // title color with black, black and gray.
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
        boxColor = BaseColor.WHITE;
        // This flavor border color is replaced by createTable, which sets tableBorderColor to the
        // table body color before building each table.
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;
        // Coloso passes its header array to the vertical header; every other flavor gets the
        // single localized report title.
        if (isVertical) { //Ordena la organizacion de los datos en reporte VERTICAL
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, headers, intervalo, hasLogos);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Automatico_Ejecutivo"), intervalo, hasLogos);
            }
            createDataVert(document);
        } else if (!isVertical) { //Ordena la organizacion de los datos en reporte HORIZONTAL
            // These four flavors skip the standard header in the horizontal layout; every other
            // flavor gets it before the data.
            if (currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle() || currentFlavor.isColoso()) {
                createDataHor(document);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Automatico_Ejecutivo"), intervalo, hasLogos);
                createDataHor(document);
            }
        }
    }

    /**
     * Crear estructura del reporte en formato VERTICAL
     *
     * @param document
     */
    private void createDataVert(Document document) {
        // Used instead of dimPlot when only one chart is shown, so the single chart fills more of
        // the page.
        float[] dimPlotBig = new float[]{408, 264};
        Font subChapter = FontFactory.getFont(FontFactory.HELVETICA, 7f, Font.NORMAL);
        PdfPCell emptyCell = new PdfPCell();
        emptyCell.setBorder(Rectangle.NO_BORDER);
        //Main Comments
        try {
            //Campo de resumen ejecutivo
            try {
                // The comment section is written only when its flag is set and the panel's text is
                // non-empty; an empty comment adds neither title nor paragraph.
                if (includes[0] && (panel.getTxtCommentArea().getText().length() > 0)) {
                    Paragraph paragraph1 = new Paragraph(Keys.get("Resumen_Ejecutivo"), chapterFont);
                    document.add(paragraph1);
                    document.add(Chunk.NEWLINE);
                    Font paragrap = FontFactory.getFont(FontFactory.HELVETICA, 7f, Font.NORMAL);
                    Paragraph parametro1 = new Paragraph(panel.getTxtCommentArea().getText(), paragrap);
                    parametro1.setIndentationLeft(30);
                    parametro1.setIndentationRight(60);
                    parametro1.setSpacingAfter(20);
                    document.add(parametro1);
                }

                //Incluyendo imagen de grafico de disponibilidad
                if (includes[1] || includes[2]) {
                    // justOne is an exclusive-or of the two chart flags. With one chart the bitmap
                    // is 3*259 = 777 by 480 pixels; with both it is 545 by 355.
                    boolean justOne = ((includes[1] && !includes[2]) || (!includes[1] && includes[2]));
                    int wid = (justOne) ? (3 * 259) : 545;
                    int hei = (justOne) ? 480 : 355;

                    JFreeChart oeeChart = panel.getOeechart().getChart();
                    // When the panel has no production chart, a no-data placeholder chart stands
                    // in for it.
                    boolean noChart = panel.getProdchart() == null;
                    JFreeChart prodChart = noChart ? UtilitiesChart.createNoData(null).getChart() : panel.getProdchart().getChart();

                    // The shared legend is rendered at 972x600 from the production chart, or from
                    // the OEE chart when there is no production chart. It is then cropped and
                    // scaled to 50% so that it appears once, below the chart images.
                    final BufferedImage legendIma = noChart ? oeeChart.createBufferedImage(324 * 3, 200 * 3) : prodChart.createBufferedImage(324 * 3, 200 * 3);
                    Image legendAux = PdfExporterUtils.createPdfImage(legendIma, new float[]{324 * 3, 200 * 3});
                    Image croppedLegend = PdfExporterUtils.cropImage(legendAux, writer, 10, 10, 570, 0);
                    croppedLegend.setSpacingAfter(20);
                    croppedLegend.setAlignment(Element.ALIGN_CENTER);
                    croppedLegend.scalePercent(50);

                    //Render the charts without their legend
                    LegendTitle legendProd = prodChart.getLegend();
                    prodChart.removeLegend();
                    BufferedImage prodImg = prodChart.createBufferedImage(wid, hei);
                    prodChart.addLegend(legendProd);

                    LegendTitle legendOee = oeeChart.getLegend();
                    oeeChart.removeLegend();
                    BufferedImage oeeImg = oeeChart.createBufferedImage(wid, hei);
                    oeeChart.addLegend(legendOee);

                    // Each bitmap is mapped to dimPlotBig for a single chart or to dimPlot for
                    // two. Both images are then scaled to 50%.
                    Image oeePdfImg = PdfExporterUtils.createPdfImage(oeeImg, justOne ? dimPlotBig : dimPlot);
                    Image prodPdfImg = PdfExporterUtils.createPdfImage(prodImg, justOne ? dimPlotBig : dimPlot);

                    Paragraph p = new Paragraph();

                    oeePdfImg.scalePercent(50);

                    prodPdfImg.scalePercent(50);

                    // Images wrapped in Chunks with changeLeading true sit inline in one centered
                    // paragraph, so two included charts appear side by side.
                    if (includes[1]) {
                        p.add(new Chunk(oeePdfImg, 0, 0, true));
                    }
                    if (includes[2]) {
                        p.add(new Chunk(prodPdfImg, 0, 0, true));
                    }
                    p.setAlignment(Element.ALIGN_CENTER);
                    document.add(p);
                    // The cropped legend is added whenever either chart is included.
                    document.add(croppedLegend);
                }
                //Incluyendo tablas

                if (includes[3] && (panel.getTables(0).getRowCount() > 0 || panel.getTables(1).getRowCount() > 0 || panel.getTables(2).getRowCount() > 0)) {
                    // The title joins the localized prefix, the context's TOPN count and the
                    // localized word for losses.
                    Paragraph paragraph4 = new Paragraph(Keys.get("Top_") + context.getTOPN() + " " + Keys.get("Perdidas"), chapterFont);
                    document.add(paragraph4);
                    document.add(Chunk.NEWLINE);
                    PdfPTable tableAvail = createTable(panel.getTables(0));
                    PdfPTable tableUsage = createTable(panel.getTables(1));
                    PdfPTable tableLoss = createTable(panel.getTables(2));
                    //Spacing
                    tableAvail.setSpacingBefore(10f);
                    tableAvail.setSpacingAfter(10f);
                    tableUsage.setSpacingBefore(10f);
                    tableUsage.setSpacingAfter(10f);
                    tableLoss.setSpacingBefore(10f);
                    tableLoss.setSpacingAfter(10f);
                    //No borders
                    tableAvail.getDefaultCell().setBorder(0);
                    tableUsage.getDefaultCell().setBorder(0);
                    tableLoss.getDefaultCell().setBorder(0);
                    //Paragraphs
                    Paragraph paraAvail = new Paragraph(Keys.get("Top_perdidas_por_mantenciones_correctivas"), subChapter);
                    Paragraph paraUsage = new Paragraph(Keys.get("Top_perdidas_por_operaciones"), subChapter);
                    Paragraph paraPPR = new Paragraph(Keys.get("Top_perdidas_por_rendimiento"), subChapter);
                    //Add to document
                    if (tableAvail.getRows().size() > 1) {
                        document.add(paraAvail);
                        document.add(tableAvail);
                    }
                    if (tableUsage.getRows().size() > 1) {
                        document.add(paraUsage);
                        document.add(tableUsage);
                    }
                    if (tableLoss.getRows().size() > 1) {
                        document.add(paraPPR);
                        document.add(tableLoss);
                    }
                }
            } catch (DocumentException ex) {
                Logger.getLogger(RaePdfExporterAux.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (ExporterException ex) {
            Logger.getLogger(RaePdfExporterAux.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Crear estructura del reporte en formato HORIZONTAL
     *
     * @param document
     */
    private void createDataHor(Document document) throws DocumentException {
        // Subtitle font for the three loss tables in the horizontal layout.
        Font subChapter = FontFactory.getFont(FontFactory.HELVETICA, 7f, Font.BOLD);
        // This overwrites the dimPlot field for the instance, and tablefontSize 7 likewise stays
        // in effect for every later createTable call.
        dimPlot = new float[]{594, 432}; //Modificando el tamaño de la imagen dentro del reporte
        float[] dimResize = dimPlot;
        tablefontSize = 7;
        Font fontTitles = FontFactory.getFont(FontFactory.HELVETICA, 12f, Font.BOLD);
        LineSeparator lineSeparator = new LineSeparator(1f, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
        //Main header to report
        try {
            // Andina writes the interval about 420 points down on the first page and then starts a
            // new page. Collahuasi and Coloso start a new page after a blank line, and all other
            // flavors get the default title.
            if (currentFlavor.isAndina()) {
                //Intervalo de reporte
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13f, Font.NORMAL, intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() || currentFlavor.isColoso()) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Resumen_Ejecutivo"), isVertical);
            }

            //Resumen ejecutivo
            boolean hasResume = includes[0] && (panel.getTxtCommentArea().getText().length() > 0);
            if (hasResume) {
                dimResize = new float[]{580, 370}; //Achicando el tamaño de la imagen dentro del reporte
                Font paragrap = FontFactory.getFont(FontFactory.HELVETICA, 8f, Font.NORMAL);
                Paragraph parametro1 = new Paragraph(panel.getTxtCommentArea().getText(), paragrap);
                parametro1.setIndentationLeft(120);
                parametro1.setIndentationRight(100);
                parametro1.setAlignment(Element.ALIGN_LEFT);
                document.add(parametro1);
                document.add(Chunk.NEWLINE);
            }
            if (includes[1]) {
                //Creando titulo del seccion del reporte
                if (currentFlavor.isCollahuasi()) {
                    // Collahuasi titles are drawn through the writer rather than added as
                    // paragraphs. The OEE section title is the executive summary label when a
                    // comment exists, otherwise OEE plus Historico.
                    PdfExporterUtils.addCollahuasiTitles(writer, hasResume ? Keys.get("Resumen_Ejecutivo") : Keys.get("OEE") + " " + Keys.get("Historico"), intervalo);
                } else {
                    Paragraph paraOEE = new Paragraph(new Phrase(Keys.get("OEE") + " " + Keys.get("Historico"), fontTitles));
                    document.add(paraOEE);
                }
                //Incluyendo imagen de grafico de disponibilidad
                final BufferedImage oeeImg = panel.getOeechart().getChart().createBufferedImage((int) (dimResize[0] * 1.4), (int) (dimResize[1] * 1.4));
                document.add(PdfExporterUtils.createPdfImage(oeeImg, dimResize));
                // The page break after the OEE chart puts the production chart on a page of its
                // own.
                document.newPage();
            }
            if (includes[2]) {
                if (currentFlavor.isCollahuasi()) {
                    //Creando titulo del seccion del reporte
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.Produccion, intervalo);
                } else {
                    //Creando titulo del seccion del reporte
                    Paragraph paraProd = new Paragraph(new Phrase(Keys.Produccion, fontTitles));
                    document.add(paraProd);
                    document.add(Chunk.NEWLINE);
                }
                //Incluyendo imagen del gráfico de producción
                JFreeChart prodChart = panel.getProdchart() == null ? UtilitiesChart.createNoData(null).getChart() : panel.getProdchart().getChart();
                // The production chart takes the shrunken dimResize only when the OEE chart is
                // absent, because only then does it share the page with the comment. Otherwise it
                // uses the full dimPlot.
                final BufferedImage prodImg = prodChart.createBufferedImage((int) ((!includes[1] ? dimResize[0] : dimPlot[0]) * 1.4), (int) ((!includes[1] ? dimResize[1] : dimPlot[1]) * 1.4));
                document.add(PdfExporterUtils.createPdfImage(prodImg, (!includes[1] ? dimResize : dimPlot)));
            }
            // Starts the loss tables on a fresh page whenever any chart was written.
            if (includes[1] || includes[2]) {
                document.newPage();
            }
            if (includes[3] && (panel.getTables(0).getRowCount() > 0 || panel.getTables(1).getRowCount() > 0 || panel.getTables(2).getRowCount() > 0)) {
                //Creando titulo del seccion del reporte
                if (currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Perdidas_por_Disponibilidad_Utilizacion_Rendimiento"), intervalo);
                } else {
                    Paragraph paragraph4 = new Paragraph(Keys.get("Perdidas_por_Disponibilidad_Utilizacion_Rendimiento"), fontTitles);
                    document.add(paragraph4);
                    document.add(Chunk.NEWLINE);
                }
                PdfPTable tableAvail = createTable(panel.getTables(0));
                PdfPTable tableUsage = createTable(panel.getTables(1));
                PdfPTable tableLoss = createTable(panel.getTables(2));
                //Remove borders
                tableAvail.getDefaultCell().setBorder(0);
                tableUsage.getDefaultCell().setBorder(0);
                tableLoss.getDefaultCell().setBorder(0);
                //Spacing in tables
                tableAvail.setSpacingBefore(8f);
                tableAvail.setSpacingAfter(15f);
                tableUsage.setSpacingBefore(8f);
                tableUsage.setSpacingAfter(15f);
                // The loss table gets more space before it and none after it, since it is the last
                // block added.
                tableLoss.setSpacingBefore(18f);

                //Paragraphs
                Paragraph paraAvail = new Paragraph(Keys.get("Perdidas_por_Disponibilidad"), subChapter);
                Paragraph paraUsage = new Paragraph(Keys.get("Perdidas_por_Utilizacion"), subChapter);
                Paragraph paraPPR = new Paragraph(Keys.get("Perdidas_por_Rendimiento"), subChapter);
                //Add to document
                if (tableAvail.getRows().size() > 1) {
                    document.add(paraAvail);
                    document.add(tableAvail);
                }
                if (tableUsage.getRows().size() > 1) {
                    document.add(paraUsage);
                    document.add(tableUsage);
                }
                if (tableLoss.getRows().size() > 1) {
                    document.add(paraPPR);
                    document.add(tableLoss);
                }
            }
        } catch (ExporterException ex) {
            Logger.getLogger(RaePdfExporterAux.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Converts every column, starting at model column 0.
     */
    private PdfPTable createTable(JTable table) {
        return createTable(table, 0);
    }

    /**
     * Convierte una Tabla JTable de Swing a una tabla de PdfFormated.- Cambian
     * para VERTICAL y HORIZONTAL
     *
     * @param table
     * @return
     */
    private PdfPTable createTable(JTable table, int beginCol) {
        // Both fonts use tablefontSize, which is 6 until createDataHor sets it to 7.
        Font FontSmaller = FontFactory.getFont(FontFactory.HELVETICA, tablefontSize, Font.NORMAL, BaseColor.BLACK);
        Font FontSmallerHeader = FontFactory.getFont(FontFactory.HELVETICA, tablefontSize, Font.BOLD, BaseColor.BLACK);

        TableModel tableModel = table.getModel();

        BaseColor bgCellColor = new BaseColor(234, 239, 247);
        tableBorderColor = PdfExporterUtils.COLOR_TABLE_BODY_BG;

        columnCount = tableModel.getColumnCount();
        // The PDF table has one column per model column from beginCol onward, so beginCol must be
        // below the model's column count.
        PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);
        pdfTable.setWidthPercentage(100);
        // The first row holds the model's column names in bold, drawn with the header border
        // helper.
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, FontSmallerHeader);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(bgCellColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);
        }

        rowCount = tableModel.getRowCount();
        // Rows and columns are read from the TableModel, so the PDF follows model order and
        // ignores any sorting in the JTable view. The indices passed to format are model indices.
        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, FontSmaller));
                cell.setBackgroundColor(bgCellColor);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Marks the first row as a header so that iText repeats it when the table breaks across
        // pages.
        pdfTable.setHeaderRows(1);
        // The layout event is built with the table body color just assigned to tableBorderColor;
        // iText calls it after laying out the table.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));

        return pdfTable;
    }

    /**
     * Returns an empty string for null cells. Model column 1 must hold Double values, formatted
     * with two decimals through RmesNumberFormat; any other type there fails the cast. All other
     * columns use toString.
     */
    private String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (column == 1) {
                return RmesNumberFormat.format(2, (Double) obj);
            } else {
                return obj.toString();
            }
        }
        return "";
    }

}
