// Stand-in for the ODB object storage library (not served by any registry): an object that writes
// itself into an element and rebuilds itself from one. Implementations need a no-argument
// constructor, since restoring creates them by class name.
package cl.garvonix.odb.core;

public interface ODBPersistent {

    ODBElement persist(ODBContext ctx) throws ODBException;

    String getDescriptorName();

    void restore(ODBElement e, ODBContext ctx) throws ODBException;
}
