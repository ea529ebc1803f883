/*
 * Holds a from/to date pair in two date choosers, each beside read-only hour, minute and second
 * labels that show the chain's workday time. Every date read through getFrom/getTo or written
 * through setFrom/setTo passes through WorkingDayUtilities, using the same WorkdayTime.
 * getSimpleInterval turns the adjusted pair into an IInterval and rejects reversed or zero-length
 * ranges. Initial dates come from a supplied range, from the root subsystem's data limits, or from
 * the current time if no range exists.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;

import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class HistoricIntervalCalendarPanel extends JPanel {

  /**
   * Set before initComponents in every constructor; initValues and all four date accessors read
   * it.
   */
  private WorkdayTime wt;
  private JDateChooser chooserFrom;
  private JDateChooser chooserTo;
  private JLabel labelFromHour;
  private JLabel labelFromMinute;
  private JLabel labelFromSecond;
  private JLabel labelSpacer01;
  private JLabel labelSpacer2;
  private JLabel labelToHour;
  private JLabel labelToMinute;
  private JLabel labelToSecond;
  private JLabel labelTwoPoint01;
  private JLabel labelTwoPoint2;
  private JLabel labelTwoPoint4;
  private JLabel labelTwoPoint5;
  private JPanel panelFrom;
  private JPanel panelTo;

  public HistoricIntervalCalendarPanel(Workspace ws) {
    this(ws.getChain());
  }

  public HistoricIntervalCalendarPanel(Chain chain) {
    this.wt = chain.getWorkdayTime();
    this.initComponents();
    this.initI18NResources();
    Subsystem ssRoot = chain.getRootSubsystem();
    // May be null when the subsystem has no limits; initValues then falls back to the current
    // time.
    Date[] range = DateUtilities.getLimitsDate(ssRoot);
    this.initValues(range);
  }

  /**
   * A non-null range must hold at least two dates: index 0 is the start, index 1 the end.
   */
  public HistoricIntervalCalendarPanel(Date[] range, WorkdayTime wt) {
    this.wt = wt;
    this.initComponents();
    this.initI18NResources();
    this.initValues(range);
  }

  private void initI18NResources() {
    TitledBorder tb = (TitledBorder) this.panelFrom.getBorder();
    tb.setTitle(Utilities.getString("Desde"));
    tb = (TitledBorder) this.panelTo.getBorder();
    tb.setTitle(Utilities.getString("Hasta"));
  }

  private void initValues(Date[] range) {
    if (range != null) {
      // set dates ...
      this.chooserFrom.setDate(range[0]);
      this.chooserTo.setDate(range[1]);
    } else {
      // set today date as from/to date ...
      Calendar calendar = Calendar.getInstance();
      Date from = calendar.getTime();
      // Places the end one second after the start, so the two choosers begin with distinct
      // instants.
      calendar.add(Calendar.SECOND, 1);
      Date to = calendar.getTime();
      this.chooserFrom.setDate(from);
      this.chooserTo.setDate(to);
    }
    // fix time ...
    DecimalFormat dFormat = new DecimalFormat("00");
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    dfs.setDecimalSeparator(Configuration.getInstance().getDecimalSeparator());
    dfs.setGroupingSeparator(Configuration.getInstance().getGroupingSeparator());
    dFormat.setDecimalFormatSymbols(dfs);
    int h, m, s;
    h = this.wt.getHour();
    m = this.wt.getMin();
    s = this.wt.getSec();
    String startHour = dFormat.format(h);
    String startMin = dFormat.format(m);
    String startSec = dFormat.format(s);
    // Both the From and To labels show the same workday time.
    String finalHour = dFormat.format(h);
    String finalMin = dFormat.format(m);
    String finalSec = dFormat.format(s);
    this.labelFromHour.setText(startHour);
    this.labelFromMinute.setText(startMin);
    this.labelFromSecond.setText(startSec);
    this.labelToHour.setText(finalHour);
    this.labelToMinute.setText(finalMin);
    this.labelToSecond.setText(finalSec);
  }

  /**
   * Compares the dates after workday adjustment, not the raw chooser values. Equal or reversed
   * dates throw a CalendarException carrying both dates.
   */
  public IInterval getSimpleInterval() throws CalendarException {
    Date from = this.getFrom();
    Date to = this.getTo();
    if (from.after(to) || from.equals(to)) {
      throw new CalendarException(from, to);
    }
    return IntervalFactory.create(from, to);
  }

  public Date getFrom() {
    Date date = this.chooserFrom.getDate();
    // The chooser shows only the day, so the time that counts comes from this workday adjustment.
    date = WorkingDayUtilities.adjustStartDate(date, this.wt);
    return date;
  }

  public Date getTo() {
    Date date = this.chooserTo.getDate();
    date = WorkingDayUtilities.adjustFinalDate(date, this.wt);
    return date;
  }

  /**
   * Stores the adjusted date, so the chooser displays what getFrom would return for it.
   */
  public void setFrom(Date from) {
    Date adjustedFrom = WorkingDayUtilities.adjustStartDate(from, this.wt);
    this.chooserFrom.setDate(adjustedFrom);
  }

  public void setTo(Date to) {
    Date adjustedTo = WorkingDayUtilities.adjustFinalDate(to, this.wt);
    this.chooserTo.setDate(adjustedTo);
  }

  private void initComponents() {

    this.panelFrom = new JPanel();
    this.chooserFrom = new JDateChooser();
    this.labelSpacer01 = new JLabel();
    this.labelFromHour = new JLabel();
    this.labelTwoPoint01 = new JLabel();
    this.labelFromMinute = new JLabel();
    this.labelTwoPoint2 = new JLabel();
    this.labelFromSecond = new JLabel();
    this.panelTo = new JPanel();
    this.chooserTo = new JDateChooser();
    this.labelSpacer2 = new JLabel();
    this.labelToHour = new JLabel();
    this.labelTwoPoint4 = new JLabel();
    this.labelToMinute = new JLabel();
    this.labelTwoPoint5 = new JLabel();
    this.labelToSecond = new JLabel();

    // One row and two equal cells, with From on the left and To on the right.
    setLayout(new GridLayout(1, 2));

    this.panelFrom.setBorder(BorderFactory.createTitledBorder("Desde"));
    this.panelFrom.setLayout(new BoxLayout(this.panelFrom, BoxLayout.LINE_AXIS));

    // The 32000 maximum width lets BoxLayout stretch the chooser sideways while its height stays
    // at 20.
    this.chooserFrom.setMaximumSize(new Dimension(32000, 20));
    this.chooserFrom.setMinimumSize(new Dimension(155, 20));
    this.chooserFrom.setPreferredSize(new Dimension(155, 20));
    this.panelFrom.add(this.chooserFrom);

    // A zero-height label used as a fixed 10-pixel horizontal gap between the chooser and the time
    // labels.
    this.labelSpacer01.setMaximumSize(new Dimension(10, 0));
    this.labelSpacer01.setMinimumSize(new Dimension(10, 0));
    this.labelSpacer01.setPreferredSize(new Dimension(10, 0));
    this.labelSpacer01.setRequestFocusEnabled(false);
    this.panelFrom.add(this.labelSpacer01);

    this.labelFromHour.setText("<Hour>");
    this.panelFrom.add(this.labelFromHour);

    this.labelTwoPoint01.setText(" : ");
    this.panelFrom.add(this.labelTwoPoint01);

    this.labelFromMinute.setText("<Min>");
    this.panelFrom.add(this.labelFromMinute);

    this.labelTwoPoint2.setText(" : ");
    this.panelFrom.add(this.labelTwoPoint2);

    this.labelFromSecond.setText("<Sec>");
    this.panelFrom.add(this.labelFromSecond);

    add(this.panelFrom);

    this.panelTo.setBorder(BorderFactory.createTitledBorder("Hasta"));
    this.panelTo.setLayout(new BoxLayout(this.panelTo, BoxLayout.LINE_AXIS));

    this.chooserTo.setMaximumSize(new Dimension(32000, 20));
    this.panelTo.add(this.chooserTo);

    this.labelSpacer2.setMaximumSize(new Dimension(10, 0));
    this.labelSpacer2.setMinimumSize(new Dimension(10, 0));
    this.labelSpacer2.setPreferredSize(new Dimension(10, 0));
    this.labelSpacer2.setRequestFocusEnabled(false);
    this.panelTo.add(this.labelSpacer2);

    this.labelToHour.setText("<Hour>");
    this.panelTo.add(this.labelToHour);

    this.labelTwoPoint4.setText(" : ");
    this.panelTo.add(this.labelTwoPoint4);

    this.labelToMinute.setText("<Min>");
    this.panelTo.add(this.labelToMinute);

    this.labelTwoPoint5.setText(" : ");
    this.panelTo.add(this.labelTwoPoint5);

    this.labelToSecond.setText("<Sec>");
    this.panelTo.add(this.labelToSecond);

    add(this.panelTo);
  }
}
