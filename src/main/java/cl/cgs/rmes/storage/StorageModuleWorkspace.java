/*
 * Restores and persists a project's Workspace through ODB binary storage in the given folder,
 * under one fixed data name. Every ODB failure, and any restored root that is not a Workspace,
 * becomes a StorageManagerException whose message names the folder.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.binary.ODBBinaryStorage;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.File;

/**
 * Keeps a project's workspace in the project folder, as the ODB binary data named "rmes".
 */
public class StorageModuleWorkspace {

    /**
     * Shared by restore and persist, so that what one writes is what the other reads back.
     */
    static final String DATA_NAME = "rmes";

    public Workspace restoreWorkspace(File dir) throws StorageManagerException {
        try {
            ODBPersistent root = new ODBBinaryStorage().restore(dir, DATA_NAME, Workspace.class.getClassLoader());
            // A null root also fails instanceof, so it is reported as an open error instead of
            // being returned as null.
            if (!(root instanceof Workspace)) {
                throw new StorageManagerException(Keys.get("Error_al_abrir_proyecto") + ": " + dir.getName());
            }
            return (Workspace) root;
        } catch (ODBException ex) {
            throw new StorageManagerException(Keys.get("Error_al_abrir_proyecto") + ": " + dir.getName(), ex);
        }
    }

    public void persistWorkspace(File dir, Workspace ws) throws StorageManagerException {
        try {
            new ODBBinaryStorage().persist(dir, ws, DATA_NAME);
        } catch (ODBException ex) {
            throw new StorageManagerException(Keys.get("Error_al_guardar_proyecto") + ": " + dir.getName(), ex);
        }
    }
}
