package cl.cgs.suitermes.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageCloseAction;
import cl.cgs.rmes.storage.StorageLoadAction;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageManagerDialogContext;
import cl.cgs.rmes.storage.StorageManagerSuiteDialog;
import cl.cgs.rmes.utilities.style.ButtonReport;


import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.jar.JarFile;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The suite behind its licence check, built as SuiteMainCoreNormal builds it (plug-ins, suite context
 * with its modules, then SuiteMainFrame), with a project open (plant E1, E2). The start page's links
 * reach the modules through window.java, the SuiteJavascriptConnector: "historic" puts the historic reports
 * panel (one button per historic plug-in) in the suite window, "lcc" opens the LCC frame on the plant,
 * whose supply costs 3 (E1) + 5 (E2) roll up to 8.
 */
class SuiteMainFrameTest {

    @TempDir
    File tmp;

    @Test
    void pageOpensTheModulesOnTheOpenProject() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // Sets the private static flag through reflection, since initPlugins is not run here.
        Field initialized = PluginInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, true); // as PluginInitializer.initPlugins leaves it
        SuiteContext ctx = new SuiteContext();
        ctx.getModuleMainController().loadModules("target/modules");

        // the project as the suite's open action leaves it (its project dialog opens a plant only
        // after a login on the suite server); no login: profile 0, which these two modules let in
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        ws.addEquipment(ws.getChain().getRootSubsystem(), e2);
        ctx.setActiveWorkspace(ws);

        List<SuiteMainFrame> frames = new ArrayList<>();
        // The frame is built and shown on the event thread. The list carries it out of the lambda.
        EventQueue.invokeAndWait(() -> {
            SuiteMainFrame f = new SuiteMainFrame(ctx);
            ctx.setMf(f);
            f.showMe();
            frames.add(f);
        });
        SuiteMainFrame frame = frames.get(0);
        LCCMainFrame lcc = null;
        try {
            JEditorPane page = find(frame.getContentPane(), JEditorPane.class);
            click(page, "historic");
            EventQueue.invokeAndWait(() -> { });
            int buttons = count(frame.getContentPane(), ButtonReport.class);
            assertTrue(buttons > 0);
            // One button per historic plug-in with an action class, counted from the jars
            // themselves.
            assertEquals(historicPlugins(), buttons);

            click(page, "lcc");
            EventQueue.invokeAndWait(() -> { });
            // The frame lock stays active while the LCC frame is open.
            assertTrue(ctx.isFrameLockActive());
            lcc = LCCWindowManager.getMainFrame();
            assertNotNull(lcc);
            LCCMainInternalFrame plant = find(lcc.getMainPanel(), LCCMainInternalFrame.class);
            LCCParameters p = LCCMainInternalFrame.getParameters();
            p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
            p.getSystemParameters(e2).getCostQuantitySupplies().setCost(5);
            // The roll-up runs on the event thread: 3 + 5 = 8.
            EventQueue.invokeAndWait(plant::propagate);
            assertEquals(8, p.getCostosInsumosPlanta(), 1e-9);
        } finally {
            // lcc is reassigned above, so an effectively final copy is needed for the lambda.
            LCCMainFrame l = lcc;
            EventQueue.invokeAndWait(() -> {
                if (l != null) {
                    l.dispose();
                }
                frame.dispose();
            });
        }
    }

    /**
     * Abrir proyecto on the start page with projects A and B open and B shown: Abrir on A (already
     * open: the dialog only makes it active and stays open until Aceptar) shows A; with B closed,
     * Cerrar on A leaves no project shown.
     */
    @Test
    void openProjectSwitchesToAnOpenProjectAndCloseLeavesNoneShown() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        // The dialog reaches the storage manager through the context, so this returns the test's
        // own manager.
        SuiteContext ctx = new SuiteContext() {
            @Override
            public StorageManager getStorageManager() {
                return manager;
            }
        };
        manager.reload();
        manager.createProject("A");
        manager.createProject("B");
        // After the reload both projects are seen as saved, not open.
        manager.reload(); // as the open action finds them: saved, not open
        for (String name : new String[] {"A", "B"}) {
            // Opened A then B, so B is the active one.
            manager.openProject(manager.getProjects().get(manager.getProjectNames().indexOf(name)));
        }
        Workspace a = manager.getProjects().get(manager.getProjectNames().indexOf("A")).getWorkspace();
        ctx.setActiveWorkspace(manager.getActivo().getWorkspace()); // B, opened last

        List<SuiteMainFrame> frames = new ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            SuiteMainFrame f = new SuiteMainFrame(ctx);
            ctx.setMf(f);
            f.showMe();
            frames.add(f);
        });
        SuiteMainFrame frame = frames.get(0);
        try {
            JEditorPane page = find(frame.getContentPane(), JEditorPane.class);
            StorageManagerSuiteDialog dialog = projectsDialog(page, manager, "A");
            EventQueue.invokeAndWait(() -> button(dialog, StorageLoadAction.class::isInstance).doClick());
            // Loading a project that is already open only makes it active, and the dialog stays
            // showing.
            assertTrue(dialog.isShowing());
            // The close_dialog command is the Aceptar button.
            EventQueue.invokeAndWait(() -> button(dialog, x -> "close_dialog".equals(x.getValue(Action.ACTION_COMMAND_KEY))).doClick()); // Aceptar
            EventQueue.invokeAndWait(() -> { });
            assertSame(a, ctx.getActiveWorkspace());

            // B is closed first, so closing A leaves no project to show.
            manager.closeProject(manager.getProjects().get(manager.getProjectNames().indexOf("B")));
            StorageManagerSuiteDialog again = projectsDialog(page, manager, "A");
            EventQueue.invokeAndWait(() -> button(again, StorageCloseAction.class::isInstance).doClick());
            EventQueue.invokeAndWait(() -> { });
            assertNull(ctx.getActiveWorkspace());
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    /**
     * Follows the start page's "open" link to the projects dialog and selects the project there, with
     * the open permission that a click on its row gives after a login, when the server holds no newer
     * plant.
     */
    private static StorageManagerSuiteDialog projectsDialog(JEditorPane page, StorageManager manager, String name)
            throws Exception {
        String href = "javascript:java.openPortal('open')";
        // Polls up to 100 x 50 ms = 5 s for the link in the page text. Unlike click, it goes on
        // even if the link never appears.
        for (int i = 0; i < 100 && !page.getText().contains(href); i++) {
            Thread.sleep(50);
        }
        // invokeLater, not invokeAndWait, so the test thread is not held by the link's handler and
        // can poll for the dialog.
        EventQueue.invokeLater(() -> page.fireHyperlinkUpdate(
                new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null, href)));
        // Looks for the dialog for up to 300 x 100 ms = 30 s.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof StorageManagerSuiteDialog && w.isShowing()) {
                    StorageManagerSuiteDialog dialog = (StorageManagerSuiteDialog) w;
                    Field context = StorageManagerSuiteDialog.class.getDeclaredField("context");
                    context.setAccessible(true);
                    ((StorageManagerDialogContext) context.get(dialog)).setCanBeOpened(true);
                    EventQueue.invokeAndWait(() -> {
                        JTable table = find(dialog, JTable.class);
                        // Assumes model rows follow getProjectNames order. The index is converted
                        // to view order in case the table is sorted.
                        int row = table.convertRowIndexToView(manager.getProjectNames().indexOf(name));
                        table.setRowSelectionInterval(row, row);
                    });
                    return dialog;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the projects dialog was not shown");
    }

    /**
     * Returns null when no button's action matches, so the caller's doClick then fails.
     */
    private static JButton button(Container c, Predicate<Action> action) {
        for (JButton b : all(c)) {
            if (b.getAction() != null && action.test(b.getAction())) {
                return b;
            }
        }
        return null;
    }

    /**
     * JButtons are collected without searching inside them.
     */
    private static List<JButton> all(Container c) {
        List<JButton> out = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (child instanceof JButton) {
                out.add((JButton) child);
            } else if (child instanceof Container) {
                out.addAll(all((Container) child));
            }
        }
        return out;
    }

    /** Clicks the start page's link that opens the portal of the key, once the page has loaded. */
    private static void click(JEditorPane page, String key) throws Exception {
        String href = "javascript:java.openPortal('" + key + "')";
        for (int i = 0; i < 100 && !page.getText().contains(href); i++) {
            Thread.sleep(50);
        }
        // Fails if the link did not show within the 5 s wait.
        assertTrue(page.getText().contains(href));
        EventQueue.invokeAndWait(() -> page.fireHyperlinkUpdate(
                new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null, href)));
        // Lets events queued by the link's handler run before returning.
        EventQueue.invokeAndWait(() -> { });
    }

    /** Plug-in jars of the historic category with an action, read from their plugin.properties. */
    private static int historicPlugins() throws Exception {
        int n = 0;
        for (File f : new File("target/plugins").listFiles((d, name) -> name.endsWith(".jar"))) {
            try (JarFile jar = new JarFile(f)) {
                Properties p = new Properties();
                p.load(jar.getInputStream(jar.getJarEntry("META-INF/plugin.properties")));
                n += "historic".equals(p.getProperty("plugin.category")) && p.getProperty("plugin.actionClass") != null ? 1 : 0;
            }
        }
        return n;
    }

    private static int count(Container c, Class<?> type) {
        int n = 0;
        for (Component child : c.getComponents()) {
            // A matching component counts once, and its children are not searched.
            n += type.isInstance(child) ? 1 : child instanceof Container ? count((Container) child, type) : 0;
        }
        return n;
    }

    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            T t = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
