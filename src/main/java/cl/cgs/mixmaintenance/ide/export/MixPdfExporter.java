package cl.cgs.mixmaintenance.ide.export;

import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class MixPdfExporter extends PdfExporter {

    // Ancho y alto de salida, disminuir y/o aumentar segun se vea el pdf final
    private float imagesDimension[] = {500f, 210f};
    
    
    /**
     * El titulo e intervalo del encabezado principal.
     */
    private MixInputExporterHeaderInfo headerInfo;

    /**
     * El color y fuente por defecto para algunos parrafos en el documento pdf final.
     */
    private Font chapterFont;
    private Font subtitleFont;
    private Font parragraphFont;
    private BaseColor intervalColor;
    private BaseColor descriptionColor;
    private BaseColor subtitleColor;
    private BaseColor titleColor;
    private BaseColor boxColor;
    
    /**
     * Color para las tablas generadas.
     */
    private static BaseColor tableBorderColor;

    /**
     * Not read or written anywhere in this class.
     */
    private static int columnCount;
    private static int rowCount;
    private JDialog dialog;
    /**
     * La informacion a exportar.
     */
    private MixExportableItems exportableItems;
    /**
     * Textos a mostrar.
     */
    private String subText = "";
    private String descriptionText = "";
    /**
     * Los tipos de salidas.
     */
    private boolean Vertical = true;
    private Rectangle pageSizeHor = PageSize.A4.rotate();
    private Rectangle pageSizeVert = PageSize.A4;
    
    private final boolean hideTable;

    
    /**
     * Constructor Principal de la clase.
     * @param dialog
     * @param exportableItems
     * @param headerInfo
     * @param Orientacion
     * @param hideTable
     */
    public MixPdfExporter(JDialog dialog, MixExportableItems exportableItems, MixInputExporterHeaderInfo headerInfo,
        boolean Orientacion, boolean hideTable) {
        this.dialog = dialog;
        this.exportableItems = exportableItems;
        this.headerInfo = headerInfo;
        this.Vertical = Orientacion;
        this.hideTable = hideTable;
    }

    public void exportUi() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());

        fc.setFileFilter(new PdfFileFilter());
        int response = fc.showSaveDialog(dialog);
        if (response == JFileChooser.APPROVE_OPTION) {
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                // getExportableFile is given the "pdf" extension for the chosen file before export
                // writes to it.
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                export(selectedFile);
                Utilities.showInfo(dialog, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                Utilities.showError(dialog, ex);
            } finally {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {

    	// Set size with the new size (vertical or horizontal focus)
    	if (Vertical) {
    		document.setPageSize(pageSizeVert);
    	} 
    	else 
    	{            
    		document.setPageSize(pageSizeHor);
    	}
    	// Start writting
    	document.newPage();
        document.open();

    	// Colores y fuentes segun el flavor activo
        if(MainConfig.getInstance().getActualFlavor().isEscondida())
        { 
            titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
            // Fuentes para los parrafos
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXTESCONDIDA;
            parragraphFont = PdfExporterUtils.FONT_TITLESCONDIDA;
            // Parrafo punto 1
            subText = "Superintendence Analysis & Improvement CH";
            // Parrafo punto 2
            descriptionText = "Manager Maintenance Concentrate Handling";
        } 
        else 
        {
            titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            subtitleColor = BaseColor.BLACK; 
            descriptionColor = BaseColor.BLACK;
            intervalColor = BaseColor.GRAY;
            boxColor = BaseColor.WHITE;
            tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG;
            // Fuentes para los parrafos
            chapterFont = PdfExporterUtils.FONT_CHAPTER;
            subtitleFont = PdfExporterUtils.FONT_TEXT;
            parragraphFont = PdfExporterUtils.FONT_TEXT;
        }

        // Encabezado principal
        
        // Obtenemos el intervalo formateado
        DateFormatRmes dfr = DateFormatRmes.getInstance();
        IInterval interval = headerInfo.getInterval();
        // Only the dates of the interval are formatted, with formatOnlyDateFormatB, so times of
        // day are left out of the header.
        String intervalo = "Desde: " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - " + "Hasta: "
                + dfr.formatOnlyDateFormatB(interval.getToAsDate());
        
        // Obtenemos el header del reporte
        PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();
        String title = headerInfo.getTitle();
        inputHeader.setTitle(title);
        inputHeader.setTitleColor(titleColor);
        inputHeader.setSubtitle(subText);
        inputHeader.setSubtitleColor(subtitleColor);
        inputHeader.setDescription(descriptionText);
        inputHeader.setDescriptionColor(descriptionColor);
        inputHeader.setInterval(intervalo);
        inputHeader.setIntervalColor(intervalColor);
        inputHeader.setBoxColor(boxColor);
        // Fixed height of the title box. Raise it if the title, subtitle, description and interval
        // lines no longer fit.
        inputHeader.setHeight(54f);
        document.add(new PdfExporterTitleElement(inputHeader));
        document.add(new Paragraph(Chunk.NEWLINE));
        // Hay dos modos de salida en el documento pdf, horizontal y vertical
        if (Vertical) 
        {   
            createDataVert(document);
        } 
        else 
        {
            createDataHor(document);
        }
    }
    
    /**
     * Crea los datos para el pdf a exportar, con una salida vertical de guardado.
     * @param document 
     */
    private void createDataVert(Document document) throws DocumentException, ExporterException {
        
        // Separador de linea (subrayado):
        LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, 1, -2);
        // Chapter del primer parrafo:
        // Parrafo de inicio de la primera imagen
        Paragraph paragraph2 = new Paragraph(Utilities.getString("Mix Mantencion Horas"), chapterFont);
        ChapterAutoNumber chapter = new ChapterAutoNumber(paragraph2);
        // ChapterAutoNumber numbers the sections 1 and 2. Turning off the new-page trigger keeps
        // each chapter on the page after the header or the previous content.
        chapter.setTriggerNewPage(false);
        document.add(chapter);
        document.add(line);

        // Otro modo de crear imagenes para el documento:
        BufferedImage imgMean = exportableItems.getChartPanelHours().getChart().createBufferedImage(1000, 384);
        document.add(PdfExporterUtils.createPdfImage(imgMean, imagesDimension));
        document.add(new Paragraph(Chunk.NEWLINE));
        /* Tabla de horas */
        if (!hideTable) {
            PdfPTable oeeTable = PdfExporterUtils.createTable(exportableItems.getTableHours());
            document.add(oeeTable);
            document.add(Chunk.NEWLINE);
            // The page break comes only after the table. With hideTable set, the count section
            // follows the hours chart on the same page.
            document.newPage();
            
        }
        // El segundo chapter
        Paragraph p3 = new Paragraph(Utilities.getString("Mix Mantencion Cantidad"), chapterFont);
        ChapterAutoNumber chapter3 = new ChapterAutoNumber(p3);
        chapter3.setTriggerNewPage(false);
        document.add(chapter3);
        document.add(line);
        // Otro modo de crear imagenes para el documento:
        BufferedImage imgCount = exportableItems.getChartPanelCount().getChart().createBufferedImage(1000, 384);

        document.add(PdfExporterUtils.createPdfImage(imgCount, imagesDimension));
        document.add(new Paragraph(Chunk.NEWLINE));
         
        if (!hideTable) {
            PdfPTable oeeTable3 = PdfExporterUtils.createTable(exportableItems.getTableCount());
            document.add(oeeTable3);
            document.add(Chunk.NEWLINE);
        }      
    }

    /**
     * Crea la salida de datos en un entorno horizontal.
     * @param document
     */
    private void createDataHor(Document document) throws DocumentException, ExporterException {
        // Este es mas grande que en la salida del document a vertical, entonces lo cambiamos un poco:
        imagesDimension = new float[]{800f, 367f};
        // Separador de linea (subrayado):
        LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, 1, -2);
        // Chapter del primer parrafo:
        // Parrafo de inicio de la primera imagen
        Paragraph paragraph2 = new Paragraph(Utilities.getString("Mix Mantencion Horas"), chapterFont);
        ChapterAutoNumber chapter = new ChapterAutoNumber(paragraph2);
        chapter.setTriggerNewPage(false);
        document.add(chapter);
        document.add(line);
        document.add(Chunk.NEWLINE);
        // Otro modo de crear imagenes para el documento:
        BufferedImage imgMean = exportableItems.getChartPanelHours().getChart().createBufferedImage(1000, 384);
        document.add(PdfExporterUtils.createPdfImage(imgMean, imagesDimension));
        // Each horizontal chart ends its page, since an 800x367 image roughly fills a rotated A4
        // page.
        document.newPage();
        /*
         * Tabla de horas
         */
        if (!hideTable) {
            PdfPTable oeeTable = PdfExporterUtils.createTable(exportableItems.getTableHours());
            document.add(oeeTable);
            // With the table shown, the break here and the one at 436 come in a row. Whether a
            // blank page results depends on iText dropping an empty page.
            document.newPage();
        }
        document.newPage();
        // El segundo chapter
        Paragraph p3 = new Paragraph(Utilities.getString("Mix Mantencion Cantidad"), chapterFont);
        ChapterAutoNumber chapter3 = new ChapterAutoNumber(p3);
        chapter3.setTriggerNewPage(false);
        document.add(chapter3);
        document.add(line);
        document.add(new Paragraph(Chunk.NEWLINE));
        // Otro modo de crear imagenes para el documento:
        BufferedImage imgCount = exportableItems.getChartPanelCount().getChart().createBufferedImage(1000, 384);
        document.add(PdfExporterUtils.createPdfImage(imgCount, imagesDimension));
        // This break runs even when hideTable is set, so the document then ends after a page
        // break.
        document.newPage();
        // Tabla de count
        if (!hideTable) {
            PdfPTable oeeTable3 = PdfExporterUtils.createTable(exportableItems.getTableCount());
            document.add(oeeTable3);
            document.add(Chunk.NEWLINE);
        }
    }
}
