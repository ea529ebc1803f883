/*
 * A panel that edits a date and a time separately. A calendar component picks the day, a text
 * field holds the time formatted by TimeConverter, and a label above shows the chosen day. On
 * construction the time field is filled from the workday time rather than from the given date's
 * clock time, and the reset button restores that same workday time. getDateTime joins the
 * calendar's day with the parsed time, checks the result with RmesDateManager, and on failure
 * marks the field with a red border, which reset clears.
 */
package cl.cgs.rmes.utilities.components.rmestable.editordialog;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.converter.TimeConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.imagine.component.calendar.CalendarComponent;
import com.imagine.component.calendar.DateListener;
import com.imagine.component.calendar.data.CalendarProperty;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * CellEditor para seleccionar fecha y hora.
 */
public class RmesCellEditorDialogDateTimePanel extends JPanel {

    private TimeConverter converter;
    private CalendarComponent calendar;
    private Border textBorder;
    /**
     * A copy of the constructor's date. setDateTime, by contrast, stores the reference it is
     * given.
     */
    private Date dateTime;
    private WorkdayTime wt;
    /* UI */
    private JButton buttonReset;
    private JLabel labelDate;
    private JPanel panelCenter;
    private JPanel panelDate;
    private JPanel panelNorth;
    private JPanel panelTime;
    private JTextField text;

    public RmesCellEditorDialogDateTimePanel(final Date dateTime, final WorkdayTime wt) {
        // Copies the date so later changes to the caller's Date object do not reach this panel. A
        // null argument throws NullPointerException here.
        this.dateTime = new Date(dateTime.getTime());
        this.wt = wt;
        initComponents();
        initValues();
    }

    private void initValues() {
        // The label starts red and turns blue once the user picks a day in the calendar.
        labelDate.setForeground(Color.red);
        this.converter = new TimeConverter();
        this.calendar = new CalendarComponent(dateTime);
        calendar.setCalendarProperty(new CalendarProperty("LOCALE", Locale.class), Locale.getDefault());
        panelDate.add(calendar);
        labelDate.setText(DateFormatRmes.getInstance().formatOnlyDateFormatA(dateTime));
        calendar.addDateListener(new DateListener() {

            public void dateChanged(final Date date) {
                labelDate.setText(DateFormatRmes.getInstance().formatOnlyDateFormatA(date));
                labelDate.setForeground(Color.blue);
            }
        });
        // Saves the field's default border so that reset can undo the red error border set by
        // getDateTime.
        this.textBorder = text.getBorder();
        text.setHorizontalAlignment(JTextField.RIGHT);
        // This text is replaced at once by the reset call below, so the initial date's clock time
        // is never shown.
        text.setText(converter.format(dateTime));
        buttonReset.setText("");
        buttonReset.setIcon(IconLoader.load("/icons/reset_time.png"));
        // carga la hora de wt en el campo de texto
        this.buttonResetActionPerformed(null);
    }

    /**
     * @return the calendar
     */
    public final CalendarComponent getCalendar() {
        return calendar;
    }

    public final JLabel getLabelDate() {
        return labelDate;
    }

    public final JTextField getText() {
        return text;
    }

    public final JPanel getPanelCenter() {
        return panelCenter;
    }

    public final JPanel getPanelNorth() {
        return panelNorth;
    }

    public final JPanel getPanelTime() {
        return panelTime;
    }

    /**
     * Takes the year, month and day from date and the hour, minute and second from time, with
     * milliseconds set to zero. For example, a day at 00:00 combined with a time of 14:30:15.250
     * gives that day at 14:30:15.000.
     */
    private Date createDateTime(final Date date, final Date time) {
        java.util.Calendar cdate = java.util.Calendar.getInstance();
        cdate.setTime(date);
        java.util.Calendar ctime = java.util.Calendar.getInstance();
        ctime.setTime(time);
        cdate.set(java.util.Calendar.HOUR_OF_DAY, ctime.get(java.util.Calendar.HOUR_OF_DAY));
        cdate.set(java.util.Calendar.MINUTE, ctime.get(java.util.Calendar.MINUTE));
        cdate.set(java.util.Calendar.SECOND, ctime.get(java.util.Calendar.SECOND));
        cdate.set(java.util.Calendar.MILLISECOND, 0);
        return cdate.getTime();
    }

    /**
     * @return the dateTime
     */
    public Date getDateTime() throws ParseException {
        try {
            java.util.Date date = calendar.getDate();
            java.util.Date time = converter.parse(text.getText());
            Date dateTimeAux = createDateTime(date, time);
            // A date rejected by RmesDateManager is reported as a ParseException with an empty
            // message, so callers handle it the same way as unparsable text.
            if (!RmesDateManager.isValid(dateTimeAux.getTime())) {
                throw new ParseException("", 0);
            }
            return dateTimeAux;
        } catch (final ParseException ex) {
            // The red border stays after a later successful call. Only the reset button restores
            // the saved border.
            text.setBorder(new LineBorder(Color.red));
            throw ex;
        }
    }

    /**
     * @param date the dateTime to set
     */
    public void setDateTime(final Date date) {
        // Updates the calendar, label and time text, but leaves the border and the label colour as
        // they were.
        this.dateTime = date;
        calendar.setDate(date);
        labelDate.setText(DateFormatRmes.getInstance().formatOnlyDateFormatA(date));
        text.setText(converter.format(date));
    }

    private void initComponents() {

        panelCenter = new JPanel();
        panelNorth = new JPanel();
        labelDate = new JLabel();
        panelDate = new JPanel();
        panelTime = new JPanel();
        text = new JTextField();
        buttonReset = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BorderLayout());

        labelDate.setText("<date>");
        panelNorth.add(labelDate);

        panelCenter.add(panelNorth, BorderLayout.NORTH);
        panelCenter.add(panelDate, BorderLayout.CENTER);

        text.setColumns(10);
        panelTime.add(text);

        buttonReset.setText("<>");
        buttonReset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonResetActionPerformed(evt);
            }
        });
        panelTime.add(buttonReset);

        panelCenter.add(panelTime, BorderLayout.SOUTH);

        add(panelCenter, BorderLayout.CENTER);
    }

    /**
     * evt is not read, which is why initValues can pass null. The time is built on the current
     * day, but only its hour, minute and second matter, because createDateTime keeps only the
     * clock part of the parsed time.
     */
    private void buttonResetActionPerformed(ActionEvent evt) {
        text.setBorder(textBorder);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, wt.getHour());
        c.set(Calendar.MINUTE, wt.getMin());
        c.set(Calendar.SECOND, wt.getSec());
        text.setText(converter.format(c.getTime()));
    }
}
