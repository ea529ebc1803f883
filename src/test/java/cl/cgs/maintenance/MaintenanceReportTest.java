/*
 * Runs the maintenance plugin's report the way the panel would, without clicks. It loads the
 * plugins from target/plugins, installs a configuration with the packaged metric and gives E1
 * three typed stops in a repository. It then computes the metrics for 0–100 h as the calculate
 * action does and fills the report panel with E1's metric. The panel's tables are checked, then
 * the PDF export is run and the text of all its pages is searched for the same value.
 */
package cl.cgs.maintenance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.maintenance.ui.MaintenancePanelCalculateAction;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenancePdfExporter;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenanceReportPanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Maintenance (mes.maintenance): E1 over 100 h stops MCM 10-12 and 30-34 and MP 60-63. The
 * "various" table of the report shows the maintenance time MC + MP = 9 h and the calendar time
 * 100 h; the mean-times table the MTTR (2 + 4) / 2 = 3 h. The PDF export writes these tables.
 */
class MaintenanceReportTest {

    /**
     * Tuple times are in seconds, so hours are scaled by this.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * For example, stop(MCM, 10, 2) covers 36000 to 43200 s.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /**
     * Returns column 1 of the first row whose column-0 label starts with name, so the label may
     * carry more text after it. A missing row fails the test and names the row.
     */
    private static double value(JTable table, String name) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (table.getValueAt(r, 0).toString().startsWith(name)) {
                return ((Number) table.getValueAt(r, 1)).doubleValue();
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    void maintenanceTimesOfOneEquipment() throws Exception {
        // Plugins must be loaded before the maintenance plugin can be looked up.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("MaintenancePlugin", PluginCentral.getInstance().getPlugin("mes.maintenance").getInstance()
                .getClass().getSimpleName());

        // the packaged default metric (what conf/metric.txt is seeded from)
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        // Wrapping in an ArrayList gives the repository a resizable list, not the fixed-size view
        // Arrays.asList returns.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MCM, 30, 4), stop(TupleType.MP, 60, 3))));
        e1.getImportedData().setRepository(repository);

        // what MaintenancePanelCalculateAction does for the interval chosen, then the panel's update
        MantContext context = new MantContext(new Chain(plant));
        IInterval interval = IntervalFactory.create(0, 100 * H);
        context.setInterval(interval);
        // Maps each subsystem to its metric; the panel reads them back from the context, so they
        // must be stored there first.
        context.setSsToMetric(MaintenancePanelCalculateAction.calculate(context.getChain().getRootSubsystem(), interval));
        MaintenanceReportPanel panel = new MaintenanceReportPanel(null, context);
        panel.updateForm(context.getSsToMetric().get(e1));

        JTable various = panel.getTableVarious();
        // Row 0 is the maintenance time, 2 + 4 + 3 = 9 h; row 1 is the calendar time of the 0–100
        // h interval.
        assertEquals(9.0, ((Number) various.getValueAt(0, 1)).doubleValue(), 1e-9);
        assertEquals(100.0, ((Number) various.getValueAt(1, 1)).doubleValue(), 1e-9);
        assertEquals(3.0, value(panel.getTableMTT(), cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory.FAILURES.getMttName()), 1e-9);

        // what the Export button's PDF branch runs once its dialogs are accepted
        File pdf = new File(tmp, "mant.pdf");
        new MaintenancePdfExporter(panel, context, true, false, false).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        // The export writes the value with two decimals and a comma separator, after the row's
        // label.
        assertTrue(text.toString().contains(various.getValueAt(0, 0) + " 9,00"), text.toString());
    }
}
