package cl.cgs.pos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.pos.core.calculator.POSSinglePropagator;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Production simulation module (cl.cgs.pos): its action asks the mes.pos plug-in to open the POS
 * window on the open project; the window's POS workspace copies the plant (a new project's
 * "Equipo 1", then E1 and E2, in series under the root). Simulated stops E1 10-20 h and E2 15-30 h propagate to the plant as 20 h down of
 * 100 h (Equipo 1 never stops): availability 0.80.
 */
class ModulePOSTest {

    private static final int H = 3600;

    @TempDir
    File tmp;

    private Workspace plant() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("E1", "E1"));
        ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("E2", "E2"));
        return ws;
    }

    @Test
    void plantCopiedIntoPosAndSimulatedAvailability() throws Exception {
        Workspace ws = plant();
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        POSMainSystem ms = POSMainSystem.getInstance();
        int before = ms.getWorkspaces().size();
        mc.getAction("cl.cgs.pos").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        try {
            assertTrue(ctx.isFrameLockActive());
            assertEquals(before + 1, ms.getWorkspaces().size());
            POSWorkspace pws = ms.getWorkspaces().get(before);
            POSTreeNode root = pws.getRootNode();
            List<POSTreeNode> childs = root.getChilds();
            StringBuilder names = new StringBuilder();
            for (POSTreeNode c : childs) {
                names.append(c.getName()).append(' ');
            }
            assertEquals("Equipo_1 E1 E2 ", names.toString());
            stop((POSEquipment) childs.get(1), 10, 10);
            stop((POSEquipment) childs.get(2), 15, 15);

            ms.setSimulationFlag(true);
            POSSinglePropagator propagator = POSSinglePropagator.getInstance();
            propagator.propagate(root, IntervalFactory.create(0, 100 * H));
            assertEquals(0.80, propagator.getMetric().getAvailability(), 1e-9);
        } finally {
            ms.setSimulationFlag(false);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
    }

    /**
     * The main window (as MainCore.runIde builds it) with the project open: the mes.pos plug-in's
     * toolbar action opens POS, whose Herramientas > Cargar desde RMES copies the project's plant.
     */
    @Test
    void mainWindowPosLoadsTheOpenProjectsPlant() throws Exception {
        Workspace ws = plant();
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            MainSystem context = new MainSystem();
            frame[0] = new MainFrame(context);
            context.setMainForm(frame[0]);
            context.getWorkspaceFormManager().setActiveWorkspace(ws);
        });
        Action pos = PluginCentral.getInstance().getPlugin("mes.pos").getInstance()
                .getToolbarAction(frame[0].createContext());
        EventQueue.invokeAndWait(() -> pos.actionPerformed(null));
        POSMainSystem ms = POSMainSystem.getInstance();
        int before = ms.getWorkspaces().size();
        try {
            // the load runs behind a modal progress dialog (or ends in an error dialog)
            EventQueue.invokeLater(((JFrame) ms.getMainFrame()).getJMenuBar().getMenu(1).getItem(0)::doClick);
            for (int i = 0; i < 300 && ms.getWorkspaces().size() == before; i++) {
                Thread.sleep(100);
            }
            assertEquals(before + 1, ms.getWorkspaces().size());
            StringBuilder names = new StringBuilder();
            EventQueue.invokeAndWait(() -> {
                for (POSTreeNode c : ms.getSelectedWorkspace().getRootNode().getChilds()) {
                    names.append(c.getName()).append(' ');
                }
            });
            assertEquals("Equipo_1 E1 E2 ", names.toString());
        } finally {
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
    }

    private static void stop(POSEquipment eq, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(TupleType.MCM);
        eq.setSimulatedTuples(Arrays.asList(t));
    }
}
