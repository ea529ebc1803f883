/*
 * Supplies the scheduler's Theme by handing back the wrapped AwtCalendar's own settings objects
 * for each view type and for the control style. The item settings are adjusted before being
 * returned, and fixed values set up selection for single, continuous picks drawn with
 * SelectedStyle.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.settings;

import cl.cgs.opm.ide.dialog.modificar.planner.style.SelectedStyle;

import com.mindfusion.scheduling.ControlStyle;
import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.ListViewSettings;
import com.mindfusion.scheduling.MonthRangeSettings;
import com.mindfusion.scheduling.MonthSettings;
import com.mindfusion.scheduling.ResourceViewSettings;
import com.mindfusion.scheduling.Theme;
import com.mindfusion.scheduling.TimetableSettings;
import com.mindfusion.scheduling.WeekRangeSettings;
import com.mindfusion.scheduling.awt.AwtCalendar;
import com.mindfusion.scheduling.model.Style;

public class OPMTheme extends Theme {

    /**
     * Every settings getter below reads from this calendar, so the theme only works for the
     * calendar it was built with.
     */
    private final AwtCalendar calendar;

    public OPMTheme(AwtCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public MonthSettings getMonthSettings() {
        return this.calendar.getMonthSettings();
    }

    @Override
    public MonthRangeSettings getMonthRangeSettings() {
        return this.calendar.getMonthRangeSettings();
    }

    @Override
    public ListViewSettings getListViewSettings() {
        return this.calendar.getListViewSettings();
    }

    @Override
    public WeekRangeSettings getWeekRangeSettings() {
        return this.calendar.getWeekRangeSettings();
    }

    @Override
    public TimetableSettings getTimetableSettings() {
        return this.calendar.getTimetableSettings();
    }

    @Override
    public ResourceViewSettings getResourceViewSettings() {
        return this.calendar.getResourceViewSettings();
    }

    @Override
    public ItemSettings getItemSettings() {
        // Each call re-applies these four setters to the ItemSettings object the calendar returns,
        // then hands that same object back.
        ItemSettings st = this.calendar.getItemSettings();
        st.setCapIncompleteSegments(false);
        st.setShadowStyle(2);
        st.setShowClocks(1);
        st.setUseExtendedStyles(true);
        return st;
    }

    @Override
    public int getSelectionStyle() {
        // Fixed library selection-style code, returned unchanged on every call.
        return 1;
    }

    @Override
    public Boolean getSelectionEnabled() {
        return true;
    }

    @Override
    public Style getSelectionSelectedElementsStyle() {
        // A new SelectedStyle is built on each call, so callers never share one instance through
        // this theme.
        return new SelectedStyle();
    }

    @Override
    public Boolean getSelectionAllowMultiple() {
        // Combined with continuous selection below, the user can select only one element at a
        // time.
        return false;
    }

    @Override
    public Boolean getSelectionContinuous() {
        return true;
    }

    @Override
    public int getControlAppearance() {
        // Fixed library appearance code, while the ControlStyle itself still comes from the
        // calendar.
        return 1;
    }

    @Override
    public ControlStyle getControlStyle() {
        return this.calendar.getControlStyle();
    }
}
