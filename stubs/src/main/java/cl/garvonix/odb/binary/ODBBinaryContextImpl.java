// Stand-in for the ODB object storage library (not served by any registry): the context of the
// binary form. Its elements are ODBBinaryElement; once allowed classes are set, only objects of
// those classes (or their subtypes) are written or read, anything else fails with ODBException.
package cl.garvonix.odb.binary;

import java.util.HashSet;
import java.util.Set;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;

public class ODBBinaryContextImpl extends ODBContext {

    private Set<Class<?>> allowedClasses;

    public ODBBinaryContextImpl() {
        super();
    }

    public ODBBinaryContextImpl(DefaultODBObjectFactory factory) {
        super(factory);
    }

    @SuppressWarnings("rawtypes")
    public void setAllowedClasses(Set<Class> classes) {
        if (classes == null) {
            allowedClasses = null;
            return;
        }
        allowedClasses = new HashSet<>();
        for (Class c : classes) {
            allowedClasses.add(c);
        }
    }

    @Override
    public ODBElement createElement(String name) {
        return new ODBBinaryElement(name, this);
    }

    @Override
    protected void checkAllowed(Class<?> c) throws ODBException {
        if (allowedClasses == null) {
            return;
        }
        for (Class<?> a : allowedClasses) {
            if (a.isAssignableFrom(c)) {
                return;
            }
        }
        throw new ODBException("Clase no permitida: " + c.getName());
    }
}
