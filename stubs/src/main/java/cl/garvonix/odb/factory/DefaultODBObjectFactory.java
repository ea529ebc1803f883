// Stand-in for the ODB object storage library (not served by any registry): creates the objects
// being restored from the class names kept in the stored form, through reflection.
package cl.garvonix.odb.factory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import cl.garvonix.odb.core.ODBException;

public class DefaultODBObjectFactory {

    private final ClassLoader classLoader;
    private final Map<String, String> aliases = new HashMap<>();

    public DefaultODBObjectFactory(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Objects stored under the class name {@code alias} are created as {@code className}, so files
     * written before a class was renamed or moved still restore.
     */
    public void addAlias(String alias, String className) {
        aliases.put(alias, className);
    }

    /** Creates an object of the stored class through its no-argument constructor. */
    public Object create(String storedClassName) throws ODBException {
        return newInstance(loadClass(storedClassName));
    }

    /** Resolves a stored class name, following aliases. */
    public Class<?> loadClass(String storedClassName) throws ODBException {
        String name = aliases.getOrDefault(storedClassName, storedClassName);
        ClassLoader cl = classLoader;
        if (cl == null) {
            cl = Thread.currentThread().getContextClassLoader();
        }
        if (cl == null) {
            cl = DefaultODBObjectFactory.class.getClassLoader();
        }
        try {
            return Class.forName(name, false, cl);
        } catch (ClassNotFoundException | LinkageError ex) {
            throw new ODBException("Clase no encontrada: " + name, ex);
        }
    }

    private Object newInstance(Class<?> c) throws ODBException {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException ex) {
            throw new ODBException("La clase " + c.getName() + " no tiene constructor sin argumentos", ex);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            throw new ODBException("No se pudo crear un objeto de la clase " + c.getName(), ex);
        }
    }
}
