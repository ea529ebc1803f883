/*
 * Runs the microevents plugin end to end on a two-equipment series plant. It loads the plugins and
 * installs the packaged metric, then puts all stops in one repository shared by E1 and E2. Next it
 * calculates over 0–100 h through MicroeventosCalculateAction and has the panel show the plant.
 * The report container is found by walking the panel's component tree. The rows of its simple and
 * joined tables are then checked for duration, origin, category and the merging of stops into
 * events.
 */
package cl.cgs.microeventos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.calculators.microevents.MicroeventosCalculateAction;
import cl.cgs.rmes.calculators.microevents.MicroeventosCategory;
import cl.cgs.rmes.calculators.microevents.MicroeventosContext;
import cl.cgs.rmes.calculators.microevents.MicroeventosReportPanel;
import cl.cgs.rmes.calculators.microevents.MicroeventosReportPanelContainer;
import cl.cgs.rmes.calculators.microevents.MicroeventosRow;
import cl.cgs.rmes.calculators.microevents.MicroeventosRowTableModelInterface;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Microevents (mes.microeventos): plant P = E1 then E2 in series over 100 h. E1 stops MCM 10-12,
 * 20-21 and 50-52, E2 MP 30-33. Seen from P there are 4 microevents, all detentions (in series
 * each stop halts P); joining consecutive ones of the same equipment and type gives 3 events,
 * the first 10-21 with 3 h.
 */
class MicroeventosReportTest {

    /**
     * Tuple times are in seconds.
     */
    private static final int H = 3600;

    /**
     * For example, stop(MCM, 20, 1) covers 72000 to 75600 s.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /**
     * Depth-first search of the Swing component tree, starting with c itself. It returns the first
     * container found, or null when no branch holds one.
     */
    private static MicroeventosReportPanelContainer findContainer(Component c) {
        if (c instanceof MicroeventosReportPanelContainer) {
            return (MicroeventosReportPanelContainer) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                MicroeventosReportPanelContainer found = findContainer(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void microeventsAndJoinedEventsOfThePlant() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("MicroeventosReportPlugin", PluginCentral.getInstance().getPlugin("mes.microeventos")
                .getInstance().getClass().getSimpleName());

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
        // The tuple lists are wrapped so the repository gets resizable lists.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MCM, 20, 1), stop(TupleType.MCM, 50, 2))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 30, 3))));
        // Both equipments read the same repository, which holds their tuples under separate keys.
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // the Calculate button for a chosen interval, then P picked in the tree
        MicroeventosContext context = new MicroeventosContext(new Chain(plant));
        // The panel is built first because the calculate action is given it.
        MicroeventosReportPanel panel = new MicroeventosReportPanel(null, context);
        new MicroeventosCalculateAction(null, context, panel).calculateAction(IntervalFactory.create(0, 100 * H));
        // Shows the report for the plant, as picking P in the tree would.
        panel.updateReport(plant);
        MicroeventosReportPanelContainer container = findContainer(panel);

        List<MicroeventosRow> simple = ((MicroeventosRowTableModelInterface) container.getTableSimple().getModel()).getRows();
        // In start order: E1 10–12 (2 h), E1 20–21 (1 h), E2 30–33 (3 h), E1 50–52 (2 h), matching
        // the hours and origin arrays.
        assertEquals(4, simple.size());
        double[] hours = { 2, 1, 3, 2 };
        Equipment[] origin = { e1, e1, e2, e1 };
        for (int i = 0; i < 4; i++) {
            assertEquals(hours[i], simple.get(i).getDurEqv(), 1e-9);
            assertEquals(origin[i], simple.get(i).getSubsystem());
            assertEquals(MicroeventosCategory.DETENTION, simple.get(i).getCategory());
        }

        List<MicroeventosRow> joined = ((MicroeventosRowTableModelInterface) container.getTableJoined().getModel()).getRows();
        // E1's first two stops are consecutive and of the same type, so they merge. E2's stop then
        // breaks the run, which leaves E1's 50–52 stop as a third event.
        assertEquals(3, joined.size());
        // The merged duration is the sum of the stops, 2 + 1 = 3 h, not the 11 h span from 10 to
        // 21.
        assertEquals(3.0, joined.get(0).getDurInHours(), 1e-9);
        // From and to are in seconds, the merged event running from the first stop's start to the
        // second stop's end.
        assertEquals(10 * H, joined.get(0).getFrom());
        assertEquals(21 * H, joined.get(0).getTo());
        assertEquals(e2, joined.get(1).getSubsystem());
        assertEquals(2.0, joined.get(2).getDurInHours(), 1e-9);
    }
}
