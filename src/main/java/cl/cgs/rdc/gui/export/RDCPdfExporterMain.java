/*
 * Writes the RDC main report into an iText document. makePdf first chooses the page orientation,
 * which also sets the pixel size charts are drawn at and the size they are placed at. It then
 * opens the document and writes the header. Next it walks the sections in a fixed order, each one
 * gated by its include flag and by the panel having that component. Charts and titled tables each
 * begin a new page, and a last page holds a glossary built from the symbol and title pairs
 * gathered in the constructor.
 */
package cl.cgs.rdc.gui.export;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.ui.RDCMainReportPanel;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;

/**
 * PDF of the RDC main report: one section for each tab whose checkbox was ticked (the flags the
 * report panel stored in the context), then the glossary. The indicators table keeps the goal
 * colours of the screen when paintGoals is set.
 */
public class RDCPdfExporterMain extends PdfExporter {

    private final RDCMainReportPanel panel;
    private final RDCContext context;
    private final RDCInputData rid;
    private final boolean paintGoals;
    /**
     * The flavor is read once, when the exporter is built, and it decides which header makePdf
     * writes.
     */
    private final Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * Each entry is a symbol and its full title, and the entries appear in the glossary in this
     * order.
     */
    private final List<String[]> kpis = new ArrayList<String[]>();
    /**
     * dimChartImages is the size a chart is placed at in the PDF, while wid and hei are the pixel
     * size it is drawn at. These portrait values keep the same ratio (850/510 and 500/300 are both
     * about 1.67). Landscape replaces all three before any chart is added.
     */
    private float[] dimChartImages = new float[]{500f, 300f};
    private int wid = 850;
    private int hei = 510;

    public RDCPdfExporterMain(RDCMainReportPanel panel, RDCContext context, boolean paintGoals) {
        this.panel = panel;
        this.context = context;
        this.rid = context.getRid();
        this.paintGoals = paintGoals;
        kpis.add(new String[]{TitleGetter.getSymbol("A"), TitleGetter.getTitle("A")});
        kpis.add(new String[]{TitleGetter.getSymbol("U"), TitleGetter.getTitle("U")});
        kpis.add(new String[]{Keys.get("MTBF"), Keys.get("Tiempo_Medio_entre_Fallas")});
        kpis.add(new String[]{Keys.get("MTTR"), Keys.get("Tiempo_Medio_para_Reparar")});
        kpis.add(new String[]{Keys.get("OEE"), Keys.get("Overall_Equipment_Effectiveness")});
        kpis.add(new String[]{Keys.get("N"), Keys.get("Cantidad_de_MC")});
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // As in the detail export, the label ends one day before the cutter's end date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(context.getIntervalCutter().getFullInterval().getToAsDate());
        // For example, a cutter ending at Feb 1 00:00 is labelled as ending Jan 31. This shifted
        // interval is used only for the label text.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        IInterval interval = IntervalFactory.create(context.getIntervalCutter().getFullInterval().getFromAsDate(), cal.getTime());
        String intervalo = PdfExporterUtils.setDefaultInterval(interval);

        boolean isVertical = rid.isVertical();
        // The page size and margins are set before document.open() so that the first page already
        // uses them.
        if (isVertical) {
            document.setPageSize(PageSize.LETTER);
        } else {
            document.setPageSize(PageSize.LETTER.rotate());
            PdfExporterUtils.setHorizontalMargin(document);
            // The landscape values, about 1.69 in both pairs, stay on this instance after makePdf
            // returns.
            dimChartImages = new float[]{710f, 420f};
            wid = 923;
            hei = 546;
        }
        document.open();

        String title = Keys.get("Reporte_Mensual_de_Confiabilidad") + ": " + context.getChain().getRootSubsystem().getName();
        // The Coloso flavor uses its own headers when the input data provides them; otherwise the
        // built title is used.
        if (currentFlavor.isColoso() && rid.getColosoHeaders() != null) {
            PdfExporterUtils.createHeaderNormal(document, rid.getColosoHeaders(), intervalo, rid.hasLogos());
        } else {
            PdfExporterUtils.createHeaderNormal(document, title, intervalo, rid.hasLogos());
        }

        boolean[] includes = context.getIncludes();
        if (include(includes, RDCMainReportPanel.RESUME)) {
            addTitle(document, Keys.get("Resumen_Ejecutivo"), isVertical);
            addText(document, Utilities.getString("resumen_analisis"), panel.getTxtResumen());
            addText(document, Utilities.getString("planes_de_accion"), panel.getTxtAccion());
            addText(document, "Observaciones", panel.getTxtObs());
        }
        if (include(includes, RDCMainReportPanel.AVAIL) && panel.getChartPanelAvail() != null) {
            addChart(document, TitleGetter.getTitle("A") + " y " + TitleGetter.getTitle("UE"), panel.getChartPanelAvail().getChart(), isVertical);
        }
        if (include(includes, RDCMainReportPanel.MEANTIMES) && panel.getChartPanelMeanTimes() != null) {
            addChart(document, Keys.get("MTTR/MTBF"), panel.getChartPanelMeanTimes().getChart(), isVertical);
        }
        // Either way, the time table comes right after the OEE section: it follows the OEE chart
        // when both flags are set and stands alone otherwise.
        if (include(includes, RDCMainReportPanel.OEE)) {
            addChart(document, Keys.get("OEE"), panel.getChartOee(), isVertical);
            if (include(includes, RDCMainReportPanel.TIMETABLE) && panel.getTableOeeDet() != null) {
                addTable(document, Keys.get("Tabla_de_Tiempos"), PdfExporterUtils.createTable(panel.getTableOeeDet()), isVertical);
            }
        } else if (include(includes, RDCMainReportPanel.TIMETABLE) && panel.getTableOeeDet() != null) {
            addTable(document, Keys.get("Tabla_de_Tiempos"), PdfExporterUtils.createTable(panel.getTableOeeDet()), isVertical);
        }
        // The hours flag chooses both the chart and the table, so they show the same measure. The
        // table goes straight under the chart, with no new page and no title.
        if (include(includes, RDCMainReportPanel.MIXMANT) && panel.getMixData() != null && panel.getMixData().getPanel() != null) {
            boolean hours = panel.isMixHour();
            addChart(document, Keys.get("Mix_de_Mantencion"), (hours ? panel.getChartMixHours() : panel.getChartMixCount()).getChart(), isVertical);
            if (panel.isMixCheckTable()) {
                JTable mixTable = hours ? panel.getTableMixHours() : panel.getTableMixCount();
                document.add(PdfExporterUtils.createTable(mixTable));
            }
        }
        // Both system Paretos are exported with their hours chart.
        if (include(includes, RDCMainReportPanel.PARETOSYS)) {
            addChart(document, Keys.get("Pareto_Sist_Subsistemas"), panel.getParetoSysSubsystemChartHours(), isVertical);
        }
        if (include(includes, RDCMainReportPanel.PARETOSYSFM)) {
            addChart(document, Keys.get("Pareto_Sist_Modos"), panel.getParetoSysFailureModeChartHours(), isVertical);
        }
        if (include(includes, RDCMainReportPanel.JK) && panel.getChartPanelJackKnife() != null) {
            addChart(document, Keys.get("Jack_Knife_Equipos"), panel.getChartPanelJackKnife().getChart(), isVertical);
        }
        if (include(includes, RDCMainReportPanel.JKFM)) {
            addChart(document, Keys.get("Jack_Knife_MF"), panel.getJkFMChart(), isVertical);
        }
        if (include(includes, RDCMainReportPanel.INDICATORS) && panel.getIndicatorsTable() != null) {
            addTable(document, Keys.get("Tabla_Indicadores"), createIndicatorsTable(panel.getIndicatorsTable()), isVertical);
        }

        // The glossary is always written on its own last page, whatever the flags say.
        document.newPage();
        PdfExporterUtils.addDefaultTitle(document, Keys.get("Nomenclatura"), isVertical);
        PdfExporterUtils.addGlossary(document, kpis);
    }

    /**
     * Null flags include every section. An index past the end of the array is excluded; for
     * example, with three flags, index 5 gives false.
     */
    private static boolean include(boolean[] includes, int index) {
        return includes == null || (index < includes.length && includes[index]);
    }

    private void addTitle(Document document, String title, boolean isVertical) {
        PdfExporterUtils.addDefaultTitle(document, title, isVertical);
    }

    /**
     * A null area adds nothing. An empty area still adds its title and an empty paragraph.
     */
    private void addText(Document document, String title, JTextArea area) throws DocumentException {
        if (area == null) {
            return;
        }
        Paragraph pTitle = new Paragraph(title, PdfExporterUtils.FONT_CHAPTER);
        pTitle.setSpacingBefore(5f);
        document.add(pTitle);
        Paragraph pText = new Paragraph(area.getText(), PdfExporterUtils.FONT_TEXT);
        pText.setSpacingAfter(8f);
        document.add(pText);
    }

    /**
     * Each chart starts a new page, with its title and the image at the page width.
     */
    private void addChart(Document document, String title, JFreeChart chart, boolean isVertical) throws ExporterException, DocumentException {
        // A null chart adds no page and no title. The image is drawn at wid by hei pixels and then
        // placed at dimChartImages.
        if (chart == null) {
            return;
        }
        document.newPage();
        addTitle(document, title, isVertical);
        BufferedImage img = chart.createBufferedImage(wid, hei);
        document.add(PdfExporterUtils.createPdfImage(img, dimChartImages));
    }

    /**
     * Unlike addChart, this method does not check for null; the callers check the Swing table
     * before building the PDF table.
     */
    private void addTable(Document document, String title, PdfPTable table, boolean isVertical) throws DocumentException {
        document.newPage();
        addTitle(document, title, isVertical);
        table.setSpacingBefore(10f);
        document.add(table);
    }

    /**
     * The indicators table as shown: texts from the table's renderer, and with paintGoals the
     * background the renderer gives each cell (the goal colours).
     */
    private PdfPTable createIndicatorsTable(JTable table) {
        // The header row is made from the column names and shares the border colour, so the header
        // cells look like a solid band.
        int columnCount = table.getColumnCount();
        int rowCount = table.getRowCount();
        BaseColor headerColor = PdfExporterUtils.getTableBorderColor();
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100f);
        for (int col = 0; col < columnCount; col++) {
            PdfPCell cell = new PdfPCell(new Phrase(table.getColumnName(col), PdfExporterUtils.getTableHeaderFont()));
            cell.setBackgroundColor(headerColor);
            cell.setBorderColor(headerColor);
            PdfExporterUtils.borderHeaderCell(cell, headerColor);
            pdfTable.addCell(cell);
        }
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                Object value = table.getValueAt(row, col);
                // The renderer is asked for an unselected cell without focus, so the screen's
                // selection highlight does not show up in the PDF.
                Component c = table.getCellRenderer(row, col).getTableCellRendererComponent(table, value, false, false, row, col);
                // The label's text carries the renderer's formatting; other components fall back
                // to toString, and null becomes an empty string.
                String text = c instanceof JLabel ? ((JLabel) c).getText() : (value != null ? value.toString() : "");
                PdfPCell cell = new PdfPCell(new Phrase(text != null ? text : "", PdfExporterUtils.getTableBodyFont()));
                BaseColor background = PdfExporterUtils.getTableBodyColor();
                // The background is copied only when the renderer changed it from the table's own
                // background; otherwise the default body colour is used. Alpha is dropped.
                if (paintGoals && c.getBackground() != null && !c.getBackground().equals(table.getBackground())) {
                    Color bg = c.getBackground();
                    background = new BaseColor(bg.getRed(), bg.getGreen(), bg.getBlue());
                }
                cell.setBackgroundColor(background);
                cell.setBorderColor(headerColor);
                PdfExporterUtils.bordertBodyCell(cell, row, col, headerColor, rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }
        // Marking one header row makes it repeat on every page the table spans.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(headerColor));
        return pdfTable;
    }
}
