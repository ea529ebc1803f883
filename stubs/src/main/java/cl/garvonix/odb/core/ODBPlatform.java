// Stand-in for the ODB object storage library (not served by any registry): where and in which form
// an object graph is kept (e.g. an XML file), with the factory that recreates objects on reading.
package cl.garvonix.odb.core;

import cl.garvonix.odb.factory.DefaultODBObjectFactory;

public abstract class ODBPlatform {

    private final DefaultODBObjectFactory objectFactory;

    protected ODBPlatform(ClassLoader classLoader) {
        this.objectFactory = new DefaultODBObjectFactory(classLoader);
    }

    public DefaultODBObjectFactory getObjectFactory() {
        return objectFactory;
    }

    /** Writes the graph of {@code root} to the platform's place. */
    protected abstract void write(ODBPersistent root, long version) throws ODBException;

    /** Reads back the graph last written to the platform's place and returns its root. */
    protected abstract ODBPersistent read() throws ODBException;
}
