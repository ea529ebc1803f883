/*
 * Checks that the mes.desempeno plug-in offers no menu action and that its toolbar action, given a
 * real workspace, prints one line naming its action class. A project created in temporary storage
 * supplies the workspace. A hand-written PluginContext passes that workspace to the plug-in, and
 * System.out is captured while the action runs.
 */
package cl.cgs.desempeno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Performance report (mes.desempeno): the plug-in computes nothing itself (its suite action opens
 * the URL of 'custom.desempeno' in a browser); its toolbar action, with a workspace selected, only
 * prints its class and shows no warning. It has no menu entry.
 */
class DesempenoReportTest {

    /**
     * Temporary root for the storage manager, so the created project is written only there.
     */
    @TempDir
    File tmp;

    @Test
    void toolbarActionWithWorkspace() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        PluginInterface plugin = PluginCentral.getInstance().getPlugin("mes.desempeno").getInstance();
        assertEquals("DesempenoPlugin", plugin.getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        // A minimal context: Spanish language, no main frame, and the project's workspace with its
        // chain and root subsystem; raiseModifiedFlag does nothing.
        PluginContext context = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return ws.getChain().getRootSubsystem(); }
            public void raiseModifiedFlag() { }
        };
        assertNull(plugin.getMenuAction(context));

        // The real stream is kept and put back in finally, so output after this test goes to the
        // console even if the action throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so whatever the action prints is in the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            plugin.getToolbarAction(context).actionPerformed(null);
        } finally {
            System.setOut(out);
        }
        // trim removes the line ending, leaving only the printed class name to compare.
        assertEquals("class cl.cgs.desempeno.plugin.DesempenoAction", buffer.toString().trim());
    }
}
