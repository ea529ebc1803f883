/*
 * Answers a plugin's questions about one main window by asking the window's module context on
 * every call, so a plugin sees the current selection and not the one present when the context was
 * built. The chain and machine lookups throw PluginContextException when no workspace is active,
 * while raiseModifiedFlag then does nothing.
 */
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Frame;

/**
 * Plugin context of a main window: the selection is read from the window's module context at
 * each call.
 */
public class PluginContextImpl extends PluginContext {

    private final MainForm mainForm;

    public PluginContextImpl(MainForm mainForm) {
        this.mainForm = mainForm;
    }

    @Override
    public String getActiveLanguage() {
        // The language comes from the shared configuration, so it is the same for every window.
        return Configuration.getInstance().getLanguage().toString();
    }

    @Override
    public Frame getMainForm() {
        return mainForm;
    }

    @Override
    public Workspace getSelectedWorkspace() {
        return mainForm.getContext().getActiveWorkspace();
    }

    @Override
    public Chain getSelectedChain() throws PluginContextException {
        Workspace ws = getSelectedWorkspace();
        if (ws == null) {
            throw new PluginContextException("No workspace");
        }
        return ws.getChain();
    }

    @Override
    public Subsystem getSelectedMachine() throws PluginContextException {
        if (getSelectedWorkspace() == null) {
            throw new PluginContextException("No workspace");
        }
        // The workspace check only guards the call; the machine itself is read from the window's
        // context, not from that workspace.
        return mainForm.getContext().getSelectedMachine();
    }

    @Override
    public void raiseModifiedFlag() {
        Workspace ws = getSelectedWorkspace();
        if (ws != null) {
            ws.raiseModifiedFlag();
        }
    }
}
