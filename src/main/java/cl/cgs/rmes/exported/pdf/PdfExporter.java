package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

/**
 * Base of the PDF reports: export opens the file and the document writer, subclasses write
 * the pages in makePdf (opening the document themselves, after choosing page size and page
 * events), and the document is closed at the end.
 */
public abstract class PdfExporter implements IExporter {

    public abstract void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException;

    @Override
    public void export(File file) throws ExporterException {
        export(file, null, null);
    }

    /**
     * Every page gets the footer with the author's name and the date, when either is given.
     */
    public void export(File file, String nameFooter, Date dateFooter) throws ExporterException {
        Document document = new Document(PageSize.LETTER);
        // The document is closed inside the try, so iText finishes writing before the stream is
        // closed.
        try (OutputStream out = new FileOutputStream(file)) {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // With an empty name and a null date, no page event is set and pages get no footer.
            if ((nameFooter != null && !nameFooter.isEmpty()) || dateFooter != null) {
                writer.setPageEvent(new PdfExporterDefaultPageEvent(nameFooter, dateFooter));
            }
            makePdf(writer, document);
            // makePdf opens the document itself. The close is skipped when it never did.
            if (document.isOpen()) {
                document.close();
            }
        } catch (DocumentException ex) {
            // DocumentException and IOException are both wrapped in ExporterException, including
            // those thrown by makePdf.
            throw new ExporterException(ex);
        } catch (IOException ex) {
            throw new ExporterException(ex);
        }
    }

    /**
     * Asks for the file (PDF filter, last folder of the configuration), writes the report and
     * tells how it went. Reports with their own window override it.
     */
    public void exportUi() {
        javax.swing.JFileChooser fc = new javax.swing.JFileChooser(
                cl.cgs.rmes.properties.Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter());
        // The dialog has no parent window. Unlike MesExporterSaveFileChooser, it does not write
        // the chosen folder back to the configuration.
        if (fc.showSaveDialog(null) == javax.swing.JFileChooser.APPROVE_OPTION) {
            try {
                File file = cl.cgs.rmes.resources.Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                export(file);
                cl.cgs.rmes.resources.Utilities.showInfo(null, cl.cgs.rmes.utilities.Keys.get("Archivo_exportado_exitosamente"));
            } catch (ExporterException ex) {
                cl.cgs.rmes.resources.Utilities.showError(null, ex);
            }
        }
    }
}
