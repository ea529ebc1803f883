/*
 * Writes a list of licenses to a file as one licenses root element that holds the XML of each
 * license, then serializes the document with Xerces.
 */
package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.exception.LicenseException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLLicensesWriter {

    public void export(List<XMLLicense> licenses, File f) throws LicenseException {

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();

            Element root = doc.createElement("licenses");
            doc.appendChild(root);

            for (XMLLicense lic : licenses) {
                // Each license builds its element against this document and receives the output
                // file's parent directory as homeDir, which is null for a bare file name. A
                // LicenseException from toXml propagates unchanged.
                Element node = lic.toXml(doc, f.getParentFile());
                root.appendChild(node);
            }

            writeFile(doc, f);

        } catch (ParserConfigurationException e) {
            throw new LicenseException("Error de configuracion", e);
        } catch (UnsupportedEncodingException e) {
            throw new LicenseException("Error de configuracion", e);
        } catch (IOException e) {
            throw new LicenseException("Error de E/S", e);
        }

    }

    public static void writeFile(Document doc, File file) throws IOException {
        // The output is indented and declared as ISO-8859-1.
        OutputFormat format = new OutputFormat(doc, "ISO-8859-1", true);
        FileWriter fileOut = new FileWriter(file);
        XMLSerializer serial = new XMLSerializer(fileOut, format);
        serial.asDOMSerializer();
        // Only the root element is serialized, after which the writer is closed.
        serial.serialize(doc.getDocumentElement());
        fileOut.close();
    }

}
