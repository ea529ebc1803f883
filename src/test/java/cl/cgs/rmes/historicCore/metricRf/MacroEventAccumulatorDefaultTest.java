/*
 * Checks the sums behind stoppage indicators and how the macro-event classes handle edge cases.
 * The first test runs an equipment's fixed tuples through DefaultSsPropagator and then the
 * configured metric over a day, and checks times, counts and availability. The others drive
 * MacroEventIterator directly with a failure before the interval. They also call calculateMc twice
 * on one accumulator and run a variable macro-event calculation twice, so that repeating work must
 * not count a failure twice.
 */
package cl.cgs.rmes.historicCore.metricRf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Sums behind the indicators of one equipment over 24 h: MCM 1-3 h and 10-12 h, MCE 5-6 h, DO
 * 8-9.5 h. MCM adds to 4 h in 2 stops, the MC family (MCM + MCE) to 5 h in 3, DO stays apart;
 * availability is (24 - 5) / 24.
 */
class MacroEventAccumulatorDefaultTest {

    static {
        // This static block comes before the other static members, so the global configuration
        // exists before any test builds machines or metrics.
        Configuration.setInstance(new Configuration());
    }

    /**
     * Milliseconds per hour, used to turn hour values into epoch dates.
     */
    private static final long H = 3600_000L;

    private static Tuple tuple(double fromH, double toH, TupleType type) {
        // Fractional hours are scaled before the cast to long, for example 9.5 × 3,600,000 =
        // 34,200,000 ms.
        Tuple t = new Tuple(new Date((long) (fromH * H)), new Date((long) (toH * H)));
        t.setTupleType(type);
        return t;
    }

    @Test
    void typeTimesAndCountsAddUpPerTypeAndFamily() throws Exception {
        final List<Tuple> tuples = new ArrayList<Tuple>();
        tuples.add(tuple(1, 3, TupleType.MCM));
        tuples.add(tuple(5, 6, TupleType.MCE));
        tuples.add(tuple(8, 9.5, TupleType.DO));
        tuples.add(tuple(10, 12, TupleType.MCM));
        LinearMachine root = new LinearMachine("R", "R", true);
        // The equipment's tuples are overridden to return the fixed list, so the propagator reads
        // exactly these four stops.
        root.addSubsystem(new Equipment("E", "E") {
            @Override
            public List<Tuple> getTuples() {
                return tuples;
            }
        });
        IInterval day = IntervalFactory.create(new Date(0), new Date(24 * H));
        DefaultSsPropagator propagator = new DefaultSsPropagator(Configuration.getInstance());
        // The propagation must run before the metric is calculated, because calculate reads its
        // results from the same propagator over the same day.
        propagator.propagate(root, day);
        ISsMetric ssMetric = MetricFactory.getMetric(Configuration.getInstance());
        ssMetric.calculate(propagator, root, day);
        IMetric metric = (IMetric) ssMetric;

        // MCM is 1-3 h plus 10-12 h: 2 + 2 = 4 h over 2 stops.
        assertEquals(4.0, metric.getTime(FailureType.MCM), 1e-9);
        assertEquals(2.0, metric.getCount(FailureType.MCM), 0);
        // The MC family adds MCE 5-6 h to MCM: 4 + 1 = 5 h over 3 stops.
        assertEquals(5.0, metric.getMcTime(), 1e-9);
        assertEquals(3.0, metric.getMcCount(), 0);
        assertEquals(1.5, metric.getTime(FailureType.DO), 1e-9);
        // Only the 5 MC hours are taken off, so the 1.5 DO hours leave availability at (24 - 5) /
        // 24.
        assertEquals(19.0 / 24.0, metric.getAvailability(), 1e-9);
    }

    @Test
    void failureBeforeTheIntervalAddsNoEvent() {
        List<IFailure> fails = new ArrayList<IFailure>();
        // The first failure, 0-10, lies wholly before the 15-100 interval; the second, 20-30, lies
        // inside it.
        fails.add(new FailureUnit(0, 0, 10, FailureType.MCM, 1.0, null));
        fails.add(new FailureUnit(0, 20, 30, FailureType.MCM, 1.0, null));
        final List<Integer> ends = new ArrayList<Integer>();
        IInterval intv = IntervalFactory.create(15, 100);
        // The processor only records what finishEvent receives. The single expected value of 30
        // shows the earlier failure opened no event of its own.
        new MacroEventIterator(fails, intv, 0).iterate(new MacroEventProcessor() {
            public void initEvent(int prevDate) { }
            public void processFail(IFailure fail, IInterval intersection) { }
            public void finishEvent(int prevDate) { ends.add(prevDate); }
            public void postProcess(Iterator<IFailure> iterator) { }
        });
        assertEquals(Arrays.asList(30), ends);
    }

    @Test
    void mcRangeCountsEachFailureOnceWhenCalculatedAgain() {
        MacroEventAccumulatorDefault accumulator = new MacroEventAccumulatorDefault();
        MacroEvent event = new MacroEvent();
        // One MCM failure of 3600, intersected over the same 0-3600 span, is the event's only
        // content.
        event.processFail(new FailureUnit(0, 0, 3600, FailureType.MCM, 1.0, null), IntervalFactory.create(0, 3600));
        accumulator.process(event);
        accumulator.calculateMc();
        // calculateMc is called a second time on the same data; the MC range must still report one
        // failure, not two.
        accumulator.calculateMc();
        assertEquals(1, accumulator.getRangeMc().getTotalCount());
    }

    @Test
    void variableMacroeventsAreCountedAgainNotAddedOnASecondRun() {
        // The group maps the key "#MCM" to MCM failures, and the same processor instance is reused
        // by both calculations below.
        RmesVariableMacroeventProcessor processor = new RmesVariableMacroeventProcessorV1(Configuration.getInstance(),
                RmesVariableMacroeventGroup.buildByTypes("#MCM", "MCM"));
        List<IFailure> fails = Collections.<IFailure>singletonList(new FailureUnit(0, 0, 3600, FailureType.MCM, 1.0, null));
        assertEquals(1, (int) RmesVariableMacroeventCalculator.calculate(processor, fails).get("#MCM"));
        // The second run must give 1 again, so counts from the first run must not carry over into
        // it.
        assertEquals(1, (int) RmesVariableMacroeventCalculator.calculate(processor, fails).get("#MCM"));
    }
}
