/*
 * Holds the suite's shared state and exposes it as a ModuleContext. Storage, clipboard and module
 * controller are created once per instance; workspace, class loader, main form, dates and a
 * frame-lock flag are set from outside. The main form must be set through setMf before updateTitle
 * or the action listener are used, since both call it directly. Callers set the frame-lock flag,
 * and the window listener this class hands out clears it.
 */
package cl.cgs.lib.suitermes.core;

import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;

public class SuiteContext implements ModuleContext {

    private final StorageManager storageManager = new StorageManager();
    private final RmesClipboard clipboard = new RmesClipboard();
    /**
     * Receives this during field initialization, before the constructor finishes and before mf, ws
     * or ci are set.
     */
    private final ModuleMainController moduleMainController = new ModuleMainController(this);
    private boolean frameLock;
    private Workspace ws;
    private ClassLoader ci;
    private MainForm mf;
    /**
     * Reads mf when fired, not when created, so a later setMf still takes effect.
     */
    private final ActionListener listener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            mf.triggerSuite();
        }
    };

    private Date lastModificationDate;
    private Date createDate;

    public StorageManager getStorageManager() {
        return storageManager;
    }

    public ModuleMainController getModuleMainController() {
        return moduleMainController;
    }

    public Workspace getActiveWorkspace() {
        return ws;
    }

    public void setActiveWorkspace(Workspace ws) {
        this.ws = ws;
    }

    public boolean isFrameLockActive() {
        return frameLock;
    }

    public void setFrameLockActive(boolean b) {
        frameLock = b;
    }

    public Date getLastModificationDate() {
        return lastModificationDate;
    }

    public void setLastModificationDate(Date lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * The name must be non-null. A blank name such as "  " trims to empty and yields only the base
     * title with the version; otherwise " - " plus the localized project label and the name is
     * appended.
     */
    public final void updateTitle(String nameProuject) {
        if (nameProuject.trim().isEmpty()) {
            mf.setTitle("APM RMES Solutions (" + BasicsFeatures.getTietleVersion() + ")");
        } else {
            mf.setTitle("APM RMES Solutions (" + BasicsFeatures.getTietleVersion() + ") - " + Keys.get("Proyecto") + ": " + nameProuject);
        }

    }

    public MainForm getMf() {
        return mf;
    }

    public void setMf(MainForm mf) {
        this.mf = mf;
    }

    public ActionListener getActionListener() {
        return listener;
    }

    public ClassLoader getCi() {
        return ci;
    }

    public void setCi(ClassLoader ci) {
        this.ci = ci;
    }

    /**
     * Returns a new adapter on each call. windowClosed fires once the window is disposed, so the
     * lock clears then and not on a mere close request.
     */
    public WindowListener getFrameLockListener() {
        return new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                frameLock = false;
            }
        };
    }

    /**
     * Always returns null.
     */
    public Subsystem getSelectedMachine() {
        return null;
    }

    public RmesClipboard getClipboard() {
        return clipboard;
    }

}
