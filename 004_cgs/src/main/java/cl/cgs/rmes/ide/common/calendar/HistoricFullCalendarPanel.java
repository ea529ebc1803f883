/*
 * Swing panel that lets the user choose how historic time periods are defined: either from a
 * calendar sub-panel (the Normal scheme) or from a saved, named group of periods held by the
 * chain's PeriodsManager (the Configurable scheme). The constructor builds the widgets, then sets
 * their localized texts, then fills them, and that order matters because later steps write into
 * widgets created earlier. The radio buttons flip a CardLayout between the calendar card and a
 * group table with an edit button that opens PeriodsSetterDialog. Callers read the result through
 * getIntervalCutter, createPeriodsDataList and the date and metric getters, most of which forward
 * to the calendar sub-panel. The chosen group index is static, so it carries over to every later
 * instance of the panel.
 */
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterPeriods;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterDialog;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterDialogTableModel;
import cl.cgs.rmes.ide.periods.periodssetter.PeriodsSetterDialogTableRenderer;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class HistoricFullCalendarPanel extends JPanel {

	private final static Logger logger = Logger.getLogger(HistoricFullCalendarPanel.class.getName());
	// SESSION
	private static int selectedPeriodsGroupIndex = -1;
	/**
	 * Static, so like the group index above it is shared by all instances and outlives any one
	 * panel. The group index starts at -1 and is only changed when a group is accepted in the
	 * dialog; selectedSchema equal to 0 makes the Normal radio button start selected.
	 */
	private static int selectedSchema = 0;

	/**
	 * Owner for the periods dialog and parent for the warning and error messages raised from the
	 * edit button.
	 */
	private Window window;
	private Chain chain;
	/**
	 * Chooses the vertical or horizontal calendar sub-panel in initValues, and the cast target in
	 * removeSmallestMetric.
	 */
	private boolean vertical = false;
	/**
	 * Null until initValues runs; the date, metric and Normal-scheme cutter getters all forward to
	 * it.
	 */
	private IHistoricCalendarUI calendarPanel;
	/**
	 * Backs tablePeriods and lists the intervals of the selected group, or none when loading
	 * failed.
	 */
	private PeriodsSetterDialogTableModel periodsModel;

	public HistoricFullCalendarPanel(Window _window, Chain _chain) {
		// Defaults to the horizontal calendar layout.
		this(_window, _chain,false);
	}
	public HistoricFullCalendarPanel(Window _window, Chain _chain,boolean vert) {
		this.window = _window;		
		this.chain = _chain;
		this.vertical = vert;		
		// initComponents must come first, because the next two calls write into the widgets it
		// creates, replacing its placeholder texts and table model.
		initComponents();
		initI18NResources();
		initValues();		
	}

	/**
	 * Replaces the angle-bracket placeholder texts set in initComponents; the TitledBorder casts
	 * rely on the borders created there.
	 */
	private void initI18NResources() {
		((TitledBorder) panelSelectSchema.getBorder()).setTitle(Utilities.getString("Esquema"));
		((TitledBorder) panelPeriodsSchema.getBorder()).setTitle(Utilities.getString("Periodos"));
		labelSelectedGroupKey.setText(Keys.Grupo_de_Periodos_seleccionado);
		buttonSelectGroup.setText(Keys.Editar);
		radioNormal.setText(Utilities.getString("Normal"));
		radioConfigurable.setText(Utilities.getString("Configurable"));
	}

	private void initValues() {
		// tab general
		calendarPanel= this.vertical? new HistoricCalendarPanelVertical(chain) : new HistoricCalendarPanel(chain);
        this.panelHistoric.add(this.calendarPanel.getComponent(), BorderLayout.NORTH);

		ButtonGroup rBuG = new ButtonGroup();
		rBuG.add(radioNormal);
		rBuG.add(radioConfigurable);
		radioNormal.setSelected(selectedSchema == 0);

		// The calendar card is the one shown first.
		CardLayout cl = (CardLayout) panelPeriodsSchema.getLayout();
		cl.show(panelPeriodsSchema, "card1");

		// model
		periodsModel = new PeriodsSetterDialogTableModel();
		tablePeriods.setModel(periodsModel);
		// Date columns use the same renderer class as the periods dialog.
		tablePeriods.setDefaultRenderer(Date.class, new PeriodsSetterDialogTableRenderer());
		TableUtilities.setDefaultActions(tablePeriods);
		PeriodsManager pM = chain.getPeriodsManager();
		// gp manager
		try {
			// Loads the group remembered from earlier use; any exception from the manager or the
			// model clears the table and the name label instead of failing the constructor.
			List<IInterval> ivList = pM.getPeriods(selectedPeriodsGroupIndex);
			periodsModel.setIntervalList(ivList);
			labelSelectedGroupValue.setText(pM.getGroupName(selectedPeriodsGroupIndex));
		}catch(Exception ex1){
			setNoPeriods();
		}
	}

	/**
	 * Clears the period table by passing null to the model and blanks the group name.
	 */
	private void setNoPeriods() {
		periodsModel.setIntervalList(null);
		labelSelectedGroupValue.setText("");		
	}

	/**
	 * Builds the period data from the calendar sub-panel only, using its from and to dates, metric
	 * type and metrics per period plus the chain's workday time; the radio selection is not
	 * consulted. An empty result becomes a CalendarException with a localized message, so callers
	 * never receive an empty list.
	 */
	public List<HistoricPeriodData> createPeriodsDataList() throws CalendarException {
		Date from = getFromDate();
		Date to = getToDate();
		int metricsPeriod = getMetricsPerPeriod();
		HistoricMetricType metric = calendarPanel.getMetric();

		HistoricCalendarModel histoCalModel = new HistoricCalendarModel(chain.getWorkdayTime());
		histoCalModel.setFrom(from);
		histoCalModel.setTo(to);
		histoCalModel.setMetricsPerPeriod(metricsPeriod);

		histoCalModel.setMetricType(metric);
		List<HistoricPeriodData> periods = histoCalModel.createPeriods();
		if (periods.isEmpty())
			throw new CalendarException(Utilities.getString("No_se_generaron_periodos_Ajuste_nuevamente_los_parametros_del_calculo"));
		return periods;
	}
	public Date getFromDate() {
		return calendarPanel.getFromDate();
	}
	public Date getToDate() {
		return calendarPanel.getToDate();
	}

	public TimeMetric getTimeMetric() {
		return calendarPanel.getTimeMetric();
	}

	public HistoricMetricType getMetric() {
		return calendarPanel.getMetric();
	}
	public int  getMetricsPerPeriod() {
		return calendarPanel.getMetricsPerPeriod();
	}
	public IInterval getSimpleInterval() throws CalendarException {
		return calendarPanel.getSimpleInterval();
	}

	/**
	 * Validates the current scheme by building its interval cutter: true only when the cutter
	 * yields at least one interval. Any exception, including a CalendarException from
	 * getIntervalCutter, is logged as a warning and reported as false.
	 */
	public boolean checkCalendarData(){
		try{
			IIntervalCutter ic = getIntervalCutter();
			return !ic.getIntervalList().isEmpty();
		}catch(Exception e){
			logger.warn("Error de periodos configurables", e);
			return false;
		}
	}

	/**
	 * Opens the period group editor for the remembered group, with its dates limited to the range
	 * that has data on the root subsystem; without such a range it only shows an info message. On
	 * accept it stores the chosen index in the static field, then refreshes the name label and the
	 * table, so a later getIntervalCutter in Configurable mode uses the new group. If isOk is
	 * false, nothing here changes.
	 */
	private void select() throws PeriodsManagerException {
		IInterval interval = Utilities.getDataInterval(chain.getRootSubsystem());
		if (interval == null) {
			Utilities.showInfo(null, Utilities.getString("No_existen_intervalos_con_datos"));
			return;
		}
		PeriodsManager pm = chain.getPeriodsManager();
		PeriodsSetterDialog dialog = new PeriodsSetterDialog(window, pm, selectedPeriodsGroupIndex,chain.getWorkdayTime());
		dialog.showAcceptButton();
		dialog.setDateLimits(interval.getFromAsDate(), interval.getToAsDate());
		dialog.showMe();
		if (dialog.isOk()){
			// update tableModel
			selectedPeriodsGroupIndex = dialog.getSelectedGroupIndex();
			String groupName = pm.getGroupName(selectedPeriodsGroupIndex);
			labelSelectedGroupValue.setText(groupName);
			List<IInterval> ivList = pm.getPeriods(selectedPeriodsGroupIndex);
			periodsModel.setIntervalList(ivList);
			// Notifies the table so it redraws with the new rows.
			periodsModel.fireTableDataChanged();
		}
	}

	/**
	 * Configurable mode builds a cutter over the shared group index, which is still -1 if no group
	 * was ever accepted; Normal mode defers to the calendar sub-panel.
	 */
	public IIntervalCutter getIntervalCutter() throws CalendarException {
		if (!isNormalSelection()){
			return new IntervalCutterPeriods(chain.getPeriodsManager(), selectedPeriodsGroupIndex);
		}else{
			return calendarPanel.getIntervalCutter();
		}
	}

	public boolean isNormalSelection() {
		return radioNormal.isSelected();
	}

	/**
	 * Passes the given metric on to changeSmallestMetric of the sub-panel; the cast picks the
	 * concrete class from the vertical flag and relies on getComponent returning the sub-panel
	 * itself. Only DAY, WEEK and MONTH are accepted; any other constant throws a RuntimeException,
	 * and a null argument fails with a NullPointerException at the switch.
	 */
	public void removeSmallestMetric(HistoricMetricType smallMetric){
        switch (smallMetric) {
	    case DAY :
	    	
	    	if (vertical)
	    		((HistoricCalendarPanelVertical) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.DAY);
	    	else
	    		((HistoricCalendarPanel) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.DAY);
	    	break;
	    case WEEK :
	    	if (vertical)
	    		((HistoricCalendarPanelVertical) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.WEEK);
	    	else
	    		((HistoricCalendarPanel) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.WEEK);
	    	 break;
	    case MONTH :
	    	if (vertical)
	    		((HistoricCalendarPanelVertical) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.MONTH);
	    	else
	    		((HistoricCalendarPanel) calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.MONTH);
	    	 break;
	    default: throw new RuntimeException("Metrica de Tiempo desconocida: "+ smallMetric);
        }
	}

	/**
	 * The cast assumes the panel was built with vert true, so that getComponent returns the
	 * vertical sub-panel.
	 */
	public HistoricCalendarPanelVertical getCalendarPanelVert() {

		return (HistoricCalendarPanelVertical) calendarPanel.getComponent();
	}
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JRadioButton radioConfigurable;
    private JPanel panelHistoric;
    private JButton buttonSelectGroup;
    private JPanel panelManagerEast;
    private JScrollPane scrollManagerCenter;
    private JTable tablePeriods;
    private JLabel twoPoints01;
    private JLabel labelSelectedGroupValue;
    private JPanel panelPeriodsSchema;
    private JLabel labelSelectedGroupKey;
    private JPanel panelSelectSchema;
    private JRadioButton radioNormal;
    private JPanel panelManagerNorth;
    private JPanel panelManager;
    // End of variables declaration//GEN-END:variables
	private void initComponents() {//GEN-BEGIN:initComponents
        panelSelectSchema = new JPanel();
        radioNormal = new JRadioButton();
        radioConfigurable = new JRadioButton();
        panelPeriodsSchema = new JPanel();
        panelHistoric = new JPanel();
        panelManager = new JPanel();
        panelManagerNorth = new JPanel();
        labelSelectedGroupKey = new JLabel();
        twoPoints01 = new JLabel();
        labelSelectedGroupValue = new JLabel();
        scrollManagerCenter = new JScrollPane();
        tablePeriods = new JTable();
        panelManagerEast = new JPanel();
        buttonSelectGroup = new JButton();

        setLayout(new BorderLayout());

        panelSelectSchema.setBorder(BorderFactory.createTitledBorder("<Esquema>"));
        panelSelectSchema.setPreferredSize(new Dimension(150, 30));

        radioNormal.setText("<Normal>");
        radioNormal.setMaximumSize(new Dimension(120, 23));
        radioNormal.setMinimumSize(new Dimension(120, 23));
        radioNormal.setPreferredSize(new Dimension(120, 23));
        radioNormal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioNormalActionPerformed(evt);
            }
        });
        panelSelectSchema.add(radioNormal);

        radioConfigurable.setText("<Configurable>");
        radioConfigurable.setMaximumSize(new Dimension(120, 23));
        radioConfigurable.setMinimumSize(new Dimension(120, 23));
        radioConfigurable.setPreferredSize(new Dimension(120, 23));
        radioConfigurable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioConfigurableActionPerformed(evt);
            }
        });
        panelSelectSchema.add(radioConfigurable);

        add(panelSelectSchema, BorderLayout.WEST);

        panelPeriodsSchema.setBorder(BorderFactory.createTitledBorder("<Periodos>"));
        panelPeriodsSchema.setLayout(new CardLayout());

        panelHistoric.setLayout(new BorderLayout());
        panelPeriodsSchema.add(panelHistoric, "card1");

        panelManager.setMinimumSize(new Dimension(20, 52));
        panelManager.setLayout(new BorderLayout());

        panelManagerNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSelectedGroupKey.setText("<Grupo_de_Periodos_Seleccionado>");
        panelManagerNorth.add(labelSelectedGroupKey);

        twoPoints01.setText(":");
        panelManagerNorth.add(twoPoints01);

        // Style 1 is bold, so the group name stands out from its label.
        labelSelectedGroupValue.setFont(new Font("Tahoma", 1, 11));
        labelSelectedGroupValue.setText("<selectedGroup>");
        panelManagerNorth.add(labelSelectedGroupValue);

        panelManager.add(panelManagerNorth, BorderLayout.NORTH);

        scrollManagerCenter.setPreferredSize(new Dimension(400, 100));
        tablePeriods.setModel(new DefaultTableModel(new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                }, new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
            ));
        scrollManagerCenter.setViewportView(tablePeriods);

        panelManager.add(scrollManagerCenter, BorderLayout.CENTER);

        panelManagerEast.setLayout(new BoxLayout(panelManagerEast, BoxLayout.Y_AXIS));

        buttonSelectGroup.setText("<Editar>");
        buttonSelectGroup.setMaximumSize(new Dimension(110, 27));
        buttonSelectGroup.setMinimumSize(new Dimension(110, 27));
        buttonSelectGroup.setPreferredSize(new Dimension(110, 27));
        buttonSelectGroup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSelectGroupActionPerformed(evt);
            }
        });
        panelManagerEast.add(buttonSelectGroup);

        panelManager.add(panelManagerEast, BorderLayout.EAST);

        panelPeriodsSchema.add(panelManager, "card2");

        add(panelPeriodsSchema, BorderLayout.CENTER);
    }//GEN-END:initComponents

	/**
	 * Only switches the visible card; getIntervalCutter reads the radio state directly, so no
	 * other state has to change here.
	 */
	private void radioNormalActionPerformed(ActionEvent evt) {
		CardLayout cl = (CardLayout) panelPeriodsSchema.getLayout();
		cl.show(panelPeriodsSchema, "card1");
	}

	private void radioConfigurableActionPerformed(ActionEvent evt) {
		CardLayout cl = (CardLayout) panelPeriodsSchema.getLayout();
		cl.show(panelPeriodsSchema, "card2");
	}

	/**
	 * PeriodsManagerException carries its own localized message and gets a warning dialog; any
	 * other exception is shown in the generic error dialog instead of propagating out of the event
	 * handler.
	 */
	private void buttonSelectGroupActionPerformed(ActionEvent evt) {
		try {
			select();
		} catch (PeriodsManagerException ioEx) {
			Utilities.showWarn(window, ioEx.getI18NMessage());
		} catch (Exception ex) {
			Utilities.showException(window, ex);
		}
	}
}
