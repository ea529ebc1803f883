/*
 * Builds a DOM tree from an ExportableReport and writes it as indented UTF-8 XML. createDocument
 * puts the extension, header, titles and period on a root "report" element. It then appends one
 * child per report object, in list order: "table" with "row" and "cell" children, "text", or an
 * empty "image". Cell strings come from cellText, and nonNull turns every missing value into "".
 * XSLExporter transforms the same tree instead of writing it.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.excel.IExcelCellExporter;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Escribe un reporte como XML: encabezado, titulos y periodo como atributos, y sus tablas (filas y
 * celdas con el texto formateado) y textos en orden. Las imagenes no se incluyen. Es tambien la
 * entrada de XSLExporter para CSV y HTML.
 */
public class XMLExporter implements IExporter {

    private final ExportableReport report;
    private final File file;
    /**
     * Written only as the root's extension attribute; it does not choose any output format here.
     */
    private final String extension;

    public XMLExporter(ExportableReport report, File file, String extension) {
        this.report = report;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public void export(File file) throws ExporterException {
        try {
            // With no stylesheet the transformer copies the DOM unchanged; the two properties only
            // set indentation and encoding.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(createDocument()), new StreamResult(file != null ? file : this.file));
        } catch (TransformerException ex) {
            throw new ExporterException(ex);
        }
    }

    /**
     * Package-private so XSLExporter can use the tree. A ParserConfigurationException is wrapped
     * in ExporterException, like transform errors in export.
     */
    Document createDocument() throws ExporterException {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException ex) {
            throw new ExporterException(ex);
        }
        Element root = doc.createElement("report");
        // Every attribute is written, even when empty, so the root always carries the same six
        // attributes.
        root.setAttribute("extension", nonNull(extension));
        root.setAttribute("header", nonNull(report.getHeader()));
        root.setAttribute("title", nonNull(report.getTitle()));
        root.setAttribute("subtitle", nonNull(report.getSubtitle()));
        root.setAttribute("from", nonNull(report.getFrom()));
        root.setAttribute("to", nonNull(report.getTo()));
        doc.appendChild(root);

        // Objects keep the order of getObjectsList. Objects of any other type add nothing to the
        // tree.
        for (IExportableObject object : report.getObjectsList()) {
            if (object instanceof ExportableTable) {
                ExportableTable table = (ExportableTable) object;
                Element tableNode = doc.createElement("table");
                tableNode.setAttribute("name", nonNull(table.getName()));
                for (ExportableRow row : table.getRowList()) {
                    Element rowNode = doc.createElement("row");
                    for (IExportableCell cell : row.getColumns()) {
                        Element cellNode = doc.createElement("cell");
                        cellNode.setTextContent(cellText(cell));
                        rowNode.appendChild(cellNode);
                    }
                    tableNode.appendChild(rowNode);
                }
                root.appendChild(tableNode);
            } else if (object instanceof ExportableText) {
                Element textNode = doc.createElement("text");
                textNode.setTextContent(nonNull(((ExportableText) object).getText()));
                root.appendChild(textNode);
            } else if (object instanceof ExportableImage) {
                // An image leaves only an empty element; no pixel data is written.
                root.appendChild(doc.createElement("image"));
            }
        }
        return doc;
    }

    /**
     * El texto que mostraria la planilla; sin formatter de datos, el valor tal cual.
     */
    static String cellText(IExportableCell cell) {
        Object value = cell.getValue();
        // Only a DataExcelCellExporter from the cell's manager formats the value. Any other
        // exporter, or no manager, falls through to toString below.
        if (cell.getManager() != null) {
            IExcelCellExporter exporter = cell.getManager().getExcelCellExporter();
            if (exporter instanceof DataExcelCellExporter) {
                // A RuntimeException from format is dropped and the raw value is used instead; a
                // null result becomes "".
                try {
                    return nonNull(((DataExcelCellExporter) exporter).format(value));
                } catch (RuntimeException ex) {
                    // valor que el formatter no acepta: se escribe tal cual
                }
            }
        }
        // Example: Integer 42 without a data formatter gives "42"; a null value gives "".
        return value == null ? "" : value.toString();
    }

    private static String nonNull(Object s) {
        return s == null ? "" : s.toString();
    }
}
