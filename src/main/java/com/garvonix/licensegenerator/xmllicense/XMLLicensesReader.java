/*
 * Loads a license file into XMLLicense objects. parseFile builds a DOM from the file, read walks
 * the element children of the root, and parse hands each one to the first license type whose
 * canParse accepts it.
 */
package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.exception.LicenseException;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLLicensesReader {

    public XMLLicensesReader() {
    }

    /**
     * Only Element children are taken, so text and comment nodes between licenses are skipped. The
     * list keeps document order, and an element that no type accepts adds a null entry.
     */
    public List<XMLLicense> read(File f) throws LicenseException {

        List<XMLLicense> licenses = new LinkedList<XMLLicense>();

        Document doc = parseFile(f);
        Element root = doc.getDocumentElement();
        NodeList lics = root.getChildNodes();
        for (int i = 0; i < lics.getLength(); i++) {
            Node element = lics.item(i);
            if (element instanceof Element) {
                XMLLicense lic = parse((Element) element);
                licenses.add(lic);
            }
        }

        return licenses;

    }

    private XMLLicense parse(Element element) {
        // XMLStaticLicense is asked first, so it takes precedence if both types accept a name.
        if (XMLStaticLicense.canParse(element)) {
            return XMLStaticLicense.parse(element);
        } else if (XMLFloatingLicense.canParse(element)) {
            return XMLFloatingLicense.parse(element);
        }
        return null;
    }

    public static Document parseFile(File file) throws LicenseException {
        // A missing file is reported with its absolute path before any parsing.
        if (!file.exists()) {
            throw new LicenseException("Archivo de licencia no encontrado: " + file.getAbsolutePath());
        }

        DOMParser parser = new DOMParser();
        try {
            // External DTDs and external general and parameter entities are not loaded, and
            // ignorable whitespace is left out of the DOM.
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/dom/include-ignorable-whitespace", false);
            parser.parse(file.toURI().toString());
            return parser.getDocument();
        } catch (Exception e) {
            throw new LicenseException("Error al archivo de licencia: " + file.getAbsolutePath(), e);
        }
    }

}
