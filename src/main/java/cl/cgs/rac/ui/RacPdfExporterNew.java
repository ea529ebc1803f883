/*
 * Writes the report held by a RacPanelCardReport into an iText PDF on letter pages, in portrait or
 * landscape. makePdf is the PdfExporter entry point. It sets page size and margins, and in
 * landscape registers a page-event template chosen by flavor. It then fills the fields for fonts,
 * colors and image boxes, writes the header and hands off to createDataVert or createDataHor.
 * Those builders walk the includes flags in a fixed order, add one section per set flag, render
 * the panel's JFreeChart objects to images and copy its Swing tables; createTableColor and format
 * turn a JTable into a PdfPTable. Both builders read fields that only makePdf sets, so makePdf
 * must run first.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventColoso;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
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
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Class to override PdfExporter class
 */
public class RacPdfExporterNew extends PdfExporter {

    /**
     * Row and column counts of the model last converted by createTableColor. Each call overwrites
     * both, and both are passed on to the body-cell border helper.
     */
    int columnCount, rowCount;
    private final RacPanelCardReport panelReport; //to access to data and charts.
    
    /**
     * Image boxes as {width, height}, filled in makePdf with one pair for portrait and another for
     * landscape. In portrait the height element is also what checkNewPage receives. createDataHor
     * replaces dimSysAvail with {650, 455} for the isAndina(), isCentinela() and
     * isCentinelaMuelle() flavors.
     */
    private float[] dimSysAvail ;
    private float[] dimCriticidad;
    private float[] dimJk ;
    /**
     * A single {530, 225} box, set the same for both orientations, used by the portrait Pareto,
     * top-3 availability and Mix MC/MP images.
     */
    private float[] imgDimentions;
    private float[] dimJkFm ;
    private float[] dimAvail;
    private float[] dimTimes;
    private float[] dimMission;
    /**
     * Source of the two Mix MC/MP charts, their two tables and the checkbox that hides those
     * tables.
     */
    private final RacInputDataExport ride;
    
    /**
     * The fonts and colors from here down are assigned in makePdf after the document opens, and
     * are read by the two builders and by createTableColor.
     */
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor; 
    private BaseColor boxColor; 
    private BaseColor tableBorderColor;
    private RacContext context;
    /**
     * Kept from makePdf because checkNewPage and addCollahuasiTitles take the writer rather than
     * the document.
     */
    private PdfWriter writer;
    /**
     * Text of the context's full interval, formatted once in makePdf and reused for headers, cover
     * dates and the second title line that addCollahuasiTitles receives.
     */
    private String intervalo;
    private Flavor currentFlavor;
    private Rectangle pageSizeHor;
    private Rectangle pageSizeVert;
    private Boolean vertical;
    /**
     * Taken from the context in the constructor; both are passed negated to the landscape
     * page-event templates.
     */
    private boolean hasLogo, hasImg;
    /**
     * Section switches read by index: 11 executive comment, 0 system availability, 1 criticality,
     * 2 to 8 the top-3 and mission-time sections, 9 Mix MC/MP, 10 summary. Both builders read
     * index 11 first, so the array needs at least twelve entries.
     */
    private boolean[] includes;
    
    public RacPdfExporterNew(RacPanelCardReport panelReport, RacInputDataExport ride, RacContext context) {
        // Only the flavor, the two letter page sizes and the context options are captured here;
        // the interval, colors and image boxes wait for makePdf.
        currentFlavor = MainConfig.getInstance().getActualFlavor();
        pageSizeHor = PageSize.LETTER.rotate();
        pageSizeVert = PageSize.LETTER;
        this.vertical = true;
        this.panelReport = panelReport;
        this.ride = ride;
        this.includes = panelReport.getIncludes();
        this.context = context;
        // Orientation comes from the context and replaces the true assigned a few lines up.
        this.vertical = context.isVertical();
        this.hasLogo = context.hasLogos();
        this.hasImg = context.hasVertImage();
    }

    /**
     * Prepares page size, margins and the shared formatting fields, writes the header, then
     * delegates to the builder for the chosen orientation. The landscape page event is registered
     * before document.open() so that the writer also calls it for the first page.
     */
    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException,DocumentException {
        // The whole span of the interval cutter becomes the report period shown in headers and on
        // the landscape cover pages.
        IInterval interval = context.getIntervalCutter().getFullInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        
        this.writer = writer;
        document.setPageSize(vertical ? pageSizeVert : pageSizeHor);
        
        // Portrait only gets the shared vertical margins and no page event; landscape gets
        // horizontal margins plus, for some flavors, a template.
        if (vertical) {
            PdfExporterUtils.setVerticalMargin(document);
        } else {
            document.setPageSize(pageSizeHor);
            // isCentinela() and isCentinelaMuelle() share one template. Its title is the report
            // key joined with the selected configuration's name, so a configuration is expected to
            // be selected at this point.
            if (currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()) {
                writer.setPageEvent(new PdfExporterTemplatePageEventCentinela(Keys.get("Reporte_Automatico_de_Confiabilidad")
                        + ":" + context.getOneConfigSelected().getName(), !hasLogo, !hasImg));
            }else if (currentFlavor.isAndina()) {
                writer.setPageEvent(new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Automatico_de_Confiabilidad")
                        + ":" + context.getOneConfigSelected().getName(), !hasLogo, !hasImg));
            } else if(!vertical){
                // The isCollahuasi() and isColoso() templates also receive the interval. The
                // isColoso() one takes its title and the full header array from
                // context.getHeaders() instead of the configuration name. Other landscape flavors
                // get no template.
                if (currentFlavor.isCollahuasi()) {
                    PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Automatico_de_Confiabilidad")
                            + ":" + context.getOneConfigSelected().getName(), !hasLogo, !hasImg);
                    pageEvent.setInterval(interval);
                    writer.setPageEvent(pageEvent);
                }else if(currentFlavor.isColoso()){
                    PdfExporterTemplatePageEventColoso pageEvent = new PdfExporterTemplatePageEventColoso(context.getHeaders()[0],!hasLogo,!hasImg);
                    pageEvent.setInterval(interval);
                    pageEvent.setHeaders(context.getHeaders());
                    writer.setPageEvent(pageEvent);
                }
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();
        
        chapterFont = PdfExporterUtils.FONT_CHAPTER;
        // Each color has an isEscondida() variant from PdfExporterUtils; other flavors fall back
        // to black, gray or white. The table border color also serves as the header background in
        // createTableColor.
        titleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TITLE_ESCONDIDA : PdfExporterUtils.COLOR_TITLE_MAIN;
        subtitleColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK;
        descriptionColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK;
        intervalColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY; 
        boxColor = BaseColor.WHITE; 
        tableBorderColor = currentFlavor.isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : BaseColor.BLACK;

        // Example: in landscape the criticality box is 705 by 310 when the ISO table is exported
        // and 705 by 400 when it is not. The smaller height leaves room for the table on the same
        // page. createDataHor renders the chart at 846x372 or 846x480 to match.
        dimSysAvail = vertical ? new float[]{530,350} : new float[]{630,441};
        dimCriticidad = vertical ? new float[]{530,300} : new float[]{705,panelReport.exportTableIso() ? 310f : 400f};
        dimJk = vertical ? new float[]{530,300} : new float[]{705,365};
        imgDimentions = new float[]{530,225};
        dimJkFm = vertical ? new float[]{530,225} : new float[]{688,396};
        dimAvail = vertical ? new float[]{530,220} : new float[]{672,462};
        dimTimes = vertical ? new float[]{530,230} : new float[]{650,460};
        dimMission = vertical ? new float[]{530,276} : new float[]{672,430};
        
        // Without a selected configuration, the title falls back to the localized 'Varios
        // subsistemas' key.
        String title = context.getOneConfigSelected() != null ? context.getOneConfigSelected().getName() : Keys.get2("Varios subsistemas");
        
        if (vertical) {
            // In portrait the header is always written before the data; the isColoso() variant
            // builds it from the context header array instead of the report key and title.
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, context.getHeaders(), intervalo, hasLogo);
            }else{
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Automatico_de_Confiabilidad"), title, intervalo, hasLogo);
            }
            createDataVert(document);
        } else if (!vertical) {
            // The landscape flavors that skip the header here are exactly those that received a
            // page-event template above, except isCollahuasi(), which gets both the header and a
            // template.
            if (!(currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle() || currentFlavor.isColoso())) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Automatico_de_Confiabilidad"), title, intervalo, hasLogo);
                createDataHor(document);
            }else{
                createDataHor(document);
            }
        }
    }

    /**
     * Portrait builder. Each enabled section becomes an auto-numbered chapter with a title and a
     * rule, followed by charts rendered at fixed pixel sizes and placed in the boxes set by
     * makePdf. Sections run in the order 11, 0, 1 and then 2 through 10. Only some of them end
     * their page, so later sections may share a page with earlier ones.
     */
    private void createDataVert(Document document) throws DocumentException, ExporterException {
        BufferedImage image;
        /*define line*/
        LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2f);
        
        // The chapter appears only when its switch is on and the panel's comment area holds text.
        // An empty comment drops the title as well.
        if(includes[11] && panelReport.getTxtCommentArea().getText().length() > 0){

            Paragraph paragraph = new Paragraph(Keys.get("Resumen_Ejecutivo_KPI's"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
            // Keeps the chapter on the current page instead of starting a new one. Most chapters
            // below make the same call; those for indexes 2 and 4 do not.
            chapter.setTriggerNewPage(false);

            document.add(chapter);
            document.add(line);
            document.add(Chunk.NEWLINE);

            Font paragrap = PdfExporterUtils.FONT_TEXT;
            Paragraph parametro3 = new Paragraph(panelReport.getTxtCommentArea().getText(), paragrap);
            parametro3.setIndentationLeft(30);
            document.add(parametro3);
        }

        if (includes[0]) {
            Paragraph paragraph = new Paragraph(Utilities.getString("Disponibilidad_Sistemica"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
            chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            document.add(Chunk.NEWLINE);
            //add the chart1 
            image = panelReport.cpAvail.getChart().createBufferedImage(795, 525);
            document.add(PdfExporterUtils.createPdfImage(image, dimSysAvail));
            // System availability always ends its page, so criticality starts on a fresh page.
            document.newPage();
        }

        if (includes[1]) {
            // When the ISO table is exported the section spans two pages, and the title gets a
            // part marker built with the localized 'de', e.g. ( 1 de 2 ).
            String extraTitle = panelReport.exportTableIso() ? " ( 1 "+Keys.get("de")+" 2 )" : "";
            Paragraph paragraph = new Paragraph(Utilities.getString("Criticidad")+extraTitle, chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
            chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            Font fontSubTitle = FontFactory.getFont(FontFactory.HELVETICA, (chapterFont.getSize() - 1f), Font.BOLD);
            fontSubTitle.setColor(intervalColor);
            // The subtitle names the selected consequence subsystem, in the interval color and one
            // point smaller than the chapter font.
            Paragraph paragraphSub = new Paragraph(Keys.get("Subsistema_principal")+": "+context.getSelectedSubsystemConsecuence().getName(), fontSubTitle);
            document.add(paragraphSub);
            
            // The legend of the panel's ISO chart is switched on just for this render and switched
            // off again further down.
            JFreeChart chartIso = panelReport.getChartIso();
            chartIso.getLegend().setVisible(true);
            image = panelReport.getChartIso().createBufferedImage(795, 525);
            document.add(PdfExporterUtils.createPdfImage(image, dimCriticidad));

            if (panelReport.exportTableIso()) {
                // The ISO table is built by createTable with a second argument of 3 and keeps 20pt
                // of space on both sides.
                PdfPTable tableIsoCrit = PdfExporterUtils.createTable(panelReport.getTableIso(),3);
                tableIsoCrit.setSpacingBefore(20f);
                tableIsoCrit.setSpacingAfter(20f);
                document.add(tableIsoCrit);
                
                
                // The second part starts a new page with a plain paragraph title. Because it is
                // not a Chapter, it takes no chapter number.
                document.newPage();
                
                extraTitle = panelReport.exportTableIso() ? " ( 2 "+Keys.get("de")+" 2 )" : "";
                paragraph = new Paragraph(Utilities.getString("Criticidad")+extraTitle, chapterFont);
                document.add(paragraph);
                document.add(line);
            }

            // Leaves the chart's legend hidden after export, whatever its state was before.
            chartIso.getLegend().setVisible(false);
            image = panelReport.getOutJackKnife().getChart().createBufferedImage(795, 525);
            Image imajk = PdfExporterUtils.createPdfImage(image, dimJk);
            imajk.setSpacingAfter(12f);

            document.add(imajk);
            // After createTableColor drops two model columns, the jackknife table must have six
            // columns to match these six relative widths. That means an eight-column model.
            if (panelReport.exportTableJk()) { //chart2 JK
                PdfPTable tableJKeq = createTableColor(panelReport.getOutJackKnife().getTable());
                tableJKeq.setWidths(new float[]{4, 32, 16, 16, 16, 16});
                tableJKeq.setSpacingBefore(20f);
                document.add(tableJKeq);
                document.add(new Paragraph(Chunk.NEWLINE));
            }

        }

        // TOP3_JackKnife_MdF charts. Exactly indexes 0 to 2 are read, so the panel array needs at
        // least three entries. Only the first two images get 6pt of space after them, which keeps
        // the third tight against whatever follows.
        if (includes[2]) { //JackKnife MdF Top 3
            // checkNewPage receives the writer and the height of this section's image box, 225 in
            // portrait.
            PdfExporterUtils.checkNewPage(document, writer, dimJkFm[1]);
            Paragraph paragraph;
            Chapter chapter;
            paragraph = new Paragraph(Utilities.getString("TOP3_JackKnife_MdF"), chapterFont);
            chapter = new ChapterAutoNumber(paragraph);
            document.add(chapter);
            document.add(line);
            
            JackKnifeChartPanel[] jkarray = panelReport.outJackKnifeFmTop3Array;
            for(int i=0;i<3;i++){
                image = jkarray[i].getChart().createBufferedImage(795, 338);
                Image jkfmChartImg = PdfExporterUtils.createPdfImage(image, dimJkFm);
                if (i!=2) jkfmChartImg.setSpacingAfter(6);
                document.add(jkfmChartImg);
            }

        }
        // Every entry of the Pareto array is drawn, however many there are. Each is rendered at
        // 795x338 into the shared 530x225 box with 10pt of space before it.
        if (includes[3]) {
            PdfExporterUtils.checkNewPage(document, writer, imgDimentions[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_Pareto_MdF"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);

            MesChartPanel[] array = panelReport.cpParetoFmTop3Array;
            for (MesChartPanel msc : array) {
                image = msc.getChartPanel().getChart().createBufferedImage(795, 338);
                Image imgPareto = PdfExporterUtils.createPdfImage(image, imgDimentions);
                imgPareto.setSpacingBefore(10f);     
                document.add(imgPareto);
            }

        }
        // Symptom Paretos need both their switch and the context's useParetoSymptoms option.
        if (includes[4] && context.useParetoSymptoms()) {

            PdfExporterUtils.checkNewPage(document, writer, imgDimentions[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_Pareto_Sintomas"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
            document.add(chapter);
            document.add(line);

            MesChartPanel[] array = panelReport.cpParetoSintomasTop3Array;
            for (MesChartPanel msc : array) {
                image = msc.getChartPanel().getChart().createBufferedImage(795, 338);
                Image imgPareto = PdfExporterUtils.createPdfImage(image, imgDimentions);
                imgPareto.setSpacingBefore(10f);     
                
                document.add(imgPareto);
            }
        }
        // Cause Paretos likewise need both their switch and useParetoCauses.
        if (includes[5] && context.useParetoCauses()) {

            PdfExporterUtils.checkNewPage(document, writer, imgDimentions[1]); 
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_Pareto_Causas"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);

            MesChartPanel[] array = panelReport.cpParetoCausasTop3Array;
            for (MesChartPanel msc : array) {
                image = msc.getChartPanel().getChart().createBufferedImage(795, 338);
                Image imgpareto = PdfExporterUtils.createPdfImage(image, imgDimentions);
                imgpareto.setSpacingBefore(10f);
                document.add(imgpareto);
            }
        }
        // Top-3 availability checks space with dimAvail's height (220) but places its images in
        // the 530x225 box, and it ends its page.
        if (includes[6]) {
            PdfExporterUtils.checkNewPage(document, writer, dimAvail[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_Disponibilidad"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            ChartPanel[] arrayNoMes = panelReport.cpAvailTop3Array;
            for (ChartPanel msc : arrayNoMes) {
                image = msc.getChart().createBufferedImage(795, 338);
                Image imgavail = PdfExporterUtils.createPdfImage(image, imgDimentions);
                imgavail.setSpacingBefore(10f);
                document.add(imgavail);
            }

            document.newPage();
        }
        // Mean-time charts are rendered at 795x345 into the 530x230 dimTimes box.
        if (includes[7]) {
            PdfExporterUtils.checkNewPage(document, writer, dimTimes[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_Tiempos_Medios"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            ChartPanel[] arrayNoMes = panelReport.cpMeanTimesTop3Array;
            for (ChartPanel msc : arrayNoMes) {
                image = msc.getChart().createBufferedImage(795, 345);
                Image imgMTT = PdfExporterUtils.createPdfImage(image, dimTimes);
                imgMTT.setSpacingBefore(10f);
                document.add(imgMTT);
            }

        }

        // Mission time spans two parts. Charts 0 and 1, each with its table, go under the numbered
        // ( 1 de 2 ) chapter. When i reaches 2, a new page and an unnumbered ( 2 de 2 ) title come
        // before the third. missioncharts and missionTables are read by the same index and need
        // three entries each.
        if (includes[8]) {
            PdfExporterUtils.checkNewPage(document, writer, dimAvail[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("TOP3_MissionTime")+" ( 1 "+Keys.get("de")+" 2 )", chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            for (int i = 0; i < 3; i++) {
                if(i>1){
                    document.newPage();
                    paragraph = new Paragraph(Utilities.getString("TOP3_MissionTime")+" ( 2 "+Keys.get("de")+" 2 )", chapterFont);
                    document.add(paragraph);
                    document.add(line);
                }

                image = panelReport.missioncharts[i].getChart().createBufferedImage(795, 345);
                document.add(PdfExporterUtils.createPdfImage(image, dimTimes));
                PdfPTable missionTable = PdfExporterUtils.createTable(panelReport.missionTables[i]);
                missionTable.setSpacingAfter(10f);
                missionTable.setSpacingBefore(10f);
                document.add(missionTable);

            }
            document.newPage();
        }

        // Mix MC/MP adds the hours chart, then its table, then the count chart and its table. Both
        // tables are left out while ride's hide checkbox is selected, and that state is read at
        // export time.
        if (includes[9]) {
            PdfExporterUtils.checkNewPage(document, writer, dimAvail[1]);
            Paragraph paragraph = new Paragraph(Utilities.getString("Mix_MC/MP"), chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            ChartPanel chartHoursExport = ride.getChartHours();
            ChartPanel chartCountExport = ride.getChartCount();
            JTable tableHoursExport = ride.getTableHours();
            JTable tableCountExport = ride.getTableCount();

            // Add charts
            // Primera imagen
            image = chartHoursExport.getChart().createBufferedImage(795, 338);
            document.add(PdfExporterUtils.createPdfImage(image, imgDimentions));
            // Salto de línea
            document.add(new Paragraph(Chunk.NEWLINE));
            // Tabla si está habilitada
            if (!ride.getCheckTableHidden().isSelected()) {
                PdfPTable tableMixHours = PdfExporterUtils.createTable(tableHoursExport);
                document.add(tableMixHours);
                // Salto de línea
                document.add(new Paragraph(Chunk.NEWLINE));
            }
            // Segunda imagen
            image = chartCountExport.getChart().createBufferedImage(795, 338);
            document.add(PdfExporterUtils.createPdfImage(image, imgDimentions));
            // Salto de línea
            document.add(new Paragraph(Chunk.NEWLINE));
            // Tabla si está habilitada
            if (!ride.getCheckTableHidden().isSelected()) {
                PdfPTable tableMixCount = PdfExporterUtils.createTable(tableCountExport);
                tableMixCount.setSpacingAfter(10f);
                document.add(tableMixCount);
            }
        }

        // The summary title here is the literal text Resumen, while the landscape builder uses the
        // Resumen_Indicadores key.
        if (includes[10]) {
            Paragraph paragraph = new Paragraph("Resumen", chapterFont);
            Chapter chapter = new ChapterAutoNumber(paragraph);
			chapter.setTriggerNewPage(false);
            document.add(chapter);
            document.add(line);
            PdfPTable tableSummary = PdfExporterUtils.createTable(panelReport.tableSummary);
            tableSummary.setSpacingBefore(10f);
            document.add(tableSummary);
        }
    }
   
    /**
     * Landscape builder. After a flavor-specific opening, sections mostly get their own pages.
     * Titles come from addCollahuasiTitles for the isCollahuasi() flavor and from addDefaultTitle
     * or a plain paragraph otherwise. Top-3 sections put one chart per page and number the pages
     * with chap, so titles read ( 1 de 3 ), ( 2 de 3 ), ( 3 de 3 ).
     */
    private void createDataHor(Document document) throws DocumentException, ExporterException {
        // Box for each of the two side-by-side Mix MC/MP charts; it is used only by this method.
        float[] dimMixMant = new float[]{408f,184f};
        // i counts charts already written in the current section and tells the loops to add a
        // title for every page after the first. It is reset before each loop except the jackknife
        // one, which is the first loop and finds it at 0. chap is the page number shown in the
        // title.
        int i=0;
        int chap=1;
        BufferedImage image ;
        /*define line*/
        LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2f);
        
        // The comment text is set at 16pt. The date uses intervalColor, which makePdf must already
        // have assigned.
        Font kpiResumen = FontFactory.getFont(FontFactory.HELVETICA, 16f, Font.NORMAL);
        Font fontDate = FontFactory.getFont(FontFactory.HELVETICA, 13f, Font.NORMAL, intervalColor);
        
        // Opening per flavor. isCentinela() and isCentinelaMuelle() print the interval
        // right-aligned; isAndina() prints it centered 420pt down. Both switch dimSysAvail to
        // 650x455 and end the page. isCollahuasi() and isColoso() add only a blank line and a page
        // break. Other flavors add nothing, so their makePdf header shares the first page with the
        // sections.
        if (!(currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle())) {
            if (currentFlavor.isAndina()) {
                Paragraph fecha = new Paragraph(intervalo, fontDate);
                fecha.setAlignment(Paragraph.ALIGN_CENTER);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                dimSysAvail = new float[]{650, 455};
                document.newPage();
            } else if(currentFlavor.isCollahuasi() || currentFlavor.isColoso()){
                // iText ignores newPage() on a page with no content, so the blank line keeps this
                // opening page from being skipped.
                document.add(Chunk.NEWLINE);
                document.newPage();
            }
        } else {
            Paragraph fecha = new Paragraph(intervalo, fontDate);
            fecha.setAlignment(Paragraph.ALIGN_RIGHT);
            
            document.add(fecha);
            dimSysAvail = new float[]{650, 455};
            document.newPage();
        }

        // When present, the comment fills a page of its own.
        if (includes[11] && panelReport.getTxtCommentArea().getText().length() > 0) {
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Resumen_Ejecutivo_KPI's"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Resumen_Ejecutivo_KPI's"));
            }
            document.add(Chunk.NEWLINE);
            Paragraph parametro3 = new Paragraph(panelReport.getTxtCommentArea().getText(), kpiResumen);
            parametro3.setIndentationLeft(30);
            document.add(parametro3);
            document.newPage();
        }
        if(includes[0]){
            // isCollahuasi() gets the subsystem name as the second line of its title. Other
            // flavors add the name as a subtitle paragraph 8pt below the title, in the interval
            // color.
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Disponibilidad_Sistemica"), Keys.get("Subsistema_principal")+": "+context.getSelectedSubsystemConsecuence().getName());
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Disponibilidad_Sistemica"));

                Font fontSubTitle = FontFactory.getFont(FontFactory.HELVETICA, (chapterFont.getSize() - 1f), Font.BOLD);
                fontSubTitle.setColor(intervalColor);
                Paragraph paragraphSub = new Paragraph(Keys.get("Subsistema_principal")+": "+context.getSelectedSubsystemConsecuence().getName(), fontSubTitle);
                paragraphSub.setSpacingBefore(8);
                document.add(paragraphSub);
            }
            // Rendered at 819x573 into dimSysAvail, which is 630x441 unless the opening step
            // switched it to 650x455.
            image = panelReport.cpAvail.getChart().createBufferedImage(819, 573);
            document.add(PdfExporterUtils.createPdfImage(image, dimSysAvail));
        }

        // Criticality always spans two pages here. The first holds the ISO chart and, when
        // exported, its table; the second holds the jackknife chart and its optional table. Each
        // page is preceded by a newPage.
        if (includes[1]) {
            document.newPage();
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Criticidad"), " ( 1 "+Keys.get("de")+" 2 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Criticidad")+" ( 1 "+Keys.get("de")+" 2 )");
            }
            // The chart is rendered shorter, 846x372 instead of 846x480, when the table shares its
            // page. This matches the 310 or 400 height of dimCriticidad.
            image = panelReport.getChartIso().createBufferedImage(846, panelReport.exportTableIso() ? 372 : 480);
            document.add(PdfExporterUtils.createPdfImage(image, dimCriticidad));
            
            if (panelReport.exportTableIso()) { //chart1 Iso
                PdfPTable tableIsoCrit = PdfExporterUtils.createTable(panelReport.getTableIso(),3);
                tableIsoCrit.setSpacingBefore(8f);
                // checkCollahuasiPage is called before each table that follows an image in this
                // method: this one, the jackknife table and the mission tables.
                PdfExporterUtils.checkCollahuasiPage(document);
                document.add(tableIsoCrit);
            }
    
            document.newPage();
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Criticidad"), " ( 2 "+Keys.get("de")+" 2 )");
            }else{
                // Continuation titles for flavors other than isCollahuasi() are plain paragraphs
                // in PdfExporterUtils' title font. The rule under them is omitted for isColoso().
                // Every later continuation title follows this same pattern.
                document.add(new Paragraph(Utilities.getString("Criticidad")+" ( 2 "+Keys.get("de")+" 2 )", PdfExporterUtils.getFontTitle()));
                if (!currentFlavor.isColoso()) {
                    document.add(line);
                }
            }

            image = panelReport.getOutJackKnife().getChart().createBufferedImage(987, 511);
            Image jkpfgImg = PdfExporterUtils.createPdfImage(image, dimJk);
            document.add(jkpfgImg);

            if (panelReport.exportTableJk()) { //chart2 JK
                PdfExporterUtils.checkCollahuasiPage(document);
                PdfPTable tableJKeq = createTableColor(panelReport.getOutJackKnife().getTable());
                tableJKeq.setWidths(new float[]{4, 32, 16, 16, 16, 16});
                document.add(tableJKeq);
            }
            document.newPage();
        }
        // Three jackknife pages with one chart each. The first title is added before the loop;
        // later ones are added inside it, after the previous page break. Example: iteration j=1
        // finds i=1 and chap=2, so it writes ( 2 de 3 ) before drawing the second chart.
        if (includes[2]) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_JackKnife_MdF"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_JackKnife_MdF")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }
            JackKnifeChartPanel[] jkarray = panelReport.outJackKnifeFmTop3Array;
            for(int j=0;j<3;j++){
                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_JackKnife_MdF"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Utilities.getString("TOP3_JackKnife_MdF")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }


                // Rendered at 963x554 into dimJkFm, 688x396 in landscape; every chart page ends
                // with a page break.
                image = jkarray[j].getChart().createBufferedImage(963, 554);
                document.add(PdfExporterUtils.createPdfImage(image, dimJkFm));
                document.newPage();
                i++;
                chap++;
            }
        }
        // The Pareto pages follow the jackknife pattern but loop over the whole array, while the
        // total shown in each title stays 3.
        if (includes[3]) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_MdF"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_Pareto_MdF")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }
            MesChartPanel[] array = panelReport.cpParetoFmTop3Array;

            i=0;
            for (MesChartPanel msc : array) {
                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_MdF"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_Pareto_MdF")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }

                // Each Pareto chart is rendered at 910x644 and placed after a blank line in the
                // dimTimes box, 650x460 in landscape. The symptom and cause sections below do the
                // same.
                image = msc.getChartPanel().getChart().createBufferedImage(910, 644);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(PdfExporterUtils.createPdfImage(image, dimTimes));

                document.newPage();
                i++;
                chap++;
            }

        }

        // Needs both the switch and the context's useParetoSymptoms option, as in the portrait
        // builder.
        if (includes[4] && context.useParetoSymptoms()) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_Sintomas"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_Pareto_Sintomas")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }
            MesChartPanel[] array = panelReport.cpParetoSintomasTop3Array;

            i=0;
            for (MesChartPanel msc : array) {
                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_Sintomas"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_Pareto_Sintomas")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }

                image = msc.getChartPanel().getChart().createBufferedImage(910, 644);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(PdfExporterUtils.createPdfImage(image, dimTimes));

                document.newPage();
                i++;
                chap++;
            }
        }

        // Needs both the switch and the context's useParetoCauses option.
        if (includes[5] && context.useParetoCauses()) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_Causas"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_Pareto_Causas")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }
            MesChartPanel[] array = panelReport.cpParetoCausasTop3Array;

            i=0;
            for (MesChartPanel msc : array) {
                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Pareto_Causas"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_Pareto_Causas")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }

                image = msc.getChartPanel().getChart().createBufferedImage(910, 644);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(PdfExporterUtils.createPdfImage(image, dimTimes));

                document.newPage();
                i++;
                chap++;
            }
        }
        
        // Availability charts are rendered at 939x646 into dimAvail, 672x462 in landscape, one per
        // page.
        if (includes[6]) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Disponibilidad"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_Disponibilidad")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }

            ChartPanel[] arrayNoMes = panelReport.cpAvailTop3Array;

            i=0;
            for (ChartPanel msc : arrayNoMes) {
                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Disponibilidad"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_Disponibilidad")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }   
                }
                image = msc.getChart().createBufferedImage(939, 646);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(PdfExporterUtils.createPdfImage(image, dimAvail));

                document.newPage();
                i++;
                chap++;
            }

        }

        // Mean-time charts follow the same one-per-page pattern at 910x644 into dimTimes.
        if (includes[7]) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Tiempos_Medios"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_Tiempos_Medios")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }

            ChartPanel[] arrayNoMes = panelReport.cpMeanTimesTop3Array;

            i=0;
            for (ChartPanel msc : arrayNoMes) {

                if (i > 0){
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_Tiempos_Medios"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_Tiempos_Medios")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }
                image = msc.getChart().createBufferedImage(910, 644);
                document.add(new Paragraph(Chunk.NEWLINE));
                document.add(PdfExporterUtils.createPdfImage(image, dimTimes));
                document.newPage();
                i++;
                chap++;
            }
        }
        // Mission time puts each of three charts in dimMission (672x430), with its table on the
        // same page after checkCollahuasiPage. Each iteration ends with a page break.
        if (includes[8]) {
            chap=1;
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_MissionTime"), " ( "+chap+" "+Keys.get("de")+" 3 )");
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("TOP3_MissionTime")+" ( "+chap+" "+Keys.get("de")+" 3 )");
            }
            i=0;
            for (int j = 0; j < 3; j++) {
                if (i > 0){                    
                    if (currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("TOP3_MissionTime"), " ( "+chap+" "+Keys.get("de")+" 3 )");
                    } else {
                        document.add(new Paragraph(Keys.get("TOP3_MissionTime")+" ( "+chap+" "+Keys.get("de")+" 3 )", PdfExporterUtils.getFontTitle()));
                        if (!currentFlavor.isColoso()) {
                            document.add(line);
                        }
                    }
                }
                image = panelReport.missioncharts[j].getChart().createBufferedImage(940, 602);
                // The chart and the table read the same index j, so missioncharts and
                // missionTables need three entries each.
                PdfPTable missionTable = PdfExporterUtils.createTable(panelReport.missionTables[j]);
                document.add(PdfExporterUtils.createPdfImage(image, dimMission));
                PdfExporterUtils.checkCollahuasiPage(document);
                document.add(missionTable);
                if (j<3) {
                    document.newPage();
                }
                i++;
                chap++;
            }
        }
        // Mix MC/MP does not start a new page itself; it continues on whatever page the previous
        // section left open. isCollahuasi() shows intervalo as the second title line.
        if (includes[9]) {
            if (currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mix_MC/MP"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Mix_MC/MP"));
            }

            ChartPanel chartHoursExport = ride.getChartHours();
            ChartPanel chartCountExport = ride.getChartCount();

            JTable tableHoursExport = ride.getTableHours();
            JTable tableCountExport = ride.getTableCount();

            image = chartHoursExport.getChart().createBufferedImage(571, 257);
            Image img = PdfExporterUtils.createPdfImage(image, dimMixMant);
            BufferedImage image2 = chartCountExport.getChart().createBufferedImage(571, 257);
            Image img2 = PdfExporterUtils.createPdfImage(image2, dimMixMant);
            // The two charts sit side by side in a borderless two-column table that spans the full
            // width. PdfPCell(image, true) scales each image to fit its cell.
            PdfPTable tableImages = new PdfPTable(2);
            tableImages.setWidthPercentage(100);
            PdfPCell cell1 =  new PdfPCell(img, true);
            PdfPCell cell2 =  new PdfPCell(img2, true);
            cell1.setBorder(PdfPCell.NO_BORDER);
            cell2.setBorder(PdfPCell.NO_BORDER);
            tableImages.addCell(cell1);
            tableImages.addCell(cell2);
            tableImages.setSpacingAfter(10f);
            tableImages.setSpacingAfter(10f);
            document.add(tableImages);
            
            // Both tables depend on the same hide checkbox, and each is followed by a blank line.
            if (!ride.getCheckTableHidden().isSelected()) {
                PdfPTable tableMixHours = PdfExporterUtils.createTable(tableHoursExport);
                document.add(tableMixHours);
                document.add(new Paragraph(Chunk.NEWLINE));
            }

            if (!ride.getCheckTableHidden().isSelected()) {
                PdfPTable tableMixCount = PdfExporterUtils.createTable(tableCountExport);
                document.add(tableMixCount);
                document.add(new Paragraph(Chunk.NEWLINE));
            }

        }

        // Only isCollahuasi() forces a new page before the summary. For other flavors the summary
        // follows on the current page, which after Mix MC/MP is not a fresh one.
        if (includes[10]) {
            if (currentFlavor.isCollahuasi()) {
                document.newPage();
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Resumen_Indicadores"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Resumen_Indicadores"));
            }
            
            document.add(new Paragraph(Chunk.NEWLINE));
            PdfPTable tableSummary = PdfExporterUtils.createTable(panelReport.tableSummary);
            document.add(tableSummary);

        }
    }

    /**
     * Builds a PDF table from the given JTable, skipping columns 1 and 2;
     * cells holding a Color are painted with that color instead of text.
     */
    private PdfPTable createTableColor(JTable table) {
        // The PDF table is built with columnCount - 2 columns because two model columns are
        // dropped. Example: an eight-column model gives six PDF columns, which matches the six
        // relative widths both callers set.
        TableModel tableModel = table.getModel();
        columnCount = tableModel.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount - 2);
        pdfTable.setWidthPercentage(100);

        for (int col = 0; col < columnCount; col++) {
            if(!(col == 1 || col == 2)){
                // The header of column 0 is left blank. Each header cell uses tableBorderColor as
                // both background and border color.
                String columnName = col == 0 ? "" : tableModel.getColumnName(col);
                Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
                PdfPCell cell = new PdfPCell(phrase);
                cell.setBackgroundColor(tableBorderColor);
                cell.setBorderColor(tableBorderColor);
                PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
                pdfTable.addCell(cell);
            }
        }

        rowCount = tableModel.getRowCount();
	    for (int row = 0; row < rowCount; row++) {
	        for (int col = 0; col < columnCount; col++) {
                if(!(col == 1 || col == 2)){
                    PdfPCell cell = new PdfPCell();
                    Object obj = tableModel.getValueAt(row, col);

                    String objStr;
                    // When a Color is found, the cell's background is taken from the value in
                    // column 0 of the same row, cast to Color, and no text is written. Rows
                    // holding a Color are therefore expected to keep one in column 0.
                    if (obj instanceof Color) {
                        Color colorCol = (Color) table.getModel().getValueAt(row, 0);
                        BaseColor baseColorCol = new BaseColor(colorCol.getRGB());
                        cell.setBackgroundColor(baseColorCol);
                    } else {
                        // Any other value is turned into text by format and drawn on the shared
                        // table body background.
                        objStr = format(obj, table, row, col);
                        cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                    }
                    cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                    // The border helper receives the model row and column indexes and the model
                    // counts, not the index of the PDF column.
                    PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                    pdfTable.addCell(cell);
            }
        }
    }
    // The single header row repeats on every page the table spans. The layout event is attached
    // with the same border color.
    pdfTable.setHeaderRows(1);
    pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
    return pdfTable;
    }

    /**
     * Returns the text a JTable would show for a value; null gives an empty string. If the default
     * renderer for the value's class is a DefaultTableCellRenderer, including subclasses such as
     * JTable's built-in number renderer, the Object renderer is used instead. Only renderers of
     * other types keep their own formatting. The component is requested unselected and unfocused;
     * a JLabel yields its text, and any other component falls back to toString().
     */
    private String format(Object obj, JTable table, int row, int column) {

        if (obj != null) {

            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());

            if (tcr instanceof DefaultTableCellRenderer) {

                tcr = table.getDefaultRenderer(Object.class);

            }

            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);

            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            } else {
                return obj.toString();
            }

        }

        return "";

    }

    
}
