/*
 * Exercises the custom reports module. openModule resets the static configuration and plug-in
 * registry, creates and swaps in a project in a temporary folder, loads the modules and fires the
 * module's action, capturing the panel it publishes as a "custom" property change. One test
 * compares the report buttons in that panel with a count read straight from the plug-in jars. The
 * other fires the RPC and RSE buttons and records the panels they publish by property name. The
 * static helpers walk the Swing component tree or the jars and do not use the module.
 */
package cl.cgs.mreportscustom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.style.ButtonReport;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarFile;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Custom reports module (cl.cgs.mreportscustom): with a project open, its action hands out the
 * reports panel, which holds one report button per plug-in jar whose plugin.properties says
 * plugin.category=custom (and that names an action class). The RPC and RSE buttons open their reports.
 */
class ReportsModuleTest {

    /**
     * A fresh folder for each test, so each openModule call starts from empty storage.
     */
    @TempDir
    File tmp;

    @Test
    void panelHasOneButtonPerCustomPlugin() throws Exception {
        JPanel panel = openModule();

        int n = countPlugins("custom");
        // A count of zero would make the next equality hold trivially, so at least one custom
        // plug-in jar must be present.
        assertTrue(n > 0);
        assertEquals(n, countButtons(panel, "custom"));
    }

    @Test
    void rpcAndRseButtonsOpenTheirReports() throws Exception {
        JPanel panel = openModule();
        // the RPC and RSE buttons hand their report panels on (RpcModuleAction fires "RPC" with it)
        Map<String, Object> shown = new HashMap<>();
        // Every report button is collected whatever its category; the simple name of its action
        // class picks out the two to fire.
        for (ButtonReport button : buttons(panel)) {
            String actionClass = button.getAction().getClass().getSimpleName();
            if (actionClass.equals("RpcModuleAction") || actionClass.equals("RSEModuleAction")) {
                // The listener is added before firing so that the change raised by actionPerformed
                // is recorded; a later change under the same name replaces the earlier value.
                button.getAction().addPropertyChangeListener(evt -> shown.put(evt.getPropertyName(), evt.getNewValue()));
                button.getAction().actionPerformed(null);
            }
        }
        // Each recorded value must be an instance of the matching main panel class.
        assertEquals("RpcMainPanel", shown.get("RPC").getClass().getSimpleName());
        assertEquals("RSEMainPanel", shown.get("RSE").getClass().getSimpleName());
    }

    /** The module's panel, as its action hands it out with a new project open. */
    private JPanel openModule() throws Exception {
        // Static state is reset so each call starts from default settings and the jars under
        // target/plugins.
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        // createProject returns the new project, and swap is called on it before its workspace
        // goes into the context.
        RmesProject project = manager.createProject("Planta");
        project.swap();
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(project.getWorkspace());

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        // The action is found by module id.
        AbstractAction action = mc.getAction("cl.cgs.mreportscustom");
        AtomicReference<Object> panel = new AtomicReference<>();
        // Only changes named "custom" are kept; any other property change from the action is
        // ignored.
        action.addPropertyChangeListener(evt -> {
            if ("custom".equals(evt.getPropertyName())) {
                panel.set(evt.getNewValue());
            }
        });
        action.actionPerformed(null);
        // The empty task runs after the events queued so far, so a panel published through the
        // event queue is set before the null check.
        EventQueue.invokeAndWait(() -> { });
        assertNotNull(panel.get());
        return (JPanel) panel.get();
    }

    /**
     * Collects every ButtonReport depth-first in component order; a button's own children are not
     * searched.
     */
    static List<ButtonReport> buttons(Container c) {
        List<ButtonReport> list = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (child instanceof ButtonReport) {
                list.add((ButtonReport) child);
            } else if (child instanceof Container) {
                list.addAll(buttons((Container) child));
            }
        }
        return list;
    }

    /** Counts the plug-in jars of a category straight from their META-INF/plugin.properties. */
    static int countPlugins(String category) throws Exception {
        int n = 0;
        // Only .jar files directly inside target/plugins are read; listFiles gives null if the
        // folder is missing.
        for (File f : new File("target/plugins").listFiles((d, name) -> name.endsWith(".jar"))) {
            try (JarFile jar = new JarFile(f)) {
                Properties p = new Properties();
                // Each jar needs a META-INF/plugin.properties entry; without one getJarEntry
                // returns null and loading fails.
                p.load(jar.getInputStream(jar.getJarEntry("META-INF/plugin.properties")));
                // A jar counts only if its category matches exactly and it names an action class.
                if (category.equals(p.getProperty("plugin.category")) && p.getProperty("plugin.actionClass") != null) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Recursive count of buttons of the given category; a ButtonReport of another category falls
     * to the Container branch and its children are searched.
     */
    static int countButtons(Container c, String category) {
        int n = 0;
        for (Component child : c.getComponents()) {
            if (child instanceof ButtonReport && category.equals(((ButtonReport) child).getCategory())) {
                n++;
            } else if (child instanceof Container) {
                n += countButtons((Container) child, category);
            }
        }
        return n;
    }
}
