// Stand-in for the MindFusion scheduling library (not served by any registry): an event about a date of the
// calendar.
package com.mindfusion.scheduling;

import java.util.EventObject;

import com.mindfusion.common.DateTime;

public class DateEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final DateTime date;

    public DateEvent(Object source, DateTime date) {
        super(source);
        this.date = date;
    }

    public DateTime getDate() {
        return date;
    }
}
