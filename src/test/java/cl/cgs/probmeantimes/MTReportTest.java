/*
 * Checks the mean-times plug-in's calculator on plants built in memory or loaded from a CSV of
 * stops. Each equipment gets its stops through a shared repository, or runs with no data, or has a
 * distribution typed by hand. A PCalculator over the chain then gives each subsystem's MTTR, MTTI,
 * MTBF and availability. The tests compare these with closed forms: rates add in series,
 * availabilities multiply, and a one-of-two parallel combines the two MTBFs. One test also drives
 * the plug-in's own panel and PDF exporter by reflection and looks for the expected rows in the
 * exported text.
 */
package cl.cgs.probmeantimes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.probmeantimes.ide.dialog.MTContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.EquipmentMeanTimesType;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Mean times (mes.prob.mean.times): E1 then E2 in series, fed by their stops. E1: MC of 2, 2, 4 and
 * 1 h and an MP of 1 h, so MTTR = 9/4 h and MTTI = 10/5 h; E2: MC of 3, 1, 2 and 2 h, MTTR = MTTI =
 * 2 h. In series the failure rates add (MTBF = 1/(1/m1 + 1/m2)) and availabilities multiply.
 */
class MTReportTest {

    /**
     * stop() multiplies its hour arguments by this, so the tuples get their start and length in
     * seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /** What the data grid does after the stops of an equipment change. */
    private static void load(Equipment e, Repository repository, List<Tuple> tuples) {
        // The tuples are keyed by nickname, so equipment sharing this repository keep their stops
        // apart, and DATA makes the calculator use them.
        repository.setTuples(e.getNickname(), new ArrayList<>(tuples));
        IHistoricData hd = e.getImportedData();
        hd.setRepository(repository);
        hd.processTuples();
        hd.setDistribution();
        e.setDataSourceType(EquipmentDataSourceType.DATA);
    }

    @Test
    void meanTimesPerEquipmentAndInSeries() throws Exception {
        // Loads the plug-ins from target/plugins and checks that mes.prob.mean.times resolves to
        // its plug-in class.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("MTPlugin", PluginCentral.getInstance().getPlugin("mes.prob.mean.times").getInstance()
                .getClass().getSimpleName());

        // A new Configuration keeps settings made by other tests out of the calculator's defaults.
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        Equipment e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        load(e1, repository, Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 30, 2),
                stop(TupleType.MCM, 50, 4), stop(TupleType.MP, 65, 1), stop(TupleType.MCM, 80, 1)));
        load(e2, repository, Arrays.asList(stop(TupleType.MCM, 20, 3), stop(TupleType.MCM, 45, 1),
                stop(TupleType.MCM, 70, 2), stop(TupleType.MCM, 90, 2)));

        // what the panel's Calculate does
        MTContext context = new MTContext(new Chain(plant));
        PCalculator pc = new PCalculator(context.getChain());

        // E1's MTTR counts only its four MC (9/4 = 2.25 h), while its MTTI also takes in the 1 h
        // MP (10/5 = 2 h); E2 has no MP, so both of its values are 2 h.
        assertEquals(2.25, pc.getMttr(e1), 1e-9);
        assertEquals(2.0, pc.getMtti(e1), 1e-9);
        assertEquals(2.0, pc.getMttr(e2), 1e-9);
        assertEquals(2.0, pc.getMtti(e2), 1e-9);
        double m1 = pc.getMtbf(e1), m2 = pc.getMtbf(e2);
        // An equipment fed by data takes as its MTBF the expectation of the distribution fitted to
        // its stops.
        assertEquals(e1.getImportedData().getDistribution().getExpectation(), m1, 1e-9);
        double mtbf = 1 / (1 / m1 + 1 / m2);
        // The series MTBF is checked only to within 1%, while the availability below is checked to
        // 1e-9.
        assertEquals(mtbf, pc.getMtbf(plant), mtbf * 0.01);
        // Only the MTTR counts here, not the MTTI.
        double avail = m1 / (m1 + 2.25) * (m2 / (m2 + 2.0));
        assertEquals(avail, pc.getAvailability(plant), 1e-9);
        // The plant's MTTR comes from A = MTBF / (MTBF + MTTR) solved for MTTR; for example, MTBF
        // 100 h and A 0.8 give MTTR 25 h.
        assertEquals(pc.getMtbf(plant) * (1 - avail) / avail, pc.getMttr(plant), 1e-9);

        // Calculate and the tree's checks on the plug-in's panel, then its PDF export (after the chooser)
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.prob.mean.times").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.probmeantimes.ui.MTMainPanel");
        JPanel panel = (JPanel) panelClass.getConstructor(Window.class, MTContext.class).newInstance(null, context);
        // calculate is private and is called through reflection, as the panel's Calculate button
        // would.
        Method calculate = panelClass.getDeclaredMethod("calculate");
        calculate.setAccessible(true);
        calculate.invoke(panel);
        // Checking the plant, E1 and E2 in the tree table picks the rows that the export writes.
        Field tt = panelClass.getDeclaredField("ttPanel");
        tt.setAccessible(true);
        ((MesNodeTTPanel) tt.get(panel)).getTreeTable().getTreeTableModel().setCheckNodes(Arrays.asList(plant, e1, e2));
        File pdf = new File(tmp, "mt.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.probmeantimes.ui.MTPdfExporter")
                .getConstructor(panelClass, boolean.class, boolean.class, boolean.class)
                .newInstance(panel, true, false, false)).export(pdf);
        // E1's row must show its MTBF and then its MTTR of 2.25, both with two decimals and one
        // space between them.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
        assertTrue(text.contains("E1 " + RmesNumberFormat.format(2, m1) + " " + RmesNumberFormat.format(2, 2.25)), text);
        assertTrue(text.contains(RmesNumberFormat.format(2, pc.getMtbf(plant))), text);
    }

    /**
     * E1's TBF is a Weibull-3P typed in its properties (the dialog duplicates the combo's
     * distribution, then sets alpha 100, beta 2, gamma 10): MTBF = 10 + 100 * Gamma(1.5).
     */
    @Test
    void equipmentWithAWeibull3PTypedByHandTakesItsExpectation() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        // MANUAL with DISTRIBUTION makes the calculator take E1's MTBF from the typed TBF
        // distribution, not from data.
        e1.setDataSourceType(EquipmentDataSourceType.MANUAL);
        e1.setUserMeanTimesType(EquipmentMeanTimesType.DISTRIBUTION);
        e1.setUserMttr(2);
        // The parameters are set on a duplicate, in the order alpha 100, beta 2, gamma 10.
        ARmesDistribution tbf = new RmesWeibull3P().createDuplicate();
        tbf.setParameters(new double[] { 100, 2, 10 });
        e1.setUserTbfDist(tbf);

        PCalculator pc = new PCalculator(new MTContext(new Chain(plant)).getChain());
        // Gamma(1.5) = sqrt(pi) / 2 ≈ 0.8862, so the MTBF is about 10 + 88.62 = 98.62 h.
        assertEquals(10 + 100 * Math.sqrt(Math.PI) / 2, pc.getMtbf(e1), 1e-3);
    }

    /**
     * A new project's Equipo_1 (no data) and E3 with two failures (too few to fit) take the default
     * MTBF; in series with E1 the rates add. A no-data equipment in parallel with E2 (E1's stops):
     * MTBF = m1 + m2 - 1/(1/m1 + 1/m2).
     */
    @Test
    void defaultsAndPlantOfVeryDifferentLifetimes() throws Exception {
        Configuration.setInstance(new Configuration());
        // def is the MTBF that equipment with no data or too few failures fall back to.
        double def = Configuration.getInstance().getDefaultMtbf();
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment equipo1 = new Equipment("Equipo_1"), e1 = new Equipment("E1", "E1"), e3 = new Equipment("E3", "E3");
        plant.addSubsystem(equipo1);
        plant.addSubsystem(e1);
        plant.addSubsystem(e3);
        ParallelMachine par = new ParallelMachine("Par", "Par");
        Equipment empty = new Equipment("E0", "E0"), e2 = new Equipment("E2", "E2");
        par.addSubsystem(empty);
        par.addSubsystem(e2);
        Repository repository = new Repository("R");
        // E1 and E2 get the same four stops, so in the parallel case m2 equals m1.
        List<Tuple> four = Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 30, 2),
                stop(TupleType.MCM, 50, 4), stop(TupleType.MCM, 80, 1));
        load(e1, repository, four);
        load(e2, repository, four);
        // Two failures are too few to fit a distribution, so E3 falls back to def.
        load(e3, repository, Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 40, 2)));
        // These two have no stops in the repository, so they are only reprocessed.
        for (Equipment e : Arrays.asList(equipo1, empty)) { // what the tree's Reprocess does on them
            e.getImportedData().processTuples();
            e.getImportedData().setDistribution();
        }

        PCalculator pc = new PCalculator(new MTContext(new Chain(plant)).getChain());
        assertEquals(def, pc.getMtbf(equipo1), 1e-6);
        assertEquals(def, pc.getMtbf(e3), 1e-6);
        double m1 = pc.getMtbf(e1);
        // Equipo_1 and E3 each add a rate of 1/def, and E1 adds 1/m1.
        double series = 1 / (1 / m1 + 2 / def);
        assertEquals(series, pc.getMtbf(plant), series * 0.01);

        // par is not part of plant; a second plant holds it alone.
        LinearMachine plant2 = new LinearMachine("Planta2", "P2", true);
        plant2.addSubsystem(par);
        PCalculator ppc = new PCalculator(new MTContext(new Chain(plant2)).getChain());
        // For one of two needed, MTBF = m1 + m2 - 1/(1/m1 + 1/m2); for example, 100 and 100 give
        // 100 + 100 - 50 = 150.
        double parallel = def + m1 - 1 / (1 / def + 1 / m1);
        assertEquals(parallel, ppc.getMtbf(par), parallel * 0.01);
    }

    /**
     * A new project's Equipo_1 has no stops once samples/stops.csv is loaded into the project
     * (Crear desde CSV, Importar a planta) and is not reprocessed: it takes the default MTBF, as the
     * plant row counts it, so in series the four rates add up to the plant's.
     */
    @Test
    void equipmentWithoutDataOfAFreshProjectLoadedWithStopsTakesTheDefaultMtbf() throws Exception {
        Configuration.setInstance(new Configuration());
        double def = Configuration.getInstance().getDefaultMtbf();
        // The project store lives in the test's temporary folder, so every run starts from an
        // empty storage.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Chain chain = ws.getChain();
        // These three join the root after the project's own first child, which is the one asserted
        // at index 0.
        for (String nick : new String[] { "CH01", "CV01", "MO01" }) {
            ws.addEquipment(chain.getRootSubsystem(), new Equipment(nick, nick));
        }
        // samples/stops.csv is read relative to the working directory into a repository named
        // Muestra; the task runs on this thread and is then handled, before repository 0 is
        // imported to the plant.
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(new RepositoryUpdateCsvProcessor(
                Collections.singletonList(new File("samples/stops.csv")), chain, "Muestra"));
        task.run();
        RepositoryUtilities.handle(null, task, chain, true);
        chain.getRepositoryManager().importToPlant(chain.getRepositoryManager().getRepositories().get(0), chain);

        PCalculator pc = new PCalculator(new MTContext(chain).getChain());
        double rates = 0;
        for (Subsystem e : chain.getRootSubsystem().getChilds()) {
            rates += 1 / pc.getMtbf(e);
        }
        assertEquals(def, pc.getMtbf(chain.getRootSubsystem().getChilds().get(0)), 1e-6);
        // 0.01 / rates is 1% of the expected MTBF of 1 / rates.
        assertEquals(1 / rates, pc.getMtbf(chain.getRootSubsystem()), 0.01 / rates);
    }
}
