/*
 * Exports a Jack Knife report to PDF with iText. exportUi asks for a target file through a save
 * dialog and calls export, while makePdf lays out the document itself. makePdf picks portrait or
 * landscape letter pages, registers a flavor-specific page event for landscape Andina or
 * Collahuasi output, and stores the interval text, writer and colours in fields before handing off
 * to createDataVert or createDataHor. Each of those adds, for each of the two chart panels that
 * has rows, a chart image and its dispersion table, then the raw data table. createTable turns a
 * Swing JTable into a PdfPTable, dropping columns 1 and 2 from dispersion tables and formatting
 * cells by column class or by column position.
 */
package cl.cgs.rmes.calculators.jackknife;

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
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JTable;

/**
 * Layout state lives in fields that makePdf fills before the createData methods read them, so
 * those methods must only run after makePdf has set intervalo, writer and both colours.
 */
public class JKPdfExporter extends PdfExporter {
    
    private final JKPdfExporterData data;
    /**
     * Used only for the interval paragraph on the landscape Andina cover page.
     */
    private BaseColor intervalColor;
    /**
     * Besides borders, this colour also fills the header cells' background and is handed to each
     * table's layout event.
     */
    private BaseColor tableBorderColor;
    /**
     * Kept so landscape Collahuasi titles can be drawn through the writer rather than added to the
     * document flow.
     */
    private PdfWriter writer;
    private String intervalo;
    /**
     * Read once when the exporter is built, so a later flavor change does not affect this
     * instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * Must equal the number of columns createTable skips (1 and 2) for dispersion tables, or the
     * PdfPTable column count won't match the cells added.
     */
    private final int COLUMNS_TO_HIDE_NUMBER = 2;
    
    /**
     * Landscape letter, made by rotating the portrait size.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    public JKPdfExporter(JKPdfExporterData data) {
        this.data = data;
    }

    public void exportUi() {
        // The dialog opens in the last folder from the configuration; cancelling or closing it
        // exports nothing.
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new PdfFileFilter());
        int response = fc.showSaveDialog(data.getComponent());
        
        if (response == JFileChooser.APPROVE_OPTION) {
            data.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                File selectedFile = fc.getSelectedFile();
                selectedFile = Utilities.getExportableFile(selectedFile, "pdf");
                export(selectedFile);
                Utilities.showInfo(data.getComponent(), Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                Utilities.showError(data.getComponent(), ex);
            } finally {
                data.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        IInterval interval = data.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = writer;
        // Margins and page size are set before document.open so the first page already uses them.
        document.setMargins(10, 10, 15, 15);
        document.setPageSize(data.isVertical() ? pageSizeVert : pageSizeHor);
        if (!data.isVertical()) {
            if (currentFlavor.isAndina()) {
                // The report key plus the data title becomes the template title; the page event
                // receives the negated logo and template flags. Landscape exports for other
                // flavors get no page event.
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Jack_Knife") + ":" + data.getTitle(), !data.isHasLogo(), !data.isHasTemplate());
                pageEvent.setAdjustRight(true);
                writer.setPageEvent(pageEvent);
            } else if (!data.isVertical() && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Jack_Knife") + ":" + data.getTitle(), !data.isHasLogo(), !data.isHasTemplate());
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // The horizontal margin adjustment applies to every landscape export, whatever the
            // flavor.
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();
        document.open();
        
        // Escondida uses its own palette for the interval text and the table header and borders;
        // every other flavor uses gray and black.
        if (currentFlavor.isEscondida()) {
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            intervalColor = BaseColor.GRAY;
            tableBorderColor = BaseColor.BLACK;
        }
        
        if (data.isVertical()) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Jack_Knife"), intervalo, data.isHasLogo());
            createDataVert(document);
        } else {
            // Landscape Andina skips the default header; createDataHor prints the interval on its
            // own cover page instead.
            if (!currentFlavor.isAndina()) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Jack_Knife"), intervalo, data.isHasLogo());
            }
            createDataHor(document);
        }

    }
    
    /**
     * Portrait layout: for each panel with rows, a title, a 500x350 chart and the dispersion table
     * share one page, followed by a page break. The data table comes last. Document and exporter
     * errors are logged, so makePdf still returns normally.
     */
    private void createDataVert(Document document) {
        try {
            float[] dimChart = new float[]{500f, 350f};
            String[] titles = new String[]{Keys.get("Dispersion"), Keys.get("Dispersion_Modos_de_Falla")};
            JackKnifeChartPanel[] panels = new JackKnifeChartPanel[]{data.getPanelJk(), data.getPanelJkFm()};
            // The index pairs titles[i] with panels[i]; both arrays have exactly two entries.
            for (int i = 0; i < 2; i++) {
                String title = titles[i];
                JackKnifeChartPanel panel = panels[i];
                if (panel != null && panel.getTable().getRowCount() > 0) {
                    PdfExporterUtils.addDefaultTitle(document, title, data.isVertical());
                    // The chart is rendered at 800x600 pixels, then handed to createPdfImage with
                    // the target size.
                    BufferedImage jkImg = panel.getChart().createBufferedImage(800, 600);
                    Image jkPdfImage = PdfExporterUtils.createPdfImage(jkImg, dimChart);
                    jkPdfImage.setSpacingBefore(10f);
                    jkPdfImage.setSpacingAfter(30f);
                    document.add(jkPdfImage);

                    PdfPTable tableJkDisp = createTable(panel.getTable(), true);
                    tableJkDisp.setSpacingBefore(10f);
                    tableJkDisp.setWidthPercentage(100f);
                    // Six widths fit a dispersion table of eight JTable columns minus the two
                    // hidden ones. Any other column count makes setWidths throw a
                    // DocumentException.
                    tableJkDisp.setWidths(new float[]{6f, 28f, 17f, 15f, 17f, 17f});
                    document.add(tableJkDisp);
                    document.newPage();
                }
            }

            if (data.getTableData() != null && data.getTableData().getRowCount() > 0) {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos"), data.isVertical());
                PdfPTable tableJk = createTable(data.getTableData(), false);
                tableJk.setSpacingBefore(10f);
                tableJk.setSpacingAfter(50f);
                tableJk.setWidthPercentage(100);
                // Ten widths, so the data table must have exactly ten columns.
                tableJk.setWidths(new float[]{20f, 8f, 10f, 10f, 7f, 11f, 10f, 8f, 8f, 8f});
                document.add(tableJk);
            }
        } catch (DocumentException ex) {
            Logger.getLogger(JKPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(JKPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Landscape layout: unlike portrait, each chart gets its own page and its dispersion table the
     * following page. Andina first adds a cover page holding the interval, and Collahuasi first
     * adds a blank page.
     */
    private void createDataHor(Document document) {
        boolean isHorAndina = !data.isVertical() && currentFlavor.isAndina();
        float[] dimChart = new float[]{660f, 440f};
        try {
            
            if (isHorAndina) {
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(BaseFont.HELVETICA, 13, Font.NORMAL, intervalColor));
                fecha.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                
                // The interval paragraph is pushed 420 points down the cover page, and the page
                // break that follows ends the cover.
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();
            } else if (!data.isVertical() && currentFlavor.isCollahuasi()) {
                // The blank line makes the page non-empty, so newPage really starts a new page;
                // iText ignores newPage on an empty page.
                document.add(Chunk.NEWLINE);
                document.newPage();
            }
            
            String[] titles = new String[]{Keys.get("Dispersion"), Keys.get("Dispersion_Modos_de_Falla")};
            JackKnifeChartPanel[] panels = new JackKnifeChartPanel[]{data.getPanelJk(), data.getPanelJkFm()};
            for (int i = 0; i < 2; i++) {
                String title = titles[i];
                JackKnifeChartPanel panel = panels[i];
                if (panel != null && panel.getTable().getRowCount() > 0) {
                    // Collahuasi titles are drawn through the writer together with the interval,
                    // while other flavors add the default title to the document.
                    if (!data.isVertical() && currentFlavor.isCollahuasi()) {
                        PdfExporterUtils.addCollahuasiTitles(writer, title, intervalo);
                    } else {
                        PdfExporterUtils.addDefaultTitle(document, title, data.isVertical());
                    }
                    BufferedImage jkImg = panel.getChart().createBufferedImage(800, 600);
                    Image jkPdfImage = PdfExporterUtils.createPdfImage(jkImg, dimChart);
                    jkPdfImage.setSpacingBefore(30f);
                    jkPdfImage.setSpacingAfter(10f);
                    document.add(jkPdfImage);
                    
                    document.newPage();
                    
                    PdfPTable tableJkDisp = createTable(panel.getTable(), true);
                    tableJkDisp.setWidthPercentage(100f);
                    tableJkDisp.setWidths(new float[]{6f, 28f, 17f, 15f, 17f, 17f});
                    document.add(tableJkDisp);
                    
                    document.newPage();
                    
                }
            }
            
            if (data.getTableData() != null && data.getTableData().getRowCount() > 0) {
                if (!data.isVertical() && currentFlavor.isCollahuasi()) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Datos"), intervalo);
                } else {
                    PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos"), data.isVertical());
                }
                
                PdfPTable tableJk = createTable(data.getTableData(), false);
                tableJk.setSpacingBefore(10f);
                tableJk.setSpacingAfter(20f);
                tableJk.setWidthPercentage(100);
                tableJk.setWidths(new float[]{20f, 8f, 10f, 10f, 7f, 11f, 10f, 8f, 8f, 8f});
                document.add(tableJk);
            }
        } catch (DocumentException ex) {
            Logger.getLogger(JKPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExporterException ex) {
            Logger.getLogger(JKPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * With isDisp, columns 1 and 2 are dropped from both header and body, column 0 becomes a
     * colour swatch, and the remaining columns are formatted by position. Otherwise every column
     * is kept and formatted by its class. Example: an 8-column panel table yields a 6-column PDF
     * table.
     */
    private PdfPTable createTable(JTable table, boolean isDisp) {
        int columnCount = table.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(isDisp ? columnCount - COLUMNS_TO_HIDE_NUMBER : columnCount);
        pdfTable.setWidthPercentage(100);
        
        for (int col = 0; col < columnCount; col++) {
            if (isDisp) {
                if (col != 1 && col != 2){
                    addHeaderCell(table, pdfTable, col);
                }
            } else {
                addHeaderCell(table, pdfTable, col);
            }
        }
        // Counts view rows, so only the rows the JTable currently shows are exported, in view
        // order.
        int rowCount = table.getRowCount();
        
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                PdfPCell cell = new PdfPCell();
                
                if (isDisp) {
                    if (col == 1 || col == 2) {
                        continue;
                    }
                    if (col == 0 && isDisp) {
                        // The colour is read from the model after converting the view row, so it
                        // stays with its row under sorting. The model value must be a
                        // java.awt.Color or the cast fails; the swatch cell has no text.
                        int index = table.convertRowIndexToModel(row);
                        Color color = (Color) table.getModel().getValueAt(index, col);
                        cell.setBackgroundColor(new BaseColor(color.getRGB()));
                    } else {
                        Object obj = table.getValueAt(row, col);
                        String objStr = isDisp ? formatDisp(obj, table, row, col) : format(obj, table, row, col);
                        cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                        cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                    }
                    cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                    PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                    pdfTable.addCell(cell);
                } else {
                    Object obj = table.getValueAt(row, col);
                    String objStr = isDisp ? formatDisp(obj, table, row, col) : format(obj, table, row, col);
                    cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                    cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                    cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                    PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                    pdfTable.addCell(cell);
                }
                
            }
        }
        
        // The first row, holding the column names, repeats at the top of each page the table
        // spans.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
        
    }

    /**
     * Header text comes from the view's column name, and the table colour is used as both
     * background and border, so headers form a solid band.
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
     * Double00 columns print as integers, while DoublePer02 and Double columns use the default
     * number format and anything else uses toString; null prints as empty. Values in numeric
     * columns must be Double instances or the cast fails.
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            Class colClass = table.getColumnClass(column);
            if (colClass.equals(Double00.class)) {
                return RmesNumberFormat.formatInteger((Double) obj);
            } else if (colClass.equals(DoublePer02.class)) {
                return RmesNumberFormat.format(((Double) obj).doubleValue());
            } else if (colClass.equals(Double.class)) {
                return RmesNumberFormat.format(((Double) obj).doubleValue());
            } else {
                return obj.toString();
            }
        }
        return "";
    }

    /**
     * Formats by column position in the dispersion table: 3 and 5 as text, 4 and 6 as numbers that
     * must be Double, and 7 as the JackKnifeCategory name. Any other column, or a null value,
     * gives an empty string.
     */
    private static String formatDisp(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            switch (column) {
                case 3:
                    return obj.toString();
                case 4:
                    return RmesNumberFormat.format(((Double) obj).doubleValue());
                case 5:
                    return obj + "";
                case 6:
                    return RmesNumberFormat.format(((Double) obj).doubleValue());
                case 7:
                    return ((JackKnifeCategory) obj).getName();
                default:
                    return "";
            }
        }
        return "";
    }
}
