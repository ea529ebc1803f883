/*
 * Modal dialog that edits one date-time value: the date is picked in a CalendarComponent and the
 * time is typed into a text field. The constructor copies the given value, builds the Swing form,
 * sets texts and icon, then wires the calendar, the time field and the Enter/Escape shortcuts.
 * Accepting parses the time, merges it into the picked date and validates the result, and only
 * then stores it and sets ok; closing clears the value. Callers call showMe, which blocks until
 * the dialog is disposed, and then read isOk and getDateTime. The reset button fills the time
 * field with a workday start time, either the one given to the constructor or the configured one.
 */
package cl.cgs.rmes.utilities.components.rmestable.editordialog;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.converter.TimeConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.imagine.component.calendar.CalendarComponent;
import com.imagine.component.calendar.DateListener;
import com.imagine.component.calendar.data.CalendarProperty;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Edición de una columna con Date o Time
 *
 */
public class RmesCellEditorDialogDateTime extends JDialog {

    private TimeConverter converter;
    private CalendarComponent calendar;
    private Border textBorder;
    private Date dateTime;
    private boolean ok = false;
    private WorkdayTime workdayTime;

    public RmesCellEditorDialogDateTime(Window window, Date dateTime) {
        super(window, Keys.get("Fecha"), Dialog.ModalityType.APPLICATION_MODAL);
        // The value is copied so that edits never touch the caller's Date. A null argument fails
        // here with a NullPointerException.
        this.dateTime = new Date(dateTime.getTime());
        // initComponents must come first, because the next two methods use the components it
        // creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * The reset button puts the time of the given workday start instead of the configured one.
     */
    public RmesCellEditorDialogDateTime(Window window, Date dateTime, WorkdayTime workdayTime) {
        this(window, dateTime);
        // Set only after the delegated constructor has finished. This order works because
        // workdayTime is read only when the reset button is pressed.
        this.workdayTime = workdayTime;
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        //-- componentes
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);
    }

    private void initValues() {
        // group calendario
        labelDate.setForeground(Color.red);
        // converter
        converter = new TimeConverter();
        // calendar
        calendar = new CalendarComponent(dateTime);
        // The calendar is given the default locale through its generic property mechanism.
        calendar.setCalendarProperty(new CalendarProperty<Locale>("LOCALE", Locale.class), java.util.Locale.getDefault());
        panelDate.add(calendar);
        labelDate.setText(DateFormatRmes.getInstance().formatOnlyDateFormatA(dateTime));
        calendar.addDateListener(new DateListener() {
            @Override
            public void dateChanged(java.util.Date date) {
                // The label turns blue once the user changes the date, against the red used for
                // the initial value.
                labelDate.setText(DateFormatRmes.getInstance().formatOnlyDateFormatA(date));
                labelDate.setForeground(Color.blue);
            }
        });
        // group hora
        textBorder = text.getBorder();
        // The border saved just above is what reset restores after a parse failure has painted the
        // field red.
        text.setHorizontalAlignment(JTextField.RIGHT);
        text.setText(converter.format(dateTime));
        //--definir icono del boton reset time
        buttonReset.setText("");
        buttonReset.setIcon(IconLoader.load("/icons/reset_time.png"));
        // Escape and Enter on the content pane run the same handlers as the Close and Accept
        // buttons.
        UtilitiesGUI.addShortcut((JComponent) this.getContentPane(), new RmesCellEditorDialogDateTime.CloseAction());
        UtilitiesGUI.addShortcut((JComponent) this.getContentPane(), new RmesCellEditorDialogDateTime.OkAction());

    }

    /**
     * Indica si acepto o canceló la operación
     *
     * @return true si acepto
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * retorna el dateTime según las secciones editadas (date y time)
     *
     * @param date fecha editada sin valor de time/hor
     * @param time date donde se extrae la hora, minutos y segundos
     * @return fecha con nueva hh, mm y ss
     */
    private Date getDateTime(Date date, Date time) {
        // Takes the day from date and the hour, minute and second from time, then zeroes the
        // milliseconds. For example, a picked day at 00:00:00.000 and a parsed time of
        // 14:30:15.250 give that day at 14:30:15.000; any time part already in date is
        // overwritten.
        Calendar cdate = Calendar.getInstance();
        cdate.setTime(date);
        // pillar el tiempo para setearlo
        Calendar ctime = Calendar.getInstance();
        ctime.setTime(time);
        // ingresar hora, minutos y segundos
        cdate.set(Calendar.HOUR_OF_DAY, ctime.get(Calendar.HOUR_OF_DAY));
        cdate.set(Calendar.MINUTE, ctime.get(Calendar.MINUTE));
        cdate.set(Calendar.SECOND, ctime.get(Calendar.SECOND));
        cdate.set(Calendar.MILLISECOND, 0);
        // devolver
        return cdate.getTime();
    }

    /**
     * Returns the accepted value after Accept and null after Close or Escape. If the window is
     * closed from its title bar, it returns the untouched copy of the input, so isOk should be
     * checked first.
     */
    public Date getDateTime() {
        return dateTime;
    }

    /**
     * Blocks until the dialog is disposed, since it is application modal, and returns this so
     * calls such as showMe().isOk() can be chained.
     */
    public RmesCellEditorDialogDateTime showMe() {
        setSize(400, 280);
        setLocationRelativeTo(null);
        setVisible(true);

        return this;
    }

    private class OkAction extends SimpleAction {

        public OkAction() {
            super(Keys.get("Aceptar"), "ok", "ENTER");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            buttonOkActionPerformed(e);
        }
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            super(Keys.get("Cerrar"), "close", "ESCAPE");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            buttonCloseActionPerformed(e);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelNorth = new javax.swing.JPanel();
        labelDate = new javax.swing.JLabel();
        panelDate = new javax.swing.JPanel();
        panelTime = new javax.swing.JPanel();
        text = new javax.swing.JTextField();
        buttonReset = new javax.swing.JButton();
        panelSouth = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog without running
        // buttonCloseActionPerformed, so ok stays false but dateTime is not cleared.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        // This placeholder and the button placeholders below are replaced by initI18NResources and
        // initValues; the reset button's text is later cleared in favour of an icon.
        labelDate.setText("<date>");
        panelNorth.add(labelDate);

        panelCenter.add(panelNorth, java.awt.BorderLayout.NORTH);
        panelCenter.add(panelDate, java.awt.BorderLayout.CENTER);

        text.setColumns(10);
        panelTime.add(text);

        buttonReset.setText(".");
        buttonReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResetActionPerformed(evt);
            }
        });
        panelTime.add(buttonReset);

        panelCenter.add(panelTime, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        // A ParseException from the time field keeps the dialog open and paints the field red, so
        // an unparseable time never reaches validation.
        try {
            // recuperar date
            Date date = calendar.getDate();
            // recuperar time
            Date time = converter.parse(text.getText());
            // formar date-time
            Date dateTimeAux = getDateTime(date, time);
            //Validar, si es necesario
            if (RmesDateManager.isValid(dateTimeAux.getTime())) {
                // State changes only after RmesDateManager.isValid accepts the combined
                // milliseconds. Otherwise a warning is shown, the dialog stays open and the
                // previous value is kept.
                dateTime = dateTimeAux;
                ok = true;
                dispose();
            } else {
                Utilities.showWarn(this, Keys.get("Fecha_no_soportada"));
            }
        } catch (ParseException ex) {
            text.setBorder(new LineBorder(Color.red));
        }
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelling clears the value, so getDateTime returns null after Close or Escape.
        dateTime = null;
        ok = false;
        dispose();
    }

    private void buttonResetActionPerformed(java.awt.event.ActionEvent evt) {
        // Restoring the saved border removes any red error mark left by a failed parse.
        text.setBorder(textBorder);
        // A workday time given to the constructor takes precedence over the one in the general
        // configuration.
        WorkdayTime wt = workdayTime != null ? workdayTime : Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
        // Only hour, minute and second are set on the current moment, leaving its day and
        // milliseconds as they are. This does not matter, because Accept keeps only the hour,
        // minute and second from the parsed text.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, wt.getHour());
        c.set(Calendar.MINUTE, wt.getMin());
        c.set(Calendar.SECOND, wt.getSec());
        // reset
        text.setText(converter.format(c.getTime()));
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonReset;
    private javax.swing.JLabel labelDate;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelDate;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JPanel panelTime;
    private javax.swing.JTextField text;
    // End of variables declaration//GEN-END:variables
}
