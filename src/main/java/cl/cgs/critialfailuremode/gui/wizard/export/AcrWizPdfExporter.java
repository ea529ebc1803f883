/*
 * Lays the wizard's analysis out as a PDF on letter paper, either upright or turned to landscape.
 * makePdf sets the page size and opens the document. It writes an optional logo, the centred title
 * and, when an interval is given, its from and to dates. It then walks the context's template
 * panels in ascending key order and adds each exportable item of every panel marked for export.
 * Swing tables become PdfPTables built from their models, images are scaled by addImage and
 * strings become paragraphs; logo and image read failures are logged and the export carries on.
 */
package cl.cgs.critialfailuremode.gui.wizard.export;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelAbstract;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Writes the analysis template to PDF: the header (title and period) and then, in page order,
 * every template panel marked for export with its items (tables, images and texts).
 */
public class AcrWizPdfExporter extends PdfExporter {

    private static final PluginLogger LOG = PluginServices.getLogger(AcrWizPdfExporter.class);
    private final JDialog dialog;
    private final AcrWizExporterHeaderInfo header;
    private final AcrWizardContext contextWizard;
    /**
     * When true the page is upright letter; when false the same size is turned to landscape.
     */
    private final boolean vertical;
    private final boolean hasLogo;
    /**
     * When true images may use the full text width; when false they get half of it.
     */
    private final boolean hasVertImg;

    public AcrWizPdfExporter(JDialog dialog, AcrWizExporterHeaderInfo header, AcrWizardContext contextWizard,
            boolean vertical, boolean hasLogo, boolean hasVertImg) {
        this.dialog = dialog;
        this.header = header;
        this.contextWizard = contextWizard;
        this.vertical = vertical;
        this.hasLogo = hasLogo;
        this.hasVertImg = hasVertImg;
    }

    @Override
    public void makePdf(PdfWriter writer, Document document) throws ExporterException, DocumentException {
        // The page size has to be set before open(), since iText applies it from the first page
        // on; LETTER.rotate() swaps width and height for landscape.
        document.setPageSize(vertical ? PageSize.LETTER : PageSize.LETTER.rotate());
        document.open();

        if (hasLogo) {
            addLogo(document);
        }
        Paragraph title = new Paragraph(header.getTitle(), PdfExporterUtils.FONT_CHAPTER);
        title.setAlignment(Element.ALIGN_CENTER);
        document.add(title);
        // The period line is written only when an interval was supplied; without one the title is
        // followed directly by the blank line.
        if (header.getInterval() != null) {
            DateFormatRmes dfr = DateFormatRmes.getInstance();
            String interval = Keys.get("Desde") + ": " + dfr.formatOnlyDateFormatB(header.getInterval().getFromAsDate())
                    + " - " + Keys.get("Hasta") + ": " + dfr.formatOnlyDateFormatB(header.getInterval().getToAsDate());
            Paragraph p = new Paragraph(interval, PdfExporterUtils.FONT_TEXT);
            p.setAlignment(Element.ALIGN_CENTER);
            document.add(p);
        }
        document.add(Chunk.NEWLINE);

        Map<Integer, AcrWizardTemplatePanelAbstract> map = contextWizard.getMapPanelsTemplate();
        // The keys are copied and sorted so that panels come out by number whatever the map's own
        // order, so keys 3, 1, 2 are written as 1, 2, 3.
        List<Integer> numbers = new ArrayList<>(map.keySet());
        Collections.sort(numbers);
        for (Integer number : numbers) {
            AcrWizardTemplatePanelAbstract panel = map.get(number);
            // Null entries and panels not marked for export are skipped entirely.
            if (panel == null || !panel.isExport()) {
                continue;
            }
            for (Object item : panel.getListExportableItems()) {
                if (item instanceof JTable) {
                    // Only the JTable's model is read, so the PDF shows the model's columns and
                    // rows in model order, not any sorting or column moves made in the view.
                    document.add(createTable(((JTable) item).getModel()));
                } else if (item instanceof BufferedImage) {
                    addImage(document, (BufferedImage) item);
                } else if (item instanceof String) {
                    document.add(new Paragraph((String) item, PdfExporterUtils.FONT_TEXT));
                }
                // Every item, including one of a type none of the branches handles, is followed by
                // a blank line.
                document.add(Chunk.NEWLINE);
            }
        }
    }

    /**
     * Looks the logo up on the classpath; if it is absent nothing is added, and an image that
     * fails to load is logged instead of stopping the export.
     */
    private void addLogo(Document document) {
        try {
            java.net.URL url = AcrWizPdfExporter.class.getResource("/icons/16x16/mes.png");
            if (url != null) {
                Image logo = Image.getInstance(url);
                logo.setAlignment(Element.ALIGN_RIGHT);
                document.add(logo);
            }
        } catch (IOException | DocumentException ex) {
            LOG.error("No fue posible agregar el logo", ex);
        }
    }

    /**
     * Images fill the page width when vertical images are chosen, half of it otherwise.
     */
    private void addImage(Document document, BufferedImage bufferedImage) throws DocumentException {
        try {
            Image image = Image.getInstance(bufferedImage, null);
            // This is the width between the margins. For example, landscape letter is 792 points
            // wide, and with 36-point margins that leaves 720, halved to 360 when hasVertImg is
            // false. The height is capped at half the page, 612 / 2 = 306, and scaleToFit keeps
            // the aspect ratio.
            float width = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            if (!hasVertImg) {
                width = width / 2;
            }
            image.scaleToFit(width, document.getPageSize().getHeight() / 2);
            image.setAlignment(Element.ALIGN_CENTER);
            document.add(image);
        } catch (IOException ex) {
            LOG.error("No fue posible agregar la imagen", ex);
        }
    }

    private static PdfPTable createTable(TableModel model) {
        int columnCount = model.getColumnCount();
        // iText refuses a table with zero columns, so a model without columns gets one column and,
        // as no cells are then added, an empty table.
        PdfPTable table = new PdfPTable(Math.max(1, columnCount));
        table.setWidthPercentage(100);
        // The header row holds the model's column names on a black background.
        for (int j = 0; j < columnCount; j++) {
            PdfPCell cell = new PdfPCell(new Phrase(model.getColumnName(j), PdfExporterUtils.FONT_TABLE_HEADER));
            cell.setBackgroundColor(BaseColor.BLACK);
            table.addCell(cell);
        }
        for (int i = 0; i < model.getRowCount(); i++) {
            for (int j = 0; j < columnCount; j++) {
                Object value = model.getValueAt(i, j);
                String text;
                // Null cells print empty and dates use the same date format as the header period;
                // anything else prints its toString.
                if (value == null) {
                    text = "";
                } else if (value instanceof Date) {
                    text = DateFormatRmes.getInstance().formatOnlyDateFormatB((Date) value);
                } else {
                    text = value.toString();
                }
                table.addCell(new PdfPCell(new Phrase(text, PdfExporterUtils.FONT_TABLE_BODY)));
            }
        }
        // Marks the first row as the header, so iText repeats the column names at the top of each
        // page the table spills onto.
        table.setHeaderRows(1);
        return table;
    }

    public JDialog getDialog() {
        return dialog;
    }
}
