/*
 * Runs the DOM from XMLExporter.createDocument through one of two embedded XSLT 1.0 stylesheets,
 * producing CSV text or an HTML page. The stylesheet is chosen by the extension given to this
 * exporter's constructor; the XMLExporter's own extension plays no part. export compiles that
 * stylesheet and asks for a fresh document. It writes to the argument file, or to the
 * constructor's file when the argument is null.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

import java.io.File;
import java.io.StringReader;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Transforma el XML de un reporte a CSV (celdas separadas por ';') o a HTML, segun la extension.
 */
public class XSLExporter implements IExporter {

    /**
     * Writes a title line, then a subtitle line if non-empty, then a "from;to" line if from is
     * non-empty, then tables and texts in document order. Each table gets a blank line, its name
     * if any, and one line per row with cells joined by ';'. Example: cells 1, 2, 3 give "1;2;3"
     * and a newline. Image elements match no selected template, so they produce nothing.
     */
    private static final String CSV_XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:output method='text' encoding='UTF-8'/>"
            + "<xsl:template match='/report'>"
            + "<xsl:value-of select='@title'/><xsl:text>&#10;</xsl:text>"
            + "<xsl:if test='@subtitle!=\"\"'><xsl:value-of select='@subtitle'/><xsl:text>&#10;</xsl:text></xsl:if>"
            + "<xsl:if test='@from!=\"\"'><xsl:value-of select='@from'/><xsl:text>;</xsl:text><xsl:value-of select='@to'/><xsl:text>&#10;</xsl:text></xsl:if>"
            + "<xsl:apply-templates select='table|text'/></xsl:template>"
            + "<xsl:template match='text'><xsl:value-of select='.'/><xsl:text>&#10;</xsl:text></xsl:template>"
            + "<xsl:template match='table'><xsl:text>&#10;</xsl:text>"
            + "<xsl:if test='@name!=\"\"'><xsl:value-of select='@name'/><xsl:text>&#10;</xsl:text></xsl:if>"
            + "<xsl:for-each select='row'><xsl:for-each select='cell'><xsl:value-of select='.'/>"
            + "<xsl:if test='position()!=last()'><xsl:text>;</xsl:text></xsl:if></xsl:for-each><xsl:text>&#10;</xsl:text></xsl:for-each>"
            + "</xsl:template></xsl:stylesheet>";

    /**
     * Puts the header in the page title and title and subtitle in h1 and h2; the h2 is written
     * even when empty. The period appears as "from - to" only when from is set. Texts become
     * paragraphs, and each table becomes an h3 name over a bordered table with one td per cell.
     */
    private static final String HTML_XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:output method='html' encoding='UTF-8'/>"
            + "<xsl:template match='/report'><html><head><title><xsl:value-of select='@header'/></title></head><body>"
            + "<h1><xsl:value-of select='@title'/></h1><h2><xsl:value-of select='@subtitle'/></h2>"
            + "<xsl:if test='@from!=\"\"'><p><xsl:value-of select='@from'/> - <xsl:value-of select='@to'/></p></xsl:if>"
            + "<xsl:apply-templates select='table|text'/></body></html></xsl:template>"
            + "<xsl:template match='text'><p><xsl:value-of select='.'/></p></xsl:template>"
            + "<xsl:template match='table'><h3><xsl:value-of select='@name'/></h3><table border='1' cellspacing='0' cellpadding='3'>"
            + "<xsl:for-each select='row'><tr><xsl:for-each select='cell'><td><xsl:value-of select='.'/></td></xsl:for-each></tr></xsl:for-each>"
            + "</table></xsl:template></xsl:stylesheet>";

    private final XMLExporter xmlExporter;
    private final File file;
    private final String extension;

    public XSLExporter(XMLExporter xmlExporter, File file, String extension) {
        this.xmlExporter = xmlExporter;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public void export(File file) throws ExporterException {
        // Only "csv", in any case, selects CSV; any other value selects HTML, null included, since
        // equalsIgnoreCase returns false for null.
        String xsl = "csv".equalsIgnoreCase(extension) ? CSV_XSL : HTML_XSL;
        try {
            // The stylesheet is parsed again on each call.
            Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(xsl)));
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // createDocument's ExporterException passes through uncaught; only
            // TransformerException is wrapped here.
            t.transform(new DOMSource(xmlExporter.createDocument()), new StreamResult(file != null ? file : this.file));
        } catch (TransformerException ex) {
            throw new ExporterException(ex);
        }
    }
}
