// Stand-in for the MindFusion scheduling library (not served by any registry): a click on a date of the
// calendar, with the mouse button (1048576 left, 2097152 right) and the number of clicks.
package com.mindfusion.scheduling;

import com.mindfusion.common.DateTime;

public class ResourceDateEvent extends DateEvent {

    private static final long serialVersionUID = 1L;
    private final int button;
    private final int clicks;

    public ResourceDateEvent(Object source, DateTime date, int button, int clicks) {
        super(source, date);
        this.button = button;
        this.clicks = clicks;
    }

    public int getButton() {
        return button;
    }

    public int getClicks() {
        return clicks;
    }
}
