package cl.cgs.rmes.main.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.converter.converter.RmesVersion;
import cl.garvonix.odb.binary.ODBBinaryContextImpl;
import cl.garvonix.odb.binary.ODBBinaryStorageOneFile;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.io.File;

/**
 * Single-file form of a project (the .rmes file): the current version keeps the workspace as
 * ODB binary data, the former one (6.3) as ODB XML.
 */
public class StorageOdb {

    /**
     * Files written by save are always in this version, and any file that reads as binary is
     * reported as this version.
     */
    public static final RmesVersion ACTUAL_VERSION = RmesVersion.VERSION_7_0;

    private static StorageOdb instance;

    /**
     * Created lazily on first use; the object holds no state of its own.
     */
    public static StorageOdb getInstance() {
        if (instance == null) {
            instance = new StorageOdb();
        }
        return instance;
    }

    private StorageOdb() {
    }

    /**
     * Writes the workspace in the current version.
     */
    public void save(File file, Workspace ws) throws RMESSaveFileException {
        try {
            new ODBBinaryStorageOneFile().persist(file, ws, createContext());
        } catch (ODBException ex) {
            throw new RMESSaveFileException("Error al guardar " + file.getAbsolutePath(), ex);
        }
    }

    /**
     * The version the file was written in: ACTUAL_VERSION when it reads as binary data,
     * VERSION_6_3 when it reads as XML.
     */
    public RmesVersion getRmesVersion(File file) throws RMESOpenFileException {
        // The version is found by a full read, binary first and then XML, so createWorkspace(File)
        // parses the file twice.
        try {
            readBinary(file);
            return ACTUAL_VERSION;
        } catch (ODBException ex) {
            try {
                readXml(file);
                return RmesVersion.VERSION_6_3;
            } catch (ODBException ex1) {
                // Only the XML error is kept; the binary error is dropped.
                throw new RMESOpenFileException(ex1);
            }
        }
    }

    public Workspace createWorkspace(File file) throws RMESOpenFileException {
        return createWorkspace(file, getRmesVersion(file));
    }

    public Workspace createWorkspace(File file, RmesVersion version) throws RMESOpenFileException {
        try {
            // Any version other than ACTUAL_VERSION is read as XML.
            ODBPersistent root = (version == ACTUAL_VERSION) ? readBinary(file) : readXml(file);
            return toWorkspace(root, file);
        } catch (ODBException ex) {
            throw new RMESOpenFileException(ex);
        }
    }

    /**
     * Reads a project of a former version from the platform that holds it (e.g. its unzipped
     * folder); the tuple repositories stay in the files beside it, where the loader finds them.
     */
    public Workspace createWorkspace(File projectDir, RmesVersion version, ODBPlatform platform,
            DefaultOnDiskRepositoryLoader loader) throws RMESOpenFileException {
        try {
            // projectDir only names the project in the error message.
            return toWorkspace(new ODBFile(platform).restore(), projectDir);
        } catch (ODBException ex) {
            throw new RMESOpenFileException(ex);
        }
    }

    private Workspace toWorkspace(ODBPersistent root, File file) throws RMESOpenFileException {
        // A null root or a root of another ODB type is rejected here, with the file path, instead
        // of failing later on a cast.
        if (!(root instanceof Workspace)) {
            throw new RMESOpenFileException("El archivo no contiene un sistema: " + file.getAbsolutePath());
        }
        return (Workspace) root;
    }

    private ODBPersistent readBinary(File file) throws ODBException {
        return new ODBBinaryStorageOneFile().restore(file, createContext());
    }

    private ODBPersistent readXml(File file) throws ODBException {
        return new ODBFile(new ODBXMLPlatform(file, StorageOdb.class.getClassLoader())).restore();
    }

    private ODBBinaryContextImpl createContext() {
        // Stored classes are resolved through this class's loader; a fresh context is built for
        // every read and save.
        return new ODBBinaryContextImpl(new DefaultODBObjectFactory(StorageOdb.class.getClassLoader()));
    }
}
