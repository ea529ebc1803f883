package cl.cgs.pos.ide.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.action.POSSimulateAction;
import cl.cgs.pos.ide.action.file.POSOpenAction;
import cl.cgs.pos.ide.action.file.POSOpenFile;
import cl.cgs.pos.ide.action.file.POSSaveAction;
import cl.cgs.pos.ide.action.file.POSWsDuplicateAction;
import cl.cgs.pos.ide.action.file.POSWsNewAction;
import cl.cgs.pos.ide.model.exogenous.POSDurationGroup;
import cl.cgs.pos.ide.model.exogenous.POSOcurrenceGroup;
import cl.cgs.pos.ide.module.POSModuleMainFrame;
import cl.garvonix.odb.core.ODBFile;
import cl.garvonix.odb.xml.ODBXMLPlatform;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The POS simulator started by its main: a new workspace is saved ("Guardar como") and opened again
 * through the File menu, and the opened one duplicated ("Duplicar"). POSMainCore makes "storage" and
 * conf/ in the working directory, so it runs in a JVM of its own started in a temporary folder; it
 * prints what it saw. The other cases open a saved file and duplicate exogenous groups in this JVM.
 */
class POSMainCoreTest {

    @Test
    void newWorkspaceSavedAndOpenedThroughTheFileMenu(@TempDir Path dir) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String cp = System.getProperty("java.class.path");
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", cp, Probe.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(150, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        assertTrue(ended && out.contains("END"), String.join("\n", out));

        // File menu: new, open, save, save as; Tools: simulate
        assertTrue(out.contains("new=" + POSWsNewAction.class.getName() + " open=" + POSOpenAction.class.getName()
                + " save=" + POSSaveAction.class.getName() + " saveAs=" + POSSaveAction.class.getName()));
        assertTrue(out.contains("simulate=" + POSSimulateAction.class.getName()));
        // saved where the chooser pointed, with the .pos extension the save action adds
        assertTrue(Files.size(dir.resolve("planta.pos")) > 0);
        // opened: a second workspace with the same plant (Root with one equipment)
        assertTrue(out.contains("workspaces=2"));
        assertTrue(out.contains("opened=Root[Equipo 1] file=planta.pos"));
        // Archivo > Duplicar on the opened workspace: a third one with the same plant
        assertTrue(out.contains("duplicate=" + POSWsDuplicateAction.class.getName() + " copy=trueRoot[Equipo 1] workspaces=3"),
                String.join("\n", out));
    }

    /** An equipment turned into a fraction has no children; the file saved with it opens again. */
    @Test
    void fileWithAFractionWithoutChildrenOpens(@TempDir Path dir) throws Exception {
        POSLinear root = new POSLinear("Root", "Root");
        root.addChild(new POSFraction("F"));
        File f = dir.resolve("planta.pos").toFile();
        new ODBFile(new ODBXMLPlatform(f)).persist(new POSWorkspace(root), 0L);
        assertEquals("[F]", new POSOpenFile().openFile(f).getRootNode().getChilds().toString());
    }

    /** The "RMES" distribution an equipment gets from the plant's data stays reserved in the opened file. */
    @Test
    void rmesDistributionStaysReservedInTheOpenedFile(@TempDir Path dir) throws Exception {
        POSLinear root = new POSLinear("Root", "Root");
        root.addChild(new POSEquipment("E"));
        File f = dir.resolve("planta.pos").toFile();
        new ODBFile(new ODBXMLPlatform(f)).persist(new POSWorkspace(root), 0L);
        POSEquipment e = (POSEquipment) new POSOpenFile().openFile(f).getRootNode().getChilds().get(0);
        assertTrue(e.getSimulationModel().getSimpleSimulationModel().getContainer(POSVar.TBF).isReserved("RMES"));
    }

    /** Duplicar copies each exogenous variable: its duration (a fixed 5 h) keeps its parameter. */
    @Test
    void duplicatedDurationGroupKeepsItsParameters() throws Exception {
        POSDurationGroup group = new POSDurationGroup();
        group.setSelectedIndex(7); // Dirac
        group.getSelectedDist().setParameters(new double[] {5});
        assertArrayEquals(new double[] {5}, group.duplicate().getSelectedDist().getParameters());
    }

    /** Duplicar copies each exogenous variable: its occurrence (Poisson, lambda 3) keeps its parameter. */
    @Test
    void duplicatedOccurrenceGroupKeepsItsParameters() throws Exception {
        POSOcurrenceGroup group = new POSOcurrenceGroup();
        group.getSelectedDist().setParameters(new double[] {3});
        assertArrayEquals(new double[] {3}, group.duplicate().getSelectedDist().getParameters());
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            POSMainCore.main(args);
            POSModuleMainFrame frame = (POSModuleMainFrame) waitFor(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof POSModuleMainFrame && w.isShowing()) {
                        return w;
                    }
                }
                return null;
            });
            JMenuBar bar = frame.getJMenuBar();
            JMenu file = bar.getMenu(0);
            JMenuItem newWs = file.getItem(0);
            JMenuItem open = file.getItem(2);
            JMenuItem saveAs = file.getItem(5);
            System.out.println("new=" + name(newWs) + " open=" + name(open) + " save=" + name(file.getItem(4))
                    + " saveAs=" + name(saveAs));
            System.out.println("simulate=" + name(bar.getMenu(1).getItem(3)));

            SwingUtilities.invokeAndWait(newWs::doClick);
            chooseFile(saveAs, new File("planta").getAbsoluteFile());
            chooseFile(open, new File("planta.pos").getAbsoluteFile());
            POSMainSystem ms = POSMainSystem.getInstance();
            waitFor(() -> ms.getWorkspaces().size() == 2 ? Boolean.TRUE : null);
            SwingUtilities.invokeAndWait(() -> {
                POSWorkspace opened = ms.getWorkspaces().get(1);
                POSTreeNode root = opened.getRootNode();
                StringBuilder sb = new StringBuilder(root.getName()).append('[');
                for (POSTreeNode c : root.getChilds()) {
                    sb.append(c.getName());
                }
                System.out.println("workspaces=" + ms.getWorkspaces().size());
                System.out.println("opened=" + sb.append(']') + " file=" + ms.getWorkspaces().get(0).getFile().getName());
            });
            // Archivo > Duplicar on the workspace opened from the file: the copy is selected
            POSWorkspace opened = ms.getSelectedWorkspace();
            SwingUtilities.invokeAndWait(file.getItem(8)::doClick);
            SwingUtilities.invokeAndWait(() -> {
                POSWorkspace copy = ms.getSelectedWorkspace();
                System.out.println("duplicate=" + name(file.getItem(8)) + " copy=" + (copy != opened)
                        + copy.getRootNode().getName() + copy.getRootNode().getChilds() + " workspaces=" + ms.getWorkspaces().size());
            });
            System.out.println("END");
            System.exit(0);
        }

        private static String name(JMenuItem item) {
            Object a = item.getAction();
            return a == null ? "none" : a.getClass().getName();
        }

        /** Clicks the item (it opens a file chooser), picks the file and approves it. */
        private static void chooseFile(JMenuItem item, File f) throws Exception {
            SwingUtilities.invokeLater(item::doClick);
            JFileChooser fc = (JFileChooser) waitFor(() -> {
                for (Window w : Window.getWindows()) {
                    JFileChooser c = w.isShowing() ? find(w) : null;
                    if (c != null) {
                        return c;
                    }
                }
                return null;
            });
            SwingUtilities.invokeAndWait(() -> {
                fc.setSelectedFile(f);
                fc.approveSelection();
            });
            // the save/open task runs behind a modal progress dialog; wait until the chooser's
            // window and that dialog are gone
            waitFor(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && !(w instanceof POSModuleMainFrame)) {
                        return null;
                    }
                }
                return Boolean.TRUE;
            });
        }

        private static JFileChooser find(Container c) {
            for (Component child : c.getComponents()) {
                if (child instanceof JFileChooser) {
                    return (JFileChooser) child;
                }
                if (child instanceof Container) {
                    JFileChooser f = find((Container) child);
                    if (f != null) {
                        return f;
                    }
                }
            }
            return null;
        }

        private static Object waitFor(java.util.concurrent.Callable<Object> c) throws Exception {
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end) {
                Object[] r = new Object[1];
                SwingUtilities.invokeAndWait(() -> {
                    try {
                        r[0] = c.call();
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                });
                if (r[0] != null) {
                    return r[0];
                }
                Thread.sleep(100);
            }
            System.out.println("TIMEOUT");
            for (Window w : Window.getWindows()) {
                System.out.println("window " + w.getClass().getName() + " " + w.isShowing());
            }
            System.exit(1);
            return null;
        }
    }
}
