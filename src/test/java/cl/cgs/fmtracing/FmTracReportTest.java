package cl.cgs.fmtracing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.fmtracing.ui.FmTracCalculator;
import cl.cgs.fmtracing.ui.FmTracChartData;
import cl.cgs.fmtracing.ui.FmTracContext;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Failure mode tracing (mes.fmtrac): two equipments over two 24 h intervals, modes F1 and F2 traced.
 * E1: F1 2-5 h, F2 30-31 h; E2: F1 40-44 h. First interval: F1 3 h, one stop; second: F2 1 h and
 * F1 4 h, 5 h in all.
 */
class FmTracReportTest {

    private static final int H = 3600;

    private static Tuple stop(int fromH, int toH, String mode) {
        Tuple t = new Tuple(fromH * H, (toH - fromH) * H);
        t.setFailureModeId(mode);
        return t;
    }

    private static Subsystem eq(String name, final Tuple... tuples) {
        return new Equipment(name, name) {
            @Override
            public List<Tuple> getTuples() {
                return Arrays.asList(tuples);
            }
        };
    }

    @Test
    void hoursAndStopsPerModeAndInterval() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("FmTracPlugin", PluginCentral.getInstance().getPlugin("mes.fmtrac").getInstance()
                .getClass().getSimpleName());
        Configuration.setInstance(new Configuration());

        Subsystem e1 = eq("E1", stop(2, 5, "F1"), stop(30, 31, "F2"));
        Subsystem e2 = eq("E2", stop(40, 44, "F1"));
        List<IInterval> intervals = Arrays.asList(IntervalFactory.create(0, 24 * H), IntervalFactory.create(24 * H, 48 * H));
        // what the panel stores before its Calculate runs the calculator
        FmTracContext context = new FmTracContext(null);
        context.setIntervals(intervals);
        context.setSelectedSubsystems(Arrays.asList(e1, e2));
        context.setModes(Arrays.asList("F1", "F2"));
        FmTracCalculator calculator = new FmTracCalculator(context);
        calculator.calculate();

        FmTracChartData h0 = calculator.getPcdHoursList().get(0), h1 = calculator.getPcdHoursList().get(1);
        assertEquals(3.0, h0.getMap().get(e1).get("F1"), 1e-9);
        assertEquals(3.0, h0.getTotal(), 1e-9);
        assertEquals(1.0, h1.getMap().get(e1).get("F2"), 1e-9);
        assertEquals(4.0, h1.getMap().get(e2).get("F1"), 1e-9);
        assertEquals(5.0, h1.getTotal(), 1e-9);
        assertEquals(1.0, calculator.getPcdCountList().get(1).getMap().get(e2).get("F1"), 0);
    }
}
