package cl.cgs.pos;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.Dirac;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.pos.core.calculator.POSSinglePropagator;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.detention.POSDetentionsActionImport;
import cl.cgs.pos.ide.model.detention.POSDetentionsDialog;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.ide.model.simulation.confPanel.POSLoadDistributionDialog;
import cl.cgs.pos.ide.model.simulation.confPanel.configurator.POSConfiguratorDialog;
import cl.cgs.pos.ide.model.simulation.confPanel.configurator.POSLowerLimitPanel;
import cl.cgs.pos.ide.model.simulation.confPanel.configurator.POSUpperLimitPanel;
import cl.cgs.pos.ide.model.stockpile.POSEditStockpileDialog;
import cl.cgs.pos.utilities.POSKey;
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
            // the load runs behind a modal progress dialog (or ends in an error dialog); the new
            // workspace is registered before it is selected
            EventQueue.invokeLater(((JFrame) ms.getMainFrame()).getJMenuBar().getMenu(1).getItem(0)::doClick);
            for (int i = 0; i < 300 && (ms.getWorkspaces().size() == before || ms.getSelectedWorkspace() == null); i++) {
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

    /**
     * The suite's POS module (the mes.pos plug-in's "init" service) with the suite's project open:
     * Herramientas > Cargar desde RMES copies that project's plant.
     */
    @Test
    void suiteModulePosLoadsTheOpenProjectsPlant() throws Exception {
        POSMainSystem ms = openThroughTheSuiteModule();
        int before = ms.getWorkspaces().size();
        try {
            // the load runs behind a modal progress dialog (or ends in an error dialog); the new
            // workspace is registered before it is selected
            EventQueue.invokeLater(((JFrame) ms.getMainFrame()).getJMenuBar().getMenu(1).getItem(0)::doClick);
            for (int i = 0; i < 300 && (ms.getWorkspaces().size() == before || ms.getSelectedWorkspace() == null); i++) {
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
            disposeWindows();
        }
    }

    /**
     * Herramientas > Importar Detenciones, one file for all equipment: E1's simulation model is
     * rebuilt from its stops, the same as the per-equipment import (Informacion > Detenciones >
     * Importar) then makes it from that file (its stop types: 1 MCM, 3 MP).
     */
    @Test
    void importStopsOfAllEquipmentBuildsTheModelThePerEquipmentImportBuilds() throws Exception {
        File stops = new File(tmp, "stops.csv");
        Files.write(stops.toPath(), Arrays.asList(
                "Fecha;Duracion;Tipo;Costo;Equipo;Sintoma;Modo de Falla;Causa;Orden;Impacto;Det. Sistema;Comentario",
                "1704268800000;2;MCM;0;E1;;;;;1;0;a", "1704895200000;3;MP;0;E1;;;;;1;0;b",
                "1705471200000;8;MP;0;E1;;;;;1;0;c", "1706166000000;4;MP;0;E1;;;;;1;0;d",
                "1704448800000;1;MCM;0;E2;;;;;1;0;e"));
        POSMainSystem ms = openThroughTheSuiteModule();
        try {
            // the window opens with its workspace not selected yet: the user picks it
            EventQueue.invokeAndWait(() -> ms.setSelectedWorkspace((POSWorkspace) ms.getMainFrame().getDesktop().getAllFrames()[0]));
            JMenu tools = ((JFrame) ms.getMainFrame()).getJMenuBar().getMenu(1);
            for (int i = 0; i < tools.getItemCount(); i++) {
                if (tools.getItem(i) != null && POSKey.Importar_Detenciones.equals(tools.getItem(i).getText())) {
                    EventQueue.invokeLater(tools.getItem(i)::doClick);
                }
            }
            JFileChooser chooser = showing(JFileChooser.class);
            EventQueue.invokeAndWait(() -> {
                chooser.setSelectedFile(stops);
                chooser.approveSelection();
            });
            // "Importacion terminada"
            EventQueue.invokeAndWait(SwingUtilities.getWindowAncestor(showing(JOptionPane.class))::dispose);
            POSEquipment e1 = (POSEquipment) ms.getSelectedWorkspace().getRootNode().getChilds().get(1);
            double[] imported = e1.getSimulationModel().getSimpleSimulationModel().getRoulette().getRelativeFrecuences().clone();
            assertArrayEquals(new double[] {0.25, 0.75, 0, 0, 0}, imported, 1e-9); // MC, MP, DONP, DO, DDL

            EventQueue.invokeLater(() -> new POSDetentionsActionImport(new POSDetentionsDialog((Window) ms.getMainFrame(), e1)).importTuples(stops));
            // "Se agregaron nuevas distribucion al nodo"
            EventQueue.invokeAndWait(SwingUtilities.getWindowAncestor(showing(JOptionPane.class))::dispose);
            assertArrayEquals(e1.getSimulationModel().getSimpleSimulationModel().getRoulette().getRelativeFrecuences(), imported, 1e-9);
        } finally {
            disposeWindows();
        }
    }

    /**
     * Cargar a distribution with the name the container already holds: Aceptar warns and the
     * dialog stays; closing it with the window's button is a cancel.
     */
    @Test
    void loadDistributionClosedAfterARejectedNameIsCancelled() throws Exception {
        POSLoadDistributionDialog[] dialog = new POSLoadDistributionDialog[1];
        EventQueue.invokeAndWait(() -> dialog[0] = new POSLoadDistributionDialog(null, "RMES", new POSDistContainer(new Dirac(1), "RMES")));
        try {
            EventQueue.invokeLater(button(dialog[0], Keys.Aceptar)::doClick);
            // "El nombre ya existe"
            EventQueue.invokeAndWait(SwingUtilities.getWindowAncestor(showing(JOptionPane.class))::dispose);
            EventQueue.invokeAndWait(() -> dialog[0].dispatchEvent(new WindowEvent(dialog[0], WindowEvent.WINDOW_CLOSING)));
            assertFalse(dialog[0].isOk());
        } finally {
            disposeWindows();
        }
    }

    /** The stockpile dialog opens on a stockpile whose upstream subsystem is its second child, B. */
    @Test
    void stockpileDialogKeepsTheSecondChildUpstream() throws Exception {
        POSLinear root = new POSLinear("Root", "Root");
        POSStockpile sp = new POSStockpile("S");
        root.addChild(sp);
        sp.addChild(new POSEquipment("A"));
        sp.addChild(new POSEquipment("B"));
        sp.setUpSubsystemIndex(1);
        EventQueue.invokeAndWait(() -> new POSEditStockpileDialog(null, sp, root).dispose());
        assertEquals("B", sp.getUpSubsystem().getName());
    }

    /** Aceptar in flow mode with no flows configured is refused; Cerrar then leaves the initial capacity as it was. */
    @Test
    void stockpileRefusedInFlowModeKeepsItsCapacity() throws Exception {
        POSLinear root = new POSLinear("Root", "Root");
        POSStockpile sp = new POSStockpile("S");
        root.addChild(sp);
        sp.addChild(new POSEquipment("A"));
        sp.addChild(new POSEquipment("B"));
        POSEditStockpileDialog[] dialog = new POSEditStockpileDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = new POSEditStockpileDialog(null, sp, root);
            ((JTextField) find(dialog[0], JTextField.class)).setText("15"); // Capacidad Inicial
            button(dialog[0], POSKey.Flujo).doClick();
        });
        try {
            EventQueue.invokeLater(button(dialog[0], POSKey.Aceptar)::doClick);
            // "No se detectaron flujos configurados"
            EventQueue.invokeAndWait(SwingUtilities.getWindowAncestor(showing(JOptionPane.class))::dispose);
            EventQueue.invokeAndWait(button(dialog[0], POSKey.Cerrar)::doClick);
            assertEquals(10, sp.getQ0(), 0);
        } finally {
            disposeWindows();
        }
    }

    /** Picking B as upstream and closing the stockpile dialog with the window's button keeps A upstream, as Cerrar does. */
    @Test
    void stockpileDialogClosedByTheWindowKeepsTheUpstream() throws Exception {
        POSLinear root = new POSLinear("Root", "Root");
        POSStockpile sp = new POSStockpile("S");
        root.addChild(sp);
        sp.addChild(new POSEquipment("A"));
        sp.addChild(new POSEquipment("B"));
        EventQueue.invokeAndWait(() -> {
            POSEditStockpileDialog dialog = new POSEditStockpileDialog(null, sp, root);
            ((JComboBox<?>) find(dialog, JComboBox.class)).setSelectedIndex(1);
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        });
        assertEquals("A", sp.getUpSubsystem().getName());
    }

    /** Moving the limit sliders of the distribution editor adds no key listeners to the limit fields. */
    @Test
    void distributionEditorLimitFieldsKeepTheirKeyListeners() throws Exception {
        EventQueue.invokeAndWait(() -> {
            POSConfiguratorDialog dialog = new POSConfiguratorDialog("TBF", new POSDistContainer(ContinuousDistributionFactory.getDefault("Normal"), "D"));
            Container low = (Container) find(dialog, POSLowerLimitPanel.class);
            Container up = (Container) find(dialog, POSUpperLimitPanel.class);
            int lowListeners = find(low, JTextField.class).getKeyListeners().length;
            int upListeners = find(up, JTextField.class).getKeyListeners().length;
            ((JSlider) find(low, JSlider.class)).setValue(300);
            ((JSlider) find(up, JSlider.class)).setValue(700);
            assertEquals(lowListeners, find(low, JTextField.class).getKeyListeners().length);
            assertEquals(upListeners, find(up, JTextField.class).getKeyListeners().length);
            dialog.dispose();
        });
    }

    /** The suite module's action (as the suite's start page fires it) with the project open. */
    private POSMainSystem openThroughTheSuiteModule() throws Exception {
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(plant());
        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.pos").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        return POSMainSystem.getInstance();
    }

    /** Waits (up to 30 s) for a showing window holding a component of that type. */
    private static <T extends Component> T showing(Class<T> type) throws Exception {
        for (int i = 0; i < 300; i++) {
            Component[] found = new Component[1];
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    found[0] = found[0] == null && w.isShowing() ? find(w, type) : found[0];
                }
            });
            if (found[0] != null) {
                return type.cast(found[0]);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    private static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            Component f = type.isInstance(child) ? child : child instanceof Container ? find((Container) child, type) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            AbstractButton b = child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()) ? (AbstractButton) child
                    : child instanceof Container ? button((Container) child, text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private static void disposeWindows() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    private static void stop(POSEquipment eq, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(TupleType.MCM);
        eq.setSimulatedTuples(Arrays.asList(t));
    }
}
