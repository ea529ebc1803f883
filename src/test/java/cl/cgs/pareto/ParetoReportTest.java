package cl.cgs.pareto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.pareto.ui.calculator.ParetoTask;
import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoType;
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
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Pareto of stops (mes.pareto): plant P = E1 then E2 in series over 100 h. E1 stops MCM 2 h and
 * MCM 3 h, E2 stops MP 5 h. The task the Calculate button runs gives per subsystem the hours and
 * counts by type; P, in series, loses all of them.
 */
class ParetoReportTest {

    private static final int H = 3600;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void hoursAndCountsPerSubsystem() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("ParetoPlugin", PluginCentral.getInstance().getPlugin("mes.pareto").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 40, 3))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 60, 5))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        ParetoContext context = new ParetoContext(new Chain(plant));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        ParetoTask task = new ParetoTask(context);
        task.run();
        assertNull(task.getEx());
        Map<Subsystem, ParetoData> ssToPareto = context.getInput().getSsToPareto();

        ParetoData d1 = ssToPareto.get(e1);
        assertEquals(5.0, d1.getValue(ParetoType.HOURS, ParetoFailureType.MCM), 1e-9);
        assertEquals(2.0, d1.getValue(ParetoType.COUNT, ParetoFailureType.MCM), 1e-9);
        assertEquals(5.0, d1.getTotalHours(), 1e-9);
        ParetoData d2 = ssToPareto.get(e2);
        assertEquals(5.0, d2.getValue(ParetoType.HOURS, ParetoFailureType.MP), 1e-9);
        assertEquals(1.0, d2.getTotalCount(), 1e-9);
        assertEquals(0.0, d2.getValue(ParetoType.HOURS, ParetoFailureType.MCM), 1e-9);
        ParetoData dp = ssToPareto.get(plant);
        assertEquals(10.0, dp.getTotalHours(), 1e-9);
        assertEquals(3.0, dp.getTotalCount(), 1e-9);
    }
}
