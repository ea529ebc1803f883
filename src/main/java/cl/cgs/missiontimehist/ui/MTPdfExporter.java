/*
 * Builds a PDF report with one section per subsystem panel held by the Mission Time main panel,
 * each with a title, the panel's chart as an image, the mission time value, a parameters table and
 * a detail table. makePdf sets the page size and, for landscape output under the Andina or
 * Collahuasi flavor, a page event. It then opens the document, picks the flavor's colors and calls
 * createData, which walks the subsystem panels. The colors are kept in fields that createData and
 * createTableInfo read later, so makePdf has to run first. Detail table text comes from format,
 * which asks the Swing table's renderer for the text it would show.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.calculators.missiontime.MTRow;
import cl.cgs.rmes.calculators.missiontime.MTSubsystemPanel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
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
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Clase encargada de generar el reporte PDF.
 */
public class MTPdfExporter extends PdfExporter{

    /**
     * Overwritten on every createTableInfo call, so they hold the sizes of the last detail table
     * built.
     */
    private int columnCount;
    private int rowCount;
    
    /**
     * Width and height handed to createPdfImage for every chart; the chart itself is first
     * rendered at 800 by 600 pixels.
     */
    private float[] dimPlot = new float[] {486,300};
    
    /**
     * Assigned in makePdf according to the flavor and null before that; createTableInfo uses
     * tableBorderColor for header backgrounds, header borders and the table event.
     */
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;

    /**
     * Kept from makePdf so that createData can hand it to addCollahuasiTitles.
     */
    PdfWriter writer;

    /**
     * Text form of the query interval, built at the start of makePdf; used by the portrait header
     * and by the Andina landscape interval page.
     */
    private String intervalo;
    
    // == Current Flavor
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    /**
     * Letter size in landscape (rotated) and in portrait; isVertical decides which one makePdf
     * applies.
     */
    private Rectangle pageSizeHor;
    private Rectangle pageSizeVert;
    private Boolean isVertical;
    /**
     * Both flags reach the page events negated.
     */
    private final boolean hasLogo;
    private final boolean hasTemplate;
    private int tablefontSize;

    private Font subChapter;
    /**
     * Source of the subsystem panels that createData turns into report sections.
     */
    private final MissionTimeMainPanel panel;
    private MissionTimeContext context;
    private final List<MTRow> rows;
    
    /**
     * Constructor
     * @param panel panel principal de Mission Time
     * @param context contexto de la consulta
     * @param rows filas de la consulta
     * @param isVertical flag con valor true si el pdf es en orientación vertical sino false
     * @param hasLogo flag con valor true si el pdf tiene logo en el header
     * @param hasTemplate flag con valor true si el pdf tiene template en el header
     */
    public MTPdfExporter(MissionTimeMainPanel panel , MissionTimeContext context, 
                            List<MTRow> rows, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        
        this.tablefontSize = 6;

        this.pageSizeHor = PageSize.LETTER.rotate();
        this.pageSizeVert = PageSize.LETTER;
        
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
        this.rows = rows;
    }

    /**
     * The page size and page event are set before document.open so the first page already uses
     * them; the order of the steps below matters for that reason.
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException  {
        
        // The raw interval also goes to the Collahuasi page event; the formatted text is kept for
        // the headers.
        IInterval interval = context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        
        writer = pdfWriter;
        
        // Portrait output gets no page event and no horizontal margin; landscape gets both, the
        // event only for Andina or Collahuasi.
        if(isVertical)
            document.setPageSize( pageSizeVert );
        else {
            document.setPageSize( pageSizeHor );
            if(currentFlavor.isAndina()) {
                // The title is the translated report name, a colon and the root subsystem name of
                // the query chain, for example "<report name>:<root name>".
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_de_Mission_Time") + ":" + context.getChain().getRootSubsystem().getName(),!hasLogo,!hasTemplate);
                writer.setPageEvent(pageEvent);
            } else if ( currentFlavor.isCollahuasi() ) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_de_Mission_Time")+":"+context.getChain().getRootSubsystem().getName(),!hasLogo,!hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            } 
            // Applied in landscape for every flavor, including those that got no page event.
            PdfExporterUtils.setHorizontalMargin( document );
        }

        document.newPage();
        document.open();

        // Setting default parameter for all Flavors
        if(currentFlavor.isEscondida()) {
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
        
        // Only portrait output gets this header with the interval; in landscape any header comes
        // from the page event.
        if (isVertical)
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_Mission_Time"),intervalo,true);
        createData(document); 
        
    }

    /**
     * Método encargado de crear el reporte
     * @param document
     */
    private void createData(Document document){

        // Exceptions are logged and not rethrown, so makePdf returns normally and pages added
        // before a failure stay in the document.
        try {
            // For Andina in landscape, a page holding only the interval text, pushed 420 points
            // down and centered, is written before the sections.
            if(currentFlavor.isAndina()) {
                if(!isVertical) {
                    Paragraph fecha = new Paragraph(this.intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13,Font.NORMAL, intervalColor));
                    fecha.setAlignment(Element.ALIGN_CENTER);
                    document.add(Chunk.NEWLINE);
                    fecha.setSpacingBefore(420);
                    document.add(fecha);
                    document.newPage();
                }
            } else if(currentFlavor.isCollahuasi() ) {
                // For Collahuasi in landscape, a line break and a page break make the sections
                // start on a new page.
                if(!isVertical) {
                    document.add(Chunk.NEWLINE);
                    document.newPage();
                }
            }

            // With an empty list no section is written.
            List<MTSubsystemPanel> listPanelData = this.panel.getSubsystemPanel().getListPanelData();
            
            if(currentFlavor.isAndina()) {
                if(!isVertical) {
                    Paragraph fecha = new Paragraph(this.intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13,Font.NORMAL, intervalColor));
                    fecha.setAlignment(Element.ALIGN_CENTER);
                    document.add(Chunk.NEWLINE);
                    fecha.setSpacingBefore(420);
                    document.add(fecha);
                    document.newPage();
                }
            }

            int i = 0;

            for ( MTSubsystemPanel pane : listPanelData) {
                
                // Collahuasi landscape titles are drawn through the writer instead of being added
                // as a paragraph in the document flow.
                if(currentFlavor.isCollahuasi() && !isVertical)
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mission_Time") ,pane.getSubSystemName());
                else {
                    Paragraph title = new Paragraph(Keys.get("Mission_Time")+": "+pane.getSubSystemName(), chapterFont);
                    title.setSpacingBefore(10);
                    title.setSpacingAfter(6);
                    document.add(title);
                }

                //Creando imagen del plot                 
                BufferedImage image = pane.getchart().createBufferedImage(800, 600);
                Image chartImg = PdfExporterUtils.createPdfImage(image, dimPlot);
                document.add(chartImg);

                // The mission time value is shown centered in bold 14-point blue Helvetica below
                // the chart.
                Paragraph MTLab = new Paragraph(Keys.get("Mission_Time") +": "+pane.getMTLabValue(), 
                        FontFactory.getFont(FontFactory.HELVETICA,14,Font.BOLD, BaseColor.BLUE));
                MTLab.setAlignment(Element.ALIGN_CENTER);
                MTLab.setSpacingBefore(10);
                MTLab.setSpacingAfter(10);
                document.add(MTLab);

                // Crear tablas
                PdfPTable tablParameters = PdfExporterUtils.createTable(pane.getTable());
                // The parameters table is converted by PdfExporterUtils, not by createTableInfo,
                // so it doesn't use format.
                tablParameters.setSpacingBefore(10);
                tablParameters.setSpacingAfter(10);
                tablParameters.setWidthPercentage(100f);
                
                PdfPTable tablInfo = createTableInfo(pane.getTableDetail());
                // setWidths needs exactly one width per column; if the detail table has other than
                // two columns, iText throws DocumentException, which ends the loop through the
                // catch below.
                tablInfo.setWidths(new float[] {40f, 60f});

                

                // Collahuasi landscape puts the two tables side by side in a borderless two-column
                // table; every other case stacks them.
                if(!isVertical && currentFlavor.isCollahuasi()) {
                    
                    PdfPTable conTable = new PdfPTable(2);
                    conTable.setWidthPercentage(100f);
                    conTable.getDefaultCell().setBorder(0);
                    conTable.addCell(tablParameters);
                    conTable.addCell(tablInfo);
                    document.add(conTable);

                } else {
                    document.add(tablParameters);
                    document.add(tablInfo);
                }
                // A page break goes between sections only; with three panels, breaks follow the
                // first and second sections but not the third, so no blank page ends the report.
                if( i < listPanelData.size() - 1 )
                    document.newPage();
                i++;
            }

        } catch (ExporterException ex) {
            // With a null message only the exception and its trace are logged.
            Logger.getLogger(MTPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(MTPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Método encargado de crear la tabla PDF con el detalle de una tabla
     * @param table tabla de origen
     * @return tabla PDF con encabezados y filas de la tabla de origen
     */
    private PdfPTable createTableInfo(JTable table) {
        // The PDF table gets one column per model column, with a header row made from the column
        // names.
        TableModel tableModel = table.getModel();
        //count the column number of the table
        columnCount = tableModel.getColumnCount();
        //new PdfTable
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setSpacingBefore(10);
        pdfTable.setSpacingAfter(10);
        pdfTable.setWidthPercentage(100f);
        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);

            Phrase phrase = new Phrase(columnName,PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // The header cell is filled with the flavor's border color so the header row reads as
            // a solid band.
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);
            pdfTable.addCell( cell );
        }
        //parse all tablemodel and translate th string to pdf
        rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                // Each value passes through format so the PDF shows the same text as the Swing
                // table.
                Object obj = tableModel.getValueAt(row, col);
                //make string
                String objStr = format(obj, table, row, col);

                PdfPCell cell = new PdfPCell();
                cell.setPhrase( new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY ) );
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // Row, column and totals are passed so the helper can style cells by their place
                // in the grid, such as on the last row or column.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell( cell );

            }
        }
        // In iText the first row is repeated at the top when the table splits across pages.
        pdfTable.setHeaderRows(1);
        // The layout event gets the same border color as the header cells.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }
    
    /**
     * Método encargado de formatear el objeto obtenido de la tabla a String
     * @param obj Objeto a formatear
     * @param table tabla de donde proviene el objeto
     * @param row fila en donde se encuentra el objeto
     * @param column columna en donde se encuentra el objeto
     * @return String con el objeto formateado
     */
    private String format(Object obj, JTable table, int row, int column) {
        // if the obet is null return ""
        if ( obj != null ) {
                // The renderer is chosen by the value's class; any DefaultTableCellRenderer,
                // including the standard number and date ones that extend it, is swapped for the
                // table's Object renderer, while custom renderers of other types are kept.
                TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());

                if (tcr instanceof DefaultTableCellRenderer) {
                    tcr = table.getDefaultRenderer(Object.class);
                }

                // The component is asked for an unselected, unfocused cell, so no selection
                // styling applies.
                Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);

                // A JLabel gives the rendered text; any other component falls back to toString,
                // and a null value gives an empty string.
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
