/*
 * Runs the maintenance-mix task on hand-made stops and checks MC/MP hours, counts and shares per
 * subsystem and for the plant. It then feeds the result through the main panel, chart and PDF
 * export in the order the Calculate action and Export button use. Two lighter tests build the
 * report panel for a given subsystem and read the check-box labels of the selection dialog.
 */
package cl.cgs.mixmaintenance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectionDialog;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintContext;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintMainPanel;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintPdfExporter;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintReportPanel;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintTask;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Container;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;

import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Maintenance mix (mes.mix): plant P = E1 then E2 in series over 100 h. E1 stops MCM 2 h and MCE
 * 3 h, plus an operational stop DO 4 h that is no maintenance; E2 stops MP 5 h. The task the
 * Calculate action runs gives MC/MP hours, counts and shares per subsystem; the panel then charts the
 * checked subsystems, and its PDF export writes them.
 */
class MixMaintReportTest {

    /**
     * Seconds per hour; the stop times are given in hours.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop of the given type starting fromH hours in and lasting durH hours.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void mixOfCorrectiveAndPreventivePerSubsystem() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // Checks that the plugin registered under "mes.mix" is MixMaintPlugin, so the packaged
        // plugins were loaded.
        assertEquals("MixMaintPlugin", PluginCentral.getInstance().getPlugin("mes.mix").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MCE, 40, 3), stop(TupleType.DO, 80, 4))));
        // E2's only stop is preventive, so its MC hours must come out 0.
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 60, 5))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        MixMaintContext context = new MixMaintContext(new Chain(plant));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        MixMaintTask task = new MixMaintTask(null, context);
        // run() is called directly, so the task completes on the test thread before its data is
        // read.
        task.run();
        PluginCalculatorSimpleData data = task.getPluginData();
        assertNotNull(data);

        // E1's MC is MCM 2 h plus MCE 3 h, in 2 stops. TOTAL_HOURS is also 5 because the 4 h DO
        // stop is not counted.
        assertEquals(5.0, data.get(e1, MixMainIndicators.HOURS_MC), 1e-9);
        assertEquals(2.0, data.get(e1, MixMainIndicators.COUNT_MC), 1e-9);
        assertEquals(5.0, data.get(e1, MixMainIndicators.TOTAL_HOURS), 1e-9);
        assertEquals(5.0, data.get(e2, MixMainIndicators.HOURS_MP), 1e-9);
        assertEquals(0.0, data.get(e2, MixMainIndicators.HOURS_MC), 1e-9);
        // P: MC 5 h in 2 stops, MP 5 h in 1 stop
        assertEquals(10.0, data.get(plant, MixMainIndicators.TOTAL_HOURS), 1e-9);
        assertEquals(3.0, data.get(plant, MixMainIndicators.TOTAL_COUNT), 1e-9);
        // MC share of P's hours is 5 / 10 = 0.5; of its stops, 2 / 3.
        assertEquals(0.5, data.get(plant, MixMainIndicators.PER_MC_HOURS), 1e-9);
        assertEquals(2.0 / 3.0, data.get(plant, MixMainIndicators.PER_MC_COUNT), 1e-9);

        // what the Calculate action and the Export button do next
        context.setPluginData(data);
        MixMaintMainPanel panel = new MixMaintMainPanel(null, context);
        // Checking all three subsystems in the tree-table model decides which bars
        // updateGuiAfterCalculate draws.
        for (Subsystem ss : Arrays.asList(plant, e1, e2)) {
            panel.getTree().getTreeTable().getTreeTableModel().check(ss, true);
        }
        panel.updateGuiAfterCalculate();
        // the hours chart has a bar per checked subsystem: P's MC share is 0.5
        DefaultCategoryDataset bars = (DefaultCategoryDataset) panel.getParetoCorePanel().getMixMaintHoursChart()
                .getCategoryPlot().getDataset(0);
        // Three bars, one per checked subsystem. The first, P's, holds the MC share 0.5.
        assertEquals(3, bars.getColumnCount());
        assertEquals(0.5, bars.getValue(0, 0).doubleValue(), 1e-9);
        File pdf = new File(tmp, "mix.pdf");
        new MixMaintPdfExporter(panel, context, true, false, false).export(pdf);
        // ISO-8859-1 maps each byte to one character, so the file's "%PDF" header can be read as
        // text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** A report panel built for a chosen subsystem, before any calculation. */
    @Test
    void reportPanelBuildsWithAGivenSubsystem() {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        // The panel is built from a context that has no calculated data yet, with E1 as its only
        // subsystem.
        MixMaintReportPanel panel = new MixMaintReportPanel(new MixMaintContext(new Chain(plant)),
                new ArrayList<>(Arrays.asList(e1)));
        assertNotNull(panel.getMixMaintHoursChart());
    }

    /**
     * Collects the texts of every JCheckBox under the container, in order. A check box's own
     * children are not searched.
     */
    private static void checkBoxTexts(Container c, List<String> texts) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox) {
                texts.add(((JCheckBox) child).getText());
            } else if (child instanceof Container) {
                checkBoxTexts((Container) child, texts);
            }
        }
    }

    @Test
    void selectionDialogLabelsTheMiBoxWithTheMiDescription() {
        Configuration.setInstance(new Configuration());
        MixSelectionDialog dialog = new MixSelectionDialog(null, null);
        List<String> texts = new ArrayList<>();
        checkBoxTexts(dialog.getContentPane(), texts);
        // The dialog is disposed before the assertions, so it is closed even when they fail.
        dialog.dispose();
        assertTrue(texts.contains(Keys.getTypeDesc(TupleType.MI)), texts.toString());
        // The MP description must label exactly one box, so the MI box does not reuse the MP
        // label.
        assertEquals(1, texts.stream().filter(Keys.getTypeDesc(TupleType.MP)::equals).count(), texts.toString());
    }
}
