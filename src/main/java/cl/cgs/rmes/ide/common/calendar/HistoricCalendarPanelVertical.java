/*
 * A Swing panel, stacked vertically, where the user picks a start date, an end date, a count and a
 * time unit (day, week, month or year). It turns that choice into an interval, an interval cutter,
 * or lists of period data built by HistoricCalendarModel. Each constructor builds the components
 * first, then sets the border and label texts, then fills the default values. Dates pass through
 * WorkingDayUtilities with the WorkdayTime both when they are written to the choosers and when
 * they are read back. An optional popup menu opens an interval dialog that fills both choosers.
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
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.date.RmesIntervalManagerDialog;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.TitledBorder;

public class HistoricCalendarPanelVertical extends javax.swing.JPanel implements IHistoricCalendarUI {

    /**
     * The model shared by createPeriodsDataList. Each call overwrites its from, to, count and
     * metric, so it only holds the settings of the latest call.
     */
    private HistoricCalendarModel calendarModel;

    /**
     * Read only by the Chain constructor, to get the date limits. The range constructor leaves it
     * null.
     */
    private Subsystem ssRoot;
    /**
     * The working-day time. It sets the hour, minute and second labels and drives every date
     * adjustment. The sub-period models and the interval dialog also receive it.
     */
    private WorkdayTime wt;
    /**
     * Read only while initValues runs, to decide whether the popup menu is built. The range
     * constructor leaves it false.
     */
    private boolean showPopUp;

    /**
     * Shows the period panel and the popup menu by default.
     */
    public HistoricCalendarPanelVertical(Chain chain) {
        this(chain, true);
    }

    public HistoricCalendarPanelVertical(Chain chain, boolean useMetricsByPeriods) {
        this(chain, useMetricsByPeriods, true);
    }

    /**
     * The order matters: initComponents must create the widgets before initI18NResources and
     * initValues use them. The choosers start at the chain root's date limits, and initValues
     * falls back to "now" when that range is null.
     */
    public HistoricCalendarPanelVertical(Chain chain, boolean useMetricsByPeriods, boolean showPopUp) {
        calendarModel = new HistoricCalendarModel(chain.getWorkdayTime());
        this.showPopUp = showPopUp;
        this.ssRoot = chain.getRootSubsystem();
        this.wt = chain.getWorkdayTime();
        initComponents();
        initI18NResources();
        this.panelPeriod.setVisible(useMetricsByPeriods);
        Date[] range = DateUtilities.getLimitsDate(ssRoot);
        this.initValues(range);
    }

    /**
     * Takes an explicit range instead of a chain. It has no popup menu, and the period panel keeps
     * its default visibility.
     */
    public HistoricCalendarPanelVertical(Date[] range, WorkdayTime wt) {
        calendarModel = new HistoricCalendarModel(wt);
        this.wt = wt;
        initComponents();
        initI18NResources();
        this.initValues(range);
    }

    /**
     * Each cast assumes initComponents gave the panel a TitledBorder. Replacing that border type
     * would make this method throw ClassCastException.
     */
    private void initI18NResources() {
        TitledBorder b;
        b = (TitledBorder) this.panelFromContainer.getBorder();
        b.setTitle(Utilities.getString("Desde"));
        b = (TitledBorder) this.panelToContainer.getBorder();
        b.setTitle(Utilities.getString("Hasta"));
        b = (TitledBorder) this.panelPeriod.getBorder();
        b.setTitle(Utilities.getString("Periodo"));
        
        labelMetricsPerPeriod.setText(Utilities.getString("Metricas_por_Periodo"));
        labelMetric.setText(Utilities.getString("Metrica"));
        
    }

    /**
     * This returns false when getSimpleInterval rejects the dates, meaning from is not strictly
     * before to. It also returns false when the cutter yields no intervals. The catch covers only
     * CalendarException, so a non-numeric count still throws NumberFormatException out of
     * getMetricsPerPeriod.
     */
    public boolean checkCalendarData() {
        try {
            return !getIntervalCutter().getIntervalList().isEmpty();
        }
        catch (CalendarException ex) {
            return false;
        }
    }

    private void initValues(Date[] range) {
        // A non-null range must have at least two entries. Index 0 is the start and index 1 is the
        // end.
        if (range != null) {
            this.chooserFrom.setDate(range[0]);
            this.chooserTo.setDate(range[1]);
        }
        else {
            // With no range, the interval is set from now to one second later, so from stays
            // strictly before to.
            Calendar c = Calendar.getInstance();
            Date from = c.getTime();
            c.add(Calendar.SECOND, 1);
            Date to = c.getTime();
            this.chooserFrom.setDate(from);
            this.chooserTo.setDate(to);
        }
        //llenado de combobox de metricas de tiempo del periodo
        this.comboMetric.addItem(HistoricMetricType.DAY);
        this.comboMetric.addItem(HistoricMetricType.WEEK);
        this.comboMetric.addItem(HistoricMetricType.MONTH);
        this.comboMetric.addItem(HistoricMetricType.YEAR);
        // The items were added as DAY, WEEK, MONTH, YEAR, so index 2 is MONTH. Changing the
        // insertion order changes this default.
        this.comboMetric.setSelectedIndex(2);    //MONTH es el valor por defecto
        // listener integer only
        this.textMetricPerPeriod.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());

        // The "00" pattern pads to two digits. For example, hour 8 shows as "08" and minute 0 as
        // "00".
        DecimalFormat dFormat = new DecimalFormat("00");
        int h;
        int m;
        int s;
        h = this.wt.getHour();
        m = this.wt.getMin();
        s = this.wt.getSec();

        String startHour = dFormat.format(h);
        String startMin = dFormat.format(m);
        String startSec = dFormat.format(s);
        
        // Both rows show the same working-day time, taken from wt.
        String finalHour = dFormat.format(h);
        String finalMin = dFormat.format(m);
        String finalSec = dFormat.format(s);
        
        this.labelFromHour.setText(startHour);
        this.labelFromMinute.setText(startMin);
        this.labelFromSecond.setText(startSec);
        
        this.labelToHour.setText(finalHour);
        this.labelToMinute.setText(finalMin);
        this.labelToSecond.setText(finalSec);
        
        if(this.showPopUp){
            JPopupMenu menu = new JPopupMenu("test");
            menu.add(new JMenuItem(new SimpleAction(Keys.get("Configurar")) {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The dialog has no parent window. A null selection, such as a cancel, leaves
                    // both choosers untouched.
                    RmesIntervalManagerDialog intervalDialog = new RmesIntervalManagerDialog(null, wt);
                    intervalDialog.showMe();
                    if(intervalDialog.getSelectedInterval() != null){
                        Date fromIntv = intervalDialog.getSelectedInterval().getFromAsDate();
                        Date toIntv = intervalDialog.getSelectedInterval().getToAsDate();
                        // These values go straight to the choosers, skipping the working-day
                        // adjustment done by setFromDate and setToDate. They are still adjusted
                        // when the getters read them.
                        chooserFrom.setDate(fromIntv);
                        chooserTo.setDate(toIntv);
                    }
                }
            })
            );
            this.setComponentPopupMenu(menu);
        }
    }

    /**
     * The border panels are enabled and disabled together with their inputs. The hour, minute and
     * second labels are not touched.
     */
    public void setEnableComponent(boolean isEnabled){
    
        this.chooserFrom.setEnabled(isEnabled);
        this.chooserTo.setEnabled(isEnabled);
        this.panelFromContainer.setEnabled(isEnabled);
        this.panelToContainer.setEnabled(isEnabled);
        this.textMetricPerPeriod.setEnabled(isEnabled);
        this.comboMetric.setEnabled(isEnabled);
    
    }

    public List<HistoricPeriodData> createPeriodsDataList() throws CalendarException {
        return createPeriodsDataList(false);
    }
    
    /**
     * Copies the four current settings into the shared model before building. When isRae is true
     * it uses createPeriodsWithLastInterval; otherwise it uses createPeriods. An empty result
     * becomes a CalendarException with a localized message, so callers never receive an empty
     * list. A bad count fails earlier, in getMetricsPerPeriod.
     */
    public List<HistoricPeriodData> createPeriodsDataList(boolean isRae) throws CalendarException {
        Date from = this.getFromDate();
        Date to = this.getToDate();
        int metricsPerPeriod = this.getMetricsPerPeriod();
        HistoricMetricType periodMetric = this.getMetric();
        calendarModel.setFrom(from);
        calendarModel.setTo(to);
        calendarModel.setMetricsPerPeriod(metricsPerPeriod);
        calendarModel.setMetricType(periodMetric);
        List<HistoricPeriodData> periods;
        if(isRae)
            periods = calendarModel.createPeriodsWithLastInterval();
        else
            periods = calendarModel.createPeriods();
        if (periods.isEmpty()) {
            String message = Utilities.getString("No_se_generaron_periodos._Ajuste_nuevamente_los_parametros_del_calculo");
            throw new CalendarException(message);
        }
        return periods;
    }

    /**
     * Splits one period into sub-periods one unit smaller than the selected metric, using the
     * panel's current count.
     */
    public List<HistoricPeriodData> createSubPeriodsDataList(HistoricPeriodData periodData) throws CalendarException {
        Date from = periodData.getFrom();
        Date to = periodData.getTo();
        int metricsPerPeriod = this.getMetricsPerPeriod();
        HistoricMetricType subPeriodMetric = this.getSubMetric();
        // A DAY selection has no smaller unit, so the result is an empty list rather than an
        // exception.
        if (subPeriodMetric == null) {
            return new ArrayList<>();
        }
        // A fresh local model, so building sub-periods does not overwrite the settings of the
        // shared calendarModel.
        HistoricCalendarModel calendarModel = new HistoricCalendarModel(this.wt);
        calendarModel.setFrom(from);
        calendarModel.setTo(to);
        calendarModel.setMetricsPerPeriod(metricsPerPeriod);
        calendarModel.setMetricType(subPeriodMetric);
        // The flag is true only when the sub-metric is WEEK, which means the panel's metric is
        // MONTH.
        List<HistoricPeriodData> subPeriods = calendarModel.createPeriodsWithLastInterval(subPeriodMetric.equals(HistoricMetricType.WEEK));
        if (subPeriods.isEmpty()) {
            return new ArrayList<>();
        }

        return subPeriods;
    }

    /**
     * Maps a metric to the next smaller one: YEAR gives MONTH, MONTH gives WEEK, WEEK gives DAY,
     * and DAY gives null. If the combo has no selection, switching on null throws
     * NullPointerException.
     */
    public HistoricMetricType getSubMetric() {
        switch(this.getMetric()) {
            case YEAR:
                return HistoricMetricType.MONTH;
            case MONTH:
                return HistoricMetricType.WEEK;
            case WEEK:
                return HistoricMetricType.DAY;
            default:
                return null;
        }
    }

    /**
     * Obtiene el intervalo que se configura con calendario.
     * No incluye el los periodos y métricas.
     */
    @Override
    public IInterval getSimpleInterval() throws CalendarException {
        // Both dates already carry the working-day adjustment from the getters.
        Date from = this.getFromDate();
        Date to = this.getToDate();

        // Equal dates are rejected as well as reversed ones, so any interval returned has a
        // positive length.
        if (from.after(to) || from.equals(to)) {
            throw new CalendarException(from, to);
        }
        return IntervalFactory.create(from, to);
    }

    
    @Override
    public void setFromDate(Date from) {
       // The adjustment happens on write and again on read in getFromDate. The same holds for the
       // end date.
       Date adjustedFrom = WorkingDayUtilities.adjustStartDate(from, this.wt);
       this.chooserFrom.setDate(adjustedFrom);
    }
    
    @Override
    public void setToDate(Date to) {
        Date adjustedTo = WorkingDayUtilities.adjustFinalDate(to, this.wt);
        this.chooserTo.setDate(adjustedTo);
    }
    

    @Override
    public Date getFromDate() {
        // Reads the raw chooser date even when removeFromDate has hidden this chooser.
        return WorkingDayUtilities.adjustStartDate(chooserFrom.getDate(), this.wt);
    }

    @Override
    public Date getToDate() {
        return WorkingDayUtilities.adjustFinalDate(chooserTo.getDate(), this.wt);
    }

    @Override
    public int getMetricsPerPeriod() {
        // Empty or non-numeric text makes parseInt throw NumberFormatException, an unchecked
        // exception that no method here catches.
        return Integer.parseInt(this.textMetricPerPeriod.getText());
    }

    /**
     * Returns the enum's own toString for the four known metrics. Any other value throws
     * RuntimeException, and a null selection throws NullPointerException at the switch.
     */
    public String getTimeMetricName() {
        HistoricMetricType metric = (HistoricMetricType) comboMetric.getSelectedItem();
        switch (metric) {
            case YEAR:
                return HistoricMetricType.YEAR.toString();
            case MONTH:
                return HistoricMetricType.MONTH.toString();
            case WEEK:
                return HistoricMetricType.WEEK.toString();
            case DAY:
                return HistoricMetricType.DAY.toString();
            default:
                throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
        }
    }

    @Override
    public TimeMetric getTimeMetric() {
        // Translates the combo's HistoricMetricType into the matching TimeMetric value used by the
        // interval cutter.
        HistoricMetricType metric = (HistoricMetricType) comboMetric.getSelectedItem();
        switch (metric) {
            case YEAR:
                return TimeMetric.YEAR;
            case MONTH:
                return TimeMetric.MONTH;
            case WEEK:
                return TimeMetric.WEEK;
            case DAY:
                return TimeMetric.DAY;
            default:
                throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
        }

    }

    @Override
    public IIntervalCutter getIntervalCutter() throws CalendarException {
        IInterval interval = this.getSimpleInterval();

        int metricsByPeriod = this.getMetricsPerPeriod();
        TimeMetric tm = this.getTimeMetric();
        return new IntervalCutterDefault(interval, tm, metricsByPeriod);
    }

    @Override
    public HistoricMetricType getMetric() {
        return (HistoricMetricType) comboMetric.getSelectedItem();
    }

    /**
     * A non-editable JComboBox ignores an item it does not contain, so setting a removed metric
     * leaves the selection as it was.
     */
    public void setMetric(HistoricMetricType timeMetric){
        comboMetric.setSelectedItem(timeMetric);  
    }
    
    /**
     * Writes the number as plain text, for example 3 becomes "3", which getMetricsPerPeriod parses
     * back.
     */
    public void setMetricsPerPeriod(int metricPerPeriod){
        textMetricPerPeriod.setText(String.valueOf(metricPerPeriod));
    }



    /**
     * The flag is read only during construction, so calling this afterwards does not add or remove
     * the popup menu.
     */
    public void setShowPopUp(boolean showPoUp){
        this.showPopUp = showPoUp;
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    /**
     * Removes only the one combo item equal to metric. The other units stay selectable, and the
     * removed unit can no longer be chosen.
     */
    public void changeSmallestMetric(HistoricMetricType metric ){
        switch(metric){
            case YEAR:
                this.comboMetric.removeItem(HistoricMetricType.YEAR);
                break;
            case MONTH:
                this.comboMetric.removeItem(HistoricMetricType.MONTH);
                break;
            case WEEK:
                this.comboMetric.removeItem(HistoricMetricType.WEEK);
                break;
            case DAY:
                this.comboMetric.removeItem(HistoricMetricType.DAY);
                break;
            default:
                throw new RuntimeException("Metrica de Tiempo desconocida: " + metric);
        }
    }
    
    /**
     * Hides the start panel and retitles the end panel. getFromDate and getSimpleInterval still
     * read the hidden start chooser.
     */
    public void removeFromDate(){
        this.panelFromContainer.setVisible(false);
        TitledBorder b = (TitledBorder) panelToContainer.getBorder();
        b.setTitle(Keys.Fecha);
    }
    
    /**
     * Setea el intervalo previo, de acuerdo a la métrica seleccionada.
     * 
     * @return la fecha inicial resultante
     */
    public Date setPreviousIntervals(){
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(chooserTo.getDate());
        cal2.setFirstDayOfWeek(Calendar.MONDAY);
        int day = cal2.get(Calendar.DAY_OF_MONTH);
        
        switch(this.getMetric()){
            case YEAR:{
                int year0 = cal2.get(Calendar.YEAR);
                // Example: an end on the 10th of June in year Y gives a start on the 10th of June
                // in year Y-2. If the end is on the 1st, the start moves one more year back, to
                // Y-3.
                int firstYear = year0-2;
                cal2.set(Calendar.YEAR, firstYear);
                if(cal2.getTime().before(this.chooserFrom.getDate()))
                    Utilities.showInfo(null, "El intervalo seleccionado contiene periodos en que no se registran datos, el reporte se generará de igual manera");
                if (day == 1) {
                    cal2.add(Calendar.YEAR, -1);
                }
                this.chooserFrom.setDate(cal2.getTime());
                return cal2.getTime();
            }
            case MONTH:{
                int month0 = cal2.get(Calendar.MONTH);
                // A negative month rolls into the previous year because Calendar is lenient by
                // default. For example, February (1) minus 2 is -1, which becomes December of the
                // previous year. An end on the 15th of March gives the 15th of January; an end on
                // the 1st of March gives the 1st of December.
                int firstMonth = month0-2;
                cal2.set(Calendar.MONTH, firstMonth);
                if(cal2.getTime().before(this.chooserFrom.getDate()))
                    Utilities.showInfo(null, "El intervalo seleccionado contiene periodos en que no se registran datos, el reporte se generará de igual manera");
                if (day == 1) {
                    cal2.add(Calendar.MONTH, -1);
                }
                this.chooserFrom.setDate(cal2.getTime());
                return cal2.getTime();
            }
            case WEEK:{
                cal2.get(Calendar.WEEK_OF_YEAR);
                                
                // Moves back 14 days. If that lands on a Monday, it moves back 7 more, 21 in all,
                // before the working-day start adjustment.
                cal2.add(Calendar.DAY_OF_YEAR, -14);
                if(cal2.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
                    cal2.add(Calendar.DAY_OF_YEAR, -7);
                }
                if(cal2.getTime().before(this.chooserFrom.getDate()))
                    Utilities.showInfo(null, "El intervalo seleccionado contiene periodos en que no se registran datos, el reporte se generará de igual manera");
                cal2.setTime(WorkingDayUtilities.adjustStartDate(cal2.getTime(), this.wt));
                this.chooserFrom.setDate(cal2.getTime());
                return cal2.getTime();
            }
            default:
                // For DAY the start chooser is left unchanged and its current date is returned.
                return this.chooserFrom.getDate();
        }
    }

    /**
     * Hides the count input but resets it to "1", so getMetricsPerPeriod and the period builders
     * still see a valid count of one. The metric combo stays visible.
     */
    public void disableMetricsByPeriod(){
        this.labelMetricsPerPeriod.setVisible(false);
        this.labelTwoPoint3.setVisible(false);
        this.textMetricPerPeriod.setVisible(false);
        
        this.textMetricPerPeriod.setText("1");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Three bordered rows, start, end and period, are stacked on the panel's vertical
        // BoxLayout. Each row lays out its children horizontally, so a chooser is followed by a
        // spacer and an hour:minute:second label group.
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
        panelPeriod = new javax.swing.JPanel();
        labelMetricsPerPeriod = new javax.swing.JLabel();
        labelTwoPoint3 = new javax.swing.JLabel();
        textMetricPerPeriod = new javax.swing.JTextField();
        labelSpace2 = new javax.swing.JLabel();
        labelMetric = new javax.swing.JLabel();
        labelTwoPoint2 = new javax.swing.JLabel();
        comboMetric = new javax.swing.JComboBox<>();
        labelSpace3 = new javax.swing.JLabel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        // These titles are placeholders that initI18NResources replaces with localized text.
        panelFromContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("Desde"));
        panelFromContainer.setMaximumSize(new java.awt.Dimension(3000, 50));
        panelFromContainer.setMinimumSize(new java.awt.Dimension(20, 50));
        panelFromContainer.setPreferredSize(new java.awt.Dimension(260, 55));
        panelFromContainer.setLayout(new javax.swing.BoxLayout(panelFromContainer, javax.swing.BoxLayout.LINE_AXIS));

        chooserFrom.setMaximumSize(new java.awt.Dimension(32000, 20));
        chooserFrom.setMinimumSize(new java.awt.Dimension(100, 20));
        chooserFrom.setPreferredSize(new java.awt.Dimension(200, 20));
        panelFromContainer.add(chooserFrom);

        labelSpacer01.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setPreferredSize(new java.awt.Dimension(10, 0));
        labelSpacer01.setRequestFocusEnabled(false);
        panelFromContainer.add(labelSpacer01);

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

        add(panelFromContainer);

        panelToContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("Hasta"));
        panelToContainer.setMaximumSize(new java.awt.Dimension(3000, 50));
        panelToContainer.setMinimumSize(new java.awt.Dimension(260, 50));
        panelToContainer.setPreferredSize(new java.awt.Dimension(260, 55));
        panelToContainer.setLayout(new javax.swing.BoxLayout(panelToContainer, javax.swing.BoxLayout.LINE_AXIS));

        chooserTo.setMaximumSize(new java.awt.Dimension(32000, 20));
        chooserTo.setMinimumSize(new java.awt.Dimension(100, 20));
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

        add(panelToContainer);

        panelPeriod.setBorder(javax.swing.BorderFactory.createTitledBorder("Periodo"));
        panelPeriod.setMaximumSize(new java.awt.Dimension(3000, 50));
        panelPeriod.setMinimumSize(new java.awt.Dimension(20, 50));
        panelPeriod.setLayout(new javax.swing.BoxLayout(panelPeriod, javax.swing.BoxLayout.LINE_AXIS));

        labelMetricsPerPeriod.setText("Metricas por Periodo");
        panelPeriod.add(labelMetricsPerPeriod);

        labelTwoPoint3.setText(" : ");
        panelPeriod.add(labelTwoPoint3);

        textMetricPerPeriod.setColumns(2);
        textMetricPerPeriod.setText("1");
        textMetricPerPeriod.setMaximumSize(new java.awt.Dimension(50, 20));
        textMetricPerPeriod.setMinimumSize(new java.awt.Dimension(4, 20));
        panelPeriod.add(textMetricPerPeriod);

        labelSpace2.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpace2.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpace2.setPreferredSize(new java.awt.Dimension(10, 0));
        panelPeriod.add(labelSpace2);

        labelMetric.setText("Metrica");
        panelPeriod.add(labelMetric);

        labelTwoPoint2.setText(" : ");
        panelPeriod.add(labelTwoPoint2);

        comboMetric.setMaximumSize(new java.awt.Dimension(100, 20));
        comboMetric.setMinimumSize(new java.awt.Dimension(23, 20));
        panelPeriod.add(comboMetric);

        labelSpace3.setMaximumSize(new java.awt.Dimension(10, 0));
        labelSpace3.setMinimumSize(new java.awt.Dimension(10, 0));
        labelSpace3.setPreferredSize(new java.awt.Dimension(10, 0));
        panelPeriod.add(labelSpace3);

        add(panelPeriod);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.toedter.calendar.JDateChooser chooserFrom;
    private com.toedter.calendar.JDateChooser chooserTo;
    /**
     * A raw JComboBox that holds only HistoricMetricType items. The getters cast its selection to
     * that type.
     */
    private javax.swing.JComboBox comboMetric;
    private javax.swing.JLabel labelFromHour;
    private javax.swing.JLabel labelFromMinute;
    private javax.swing.JLabel labelFromSecond;
    private javax.swing.JLabel labelMetric;
    private javax.swing.JLabel labelMetricsPerPeriod;
    private javax.swing.JLabel labelSpace2;
    private javax.swing.JLabel labelSpace3;
    private javax.swing.JLabel labelSpacer01;
    private javax.swing.JLabel labelSpacer2;
    private javax.swing.JLabel labelToHour;
    private javax.swing.JLabel labelToMinute;
    private javax.swing.JLabel labelToSecond;
    private javax.swing.JLabel labelTwoPoint01;
    private javax.swing.JLabel labelTwoPoint2;
    private javax.swing.JLabel labelTwoPoint3;
    private javax.swing.JLabel labelTwoPoint4;
    private javax.swing.JLabel labelTwoPoint5;
    private javax.swing.JLabel labelTwoPoint6;
    private javax.swing.JPanel panelFromContainer;
    private javax.swing.JPanel panelPeriod;
    private javax.swing.JPanel panelToContainer;
    /**
     * Holds the metrics-per-period count as text. It starts at "1" and is parsed on each read.
     */
    private javax.swing.JTextField textMetricPerPeriod;
    // End of variables declaration//GEN-END:variables


}
