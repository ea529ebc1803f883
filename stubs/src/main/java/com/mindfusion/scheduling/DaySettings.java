// Stand-in for the MindFusion scheduling library (not served by any registry): how the day cells of the month
// view are drawn.
package com.mindfusion.scheduling;

import java.awt.Color;

import com.mindfusion.scheduling.model.Style;

public class DaySettings {

    private Style style;
    private Color todayColor;
    private Color todayFillColor;
    private boolean showToday;

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTodayColor(Color color) {
        this.todayColor = color;
    }

    public void setTodayFillColor(Color color) {
        this.todayFillColor = color;
    }

    public void setShowToday(boolean value) {
        this.showToday = value;
    }
}
