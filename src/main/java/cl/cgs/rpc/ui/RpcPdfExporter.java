/*
 * Turns the reliability report panel into a PDF. makePdf runs first: it picks the page size,
 * margins and, for some landscape flavors, a page event. It then writes a header and hands off to
 * createDataVert or createDataHor. Each of those adds up to three sections, the summary chart, the
 * indicator tables with optional observations, and the per-equipment charts, each gated by a flag
 * from panel.getIncludes(). The static context is shared by createTable, getColCount and
 * getColPercentages. Its column-selection flags decide which period-table columns are exported and
 * how wide they are.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rpc.ui.chart.RpcAvailChart;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;

/**
 * Exporter driven through makePdf, which must run before either data method because it sets writer
 * and intervalo.
 */
public class RpcPdfExporter extends PdfExporter {

    private final RpcReportPanel panel;
    /**
     * Static so the static table helpers can read it; each constructor call replaces it for every
     * instance, so createTable always uses the most recently constructed exporter's context.
     */
    private static RpcContext context;
    private final boolean isVertical;

    private final boolean hasLogo;
    private final boolean hasTemplate;

    /**
     * Target size handed to createPdfImage for full-width charts; createDataVert sets it to
     * 490x180 and createDataHor to 665x466 before any chart is added.
     */
    private float[] dimPlot;

    /**
     * Assigned in makePdf and used to register page events and by addCollahuasiTitles; null until
     * makePdf runs.
     */
    PdfWriter writer;

    /**
     * Interval text built by PdfExporterUtils.setDefaultInterval in makePdf, after the interval
     * end has been moved to the day before; reused by headers, Collahuasi titles and the
     * horizontal cover text.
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
     * Read once when the exporter is created, so every branch in this exporter sees the same
     * flavor.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    /**
     * Sizes are in PDF points (1/72 inch): Coloso portrait pages are 612x936, i.e. 8.5 x 13
     * inches, while other flavors use Letter (612x792); landscape pages are Letter rotated.
     */
    private Rectangle pageSizeVert = currentFlavor.isColoso() ? new Rectangle(612, 936) : PageSize.LETTER;

    /**
     * Only used by the Escondida portrait header, passed to createHeaderColoso.
     */
    private final Date dateFooter;

    /**
     * Besides storing its arguments, this replaces the shared static context used by createTable
     * and the column helpers.
     */
    public RpcPdfExporter(RpcReportPanel panel, RpcContext context, boolean isVertical, boolean hasLogos, boolean hasTemplate, Date dateFooter) {
        this.panel = panel;
        RpcPdfExporter.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogos;
        this.hasTemplate = hasTemplate;
        this.dateFooter = dateFooter;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        IInterval interval = context.getUserInterval();
        interval.setToAsDate(context.getToMinus1Day());
        this.intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = pdfWriter;

        // Portrait output registers no page event, so it gets margins only and no template
        // background.
        if (isVertical) {
            document.setPageSize(pageSizeVert);
            PdfExporterUtils.setVerticalMargin(document);
        } else {
            document.setPageSize(pageSizeHor);
            // Background por defecto.
            if (currentFlavor.isAndina()) {
                // The page events receive the negation of hasLogo and hasTemplate, so a false
                // hasLogo passes true to the event.
                PdfExporterTemplatePageEventAndina RaePageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Periodico_Confiabilidad") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                writer.setPageEvent(RaePageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Periodico_Confiabilidad") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                // The Coloso page event takes its title from the first header and also receives
                // the interval and the full header array.
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(context.getHeaders()[0] + ":" + context.getHeaders()[0], !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                pageEvent.setHeaders(context.getHeaders());
                writer.setPageEvent(pageEvent);
            }
            // Horizontal flavors other than Andina, Collahuasi and Coloso get only the size and
            // margins, with no page event.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();

        document.open();

        chapterFont = PdfExporterUtils.FONT_CHAPTER;

        //Colores
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        // Each color takes the Escondida variant when that flavor is active and a default
        // otherwise; intervalColor is the one later used, for the interval text at the start of
        // createDataHor.
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
        boxColor = BaseColor.WHITE;
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;

        if (isVertical) {

            // Escondida portrait reports get the three-line header from context.getHeaders()
            // (indexes 0 to 2 must exist) plus the logo flag and footer date; every other flavor
            // gets the standard title with intervalo.
            if (currentFlavor.isEscondida()) {
                PdfExporterUtils.createHeaderColoso(document, context.getHeaders()[0], context.getHeaders()[1], context.getHeaders()[2], hasLogo, dateFooter);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Periodico_Confiabilidad"), intervalo, hasLogo);
            }
            createDataVert(document);
        } else if (!isVertical) {

            // In landscape, Andina, Centinela, CentinelaMuelle and Coloso skip the standard
            // header; createDataHor writes their opening page itself, as the interval text or a
            // blank line followed by a page break.
            if (!(currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle() || currentFlavor.isColoso())) { // Para las demas corporaciones.
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Periodico_Confiabilidad"), intervalo, hasLogo);
                createDataHor(document);
            } else { // Andina, Centinela, CentinelaMuelle y Coloso.
                createDataHor(document);
            }
        }
    }

    /**
     * Builds the portrait layout: summary chart, a side-by-side indicator block, optional
     * observations, then equipment charts in a two-column grid. A DocumentException or
     * ExporterException is logged and ends the method early, so later sections are skipped while
     * makePdf still returns normally.
     */
    private void createDataVert(Document document) {
        try {
            // Portrait summary chart box; makePdf only calls this method for portrait output.
            dimPlot = new float[]{490f, 180f};

            //<editor-fold defaultstate="collapsed" desc="Tendencia de Disponibilidad de Sistemas">
            if (panel.getIncludes()[0]) {
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tendencia_Disponibilidad_Sistemas"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Tendencia_Disponibilidad_Sistemas"), isVertical);
                }

                JFreeChart availResumeChart = panel.getAvailResumeChart();
                // The range axis is raised by 20% for the render only, e.g. an upper bound of 100
                // becomes 120, leaving headroom above the bars; the original bound is put back
                // after the image is added.
                double upperNormal = availResumeChart.getCategoryPlot().getRangeAxis().getUpperBound();
                double upperBigger = availResumeChart.getCategoryPlot().getRangeAxis().getUpperBound() * 1.2;
                availResumeChart.getCategoryPlot().getRangeAxis().setUpperBound(upperBigger);

                //Titulo acumulado
                TextTitle chartTitle = availResumeChart.getTitle();
                // The chart title is blanked for the image because the section title is already
                // written above it; the saved TextTitle is restored afterwards so the panel's
                // chart keeps its title.
                availResumeChart.setTitle("");

                // Rendered at 888x412 pixels and passed with dimPlot to createPdfImage.
                BufferedImage availResumeChartImage = availResumeChart.createBufferedImage(888, 412);
                document.add(PdfExporterUtils.createPdfImage(availResumeChartImage, dimPlot));
                availResumeChart.setTitle(chartTitle);
                availResumeChart.getCategoryPlot().getRangeAxis().setUpperBound(upperNormal);
            }
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Tabla de indicadores">
            if (panel.getIncludes()[1]) {
                // With more than 20 selected subsystems the indicator section starts on a fresh
                // page.
                if (context.getSelectedSubsystems().size() > 20) {
                    document.newPage();
                }

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Indicadores"), isVertical);
                }

                // Three columns (accumulated, last period, reliability) when the KPI flag is set,
                // with relative widths 42/42/16; otherwise two halves of 50/50. The count must
                // match the cells added below, since the reliability cell is only added under the
                // same flag.
                PdfPTable tableMain = new PdfPTable(context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1] ? 3 : 2);
                tableMain.setSpacingBefore(3);
                tableMain.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableMain.setWidthPercentage(100);
                tableMain.setWidths(context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1] ? new float[]{42f, 42f, 16f} : new float[]{50f, 50f});

                //<editor-fold defaultstate="collapsed" desc="Tabla acumulado">
                PdfPTable tableAvailAccumArea = new PdfPTable(1);
                tableAvailAccumArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                // The accumulated title sits in its own borderless one-cell table nested into the
                // area table.
                PdfPTable tableAvailAccumTitleCont = new PdfPTable(1);
                // Range runs from the user interval's start to the day before its end, both
                // formatted with formatOnlyDateFormatA.
                String accumIntv = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getUserInterval().getFromAsDate()) + " - " + DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getToMinus1Day());
                PdfPCell cellAccumIntvNoBorder = new PdfPCell(new Phrase(Keys.get("Acumulado") + ": " + accumIntv, PdfExporterUtils.FONT_TABLE_BODY));
                cellAccumIntvNoBorder.setBorder(Rectangle.NO_BORDER);
                tableAvailAccumTitleCont.addCell(cellAccumIntvNoBorder);
                tableAvailAccumTitleCont.completeRow();
                PdfPCell cellAvailAccumTitle = new PdfPCell(tableAvailAccumTitleCont);
                cellAvailAccumTitle.setBorder(Rectangle.NO_BORDER);
                tableAvailAccumArea.addCell(cellAvailAccumTitle);
                tableAvailAccumArea.completeRow();
                // Built with isPeriod true, so it holds only the selected columns;
                // getColPercentages returns one width per selected column, so its length matches
                // the table's column count.
                PdfPTable tableAvailAccum = createTable(panel.getTableAvailAccum(), true);
                tableAvailAccum.setWidths(getColPercentages());
                tableAvailAccumArea.addCell(tableAvailAccum);
                tableAvailAccumArea.completeRow();
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="TablaLast">
                PdfPTable tableAvailLastArea = new PdfPTable(1);
                tableAvailLastArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                // The last period is the start date of the final entry in context.getIntervals();
                // an empty list makes get(-1) throw IndexOutOfBoundsException, which neither catch
                // block handles.
                String lastPeriod = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getIntervals().get(context.getIntervals().size() - 1).getFromAsDate());
                PdfPCell cellAvailLastTitle = new PdfPCell(new Paragraph(Keys.get("Ultimo_Periodo") + ": " + lastPeriod, PdfExporterUtils.FONT_TABLE_BODY));
                cellAvailLastTitle.setBorder(Rectangle.NO_BORDER);
                tableAvailLastArea.addCell(cellAvailLastTitle);
                tableAvailLastArea.completeRow();
                PdfPTable tableAvailLast = createTable(panel.getTableAvailLast(), true);
                tableAvailLast.setWidths(getColPercentages());
                tableAvailLastArea.addCell(tableAvailLast);
                tableAvailLastArea.completeRow();
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="TablaRel">
                tableMain.addCell(tableAvailAccumArea);
                tableMain.addCell(tableAvailLastArea);

                // Reliability block is only added with the KPI flag, matching the three-column
                // tableMain.
                if (context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1]) { // KPI.
                    PdfPTable tableRelArea = new PdfPTable(1);
                    tableRelArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    
                    String lastDate = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getToMinus1Day());
                    PdfPCell cellRelTitle = new PdfPCell(new Paragraph(Keys.get("Confiabilidad") + " " + lastDate, PdfExporterUtils.FONT_TABLE_BODY));
                    cellRelTitle.setBorder(Rectangle.NO_BORDER);
                    tableRelArea.addCell(cellRelTitle);
                    tableRelArea.completeRow();
                    // isPeriod false keeps every model column; the 57/43 widths below require
                    // exactly two columns, otherwise setWidths throws a DocumentException that the
                    // catch logs.
                    PdfPTable tableRel = createTable(panel.getTableRel(), false);
                    tableRel.setWidths(new float[]{57f, 43f});
                    tableRelArea.addCell(tableRel);
                    tableRelArea.completeRow();

                    tableMain.addCell(tableRelArea);
                }
                
                tableMain.completeRow();
                document.add(tableMain);
                //</editor-fold>

                //<editor-fold defaultstate="collapsed" desc="Observación">
                if (panel.getObs().getText().length() > 0) {
                    if (tableAvailAccum.getRows().size() > 15) {
                        document.newPage();
                    }
                    // Two-column box: bold 8pt label at 30% and the observation text at 70%, both
                    // vertically centred.
                    PdfPTable tableObs = new PdfPTable(2);
                    tableObs.setWidthPercentage(98.5f);
                    tableObs.setWidths(new float[]{30f, 70f});
                    PdfPCell cellObs = new PdfPCell(new Phrase(Keys.Observaciones, FontFactory.getFont("Helvetica", 8, Font.BOLD, BaseColor.BLACK)));
                    cellObs.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellObs.setHorizontalAlignment(Element.ALIGN_CENTER);
                    PdfPCell cellObsTxt = new PdfPCell(new Phrase(panel.getObs().getText(), PdfExporterUtils.FONT_TABLE_BODY));
                    cellObsTxt.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellObsTxt.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tableObs.addCell(cellObs);
                    tableObs.addCell(cellObsTxt);
                    document.add(tableObs);
                }
                //</editor-fold>
            }
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Tendencia de disponibilidad por equipo">
            if (panel.getIncludes()[2]) {

                // More than 15 selected subsystems pushes the equipment charts to a new page.
                if (context.getSelectedSubsystems().size() > 15) {
                    document.newPage();
                }

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tendencia_disponibilidad_por_equipo"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Tendencia_disponibilidad_por_equipo"), isVertical);
                }

                // Graficos en dos columnas.
                PdfPTable tableCharts = new PdfPTable(2);

                tableCharts.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableCharts.setSpacingBefore(5);
                tableCharts.setWidthPercentage(100);

                // For each chart, the axis is raised by 35% (an upper bound of 100 becomes 135)
                // and the title is moved into a subtitle. The chart is then rendered at 576x276
                // into a 280x95 cell, and the axis, subtitle and title are put back so the panel's
                // chart is left as it was.
                for (int i = 0; i < panel.getCharts().size(); i++) {
                    JFreeChart chart = panel.getCharts().get(i).getChart();

                    //Agregando titulo al grafico
                    double upperBoundNormal = chart.getCategoryPlot().getRangeAxis().getUpperBound();
                    double upperBoundBigger = chart.getCategoryPlot().getRangeAxis().getUpperBound() * 1.35;
                    chart.getCategoryPlot().getRangeAxis().setUpperBound(upperBoundBigger);
                    String title = chart.getTitle().getText();
                    chart.setTitle("");
                    chart.addSubtitle(new TextTitle(title));

                    BufferedImage chartImg = panel.getCharts().get(i).getChart().createBufferedImage(576, 276);
                    tableCharts.addCell(PdfExporterUtils.createPdfImage(chartImg, new float[]{280f, 95f}));

                    // Closes a row after every odd index, i.e. after each pair: with 4 charts the
                    // rows end after indexes 1 and 3.
                    if (i != 0 && i % 2 != 0) {
                        tableCharts.completeRow();
                    }
                    // An odd chart count leaves the last row half full; completeRow pads it with a
                    // default cell, since iText does not render an incomplete final row. With 3
                    // charts, index 2 gets a filler cell beside it.
                    if (panel.getCharts().size() % 2 != 0 && i == panel.getCharts().size() - 1) {
                        tableCharts.completeRow();
                    }
                    chart.getCategoryPlot().getRangeAxis().setUpperBound(upperBoundNormal);
                    // Removal relies on equality: a new TextTitle with the same text and default
                    // settings matches the subtitle added above.
                    chart.removeSubtitle(new TextTitle(title));
                    chart.setTitle(title);
                }

                document.add(tableCharts);

            }

            //</editor-fold>
        } catch (DocumentException ex) {
            Logger.getLogger(RpcPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(RpcPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds the landscape layout: an opening page whose content depends on flavor, then the
     * summary chart, indicator tables and one equipment chart per page. Exceptions are logged the
     * same way as in createDataVert, skipping the rest of the sections.
     */
    private void createDataHor(Document document) {
        // Landscape summary and equipment chart box.
        dimPlot = new float[]{665f, 466f};
        try {
            // Fuente para el intervalo.
            Font fontDate = FontFactory.getFont("Helvetica", 13, Font.NORMAL, intervalColor);

            if (!(currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle())) { //Para las demás corporaciones.
                // Andina's first page holds only the interval text, centred and pushed down 420
                // points, then a page break.
                if (currentFlavor.isAndina()) {
                    Paragraph fecha = new Paragraph(intervalo, fontDate);
                    fecha.setAlignment(Element.ALIGN_CENTER);
                    fecha.setSpacingBefore(420);
                    document.add(fecha);
                    document.newPage();
                } else if (currentFlavor.isCollahuasi() || currentFlavor.isColoso()) {
                    // A blank line is added before the break because iText ignores newPage on a
                    // page with no content, which would drop this opening page.
                    document.add(Chunk.NEWLINE);
                    document.newPage();
                }
            } else { // Centinela y CentinelaMuelle. 
                // Centinela and CentinelaMuelle show the interval right-aligned before the first
                // page break. Other flavors not handled above get no opening break, so their
                // sections follow the header directly.
                Paragraph fecha = new Paragraph(intervalo, fontDate);
                fecha.setAlignment(Element.ALIGN_RIGHT);
                document.add(fecha);
                document.newPage();
            }

            //<editor-fold defaultstate="collapsed" desc="Tendencia de Disponibilidad de Sistemas">
            if (panel.getIncludes()[0]) {
                if (currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tendencia_Disponibilidad_Sistemas"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Tendencia_Disponibilidad_Sistemas"), isVertical);
                }

                // Unlike the portrait version, the axis range is left unchanged here; only the
                // title is removed for the 850x500 render and then restored.
                JFreeChart availResumeChart = panel.getAvailResumeChart();

                TextTitle chartTitle = availResumeChart.getTitle();
                availResumeChart.setTitle("");

                BufferedImage availResumeChartImage = availResumeChart.createBufferedImage(850, 500);
                document.add(PdfExporterUtils.createPdfImage(availResumeChartImage, dimPlot));
                availResumeChart.setTitle(chartTitle);

                // The indicator tables always start on their own page when they follow the summary
                // chart.
                if (panel.getIncludes()[1]) {
                    document.newPage();
                }
            }
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Tabla indicadores">
            if (panel.getIncludes()[1]) {
                if (currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Indicadores"), isVertical);
                }

                // The accumulated table spans the full width on its own row; without setWidths its
                // selected columns share equal widths.
                PdfPTable tableAvailAccumArea = new PdfPTable(1);
                tableAvailAccumArea.setSpacingBefore(10);
                tableAvailAccumArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableAvailAccumArea.setWidthPercentage(100f);

                PdfPTable tableAvailAccumTitleCont = new PdfPTable(1);
                String accumIntv = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getUserInterval().getFromAsDate()) + " - " + DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getToMinus1Day());
                PdfPCell cellAvailAccumTitleCell = new PdfPCell(new Phrase(Keys.get("Acumulado") + ": " + accumIntv, PdfExporterUtils.FONT_TABLE_BODY));
                cellAvailAccumTitleCell.setBorder(Rectangle.NO_BORDER);
                tableAvailAccumTitleCont.addCell(cellAvailAccumTitleCell);
                tableAvailAccumTitleCont.completeRow();
                PdfPCell cellAvailAccumTitle = new PdfPCell(tableAvailAccumTitleCont);
                cellAvailAccumTitle.setBorder(Rectangle.NO_BORDER);
                tableAvailAccumArea.addCell(cellAvailAccumTitle);
                tableAvailAccumArea.completeRow();
                PdfPTable tableAvailAccum = createTable(panel.getTableAvailAccum(), true);
                tableAvailAccumArea.addCell(tableAvailAccum);
                tableAvailAccumArea.completeRow();
                document.add(tableAvailAccumArea);

                // One full-width column, or two when the KPI flag is set so the reliability table
                // sits beside the last-period table.
                PdfPTable tableLast = new PdfPTable(context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1] ? 2 : 1);
                tableLast.setSpacingBefore(10);
                tableLast.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableLast.setWidthPercentage(100f);
                tableLast.setWidths(context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1] ? new float[]{80f, 20f} : new float[]{100f});

                PdfPTable tableAvailLastArea = new PdfPTable(1);
                tableAvailLastArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                String lastPeriod = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getIntervals().get(context.getIntervals().size() - 1).getFromAsDate());
                PdfPCell cellAvailLastTitle = new PdfPCell(new Paragraph(Keys.get("Indicadores_de_ultimo_periodo") + " " + lastPeriod, PdfExporterUtils.FONT_TABLE_BODY));
                cellAvailLastTitle.setBorder(Rectangle.NO_BORDER);
                tableAvailLastArea.addCell(cellAvailLastTitle);
                tableAvailLastArea.completeRow();
                PdfPTable tableAvailLast = createTable(panel.getTableAvailLast(), true);
                tableAvailLastArea.addCell(tableAvailLast);
                tableAvailLastArea.completeRow();
                tableLast.addCell(tableAvailLastArea);

                if (context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1]) { // KPI.
                    PdfPTable tableRelArea = new PdfPTable(1);
                    tableRelArea.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    
                    String lastDate = DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getToMinus1Day());
                    PdfPCell cellRelTitle = new PdfPCell(new Paragraph(Keys.get("Confiabilidad_al") + " " + lastDate, PdfExporterUtils.FONT_TABLE_BODY));
                    cellRelTitle.setBorder(Rectangle.NO_BORDER);
                    tableRelArea.addCell(cellRelTitle);
                    tableRelArea.completeRow();

                    PdfPTable tableRel = createTable(panel.getTableRel(), false);
                    tableRelArea.addCell(tableRel);
                    tableRelArea.completeRow();

                    // Overrides the 80/20 set above, so with the KPI flag the effective split is
                    // 70/30.
                    tableLast.setWidths(new float[]{70f, 30f});
                    tableLast.addCell(tableRelArea);
                }
                
                tableLast.completeRow();
                document.add(tableLast);

                // More than 16 rows in the accumulated table (header included) moves whatever
                // follows onto a new page.
                if (tableAvailAccum.getRows().size() > 16) {
                    document.newPage();
                }

                if (panel.getObs().getText().length() > 0) {
                    PdfPTable tableObs = new PdfPTable(2);
                    tableObs.setWidthPercentage(99f);
                    tableObs.setWidths(new float[]{30f, 70f});
                    PdfPCell cellObs = new PdfPCell(new Phrase(Keys.Observaciones, FontFactory.getFont("Helvetica", 8, Font.BOLD, BaseColor.BLACK)));
                    cellObs.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellObs.setHorizontalAlignment(Element.ALIGN_CENTER);
                    PdfPCell cellObsTxt = new PdfPCell(new Phrase(panel.getObs().getText(), PdfExporterUtils.FONT_TABLE_BODY));
                    cellObsTxt.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cellObsTxt.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tableObs.addCell(cellObs);
                    tableObs.addCell(cellObsTxt);
                    tableObs.setSpacingBefore(10);
                    document.add(tableObs);
                }
            }
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="Tendencia de disponibilidad por equipo">
            if (panel.getIncludes()[2]) {
                // Each equipment chart gets its own page. Non-Collahuasi flavors start the first
                // with the numbered default title and later ones with a plain paragraph prefixed
                // "3.", in the Coloso title font or chapterFont. Collahuasi only adds its titles
                // through the writer, with no explicit page break.
                List<RpcAvailChart> charts = panel.getCharts();
                for (int i = 0; i < charts.size(); i++) {
                    if (i == 0) {
                        if (currentFlavor.isCollahuasi()) {
                            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tendencia_disponibilidad_por_equipo"), intervalo);
                        } else {
                            document.newPage();
                            PdfExporterUtils.addDefaultTitle(document, Keys.get("Tendencia_disponibilidad_por_equipo"), isVertical);
                        }
                    } else {
                        if (currentFlavor.isCollahuasi()) {
                            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tendencia_disponibilidad_por_equipo"), intervalo);
                        } else {
                            document.newPage();
                            Paragraph pa = new Paragraph("3. " + Keys.get("Tendencia_disponibilidad_por_equipo"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : chapterFont);
                            document.add(pa);
                        }

                    }
                    // Rendered at 800x600 and sized with dimPlot.
                    BufferedImage imghart = charts.get(i).getChart().createBufferedImage(800, 600);
                    document.add(PdfExporterUtils.createPdfImage(imghart, dimPlot));
                }
            }
            // Runs even when the equipment section is excluded, closing the last page of the
            // landscape layout.
            document.newPage();
            //</editor-fold>
        } catch (DocumentException ex) {
            Logger.getLogger(RpcPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(RpcPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Crea la tabla de resumen a partir de un JTable, utilizando su modelo e
     * información del mismo.
     *
     * @param table Tabla que será transformada en PDF.
     * @param isPeriod Indica si es tabla de periodo o de indicadores.
     * @return Entrega el objeto PdfPTable que corresponde al JTable ingresado.
     */
    public static PdfPTable createTable(JTable table, boolean isPeriod) {
        // Headers use 5pt and body cells 6pt Helvetica. The Escondida or default header background
        // color is applied as the border color of header cells only.
        Font fontHeaderSmall = FontFactory.getFont("Helvetica", 5, Font.NORMAL, BaseColor.BLACK);
        Font fontSmall = FontFactory.getFont("Helvetica", 6, Font.NORMAL, BaseColor.BLACK);
        BaseColor tableBorderColor = MainConfig.getInstance().getActualFlavor().isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : PdfExporterUtils.COLOR_TABLE_HEADER_BG;

        // Definiendo modelo para la tabla.

        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();
        // Period tables get one column per selected flag (getColCount); other tables keep every
        // model column.
        PdfPTable pdfTable = new PdfPTable(isPeriod ? getColCount() : columnCount);
        pdfTable.setWidthPercentage(100f);

        // Creando headers.
        int count = 0;
        for (int col = 0; col < columnCount; col++) {
            if (!isPeriod) {
                String columnName = tableModel.getColumnName(col);
                Phrase phrase = new Phrase(columnName, fontHeaderSmall);
                PdfPCell cell = new PdfPCell(phrase);
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(tableBorderColor);
                cell.setHorizontalAlignment(col == 0 ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
                pdfTable.addCell(cell);
            } else {

                // Model column index col is used directly as an index into the selection flags, so
                // the flag array must be at least as long as the model's column count. For flags
                // {true,false,true,true,X} only columns 0, 2 and 3 produce headers.
                if (RpcPdfExporter.context.getColSelection()[col]) {
                    String columnName = tableModel.getColumnName(col);
                    Phrase phrase = new Phrase(columnName, fontHeaderSmall);
                    PdfPCell cell = new PdfPCell(phrase);
                    cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                    cell.setBorderColor(tableBorderColor);
                    cell.setHorizontalAlignment(col == 0 ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
                    count++;
                    pdfTable.addCell(cell);
                }

                // Once as many headers as selected columns have been added, the header row is
                // closed.
                if (count == getColCount()) {
                    pdfTable.completeRow();
                }
            }
        }

        // Creando cuerpo.
        int rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            // Reset per model row so each body row is closed after its selected cells, matching
            // the header row's width.
            int countBody = 0;
            for (int col = 0; col < columnCount; col++) {
                if (!isPeriod) {
                    PdfPCell cell = new PdfPCell();
                    Object obj = tableModel.getValueAt(row, col);
                    // Uses the JTable's renderer so PDF text matches what the table shows, with
                    // null values becoming empty strings.
                    String objStr = format(obj, table, row, col);
                    cell.setPhrase(new Phrase(objStr, fontSmall));
                    cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                    cell.setHorizontalAlignment(col == 0 ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
                    pdfTable.addCell(cell);
                } else {
                    if (RpcPdfExporter.context.getColSelection()[col]) {
                        PdfPCell cell = new PdfPCell();
                        Object obj = tableModel.getValueAt(row, col);
                        String objStr = format(obj, table, row, col);
                        cell.setPhrase(new Phrase(objStr, fontSmall));
                        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                        cell.setHorizontalAlignment(col == 0 ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
                        pdfTable.addCell(cell);
                        countBody++;
                    }

                    if (countBody == RpcPdfExporter.getColCount()) {
                        pdfTable.completeRow();
                    }
                }
            }

        }

        // The first row is the header and repeats on every page the table is split across.
        pdfTable.setHeaderRows(1);

        return pdfTable;
    }

    /**
     * Returns "" for null. Otherwise it asks a renderer for its component: any
     * DefaultTableCellRenderer found for the value's class (including subclasses such as number
     * renderers) is swapped for the table's Object renderer. The result is a JLabel's text, or
     * toString when the component is not a JLabel.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                // Se usa el renderer por defecto de Object para el formateo de la celda.
                tcr = table.getDefaultRenderer(Object.class);
            }

            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            }

            return obj.toString();
        }
        return "";
    }


    /**
     * Counts true selection flags but never looks at the last one: for {true,false,true,true,true}
     * the result is 3, and an empty array gives 0.
     */
    private static int getColCount() {
        int count = 0;
        for (int i = 0; i < RpcPdfExporter.context.getColSelection().length - 1; i++) {
            count = RpcPdfExporter.context.getColSelection()[i] ? count + 1 : count;
        }
        return count;
    }

    /**
     * Relative widths: a selected column 0 gets 20 and every other selected column shares 80
     * through integer division. With 4 selected columns colWid is 80/3 = 26, giving {20,26,26,26}.
     * With one selected column the single width is 20 if it is column 0, else 80.
     */
    private static float[] getColPercentages() {
        float[] colWids = new float[getColCount()];
        int count = 0;
        float colWid = getColCount() > 1 ? 80 / (getColCount() - 1) : 80;
        for (int i = 0; i < RpcPdfExporter.context.getColSelection().length - 1; i++) {
            if (RpcPdfExporter.context.getColSelection()[i]) {
                colWids[count] = (i == 0) ? 20 : colWid;
                count++;
            }
        }
        return colWids;
    }

}
