// Stand-in for the Imagine calendar component (not served by any registry): a month view to pick
// days. Clicking a day makes it the component's date and the selection (ctrl-click adds or removes
// a day), and tells the date listeners. The week starts on the FIRST_DAY_OF_WEEK setting; names
// follow the LOCALE setting. The time of day of the date given at construction is kept.
package com.imagine.component.calendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.imagine.component.calendar.data.CalendarProperty;
import com.imagine.component.calendar.selection.CalendarSelectionModelMultipleIntervalSelection;

public class CalendarComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final CalendarProperty<Integer> FIRST_DAY_OF_WEEK = new CalendarProperty<>("FIRST_DAY_OF_WEEK", Integer.class);
    public static final CalendarProperty<Locale> LOCALE = new CalendarProperty<>("LOCALE", Locale.class);

    private final Map<CalendarProperty<?>, Object> properties = new HashMap<>();
    private final List<DateListener> listeners = new ArrayList<>();
    private CalendarSelectionModelMultipleIntervalSelection selectionModel = new CalendarSelectionModelMultipleIntervalSelection();
    private Date date;
    private final Calendar shown = Calendar.getInstance();
    private final JLabel title = new JLabel("", SwingConstants.CENTER);
    private final JPanel days = new JPanel(new GridLayout(7, 7));

    public CalendarComponent() {
        this(new Date());
    }

    public CalendarComponent(Date date) {
        super(new BorderLayout());
        this.date = date == null ? new Date() : new Date(date.getTime());
        shown.setTime(this.date);
        JButton prev = new JButton("<");
        prev.addActionListener(e -> move(-1));
        JButton next = new JButton(">");
        next.addActionListener(e -> move(1));
        JPanel north = new JPanel(new BorderLayout());
        north.add(prev, BorderLayout.WEST);
        north.add(title, BorderLayout.CENTER);
        north.add(next, BorderLayout.EAST);
        add(north, BorderLayout.NORTH);
        add(days, BorderLayout.CENTER);
        rebuild();
    }

    public <T> void setCalendarProperty(CalendarProperty<T> property, T value) {
        properties.put(property, value);
        rebuild();
    }

    public CalendarSelectionModelMultipleIntervalSelection getCalendarSelectionModel() {
        return selectionModel;
    }

    public void setCalendarSelectionModel(CalendarSelectionModelMultipleIntervalSelection model) {
        this.selectionModel = model;
        rebuild();
    }

    public void addDateListener(DateListener l) {
        listeners.add(l);
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public void setDate(Date date) {
        this.date = new Date(date.getTime());
        shown.setTime(this.date);
        rebuild();
    }

    private Locale locale() {
        Object l = properties.get(LOCALE);
        return l instanceof Locale ? (Locale) l : Locale.getDefault();
    }

    private int firstDayOfWeek() {
        Object f = properties.get(FIRST_DAY_OF_WEEK);
        return f instanceof Integer ? (Integer) f : Calendar.getInstance(locale()).getFirstDayOfWeek();
    }

    private void move(int months) {
        shown.add(Calendar.MONTH, months);
        rebuild();
    }

    private void rebuild() {
        if (days == null) {
            return;
        }
        Locale loc = locale();
        title.setText(new SimpleDateFormat("MMMM yyyy", loc).format(shown.getTime()));
        days.removeAll();
        String[] names = new DateFormatSymbols(loc).getShortWeekdays();
        int first = firstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            days.add(new JLabel(names[(first - 1 + i) % 7 + 1], SwingConstants.CENTER));
        }
        Calendar c = (Calendar) shown.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (c.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        Calendar sel = Calendar.getInstance();
        sel.setTime(date);
        for (int i = 0; i < 42; i++) {
            final Date day = c.getTime();
            JButton b = new JButton(Integer.toString(c.get(Calendar.DAY_OF_MONTH)));
            b.setMargin(new java.awt.Insets(1, 1, 1, 1));
            boolean inMonth = c.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
            b.setForeground(inMonth ? Color.BLACK : Color.GRAY);
            if (selectionModel.isSelected(day)
                    || (c.get(Calendar.YEAR) == sel.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == sel.get(Calendar.DAY_OF_YEAR))) {
                b.setBackground(new Color(184, 207, 229));
            }
            b.addActionListener(e -> pick(day, e));
            days.add(b);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        days.revalidate();
        days.repaint();
    }

    private void pick(Date day, ActionEvent e) {
        Calendar d = Calendar.getInstance();
        d.setTime(day);
        Calendar old = Calendar.getInstance();
        old.setTime(date);
        d.set(Calendar.HOUR_OF_DAY, old.get(Calendar.HOUR_OF_DAY));
        d.set(Calendar.MINUTE, old.get(Calendar.MINUTE));
        d.set(Calendar.SECOND, old.get(Calendar.SECOND));
        d.set(Calendar.MILLISECOND, old.get(Calendar.MILLISECOND));
        date = d.getTime();
        shown.setTime(date);
        if ((e.getModifiers() & ActionEvent.CTRL_MASK) != 0) {
            selectionModel.toggle(day);
        } else {
            selectionModel.setSelectedDates(new Date[] {day});
        }
        rebuild();
        for (DateListener l : new ArrayList<>(listeners)) {
            l.dateChanged(getDate());
        }
    }
}
