/*
 * Builds a landscape PDF report from a report panel and its context. makePdf sets the page size,
 * installs a header/footer page event chosen by flavor, opens the document, picks the colour
 * palette and then hands off to createData. createData writes an optional executive summary,
 * several pages of charts, tables and analysis text for each checked subsystem, and an optional
 * Jack Knife section. createTable turns a Swing JTable into an iText table, using format to get
 * each cell's text through the table's renderers. The writer field is set in makePdf and read by
 * createData for every page header, so makePdf must run first.
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAntamina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;

/**
 * Overrides makePdf from PdfExporter; all report content comes from the panel and context passed
 * to the constructor.
 */
public class RSEPdfExporter extends PdfExporter{

     /**
      * Source of the Swing content that gets exported: include checkboxes, summary and Jack Knife
      * text, and one detail panel per selected subsystem.
      */
     private final RSEReportPanel panel;
     /**
      * Supplies the user interval, the root chain name, the selected subsystems and the flags that
      * switch the detentions table and Pareto chart on.
      */
     private final RSEContext context;
     /**
      * Stays null until makePdf stores the writer it receives; createData passes it to every
      * createHeaderAntamina call.
      */
     PdfWriter writer;
     /**
      * Target width and height handed to createPdfImage for the OEE chart, which shares a row with
      * its table.
      */
     float[] dim = {600f, 420f};
     /**
      * Same width as dim but much shorter, used for the production and availability charts that
      * sit above their tables.
      */
     float[] dimWide = {600f, 175f};
     private Font chapterFont;
     private BaseColor titleColor;
     private BaseColor subtitleColor;
     private BaseColor descriptionColor;
     private BaseColor intervalColor;
     private BaseColor boxColor;
     private BaseColor tableBorderColor;
     /**
      * Read once when the exporter is built, so a flavor change made afterwards does not affect
      * this instance.
      */
     private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
     /**
      * Rotating LETTER swaps width and height, giving the landscape page applied in makePdf.
      */
     private Rectangle pageSizeHor = PageSize.LETTER.rotate();
     private Rectangle pageSizeVert = PageSize.LETTER;
     /**
      * Resolved through Keys once, at construction.
      */
     private final String TITLE_ANTAMINA = Keys.get("Reporte_de_desempeño");

    /**
     * Only stores references; nothing is read from the panel or context until makePdf runs.
     */
    public RSEPdfExporter(RSEReportPanel panel, RSEContext context) {
        this.panel = panel;
        this.context = context;

    }

    /**
     * Configures the document and writer, then writes all content through createData; the page
     * size and page event must be set before open so the first page already uses them.
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException,DocumentException {
    
        // Only the Collahuasi and Antamina page events receive this interval; the Andina event is
        // built without it.
        IInterval interval = context.getUserInterval();
        
        writer = pdfWriter;
        
        document.setPageSize(pageSizeHor);

        // At most one page event is installed, for Andina, Collahuasi or Antamina; any other
        // flavor gets no page event here.
        if (currentFlavor.isAndina()){
            PdfExporterTemplatePageEventAndina RaePageEvent = new PdfExporterTemplatePageEventAndina(
                    Keys.get("Reporte_Semestral_Mensual") + ":" + this.context.getChain().getRootSubsystem().getName(), false, false);
            
            writer.setPageEvent(RaePageEvent);
        } else if (currentFlavor.isCollahuasi()){
            PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(
                    Keys.get("Reporte_Semestral_Mensual") + ":" + this.context.getChain().getRootSubsystem().getName(), false, false);
            
            pageEvent.setInterval(interval);
            writer.setPageEvent(pageEvent); 
        } else if (currentFlavor.isAntamina()){
            
            // The Antamina event takes a fixed report title plus the root subsystem name as
            // separate arguments, and also receives the selected subsystem list.
            PdfExporterTemplatePageEventAntamina pageEvent = new PdfExporterTemplatePageEventAntamina(
                    TITLE_ANTAMINA, this.context.getChain().getRootSubsystem().getName(), false, false);
            
            pageEvent.setInterval(interval);
            pageEvent.setSubsystems(this.context.getSelectedSubsystems());
            writer.setPageEvent(pageEvent);
        }

         // set horizontal margins
        PdfExporterUtils.setHorizontalMargin(document);

        document.newPage();
        // Opened only after the page event and margins are in place, so the page event already
        // applies on the first page.
        document.open();
        
        // Escondida gets its own title, subtitle, description, interval and border colours; every
        // other flavor uses black and grey with the main title colour. The chapter font is the
        // same in both branches.
        if (currentFlavor.isEscondida()) {

            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;

        } else {

            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            subtitleColor = BaseColor.BLACK;
            descriptionColor = BaseColor.BLACK;
            intervalColor = BaseColor.GRAY;
            boxColor = BaseColor.WHITE;
            tableBorderColor = BaseColor.BLACK;

        }

        // Runs with the document open; createData catches its own exceptions, so makePdf returns
        // normally even if content writing stops partway.
        createData(document);
    }

    /**
     * Writes the sections in a fixed order: summary, each checked subsystem, then Jack Knife. Any
     * ExporterException or DocumentException is logged and ends the remaining output, leaving the
     * pages already added in the document.
     */
    private void createData(Document document) {

        try {
            // the last include check selects the executive summary
            if (panel.getIncludes()[panel.getIncludes().length - 1].isSelected() && panel.getResume().getText() != null) {

                document.newPage();
                PdfExporterUtils.createHeaderAntamina(document, Keys.get("Resumen_Ejecutivo"), writer);

                Paragraph pResume = new Paragraph(panel.getResume().getText());
                // A single-cell table with a fixed height of 420 points and 10 points of padding
                // draws the summary as a framed box of constant size, whatever the text length.
                PdfPTable resumeTable = new PdfPTable(1);
                resumeTable.setWidthPercentage(90);
                resumeTable.getDefaultCell().setFixedHeight(420);
                resumeTable.getDefaultCell().setPadding(10f);
                resumeTable.addCell(pResume);
                document.add(Chunk.NEWLINE);
                // completeRow pads any unfilled cells of the last row; with one column and one
                // cell added, the row is already complete.
                resumeTable.completeRow();
                document.add(resumeTable);
            }

            // Index i pairs selected subsystem i with include checkbox i and detail panel i, so
            // these three lists must stay aligned and there must be at least as many checkboxes
            // and panels as subsystems.
            for (int i = 0; i < this.context.getSelectedSubsystems().size(); i++) {

                if (panel.getIncludes()[i].isSelected()) {

                    document.newPage();
                    PdfExporterUtils.createHeaderAntamina(document, this.context.getSelectedSubsystems().get(i).getName(), writer);

                    RSEDetailPanel paneDetail = panel.getPanels().get(i);
                    // Rendered at 800 by 550 pixels, then passed to createPdfImage with the 600 by
                    // 175 dimWide size.
                    BufferedImage image = paneDetail.getProdChart().createBufferedImage(800, 550);
                    document.add(PdfExporterUtils.createPdfImage(image, dimWide));

                    PdfPTable tableProdFull = new PdfPTable(2);
                    tableProdFull.setSpacingBefore(1.0f);
                    tableProdFull.getDefaultCell().setBorder(0);
                    tableProdFull.setWidthPercentage(100);
                    // Relative widths: the production table gets 86 percent of the row and the TD
                    // table 14 percent.
                    tableProdFull.setWidths(new float[]{86f, 14f});

                    // Uses this class's createTable, with flavor-aware header borders; the OEE
                    // table below uses the PdfExporterUtils version.
                    PdfPTable tableProd = RSEPdfExporter.createTable(paneDetail.getTableProd());
                    tableProd.setWidthPercentage(100);
                    tableProdFull.addCell(tableProd);

                    PdfPTable tableProdTD = RSEPdfExporter.createTable(paneDetail.getTableProdTD());
                    tableProdTD.setWidthPercentage(100);
                    tableProdFull.addCell(tableProdTD);
                    tableProdFull.completeRow();
                    document.add(tableProdFull);

                    BufferedImage availImage = paneDetail.getAvailGoalChart().createBufferedImage(800, 550);
                    document.add(PdfExporterUtils.createPdfImage(availImage, dimWide));

                    PdfPTable tableAvail = RSEPdfExporter.createTable(paneDetail.getTableAvailGoal());
                    tableAvail.setSpacingBefore(1.0f);
                    tableAvail.setWidthPercentage(100);
                    document.add(tableAvail);

                    // Second page for this subsystem: OEE chart and table, optional OEE analysis,
                    // and the detentions table.
                    document.newPage();
                    PdfExporterUtils.createHeaderAntamina(document, this.context.getSelectedSubsystems().get(i).getName(), writer);

                    PdfPTable oeeTable = new PdfPTable(2);
                    oeeTable.getDefaultCell().setBorder(0);
                    oeeTable.setWidthPercentage(100);
                    // The chart cell takes 60 percent of the row and the OEE table 40 percent.
                    oeeTable.setWidths(new float[]{60f, 40f});

                    BufferedImage oeeChart = paneDetail.getOeeChart().createBufferedImage(640, 480);
                    oeeTable.addCell(PdfExporterUtils.createPdfImage(oeeChart, dim));

                    PdfPTable oeeTableOnly = PdfExporterUtils.createTable(paneDetail.getOeeTable());
                    oeeTable.addCell(oeeTableOnly);
                    document.add(oeeTable);

                    
                    // Null and empty analysis text are both skipped, so no empty box is printed.
                    if (paneDetail.getOeeTextArea().getText() != null && !paneDetail.getOeeTextArea().getText().isEmpty()) {

                        PdfPTable tableOeeAnalysis = new PdfPTable(1);
                        tableOeeAnalysis.setSpacingBefore(3.0f);
                        tableOeeAnalysis.setSpacingAfter(3.0f);
                        tableOeeAnalysis.setWidthPercentage(100);
                        tableOeeAnalysis.addCell(paneDetail.getOeeTextArea().getText());
                        document.add(tableOeeAnalysis);
                    }
                    if (this.context.includeTuplesTable()) {
                        PdfPTable tuplesTable = RSEPdfExporter.createTable(paneDetail.getTableDetentions());   //Se crea tabla de detenciones
                        // With no detention rows, a larger gap of 20 points is left above the
                        // table that holds only a header and a blank row.
                        tuplesTable.setSpacingBefore(paneDetail.getTableDetentions().getRowCount() == 0 ? 20.0f :5.0f);
                        // Six relative widths, so the detentions model must have exactly six
                        // columns; otherwise iText throws DocumentException and the outer catch
                        // ends the export here.
                        tuplesTable.setWidths(new float[]{5f, 12f, 10f, 25f, 19f, 29f});
                        tuplesTable.setWidthPercentage(99.5f);
                        document.add(tuplesTable);
                        
                        // An empty detentions table is followed by a centred red bold notice, 30
                        // points below it.
                        if (paneDetail.getTableDetentions().getRowCount() == 0) {
                            tuplesTable.setSpacingBefore(15.0f);
                            Paragraph noEvents = new Paragraph(Keys.get("Sin_eventos_en_el_periodo"), FontFactory.getFont(
                                    FontFactory.HELVETICA, 14.0f, Font.BOLD, BaseColor.RED));
                            noEvents.setSpacingBefore(30.0f);
                            noEvents.setAlignment(Element.ALIGN_CENTER);
                            document.add(noEvents);

                        }
                    }

                    // Third page for this subsystem: the MTT charts and their analysis.
                    document.newPage();
                    PdfExporterUtils.createHeaderAntamina(document, this.context.getSelectedSubsystems().get(i).getName(), writer);

                    //Graficos MTT
                    document.add(Chunk.NEWLINE);

                    Paragraph pMeanCharts = new Paragraph();
                    pMeanCharts.setSpacingAfter(30.0f);
                    pMeanCharts.setAlignment(Element.ALIGN_CENTER);

                    for (JFreeChart mttChart : paneDetail.getMTTCharts()) {

                        BufferedImage meanImg = mttChart.createBufferedImage(460, 630);
                        // Each image is wrapped in an inline chunk with zero offsets and
                        // changeLeading true, so the charts flow side by side inside one centred
                        // paragraph and the line height grows to fit them.
                        pMeanCharts.add(new Phrase(new Chunk(PdfExporterUtils.createPdfImage(meanImg, new float[]{380, 290}), 0, 0, true)));
                    }
                    document.add(pMeanCharts);

                    //Analisis gráficos MTT
                    if (paneDetail.getMTTTextArea().getText() != null && !paneDetail.getMTTTextArea().getText().isEmpty()) {

                        PdfPTable tableMeanTAnalysis = new PdfPTable(1);
                        tableMeanTAnalysis.setSpacingBefore(20.0f);
                        tableMeanTAnalysis.setWidthPercentage(98);
                        tableMeanTAnalysis.getDefaultCell().setPadding(10f);
                        tableMeanTAnalysis.addCell(paneDetail.getMTTTextArea().getText());
                        document.add(tableMeanTAnalysis);
                    }

                    document.newPage();
                    PdfExporterUtils.createHeaderAntamina(document, this.context.getSelectedSubsystems().get(i).getName(), writer);

                    //Grafico pareto de detenciones
                    if (this.context.getParetoChecks()[1] || this.context.getParetoChecks()[0]) {

                        BufferedImage paretoImg = paneDetail.getpanelParetoFmReport().getChartPanelHours().getChart().createBufferedImage(800, 600);
                        document.add(PdfExporterUtils.createPdfImage(paretoImg, new float[]{500, 380}));
                        document.newPage();
                        PdfExporterUtils.createHeaderAntamina(document, this.context.getSelectedSubsystems().get(i).getName(), writer);
                    }

                    //Analisis gráficos Pareto
                    if (paneDetail.getParetoTextArea().getText() != null && !paneDetail.getParetoTextArea().getText().isEmpty()) {

                        PdfPTable tableParetoanalysis = new PdfPTable(1);
                        tableParetoanalysis.setSpacingBefore(20.0f);
                        tableParetoanalysis.setWidthPercentage(98);
                        tableParetoanalysis.getDefaultCell().setPadding(10f);
                        tableParetoanalysis.addCell(paneDetail.getParetoTextArea().getText());
                        document.add(tableParetoanalysis);
                    }
                }

            }
            
            // The second-to-last include checkbox controls the Jack Knife section: the chart on
            // one page, then the comments in a fixed-height box on the next.
            if (panel.getIncludes()[panel.getIncludes().length-2].isSelected()){
                
                document.newPage();
                PdfExporterUtils.createHeaderAntamina(document, Keys.get("Jack_Knife_MF") + " " + Keys.get("Top_5"), writer);
                BufferedImage paretoImg = panel.getJkPanel().getChart().createBufferedImage(800, 600);
                document.add(PdfExporterUtils.createPdfImage(paretoImg, new float[]{500, 380}));
                document.newPage();
                PdfExporterUtils.createHeaderAntamina(document, Keys.get("Comentarios_Jack_Knife"), writer);                
                Paragraph pJackKnifeText = new Paragraph(panel.getJackKnifeText());
                PdfPTable tableJackKnifeText = new PdfPTable(1);
                tableJackKnifeText.setWidthPercentage(90);
                tableJackKnifeText.getDefaultCell().setFixedHeight(420);
                tableJackKnifeText.getDefaultCell().setPadding(10f);
                tableJackKnifeText.addCell(pJackKnifeText);
                document.add(Chunk.NEWLINE);
                tableJackKnifeText.completeRow();
                document.add(tableJackKnifeText);
            }

        } catch (ExporterException ex) {
            // Logged with a null message; only the exception carries the details.
            Logger.getLogger(RSEPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(RSEPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Emits one header row from the model's column names, then either one blank row for an empty
     * model or one PDF row per model row. Values come from the model, so sorting or column
     * reordering in the JTable view is not reflected.
     */
    public static PdfPTable createTable(final JTable table) {
        // a table has a number of columns
        // that we pick from the model

        BaseColor tableBorderColor = MainConfig.getInstance().getActualFlavor().isEscondida() ? PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA : PdfExporterUtils.COLOR_TABLE_HEADER_BG;

        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();

        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);
        // add table headers
        for (int col = 0; col < columnCount; col++) {

            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // Header background is always the Antamina colour, whatever the current flavor.
            cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_HEADER_BG_ANTAMINA);
            cell.setBorderColor(tableBorderColor);
            pdfTable.addCell(cell);
            
        }

        // An empty model still gets one row of single-space cells, so the table shows a body under
        // its header.
        if (tableModel.getRowCount() == 0) {
            for (int col = 0; col < columnCount; col++) {

                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(" ", PdfExporterUtils.getTableBodyFont()));

                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());

                pdfTable.addCell(cell);

            }
        } else {

            for (int row = 0; row < tableModel.getRowCount(); row++) {
                for (int col = 0; col < columnCount; col++) {

                    PdfPCell cell = new PdfPCell();
                    Object obj = tableModel.getValueAt(row, col);
                    String objStr = format(obj, table, row, col);
                    cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));

                    cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);

                    pdfTable.addCell(cell);

                }

            }
        }
        // Marks the first row as the header, so iText repeats it at the top of each page when the
        // table splits.
        pdfTable.setHeaderRows(1);
        return pdfTable;
    }

    /**
     * Returns the text a JLabel-based renderer would show for the value, falls back to toString
     * for other renderer components, and returns an empty string for null.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            // If the renderer for the value's class is a DefaultTableCellRenderer (for example
            // JTable's built-in number renderer), the Object renderer is used instead. With the
            // default Object renderer, a Double 3.5 then becomes "3.5" from toString, without
            // locale number formatting. Custom renderers that do not extend
            // DefaultTableCellRenderer keep their own text.
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }

            // Rendered as not selected and not focused; only the label text is read, so colours
            // and icons from the renderer are ignored.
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
