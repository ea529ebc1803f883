/*
 * Builds a PDF report with two sections for each subsystem in the context's list: a reliability
 * section and a failure-rate section, each with a chart image beside a formula image and then a
 * table copied from a Swing JTable. makePdf chooses the page size and the flavor-specific page
 * event, opens the document, picks the colour palette and then calls createData. The palette must
 * be set before createData runs because createTableDist reads tableBorderColor. createData refills
 * one reliability panel and one failure-rate panel for each subsystem, renders their charts to
 * images, and uses createfomulaImage and createTableDist to turn their Swing parts into PDF
 * elements. format reproduces the text the JTable's renderer would show for each cell.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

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
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Clase que genera el archivo pdf con la confiabilidad y tasa de falla de todos los subsistemas.
 *
 */
public class HRPdfExporter extends PdfExporter {

    /**
     * Owner window handed to the two chart panels that createData builds.
     */
    private final Window window;
    /**
     * Overwritten by each createTableDist call and passed to the body-cell border helper as the
     * table's size.
     */
    private int columnCount, rowCount;
    private HRContext context;
    /**
     * Target size of each chart image, set in createData: 374x242 in portrait, 500x350 in
     * landscape.
     */
    private float[] dimPlot;
    private Font chapterFont;
    /**
     * Assigned in makePdf from the current flavor; createTableDist uses tableBorderColor for
     * header backgrounds, borders and the table outline.
     */
    private BaseColor titleColor, subtitleColor, descriptionColor, intervalColor, boxColor, tableBorderColor;
    private PdfWriter writer;
    private String intervalo;
    /**
     * Read once, when the exporter is built, from the MainConfig singleton.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    private int tablefontSize = 6;
    private Font subChapter;
    /**
     * isVertical selects orientation, chart size, spacing and whether titles go into the flow or
     * through a page event; hasLogo and hasTemplate are passed negated to the template page
     * events.
     */
    private final boolean isVertical, hasLogo, hasTemplate;

    public HRPdfExporter(Window window, HRContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.window = window;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        writer = pdfWriter;
        final IInterval interval = context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        this.writer = pdfWriter;
        // Page size and page event are set before document.open so that they already apply to the
        // first page.
        if (this.isVertical) {
            document.setPageSize(pageSizeVert);
        } else { //Horizontal
            document.setPageSize(pageSizeHor);
            // In landscape, the Andina and Collahuasi flavors get a template page event titled
            // with the report name and the root subsystem name; the Collahuasi one also receives
            // the interval. Other flavors get no page event.
            if (this.currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Confiabilidad_Historica") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                this.writer.setPageEvent(pageEvent);
            } else if (!this.isVertical && this.currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent =
                        new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Confiabilidad_Historica") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogo, !this.hasTemplate);
                pageEvent.setInterval(interval);
                this.writer.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        document.open();
        // The Escondida flavor uses its own palette; every other flavor uses a black-and-gray
        // palette with the main title colour.
        if (this.currentFlavor.isEscondida()) {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            this.subtitleColor = BaseColor.BLACK;
            this.descriptionColor = BaseColor.BLACK;
            this.intervalColor = BaseColor.GRAY;
            this.boxColor = BaseColor.WHITE;
            this.tableBorderColor = BaseColor.BLACK;
        }
        // Agregamos el titulo
        if (this.isVertical) {
            PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Confiabilidad_Historica"), intervalo, hasLogo);
        }

        this.createData(document);

    }

    private void createData(Document document) {
        // Pick the chart box by orientation, e.g. portrait gives {374, 242}; createPdfImage scales
        // each 600x400 chart into this box.
        this.dimPlot = new float[]{this.isVertical ? 374f : 500f, this.isVertical ? 242f : 350f};  //Tamanno Imagen
        // Rule drawn under each section title: 1 pt thick, 100 % wide, black, offset -2.
        LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2f);
        try {
            // Andina landscape starts with a cover page that holds only the interval text, pushed
            // 420 pt down; Collahuasi landscape starts with an empty first page.
            if (this.currentFlavor.isAndina() && !this.isVertical) {//sea agrega el intervalo
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont("Helvetica", 13, Font.NORMAL, intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();    
            } else if (this.currentFlavor.isCollahuasi() && !this.isVertical) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }

            

            // Both panels are built once and reused; updateForm refills them for each subsystem
            // before their chart, formula and table are read.
            cl.cgs.histreliability.HRReliabilityPanel panelRel = new cl.cgs.histreliability.HRReliabilityPanel(this.window, this.context);
            cl.cgs.histreliability.HRFailRatePanel panelFr = new cl.cgs.histreliability.HRFailRatePanel(this.window, this.context);

            List<Subsystem> ssList = context.getSsList();
            int i = 0;
            for (Subsystem ss : ssList) {
                panelRel.updateForm(ss, this.context.getData().get(ss));
                panelFr.updateForm(ss, this.context.getData().get(ss));
                // Collahuasi landscape draws the section titles directly through the writer; the
                // other cases add a paragraph and the rule to the flow.
                if (this.currentFlavor.isCollahuasi() && !isVertical) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Confiabilidad"), ss.getName());
                } else {
                    Paragraph confP = new Paragraph(Keys.get("Confiabilidad") + ": " + ss.getName(), chapterFont);
                    document.add(confP);
                    document.add(line);
                }
                // The chart is rendered at a fixed 600x400 pixels, whatever the page orientation.
                BufferedImage relChart = panelRel.getChart().createBufferedImage(600, 400);
                Image relImg = PdfExporterUtils.createPdfImage(relChart, dimPlot);
                relImg.setSpacingAfter(10);
                relImg.setSpacingBefore(10);

                // Two-column row with 75/25 relative widths: chart on the left and formula on the
                // right, with no borders and vertically centred.
                PdfPTable tableRelPlot = new PdfPTable(2);
                tableRelPlot.getDefaultCell().setBorder(0);
                tableRelPlot.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                tableRelPlot.setTotalWidth(100f);
                tableRelPlot.setSpacingBefore(this.isVertical ? 30 : 10);
                tableRelPlot.setSpacingAfter(10f);
                tableRelPlot.setWidths(new float[]{75f, 25f});
                tableRelPlot.addCell(relImg);
                tableRelPlot.addCell(this.createfomulaImage(panelRel.getLabelDistFormula().getIcon()));
                // completeRow fills any unfilled cells so that the row is emitted.
                tableRelPlot.completeRow();
                //Confiabilidad: Tabla
                PdfPTable tableRel = this.createTableDist(panelRel.getTable());
                tableRel.setSpacingAfter(10);
                document.add(tableRelPlot);
                document.add(tableRel);

                document.add(Chunk.NEWLINE);
                //Tasa de Falla
                if (!this.isVertical) {
                    document.newPage();
                }

                if (this.currentFlavor.isCollahuasi() && !isVertical) {
                    PdfExporterUtils.addCollahuasiTitles(this.writer, Keys.get("Tasa_de_Falla"), ss.getName());
                } else {
                    Paragraph failP = new Paragraph(Keys.get("Tasa_de_Falla") + ": " + ss.getName(), chapterFont);
                    document.add(failP);
                    document.add(line);
                }

                BufferedImage failChart = panelFr.getChart().createBufferedImage(600, 400);
                Image failImg = PdfExporterUtils.createPdfImage(failChart, dimPlot);

                failImg.setSpacingAfter(10f); //Espacio despues te la imagen.
                failImg.setSpacingBefore(10f); //Espacio antes de la imagen.
                PdfPTable tableFail = createTableDist(panelFr.getTable());
                tableFail.setSpacingAfter(10f);//Espacio despues te la tabla.

                PdfPTable tableFailPlot = new PdfPTable(2);
                tableFailPlot.getDefaultCell().setBorder(0);
                tableFailPlot.getDefaultCell().setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                tableFailPlot.setTotalWidth(100f);
                tableFailPlot.setSpacingBefore(this.isVertical ? 30 : 10);
                tableFailPlot.setSpacingAfter(10f);
                tableFailPlot.setWidths(new float[]{75f, 25f});
                tableFailPlot.addCell(failImg);
                tableFailPlot.addCell(this.createfomulaImage(panelFr.getLabelDistFormula().getIcon()));
                tableFailPlot.completeRow();
                document.add(tableFailPlot);
                document.add(tableFail);
                // A page break is added between subsystems but not after the last one; with 3
                // subsystems, breaks follow i = 0 and i = 1 only.
                if (i < ssList.size() - 1) {
                    document.newPage();
                }
                i++;
            }
        } catch (ExporterException ex) {
            Logger.getLogger(HRPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(HRPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Paints a Swing icon onto an RGB image the size of the icon and converts it to a PDF image
     * that fits 200x90. The icon must be non-null, because its size is read directly. Returns null
     * if the conversion throws.
     */
    private Image createfomulaImage(Icon icon) {
        Image labimgRel = null;
        try {
            BufferedImage biRel = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics gRel = biRel.createGraphics();
            // A TYPE_INT_RGB image starts black, so it is filled white before the formula is
            // painted.
            gRel.setColor(Color.white);
            gRel.fillRect(0, 0, icon.getIconWidth(), icon.getIconHeight());
            // paintIcon needs a component argument; this label supplies one with a black
            // foreground.
            JLabel jl = new JLabel();
            jl.setForeground(new Color(0, 0, 0));
            icon.paintIcon(jl, gRel, 0, 0);

            labimgRel = PdfExporterUtils.createPdfImage(biRel, new float[]{200f, 90f});
            gRel.dispose();
        } catch (ExporterException ex) {
            Logger.getLogger(HRPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return labimgRel;
    }

    /**
     * Copies a JTable model into a PdfPTable: one header row of column names, then every cell's
     * rendered text.
     */
    private PdfPTable createTableDist(JTable table) {
        TableModel tableModel = table.getModel();
        this.columnCount = tableModel.getColumnCount();

        PdfPTable pdfTable = new PdfPTable(this.columnCount);
        pdfTable.setWidthPercentage(100);

        //colocando los headers (nombre de columna)
        for (int col = 0; col < this.columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            cell.setBackgroundColor(this.tableBorderColor);
            cell.setBorderColor(this.tableBorderColor);
            // The helper finishes the header-cell styling with the same colour as the header
            // background.
            PdfExporterUtils.borderHeaderCell(cell, this.tableBorderColor);
            pdfTable.addCell(cell);
        }

        this.rowCount = tableModel.getRowCount();
        for (int row = 0; row < this.rowCount; row++) {
            for (int col = 0; col < this.columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                String objStr = this.format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // The cell's position and the table's size are passed so the helper can style each
                // cell by where it sits in the grid.
                PdfExporterUtils.bordertBodyCell(cell, row, col, this.tableBorderColor, this.rowCount, this.columnCount);
                pdfTable.addCell(cell);
            }
        }
        // With one header row, iText repeats the column names on every page the table spans.
        pdfTable.setHeaderRows(1);
        //layout Border de la tabla           
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(this.tableBorderColor));
        return pdfTable;
    }

    /**
     * Returns the text the JTable would display, so the PDF matches the on-screen formatting; a
     * null value gives an empty string.
     */
    private String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {//para que el formatting quede igual que la tabla.
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            // When the class-specific renderer is the project's DefaultTableCellRenderer, the
            // Object renderer the table has registered is used instead.
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            // Rendered as unselected and unfocused; a JLabel renderer gives its text, and any
            // other component falls back to toString.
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
