// Stand-in for the Imagine calendar component (not served by any registry): the key of a calendar
// setting, with the type of its value.
package com.imagine.component.calendar.data;

public class CalendarProperty<T> {

    private final String name;
    private final Class<T> type;

    public CalendarProperty(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarProperty && name.equals(((CalendarProperty<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
