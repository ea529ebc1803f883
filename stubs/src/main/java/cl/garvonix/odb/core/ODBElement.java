// Stand-in for the ODB object storage library (not served by any registry): the stored form of one
// object, with named attributes, references to other persistent objects, groups and maps. What is
// put under a name is read back under the same name; a value missing from an old file gives the
// caller's default (attributes) or leaves the caller's collection as it was (groups and maps).
package cl.garvonix.odb.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ODBElement {

    static final char ATTR = 'a';
    static final char REF = 'r';
    static final char GROUP = 'g';
    static final char SERIAL = 's';
    static final char MAP = 'm';

    /** One named entry of the element; what the strings mean depends on the kind. */
    static final class Member {
        final char kind;
        final String name;
        /** item name of a group */
        String item;
        /** attribute value, reference id, or class of the items of a serial group */
        String value;
        /** map keys (null for groups) */
        List<String> keys;
        /** group items or map values; null when the stored collection was null */
        List<String> values;
        /** file holding the lines of a serial group written beside an XML file */
        File file;

        Member(char kind, String name) {
            this.kind = kind;
            this.name = name;
        }

        List<String> values() throws ODBException {
            if (values == null && file != null) {
                values = readSerialFile(file);
            }
            return values;
        }
    }

    private final String name;
    private final ODBContext context;
    final Map<String, Member> members = new LinkedHashMap<>();

    protected ODBElement(String name, ODBContext context) {
        this.name = name;
        this.context = context;
    }

    String name() {
        return name;
    }

    Member put(Member m) {
        members.put(m.kind + ":" + m.name, m);
        return m;
    }

    private Member get(char kind, String memberName) {
        return members.get(kind + ":" + memberName);
    }

    //
    // attributes
    //

    private void attr(String attrName, String value) {
        Member m = new Member(ATTR, attrName);
        m.value = value;
        put(m);
    }

    public void setAttribute(String attrName, String value) {
        attr(attrName, value);
    }

    public void setAttribute(String attrName, int value) {
        attr(attrName, Integer.toString(value));
    }

    public void setAttribute(String attrName, long value) {
        attr(attrName, Long.toString(value));
    }

    public void setAttribute(String attrName, double value) {
        attr(attrName, Double.toString(value));
    }

    public void setAttribute(String attrName, boolean value) {
        attr(attrName, Boolean.toString(value));
    }

    public void setAttribute(String attrName, Date value) {
        attr(attrName, value == null ? null : Long.toString(value.getTime()));
    }

    /** The stored text; {@code def} when nothing, or null, was stored. */
    public String getAttribute(String attrName, String def) {
        Member m = get(ATTR, attrName);
        return m == null || m.value == null ? def : m.value;
    }

    private String text(String attrName) {
        Member m = get(ATTR, attrName);
        return m == null || m.value == null ? null : m.value.trim();
    }

    public int getAttributeAsInt(String attrName, int def) {
        String s = text(attrName);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException ex2) {
                return def;
            }
        }
    }

    public long getAttributeAsLong(String attrName, long def) {
        String s = text(attrName);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException ex) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException ex2) {
                return def;
            }
        }
    }

    public double getAttributeAsDouble(String attrName, double def) {
        String s = text(attrName);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public boolean getAttributeAsBoolean(String attrName, boolean def) {
        String s = text(attrName);
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        return def;
    }

    public Date getAttributeAsDate(String attrName, Date def) {
        String s = text(attrName);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return new Date(Long.parseLong(s));
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    //
    // references
    //

    /**
     * Stores the object once per context; every reference to the same object restores to one
     * object. Objects that are not ODBPersistent are kept through Java serialization, or by class
     * alone when they hold no fields.
     */
    public void setReference(String refName, Object value, ODBContext ctx) throws ODBException {
        Member m = new Member(REF, refName);
        m.value = ctx.idOf(value);
        put(m);
    }

    /** Stores a plain number under a reference name; it reads back as an int attribute. */
    public void setReference(String refName, int value) {
        attr(refName, Integer.toString(value));
    }

    /** Throws when nothing was stored under the name. */
    public <T> T getReference(String refName, ODBContext ctx) throws ODBException {
        return getReference(refName, ctx, false);
    }

    /** With {@code optional}, a reference missing from the element gives null instead of an error. */
    @SuppressWarnings("unchecked")
    public <T> T getReference(String refName, ODBContext ctx, boolean optional) throws ODBException {
        Member m = get(REF, refName);
        if (m == null) {
            if (optional) {
                return null;
            }
            throw new ODBException("Referencia '" + refName + "' no encontrada en '" + name + "'");
        }
        return (T) ctx.objectOf(m.value);
    }

    //
    // groups
    //

    public void addGroup(String groupName, String itemName, Collection<?> values, ODBContext ctx) {
        Member m = new Member(GROUP, groupName);
        m.item = itemName;
        if (values != null) {
            m.values = new ArrayList<>();
            for (Object o : values) {
                m.values.add(context().toText(o));
            }
        }
        put(m);
    }

    public void addGroup(String groupName, String itemName, Collection<?> values, ODBContext ctx, Class<?> type) {
        addGroup(groupName, itemName, values, ctx);
    }

    /** Adds the stored items, as {@code type}, to {@code target} and returns it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <C extends Collection> C getGroup(String groupName, C target, Class<?> type) {
        Member m = get(GROUP, groupName);
        if (m != null && m.values != null && target != null) {
            for (String s : m.values) {
                target.add(context().fromText(s, type));
            }
        }
        return target;
    }

    public void addReferencesGroup(String groupName, String itemName, Collection<?> values, ODBContext ctx)
            throws ODBException {
        Member m = new Member(GROUP, groupName);
        m.item = itemName;
        if (values != null) {
            m.values = new ArrayList<>();
            for (Object o : values) {
                m.values.add(ctx.idOf(o));
            }
        }
        put(m);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <C extends Collection> C getReferencesGroup(String groupName, C target, ODBContext ctx)
            throws ODBException {
        Member m = get(GROUP, groupName);
        if (m != null && m.values != null && target != null) {
            for (String id : m.values) {
                target.add(ctx.objectOf(id));
            }
        }
        return target;
    }

    /** The items are kept as their one-line serial form, all of the class of the first item. */
    public void addSerialReferencesGroup(String groupName, String itemName, Collection<?> values, ODBContext ctx)
            throws ODBException {
        Member m = new Member(SERIAL, groupName);
        m.item = itemName;
        if (values != null) {
            m.values = new ArrayList<>();
            for (Object o : values) {
                if (!(o instanceof ODBPersistentSerial)) {
                    throw new ODBException("El grupo '" + groupName + "' admite solo objetos seriales");
                }
                if (m.value == null) {
                    m.value = o.getClass().getName();
                } else if (!m.value.equals(o.getClass().getName())) {
                    throw new ODBException("El grupo '" + groupName + "' mezcla clases: " + m.value
                            + ", " + o.getClass().getName());
                }
                ctx.checkAllowed(o.getClass());
                m.values.add(((ODBPersistentSerial) o).persistSerial(ctx));
            }
        }
        put(m);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <C extends Collection> C getSerialReferencesGroup(String groupName, C target, ODBContext ctx)
            throws ODBException {
        Member m = get(SERIAL, groupName);
        if (m == null || target == null) {
            return target;
        }
        List<String> lines = m.values();
        if (lines != null && !lines.isEmpty()) {
            for (String line : lines) {
                target.add(ctx.serialOf(m.value, line));
            }
        }
        return target;
    }

    /**
     * Path of the file beside the XML file that holds the lines of a serial group; null when the
     * group is kept inside the stored form itself (binary form, or XML not written to a file).
     */
    public String getFilenameOfSerialGroup(String groupName) {
        Member m = get(SERIAL, groupName);
        return m == null || m.file == null ? null : m.file.getPath();
    }

    //
    // maps
    //

    public void addMap(String mapName, Map<?, ?> map, ODBContext ctx) {
        Member m = new Member(MAP, mapName);
        if (map != null) {
            m.keys = new ArrayList<>();
            m.values = new ArrayList<>();
            for (Map.Entry<?, ?> en : map.entrySet()) {
                m.keys.add(context().toText(en.getKey()));
                m.values.add(context().toText(en.getValue()));
            }
        }
        put(m);
    }

    public void addMap(String mapName, Map<?, ?> map, ODBContext ctx, Class<?> keyType, Class<?> valueType) {
        addMap(mapName, map, ctx);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <M extends Map> M getMap(String mapName, M target, Class<?> keyType, Class<?> valueType) {
        Member m = get(MAP, mapName);
        if (m != null && m.values != null && target != null) {
            for (int i = 0; i < m.keys.size(); i++) {
                target.put(context().fromText(m.keys.get(i), keyType), context().fromText(m.values.get(i), valueType));
            }
        }
        return target;
    }

    /** Keys and values are both persistent objects. */
    public void addRefMap(String mapName, Map<?, ?> map, ODBContext ctx) throws ODBException {
        Member m = new Member(MAP, mapName);
        if (map != null) {
            m.keys = new ArrayList<>();
            m.values = new ArrayList<>();
            for (Map.Entry<?, ?> en : map.entrySet()) {
                m.keys.add(ctx.idOf(en.getKey()));
                m.values.add(ctx.idOf(en.getValue()));
            }
        }
        put(m);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <M extends Map> M getRefMap(String mapName, M target, ODBContext ctx) throws ODBException {
        Member m = get(MAP, mapName);
        if (m != null && m.values != null && target != null) {
            for (int i = 0; i < m.keys.size(); i++) {
                target.put(ctx.objectOf(m.keys.get(i)), ctx.objectOf(m.values.get(i)));
            }
        }
        return target;
    }

    /** Plain keys, persistent objects as values. */
    public void addRefValueMap(String mapName, Map<?, ?> map, ODBContext ctx) throws ODBException {
        Member m = new Member(MAP, mapName);
        if (map != null) {
            m.keys = new ArrayList<>();
            m.values = new ArrayList<>();
            for (Map.Entry<?, ?> en : map.entrySet()) {
                m.keys.add(ctx.toText(en.getKey()));
                m.values.add(ctx.idOf(en.getValue()));
            }
        }
        put(m);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <M extends Map> M getRefValueMap(String mapName, M target, Class<?> keyType, ODBContext ctx)
            throws ODBException {
        Member m = get(MAP, mapName);
        if (m != null && m.values != null && target != null) {
            for (int i = 0; i < m.keys.size(); i++) {
                target.put(ctx.fromText(m.keys.get(i), keyType), ctx.objectOf(m.values.get(i)));
            }
        }
        return target;
    }

    /** Persistent objects as keys, plain values. */
    public void addRefKeyMap(String mapName, Map<?, ?> map, ODBContext ctx) throws ODBException {
        Member m = new Member(MAP, mapName);
        if (map != null) {
            m.keys = new ArrayList<>();
            m.values = new ArrayList<>();
            for (Map.Entry<?, ?> en : map.entrySet()) {
                m.keys.add(ctx.idOf(en.getKey()));
                m.values.add(ctx.toText(en.getValue()));
            }
        }
        put(m);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <M extends Map> M getRefKeyMap(String mapName, M target, Class<?> valueType, ODBContext ctx)
            throws ODBException {
        Member m = get(MAP, mapName);
        if (m != null && m.values != null && target != null) {
            for (int i = 0; i < m.keys.size(); i++) {
                target.put(ctx.objectOf(m.keys.get(i)), ctx.fromText(m.values.get(i), valueType));
            }
        }
        return target;
    }

    //
    // helpers
    //

    private ODBContext context() {
        return context != null ? context : new ODBContext();
    }

    static List<String> readSerialFile(File file) throws ODBException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = r.readLine()) != null) {
                lines.add(unescapeLine(line));
            }
        } catch (IOException ex) {
            throw new ODBException("No se pudo leer el archivo " + file, ex);
        }
        return lines;
    }

    static String escapeLine(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
    }

    static String unescapeLine(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
