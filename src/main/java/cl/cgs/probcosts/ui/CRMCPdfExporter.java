/*
 * Exports the maintenance cost view of a panel to a PDF file: exportUi asks the user for a target
 * file, calls the inherited export routine and reports success or failure, and makePdf fills the
 * document. makePdf chooses portrait or landscape letter pages, registers a flavor-specific page
 * event in landscape only, sets a per-flavor colour palette and writes the header, then createData
 * adds every chart image followed by one data table. The writer, interval text and colours are
 * instance state that makePdf sets before createData runs.
 */
package cl.cgs.probcosts.ui;

import cl.cgs.probcosts.ide.gui.CRMCContext;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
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

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

/**
 * Exportador a PDF de los costos de mantencion
 */
public class CRMCPdfExporter extends PdfExporter{

    private final CRMCMainPanelNew panel;
    private final CRMCContext context;
    private final boolean isVertical;
    private final boolean hasLogo;
    private final boolean hasTemplate;
    /**
     * Width and height in points for each chart image; null until createData sets it.
     */
    private float[] dimPlot;
    /**
     * Package-private; assigned in makePdf so that page events can be registered on the writer for
     * this export.
     */
    PdfWriter writer;
    /**
     * Interval text for the header, or an empty string when the root subsystem has no data
     * interval.
     */
    private String intervalo;
    /**
     * The font and colours below are set in makePdf according to the current flavor.
     */
    private Font chapterFont;
    private BaseColor titleColor;
    private BaseColor subtitleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    private BaseColor tableBorderColor;
    /**
     * Read once from the global configuration when the exporter is constructed, not on each
     * export.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();
    /**
     * rotate swaps width and height, so the landscape page is the letter size on its side.
     */
    private Rectangle pageSizeHor =PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;

    /**
     * The logo and template flags are stored as given and passed negated to the landscape page
     * events.
     */
    public CRMCPdfExporter(CRMCMainPanelNew panel, CRMCContext context, boolean isVertical, boolean hasLogos, boolean hasTemplate) {
        this.panel = panel;
        this.context= context;
        this.isVertical = isVertical;
        this.hasLogo = hasLogos;
        this.hasTemplate = hasTemplate;
   }

    @Override
    public void exportUi() {
        // The chooser opens in the folder remembered in the configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());//carpeta seleccionada anteriormente
        fc.setFileFilter(new PdfFileFilter());//solo ficheros pdf
        // showSaveDialog blocks until the dialog closes; cancelling or closing it skips the export
        // entirely.
        int response = fc.showSaveDialog(panel);
        if (response == JFileChooser.APPROVE_OPTION) {
            // The wait cursor is restored in the finally block, whether the export succeeds or
            // fails.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                //archivo a exportar y extencion
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                export(selectedFile);//escribir pdf en disco
                Utilities.showInfo(panel, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                Utilities.showError(panel, ex);
            } finally {
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public void makePdf(PdfWriter pdfWriter, Document document) throws ExporterException, DocumentException {
        //obtener intervalo de tiempo actual
        IInterval interval = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        // The interval text is taken from the root subsystem of the current chain and is shown in
        // the document header; a plant with only manual mean times has no data interval.
        intervalo = interval == null ? "" : PdfExporterUtils.setDefaultInterval(interval);
        writer = pdfWriter;
        // Portrait pages get no page event and keep the document's default margins.
        if (isVertical) {
            //exportar en vertical
            document.setPageSize(pageSizeVert);
        } else {
            //exportar en horizontal
            document.setPageSize(pageSizeHor);
            if (currentFlavor.isAndina()) {
                // The page title is the localized cost label, a colon, and the root subsystem
                // name.
                PdfExporterTemplatePageEventAndina RaePageEvent = new PdfExporterTemplatePageEventAndina(
                        Keys.get("Costos_de_Mantencion")+ ":" +
                        context.getChain().getRootSubsystem().getName(),!hasLogo, !hasTemplate);
                writer.setPageEvent(RaePageEvent);
            } else if (!isVertical && currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent
                        = new PdfExporterTemplatePageEventCollahuasi(
                                Keys.get("Costos_de_Mantencion")+ ":" +
                                context.getChain().getRootSubsystem().getName(), !hasLogo, !hasTemplate);
                // This page event also receives the raw interval object, which may be null.
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            // Margins are applied in landscape whether or not a page event was registered.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        // The page size and margins are set before the document is opened so the first page
        // already uses them.
        document.newPage();
        document.open();
        // Both palettes use the same chapter font and a white box colour; they differ only in the
        // text and border colours.
        if(currentFlavor.isEscondida()){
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

        // The header shows the localized cost label and the interval text, which may be empty.
        PdfExporterUtils.createHeaderNormal(document, Keys.get("Costos_de_Mantencion"), intervalo, hasLogo);
        createData(document);
    }
  
    /**
     * Agrega al pdf los gráficos y la tabla de datos
     * @param document 
     */
    private void createData(Document document) {
        //acomodar tamaño de las imagenes de graficos 
        dimPlot = new float[]{isVertical? 450F:605F, isVertical? 330F:424F};
        try {
            //agregar graficos
            for (BufferedImage img : panel.getCharts()) {
                Image ima = PdfExporterUtils.createPdfImage(img, dimPlot);
                ima.setSpacingBefore(10f);
                ima.setSpacingAfter(15f);
                document.add(ima);
            }
            PdfExporterUtils.checkCollahuasiPage(document);
            //agregar tablas
            PdfPTable tablFm = PdfExporterUtils.createTable(panel.getTable());
            // A width of 100 percent makes the table span the full text width between the margins.
            tablFm.setWidthPercentage(100f);
            tablFm.setSpacingBefore(10f);
            tablFm.setSpacingAfter(10f);
            document.add(tablFm);
            // Ending the page here means any later content starts on a fresh page.
            document.newPage();
        } catch (DocumentException ex) {
            // A DocumentException or ExporterException raised while adding charts or the table is
            // logged here and rethrown unchecked, so makePdf does not return normally and exportUi
            // reports the error instead of the success message.
            Logger.getLogger(CRMCPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        } catch (ExporterException ex) {
            Logger.getLogger(CRMCPdfExporter.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }
}
