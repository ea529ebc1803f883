/*
 * Builds small plants of stub equipment, each with one MCM stop, and runs PropagatorDefault over
 * the shared one-day interval. It reads back the propagated stops of a chosen group through
 * down(). The propagator subclass answers getData(node) with getData(node, 0), the same form
 * down() reads after propagate. The static block sets the Configuration singleton at class
 * initialisation, before the instance field that builds the interval runs.
 */
package cl.cgs.rmes.historicCore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Stops propagated from equipment to their group over one day (hours from the start): a line is
 * down while any member is down, a parallel group only while all are, a redundant group while
 * fewer than its minimum to work run.
 */
class PropagatorDefaultTest {

    static {
        // defaults in memory: nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
    }

    /**
     * One hour in milliseconds, because the Date values count milliseconds from the epoch.
     */
    private static final long H = 3600_000L;
    /**
     * The window runs from epoch 0 to 24 h later, and every stop hour below is an offset inside
     * it.
     */
    private final IInterval day = IntervalFactory.create(new Date(0), new Date(24 * H));

    /**
     * Stubs Equipment so that getTuples returns one MCM tuple from fromH to toH. The long cast
     * truncates to whole milliseconds; for example, 2.5 h gives 9,000,000 ms.
     */
    private static Equipment eq(String nick, double fromH, double toH) {
        Tuple t = new Tuple(new Date((long) (fromH * H)), new Date((long) (toH * H)));
        t.setTupleType(TupleType.MCM);
        final List<Tuple> tuples = new ArrayList<Tuple>();
        tuples.add(t);
        return new Equipment(nick, nick) {
            @Override
            public List<Tuple> getTuples() {
                return tuples;
            }
        };
    }

    /** Down hours of the group, and the span they cover, as {hours, firstHour, lastHour}. */
    private double[] down(Subsystem root, Subsystem group) throws PropagationException {
        // The one-argument getData is overridden to delegate to getData(node, 0), so propagation
        // and the reading in the loop below go through the same call.
        PropagatorDefault<Subsystem> propagator = new PropagatorDefault<Subsystem>(Configuration.getInstance()) {
            @Override
            public PropagationData getData(Subsystem node) {
                return getData(node, 0);
            }
        };
        propagator.propagate(root, day);
        double hours = 0;
        double first = Double.MAX_VALUE;
        double last = -Double.MAX_VALUE;
        for (IFailure f : propagator.getData(group, 0).getFailures()) {
            // Each stop's hours are weighted by its impact, so a stop with impact 0.5 lasting 2 h
            // adds 1 h.
            hours += f.getDurInHours() * f.getImpact();
            // First and last are hours from the start of the day and begin at the extremes so that
            // any stop replaces them. With no stops they stay at plus or minus Double.MAX_VALUE,
            // and hours stays 0.
            first = Math.min(first, (f.getFromAsDate().getTime() - day.getFromAsDate().getTime()) / (double) H);
            last = Math.max(last, (f.getToAsDate().getTime() - day.getFromAsDate().getTime()) / (double) H);
        }
        return new double[]{hours, first, last};
    }

    @Test
    void lineIsDownWhileAnyMemberIsDown() throws PropagationException {
        LinearMachine line = new LinearMachine("L", "L", true);
        line.addSubsystem(eq("E1", 1, 3));
        line.addSubsystem(eq("E2", 2, 5));
        // 1-3 and 2-5 overlap: down from 1 to 5, 4 h, the overlap counted once
        assertArrayEqualsDelta(new double[]{4, 1, 5}, down(line, line));
    }

    @Test
    void parallelGroupIsDownOnlyWhileAllMembersAre() throws PropagationException {
        LinearMachine root = new LinearMachine("R", "R", true);
        ParallelMachine group = new ParallelMachine("P", "P");
        group.addSubsystem(eq("E1", 1, 3));
        group.addSubsystem(eq("E2", 2, 5));
        // The group sits under a line root and propagate is given that root; the last test shows
        // that a non-root node is refused.
        root.addSubsystem(group);
        // E1 (1-3) and E2 (2-5) are both down only from 2 to 3, which gives 1 h spanning hour 2 to
        // hour 3.
        assertArrayEqualsDelta(new double[]{1, 2, 3}, down(root, group));
    }

    @Test
    void redundantGroupIsDownWhileFewerThanItsMinimumWork() throws PropagationException {
        LinearMachine root = new LinearMachine("R", "R", true);
        RedundantMachine group = new RedundantMachine("RM", "RM");
        group.addSubsystem(eq("E1", 1, 3));
        group.addSubsystem(eq("E2", 2, 5));
        group.addSubsystem(eq("E3", 2.5, 6));
        // With a minimum of 2 out of 3, the group stops as soon as two members are down at the
        // same time.
        group.setMinToWork(2);
        root.addSubsystem(group);
        // members down: 1 (1-2), 2 (2-2.5), 3 (2.5-3), 2 (3-5), 1 (5-6); 2 of 3 must work, so
        // the group is down while 2 or more are: 2 to 5
        assertArrayEqualsDelta(new double[]{3, 2, 5}, down(root, group));
    }

    @Test
    void onlyARootIsPropagated() {
        LinearMachine root = new LinearMachine("R", "R", true);
        Equipment e = eq("E1", 1, 3);
        root.addSubsystem(e);
        PropagatorDefault<Subsystem> propagator = new PropagatorDefault<Subsystem>(Configuration.getInstance()) {
            @Override
            public PropagationData getData(Subsystem node) {
                return getData(node, 0);
            }
        };
        // E1 sits under root, so passing it to propagate throws PropagationException.
        assertThrows(PropagationException.class, () -> propagator.propagate(e, day));
    }

    private static void assertArrayEqualsDelta(double[] expected, double[] actual) {
        for (int i = 0; i < expected.length; i++) {
            // The message carries the index, telling whether hours, first or last differed.
            assertEquals(expected[i], actual[i], 1e-6, "index " + i);
        }
    }
}
