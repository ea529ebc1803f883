/*
 * Tests the historic reliability plug-in on equipments with MC and MP stops in a temporary storage
 * project. The context holds the subsystem list, the interval, the threshold and the default
 * TBF/TTR estimator managers. `HRProcessCalculate` stores repair times, failure gaps and fitted
 * estimations in the context's database; the tests then read them back, or read the detail panel
 * and the PDF exporters that are loaded by reflection from the plug-in jar. Further tests cover
 * `MpHorometerCalculator`, the single-stop TTR list, and the release of the store's files when the
 * Conf. dialog closes, which is checked through /proc/self/fd.
 */
package cl.cgs.histreliability;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.histreliability.uiv2.HREstimatorKey;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTtr;
import cl.cgs.histreliability.uiv2.HRProcessCalculate;
import cl.cgs.math.distributions.continuous.Exponential;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataTtr;
import cl.cgs.rmes.calculators.reliability.HRTuple;
import cl.cgs.rmes.calculators.reliability.HRTupleTtrProcessor;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.ide.reports.failure.MpHorometerCalculator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Historic reliability (mes.hist.reliability): E1 over 100 h stops MCM 10-12, 30-32, 60-64, 90-91
 * and MP 45-46. Repair times are the MC durations 1, 2, 2, 4 h (exponential fit: rate 4/9 per h);
 * times between failures are the gaps up to each MC/MP, 13, 14, 18, 26 h, scaled by annual
 * operating hours / 8760. The detail panel counts 4 MC and 1 MP stops. The PDF export writes the
 * fitted distributions.
 */
class HRReportTest {

    /**
     * Seconds in one hour; stop and interval times are in seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop of the given type that starts at fromH hours and lasts durH hours, both turned
     * into seconds.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void repairAndFailureTimesOfOneEquipment() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("HRPlugin", PluginCentral.getInstance().getPlugin("mes.hist.reliability").getInstance()
                .getClass().getSimpleName());

        Configuration conf = new Configuration();
        Configuration.setInstance(conf);
        // The storage root sits under the temporary directory, so each test gets a fresh project
        // and the file checks only see its own store.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        // E1 is placed directly under the root subsystem of the project's chain.
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        Repository repository = new Repository("R");
        // MC durations of 2, 2, 4 and 1 h give repair times that sort to 1, 2, 2, 4. The gaps from
        // the end of one stop to the start of the next are 30-12 = 18, 45-32 = 13, 60-46 = 14 and
        // 90-64 = 26; sorted, they are 13, 14, 18, 26.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MCM, 30, 2), stop(TupleType.MP, 45, 1), stop(TupleType.MCM, 60, 4),
                stop(TupleType.MCM, 90, 1))));
        e1.getImportedData().setRepository(repository);

        // what the Calculate action stores in the context before it runs HRProcessCalculate
        HRContext context = new HRContext(ws.getChain());
        context.setSsList(new ArrayList<Subsystem>(Arrays.asList(e1)));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        context.setThreshold(1.0);
        context.setTbfEstimatorManager(HRUtils.createDefaultManagerTbf());
        context.setTtrEstimatorManager(HRUtils.createDefaultManagerTtr());
        // Runs synchronously and leaves its results in the context's database.
        new HRProcessCalculate(context, conf).calculate();

        HRContextDb db = context.getDb();
        assertEquals(HRContextDb.STATE_DONE, db.loadState());
        assertArrayEquals(new double[] { 1, 2, 2, 4 }, db.loadArraySorted(e1, HRContextDb.SUFFIX_TTRS, TtrData.class), 1e-9);
        // TBFs are scaled by the ratio of the configuration's annual operating hours to the 8760
        // hours in a year.
        double ratio = conf.getAnnualOpHours() / 8760.0;
        assertArrayEquals(new double[] { 13 * ratio, 14 * ratio, 18 * ratio, 26 * ratio },
                db.loadArraySorted(e1, HRContextDb.SUFFIX_TBFS, TbfData.class), 1e-9);
        // the stored stops of E1 as the detail panel counts them: MC 4 (the MCM), MP 1
        JPanel info = (JPanel) PluginCentral.getInstance().getPlugin("mes.hist.reliability").getInstance().getClass()
                .getClassLoader().loadClass("cl.cgs.histreliability.uiv2.HRPanelInfoTuples")
                .getConstructor(Window.class, HRContext.class).newInstance(null, context);
        info.getClass().getMethod("updateForm", Subsystem.class).invoke(info, e1);
        // Whitespace is collapsed so that the label texts compare as one spaced line.
        String labels = labels(info, new StringBuilder()).toString().replaceAll("\\s+", " ");
        assertTrue(labels.contains(" Total MC : 4 Total MP : 1 "), labels);
        HRSubsystemDataTtr ttr = (HRSubsystemDataTtr) db.loadEstimationMap(e1,
                new HREstimatorKey[] { HREstimatorKeyTtr.Exponential }).get(HREstimatorKeyTtr.Exponential).getData();
        // The exponential rate is the number of repairs over their total time: 4 / (1 + 2 + 2 + 4)
        // = 4/9.
        assertEquals(4.0 / 9.0, ((Exponential) ttr.getDistribution()).getLambda(), 1e-9);

        // the PDF export of HRPanel after its file chooser: HRPdfExporterV2 of the plug-in's jar
        File pdf = new File(tmp, "hr.pdf");
        ((IExporter) PluginCentral.getInstance().getPlugin("mes.hist.reliability").getInstance().getClass()
                .getClassLoader().loadClass("cl.cgs.histreliability.HRPdfExporterV2")
                .getConstructor(Window.class, HRContext.class, boolean.class, boolean.class, boolean.class)
                .newInstance(null, context, true, false, false)).export(pdf);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // `PdfReader` pages are numbered from 1, so the loop runs to `getNumberOfPages` inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        assertTrue(text.toString().contains("Confiabilidad - TTR: E1"), text.toString());
        // the TTR fit with the best KS p-value: LogNormal (D = 0.25) over Exponential (D = 0.359)
        assertTrue(text.toString().contains("LogNormal (Mu=0.6931; Sigma=0.5660)"), text.toString());
    }

    @Test
    void lastMpHorometerStartsAtTheNewestMp() throws Exception {
        Configuration.setInstance(new Configuration());
        MpHorometerCalculator calculator = new MpHorometerCalculator();
        // Two MPs of impact 1.0, ending at 21 h and 46 h.
        calculator.setFailList(new ArrayList<IFailure>(Arrays.asList(
                new FailureUnit(20 * H, 20 * H, 21 * H, FailureType.MP, 1.0, null),
                new FailureUnit(45 * H, 45 * H, 46 * H, FailureType.MP, 1.0, null))));
        calculator.setDate(RmesDateManager.toDate(100 * H));
        // hours from the end of the last MP (46 h) to hour 100
        assertEquals(54, calculator.calculate(), 1e-9);
    }

    /** With the configuration HRCalculatorPro gives it (threshold 1) an MP of impact 0.5 is no reset. */
    @Test
    void lastMpHorometerUsesTheGivenConfigurationThreshold() throws Exception {
        // The global instance keeps its default settings, while the calculator gets its own `conf`
        // with threshold 1. The result shows which of the two it uses.
        Configuration.setInstance(new Configuration());
        Configuration conf = new Configuration();
        conf.getConfigurationMetric().getConfigurationMetricOperation().setThreshold(1.0);
        MpHorometerCalculator calculator = new MpHorometerCalculator();
        calculator.setConf(conf);
        // With threshold 1 only the first MP counts, so the count starts at 21 h: 100 − 21 = 79.
        calculator.setFailList(new ArrayList<IFailure>(Arrays.asList(
                new FailureUnit(20 * H, 20 * H, 21 * H, FailureType.MP, 1.0, null),
                new FailureUnit(45 * H, 45 * H, 46 * H, FailureType.MP, 0.5, null))));
        calculator.setDate(RmesDateManager.toDate(100 * H));
        // hours from the end of the full-impact MP (21 h) to hour 100
        assertEquals(79, calculator.calculate(), 1e-9);
    }

    /** HRPanelDetails' Export with E2 alone selected of the calculated E1 and E2: its PDF exporter gets the selection. */
    @Test
    void detailsExportWritesOnlyTheSelectedSubsystems() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration conf = new Configuration();
        Configuration.setInstance(conf);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Repository repository = new Repository("R");
        List<Subsystem> ssList = new ArrayList<>();
        for (int k = 0; k < 2; k++) { // E2's stops 5 h after E1's
            Equipment e = new Equipment("E" + (k + 1), "E" + (k + 1));
            ws.addEquipment(ws.getChain().getRootSubsystem(), e);
            // Stops are stored under each equipment's nickname, so both equipments share one
            // repository.
            repository.setTuples(e.getNickname(), new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10 + 5 * k, 2),
                    stop(TupleType.MCM, 30 + 5 * k, 2), stop(TupleType.MCM, 60 + 5 * k, 4), stop(TupleType.MCM, 90 + 5 * k, 1))));
            e.getImportedData().setRepository(repository);
            ssList.add(e);
        }
        HRContext context = new HRContext(ws.getChain());
        context.setSsList(ssList);
        context.setInterval(IntervalFactory.create(0, 100 * H));
        context.setThreshold(1.0);
        context.setTbfEstimatorManager(HRUtils.createDefaultManagerTbf());
        context.setTtrEstimatorManager(HRUtils.createDefaultManagerTtr());
        new HRProcessCalculate(context, conf).calculate();

        File pdf = new File(tmp, "hr.pdf");
        ((IExporter) PluginCentral.getInstance().getPlugin("mes.hist.reliability").getInstance().getClass()
                .getClassLoader().loadClass("cl.cgs.histreliability.HRPdfExporterV2")
                .getConstructor(Window.class, HRContext.class, List.class, boolean.class, boolean.class, boolean.class)
                .newInstance(null, context, ssList.subList(1, 2), true, false, false)).export(pdf);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        // Only E2's TTR section may appear.
        assertTrue(text.toString().contains("Confiabilidad - TTR: E2") && !text.toString().contains("TTR: E1"), text.toString());
    }

    /** A lone MC stop of 2 h is one repair time of 2 h. */
    @Test
    void singleMcStopGivesItsRepairTime() {
        // `HRTuple` takes start and end in seconds, so 10 h to 12 h is one MC stop of 2 h.
        List<TtrData> ttrs = HRTupleTtrProcessor.getTtrList(Arrays.asList(new HRTuple(10 * H, 12 * H, FailureType.MCM)));
        assertEquals(1, ttrs.size());
        assertEquals(2.0, ttrs.get(0).getValue(), 1e-9);
    }

    /**
     * The Conf. action of mes.hist.reliability opens its dialog on the project's reliability store
     * (probabilistic/maindb and temp/tempdb); once the user closes the dialog the store's files are
     * no longer held open.
     */
    @Test
    void closingTheDialogReleasesTheStoreFiles() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        // A minimal plugin context: Spanish language, no main frame, and the project's workspace,
        // chain and root.
        PluginContext pc = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return ws.getChain().getRootSubsystem(); }
            public void raiseModifiedFlag() { }
        };
        Action action = PluginCentral.getInstance().getPlugin("mes.hist.reliability").getInstance().getMenuAction(pc);
        List<String> openWhileShown = new ArrayList<>();
        // The action runs on the EDT and blocks in the dialog until the timer, which fires on the
        // same thread, records the open files and disposes the dialog.
        SwingUtilities.invokeAndWait(() -> {
            // the user closes the dialog once it shows
            Timer close = new Timer(200, null);
            // The timer stops itself as soon as it finds the dialog, so the open files are
            // recorded once.
            close.addActionListener(e -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        close.stop();
                        openWhileShown.addAll(openFiles(tmp));
                        w.dispose();
                    }
                }
            });
            close.start();
            action.actionPerformed(null);
        });
        // While the dialog is shown, the data and index files of both stores are open.
        assertEquals(Arrays.asList("maindb.data", "maindb.index", "tempdb.data", "tempdb.index"), openWhileShown);
        assertEquals(new ArrayList<String>(), openFiles(tmp));
    }

    /** Names of the files under dir that this process holds open. */
    private static List<String> openFiles(File dir) {
        List<String> open = new ArrayList<>();
        // On Linux each entry of /proc/self/fd is a link to a file this process has open.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            // Link targets are real paths, so the root is resolved too, or a temporary directory
            // reached through a symlink would never match.
            Path root = dir.toPath().toRealPath();
            for (Path fd : fds) {
                try {
                    // The descriptor of the listing may vanish before it is read; that entry is
                    // skipped.
                    Path target = Files.readSymbolicLink(fd);
                    if (target.startsWith(root)) {
                        open.add(target.getFileName().toString());
                    }
                } catch (IOException gone) {
                    // the descriptor of the directory listing itself
                }
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        // Sorted, so the result can be compared with a fixed list.
        Collections.sort(open);
        return open;
    }

    /**
     * Walks the component tree depth-first and appends every `JLabel` text after a space, and a
     * space at the end of each container, so adjacent labels never run together.
     */
    private static StringBuilder labels(Container c, StringBuilder sb) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                sb.append(' ').append(((JLabel) child).getText());
            } else if (child instanceof Container) {
                labels((Container) child, sb);
            }
        }
        return sb.append(' ');
    }
}
