// Stand-in for the ODB object storage library (not served by any registry): a persistent object
// that is stored as one line of text instead of an element, and may be serialized whole.
package cl.garvonix.odb.core;

public interface ODBPersistentSerial extends ODBPersistent, java.io.Serializable {

    String persistSerial(ODBContext ctx) throws ODBException;

    void restoreSerial(String serial, ODBContext ctx) throws ODBException;
}
