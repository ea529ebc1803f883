/*
 * Builds a multi-indicator KPI cluster report as a PDF with iText, using a
 * KpiClusterReportMultipleOutputModel and an array of indicators. makePdf is the entry point. It
 * stores the writer, resolves the interval text and titles, and picks the page size and margins.
 * For landscape it may register a flavor-specific page event. It then opens the document, sets
 * fonts and colors by flavor, and calls createPortada and then createData. createData writes up to
 * four chapters gated by includes[0..3]: availability charts per indicator, mean-time charts, one
 * summary table per LOS node, and a Jack Knife chart, each optionally followed by observation
 * text. Fields assigned in makePdf are shared state read by the later methods, so makePdf must run
 * first.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSinglePDFExporter;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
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

/**
 * The caller of makePdf supplies the writer and document. makePdf overwrites the writer, titles
 * and styling fields, and createData may replace the chart sizes, so the instance holds state for
 * the export in progress.
 */
public class KpiClusterReportMultiplePDFExporter extends PdfExporter {

    //Window
    private final Window window;
    //Modelo
    private final KpiClusterReportMultipleOutputModel model;
    //Rectangulos
    int columnCount;
    int rowCount;
    /**
     * Chart width and height in PDF points. The defaults suit portrait letter pages, and
     * createData swaps in {600,450} for landscape. Charts are rendered at 1.6 times these values
     * in pixels, then placed at this size; for example 580x280 points becomes a 928x448 bitmap.
     */
    private float[] dimChartBig = {580,280};
    /**
     * Smaller chart size used in portrait, and when observation text must fit under a chart;
     * createData swaps in {600,400} for landscape.
     */
    private float[] dimChartMed = {550,250};
    private Rectangle pageSizeVert = PageSize.LETTER;
    /**
     * Landscape letter: rotate() swaps the width and height of the portrait letter size.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    //Letras a ser usadas
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    //Colores a ser usados
    private BaseColor intervalColor;
    private BaseColor descriptionColor;
    private BaseColor subtitleColor;
    private BaseColor titleColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    //Textos por defecto
    private String subText = "";
    private String descriptionText = "";
    //Modulos a generar
    private boolean[] includes;
    //Si es vertical u horizontal
    private boolean hasLogos;
    /**
     * True for portrait letter pages. This flag drives page size, margins, chart size, page breaks
     * and whether titles go into numbered chapters.
     */
    private boolean isVertical;
    private boolean hasTemplate;
    //Writer
    private PdfWriter writer;
    //Intervalo de tiempo con el acumulado
    private String intervalo;
    //Titulos y subtitulos
    private String title1;
    private String title2;
    //flavor
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    //formato fecha
    private SimpleDateFormat sdf = new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES"));
    /**
     * One availability chart is drawn per entry, and entry i is paired with chart i of the
     * availability panel.
     */
    private IIndicator[] kpis;

    /**
     * Layout flags are copied from the model once, so later changes to the model's flags do not
     * reach this exporter.
     */
    public KpiClusterReportMultiplePDFExporter(Window window,
                                               KpiClusterReportMultipleOutputModel model, IIndicator[] kpis) {
        this.window = window;
        this.model = model;
        this.kpis = kpis;
        this.includes = model.getIncludes();
        this.isVertical = model.isVertical();
        this.hasLogos = model.hasLogos();
        this.hasTemplate = model.hasTemplate();
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        this.writer = pdfWriter;
        // Interval text built from the model's accumulated interval. It is reused in the portrait
        // header, the Andina landscape date line and the Collahuasi summary title.
        this.intervalo = PdfExporterUtils.setDefaultInterval(model.getContext().getData().getAcumInterval());
        //Titulos
        this.title1 = model.getInput().getReportTitle().isEmpty() ? "..." : model.getInput().getReportTitle();
        this.title2 = model.getInput().getSubt1().isEmpty() ? "..." : model.getInput().getSubt1();
        //Ubicar si es vertical u horizontal el documento
        document.setPageSize(this.isVertical ? this.pageSizeVert : this.pageSizeHor);
        //Templates de cada Flavor

        if (isVertical) {
            document.setPageSize(pageSizeVert);
            PdfExporterUtils.setVerticalMargin(document);

        } else {
            document.setPageSize(pageSizeHor);
            // Only landscape registers a page event, chosen by flavor; a flavor matching none of
            // the three gets only the horizontal margins. The negated hasLogos and hasTemplate
            // values are passed as the last two arguments.
            if (currentFlavor.isAndina()) {
                // Andina's page event gets both titles joined as "title1:title2".
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(title1 + ":" + title2, !hasLogos, !hasTemplate);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(title1 + ":" + title2, !hasLogos, !hasTemplate);
                // Collahuasi's page event also receives the accumulated interval object itself,
                // not the formatted text.
                pageEvent.setInterval(model.getContext().getData().getAcumInterval());
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isColoso()) {
                // Coloso's page event takes title1 alone, then receives title1, title2 and subt3
                // as a three-entry header array.
                PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(title1, !hasLogos, !hasTemplate);
                pageEvent.setInterval(model.getContext().getData().getAcumInterval());
                pageEvent.setHeaders(new String[]{title1, title2, model.getInput().getSubt3()});
                writer.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);

        }

        //añade partes del documento
        document.newPage();
        // The document is opened only after page size, margins and page event are configured, so
        // they already apply to the first page.
        document.open();
        //Asigna las caracteristicas Basadas en Flavor
        this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
        // Every font and color below has two values: an isEscondida variant from PdfExporterUtils
        // and a default, which is the plain text font, white for subtitles or black for text.
        this.subtitleFont = currentFlavor.isEscondida() ? PdfExporterUtils.FONT_TEXTESCONDIDA : PdfExporterUtils.FONT_TEXT;
        this.parragraphFont = currentFlavor.isEscondida() ? PdfExporterUtils.FONT_TITLESCONDIDA : PdfExporterUtils.FONT_TEXT;
        this.titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        this.subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.WHITE;
        this.descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        this.intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.BLACK;
        this.boxColor = BaseColor.WHITE;
        this.tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : PdfExporterUtils.COLOR_TABLE_HEADER_BG;
        // subText and descriptionText stay empty unless the flavor is isEscondida.
        this.subText = currentFlavor.isEscondida() ? "Superintendence Analysis & Improvement CH" : "";
        this.descriptionText = currentFlavor.isEscondida() ? "Manager Maintenance Concentrate Handling" : "";
        // The cover or header has to be written before the data chapters, because createPortada
        // may end with a page break that createData relies on.
        createPortada(document);
        createData(document);
    }

    /**
     * Picks one of three layouts. An isEscondida flavor in portrait with logos gets a full cover
     * page that ends with a page break. Any other flavor in portrait gets a header from
     * createHeaderNormal. Landscape, or isEscondida without logos, writes nothing here.
     */
    private void createPortada(Document document) throws DocumentException, ExporterException {

        if (currentFlavor.isEscondida() && hasLogos && isVertical) {
            //Compañia
            Font fontTitleBig = FontFactory.getFont(FontFactory.HELVETICA, 16, Font.BOLD, subtitleColor);
            Font fontTitleMedium = FontFactory.getFont(FontFactory.HELVETICA, 14, Font.BOLD, subtitleColor);
            Font fontTitleSmall = FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, subtitleColor);
            // Any IOException while reading images is logged and the cover is left incomplete.
            // Content added before the failed read stays in the document, and the export goes on
            // to createData.
            try {
                //Portada
                Image logo = Image.getInstance(this.getClass().getResource("/img/Escondida/logo.png"));
                logo.scaleAbsolute(10, 15);
                // A two-column table with widths 70/30 and an empty, borderless left cell places
                // the logo in the right 30 percent of the page width.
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
                tableLogo.setWidths(new float[]{70f, 30f});
                document.add(tableLogo);
                BufferedImage imagePortada = ImageIO.read(this.getClass().getResource("/img/Escondida/portada.png"));
                BufferedImage imageVentanas = ImageIO.read(this.getClass().getResource("/img/Escondida/ventanas.png"));
                // A colored rectangle as wide as a letter page and 300 points shorter than it is
                // added as a filled shape on the cover.
                Rectangle pageSize = new Rectangle(PageSize.LETTER.getWidth(), PageSize.LETTER.getHeight() - 300);
                pageSize.setBackgroundColor(new BaseColor(0, 111, 192));
                document.add(pageSize);
                // The cover picture is placed at full page width and 250 points high.
                document.add(PdfExporterUtils.createPdfImage(imagePortada, new float[]{PageSize.LETTER.getWidth(), 250}));
                // The same accumulated interval behind intervalo supplies the from and to dates
                // printed on the cover.
                IInterval interval = model.getContext().getData().getAcumInterval();
                Paragraph br = new Paragraph("\n");
                Paragraph ptitle = new Paragraph(model.getInput().getReportTitle(), fontTitleMedium);
                Paragraph pPlant = new Paragraph(model.getInput().getSubt1() + "\n", fontTitleBig);
                Paragraph pdate = new Paragraph(model.getInput().getSubt2(), fontTitleBig);
                Paragraph pInterval = new Paragraph(model.getInput().getSubt3(), fontTitleSmall);
                Paragraph pIntervalDate = new Paragraph(sdf.format(interval.getFromAsDate()) + " - " + sdf.format(interval.getToAsDate()), fontTitleSmall);
                Paragraph pemision = new Paragraph("Fecha de emisión: " + sdf.format(new Date()), fontTitleSmall);
                Paragraph pTextArea = new Paragraph(model.getInput().getArea(), fontTitleMedium);
                // Alignment value 1 is Element.ALIGN_CENTER, so every cover line is centered.
                ptitle.setAlignment(1);
                pdate.setAlignment(1);
                pPlant.setAlignment(1);
                pInterval.setAlignment(1);
                pIntervalDate.setAlignment(1);
                pemision.setAlignment(1);
                pTextArea.setAlignment(1);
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
                document.add(br);
                document.add(br);
                document.add(br);

                // Unlike the classpath images, this one is read from a path relative to the
                // working directory. If it is missing, an IOException is thrown and caught below.
                BufferedImage cgslogo = ImageIO.read(new File("img/cgesa.jpg"));
                com.itextpdf.text.Image logorImg = PdfExporterUtils.createPdfImage(cgslogo, new float[]{59, 62});
                com.itextpdf.text.Image ventanaImg = PdfExporterUtils.createPdfImage(imageVentanas, new float[]{367, 167});
                PdfPTable titleTable = new PdfPTable(2);
                titleTable.setTotalWidth(90);
                PdfPCell cellLogo = new PdfPCell(logorImg);
                PdfPCell cellVentanas = new PdfPCell(ventanaImg);
                // Horizontal 0 is ALIGN_LEFT and vertical 6 is ALIGN_BOTTOM. Below, the window
                // image uses vertical 1, which is ALIGN_CENTER.
                cellLogo.setHorizontalAlignment(0);
                cellLogo.setVerticalAlignment(6);
                cellVentanas.setHorizontalAlignment(0);
                cellVentanas.setVerticalAlignment(1);
                cellLogo.setBorder(Rectangle.NO_BORDER);
                cellVentanas.setBorder(Rectangle.NO_BORDER);
                titleTable.addCell(cellLogo);
                titleTable.addCell(cellVentanas);
                // Relative widths 25/75 give the small logo a quarter of the table and the window
                // image three quarters.
                titleTable.setWidths(new float[]{25f, 75f});
                document.add(titleTable);
                // Ends the cover so the data chapters start on a fresh page.
                document.newPage();

            } catch (IOException ex) {
                java.util.logging.Logger.getLogger(KpiClusterReportSinglePDFExporter.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if (!currentFlavor.isEscondida() && isVertical) {
            // The header title joins the report title and subt1 with " - "; subt2 and subt3 go on
            // two lines below it.
            String title = model.getInput().getReportTitle() + " - " + model.getInput().getSubt1();
            PdfExporterUtils.createHeaderNormal(document, title, model.getInput().getSubt2() + "\n" + model.getInput().getSubt3(), intervalo, hasLogos);
        }
    }

    /**
     * Writes the chapters in fixed order: availability, mean times, summary, Jack Knife. Each is
     * gated by its includes flag. In landscape with the isCollahuasi flavor, numbered chapters are
     * replaced by titles drawn through the writer, and observation blocks become plain paragraphs.
     */
    private void createData(Document document) throws DocumentException, ExporterException {
        //Si es apaisado el tamaño de los graficos
        if (!this.isVertical) {
            // Both chart sizes are replaced before any chart is drawn, so every landscape chart
            // uses the larger page area.
            dimChartBig = new float[]{600, 450};
            dimChartMed = new float[]{600, 400};
        }
        //parrafos
        LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
        Font fontItem = FontFactory.getFont(FontFactory.HELVETICA, 9, Font.BOLD, descriptionColor);
        Font fontTitle = FontFactory.getFont(FontFactory.HELVETICA, 10, Font.NORMAL, descriptionColor);
        // Placeholder chapters keep each variable assigned. Each block that writes a numbered
        // title replaces its chapter and adds its sections to it.
        Paragraph pchapter1 = new Paragraph();
        Paragraph pchapter2 = new Paragraph();
        Paragraph pchapter3 = new Paragraph();
        Paragraph pchapter4 = new Paragraph();
        Chapter chapter1 = new ChapterAutoNumber(pchapter1);
        Chapter chapter2 = new ChapterAutoNumber(pchapter2);
        Chapter chapter3 = new ChapterAutoNumber(pchapter3);
        Chapter chapter4 = new ChapterAutoNumber(pchapter4);
        //Fecha del intervalo
        if (!isVertical && currentFlavor.isAndina()) {
            Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
            fecha.setAlignment(Element.ALIGN_CENTER);
            fecha.setSpacingBefore(420);
            document.add(fecha);

            document.newPage();

            //Si es apaisado y es collahuasi o coloso salta a una nueva pagina
        } else if (!isVertical && (currentFlavor.isCollahuasi() || currentFlavor.isColoso())) {
            document.add(Chunk.NEWLINE);
            document.newPage();
        }

        /* Disponibilidad */
        if (includes[0]) {
            // The numbered chapter title is skipped only for Collahuasi landscape, where
            // addCollahuasiTitles writes a title for each chart instead.
            if (!currentFlavor.isCollahuasi() || isVertical) {
                pchapter1 = new Paragraph(TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), chapterFont);
                chapter1 = new ChapterAutoNumber(pchapter1);
                // Without this, adding the chapter would force a page break before its title.
                chapter1.setTriggerNewPage(false);
                document.add(chapter1);
                document.add(line);
            }
            //modulo de disponibilidad
            KpiClusterReportMultipleModule moduleAvail = model.getModule(KpiClusterReportMultipleModuleType.AVAIL);
            KpiClusterReportMultipleModulePanelAbstract panelAvailArea = moduleAvail.getView();
            //los graficos de DO DM Y D
            if (panelAvailArea.getChart(0) != null) {
                for (int i = 0; i < kpis.length; i++) {
                    //salto de pagina
                    if (i != 0 || (!isVertical && i > 0)) {
                        PdfExporterUtils.checkNewPage(document, this.writer, isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
                    }
                    if (!isVertical && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(this.writer, TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("U"), kpis[i].getFullName());
                    } else {
                        // Each indicator's full name becomes a level-2 section of the availability
                        // chapter, with 35 points of leading.
                        document.add(chapter1.addSection(new Paragraph(35, kpis[i].getFullName(), fontItem), 2));
                    }
                    // The medium size is used only in portrait when observation text follows,
                    // leaving room for it. For example, portrait with an observation renders
                    // 880x400 pixels placed at 550x250 points; otherwise 928x448 pixels placed at
                    // 580x280.
                    boolean notEmpty = isVertical && !panelAvailArea.getObservacion().isEmpty();
                    BufferedImage biChart = panelAvailArea.getChart(i).createBufferedImage(
                            (int) (notEmpty ? this.dimChartMed[0] * 1.6 : this.dimChartBig[0] * 1.6),
                            (int) (notEmpty ? this.dimChartMed[1] * 1.6 : this.dimChartBig[1] * 1.6));
                    document.add(PdfExporterUtils.createPdfImage(biChart, notEmpty ? this.dimChartMed : this.dimChartBig));
                }
            }
            // In landscape the observation text gets its own page. Collahuasi landscape labels it
            // with a plain paragraph; other cases label it with a numbered section.
            if (!panelAvailArea.getObservacion().isEmpty()) {
                if (!isVertical) {
                    document.newPage();
                }
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35, Keys.get("Observaciones"), fontItem));
                } else {
                    Section section14 = chapter1.addSection(new Paragraph(35, Keys.get("Observaciones"), fontItem), 2);
                    document.add(section14);
                    document.add(Chunk.NEWLINE);
                }
                document.add(new Paragraph(panelAvailArea.getObservacion()));
            }
        }

        /* Tiempos medios */
        if (includes[1]) {
            // Checks for space before the chapter title, so the title is not left alone at the
            // bottom of a page.
            PdfExporterUtils.checkNewPage(document, this.writer, this.isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
            if (isVertical || !currentFlavor.isCollahuasi()) {
                pchapter2 = new Paragraph(Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), chapterFont);
                chapter2 = new ChapterAutoNumber(pchapter2);
                chapter2.setTriggerNewPage(false);
                document.add(chapter2);
                document.add(line);
                document.add(Chunk.NEWLINE);
            }
            //modulo de los MEAN TIMES
            KpiClusterReportMultipleModule moduleMeant = model.getModule(KpiClusterReportMultipleModuleType.MEAN_TIMES);
            KpiClusterReportMultipleModulePanelAbstract panelMeant = moduleMeant.getView();
            //MTBF    
            if (model.getInput().hasMTBF() && (panelMeant.getChart(0) != null)) {
                PdfExporterUtils.checkNewPage(document, this.writer, this.isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.MTBF);
                } else {
                    Section section21 = chapter2.addSection(new Paragraph(35, Keys.MTBF, fontItem), 2);
                    document.add(section21);
                }

                // Mean-time charts use the medium size in portrait whether or not there is
                // observation text, and the big size in landscape.
                BufferedImage meanTMTBFChart = panelMeant.getChart(0).createBufferedImage(
                        (int) (this.isVertical ? this.dimChartMed[0] * 1.6 : this.dimChartBig[0] * 1.6),
                        (int) (this.isVertical ? this.dimChartMed[1] * 1.6 : this.dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(meanTMTBFChart, this.isVertical ? this.dimChartMed : this.dimChartBig));

            }
            //mttr
            if (model.getInput().hasMTTR() && (panelMeant.getChart(1) != null)) {
                PdfExporterUtils.checkNewPage(document, this.writer, this.isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.MTTR);
                } else {
                    Section section22 = chapter2.addSection(new Paragraph(35, Keys.MTTR, fontItem), 2);
                    document.add(section22);
                }
                BufferedImage meanTMTBFChart = panelMeant.getChart(1).createBufferedImage(
                        (int) (this.isVertical ? this.dimChartMed[0] * 1.6 : this.dimChartBig[0] * 1.6),
                        (int) (this.isVertical ? this.dimChartMed[1] * 1.6 : this.dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(meanTMTBFChart, isVertical ? this.dimChartMed : this.dimChartBig));
                document.add(Chunk.NEWLINE);
            }
            //mtbs
            if (model.getInput().hasMTBS() && (panelMeant.getChart(2) != null)) {
                PdfExporterUtils.checkNewPage(document, this.writer, this.isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.MTBS);
                } else {
                    Section section23 = chapter2.addSection(new Paragraph(35, Keys.MTBS, fontItem), 2);
                    document.add(section23);
                }
                BufferedImage meanTMTBFChart = panelMeant.getChart(2).createBufferedImage(
                        (int) (this.isVertical ? this.dimChartMed[0] * 1.6 : this.dimChartBig[0] * 1.6),
                        (int) (this.isVertical ? this.dimChartMed[1] * 1.6 : this.dimChartBig[1] * 1.6));
                document.add(PdfExporterUtils.createPdfImage(meanTMTBFChart, this.isVertical ? this.dimChartMed : this.dimChartBig));
                document.add(Chunk.NEWLINE);
            }
            //mtts
            if (model.getInput().hasMTTS() && (panelMeant.getChart(3) != null)) {
                PdfExporterUtils.checkNewPage(document, this.writer, this.isVertical ? this.dimChartMed[1] : this.dimChartBig[1]);
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Indicadores_Medios_de_Confiabilidad_y_Mantenibilidad"), Keys.MTTS);
                } else {
                    Section section24 = chapter2.addSection(new Paragraph(35, Keys.MTTS, fontItem), 2);
                    document.add(section24);
                }
                BufferedImage meanTMTBFChart = panelMeant.getChart(3).createBufferedImage(
                        (int) (this.isVertical ? this.dimChartMed[0] * 1.6 : this.dimChartBig[0] * 1.6),
                        (int) (this.isVertical ? this.dimChartMed[1] * 1.6 : this.dimChartBig[1] * 1.6));
                // For MTTS the placed size also depends on observation text. Portrait with an
                // observation uses dimChartMed, and every other case uses dimChartBig, while the
                // bitmap is rendered from dimChartMed in portrait.
                document.add(PdfExporterUtils.createPdfImage(meanTMTBFChart, this.isVertical && !panelMeant.getObservacion().isEmpty() ? dimChartMed : this.dimChartBig));
                document.add(Chunk.NEWLINE);
            }
            // Same observation layout as availability, but with 30 points of leading and 8 points
            // of spacing after the text.
            if (!panelMeant.getObservacion().isEmpty()) {
                if (!isVertical) {
                    document.newPage();
                }
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(30, Keys.Observaciones, fontItem));
                } else {
                    document.add(Chunk.NEWLINE);
                    Section section25 = chapter2.addSection(new Paragraph(30, Keys.Observaciones, fontItem), 2);
                    document.add(section25);

                }
                Paragraph pObs = new Paragraph(panelMeant.getObservacion());
                pObs.setSpacingAfter(8);
                document.add(pObs);
            }
        }

        /* Resumen */
        if (includes[2]) {
            // The summary always starts on a new page. Collahuasi landscape uses intervalo as the
            // second title line.
            document.newPage();
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Resumen"), intervalo);
            } else {
                pchapter3 = new Paragraph(Keys.get("Resumen"), chapterFont);
                chapter3 = new ChapterAutoNumber(pchapter3);
                chapter3.setTriggerNewPage(false);
                document.add(chapter3);
                document.add(line);
            }

            //modulo de resumen
            KpiClusterReportMultipleModule moduleResume = model.getModule(KpiClusterReportMultipleModuleType.RESUME);
            KpiClusterReportMultipleModulePanelAbstract panelResume = moduleResume.getView();
            // One summary table per LOS node. Node i is paired with table i of the summary panel,
            // so the panel needs at least as many tables as there are nodes.
            for (int i = 0; i < model.getLosNodes().size(); i++) {
                //Apaisado de collahuasi usar titulos
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35, Keys.get("Resumen_Indicadores") + " " + model.getLosNodes().get(i).getName(), fontItem));
                } else {
                    Paragraph pResumen = new Paragraph(35, Keys.get("Resumen_Indicadores") + " " + model.getLosNodes().get(i).getName(), fontItem);
                    pResumen.setSpacingBefore(5);
                    Section section31 = chapter3.addSection(pResumen, 2);
                    document.add(section31);
                }

                //tabla
                PdfPTable tableResume = PdfExporterUtils.createTable(panelResume.getTable(i));
                // Relative column widths make the first column twice as wide as each of the
                // others. For example, 4 columns give {2,1,1,1}, so the first takes 40 percent.
                // The table needs at least one column.
                float[] wcols = new float[panelResume.getTable(i).getColumnCount()];
                for (int j = 0; j < wcols.length; j++) {
                    wcols[j] = 1f;
                }
                wcols[0] = 2f;
                tableResume.setWidths(wcols);
                tableResume.setSpacingBefore(7f);
                document.add(tableResume);
            }
            //si hay observaciones
            if (!panelResume.getObservacion().equals("")) {
                document.add(Chunk.NEWLINE);
                if (!isVertical) {
                    document.newPage();
                }
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35, Keys.Observaciones, fontItem));
                } else {
                    Section section32 = chapter3.addSection(new Paragraph(35, Keys.Observaciones, fontItem), 2);
                    document.add(section32);
                }
                document.add(new Paragraph(panelResume.getObservacion()));
            }
        }

        /* Jack Knife */
        if (includes[3]) {
            // Jack Knife also always starts on a new page. Outside Collahuasi landscape, the chart
            // gets a numbered chapter plus a level-2 section for its caption.
            document.newPage();
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Jack_Knife"), Keys.Grafico_Jack_Knife);
            } else {
                pchapter4 = new Paragraph(Keys.get("Jack_Knife"), chapterFont);
                chapter4 = new ChapterAutoNumber(pchapter4);
                chapter4.setTriggerNewPage(false);
                document.add(chapter4);
                document.add(line);
                Paragraph pjk = new Paragraph(35, Keys.Grafico_Jack_Knife, fontItem);
                pjk.setSpacingBefore(5);
                Section section41 = chapter4.addSection(pjk, 2);
                document.add(section41);
            }
            //modulo de JACK_KNIFE
            KpiClusterReportMultipleModule moduleJK = model.getModule(KpiClusterReportMultipleModuleType.JACK_KNIFE);
            KpiClusterReportMultipleModulePanelAbstract panelJK = moduleJK.getView();
            // Unlike the other modules, chart 0 is used without a null check, so the JACK_KNIFE
            // panel must supply it. It is always drawn at dimChartBig: 580x280 points in portrait,
            // 600x450 in landscape.
            BufferedImage jkChart = panelJK.getChart(0).createBufferedImage(
                    (int) (this.dimChartBig[0] * 1.6),
                    (int) (this.dimChartBig[1] * 1.6));
            document.add(PdfExporterUtils.createPdfImage(jkChart, dimChartBig));
            if (!panelJK.getObservacion().equals("")) {
                document.add(Chunk.NEWLINE);
                if (!isVertical) {
                    document.newPage();
                }
                if (!isVertical && currentFlavor.isCollahuasi()) {
                    document.add(new Paragraph(35, Keys.Observaciones, fontItem));
                } else {
                    Section section42 = chapter4.addSection(new Paragraph(35, Keys.Observaciones, fontItem), 2);
                    document.add(section42);
                }
                document.add(new Paragraph(panelJK.getObservacion()));
            }
        }
    }

    /**
     * Breaks the page only in landscape, matching the landscape-only page breaks written inline
     * before each observation block.
     */
    private void skipPage(Document document) {
        if (!isVertical) {
            document.newPage();
        }
    }

    /**
     * Counts how many mean-time indicators the input enables, giving a value from 0 to 4; for
     * example, MTBF and MTTR alone give 2.
     */
    private int setMeanTsize() {
        int n = 0;
        if (model.getInput().hasMTBF()) {
            n++;
        }
        if (model.getInput().hasMTBS()) {
            n++;
        }
        if (model.getInput().hasMTTR()) {
            n++;
        }
        if (model.getInput().hasMTTS()) {
            n++;
        }
        return n;
    }

}
