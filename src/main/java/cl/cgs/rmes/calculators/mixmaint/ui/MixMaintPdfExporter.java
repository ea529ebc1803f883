/*
 * Builds a Letter-size PDF report of the maintenance-mix screen from the panel's charts and its
 * pareto data table. exportUi asks the user for a target file and hands it to export. makePdf
 * receives the writer and document, then sets page orientation, per-flavor page events and
 * colours, and delegates to createDataVert or createDataHor. Both of those write the hours charts,
 * then the count charts, then a table copied cell by cell through createTable and format. The
 * fields writer, intervalo and the colour fields are set in makePdf and read by these helpers, so
 * makePdf must run before them.
 */
package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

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

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class MixMaintPdfExporter extends PdfExporter {

    private MixMaintMainPanel panel;
    private final MixMaintContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Chart size handed to createPdfImage; 450x315 is used on the portrait path, and createDataHor
     * overwrites it with 660x440 before drawing landscape charts.
     */
    private float[] dimChart = {450, 315};
    /**
     * Style fields stay null until makePdf assigns them by flavor; createTable reads
     * tableBorderColor and createDataHor reads intervalColor.
     */
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;

    /**
     * Kept so createDataHor can pass it to addCollahuasiTitles, which places titles through the
     * writer instead of through the document.
     */
    PdfWriter writer;
    /**
     * Interval text built by makePdf from the context interval; it is reused by the page headers,
     * the Collahuasi titles and the Andina date paragraph.
     */
    private String intervalo;

    /**
     * Read once when the object is built; makePdf and createDataHor branch on it to choose page
     * events, colours and title style.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();

    /**
     * rotate swaps width and height, so landscape is Letter turned sideways while portrait is
     * plain Letter.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER; 

    public MixMaintPdfExporter(MixMaintMainPanel panel, MixMaintContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    /**
     * Exportacion mediante la interfaz de usuario
     */
    public void exportUi() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new PdfFileFilter());
        int response = fc.showSaveDialog(panel);
        // Cancelling or closing the dialog returns without writing anything.
        if (response == JFileChooser.APPROVE_OPTION) {
            // The wait cursor is set before the export starts, and the finally block restores the
            // default cursor whether the export succeeds or fails.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                export(selectedFile);
                Utilities.showInfo(panel, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                Utilities.showError(panel, ex);
            } finally {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Exportacion de MixMainMaint con deteccion de Verticalidad/Horizontalidad
     * @param pdfWriter
     * @param document
     * @throws ExporterException
     * @throws DocumentException 
     */
    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        IInterval interval = context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);

        writer = pdfWriter;
        // The page size is set before document.open so that the first page already uses the chosen
        // orientation.
        document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);

        // Page events are registered only for landscape Andina and Collahuasi reports; other
        // flavors and all portrait reports get none. The title is the mix key, a colon and the
        // root subsystem name, and the logo and template flags are passed negated.
        if (!isVertical) {
            if (currentFlavor.isAndina()) {
                pdfWriter.setPageEvent(new PdfExporterTemplatePageEventAndina(Utilities.getString("Mix_de_Mantencion") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate));
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Mix_de_Mantencion") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // Landscape margins are applied before open so that they also hold on the first page.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();
        document.open();

        // Escondida uses its own palette and header background for table borders; every other
        // flavor uses black text and borders with grey interval text.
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

        if (isVertical) {            
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Mix_de_Mantencion"), intervalo, hasLogo);
            createDataVert(document);
         } else if (!isVertical) {
            // Landscape Andina reports skip the standard header; createDataHor instead writes the
            // interval as a centred paragraph on a page of its own.
            if (!currentFlavor.isAndina()) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Mix_de_Mantencion"), intervalo, hasLogo);
            }
            createDataHor(document);
        }
    }

    /**
     * Metodo para crear el Documento en caso de querer verticalidad en la hoja
     * @param document 
     */
    private void createDataVert(Document document) {
        try {
            // Portrait layout has three sections, hours charts, count charts and data, each ending
            // with newPage so that the next section starts on a fresh page; charts within a
            // section flow together with 10 pt spacing.
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Mix_Mantencion_Horas"), isVertical);
            
            for (BufferedImage img : panel.getCharts(true)) {
                Image jkPdfImage = PdfExporterUtils.createPdfImage(img, dimChart);
                jkPdfImage.setSpacingBefore(10);
                jkPdfImage.setSpacingAfter(10);

                document.add(jkPdfImage);
            }
            document.newPage();
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Mix_Mantencion_Cantidad"), isVertical);
                        
             for (BufferedImage img : panel.getCharts(false)) {
                Image MixCountPdfImage = PdfExporterUtils.createPdfImage(img, dimChart);
                MixCountPdfImage.setSpacingBefore(10);
                MixCountPdfImage.setSpacingAfter(10);

                document.add(MixCountPdfImage);
            }
            document.newPage();
            PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos"), isVertical);

            // The table is copied from the pareto panel's JTable and stretched to the full page
            // width with 20 pt of space above it.
            PdfPTable table = createTable(panel.getParetoCorePanel().getTable());
            table.setSpacingBefore(20);
            table.setWidthPercentage(100);
            document.add(table);
            document.newPage();

        } catch (DocumentException ex) {
            // Checked iText and exporter errors are logged and rethrown unchecked, and exportUi
            // then shows them to the user.
            Logger.getLogger(MixMaintPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (ExporterException ex) {
            Logger.getLogger(MixMaintPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }
      
   /**
     * Metodo para crear el documento en caso de querer horizontalidad en la hoja
     * @param document 
     */
    private void createDataHor(Document document) {
        // Uses the larger size so that each chart fills most of a landscape page.
        dimChart = new float[]{660,440};
        
          try {
            // Pushes the interval text down 420 pt and then breaks the page, so the first Andina
            // page holds only that date line.
            if (currentFlavor.isAndina()) {
                Font fontDate = FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor);
                Paragraph fecha = new Paragraph(intervalo, fontDate);
                fecha.setAlignment(Element.ALIGN_CENTER);
                fecha.setSpacingBefore(420f);
                document.add(fecha);
                document.newPage();
            }
            // The newline paragraph gives the current page content, because iText ignores newPage
            // on an empty page. Titles are then drawn through the writer on the new page.
            if (!isVertical && currentFlavor.isCollahuasi()) {                                
                document.add(new Paragraph(Chunk.NEWLINE));
                document.newPage();
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mix_Mantencion_Horas"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Mix_Mantencion_Horas"), isVertical);
            }

            // In landscape, newPage follows every chart, so each chart gets its own page and the
            // section title lands on the page of the first chart.
            for (BufferedImage img : panel.getCharts(true)) {
                Image jkPdfImage = PdfExporterUtils.createPdfImage(img, dimChart);
                jkPdfImage.setSpacingBefore(10);
                jkPdfImage.setSpacingAfter(10);

                document.add(jkPdfImage);
                document.newPage();
            }
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Mix_Mantencion_Cantidad"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Mix_Mantencion_Cantidad"), isVertical);
            }

            for (BufferedImage img : panel.getCharts(false)) {
                Image MixCountPdfImage = PdfExporterUtils.createPdfImage(img, dimChart);
                MixCountPdfImage.setSpacingBefore(10);
                MixCountPdfImage.setSpacingAfter(10);

                document.add(MixCountPdfImage);
                document.newPage();
            }
            if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Datos"), intervalo);
            } else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos"), isVertical);
            }

            // The data table closes the document with no trailing newPage, so no blank page is
            // added after it.
            PdfPTable table = createTable(panel.getParetoCorePanel().getTable());
            table.setSpacingBefore(20);
            table.setWidthPercentage(100);
            document.add(table);

        } catch (DocumentException ex) {
            Logger.getLogger(MixMaintPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (ExporterException ex) {
            Logger.getLogger(MixMaintPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }

        /**
         * Copies every column, starting at model index 0.
         */
        private PdfPTable createTable(JTable table) {
        return createTable(table, 0);
    }
    
       /** Metodo para crear una tabla dada por la referencia de una JTable 
	*@param table Tabla de la interfaz grafica
	*@param beginCol columna inicial a copiata.
	*@return Retorna la tabla en forma de PdfPTable
	**/
    private PdfPTable createTable(JTable table, int beginCol) {
        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();
        // The PDF column count is the model column count minus beginCol; for example, five model
        // columns with beginCol 0 give five PDF columns.
        PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);
        pdfTable.setWidthPercentage(100);

        // Construyo los header de la tabla
        for (int col = beginCol; col < columnCount; col++) {
            // The header row uses the model's column names, with tableBorderColor as both the
            // background and the border colour.
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);
            PdfExporterUtils.borderHeaderCell(cell, this.tableBorderColor);
            pdfTable.addCell(cell);
        }

        // Agrega la información de la tabla
        int rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                // Each body cell's text comes from format, which picks the number style from the
                // model's column class. The cell's row, column and table extents are passed to
                // bordertBodyCell.
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                PdfExporterUtils.bordertBodyCell(cell, row, col, this.tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);

            }
        }

        // One header row makes iText repeat the column titles on every page the table spills onto,
        // and the layout event draws the table border in tableBorderColor.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(this.tableBorderColor));
        return pdfTable;
    }

    /**
     * Metodo que formatea dependiendo del tipo de dato
     * @param obj
     * @param table
     * @param row
     * @param column
     * @return 
     */
    private String format(Object obj, JTable table, int row, int column) {

        // The table model must be a MixMaintHoursTableModel, or the cast throws
        // ClassCastException. Column classes Double, Double00 and DoublePer02 all carry Double
        // values and select general, integer or percent formatting. Any other class uses toString,
        // so those cells must not hold null.
        MixMaintHoursTableModel model = (MixMaintHoursTableModel) table.getModel();
        Class colClass = model.getColumnClass(column);
        if (colClass.equals(Double.class)) {
            return RmesNumberFormat.format((Double) obj);
        } else if (colClass.equals(Double00.class)) {
            return RmesNumberFormat.formatInteger((Double) obj);
        } else if (colClass.equals(DoublePer02.class)) {
            return RmesNumberFormat.formatPer((Double) obj);
        } else {
            return obj.toString();
        }
    }
}
