/*
 * Lets the user choose between two period schemes: a Normal one built from an embedded calendar
 * panel, horizontal or vertical, and a Configurable one backed by a named group of periods from
 * the chain's PeriodsManager. The radio buttons flip a CardLayout between the calendar card and
 * the group card. getIntervalCutter reads whichever scheme is active; createPeriodsDataList always
 * uses the calendar. The chosen group index is kept in a static field, so a group picked in one
 * instance is what the next instance loads. The constructor must run initComponents first, because
 * the two later init steps read the widgets it creates.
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

  private static final Logger logger = Logger.getLogger(HistoricFullCalendarPanel.class.getName());
  /**
   * Starts at -1 before any group has been accepted in the dialog. initValues passes it to the
   * PeriodsManager unchanged, and if that throws, the table is simply left empty.
   */
  private static int selectedPeriodsGroupIndex = -1;
  /**
   * Read only in initValues, where 0 preselects the Normal radio button.
   */
  private static int selectedSchema = 0;
  private Window window;
  private Chain chain;
  /**
   * Fixed by the constructor. It decides which concrete calendar panel initValues creates and
   * which cast removeSmallestMetric applies.
   */
  private boolean vertical = false;
  private IHistoricCalendarUI calendarPanel;
  private PeriodsSetterDialogTableModel periodsModel;
  private JButton buttonSelectGroup;
  private JLabel labelSelectedGroupKey;
  private JLabel labelSelectedGroupValue;
  private JPanel panelHistoric;
  private JPanel panelManager;
  private JPanel panelManagerEast;
  private JPanel panelManagerNorth;
  private JPanel panelPeriodsSchema;
  private JPanel panelSelectSchema;
  private JRadioButton radioConfigurable;
  private JRadioButton radioNormal;
  private JScrollPane scrollManagerCenter;
  private JTable tablePeriods;
  private JLabel twoPoints01;

  public HistoricFullCalendarPanel(Window window, Chain chain) {
    this(window, chain, false);
  }

  public HistoricFullCalendarPanel(Window window, Chain chain, boolean vertical) {
    this.window = window;
    this.chain = chain;
    this.vertical = vertical;
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    // These casts hold only because initComponents gave both panels a border from
    // BorderFactory.createTitledBorder. Any other border type would throw ClassCastException here.
    TitledBorder tb = (TitledBorder) panelSelectSchema.getBorder();
    tb.setTitle(Utilities.getString("Esquema"));
    tb = (TitledBorder) panelPeriodsSchema.getBorder();
    tb.setTitle(Utilities.getString("Periodos"));
    labelSelectedGroupKey.setText(Keys.Grupo_de_Periodos_seleccionado);
    buttonSelectGroup.setText(Keys.Editar);
    radioNormal.setText(Utilities.getString("Normal"));
    radioConfigurable.setText(Utilities.getString("Configurable"));
  }

  private void initValues() {
    // The embedded calendar supplies dates, metric type, metric count and the Normal-scheme
    // cutter. Its component fills card1 by being placed north in panelHistoric.
    this.calendarPanel = (IHistoricCalendarUI) (this.vertical ? new HistoricCalendarPanelVertical(this.chain) :
            new HistoricCalendarPanel(this.chain));
    this.panelHistoric.add(this.calendarPanel.getComponent(), BorderLayout.NORTH);
    //selects Esquema
    ButtonGroup group = new ButtonGroup();
    group.add(this.radioNormal);
    group.add(this.radioConfigurable);
    // setSelected fires no ActionEvent, so the radio listeners do not switch the card here; card1
    // is shown explicitly just below.
    this.radioNormal.setSelected(selectedSchema == 0);
    //selects periodos
    CardLayout cardLayout = (CardLayout) this.panelPeriodsSchema.getLayout();
    cardLayout.show(this.panelPeriodsSchema, "card1");
    //inits table
    this.periodsModel = new PeriodsSetterDialogTableModel();
    this.tablePeriods.setModel(periodsModel);
    this.tablePeriods.setDefaultRenderer(Date.class, new PeriodsSetterDialogTableRenderer());
    TableUtilities.setDefaultActions(this.tablePeriods);

    // show pre-selected group key ... if exists
    PeriodsManager pm = this.chain.getPeriodsManager();
    try {
      // Restores the group accepted earlier. Any exception from the manager, for example for index
      // -1, falls back to setNoPeriods, so construction does not fail here.
      List<IInterval> list = pm.getPeriods(selectedPeriodsGroupIndex);
      this.periodsModel.setIntervalList(list);
      this.labelSelectedGroupValue.setText(pm.getGroupName(selectedPeriodsGroupIndex));
    } catch (Exception ex) {
      this.setNoPeriods();
    }

  }

  /**
   * Clears both the table and the "<selectedGroup>" placeholder text left by initComponents.
   */
  private void setNoPeriods() {
    this.periodsModel.setIntervalList(null);
    this.labelSelectedGroupValue.setText("");
  }

  /**
   * Always reads the embedded calendar, whatever radio is selected. HistoricCalendarModel splits
   * the from/to range into periods using the chain's workday time, the metric type and the
   * metrics-per-period count. An empty result becomes a CalendarException with a localized
   * message, so callers never receive an empty list.
   */
  public List<HistoricPeriodData> createPeriodsDataList() throws CalendarException {
    // Extracts values
    Date from = this.getFromDate();
    Date to = this.getToDate();
    int metricsPerPeriod = getMetricsPerPeriod();
    HistoricMetricType periodMetric = calendarPanel.getMetric();

    // Creates periods ...
    HistoricCalendarModel model = new HistoricCalendarModel(this.chain.getWorkdayTime());
    model.setFrom(from);
    model.setTo(to);
    model.setMetricsPerPeriod(metricsPerPeriod);
    model.setMetricType(periodMetric);
    List<HistoricPeriodData> list = model.createPeriods();

    // Checks no periods case
    if (list.isEmpty()) {
      String msg = Utilities.getString("No_se_generaron_periodos_Ajuste_nuevamente_los_parametros_del_calculo");
      throw new CalendarException(msg);
    }

    // Returns list of periods
    return list;
  }

  public Date getFromDate() {
    return this.calendarPanel.getFromDate();
  }

  public Date getToDate() {
    return this.calendarPanel.getToDate();
  }

  public TimeMetric getTimeMetric() {
    return this.calendarPanel.getTimeMetric();
  }

  public HistoricMetricType getMetric() {
    return this.calendarPanel.getMetric();
  }

  public int getMetricsPerPeriod() {
    return this.calendarPanel.getMetricsPerPeriod();
  }

  public IInterval getSimpleInterval() throws CalendarException {
    return this.calendarPanel.getSimpleInterval();
  }

  /**
   * True only when the active cutter yields at least one interval. Any exception, including a
   * CalendarException from the calendar panel, is logged as a warning and reported as false.
   */
  public boolean checkCalendarData() {
    try {
      return !this.getIntervalCutter().getIntervalList().isEmpty();
    } catch (Exception ex) {
      logger.warn("Error de periodos configurables", ex);
      return false;
    }
  }

  /**
   * Opens the periods dialog with the current group preselected and dates limited to the root
   * subsystem's data range. With no data interval it shows an info message and changes nothing. On
   * OK it stores the new index in the static field and reloads the label and the table. A
   * PeriodsManagerException from the manager propagates to the button handler.
   */
  private void select() throws PeriodsManagerException {
    IInterval range = Utilities.getDataInterval(chain.getRootSubsystem());
    if (range == null) {
      Utilities.showInfo(null, Utilities.getString("No_existen_intervalos_con_datos"));
      return;
    }

    PeriodsManager pm = this.chain.getPeriodsManager();
    PeriodsSetterDialog dialog = new PeriodsSetterDialog(this.window, pm,
            selectedPeriodsGroupIndex);
    dialog.showAcceptButton();
    dialog.setDateLimits(range.getFromAsDate(), range.getToAsDate());
    dialog.showMe();
    if (dialog.isOk()) {
      selectedPeriodsGroupIndex = dialog.getSelectedGroupIndex();
      String groupName = pm.getGroupName(selectedPeriodsGroupIndex);
      this.labelSelectedGroupValue.setText(groupName);
      List<IInterval> list = pm.getPeriods(selectedPeriodsGroupIndex);
      this.periodsModel.setIntervalList(list);
      this.periodsModel.fireTableDataChanged();
    }
  }

  /**
   * With Configurable selected, the cutter uses the periods of the static group index, even if no
   * group was ever chosen. Otherwise the embedded calendar builds it.
   */
  public IIntervalCutter getIntervalCutter() throws CalendarException {
    if (!this.isNormalSelection()) {
      return new IntervalCutterPeriods(chain.getPeriodsManager(),
              selectedPeriodsGroupIndex);
    }
    return this.calendarPanel.getIntervalCutter();
  }

  public boolean isNormalSelection() {
    return this.radioNormal.isSelected();
  }

  /**
   * Casts the calendar component to the class matching vertical and forwards DAY, WEEK or MONTH to
   * its changeSmallestMetric. Any other metric throws RuntimeException, and a null argument fails
   * in the switch itself.
   */
  public void removeSmallestMetric(HistoricMetricType smallMetric) {
    switch (smallMetric) {
      case DAY: if(this.vertical)
                    ((HistoricCalendarPanelVertical)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.DAY);
                else((HistoricCalendarPanel)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.DAY);
        break;
      case WEEK: if(this.vertical)
                    ((HistoricCalendarPanelVertical)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.WEEK);
                else((HistoricCalendarPanel)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.WEEK);
        break;
      case MONTH: if(this.vertical)
                    ((HistoricCalendarPanelVertical)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.MONTH);
                else((HistoricCalendarPanel)this.calendarPanel.getComponent()).changeSmallestMetric(HistoricMetricType.MONTH);
        break;
      default:
        throw new RuntimeException("Metrica de Tiempo desconocida: " + smallMetric);
    }
  }

  /**
   * Valid only when the panel was constructed with vertical true; otherwise the cast throws
   * ClassCastException.
   */
  public HistoricCalendarPanelVertical getCalendarPanelVert() {
    return (HistoricCalendarPanelVertical) this.calendarPanel.getComponent();
  }

  /**
   * The schema radios go WEST; the CardLayout panel goes CENTER. card1 is panelHistoric, which
   * stays empty until initValues adds the calendar. card2 holds the group-name row, the periods
   * table and the Editar button. Texts in angle brackets are placeholders overwritten by
   * initI18NResources or initValues.
   */
  private void initComponents() {

    this.panelSelectSchema = new JPanel();
    this.radioNormal = new JRadioButton();
    this.radioConfigurable = new JRadioButton();
    this.panelPeriodsSchema = new JPanel();
    this.panelHistoric = new JPanel();
    this.panelManager = new JPanel();
    this.panelManagerNorth = new JPanel();
    this.labelSelectedGroupKey = new JLabel();
    this.twoPoints01 = new JLabel();
    this.labelSelectedGroupValue = new JLabel();
    this.scrollManagerCenter = new JScrollPane();
    this.tablePeriods = new JTable();
    this.panelManagerEast = new JPanel();
    this.buttonSelectGroup = new JButton();

    setLayout(new BorderLayout());

    this.panelSelectSchema.setBorder(BorderFactory.createTitledBorder("<Esquema>"));
    this.panelSelectSchema.setPreferredSize(new Dimension(150, 30));

    this.radioNormal.setText("<Normal>");
    this.radioNormal.setMaximumSize(new Dimension(120, 23));
    this.radioNormal.setMinimumSize(new Dimension(120, 23));
    this.radioNormal.setPreferredSize(new Dimension(120, 23));
    this.radioNormal.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        radioNormalActionPerformed(evt);
      }
    });
    this.panelSelectSchema.add(this.radioNormal);

    this.radioConfigurable.setText("<Configurable>");
    this.radioConfigurable.setMaximumSize(new Dimension(120, 23));
    this.radioConfigurable.setMinimumSize(new Dimension(120, 23));
    this.radioConfigurable.setPreferredSize(new Dimension(120, 23));
    this.radioConfigurable.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        radioConfigurableActionPerformed(evt);
      }
    });
    this.panelSelectSchema.add(this.radioConfigurable);

    add(this.panelSelectSchema, BorderLayout.WEST);

    this.panelPeriodsSchema.setBorder(BorderFactory.createTitledBorder("<Periodos>"));
    this.panelPeriodsSchema.setLayout(new CardLayout());

    this.panelHistoric.setLayout(new BorderLayout());
    this.panelPeriodsSchema.add(this.panelHistoric, "card1");

    // The 52-pixel minimum height keeps the group row and part of the table visible when the card
    // is squeezed.
    this.panelManager.setMinimumSize(new Dimension(20, 52));
    this.panelManager.setLayout(new BorderLayout());

    this.panelManagerNorth.setLayout(new FlowLayout(FlowLayout.LEFT));

    this.labelSelectedGroupKey.setText("<Grupo_de_Periodos_Seleccionado>");
    this.panelManagerNorth.add(this.labelSelectedGroupKey);

    this.twoPoints01.setText(":");
    this.panelManagerNorth.add(this.twoPoints01);

    this.labelSelectedGroupValue.setFont(new Font("Tahoma", Font.BOLD, 11));
    this.labelSelectedGroupValue.setText("<selectedGroup>");
    this.panelManagerNorth.add(this.labelSelectedGroupValue);

    this.panelManager.add(this.panelManagerNorth, BorderLayout.NORTH);

    this.scrollManagerCenter.setPreferredSize(new Dimension(400, 100));

    // Placeholder model only; initValues swaps in a PeriodsSetterDialogTableModel.
    this.tablePeriods.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{
          "Title 1",
          "Title 2",
          "Title 3",
          "Title 4"
        }));
    this.scrollManagerCenter.setViewportView(this.tablePeriods);

    this.panelManager.add(this.scrollManagerCenter, BorderLayout.CENTER);

    this.panelManagerEast.setLayout(new BoxLayout(this.panelManagerEast, BoxLayout.Y_AXIS));

    this.buttonSelectGroup.setText("<Editar>");
    this.buttonSelectGroup.setMaximumSize(new Dimension(110, 27));
    this.buttonSelectGroup.setMinimumSize(new Dimension(110, 27));
    this.buttonSelectGroup.setPreferredSize(new Dimension(110, 27));
    this.buttonSelectGroup.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        buttonSelectGroupActionPerformed(evt);
      }
    });
    this.panelManagerEast.add(this.buttonSelectGroup);

    this.panelManager.add(this.panelManagerEast, BorderLayout.EAST);

    this.panelPeriodsSchema.add(this.panelManager, "card2");

    add(this.panelPeriodsSchema, BorderLayout.CENTER);
  }

  /**
   * Only switches the visible card; the selection that getIntervalCutter checks is the radio state
   * itself.
   */
  private void radioNormalActionPerformed(ActionEvent evt) {
    CardLayout cardLayout = (CardLayout) this.panelPeriodsSchema.getLayout();
    cardLayout.show(this.panelPeriodsSchema, "card1");
  }

  private void radioConfigurableActionPerformed(ActionEvent evt) {
    CardLayout cardLayout = (CardLayout) this.panelPeriodsSchema.getLayout();
    cardLayout.show(this.panelPeriodsSchema, "card2");
  }

  /**
   * Catches every exception so nothing from select reaches Swing. A PeriodsManagerException is
   * shown as a warning with its localized message; anything else goes to the generic exception
   * dialog.
   */
  private void buttonSelectGroupActionPerformed(ActionEvent evt) {
    try {
      this.select();
    } catch (PeriodsManagerException ex) {
      Utilities.showWarn(this.window, ex.getI18NMessage());
    } catch (Exception ex) {
      Utilities.showException(this.window, ex);
    }
  }
}
