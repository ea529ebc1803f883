/*
 * Standalone run of the interval-union scoring. main builds two tuples whose periods overlap,
 * wraps them as OPMTuplaFija and runs calculateValue. That method prints each detected overlap,
 * each join, every resulting interval with its duration, and the total. Unlike AlignmentSol, it
 * applies no resource penalty and only prints the value instead of keeping it.
 */
package cl.cgs.opm.core.elements.task.alignment;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValueTest {

    /**
     * The list is held by reference, not copied.
     */
    List<OPMTuplaFija> tuplas;

    public ValueTest(List<OPMTuplaFija> tuplas) {
        this.tuplas = tuplas;
    }

    public static void main(String[] args) {

        try {
            // The pattern reads two-digit years and 24-hour times. A string that does not match
            // raises ParseException, which is logged at SEVERE and ends main.
            SimpleDateFormat sd = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
            Date t1From = sd.parse("10-06-15 00:00:00");
            Date t1To = sd.parse("11-06-15 06:00:00");
            // The second period starts before the first ends, so calculateValue reports one
            // overlap and joins both into one interval.
            Date t2From = sd.parse("11-06-15 02:39:59");
            Date t2To = sd.parse("11-06-15 19:19:58");
            Tuple t1 = new Tuple(t1From, t1To);
            Tuple t2 = new Tuple(t2From, t2To);
            OPMTuplaFija fija1 = new OPMTuplaFija(t1, new Equipment("1"), 0);
            OPMTuplaFija fija2 = new OPMTuplaFija(t2, new Equipment("2"), -1);
            List<OPMTuplaFija> list = new ArrayList<OPMTuplaFija>();
            list.add(fija1);
            list.add(fija2);
            ValueTest test = new ValueTest(list);
            test.calculateValue();
        } catch (ParseException ex) {
            Logger.getLogger(ValueTest.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public final void calculateValue() {
        List<Interval> intervals = new ArrayList<Interval>();
        for (OPMTuplaFija tuple : tuplas) {
            Interval interval = new Interval(tuple.getFrom(), tuple.getTo());
            intervals.add(interval);
        }
        // Trace with the two test tuples: i=0 and j=1 overlap and join, and the list shrinks to
        // one interval. i-- and break bring i back to 0, the inner loop finds no j, and the scan
        // ends.
        for (int i = 0; i < intervals.size(); i++) {
            for (int j = i + 1; j < intervals.size(); j++) {
                if (overlap(intervals.get(i), intervals.get(j))) {
                    System.out.println("Overlap");
                    Interval nuevo = joinIntervals(intervals.get(i), intervals.get(j));
                    intervals.remove(j);
                    intervals.remove(i);
                    intervals.add(i, nuevo);
                    // i-- with the break reruns the scan for the merged interval.
                    i--;
                    break;
                }
            }
        }
        int value = 0;
        for (Interval interval : intervals) {
            System.out.println(interval.getFromAsDate() + " " + interval.getToAsDate());
            System.out.println("interval: " + interval.getDurInSecs());
            value += interval.getDurInSecs();
        }
        System.out.println("value: " + value);
    }

    private boolean overlap(OPMTuplaFija t1, OPMTuplaFija t2) {
        Interval i1 = new Interval(t1.getFrom(), t1.getTo());
        Interval i2 = new Interval(t2.getFrom(), t2.getTo());
        return overlap(i1, i2);
    }

    /**
     * When i1 starts no later than i2, they overlap if i2 starts strictly before i1 ends.
     */
    private boolean overlap(Interval i1, Interval i2) {
        if (i1.getFrom() > i2.getFrom()) {
            return i2.getTo() < i1.getFrom();
        }
        return i2.getFrom() < i1.getTo();
    }

    /**
     * Also prints the start and end dates of the joined span before returning it.
     */
    protected Interval joinIntervals(Interval i1, Interval i2) {
        int comienzo = Math.min(i1.getFrom(), i2.getFrom());
        int termino = Math.max(i1.getTo(), i2.getTo());
        i1 = new Interval(comienzo, termino);
        System.out.println("JOIN: " + i1.getFromAsDate() + " " + i1.getToAsDate());
        return i1;
    }
}
