/*
 * Renders the checked report sections of an RDGReportPanel into an iText PDF. makePdf sets a
 * portrait letter page and picks the header by flavor: a page event for Antamina, a drawn header
 * for Coloso or any other flavor. It then opens the document and hands off to createData.
 * createData walks the panel's include checkboxes and, for each checked one, adds a title and two
 * tables taken from the panel list at the same index. createTable copies a JTable's model into a
 * PdfPTable, and format turns each value into the text the table's renderer would show.
 */
package cl.cgs.rdg.ui;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAntamina;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class RDGPdfExporter extends PdfExporter {

    private final RDGReportPanel panel;
    private final RDGContext context;
    PdfWriter writer;
    private String intervalo;
    /**
     * Read once when the exporter is built, so a later flavor change does not affect this
     * instance.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    public RDGPdfExporter(RDGReportPanel panel, RDGContext context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException,
            DocumentException {
        IInterval interval = context.getInterval();
        // The formatted interval text is used only by the non-Antamina headers; the Antamina page
        // event receives the interval object itself.
        intervalo = PdfExporterUtils.setDefaultInterval(interval);

        writer = pdfWriter;

        // Set before the document opens so the first page is already portrait letter.
        document.setPageSize(pageSizeVert);

        if (currentFlavor.isAntamina()) {
            // The page event and vertical margins are set up before open so that they apply from
            // the first page on.
            PdfExporterTemplatePageEventAntamina pageEvent =
                    new PdfExporterTemplatePageEventAntamina(Keys.get("Reporte_de_Guardia"),
                            "DISPONIBILIDAD Y UTILIZACIÓN DE EQUIPOS PRINCIPALES", true, false);
            pageEvent.setInterval(interval);
            writer.setPageEvent(pageEvent);
            PdfExporterUtils.setVerticalMargin(document);
        }

        document.newPage();
        document.open();

        if (!currentFlavor.isAntamina()) {
            if (!currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_de_Guardia"),
                        intervalo, true);
            } else {
                PdfExporterUtils.createHeaderColoso(document, Keys.get("Reporte_de_Guardia"),
                        intervalo, "", true);
            }
        }

        createData(document);
    }

    private void createData(Document document) {
        try {
            Font fontTitle = FontFactory.getFont("Helvetica", 11f, Font.BOLD);

            // Checkbox index i and panel list index i must refer to the same report; the panel
            // rebuilds both lists together, which keeps them aligned.
            for (int i = 0; i < panel.getIncludes().length; i++) {
                if (panel.getIncludes()[i].isSelected()) {

                    Paragraph pTitle =
                            new Paragraph(panel.getPanelList().get(i).getTitle(), fontTitle);
                    pTitle.setSpacingBefore(10f);
                    pTitle.setSpacingAfter(10f);
                    document.add(pTitle);

                    PdfPTable tableWeek = createTable(panel.getPanelList().get(i).getTableWeek());
                    tableWeek.setSpacingBefore(10f);
                    tableWeek.setWidthPercentage(90f);
                    // These are relative widths, so the weekly table must have exactly five
                    // columns and the tuple table six. Otherwise setWidths throws
                    // DocumentException, which is caught below and stops all following sections.
                    // In a 90% wide table the first weekly column gets 36 of 100 parts, about a
                    // third of the table.
                    tableWeek.setWidths(new float[] { 36, 16, 16, 16, 16 });
                    document.add(tableWeek);

                    PdfPTable tableTuple = createTable(panel.getPanelList().get(i).getTableTuple());
                    tableTuple.setSpacingBefore(15f);
                    tableTuple.setWidthPercentage(90f);
                    tableTuple.setWidths(new float[] { 18, 15, 7, 22, 15, 23 });
                    document.add(tableTuple);

                    // A page break follows each included section unless that section sits at the
                    // last index.
                    if (i < panel.getIncludes().length - 1) {
                        document.newPage();
                    }
                }
            }
        } catch (DocumentException ex) {
            // A layout failure is only logged, and makePdf still returns normally with whatever
            // was added before it.
            Logger.getLogger(RDGPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Método para dibujar las tablas en el archivo PDF
     */
    public static PdfPTable createTable(JTable table) {
        // Columns follow the model's order and the model's names, not the JTable's view order or
        // header text.
        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100f);

        Object obj = null;
        PdfPCell cell = null;
        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.getTableHeaderFont());

            cell = new PdfPCell(phrase);
            cell.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
            cell.setBorderColor(PdfExporterUtils.getTableBorderColor());

            pdfTable.addCell(cell);
        }

        int rowCount = tableModel.getRowCount();
        // An empty model still gets one row of blank body cells, so the table prints with a body
        // beneath its header.
        if (rowCount == 0) {
            for (int col = 0; col < columnCount; col++) {
                cell = new PdfPCell();

                cell.setPhrase(new Phrase(" ", PdfExporterUtils.getTableBodyFont()));
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());

                pdfTable.addCell(cell);
            }
        }

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                cell = new PdfPCell();

                obj = tableModel.getValueAt(row, col);
                // Cell text comes from format, so values print the way the table's renderer
                // displays them rather than through a plain toString.
                String objStr = format(obj, table, row, col);
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.getTableBodyFont()));
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());

                pdfTable.addCell(cell);
            }
        }

        pdfTable.setHeaderRows(1); // Esto es para decir que en cada hoja
        // repita el encabezado.
        return pdfTable;
    }

    /**
     * Obtiene el valor string a partir del renderer de una celda
     */
    private static String format(Object obj, JTable table, int row, int column) {
        // Null values print as an empty string.
        String objStr = "";
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            // When the type-specific renderer is a DefaultTableCellRenderer, the Object renderer
            // is used instead, so only custom renderers for the value's class take part. Any
            // renderer whose component is not a JLabel falls back to toString.
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                objStr = label.getText();
            } else {
                objStr = obj.toString();
            }
        }
        return objStr;
    }

}
