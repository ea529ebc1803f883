package cl.cgs.mainpolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.mainpolicy.main.classifier.PolicyClassifX;
import cl.cgs.mainpolicy.main.classifier.PolicyClassifY;
import cl.cgs.mainpolicy.main.classifier.PolicyClassification;
import cl.cgs.mainpolicy.main.classifier.PolicyClassifier;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.probabilistic.PEquipmentCore;
import cl.cgs.rmes.properties.Configuration;

import org.junit.jupiter.api.Test;

/**
 * Maintenance policy (mes.mainpolicy): the cell of the policy grid for an equipment whose failure
 * times follow a Weibull of shape 2.5 (wear, x = DESGASTE) or 0.5 (running-in, RODAJE). y: with
 * corrective cost Ce 1000 above preventive Cp 400, inspection Ci 100 < 600 is level 1, Ci 700 level 2;
 * Ce not above Cp is level 3.
 */
class MainPolicyReportTest {

    /**
     * An equipment whose distribution is always a Weibull of scale 100 and the given shape,
     * whatever its stored history. The policy cell then depends only on the shape and the three
     * costs.
     */
    private static Equipment fitted(final double beta) {
        Equipment e = new Equipment("E1", "E1");
        e.setImportedData(new StoredHistoricData(e) {
            @Override
            public ARmesDistribution getDistribution() {
                return new RmesWeibull(100, beta);
            }
        });
        return e;
    }

    @Test
    void cellOfThePolicyGrid() throws Exception {
        // Plugins are read from target/plugins; the check confirms mes.mainpolicy is found there
        // before anything relies on it.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("MainPolicyPlugin", PluginCentral.getInstance().getPlugin("mes.mainpolicy").getInstance()
                .getClass().getSimpleName());
        Configuration.setInstance(new Configuration());

        // what the panel does with the chosen equipment and the three costs typed in
        PolicyClassification c = PolicyClassifier.classifySelectedMachine(fitted(2.5), 100, 1000, 400);
        // The arguments after the equipment are Ci, Ce and Cp, in that order.
        assertEquals(PolicyClassifX.DESGASTE, c.x);
        assertEquals(PolicyClassifY.LEVEL1, c.y);
        c = PolicyClassifier.classifySelectedMachine(fitted(0.5), 700, 1000, 400);
        assertEquals(PolicyClassifX.RODAJE, c.x);
        assertEquals(PolicyClassifY.LEVEL2, c.y);
        // Ce equal to Cp counts as not above it: level 3, even with the low Ci of 100.
        assertEquals(PolicyClassifY.LEVEL3, PolicyClassifier.classifySelectedMachine(fitted(2.5), 100, 400, 400).y);
    }

    @Test
    void availabilityChargesRepairTimeToTheFailures() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        Equipment e = fitted(2.5);
        e.setDataSourceType(EquipmentDataSourceType.DATA);
        PEquipmentCore core = new PEquipmentCore(e);

        // what the chart dialog computes with MTTR 10 h and MTTM 0 h: only the (1 - R) failures stop E1
        Class<?> chartClass = PluginCentral.getInstance().getPlugin("mes.mainpolicy").getInstance().getClass()
                .getClassLoader().loadClass("cl.cgs.mainpolicy.main.PolicyChart");
        Object chart = chartClass.getConstructor(Equipment.class, PEquipmentCore.class, double.class, double.class,
                double.class, double.class).newInstance(e, core, core.getReliabilityUpperBound(), 100d, 1000d, 400d);
        chartClass.getMethod("generateReport", double.class, double.class).invoke(chart, 10d, 0d);
        // Uptime is the optimal time weighted by R plus the MTBF weighted by 1 - R. Downtime is
        // the 10 h MTTR charged to the 1 - R failures only, since MTTM is 0.
        double r = get(chart, "getR"), up = get(chart, "getOptimalTime") * r + get(chart, "getMtbf") * (1 - r);
        assertEquals(up / (up + 10 * (1 - r)), get(chart, "getA"), 1e-12);
    }

    private static double get(Object o, String getter) throws Exception {
        // The getters return boxed Doubles; the cast unboxes them.
        return (Double) o.getClass().getMethod(getter).invoke(o);
    }
}
