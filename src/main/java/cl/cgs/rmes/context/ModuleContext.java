package cl.cgs.rmes.context;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.storage.StorageManager;

/**
 * State shared by the windows of a module: its projects storage, the active workspace, the
 * selected machine and the clipboard.
 */
public interface ModuleContext {

    StorageManager getStorageManager();

    Workspace getActiveWorkspace();

    void setActiveWorkspace(Workspace ws);

    /**
     * Plugins reach this only while a workspace is active; see ModulePluginContext.
     */
    Subsystem getSelectedMachine();

    RmesClipboard getClipboard();
}
