package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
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

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Implementación de PdfExporter para la exportación a pdf de los reportes
 * de OEE de RMES.
 */
public class OeePdfExporter extends PdfExporter {

    /**
     * Set at the start of each makePdf call; createData passes it to the Collahuasi title helper,
     * so createData only works after makePdf has assigned it.
     */
    private PdfWriter writer;

    private final OeePanel panel;

    private final EffectivenessContext context;

    private final boolean isVertical;

    private final boolean hasLogo;

    private final boolean hasTemplate;

    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;

    // Tamaño del pdf, y otros.
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    private float dimChart[];
    private String intervalo;

    /**
     * Constructor del Exportador para imágenes y textos de OEE.
     *
     * @param panel Panel del reporte.
     * @param context El {@link EffectivenessContext} para obtener información
     * necesaria.
     * @param vertical Orientación de la página a exportar.
     * @param logo Indica si mostrará logo el reporte.
     * @param template Indica si usará un template para el reporte
     */
    OeePdfExporter(OeePanel panel, EffectivenessContext context,
            boolean vertical, boolean logo, boolean template) {
        this.panel = panel;
        this.context = context;
        this.isVertical = vertical;
        this.hasLogo = logo;
        this.hasTemplate = template;
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document)
            throws ExporterException, DocumentException {
        writer = pdfWriter;
        IInterval interval = context.getSelectedInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        // The page size has to be set before document.newPage() and document.open() further down,
        // or the first page keeps the document's previous size.
        document.setPageSize(isVertical ? pageSizeVert : pageSizeHor);
        // Both template page events and the horizontal margins apply only to landscape output;
        // portrait pages get a plain header from createHeaderNormal instead.
        if (!isVertical) {
            if (currentFlavor.isAndina()) {
                PdfExporterTemplatePageEventAndina page
                        = new PdfExporterTemplatePageEventAndina(
                                Keys.get("Reporte_OEE") + ":"
                                + context.getSelectedSubsystem().getName(),
                                !hasLogo,
                                !hasTemplate);
                // The page event is registered before document.open(), so it also applies to the
                // first page.
                pdfWriter.setPageEvent(page);
            } else if (!isVertical) {
                if (currentFlavor.isCollahuasi()) {
                    PdfExporterTemplatePageEventCollahuasi page
                            = new PdfExporterTemplatePageEventCollahuasi(
                                    Keys.get("Reporte_OEE") + ":"
                                    + context.getSelectedSubsystem().getName(),
                                    !hasLogo, !hasTemplate);
                    // Only the Collahuasi page event receives the interval object; the Andina
                    // event gets just the title string.
                    page.setInterval(interval);
                    writer.setPageEvent(page);

                }
            }
            PdfExporterUtils.setHorizontalMargin(document);
        }
        // newPage is called before open; the content pages start after the document is opened
        // below.
        document.newPage();
        document.open();
        // The font and colors are chosen per flavor on every call. Apart from the Escondida
        // palette, every flavor gets the same black, gray and white scheme.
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
        // In landscape the title comes from the page event instead, so this header is added only
        // in portrait.
        if (isVertical) {
            PdfExporterUtils.createHeaderNormal(document,
                    Keys.get("Reporte_OEE"), intervalo, hasLogo);
        }
        createData(document);
    }

    /**
     * Any exporter or document failure here is printed and dropped, so makePdf can return normally
     * with a partial document.
     */
    private void createData(Document document) {
        try {
            // Target image size as width and height: 500 x 350 in portrait and 600 x 400 in
            // landscape. The charts are always rendered at 800 x 600 first and then scaled to this
            // size.
            dimChart = new float[]{isVertical ? 500f : 600f,
                isVertical ? 350f : 400f};
            if (currentFlavor.isAndina() && !isVertical) {
                Paragraph fecha = new Paragraph(intervalo,
                        FontFactory.getFont("Helvetica", 13f, Font.NORMAL,
                                intervalColor));
                fecha.setAlignment(Element.ALIGN_CENTER);
                // The NEWLINE gives the page content before the paragraph, so its spacingBefore is
                // not dropped at the top of the page.
                document.add(Chunk.NEWLINE);
                // The large top spacing pushes the interval text toward the lower part of the
                // Andina cover page, which is then closed with newPage.
                fecha.setSpacingBefore(420f);
                document.add(fecha);
                document.newPage();
            } else if (currentFlavor.isCollahuasi() && !isVertical) {
                // The NEWLINE gives the page content so that newPage really ends it; newPage does
                // nothing on a page without content.
                document.add(Chunk.NEWLINE);
                document.newPage();
                // The Collahuasi titles are drawn straight through the writer on the new page, not
                // added as document elements.
                PdfExporterUtils.addCollahuasiTitles(writer,
                        context.getSelectedReport().getName(), intervalo);
            }
            // Obtenemos el BufferedImage del chartPanel en Oee.
            BufferedImage chartOee
                    = panel.getPanelReportView(false)
                    .getOeeChartPanel().getChart()
                    .createBufferedImage(800, 600);
            // Obtenemos el la imagen en PDF.
            Image imgOee = PdfExporterUtils
                    .createPdfImage(chartOee, dimChart);
            // Asignamos espaciado.
            imgOee.setSpacingBefore(10f);
            imgOee.setSpacingAfter(10f);
            document.add(imgOee);
            // Crear salto de página si es andina o collahuasi horizontal.
            if ((currentFlavor.isAndina() || currentFlavor.isCollahuasi())
                    && !isVertical) {
                // For Andina and Collahuasi in landscape, the OEE chart gets a page of its own
                // before the tables.
                document.newPage();

            }
            // Obtenemos la tabla de detalle del reporte de oee.
            PdfPTable tableOeeDetail = createTable(panel
                    .getPanelReportView(false).getTable(true));
            // Asignamos dimensiones.
            tableOeeDetail.setSpacingBefore(10f);
            tableOeeDetail.setSpacingAfter(10f);
            tableOeeDetail.setWidthPercentage(100f);
            document.add(tableOeeDetail);
            // Obtenemos la tabla de KPI del reporte de oee.
            PdfPTable tableOeeKpi = createTable(panel
                    .getPanelReportView(false).getTable(false));
            // Asignamos dimensiones.
            tableOeeKpi.setSpacingBefore(10f);
            tableOeeKpi.setSpacingAfter(10f);
            tableOeeKpi.setWidthPercentage(100f);
            document.add(tableOeeKpi);
            // Verificar si hay datos para el gráfico de producción
            int dataCount = panel.getPanelReportProduction().getChart()
                    .getChart().getCategoryPlot().getDataset().getColumnCount();
            // The production section, with its chart and both tables, is added only when the
            // production dataset has at least one column. With zero categories it is skipped
            // entirely.
            if (dataCount > 0) {
                document.newPage();
                BufferedImage chartProd
                        = panel.getPanelReportProduction()
                        .getChart().getChart()
                        .createBufferedImage(800, 600);
                // Obtenemos el la imagen en PDF.
                Image imgProd = PdfExporterUtils
                        .createPdfImage(chartProd, dimChart);
                // Asignamos espaciado.
                imgProd.setSpacingBefore(10f);
                imgProd.setSpacingAfter(10f);
                document.add(imgProd);
                // Only Andina puts a page break between the production chart and its tables;
                // Collahuasi keeps them on the same page.
                if (currentFlavor.isAndina() && !isVertical) {
                    document.newPage();
                }
                // Obtenemos la tabla de detalle del reporte de producción.
                PdfPTable tableProdDetail = createTable(panel
                        .getPanelReportProduction().getTable(true));
                // Asignamos dimensiones.
                tableProdDetail.setSpacingBefore(10f);
                tableProdDetail.setSpacingAfter(10f);
                tableProdDetail.setWidthPercentage(100f);
                document.add(tableProdDetail);
                // Obtenemos la tabla de KPI del reporte de producción.
                PdfPTable tableProdKpi = createTable(panel
                        .getPanelReportProduction().getTable(false));
                // Asignamos dimensiones.
                tableProdKpi.setSpacingBefore(10f);
                tableProdKpi.setSpacingAfter(10f);
                tableProdKpi.setWidthPercentage(100f);
                document.add(tableProdKpi);
            }
        } catch (ExporterException ex) {
            ex.printStackTrace();
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Crea una tabla PdfPTable en base a otra JTable.
     *
     * @param table Obtenemos la tabla.
     * @return Una interfaz PdfPTable con la información pre-seteada.
     */
    private PdfPTable createTable(JTable table) {
        // Obtenemos el modelo de la tabla.
        TableModel tableModel = table.getModel();
        // Obtenemos la cantidad de columnas.
        int columnCount = tableModel.getColumnCount();
        // Creamos la tabla de pdf con la cantidad de columnas.
        PdfPTable pdfTable = new PdfPTable(columnCount);
        // Damos 100% ocupado para la tabla.
        pdfTable.setWidthPercentage(100f);
        // Rellenamos la tabla header con los nombres de las columnas.
        for (int col = 0; col < columnCount; col++) {
            // Obtenemos el nombre de la columna
            final String columnName = tableModel.getColumnName(col);
            // Creamos phrase con el nombre, y aplicamos la fuente.
            final Phrase phrase = new Phrase(columnName,
                    PdfExporterUtils.getTableHeaderFont());
            // Creamos celda con la phrase.
            final PdfPCell cell = new PdfPCell(phrase);
            // Damos color tabla.
            cell.setBackgroundColor(PdfExporterUtils.getTableBorderColor());
            cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
            PdfExporterUtils.borderHeaderCell(cell, PdfExporterUtils
                    .getTableBorderColor());
            // Añadimos la celda a la tabla.
            pdfTable.addCell(cell);
        }
        // Obtenemos la cantidad de filas de la tabla.
        final int rowCount = tableModel.getRowCount();
        // Body cells are added row by row, because PdfPTable fills its cells left to right. Row
        // and column counts are passed so the border helper can tell which cells are at the edges.
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                PdfPCell cell = new PdfPCell();
                Object obj = tableModel.getValueAt(row, col);
                // Formatear el objeto de la celda.
                final String objStr = format(obj, table, row, col);
                cell.setPhrase(new Phrase(objStr,
                        PdfExporterUtils.getTableBodyFont()));
                // Damos color tabla.
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
                PdfExporterUtils.bordertBodyCell(cell, row, col,
                        PdfExporterUtils.getTableBorderColor(),
                        rowCount, columnCount);
                // Añadir la celda a la tabla.
                pdfTable.addCell(cell);
            }
        }
        // Se indica que se repita la fila de título cada vez
        // que la tabla salte a una nueva página.
        pdfTable.setHeaderRows(1);
        // Añadimos el evento que dibuja el borde de la tabla.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(
                PdfExporterUtils.getTableBorderColor()));
        return pdfTable;
    }

    /**
     * Da formato a una celda.
     *
     * @param obj El objeto de la celda.
     * @param table La tabla Swing de entrada.
     * @param row Fila de la celda.
     * @param column Columna de la celda.
     * @return Objeto formateado como string.
     */
    private String format(Object obj, JTable table, int row, int column) {
        // Obtenemos el Renderer.
        final TableCellRenderer tcr = table.getDefaultRenderer(table
                .getColumnClass(column));
        // Obtenemos el componente de la celda.
        final Component c = tcr.getTableCellRendererComponent(table, obj, false,
                false, row, column);
        // Texto del renderer si es un JLabel; si no, el texto del objeto.
        return c instanceof JLabel ? ((JLabel) c).getText() : obj.toString();
    }
}
