// Stand-in for the MindFusion scheduling library (not served by any registry): settings of the timetable
// view: the dates shown as columns and how they are drawn.
package com.mindfusion.scheduling;

import java.util.ArrayList;
import java.util.List;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.model.Style;

public class TimetableSettings {

    private final List<DateTime> dates = new ArrayList<>();
    private boolean twelveHourFormat = true;
    private boolean showAM = true;
    private boolean enableDayItems = true;
    private int visibleColumns = 1;
    private int minColumnSize;
    private Style timelineStyle;

    /** The live list of dates shown as columns. */
    public List<DateTime> getDates() {
        return dates;
    }

    public void setTwelveHourFormat(boolean value) {
        this.twelveHourFormat = value;
    }

    public void setShowAM(boolean value) {
        this.showAM = value;
    }

    public void setEnableDayItems(boolean value) {
        this.enableDayItems = value;
    }

    public void setVisibleColumns(int value) {
        this.visibleColumns = value;
    }

    public void setMinColumnSize(int value) {
        this.minColumnSize = value;
    }

    public void setTimelineStyle(Style style) {
        this.timelineStyle = style;
    }
}
