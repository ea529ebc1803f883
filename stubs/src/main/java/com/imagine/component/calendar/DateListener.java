// Stand-in for the Imagine calendar component (not served by any registry): told when the date of a
// calendar component changes.
package com.imagine.component.calendar;

import java.util.Date;

public interface DateListener {

    void dateChanged(Date date);
}
