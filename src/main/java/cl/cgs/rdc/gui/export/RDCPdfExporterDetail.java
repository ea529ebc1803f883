/*
 * Builds a PDF report from a list of detail panels, one chapter per panel, with availability,
 * Pareto and Jack Knife chart images and several tables copied from Swing JTables, followed by a
 * KPI glossary. makePdf picks portrait or landscape letter pages and, for landscape, a
 * flavor-specific page event, opens the document, chooses fonts and colors by flavor, and then
 * hands off to createDataVert or createDataHor. Each panel's include flags decide which sections
 * are written. Table conversion goes through createTable or createTableJk, which turn each cell
 * into text with the same renderers the on-screen table uses. The static tableBorderColor is set
 * in makePdf, so makePdf must run before any table is built.
 */
package cl.cgs.rdc.gui.export;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.models.RDCIndicatorsDetailTableModel;
import cl.cgs.rdc.ui.RDCDetailPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;

/**
 * Pdf Exporter del detail
 *
 */
public class RDCPdfExporterDetail extends PdfExporter {

    /**
     * Assigned at the start of makePdf and then used for page-break checks and Collahuasi titles,
     * so it stays null until makePdf runs.
     */
    private PdfWriter writer;
    /**
     * Static, so it is shared by every instance of this exporter; the last makePdf call sets the
     * header background, border and table-event color used by all later tables.
     */
    private static BaseColor tableBorderColor;
    /**
     * Static counters that each createTable call overwrites; createTableJk declares locals of the
     * same names and leaves these alone.
     */
    private static int columnCount;
    private static int rowCount;
    private Window dialog;
    private RDCContext context;
    /**
     * Portrait chart placement size as {width, height} in points; createDataHor replaces it on
     * this instance with {710, 450}.
     */
    private float[] dimChartImages = new float[]{500f, 210f};
    private float[] dimParetoImages = new float[]{600f, 250f};
    private final RDCInputData rid;
    /**
     * The empty list here is replaced by the constructor argument, so the caller's list is the one
     * iterated.
     */
    private List<RDCDetailPanel> listaPaneles = new ArrayList<>();
    /**
     * Reassigned to the current panel's exporter data at the top of each loop pass; it holds the
     * last panel's data after a loop ends.
     */
    private RDCInputExporterDetail IED;
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    /**
     * Text form of the report interval, built in makePdf and passed to the page headers.
     */
    private String intervalo;
    private String subtitle = "";
    private String description = "";
    /**
     * Read once when the object is built; makePdf's font choice instead reads the flavor again
     * from MainConfig.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private boolean hasLogos;
    private boolean isVertical;
    private boolean hasTemplate;
    /**
     * Landscape letter is portrait letter rotated, so width and height are swapped.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    private boolean addSapCols;
    /**
     * Each entry is a {symbol, title} pair passed to addGlossary for the closing Nomenclatura
     * section.
     */
    private List<String[]> kpis;

    /**
     * Reads the logo, orientation and template flags from the context's input data at
     * construction, so later changes to those settings do not affect this exporter. Builds the
     * seven glossary rows in fixed order: availability, utilization, MTBF, MTTR, OEE, FPN and N.
     */
    public RDCPdfExporterDetail(Window dialog, RDCContext context,
            List<RDCDetailPanel> listaPaneles, boolean addSapCols) {
        this.dialog = dialog;
        this.context = context;
        this.rid = context.getRid();
        this.listaPaneles = listaPaneles;
        hasLogos = rid.hasLogosSub();
        isVertical = rid.isVerticalSub();
        hasTemplate = rid.hasTemplateSub();
        this.addSapCols = addSapCols;
        this.kpis = new ArrayList<>();
        this.kpis.add(new String[]{TitleGetter.getSymbol("A"), TitleGetter.getTitle("A")});
        this.kpis.add(new String[]{TitleGetter.getSymbol("U"), TitleGetter.getTitle("U")});
        this.kpis.add(new String[]{Keys.get("MTBF"), Keys.get("Tiempo_Medio_entre_Fallas")});
        this.kpis.add(new String[]{Keys.get("MTTR"), Keys.get("Tiempo_Medio_para_Reparar")});
        this.kpis.add(new String[]{Keys.get("OEE"), Keys.get("Overall_Equipment_Effectiveness")});
        this.kpis.add(new String[]{Keys.get("FPN"), Keys.get("Factor_Nominal_Produccion")});
        this.kpis.add(new String[]{Keys.get("N"), Keys.get("Cantidad_de_MC")});
    }

    /**
     * Sets page size and page events, opens the document, picks styling and writes the body. Page
     * size and page event must be set before document.open() so the first page already uses them.
     */
    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        this.writer = writer;
        IInterval interval = context.getIntervalCutter().getFullInterval();
        // The interval end is moved back one day for display, so an interval ending on day 10 is
        // labelled as ending on day 9; the shifted interval also goes to the Collahuasi and Coloso
        // page events.
        Calendar cal = Calendar.getInstance();
        cal.setTime(context.getIntervalCutter().getFullInterval().getToAsDate());
        cal.add(Calendar.DAY_OF_YEAR, -1);
        interval = IntervalFactory.create(context.getIntervalCutter().getFullInterval().getFromAsDate(), cal.getTime());
        intervalo = PdfExporterUtils.setDefaultInterval(interval);

        // Portrait pages get no page event here; only landscape output gets one of the flavor
        // templates below.
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);

            /*Template para cada flavor*/
            if (currentFlavor.isAndina()) {
                // The template title joins the localized report name and the list name; the
                // negated flags pass "no logos" and "no template" to the page event.
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_de_confiabilidad_extendido") + ":" + context.getListName(), !hasLogos, !hasTemplate);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_de_confiabilidad_extendido") + ":" + context.getListName(), !hasLogos, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                // Coloso uses the first entry of its header array as title and the whole array as
                // headers, so getColosoHeaders must return at least one element.
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(rid.getColosoHeaders()[0], !hasLogos, !hasTemplate);
                pageEvent.setInterval(interval);
                pageEvent.setHeaders(rid.getColosoHeaders());
                writer.setPageEvent(pageEvent);
            }

            // Landscape margins are applied after the page size and before the document is opened.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();

        document.open();

        // Escondida and Coloso get their own fonts and colors and also load subtitle and
        // description strings; every other flavor uses the default fonts with black, gray and
        // white colors.
        if (MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso()) {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXTESCONDIDA;
            // Style 1 is iText's bold; this changes the font object held in PdfExporterUtils, not
            // a local copy.
            subtitleFont.setStyle(1);
            parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
            titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
            subtitle = Utilities.getString("pdfSubtitle");
            description = Utilities.getString("pdfDescription");

        } else {
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXT;
            parragraphFont = PdfExporterUtils.FONT_TEXT;
            titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            subtitleColor = BaseColor.BLACK;
            descriptionColor = BaseColor.BLACK;
            intervalColor = BaseColor.GRAY;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG;

        }
        // Portrait output always writes a normal header first, with Coloso using its header array
        // instead of the localized report title.
        if (isVertical) {
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, rid.getColosoHeaders(), intervalo, hasLogos);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_confiabilidad_extendido"), intervalo, hasLogos);
            }
            createDataVert(document);
        } else if (!isVertical) {
            // In landscape these four flavors get no createHeaderNormal header; any other flavor
            // gets the normal header before the data.
            if (currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle() || currentFlavor.isColoso()) {
                createDataHor(document);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_confiabilidad_extendido"), intervalo, hasLogos);
                createDataHor(document);
            }
        }


    }

    /**
     * Writes one numbered chapter per panel in portrait layout and then the glossary. Sections
     * follow include flag order 0, 1, 4, 3, 2, 5, 6 (availability, Pareto, failure modes, Jack
     * Knife, stoppage table, indicators, times), so the includes array must have at least seven
     * entries. The flag index does not match the print order.
     */
    private void createDataVert(Document document) {
        try {
            Paragraph pChapter;
            // Charts are rendered at 850x357 pixels and placed at 500x210 points; both have a
            // width-to-height ratio of about 2.38, so the images are not distorted.
            int wid = 850;
            int hei = 357;
            for (int i = 0; i < listaPaneles.size(); i++) {
                IED = listaPaneles.get(i).getInputExporterDetail();

                boolean[] includes = listaPaneles.get(i).getIncludes();
                // One separator instance is reused under every section heading of the chapter.
                LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, 1, -2);
                pChapter = new Paragraph(listaPaneles.get(i).getSelectedSs().getName(), chapterFont);
                pChapter.setSpacingAfter(3);
                // Chapters are auto-numbered; turning off the page trigger keeps a new chapter on
                // the current page instead of forcing a page break.
                Chapter chapterEquip = new ChapterAutoNumber(pChapter);
                chapterEquip.setTriggerNewPage(false);
                document.add(chapterEquip);

                Paragraph pSection;
                Paragraph psection;
                // Flag 0: availability chart under a heading built from the availability and UE
                // titles.
                if (includes[0]) {

                    pSection = new Paragraph(TitleGetter.getTitle("A") + " y " + TitleGetter.getTitle("UE"), chapterFont);
                    pSection.setSpacingAfter(5);
                    Section sectionAv = chapterEquip.addSection(pSection, 2);
                    document.add(sectionAv);
                    document.add(line);

                    JFreeChart chartAvail = IED.getChartPanelAvail().getChart();
                    // The range axis top is raised 10% for the export only, for example 100
                    // becomes 110, and is restored after rendering so the chart shown on screen
                    // keeps its original bounds.
                    double boundAvail = chartAvail.getCategoryPlot().getRangeAxis().getUpperBound();
                    double biggerAvail = boundAvail * 1.1;
                    chartAvail.getCategoryPlot().getRangeAxis().setUpperBound(biggerAvail);

                    // The chart title is cleared while rendering because the section heading
                    // already names the chart, and it is put back afterwards.
                    String titleAvail = chartAvail.getTitle().getText();
                    chartAvail.setTitle("");

                    // For the first panel the image is 85% as tall: 357 * 0.85 = 303.45 is cast to
                    // 303 pixels and placed at 178.5 points (210 * 0.85), which keeps the aspect
                    // ratio.
                    BufferedImage imgAvail = chartAvail.createBufferedImage(wid, (int) (i == 0 ? hei * 0.85 : hei));
                    document.add(PdfExporterUtils.createPdfImage(imgAvail, i == 0 ? new float[]{500f, 178.5f} : dimChartImages));

                    chartAvail.setTitle(titleAvail);
                    //devolvemos los limites a su valor original
                    chartAvail.getCategoryPlot().getRangeAxis().setUpperBound(boundAvail);

                }

                // Flag 1: the hours Pareto gets the same temporary 10% headroom on its first range
                // axis; the count Pareto is rendered with its bounds unchanged.
                if (includes[1]) {
                    psection = new Paragraph(Keys.get("Graficos_de_Pareto"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionPar = chapterEquip.addSection(psection, 2);
                    document.add(sectionPar);
                    document.add(line);
                    JFreeChart paretoChart = IED.getUiChartPanelHours().getChart();
                    double upperPareto = paretoChart.getCategoryPlot().getRangeAxis(0).getUpperBound();
                    double biggerPareto = upperPareto * 1.1;
                    paretoChart.getCategoryPlot().getRangeAxis(0).setUpperBound(biggerPareto);
                    BufferedImage imgParetos = paretoChart.createBufferedImage(wid, hei);
                    document.add(PdfExporterUtils.createPdfImage(imgParetos, dimChartImages));
                    //devolvemos los limites a su valor original
                    paretoChart.getCategoryPlot().getRangeAxis(0).setUpperBound(upperPareto);

                    BufferedImage imgParetosnumero = IED.getChartPanelCount().getChart().createBufferedImage(wid, hei);
                    document.add(PdfExporterUtils.createPdfImage(imgParetosnumero, dimChartImages));
                }

                // Flag 4: failure-modes heading and table; checkNewPage is given the chart height
                // as the space to check for before the heading.
                if (includes[4]) {
                    PdfExporterUtils.checkNewPage(document, writer, dimChartImages[1]);
                    psection = new Paragraph(Keys.get("Modos_de_Falla"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionDet = chapterEquip.addSection(psection, 2);
                    document.add(sectionDet);
                    document.add(line);
                    PdfPTable tableDetentions = createTable(IED.getTableDetentions());
                    tableDetentions.setSpacingBefore(5f);
                    tableDetentions.setSpacingAfter(8f);
                    document.add(tableDetentions);
                }

                // Flag 3: Jack Knife chart followed by its filtered table.
                if (includes[3]) {
                    PdfExporterUtils.checkNewPage(document, writer, dimChartImages[1]);
                    psection = new Paragraph(Keys.get("Jack_Knife_Modos_de_Falla"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionJk = chapterEquip.addSection(psection, 2);
                    document.add(sectionJk);
                    document.add(line);
                    BufferedImage imgJKFM = IED.getMesChartPanelJKFM().getChart().createBufferedImage(wid, hei);
                    document.add(PdfExporterUtils.createPdfImage(imgJKFM, dimChartImages));

                    PdfPTable tablejk = createTableJk(IED.getTableJackKnife());
                    // Six relative widths, matching the columnCount - 2 columns built by
                    // createTableJk for an eight-column JTable. iText's setWidths throws
                    // DocumentException when the count differs, and the catch below then ends the
                    // rest of the report.
                    tablejk.setWidths(new float[]{6, 28, 14, 14, 19, 19});
                    tablejk.setSpacingBefore(5f);
                    tablejk.setSpacingAfter(8f);
                    document.add(tablejk);
                }

                // Flag 2: the stoppage table always starts on a new page.
                if (includes[2]) {
                    document.newPage();
                    psection = new Paragraph(Keys.get("Tabla_Detenciones"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionFM = chapterEquip.addSection(psection, 2);
                    document.add(sectionFM);
                    document.add(line);
                    PdfPTable table = createTable(IED.getTableFM());
                    table.setSpacingBefore(5f);
                    table.setSpacingAfter(8f);
                    document.add(table);
                }

                if (includes[5]) {
                    psection = new Paragraph(Keys.get("Tabla_Indicadores"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionInd = chapterEquip.addSection(psection, 2);
                    document.add(sectionInd);
                    document.add(line);
                    PdfPTable tableIndicators = createTable(IED.getTableDetailsIndicators());
                    tableIndicators.setSpacingBefore(5f);
                    tableIndicators.setSpacingAfter(8f);
                    document.add(tableIndicators);

                }
                // Flag 6: times table. In portrait, a page break between panels happens only here,
                // so when this flag is off the next panel's chapter continues on the same page.
                if (includes[6]) {
                    psection = new Paragraph(Keys.get("Tabla_de_Tiempos"), chapterFont);
                    psection.setSpacingAfter(5);
                    Section sectionInd = chapterEquip.addSection(psection, 2);
                    document.add(sectionInd);
                    document.add(line);
                    PdfPTable tableIndicators = createTable(IED.getTableOeeDet(), 0);
                    tableIndicators.setSpacingBefore(5f);
                    tableIndicators.setSpacingAfter(30f);
                    document.add(tableIndicators);
                    if (i < listaPaneles.size() - 1) {
                        document.newPage();
                    }
                }

            }
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Nomenclatura"), "");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Nomenclatura"), isVertical);
            }
            // The glossary is written once after all panels, not once per chapter.
            PdfExporterUtils.addGlossary(document, kpis);

        } catch (DocumentException ex) {
            Logger.getLogger(RDCPdfExporterDetail.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(RDCPdfExporterDetail.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Landscape version of createDataVert: sections follow include flag order 0 through 6, most
     * charts and tables fill a page of their own, and Collahuasi uses writer-drawn titles instead
     * of chapters and sections.
     */
    private void createDataHor(Document document) {
        // Replaces the portrait size on this instance; 923x585 pixels placed at 710x450 points
        // keeps the ratio at about 1.3.
        dimChartImages = new float[]{710, 450};
        float[] dimSmall = new float[]{710, 360};
        int wid = 923;
        int hei = 585;
        int heiSmall = 468;
        LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, 1, -2);
        Chapter chapterEquip;
        try {
            // Stays null for Collahuasi, whose branches never call addSection; every other flavor
            // creates the chapter below before any section is added.
            chapterEquip = null;
            for (int i = 0; i < listaPaneles.size(); i++) {
                IED = listaPaneles.get(i).getInputExporterDetail();

                boolean[] includes = listaPaneles.get(i).getIncludes();
                String selectedSys = listaPaneles.get(i).getSelectedSs().getName();

                if(!currentFlavor.isCollahuasi()){
                    chapterEquip = new ChapterAutoNumber(new Paragraph(selectedSys, chapterFont));
                    chapterEquip.setTriggerNewPage(false);
                    document.add(chapterEquip);
                }

                // Flag 0: availability chart alone on a page. Coloso headings use
                // FONT_TITLE_COLOSO_HOR and no separator line; other non-Collahuasi flavors use
                // the chapter font plus a line. The 35f argument is the paragraph leading.
                if (includes[0]) {
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, TitleGetter.getTitle("A") + " y " + TitleGetter.getTitle("UE"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, TitleGetter.getTitle("A") + " y " + TitleGetter.getTitle("UE"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    BufferedImage imgAvail = IED.getChartPanelAvail().getChart().createBufferedImage(wid, hei);
                    Image imgpdfAvail = PdfExporterUtils.createPdfImage(imgAvail, dimChartImages);
                    imgpdfAvail.setSpacingBefore(10f);
                    document.add(imgpdfAvail);
                    document.newPage();
                }
                // Flag 1: the hours Pareto and the count Pareto each take their own page; the
                // NEWLINE pushes the second chart down from the top.
                if (includes[1]) {
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Graficos_de_Pareto"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Graficos_de_Pareto"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    JFreeChart chartPareto = IED.getUiChartPanelHours().getChart();
                    BufferedImage imgParetoHour = chartPareto.createBufferedImage(wid, hei);
                    Image imgPdfParetoHour = PdfExporterUtils.createPdfImage(imgParetoHour, dimChartImages);
                    imgPdfParetoHour.setSpacingBefore(25f);
                    imgPdfParetoHour.setSpacingAfter(25f);
                    document.add(imgPdfParetoHour);
                    document.newPage();
                    document.add(Chunk.NEWLINE);
                    BufferedImage imgParetoCount = IED.getChartPanelCount().getChart().createBufferedImage(wid, hei);
                    Image imgPdfParetoCount = PdfExporterUtils.createPdfImage(imgParetoCount, dimChartImages);
                    imgPdfParetoCount.setSpacingBefore(15f);
                    document.add(imgPdfParetoCount);
                    document.newPage();
                }

                // Flag 2: stoppage table built from getTableFM, followed by a page break.
                if (includes[2]) {
                    document.newPage(); //siempre
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tabla_Detenciones"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Tabla_Detenciones"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    PdfPTable table = createTable(IED.getTableFM());
                    table.setSpacingBefore(10f);
                    document.add(table);
                    document.newPage();
                }

                if (includes[3]) {
                    // Flag 3: the Jack Knife chart is rendered at the shorter 468-pixel height
                    // (80% of 585) and placed at 600x336 points so its table fits below it on the
                    // same page.
                    float[] dimChartjk = new float[]{600, 336};
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Jack_Knife_Modos_de_Falla"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Jack_Knife_Modos_de_Falla"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    BufferedImage imgJKFM = IED.getMesChartPanelJKFM().getChart().createBufferedImage(wid, heiSmall);
                    Image pdfImgJKFM = PdfExporterUtils.createPdfImage(imgJKFM, dimChartjk);
                    pdfImgJKFM.setSpacingAfter(10f);
                    pdfImgJKFM.setSpacingBefore(10f);
                    document.add(pdfImgJKFM);
                    PdfPTable tablejk = createTableJk(IED.getTableJackKnife());
                    tablejk.setWidths(new float[]{6, 28, 14, 14, 19, 19});
                    tablejk.setSpacingBefore(10f);
                    document.add(tablejk);
                }

                // Flag 4: failure-modes table built from getTableDetentions, on its own page.
                if (includes[4]) {
                    document.newPage();
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Modos_de_Falla"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Modos_de_Falla"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    PdfPTable tableDetentions = createTable(IED.getTableDetentions());
                    tableDetentions.setSpacingBefore(10f);
                    document.add(tableDetentions);
                    document.newPage();

                }
                // Flag 5: for Collahuasi the title is drawn by the writer, so a fresh page and a
                // blank line come first to keep the table clear of it.
                if (includes[5]) {
                    if (currentFlavor.isCollahuasi()) {
                        document.newPage();
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tabla_Indicadores"), selectedSys);
                        document.add(Chunk.NEWLINE);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Tabla_Indicadores"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    PdfPTable tableIndicators = createTable(IED.getTableDetailsIndicators());
                    tableIndicators.setSpacingBefore(10f);
                    tableIndicators.setSpacingAfter(20f);
                    document.add(tableIndicators);
                }
                // Flag 6: times table; Collahuasi again starts a new page for its writer-drawn
                // title.
                if (includes[6]) {
                    if (currentFlavor.isCollahuasi()) {
                        document.newPage();
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tabla_de_Tiempos"), selectedSys);
                    } else {
                        Section sectionAv = chapterEquip.addSection(new Paragraph(35f, Keys.get("Tabla_de_Tiempos"), currentFlavor.isColoso() ? PdfExporterUtils.FONT_TITLE_COLOSO_HOR : PdfExporterUtils.FONT_CHAPTER), 2);
                        document.add(sectionAv);
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                    PdfPTable tableIndicators = createTable(IED.getTableOeeDet(), 0);
                    tableIndicators.setSpacingBefore(15f);
                    tableIndicators.setSpacingAfter(30f);
                    document.add(tableIndicators);
                }
                // Breaks the page between panels but not after the last one, since the glossary's
                // own break follows.
                if (i < listaPaneles.size() - 1) {
                    document.newPage();
                }
            }
            // The glossary always starts on a new page; Collahuasi draws its title through the
            // writer, the other flavors add a default title to the document.
            document.newPage();
            
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Nomenclatura"), "");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Nomenclatura"), isVertical);
            }
            PdfExporterUtils.addGlossary(document, kpis);

        } catch (DocumentException ex) {
            Logger.getLogger(RDCPdfExporterDetail.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(RDCPdfExporterDetail.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Converts every column, since a start column of 0 includes all of them.
     */
    private PdfPTable createTable(JTable table) {
        return createTable(table, 0);
    }

    /**
     * Copies a JTable into a full-width PdfPTable: one header row of model column names from
     * beginCol on, then one row per model row with cell text produced by format. With 5 columns
     * and beginCol 1, the result has 4 columns and 4 * (rows + 1) cells. Marking one header row
     * makes iText repeat it when the table spans pages.
     */
    private PdfPTable createTable(JTable table, int beginCol) {
        TableModel tableModel = table.getModel();

        columnCount = table.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);
        pdfTable.setWidthPercentage(100);
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);
        }
        rowCount = tableModel.getRowCount();

        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                Object obj = table.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                // This first background is overwritten by COLOR_TABLE_BODY_BG two lines below, so
                // that later color is the one drawn.
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.getTableBodyFont()));

                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Border styling gets the row and column indices plus the totals so it can tell
                // edge cells from inner ones.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));

        return pdfTable;
    }

    /**
     * Returns the text the table's renderer would display for a cell, or "" for null. The renderer
     * is chosen in steps where the later match wins: the table's default renderer for the value's
     * class, then a DoubleCellManager renderer for Double, a full-date renderer for Date, and
     * finally the indicators model's own cell manager for that row and column. If the rendered
     * component is a JLabel its text is used; otherwise toString is used.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (obj instanceof Double) {
                DoubleCellManager doubleManager = new DoubleCellManager(false);
                tcr = doubleManager.getTableCellRenderer();
            }
            if (obj instanceof Date) {//mostrar fecha en formato adecuado
                DateCellManager dateManager = new DateCellManager(DateFormatRmes.getInstance().fullDateFormatD);
                tcr = dateManager.getTableCellRenderer();
            }
            if (table.getModel() instanceof RDCIndicatorsDetailTableModel) {
                ICellManager cellManager = ((RDCIndicatorsDetailTableModel) table.getModel()).getCellManagerAt(row, column);
                tcr = cellManager.getTableCellRenderer();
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
     * Builds the Jack Knife table: columns 1 and 2 are left out of header and body, and only rows
     * whose column 1 holds true are exported, so column 1 must contain non-null Boolean values.
     * Column 0 must hold an AWT Color, shown as a filled swatch cell with no text. An eight-column
     * JTable gives six PDF columns. Border styling receives JTable indices and the full counts,
     * including hidden columns and skipped rows.
     */
    private PdfPTable createTableJk(JTable table) {
        int columnCount = table.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount - 2);
        pdfTable.setWidthPercentage(100);
        //Header Row
        for (int col = 0; col < columnCount; col++) {
            if (col == 1 || col == 2) {
                continue;
            }
            addHeaderCell(table, pdfTable, col);
        }

        int rowCount = table.getRowCount();
        PdfPCell cell;
        for (int row = 0; row < rowCount; row++) {
            if (!(boolean) table.getValueAt(row, 1)) {
                continue;
            }
            for (int col = 0; col < columnCount; col++) {
                cell = new PdfPCell();
                if (col == 1 || col == 2) { //Ocultar columnas 1 y 2
                    continue;
                }
                if (col == 0) {
                    Color color = (Color) table.getValueAt(row, col);
                    cell.setBackgroundColor(new BaseColor(color.getRGB()));
                } else {
                    Object obj = table.getValueAt(row, col);
                    String objStr = formatDisp(obj, table, row, col);
                    cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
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
     * Adds one header cell with the same styling createTable uses for its header row, reading the
     * name from the JTable rather than its model.
     */
    private void addHeaderCell(JTable table, PdfPTable pdfTable, int col) {
        String columnName = table.getColumnName(col);
        Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setBackgroundColor(tableBorderColor);
        cell.setBorderColor(tableBorderColor);
        PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);

        pdfTable.addCell(cell);
    }

    /**
     * Formats a Jack Knife value by JTable column: 3 and 5 as plain text, 4, 6 and 8 as Double
     * with two decimals through RmesNumberFormat, 7 as the JackKnifeCategory name. Any other
     * column, and any null value, yields "". Columns 4, 6 and 8 must hold Double and column 7 a
     * JackKnifeCategory, or the casts throw.
     */
    private static String formatDisp(Object obj, JTable table, int row, int column) {

        if (obj != null) {
            switch (column) {
                case 3:
                    return obj.toString();
                case 4:
                    return RmesNumberFormat.format(2, (Double) obj);
                case 5:
                    return obj + "";
                case 6:
                    return RmesNumberFormat.format(2, (Double) obj);
                case 7:
                    return ((JackKnifeCategory) obj).getName();
                case 8:
                    return RmesNumberFormat.format(2, (Double) obj);
                default:
                    break;
            }

        }
        return "";
    }

}
