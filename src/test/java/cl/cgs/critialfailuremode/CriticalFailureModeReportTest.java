package cl.cgs.critialfailuremode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.critialfailuremode.gui.CfmMainDialog;
import cl.cgs.critialfailuremode.gui.CfmMainPanel;
import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.export.CfmPdfCritical;
import cl.cgs.critialfailuremode.main.export.InputExportCritical;
import cl.cgs.critialfailuremode.main.table.models.CfmGld017Model;
import cl.cgs.critialfailuremode.main.table.models.CfmTableModel;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Critical failure modes (mes.criticalfailuremode): plant P = E1 then E2 in series over 100 h. E1
 * stops MCM 10 h, E2 MCM 20 h. The main panel's top 2 blocks by inoperativity (MC types over the
 * possible time of the default metric) are P 0.3 then E2 0.2; E1 (0.1) is left out. With an
 * action plan on E2 only, the critical-equipment export (PDF and Excel) ranks E2 with 0.2. Ranked by
 * consequence over the chosen 0-100 h, a stop of E2 at 150 h counts for nothing: P's is 0.1.
 */
class CriticalFailureModeReportTest {

    private static final int H = 3600;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void consequenceRankingUsesTheChosenInterval() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 150, 20))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        CfmMainPanel panel = new CfmMainDialog(null, new Chain(plant), getClass().getClassLoader()).getCfmMainPanel();
        Field managerField = CfmMainPanel.class.getDeclaredField("manager");
        managerField.setAccessible(true);
        ((CriticalFailureManager) managerField.get(panel)).selectedInterval = IntervalFactory.create(0, 100 * H);
        set(panel, "radioSelectionTree", false);
        set(panel, "spinnerValue", 3);
        Method blocks = CfmMainPanel.class.getDeclaredMethod("getRisksBlocksList");
        blocks.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<RiskBlock> ranked = (List<RiskBlock>) blocks.invoke(panel);

        // the plant first: 10 h of MC in the 100 h chosen (over the data's whole span, 30 h in 160 h)
        assertEquals(plant, ranked.get(0).getSubsystem());
        assertEquals(0.1, ranked.get(0).consecuence, 1e-9);
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    void topBlocksByInoperativity(@TempDir File tmp) throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("CriticalFailureModePlugin", PluginCentral.getInstance().getPlugin("mes.criticalfailuremode")
                .getInstance().getClass().getSimpleName());

        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 50, 20))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // what CriticalFailureModeAction opens; the panel's options: top N (not the tree), N = 2
        CfmMainPanel panel = new CfmMainDialog(null, new Chain(plant), getClass().getClassLoader()).getCfmMainPanel();
        Field managerField = CfmMainPanel.class.getDeclaredField("manager");
        managerField.setAccessible(true);
        ((CriticalFailureManager) managerField.get(panel)).selectedInterval = IntervalFactory.create(0, 100 * H);
        set(panel, "radioSelectionTree", false);
        set(panel, "spinnerValue", 2);
        Method blocks = CfmMainPanel.class.getDeclaredMethod("getRisksBlockListInoperativity");
        blocks.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<RiskBlock> top = (List<RiskBlock>) blocks.invoke(panel);

        assertEquals(2, top.size());
        assertEquals(plant, top.get(0).getSubsystem());
        assertEquals(0.3, top.get(0).consecuence, 1e-9);
        assertEquals(e2, top.get(1).getSubsystem());
        assertEquals(0.2, top.get(1).consecuence, 1e-9);

        // an action plan on E2 as the plan dialog saves it (CfmApFinalizeDialog.saveAction)
        CriticalFailureManager manager = (CriticalFailureManager) managerField.get(panel);
        CriticalFailureActionPlan plan = new CriticalFailureActionPlan(e2);
        plan.setName("AP1");
        plan.setDateInit(new Date(0));
        manager.addActionPlan(e2, plan);
        Field contextField = CfmMainPanel.class.getDeclaredField("contextAcr");
        contextField.setAccessible(true);
        AcrGuiContext context = (AcrGuiContext) contextField.get(panel);
        context.setOrderBy(1);
        // actionCritical's export models (only E2 has plans), then what the chooser's OK runs
        CfmTableModel ranked = new CfmTableModel(top, true, false, context);
        CfmGld017Model gld = new CfmGld017Model(new ArrayList<Subsystem>(Arrays.asList(e2)), true, false, context);
        set(panel, "tableModelRankedExport", ranked);
        set(panel, "tableModelGLDExport", gld);
        File pdf = new File(tmp, "critical.pdf");
        new CfmPdfCritical(null, new InputExportCritical(manager, new JTable(ranked), new JTable(gld), null), context)
                .export(pdf, "", null);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertEquals(0.2, Double.parseDouble(text.split("E2 E2 ")[1].split(" ")[0]), 1e-9);
        File xls = new File(tmp, "critical.xls");
        ExporterFactory.create(new ExcelFileFilter(), panel.getReportCritical(), xls).export(xls);
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        assertEquals("0.20", sheet.getRow(sheet.findCell("E2").getRow())[2].getContents().replace(',', '.'));
    }
}
