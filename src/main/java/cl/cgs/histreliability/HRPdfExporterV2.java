/*
 * Builds a historical-reliability PDF report with iText from an HRContext, reusing the Swing
 * panels the application shows on screen. makePdf chooses portrait or landscape page setup, a
 * flavor-specific page event and a color palette, opens the document, and then calls createData,
 * which loops over the subsystem list. For each subsystem it loads the best TBF and TTR
 * estimations and pushes them into three offscreen panels. It then rasterizes each panel's chart
 * and formula icon and copies each panel's table into a PdfPTable. The color fields set in makePdf
 * are read later by createTableDist, so makePdf must run before any table is built.
 */
package cl.cgs.histreliability;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTbf;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTtr;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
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

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class HRPdfExporterV2 extends PdfExporter {
    /**
     * Read once at construction; every flavor branch below tests this value, so a flavor change
     * after construction is not seen by this exporter.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * Landscape is the letter page rotated, used when isVertical is false.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    private int tablefontSize = 6;
    private Font subChapter;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    private Window window;
    /**
     * Overwritten by each createTableDist call with the size of the table being converted, so it
     * only holds meaning inside that call.
     */
    private int columnCount;
    private int rowCount;
    private HRContext context;
    /**
     * Subsystems are exported in list order, one block of pages each; the second constructor
     * replaces the context's full list with a caller-given subset.
     */
    private List<Subsystem> ssList;
    /**
     * Target size in points for chart images, width then height, set at the start of createData
     * from the orientation.
     */
    private float[] dimPlot;
    private Font chapterFont;
    /**
     * The color fields hold either the alternate palette or the default black and gray palette,
     * chosen in makePdf; tableBorderColor also fills table header backgrounds.
     */
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    private PdfWriter writer;
    /**
     * Text form of the loaded interval, shown in the portrait header and, for one landscape
     * flavor, on a title page.
     */
    private String intervalo;

    public HRPdfExporterV2(Window window, HRContext context, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        this.window = window;
        this.context = context;
        // Defaults to every subsystem of the context.
        this.ssList = context.getSsList();
        this.isVertical = isVertical;
        this.hasLogo = hasLogo;
        this.hasTemplate = hasTemplate;
    }

    /**
     * Exports only the subsystems of ssList instead of every subsystem of the context.
     */
    public HRPdfExporterV2(Window window, HRContext context, List<Subsystem> ssList, boolean isVertical, boolean hasLogo, boolean hasTemplate) {
        // Runs the main constructor first, so ssList is first read from the context and then
        // overwritten here.
        this(window, context, isVertical, hasLogo, hasTemplate);
        this.ssList = ssList;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        writer = pdfWriter;
        // The interval is loaded before page setup because one landscape page event needs the
        // interval object itself, not only its text.
        IInterval interval = context.getDb().loadInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        writer = pdfWriter;
        // Page size and page event are set before document.open() so that the first page already
        // uses the chosen orientation and the event sees the first page start.
        if (isVertical) {
            document.setPageSize(pageSizeVert);
        } else {
            document.setPageSize(pageSizeHor);
            if (currentFlavor.isAndina()) {
                // Both hasLogo and hasTemplate are passed negated to the page event constructor.
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_Confiabilidad_Historica") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                writer.setPageEvent(pageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_Confiabilidad_Historica") + ":" + context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }

        document.newPage();
        document.open();

        // Both branches use the same chapter font; only the colors differ.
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

        // Only portrait reports write a header into the document body; in landscape any title
        // comes from the page event set above.
        if (isVertical) {
            if (currentFlavor.isColoso()) {
                PdfExporterUtils.createHeaderColoso(document, Keys.get("Reporte_Confiabilidad_Historica"), intervalo, "", hasLogo);
            } else {
                PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_Confiabilidad_Historica"), intervalo, hasLogo);
            }
        }
        createData(document);
    }

    private void createData(Document document) {
        // Worked values: portrait gives 374 x 242 points and landscape 500 x 350 points; every
        // chart below is rendered at 600 x 400 pixels and then passed this size.
        dimPlot = new float[]{isVertical ? 374f : 500f, isVertical ? 242f : 350f};

        // One separator instance is reused under every section title.
        LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
        try {
            // Landscape lead pages: one flavor gets a page holding only the interval text pushed
            // 420 points down, the other a page holding only a blank line, both before the first
            // subsystem.
            if (currentFlavor.isAndina() && !isVertical) {
                Paragraph fecha = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                fecha.setSpacingBefore(420);
                document.add(fecha);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() && !isVertical) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }

            // The three panels are created once and refilled on each iteration, so every chart and
            // table below reflects only the current subsystem.
            HRReliabilityPanel panelRel = new HRReliabilityPanel(window, context);
            HRFailRatePanel panelFr = new HRFailRatePanel(window, context);
            HRProbabilityPanel panelTtr = new HRProbabilityPanel(window, context);

            int i = 0;
            for (Subsystem ss : ssList) {
                // The reliability and failure-rate panels share the best time-between-failures
                // estimation; the repair panel gets a separate estimation chosen among the TTR
                // estimator keys.
                HRSubsystemDataInterface dataTfd = context.getDb().loadBestEstimation(ss, HREstimatorKeyTbf.values()).getData();

                panelRel.updateForm(ss, dataTfd);
                panelFr.updateForm(ss, dataTfd);

                HRSubsystemDataInterface dataTtr = context.getDb().loadBestEstimation(ss, HREstimatorKeyTtr.values()).getData();
                panelTtr.updateForm(ss, dataTtr);

                // In landscape for this flavor, titles are drawn through the writer instead of
                // being added as paragraphs, so no separator line is added either.
                if (currentFlavor.isCollahuasi() && !isVertical) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Confiabilidad") + " - TBF", ss.getName());
                } else {
                    Paragraph confP = new Paragraph(Keys.get("Confiabilidad") + " - TBF : " + ss.getName(), chapterFont);
                    document.add(confP);
                    document.add(line);
                }
                BufferedImage relChart = panelRel.getChart().createBufferedImage(600, 400);
                Image relImg = PdfExporterUtils.createPdfImage(relChart, dimPlot);
                relImg.setSpacingAfter(10);
                relImg.setSpacingBefore(10);

                // Two columns with relative widths 75:25 give the chart three quarters of the row
                // and the formula image the rest.
                PdfPTable tableRelPlot = new PdfPTable(2);
                tableRelPlot.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableRelPlot.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                tableRelPlot.setTotalWidth(100);
                tableRelPlot.setSpacingBefore(isVertical ? 30f : 10f);
                tableRelPlot.setSpacingAfter(10f);
                tableRelPlot.setWidths(new float[]{75, 25});
                tableRelPlot.addCell(relImg);

                javax.swing.Icon icon = panelRel.getLabelDistFormula().getIcon();

                // Without a formula icon only one cell is added; completeRow fills out the row so
                // the table still renders.
                if (icon != null) {
                    tableRelPlot.addCell(createfomulaImage(icon));
                }
                tableRelPlot.completeRow();

                // Uses this class's own conversion, which colors the header with tableBorderColor,
                // unlike the TTR table further down.
                PdfPTable tableRel = createTableDist(panelRel.getTable());
                tableRel.setSpacingAfter(10);

                document.add(tableRelPlot);
                document.add(tableRel);
                document.add(Chunk.NEWLINE);

                // Portrait keeps reliability and failure rate on one page; landscape starts a new
                // page for the failure rate.
                if (!isVertical) {
                    document.newPage();
                }

                if (currentFlavor.isCollahuasi() && !isVertical) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Tasa_de_Falla") + " - TBF", ss.getName());
                } else {
                    Paragraph failP = new Paragraph(Keys.get("Tasa_de_Falla") + " - TBF: " + ss.getName(), chapterFont);

                    document.add(failP);
                    document.add(line);
                }
                BufferedImage failChart = panelFr.getChart().createBufferedImage(600, 400);
                Image failImg = PdfExporterUtils.createPdfImage(failChart, dimPlot);

                failImg.setSpacingAfter(10);
                failImg.setSpacingBefore(10);

                PdfPTable tableFail = createTableDist(panelFr.getTable());
                tableFail.setSpacingAfter(10);

                PdfPTable tableFailPlot = new PdfPTable(2);
                tableFailPlot.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                tableFailPlot.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                tableFailPlot.setTotalWidth(100);
                tableFailPlot.setSpacingBefore(isVertical ? 30f : 10f);
                tableFailPlot.setSpacingAfter(10f);
                tableFailPlot.setWidths(new float[]{75, 25});
                tableFailPlot.addCell(failImg);

                javax.swing.Icon iconFail = panelFr.getLabelDistFormula().getIcon();

                if (iconFail != null) {
                    tableFailPlot.addCell(createfomulaImage(iconFail));
                }
                tableFailPlot.completeRow();

                document.add(tableFailPlot);
                document.add(tableFail);

                // The TTR section always starts on a new page.
                document.newPage();

                if (currentFlavor.isCollahuasi() && !isVertical) {
                    PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Confiabilidad") + " - TTR", ss.getName());
                } else {
                    Paragraph failP = new Paragraph(Keys.get("Confiabilidad") + " - TTR: " + ss.getName(), chapterFont);
                    document.add(failP);
                    document.add(line);
                }

                // The TTR chart is added directly, without the two-column table, so no formula
                // image is shown for it.
                BufferedImage chartTtr = panelTtr.getChart().createBufferedImage(600, 400);
                Image imgTtr = PdfExporterUtils.createPdfImage(chartTtr, dimPlot);

                // Converted by the shared utility rather than by createTableDist.
                PdfPTable tablettr = PdfExporterUtils.createTable(panelTtr.getTable());

                document.add(imgTtr);
                document.add(tablettr);

                // Skips the break after the last subsystem so the document does not end on a blank
                // page; with three subsystems, breaks follow i = 0 and i = 1 only.
                if (i < ssList.size() - 1) {
                    document.newPage();
                }
                i++;
            }
        } catch (ExporterException ex) {
            // An exception ends the loop; it is logged and not rethrown, so makePdf still returns
            // and the pages added so far remain in the document.
            Logger.getLogger(HRPdfExporterV2.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(HRPdfExporterV2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Paints a formula label's icon into an RGB image the size of the icon on a white background,
     * then passes it to createPdfImage with a 200 x 90 point size; returns null when
     * createPdfImage throws ExporterException.
     */
    private Image createfomulaImage(javax.swing.Icon icon) {
        Image labimgRel = null;
        try {
            // TYPE_INT_RGB starts with black pixels and has no alpha, so the white fill is what
            // keeps the area around the formula white.
            BufferedImage biRel = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics gRel = biRel.createGraphics();
            gRel.setColor(Color.white);
            gRel.fillRect(0, 0, icon.getIconWidth(), icon.getIconHeight());
            // paintIcon needs a component; a fresh label with a black foreground is passed instead
            // of the panel's own label.
            JLabel jl = new JLabel();
            jl.setForeground(new Color(0, 0, 0));
            icon.paintIcon(jl, gRel, 0, 0);
            labimgRel = PdfExporterUtils.createPdfImage(biRel, new float[]{200, 90});
            gRel.dispose();
        } catch (ExporterException e) {

        }
        return labimgRel;
    }


    /**
     * Copies a JTable's model into a PdfPTable with one header row of column names plus one row
     * per model row, using format for the cell text; as a side effect it sets columnCount and
     * rowCount.
     */
    private PdfPTable createTableDist(JTable table) {
        TableModel tableModel = table.getModel();
        columnCount = tableModel.getColumnCount();
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100f);

        for (int col = 0; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // Header background and border both use tableBorderColor, so header cells appear as
            // solid bars of that color.
            cell.setBackgroundColor(tableBorderColor);
            cell.setBorderColor(tableBorderColor);

            PdfExporterUtils.borderHeaderCell(cell, tableBorderColor);

            pdfTable.addCell(cell);
        }

        rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                cell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                cell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // The body border helper receives the cell position and the table size, so it can
                // treat edge cells differently from inner ones.
                PdfExporterUtils.bordertBodyCell(cell, row, col, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Marks the first row as header so iText repeats it when the table breaks across pages.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));
        return pdfTable;
    }

    /**
     * Turns a cell value into the text the Swing table would show: a renderer that yields a JLabel
     * supplies its text, any other renderer falls back to toString, and null gives an empty
     * string.
     */
    private String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            // When the class-specific renderer is the project's DefaultTableCellRenderer, the
            // renderer registered for Object is used instead, so a table with a custom Object
            // renderer controls the text.
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table
                        .getDefaultRenderer(Object.class);
            }
            // Rendered as unselected and unfocused, so selection styling cannot change the text.
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            }
            return obj.toString();
        }
        return "";
    }
}
