// Stand-in for the MindFusion scheduling library (not served by any registry): an entry of the schedule
// with a start and end time, texts, contacts and styles. Setting the start or end time tells the
// item listeners.
package com.mindfusion.scheduling.model;

import java.util.ArrayList;
import java.util.List;

import com.mindfusion.common.DateTime;

/**
 * Holds one schedule entry's times, texts, flags, styles and contacts; in this stub only
 * setStartTime and setEndTime tell the item listeners.
 */
public class Item {

    private DateTime startTime;
    private DateTime endTime;
    private String headerText;
    private String descriptionText;
    private boolean locked;
    private boolean visible = true;
    private boolean allDayEvent;
    private int priority;
    private Style style = new Style();
    private Style selectedStyle;
    private Style pointedStyle;
    private Style pointedSelectedStyle;
    private final List<Contact> contacts = new ArrayList<>();
    private final List<ItemListener> listeners = new ArrayList<>();

    public DateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(DateTime value) {
        this.startTime = value;
        for (ItemListener l : new ArrayList<>(listeners)) {
            l.startTimeChanged(new ItemTimeEvent(this, this));
        }
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(DateTime value) {
        this.endTime = value;
        for (ItemListener l : new ArrayList<>(listeners)) {
            l.endTimeChanged(new ItemTimeEvent(this, this));
        }
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getAllDayEvent() {
        return allDayEvent;
    }

    public void setAllDayEvent(boolean allDayEvent) {
        this.allDayEvent = allDayEvent;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Style getSelectedStyle() {
        return selectedStyle;
    }

    public void setSelectedStyle(Style style) {
        this.selectedStyle = style;
    }

    public void setPointedStyle(Style style) {
        this.pointedStyle = style;
    }

    public void setPointedSelectedStyle(Style style) {
        this.pointedSelectedStyle = style;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void addItemListener(ItemListener l) {
        listeners.add(l);
    }
}
