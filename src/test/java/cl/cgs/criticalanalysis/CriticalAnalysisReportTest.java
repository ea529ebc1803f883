/*
 * Runs the criticality and risk calculations of the critical analysis plug-in on small plants of
 * one or two equipments whose stops are placed at set hours. Each test builds a plant and a
 * repository of stops, installs a `Configuration` loaded with the packaged metric, and opens a
 * `CAPMainPanel` to get its views and shared contexts. The calculation tasks are started by hand
 * and awaited; then the test reads the results from the context, from the CSV export or from the
 * plot. The Calcular confirmation test presses OK on the dialog with a Swing timer, and private
 * members are reached by reflection.
 */
package cl.cgs.criticalanalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.criticalanalysis.CAPMainPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPPlotPanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextCritical;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextRisk;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPPlotItemLabelOption;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewRiskCalculatorTaskAlg2;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewCritical;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewCriticalCalculateActionAlg2;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewRisk;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingWorker;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Critical analysis (mes.criticalanalysis): plant P = E1 then E2 in series over 100 h. E1 stops MCM
 * 10 h, E2 stops MCM 20 h. The task behind "Calcular" of the criticality view (topological impact,
 * both impacts 1; MC counts against the possible time of the default metric) gives inoperativity
 * 0.1, 0.2 and 0.3 for P, criticality sqrt(0.1^2 + 1) and sqrt(0.2^2 + 1); Exportar writes the
 * table as CSV.
 */
class CriticalAnalysisReportTest {

    /**
     * Seconds in one hour; tuple times and `IntervalFactory` bounds are in seconds.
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
    void inoperativityImpactAndCriticality() throws Exception {
        // Loads the plug-ins from target/plugins so that the assertion below can check that the
        // `mes.criticalanalysis` plug-in resolves to its own class.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("CriticalAnalysisPlugin", PluginCentral.getInstance().getPlugin("mes.criticalanalysis")
                .getInstance().getClass().getSimpleName());

        // the packaged default metric (what conf/metric.txt is seeded from)
        Configuration configuration = new Configuration();
        // Every test installs a fresh `Configuration` with the packaged metric, because the
        // calculations read the metric from the shared instance.
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        // Both equipments share one repository, keyed by name: E1 stops from 10 h to 20 h, and E2
        // from 50 h to 70 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 50, 20))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // what CriticalAnalysisAction opens: CAPMainDialog over a CAPMainPanel of the chain
        CAPContext capContext = new CAPContext(new Chain(plant));
        // The views and `capContext` share the same context objects, so values set on the context
        // below are what the task reads.
        CAPViewCritical view = new CAPMainPanel(null, capContext).getViewCritical();
        CAPContextCritical context = capContext.getContextCritical();
        // what the Calcular dialog stores on OK
        context.setImpactOption(CAPContextCritical.TOPOLOGIC);
        context.setInterval(IntervalFactory.create(0, 100 * H));
        // `CriticalTask` is a non-public inner class of the view. It is built by reflection with
        // the view as its only constructor argument.
        Class<?> taskClass = Class.forName(CAPViewCritical.class.getName() + "$CriticalTask");
        Constructor<?> constructor = taskClass.getDeclaredConstructor(CAPViewCritical.class);
        constructor.setAccessible(true);
        SwingWorker<?, ?> task = (SwingWorker<?, ?>) constructor.newInstance(view);
        // `run` executes the task on this thread, and `get` then rethrows any failure of the
        // background work.
        task.run();
        task.get();

        // Inoperativity is the stopped time over the 100 h interval: E1 10/100 = 0.1 and E2 20/100
        // = 0.2. The stops do not overlap, and in series either one stops P, so P gets 30/100 =
        // 0.3.
        assertEquals(0.1, context.getInoperativity(e1), 1e-9);
        assertEquals(0.2, context.getInoperativity(e2), 1e-9);
        assertEquals(0.3, context.getInoperativity(plant), 1e-9);
        assertEquals(1.0, context.getImpactGlobal(e1), 1e-9);
        // With a topological impact of 1, criticality is sqrt(inoperativity² + impact²): for E1
        // sqrt(0.01 + 1) ≈ 1.00499.
        assertEquals(Math.sqrt(0.01 + 1), context.getCritical(e1), 1e-9);
        assertEquals(Math.sqrt(0.04 + 1), context.getCritical(e2), 1e-9);

        // the tree's ticks fill the table; Exportar (CSV) after its dialog and file chooser
        context.setSelectedSubsystems(Arrays.asList(plant, e1, e2));
        // Reloading the table picks up the subsystems just selected, so the export has rows for P,
        // E1 and E2.
        view.getPanelCritical().getPanelTable().reload();
        Object csvAction = view.getButtonExport().getAction();
        // The button action's private `export(File)` writes straight to the given file, skipping
        // the dialog and the file chooser.
        Method export = csvAction.getClass().getDeclaredMethod("export", File.class);
        export.setAccessible(true);
        File csv = new File(tmp, "critical.csv");
        export.invoke(csvAction, csv);
        String text = new String(Files.readAllBytes(csv.toPath()));
        // Rows use `;` separators and decimal commas. Planta: inoperativity 30%, impact 100%,
        // criticality sqrt(0.09 + 1) ≈ 1.0440. E2: sqrt(0.04 + 1) ≈ 1.0198.
        assertTrue(text.contains(";Planta;30,0000%;100,0000%;1,0440\n"), text);
        assertTrue(text.contains(";E2;20,0000%;100,0000%;1,0198\n"), text);
    }

    /**
     * Risk view, probabilistic failure rate: E1 runs 19, 29, 39 and 49 h between its MCM stops, E2
     * twice as long (38, 58, 78, 98 h). The fitted rate of E2 is half that of E1; the expected
     * failures up to tf are a rate per hour only once divided by tf.
     */
    @Test
    void probabilisticFailureRateFollowsTheFittedDistribution() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        // E1 has five 1 h stops at 10, 30, 60, 100 and 150 h, so its running gaps are 30-11 = 19,
        // 60-31 = 29, 100-61 = 39 and 150-101 = 49 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 1), stop(TupleType.MCM, 30, 1),
                stop(TupleType.MCM, 60, 1), stop(TupleType.MCM, 100, 1), stop(TupleType.MCM, 150, 1))));
        // E2 has five 2 h stops at 21, 61, 121, 201 and 301 h, which gives gaps of 38, 58, 78 and
        // 98 h, each twice E1's.
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 21, 2), stop(TupleType.MCM, 61, 2),
                stop(TupleType.MCM, 121, 2), stop(TupleType.MCM, 201, 2), stop(TupleType.MCM, 301, 2))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        CAPContext capContext = new CAPContext(new Chain(plant));
        CAPViewRisk view = new CAPMainPanel(null, capContext).getViewRisk();
        CAPContextRisk context = capContext.getContextRisk();
        // what the Calcular dialog stores on OK with the probabilistic option
        context.setImpactOption(CAPContextRisk.IMP_TOPOLOGIC);
        context.setFailureRateOption(CAPContextRisk.FR_PROBABILISTIC);
        // The 400 h interval covers every stop; the last one ends at 303 h.
        context.setInterval(IntervalFactory.create(0, 400 * H));
        // The Alg2 risk task is public, so unlike `CriticalTask` it is built directly.
        CAPViewRiskCalculatorTaskAlg2 task = new CAPViewRiskCalculatorTaskAlg2(view, context);
        task.run();
        task.get();

        // Only the ratio is checked: gaps twice as long give a fitted rate half as large.
        assertEquals(0.5, context.getFailureRate(e2) / context.getFailureRate(e1), 1e-9);
    }

    /**
     * The critical "Calcular" action (Alg2) confirmed twice runs the calculation twice.
     */
    @Test
    void calculateRunsAgainOnSecondConfirm() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        CAPContext capContext = new CAPContext(new Chain(plant));
        CAPViewCritical view = new CAPMainPanel(null, capContext).getViewCritical();
        view.getPanelTree().setSubsystemChecked(plant, true);
        final AtomicInteger runs = new AtomicInteger();
        // The task creator hands the action a worker that only counts its runs, so the test sees
        // how often the action launches a calculation and does no real computation.
        CAPViewCriticalCalculateActionAlg2 action = new CAPViewCriticalCalculateActionAlg2(null, view,
                capContext.getContextCritical(), new CAPSwingWorkerCreator() {
                    @Override
                    public SwingWorker<?, ?> createTask() {
                        return new SwingWorker<Object, Object>() {
                            @Override
                            protected Object doInBackground() {
                                return runs.incrementAndGet();
                            }
                        };
                    }
                });
        // presses OK on the Calcular dialog a tick after it shows (showing resets its value)
        final Set<Window> shown = new HashSet<Window>();
        // Every 100 ms the timer scans the open windows. `shown.add` returns false only from the
        // second tick on which a dialog is seen, so OK is set one tick after the dialog first
        // shows.
        Timer ok = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && !shown.add(window)
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).setValue(JOptionPane.OK_OPTION);
                }
            }
        });
        ok.start();
        // Each call waits on the Calcular dialog; the timer's OK lets it go on to start its task.
        action.actionPerformed(null);
        action.actionPerformed(null);
        ok.stop();
        // Two confirmations must mean two runs; a count of 1 would mean the second OK did not
        // start the worker.
        assertEquals(2, runs.get());
    }

    /**
     * Criticality plot: the label of E1 shown from the table, then "Nombre y valor" picked in the
     * plot's label menu; E1 keeps its label, now in the new format.
     */
    @Test
    void labelOptionKeepsShownLabels() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 10))));
        e1.getImportedData().setRepository(repository);
        CAPContext capContext = new CAPContext(new Chain(plant));
        CAPViewCritical view = new CAPMainPanel(null, capContext).getViewCritical();
        CAPContextCritical context = capContext.getContextCritical();
        context.setImpactOption(CAPContextCritical.TOPOLOGIC);
        context.setInterval(IntervalFactory.create(0, 100 * H));
        Constructor<?> constructor = Class.forName(CAPViewCritical.class.getName() + "$CriticalTask")
                .getDeclaredConstructor(CAPViewCritical.class);
        constructor.setAccessible(true);
        // The selection is set before the task runs, so the plot drawn in its `done()` holds P and
        // E1.
        context.setSelectedSubsystems(Arrays.asList(plant, e1));
        SwingWorker<?, ?> task = (SwingWorker<?, ?>) constructor.newInstance(view);
        EventQueue.invokeAndWait(task::run); // on the EDT, so its done() draws the plot before this returns
        task.get();
        CAPPlotPanel plot = view.getPanelCritical().getPanelPlot();
        // Shows E1's label, as ticking it in the table would; P's label stays hidden.
        plot.setItemLabelVisible(e1, true);

        ((JRadioButtonMenuItem) plot.getClientProperty(CAPPlotItemLabelOption.NAME_VALUE)).doClick();

        assertEquals(CAPPlotItemLabelOption.NAME_VALUE, context.getItemLabelOption());
        assertTrue(plot.isItemLabelVisible(e1));
        // Changing the format must not show labels that were hidden before.
        assertFalse(plot.isItemLabelVisible(plant));
    }
}
