package com.garvonix.licensegenerator.mac.xml;

import com.garvonix.licensegenerator.mac.core.Host;
import com.garvonix.licensegenerator.mac.core.MACAddressFormatter;
import com.garvonix.licensegenerator.mac.core.NetworkAdapter;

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
 * Writes the host file sent with a licence request: the host name and each adapter's index,
 * name, hardware address and state.
 */
public class XmlHostWriter {

    private static XmlHostWriter instance;

    public static XmlHostWriter getInstance() {
        if (instance == null) {
            instance = new XmlHostWriter();
        }
        return instance;
    }

    private XmlHostWriter() {
    }

    public void write(Host host, File file) throws XmlHostWriteException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("host");
            root.setAttribute("name", host.getName());
            doc.appendChild(root);
            for (NetworkAdapter adapter : host.getAdapterList()) {
                Element e = doc.createElement("adapter");
                e.setAttribute("index", Integer.toString(adapter.getIndex()));
                e.setAttribute("name", adapter.getName());
                e.setAttribute("mac", MACAddressFormatter.getInstance().format(adapter.getMac()));
                e.setAttribute("up", Boolean.toString(adapter.isUp()));
                root.appendChild(e);
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(doc), new StreamResult(file));
        } catch (ParserConfigurationException ex) {
            throw new XmlHostWriteException("Error al crear " + file.getName(), ex);
        } catch (TransformerException ex) {
            throw new XmlHostWriteException("Error al escribir " + file.getName(), ex);
        }
    }
}
