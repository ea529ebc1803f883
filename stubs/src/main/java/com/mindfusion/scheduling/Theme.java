// Stand-in for the MindFusion scheduling library (not served by any registry): the settings a calendar takes its
// look from.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Style;

public abstract class Theme {

    public abstract MonthSettings getMonthSettings();

    public abstract MonthRangeSettings getMonthRangeSettings();

    public abstract ListViewSettings getListViewSettings();

    public abstract WeekRangeSettings getWeekRangeSettings();

    public abstract TimetableSettings getTimetableSettings();

    public abstract ResourceViewSettings getResourceViewSettings();

    public abstract ItemSettings getItemSettings();

    public abstract int getSelectionStyle();

    public abstract Boolean getSelectionEnabled();

    public abstract Style getSelectionSelectedElementsStyle();

    public abstract Boolean getSelectionAllowMultiple();

    public abstract Boolean getSelectionContinuous();

    public abstract int getControlAppearance();

    public abstract ControlStyle getControlStyle();
}
