/*
 * Swing panel that edits one instant: a JDateChooser supplies the calendar day, and hour, minute
 * and second spinners supply the time. Every constructor chains to the five-argument one. That
 * constructor stores its arguments, then runs initComponents, initValues and initListeners in that
 * order. The listeners fire a "DATE" property change with getDate() as the new value whenever the
 * chooser's date or a spinner changes, or when the reset button is used. The reset button sets the
 * spinners to the time held in WorkdayTime, and fireButton keeps that reset to a single event.
 * getDate merges the chooser's day with the spinner time and zeroes milliseconds.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Clase:   DatePanel.java
 *
 */
public class DatePanel extends JPanel {

  /**
   * The property name listeners subscribe to; it is always fired with a null old value and the
   * freshly combined date as the new value.
   */
  public static final String DATE = "DATE";

  /**
   * Read from the Keys resources and used by every constructor that takes no pattern.
   */
  public static final String DEFAULT_DATE_PATTERN = Keys.get("DatePanel.pattern");

  /**
   * Read only by initValues to seed the controls and never updated afterwards; the current value
   * always comes from getDate().
   */
  private Date date;

  /**
   * Minimum, maximum and preferred spinner sizes, applied to all three spinners by
   * configureSpinner.
   */
  private final Dimension sminimum = new Dimension(10, 21);
  private final Dimension smaximum = new Dimension(100, 21);
  private final Dimension spreferred = new Dimension(35, 21);
  private final Dimension dimensionButtonReset = new Dimension(20, 20);

  // DATE
  private JLabel labelTitle; // Etiqueta del titulo
  private JDateChooser dateChooser;
  // TIME
  private JSpinner spinnerHour;
  private JSpinner spinnerMin;
  private JSpinner spinnerSec;
  private JButton buttonClear;

  private boolean useVerticalLayout = false;

  /**
   * Indica que el boton de reinicio esta actualizando los spinners.
   */
  private boolean fireButton = false;

  private String title = "";
  
  private String datePattern = "";

  /**
   * Supplies the hour, minute and second that the reset button writes into the spinners.
   */
  private WorkdayTime wt;

  /**
   *  CONSTRUCTOR
   *
   * @param date Date
   */
  public DatePanel(final Date date) {
    this(date, false);
  }

  public DatePanel(final Date date, final boolean useVerticalLayout) {
    // Takes the reset time from the global Configuration singleton.
    this(date, useVerticalLayout, Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
  }

  public DatePanel(final Date date, WorkdayTime wt) {
    this(date, false, "", DEFAULT_DATE_PATTERN, wt);
  }

  /**
   *  CONSTRUCTOR
   *
   * @param date Date
   * @param useVerticalLayout boolean
   */
  public DatePanel(final Date date, final boolean useVerticalLayout, WorkdayTime wt) {
    this(date, useVerticalLayout, "", DEFAULT_DATE_PATTERN, wt);
  }

  /**
   * CONSTRUCTOR
   *
   * @param date Date
   * @param useVerticalLayout boolean
   * @param title String
   */
  public DatePanel(final Date date, final boolean useVerticalLayout, final String title, WorkdayTime wt) {
    this(date, useVerticalLayout, title, DEFAULT_DATE_PATTERN, wt);
  }

  /**
   * CONSTRUCTOR
   *
   * @param date DATE
   * @param useVerticalLayout can use JPanel vertical layout
   * @param title Label than this panel represent
   * @param datePattern Pattern for date.
   */
  public DatePanel(final Date date, final boolean useVerticalLayout, 
          final String title, final String datePattern, WorkdayTime wt) {
    // All fields must be set before initValues runs, since it reads them to build the controls.
    // initListeners has to come last because it attaches to controls that initValues creates.
    this.date = date;
    this.useVerticalLayout = useVerticalLayout;
    this.title = title;
    this.datePattern = datePattern;
    this.wt = wt;

    initComponents();
    initValues();
    initListeners();
  }

  public void changeDateColor(Color color){
      // Also switches the chooser font to italic, and nothing here switches it back.
      this.dateChooser.setForeground(color);
      this.dateChooser.setFont(this.dateChooser.getFont().deriveFont(Font.ITALIC));
  }

  /**
   * initValue
   */
  private void initValues() {

    // Created with the current time and then overwritten with the supplied date a few lines below.
    dateChooser = new JDateChooser(new Date(), datePattern);
    dateChooser.setMaximumSize(new Dimension(2000, 20));
    dateChooser.setMinimumSize(new Dimension(50, 20));
    dateChooser.setPreferredSize(new Dimension(210, 20));

    // Se extraen la hora, minutos y segundos de la fecha recibida
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Milliseconds are dropped so the chooser holds the same seconds-precision value the spinners
    // can show.
    calendar.set(Calendar.MILLISECOND, 0); // Siempre el milisegundo a 0

    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int min = calendar.get(Calendar.MINUTE);
    int sec = calendar.get(Calendar.SECOND);

    dateChooser.setDate(calendar.getTime());

    // The ranges 0–23 and 0–59 match what Calendar returns for HOUR_OF_DAY, MINUTE and SECOND, so
    // the initial values are always inside the models' bounds.
    spinnerHour = new JSpinner(new SpinnerNumberModel(hour, 0, 23, 1));
    spinnerMin = new JSpinner(new SpinnerNumberModel(min, 0, 59, 1));
    spinnerSec = new JSpinner(new SpinnerNumberModel(sec, 0, 59, 1));

    configureSpinner(spinnerHour);
    configureSpinner(spinnerMin);
    configureSpinner(spinnerSec);

    buttonClear = new JButton();
    buttonClear.setIcon(IconLoader.load("/icons/reset_time.png"));
    buttonClear.setToolTipText(Utilities.getString("Dejar_el_reloj_a_las_00_00_00"));
    buttonClear.setMaximumSize(dimensionButtonReset);
    buttonClear.setMinimumSize(dimensionButtonReset);
    buttonClear.setPreferredSize(dimensionButtonReset);
    buttonClear.setMargin(new Insets(2, 2, 2, 2));

    labelTitle = new JLabel(title);

    JPanel panelChooser = new JPanel();
    panelChooser.setLayout(new FlowLayout(FlowLayout.LEFT));
    panelChooser.add(labelTitle);
    panelChooser.add(dateChooser);

    JPanel panelSpinners = new JPanel();
    panelChooser.setLayout(new FlowLayout(FlowLayout.LEFT));
    panelSpinners.add(spinnerHour);
    panelSpinners.add(spinnerMin);
    panelSpinners.add(spinnerSec);
    panelSpinners.add(buttonClear);

    add(panelChooser);
    add(panelSpinners);

    // This replaces the LINE_AXIS layout set in initComponents. The vertical option stacks the
    // chooser row above the spinner row; otherwise the two rows sit side by side with no gaps.
    setLayout(useVerticalLayout ? new BoxLayout(this, BoxLayout.Y_AXIS) : new FlowLayout(FlowLayout.CENTER, 0, 0));
  }

  /**
   *
   * @param title String
   */
  public void setTitle(String title) {
    this.labelTitle.setText(title);
  }

  /**
   * @return the dateChooser
   */
  public JDateChooser getDateChooser() {
    return dateChooser;
  }

  /**
   * initListeners
   */
  private void initListeners() {

    // A single listener instance serves all three spinners.
    SpinnerChangeListener spinnerListener = new SpinnerChangeListener();
    spinnerHour.addChangeListener(spinnerListener);
    spinnerMin.addChangeListener(spinnerListener);
    spinnerSec.addChangeListener(spinnerListener);

    dateChooser.addPropertyChangeListener("date", new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        DatePanel.this.firePropertyChange(DATE, null, getDate());
      }
    });

    buttonClear.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // While the flag is set the spinner listener stays silent, so the three setValue calls
        // fire no intermediate events such as a new hour paired with the old minute. Exactly one
        // DATE event follows once all three are set.
        fireButton = true;
        spinnerHour.setValue(wt.getHour());
        spinnerMin.setValue(wt.getMin());
        spinnerSec.setValue(wt.getSec());
        fireButton = false;
        DatePanel.this.firePropertyChange(DATE, null, getDate());
      }
    });
  }

  /**
   *
   * @param spinner JSpinner
   */
  private void configureSpinner(JSpinner spinner) {

    spinner.setMinimumSize(sminimum);
    spinner.setMaximumSize(smaximum);
    spinner.setPreferredSize(spreferred);
  }



  /**
   *
   * @return Date
   */
  public Date getDate() {

    // The day comes from the chooser, and hour, minute and second are replaced by the spinner
    // values. For example, a chosen day with spinners at 8, 30 and 0 yields that day at
    // 08:30:00.000.
    Date dateInChooser = dateChooser.getDate();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dateInChooser);

    // Se obtienen la hora, minuos y segundos a partir de los spinners
    int hour = (Integer) spinnerHour.getValue();
    int min = (Integer) spinnerMin.getValue();
    int sec = (Integer) spinnerSec.getValue();

    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, min);
    calendar.set(Calendar.SECOND, sec);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTime();
  }

  /**
   *
   * @param date Date
   */
  public void setDate(Date date) {

    // fireButton is not set here, so each spinner whose value changes triggers the spinner
    // listener. One call can therefore emit several DATE events carrying partly updated times.
    dateChooser.setDate(date);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);

    spinnerHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
    spinnerMin.setValue(calendar.get(Calendar.MINUTE));
    spinnerSec.setValue(calendar.get(Calendar.SECOND));
  }

  /**
   *
   * @param value boolean
   */
  @Override
  public void setEnabled(boolean value) {

    // Only the five child controls are toggled; super.setEnabled is not called, so the panel's own
    // enabled flag keeps its value.
    buttonClear.setEnabled(value);
    spinnerSec.setEnabled(value);
    spinnerMin.setEnabled(value);
    spinnerHour.setEnabled(value);
    dateChooser.setEnabled(value);
  }

  /**
   *
   * @param value boolean
   */
  public void setOnlyDate(boolean value) {

    // The time controls and reset button are disabled whatever value is passed; only the chooser
    // follows it.
    buttonClear.setEnabled(false);
    spinnerSec.setEnabled(false);
    spinnerMin.setEnabled(false);
    spinnerHour.setEnabled(false);
    dateChooser.setEnabled(value);
  }

  public void setSpinnerColor(Color color){

  }

  /**
   * Hiding the spinners does not remove them from getDate, which still applies their current time
   * to the chosen day.
   */
  public void setTimeSpinnerVisibles(boolean b) {

      spinnerHour.setVisible(b);
      spinnerMin.setVisible(b);
      spinnerSec.setVisible(b);
      buttonClear.setVisible(b);
  }

  private class SpinnerChangeListener implements ChangeListener {

    @Override
    public void stateChanged(ChangeEvent e) {
      // Events caused by the reset button are skipped here because that button fires its own
      // single event afterwards.
      if (!DatePanel.this.fireButton) {
        DatePanel.this.firePropertyChange(DATE, null, getDate());
      }
    }
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {

    // This layout is temporary; initValues ends by installing the final one.
    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
  }
}
