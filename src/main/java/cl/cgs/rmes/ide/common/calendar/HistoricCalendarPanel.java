/*
 * Provides a Swing panel where the user picks a from/to date range, a time metric (day, week,
 * month or year) and a count of metrics per period, and turns those inputs into an interval, an
 * interval cutter or a list of period data. Every constructor resolves an interval and a workday
 * time, then builds the widgets, sets localized titles and fills initial values, in that order.
 * Dates pass through WorkingDayUtilities with the panel's workday time when they are read from or
 * written through the panel. The metric combo box and the metrics text field are the shared state
 * that the getters and createPeriodsDataList read on each call.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import com.toedter.calendar.JDateChooser;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HistoricCalendarPanel extends JPanel implements IHistoricCalendarUI
{


    /**
     * Interval given at construction; it seeds both date choosers and the limits text, and
     * configureShortDateLimits substitutes the default interval when it is null.
     */
    private IInterval range;
    /**
     * Workday time whose hour, minute and second are shown on both the from and to sides and
     * passed to every date adjustment.
     */
    private WorkdayTime wt;
    /**
     * Built with the same workday time; createPeriodsDataList overwrites its from, to, count and
     * metric on each call, so it carries no state between calls that matters to this panel.
     */
    private HistoricCalendarModel calendarModel;

    private JDateChooser chooserFrom;
    private JDateChooser chooserTo;

    /**
     * Filled in initValues in the order DAY, WEEK, MONTH, YEAR; changeSmallestMetric can later
     * remove items, which shifts the indexes.
     */
    private JComboBox comboMetric; // valores HistoricMetricType
    /**
     * Starts as "1" from initComponents and is parsed on each read by getMetricsPerPeriod.
     */
    private JTextField textMetricPerPeriod;

    private JPanel datePanel;
    private JPanel jPanel3;
    private JLabel labelFromHour;
    private JLabel labelFromMinute;
    private JLabel labelFromSecond;
    private JLabel labelMetricsPerPeriod;
    private JLabel labelSpace2;
    private JLabel labelSpace3;
    private JLabel labelSpacer01;
    private JLabel labelSpacer2;
    private JLabel labelToHour;
    private JLabel labelToMinute;
    private JLabel labelToSecond;
    private JLabel labelTwoPoint01;
    private JLabel labelTwoPoint3;
    private JLabel labelTwoPoint4;
    private JLabel labelTwoPoint5;
    private JLabel labelTwoPoint6;
    private JLabel lblDesde;
    /**
     * Top grid row that shows the range limits; configureShortDateLimits removes it and moves the
     * limits into the date panels' border titles.
     */
    private JPanel panelFechasLimites;
    private JPanel panelFromContainer;
    private JPanel panelPeriod;
    private JPanel panelToContainer;
    private JPanel panelinferior;

    /**
     * Takes its workday time from the general configuration rather than from a caller.
     */
    public HistoricCalendarPanel(Date [] range) {
        this( IntervalFactory.create(range) , Configuration.getInstance().getConfigurationGeneral().getWorkdayTime());
    }

    /**
     * Starts from the default interval, so only the workday time is supplied by the caller.
     */
    public HistoricCalendarPanel(WorkdayTime wt) {
        this(DateUtilities.getDefaultInterval(), wt);
    }
    
    public HistoricCalendarPanel(Date [] range , WorkdayTime wt) {
        this( IntervalFactory.create(range) , wt);
    }

    public HistoricCalendarPanel(Chain chain) {
        // The interval comes from the chain's root subsystem data, or a default when there is
        // none, and the workday time comes from the chain itself.
        this(Utilities.getDataIntervalOrDefault(chain.getRootSubsystem()) , chain.getWorkdayTime() ) ;
    }
    
    /**
     * Fields are set before the init calls because initValues reads range and wt, and
     * initI18NResources must run after initComponents because it retitles borders that
     * initComponents creates.
     */
    public HistoricCalendarPanel(IInterval interval , WorkdayTime wt) {
        calendarModel = new HistoricCalendarModel(wt);
        range = interval;
        this.wt = wt;
        initComponents();
        initI18NResources();
        initValues();
    }

    // Inicializar recursos i18n
    private void initI18NResources() {
        // The cast holds because initComponents gives these three panels titled borders; replacing
        // a border with another kind would make it throw ClassCastException.
        TitledBorder border = (TitledBorder) panelFromContainer.getBorder();
        border.setTitle(Utilities.getString("Desde"));
        border = (TitledBorder) panelToContainer.getBorder();
        border.setTitle(Utilities.getString("Hasta"));
        border = (TitledBorder) panelPeriod.getBorder();
        border.setTitle(Utilities.getString("Periodo"));
        labelMetricsPerPeriod.setText(Utilities.getString("Metricas_por_Periodo"));
        Utilities.setTitledBorderText(panelFechasLimites, Keys.get("Fechas_limites"));
    }

    /**
     * Returns true only when the cutter built from the current inputs yields at least one
     * interval; a CalendarException, for example when from is not before to, maps to false. A
     * NumberFormatException from an empty metrics field is not caught here and reaches the caller.
     */
    public boolean checkCalendarData(){
		try {
			return !this.getIntervalCutter().getIntervalList().isEmpty();
		} catch (CalendarException e) {
			return false;
		}
    }
    
    private void initValues() {

    	// The choosers get the raw range dates; the workday adjustment is applied later, when
    	// getFromDate and getToDate read them.
    	chooserFrom.setDate(range.getFromAsDate());
        chooserTo.setDate(range.getToAsDate());
        
        Locale locale = Configuration.getInstance().getLocale();
        chooserFrom.setLocale( locale );
        chooserTo.setLocale( locale );

        comboMetric.addItem(HistoricMetricType.DAY);
        comboMetric.addItem(HistoricMetricType.WEEK);
        comboMetric.addItem(HistoricMetricType.MONTH);
        comboMetric.addItem(HistoricMetricType.YEAR);
        // Index 2 is MONTH, given the order of the four additions above.
        comboMetric.setSelectedIndex(2);
        
        textMetricPerPeriod.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());

        // The "00" pattern pads to two digits, so an hour of 7 shows as "07" while 30 stays "30".
        DecimalFormat dFormat = new DecimalFormat("00");
        int h = wt.getHour();
        int m =wt.getMin();
        int s =wt.getSec();

        String startHour = dFormat.format(h);
        String startMin = dFormat.format(m);
        String startSec = dFormat.format(s);

        // The to side shows the same workday time as the from side; a workday time of 8:00:00
        // reads 08 : 00 : 00 on both panels.
        String finalHour = dFormat.format(h);
        String finalMin = dFormat.format(m);
        String finalSec = dFormat.format(s);
        
        labelFromHour.setText(startHour);
        labelFromMinute.setText(startMin);
        labelFromSecond.setText(startSec);
        
        labelToHour.setText(finalHour);
        labelToMinute.setText(finalMin);
        labelToSecond.setText(finalSec);

        // The label reads as the localized "Desde" key, the from date, a dash, the localized
        // "Hasta" key and the to date, each date in day-month-year hour:minute:second form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        lblDesde.setText(
            String.format("%s: %s - %s: %s", 
                    Keys.get("Desde"), sdf.format(range.getFromAsDate()),
                    Keys.get("Hasta"), sdf.format(range.getToAsDate())
        ));
        
    }
    
    /**
     * Hides and removes the limits row, then appends each limit to the from and to border titles
     * as "Desde (Limite: date)" and "Hasta (Limite: date)", with the keys localized.
     */
    public void configureShortDateLimits() {
    	panelFechasLimites.setVisible(false);
    	remove(panelFechasLimites);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		// Falls back to the default interval, so a null range still produces limit titles instead
		// of failing.
		IInterval limits = range != null ? range : DateUtilities.getDefaultInterval();
        Utilities.setTitledBorderText(panelFromContainer, 
			String.format("%s (%s: %s)", Keys.get("Desde"), Keys.get("Limite"), sdf.format(limits.getFromAsDate())));
        Utilities.setTitledBorderText(panelToContainer, 
			String.format("%s (%s: %s)", Keys.get("Hasta"), Keys.get("Limite"), sdf.format(limits.getToAsDate())));
    }

    /**
     * Toggles only the two choosers, their containers, the count field and the combo box; the
     * period panel and the time labels keep their state.
     */
    public void setEnableComponent(boolean isEnabled) {
        chooserFrom.setEnabled(isEnabled);
        chooserTo.setEnabled(isEnabled);
        panelFromContainer.setEnabled(isEnabled);
        panelToContainer.setEnabled(isEnabled);
        textMetricPerPeriod.setEnabled(isEnabled);
        comboMetric.setEnabled(isEnabled);
    }

    /**
     * Reads the adjusted dates, the count and the selected metric, pushes them into the shared
     * model and asks it for periods. No from-before-to check is made here, unlike
     * getSimpleInterval. An empty result is turned into a CalendarException with a localized
     * message, so callers get either a non-empty list or an exception.
     */
    public List<HistoricPeriodData> createPeriodsDataList() throws CalendarException {
        Date from = getFromDate();
        Date to = getToDate();
        int metricsPerPeriod = getMetricsPerPeriod();
        HistoricMetricType periodMetric = getMetric(); // ver que metric elegir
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

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getSimpleInterval()
     */
    @Override
    public IInterval getSimpleInterval() throws CalendarException {
        Date from = getFromDate();
        Date to = getToDate();
        // Rejects equal as well as reversed dates, so when both choosers adjust to the same
        // instant the exception carries both dates and no interval is built.
        if (from.after(to) || from.equals(to)) {
            throw new CalendarException(from, to);
        }
        return IntervalFactory.create(from, to);

    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getFromDate()
     */
    @Override
    public Date getFromDate() {
        // Returns the chooser date after adjustStartDate with the workday time, so comparisons in
        // getSimpleInterval work on adjusted instants, not on the raw picker value.
        return WorkingDayUtilities.adjustStartDate(chooserFrom.getDate() , wt);
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getToDate()
     */
    @Override
    public Date getToDate() {
        // Same as getFromDate but through adjustFinalDate, so the to side can be adjusted
        // differently from the from side.
        return WorkingDayUtilities.adjustFinalDate( chooserTo.getDate() , wt);
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#setFromDate(java.util.Date)
     */
    @Override
    public void setFromDate(Date from) {
        // The chooser stores the adjusted date, and getFromDate adjusts it again when it is read.
        Date adjustedFrom = WorkingDayUtilities.adjustStartDate(from, wt);
        chooserFrom.setDate(adjustedFrom);
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#setToDate(java.util.Date)
     */
    @Override
    public void setToDate(Date to) {
        // Mirrors setFromDate with the final-date adjustment, storing the adjusted value in the to
        // chooser.
        Date adjustedTo = WorkingDayUtilities.adjustFinalDate( to, wt); 
        chooserTo.setDate(adjustedTo);
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getMetricsPerPeriod()
     */
    @Override
    public int getMetricsPerPeriod() {
        // The text is parsed on every call, so an empty field throws NumberFormatException;
        // setMetricsPerPeriod writes values back as plain decimal text.
        return Integer.parseInt(textMetricPerPeriod.getText() );
    }

    /**
     * Returns the toString of the selected constant; when the combo box has no selection the
     * switch on null throws NullPointerException before any case is reached.
     */
    public String getTimeMetricName() {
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

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getTimeMetric()
     */
    @Override
    public TimeMetric getTimeMetric() {
    	// Maps each of the four HistoricMetricType values one-to-one onto the TimeMetric constant
    	// of the same name.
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

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getIntervalCutter()
     */
    @Override
    public IIntervalCutter getIntervalCutter() throws CalendarException {

        // The interval is built first, so a reversed or equal range throws CalendarException
        // before the count is parsed or the metric is mapped.
        IInterval interval = getSimpleInterval();
        int metricsByPeriod = getMetricsPerPeriod();
        TimeMetric tm = getTimeMetric();
        // With MONTH selected and a count of 1, the cutter receives the adjusted interval,
        // TimeMetric.MONTH and 1.
        return new IntervalCutterDefault(interval, tm, metricsByPeriod);

    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getMetric()
     */
    @Override
    public HistoricMetricType getMetric() {
        return (HistoricMetricType) comboMetric.getSelectedItem();
    }

    public void setMetric(HistoricMetricType timeMetric) {
        // On a non-editable JComboBox, passing a metric that is not in the list, such as one
        // removed by changeSmallestMetric, leaves the current selection unchanged.
        comboMetric.setSelectedItem(timeMetric);
    }
    
    public void setMetricsPerPeriod(int metricPerPeriod) {
    	// Written as decimal text so getMetricsPerPeriod can parse it back; passing 3 stores "3".
    	textMetricPerPeriod.setText(String.valueOf(metricPerPeriod));
	}

	/* (non-Javadoc)
     * @see cl.cgs.rmes.ide.common.calendar.IHistoricCalendarUI#getComponent()
     */
    @Override
    public JComponent getComponent() {
        // Returns the panel itself, so callers that hold only the interface can embed it.
        return this;
    }

    /**
     * Removes only the given metric from the combo box, not the smaller ones; passing DAY leaves
     * WEEK, MONTH and YEAR. A null argument makes the switch throw NullPointerException.
     */
    public void changeSmallestMetric(HistoricMetricType metric) {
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

// <editor-fold defaultstate="collapsed" desc="Generated Code">
    // (Generated Code) <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds three rows in the panel's grid: the limits label, the from/to date pair and the
        // period controls. The placeholder texts set here are replaced by initValues and
        // initI18NResources.
        panelFechasLimites = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        lblDesde = new javax.swing.JLabel();
        datePanel = new javax.swing.JPanel();
        panelFromContainer = new javax.swing.JPanel();
        chooserFrom = new com.toedter.calendar.JDateChooser();
        labelSpacer01 = new javax.swing.JLabel();
        labelFromHour = new javax.swing.JLabel();
        labelTwoPoint01 = new javax.swing.JLabel();
        labelFromMinute = new javax.swing.JLabel();
        labelTwoPoint5 = new javax.swing.JLabel();
        labelFromSecond = new javax.swing.JLabel();
        panelToContainer = new javax.swing.JPanel();
        chooserTo = new com.toedter.calendar.JDateChooser();
        labelSpacer2 = new javax.swing.JLabel();
        labelToHour = new javax.swing.JLabel();
        labelTwoPoint4 = new javax.swing.JLabel();
        labelToMinute = new javax.swing.JLabel();
        labelTwoPoint6 = new javax.swing.JLabel();
        labelToSecond = new javax.swing.JLabel();
        panelinferior = new javax.swing.JPanel();
        panelPeriod = new javax.swing.JPanel();
        labelMetricsPerPeriod = new javax.swing.JLabel();
        labelTwoPoint3 = new javax.swing.JLabel();
        textMetricPerPeriod = new javax.swing.JTextField();
        labelSpace2 = new javax.swing.JLabel();
        comboMetric = new javax.swing.JComboBox<HistoricMetricType>();
        labelSpace3 = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(20, 20));
        // Rows fixed at three with columns computed, so each added panel takes one full-width row.
        setLayout(new java.awt.GridLayout(3, 0));

        panelFechasLimites.setBorder(javax.swing.BorderFactory.createTitledBorder("Fechas Limites"));
        panelFechasLimites.setMaximumSize(new java.awt.Dimension(310, 43));
        panelFechasLimites.setMinimumSize(new java.awt.Dimension(20, 43));
        panelFechasLimites.setPreferredSize(new java.awt.Dimension(217, 43));
        panelFechasLimites.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jPanel3.setLayout(new java.awt.GridLayout(1, 0));

        lblDesde.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder text; initValues replaces it with the formatted range.
        lblDesde.setText("FromToLimite");
        lblDesde.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel3.add(lblDesde);

        panelFechasLimites.add(jPanel3);

        add(panelFechasLimites);

        datePanel.setMaximumSize(new java.awt.Dimension(600, 55));
        datePanel.setMinimumSize(new java.awt.Dimension(20, 55));
        datePanel.setPreferredSize(new java.awt.Dimension(600, 55));
        datePanel.setLayout(new java.awt.GridLayout(1, 0));

        panelFromContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("Desde"));
        panelFromContainer.setMaximumSize(new java.awt.Dimension(260, 55));
        panelFromContainer.setMinimumSize(new java.awt.Dimension(20, 55));
        panelFromContainer.setPreferredSize(new java.awt.Dimension(260, 55));
        panelFromContainer.setLayout(new javax.swing.BoxLayout(panelFromContainer, javax.swing.BoxLayout.LINE_AXIS));

        chooserFrom.setMaximumSize(new java.awt.Dimension(32000, 20));
        chooserFrom.setMinimumSize(new java.awt.Dimension(50, 20));
        chooserFrom.setPreferredSize(new java.awt.Dimension(200, 20));
        panelFromContainer.add(chooserFrom);

        labelSpacer01.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setPreferredSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setRequestFocusEnabled(false);
        panelFromContainer.add(labelSpacer01);

        // Placeholder text; initValues replaces it with the padded workday hour, and likewise the
        // minute and second labels below.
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

        panelToContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("Hasta"));
        panelToContainer.setMaximumSize(new java.awt.Dimension(260, 55));
        panelToContainer.setMinimumSize(new java.awt.Dimension(20, 55));
        panelToContainer.setPreferredSize(new java.awt.Dimension(260, 55));
        panelToContainer.setLayout(new javax.swing.BoxLayout(panelToContainer, javax.swing.BoxLayout.LINE_AXIS));

        chooserTo.setMaximumSize(new java.awt.Dimension(32000, 20));
        chooserTo.setMinimumSize(new java.awt.Dimension(50, 20));
        chooserTo.setPreferredSize(new java.awt.Dimension(200, 20));
        panelToContainer.add(chooserTo);

        labelSpacer2.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpacer2.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpacer2.setPreferredSize(new java.awt.Dimension(10, 0));
        labelSpacer2.setRequestFocusEnabled(false);
        panelToContainer.add(labelSpacer2);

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

        panelinferior.setLayout(new java.awt.GridLayout(1, 0));

        panelPeriod.setBorder(javax.swing.BorderFactory.createTitledBorder("Periodo"));
        panelPeriod.setMinimumSize(new java.awt.Dimension(20, 41));
        panelPeriod.setLayout(new javax.swing.BoxLayout(panelPeriod, javax.swing.BoxLayout.LINE_AXIS));

        labelMetricsPerPeriod.setText("Metricas por Periodo");
        panelPeriod.add(labelMetricsPerPeriod);

        labelTwoPoint3.setText(" : ");
        panelPeriod.add(labelTwoPoint3);

        // Default count of one metric per period, which is what getMetricsPerPeriod returns until
        // the user edits it.
        textMetricPerPeriod.setText("1");
        textMetricPerPeriod.setMaximumSize(new java.awt.Dimension(25, 20));
        textMetricPerPeriod.setMinimumSize(new java.awt.Dimension(4, 20));
        textMetricPerPeriod.setPreferredSize(new java.awt.Dimension(4, 20));
        panelPeriod.add(textMetricPerPeriod);

        labelSpace2.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpace2.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpace2.setPreferredSize(new java.awt.Dimension(10, 0));
        panelPeriod.add(labelSpace2);

        comboMetric.setMaximumSize(new java.awt.Dimension(100, 20));
        comboMetric.setMinimumSize(new java.awt.Dimension(23, 20));
        panelPeriod.add(comboMetric);

        labelSpace3.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpace3.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpace3.setPreferredSize(new java.awt.Dimension(10, 0));
        panelPeriod.add(labelSpace3);

        panelinferior.add(panelPeriod);

        add(panelinferior);
    }//GEN-END:initComponents

// </editor-fold>

    /**
     * @return the chooserFrom
     */
    public JDateChooser getChooserFrom() {
        // Exposes the chooser directly; a date set on it skips the adjustment that setFromDate
        // applies, though getFromDate still adjusts on read.
        return chooserFrom;
    }

    /**
     * @return the chooserTo
     */
    public JDateChooser getChooserTo() {
        // Exposes the to chooser; as with the from chooser, getToDate adjusts whatever is stored
        // there when it is read.
        return chooserTo;
    }
    
    /**
     * Exposes the combo box directly; removing every item leaves no selection, which makes the
     * metric switches in this class throw NullPointerException.
     */
    public JComboBox getComboMetric() {
        return comboMetric;
    }


}
