// Stand-in for the ODB object storage library (not served by any registry): one write or one read
// of an object graph. It gives each persistent object one id, so an object referenced from many
// places is written once and restored as one object, and it creates the elements objects write into.
package cl.garvonix.odb.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import cl.garvonix.odb.factory.DefaultODBObjectFactory;

public class ODBContext {

    private final DefaultODBObjectFactory factory;

    private ODBDocument document;
    private final Map<Object, String> ids = new IdentityHashMap<>();
    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    private final Map<String, Object> restored = new HashMap<>();

    public ODBContext() {
        this(new DefaultODBObjectFactory(null));
    }

    public ODBContext(DefaultODBObjectFactory factory) {
        this.factory = factory;
    }

    public ODBElement createElement(String name) {
        return new ODBElement(name, this);
    }

    /** Refuses a class this context may not write or read; every class is accepted here. */
    protected void checkAllowed(Class<?> c) throws ODBException {
    }

    DefaultODBObjectFactory factory() {
        return factory;
    }

    //
    // writing
    //

    /** Writes {@code root} and everything it reaches into {@code doc}; returns the root's id. */
    String persistAll(ODBPersistent root, ODBDocument doc) throws ODBException {
        document = doc;
        ids.clear();
        pending.clear();
        restored.clear();
        String rootId = idOf(root);
        while (!pending.isEmpty()) {
            Object obj = pending.poll();
            ODBDocument.Entry entry = new ODBDocument.Entry(obj.getClass().getName());
            if (obj instanceof ODBPersistentSerial) {
                entry.serial = ((ODBPersistentSerial) obj).persistSerial(this);
            } else if (obj instanceof ODBPersistent) {
                ODBPersistent p = (ODBPersistent) obj;
                ODBElement e = p.persist(this);
                entry.element = e != null ? e : createElement(p.getDescriptorName());
            } else if (obj instanceof Serializable) {
                entry.data = serialize(obj);
            } else if (hasState(obj.getClass())) {
                throw new ODBException("No se puede guardar un objeto de la clase " + obj.getClass().getName()
                        + ": no es persistente ni serializable");
            }
            doc.entries.put(ids.get(obj), entry);
        }
        return rootId;
    }

    /**
     * Id of a referenced object, queued to be written once. Objects that are not ODBPersistent are
     * kept through Java serialization, or, when they hold no fields at all, by class only.
     */
    String idOf(Object obj) throws ODBException {
        if (obj == null) {
            return null;
        }
        String id = ids.get(obj);
        if (id == null) {
            checkAllowed(obj.getClass());
            id = Integer.toString(ids.size() + 1);
            ids.put(obj, id);
            pending.add(obj);
        }
        return id;
    }

    private static boolean hasState(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] serialize(Object obj) throws ODBException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (IOException ex) {
            throw new ODBException("No se pudo serializar " + obj.getClass().getName() + ": " + ex.getMessage(), ex);
        }
        return bytes.toByteArray();
    }

    private Object deserialize(byte[] data, String className) throws ODBException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                try {
                    return factory.loadClass(desc.getName());
                } catch (ODBException ex) {
                    return super.resolveClass(desc);
                }
            }
        }) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new ODBException("No se pudo leer un objeto de la clase " + className + ": " + ex.getMessage(), ex);
        }
    }

    //
    // reading
    //

    ODBPersistent restoreAll(String rootId, ODBDocument doc) throws ODBException {
        document = doc;
        ids.clear();
        pending.clear();
        restored.clear();
        Object root = objectOf(rootId);
        if (root != null && !(root instanceof ODBPersistent)) {
            throw new ODBException("El objeto guardado no es persistente: " + root.getClass().getName());
        }
        return (ODBPersistent) root;
    }

    Object objectOf(String id) throws ODBException {
        if (id == null) {
            return null;
        }
        Object obj = restored.get(id);
        if (obj != null) {
            return obj;
        }
        ODBDocument.Entry entry = document == null ? null : document.entries.get(id);
        if (entry == null) {
            throw new ODBException("Objeto " + id + " no encontrado");
        }
        Class<?> c = factory.loadClass(entry.className);
        checkAllowed(c);
        if (entry.data != null) {
            obj = deserialize(entry.data, entry.className);
            restored.put(id, obj);
            return obj;
        }
        obj = factory.create(entry.className);
        // registered before restore, so references back to this object get this same object
        restored.put(id, obj);
        try {
            if (obj instanceof ODBPersistentSerial && entry.serial != null) {
                ((ODBPersistentSerial) obj).restoreSerial(entry.serial, this);
            } else if (obj instanceof ODBPersistent) {
                ODBPersistent p = (ODBPersistent) obj;
                p.restore(entry.element != null ? entry.element : createElement(p.getDescriptorName()), this);
            }
        } catch (RuntimeException ex) {
            throw new ODBException("Objeto '" + entry.className + "' no pudo ser restaurado", ex);
        }
        return obj;
    }

    ODBPersistent serialOf(String className, String serial) throws ODBException {
        ODBPersistent obj = newPersistent(className);
        if (!(obj instanceof ODBPersistentSerial)) {
            throw new ODBException("La clase " + className + " no es serial");
        }
        ((ODBPersistentSerial) obj).restoreSerial(serial, this);
        return obj;
    }

    private ODBPersistent newPersistent(String className) throws ODBException {
        Class<?> c = factory.loadClass(className);
        checkAllowed(c);
        Object o = factory.create(className);
        if (!(o instanceof ODBPersistent)) {
            throw new ODBException("La clase " + className + " no es persistente");
        }
        return (ODBPersistent) o;
    }

    //
    // plain values of groups and maps
    //

    String toText(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof Date) {
            return Long.toString(((Date) o).getTime());
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof ODBPersistentSerial) {
            try {
                return ((ODBPersistentSerial) o).persistSerial(this);
            } catch (ODBException ex) {
                throw new IllegalArgumentException(ex.getMessage(), ex);
            }
        }
        return o.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    Object fromText(String s, Class<?> type) {
        if (s == null || type == null || type == String.class || type == Object.class) {
            return s;
        }
        try {
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(s.trim());
            }
            if (type == Long.class || type == long.class) {
                return Long.valueOf(s.trim());
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(s.trim());
            }
            if (type == Float.class || type == float.class) {
                return Float.valueOf(s.trim());
            }
            if (type == Short.class || type == short.class) {
                return Short.valueOf(s.trim());
            }
            if (type == Byte.class || type == byte.class) {
                return Byte.valueOf(s.trim());
            }
            if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(s.trim());
            }
            if (type == Character.class || type == char.class) {
                return s.isEmpty() ? null : s.charAt(0);
            }
            if (Date.class.isAssignableFrom(type)) {
                return new Date(Long.parseLong(s.trim()));
            }
            if (type.isEnum()) {
                return Enum.valueOf((Class<? extends Enum>) type, s);
            }
            if (ODBPersistentSerial.class.isAssignableFrom(type)) {
                return serialOf(type.getName(), s);
            }
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Valor '" + s + "' no es " + type.getSimpleName(), ex);
        } catch (ODBException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
        throw new IllegalArgumentException("Tipo de valor no soportado: " + type.getName());
    }
}
