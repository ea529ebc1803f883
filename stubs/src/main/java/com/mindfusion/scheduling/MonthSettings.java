// Stand-in for the MindFusion scheduling library (not served by any registry): settings of the month view.
package com.mindfusion.scheduling;

import com.mindfusion.scheduling.model.Style;

public class MonthSettings {

    private final DaySettings daySettings = new DaySettings();
    private Style style;
    private boolean showPaddingDays = true;

    public DaySettings getDaySettings() {
        return daySettings;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setShowPaddingDays(boolean value) {
        this.showPaddingDays = value;
    }
}
