/*
 * Holds one StorageManager, created with the context and returned unchanged by its getter.
 */
package cl.cgs.lcc.gui.suite;

import cl.cgs.rmes.storage.StorageManager;

public class MLCCContext {
    private final StorageManager storageManager=new StorageManager();

    public StorageManager getStorageManager() {
        return storageManager;
    }

}
