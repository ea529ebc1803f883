/*
 * Tests the OPM planning module. The first test opens the frame through the suite's module
 * controller and checks the categorize tree. It then sets one manual preventive rule on E1, steps
 * the wizard to its end and reads the simulated availability, and finally checks an alignment's
 * covered time. The other tests build OPM objects without the frame, using a proxy OPMSystem over
 * a plain Equipment with a fixed history. They check that the table models, the FMECA editors, the
 * CSV round trip and the XML export and import keep frequencies, durations, slack, last stop and
 * resources. OpmDataController and OPMDataManager hold static state, which the equipment helper
 * reinitializes for each test that uses it.
 */
package cl.cgs.opm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.opm.core.elements.config.options.OPMConfig;
import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResource;
import cl.cgs.opm.core.elements.systems.data.rules.OPMActivity;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioFactory;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioManualDo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioManualMp;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioRepeatMpRepo;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemType;
import cl.cgs.opm.core.elements.task.alignment.AlignmentSol;
import cl.cgs.opm.ide.dialog.main.OPMMainFrame;
import cl.cgs.opm.ide.tables.fmeca.FMECATable;
import cl.cgs.opm.ide.tables.fmeca.FMECATableModel;
import cl.cgs.opm.ide.tables.rules.OperationalManualTableModel;
import cl.cgs.opm.ide.tables.rules.PreventiveManualTableModel;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Maintenance planning simulation module (cl.cgs.opm, the suite's PSIM): its action opens the OPM
 * frame on the open project's plant, whose first step lists the plant and its equipments
 * (the new project's Equipo_1, E1 and E2) to be categorized. Then the wizard runs the simulation
 * with one manual preventive rule on E1 (2000 h between stops, 100 h each, from January 1 of the
 * simulated year) and no random failures or stops: the stops start at 2000, 4100, 6200 and 8300 h
 * (the next, 10400 h, is past the year), so the plant loses 400 h of the year.
 */
class OPMModuleTest {

    @TempDir
    File tmp;

    @Test
    void frameOpensOnThePlantAndSimulatesThePreventivePlan() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // the suite's start (PluginInitializer.initPlugins) has loaded the plug-ins before any module runs
        Field initialized = PluginInitializer.class.getDeclaredField("initialized");
        // setAccessible lets the test write the declared field, and the target passed to set is
        // null because the field is static.
        initialized.setAccessible(true);
        initialized.set(null, true);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        ws.addEquipment(plant, new Equipment("E1", "E1"));
        ws.addEquipment(plant, new Equipment("E2", "E2"));
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        // The action gets a null event, and the empty invokeAndWait after it lets queued UI work
        // finish before the frame lock is checked.
        mc.getAction("cl.cgs.opm").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        OPMMainFrame frame = null;
        for (Window w : Window.getWindows()) {
            // Only a showing OPMMainFrame is taken, so hidden or disposed frames are skipped.
            if (w instanceof OPMMainFrame && w.isShowing()) {
                frame = (OPMMainFrame) w;
            }
        }
        assertNotNull(frame);
        try {
            TreeCategorizeTable table = find(frame, TreeCategorizeTable.class);
            assertNotNull(table);
            ATTModel<?> model = table.getTreeTableModel();
            assertEquals(plant, ((OPMSystem) model.getRoot()).getOriginalSystem());
            // A TreeSet sorts the nicknames, so the expected string does not depend on tree order.
            // Planta is the root and Equipo_1 is the new project's default equipment.
            TreeSet<String> rows = new TreeSet<>();
            for (Object node : model.getShowList()) {
                rows.add(((OPMSystem) node).getNickName());
            }
            assertEquals("[E1, E2, Equipo_1, Planta]", rows.toString());

            // With both switches off, the loss checked below comes only from E1's preventive rule.
            OPMConfig config = OpmDataController.getConfiguration();
            config.setMcAllowed(false);
            config.setDonpAllowed(false);
            for (OPMSystem node : OpmDataController.getOriginal().getOPMChilds()) {
                if (node.getNickName().equals("E1")) { // as the manual MP table's "add" and its cells
                    OPMCriterioManualMp rule = new OPMCriterioManualMp(node);
                    rule.setFrecuencia(2000);
                    rule.setDuracion(100);
                    // The rule list is keyed by the equipment's nickname, and setMpPlan marks E1
                    // as having a preventive plan.
                    OpmDataController.getRulesMp().put("E1", new ArrayList<>(List.of(rule)));
                    node.setMpPlan(true);
                }
            }
            // The first two wizard steps run on the event thread. The third runs on its own thread
            // because it waits on a modal dialog, and invokeAndWait would not return while that
            // dialog is open.
            EventQueue.invokeAndWait(frame::siguiente);
            EventQueue.invokeAndWait(frame::siguiente);
            Thread last = new Thread(frame::siguiente); // confirm dialog, then the rules task
            last.start();
            JOptionPane confirm = null;
            // Polls every 100 ms over all windows until some showing JDialog holds a JOptionPane.
            while (confirm == null) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    confirm = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class) : confirm;
                }
            }
            JOptionPane ok = confirm;
            // Setting the value to OK_OPTION on the event thread answers the confirm as the OK
            // button would, so the last step goes on to the simulation.
            EventQueue.invokeAndWait(() -> ok.setValue(JOptionPane.OK_OPTION));
            // Waits up to 120 s for the thread running the last step.
            last.join(120000);
            double hours = OpmDataController.interval.getDurInHours();
            assertEquals(1, OpmDataController.getResults().size());
            // Four 100 h stops give availability (hours - 400) / hours. For an interval of 8760 h,
            // for example, that is 8360 / 8760, about 0.9543.
            assertEquals((hours - 400) / hours, OpmDataController.getResults().get(0).getDisponibilidad(), 1e-6);

            // an alignment's value is the time its stops cover: 0-10, 20-30 and 5-25 h cover 30 h
            List<OPMTuplaFija> stops = new ArrayList<>();
            // The third stop overlaps the other two, so the covered time is their union, 0 to 30
            // h, rather than the 40 h sum of the three lengths.
            for (int[] h : new int[][] {{0, 10}, {20, 10}, {5, 20}}) {
                stops.add(new OPMTuplaFija(new Tuple(h[0] * 3600, h[1] * 3600), plant, 0));
            }
            AlignmentSol alignment = new AlignmentSol(stops);
            alignment.calculateValue();
            // 30 h in seconds is 108000.
            assertEquals(30 * 3600, alignment.getValue());
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void fmecaSpinnersStartAtTheActivitysFrequencyAndDuration() {
        // No frame or data controller is needed here, because the model and the table are built
        // directly.
        FMECATableModel model = new FMECATableModel();
        OPMActivity activity = new OPMActivity();
        activity.setFrecuencia(2000);
        activity.setDuracion(100);
        model.addRow(activity);
        FMECATable table = new FMECATable(model);
        // The editor in column 3 starts at the frequency, 2000, and the one in column 5 starts at
        // the duration, 100.
        assertEquals(2000, table.getCellEditor(0, 3).getCellEditorValue());
        assertEquals(100, table.getCellEditor(0, 5).getCellEditorValue());
    }

    @Test
    void aSavedActivityReadsBackADurationOfPartHours() {
        OPMActivity activity = new OPMActivity();
        activity.setNickEquipo("E1");
        activity.setNombreEquipo("E1");
        activity.setDescripcion("Cambio");
        // toCsv followed by the String constructor must give back the seconds exactly, not a whole
        // number of hours.
        activity.setDuracionSecs(5400); // 1.5 h
        assertEquals(5400, new OPMActivity(activity.toCsv()).getDuracionSecs());
        // a line saved with whole hours still reads as before
        String line = String.join(OPMActivity.fieldSeparator, "E1", "E1", "Cambio", "720", "2", "-1.0",
                activity.getFechaStr(), "[]");
        // The fifth field, 2, is read as hours, giving 2 × 3600 = 7200 s.
        assertEquals(7200, new OPMActivity(line).getDuracionSecs());
    }

    @Test
    void repeatRuleGivesItsActivityTheSlackLastStopAndResources() {
        // E1's history holds two MP stops of F1, on January 10 and February 10, 2020.
        OPMSystem e1 = equipment(stop(2020, Calendar.JANUARY, 10), stop(2020, Calendar.FEBRUARY, 10));
        // The rule is built over E1's 2020 history for failure mode F1.
        OPMCriterioRepeatMpRepo rule = new OPMCriterioRepeatMpRepo(e1, year2020(),
                List.of(new FailureModeRf("Cambio", "F1")));
        rule.setHolgura(10);
        rule.setRecursos(List.of(new OPMResource("Cuadrilla", 2, "C1", "T1", "Tipo")));
        OPMActivity activity = rule.getOPMActivity();
        assertEquals(10, activity.getHolgura());
        // The later of the two stops, February 10, becomes the activity's last stop.
        assertEquals(stop(2020, Calendar.FEBRUARY, 10).getFromAsDate(), activity.getFechaUltimaParada());
        // Resources are listed as name:quantity, so one Cuadrilla with quantity 2 gives
        // [Cuadrilla:2].
        assertEquals("[Cuadrilla:2]", activity.getRecursos().cloneResources().toString());
    }

    @Test
    void importedRepeatRuleKeepsItsSavedIntervalAndSource() throws Exception {
        OPMSystem e1 = equipment(stop(2020, Calendar.JANUARY, 10), stop(2020, Calendar.FEBRUARY, 10));
        OPMCriterioRepeatMpRepo saved = new OPMCriterioRepeatMpRepo(e1, year2020(),
                List.of(new FailureModeRf("Cambio", "F1")));
        // An empty DOM document is passed to export, which builds the saved rule's element from
        // it.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // The exported element is read back on the same equipment, and its criterion, source,
        // description and last stop must all survive.
        OPMCriterioActivity loaded = OPMCriterioFactory.importCriterioMp(e1, saved.export(doc));
        assertEquals(OPMCriterio.Repeat, loaded.getCriterio());
        assertEquals(OPMSource.Repository, loaded.getSource());
        assertEquals(saved.toString(), loaded.getDescripcion()); // names the 2020 interval
        assertEquals(stop(2020, Calendar.FEBRUARY, 10).getFromAsDate(), loaded.getLastStop());
    }

    @Test
    void manualRuleKeepsTheHoursGivenInTheFrequencyCellWhenTheUnitIsDays() {
        OPMSystem e1 = equipment();
        // The unit is set to days through Calendar.DAY_OF_YEAR before the table models are built.
        OpmDataController.getConfiguration().setUnidad(Calendar.DAY_OF_YEAR);
        OPMCriterioManualMp rule = new OPMCriterioManualMp(e1);
        PreventiveManualTableModel model = new PreventiveManualTableModel(null);
        model.setRows(new ArrayList<>(List.of(rule)));
        // 720.0 written to column 4 comes back as 720 from getFrecuencia, with no conversion to
        // days.
        model.setValueAt(720.0, 0, 4); // the frequency editor gives hours between stops
        assertEquals(720, rule.getFrecuencia());
        OPMCriterioManualDo doRule = new OPMCriterioManualDo(e1);
        OperationalManualTableModel doModel = new OperationalManualTableModel(null);
        doModel.setRows(new ArrayList<>(List.of(doRule)));
        // The operational table is checked the same way through its FRECUENCIA column constant.
        doModel.setValueAt(720.0, 0, OperationalManualTableModel.FRECUENCIA);
        assertEquals(720, doRule.getFrecuencia());
    }

    /** Equipment E1, of principal type, whose history holds the given stops. */
    private static OPMSystem equipment(Tuple... stops) {
        // An anonymous subclass makes getTuples return a new list of the given stops on each call.
        Equipment original = new Equipment("E1", "E1") {
            @Override
            public List<Tuple> getTuples() {
                return new ArrayList<>(List.of(stops));
            }
        };
        // The dynamic proxy implements OPMSystem, and the named methods answer for E1. Any other
        // method returns 0.0 for double, 0 for int and null otherwise. A null returned for another
        // primitive type, such as boolean, makes that proxy call throw NullPointerException.
        OPMSystem e1 = (OPMSystem) Proxy.newProxyInstance(OPMSystem.class.getClassLoader(),
                new Class<?>[] {OPMSystem.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getOriginalSystem" -> original;
                    case "getSystemType" -> OPMSystemType.Principal;
                    case "getName", "getNickName", "getNickname", "toString" -> "E1";
                    case "hashCode" -> 1;
                    // Equality is identity, and hashCode returns the constant 1 for every proxy.
                    case "equals" -> proxy == args[0];
                    default -> method.getReturnType() == double.class ? (Object) 0.0
                            : method.getReturnType() == int.class ? (Object) 0 : null;
                });
        // The global Configuration and the OPM singletons are reset to this equipment each time
        // the helper runs.
        Configuration.setInstance(new Configuration());
        OPMDataManager.initInstance(e1);
        OpmDataController.initData(null, e1);
        return e1;
    }

    /** A 100 h MP stop of failure mode F1 from the given day. */
    private static Tuple stop(int year, int month, int day) {
        // GregorianCalendar months are zero-based, which is why callers pass Calendar month
        // constants.
        Date from = new GregorianCalendar(year, month, day).getTime();
        // The end is the start plus 100 h in milliseconds, 360000000 ms.
        Tuple stop = new Tuple(from, new Date(from.getTime() + 100 * 3600000L));
        stop.setTupleType(TupleType.MP);
        stop.setFailureModeId("F1");
        return stop;
    }

    /**
     * The interval runs from January 1, 2020 to January 1, 2021, a leap year of 366 days, or 8784
     * h.
     */
    private static Interval year2020() {
        return new Interval(new GregorianCalendar(2020, Calendar.JANUARY, 1).getTime(),
                new GregorianCalendar(2021, Calendar.JANUARY, 1).getTime());
    }

    /**
     * Depth-first search over the descendants of c, not c itself, returning the first component of
     * the given type, or null if there is none.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            T found = type.isInstance(child) ? type.cast(child)
                    : child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
