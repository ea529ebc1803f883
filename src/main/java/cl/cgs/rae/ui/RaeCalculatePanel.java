/*
 * Swing panel that lets the user pick a subsystem in a tree and a date range in a vertical
 * calendar, then turns both into a report. The constructor builds the widgets, then fills the
 * tree, calendar and production dialog, then sets translated texts and the top-N spinner.
 * calculate writes the interval, periods and calendar into the shared RaeContext through
 * setContext. It checks that the selection has stop data in that interval and that the calendar
 * yields periods, then propagates the whole chain and hands the propagator and context to a new
 * RaeReportPanel. The two buttons open the production dialog and the data configuration.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.model.RaeRmesDataServiceProvider;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

/**
 * Main panel for setting configuration, dates and tag following. Shows a tree
 * with available configurations and a vertical calendar, the later
 * used to select periods and subperiods
 *
 */
public class RaeCalculatePanel extends JPanel {

    /**
     * Replaced by each resetInterval call; setContext reads whichever instance is current and also
     * stores it in the context.
     */
    private HistoricCalendarPanelVertical calendar;
    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    private final Window window;
    private final Chain chain;
    private RaeProductionDialog raeProductionDialog;
    private RaeMainPanel parent;
    private ISsPropagator hm;
    private final RaeContext context;
    private Goal goalAvail;
    private Goal goalUsage;
    /**
     * Start date returned by the calendar in setContext; it overwrites the start of the cutter's
     * full interval.
     */
    private Date fromDate;
    private JButton buttonProduction;
    private JButton buttonRmesDataConfig;
    private Box.Filler filler1;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private JSplitPane jSplitPane1;
    private JLabel labeltopN;
    private JPanel panelCalendar;
    private JPanel panelControls;
    private JPanel panelSettingProduction;
    private JPanel panelSettingTopN;
    private JPanel panelSettingsProduction;
    private JPanel panelSettingsTopN;
    private JPanel panelTree;
    private JPanel panelsettingsSubProduction;
    private JPanel panelsettingsSubTopn;
    private JSpinner spinnerTopN;

    public RaeCalculatePanel(Window window, RaeMainPanel parent,
            RaeContext context) {
        this.window = window;
        this.parent = parent;
        this.context = context;
        this.chain = context.getChain();
        // initComponents must run first: initValues adds into panelTree and panelCalendar, and
        // i18n overwrites the placeholder texts and installs the spinner model on widgets created
        // there.
        initComponents();
        initValues();
        i18n();
    }

    private void i18n() {
        buttonProduction.setText(Keys.get("Produccion_CSV"));
        buttonRmesDataConfig.setText(Keys.get("Tags_de_Produccion"));
        this.panelSettingsProduction.setBorder(BorderFactory.createTitledBorder(Keys.Produccion));
        panelSettingsTopN.setBorder(BorderFactory.createTitledBorder(Keys.get("Maximo_Numero_de_Equipos")));
        labeltopN.setText(Keys.get("Disponibilidad_Utilizacion_Perdidas_por_Rendimiento"));
        // The spinner starts at the context's stored top-N and is bounded to 3..20 in steps of 1;
        // the SpinnerNumberModel constructor rejects a starting value outside that range.
        spinnerTopN.setModel(new SpinnerNumberModel(context.getTOPN(), 3, 20, 1));
    }

    /**
     * Loads the calendar, the configuration tree and the production dialog
     */
    private void initValues() {
        // Builds the calendar before the tree so panelCalendar holds it from the start.
        resetInterval();
        treeModel = new TTSsModel(chain.getRootSubsystem());
        treeTable = new TTObject(treeModel, false);
        // Single selection keeps getSelectedConfiguration down to one node.
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ttPanel = new TTPanel(this, treeTable);
        ttPanel.setTodosVisible(false);
        ttPanel.setListsVisible(false);
        panelTree.add(ttPanel);

        // A PluginException here is only logged, so the panel is still built.
        try {
            raeProductionDialog = new RaeProductionDialog(window, context);
            raeProductionDialog.loadMaps();
        } catch (PluginException ex) {
            Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Subsystem getSelectedConfiguration() {
        // The selected tree node is cast to Subsystem; calculate treats null as no selection.
        return (Subsystem) treeTable.getSelectedNode();
    }

    /**
     * On calculate the context is filled with main data. The panel checks if
     * the configuration dates are OK and if the selected node has some
     * failures. Then it creates a propagator and returns a report panel
     * built from the context
     */
    public RaeReportPanel calculate() {

        // Only non-equipment nodes are accepted; each rejection shows a message and returns null
        // without touching the context.
        if (this.getSelectedConfiguration() == null) {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_una_configuracion_en_el_arbol"));
            return null;

        } else if (this.getSelectedConfiguration().isEquipment()) {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_una_configuracion_para_generar_el_reporte"));
            return null;
        }
        // Must precede hasTuplesRecursive, which reads context.getInterval() set here.
        setContext();
        try {

            if (!hasTuplesRecursive(getSelectedConfiguration())) {
                Utilities.showWarn(this, Keys.get("El_subsistema_seleccionado_en_el_arbol_no_posee_detenciones"));
                return null;
            }

            // An empty interval list from the cutter means the chosen dates produce no periods.
            if (warningGoalsPeriods(calendar.getIntervalCutter())) {
                Utilities.showInfo(this, Keys.get("La_actual_configuracion_de_fechas_no_genera_periodos"));
                return null;

            }

            ISsPropagator propagator = PropagatorFactory.createPropagator();
            try {
                // The whole chain is propagated from the root over the context interval, but only
                // the selected subsystem's data at index 0 is checked for failures.
                propagator.propagate(chain.getRootSubsystem(), context.getInterval());
                if (!propagator.getData(getSelectedConfiguration(), 0).getFailures().isEmpty()) {

                    context.setSelectedConfiguration(getSelectedConfiguration());
                    // Selection and top-N are written to the context only when a report is
                    // actually built.
                    context.setTOPN((int) spinnerTopN.getValue());
                    return new RaeReportPanel(window, parent, context, propagator);
                } else {
                    Utilities.showWarn(this, getSelectedConfiguration().getName() + " " + Keys.get("Debe_incluir_detenciones"));
                    return null;
                }

            } catch (PropagationException ex) {
                // Propagation and calendar errors are logged and fall through to the final return
                // null.
                Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (CalendarException ex) {
            Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Searches the selected configuration recursively for a subsystem with
     * tuples that intersect the main context interval.
     */
    public boolean hasTuplesRecursive(Subsystem ssSelected) {
        // search walks the selected subtree and returns the first subsystem the criterion accepts,
        // or null.
        Subsystem ss = ssSelected.search(new ISearchCriteria() {
        @Override
        public boolean isFound(Subsystem ss) {
                if (ss.getTuples() != null && !ss.getTuples().isEmpty()) {
                    int n = ss.getTuples().size();
                    // The span runs from the first tuple's start to the last tuple's end, so
                    // tuples [10,20] and [30,50] give 10..50, which is then compared with the
                    // context interval's bounds.
                    int from = ss.getTuples().get(0).getFrom();
                    int to = ss.getTuples().get(n - 1).getTo();
                    IInterval interval = context.getInterval();
                    return IntervalUtilities.intersect(interval.getFrom(), interval.getTo(), from, to);
                }
                return false;
            }

        });
        return ss != null;
    }

    /**
     * Set the main context
     */
    public void setContext() {
        // setPreviousIntervals also yields the start date that replaces the start of the cutter's
        // full interval.
        fromDate = this.calendar.setPreviousIntervals();
        IInterval fullInterval;
        try {
            IIntervalCutter cutter = this.calendar.getIntervalCutter();
            fullInterval = cutter.getFullInterval();
            fullInterval.setFromAsDate(fromDate);


            // Periods come first, followed by the subperiods of the last period only; the combined
            // list is stored as the context's periods.
            List<HistoricPeriodData> periods = this.calendar.createPeriodsDataList(true);
            List<HistoricPeriodData> subPeriods = this.calendar.createSubPeriodsDataList(periods.get(periods.size() - 1));
            List<HistoricPeriodData> allPeriods = new ArrayList<>();
            allPeriods.addAll(periods);
            allPeriods.addAll(subPeriods);
            context.setPeriods(allPeriods);
        } catch (CalendarException ex) {
            // On a CalendarException the periods are left unchanged and the interval falls back to
            // the root's data interval, or to one built from the current date when that is null.
            fullInterval = Utilities.getDataInterval(chain.getRootSubsystem());
            if (fullInterval == null) {
                fullInterval = IntervalFactory.create(new Date(), 24.0);
            }
        }

        // Reached on both paths, so the context always gets an interval, chain, goals and the
        // current calendar.
        context.setInterval(fullInterval);
        context.setChain(chain);
        context.setGoalAvail(goalAvail);
        context.setGoalUsage(goalUsage);
        context.setCalendar(calendar);

    }

    /**
     * Returns true when the cutter produces no intervals
     */
    private boolean warningGoalsPeriods(IIntervalCutter ic) {
        List<IInterval> intervalList = ic.getIntervalList();
        return intervalList.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void resetInterval() {
        // Clears the old calendar before building a new one configured for day granularity without
        // a from-date field.
        panelCalendar.removeAll();
        calendar = new HistoricCalendarPanelVertical(chain, true, false);
        calendar.disableMetricsByPeriod();
        calendar.changeSmallestMetric(HistoricMetricType.DAY);
        calendar.removeFromDate();
        panelCalendar.add(calendar);
        // An empty panel fills the second cell of panelCalendar's one-row, two-column grid.
        panelCalendar.add(new JPanel());
    }

    /**
     * Keeps the context selection and the tree highlight in step when a subsystem is chosen from
     * elsewhere.
     */
    public void drillInUpdate(Subsystem ss) {
        context.setSelectedConfiguration(ss);
        ttPanel.getTreeTable().setSelectedNode(ss);
    }

    private void initComponents() {

        jSplitPane1 = new JSplitPane();
        panelTree = new JPanel();
        panelControls = new JPanel();
        panelSettingsProduction = new JPanel();
        panelSettingProduction = new JPanel();
        // Filler arguments are minimum, preferred and maximum sizes; fillers 3 and 5 indent the
        // controls, filler1 lets the gap between the two buttons stretch horizontally.
        filler5 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubProduction = new JPanel();
        buttonProduction = new JButton();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0), new Dimension(32767, 0));
        buttonRmesDataConfig = new JButton();
        panelSettingsTopN = new JPanel();
        panelSettingTopN = new JPanel();
        filler3 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubTopn = new JPanel();
        labeltopN = new JLabel();
        filler4 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 32767));
        spinnerTopN = new JSpinner();
        panelCalendar = new JPanel();

        // The split pane is the only child, with the tree on the left and the controls column on
        // the right.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        panelTree.setMinimumSize(new Dimension(350, 350));
        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.X_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        panelControls.setLayout(new BoxLayout(panelControls, BoxLayout.Y_AXIS));

        panelSettingsProduction.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        panelSettingsProduction.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsProduction.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingProduction.setLayout(new BoxLayout(panelSettingProduction, BoxLayout.LINE_AXIS));
        panelSettingProduction.add(filler5);

        panelsettingsSubProduction.setLayout(new BoxLayout(panelsettingsSubProduction, BoxLayout.LINE_AXIS));

        // Placeholder text, replaced by i18n.
        buttonProduction.setText("<Produccion>");
        buttonProduction.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonProductionActionPerformed(evt);
            }
        });
        panelsettingsSubProduction.add(buttonProduction);
        panelsettingsSubProduction.add(filler1);

        buttonRmesDataConfig.setText("<Rmes data>");
        buttonRmesDataConfig.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRmesDataConfigActionPerformed(evt);
            }
        });
        panelsettingsSubProduction.add(buttonRmesDataConfig);

        panelSettingProduction.add(panelsettingsSubProduction);

        panelSettingsProduction.add(panelSettingProduction);

        panelControls.add(panelSettingsProduction);

        // This title is replaced by i18n with the top-N title.
        panelSettingsTopN.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        panelSettingsTopN.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsTopN.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingTopN.setLayout(new BoxLayout(panelSettingTopN, BoxLayout.LINE_AXIS));
        panelSettingTopN.add(filler3);

        panelsettingsSubTopn.setLayout(new BoxLayout(panelsettingsSubTopn, BoxLayout.LINE_AXIS));

        labeltopN.setText("<top N>");
        panelsettingsSubTopn.add(labeltopN);
        panelsettingsSubTopn.add(filler4);

        panelsettingsSubTopn.add(spinnerTopN);

        panelSettingTopN.add(panelsettingsSubTopn);

        panelSettingsTopN.add(panelSettingTopN);

        panelControls.add(panelSettingsTopN);

        panelCalendar.setMinimumSize(new Dimension(10, 100));
        // The two grid cells receive the calendar and the empty panel added by resetInterval.
        panelCalendar.setLayout(new GridLayout(1, 2));
        panelControls.add(panelCalendar);

        jSplitPane1.setRightComponent(panelControls);

        add(jSplitPane1);
    }

    private void buttonProductionActionPerformed(ActionEvent evt) {
        raeProductionDialog.showMe();
    }

    private void buttonRmesDataConfigActionPerformed(ActionEvent evt) {
        // Access requires an active login whose profile equals 5; otherwise a warning is shown and
        // nothing opens.
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;

        } else if (loginRmes.getUserPerfil() != 5) {
            ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
            return;
        }

        try {
            RaeRmesDataServiceProvider rmesDataProvider = new RaeRmesDataServiceProvider();
            // Starts the data configuration for the context's chain; a PluginException is only
            // logged.
            rmesDataProvider.StartRmesDataConf(this.context.getChain());
        } catch (PluginException ex) {
            Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void showProductionConfig() {
        raeProductionDialog.showMe();
    }
}
