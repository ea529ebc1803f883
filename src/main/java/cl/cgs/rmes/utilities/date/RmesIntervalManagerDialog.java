/*
 * Builds its option list once, when constructed, from the workday start that contains the current
 * moment, and keeps the user's pick in selectedInterval for the caller. workdayStart finds that
 * anchor, createOptions clones and shifts calendars from it for each range, and add pairs the two
 * ends as a NamedInterval. A double-click and Aceptar both go through accept, while Cancelar sets
 * the pick to null.
 */
package cl.cgs.rmes.utilities.date;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog offering ready-made intervals relative to now: the current and previous day, week,
 * month and year, and the last 7, 30 and 365 days. Days start at the workday time given (e.g.
 * 08:00), so "today" runs from today's workday start to tomorrow's. The chosen interval is read
 * with getSelectedInterval after showMe; it is null when the dialog was cancelled.
 */
public class RmesIntervalManagerDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final WorkdayTime wt;
    private final List<NamedInterval> options = new ArrayList<NamedInterval>();
    private final JList<NamedInterval> list;
    private IInterval selectedInterval;

    public RmesIntervalManagerDialog(Window owner, WorkdayTime wt) {
        super(owner, Keys.get("Intervalos"), ModalityType.APPLICATION_MODAL);
        // A null workday time falls back to a default WorkdayTime, so workdayStart can always read
        // an hour, minute and second.
        this.wt = wt != null ? wt : new WorkdayTime();
        createOptions();

        list = new JList<NamedInterval>(options.toArray(new NamedInterval[0]));
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The first option, today, is preselected, so pressing Aceptar with no other click still
        // returns an interval.
        list.setSelectedIndex(0);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    accept();
                }
            }
        });

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedInterval = null;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(new JScrollPane(list), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    private void accept() {
        NamedInterval option = list.getSelectedValue();
        // With nothing selected the result is null, the same as a cancel.
        selectedInterval = option != null ? option.interval : null;
        dispose();
    }

    /**
     * Start of the workday that contains the given moment.
     */
    private Calendar workdayStart(Date moment) {
        Calendar c = Calendar.getInstance();
        c.setTime(moment);
        Calendar start = (Calendar) c.clone();
        start.set(Calendar.HOUR_OF_DAY, wt.getHour());
        start.set(Calendar.MINUTE, wt.getMin());
        start.set(Calendar.SECOND, wt.getSec());
        start.set(Calendar.MILLISECOND, 0);
        // A moment before the workday start belongs to the previous workday. With an 08:00 start,
        // 06:30 maps to 08:00 of the day before, while 10:00 maps to 08:00 of the same day.
        if (start.after(c)) {
            start.add(Calendar.DATE, -1);
        }
        return start;
    }

    private void add(String name, Calendar from, Calendar to) {
        options.add(new NamedInterval(name, IntervalFactory.create(from.getTime(), to.getTime())));
    }

    private void createOptions() {
        // Every range is cloned from this anchor, so each one begins at the workday time, not at
        // midnight. At 06:30 on the 1st of a month with an 08:00 start, the anchor falls on the
        // last day of the previous month, which then counts as the current month.
        Calendar today = workdayStart(new Date());

        Calendar to = (Calendar) today.clone();
        to.add(Calendar.DATE, 1);
        add(Keys.get("Hoy"), today, to);

        Calendar from = (Calendar) today.clone();
        from.add(Calendar.DATE, -1);
        add(Keys.get("Ayer"), from, today);

        Calendar weekStart = (Calendar) today.clone();
        // If setting the first day of the week resolves to a date after the anchor, it is moved
        // back one week so that the current week contains today.
        weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
        if (weekStart.after(today)) {
            weekStart.add(Calendar.DATE, -7);
        }
        to = (Calendar) weekStart.clone();
        to.add(Calendar.DATE, 7);
        add(Keys.get("Semana_actual"), weekStart, to);
        from = (Calendar) weekStart.clone();
        from.add(Calendar.DATE, -7);
        add(Keys.get("Semana_anterior"), from, weekStart);

        Calendar monthStart = (Calendar) today.clone();
        // Only the day changes, so the month begins on the 1st at the workday time; adding one
        // month handles months of 28 to 31 days.
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        to = (Calendar) monthStart.clone();
        to.add(Calendar.MONTH, 1);
        add(Keys.get("Mes_actual"), monthStart, to);
        from = (Calendar) monthStart.clone();
        from.add(Calendar.MONTH, -1);
        add(Keys.get("Mes_anterior"), from, monthStart);

        // Built from the month start, so the year begins on 1 January at the workday time.
        Calendar yearStart = (Calendar) monthStart.clone();
        yearStart.set(Calendar.MONTH, Calendar.JANUARY);
        to = (Calendar) yearStart.clone();
        to.add(Calendar.YEAR, 1);
        add(Keys.get("Anio_actual"), yearStart, to);
        from = (Calendar) yearStart.clone();
        from.add(Calendar.YEAR, -1);
        add(Keys.get("Anio_anterior"), from, yearStart);

        // The last-days ranges end at tomorrow's workday start, so they include today. With the
        // anchor on the 11th, 7 days runs from the 5th to the 12th, which covers workdays 5
        // through 11.
        Calendar end = (Calendar) today.clone();
        end.add(Calendar.DATE, 1);
        for (int days : new int[]{7, 30, 365}) {
            from = (Calendar) end.clone();
            from.add(Calendar.DATE, -days);
            add(Keys.get("Ultimos") + " " + days + " " + Keys.get("dias"), from, end);
        }
    }

    /**
     * Blocks until the dialog is closed.
     */
    public void showMe() {
        // Centres the dialog over its owner, or over the screen when there is no owner.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public IInterval getSelectedInterval() {
        return selectedInterval;
    }

    private static final class NamedInterval {

        private final String name;
        private final IInterval interval;

        NamedInterval(String name, IInterval interval) {
            this.name = name;
            this.interval = interval;
        }

        @Override
        public String toString() {
            // JList renders each option through toString, so this name is the visible label.
            return name;
        }
    }
}
