/*
 * Builds a PDF report for one selected fleet node from a report model whose module panels already
 * hold JFreeChart charts, JTables and observation text. makePdf sets page orientation, the
 * flavor-specific page event, margins, fonts, colors and chart sizes, and then calls createPortada
 * for the cover and createData for the body. createData checks the flags in includes from index 0
 * to 7 in a fixed order, one flag per module block. Each block renders panel charts as raster
 * images and converts panel tables through createTable. The fields filled in makePdf (writer,
 * fonts, colors, dimChartBig, dimChartMed) are read by every later method, so makePdf must run
 * before them. In landscape Collahuasi output, the block headings go through
 * PdfExporterUtils.addCollahuasiTitles instead of numbered chapters and sections.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.ColorCellRenderer;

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
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.JFreeChart;

/**
 * Plugs into the PdfExporter base class by overriding makePdf, which receives an already created
 * writer and an unopened document. All layout decisions below branch on two inputs: the current
 * flavor and the vertical flag.
 */
public class KpiClusterReportSinglePDFExporter extends PdfExporter {

    /**
     * Overwritten by every createTable call, so it only describes the table being built at that
     * moment.
     */
    private int columnCount;
    private int rowCount;
    /**
     * Assigned at the start of makePdf. Later it is passed to checkNewPage and
     * addCollahuasiTitles, so both need makePdf to have run first.
     */
    private PdfWriter writer;
    /**
     * Stored as {width, height} in points for charts placed with no observation text. In portrait
     * it is 550 by 300 and in landscape 600 by 480.
     */
    private float[] dimChartBig;
    /**
     * The smaller {width, height} used when a panel has observation text, so the text fits on the
     * page. In portrait it is 550 by 230 and in landscape 600 by 420.
     */
    private float[] dimChartMed;
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    private BaseColor intervalColor;
    private BaseColor descriptionColor;
    private BaseColor subtitleColor;
    private BaseColor titleColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    private String subText = "";
    private String descriptionText = "";
    /**
     * Interval text built by PdfExporterUtils.setDefaultInterval. It is printed in the normal
     * cover header and on the landscape Andina date page.
     */
    private String intervalo;
    /**
     * Read once from the MainConfig singleton when the exporter is built, so every flavor check in
     * one export uses the same flavor.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * One flag per module block, read by createData at indexes 0 through 7: availability, mean
     * times, mix, jack knife, paretos, reliability, failure modes and PM effectiveness.
     */
    private boolean[] includes;
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * Letter size rotated to landscape. makePdf applies it only when the report is not vertical.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    /**
     * Unboxed in every orientation test, so the model must never return null here or makePdf
     * throws a NullPointerException.
     */
    private Boolean isVertical;
    private Boolean hasLogos;
    private boolean hasTemplate;
    private final Window dialog;
    private final KpiClusterReportSingleOutputModel model;
    private int topnAvail, topnMTBF, topnMTTR, topnJK;
    /**
     * Formats the day, the full Spanish month name and a four-digit year, separated by slashes. It
     * is used only for the cover date texts.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", new Locale("es", "ES"));
    /**
     * Indicators passed to KpiClusterAutoUtils.createAvailPlotTitle to build the availability
     * chart heading.
     */
    private IIndicator[] kpis;

    /**
     * Copies the top-N counts and the layout flags out of the model once, at construction. Any
     * change the model makes to these values after this point is not seen by the export.
     */
    public KpiClusterReportSinglePDFExporter(Window dialog, KpiClusterReportSingleOutputModel model, IIndicator[] kpis) {
        this.dialog = dialog;
        this.model = model;
        this.kpis = kpis;
        topnAvail = model.getInput().getTopnAvail();
        topnMTBF = model.getInput().getTopnMTBF();
        topnMTTR = model.getInput().getTopnMTTR();
        topnJK = model.getInput().getTopnJK();
        includes = model.getIncludes();
        isVertical = model.isVertical();
        hasLogos = model.hasLogos();
        hasTemplate = model.hasTemplate();
    }

    /**
     * Registers page events and sets page size and margins before document.open(). This order
     * matters: page settings made before opening apply to the first page, and a page event
     * registered later would miss the pages already produced. Fonts and colors are assigned after
     * opening but before either content method runs.
     */
    @Override
    public void makePdf(com.itextpdf.text.pdf.PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {

        // Accumulated interval of the report data. It supplies the interval text and is handed to
        // the Collahuasi and Coloso page events.
        IInterval interval = model.getContext().getData().getAcumInterval();

        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        writer = pdfWriter;

        // Portrait output registers no page event here, so no flavor template header or footer is
        // attached by this method.
        if (isVertical) {
            // Portrait
            PdfExporterUtils.setVerticalMargin(document);
        } else {
            document.setPageSize(pageSizeHor);

            // Centinela and its Muelle variant get a page event titled "reportTitle:subt1". The
            // left margin is 80 points when a template is drawn and 15 points otherwise. The event
            // receives the negated logo and template flags.
            if ((currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle())) {
                writer.setPageEvent(new PdfExporterTemplatePageEventCentinela(model.getInput().getReportTitle() + ":" + model.getInput().getSubt1(), !hasLogos, !hasTemplate));
                document.setMargins(hasTemplate ? 80f : 15f, 15f, 15f, 15f);
            } else if (currentFlavor.isAndina()) {
                // Andina uses the same title form as Centinela, but no margins are set in this
                // branch.
                writer.setPageEvent(new PdfExporterTemplatePageEventAndina(model.getInput().getReportTitle() + ":" + model.getInput().getSubt1(), !hasLogos, !hasTemplate));
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                // Collahuasi also receives the accumulated interval so the page event can use it.
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(model.getInput().getReportTitle() + ":" + model.getInput().getSubt1(), !hasLogos, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                // Coloso is titled with the report title alone and also receives three header
                // strings: the title, subt1 and subt2. Any flavor not listed here gets no page
                // event.
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(model.getInput().getReportTitle(), !hasLogos, !hasTemplate);
                pageEvent.setInterval(interval);
                pageEvent.setHeaders(new String[]{model.getInput().getReportTitle(), model.getInput().getSubt1(), model.getInput().getSubt2()});
                writer.setPageEvent(pageEvent);
            }

            // Applies the shared landscape margins after the flavor branch has run.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();

        // Escondida gets its own fonts and palette. Every other flavor uses the main title color,
        // white subtitles, black descriptions and gray interval text.
        chapterFont = PdfExporterUtils.FONT_CHAPTER;
        subtitleFont = currentFlavor.isEscondida() ? PdfExporterUtils.FONT_TEXTESCONDIDA : PdfExporterUtils.FONT_TEXT;
        parragraphFont = currentFlavor.isEscondida() ? PdfExporterUtils.FONT_TITLESCONDIDA : PdfExporterUtils.FONT_TEXT;
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.WHITE;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY;
        boxColor = BaseColor.WHITE;
        // This same color fills table header cells and draws their borders, and it is also passed
        // to the table layout event in createTable.
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : PdfExporterUtils.COLOR_TABLE_HEADER_BG;
        // Charts are rasterized at 1.6 times these sizes and placed at the sizes themselves. For
        // example, a landscape chart with no observation is rendered at 960 by 768 pixels and
        // drawn in a 600 by 480 point box.
        dimChartBig = new float[]{isVertical ? 550f : 600f, isVertical ? 300f : 480f};
        dimChartMed = new float[]{isVertical ? 550f : 600f, isVertical ? 230f : 420f};

        // Portrait always gets a cover followed by the data.
        if (isVertical) {
            // Portrait
            createPortada(document);
            createData(document);

        } else if (!isVertical) {
            // Landscape Andina skips the cover. createData instead opens with a page that shows
            // only the interval.
            if (!currentFlavor.isAndina())
                createPortada(document);
            createData(document);

        }
    }

    /**
     * Takes one of three paths. Escondida with logos builds a full cover page and ends it with a
     * page break. Landscape Collahuasi emits a page holding only a blank line. Every other case
     * writes a header block, and the body then continues on the same page. An IOException while
     * reading images is logged, not rethrown, so the export goes on with whatever was already
     * added.
     */
    private void createPortada(Document document) throws DocumentException, ExporterException {
        if ((currentFlavor.isEscondida() && hasLogos)) {
            // Cover text colors follow subtitleColor, which for Escondida is that flavor's
            // subtitle color.
            Font fontTitleBig = FontFactory.getFont(FontFactory.HELVETICA, 16, Font.BOLD, subtitleColor);
            Font fontTitleMedium = FontFactory.getFont(FontFactory.HELVETICA, 14, Font.BOLD, subtitleColor);
            Font fontTitleSmall = FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, subtitleColor);

            try {
                // The logo comes from the classpath. It is scaled to 10 by 15 points, and the
                // fitting image cell below then fits it to the cell.
                Image logo = Image.getInstance(getClass().getResource("/img/Escondida/logo.png"));
                logo.scaleAbsolute(10, 15);
                // Two columns with relative widths 70 and 30 and no borders. This pushes the logo
                // into the right-aligned right column above an empty left cell.
                PdfPTable tableLogo = new PdfPTable(2);
                tableLogo.setWidthPercentage(100);
                PdfPCell emptycell = new PdfPCell(new Phrase(""));
                PdfPCell cellImage = new PdfPCell(logo, true);

                cellImage.setPadding(2);

                cellImage.setHorizontalAlignment(Element.ALIGN_RIGHT);

                emptycell.setBorder(Rectangle.NO_BORDER);
                cellImage.setBorder(Rectangle.NO_BORDER);

                tableLogo.addCell(emptycell);
                tableLogo.addCell(cellImage);

                tableLogo.setWidths(new float[]{70, 30});

                document.add(tableLogo);

                // These images must be on the classpath. A missing resource gives a null URL, and
                // ImageIO.read then throws IllegalArgumentException, which the IOException handler
                // below does not catch.
                BufferedImage imagePortada = ImageIO.read(getClass().getResource("/img/Escondida/portada.png"));
                BufferedImage imageVentanas = ImageIO.read(getClass().getResource("/img/Escondida/ventanas.png"));

                // A Rectangle has its lower-left corner at the origin, so this fills the page from
                // its bottom edge up to 300 points below the top, in blue (0, 111, 192), behind
                // the cover text.
                Rectangle pageSize = new Rectangle(PageSize.LETTER.getWidth(), PageSize.LETTER.getHeight() - 300f);
                pageSize.setBackgroundColor(new BaseColor(0, 111, 192));
                document.add(pageSize);
                // Cover banner image, placed across the full letter width and 250 points high.
                document.add(PdfExporterUtils.createPdfImage(imagePortada, new float[]{PageSize.LETTER.getWidth(), 250}));

                // The same accumulated interval used in makePdf. Its from and to dates form the
                // cover's date range, so it must not be null.
                IInterval interval = model.getContext().getData().getAcumInterval();

                // Text de la pagina

                Paragraph br = new Paragraph("\n");

                Paragraph ptitle = new Paragraph(model.getInput().getReportTitle(), fontTitleMedium);
                Paragraph pPlant = new Paragraph(model.getInput().getSubt1() + "\n", fontTitleBig);
                Paragraph pdate = new Paragraph(model.getInput().getSubt2(), fontTitleBig);
                Paragraph pInterval = new Paragraph(model.getInput().getSubt3(), fontTitleSmall);
                Paragraph pIntervalDate = new Paragraph(sdf.format(interval.getFromAsDate()) + " - " + sdf.format(interval.getToAsDate()), fontTitleSmall);
                // The issue date is the current clock time at export, formatted with the same
                // Spanish pattern.
                Paragraph pemision = new Paragraph("Fecha de emisión: " + sdf.format(new Date()), fontTitleSmall);

                Paragraph pTextArea = new Paragraph(model.getInput().getArea(), fontTitleMedium);

                ptitle.setAlignment(Paragraph.ALIGN_CENTER);
                pdate.setAlignment(Paragraph.ALIGN_CENTER);
                pPlant.setAlignment(Paragraph.ALIGN_CENTER);
                pInterval.setAlignment(Paragraph.ALIGN_CENTER);
                pIntervalDate.setAlignment(Paragraph.ALIGN_CENTER);
                pemision.setAlignment(Paragraph.ALIGN_CENTER);
                pTextArea.setAlignment(Paragraph.ALIGN_CENTER);

                document.add(ptitle);
                document.add(br);
                document.add(br);
                document.add(pPlant);
                document.add(pdate);
                document.add(pInterval);
                document.add(pIntervalDate);
                document.add(pemision);
                document.add(br);
                document.add(br);
                document.add(pTextArea);

                //  Logo.
                document.add(br);
                document.add(br);
                document.add(br);

                // Unlike the other images, this file is read from a path relative to the working
                // directory, not the classpath. If it cannot be read, ImageIO.read throws an
                // IOException: the logo table and the page break below are skipped, and the data
                // starts on the cover page.
                BufferedImage cgslogo = ImageIO.read(new File("img/cgesa.jpg"));

                Image logorImg = PdfExporterUtils.createPdfImage(cgslogo, new float[]{59, 62});
                Image ventanaImg = PdfExporterUtils.createPdfImage(imageVentanas, new float[]{367, 167});

                // Two borderless cells, the logo on the left aligned to the bottom and the window
                // image on the right centered vertically, sized by relative widths 25 and 75.
                PdfPTable titleTable = new PdfPTable(2);
                titleTable.setTotalWidth(90);
                PdfPCell cellLogo = new PdfPCell(logorImg);
                PdfPCell cellVentanas = new PdfPCell(ventanaImg);
                cellLogo.setHorizontalAlignment(Element.ALIGN_LEFT);
                cellLogo.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cellVentanas.setHorizontalAlignment(Element.ALIGN_LEFT);
                cellVentanas.setVerticalAlignment(Element.ALIGN_CENTER);
                cellLogo.setBorder(Rectangle.NO_BORDER);

                cellVentanas.setBorder(Rectangle.NO_BORDER);

                titleTable.addCell(cellLogo);
                titleTable.addCell(cellVentanas);
                titleTable.setWidths(new float[]{25, 75});

                document.add(titleTable);
                // Ends the cover so the first report block starts on a fresh page.
                document.newPage();
            } catch (IOException ex) {
                // Logs at SEVERE with no message. Elements added before the failure stay in the
                // document.
                Logger.getLogger(KpiClusterReportSinglePDFExporter.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if (currentFlavor.isCollahuasi() && !isVertical) {
            // Landscape Collahuasi emits a page holding only a blank line, and the body starts on
            // the next page.
            document.add(Chunk.NEWLINE);
            document.newPage();
        } else {
            // Default header: subt2 and subt3 on two lines, then the area and the interval text,
            // laid out according to orientation.
            PdfExporterUtils.createHeaderNormal(document, model.getInput().getSubt2() + "\n" + model.getInput().getSubt3(), model.getInput().getArea(), intervalo, isVertical);
        }
    }

    /**
     * Writes the included module blocks in a fixed order: availability, mean times, mix, jack
     * knife, pareto by equipment, pareto by systems, reliability, failure modes and PM
     * effectiveness. Except in landscape Collahuasi output, each block opens with a numbered
     * chapter and a rule, and its items are numbered sections. Page breaks come from
     * document.newPage or checkskipPage, which breaks unconditionally in landscape and only when
     * space runs short in portrait.
     */
    private void createData(Document document) throws DocumentException, ExporterException {
        // A 1 point black rule spanning the full width, shifted 2 points below the baseline. The
        // same instance is added after every chapter heading.
        LineSeparator line = new LineSeparator(1f, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);

        Font fontItem = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.BOLD, descriptionColor);

        // A leading space plus the name of the first selected node, appended to most headings.
        // There must be at least one selected node.
        String flota = ' ' + model.getContext().getSelectedNodes()[0].getName();

        Paragraph pchapter1 = new Paragraph();
        Paragraph pchapter2 = new Paragraph();
        Paragraph pchapter3 = new Paragraph();
        Paragraph pchapter4 = new Paragraph();
        Paragraph pchapter5 = new Paragraph();
        Paragraph pchapter6 = new Paragraph();
        Paragraph pchapter7 = new Paragraph();
        Paragraph pchapter8 = new Paragraph();
        Paragraph pchapter9 = new Paragraph();

        // Placeholder chapters, replaced when a block adds its heading. A ChapterAutoNumber takes
        // its number only when it is added to the document, so excluded blocks leave no gaps in
        // the numbering.
        Chapter chapter1 = new ChapterAutoNumber(pchapter1);
        Chapter chapter2 = new ChapterAutoNumber(pchapter2);
        Chapter chapter3 = new ChapterAutoNumber(pchapter3);
        Chapter chapter4 = new ChapterAutoNumber(pchapter4);
        Chapter chapter5 = new ChapterAutoNumber(pchapter5);
        Chapter chapter6 = new ChapterAutoNumber(pchapter6);
        Chapter chapter7 = new ChapterAutoNumber(pchapter7);
        Chapter chapter8 = new ChapterAutoNumber(pchapter8);
        Chapter chapter9 = new ChapterAutoNumber(pchapter9);


        // Landscape Andina has no cover, so the interval text is pushed 420 points down on a page
        // of its own.
        if (!isVertical && currentFlavor.isAndina()) {
            Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
            fecha.setAlignment(Paragraph.ALIGN_CENTER);
            fecha.setSpacingBefore(420);
            document.add(fecha);
            document.newPage();
        } else if (!isVertical && currentFlavor.isCollahuasi()) {
            document.add(Chunk.NEWLINE);
        }

        // Availability block. It shows the fleet chart, the fleet table on the same page in
        // portrait or on the next page in landscape, and then the lowest-availability chart on a
        // new page.
        if (includes[0]) {
            if (!currentFlavor.isCollahuasi() || isVertical) {
                // The chapter title is the translated A and U titles joined by a slash. The same
                // string heads the Collahuasi variant.
                pchapter1 = new Paragraph(TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), chapterFont);
                chapter1 = new ChapterAutoNumber(pchapter1);
                chapter1.setTriggerNewPage(false);
                document.add(chapter1);
                document.add(line);
                document.add(Chunk.NEWLINE);
            }
            String title = KpiClusterAutoUtils.createAvailPlotTitle(kpis);
            if (!isVertical && currentFlavor.isCollahuasi()) {
                // In landscape Collahuasi output, the heading is drawn through the writer instead
                // of being added as a numbered section.
                PdfExporterUtils.addCollahuasiTitles(writer, TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), title + flota);
            } else {
                // A depth of 2 numbers the section below its chapter, and 35f is the line leading
                // of the heading paragraph.
                Section section11 = chapter1.addSection(new Paragraph(35f, title + flota, fontItem), 2);
                document.add(section11);
            }
            
            KpiClusterReportSingleModule moduleAvail = model.getModule(KpiClusterReportSingleModuleType.AVAIL);
            KpiClusterReportSingleModulePanelAbstract panelAvail = moduleAvail.getView();

            // Rendered before the chart check below. The medium size is used whenever an
            // observation exists; for example, a landscape chart with an observation is rendered
            // at 960 by 672 pixels. The placement box, however, shrinks to medium only in
            // portrait.
            BufferedImage availfleetChart = panelAvail.getChart(0).createBufferedImage((int) (!panelAvail.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelAvail.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));            
            // The image is added only when isNotNullChart passes. The table below is added either
            // way.
            if (KpiClusterUtils.isNotNullChart(panelAvail.getChart(0))) {
                Image availpdfChart = PdfExporterUtils.createPdfImage(availfleetChart, (isVertical && !panelAvail.getObservacion().isEmpty()) ? dimChartMed : dimChartBig);
                availpdfChart.setSpacingBefore(5f);
                document.add(availpdfChart);
            }
            // Creo la tabla de disponibilidades flota
            if (!isVertical) {
                document.newPage();
            }
            // The table is converted from the panel's first JTable, and its header row repeats on
            // page breaks.
            PdfPTable availTable = createTable(panelAvail.getTable(0));
            availTable.setSpacingBefore(10);
            document.add(availTable);

            // The lowest-availability chart always starts a new page, in both orientations.
            document.newPage();
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), Keys.get("Menores_disponibilidades_en_el_periodo") + flota);
            } else {
                Section section12 = chapter1.addSection(new Paragraph(35f, Keys.get("Menores_disponibilidades_en_el_periodo") + flota, fontItem), 2);
                document.add(section12);
            }

            // Creo la imagen del Bar Chart Menores disponibilidades
            BufferedImage availTopNChart = panelAvail.getChart(1).createBufferedImage((int) (!panelAvail.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelAvail.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));            
            if (KpiClusterUtils.isNotNullChart(panelAvail.getChart(1))) {
                Image availTopChartpdfImg = PdfExporterUtils.createPdfImage(availTopNChart, (isVertical && !panelAvail.getObservacion().isEmpty()) ? dimChartMed : dimChartBig);
                availTopChartpdfImg.setSpacingBefore(5f);
                availTopChartpdfImg.setSpacingAfter(10f);
                document.add(availTopChartpdfImg);
            }

            // Observation text is added only when the panel has some. The section is placed under
            // the availability chapter.
            if (!panelAvail.getObservacion().isEmpty()) {
                Section section13 = chapter1.addSection(new Paragraph(35f, Keys.Observaciones, fontItem), 2);
                document.add(section13);
                Paragraph pObs = new Paragraph(panelAvail.getObservacion());
                pObs.setSpacingBefore(8f);
                document.add(pObs);
            }
            // Every following block therefore begins on a fresh page.
            document.newPage();
        }

        // Mean-times block. The fleet chart and table appear only when at least one of the four
        // mean-time measures is enabled. The lowest-MTBF section and chart are attempted in every
        // case.
        if (includes[1]) {

            // The chapter heading is skipped only in landscape Collahuasi output. The same
            // condition, inverted, guards every Collahuasi title call below.
            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter2 = new Paragraph(Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), chapterFont);
                chapter2 = new ChapterAutoNumber(pchapter2);
                chapter2.setTriggerNewPage(false);
                document.add(chapter2);
                document.add(line);
            }

            KpiClusterReportSingleModule moduleMeant = model.getModule(KpiClusterReportSingleModuleType.MEAN_TIMES);
            KpiClusterReportSingleModulePanelAbstract panelMeant = moduleMeant.getView();
            if (model.getInput().hasMtbf() || model.getInput().hasMtbs() || model.getInput().hasMttr() || model.getInput().hasMtts()) {
                // Grafico flota
                if (KpiClusterUtils.isNotNullChart(panelMeant.getChart(0))) {
                    if (!isVertical && currentFlavor.isCollahuasi()) {

                        // setMTTTitle lists only the enabled measures, so this heading changes
                        // with the input flags.
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), setMTTTitle());
                    } else {
                        Section section21 = chapter2.addSection(new Paragraph(35f, setMTTTitle(), fontItem), 2);
                        document.add(section21);
                    }

                    BufferedImage meanTfleetChart = panelMeant.getChart(0).createBufferedImage((int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(meanTfleetChart, (isVertical && !panelMeant.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

                }
                // Keeps the table from splitting awkwardly after the chart. Portrait breaks only
                // when the chart height no longer fits, and landscape always breaks.
                checkskipPage(document, !panelMeant.getObservacion().isEmpty());
                // Tabla flota

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.get("Indicadores_Tiempos_Medios") + flota);
                } else {
                    Section section22 = chapter2.addSection(new Paragraph(35f, Keys.get("Indicadores_Tiempos_Medios") + flota, fontItem), 2);
                    document.add(section22);
                }
                PdfPTable tableMeanFlota = createTable(panelMeant.getTable(0));
                tableMeanFlota.setSpacingBefore(10);
                document.add(tableMeanFlota);

            }

            // Unconditional break, so the lowest-MTBF chart always opens a page.
            document.newPage();

            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.get("Menores_MTBFs") + flota);
            } else {
                Section section23 = chapter2.addSection(new Paragraph(35f, Keys.get("Menores_MTBFs") + flota, fontItem), 2);
                document.add(section23);
            }

            // The MTBF chart is added only when isNotNullChart passes, but its section heading
            // above has already been written.
            if (KpiClusterUtils.isNotNullChart(panelMeant.getChart(1))) {
                BufferedImage meanTMTBFChart = panelMeant.getChart(1).createBufferedImage((int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(meanTMTBFChart, (isVertical && !panelMeant.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
            }

            // The highest-MTTR chart brings its own page check and heading, and both are emitted
            // only when the chart passes the check.
            if (KpiClusterUtils.isNotNullChart(panelMeant.getChart(2))) {
                checkskipPage(document, !panelMeant.getObservacion().isEmpty());
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.get("Mayores_MTTRs") + flota);
                } else {
                    Section section24 = chapter2.addSection(new Paragraph(35f, Keys.get("Mayores_MTTRs") + flota, fontItem), 2);
                    document.add(section24);
                }
                BufferedImage meanTTRFChart = panelMeant.getChart(2).createBufferedImage((int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelMeant.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(meanTTRFChart, (isVertical && !panelMeant.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
            }

            // Observations get a page of their own. In Collahuasi they appear as a plain paragraph
            // because there is no chapter to attach them to.
            if (!panelMeant.getObservacion().isEmpty()) {
                document.newPage();
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelMeant.getObservacion()));
                } else {

                    Section section25 = chapter2.addSection(new Paragraph(35f, Keys.Observaciones + flota, fontItem), 2);
                    document.add(section25);
                    document.add(new Paragraph(panelMeant.getObservacion()));
                }
            }
        }

        // Mix block: the hours chart and its table, then the count chart and its table. These
        // charts are not run through isNotNullChart, so panel charts 0 and 1 and tables 0 and 1
        // must exist.
        if (includes[2]) {

            KpiClusterReportSingleModule moduleMix = model.getModule(KpiClusterReportSingleModuleType.MIX);
            KpiClusterReportSingleModulePanelAbstract panelMix = moduleMix.getView();
            // The page check runs before the chapter heading so the heading never sits alone at
            // the bottom of a page.
            checkskipPage(document, !panelMix.getObservacion().isEmpty());

            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter3 = new Paragraph(Keys.get("Mix_de_Mantencion"), chapterFont);
                chapter3 = new ChapterAutoNumber(pchapter3);
                chapter3.setTriggerNewPage(false);
                document.add(chapter3);
                document.add(line);
            }
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mix_de_Mantencion"), Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Horas") + flota);
            } else {
                Section section31 = chapter3.addSection(new Paragraph(35f, Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Horas") + flota, fontItem), 2);
                document.add(section31);
            }
            BufferedImage mixHourChart = panelMix.getChart(0).createBufferedImage((int) (!panelMix.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelMix.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
            document.add(PdfExporterUtils.createPdfImage(mixHourChart, (isVertical && !panelMix.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
            PdfPTable mixTableHour = createTable(panelMix.getTable(0));
            mixTableHour.setSpacingBefore(5f);
            document.add(mixTableHour);

            // Same page-check rule before the count chart.
            checkskipPage(document, !panelMix.getObservacion().isEmpty());
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mix_de_Mantencion"), Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Cantidad") + flota);
            } else {
                Section section32 = chapter3.addSection(new Paragraph(35f, Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Cantidad") + flota, fontItem), 2);
                document.add(section32);
                // The extra blank line appears only in the chapter layout, under the section
                // heading.
                document.add(Chunk.NEWLINE);
            }

            BufferedImage mixCountChart = panelMix.getChart(1).createBufferedImage((int) (!panelMix.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelMix.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
            document.add(PdfExporterUtils.createPdfImage(mixCountChart, (isVertical && !panelMix.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
            PdfPTable mixTableCount = createTable(panelMix.getTable(1));
            document.add(mixTableCount);

            if (!panelMix.getObservacion().isEmpty()) {
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelMix.getObservacion()));
                } else {
                    // Five points of space separate the observation heading from the count table
                    // above.
                    Paragraph pobs = new Paragraph(35f, Keys.Observaciones + flota, fontItem);
                    pobs.setSpacingBefore(5f);
                    Section section33 = chapter3.addSection(pobs, 2);
                    document.add(section33);
                    document.add(new Paragraph(panelMix.getObservacion()));

                }
            }
        }

        // Jack-knife block. It always starts on a new page, and the chart comes before the table.
        if (includes[3]) {
            document.newPage();
            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter4 = new Paragraph(Keys.get("Jack_Knife"), chapterFont);
                chapter4 = new ChapterAutoNumber(pchapter4);
                chapter4.setTriggerNewPage(false);
                document.add(chapter4);
                document.add(line);
            }
            KpiClusterReportSingleModule moduleJK = model.getModule(KpiClusterReportSingleModuleType.JACK_KNIFE);
            KpiClusterReportSingleModulePanelAbstract panelJK = moduleJK.getView();

            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Jack_Knife"), Keys.Jack_Knife + flota);
            } else {
                Section section41 = chapter4.addSection(new Paragraph(35f, Keys.Jack_Knife + flota, fontItem), 2);
                document.add(section41);
            }
            JFreeChart jkChart = panelJK.getChart(0);
            // The legend is removed before rendering, so the exported image has none.
            jkChart.removeLegend();
            BufferedImage jkImage = jkChart.createBufferedImage((int) (!panelJK.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelJK.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
            document.add(PdfExporterUtils.createPdfImage(jkImage, (isVertical && !panelJK.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
            PdfPTable jkTable = createTable(panelJK.getTable(0));
            jkTable.setSpacingBefore(5f);
            // Eight relative widths summing to 100, so the fourth column gets 40 percent of the
            // table width. The jack-knife table must have exactly eight columns to match.
            jkTable.setWidths(new float[]{8, 8, 8, 40, 13, 5, 9, 9});
            // The check sits after the chart and before the table. In landscape the table
            // therefore always starts on the next page.
            checkskipPage(document, !panelJK.getObservacion().isEmpty());
            document.add(jkTable);
            if (!panelJK.getObservacion().isEmpty()) {
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelJK.getObservacion()));
                } else {
                    Paragraph pObs = new Paragraph(35f, Keys.Observaciones + flota, fontItem);
                    pObs.setSpacingBefore(5f);
                    Section section42 = chapter4.addSection(pObs, 2);
                    document.add(section42);
                    document.add(new Paragraph(panelJK.getObservacion()));
                }
            }
        }

        // Pareto by equipment: a chart by hours (chart 0) and a chart by count (chart 1), each
        // controlled by its own input flag.
        if (includes[4]) {
            KpiClusterReportSingleModule moduleParetoTop = model.getModule(KpiClusterReportSingleModuleType.PARETO);
            KpiClusterReportSingleModulePanelAbstract panelPareto = moduleParetoTop.getView();

            // Runs even when neither pareto flag is set.
            checkskipPage(document, !panelPareto.getObservacion().isEmpty());

            if (model.getInput().hasParetoCantidad() || model.getInput().hasParetoHoras()) {

                if (isVertical || !currentFlavor.isCollahuasi()) {
                    // The chapter title ends with the Top_ text followed by topnJK.
                    pchapter5 = new Paragraph(Keys.get("Pareto_por_Equipos") + ' ' + Keys.get("Top_") + topnJK, chapterFont);
                    chapter5 = new ChapterAutoNumber(pchapter5);
                    chapter5.setTriggerNewPage(false);
                    document.add(chapter5);
                    document.add(line);
                }

                if (model.getInput().hasParetoHoras()) {
                    JFreeChart jfcPareto = panelPareto.getChart(0);
                    // Needs a chart that is non-null and passes isNotNullChart. Otherwise both the
                    // heading and the image are skipped.
                    if (jfcPareto != null && KpiClusterUtils.isNotNullChart(jfcPareto)) {
                        if (!isVertical && currentFlavor.isCollahuasi()) {
                            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Equipos") + ' ' + Keys.get("Top_") + topnJK, Keys.get("Pareto_por_Horas") + flota);
                        } else {
                            Section section51 = chapter5.addSection(new Paragraph(35f, Keys.get("Pareto_por_Horas") + flota, fontItem), 2);
                            document.add(section51);
                        }
                        BufferedImage bi = jfcPareto.createBufferedImage((int) (!panelPareto.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelPareto.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                        document.add(PdfExporterUtils.createPdfImage(bi, (isVertical && !model.getModule(KpiClusterReportSingleModuleType.PARETO).getView().getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
                    }
                }

                if (model.getInput().hasParetoCantidad()) {
                    // Page check between the hours and count charts.
                    checkskipPage(document, !panelPareto.getObservacion().isEmpty());
                    JFreeChart jfcPareto = panelPareto.getChart(1);
                    if (jfcPareto != null && KpiClusterUtils.isNotNullChart(jfcPareto)) {
                        if (!isVertical && currentFlavor.isCollahuasi()) {
                            PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Equipos") + ' ' + Keys.get("Top_") + topnJK, Keys.get("Pareto_por_Cantidad") + flota);
                        } else {
                            Section section52 = chapter5.addSection(new Paragraph(35f, Keys.get("Pareto_por_Cantidad") + flota, fontItem), 2);
                            document.add(section52);
                        }
                        BufferedImage bi = jfcPareto.createBufferedImage((int) (!panelPareto.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelPareto.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                        document.add(PdfExporterUtils.createPdfImage(bi, (isVertical && !model.getModule(KpiClusterReportSingleModuleType.PARETO).getView().getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
                    }
                }

            }

            // Pareto by systems uses panel charts 2 to 5 of the same PARETO module: hours for the
            // top five, hours for the fleet, count for the top five and count for the fleet.
            KpiClusterReportSingleModule moduleParetoSystem = model.getModule(KpiClusterReportSingleModuleType.PARETO);
            KpiClusterReportSingleModulePanelAbstract panelParetoSystem = moduleParetoSystem.getView();

            boolean paretoHorasSistTop5 = (panelParetoSystem.getChart(2) != null) && KpiClusterUtils.isNotNullChart(panelParetoSystem.getChart(2));
            boolean paretoHorasSistFlota = (panelParetoSystem.getChart(3) != null) && KpiClusterUtils.isNotNullChart(panelParetoSystem.getChart(3));
            boolean paretoCountSistTop5 = (panelParetoSystem.getChart(4) != null) && KpiClusterUtils.isNotNullChart(panelParetoSystem.getChart(4));
            boolean paretocountSistFlota = (panelParetoSystem.getChart(5) != null) && KpiClusterUtils.isNotNullChart(panelParetoSystem.getChart(5));

            // The chapter is added when any one of the four charts passes. A chart pair is drawn
            // only when both of its halves pass, so the chapter can end up with no sections.
            if (paretoHorasSistTop5 || paretoHorasSistFlota || paretoCountSistTop5 || paretocountSistFlota) {

                checkskipPage(document, !panelParetoSystem.getObservacion().isEmpty());

                if (isVertical || !currentFlavor.isCollahuasi()) {
                    pchapter6 = new Paragraph(Keys.get("Pareto_por_Sistemas"), chapterFont);
                    chapter6 = new ChapterAutoNumber(pchapter6);
                    chapter6.setTriggerNewPage(false);
                    document.add(chapter6);
                    document.add(line);
                }

                // The hours pair: the top-five chart, a page check, then the fleet chart.
                if (paretoHorasSistTop5 && paretoHorasSistFlota) {

                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Sistemas"), Keys.get("Pareto_por_horas_a_nivel_de_sistemas_de_equipo") + ' ' + Keys.Top_5);
                    } else {
                        Section section61 = chapter6.addSection(new Paragraph(35f, Keys.get("Pareto_por_horas_a_nivel_de_sistemas_de_equipo") + ' ' + Keys.Top_5, fontItem), 2);
                        document.add(section61);
                    }
                    BufferedImage paretoChart3 = panelParetoSystem.getChart(2).createBufferedImage((int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(paretoChart3, (isVertical && !panelParetoSystem.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

                    checkskipPage(document, !panelParetoSystem.getObservacion().isEmpty());
                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Sistemas"), Keys.get("Pareto_por_horas_a_nivel_de_sistemas_de_equipo") + flota);
                    } else {
                        Section section62 = chapter6.addSection(new Paragraph(35f, Keys.get("Pareto_por_horas_a_nivel_de_sistemas_de_equipo") + flota, fontItem), 2);
                        document.add(section62);
                    }

                    BufferedImage paretoChart4 = panelParetoSystem.getChart(3).createBufferedImage((int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(paretoChart4, (isVertical && !panelParetoSystem.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

                }

                // The count pair follows the same pattern and is preceded by its own page check.
                if (paretoCountSistTop5 && paretocountSistFlota) {
                    checkskipPage(document, !panelParetoSystem.getObservacion().isEmpty());

                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Sistemas"), Keys.get("Pareto_por_cantidad_a_nivel_de_sistemas_de_equipo") + " " + Keys.Top_5);
                    } else {
                        Section section63 = chapter6.addSection(new Paragraph(35f, Keys.get("Pareto_por_cantidad_a_nivel_de_sistemas_de_equipo") + " " + Keys.Top_5, fontItem), 2);
                        document.add(section63);
                    }

                    BufferedImage paretoChart5 = panelParetoSystem.getChart(4).createBufferedImage((int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(paretoChart5, (isVertical && !panelParetoSystem.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));
                    checkskipPage(document, !panelParetoSystem.getObservacion().isEmpty());
                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_por_Sistemas"), Keys.get("Pareto_por_cantidad_a_nivel_de_sistemas_de_equipo") + flota);
                    } else {
                        Section section64 = chapter6.addSection(new Paragraph(35f, Keys.get("Pareto_por_cantidad_a_nivel_de_sistemas_de_equipo") + flota, fontItem), 2);
                        document.add(section64);
                    }

                    BufferedImage paretoChart6 = panelParetoSystem.getChart(5).createBufferedImage((int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelParetoSystem.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(paretoChart6, (isVertical && !panelParetoSystem.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

                }

                // The system observation text comes after whichever pairs were drawn.
                if (!panelParetoSystem.getObservacion().isEmpty()) {
                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    } else {
                        Paragraph pObs = new Paragraph(35f, Keys.Observaciones + flota, fontItem);
                        Section section65 = chapter6.addSection(pObs, 2);
                        document.add(section65);
                    }
                    document.add(new Paragraph(panelParetoSystem.getObservacion()));
                }
            }
        }

        // Reliability block: a single curve chart, with any observation text below it.
        if (includes[5]) {

            KpiClusterReportSingleModule moduleRel = model.getModule(KpiClusterReportSingleModuleType.REL);
            KpiClusterReportSingleModulePanelAbstract panelRel = moduleRel.getView();
            checkskipPage(document, !panelRel.getObservacion().isEmpty());

            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter7 = new Paragraph(Keys.get("Confiabilidad" + flota), chapterFont);
                chapter7 = new ChapterAutoNumber(pchapter7);
                chapter7.setTriggerNewPage(false);
                document.add(chapter7);
                document.add(line);
                document.add(Chunk.NEWLINE);
            }

            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Confiabilidad"), Keys.get("Curva_de_Confiabilidad") + flota);
            } else {
                Section section71 = chapter7.addSection(new Paragraph(35f, Keys.get("Curva_de_Confiabilidad") + flota, fontItem), 2);
                document.add(section71);
            }

            BufferedImage relChart = panelRel.getChart(0).createBufferedImage((int) (!panelRel.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelRel.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
            // Placed at the large size even when an observation exists. Only the raster resolution
            // follows the observation rule.
            document.add(PdfExporterUtils.createPdfImage(relChart, dimChartBig));

            if (!panelRel.getObservacion().isEmpty()) {
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelRel.getObservacion()));
                } else {
                    Paragraph pObs = new Paragraph(35f, Keys.Observaciones + flota, fontItem);
                    pObs.setSpacingBefore(5f);
                    pObs.setSpacingAfter(5f);
                    Section section72 = chapter7.addSection(pObs, 2);
                    document.add(section72);
                    document.add(new Paragraph(panelRel.getObservacion()));
                }
            }
            // The block always ends with a page break.
            document.newPage();
        }

        // The failure-mode panel is fetched, and the page check or break below is done, even when
        // includes[6] is false.
        KpiClusterReportSingleModule moduleFM = model.getModule(KpiClusterReportSingleModuleType.FAILURE_MODE);
        KpiClusterReportSingleModulePanelAbstract panelFM = moduleFM.getView();

        if (isVertical) {
            // In portrait, a break happens only if the large or medium chart height no longer
            // fits.
            PdfExporterUtils.checkNewPage(document, writer, !panelFM.getObservacion().isEmpty() ? dimChartMed[1] : dimChartBig[1]);
        } else {
            document.newPage();
        }

        // The block runs if any of the four charts is non-null. Each chart is then checked again
        // with isNotNullChart before it is drawn.
        if (includes[6] && (panelFM.getChart(0) != null || panelFM.getChart(1) != null || panelFM.getChart(2) != null || panelFM.getChart(3) != null)) {

            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter8 = new Paragraph(Keys.get("Pareto_Modos_de_Falla"), chapterFont);
                chapter8 = new ChapterAutoNumber(pchapter8);
                chapter8.setTriggerNewPage(false);
                document.add(chapter8);
                document.add(line);
                document.add(Chunk.NEWLINE);
            }

            // Chart 0 is top equipment by hours, chart 1 the fleet by hours, chart 2 top equipment
            // by count and chart 3 the fleet by count.
            if (panelFM.getChart(0) != null && KpiClusterUtils.isNotNullChart(panelFM.getChart(0))) {

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    // The top-N value in these headings is topnJK.
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Modos_de_Falla"), Keys.get("Top_") + topnJK + ' ' + Keys.Equipos + ' ' + Keys.get("por_hora"));
                } else {
                    Section section81 = chapter8.addSection(new Paragraph(35f, Keys.get("Pareto_Modos_de_Falla") + ' ' + Keys.get("Top_") + topnJK + ' ' + Keys.Equipos + ' ' + Keys.get("por_hora"), fontItem), 2);
                    document.add(section81);
                }

                BufferedImage FMChart = panelFM.getChart(0).createBufferedImage((int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(FMChart, (isVertical && !panelFM.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

            }
            if (panelFM.getChart(1) != null && KpiClusterUtils.isNotNullChart(panelFM.getChart(1))) {
                // Charts after the first get a space check in portrait and a new page in
                // landscape.
                if (isVertical) {
                    PdfExporterUtils.checkNewPage(document, writer, !panelFM.getObservacion().isEmpty() ? dimChartMed[1] : dimChartBig[1]);
                } else {
                    document.newPage();
                }

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Modos_de_Falla"), flota + ' ' + Keys.get("por_hora"));
                } else {
                    Section section82 = chapter8.addSection(new Paragraph(35f, Keys.get("Pareto_Modos_de_Falla") + flota + ' ' + Keys.get("por_hora"), fontItem), 2);
                    document.add(section82);
                }

                BufferedImage FMChart = panelFM.getChart(1).createBufferedImage((int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(FMChart, (isVertical && !panelFM.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

            }
            if (panelFM.getChart(2) != null && KpiClusterUtils.isNotNullChart(panelFM.getChart(2))) {
                if (isVertical) {
                    PdfExporterUtils.checkNewPage(document, writer, !panelFM.getObservacion().isEmpty() ? dimChartMed[1] : dimChartBig[1]);
                } else {
                    document.newPage();
                }

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Modos_de_Falla"), Keys.get("Top_") + topnJK + ' ' + Keys.Equipos + ' ' + Keys.get("por_cantidad"));
                } else {
                    Section section83 = chapter8.addSection(new Paragraph(35f, Keys.get("Pareto_Modos_de_Falla") + ' ' + Keys.get("Top_") + topnJK + ' ' + Keys.Equipos + ' ' + Keys.get("por_cantidad"), fontItem), 2);
                    document.add(section83);
                }

                BufferedImage FMChart = panelFM.getChart(2).createBufferedImage((int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(FMChart, (isVertical && !panelFM.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

            }
            if (panelFM.getChart(3) != null && KpiClusterUtils.isNotNullChart(panelFM.getChart(3))) {
                if (isVertical) {
                    PdfExporterUtils.checkNewPage(document, writer, !panelFM.getObservacion().isEmpty() ? dimChartMed[1] : dimChartBig[1]);
                } else {
                    document.newPage();
                }

                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Pareto_Modos_de_Falla"), flota + ' ' + Keys.get("por_cantidad"));
                } else {
                    Section section84 = chapter8.addSection(new Paragraph(35f, Keys.get("Pareto_Modos_de_Falla") + flota + ' ' + Keys.get("por_cantidad"), fontItem), 2);
                    document.add(section84);
                }

                BufferedImage FMChart = panelFM.getChart(3).createBufferedImage((int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelFM.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(FMChart, (isVertical && !panelFM.getObservacion().isEmpty()) ? dimChartMed : dimChartBig));

            }
            // The observation text gets a new page, followed by two blank lines.
            if (!panelFM.getObservacion().isEmpty()) {
                document.newPage();
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelFM.getObservacion()));
                } else {
                    Section section85 = chapter8.addSection(new Paragraph(35f, Keys.Observaciones, fontItem), 2);
                    document.add(section85);
                    document.add(new Paragraph(panelFM.getObservacion()));

                }
                document.add(Chunk.NEWLINE);
                document.add(Chunk.NEWLINE);
            }
        }

        // PM effectiveness block: one chart, optionally followed by observation text.
        if (includes[7]) {

            KpiClusterReportSingleModule moduleEPM = model.getModule(KpiClusterReportSingleModuleType.EPM);
            KpiClusterReportSingleModulePanelAbstract panelEPM = moduleEPM.getView();
            if (isVertical) {
                // In portrait, the space checked is the large chart height when an observation
                // exists and the medium height otherwise.
                PdfExporterUtils.checkNewPage(document, writer, !panelEPM.getObservacion().isEmpty() ? dimChartBig[1] : dimChartMed[1]);
            } else {
                document.newPage();
            }

            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter9 = new Paragraph(Keys.get("Efectividad_PM"), chapterFont);
                chapter9 = new ChapterAutoNumber(pchapter9);
                chapter9.setTriggerNewPage(false);
                document.add(chapter9);
                document.add(line);
                document.add(Chunk.NEWLINE);
            }
            if (!isVertical && currentFlavor.isCollahuasi()) {
                // In Collahuasi output the subtitle is the node name alone.
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Grafico_efectividad_PM"), flota);
            } else {
                Section section91 = chapter9.addSection(new Paragraph(35f, Keys.get("Grafico_efectividad_PM"), fontItem), 2);
                document.add(section91);
            }
            BufferedImage EPMChart = panelEPM.getChart(0).createBufferedImage((int) (!panelEPM.getObservacion().isEmpty() ? dimChartMed[0] * 1.6 : dimChartBig[0] * 1.6), (int) (!panelEPM.getObservacion().isEmpty() ? dimChartMed[1] * 1.6 : dimChartBig[1] * 1.6));
            // Placed at the large size regardless of observation text.
            document.add(PdfExporterUtils.createPdfImage(EPMChart, dimChartBig));

            if (!panelEPM.getObservacion().isEmpty()) {
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35f, Keys.Observaciones + flota, fontItem));
                    document.add(new Paragraph(panelEPM.getObservacion()));
                } else {
                    document.add(Chunk.NEWLINE);
                    Section section92 = chapter9.addSection(new Paragraph(35f, Keys.Observaciones, fontItem), 2);
                    document.add(section92);
                    document.add(new Paragraph(panelEPM.getObservacion()));
                }
            }
        }

        // A final break after the last block.
        document.newPage();
    }

    /**
     * Builds a heading such as "Indicadores_Tiempos_Medios (MTBF, MTTR, MTBS y MTTS) node" when
     * all four measures are enabled. Each enabled measure adds its key with its separator, and the
     * first selected node's name is appended after the closing parenthesis.
     */
    private String setMTTTitle() {
        String title = Keys.get("Indicadores_Tiempos_Medios") + " (";
        if (model.getInput().hasMtbf()) {
            title += Keys.MTBF;
        }
        if (model.getInput().hasMttr()) {
            title += ", " + Keys.MTTR;
        }
        if (model.getInput().hasMtbs()) {
            title += ", " + Keys.MTBS;
        }
        if (model.getInput().hasMtts()) {
            title += " y " + Keys.MTTS;
        }
        return title + ") " + model.getContext().getSelectedNodes()[0].getName();
    }

    /**
     * In portrait, breaks the page only when the vertical space left is below the chart height:
     * medium with an observation, large without. In landscape it always breaks.
     */
    private void checkskipPage(Document document, boolean hasObs) {
        if (isVertical) {
            PdfExporterUtils.checkNewPage(document, writer, hasObs ? dimChartMed[1] : dimChartBig[1]);
        } else {
            document.newPage();
        }
    }

    /**
     * Converts every column, starting from column 0.
     */
    private PdfPTable createTable(JTable table) {
        return createTable(table, 0);
    }

    /**
     * Builds a PdfPTable with one column for each JTable column from beginCol onward; for example,
     * five columns with beginCol 1 give four. Row and column indexes are JTable view indexes, so
     * the exported order matches what the table shows.
     */
    private PdfPTable createTable(JTable table, int beginCol) {
        columnCount = table.getColumnCount();

        PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);
        pdfTable.setWidthPercentage(100);

        //headers de tabla
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = table.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);

        }

        // Each body cell's text and background are produced by the column's default renderer,
        // through format and bgColor.
        rowCount = table.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            // body de la tabla
            for (int col = beginCol; col < columnCount; col++) {
                Object obj = table.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                BaseColor bgColor = bgColor(obj, table, row, col);

                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(bgColor);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // The border helper receives the row and column position plus the table totals, so
                // it can style edge cells.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Marks the first row as the header, so it is repeated when the table continues on a new
        // page.
        pdfTable.setHeaderRows(1);
        // The layout event gets the same color as the headers, so the outer table drawing matches
        // them.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Returns the text a cell shows on screen. Check-box renderers map to Keys.Si or Keys.No.
     * Label renderers return their label text, which keeps the renderer's number formatting. Any
     * other component falls back to toString. A null value gives an empty string.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            // Uses the default renderer for the column's class, not a renderer assigned to the
            // specific column.
            TableCellRenderer tcr = table.getDefaultRenderer(table.getColumnClass(column));
            if (tcr instanceof CheckCellRenderer) {
                CheckCellRenderer ccr = (CheckCellRenderer) tcr;
                // The renderer is called as selected and focused, and only the checked state of
                // the returned box is read.
                JCheckBox check = (JCheckBox) ccr.getTableCellRendererComponent(table, obj, true, true, row, column);
                return (check.isSelected()) ? Keys.Si : Keys.No;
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
     * Copies the on-screen background of color-renderer cells into the PDF. All other cells,
     * including null values, get the standard body background.
     */
    private static BaseColor bgColor(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(table.getColumnClass(column));
            if (tcr instanceof ColorCellRenderer) {
                ColorCellRenderer ccr = (ColorCellRenderer) tcr;
                JLabel label = (JLabel) ccr.getTableCellRendererComponent(table, obj, true, true, row, column);
                Color background = label.getBackground();
                // The AWT RGB int carries alpha in its top byte, and BaseColor takes that same
                // packed form.
                return new BaseColor(background.getRGB());
            }
            return PdfExporterUtils.COLOR_TABLE_BODY_BG;
        }
        return PdfExporterUtils.COLOR_TABLE_BODY_BG;
    }
}
