/*
 * Sets up configuration, plug-ins and a project in a temporary folder, then loads the modules from
 * target/modules into a ModuleMainController built on a SuiteContext with that workspace. It fires
 * the "cl.cgs.settings" action and captures the panel it publishes through a "settings" property
 * change. The count of ButtonReport components of that category is compared with 9 fixed buttons,
 * plus 2 outside the Academy flavour, plus the matching plug-in jars.
 */
package cl.cgs.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.style.ButtonReport;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarFile;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Settings module (cl.cgs.settings): its action hands out the settings panel, with one button per
 * configuration action of ReportsFrame: general, login, list selector, periods, goals, catalogs,
 * properties, repositories and licences (9), plus server and admin accounts when not running the
 * Academy flavour (2), plus any plug-in of category "settings" (none among the jars).
 */
class ReportsModuleTest {

    @TempDir
    File tmp;

    @Test
    void panelHasOneButtonPerSetting() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(project.getWorkspace());

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.settings");
        AtomicReference<Object> panel = new AtomicReference<>();
        // The listener must be registered before actionPerformed runs, or the property change
        // carrying the panel would be missed.
        action.addPropertyChangeListener(evt -> {
            if ("settings".equals(evt.getPropertyName())) {
                panel.set(evt.getNewValue());
            }
        });
        action.actionPerformed(null);
        // Drains the event queue, so that anything the action posted has run before the panel is
        // checked.
        EventQueue.invokeAndWait(() -> { });
        assertNotNull(panel.get());

        int n = 9 + (Utilities.runningAcademy() ? 0 : 2) + countPlugins("settings");
        assertEquals(n, countButtons((JPanel) panel.get(), "settings"));
    }

    /** Counts the plug-in jars of a category straight from their META-INF/plugin.properties. */
    static int countPlugins(String category) throws Exception {
        int n = 0;
        // target/plugins must exist; for a missing folder, listFiles returns null and the loop
        // throws.
        for (File f : new File("target/plugins").listFiles((d, name) -> name.endsWith(".jar"))) {
            try (JarFile jar = new JarFile(f)) {
                Properties p = new Properties();
                // Each jar must carry META-INF/plugin.properties; otherwise getJarEntry yields
                // null and the load fails.
                p.load(jar.getInputStream(jar.getJarEntry("META-INF/plugin.properties")));
                // A jar counts only when it both matches the category and names an action class.
                if (category.equals(p.getProperty("plugin.category")) && p.getProperty("plugin.actionClass") != null) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Recurses depth-first through nested containers; a matching ButtonReport is counted but not
     * searched inside.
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
