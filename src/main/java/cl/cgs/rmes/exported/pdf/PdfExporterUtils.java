package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IImageCellManager;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;

/**
 * Clase con metodos utiles para la exportación a PDF
 */
public final class PdfExporterUtils {

    public static final String DEFAULT_FONT_NAME = "Helvetica";

    /**
     * Fuente para títulos de los gráficos y tablas de mes
     */
    public static final Font FONT_CHAPTER = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD);

    /**
     * Fuente para el título del documento
     */
    public static final Font FONT_TITLE = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.BOLD);

    /**
     * Fuente del documento
     */
    public static final Font FONT_TEXT = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.NORMAL);

    /**
     * Fuente del encabezado de las tablas
     */
    public static final Font FONT_TABLE_HEADER = FontFactory.getFont(DEFAULT_FONT_NAME, 7, Font.BOLD, BaseColor.WHITE);

    /**
     * Fuente cuerpo de las tablas
     */
    public static final Font FONT_TABLE_BODY = FontFactory.getFont(DEFAULT_FONT_NAME, 7, Font.NORMAL, BaseColor.BLACK);

    /**
     * Color del fondo del encabezado de la tabla
     */
    public static final BaseColor COLOR_TABLE_HEADER_BG = BaseColor.BLACK;

    /**
     * Color del borde encabezado de la tabla
     */
    public static final BaseColor COLOR_TABLE_HEADER_BORDER = BaseColor.WHITE;

    /**
     * Color del título del documento
     */
    public static final BaseColor COLOR_TITLE_MAIN = new BaseColor(MesColorFactory.BLUERMES.getRed(), MesColorFactory.BLUERMES.getGreen(), MesColorFactory.BLUERMES.getBlue());

    /**
     * Color del fondo del cuerpo de la tabla
     */
    public static final BaseColor COLOR_TABLE_BODY_BG = BaseColor.WHITE;

    /**
     * Color del borde cuerpo de la tabla
     */
    public static final BaseColor COLOR_TABLE_BODY_BORDER = BaseColor.WHITE;

    /**
     * Color verde
     */
    public static final BaseColor COLOR_GREEN = BaseColor.GREEN;

    /**
     * Color rojo
     */
    public static final BaseColor COLOR_RED = BaseColor.RED;

    /**
     * Fuente para títulos de los gráficos y tablas de mes
     */
    public static final Font FONT_CHAPTERESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD, BaseColor.BLACK);

    /**
     * Fuente para el título del documento
     */
    public static final Font FONT_TITLESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.BOLD, BaseColor.GRAY);

    /**
     * Fuente del documento
     */
    public static final Font FONT_TEXTESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.NORMAL, BaseColor.BLACK);

    /**
     * Color del fondo del encabezado de la tabla
     */
    public static final BaseColor COLOR_TABLE_HEADER_BG_ESCONDIDA = BaseColor.BLACK;

    /**
     * Color del fondo del cuerpo de la tabla
     */
    public static final BaseColor COLOR_TABLE_BODY_BG_ESCONDIDA = BaseColor.WHITE;

    /**
     * Color del título del documento
     */
    public static final BaseColor COLOR_TITLE_ESCONDIDA = new BaseColor(232, 80, 0);

    /**
     * Color del subtítulo del documento
     */
    public static final BaseColor COLOR_SUBTITLE_ESCONDIDA = BaseColor.BLACK;

    /**
     * Color de la descripción del documento
     */
    public static final BaseColor COLOR_DESCRIPTION_ESCONDIDA = BaseColor.BLACK;

    /**
     * Color del intervalo del documento
     */
    public static final BaseColor COLOR_INTERVAL_ESCONDIDA = BaseColor.GRAY;

    /**
     * Color para el box del encabezado del documento
     */
    public static final BaseColor COLOR_BOX_ESCONDIDA = BaseColor.WHITE;

    /**
     * Fuente para títulos de los gráficos y tablas de mes en páginas con
     * ESCALA DE GRISES
     */
    public static final Font MinFONT_CHAPTERESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 7, Font.BOLD, BaseColor.BLACK);

    /**
     * Fuente para el título del documento en páginas con ESCALA DE GRISES
     */
    public static final Font MinFONT_TITLESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 6, Font.BOLD, BaseColor.GRAY);

    /**
     * Fuente del documento en páginas con ESCALA DE GRISES
     */
    public static final Font MinFONT_TEXTESCONDIDA = FontFactory.getFont(DEFAULT_FONT_NAME, 6, Font.NORMAL, BaseColor.BLACK);

    /**
     * Fuente del encabezado de las tablas en páginas con ESCALA DE GRISES
     */
    public static final Font MinFONT_TABLE_HEADER = FontFactory.getFont(DEFAULT_FONT_NAME, 6, Font.BOLD, BaseColor.WHITE);

    /**
     * Fuente cuerpo de las tablas en páginas con ESCALA DE GRISES
     */
    public static final Font MinFONT_TABLE_BODY = FontFactory.getFont(DEFAULT_FONT_NAME, 6, Font.NORMAL, BaseColor.BLACK);

    /**
     * Decide si se debe o no agregar los bordes de las tablas
     */
    private static int borderWidth = 1;

    /**
     * Decide si se debe o no agregar los bordes de las tablas
     */
    public static void setNoBorder() {
        // This is static and one-way: once it is 0, borders stay off for every later table in the
        // JVM.
        borderWidth = 0;
    }

    /**
     * Fuente para el título del documento
     */
    public static final Font FONT_TITLE_COLLAHUASI = FontFactory.getFont("Arial", 24, Font.BOLD, BaseColor.WHITE);

    /**
     * Fuente para el subtítulo del documento
     */
    public static final Font FONT_SUBTITLE_COLLAHUASI = FontFactory.getFont("Arial", 12, Font.BOLD, BaseColor.BLACK);

    /**
     * Fuente horizontal para el título del documento
     */
    public static final Font FONT_TITLE_COLOSO_HOR = FontFactory.getFont("Arial", 30, Font.BOLD, new BaseColor(71, 100, 117));

    /**
     * Nombre de la fuente general
     */
    public static final String ANTAMINA_FONT_NAME = "Calibri";

    /**
     * Color del fondo del encabezado de la tabla
     */
    public static final BaseColor COLOR_TABLE_HEADER_BG_ANTAMINA = new BaseColor(0, 153, 153);

    /**
     * Fuente del encabezado de las tablas
     */
    public static final Font FONT_TABLE_HEADER_ANTAMINA = FontFactory.getFont("Arial", 7, Font.BOLD, BaseColor.WHITE);

    /**
     * Constructor privado
     */
    private PdfExporterUtils() {
    }

    /**
     * Lanza una excepción
     *
     * @param condition condición que al ser evaluada lanza la excepción
     * @param programerMsg mensaje
     */
    public static void throwEx(boolean condition, String programerMsg) {
        if (condition) {
            throw new PdfExporterRuntimeException(programerMsg);
        }
    }

    /**
     * Entrega imagen de un componente
     *
     * @param component Componente que se convertirá en imagen
     * @return Imagen del componente
     */
    public static BufferedImage toBufferedImage(Component component) {
        // A null component returns null instead of an image.
        if (component != null) {
            Rectangle rect = component.getBounds();
            // Uses the component's current size. A component that has not been laid out measures
            // 0x0, and BufferedImage rejects that size with IllegalArgumentException.
            BufferedImage bimage = new BufferedImage((int) rect.getWidth(), (int) rect.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = bimage.getGraphics();
            component.paint(g);
            return bimage;
        }
        return null;
    }

    /**
     * crea imagen para el documento
     *
     * @param image imagen traducida
     * @param dim dimensiones deseadas de la imagen
     * @return Imagen utilizable por iTextPdf
     * @throws ExporterException Error al crear imagen
     */
    public static Image createPdfImage(BufferedImage image, float[] dim) throws ExporterException {
        return createPdfImage((java.awt.Image) image, dim);
    }

    /**
     * crea imagen para el documento
     *
     * @param image imagen traducida
     * @param dim dimensiones deseadas de la imagen
     * @return Imagen utilizable por iTextPdf
     * @throws ExporterException Error al crear imagen
     */
    public static Image createPdfImage(java.awt.Image image, float[] dim) throws ExporterException {
        try {
            // Passing null as the color keeps the image's own colors, with no transparency color.
            Image pdfImage = Image.getInstance(image, null);
            // dim must hold at least the width and height in points, at [0] and [1].
            pdfImage.scaleAbsolute(dim[0], dim[1]);
            pdfImage.setAlignment(Image.MIDDLE);
            return pdfImage;
        } catch (BadElementException ex) {
            throw new ExporterException(Keys.Error_al_exportar_archivo, ex);
        } catch (IOException ex) {
            throw new ExporterException(Keys.Error_al_exportar_archivo, ex);
        }
    }

    /**
     * Crea imagen para el documento
     *
     * @param image imagen traducida
     * @param scale escala deseada de la imagen (ej: 50)
     * @return Imagen utilizable por iTextPdf
     * @throws ExporterException Error al crear imagen
     */
    public static Image createPdfImage(BufferedImage image, float scale) throws ExporterException {
        try {
            Image pdfImage = Image.getInstance(image, null);
            // scale is a percentage: 50 draws the image at half its natural size.
            pdfImage.scalePercent(scale);
            pdfImage.setAlignment(Image.MIDDLE);
            return pdfImage;
        } catch (BadElementException ex) {
            throw new ExporterException(Keys.Error_al_exportar_archivo, ex);
        } catch (IOException ex) {
            throw new ExporterException(Keys.Error_al_exportar_archivo, ex);
        }
    }

    /**
     * Crea encabezado del documento sin subtítulo
     *
     * @param document documento al que se agregará el encabezado
     * @param title Título del documento
     * @param intervalo Intervalo de tiempo
     * @param hasLogo Determina si se desea que aparezcan logos en el encabezado
     */
    public static void createHeaderNormal(Document document, String title, String intervalo, boolean hasLogo) {
        createHeaderNormal(document, title, "", intervalo, hasLogo);
    }

    /**
     * Crea encabezado del documento
     *
     * @param document documento al que se agregará el encabezado
     * @param title Título del documento
     * @param subtitle Subtítulo del documento
     * @param intervalo Intervalo de tiempo
     * @param hasLogo Determina si se desea que aparezcan logos en el encabezado
     */
    public static void createHeaderNormal(Document document, String title, String subtitle, String intervalo, boolean hasLogo) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        boolean isEscondidaColoso = flavor.isColoso() || flavor.isEscondida();

        try {
            PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();

            inputHeader.setTitle(title);
            inputHeader.setTitleColor(isEscondidaColoso ? COLOR_TITLE_ESCONDIDA : COLOR_TITLE_MAIN);
            // A subtitle equal to "" gets the default text. A null subtitle throws
            // NullPointerException.
            inputHeader.setSubtitle(subtitle.equals("") ? Keys.get("pdfSubtitle") : subtitle);
            inputHeader.setSubtitleColor(isEscondidaColoso ? COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK);
            inputHeader.setDescription(Keys.get("pdfDescription"));
            inputHeader.setDescriptionColor(isEscondidaColoso ? COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK);
            inputHeader.setInterval(intervalo);
            inputHeader.setIntervalColor(isEscondidaColoso ? COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY);
            inputHeader.setHasLogos(hasLogo);
            inputHeader.setBoxColor(BaseColor.WHITE);
            inputHeader.setHeight(54);

            // Andina uses its own header element, which also receives the document.
            document.add(flavor.isAndina() ? new PdfExporterTitleElementAndina(inputHeader, document) : new PdfExporterTitleElement(inputHeader));

            // Leaves a blank line between the header and the content that follows.
            document.add(new Paragraph(Chunk.NEWLINE));
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Crea un encabezado con logo, títulos y la fecha actual
     *
     * @param document documento al que se le agregará el encabezado
     * @param title Título del documento
     * @param subtitle Subtítulo del documento
     * @param subttil2 Segundo subtítulo del documento
     * @param hasLogo Determina si se desea o no agregar logos en el encabezado
     */
    public static void createHeaderColoso(Document document, String title, String subtitle, String subttil2, boolean hasLogo) {
        try {
            Font fontTitle = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD, new BaseColor(237, 125, 49));
            Font fontSubTitle = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD, BaseColor.BLACK);
            Font fontDate = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.BOLD, BaseColor.BLACK);
            PdfPTable tableHeader = new PdfPTable(3);
            tableHeader.getDefaultCell().setBorder(0);
            tableHeader.setWidthPercentage(100);
            tableHeader.setWidths(new float[]{25, 50, 25});
            // The logo is loaded even when hasLogo is false. If the file is missing, IOException
            // skips the whole header, which is only logged.
            Image logoFlavor = Image.getInstance("img/logo.jpg");
            logoFlavor.scalePercent(65);
            PdfPCell cellImage = new PdfPCell();
            cellImage.addElement(hasLogo ? logoFlavor : new Phrase(""));
            cellImage.setBorder(0);
            cellImage.setHorizontalAlignment(Element.ALIGN_LEFT);

            Paragraph pReportTitle = new Paragraph(title, fontTitle);
            Paragraph pReportSubTitle = new Paragraph(subtitle, fontSubTitle);
            Paragraph pReportName = new Paragraph(subttil2.equals("") ? Keys.get("SI_ANALYSIS_&_IMPROVEMENT_CH") : subttil2, fontTitle);
            pReportTitle.setAlignment(Element.ALIGN_CENTER);
            pReportSubTitle.setAlignment(Element.ALIGN_CENTER);
            pReportName.setAlignment(Element.ALIGN_CENTER);
            PdfPCell cellTitle = new PdfPCell();
            cellTitle.addElement(pReportTitle);
            cellTitle.addElement(pReportSubTitle);
            cellTitle.addElement(pReportName);
            cellTitle.setBorder(0);
            cellTitle.setHorizontalAlignment(Element.ALIGN_CENTER);

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE', 'd 'de' MMMM' de 'yyyy", new Locale("es", "ES"));
            // Uses the current date. The first letter stays lower case, unlike in the version that
            // takes a date.
            String today = sdf.format(new Date());
            Phrase currentDateP = new Phrase(today, fontDate);
            PdfPCell cellDate = new PdfPCell(currentDateP);
            cellDate.setBorder(0);
            cellDate.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellDate.setVerticalAlignment(Element.ALIGN_BOTTOM);

            tableHeader.addCell(cellImage);
            tableHeader.addCell(cellTitle);
            tableHeader.addCell(cellDate);
            document.add(tableHeader);
            document.add(new Paragraph(Chunk.NEWLINE));
        } catch (IOException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Crea un encabezado con logo, títulos y la fecha indicada
     *
     * @param document documento al que se le agregará el encabezado
     * @param title Título del documento
     * @param subtitle Subtítulo del documento
     * @param subttil2 Segundo subtítulo del documento
     * @param hasLogo Determina si se desea o no agregar logos en el encabezado
     * @param date Fecha a agregar en el encabezado
     */
    public static void createHeaderColoso(Document document, String title, String subtitle, String subttil2, boolean hasLogo, Date date) {
        try {
            Font fontTitle = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD, new BaseColor(237, 125, 49));
            Font fontSubTitle = FontFactory.getFont(DEFAULT_FONT_NAME, 9, Font.BOLD, BaseColor.BLACK);
            Font fontDate = FontFactory.getFont(DEFAULT_FONT_NAME, 8, Font.BOLD, BaseColor.BLACK);
            PdfPTable tableHeader = new PdfPTable(3);
            tableHeader.getDefaultCell().setBorder(0);
            tableHeader.setWidthPercentage(100);
            tableHeader.setWidths(new float[]{25, 50, 25});
            // Unlike the other version, this one uses spacing after the table instead of adding an
            // empty paragraph.
            tableHeader.setSpacingAfter(8f);
            Image logoFlavor = Image.getInstance("img/logo.jpg");
            logoFlavor.scalePercent(65);
            PdfPCell cellImage = new PdfPCell();
            cellImage.addElement(hasLogo ? logoFlavor : new Phrase(""));
            cellImage.setBorder(0);
            cellImage.setHorizontalAlignment(Element.ALIGN_LEFT);

            Paragraph pReportTitle = new Paragraph(title, fontTitle);
            Paragraph pReportSubTitle = new Paragraph(subtitle, fontSubTitle);
            Paragraph pReportName = new Paragraph(subttil2.equals("") ? Keys.get("SI_ANALYSIS_&_IMPROVEMENT_CH") : subttil2, fontTitle);
            pReportTitle.setAlignment(Element.ALIGN_CENTER);
            pReportSubTitle.setAlignment(Element.ALIGN_CENTER);
            pReportName.setAlignment(Element.ALIGN_CENTER);
            PdfPCell cellTitle = new PdfPCell();
            cellTitle.addElement(pReportTitle);
            cellTitle.addElement(pReportSubTitle);
            cellTitle.addElement(pReportName);
            cellTitle.setBorder(0);
            cellTitle.setHorizontalAlignment(Element.ALIGN_CENTER);

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE', 'd 'de' MMMM' de 'yyyy", new Locale("es", "ES"));
            String today = sdf.format(date);
            // Only the first letter is capitalized, because the Spanish locale writes the weekday
            // in lower case. An empty string is not possible here because the pattern always
            // produces text.
            String todayUpper = today.substring(0, 1).toUpperCase() + today.substring(1);
            Phrase currentDateP = new Phrase(todayUpper, fontDate);
            PdfPCell cellDate = new PdfPCell(currentDateP);
            cellDate.setBorder(0);
            cellDate.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellDate.setVerticalAlignment(Element.ALIGN_BOTTOM);

            tableHeader.addCell(cellImage);
            tableHeader.addCell(cellTitle);
            tableHeader.addCell(cellDate);
            document.add(tableHeader);
        } catch (IOException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Escribe el título del documento sobre el margen superior de la página
     *
     * @param document documento al que se le agregarán los títulos
     * @param title título del documento
     * @param writer {@link PdfWriter} con el que se escribe el título
     */
    public static void createHeaderAntamina(Document document, String title, PdfWriter writer) {
        Font headerFont = new Font(Font.FontFamily.HELVETICA, 20, Font.BOLD);
        headerFont.setColor(BaseColor.WHITE);
        PdfPTable tableHeaderTitle = new PdfPTable(1);
        // writeSelectedRows needs an explicit total width because the table is not added to the
        // document's flow.
        tableHeaderTitle.setTotalWidth(document.right() - document.left());
        tableHeaderTitle.getDefaultCell().setBorder(0);

        PdfPCell celHeader = new PdfPCell(new Phrase(title, headerFont));
        celHeader.setBorder(0);
        celHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        celHeader.setVerticalAlignment(Element.ALIGN_MIDDLE);
        tableHeaderTitle.addCell(celHeader);
        tableHeaderTitle.completeRow();

        tableHeaderTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
        // The position is absolute: 65 points above the top margin, inside the upper margin area.
        // The flavor margins must leave room for it.
        tableHeaderTitle.writeSelectedRows(0, -1, document.left() + 10, document.top() + 65, writer.getDirectContent());
    }

    public static BaseColor getTableHeaderColor() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Antamina:
                return COLOR_TABLE_HEADER_BG_ANTAMINA;
            case Escondida:
                return COLOR_TABLE_HEADER_BG_ESCONDIDA;
            default:
                return COLOR_TABLE_HEADER_BG;
        }
    }

    public static Font getTableHeaderFont() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Antamina:
                return FONT_TABLE_HEADER_ANTAMINA;
            default:
                return FONT_TABLE_HEADER;
        }
    }

    public static BaseColor getTableBodyColor() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Escondida:
                return COLOR_TABLE_BODY_BG_ESCONDIDA;
            default:
                return COLOR_TABLE_BODY_BG;
        }
    }

    public static Font getTableBodyFont() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            default:
                return FONT_TABLE_BODY;
        }
    }

    public static BaseColor getTableBorderColor() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();

        switch (flavor) {
            case Escondida:
                return COLOR_TABLE_HEADER_BG_ESCONDIDA;
            default:
                // This getter has a side effect. It disables body borders through setNoBorder
                // every time it runs for a flavor other than Escondida.
                PdfExporterUtils.setNoBorder();
                return COLOR_TABLE_HEADER_BG;
        }

    }

    public static String setDefaultInterval(IInterval interval) {
        DateFormatRmes dfr = DateFormatRmes.getInstance();
        return Keys.Desde + ": " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - " + Keys.Hasta + ": " + dfr.formatOnlyDateFormatB(interval.getToAsDate());
    }

    public static void addDefaultTitle(Document document, String title) {
        addDefaultTitle(document, title, false);
    }

    public static void addDefaultTitle(Document document, String title, boolean isVertical) {
        try {
            if (!isVertical && MainConfig.getInstance().getActualFlavor().isColoso()) {
                Paragraph pa = new Paragraph(title, FONT_TITLE_COLOSO_HOR);
                // setTriggerNewPage(false) keeps the chapter from forcing a page break.
                // ChapterAutoNumber numbers the titles one after another.
                Chapter chapter = new ChapterAutoNumber(pa);
                chapter.setTriggerNewPage(false);
                document.add(chapter);
            } else {
                LineSeparator line = new LineSeparator(1f, 100f, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
                Paragraph pa = new Paragraph(title, FONT_CHAPTER);
                Chapter chapter = new ChapterAutoNumber(pa);
                chapter.setTriggerNewPage(false);
                document.add(chapter);
                document.add(line);
            }
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void addCollahuasiTitles(PdfWriter writer, String title, String subtitle) {
        PdfContentByte cb = writer.getDirectContent();
        // Saving and restoring the graphics state keeps the fill color from carrying over into
        // later content.
        cb.saveState();
        cb.beginText();
        // Uses the font's BaseFont if there is one, or calculates one otherwise. The
        // PdfContentByte needs a BaseFont, not a Font.
        cb.setFontAndSize(FONT_TITLE_COLLAHUASI.getBaseFont() == null ? FONT_TITLE_COLLAHUASI.getCalculatedBaseFont(false) : FONT_TITLE_COLLAHUASI.getBaseFont(), 24);
        cb.setRGBColorFill(0xFF, 0xFF, 0xFF);
        // Absolute coordinates from the bottom-left corner. The next moveText is relative to this
        // point, so the subtitle goes 8 points to the right and 35 points down.
        cb.moveText(40, 555);
        cb.showText(title);
        cb.setFontAndSize(FONT_SUBTITLE_COLLAHUASI.getBaseFont() == null ? FONT_SUBTITLE_COLLAHUASI.getCalculatedBaseFont(false) : FONT_SUBTITLE_COLLAHUASI.getBaseFont(), 12);
        cb.setRGBColorFill(0x00, 0x00, 0x00);
        cb.moveText(8, -35);
        cb.showText(subtitle);
        cb.endText();
        cb.restoreState();
    }

    public static void checkCollahuasiPage(Document document) {
        if (MainConfig.getInstance().getActualFlavor().isCollahuasi()) {
            document.newPage();
        }
    }

    public static String getWrittenMonth(IInterval interval) {
        return getWrittenMonth(interval, false);
    }

    public static String getWrittenMonth(IInterval interval, boolean useLastDay) {
        Date date = useLastDay ? interval.getToAsDate() : interval.getFromAsDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", new Locale("es", "ES"));
        String dateName = sdf.format(date);
        // Capitalizes the month, which the Spanish locale writes in lower case. For example,
        // "marzo 2024" becomes "Marzo 2024".
        return String.valueOf(dateName.charAt(0)).toUpperCase() + dateName.substring(1);
    }

    public static String getWrittenDate(Date date) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES"));
        return sdfDate.format(date);
    }

    public static String getWrittenInterval(IInterval interval) {
        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();
        // The quoted ' de ' pattern adds spaces around "de", so the start date ends in "al " and
        // the end date is joined straight after it.
        SimpleDateFormat sdfrom = new SimpleDateFormat("d 'de' MMMM ' de ' yyyy 'al '", new Locale("es", "ES"));
        SimpleDateFormat sdfto = new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES"));
        return sdfrom.format(from) + sdfto.format(to);
    }

    public static void setHorizontalMargin(Document document) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Antamina:
                // Antamina's 90-point top margin leaves room for the title that
                // createHeaderAntamina writes 65 points above the top.
                document.setMargins(10, 10, 90, 10);
                break;
            case Andina:
                document.setMargins(10, 10, 10, 20);
                break;
            case Collahuasi:
                // Collahuasi's 105-point top margin leaves room for the titles drawn at absolute
                // coordinates in addCollahuasiTitles.
                document.setMargins(10, 10, 105, 15);
                break;
            case Coloso:
                document.setMargins(15, 15, 10, 50);
                break;
            case Centinela:
                document.setMargins(15, 15, 10, 20);
                break;
            case Centinela_muelle:
                document.setMargins(15, 15, 10, 20);
                break;
            default:
                document.setMargins(10, 10, 10, 10);
        }
    }

    public static void setVerticalMargin(Document document) {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Antamina:
                document.setMargins(10, 15, 75, 40);
                break;
            default:
                document.setMargins(10, 10, 10, 10);
        }
    }

    public static void addRemoveChartTitleAxis(Document document, JFreeChart chart, int wid, int hei, float[] dim, double percent, boolean removeTitle, boolean addRange) {
        try {
            // The title and upper bound are saved so the chart is returned to its original state
            // after rendering. If the export fails, the catch leaves the chart modified.
            String title = chart.getTitle().getText();
            double upperAvail = 0;
            if (removeTitle) {
                chart.setTitle("");
            }
            if (addRange) {
                upperAvail = chart.getCategoryPlot().getRangeAxis().getUpperBound();
                // percent is a multiplier, not a percentage. For example, 1.1 on an upper bound of
                // 100 gives 110 of headroom.
                double biggerAvail = upperAvail * percent;
                chart.getCategoryPlot().getRangeAxis().setUpperBound(biggerAvail);
            }
            document.add(PdfExporterUtils.createPdfImage(chart.createBufferedImage(wid, hei), dim));
            chart.setTitle(title);
            // The original bound is restored only if it was changed. upperAvail is still 0 when
            // addRange is false.
            if (addRange) {
                chart.getCategoryPlot().getRangeAxis().setUpperBound(upperAvail);
            }
        } catch (ExporterException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static void borderHeaderCell(PdfPCell cell, BaseColor color) {
        cell.setBorderWidthLeft(1f);
        cell.setBorderColorLeft(color);
        cell.setBorderWidthTop(1f);
        cell.setBorderColorTop(color);
        cell.setBorderWidthBottom(1f);
        cell.setBorderColorBottom(color);
        cell.setBorderWidthRight(1f);
        cell.setBorderColorRight(color);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    }

    public static void bordertBodyCell(PdfPCell cell, int row, int col, BaseColor color, int rowCount, int columnCount) {
        cell.setBorderWidthLeft(borderWidth);
        cell.setBorderWidthRight(borderWidth);
        // Body cells never get top or bottom borders. Only the last row closes the bottom.
        cell.setBorderWidthTop(borderWidth * 0f);
        cell.setBorderWidthBottom(borderWidth * 0f);
        cell.setBorderColorLeft(color);
        cell.setBorderColorRight(color);
        // rowCount - 1 is the last data row, so only that row gets a bottom border.
        if (row == rowCount - 1) {
            cell.setBorderWidthBottom(borderWidth);
            cell.setBorderColorBottom(color);
        }
        if (col == columnCount - 1) {
            cell.setBorderWidthRight(borderWidth);
            cell.setBorderColorRight(color);
        }
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        if (col == 0) {
            // ALIGN_TOP is a vertical constant passed here as a horizontal alignment. The first
            // column does not stay centered.
            cell.setHorizontalAlignment(Element.ALIGN_TOP);
        }
    }

    public static void borderCellGoal(PdfPCell cell, BaseColor color) {
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderWidthTop(0f);
        cell.setBorderWidthBottom(0f);
        cell.setBorderWidthLeft(borderWidth);
        cell.setBorderWidthRight(borderWidth);
        cell.setBorderColorLeft(color);
        cell.setBorderColorRight(color);

    }

    public static Image cropImage(Image image, PdfWriter writer, float leftReduction, float rightReduction, float topReduction, float bottomReduction) throws DocumentException {
        float width = image.getScaledWidth();
        float height = image.getScaledHeight();
        // The template size is the image size minus the cuts. Drawing the image at a negative
        // offset makes the left and bottom cuts fall outside the template. For example, a 100x50
        // image cut by 10 on the left and 5 on the bottom gives a 90x45 template, with the image
        // drawn at (-10, -5).
        PdfTemplate template = writer.getDirectContent().createTemplate(width - leftReduction - rightReduction, height - topReduction - bottomReduction);
        // The image is drawn at its scaled size, so the reductions are in scaled units, not
        // pixels.
        template.addImage(image, width, 0, 0, height, -leftReduction, -bottomReduction);
        return Image.getInstance(template);
    }

    public static List<PdfPTable> splitTable(ExportableTable table, int maxColumns) throws DocumentException {
        List<PdfPTable> tables = new ArrayList<PdfPTable>();

        List<ExportableRow> rows = table.getRowList();

        // The first row is the header and sets the column count. An empty row list throws
        // IndexOutOfBoundsException here.
        int colCount = rows.get(0).getColumns().size();

        if (colCount <= maxColumns) {
            //se crea la tabla en pdf con el numero total de columnas
            PdfPTable pdfTable = new PdfPTable(colCount);
            //se le quitan los bordes a la tabla pdf
            pdfTable.getDefaultCell().setBorder(0);

            // Only the first row is treated as the header. Every later row becomes body cells.
            boolean isHeader = true;
            //se recorre la lista de filas
            for (ExportableRow row : rows) {
                //si es el primera fila(encabezado de la tabla), se crea una
                // celda manager string
                if (isHeader) {
                    List<IExportableCell> columns = row.getColumns();
                    for (IExportableCell cell : columns) {
                        String text = cellFormat(cell.getValue());

                        PdfExporterUtils.addTableHeaderCell(pdfTable, text);
                    }
                    //cuando ya se agregaron los datos de las celdas, se deja de leer el Header y 
                    // se deja el indicador isHeader en falso
                    isHeader = false;
                } else {
                    //se iteran las columnas de la fila
                    List<IExportableCell> columns = row.getColumns();

                    for (IExportableCell cell : columns) {
                        //primero chequeamos si tiene o no image cell manager esta celda
                        ICellManager manager = cell.getManager();
                        //si es imageCellManager
                        if (manager instanceof IImageCellManager) {
                            PdfExporterUtils.addImageTableCell(pdfTable, cell);
                        } else if (cell instanceof ExportableDataCell) {// si es ExportableDataCell
                            PdfExporterUtils.addTableColorCell(pdfTable, manager, (ExportableDataCell) cell);
                        } else {//celda comun con contenido en string
                            // If neither branch runs, "-" is the placeholder value.
                            String text = "-";

                            if (manager instanceof ADataCellManager) {
                                ADataCellManager asd = (ADataCellManager) manager;
                                text = asd.getFormatter().format(cell.getValue());
                            } else {
                                text = cellFormat(cell.getValue());
                            }
                            PdfExporterUtils.addTableTextCell(pdfTable, text);
                        }
                    }
                }
            }
            tables.add(pdfTable);
        } else //si table completa necesita segmentar en tablas más chicas
        {
            // Splits a wide table into several narrower ones. Each segment repeats column 0 and
            // adds up to maxColumns - 1 data columns. The count rounds up so every data column is
            // covered: with 10 columns and maxColumns 4, it runs 3 times, covering columns 1-3,
            // 4-6 and 7-9.
            int tablecount = (colCount + maxColumns - 3) / (maxColumns - 1);
            // Column 0 is left out here because every segment copies it as its first column.
            int firstColumnToExport = 1;
            for (int i = 0; i < tablecount; i++) {
                firstColumnToExport = PdfExporterUtils.getSegmentedTable(table, firstColumnToExport, maxColumns, tables);
            }
        }

        return tables;
    }

    /**
     * Crea una tabla segmentada de tipo pdf
     *
     * @param table ExportableTable a partir de la cual se segmentara
     * @param firstColumnToExport columna por la cual se comenzara esta tabla
     * segmentada
     * @param maxColumns máximo de columnas que tendra esta tabla segmentada.
     * @param tables lista de tablas pdf
     * @return la columna por la cual comenzará la siguiente tabla segmentada
     * @throws DocumentException
     */
    private static int getSegmentedTable(ExportableTable table, int firstColumnToExport, int maxColumns, List<PdfPTable> tables) throws DocumentException {
        List<ExportableRow> rows = table.getRowList();
        int COLUMNS = maxColumns;
        // en caso que la continuacion termini donde termina la tabla
        if (firstColumnToExport + maxColumns > rows.get(0).getColumns().size()) {
            COLUMNS = -firstColumnToExport + rows.get(0).getColumns().size() + 1;
        }
        //se crea la tabla en pdf con el numero total de columnas
        PdfPTable pdfTable = new PdfPTable(COLUMNS);
        //se le quitan los bordes a la tabla pdf
        pdfTable.getDefaultCell().setBorder(0);

        boolean isHeader = true;

        for (ExportableRow row : rows) {
            if (isHeader) { //si es el primera fila(encabezado de la tabla), se crea una
                // celda manager string
                List<IExportableCell> columns = row.getColumns();
                IExportableCell firstCol = columns.get(0);
                String firstHeaderText = PdfExporterUtils.cellFormat(firstCol.getValue());
                addTableHeaderCell(pdfTable, firstHeaderText);
                // Loops COLUMNS - 1 times because column 0 has already been added as the first
                // header cell.
                for (int i = 0; i < COLUMNS - 1; i++) {
                    IExportableCell cell = columns.get(i + firstColumnToExport);
                    String text = PdfExporterUtils.cellFormat(cell.getValue());

                    PdfExporterUtils.addTableHeaderCell(pdfTable, text);
                }
                //cuando ya se agregaron los datos de las celdas, se deja de leer el Header y 
                // se deja el indicador isHeader en falso
                isHeader = false;
            } else {
                //se iteran las columnas de la fila
                List<IExportableCell> columns = row.getColumns();
                IExportableCell firstCol = columns.get(0);
                String firstColumnText = PdfExporterUtils.cellFormat(firstCol.getValue());
                //primera columna

                PdfExporterUtils.addTableTextCell(pdfTable, firstColumnText);
                for (int i = 0; i < COLUMNS - 1; i++) {
                    IExportableCell cell = columns.get(i + firstColumnToExport);
                    //primero chequeamos si tiene o no image cell manager esta celda
                    ICellManager manager = cell.getManager();
                    //si es imageCellManager
                    if (manager instanceof IImageCellManager) {
                        PdfExporterUtils.addImageTableCell(pdfTable, cell);
                    } else if (cell instanceof ExportableDataCell) {
                        PdfExporterUtils.addTableColorCell(pdfTable, manager, (ExportableDataCell) cell);
                    } else {//celda comun 
                        String text = "-";
                        if (manager instanceof ADataCellManager) {
                            ADataCellManager asd = (ADataCellManager) manager;
                            text = asd.getFormatter().format(cell.getValue());
                        } else {
                            text = PdfExporterUtils.cellFormat(cell.getValue());
                        }

                        PdfExporterUtils.addTableTextCell(pdfTable, text);
                    }
                }
            }
        }
        tables.add(pdfTable);
        // The next segment starts maxColumns - 1 columns further on, because each segment holds
        // that many data columns besides the repeated column 0. For example, a start of 1 with
        // maxColumns 4 returns 4.
        firstColumnToExport = firstColumnToExport + maxColumns - 1;
        return firstColumnToExport;
    }

    /**
     * Completa cada celda con texto
     *
     * @param value se revisa que el tipo de dato no sea NaN
     * @return un String
     */
    private static String cellFormat(Object value) {
        if (value instanceof Double) {
            Double val = (Double) value;
            // NaN and any type other than Double or String, including null, both become "-". The
            // "#.####" format keeps at most four decimals and drops trailing zeros, so 2.50000
            // becomes "2.5".
            if (!val.equals(Double.NaN)) {
                NumberFormat nf = new DecimalFormat("#.####");
                return nf.format(val);
            }
        } else if (value instanceof String) {
            return (String) value;
        }
        return "-";
    }

    /**
     * Crea una celda que contiene un tipo de dato texto.
     *
     * @param table tabla pdf donde se quiere agregar la celda
     * @param text contenido de la celda
     */
    private static void addTableTextCell(PdfPTable table, String text) {
        //celda común, con texto
        Phrase p1 = new Phrase(text, FONT_TABLE_BODY);
        PdfPCell c1 = new PdfPCell(p1);
        c1.setMinimumHeight(15);
        c1.setHorizontalAlignment(Element.ALIGN_LEFT);
        c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(c1);
    }

    /**
     * Crea una celda que contiene un tipo de dato image
     *
     * @param pTable tabla pdf donde se quiere agregar la celda
     * @param cell contenido de la celda
     */
    private static void addImageTableCell(PdfPTable pTable, IExportableCell cell) {
        PdfPCell pCell = new PdfPCell();
        try {
            ICellManager manager = cell.getManager();
            IImageCellManager imcf = (IImageCellManager) manager;
            IImageCellFormatter formatter = imcf.getFormatter();
            formatter.init(cell.getValue());
            // Image cells are always drawn at 8x8 points. The formatter is initialized with the
            // value before the image is created.
            Image arrow = createPdfImage(formatter.createImage(), new float[]{8, 8});
            // A 0, 8 offset lowers the chunk so the 8-point image lines up with the text baseline.
            pCell.addElement(new Chunk(arrow, 0, 8));
            pTable.addCell(pCell);
        } catch (ExporterException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Crea una celda que contiene un tipo de dato color
     *
     * @param table tabla pdf donde se quiere agregar la celda
     * @param manager manager de la celda
     * @param cell contenido de la celda
     */
    private static void addTableColorCell(PdfPTable table, ICellManager manager, ExportableDataCell cell) {
        Color color = cell.getCellColor();
        // With a color, the cell shows only the background color and no text. Without one, it
        // falls back to text.
        if (color != null) {
            Phrase p1 = new Phrase("", getTableHeaderFont());
            PdfPCell c1 = new PdfPCell(p1);
            BaseColor cellColor = new BaseColor(color.getRed(), color.getGreen(), color.getBlue());
            c1.setBackgroundColor(cellColor);
            table.addCell(c1);
        } else {
            String text = PdfExporterUtils.cellFormat(cell.getValue());
            PdfExporterUtils.addTableTextCell(table, text);
        }

    }

    /**
     * Crea una celda que contiene un tipo de dato texto, para utilizar en
     * headers.
     *
     * @param table tabla pdf donde se quiere agregar la celda
     * @param text contenido de la celda
     */
    private static void addTableHeaderCell(PdfPTable table, String text) {
        //celda common, con texto
        Phrase p1 = new Phrase(text, getTableHeaderFont());
        PdfPCell c1 = new PdfPCell(p1);

        c1.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
        // The border uses the body color, which for the known flavors is white, so the separation
        // lines between headers stay light.
        c1.setBorderColor(PdfExporterUtils.getTableBodyColor());
        c1.setHorizontalAlignment(Element.ALIGN_LEFT);
        c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(c1);
    }

    /**
     * Crea un PdfPTable con la información de la tabla incluida en la pestaña,
     * comenzando desde la columna 0
     *
     * @param table tabla que se desea dejar en el pdf
     * @return La tabla creada
     */
    public static PdfPTable createTable(JTable table) {
        return createTable(table, 0);
    }

    /**
     * Crea un PdfPTable con la información de la tabla incluida en la pestaña
     *
     * @param table tabla que se desea dejar en el pdf
     * @param beginCol primera columna que se incluirá en el pdf
     * @return La tabla creada
     */
    public static PdfPTable createTable(JTable table, int beginCol) {
        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();
        // beginCol must not exceed the column count. A negative width count makes PdfPTable fail.
        PdfPTable pdfTable = new PdfPTable(columnCount - beginCol);

        pdfTable.setWidthPercentage(100f);
        for (int col = beginCol; col < columnCount; col++) {
            String columnName = tableModel.getColumnName(col);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.getTableHeaderFont());
            PdfPCell cell = new PdfPCell(phrase);

            // Calling getTableBorderColor also sets borderWidth to 0 for flavors other than
            // Escondida. The first call therefore turns off body borders for the rest of the run,
            // because borderWidth is static and never reset.
            cell.setBackgroundColor(PdfExporterUtils.getTableBorderColor());
            cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
            PdfExporterUtils.borderHeaderCell(cell, PdfExporterUtils.getTableBorderColor());
            pdfTable.addCell(cell);
        }

        int rowCount = tableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            for (int col = beginCol; col < columnCount; col++) {
                PdfPCell cell = new PdfPCell();
                Object obj = tableModel.getValueAt(row, col);
                String objStr = format(obj, table, row, col);
                cell.setPhrase(new Phrase(objStr, PdfExporterUtils.getTableBodyFont()));
                cell.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
                // This passes the model column index, not the index relative to beginCol. The
                // last-column and first-column checks in bordertBodyCell use those absolute
                // values.
                PdfExporterUtils.bordertBodyCell(cell, row, col, PdfExporterUtils.getTableBorderColor(), rowCount, columnCount);
                pdfTable.addCell(cell);
            }
        }

        // Repeats the first row, which holds the column names, on every page the table crosses.
        pdfTable.setHeaderRows(1);
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(PdfExporterUtils.getTableBorderColor()));
        return pdfTable;
    }

    /**
     * Transforma una celda en un String, usando el render del JTable
     *
     * @param obj objeto en la celda
     * @param table tabla a la cual pertenece el objeto
     * @param row fila de la celda
     * @param column columna de la celda
     * @return String de la celda
     */
    private static String format(Object obj, JTable table, int row, int column) {
        if (obj != null) {
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                // Type-specific DefaultTableCellRenderer instances are replaced by the Object
                // renderer, so the exported text comes from the table's generic renderer.
                tcr = table.getDefaultRenderer(Object.class);
            }
            Component c = tcr.getTableCellRendererComponent(table, obj,
                    false, false, row, column);
            // Only a JLabel renderer gives visible text. Any other component falls back to
            // toString(). Null values always become an empty string.
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            }
            return obj.toString();
        }
        return "";
    }

    /**
     * Revisa si hay que pasar a una página nueva
     *
     * @param document documento
     * @param writer PdfWriter
     * @param hei altura mínima para comenzar página nueva
     */
    public static void checkNewPage(Document document, PdfWriter writer, float hei) {
        // Zero means "use the bottom margin". The page breaks when the write position is below
        // that height, measured from the bottom of the page.
        hei = (hei == 0) ? document.bottom() : hei;
        System.out.println("current: " + writer.getVerticalPosition(false));
        if (writer.getVerticalPosition(false) < hei) {
            document.newPage();
        }
    }

    public static void createHeaderNormal(Document document, String[] headers, String intervalo, boolean hasLogo) {
        String title = headers[0];
        // headers needs at least three entries. The subtitle must not be null, because equals is
        // called on it. A null description falls back to the default text.
        String subtitle = headers[1];
        String description = headers[2] == null ? Keys.get("pdfDescription") : headers[2];
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        boolean isEscondidaColoso = flavor.isColoso() || flavor.isEscondida();

        try {
            PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();

            inputHeader.setTitle(title);
            inputHeader.setTitleColor(isEscondidaColoso ? COLOR_TITLE_ESCONDIDA : COLOR_TITLE_MAIN);
            inputHeader.setSubtitle(subtitle.equals("") ? Keys.get("pdfSubtitle") : subtitle);
            inputHeader.setSubtitleColor(isEscondidaColoso ? COLOR_SUBTITLE_ESCONDIDA : BaseColor.BLACK);
            inputHeader.setDescription(description);
            inputHeader.setDescriptionColor(isEscondidaColoso ? COLOR_DESCRIPTION_ESCONDIDA : BaseColor.BLACK);
            inputHeader.setInterval(intervalo);
            inputHeader.setIntervalColor(isEscondidaColoso ? COLOR_INTERVAL_ESCONDIDA : BaseColor.GRAY);
            inputHeader.setHasLogos(hasLogo);
            inputHeader.setBoxColor(BaseColor.WHITE);
            inputHeader.setHeight(54);

            document.add(flavor.isAndina() ? new PdfExporterTitleElementAndina(inputHeader, document) : new PdfExporterTitleElement(inputHeader));

            document.add(new Paragraph(Chunk.NEWLINE));
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static Font getFontTitle() {
        Flavor flavor = MainConfig.getInstance().getActualFlavor();
        switch (flavor) {
            case Escondida:
                return FONT_TITLESCONDIDA;
            case Collahuasi:
                return FONT_TITLE_COLLAHUASI;
            case Coloso:
                return FONT_TITLE_COLOSO_HOR;
            default:
                return FONT_TITLE;
        }
    }

    public static void addGlossary(Document document, List<String[]> kpis) {
        addGlossary(document, kpis, false);
    }

    public static void addGlossary(Document document, List<String[]> kpis, boolean showExtraKpi) {
        try {
            if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                // Coloso shows only this fixed subset of failure types, in this order.
                FailureType[] values = new FailureType[]{FailureType.MCM, FailureType.MP, FailureType.DONP, FailureType.DO, FailureType.DCE, FailureType.DDL};
                PdfPTable ftTable = new PdfPTable(4);
                ftTable.setSpacingBefore(10f);
                ftTable.setWidthPercentage(100f);
                ftTable.setWidths(new float[]{12f, 38f, 12f, 38f});
                for (int col = 0; col < 2; col++) {
                    String columnName = Keys.get("Abreviacion");
                    Phrase phrase = new Phrase(columnName, FONT_TABLE_HEADER);
                    PdfPCell cell = new PdfPCell(phrase);
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

                    cell.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
                    cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.borderHeaderCell(cell, PdfExporterUtils.getTableBorderColor());
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cell);

                    String columnName2 = Keys.get("Significado");
                    Phrase phrase2 = new Phrase(columnName2, FONT_TABLE_HEADER);
                    PdfPCell cell2 = new PdfPCell(phrase2);

                    cell2.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
                    cell2.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.borderHeaderCell(cell2, PdfExporterUtils.getTableBorderColor());
                    cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cell2);
                }

                int i = 0;
                int col = 0;
                for (FailureType ft : values) {
                    String symbol = ft.name();
                    PdfPCell cellSym = new PdfPCell();
                    cellSym.setBorder(0);
                    cellSym.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                    cellSym.setPhrase(new Phrase(symbol, PdfExporterUtils.getTableBodyFont()));
                    cellSym.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.bordertBodyCell(cellSym, i, col, PdfExporterUtils.getTableBorderColor(), values.length, 4);
                    // Each data row holds two symbol-meaning pairs, so the last two items may sit
                    // in the final row, which gets the bottom border. This depends on values
                    // having an even length.
                    if (i == values.length - 1 || i == values.length - 2) {
                        cellSym.setBorderWidthBottom(borderWidth);
                        cellSym.setBorderColorBottom(PdfExporterUtils.getTableBorderColor());
                    }
                    cellSym.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cellSym);
                    col++;
                    String name = Keys.get(ft.getMesTupleType().getFullName());
                    PdfPCell cellNam = new PdfPCell();
                    cellNam.setBorder(0);
                    cellNam.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                    cellNam.setPhrase(new Phrase(name, PdfExporterUtils.getTableBodyFont()));
                    cellNam.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.bordertBodyCell(cellNam, i, col, PdfExporterUtils.getTableBorderColor(), values.length, 4);
                    if (i == values.length - 1 || i == values.length - 2) {
                        cellNam.setBorderWidthBottom(borderWidth);
                        cellNam.setBorderColorBottom(PdfExporterUtils.getTableBorderColor());
                    }
                    cellNam.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cellNam);
                    // col counts cells within a row but wraps at 3, not 4, so the last-column
                    // border check in bordertBodyCell does not line up with the 4 columns.
                    if (++col == 3) {
                        col = 0;
                    }
                    i++;
                }
                // Fills in the last row if the item count leaves it incomplete. Without this,
                // PdfPTable would drop that row.
                ftTable.completeRow();
                document.add(ftTable);
            } else {
                FailureType[] values = FailureType.values();
                PdfPTable ftTable = new PdfPTable(4);
                ftTable.setSpacingBefore(10f);
                ftTable.setWidthPercentage(90f);
                ftTable.setWidths(new float[]{12f, 38f, 12f, 38f});
                for (int col = 0; col < 2; col++) {
                    String columnName = Keys.get("Abreviacion");
                    Phrase phrase = new Phrase(columnName, FONT_TABLE_HEADER);
                    PdfPCell cell = new PdfPCell(phrase);
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

                    cell.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
                    cell.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.borderHeaderCell(cell, PdfExporterUtils.getTableBorderColor());
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cell);

                    String columnName2 = Keys.get("Significado");
                    Phrase phrase2 = new Phrase(columnName2, FONT_TABLE_HEADER);
                    PdfPCell cell2 = new PdfPCell(phrase2);

                    cell2.setBackgroundColor(PdfExporterUtils.getTableHeaderColor());
                    cell2.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    PdfExporterUtils.borderHeaderCell(cell2, PdfExporterUtils.getTableBorderColor());
                    cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cell2);
                }

                int i = 0;
                int col = 0;
                for (FailureType ft : values) {
                    String symbol = ft.name();
                    PdfPCell cellSym = new PdfPCell();
                    cellSym.setBorder(0);
                    cellSym.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                    cellSym.setPhrase(new Phrase(symbol, PdfExporterUtils.getTableBodyFont()));
                    cellSym.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    cellSym.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cellSym);
                    col++;
                    String name = Keys.get(ft.getMesTupleType().getFullName());
                    PdfPCell cellNam = new PdfPCell();
                    cellNam.setBorder(0);
                    cellNam.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                    cellNam.setPhrase(new Phrase(name, PdfExporterUtils.getTableBodyFont()));
                    cellNam.setBorderColor(PdfExporterUtils.getTableBorderColor());
                    cellNam.setHorizontalAlignment(Element.ALIGN_LEFT);
                    ftTable.addCell(cellNam);
                    if (++col == 3) {
                        col = 0;
                    }
                    i++;
                }

                // Extra KPIs are added as pairs of cells. Each array needs at least the symbol at
                // [0] and the meaning at [1]. With an odd total count, completeRow fills in the
                // last incomplete row before the table is added.
                if (showExtraKpi && (kpis != null && !kpis.isEmpty())) {
                    for (int j = 0; j < kpis.size(); j++) {
                        PdfPCell cellSymbol = new PdfPCell();
                        cellSymbol.setBorder(0);
                        cellSymbol.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                        cellSymbol.setPhrase(new Phrase(kpis.get(j)[0], PdfExporterUtils.getTableBodyFont()));
                        cellSymbol.setBorderColor(PdfExporterUtils.getTableBorderColor());
                        cellSymbol.setHorizontalAlignment(Element.ALIGN_LEFT);
                        ftTable.addCell(cellSymbol);
                        col++;
                        PdfPCell cellName = new PdfPCell();
                        cellName.setBorder(0);
                        cellName.setBackgroundColor(PdfExporterUtils.getTableBodyColor());
                        cellName.setPhrase(new Phrase(kpis.get(j)[1], PdfExporterUtils.getTableBodyFont()));
                        cellName.setBorderColor(PdfExporterUtils.getTableBorderColor());
                        cellName.setHorizontalAlignment(Element.ALIGN_LEFT);
                        ftTable.addCell(cellName);
                        if (++col == 3) {
                            col = 0;
                        }
                        i++;
                    }
                }

                ftTable.completeRow();
                document.add(ftTable);
            }
        } catch (DocumentException ex) {
            Logger.getLogger(PdfExporterUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
