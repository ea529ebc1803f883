/*
 * Runs the OEE calculator for one subsystem on fixed stop intervals served by a dynamic proxy, and
 * checks stage losses, stage times, OEE and the per-type loss lists. A configured MP failure mode
 * is added to the settings before each run, and the results are read back from the same settings
 * object. The second test switches off DO and the performance loss, to show that they drop out of
 * the stage times while their hours stay in the per-type data.
 */
package cl.cgs.rmes.calculators.oee;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;

import java.lang.reflect.Proxy;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * OEE stage times of one subsystem over 96 h (4 days): PPP 6 h, DCE 90-100 h (6 h inside), MCM
 * 10 h, DO 4 h at impact 0.5, SBY 5 h (not an OEE type), plus a configured MP mode of 1.5 h twice a
 * day (2 x 4 x 1.5 = 12 h).
 */
class OeeCalculatorTest {

    /**
     * Seconds per hour; the interval and every stop are in seconds.
     */
    private static final int H = 3600;
    private final IInterval interval = IntervalFactory.create(0, 96 * H);

    @BeforeEach
    void inMemoryConfiguration() {
        // Fresh default configuration before each test.
        Configuration.setInstance(new Configuration());
    }

    private OeeResultData calculate(OeeSubsystemSettings settings) {
        // Final so the proxy's lambda can capture it.
        final PropagationData data = new PropagationData();
        data.add(new FailureUnit(0, 0, 6 * H, FailureType.PPP, 1.0, null));
        // Runs past the 96 h end, so only 90 to 96 h falls inside the interval.
        data.add(new FailureUnit(0, 90 * H, 100 * H, FailureType.DCE, 1.0, null));
        data.add(new FailureUnit(0, 10 * H, 20 * H, FailureType.MCM, 1.0, null));
        // The 0.5 impact halves DO's 4 h to an effective 2 h loss.
        data.add(new FailureUnit(0, 30 * H, 34 * H, FailureType.DO, 0.5, null));
        data.add(new FailureUnit(0, 40 * H, 45 * H, FailureType.SBY, 1.0, null));
        // Every call on the proxy, whatever the method or arguments, returns the same
        // PropagationData.
        ISsPropagator propagator = (ISsPropagator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISsPropagator.class}, (proxy, method, args) -> data);
        // Added to the settings passed in, so each run needs its own fresh settings to avoid
        // adding the mode twice.
        settings.getCatalog("MP").getFailureModeList().add(new OeeFailureMode("Lubricacion", 2, OeeFailureModeMetricType.DAY, 1.5));
        // One label per metric type, each given to the calculator.
        JLabel[] labels = new JLabel[OeeFailureModeMetricType.values().length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new JLabel();
        }
        // The same propagator, interval, labels and types are passed both to the constructor and
        // to the per-subsystem call.
        OeeCalculator calculator = new OeeCalculator(new OeeContextImpl(null), null, interval, labels, OeeContext.TYPES, propagator);
        calculator.calculateForSubsystem(propagator, interval, null, settings, labels, OeeContext.TYPES);
        return settings.getResultData();
    }

    @Test
    void stageTimesAndOee() {
        OeeSubsystemSettings settings = new OeeSubsystemSettings();
        settings.setRendimientoLoss(0.1);
        settings.setCalidadLoss(0.2);
        OeeResultData r = calculate(settings);

        assertEquals(96.0, r.getTotalTime(), 1e-9);
        assertEquals(6.0, r.getPppLoss(), 1e-9);
        assertEquals(6.0, r.getPosibleLoss(), 1e-9);          // DCE cut to the interval
        assertEquals(22.0, r.getDisponibleLoss(), 1e-9);      // MC 10 + MP mode 12
        assertEquals(2.0, r.getEfectiveLoss(), 1e-9);         // DO 4 h x 0.5
        // 96 - PPP 6 - DCE 6 = 84; 84 - 22 = 62 available; 62 - 2 = 60 effective.
        assertEquals(84.0, r.getTiempoPosible(), 1e-9);
        assertEquals(62.0, r.getTiempoDisponible(), 1e-9);
        assertEquals(60.0, r.getTiempoEfectivoProduccion(), 1e-9);
        // 60 - 6 (10 %) - 10.8 (20 % of 54) = 43.2 of 84 possible.
        assertEquals(43.2, r.getTiempoEquivalenteProduccion(), 1e-9);
        // OEE = equivalent production time / possible time.
        assertEquals(43.2 / 84.0, r.getOee(), 1e-9);

        OeeLossData mp = r.getLossDataArray()[OeeTupleType.MP.getIndex()];
        assertEquals(12.0, mp.getTotalHours(), 1e-9);
        assertEquals("Lubricacion", mp.getFmodeList().get(0).getName());
        OeeLossData mc = r.getLossDataArray()[OeeTupleType.MC.getIndex()];
        // The historic MC hours are kept under the HISTORIC key; SBY's 5 h appears in no stage.
        assertEquals(10.0, mc.getFmodeToHours().get(OeeFailureMode.HISTORIC), 1e-9);
    }

    @Test
    void lossesNotInUseAreLeftOut() {
        OeeSubsystemSettings settings = new OeeSubsystemSettings();
        // DO is switched off by its type index and the performance loss by the USE_RENDIMIENTO
        // index.
        settings.setUse(OeeTupleType.DO.getIndex(), false);
        settings.setUse(OeeSubsystemSettings.USE_RENDIMIENTO, false);
        settings.setRendimientoLoss(0.1);
        OeeResultData r = calculate(settings);

        // No quality loss is set here, so with both losses switched off the effective and
        // equivalent times equal the 62 h available.
        assertEquals(0.0, r.getEfectiveLoss(), 1e-9);
        assertEquals(62.0, r.getTiempoEfectivoProduccion(), 1e-9);
        assertEquals(62.0, r.getTiempoEquivalenteProduccion(), 1e-9);
        // The historic hours are still listed for the type, only left out of the stage losses.
        assertEquals(2.0, r.getLossDataArray()[OeeTupleType.DO.getIndex()].getTotalHours(), 1e-9);
    }
}
