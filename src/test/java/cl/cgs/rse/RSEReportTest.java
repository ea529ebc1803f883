/*
 * Runs the mes.rse plug-in's calculator on a newly stored project with one equipment, E1, whose
 * repository holds four stops over a 100 h period. It checks period and to-date figures for E1 and
 * the plant, then the availability row of the PDF that the report panel exports. The panel and the
 * PDF exporter are reached by reflection through the plug-in's class loader. A second test checks
 * that the production selector dialog is not OK when reading the selected entry throws.
 */
package cl.cgs.rse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.production.model.manager.ProductionManager;
import cl.cgs.production.model.manager.ProductionManagerContainer;
import cl.cgs.production.model.manager.ProductionManagerException;
import cl.cgs.production.model.manager.ProductionManagerSelectorDialog;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rse.ui.RSECalculator;
import cl.cgs.rse.ui.RSEContext;
import cl.cgs.rse.ui.RSECalculatorSubsystemData;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Weekly/monthly/yearly report (mes.rse): E1 over 100 h stops MCM 10-12, MP 30-31 and MCM 60-64,
 * and stands still for operation (DO) 70-75. Availability of the period is 93/100, usage 88/100;
 * to-date availabilities: "week" 80-100 none lost (1), "month" 50-100 46/50, "year" 0-100 93/100.
 * The report panel's PDF export writes them, with the plant's row (E1 and the new project's Equipo_1,
 * which has no data) checked too.
 */
class RSEReportTest {

    /**
     * Hours are multiplied by H = 3600, so hour 10 becomes 36000.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop of the given type from hour values scaled by H.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void periodAndToDateAvailability() throws Exception {
        // Confirms that the plug-in found in target/plugins is RSEPlugin before the rest of the
        // test relies on it.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("RSEPlugin", PluginCentral.getInstance().getPlugin("mes.rse").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MP, 30, 1), stop(TupleType.MCM, 60, 4), stop(TupleType.DO, 70, 5))));
        e1.getImportedData().setRepository(repository);

        // what the calculate panel and its dialogs leave in the context
        RSEContext context = new RSEContext(ws.getChain());
        // The 100 h interval serves as the full interval, the user interval, the only period
        // interval and the YTD interval.
        IInterval full = IntervalFactory.create(0, 100 * H);
        context.setFullInterval(full);
        context.setUserInterval(full);
        context.setIntervals(new ArrayList<>(Arrays.asList(full)));
        // WTD (80-100 h) contains no stop; MTD (50-100 h) contains only the 4 h MCM at 60 h.
        context.setWTD(IntervalFactory.create(80 * H, 100 * H));
        context.setMTD(IntervalFactory.create(50 * H, 100 * H));
        context.setYTD(full);
        context.setSelectedTD(full, "YTD");
        ProductionManagerContainer production = new ProductionManagerContainer("P");
        // The production container takes its dates from the chain before it is placed in the
        // context.
        production.updateDatesAll(ws.getChain());
        context.setSelectedProductionContainer(production);
        context.getSelectedSubsystems().addAll(Arrays.asList(ws.getChain().getRootSubsystem(), e1)); // plant checked too
        // Two pareto flags, both false.
        context.setParetoChecks(new boolean[2]);
        new RSECalculator(context).calculate();

        RSECalculatorSubsystemData data = context.getData().get(e1);
        // Availability subtracts MCM 2 h, MP 1 h and MCM 4 h: (100 - 7) / 100 = 0.93. Usage
        // subtracts the 5 h DO stop as well: (100 - 12) / 100 = 0.88.
        assertEquals(0.93, data.getMap().get(full).getAvail(), 1e-9);
        assertEquals(0.88, data.getMap().get(full).getUsage(), 1e-9);
        // The values are in week, month, year order: 20/20 = 1.0, (50 - 4) / 50 = 0.92, and 93/100
        // = 0.93.
        assertArrayEquals(new double[] { 1.0, 0.92, 0.93 }, data.getAvailTD(), 1e-9);
        // The other equipment has no data, so the plant's availability equals E1's.
        assertEquals(0.93, context.getData().get(ws.getChain().getRootSubsystem()).getMap().get(full).getAvail(), 1e-9);

        // the report panel of the plug-in's jar as Calculate fills it, then the Export button's PDF branch
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.rse").getInstance().getClass().getClassLoader();
        // The panel class lives in the plug-in's jar, so it is loaded through the plug-in's loader
        // and built with a null owner window. updateForm then fills it as Calculate would.
        Class<?> panelClass = loader.loadClass("cl.cgs.rse.ui.RSEReportPanel");
        Object panel = panelClass.getConstructor(Window.class, RSEContext.class).newInstance(null, context);
        panelClass.getMethod("updateForm").invoke(panel);
        File pdf = new File(tmp, "rse.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.rse.ui.RSEPdfExporter").getConstructor(panelClass, RSEContext.class)
                .newInstance(panel, context)).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        // The row lists period, week, month and year with comma decimals; the extracted text is
        // the failure message.
        assertTrue(text.toString().contains("Disponibilidad 93,0% 100,0% 92,0% 93,0%"), text.toString());
    }

    @Test
    void productionSelectorIsNotOkWhenTheSelectedEntryCannotBeRead() throws Exception {
        Configuration.setInstance(new Configuration());
        // get throws for any name, so reading the selected entry always fails.
        ProductionManager manager = new ProductionManager() {
            @Override
            public ProductionManagerContainer get(String name) throws ProductionManagerException {
                throw new ProductionManagerException(name);
            }
        };
        manager.add("P");
        ProductionManagerSelectorDialog dialog = new ProductionManagerSelectorDialog(null, null, manager);
        // The private table is reached by reflection so that row 0, the entry added as "P", can be
        // selected.
        Field table = ProductionManagerSelectorDialog.class.getDeclaredField("table");
        table.setAccessible(true);
        ((JTable) table.get(dialog)).setRowSelectionInterval(0, 0);
        // okAction lets the exception escape, and isOk must still be false afterwards.
        assertThrows(ProductionManagerException.class, dialog::okAction);
        dialog.dispose();
        assertFalse(dialog.isOk());
    }
}
