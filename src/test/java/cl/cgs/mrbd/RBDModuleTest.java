package cl.cgs.mrbd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.reports.core.ReportsContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.mrbd.core.RBDContext;
import cl.cgs.mrbd.ui.display.RBDDisplayPanel;
import cl.cgs.mrbd.ui.display.RBDScene;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractAction;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RBD module (cl.cgs.mrbd). On this installation (no Andina/DMH/Academy/... flavour) only profiles 4
 * and 5 may enter; with no login (profile 0; a login needs the suite server) the action warns and
 * hands out no panel. What it builds for an allowed user, the RBD panel on the open project, draws
 * one block per subsystem under the plant: the new project's Equipo_1, E1 and E2.
 */
class RBDModuleTest {

    @TempDir
    File tmp;

    @Test
    void refusedWithoutProfileAndPanelDrawsOneBlockPerSubsystem() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // Two managers on the same directory, so the project is read back from disk instead of
        // reused from memory.
        StorageManager creator = new StorageManager(new File(tmp, "storage"));
        creator.reload();
        creator.createProject("Planta");
        // opened from disk, as the suite's open action does
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.getProject("Planta");
        manager.openProject(project);
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        for (String nick : new String[] { "E1", "E2" }) {
            // as the editor's new-equipment action makes them: with the default display data
            Equipment e = new Equipment(nick, nick);
            e.setDisplayData(Utilities.defaultDisplayData(e));
            ws.addEquipment(plant, e);
        }
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        AbstractAction action = mc.getAction("cl.cgs.mrbd");
        AtomicReference<Object> shown = new AtomicReference<>();
        // The action hands out its panel as the new value of a property change; shown stays null
        // when access is refused.
        action.addPropertyChangeListener(evt -> shown.set(evt.getNewValue()));
        action.actionPerformed(null);
        ModalAlert alert = null;
        // The alert appears asynchronously; polling 100 times every 100 ms gives it about 10 s to
        // show.
        for (int i = 0; i < 100 && alert == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof ModalAlert && w.isShowing()) {
                    alert = (ModalAlert) w;
                }
            }
        }
        assertNotNull(alert);
        EventQueue.invokeLater(alert::dispose);
        // The empty task waits until the queued dispose has run before shown is checked.
        EventQueue.invokeAndWait(() -> { });
        assertNull(shown.get());

        // what the action builds once the profile is allowed
        AtomicReference<RBDPanel> panel = new AtomicReference<>();
        // The panel is Swing, so it is built on the event thread.
        EventQueue.invokeAndWait(() -> panel.set(new RBDPanel(ctx.getMf(), new RBDContext(ctx), ctx, new ReportsContext(ctx))));
        RBDDisplayPanel display = panel.get().getDisplayPanel();
        // scene is a private field of the display panel, so it is read by reflection.
        Field sceneField = RBDDisplayPanel.class.getDeclaredField("scene");
        sceneField.setAccessible(true);
        RBDScene scene = (RBDScene) sceneField.get(display);
        // A TreeSet sorts the nicknames, so the check does not depend on scene order; "E1" sorts
        // before "Equipo_1" because '1' comes before 'q'.
        TreeSet<String> blocks = new TreeSet<>();
        for (Subsystem ss : scene.getNodes()) {
            blocks.add(ss.getNickname());
        }
        assertEquals(plant, display.getDrawPanelNode());
        assertEquals("[E1, E2, Equipo_1]", blocks.toString());
    }
}
