/*
 * Builds a comparative reliability PDF report from the state of a CCMainPanel: two chart images (a
 * systemic availability/UE chart and a mean-times chart), an accumulated KPI table, a last-period
 * KPI table and, when the user wrote any, an observations page. makePdf picks the page size, a
 * flavor-specific page event, the fonts and colors and the header, then hands off to
 * createDataVert or createDataHor depending on orientation. Both layouts build their tables
 * through createTable, which stores columnCount and rowCount in fields that createBodyCell reads
 * when choosing cell borders. createLegend is a separate public helper that turns a chart's series
 * into a small legend table.
 */
package cl.cgs.confiabilidadcomparativa.ui;

import cl.cgs.confiabilidadcomparativa.gui.table.TableModelAcumKpi;
import cl.cgs.confiabilidadcomparativa.gui.table.TableModelLastKpi;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.IDataCellManager;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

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
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.DrawInterface;

import java.awt.Color;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;

public class CCPdfExporter extends PdfExporter {

    /**
     * Assigned only in makePdf; createDataHor passes it to addCollahuasiTitles, so the layout
     * methods must run after makePdf has stored it.
     */
    private PdfWriter writer;
    private CCMainPanel panel;
    private BaseColor boxColor = BaseColor.WHITE;
    private BaseColor titleColor = new BaseColor(232, 80, 0);
    /**
     * Width and height handed to createPdfImage for non-Coloso charts; createDataHor overwrites it
     * with {700, 400}, and that value stays on this instance afterwards.
     */
    private float[] dimAue = {490, 300};
    /**
     * Used only by the vertical layout when the flavor is Coloso.
     */
    private float[] dimColoso = {510, 180};
    private String subtitle = "";
    private String description = "";
    private String intervalo;
    private String listName;
    private BaseColor intervalColor;
    private BaseColor descriptionColor;
    private BaseColor subtitleColor;
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    private final IIntervalCutter cutter;
    private BaseColor tableBorderColor;
    /**
     * Written by createTable before any cell is built and read by createBodyCell to place borders,
     * so it always describes the table currently being built.
     */
    private int columnCount;
    private int rowCount;
    private BaseColor tableHeaderColor;
    private boolean isVertical;
    private boolean hasLogo;
    private boolean hasTemplate;
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * Read once when the exporter is created, so a flavor change after construction does not
     * affect this instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private String acumIntervalStr;
    private String lastIntervalStr;
    private TableModelAcumKpi modelAcumKpi;
    private TableModelLastKpi modelLastKpi;
    private JTextArea textComentarios;
    private String[] headers;

    /**
     * Copies the list name, cutter, interval labels, both KPI models and the comments area from
     * the panel, so the report reflects the panel at construction time. headers feeds the Coloso
     * header and page event; the horizontal Coloso path reads headers[0], so it must then be
     * non-empty.
     */
    public CCPdfExporter(CCMainPanel panel, boolean isVertical, boolean hasLogo, boolean hasTemplate, String[] headers) {
        this.panel = panel;
        this.listName = panel.getListName();
        this.cutter = panel.getCutter();
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
        this.acumIntervalStr = panel.getAcumIntervalStr();
        this.lastIntervalStr = panel.getLastIntervalStr();
        this.modelAcumKpi = panel.getModelAkumKpi();
        this.modelLastKpi = panel.getModelLastKpi();
        this.textComentarios = panel.getTextComentarios();
        this.headers = headers;
    }

    /**
     * Leaves hasTemplate false, so the page events receive true for their negated template flag,
     * and leaves headers null, so this constructor cannot serve the Coloso paths that read
     * headers. The KPI models are read from the panel's fields rather than its getters.
     */
    public CCPdfExporter(CCMainPanel panel, String listName, IIntervalCutter cutter, boolean Orientacion, boolean hasLogo) {
        this.panel = panel;
        this.listName = listName;
        this.cutter = cutter;
        this.isVertical = Orientacion;
        this.hasLogo = hasLogo;
        this.acumIntervalStr = panel.getAcumIntervalStr();
        this.lastIntervalStr = panel.getLastIntervalStr();
        this.modelAcumKpi = panel.modelAkumKpi;
        this.modelLastKpi = panel.modelLastKpi;
        this.textComentarios = panel.getTextComentarios();
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        this.writer = pdfWriter;
        // The full interval from the cutter supplies both the printed interval text and the
        // interval given to the Collahuasi and Coloso page events.
        IInterval interval = cutter.getFullInterval();
        // Establecimiento de intervalo de estudio
        this.intervalo = PdfExporterUtils.setDefaultInterval(interval);

        // Formato de pagina
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor); // Formato de pagina
            // Page events are attached only in landscape. Centinela is tested before the other
            // flavors, so it wins if several flags are set, and every page event receives the
            // negated logo and template flags.
            if (currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()) {
                pdfWriter.setPageEvent(
                        new PdfExporterTemplatePageEventCentinela(Keys.get("Reporte_de_Confiabilidad_Comparativa") + ":" + listName, !hasLogo, !hasTemplate));
            } else if (currentFlavor.isAndina()) {
                pdfWriter.setPageEvent(new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_de_Confiabilidad_Comparativa") + ":" + listName, !hasLogo, !hasTemplate));
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_de_Confiabilidad_Comparativa") + ":" + listName,
                        !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                // The Coloso page event takes its title from the first header entry instead of the
                // report key and list name.
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(headers[0], !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                pageEvent.setHeaders(headers);
                writer.setPageEvent(pageEvent);
            }
            // Custom margins are applied only to the landscape layout; portrait keeps the
            // document's existing margins.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        // Page size and page event are set before document.open so that they already apply to the
        // first page.
        document.newPage();//Primera página    
        document.open(); //Apertura de documento       

        //Predeterminación de color y fuentes acorde al flavor
        chapterFont = currentFlavor.isEscondida() ? PdfExporterUtils.MinFONT_CHAPTERESCONDIDA : PdfExporterUtils.FONT_CHAPTER;
        // The Escondida flavor gets its own fonts, colors and fixed subtitle and description
        // texts; every other flavor falls back to the default fonts, black, gray or white, and
        // empty texts.
        subtitleFont = currentFlavor.isEscondida() ? PdfExporterUtils.MinFONT_TEXTESCONDIDA : PdfExporterUtils.FONT_TEXT;
        parragraphFont = currentFlavor.isEscondida() ? PdfExporterUtils.MinFONT_TEXTESCONDIDA : PdfExporterUtils.FONT_TEXT;
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
        boxColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_BOX_ESCONDIDA : BaseColor.WHITE;
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : PdfExporterUtils.COLOR_TABLE_HEADER_BG;
        tableHeaderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;
        subtitle = currentFlavor.isEscondida() ? "Superintendence Analysis & Improvement CH" : "";
        description = currentFlavor.isEscondida() ? "Manager Maintenance Concentrate Handling" : "";

        // Creación encabezado del documento
        if (isVertical) {
            // In portrait, Coloso builds its header from the headers array, while the other
            // flavors use the report key plus the list name.
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, headers, intervalo, hasLogo);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_Confiabilidad"), listName, intervalo, hasLogo);
            }
            createDataVert(document);
        } else if (!isVertical) {
            // In landscape, Andina, Centinela, Centinela Muelle and Coloso get their title from
            // the page event, so only the remaining flavors (Collahuasi included) receive the
            // normal header before the data.
            if (!currentFlavor.isAndina() && !currentFlavor.isCentinela() && !currentFlavor.isCentinelaMuelle() && !currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_Confiabilidad"), listName, intervalo, hasLogo);
                createDataHor(document);
            } else {
                createDataHor(document);
            }
        }
    }

    /**
     * Portrait order: availability chart and mean-times chart on the first page, the accumulated
     * table on its own page, the last-period table on the next, and observations on a further page
     * only when there is text.
     */
    private void createDataVert(Document document) throws DocumentException, ExporterException {
        boolean isColoso = currentFlavor.isColoso();

        PdfExporterUtils.addDefaultTitle(document, TitleGetter.getTitle("A") + " " + Keys.get("y") + " " + TitleGetter.getTitle("UE") + " " + Keys.get("Sistemicas"), isVertical);
        // The bitmap is rendered at 1.6 times the dimensions passed to createPdfImage: for example
        // 490x300 becomes 784x480 pixels, or 816x288 for the Coloso size 510x180.
        BufferedImage imgAvail = panel.chartPanelAeu.getChart().createBufferedImage((int) (isColoso ? dimColoso[0] * 1.6 : dimAue[0] * 1.6), (int) (isColoso ? dimColoso[1] * 1.6 : dimAue[1] * 1.6));
        Image imaAvail = PdfExporterUtils.createPdfImage(imgAvail, isColoso ? dimColoso : dimAue);
        imaAvail.setSpacingBefore(5f);
        document.add(imaAvail);

        PdfExporterUtils.addDefaultTitle(document, Keys.get("Tiempos_Medios"), isVertical);
        BufferedImage imgMean = panel.chartPanelMtb.getChart().createBufferedImage((int) (isColoso ? dimColoso[0] * 1.6 : dimAue[0] * 1.6), (int) (isColoso ? dimColoso[1] * 1.6 : dimAue[1] * 1.6));
        Image imaMeanT = PdfExporterUtils.createPdfImage(imgMean, isColoso ? dimColoso : dimAue);
        imaMeanT.setSpacingBefore(5f);
        document.add(imaMeanT);
        document.newPage();

        // Unlike the landscape layout, this title does not append acumIntervalStr.
        PdfExporterUtils.addDefaultTitle(document, Keys.get("Tabla_de_valores_acumulados_"), isVertical);
        PdfPTable tableAccumKpi = createTable(modelAcumKpi);
        tableAccumKpi.setSpacingBefore(5f);
        document.add(tableAccumKpi);
        document.newPage();

        PdfExporterUtils.addDefaultTitle(document, Keys.get("Tabla_de_valores_de_ultimo_periodo_") + lastIntervalStr, isVertical);
        PdfPTable tableLastKpi = createTable(modelLastKpi);
        tableLastKpi.setSpacingBefore(5f);
        tableLastKpi.setSpacingAfter(5f);
        document.add(tableLastKpi);

        // Observations are added only for non-empty text, and here their title carries the
        // last-period label.
        if (!textComentarios.getText().equals("")) {
            document.newPage();
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Observaciones") + " " + lastIntervalStr, isVertical);
            Paragraph parametro3 = new Paragraph(textComentarios.getText(), parragraphFont);
            parametro3.setSpacingBefore(10f);
            parametro3.setIndentationLeft(30f);
            document.add(parametro3);
        }
    }

    private void createDataHor(Document document) throws DocumentException, ExporterException {

        // Landscape charts use a larger target size, rendered at 1120x640 pixels below; this
        // replaces the field for later calls too.
        dimAue = new float[] {700f, 400f};

        Font fontDate = FontFactory.getFont("Helvetica", 13, Font.NORMAL, intervalColor);

        // Centinela flavors get a right-aligned interval and then a new page, and Andina gets a
        // centered interval pushed 420 points down and then a new page. Collahuasi and Coloso get
        // just a blank line before a new page. Other flavors get no intro page, because makePdf
        // already gave them a header.
        if (currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()) {
            Paragraph fecha = new Paragraph(intervalo, fontDate);
            fecha.setAlignment(Element.ALIGN_RIGHT);
            document.add(fecha);
            document.newPage();

        } else if (currentFlavor.isAndina()) {
            Paragraph fecha = new Paragraph(intervalo, fontDate);
            fecha.setAlignment(Element.ALIGN_CENTER);
            fecha.setSpacingBefore(420f);
            document.add(fecha);
            document.newPage();
        } else if (currentFlavor.isCollahuasi() || currentFlavor.isColoso()) {
            document.add(Chunk.NEWLINE);
            document.newPage();
        }
        
        // Collahuasi draws its titles through the writer and passes the interval as a separate
        // argument; the other flavors add an in-flow title to the document.
        if (currentFlavor.isCollahuasi()) {
            PdfExporterUtils.addCollahuasiTitles(writer, TitleGetter.getTitle("A") + " " + Keys.get("y") + " " + TitleGetter.getTitle("UE") + " " + Keys.get("Sistemicas"), intervalo);
        } else {
            PdfExporterUtils.addDefaultTitle(document, TitleGetter.getTitle("A") + " " + Keys.get("y") + " " + TitleGetter.getTitle("UE") + " " + Keys.get("Sistemicas"), isVertical);
        }
        BufferedImage imgAvail = panel.chartPanelAeu.getChart().createBufferedImage((int) (dimAue[0] * 1.6), (int) (dimAue[1] * 1.6));
        Image pdfImgAvail = PdfExporterUtils.createPdfImage(imgAvail, dimAue);
        pdfImgAvail.setSpacingBefore(8f);
        document.add(pdfImgAvail);
        document.newPage();

        if (currentFlavor.isCollahuasi()) {
            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tiempos_Medios"), intervalo);
        } else {
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Tiempos_Medios"), isVertical);
        }
        BufferedImage imgMean = panel.chartPanelMtb.getChart().createBufferedImage((int) (dimAue[0] * 1.6), (int) (dimAue[1] * 1.6));
        Image imgPdfMeanT = PdfExporterUtils.createPdfImage(imgMean, dimAue);
        imgPdfMeanT.setSpacingBefore(8f);
        document.add(imgPdfMeanT);
        document.newPage();

        if (currentFlavor.isCollahuasi()) {
            // For Collahuasi the accumulated interval goes to the title helper as its own
            // argument; otherwise it is appended to the title text.
            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tabla_de_valores_acumulados_"), acumIntervalStr);
        } else {
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Tabla_de_valores_acumulados_") + acumIntervalStr, isVertical);
        }
        PdfPTable tableAcumKpi = createTable(modelAcumKpi);
        tableAcumKpi.setSpacingBefore(5f);
        tableAcumKpi.setSpacingAfter(5f);
        document.add(tableAcumKpi);
        document.newPage();

        if (currentFlavor.isCollahuasi()) {
            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tabla_de_valores_de_ultimo_periodo_"), lastIntervalStr);
        } else {
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Tabla_de_valores_de_ultimo_periodo_") + lastIntervalStr, isVertical);
        }
        PdfPTable tableLastKpi = createTable(modelLastKpi);
        tableLastKpi.setSpacingBefore(5f);
        tableLastKpi.setSpacingAfter(5f);
        document.add(tableLastKpi);

        // When there is text, Collahuasi passes the full study interval with the observations
        // title, while the other flavors show the bare title.
        if (!textComentarios.getText().isEmpty()) {
            document.newPage();
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Observaciones"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Observaciones"), isVertical);
            }
            Paragraph parametro3 = new Paragraph(textComentarios.getText(), parragraphFont);
            parametro3.setSpacingBefore(10f);
            parametro3.setIndentationLeft(30f);
            document.add(parametro3);
        }
    }

    /**
     * Builds one table with a header row of column names and one body row per model row,
     * formatting each value through its cell manager's formatter.
     */
    private PdfPTable createTable(ARmesTableModel model) throws DocumentException {
        columnCount = model.getColumnCount();
        PdfPTable table = new PdfPTable(columnCount);
        table.setWidthPercentage(100f);

        // Widths are relative: the first column gets 20 and each other column 80/(columnCount+1).
        // With 5 columns that is 20 plus four times 13.33, so the first column takes about 27% of
        // the width. cws[0] is written in every case, so the model needs at least one column.
        float[] cws = new float[columnCount];
        cws[0] = 20f;
        for (int j = 1; j < columnCount; j++) {
            cws[j] = 80f / (columnCount + 1);
        }
        table.setWidths(cws);

        int rowHeader = 0;
        for (int j = 0; j < columnCount; j++) {
            table.addCell(createHeaderCell(model.getColumnName(j), rowHeader, j));
        }

        // Must be set before the body loop because createBodyCell passes rowCount to the border
        // helper to spot edge cells.
        rowCount = model.getRowCount();

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Object value = model.getValueAt(i, j);
                // Each cell manager is cast to IDataCellManager, so a model returning any other
                // kind fails here with a ClassCastException.
                IDataCellManager manager = (IDataCellManager) model.getCellManagerAt(i, j);
                IDataCellFormatter formatter = manager.getFormatter();
                table.addCell(createBodyCell(formatter.format(value), i, j));
            }
        }

        // Marks the first row as a header row, which iText repeats at the top of each page the
        // table spans; the table event then draws the outline in the flavor's border color.
        table.setHeaderRows(1);
        table.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return table;
    }

    /**
     * Background and border share the header color, so header cells show no separating lines of a
     * different color; row and col do not affect the result.
     */
    private PdfPCell createHeaderCell(String text, int row, int col) {
        PdfPCell cell = new PdfPCell(new Phrase(text, PdfExporterUtils.MinFONT_TABLE_HEADER));
        cell.setBackgroundColor(tableHeaderColor);
        cell.setBorderColor(tableHeaderColor);
        PdfExporterUtils.borderHeaderCell(cell, tableHeaderColor);
        return cell;
    }

    /**
     * Every flavor uses the same body background constant; the border helper takes the cell
     * position and the table size so it can treat edge cells differently.
     */
    private PdfPCell createBodyCell(String text, int row, int col) {
        PdfPCell cell = new PdfPCell(new Phrase(text, PdfExporterUtils.MinFONT_TABLE_BODY));
        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG_ESCONDIDA);
        cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
        PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
        return cell;
    }

    /**
     * Lays out one legend entry per series across all datasets of the chart's category plot, five
     * entries per row, each labeled with the series key and renderer kind and followed by a 4x4
     * colored square. The chart must use a CategoryPlot and each series paint must be a
     * java.awt.Color, otherwise the casts fail. A trailing row with fewer than five entries is not
     * padded here.
     */
    public PdfPTable createLegend(MesChartPanel chartPanel) throws DocumentException {

        Font body = FontFactory.getFont("Helvetica", 4, Font.NORMAL, BaseColor.BLACK);

        int columnCount2 = 5;

        JFreeChart chart = chartPanel.getChartPanel().getChart();

        PdfPTable pdfTable = new PdfPTable(columnCount2);

        CategoryPlot plot = chart.getCategoryPlot();
        int n = plot.getDatasetCount();

        for (int i = 0; i < n; i++) {
            CategoryDataset dataset = plot.getDataset(i);
            CategoryItemRenderer renderer = plot.getRendererForDataset(dataset);

            int series = dataset.getRowCount();
            for (int j = 0; j < series; j++) {
                String rowKey = dataset.getRowKey(j).toString();
                // The label says whether the renderer is a bar renderer, a line-and-shape renderer
                // or something else; it is chosen per dataset, so all series of a dataset share
                // it.
                String type = (renderer instanceof BarRenderer) ? "barra" : (renderer instanceof LineAndShapeRenderer) ? "linea" : "otro";
                Paint paint = renderer.getSeriesPaint(j);
                Color color = (Color) paint;
                BaseColor baseColor = new BaseColor(color.getRed(), color.getGreen(), color.getBlue());

                // The chunk paints a 4x4 square at its own lower-left corner in the series color,
                // and saveState/restoreState keep that fill color from reaching later drawing.
                Chunk chunk = new Chunk(new DrawInterface() {
                    @Override
                    public void draw(PdfContentByte canvas, float llx, float lly, float urx, float ury, float y) {
                        canvas.saveState();
                        canvas.setColorFill(baseColor);
                        canvas.rectangle(llx, lly, 4, 4);
                        canvas.fill();
                        canvas.restoreState();
                    }
                });

                Phrase phrase = new Phrase(rowKey + " (" + type + ") ", body);
                phrase.add(chunk);

                PdfPCell cell = new PdfPCell(phrase);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // A fixed height of 8 points fits the 4-point font, so every legend row has the
                // same compact height.
                cell.setFixedHeight(8);
                pdfTable.addCell(cell);
            }
        }

        // The inner grid is wrapped in a single boxed cell of a one-column table at 80% width,
        // which draws a frame around the whole legend.
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(80);

        PdfPCell cell = new PdfPCell(pdfTable);
        cell.setBorder(Rectangle.BOX);

        table.addCell(cell);

        return table;
    }
}
