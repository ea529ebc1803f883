package cl.cgs.pos.ide.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.math.distributions.continuous.Dirac;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.POSTuplesHistoricCreator;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddEquipmentAction;
import cl.cgs.pos.ide.action.diagram.POSDiagramAddParallelAction;
import cl.cgs.pos.ide.module.POSModuleMainFrame;
import cl.cgs.pos.ide.model.maintenance.POSMaintenance;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.model.master.POSMasterUtilities;
import cl.cgs.pos.ide.model.simulation.POSReportDialog;
import cl.cgs.pos.ide.model.simulation.POSSimulationDialog;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSScrolledReportPanel;
import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The POS simulator started by its main (own JVM, as in POSMainCoreTest): File > Nuevo gives Root
 * (series) with "Equipo 1"; the tree's add actions put a parallel P (one of two needed) with E2, E3
 * under Root; Archivo > Duplicar copies it; Herramientas > Simular on the copy's Root, Iniciar. All
 * stops corrective with fixed TBF/TTR, so each of the 365 days repeats: Equipo 1 (4 h up, 2 down)
 * down 4-6, 10-12, 16-18, 22-24 h; E2 (9 up, 3 down) 9-12, 21-24; E3 (20 up, 4 down) 20-24; P down
 * while both are, 21-24. Root down 8 h + 21-22 = 9 h of 24: availability 0.625 in every iteration,
 * the mean the report shows.
 */
class POSSimulationTest {

    @Test
    void simulateMenuOnASeriesParallelPlantReportsItsAvailability(@TempDir Path dir) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                Probe.class.getName()).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(240, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        String all = String.join("\n", out);
        assertTrue(ended && out.contains("END"), all);
        assertTrue(out.contains("plant=Root[POSEquipment POSParallel2]"), all);
        assertTrue(out.contains("copy=true"), all);
        assertTrue(all.contains("\ntitle=") && all.contains(" Root;"), all);
        assertTrue(out.contains("avail=0.625000"), all);
    }

    /**
     * Same plant, simulated as built: Equipo 1 never stops (first failure after the year); E2 and
     * E3 both follow one master made from E2 (9 h up, 3 down), so P is down 9-12 and 21-24 each
     * day; a maintenance plan stops E2 alone on 1-2 January (48 h), while E3 runs, so P and Root
     * still lose 6 h a day: usage 0.75 (the plan's stops leaking into the master, and so into E3,
     * would stop P for 36 h more).
     */
    @Test
    void maintenancePlanOfAnEquipmentWithAMasterStopsOnlyThatEquipment(@TempDir Path dir) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                PlanProbe.class.getName()).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(240, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        String all = String.join("\n", out);
        assertTrue(ended && out.contains("END"), all);
        assertTrue(out.contains("usage=0.750000"), all);
    }

    /** Child JVM of the maintenance plan case. */
    public static final class PlanProbe {
        public static void main(String[] args) throws Exception {
            POSMainCore.main(args);
            POSModuleMainFrame frame = Probe.waitFor(POSModuleMainFrame.class);
            SwingUtilities.invokeAndWait(frame.getJMenuBar().getMenu(0).getItem(0)::doClick);
            SwingUtilities.invokeAndWait(() -> {
                POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
                POSTreeNode root = ws.getRootNode();
                ws.setSelectedNode(root);
                new POSDiagramAddParallelAction().actionPerformed(null);
                ws.setSelectedNode(root.getChilds().get(1));
                new POSDiagramAddEquipmentAction().actionPerformed(null);
                new POSDiagramAddEquipmentAction().actionPerformed(null);
                ws.setSelectedNode(root);
            });
            POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
            POSTreeNode root = ws.getRootNode();
            POSEquipment e2 = (POSEquipment) root.getChilds().get(1).getChilds().get(0);
            POSEquipment e3 = (POSEquipment) root.getChilds().get(1).getChilds().get(1);
            Probe.model(root.getChilds().get(0), 10000, 1);
            Probe.model(e2, 9, 3);
            SwingUtilities.invokeAndWait(() -> {
                try {
                    POSMasterManager masters = ws.getMasterManager();
                    POSMaster master = POSMasterUtilities.createMaster(e2);
                    masters.add(master);
                    masters.link(master, e2);
                    masters.link(master, e3);
                    POSMaintenancePlanManager plans = ws.getMaintenancePlanManager();
                    plans.add("Plan");
                    POSMaintenance stop = new POSMaintenance();
                    stop.setDate(new POSCyclicDate(1, 0, 0, 0, 0));
                    stop.setDurationInHours(48);
                    plans.get("Plan").getMaintenceList().add(stop);
                    plans.link(plans.get("Plan"), e2);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
            SwingUtilities.invokeLater(frame.getJMenuBar().getMenu(1).getItem(3)::doClick);
            Window dialog = Probe.waitFor(POSSimulationDialog.class);
            SwingUtilities.invokeLater(((AbstractButton) Probe.find(dialog, POSKey.Iniciar))::doClick);
            POSReportDialog report = Probe.waitFor(POSReportDialog.class);
            SwingUtilities.invokeAndWait(() -> {
                List<POSScrolledReportPanel> panels = new ArrayList<>();
                panels(report, panels);
                System.out.println(String.format(Locale.ROOT, "usage=%.6f", panels.get(1).getHistogram().getMedia()));
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
            System.out.println("END");
            System.exit(0);
        }

        /** The report panels inside c, in order: availability, usage, ... */
        private static void panels(Container c, List<POSScrolledReportPanel> found) {
            for (Component child : c.getComponents()) {
                if (child instanceof POSScrolledReportPanel) {
                    found.add((POSScrolledReportPanel) child);
                } else if (child instanceof Container) {
                    panels((Container) child, found);
                }
            }
        }
    }

    /** An indicator with no values gives no distribution: its report panel shows an empty histogram. */
    @Test
    void reportPanelOfAnIndicatorWithoutValuesIsBuilt() throws Exception {
        POSScrolledReportPanel[] panel = new POSScrolledReportPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new POSScrolledReportPanel(new POSReportData(), "Disponibilidad", new ArrayList<>()));
        assertEquals(0, panel[0].getHistogram().getClassesCount());
    }

    @Test
    void historicReplayCoversTheYearsWithEachStopsOwnType() {
        // Recorded: MCM 01:30-03:00 and MP 04:30-06:00 on 1 January, so each replay of the two
        // takes 6 h: one year of 8760 h is 1460 replays, 2920 stops, alternately MCM and MP.
        Tuple mcm = new Tuple(DateUtilities.getDate(1, Calendar.JANUARY, 2001, 1, 30, 0), 90 * 60000L);
        mcm.setTupleType(TupleType.MCM);
        Tuple mp = new Tuple(DateUtilities.getDate(1, Calendar.JANUARY, 2001, 4, 30, 0), 90 * 60000L);
        mp.setTupleType(TupleType.MP);
        POSEquipment eq = new POSEquipment("E", "E");
        eq.getSimulationModel().getHistoricSimulationModel().setTuples(Arrays.asList(mcm, mp));
        List<Tuple> replay = POSTuplesHistoricCreator.create(null, eq, 1);
        assertEquals(2920, replay.size());
        assertEquals(TupleType.MP, replay.get(1).getTupleType());
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            POSMainCore.main(args);
            POSModuleMainFrame frame = waitFor(POSModuleMainFrame.class);
            SwingUtilities.invokeAndWait(frame.getJMenuBar().getMenu(0).getItem(0)::doClick);
            SwingUtilities.invokeAndWait(() -> {
                POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
                POSTreeNode root = ws.getRootNode();
                ws.setSelectedNode(root);
                new POSDiagramAddParallelAction().actionPerformed(null);
                POSTreeNode par = root.getChilds().get(1);
                ws.setSelectedNode(par);
                new POSDiagramAddEquipmentAction().actionPerformed(null);
                new POSDiagramAddEquipmentAction().actionPerformed(null);
                System.out.println("plant=" + root.getName() + "[" + root.getChilds().get(0).getClass().getSimpleName()
                        + " " + par.getClass().getSimpleName() + par.getChilds().size() + "]");
                ws.setSelectedNode(root);
            });
            POSTreeNode root = POSMainSystem.getInstance().getSelectedWorkspace().getRootNode();
            model(root.getChilds().get(0), 4, 2);
            model(root.getChilds().get(1).getChilds().get(0), 9, 3);
            model(root.getChilds().get(1).getChilds().get(1), 20, 4);
            // Archivo > Duplicar: the copy, selected in its place, is what is simulated
            SwingUtilities.invokeAndWait(frame.getJMenuBar().getMenu(0).getItem(8)::doClick);
            SwingUtilities.invokeAndWait(() -> {
                POSWorkspace copy = POSMainSystem.getInstance().getSelectedWorkspace();
                System.out.println("copy=" + (copy.getRootNode() != root));
                copy.setSelectedNode(copy.getRootNode());
            });
            // Herramientas > Simular opens the modal simulation dialog; Iniciar runs it and the
            // report opens when the run ends
            SwingUtilities.invokeLater(frame.getJMenuBar().getMenu(1).getItem(3)::doClick);
            Window dialog = waitFor(POSSimulationDialog.class);
            SwingUtilities.invokeLater(((AbstractButton) find(dialog, POSKey.Iniciar))::doClick);
            POSReportDialog report = waitFor(POSReportDialog.class);
            SwingUtilities.invokeAndWait(() -> {
                POSScrolledReportPanel avail = (POSScrolledReportPanel) find(report, null);
                System.out.println("title=" + report.getTitle());
                System.out.println(String.format(Locale.ROOT, "avail=%.6f", avail.getHistogram().getMedia()));
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
            System.out.println("END");
            System.exit(0);
        }

        /** Corrective stops only, every tbf hours up followed by ttr hours down. */
        private static void model(POSTreeNode eq, double tbf, double ttr) throws Exception {
            POSSimpleSimulationModel m = ((POSEquipment) eq).getSimulationModel().getSimpleSimulationModel();
            m.getContainer(POSVar.TBF).put("Fijo", new Dirac(tbf));
            m.getContainer(POSVar.TTR).put("Fijo", new Dirac(ttr));
            m.getRoulette().setRelativeFrecuences(new double[] {1, 0, 0, 0, 0});
        }

        /** The button with that text, or (text null) the first report panel, inside c. */
        private static Component find(Container c, String text) {
            for (Component child : c.getComponents()) {
                if (text == null ? child instanceof POSScrolledReportPanel
                        : child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                    return child;
                }
                Component f = child instanceof Container ? find((Container) child, text) : null;
                if (f != null) {
                    return f;
                }
            }
            return null;
        }

        /** Waits (up to 2 minutes) until a window of that type shows. */
        private static <T> T waitFor(Class<T> type) throws Exception {
            for (int i = 0; i < 1200; i++) {
                Object[] r = new Object[1];
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        r[0] = type.isInstance(w) && w.isShowing() ? w : r[0];
                    }
                });
                if (r[0] != null) {
                    return type.cast(r[0]);
                }
                Thread.sleep(100);
            }
            for (Window w : Window.getWindows()) {
                System.out.println("TIMEOUT, window " + w.getClass().getName() + " " + w.isShowing());
            }
            System.exit(1);
            return null;
        }
    }
}
