/*
 * Base for loaders that keep one object per project in a binary ODB file; subclasses supply the
 * folder, the file prefix, the default object and the class whitelist. The Chain overloads find
 * the project folder through the chain's workspace and then delegate to the File-based save and
 * load. Each call builds a fresh binary context, so no state is held between calls.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.garvonix.odb.binary.ODBBinaryContextImpl;
import cl.garvonix.odb.binary.ODBBinaryStorageOneFile;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;

import java.io.File;
import java.util.HashSet;

/**
 * Keeps one object of a project in the binary file getDir()/getPrefix().odb of the project
 * folder; reading accepts only the classes getAllowedClasses names, and a missing file gives
 * createDefault().
 */
public abstract class StorageLoaderAbstract implements StorageLoader {

    public abstract String getDir();

    public abstract String getPrefix();

    public abstract ODBPersistent createDefault();

    public abstract HashSet<Class> getAllowedClasses();

    private File getFile(File projectDir) {
        // E.g. getDir() "catalogs" and getPrefix() "failures" give
        // <project>/catalogs/failures.odb.
        return new File(new File(projectDir, getDir()), getPrefix() + ".odb");
    }

    @Override
    public void save(File dir, Workspace ws, ODBPersistent persistent) throws StorageManagerException {
        File file = getFile(dir);
        try {
            new ODBBinaryStorageOneFile().persist(file, persistent, createContext());
        } catch (ODBException ex) {
            throw new StorageManagerException("Error al guardar " + file.getAbsolutePath(), ex);
        }
    }

    @Override
    public ODBPersistent load(File dir, Workspace ws) throws StorageManagerException {
        File file = getFile(dir);
        // A missing file, or a directory at that path, is not an error: createDefault supplies the
        // object instead, so a project without this part still loads.
        if (!file.isFile()) {
            return createDefault();
        }
        try {
            return new ODBBinaryStorageOneFile().restore(file, createContext());
        } catch (ODBException ex) {
            throw new StorageManagerException("Error al leer " + file.getAbsolutePath(), ex);
        }
    }

    public ODBPersistent load(Chain chain) throws StorageManagerException {
        Workspace ws = chain.getWorkspace();
        return load(getProjectDir(ws), ws);
    }

    public void save(Chain chain, ODBPersistent persistent) throws StorageManagerException {
        Workspace ws = chain.getWorkspace();
        save(getProjectDir(ws), ws, persistent);
    }

    private File getProjectDir(Workspace ws) throws StorageManagerException {
        // Without a workspace or its project there is no folder to use, so both Chain overloads
        // fail here with a StorageManagerException before touching any file.
        if (ws == null || ws.getProject() == null) {
            throw new StorageManagerException("Sistema sin proyecto");
        }
        return ws.getProject().getDirectory();
    }

    private ODBBinaryContextImpl createContext() {
        ODBBinaryContextImpl ctx = new ODBBinaryContextImpl(new DefaultODBObjectFactory(getClass().getClassLoader()));
        ctx.setAllowedClasses(getAllowedClasses());
        return ctx;
    }
}
