/*
 * Builds a PDF version of the executive report panel. exportUi asks the user for a target file and
 * hands it to the inherited export method. makePdf picks the page orientation and the flavor's
 * colors, then writes a logo header and the chart and loss-table sections in either a vertical or
 * a horizontal layout. The section builders share state through fields: the page orientation flag,
 * the context's include flags, the plot size and the table font size set by createDataHor, which
 * createTable reads when it builds each loss table.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCentinela;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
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
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Clase encargada de exportar el Reporte Automatico Ejecutivo a PDF
 *
 *
 */
public class RaePdfExporter extends PdfExporter {
   /**
    * Written by createTable on every call, so after an export these hold the column and row counts
    * of the last table converted.
    */
   int columnCount;
    int rowCount;
    
    private final RaeReportPanel panel;

    /**
     * Target width and height of the chart images in the vertical layout; createDataHor replaces
     * it with a smaller pair so two charts fit side by side.
     */
    private float[] dimPlot = {520f, 350f};
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;

    private BaseColor tableBorderColor;
    /**
     * Kept from the makePdf call so the writer stays reachable after the page event is registered
     * on it.
     */
    PdfWriter writer;
    /**
     * Holds the interval text that makePdf derives from the context's interval through
     * PdfExporterUtils.
     */
    private String intervalo;
    
    
    /**
     * Read once when the exporter is built, so every export from this instance uses the flavor
     * that was active at construction time.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private Rectangle pageSizeHor= PageSize.LETTER.rotate();
    private Rectangle pageSizeVert= PageSize.LETTER;
    /**
     * Unboxed in makePdf, so it must be non-null; true selects portrait letter pages and false
     * selects landscape.
     */
    private Boolean Vertical=true;
    private final RaeContext context;
    /**
     * Point size used by createTable for header and body cells; createDataHor raises it from 6 to
     * 7 before it builds its tables.
     */
    private int tablefontSize=6;
    private Font subChapter;
    /**
     * Per-section flags taken from the context; createDataHor reads indexes 0 to 2, so the array
     * needs at least three entries in horizontal mode.
     */
    private boolean[] includes;
    
    /**
     * Construtor.
     *
     * @param panel Panel de reportes a exportar a PDF.
     */
    public RaePdfExporter(RaeReportPanel panel,RaeContext context,Boolean Orientacion) {
        this.panel = panel;
        this.Vertical=Orientacion;
        this.context=context;
        // Stores the context's array itself, not a copy, so the flags seen at export time are
        // whatever the context holds by then.
        this.includes=context.getIncludes();
    }

    /**
     * Shows a save dialog that opens in the last used folder. Only on approval does it export,
     * report success, or show any exception, and it keeps the wait cursor up while the export
     * runs.
     */
    public void exportUi() {
        
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new PdfFileFilter());
        int response = fc.showSaveDialog(panel);
        if (response == JFileChooser.APPROVE_OPTION) {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                // Utilities.getExportableFile adjusts the chosen file for the pdf extension before
                // the export writes to it.
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                export(selectedFile);
                Utilities.showInfo(panel, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                // Any failure in building or writing the file ends here, so the user gets an error
                // dialog instead of the success message.
                Utilities.showError(panel, ex);
            } finally {
                // Runs on success and on failure, so the panel never stays stuck with the wait
                // cursor.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Lays out the whole report. It sets the page size, opens the document, picks colors by
     * flavor, then adds a header and the data sections in an order that depends on orientation and
     * flavor.
     */
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {

        IInterval interval = context.getInterval();
        // Sets the interval label before any section is written.
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = writer;
        
        // The page size is set before document.open so that the first page already has the chosen
        // orientation.
        if(Vertical){
            document.setPageSize(pageSizeVert);
        }else{
            document.setPageSize(pageSizeHor);
            // In landscape mode the Andina flavor registers a template page event with the report
            // title and no image, and it widens the left margin to 80 points while the other three
            // stay at 10.
            if(currentFlavor.isAndina()){
                PdfExporterTemplatePageEventCentinela pageEvent = new PdfExporterTemplatePageEventCentinela(Keys.get("RAE") + ":" + Keys.get("Reporte_Automatico_Ejecutivo"), false, false);
                pageEvent.removeImg(true);
                writer.setPageEvent(pageEvent);
                document.setMargins(80, 10, 10, 10);
                
            } 
        }
        // iText ignores newPage while no page is open or the current page is empty.
        document.newPage();

        document.open();
        
        
       // Escondida gets its own title, subtitle, description, interval and table-header colors;
       // every other flavor falls back to black, gray and the main title color.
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
        
        
        // Portrait always gets the logo header. In landscape, Andina, Centinela and
        // CentinelaMuelle skip it, since Andina already gets its title from the page event.
        if(Vertical){
            createHeaderNormal(document);
            createDataVert(document);
        }else if(!Vertical){
            // Andina, Centinela and CentinelaMuelle get only the data sections; every other flavor
            // gets the logo header first.
            if(currentFlavor.isAndina() || currentFlavor.isCentinela() || currentFlavor.isCentinelaMuelle()){
                createDataHor(document);
            }else{
                    createHeaderNormal(document);
                    createDataHor(document);
            }
              
        }
    }

    /**
     * Writes the portrait sections in a fixed order. An optional executive summary comes first,
     * then the OEE chart, then the production chart on a new page, then the three loss tables,
     * each under its own sub-heading.
     */
    private void createDataVert(Document document) {
        Paragraph parametro1,paragraph2,paragraph3,paragraph1,paragraph4;
        Font paragrap;
        Chapter chapter2,chapter3,chapter1,chapter4;
    
        PdfPTable table,TableAvail,TableUsage,TableLoss;
        subChapter=FontFactory.getFont( "Helvetica", 7,Font.BOLD);
        // Both exception types are caught and logged, so a failure midway leaves the document with
        // only the sections added so far and makePdf carries on.
        try 
        { try {
            
            // The summary chapter is only added when the comment area holds text, so an empty
            // comment shifts the automatic chapter numbers down by one.
            if(panel.getTxtCommentArea().getText().length()>0)
            {
            paragraph1 = new Paragraph(Keys.get("Resumen_Ejecutivo"), chapterFont);
            chapter1 = new ChapterAutoNumber(paragraph1);
            // Stops each chapter from forcing a page break, so the layout controls page breaks
            // through explicit newPage calls.
            chapter1.setTriggerNewPage(false);
            document.add(chapter1);
            document.add(Chunk.NEWLINE);
            paragrap=FontFactory.getFont( "Helvetica", 7,Font.NORMAL );
            parametro1=new Paragraph(panel.getTxtCommentArea().getText(),paragrap);
            parametro1.setIndentationLeft(30);
            parametro1.setIndentationRight(60);
            document.add(parametro1);
            document.add(Chunk.NEWLINE);
            document.add(Chunk.NEWLINE);
                
            }
                
            paragraph2 = new Paragraph(Keys.get("OEE") + " " + Keys.get("Historico"), chapterFont);
            chapter2 = new ChapterAutoNumber(paragraph2);
            chapter2.setTriggerNewPage(false);
            document.add(chapter2);

        // Renders the panel's OEE chart to an image and scales it to dimPlot, which is 520 by 350
        // in this layout.
        document.add(PdfExporterUtils.createPdfImage(UtilitiesChart.getChartImage(
            panel, panel.getOeechart().getChart(), false), dimPlot));
            
            // Forces the production chart onto its own page, after the OEE chart.
            document.newPage();
            paragraph3 = new Paragraph(Keys.Produccion, chapterFont);
            chapter3 = new ChapterAutoNumber(paragraph3);
            chapter3.setTriggerNewPage(false);
            document.add(chapter3);
            document.add(Chunk.NEWLINE);

            document.add(PdfExporterUtils.createPdfImage(UtilitiesChart.getChartImage(
                panel, panel.getProdchart().getChart(), false), dimPlot));

        document.add(Chunk.NEWLINE);
           
                
                // One chapter title names all three loss categories; each table then gets its own
                // bold 7-point sub-heading below it.
                paragraph4 = new Paragraph(Keys.get("Perdidas_por_Disponibilidad")+", "+Keys.get("Perdidas_por_Utilizacion")+", "+Keys.get("Perdidas_por_Rendimiento"), chapterFont);
                paragraph4.setSpacingAfter(8f);
                chapter4 = new ChapterAutoNumber(paragraph4);
                chapter4.setTriggerNewPage(false);
                document.add(chapter4);
                // Three-column table that gets no cells before it is added.
                table = new PdfPTable(3);
                TableAvail=createTable(panel.getTables(0));
                TableUsage=createTable(panel.getTables(1));
                TableLoss=createTable(panel.getTables(2));
                
                // Border settings on the default cell only affect cells added later without their
                // own PdfPCell, not the cells createTable already built.
                TableAvail.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                TableUsage.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                TableLoss.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                
                // Spacing of 8 points before each table separates it from its heading, and 15
                // points after the first two separates it from the next heading.
                TableAvail.setSpacingBefore(8f);
                TableAvail.setSpacingAfter(15f);
                TableUsage.setSpacingAfter(15f);
                TableUsage.setSpacingBefore(8f);
                TableLoss.setSpacingBefore(8f);
                
                document.add(new Paragraph(Keys.get("Perdidas_por_Disponibilidad"), subChapter));
                document.add(TableAvail);
                document.add(new Paragraph(Keys.get("Perdidas_por_Utilizacion"), subChapter));
                document.add(TableUsage);
                document.add(new Paragraph(Keys.get("Perdidas_por_Rendimiento"), subChapter));
                document.add(TableLoss);
                
                document.add(table);
                
                
        
        
         } catch (DocumentException ex) {
            Logger.getLogger(RaePdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
        } catch (ExporterException ex) {
            Logger.getLogger(RaePdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }


    }

    /**
     * Writes the landscape layout under a 14-point title and a rule. The optional comment comes
     * next, then a two-column table that puts the OEE and production charts side by side, then the
     * three loss tables separated by blank lines.
     */
    private void createDataHor(Document document) throws DocumentException {
        Paragraph paraTitle,parametro1;
        Font paragrap;
        PdfPTable tableChart,tableAvail,tableUsage,tableLoss;
        PdfPCell celloeeTitle,cellProTitle,celloeeChart,cellProdChart;
        Font fontTitles;
        LineSeparator line;
        float dimResize[];
        BufferedImage imageOEE,imageProd; 
        // Smaller plot size so that each chart fits in half of the landscape page width.
        dimPlot=new float[]{290f, 210f};
        dimResize=dimPlot;
        
        // Must be set before the createTable calls below, since createTable reads this field.
        tablefontSize=7;
        fontTitles = FontFactory.getFont("Helvetica", 9, Font.BOLD);
        // Black rule 1 point thick across 100% of the width, centered and drawn 2 points below the
        // baseline.
        line=new LineSeparator(1f, 100, BaseColor.BLACK, PdfContentByte.ALIGN_CENTER, -2);
        try {
            // The NEWLINE makes the current page non-empty, so that the following newPage really
            // starts a fresh page.
            if(currentFlavor.isAndina()){
                document.add(Chunk.NEWLINE);
                document.newPage();
            }
            paraTitle = new Paragraph(Keys.get("Resumen_Ejecutivo"), FontFactory.getFont("Helvetica", 14, Font.BOLD));
            document.add(paraTitle);
            document.add(line);
            
            // The comment is printed only when section 0 is enabled and the comment area holds
            // text.
            if(includes[0] && panel.getTxtCommentArea().getText().length()>0){
                dimResize=new float[]{580f, 390f};
            
                paragrap=FontFactory.getFont( "Helvetica", 8,Font.NORMAL );
                parametro1=new Paragraph(panel.getTxtCommentArea().getText(),paragrap);
                parametro1.setSpacingBefore(10f);
                parametro1.setSpacingBefore(15f);
                parametro1.setIndentationLeft(120);
                parametro1.setIndentationRight(100);
                parametro1.setAlignment(Element.ALIGN_LEFT);
                document.add(parametro1);
            }
            // The chart table is added if either chart section is enabled, and it then holds both
            // charts.
            if(includes[1] || includes[2]){
                tableChart = new PdfPTable(2);
                celloeeTitle=new PdfPCell(new Phrase(Keys.get("OEE") + " " + Keys.get("Historico"), fontTitles));
                cellProTitle=new PdfPCell(new Phrase(Keys.Produccion, fontTitles));
                // Each chart is rendered at 460 by 300 pixels, then scaled to dimPlot when it is
                // placed in its cell.
                imageOEE=panel.getOeechart().getChart().createBufferedImage(460,300 );
                imageProd=panel.getProdchart().getChart().createBufferedImage(460,300);
                celloeeChart=new PdfPCell(PdfExporterUtils.createPdfImage(imageOEE, dimPlot));
                cellProdChart=new PdfPCell(PdfExporterUtils.createPdfImage(imageProd, dimPlot));
                celloeeTitle.setBorder(Rectangle.NO_BORDER);
                cellProTitle.setBorder(Rectangle.NO_BORDER);
                celloeeChart.setBorder(Rectangle.NO_BORDER);
                cellProdChart.setBorder(Rectangle.NO_BORDER);
                tableChart.addCell(celloeeTitle);
                tableChart.addCell(celloeeChart);
                tableChart.addCell(cellProTitle);
                tableChart.addCell(cellProdChart);
                tableChart.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableChart.setWidthPercentage(100);
                tableChart.setWidths(new float[]{8f, 42f, 8f,42f});
                // Without the comment above it, the chart table gets 20 points of space so that it
                // does not sit against the rule.
                if(!includes[0])
                tableChart.setSpacingBefore(20);
                document.add(tableChart);
            }
            
            tableAvail=createTable(panel.getTables(0));
            tableUsage=createTable(panel.getTables(1));
            tableLoss=createTable(panel.getTables(2));
            tableAvail.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            tableUsage.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            tableLoss.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            // completeRow pads an unfinished last row with default cells so that iText still
            // renders it.
            tableAvail.completeRow();
            document.add(tableAvail);
            document.add(Chunk.NEWLINE);
            tableUsage.completeRow();
            document.add(tableUsage);
            document.add(Chunk.NEWLINE);
            tableLoss.completeRow();
            document.add(tableLoss);
            
        } catch (ExporterException ex) {
            // Logged only, so makePdf continues after a failed section, while DocumentException
            // still propagates to the caller.
            Logger.getLogger(RaePdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } 
    }

    
    /**
     * Adds a full-width, three-column, borderless table. The report title sits in the middle at
     * 50%, and two logos read from the working directory sit in the 25% side columns.
     */
    private void createHeaderNormal (Document document) throws DocumentException{
        try {
            
            BufferedImage logoflavor, logoCGS;
            float dimLogo[], dimLogor[];
            PdfPCell cellLogoLeft,cellTitle, cellLogoRight ;
            PdfPTable titleTable;
            
            titleTable = new PdfPTable(3);
            
            // Relative paths are resolved against the process working directory, so a missing
            // image makes ImageIO.read fail and the header is skipped through the IOException
            // branch.
            String logoPath="img/logo.jpg";
            String mesLogoPath="img/cgesa.jpg";
            logoflavor = ImageIO.read(new File(logoPath));
            logoCGS = ImageIO.read(new File(mesLogoPath));
                dimLogo=new float[]{80f, 70f};
                dimLogor=new float[]{33f, 36f};
                // The left cell shows the second image, scaled to 33 by 36, and the right cell
                // shows the first, scaled to 80 by 70.
                cellLogoLeft= new PdfPCell(PdfExporterUtils.createPdfImage(logoCGS, dimLogor));
                cellTitle=new PdfPCell(new Phrase(Keys.get("Reporte_Automatico_Ejecutivo"), FontFactory.getFont("Helvetica", 14, Font.BOLD)));
                cellLogoRight=new PdfPCell(PdfExporterUtils.createPdfImage(logoflavor, dimLogo));
                cellLogoLeft.setBorder(Rectangle.NO_BORDER);
                cellTitle.setBorder(Rectangle.NO_BORDER);
                cellLogoRight.setBorder(Rectangle.NO_BORDER);
                //align elementos
                cellLogoLeft.setHorizontalAlignment(Element.ALIGN_LEFT);
                cellLogoLeft.setVerticalAlignment(Element.ALIGN_TOP);
                cellTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTitle.setVerticalAlignment(Element.ALIGN_TOP);
                cellLogoRight.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cellLogoRight.setVerticalAlignment(Element.ALIGN_TOP);
                //Agrego a la tabla
                titleTable.addCell(cellLogoLeft);
                titleTable.addCell(cellTitle);
                titleTable.addCell(cellLogoRight);
                //configuro Tabla
                titleTable.setWidthPercentage(100);
                titleTable.setWidths(new float[]{25f, 50f, 25f});
                titleTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                
                document.add(titleTable);

        } catch (ExporterException ex) {
            // Both failure types are logged and the method returns normally, so the report goes on
            // without a header.
            Logger.getLogger(RaePdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(RaePdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        
        
    }
    

    
    
    /**
     * Converts every column of the table, starting from model column 0.
     */
    private PdfPTable createTable(JTable table) {
        return createTable(table,0);
    }
    /**
     * Copies a Swing table's model into a PdfPTable with one bold header row and one body row per
     * model row, skipping the first beginCol columns. With 5 model columns and beginCol 0, the
     * table has 5 columns and 5 header cells.
     */
    private PdfPTable createTable(JTable table,int beginCol) {
        
        Font FontSmaller = FontFactory.getFont("Helvetica",tablefontSize, Font.NORMAL, BaseColor.BLACK);
        Font FontSmallerHeader = FontFactory.getFont("Helvetica", tablefontSize, Font.BOLD, BaseColor.BLACK);

        TableModel tableModel = table.getModel();

        BaseColor bgCellColor = new BaseColor(0xEA, 0xEF, 0xF7);
        // Overwrites the shared tableBorderColor field, so the color chosen by flavor in makePdf
        // is replaced after the first table is built.
        tableBorderColor = PdfExporterUtils.COLOR_TABLE_BODY_BG;
        columnCount = tableModel.getColumnCount();
        // Column count minus beginCol must be at least 1, or PdfPTable rejects the table.
        PdfPTable pdfTable = new PdfPTable(columnCount-beginCol);
        pdfTable.setWidthPercentage(100);

        //Crea header
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, FontSmallerHeader);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(bgCellColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell(cell);
        }

        // Values are read straight from the model by model index, so view sorting or column
        // reordering in the JTable does not affect the PDF.
        rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);//modelIndex
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, FontSmaller));
                cell.setBackgroundColor(bgCellColor);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Passes the row, column and total sizes so that PdfExporterUtils can style cells
                // by their position in the grid.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Marks the first row as a header so that iText repeats it when the table breaks across
        // pages.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        
        return pdfTable;
    }

    /**
     * Turns a cell value into text. Null gives an empty string, column 1 is formatted as a number
     * with two decimals, and every other column uses toString.
     */
    private String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            // Column 1 is cast to Double, so a non-numeric value there throws ClassCastException
            // out of createTable.
            if (column == 1) {
                return RmesNumberFormat.format(2, (Double) obj);
            } else {
                return obj.toString();
            }
        } else {
            // An empty string keeps the cell in place so that the row still has the full column
            // count.
            return "";
        }
    }
   
}
