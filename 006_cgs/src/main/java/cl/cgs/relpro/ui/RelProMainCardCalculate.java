/*
 * Builds a Swing card where the user picks a subsystem from a tree, sets three top-N limits,
 * chooses optional reports, sets mean-time periods and a history calendar, and then runs
 * RelProCalculator. The constructor creates the widgets, applies localized texts and spinner
 * models, and then loads the tree and any saved plugin data, so saved limits override the context
 * defaults. Pressing Calcular reads the selections, writes the calendar periods and report flags
 * into the shared RelProContext, runs the calculator and, on a non-null result, asks the manager
 * to show the report card. Guardar writes the three spinner limits back to the root subsystem
 * under the same "mes.relpro" plugin key that loading reads.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProCalculator;
import cl.cgs.relpro.model.RelProCalculatorData;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.RelproRmesDataServiceProvider;
import cl.cgs.relpro.plugin.RelProData;
import cl.cgs.relpro.ui.crit.RelProOptionsConsecuenceDialog;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalConfigDialog;
import cl.cgs.relpro.ui.paretotopn.RelProMeanTimesEditDialog;
import cl.cgs.relpro.ui.production.RelProProductionDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.date.CgsUtilHistoricPeriods;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.SpinnerNumberModel;

/**
 * The card keeps no calculation results itself: every setting it gathers goes into the
 * RelProContext passed in, which the dialogs opened here also receive.
 */
public class RelProMainCardCalculate extends JPanel implements RelProMainCard {

    /**
     * Owner window for every dialog opened from this card.
     */
    private final Window window;
    private final RelProContext relproContext;
    /**
     * Used only to switch to the "CARD_REPORT" card after a calculation that returns data.
     */
    private final RelProMainCardManager manager;
    //components
    private RelProProductionDialog productionDialog;
    /**
     * Holds the plugin data loaded from the root subsystem, or a fresh instance when none was
     * stored. It is also handed to the production dialog and saved by Guardar.
     */
    private RelProData relproData;
    private SimpleIntervalListDialog meantimesCalendarDialog;
    private MesNodeTTPanel panelTree;
    private HistoricCalendarPanelVertical calendar;
    /**
     * Start date last returned by calendar.setPreviousIntervals(), applied as the start of the
     * full interval sent to the calculator.
     */
    private Date fromDate;
    /**
     * Stays null until the mean-times calendar dialog has been used. While this field or the
     * interval list is null, Calcular only shows a warning.
     */
    private IInterval fullIntervalMeanTimes;
    private List<IInterval> intervalListMeanTimes;
    private JButton buttonCalculate;
    private JButton buttonCalendarMeanTimes;
    private JButton buttonGuardar;
    private JButton buttonMeanTimes;
    private JButton buttonOeeConfig;
    private JButton buttonOptionsConseq;
    private JButton buttonProduction;
    private JButton buttonRmesDataConf;
    private JCheckBox checkBadActors;
    private JCheckBox checkCriticalEquip;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private Box.Filler filler6;
    private Box.Filler filler7;
    private Box.Filler filler8;
    private Box.Filler filler9;
    private JPanel jPanel1;
    private JLabel labeltopN;
    private JLabel labeltopN1;
    private JLabel labeltopN2;
    private JPanel panelCalculateButtons;
    private JPanel panelCalendar;
    private JPanel panelCalendarSub;
    private JPanel panelLeft;
    private JPanel panelMainCalculate;
    private JPanel panelRight;
    private JPanel panelSettingMeanTSub;
    private JPanel panelSettingProdSub;
    private JPanel panelSettingTopNCrit;
    private JPanel panelSettingTopNMant;
    private JPanel panelSettingTopNpareto;
    private JPanel panelSettingsMeantimes;
    private JPanel panelSettingsOptionalReports;
    private JPanel panelSettingsProduccion;
    private JPanel panelSettingsSubOptional;
    private JPanel panelSettingsTopN;
    private JPanel panelsettingsSubTopnCrit;
    private JPanel panelsettingsSubTopnMant;
    private JPanel panelsettingsSubTopnPareto;
    private JSpinner spinnerTopNCrit;
    private JSpinner spinnerTopNMant;
    private JSpinner spinnerTopNPareto;
    private JSplitPane split;
    
    
    /**
     * Creates new form RelProMainCardCalculate
     */
    public RelProMainCardCalculate(Window window, RelProContext context, RelProMainCardManager manager) {
        this.window = window;
        this.relproContext = context;
        this.manager = manager;
        // The order matters. initResources needs the components built by initComponents and
        // installs the spinner models. initValues then loads saved limits into those models, so
        // swapping the last two calls would let setModel replace the saved values with the context
        // defaults.
        initComponents();
        initResources();
        initValues();
    }

    private void initResources() {
        //borders
        panelSettingsMeantimes.setBorder(BorderFactory.createTitledBorder(Keys.get("Indicadores")));
        panelSettingsProduccion.setBorder(BorderFactory.createTitledBorder(Keys.get("Controles")));
        panelSettingsTopN.setBorder(BorderFactory.createTitledBorder(Keys.get("Maximo_Numero_de_Equipos")));
        //button
        buttonCalculate.setText(Keys.Actualizar);
        buttonProduction.setText(Keys.Produccion);
        buttonMeanTimes.setText(Keys.Tiempos_Medios);
        buttonCalendarMeanTimes.setText(Utilities.getString("Conf._Calendario_T._Medios"));
        buttonRmesDataConf.setText(Keys.get("DataFill"));
        buttonOptionsConseq.setText(Keys.get("Consecuencia"));
        //spinner
        spinnerTopNMant.setModel(new SpinnerNumberModel(relproContext.getTopNMant(),3,20,1));
        spinnerTopNCrit.setModel(new SpinnerNumberModel(relproContext.getTopNCrit(),3,20,1));
        spinnerTopNPareto.setModel(new SpinnerNumberModel(relproContext.getTopNPareto(),3,20,1));
        //label
        labeltopN.setText(Keys.get("Mant_Op_PPR"));
        labeltopN1.setText(Keys.get("Consecuencia"));
        labeltopN2.setText(Keys.Pareto);
        //save button
        buttonGuardar.setText(Keys.Guardar);
        //checks reports
        checkCriticalEquip.setText(Keys.get("Incluir_Analisis_de_Equipos_Criticos"));
        checkBadActors.setText(Keys.get("Incluir_Analisis_de_Malos_Actores"));
        //button OEE report
        buttonOeeConfig.setText(Keys.get("OEE"));
        
        // Builds the calendar during construction, so getSelectedInterval has one to read from the
        // first click onward.
        resetInterval();
        
    }

    /**
     * Lays the subsystem tree into the left pane and loads saved data before creating the dialogs.
     * The production dialog is built with whatever relproData readData has just set.
     */
    private void initValues() {
        //tree panel
        panelTree = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(relproContext.getChain().getRootSubsystem()));
        panelTree.getTreeTable().setAutoResizeMode(4);
        panelLeft.add(panelTree);
        readData();

        try {
            meantimesCalendarDialog = new SimpleIntervalListDialog(window, relproContext.getChain());
            productionDialog = new RelProProductionDialog(window, relproContext, relproData);
            productionDialog.loadMaps();
        } catch (PluginException ex) {
            // A PluginException here is only logged. Any dialog not yet created when it was thrown
            // stays null.
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads saved settings only when the context has no real production yet, so a context already
     * filled is not overwritten. In that case relproData keeps its current value, which may still
     * be null.
     */
    private void readData() {
        if (relproContext.getRealProduction() == null || relproContext.getRealProduction().isEmpty()) {
            try {
                RelProData data = (RelProData) relproContext.getChain().getRootSubsystem().getPluginData("mes.relpro");
                // When nothing is stored under "mes.relpro", a new empty RelProData is used, so
                // later saves have an object to fill.
                if (data != null) {
                    relproData = data;
                    // saved maximums: 0 = maintenance, 1 = critical, 2 = pareto
                    if (data.getData().getMaximos().containsKey(1)) {
                        spinnerTopNCrit.setValue(data.getData().getMaximos().get(1));
                    }
                    if (data.getData().getMaximos().containsKey(0)) {
                        spinnerTopNMant.setValue(data.getData().getMaximos().get(0));
                    }
                    if (data.getData().getMaximos().containsKey(2)) {
                        spinnerTopNPareto.setValue(data.getData().getMaximos().get(2));
                    }
                    // Saved real production is copied into the context only when present, so a
                    // stored null never replaces the context's value.
                    if (data.getData().getRealProduction() != null) {
                        relproContext.setRealProduction(data.getData().getRealProduction());
                    }
                } else {
                    relproData = new RelProData();
                }
            } catch (PluginException ex) {
                Logger.getLogger(RelProProductionDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    @Override
    public void updateForm() {

    }

    /**
     * Returns the node selected in the tree table as a Subsystem. When nothing is selected it
     * throws RelProException with the localized select-a-subsystem message. The cast assumes the
     * selected node is a Subsystem.
     */
    private Subsystem getSelectedSubsystem() throws RelProException {
        IMesNode selectedNode = panelTree.getTreeTable().getSelectedNode();
        if (selectedNode == null) {
            throw new RelProException(Keys.get("Seleccione_un_subsistema"));
        }
        return (Subsystem) selectedNode;
    }

    /**
     * Builds the interval the calculation runs over and, as a side effect, stores the calendar's
     * periods in the context. It returns null after logging when a CalendarException escapes the
     * inner fallback.
     */
    private IInterval getSelectedInterval() throws RelProException {
        try {
            // This is called first, and the date it returns becomes the start of the full
            // interval.
            fromDate = calendar.setPreviousIntervals();
            IInterval fullInterval;
            //start date..
            try {
                IIntervalCutter cutter = calendar.getIntervalCutter();
                fullInterval = cutter.getFullInterval();
                // The cutter's full interval takes fromDate as its new start.
                fullInterval.setFromAsDate(fromDate);
            } catch (CalendarException ex) {
                // If the cutter cannot be obtained, the root subsystem's data interval, or
                // Utilities' default, is used instead, and fromDate is not applied to it.
                fullInterval = Utilities.getDataIntervalOrDefault(relproContext.getChain().getRootSubsystem());
            }

            List<HistoricPeriodData> periods = calendar.createPeriodsDataList(true);
            // Sub-periods come only from the last period, so the period list must be non-empty or
            // get throws IndexOutOfBoundsException. With periods [P1, P2, P3] and sub-periods [S1,
            // S2] of P3, the context receives [P1, P2, P3, S1, S2].
            List<HistoricPeriodData> subPeriods = calendar.createSubPeriodsDataList(periods.get(periods.size() - 1));
            List<HistoricPeriodData> allPeriods = new ArrayList<>();
            allPeriods.addAll(periods);
            allPeriods.addAll(subPeriods);
            relproContext.setPeriods(allPeriods);

            return fullInterval;
        } catch (CalendarException ex) {
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Replaces any previous calendar with a fresh one for the chain, discarding earlier calendar
     * selections. removeAll also drops the placeholder panelCalendarSub that initComponents added.
     */
    public void resetInterval() {
        panelCalendar.removeAll();
        calendar = new HistoricCalendarPanelVertical(relproContext.getChain(), true);
        // Day is set as the smallest metric the calendar offers.
        calendar.changeSmallestMetric(HistoricMetricType.DAY);
        calendar.removeFromDate();
        panelCalendar.add(calendar);
        // panelCalendar is a 1x2 grid, so this empty panel fills the second cell and keeps the
        // calendar to half the width.
        panelCalendar.add(new JPanel());
    }

    /**
     * Copies both checkbox states into the context. It is called just before each calculation, so
     * the calculator sees the current choices.
     */
    private void checkOptionalReports() {
        relproContext.setIncludeCritEquip(checkCriticalEquip.isSelected());
        relproContext.setIncludedBadActors(checkBadActors.isSelected());
    }

    /**
     * Exposes the bottom button row, and the calculate and save buttons, to code outside this
     * card.
     */
    public JPanel getbuttonPanel() {
        return panelCalculateButtons;
    }

    public JButton getbutton() {
        return buttonCalculate;
    }
    
    public JButton getSaveButton(){
        return buttonGuardar;
    }
    
    
    /**
     * Opens the OEE dialog for the chain and stores the selected report in the context only when
     * the user confirms. Cancelling keeps the previously set report.
     */
    private void actionOeeConfig(){
        OeeConfigDialog dialogOee = new OeeConfigDialog(window, relproContext.getChain());
        dialogOee.showMe();
        if(dialogOee.isOk()){
            relproContext.setOeeReport(dialogOee.getSelectedReport());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Captions set in this method are placeholders. initResources replaces most of them with
        // localized texts after this method runs.
        panelMainCalculate = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelRight = new JPanel();
        panelSettingsProduccion = new JPanel();
        panelSettingProdSub = new JPanel();
        buttonProduction = new JButton();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0), new Dimension(32767, 0));
        buttonOptionsConseq = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0), new Dimension(32767, 0));
        buttonRmesDataConf = new JButton();
        panelSettingsTopN = new JPanel();
        panelSettingTopNMant = new JPanel();
        filler3 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubTopnMant = new JPanel();
        labeltopN = new JLabel();
        filler4 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 32767));
        spinnerTopNMant = new JSpinner();
        panelSettingTopNCrit = new JPanel();
        filler7 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubTopnCrit = new JPanel();
        labeltopN1 = new JLabel();
        filler8 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 32767));
        spinnerTopNCrit = new JSpinner();
        panelSettingTopNpareto = new JPanel();
        filler5 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0), new Dimension(50, 32767));
        panelsettingsSubTopnPareto = new JPanel();
        labeltopN2 = new JLabel();
        filler6 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0), new Dimension(20, 32767));
        spinnerTopNPareto = new JSpinner();
        panelSettingsMeantimes = new JPanel();
        panelSettingMeanTSub = new JPanel();
        buttonMeanTimes = new JButton();
        filler9 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0), new Dimension(32767, 0));
        buttonCalendarMeanTimes = new JButton();
        jPanel1 = new JPanel();
        buttonOeeConfig = new JButton();
        panelSettingsOptionalReports = new JPanel();
        panelSettingsSubOptional = new JPanel();
        checkCriticalEquip = new JCheckBox();
        checkBadActors = new JCheckBox();
        panelCalendar = new JPanel();
        panelCalendarSub = new JPanel();
        panelCalculateButtons = new JPanel();
        buttonGuardar = new JButton();
        buttonCalculate = new JButton();
        setLayout(new BorderLayout());

        panelMainCalculate.setLayout(new BoxLayout(panelMainCalculate, BoxLayout.LINE_AXIS));

        // The left pane holding the subsystem tree starts 400 pixels wide.
        split.setDividerLocation(400);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.PAGE_AXIS));

        panelSettingsProduccion.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles"))); // NOI18N
        // The large width with a 50-pixel height cap keeps each capped settings group to a short
        // row inside the vertical panelRight.
        panelSettingsProduccion.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsProduccion.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingProdSub.setLayout(new BoxLayout(panelSettingProdSub, BoxLayout.LINE_AXIS));

        buttonProduction.setText("<Producción>");
        buttonProduction.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonProductionActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonProduction);
        panelSettingProdSub.add(filler1);

        buttonOptionsConseq.setText("<Consecuencia>");
        buttonOptionsConseq.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOptionsConseqActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonOptionsConseq);
        panelSettingProdSub.add(filler2);

        buttonRmesDataConf.setText("<Rmes Data>");
        buttonRmesDataConf.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRmesDataConfActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonRmesDataConf);

        panelSettingsProduccion.add(panelSettingProdSub);

        panelRight.add(panelSettingsProduccion);

        // initResources overwrites this title with the maximum-number-of-equipment text.
        panelSettingsTopN.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles"))); // NOI18N
        panelSettingsTopN.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsTopN.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingTopNMant.setLayout(new BoxLayout(panelSettingTopNMant, BoxLayout.LINE_AXIS));
        panelSettingTopNMant.add(filler3);

        panelsettingsSubTopnMant.setLayout(new BoxLayout(panelsettingsSubTopnMant, BoxLayout.LINE_AXIS));

        labeltopN.setText("<top N>");
        panelsettingsSubTopnMant.add(labeltopN);
        panelsettingsSubTopnMant.add(filler4);
        panelsettingsSubTopnMant.add(spinnerTopNMant);

        panelSettingTopNMant.add(panelsettingsSubTopnMant);

        panelSettingsTopN.add(panelSettingTopNMant);

        panelSettingTopNCrit.setLayout(new BoxLayout(panelSettingTopNCrit, BoxLayout.LINE_AXIS));
        panelSettingTopNCrit.add(filler7);

        panelsettingsSubTopnCrit.setLayout(new BoxLayout(panelsettingsSubTopnCrit, BoxLayout.LINE_AXIS));

        labeltopN1.setText("<top N>");
        panelsettingsSubTopnCrit.add(labeltopN1);
        panelsettingsSubTopnCrit.add(filler8);
        panelsettingsSubTopnCrit.add(spinnerTopNCrit);

        panelSettingTopNCrit.add(panelsettingsSubTopnCrit);

        panelSettingsTopN.add(panelSettingTopNCrit);

        panelSettingTopNpareto.setLayout(new BoxLayout(panelSettingTopNpareto, BoxLayout.LINE_AXIS));
        panelSettingTopNpareto.add(filler5);

        panelsettingsSubTopnPareto.setLayout(new BoxLayout(panelsettingsSubTopnPareto, BoxLayout.LINE_AXIS));

        labeltopN2.setText("<top N>");
        panelsettingsSubTopnPareto.add(labeltopN2);
        panelsettingsSubTopnPareto.add(filler6);
        panelsettingsSubTopnPareto.add(spinnerTopNPareto);

        panelSettingTopNpareto.add(panelsettingsSubTopnPareto);

        panelSettingsTopN.add(panelSettingTopNpareto);

        panelRight.add(panelSettingsTopN);

        panelSettingsMeantimes.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Controles"))); // NOI18N
        panelSettingsMeantimes.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsMeantimes.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingMeanTSub.setLayout(new BoxLayout(panelSettingMeanTSub, BoxLayout.LINE_AXIS));

        buttonMeanTimes.setText("<tiempos Medios>");
        buttonMeanTimes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonMeanTimesActionPerformed(evt);
            }
        });
        panelSettingMeanTSub.add(buttonMeanTimes);
        panelSettingMeanTSub.add(filler9);

        buttonCalendarMeanTimes.setText("<Conf. Calendario T. Medios>");
        buttonCalendarMeanTimes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalendarMeanTimesActionPerformed(evt);
            }
        });
        panelSettingMeanTSub.add(buttonCalendarMeanTimes);

        panelSettingsMeantimes.add(panelSettingMeanTSub);

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        buttonOeeConfig.setText("<OEE>");
        buttonOeeConfig.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOeeConfigActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOeeConfig);

        panelSettingsMeantimes.add(jPanel1);

        panelRight.add(panelSettingsMeantimes);

        panelSettingsOptionalReports.setBorder(BorderFactory.createTitledBorder(Keys.get("Reportes_opcionales")));
        panelSettingsOptionalReports.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingsSubOptional.setLayout(new BoxLayout(panelSettingsSubOptional, BoxLayout.Y_AXIS));

        checkCriticalEquip.setText("<Incluir Equipos Críticos>");
        checkCriticalEquip.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkCriticalEquipActionPerformed(evt);
            }
        });
        panelSettingsSubOptional.add(checkCriticalEquip);

        checkBadActors.setText("<Incluir malos actores>");
        checkBadActors.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkBadActorsActionPerformed(evt);
            }
        });
        panelSettingsSubOptional.add(checkBadActors);

        panelSettingsOptionalReports.add(panelSettingsSubOptional);

        panelRight.add(panelSettingsOptionalReports);

        // The calendar pane is split into two equal cells, which resetInterval fills with the
        // calendar and an empty panel.
        panelCalendar.setLayout(new GridLayout(1, 2));
        panelCalendar.add(panelCalendarSub);

        panelRight.add(panelCalendar);

        split.setRightComponent(panelRight);

        panelMainCalculate.add(split);

        add(panelMainCalculate, BorderLayout.CENTER);

        panelCalculateButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGuardar.setText("<Guardar>");
        buttonGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonGuardarActionPerformed(evt);
            }
        });
        panelCalculateButtons.add(buttonGuardar);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelCalculateButtons.add(buttonCalculate);

        // The save and calculate buttons sit right-aligned along the bottom edge, outside the
        // split pane.
        add(panelCalculateButtons, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The steps run in a fixed order: the mean-time check, then the subsystem, then the interval,
     * then the report flags. A missing subsystem therefore stops the run before anything in the
     * context is changed.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        try {
            // Without configured mean-time periods the run is refused with a warning, and the
            // finally block still resets the cursor.
            if (fullIntervalMeanTimes == null || intervalListMeanTimes == null) {
                Utilities.showWarn(window, Keys.get("Configure_periodos_para_tiempos_medios"));
                return;
            }
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Subsystem ss = getSelectedSubsystem();
            IInterval interval = getSelectedInterval();
            checkOptionalReports();
            RelProCalculator calculator = new RelProCalculator(relproContext, ss, interval);
            // A null result leaves the context's data, selected subsystem and top-N values
            // unchanged and keeps this card on screen.
            RelProCalculatorData data = calculator.calculate();
            if (data != null) {
                relproContext.setData(data);
                relproContext.setSsSelected(ss);
                // The top-N limits reach the context only here, after the calculation returns
                // data. Persisting them to the subsystem is the separate Guardar step.
                relproContext.setTopNMant((Integer) spinnerTopNMant.getValue());
                relproContext.setTopNCrit((Integer) spinnerTopNCrit.getValue());
                relproContext.setTopNPareto((Integer) spinnerTopNPareto.getValue());
                // The context keeps a reference to this calendar instance. A later resetInterval
                // builds a new instance without updating the context.
                relproContext.setCalendar(calendar);
                manager.showCard("CARD_REPORT");
            }
        } catch (RelProException ex) {
            Utilities.showWarn(this, ex.getMessage());
        } finally {
            // Runs on every path, including the early return, so the wait cursor is always
            // cleared.
            this.setCursor(Cursor.getDefaultCursor());
        }
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonMeanTimesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonMeanTimesActionPerformed
        // A new mean-times dialog is built on every click, using the shared context.
        RelProMeanTimesEditDialog dialog = new RelProMeanTimesEditDialog(window, relproContext);
        dialog.showMe();
    }//GEN-LAST:event_buttonMeanTimesActionPerformed

    /**
     * Reuses the production dialog created in initValues, so the maps loaded there are not
     * reloaded on each click.
     */
    private void buttonProductionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonProductionActionPerformed
        productionDialog.showMe();
    }//GEN-LAST:event_buttonProductionActionPerformed

    private void buttonOptionsConseqActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOptionsConseqActionPerformed
        RelProOptionsConsecuenceDialog dialog = new RelProOptionsConsecuenceDialog(window, relproContext);
        dialog.showMe();
    }//GEN-LAST:event_buttonOptionsConseqActionPerformed

    /**
     * Starts the data-configuration service for the chain. A PluginException is only logged and
     * nothing is shown to the user.
     */
    private void buttonRmesDataConfActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRmesDataConfActionPerformed
        try {
            RelproRmesDataServiceProvider serviceProvider = new RelproRmesDataServiceProvider();
            serviceProvider.StartRmesDataConf(relproContext.getChain());
        } catch (PluginException ex) {
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_buttonRmesDataConfActionPerformed

    /**
     * The interval values are read as soon as showMe returns. They are stored both in this card,
     * for the check in Calcular, and in the context. The interval list is also converted into
     * HistoricPeriodData periods for the context.
     */
    private void buttonCalendarMeanTimesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalendarMeanTimesActionPerformed
        meantimesCalendarDialog.showMe();
        fullIntervalMeanTimes = meantimesCalendarDialog.getFullUserInterval();
        intervalListMeanTimes = meantimesCalendarDialog.getIntervalList();
        relproContext.setFullIntervalMeanTimes(fullIntervalMeanTimes);
        relproContext.setIntervalListMeanTimes(intervalListMeanTimes);
        List<HistoricPeriodData> hpdList = CgsUtilHistoricPeriods.createPeriods(intervalListMeanTimes);
        relproContext.setMeanTimesPeriods(hpdList);
        
    }//GEN-LAST:event_buttonCalendarMeanTimesActionPerformed

    /**
     * Saves only the three top-N limits, keyed 0 for maintenance, 1 for critical and 2 for pareto
     * to match readData, under the same "mes.relpro" key it loads from. For example, spinners
     * showing maintenance 5, critical 10 and pareto 8 give {0=5, 1=10, 2=8}.
     */
    private void buttonGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGuardarActionPerformed
        HashMap<Integer, Integer> maxMap = new HashMap<>();
        // Each cast unboxes the Integer held by the spinner's SpinnerNumberModel.
        int critValue = (int) spinnerTopNCrit.getValue();
        int mantvalue = (int) spinnerTopNMant.getValue();
        int paretovalue = (int) spinnerTopNPareto.getValue();
        maxMap.put(1, critValue);
        maxMap.put(2, paretovalue);
        maxMap.put(0, mantvalue);
        // Covers the path where readData skipped loading because the context already had real
        // production.
        if (relproData == null) {
            relproData = new RelProData();
        }
        relproData.setMaximos(maxMap);
        // The whole RelProData object is stored, so any real production it already holds is
        // written back along with the new limits.
        relproContext.getChain().getRootSubsystem().putPluginData("mes.relpro", relproData);
        Utilities.showInfo(window, Keys.get("Datos_guardados_correctamente"));
    }//GEN-LAST:event_buttonGuardarActionPerformed

    /**
     * Checking the box opens the critical-equipment configuration dialog with argument 0, and
     * unchecks the box again unless the user confirms. Unchecking opens nothing.
     */
    private void checkCriticalEquipActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkCriticalEquipActionPerformed
        if (checkCriticalEquip.isSelected()) {
            RelProOptionalConfigDialog dialog = new RelProOptionalConfigDialog(window, relproContext, 0, Keys.get("Configuracion_Analisis_de_Equipos_Criticos"));
            dialog.showMe();
            checkCriticalEquip.setSelected(dialog.isOk());
        }
    }//GEN-LAST:event_checkCriticalEquipActionPerformed

    /**
     * Follows the same flow as the critical-equipment box, but passes 1 and the bad-actors title
     * to the dialog.
     */
    private void checkBadActorsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkBadActorsActionPerformed
        if (checkBadActors.isSelected()) {
            RelProOptionalConfigDialog dialog = new RelProOptionalConfigDialog(window, relproContext, 1, Keys.get("Configuracion_Analisis_de_Malos_Actores"));
            dialog.showMe();
            checkBadActors.setSelected(dialog.isOk());
        }
    }//GEN-LAST:event_checkBadActorsActionPerformed

    private void buttonOeeConfigActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOeeConfigActionPerformed
        actionOeeConfig();
    }//GEN-LAST:event_buttonOeeConfigActionPerformed
}
