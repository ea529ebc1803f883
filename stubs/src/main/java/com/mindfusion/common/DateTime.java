// Stand-in for the MindFusion scheduling library (not served by any registry): a date and time of
// day, to the second.
package com.mindfusion.common;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class DateTime implements Comparable<DateTime> {

    private final LocalDateTime value;

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this(LocalDateTime.of(year, month, day, hour, minute, second));
    }

    private DateTime(LocalDateTime value) {
        this.value = value.truncatedTo(ChronoUnit.SECONDS);
    }

    public int getYear() {
        return value.getYear();
    }

    /** 1 to 12. */
    public int getMonth() {
        return value.getMonthValue();
    }

    public int getDay() {
        return value.getDayOfMonth();
    }

    public int getHour() {
        return value.getHour();
    }

    public int getMinute() {
        return value.getMinute();
    }

    public int getSecond() {
        return value.getSecond();
    }

    /** This time moved by a number of days, which may be fractional or negative. */
    public DateTime addDays(double days) {
        return new DateTime(value.plusSeconds(Math.round(days * 86400d)));
    }

    @Override
    public int compareTo(DateTime other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && value.equals(((DateTime) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
