// Stand-in for the ODB object storage library (not served by any registry): the stored form of a
// whole object graph (one entry per object: its class and its element, or its serial line), and
// its two file forms, XML and binary, shared by the XML and binary platforms.
package cl.garvonix.odb.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class ODBDocument {

    private static final int BINARY_MAGIC = 0x4F444231; // "ODB1"

    static final class Entry {
        final String className;
        ODBElement element;
        String serial;
        /** Java serialization of an object that is not ODBPersistent */
        byte[] data;

        Entry(String className) {
            this.className = className;
        }
    }

    final Map<String, Entry> entries = new LinkedHashMap<>();
    private String rootId;
    private long version;

    private ODBDocument() {
    }

    /** Writes {@code root} and every object it reaches. */
    public static ODBDocument persist(ODBPersistent root, ODBContext ctx, long version) throws ODBException {
        if (root == null) {
            throw new ODBException("No hay objeto que guardar");
        }
        ODBDocument doc = new ODBDocument();
        doc.version = version;
        doc.rootId = ctx.persistAll(root, doc);
        return doc;
    }

    /** Rebuilds the root object and every object it reaches. */
    public ODBPersistent restore(ODBContext ctx) throws ODBException {
        return ctx.restoreAll(rootId, this);
    }

    //
    // binary form: gzip of a DataOutputStream
    //

    public void writeBinary(OutputStream out) throws ODBException {
        try {
            GZIPOutputStream gz = new GZIPOutputStream(new BufferedOutputStream(out));
            DataOutputStream d = new DataOutputStream(gz);
            d.writeInt(BINARY_MAGIC);
            d.writeLong(version);
            writeStr(d, rootId);
            d.writeInt(entries.size());
            for (Map.Entry<String, Entry> en : entries.entrySet()) {
                Entry e = en.getValue();
                writeStr(d, en.getKey());
                writeStr(d, e.className);
                writeStr(d, e.serial);
                d.writeInt(e.data == null ? -1 : e.data.length);
                if (e.data != null) {
                    d.write(e.data);
                }
                d.writeBoolean(e.element != null);
                if (e.element != null) {
                    writeStr(d, e.element.name());
                    d.writeInt(e.element.members.size());
                    for (ODBElement.Member m : e.element.members.values()) {
                        d.writeByte(m.kind);
                        writeStr(d, m.name);
                        writeStr(d, m.item);
                        writeStr(d, m.value);
                        writeList(d, m.keys);
                        writeList(d, m.values());
                    }
                }
            }
            d.flush();
            gz.finish();
            gz.flush();
        } catch (IOException ex) {
            throw new ODBException("Error al escribir datos: " + ex.getMessage(), ex);
        }
    }

    public static ODBDocument readBinary(InputStream in, ODBContext ctx) throws ODBException {
        try {
            DataInputStream d = new DataInputStream(new GZIPInputStream(new BufferedInputStream(in)));
            if (d.readInt() != BINARY_MAGIC) {
                throw new ODBException("Formato de archivo no reconocido");
            }
            ODBDocument doc = new ODBDocument();
            doc.version = d.readLong();
            doc.rootId = readStr(d);
            int n = d.readInt();
            for (int i = 0; i < n; i++) {
                String id = readStr(d);
                Entry e = new Entry(readStr(d));
                e.serial = readStr(d);
                int dn = d.readInt();
                if (dn >= 0) {
                    e.data = new byte[dn];
                    d.readFully(e.data);
                }
                if (d.readBoolean()) {
                    e.element = ctx.createElement(readStr(d));
                    int mc = d.readInt();
                    for (int j = 0; j < mc; j++) {
                        ODBElement.Member m = new ODBElement.Member((char) d.readByte(), readStr(d));
                        m.item = readStr(d);
                        m.value = readStr(d);
                        m.keys = readList(d);
                        m.values = readList(d);
                        e.element.put(m);
                    }
                }
                doc.entries.put(id, e);
            }
            return doc;
        } catch (IOException ex) {
            throw new ODBException("Error al leer datos: " + ex.getMessage(), ex);
        }
    }

    private static void writeStr(DataOutputStream d, String s) throws IOException {
        if (s == null) {
            d.writeInt(-1);
        } else {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            d.writeInt(b.length);
            d.write(b);
        }
    }

    private static String readStr(DataInputStream d) throws IOException {
        int n = d.readInt();
        if (n < 0) {
            return null;
        }
        byte[] b = new byte[n];
        d.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static void writeList(DataOutputStream d, List<String> list) throws IOException {
        if (list == null) {
            d.writeInt(-1);
            return;
        }
        d.writeInt(list.size());
        for (String s : list) {
            writeStr(d, s);
        }
    }

    private static List<String> readList(DataInputStream d) throws IOException {
        int n = d.readInt();
        if (n < 0) {
            return null;
        }
        List<String> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(readStr(d));
        }
        return list;
    }

    //
    // XML form
    //

    /**
     * Writes the XML form. With {@code file} (the XML file being written), serial groups go to
     * files beside it named {@code <file name>.<group name>}, one item a line (backslash, CR and LF
     * escaped); otherwise they stay inside the XML.
     */
    public void writeXml(Writer out, File file) throws ODBException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            Document xml = dbf.newDocumentBuilder().newDocument();
            Element root = xml.createElement("odb");
            root.setAttribute("version", Long.toString(version));
            if (rootId != null) {
                root.setAttribute("root", rootId);
            }
            xml.appendChild(root);
            for (Map.Entry<String, Entry> en : entries.entrySet()) {
                Entry e = en.getValue();
                Element o = xml.createElement("object");
                o.setAttribute("id", en.getKey());
                o.setAttribute("class", e.className);
                if (e.serial != null) {
                    Element s = xml.createElement("serial");
                    setText(s, e.serial);
                    o.appendChild(s);
                }
                if (e.data != null) {
                    Element s = xml.createElement("data");
                    s.setTextContent(Base64.getEncoder().encodeToString(e.data));
                    o.appendChild(s);
                }
                if (e.element != null) {
                    o.setAttribute("name", e.element.name());
                    for (ODBElement.Member m : e.element.members.values()) {
                        o.appendChild(memberXml(xml, m, file));
                    }
                }
                root.appendChild(o);
            }
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer t = tf.newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "1");
            t.transform(new DOMSource(xml), new StreamResult(out));
            out.flush();
        } catch (ParserConfigurationException | TransformerException | IOException ex) {
            throw new ODBException("Error al escribir XML: " + ex.getMessage(), ex);
        }
    }

    private Element memberXml(Document xml, ODBElement.Member m, File file) throws ODBException, IOException {
        Element x = xml.createElement(String.valueOf(m.kind));
        x.setAttribute("n", m.name);
        if (m.item != null) {
            x.setAttribute("item", m.item);
        }
        if (m.kind == ODBElement.ATTR) {
            setText(x, m.value);
            return x;
        }
        if (m.value != null) {
            x.setAttribute("v", m.value);
        }
        if (m.kind == ODBElement.REF) {
            return x;
        }
        List<String> values = m.values();
        if (m.kind == ODBElement.SERIAL && file != null && values != null) {
            String fname = file.getName() + "." + m.name.replaceAll("[\\\\/:*?\"<>|]", "_");
            List<String> lines = new ArrayList<>(values.size());
            for (String v : values) {
                lines.add(ODBElement.escapeLine(v == null ? "" : v));
            }
            File parent = file.getAbsoluteFile().getParentFile();
            Files.write(new File(parent, fname).toPath(), lines, StandardCharsets.UTF_8);
            x.setAttribute("file", fname);
            return x;
        }
        if (values == null) {
            x.setAttribute("nil", "1");
            return x;
        }
        for (int i = 0; i < values.size(); i++) {
            if (m.keys != null) {
                Element en = xml.createElement("e");
                Element k = xml.createElement("k");
                setText(k, m.keys.get(i));
                Element v = xml.createElement("v");
                setText(v, values.get(i));
                en.appendChild(k);
                en.appendChild(v);
                x.appendChild(en);
            } else {
                Element it = xml.createElement("i");
                setText(it, values.get(i));
                x.appendChild(it);
            }
        }
        return x;
    }

    /** Reads the XML form; {@code file} is where serial group files are looked for (may be null). */
    public static ODBDocument readXml(Reader in, File file, ODBContext ctx) throws ODBException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Element root = db.parse(new InputSource(in)).getDocumentElement();
            if (!"odb".equals(root.getTagName())) {
                throw new ODBException("Formato XML no reconocido: <" + root.getTagName() + ">");
            }
            ODBDocument doc = new ODBDocument();
            String v = root.getAttribute("version");
            doc.version = v.isEmpty() ? 0L : Long.parseLong(v);
            doc.rootId = root.hasAttribute("root") ? root.getAttribute("root") : null;
            File parent = file == null ? null : file.getAbsoluteFile().getParentFile();
            for (Element o : children(root, "object")) {
                Entry e = new Entry(o.getAttribute("class"));
                for (Element s : children(o, "serial")) {
                    e.serial = getText(s);
                }
                for (Element s : children(o, "data")) {
                    e.data = Base64.getMimeDecoder().decode(s.getTextContent().trim());
                }
                if (o.hasAttribute("name")) {
                    e.element = ctx.createElement(o.getAttribute("name"));
                    for (Element x : children(o, null)) {
                        if (x.getTagName().length() == 1) {
                            e.element.put(memberOf(x, parent));
                        }
                    }
                }
                doc.entries.put(o.getAttribute("id"), e);
            }
            return doc;
        } catch (ParserConfigurationException | SAXException | IOException | NumberFormatException ex) {
            throw new ODBException("Error al leer XML: " + ex.getMessage(), ex);
        }
    }

    private static ODBElement.Member memberOf(Element x, File parent) throws ODBException {
        ODBElement.Member m = new ODBElement.Member(x.getTagName().charAt(0), x.getAttribute("n"));
        m.item = x.hasAttribute("item") ? x.getAttribute("item") : null;
        if (m.kind == ODBElement.ATTR) {
            m.value = getText(x);
            return m;
        }
        m.value = x.hasAttribute("v") ? x.getAttribute("v") : null;
        if (m.kind == ODBElement.REF) {
            return m;
        }
        if (x.hasAttribute("file")) {
            if (parent == null) {
                throw new ODBException("El grupo '" + m.name + "' esta en un archivo aparte, pero no se sabe donde");
            }
            m.file = new File(parent, x.getAttribute("file"));
            return m;
        }
        if (x.hasAttribute("nil")) {
            return m;
        }
        m.values = new ArrayList<>();
        List<Element> pairs = children(x, "e");
        if (!pairs.isEmpty() || m.kind == ODBElement.MAP) {
            m.keys = new ArrayList<>();
            for (Element en : pairs) {
                m.keys.add(getText(children(en, "k").get(0)));
                m.values.add(getText(children(en, "v").get(0)));
            }
        } else {
            for (Element it : children(x, "i")) {
                m.values.add(getText(it));
            }
        }
        return m;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nl = parent.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);
            if (n.getNodeType() == Node.ELEMENT_NODE && (tag == null || tag.equals(((Element) n).getTagName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** Null is marked with nil; text XML cannot carry exactly is kept in base64. */
    private static void setText(Element x, String s) {
        if (s == null) {
            x.setAttribute("nil", "1");
        } else if (needsEncoding(s)) {
            x.setAttribute("enc", "b64");
            x.setTextContent(Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)));
        } else {
            x.setTextContent(s);
        }
    }

    private static String getText(Element x) {
        if (x.hasAttribute("nil")) {
            return null;
        }
        String s = x.getTextContent();
        if ("b64".equals(x.getAttribute("enc"))) {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        }
        return s;
    }

    private static boolean needsEncoding(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\r' || (c < 0x20 && c != '\n' && c != '\t') || c == 0xFFFE || c == 0xFFFF
                    || Character.isSurrogate(c)) {
                return true;
            }
        }
        return false;
    }
}
