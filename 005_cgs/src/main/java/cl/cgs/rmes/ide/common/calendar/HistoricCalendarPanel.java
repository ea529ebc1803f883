/*
 * Builds a Swing panel where the user picks a historic range: from and to dates, each shown next
 * to fixed working-day hour labels, plus a period size made of a count and a time unit. It turns
 * those choices into an interval, an interval cutter or a list of periods. Every constructor
 * funnels into the IInterval constructor, which must run initComponents first because
 * initI18NResources and initValues use the widgets it creates. The getters read live widget state
 * on each call: getFromDate and getToDate snap chooser dates to working-day bounds,
 * getSimpleInterval checks their order, getIntervalCutter adds the unit and count, and
 * createPeriodsDataList fills the shared calendarModel.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class HistoricCalendarPanel extends JPanel implements IHistoricCalendarUI {

  /* atributos*/
  private IInterval range;
  /**
   * Reused by every call to createPeriodsDataList, which overwrites its from, to, count and unit
   * before asking it for periods, so nothing from an earlier call carries over.
   */
  private HistoricCalendarModel calendarModel = new HistoricCalendarModel();
  private Subsystem ssRoot;

/* construtores */
  public HistoricCalendarPanel() {
    // Starts from the default interval supplied by DateUtilities.
    this(DateUtilities.getDefaultInterval());
  }

  public HistoricCalendarPanel(Date[] range) {
    // The date array is turned into an interval by IntervalFactory before reaching the main
    // constructor.
    this(IntervalFactory.create(range));
  }

  public HistoricCalendarPanel(Chain chain) {
    // Uses the data interval of the chain's root subsystem, or the default one that Utilities
    // returns in its place.
    this(Utilities.getDataIntervalOrDefault(chain.getRootSubsystem()));
  }

/* construto 'mestre' */
  public HistoricCalendarPanel(IInterval interval) {
    // range must be stored before initValues, which reads it for the chooser dates and the limits
    // label.
    range = interval;
    initComponents();
    initI18NResources();
    initValues();
  }
/* metodos */
  
  private void initI18NResources() {
    //Texto del borde titulado del contenedor de la fecha Desde
    TitledBorder border = (TitledBorder) panelFromContainer.getBorder();
    // initComponents gives each container a TitledBorder, so the cast holds; the hardcoded titles
    // set there are replaced here by localized text.
    border.setTitle(Utilities.getString("Desde"));
    //Texto del borde titulado del contenedor de la fecha Hasta
    border = (TitledBorder) panelToContainer.getBorder();
    border.setTitle(Utilities.getString("Hasta"));
    //Texto del borde titulado del contenedor de Periodo
    border = (TitledBorder) panelPeriod.getBorder();
    border.setTitle(Utilities.getString("Periodo"));
    //Metricas por periodo
    labelMetricsPerPeriod.setText(Utilities.getString("Metricas_por_Periodo"));
    //Fecha Limites
    Utilities.setTitledBorderText(panelFechasLimites,Keys.get("Fechas_limites"));
  }

  /**
   * Returns true only when a cutter can be built and cuts at least one interval. Only
   * CalendarException, such as a from date not before the to date, becomes false; other exceptions
   * from the getters reach the caller.
   */
  public boolean checkCalendarData() {
    try {
      return !this.getIntervalCutter().getIntervalList().isEmpty();
    } catch (CalendarException ex) {
      return false;
    }
  }

  private void initValues() {
    // dateChooser                                  
    chooserFrom.setDate(range.getFromAsDate());
    chooserTo.setDate(range.getToAsDate());
    Locale locale = Configuration.getInstance().getLocale();
    chooserFrom.setLocale(locale);
    chooserTo.setLocale(locale);
    // combo
    comboMetric.addItem(HistoricMetricType.DAY);
    comboMetric.addItem(HistoricMetricType.WEEK);
    comboMetric.addItem(HistoricMetricType.MONTH);
    comboMetric.addItem(HistoricMetricType.YEAR);
    comboMetric.setSelectedIndex(2);
    // text field
    textMetricPerPeriod.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
    // The "00" pattern pads to two digits, for example 8 becomes "08" and 0 becomes "00".
    DecimalFormat dFormat = new DecimalFormat("00");
     /* setteo los valores para el horario de la jornada laborar */
    String startHour =  dFormat.format(WorkingDayUtilities.getStartWorkingDayHour());
    String startMin  =  dFormat.format(WorkingDayUtilities.getStartWorkingDayMinute());
    String startSec  =  dFormat.format(WorkingDayUtilities.getStartWorkingDaySecond());
    String finalHour =  dFormat.format(WorkingDayUtilities.getFinalWorkingDayHour());
    String finalMin  =  dFormat.format(WorkingDayUtilities.getFinalWorkingDayMinute());
    String finalSec  =  dFormat.format(WorkingDayUtilities.getFinalWorkingDaySecond());
    // These labels only display the working-day bounds; the actual snapping of dates happens in
    // getFromDate and getToDate.
    labelFromHour.setText(startHour);
    labelFromMinute.setText(startMin);
    labelFromSecond.setText(startSec);
    labelToHour.setText(finalHour);
    labelToMinute.setText(finalMin);
    labelToSecond.setText(finalSec);

    // Day-month-year and 24-hour time; the label shows both range bounds on one line.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    lblDesde.setText( String.format("%s: %s - %s: %s", Keys.get("Desde"), sdf.format(range.getFromAsDate()), Keys.get("Hasta"), sdf.format(range.getToAsDate())) );
  }

  /**
   * Quita el panel de fechas limite y muestra los limites en los bordes de Desde y Hasta
   */
  public void configureShortDateLimits() {
        //Oculto y quito el panel de fechas limite
        panelFechasLimites.setVisible(false);
        // The panel is both hidden and taken out of this container, so its limits text no longer
        // appears and the limits move into the border titles below.
        remove(panelFechasLimites);

        //Los limites se muestran en el titulo de cada contenedor
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Falls back to the default interval when range is null.
        IInterval limits = (range != null) ? range : DateUtilities.getDefaultInterval();
        // Overwrites the titles set in initI18NResources with the label text and the limit date,
        // giving for example "Desde (Limite: dd-MM-yyyy HH:mm:ss)" with real values.
        Utilities.setTitledBorderText(panelFromContainer, String.format("%s (%s: %s)", Keys.get("Desde"), Keys.get("Limite"), sdf.format(limits.getFromAsDate()) ) );
        Utilities.setTitledBorderText(panelToContainer, String.format("%s (%s: %s)", Keys.get("Hasta"), Keys.get("Limite"), sdf.format(limits.getToAsDate()) ) );
    }
  /**
   * Toggles the two choosers, their containers, the count field and the unit combo; the period and
   * limits containers keep their state.
   */
  public void setEnableComponent(boolean isEnabled){
    chooserFrom.setEnabled(isEnabled);
    chooserTo.setEnabled(isEnabled);
    panelFromContainer.setEnabled(isEnabled);
    panelToContainer.setEnabled(isEnabled);
    textMetricPerPeriod.setEnabled(isEnabled);
    comboMetric.setEnabled(isEnabled);
  }
  /**
   * Reads the adjusted dates, the parsed count and the selected unit, pushes them into
   * calendarModel and builds the periods. An empty result is raised as a CalendarException with a
   * localized message instead of being returned. Unlike getSimpleInterval, this method does not
   * check that from is before to.
   */
  public List<HistoricPeriodData> createPeriodsDataList() throws CalendarException {
    Date from = getFromDate();
    Date to = getToDate();
    int metricsPerPeriod = getMetricsPerPeriod();
    HistoricMetricType periodMetric = getMetric();
    calendarModel.setFrom(from);
    calendarModel.setTo(to);
    calendarModel.setMetricsPerPeriod(metricsPerPeriod);
    calendarModel.setMetricType(periodMetric);
    List<HistoricPeriodData> periods = calendarModel.createPeriods();
    if (periods.isEmpty()) {
      String message = Utilities.getString("No_se_generaron_periodos._Ajuste_nuevamente_los_parametros_del_calculo");
      throw new CalendarException(message);
    }
    return periods;
  }

  @Override
  public IInterval getSimpleInterval() throws CalendarException {
    Date from = this.getFromDate();
    Date to = this.getToDate();
    // Equal dates are rejected as well, so a returned interval always has positive length.
    if (from.after(to) || from.equals(to)) {
      throw new CalendarException(from, to);
    }
    return IntervalFactory.create(from, to);
  }

  @Override
  public Date getFromDate() {
    // The chooser date is passed through adjustStartDate, so callers receive the working-day start
    // form of the picked day.
    return WorkingDayUtilities.adjustStartDate(chooserFrom.getDate());
  }

  @Override
  public Date getToDate() {
    return WorkingDayUtilities.adjustFinalDate(chooserTo.getDate());
  }

  @Override
  public void setFromDate(Date from) {
    // Setters apply the same adjustments as the getters, so the chooser shows the adjusted value
    // that the getter will return.
    Date adjustedFrom = WorkingDayUtilities.adjustStartDate(from);
    chooserFrom.setDate(adjustedFrom);
  }

  @Override
  public void setToDate(Date to) {
    Date adjustedTo = WorkingDayUtilities.adjustFinalDate(to);
    chooserTo.setDate(adjustedTo);
  }

  @Override
  public int getMetricsPerPeriod() {
    // Parses the raw field text, which initComponents sets to "1"; empty or non-numeric text makes
    // Integer.parseInt throw NumberFormatException.
    return Integer.parseInt(textMetricPerPeriod.getText());
  }

   public String getTimeMetricName() {
    // If the combo has no selection the cast yields null, and switching on a null enum throws
    // NullPointerException.
    HistoricMetricType metric = (HistoricMetricType) comboMetric.getSelectedItem();
    switch (metric) {
      case DAY:
        return HistoricMetricType.DAY.toString();
      case WEEK:
        return HistoricMetricType.WEEK.toString();
      case MONTH:
        return HistoricMetricType.MONTH.toString();
      case YEAR:
        return HistoricMetricType.YEAR.toString();
      default:
        throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
    }
  }

  @Override
  public TimeMetric getTimeMetric() {
    HistoricMetricType metric = (HistoricMetricType) comboMetric.getSelectedItem();
    switch (metric) {
      case DAY:
        return TimeMetric.DAY;
      case WEEK:
        return TimeMetric.WEEK;
      case MONTH:
        return TimeMetric.MONTH;
      case YEAR:
        return TimeMetric.YEAR;
      default:
        throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
    }
  }

  @Override
  public IIntervalCutter getIntervalCutter() throws CalendarException {
    // Any CalendarException from validating the dates propagates; each call builds a new cutter
    // from the current widget state.
    IInterval interval = this.getSimpleInterval();
    int metricsByPeriod = this.getMetricsPerPeriod();
    TimeMetric tm = this.getTimeMetric();
    return new IntervalCutterDefault(interval, tm, metricsByPeriod);
  }

  @Override
  public HistoricMetricType getMetric() {
    return (HistoricMetricType) comboMetric.getSelectedItem();
  }

  public void setMetric(HistoricMetricType timeMetric) {
    // For a non-editable JComboBox, an item that is not in the list leaves the current selection
    // unchanged.
    comboMetric.setSelectedItem(timeMetric);

  }

  public void setMetricsPerPeriod(int metricPerPeriod) {
    // Stored as plain decimal text so getMetricsPerPeriod can parse it back.
    textMetricPerPeriod.setText(String.valueOf(metricPerPeriod));
  }

  @Override
  public JComponent getComponent() {
    return this;
  }

  public void changeSmallestMetric(HistoricMetricType metric) {

    // Removes just the given unit from the combo; removing all four leaves it empty, after which
    // getMetric returns null.
    switch (metric) {
      case DAY:
        comboMetric.removeItem(HistoricMetricType.DAY);
        break;
      case WEEK:
        comboMetric.removeItem(HistoricMetricType.WEEK);
        break;
      case MONTH:
        comboMetric.removeItem(HistoricMetricType.MONTH);
        break;
      case YEAR:
        comboMetric.removeItem(HistoricMetricType.YEAR);
        break;
      default:
        throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
    }
  }
    /*AUTO CREADOS*/
              
    private void initComponents() {

        // Every widget is created before any layout, because the later steps add them to one
        // another; the matching fields are declared at the end of the class.
        panelFechasLimites = new JPanel();
        jPanel3 = new JPanel();
        lblDesde = new JLabel();
        datePanel = new JPanel();
        panelFromContainer = new JPanel();
        chooserFrom = new JDateChooser();
        labelSpacer01 = new JLabel();
        labelFromHour = new JLabel();
        labelTwoPoint01 = new JLabel();
        labelFromMinute = new JLabel();
        labelTwoPoint5 = new JLabel();
        labelFromSecond = new JLabel();
        panelToContainer = new JPanel();
        chooserTo = new JDateChooser();
        labelSpacer2 = new JLabel();
        labelToHour = new JLabel();
        labelTwoPoint4 = new JLabel();
        labelToMinute = new JLabel();
        labelTwoPoint6 = new JLabel();
        labelToSecond = new JLabel();
        panelinferior = new JPanel();
        panelPeriod = new JPanel();
        labelMetricsPerPeriod = new JLabel();
        labelTwoPoint3 = new JLabel();
        textMetricPerPeriod = new JTextField();
        labelSpace2 = new JLabel();
        comboMetric = new JComboBox<HistoricMetricType>();
        labelSpace3 = new JLabel();

        setMinimumSize(new Dimension(20, 20));
        // Three rows stacked top to bottom: the limits panel, the date row and the period row.
        setLayout(new GridLayout(3, 0));

        // Placeholder title, replaced by initI18NResources through Utilities.setTitledBorderText.
        panelFechasLimites.setBorder(BorderFactory.createTitledBorder("Fechas Limites"));
        panelFechasLimites.setMaximumSize(new Dimension(310, 43));
        panelFechasLimites.setMinimumSize(new Dimension(20, 43));
        panelFechasLimites.setPreferredSize(new Dimension(217, 43));
        panelFechasLimites.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel3.setLayout(new GridLayout(1, 0));

        lblDesde.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text, replaced in initValues with the formatted range bounds.
        lblDesde.setText("FromToLimite");
        lblDesde.setHorizontalTextPosition(SwingConstants.CENTER);
        jPanel3.add(lblDesde);

        panelFechasLimites.add(jPanel3);

        add(panelFechasLimites);

        datePanel.setMaximumSize(new Dimension(600, 55));
        datePanel.setMinimumSize(new Dimension(20, 55));
        datePanel.setPreferredSize(new Dimension(600, 55));
        datePanel.setLayout(new GridLayout(1, 0));

        panelFromContainer.setBorder(BorderFactory.createTitledBorder("Desde"));
        panelFromContainer.setMaximumSize(new Dimension(260, 55));
        panelFromContainer.setMinimumSize(new Dimension(20, 55));
        panelFromContainer.setPreferredSize(new Dimension(260, 55));
        // Line-axis BoxLayout keeps the chooser, a spacer and the hour, minute and second labels
        // on one row.
        panelFromContainer.setLayout(new BoxLayout(panelFromContainer, BoxLayout.LINE_AXIS));

        // The large maximum width lets the chooser take the row width left over by the time
        // labels.
        chooserFrom.setMaximumSize(new Dimension(32000, 20));
        chooserFrom.setMinimumSize(new Dimension(50, 20));
        chooserFrom.setPreferredSize(new Dimension(200, 20));
        panelFromContainer.add(chooserFrom);

        // A zero-height label with a fixed 10-pixel width acts as a horizontal gap before the time
        // labels.
        labelSpacer01.setMaximumSize(new Dimension(10, 0));
        labelSpacer01.setMinimumSize(new Dimension(10, 0));
        labelSpacer01.setPreferredSize(new Dimension(10, 0));
        labelSpacer01.setRequestFocusEnabled(false);
        panelFromContainer.add(labelSpacer01);

        // Placeholder; initValues writes the zero-padded working-day start hour here.
        labelFromHour.setText("<Hour>");
        panelFromContainer.add(labelFromHour);

        labelTwoPoint01.setText(" : ");
        panelFromContainer.add(labelTwoPoint01);

        labelFromMinute.setText("<Min>");
        panelFromContainer.add(labelFromMinute);

        labelTwoPoint5.setText(" : ");
        panelFromContainer.add(labelTwoPoint5);

        labelFromSecond.setText("<Sec>");
        panelFromContainer.add(labelFromSecond);

        datePanel.add(panelFromContainer);

        panelToContainer.setBorder(BorderFactory.createTitledBorder("Hasta"));
        panelToContainer.setMaximumSize(new Dimension(260, 55));
        panelToContainer.setMinimumSize(new Dimension(20, 55));
        panelToContainer.setPreferredSize(new Dimension(260, 55));
        panelToContainer.setLayout(new BoxLayout(panelToContainer, BoxLayout.LINE_AXIS));

        chooserTo.setMaximumSize(new Dimension(32000, 20));
        chooserTo.setMinimumSize(new Dimension(50, 20));
        chooserTo.setPreferredSize(new Dimension(200, 20));
        panelToContainer.add(chooserTo);

        labelSpacer2.setMaximumSize(new Dimension(10, 0));
        labelSpacer2.setMinimumSize(new Dimension(10, 0));
        labelSpacer2.setPreferredSize(new Dimension(10, 0));
        labelSpacer2.setRequestFocusEnabled(false);
        panelToContainer.add(labelSpacer2);

        // Placeholder; initValues writes the zero-padded working-day end hour here.
        labelToHour.setText("<Hour>");
        panelToContainer.add(labelToHour);

        labelTwoPoint4.setText(" : ");
        panelToContainer.add(labelTwoPoint4);

        labelToMinute.setText("<Min>");
        panelToContainer.add(labelToMinute);

        labelTwoPoint6.setText(" : ");
        panelToContainer.add(labelTwoPoint6);

        labelToSecond.setText("<Sec>");
        panelToContainer.add(labelToSecond);

        datePanel.add(panelToContainer);

        add(datePanel);

        panelinferior.setLayout(new GridLayout(1, 0));

        panelPeriod.setBorder(BorderFactory.createTitledBorder("Periodo"));
        panelPeriod.setMinimumSize(new Dimension(20, 41));
        panelPeriod.setLayout(new BoxLayout(panelPeriod, BoxLayout.LINE_AXIS));

        labelMetricsPerPeriod.setText("Metricas por Periodo");
        panelPeriod.add(labelMetricsPerPeriod);

        labelTwoPoint3.setText(" : ");
        panelPeriod.add(labelTwoPoint3);

        // Default count of one unit per period.
        textMetricPerPeriod.setText("1");
        textMetricPerPeriod.setMaximumSize(new Dimension(25, 20));
        textMetricPerPeriod.setMinimumSize(new Dimension(4, 20));
        textMetricPerPeriod.setPreferredSize(new Dimension(4, 20));
        panelPeriod.add(textMetricPerPeriod);

        labelSpace2.setMaximumSize(new Dimension(10, 0));
        labelSpace2.setMinimumSize(new Dimension(10, 0));
        labelSpace2.setPreferredSize(new Dimension(10, 0));
        panelPeriod.add(labelSpace2);

        comboMetric.setMaximumSize(new Dimension(100, 20));
        comboMetric.setMinimumSize(new Dimension(23, 20));
        panelPeriod.add(comboMetric);

        labelSpace3.setMaximumSize(new Dimension(10, 0));
        labelSpace3.setMinimumSize(new Dimension(10, 0));
        labelSpace3.setPreferredSize(new Dimension(10, 0));
        panelPeriod.add(labelSpace3);

        panelinferior.add(panelPeriod);

        add(panelinferior);

    }

  /**
   * Returns the live chooser, so changes made through it skip the working-day adjustment that
   * setFromDate applies.
   */
  public JDateChooser getChooserFrom() {
    return chooserFrom;
  }

  public JDateChooser getChooserTo() {
    return chooserTo;
  }

  /**
   * Returns the live combo; its items are HistoricMetricType values, which getMetric and
   * getTimeMetric cast to.
   */
  public JComboBox getComboMetric() {
    return comboMetric;
  }

  // variables
  private JLabel labelMetricsPerPeriod;
  private JComboBox comboMetric;
  private JDateChooser chooserTo;
  private JDateChooser chooserFrom;
  private JTextField textMetricPerPeriod;
  private JPanel datePanel;
  private JPanel jPanel3;
  private JLabel labelFromHour;
  private JLabel labelFromMinute;
  private JLabel labelFromSecond;
  private JLabel labelSpace2;
  private JLabel labelSpace3;
  private JLabel labelSpacer2;
  private JLabel labelTwoPoint01;
  private JLabel labelTwoPoint3;
  private JLabel labelTwoPoint5;
  private JLabel labelToHour;
  private JLabel labelToMinute;
  private JLabel labelToSecond;
  private JLabel lblDesde;
  private JPanel panelFechasLimites;
  private JPanel panelFromContainer;
  private JPanel panelPeriod;
  private JPanel panelToContainer;
  private JPanel panelinferior;
  private JLabel labelTwoPoint4;
  private JLabel labelSpacer01;
  private JLabel labelTwoPoint6;
  // End of variables declaration
}
