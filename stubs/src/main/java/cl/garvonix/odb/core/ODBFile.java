// Stand-in for the ODB object storage library (not served by any registry): one stored object graph
// on a platform; persist writes it, restore reads it back.
package cl.garvonix.odb.core;

public class ODBFile {

    private final ODBPlatform platform;

    public ODBFile(ODBPlatform platform) {
        this.platform = platform;
    }

    /** Writes {@code root} and everything it reaches; {@code version} is kept in the file. */
    public void persist(ODBPersistent root, long version) throws ODBException {
        platform.write(root, version);
    }

    public ODBPersistent restore() throws ODBException {
        return platform.read();
    }
}
