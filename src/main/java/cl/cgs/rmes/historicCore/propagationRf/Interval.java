/*
 * Holds a mutable time span as two int second counts, from and to, with an optional display name.
 * The Date constructor and the Date setters convert through RmesDateManager, so Date and int are
 * two views of the same bounds. Durations are to minus from in seconds, turned into hours or
 * millis by DurationUtil. contains checks the closed range, containsDoNotIncludeRightBorder the
 * half-open one, and intersectInterval returns the overlap as a new Interval. Equality, hashing
 * and ordering use only the bounds, never the name.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;

import java.io.Serializable;
import java.util.Date;

public class Interval implements IInterval, Serializable {

    private static final long serialVersionUID = 1L;

    private int from;
    private int to;
    private String name;

    public Interval() {
        this(0, 0);
    }

    public Interval(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Reads index 0 as the start and index 1 as the end, so the array needs at least two elements.
     */
    public Interval(int[] interval) {
        this(interval[0], interval[1]);
    }

    public Interval(Date from, Date to) {
        this(RmesDateManager.toDateInt(from), RmesDateManager.toDateInt(to));
    }

    /**
     * Copies the name as well as the bounds.
     */
    public Interval(IInterval interval) {
        this(interval.getFrom(), interval.getTo());
        this.name = interval.getName();
    }

    @Override
    public int getFrom() {
        return from;
    }

    @Override
    public int getTo() {
        return to;
    }

    @Override
    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public Date getFromAsDate() {
        return RmesDateManager.toDate(from);
    }

    @Override
    public Date getToAsDate() {
        return RmesDateManager.toDate(to);
    }

    @Override
    public void setFromAsDate(Date from) {
        this.from = RmesDateManager.toDateInt(from);
    }

    @Override
    public void setToAsDate(Date to) {
        this.to = RmesDateManager.toDateInt(to);
    }

    @Override
    public int getDurInSecs() {
        // Nothing keeps from at or before to, so this can be negative.
        return to - from;
    }

    @Override
    public double getDurInHours() {
        return DurationUtil.getSecsToHours(getDurInSecs());
    }

    @Override
    public long getDuration() {
        return DurationUtil.secsToMillis(getDurInSecs());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean contains(Date date) {
        int d = RmesDateManager.toDateInt(date);
        return d >= from && d <= to;
    }

    @Override
    public boolean contains(int secs) {
        return secs >= from && secs <= to;
    }

    @Override
    public boolean containsDoNotIncludeRightBorder(Date date) {
        int d = RmesDateManager.toDateInt(date);
        return d >= from && d < to;
    }

    @Override
    public IInterval intersectInterval(int iFrom, int iTo) {
        int cutFrom = Math.max(from, iFrom);
        int cutTo = Math.min(to, iTo);
        // Spans that only touch give null. For example, [0,10] with [10,20] gives cutFrom 10 and
        // cutTo 10, so the result is null. [0,10] with [5,20] gives [5,10], and the name is not
        // carried over.
        if (cutFrom >= cutTo) {
            return null;
        }
        return new Interval(cutFrom, cutTo);
    }

    /**
     * Orden por inicio y, a igual inicio, por termino.
     */
    @Override
    public int compareTo(IInterval o) {
        int c = Integer.compare(from, o.getFrom());
        return c != 0 ? c : Integer.compare(to, o.getTo());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any IInterval implementation and compares bounds only, so two spans with
        // different names are equal.
        if (!(obj instanceof IInterval)) {
            return false;
        }
        IInterval other = (IInterval) obj;
        return from == other.getFrom() && to == other.getTo();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For example, from 2 and to 5 give 67.
        return 31 * from + to;
    }

    @Override
    public String toString() {
        // A set name takes the place of the formatted date range.
        if (name != null) {
            return name;
        }
        return RmesDateManager.toStr(from, to);
    }
}
