/*
 * Checks the systemic failure-mode report. Hand-made stops on a two-equipment plant are run
 * through MDFSCalculator, the panel's table is read after P is selected, and the exported PDF is
 * scanned for the top mode. A second test puts a plain file where the equipomayor folder goes and
 * expects saveManager to show a JOptionPane.
 */
package cl.cgs.mdfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.mdfs.MDFSCalculator;
import cl.cgs.rmes.calculators.mdfs.MDFSContext;
import cl.cgs.rmes.calculators.mdfs.MDFSPdfExporter;
import cl.cgs.rmes.calculators.mdfs.MDFSReportPanelReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManager;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManagerLoader;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Systemic failure modes (mes.mdf.systemic): plant P = E1 then E2 in series over 100 h, cut in two
 * periods of 50 h. E1 fails MCM in mode FM1 10-12 and 60-63 and in mode FM2 30-31, and has an MP
 * 40-45 (not a failure); E2 fails MCM in mode FM3 70-74. Seen from P the modes rank FM1 5 h
 * (2 + 3 by period), FM3 4 h, FM2 1 h; cumulative shares 0.5, 0.9, 1.
 */
class MDFSReportTest {

    /**
     * Seconds per hour; tuples and intervals are given in seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop that starts fromH hours in and lasts durH hours, tagged with the tuple type
     * and failure mode id.
     */
    private static Tuple stop(TupleType type, int fromH, int durH, String mode) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        t.setFailureModeId(mode);
        return t;
    }

    /**
     * Depth-first search for the first TTObject in the component tree, or null.
     */
    private static TTObject findTree(Component c) {
        if (c instanceof TTObject) {
            return (TTObject) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                TTObject t = findTree(child);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    void failureModesRankedForThePlant() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // Checks that the plugin registered under "mes.mdf.systemic" is the report's plugin class,
        // so the packaged plugins were loaded.
        assertEquals("MDFSReportPlugin", PluginCentral.getInstance().getPlugin("mes.mdf.systemic").getInstance()
                .getClass().getSimpleName());

        // the packaged default metric (what conf/metric.txt is seeded from)
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        Equipment e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        // One repository holds both equipments' tuples, keyed by code, and is attached to each
        // equipment.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2, "FM1"),
                stop(TupleType.MCM, 30, 1, "FM2"), stop(TupleType.MP, 40, 5, "FM9"), stop(TupleType.MCM, 60, 3, "FM1"))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 70, 4, "FM3"))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // what the report's Calculate button does with the periods chosen in MDFSCalculatorDialog
        MDFSContext context = new MDFSContext(new Chain(plant));
        // The panel is built on the context before any data is set; setData later supplies the
        // results it shows.
        MDFSReportPanelReport panel = new MDFSReportPanelReport(null, context);
        context.setFullInterval(IntervalFactory.create(0, 100 * H));
        // Two 50 h periods: E1's FM1 stops fall at 10 h and 60 h, one in each, which gives the 2.0
        // and 3.0 per-period columns.
        context.setIntervals(Arrays.asList(IntervalFactory.create(0, 50 * H), IntervalFactory.create(50 * H, 100 * H)));
        MDFSCalculator calculator = new MDFSCalculator();
        calculator.calculate(context);
        // A null exception confirms the calculation completed before its data is used.
        assertNull(calculator.getException());
        context.setData(calculator.getData());

        // selecting P in the tree fills the report table
        TTObject tree = findTree(panel);
        // Row 0 of the tree is P, the root, so the table shows the modes seen from the plant.
        tree.setRowSelectionInterval(0, 0);
        JTable table = panel.getTable();
        assertEquals(3, table.getRowCount());
        Object[][] expected = {
            { "E1", "MCM", "FM1", 5.0, 0.5, 2.0, 3.0 },
            { "E2", "MCM", "FM3", 4.0, 0.9, 0.0, 4.0 },
            { "E1", "MCM", "FM2", 1.0, 1.0, 1.0, 0.0 } };
        for (int r = 0; r < 3; r++) {
            // Text columns are read at model columns 2, 4 and 5 (equipment, tuple type, mode). The
            // four numbers sit at columns 6 to 9.
            assertEquals(expected[r][0], table.getModel().getValueAt(r, 2));
            assertEquals(expected[r][1], table.getModel().getValueAt(r, 4));
            assertEquals(expected[r][2], table.getModel().getValueAt(r, 5));
            // Cumulative share over the 10 failure hours (MP excluded): FM1 5/10 = 0.5, plus FM3
            // gives 9/10 = 0.9, plus FM2 gives 10/10 = 1.0.
            for (int c = 3; c < 7; c++) {
                assertEquals((Double) expected[r][c], ((Number) table.getModel().getValueAt(r, c + 3)).doubleValue(), 1e-9,
                        "row " + r + " col " + (c + 3));
            }
        }
    
        // the panel's Export, after its file chooser
        File pdf = new File(tmp, "mdfs.pdf");
        new MDFSPdfExporter(context, panel, true, false, false).export(pdf);
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs through getNumberOfPages inclusive.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        // FM1 ranked first, with half of the plant's failure hours
        assertTrue(text.toString().contains("1 E1 MCM FM1 "), text.toString());
        // The half share must appear in the user's percentage format, the format the export is
        // expected to use.
        assertTrue(text.toString().contains(RmesNumberFormat.getUserPercentualDecimalFormat().format(0.5)), text.toString());
    }

    /** The equipos panel saves the mayor list through saveManager: a failed save is shown, not taken as done. */
    @Test
    void failedEquipoMayorSaveIsShown() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager storage = new StorageManager(new File(tmp, "storage"));
        storage.reload();
        RmesProject project = storage.createProject("Planta");
        project.swap();
        // a file stands where the equipomayor folder goes, so the save cannot write
        assertTrue(new File(project.getDirectory(), "equipomayor").createNewFile());
        Chain chain = project.getWorkspace().getChain();
        EquipoMayorManagerLoader loader = new EquipoMayorManagerLoader();
        EquipoMayorManager manager = loader.loadManager(chain);
        // The save runs on the event thread and is not waited for, since a modal message it shows
        // would block a waiting caller.
        EventQueue.invokeLater(() -> loader.saveManager(chain, manager));
        boolean shown = false;
        // Polls for up to 50 rounds of 100 ms. Every showing window is disposed each round so a
        // modal message cannot hang the test, and shown keeps any sighting of an option pane.
        for (int i = 0; i < 50 && !shown; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                shown |= w.isShowing() && findOptionPane(w);
                if (w.isShowing()) {
                    EventQueue.invokeLater(w::dispose);
                }
            }
        }
        assertTrue(shown);
    }

    /**
     * Recursive search for a JOptionPane anywhere inside the container.
     */
    private static boolean findOptionPane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane || child instanceof Container && findOptionPane((Container) child)) {
                return true;
            }
        }
        return false;
    }
}
