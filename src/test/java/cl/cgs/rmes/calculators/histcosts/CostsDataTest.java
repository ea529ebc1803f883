/*
 * Feeds CostsData one hand-built fail-cost record and checks its KPIs, its indicators and the
 * split of a cost across stop types in proportion to lost hours. The split needs FCOptions built
 * from a configuration whose metric source names the types; the record's type-to-time map supplies
 * the hours. The last check covers the calculation context returning zero-valued costs for a node
 * it never computed.
 */
package cl.cgs.rmes.calculators.histcosts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCMetricData;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Costs of a node from its fail cost data: opportunity cost 600, incidence 0.3, maintenance cost
 * 200 (own 50), inoperativity 0.25, lost hours MC 30 and DO 10 (40 in all).
 */
class CostsDataTest {

    @BeforeAll
    static void configuration() {
        // In-memory defaults for the class; conf() builds a separate configuration used only for
        // the FCOptions of the split test.
        Configuration.setInstance(new Configuration());
    }

    /** PPP is lost possible time; MC and DO count against operativity. */
    private static Configuration conf() {
        Configuration conf = new Configuration();
        // Only getTypes is overridden.
        conf.setMetricSource(new MetricSource() {
            @Override
            public Set<String> getTypes(Kpi kpi) {
                // PPP has no hours in the record, so the split sees only MC and DO, as the size-2
                // check confirms.
                return kpi == Kpi.TPOS ? new HashSet<String>(Arrays.asList("PPP"))
                        : new HashSet<String>(Arrays.asList("PPP", "MC", "DO"));
            }
        });
        return conf;
    }

    private static FCDataInterface fcData() {
        // Final so the anonymous class below can return it.
        final FCMetricData metric = new FCMetricData();
        metric.setMaintenanceCost(200);
        metric.setMaintenanceCostOwn(50);
        // Gives the operativity indicator 1 - 0.25 = 0.75.
        metric.setInoper(0.25);
        Map<String, Double> typeToTime = new HashMap<String, Double>();
        typeToTime.put("MC", 30.0);
        typeToTime.put("DO", 10.0);
        metric.setTypeToTime(typeToTime);
        // Share, to-share and rate are left at zero; global 600 and incidence 0.3 are the values
        // checked.
        return new FCDataInterface() {
            public double getGlobal() { return 600; }
            public double getShare() { return 0; }
            public double getToShare() { return 0; }
            public double getRate() { return 0; }
            public double getIncidence() { return 0.3; }
            public FCMetricData getMetricData() { return metric; }
        };
    }

    @Test
    void kpisAndIndicators() {
        CostsData data = new CostsData(fcData());
        assertEquals(200, data.getValue(CostsKpi.MAINT_COST), 1e-9);
        assertEquals(600, data.getValue(CostsKpi.FAIL_COST), 1e-9);
        // Global = maintenance 200 + fail 600.
        assertEquals(800, data.getValue(CostsKpi.GLOBAL_COST), 1e-9);
        assertEquals(0.75, data.getValue(FailCostIndicator.OPER), 1e-9);
        assertEquals(0.3, data.getValue(FailCostIndicator.INCIDENCE), 1e-9);
        // Only the own part, 50 of the 200, is counted here.
        assertEquals(50, data.getMaintenceCostDataOwn().getTotalCost(), 1e-9);
    }

    @Test
    void costSplitByLostHours() {
        FCOptions opts = new FCOptions(conf());
        CostsData data = new CostsData(fcData());
        Map<String, Double> typeToCost = data.getTypeToCost(CostsKpi.GLOBAL_COST, opts);
        assertEquals(2, typeToCost.size());
        assertEquals(600, typeToCost.get("MC"), 1e-9);   // 30 of 40 h of 800
        assertEquals(200, typeToCost.get("DO"), 1e-9);   // 10 of 40 h of 800
        // Maintenance cost split the same way: 200 x 30 / 40 = 150 for MC.
        assertEquals(150, data.getTypeToCost(CostsKpi.MAINT_COST, opts).get("MC"), 1e-9);
        // A node the calculation did not reach has no costs.
        CostsCalculateContext ccontext = new CostsCalculateContext(null, null);
        // Even with null arguments, the context must return a costs object whose global cost is
        // exactly 0, not null.
        assertEquals(0, ccontext.getCostsData(null, null).getValue(CostsKpi.GLOBAL_COST), 0);
    }
}
