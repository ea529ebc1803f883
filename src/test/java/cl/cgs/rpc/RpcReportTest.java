/*
 * Builds a project with equipment E1 in a temporary storage folder, runs RpcCalculator over a 100
 * h range cut into two periods, and checks the accumulated, per-period and last-period indicators.
 * The setup order is the same in both tests: plug-ins, configuration, storage reload, project
 * creation and swap, and only then the workspace. The report panel and PDF exporter are then built
 * by class name through the mes.rpc plug-in's class loader, filled with updateForm and exported.
 * The PDF text is checked for the E1 rows. A second test exports with only the subsystem column
 * selected.
 */
package cl.cgs.rpc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rpc.ui.RpcCalculator;
import cl.cgs.rpc.ui.RpcContext;
import cl.cgs.rpc.ui.model.RpcIndicators;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Periodic reliability report (mes.rpc): E1 over 100 h cut in 0-50 and 50-100 stops MCM 10-12,
 * MP 30-31 and MCM 60-64. Accumulated: availability 93/100, MC time 6 h, MP time 1 h, stop time
 * 7 h; per period availability 47/50 and 46/50; last period MTTR 4 h.
 */
class RpcReportTest {

    /**
     * Seconds per hour; tuple and interval bounds are given in seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop starting at hour fromH and lasting durH hours, so stop(MCM, 10, 2) covers
     * hours 10 to 12.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void accumulatedAndLastPeriodIndicators() throws Exception {
        // Reads the plug-in jars from target/plugins; the assertion checks that "mes.rpc" resolves
        // before its classes are loaded by name further down.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("RpcPlugin", PluginCentral.getInstance().getPlugin("mes.rpc").getInstance()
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
        // Tuples are keyed by "E1", the id given to the equipment; the ArrayList copy gives a
        // modifiable list, since Arrays.asList is fixed-size.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MP, 30, 1), stop(TupleType.MCM, 60, 4))));
        e1.getImportedData().setRepository(repository);

        // what RpcCalculatePanel stores in the context before it runs the calculator
        RpcContext context = new RpcContext(ws.getChain());
        context.setSelectedSubsystems(new ArrayList<Subsystem>(Arrays.asList(e1)));
        context.setFullInterval(IntervalFactory.create(0, 100 * H));
        // The last element of this list is the period that the "Last" indicators read.
        context.setIntervals(Arrays.asList(IntervalFactory.create(0, 50 * H), IntervalFactory.create(50 * H, 100 * H)));
        Map<Subsystem, RpcIndicators> data = new RpcCalculator(context).calculate();

        RpcIndicators ind = data.get(e1);
        // Total stop time is 2 + 1 + 4 = 7 h, so availability is (100 - 7) / 100 = 0.93.
        assertEquals(0.93, ind.getAvailAccum(), 1e-9);
        // Only the two MCM stops count here: 2 + 4 = 6 h.
        assertEquals(6.0, ind.getMCtimeAccum(), 1e-9);
        assertEquals(7.0, ind.getDetTimeAccum(), 1e-9);
        assertEquals(1.0, ind.getMPTimeAccum(), 1e-9);
        // Period 0-50 holds 2 + 1 = 3 h of stops, giving 47/50 = 0.94; period 50-100 holds 4 h,
        // giving 46/50 = 0.92.
        assertArrayEquals(new double[] { 0.94, 0.92 }, ind.getAvailData(), 1e-9);
        assertEquals(0.92, ind.getAvailLast(), 1e-9);
        // The last period holds a single 4 h stop, so its mean repair time is 4 h.
        assertEquals(4.0, ind.getMttrLast(), 1e-9);
        // the plant root (main subsystem) is E1 alone in series
        assertEquals(0.93, data.get(ws.getChain().getRootSubsystem()).getAvailAccum(), 1e-9);
    
        // the report panel as the main panel shows it after Calculate, and its PDF export (after the chooser)
        context.setIndicators(data);
        // Names are set after the calculation and before the panel is built from the context.
        context.getIntervals().get(0).setName("P1");
        context.getIntervals().get(1).setName("P2");
        // The panel and exporter are reached through the plug-in's loader by name rather than
        // imported.
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.rpc").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.rpc.ui.RpcReportPanel");
        // The owner window is passed as null.
        JPanel panel = (JPanel) panelClass.getConstructor(Window.class, RpcContext.class).newInstance(null, context);
        panelClass.getMethod("updateForm").invoke(panel);
        File pdf = new File(tmp, "rpc.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.rpc.ui.RpcPdfExporter").getConstructor(panelClass, RpcContext.class,
                boolean.class, boolean.class, boolean.class, Date.class).newInstance(panel, context, true, false, false,
                context.getIntervals().get(1).getFromAsDate())).export(pdf);
        // PdfReader numbers pages from 1, hence the inclusive loop bound.
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        // accumulated: availability 93 %, MTTR 3 h, 7 h of maintenance; last period: 92 %, MTTR 4 h
        assertTrue(text.toString().contains("E1 93,00% 100,00% 31,00 3,00 0,00% 7,00 E1 92,00% 100,00% 23,00 4,00"),
                text.toString());

        // MP time of the last period when the last period is 0-50, which holds MP 30-31
        context.setIntervals(Arrays.asList(IntervalFactory.create(0, 50 * H)));
        // With the single interval 0-50 as the last period, the MP stop 30-31 falls inside it,
        // giving 1 h.
        assertEquals(1.0, new RpcCalculator(context).calculate().get(e1).getMPTimeLast(), 1e-9);
    }

    /**
     * No repository is set on E1 here, so the equipment has no stops; only the export with one
     * selected column is under test.
     */
    @Test
    void periodTablesExportWithTheNameColumnAlone() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        RpcContext context = new RpcContext(ws.getChain());
        context.setSelectedSubsystems(new ArrayList<Subsystem>(Arrays.asList(e1)));
        context.setFullInterval(IntervalFactory.create(0, 100 * H));
        context.setIntervals(Arrays.asList(IntervalFactory.create(0, 50 * H), IntervalFactory.create(50 * H, 100 * H)));
        context.setIndicators(new RpcCalculator(context).calculate());
        context.getIntervals().get(0).setName("P1");
        context.getIntervals().get(1).setName("P2");
        // the column chooser keeps the subsystem column on; every other column taken off
        context.setColSelection(new boolean[] { true, false, false, false, false, false, false, false, false, false });

        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.rpc").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.rpc.ui.RpcReportPanel");
        JPanel panel = (JPanel) panelClass.getConstructor(Window.class, RpcContext.class).newInstance(null, context);
        panelClass.getMethod("updateForm").invoke(panel);
        File pdf = new File(tmp, "rpc.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.rpc.ui.RpcPdfExporter").getConstructor(panelClass, RpcContext.class,
                boolean.class, boolean.class, boolean.class, Date.class).newInstance(panel, context, true, false, false,
                context.getIntervals().get(1).getFromAsDate())).export(pdf);
        // Only the first page is read.
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1).contains("E1"));
    }
}
