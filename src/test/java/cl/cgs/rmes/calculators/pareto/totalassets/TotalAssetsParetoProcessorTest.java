/*
 * Puts two equipment in series under a plant, each reading its stops from one shared repository,
 * and runs a propagation with the total-assets Pareto processor attached. The processor's chart
 * data for each subsystem is then checked for hours by type and for totals, with the DO type
 * deselected in the panel input.
 */
package cl.cgs.rmes.calculators.pareto.totalassets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.calculators.pareto.ParetoChartData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanelInput;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Plant P = E1 then E2 in series over 100 h. E1: MCM 10 h; E2: MP 3 h and DO 5 h, with DO not
 * selected. Each asset gets the hours of its own stops seen at P, by type.
 */
class TotalAssetsParetoProcessorTest {

    /**
     * Seconds per hour.
     */
    private static final int H = 3600;

    /**
     * A stop built from its start and duration in seconds, with its type set afterwards.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void hoursBySourceAssetAndSelectedType() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        // One repository for both equipment; its tuple lists are keyed by the same strings as the
        // equipment names.
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 30, 3), stop(TupleType.DO, 50, 5))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);
        Chain chain = new Chain(plant);

        ParetoReportPanelInput input = new ParetoReportPanelInput(chain);
        // DO is deselected, so E2's 5 h of DO count neither in its DO value nor in its total.
        input.getPftToSelected().put(ParetoFailureType.DO, false);
        // The plant is the level at which the stops are observed.
        input.setSelectedTEPPConfiguration(plant);
        input.setInterval(IntervalFactory.create(0, 100 * H));

        TotalAssetsParetoProcessor processor = new TotalAssetsParetoProcessor(input);
        RmesPropagation propagation = new RmesPropagation();
        // The processor must be attached to the visitor before propagate runs.
        propagation.getVisitor().addProcessors(processor);
        propagation.propagate(plant, input.getInterval());
        Map<Subsystem, ParetoChartData> data = processor.getTeppData();

        assertEquals(10.0, data.get(e1).getTypeValue("MCM"), 1e-9);
        assertEquals(10.0, data.get(e1).getSumTotal(), 1e-9);
        assertEquals(3.0, data.get(e2).getTypeValue("MP"), 1e-9);
        assertEquals(0.0, data.get(e2).getTypeValue("DO"), 1e-9);
        assertEquals(3.0, data.get(e2).getSumTotal(), 1e-9);
        // The plant has no stops of its own; the hours are credited to the asset where they
        // started.
        assertEquals(0.0, data.get(plant).getSumTotal(), 1e-9);
    }
}
