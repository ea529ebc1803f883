package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.File;

/**
 * A part of a project kept in files of its own inside the project folder.
 */
public interface StorageLoader {

    /**
     * dir is the project folder; the implementation decides where its files go inside it.
     */
    void save(File dir, Workspace ws, ODBPersistent persistent) throws StorageManagerException;

    ODBPersistent load(File dir, Workspace ws) throws StorageManagerException;
}
