/*
 * Models a license element named floatingLicense that adds a server and a port to the common
 * fields of XMLLicense. toXml writes the fields as child elements and appends a stamp that the
 * base class builds from createStampFromProperties. parse reads the same children back by name,
 * together with the stamp and the ciphered user and pass. check compares only the common fields
 * through checkCommons.
 */
package com.garvonix.licensegenerator.xmllicense;

import com.garvonix.licensegenerator.exception.InvalidLicenseException;
import com.garvonix.licensegenerator.exception.LicenseException;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLFloatingLicense extends XMLLicense {

    private String server;
    private String port;

    @Override
    public String createStampFromProperties() {
        // Joins the fields with underscores in a fixed order. For uid u1, product P, version 2,
        // flavor f, serial s, server h and port 80 it yields "u1_P _2_f_s_h_80", and the space
        // after the product is part of the literal. A null field becomes the text null. Changing
        // the order or the separators changes every digest, so stamps already issued would no
        // longer match.
        return getUid() + "_" + getProduct() + " _" + getVersion() + "_" + getFlavor() + "_" + getSerial() + "_" + getServer() + "_" + getPort();
    }

    /**
     * Children are written in the order uid, product, version, flavor, serial, server, port, and
     * the stamp goes last. The stamp is computed from the field values at this moment, so all
     * setters must be called before serializing.
     */
    @Override
    public Element toXml(Document doc, File homeDir) throws LicenseException {
        Element node = doc.createElement("floatingLicense");

        Element uidNode = doc.createElement("uid");
        Text uidText = doc.createTextNode(getUid());
        uidNode.appendChild(uidText);
        node.appendChild(uidNode);

        Element productNode = doc.createElement("product");
        Text productText = doc.createTextNode(getProduct());
        productNode.appendChild(productText);
        node.appendChild(productNode);

        Element versionNode = doc.createElement("version");
        Text versionText = doc.createTextNode(getVersion());
        versionNode.appendChild(versionText);
        node.appendChild(versionNode);

        Element flavorNode = doc.createElement("flavor");
        Text flavorText = doc.createTextNode(getFlavor());
        flavorNode.appendChild(flavorText);
        node.appendChild(flavorNode);

        Element serialNode = doc.createElement("serial");
        Text serialText = doc.createTextNode(getSerial());
        serialNode.appendChild(serialText);
        node.appendChild(serialNode);

        Element serverNode = doc.createElement("server");
        Text serverText = doc.createTextNode(getServer());
        serverNode.appendChild(serverText);
        node.appendChild(serverNode);

        Element portNode = doc.createElement("port");
        Text portText = doc.createTextNode(getPort());
        portNode.appendChild(portText);
        node.appendChild(portNode);

        node.appendChild(createStamp(doc));

        return node;
    }

    /**
     * Matches on the exact, case-sensitive element name only and does not inspect the children.
     */
    public static boolean canParse(Element e) {
        boolean correctName = e.getNodeName().equals("floatingLicense");
        return correctName;
    }

    /**
     * Reads children by name, so their order does not matter. Unknown names are ignored, and when
     * a name repeats, the last value wins.
     */
    public static XMLLicense parse(Element e) {
        XMLFloatingLicense lic = new XMLFloatingLicense();

        NodeList values = e.getChildNodes();
        for (int i = 0; i < values.getLength(); i++) {
            Node n = values.item(i);
            if (n instanceof Element) {
                Element child = (Element) n;
                String nodeName = child.getNodeName();
                Node firstChild = child.getFirstChild();
                // An empty element has no first child and leaves its field null. Otherwise the
                // first child's node value, normally its text, is taken.
                if (firstChild != null) {
                    // The stamp, user and pass are stored still encrypted. decryptUser and
                    // decryptPass in XMLLicense turn user and pass into clear text later.
                    if (nodeName.equals("stamp")) {
                        String stamp = firstChild.getNodeValue();
                        lic.setEncryptedStamp(stamp);
                    } else if (nodeName.equals("user")) {
                        String user = firstChild.getNodeValue();
                        lic.setRealUser(user);
                    } else if (nodeName.equals("pass")) {
                        String pass = firstChild.getNodeValue();
                        lic.setRealPass(pass);
                    } else if (nodeName.equals("uid")) {
                        String uid = firstChild.getNodeValue();
                        lic.setUid(uid);
                    } else if (nodeName.equals("product")) {
                        String product = firstChild.getNodeValue();
                        lic.setProduct(product);
                    } else if (nodeName.equals("version")) {
                        String version = firstChild.getNodeValue();
                        lic.setVersion(version);
                    } else if (nodeName.equals("flavor")) {
                        String flavor = firstChild.getNodeValue();
                        lic.setFlavor(flavor);
                    } else if (nodeName.equals("serial")) {
                        String serial = firstChild.getNodeValue();
                        lic.setSerial(serial);
                    } else if (nodeName.equals("server")) {
                        String server = firstChild.getNodeValue();
                        lic.setServer(server);
                    } else if (nodeName.equals("port")) {
                        String port = firstChild.getNodeValue();
                        lic.setPort(port);
                    }
                }
            }
        }

        return lic;
    }

    /**
     * Delegates to checkCommons, which throws on the first of product, version, flavor or serial
     * that differs.
     */
    @Override
    public void check(String product, String version, String flavor, String serial, int counter) throws InvalidLicenseException {
        checkCommons(product, version, flavor, serial);
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

}
