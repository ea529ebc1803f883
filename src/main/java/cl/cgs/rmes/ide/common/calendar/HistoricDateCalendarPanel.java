package cl.cgs.rmes.ide.common.calendar;

import com.toedter.calendar.JDateChooser;

import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Selector de una fecha con una hora fija del dia (hora, minuto, segundo). With showTime the
 * chooser also shows and edits the time.
 */
public class HistoricDateCalendarPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JDateChooser chooser;
    private int hour;
    private int min;
    private int sec;
    private final boolean showTime;

    public HistoricDateCalendarPanel(int hour, int min, int sec, boolean showTime) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        this.hour = hour;
        this.min = min;
        this.sec = sec;
        this.showTime = showTime;
        chooser = new JDateChooser();
        chooser.setDateFormatString(showTime ? "dd-MM-yyyy, HH:mm:ss" : "dd-MM-yyyy");
        // The chooser is 160 wide with the time shown and 110 without it, matching the longer
        // format string.
        chooser.setPreferredSize(new java.awt.Dimension(showTime ? 160 : 110, 22));
        add(chooser);
        setDate(new Date(), hour, min, sec);
    }

    /** Shows the day of the given date; the time of day becomes hour:min:sec. */
    public void setDate(Date date, int hour, int min, int sec) {
        this.hour = hour;
        this.min = min;
        this.sec = sec;
        chooser.setDate(withTime(date));
    }

    /** The chosen day at the set time of day, or at the edited time when the time is shown; null when no day is chosen. */
    public Date getDate() {
        Date date = chooser.getDate();
        return date == null || showTime ? date : withTime(date);
    }

    /**
     * Uses the default time zone and a lenient Calendar, so out-of-range values roll over: hour 25
     * gives 01:00 on the next day. The date must not be null, since Calendar.setTime reads it.
     */
    private Date withTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, min);
        c.set(Calendar.SECOND, sec);
        // Zeroing the milliseconds makes two results for the same day and time compare equal.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
