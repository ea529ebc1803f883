/*
 * Builds the screen where the user picks a subsystem (a configuration) in a tree table, sets
 * production options and a top-N count, and then runs a calculation. calculate() asks for a date
 * range in a calendar dialog and writes the periods, interval, selection and top-N into the shared
 * RaeContext. It then propagates data over the whole chain for that interval and returns a
 * RaeReportPanel built from the propagator. It returns null after showing a message whenever a
 * step cannot go on. The constructor runs initComponents, initValues and i18n in that order,
 * because the last two use the widgets the first one creates.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.model.RaeRmesDataServiceProvider;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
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
import cl.cgs.rmes.imported.Tuple;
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
import javax.swing.Box.Filler;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

public class RaeCalculatePanel extends JPanel {

    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    /**
     * Owner window for the calendar confirm dialog, the production dialog and the report panel.
     */
    private final Window window;
    /**
     * Taken from the context at construction; calculate writes this same chain back into the
     * context.
     */
    private final Chain chain;

    private RaeProductionDialog raeProductionDialog;
    
  
    private RaeMainPanel parent;
    private ISsPropagator hm;
    private final RaeContext context;
    private Goal goalAvail;
    private Goal goalUsage;
    /**
     * Start date returned by the calendar's setPreviousIntervals during the last calculate call.
     */
    private Date fromDate;

    /**
     * The order matters: panelTree, the buttons and the spinner must exist before initValues and
     * i18n touch them, or those calls hit null fields.
     */
    public RaeCalculatePanel(Window window, RaeMainPanel parent, RaeContext context) {
        this.window = window;
        this.parent = parent;
        this.context = context;
        this.chain = context.getChain();

        initComponents();
        initValues();
        i18n();

    }

    /**
     * Replaces the placeholder texts and the shared "Controles" borders set in initComponents with
     * localized keys.
     */
    private void i18n() {
        
        buttonProduction.setText(Keys.get("Produccion_CSV")); 
        buttonRmesDataConfig.setText(Keys.get("Tags_de_Produccion")); 
        panelSettingsProduction.setBorder( BorderFactory.createTitledBorder(Keys.Produccion));
        
        panelSettingsTopN.setBorder( BorderFactory.createTitledBorder(Keys.get("Maximo_Numero_de_Equipos")));
        labeltopN.setText( Keys.get("Disponibilidad_Utilizacion_Perdidas_por_Rendimiento"));
        
         // The spinner starts at the context's TOPN and allows 3 to 20 in steps of 1;
         // SpinnerNumberModel throws IllegalArgumentException if the stored TOPN lies outside that
         // range.
         spinnerTopN.setModel( new SpinnerNumberModel( context.getTOPN(), 3, 20, 1 ) );

    }

    private void initValues() {

        // The tree is rooted at the chain's root subsystem, and single selection lets
        // getSelectedConfiguration return exactly one node.
        treeModel = new TTSsModel(chain.getRootSubsystem());
        treeTable = new TTObject(treeModel, false);
        treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ttPanel = new TTPanel(this, treeTable);
        ttPanel.setTodosVisible(false);
        ttPanel.setListsVisible(false);
        panelTree.add(ttPanel);

        // A PluginException here is only logged, so the panel is still built when the production
        // dialog cannot load its maps.
        try {
            raeProductionDialog = new RaeProductionDialog(window, context);
            raeProductionDialog.loadMaps();
        } catch (PluginException ex) {
            Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Returns null when no row is selected; callers check this before doing anything else.
     */
    public Subsystem getSelectedConfiguration() {
        return (Subsystem) treeTable.getSelectedNode();
    }

    /**
     * Steps run in this order: check the selection, ask for dates, build the periods, fill the
     * context, check for stops in range, then propagate and check for failures. Any failed step
     * shows a message and returns null.
     */
    public RaeReportPanel calculate() {
        if (getSelectedConfiguration() == null) {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_una_configuracion_en_el_arbol"));
            return null;
        }

        // A report needs a configuration node; an equipment leaf is refused.
        if (getSelectedConfiguration().isEquipment()) {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_una_configuracion_para_generar_el_reporte"));
            return null;
        }

        // The calendar works at day granularity, has per-period metrics turned off and no
        // from-date field, so the start comes from setPreviousIntervals further down.
        HistoricCalendarPanelVertical calendar = new HistoricCalendarPanelVertical(context.getChain());
        calendar.disableMetricsByPeriod();
        calendar.changeSmallestMetric(HistoricMetricType.DAY);
        calendar.removeFromDate();

        // Message type -1 is JOptionPane.PLAIN_MESSAGE, so the dialog shows the calendar without
        // an icon.
        int r = JOptionPane.showConfirmDialog(window, calendar, Keys.Calcular, JOptionPane.OK_CANCEL_OPTION, -1);

        if (r != JOptionPane.OK_OPTION) {
            return null;
        }

        IIntervalCutter cutter;
        try {
            cutter = calendar.getIntervalCutter();
        } catch (CalendarException ex) {
            Utilities.showInfo(this, Keys.get("La_actual_configuracion_de_fechas_no_genera_periodos"));

            return null;
        }

        // A cutter that yields an empty interval list is handled like the CalendarException above,
        // with the same message.
        if (warningGoalsPeriods(cutter)) {
            Utilities.showInfo(this, Keys.get("La_actual_configuracion_de_fechas_no_genera_periodos"));

            return null;
        }

        IInterval fullInterval = cutter.getFullInterval();

        // The start of the cutter's full interval is replaced with the date from
        // setPreviousIntervals; the end is kept.
        fromDate = calendar.setPreviousIntervals();
        fullInterval.setFromAsDate(fromDate);
        
    
        //create the periods and subperiods
        List<HistoricPeriodData> allPeriods;
        try {
            // The list holds all periods first, then the sub-periods of the last period, so the
            // last period is the one broken down further.
            List<HistoricPeriodData> periods = calendar.createPeriodsDataList(true);
            List<HistoricPeriodData> subPeriods = calendar.createSubPeriodsDataList(periods.get(periods.size() - 1));
            allPeriods = new ArrayList<>();
            allPeriods.addAll(periods);
            allPeriods.addAll(subPeriods);

        } catch (CalendarException ex) {
            
            // With no period data, the interval falls back to the root subsystem's data interval,
            // or to a 24.0 interval from the current date if there is none. This replaces the
            // start date set above.
            allPeriods = new ArrayList<>();
            fullInterval = Utilities.getDataInterval(chain.getRootSubsystem());

            if (fullInterval == null) {
                fullInterval = IntervalFactory.create(new Date(), 24.0);
            }
        }

        // The context must be filled before hasTuplesRecursive, because that search reads
        // context.getInterval().
        context.setChain(chain);
        context.setGoalAvail(goalAvail);
        context.setGoalUsage(goalUsage);
        context.setPeriods(allPeriods);
        context.setInterval(fullInterval);
        context.setCalendar(calendar);
        context.setSelectedConfiguration(getSelectedConfiguration());
        context.setTOPN((Integer) spinnerTopN.getValue());

        // Stops early if no subsystem under the selection has tuples that overlap the chosen
        // interval.
        if (!hasTuplesRecursive(getSelectedConfiguration())) {
            Utilities.showWarn(this, Keys.get("El_subsistema_seleccionado_en_el_arbol_no_posee_detenciones"));
            return null;
        }

        // A new propagator is made on each call and runs over the whole chain from its root, while
        // only the selected subsystem's data at index 0 is read back.
        ISsPropagator propagator = PropagatorFactory.createPropagator();

        try {
            propagator.propagate(chain.getRootSubsystem(), context.getInterval());
        } catch (PropagationException ex) {
            Utilities.showWarn(this, Keys.get("Error_de_propagacion"));
            return null;
        }

        List<IFailure> failures = propagator.getData(getSelectedConfiguration(), 0).getFailures();

        if (failures == null || failures.isEmpty()) {
            Utilities.showWarn(this, getSelectedConfiguration().getName() + " " + Keys.get("Debe_incluir_detenciones"));
            return null;
        } 
        

        // The report panel receives the propagator that holds the computed data together with the
        // filled context.
        return new RaeReportPanel(window, parent, context, propagator);

    }

    /**
     * Returns true when the search from ssSelected yields a subsystem whose tuple span meets the
     * context interval. The span runs from the first tuple's from to the last tuple's to, so
     * tuples [10,20] and [30,50] give 10 to 50, which intersects an interval of 40 to 60. The
     * context interval must be set before this is called.
     */
    public boolean hasTuplesRecursive(Subsystem ssSelected) {

        Subsystem ss = ssSelected.search(new ISearchCriteria() {
            @Override
            public boolean isFound(Subsystem ss) {
                if (ss.getTuples() != null && !ss.getTuples().isEmpty()) {
                    int n = ss.getTuples().size();
                    int from = ((Tuple) ss.getTuples().get(0)).getFrom();
                    int to = ((Tuple) ss.getTuples().get(n - 1)).getTo();
                    IInterval interval = context.getInterval();
                    return IntervalUtilities.intersect(interval.getFrom(), interval.getTo(), from, to);
                }
                return false;

            }

        });

        return (ss != null);
    }

    /**
     * True means the cutter produced no intervals, which calculate treats as an invalid date
     * setup.
     */
    private boolean warningGoalsPeriods(IIntervalCutter ic) {
        List<IInterval> intervalList = ic.getIntervalList();
        return intervalList.isEmpty();

    }

    /**
     * Keeps the context selection and the tree's highlighted node on the same subsystem.
     */
    public void drillInUpdate(Subsystem ss) {
        context.setSelectedConfiguration(ss);
        ttPanel.getTreeTable().setSelectedNode(ss);

    }

    /**
     * Lays out a split pane: the tree panel on the left, and on the right a vertical column with
     * the production buttons box, the top-N box and the calendar panel. The 50-pixel maximum
     * heights stop the boxes from stretching in the vertical BoxLayout, and the fillers give fixed
     * horizontal gaps.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new JSplitPane();
        panelTree = new JPanel();
        panelControls = new JPanel();
        panelSettingsProduction = new JPanel();
        panelSettingProduction = new JPanel();
        filler5 = new Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubProduction = new JPanel();
        buttonProduction = new JButton();
        filler1 = new Filler(new Dimension(0, 0), new Dimension(30, 0), new Dimension(32767, 0));
        buttonRmesDataConfig = new JButton();
        panelSettingsTopN = new JPanel();
        panelSettingTopN = new JPanel();
        filler3 = new Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubTopn = new JPanel();
        labeltopN = new JLabel();
        filler4 = new Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 32767));
        spinnerTopN = new JSpinner();
        panelCalendar = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        panelTree.setMinimumSize(new Dimension(350, 350));
        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.X_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        panelControls.setLayout(new BoxLayout(panelControls, BoxLayout.Y_AXIS));

        panelSettingsProduction.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles"))); // NOI18N
        panelSettingsProduction.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsProduction.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingProduction.setLayout(new BoxLayout(panelSettingProduction, BoxLayout.LINE_AXIS));
        panelSettingProduction.add(filler5);

        panelsettingsSubProduction.setLayout(new BoxLayout(panelsettingsSubProduction, BoxLayout.LINE_AXIS));

        buttonProduction.setText("<Produccion>");
        buttonProduction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonProductionActionPerformed(evt);
            }
        });
        panelsettingsSubProduction.add(buttonProduction);
        panelsettingsSubProduction.add(filler1);

        buttonRmesDataConfig.setText("<Rmes data>");
        buttonRmesDataConfig.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRmesDataConfigActionPerformed(evt);
            }
        });
        panelsettingsSubProduction.add(buttonRmesDataConfig);

        panelSettingProduction.add(panelsettingsSubProduction);

        panelSettingsProduction.add(panelSettingProduction);

        panelControls.add(panelSettingsProduction);

        panelSettingsTopN.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles"))); // NOI18N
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
        panelCalendar.setLayout(new GridLayout(1, 2));
        panelControls.add(panelCalendar);

        jSplitPane1.setRightComponent(panelControls);

        add(jSplitPane1);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the production dialog created in initValues.
     */
    private void buttonProductionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonProductionActionPerformed
        //mostrar Dialogo de produccion
        showProductionConfig();
    }//GEN-LAST:event_buttonProductionActionPerformed

    /**
     * Needs an active Rmes login; a missing login shows a connection error and returns.
     */
    private void buttonRmesDataConfigActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRmesDataConfigActionPerformed
        // lanzar pantalla de configuracion de datos Rmes
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();

        if (loginRmes == null) {
            ModalSuite.showWarn(null, Keys.get("Error_de_conexion"));
            return;
        }
        
        // 5 es el perfil de administrador
        if (loginRmes.getUserPerfil() != 5) {         
            // Any profile other than 5 is refused before the configuration screen is opened.
            ModalSuite.showWarn(null, Keys.get("Para_ingresar_a_esta_configuracion_Debe_tener_permisos_de_Administrador"));
            return;
        }
        
        // A failure to start the data configuration is only logged; the user sees no message.
        try {
            RaeRmesDataServiceProvider rmesDataProvider = new RaeRmesDataServiceProvider();
            
            rmesDataProvider.StartRmesDataConf(context.getChain());
        } catch (PluginException ex) {
            Logger.getLogger(RaeCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_buttonRmesDataConfigActionPerformed

    private void showProductionConfig() {

        // Shows the dialog created once in initValues, so its loaded maps are reused between
        // openings.
        raeProductionDialog.showMe();
        
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonProduction;
    private JButton buttonRmesDataConfig;
    private Filler filler1;
    private Filler filler3;
    private Filler filler4;
    private Filler filler5;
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
    /**
     * calculate reads its value as an Integer and stores it as the context's TOPN.
     */
    private JSpinner spinnerTopN;
    // End of variables declaration//GEN-END:variables
}
