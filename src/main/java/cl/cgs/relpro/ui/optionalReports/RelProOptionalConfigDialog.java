/*
 * Modal dialog that collects the settings for one of two optional reports, critical equipment or
 * bad actors, and writes them into the shared RelProContext only when Accept passes validation.
 * The constructor builds the widgets, labels them, and fills the subsystem list from the context's
 * chain. It also sets the MTBF/MTTR boxes from the indicators already stored for the chosen report
 * type. The types button opens a sub-dialog that writes its selection straight into the context.
 * The calendar dialog is kept as a field and read only at accept time. Callers call showMe, which
 * blocks while the dialog is modal, and then isOk to learn whether the context was updated.
 */
package cl.cgs.relpro.ui.optionalReports;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.listReportSelector.models.MesListCellRenderer;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.components.TypesSelectorDialogCustom;
import cl.cgs.rmes.utilities.date.CgsUtilHistoricPeriods;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class RelProOptionalConfigDialog extends JDialog {

    private final RelProContext context;
    /**
     * Report kinds accepted by the constructor; reportType picks which context getters and setters
     * each later read and write uses.
     */
    public static final int TYPE_CRIT_EQUIPS = 0;
    public static final int TYPE_BAD_ACTORS = 1;
    /**
     * Becomes true only after actionAccept validates and stores everything, and is set to false by
     * Cancel.
     */
    private boolean ok = false;
    private final int reportType;
    private DefaultListModel modelList;
    /**
     * Created once and reused, so intervals picked on one calendar opening are still there on the
     * next; its isOk gates Accept.
     */
    private SimpleIntervalListDialog calendarDialog;
    private final Window parentWindow;

    public RelProOptionalConfigDialog(final Window parent, RelProContext rc, int reportType, String windowTitle) {
        super(parent, ModalityType.APPLICATION_MODAL);
        initComponents();
        setTitle(windowTitle);
        this.parentWindow = parent;
        this.context = rc;
        this.reportType = reportType;
        // The check runs after the widgets are built, so any value other than 0 or 1 throws from a
        // half-initialised dialog.
        if (reportType != TYPE_CRIT_EQUIPS && reportType != TYPE_BAD_ACTORS) {
            throw new RuntimeException("RelProOptionalConfigDialog - " + Keys.get("Tipo de reporte invalido") + "!: " + reportType);
        }
        // Parented to the outer window rather than this dialog, and built from the context's
        // chain.
        calendarDialog = new SimpleIntervalListDialog(parentWindow, context.getChain());
        // initResources runs before initChecks, so MTBF starts checked. initChecks clears that
        // default when indicators are stored for this report type.
        initResources();
        initList();
        initChecks();
    }

    /**
     * Example: stored indicators with indices [2] first clear MTBF, then the loop leaves MTBF off
     * (2 != 0) and turns MTTR on (2 == 2). An empty list keeps the default of MTBF on and MTTR
     * off.
     */
    private void initChecks() {
        List<PluginIndicator> list = reportType == TYPE_CRIT_EQUIPS ? context.getListIndicatorsMeanTimesCriticalEquips() : context.getListIndicatorsMeanTimesBadActors();
        if (!list.isEmpty()) {
            checkMTBF.setSelected(false);
        }
        for (PluginIndicator pi : list) {
            // Acts as an OR over the list: a box already checked stays checked, and otherwise
            // turns on when the indicator index matches. The index is 0 for MTBF and 2 for MTTR,
            // the same indices setMtbfMttr stores.
            checkMTBF.setSelected(!checkMTBF.isSelected() ? (pi.getIndex() == 0) : true);
            checkMTTR.setSelected(!checkMTTR.isSelected() ? (pi.getIndex() == 2) : true);
        }
    }

    /**
     * Replaces the placeholder texts set in initComponents, so it must run after that method.
     */
    private void initResources() {
        panelParetoDetentionArea.setBorder(BorderFactory.createTitledBorder(Utilities.getString(Keys.Pareto)));
        panelMeanTimesArea.setBorder(BorderFactory.createTitledBorder(Utilities.getString(Keys.Tiempos_Medios)));
        panelPeriodsArea.setBorder(BorderFactory.createTitledBorder(Utilities.getString(Keys.Periodos)));

        buttonParetoDetentions.setText(Keys.get("Tipos_de_Detencion"));
        checkMTBF.setText(Keys.MTBF);
        checkMTTR.setText(Keys.MTTR);
        buttonPeriods.setText(Keys.Calendario);
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);
        checkMTBF.setSelected(true);
    }

    /**
     * A null list from the chain leaves the model empty, and checkConditionsOK then rejects Accept
     * because nothing can be selected.
     */
    private void initList() {
        modelList = new DefaultListModel();
        List<ListOfSubsystems> list = context.getChain().getListOfSubsystems();
        if (list != null) {
            for (ListOfSubsystems listOfSs : list) {
                modelList.addElement(listOfSs);
            }
        }
        jlist.setModel(modelList);
        // With single selection, checkConditionsOK and setLists only ever need element 0 of the
        // selected values.
        jlist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlist.setCellRenderer(new MesListCellRenderer());
        jlist.setAlignmentX(LEFT_ALIGNMENT);
        jlist.setAlignmentY(TOP_ALIGNMENT);
        jlist.updateUI();
    }

    /**
     * The stored set is passed as the preselection. When the sub-dialog's accept fires, the new
     * set goes into the context at once, so a later Cancel of this dialog does not undo it.
     */
    private void showTypesDialogAction() {
        Set<String> setSelected = reportType == TYPE_CRIT_EQUIPS ? context.getSetSelectedTypesCritEquips() : context.getSetSelectedTypesBadActors();
        final TypesSelectorDialogCustom dialog = new TypesSelectorDialogCustom(this, Keys.get("Seleccione_los_tipos_para_el_reporte"), null, setSelected);
        dialog.getButtonAccept().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                if (reportType == TYPE_CRIT_EQUIPS) {
                    context.setSetSelectedTypesCritEquips(dialog.getSelectedTypes());
                } else {
                    context.setSetSelectedTypesBadActors(dialog.getSelectedTypes());
                }
                dialog.dispose();
            }
        });
        dialog.showMe();
    }

    /**
     * Validation comes first. Only then are the indicators, the subsystem list and the periods
     * written, and the dialog closed. On failure a message has been shown and the dialog stays
     * open with ok false.
     */
    private void actionAccept() {
        ok = checkConditionsOK();
        if (ok) {
            setMtbfMttr();
            setLists();
            setIntervalsAndPeriods();
            dispose();
        }

    }

    /**
     * The checks run in order and the first failure shows its message and returns false: no list
     * selected, the selected list has no data, neither mean time checked, or the calendar not
     * confirmed.
     */
    private boolean checkConditionsOK() {
        // lista de equipos seleccionada
        List list = jlist.getSelectedValuesList();
        if (list.isEmpty()) {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_una_lista_de_equipos"));
            return false;
        }
        ListOfSubsystems listOfSs = (ListOfSubsystems) list.get(0);
        if (listOfSs.getData().isEmpty()) {
            Utilities.showInfo(this, Keys.get("La_lista_de_equipos_seleccionada_esta_vacia"));
            return false;
        }

        if (!checkMTBF.isSelected() && !checkMTTR.isSelected()) {
            Utilities.showInfo(this, Keys.get("Seleccione_al_menos_un_Tiempo_Medio"));
            return false;
        }
        if (!calendarDialog.isOk()) {
            Utilities.showInfo(this, Keys.get("Periodos_Vacios_Por_favor_asegurese_de_haber_asignado_los_periodos"));
            return false;
        }
        return true;
    }

    private void setIntervalsAndPeriods() {
        // Turns the calendar's intervals into HistoricPeriodData, which is stored with the full
        // user interval in the fields of the current report type.
        List<HistoricPeriodData> listPeriodsData = CgsUtilHistoricPeriods.createPeriods(calendarDialog.getIntervalList());

        if (reportType == TYPE_CRIT_EQUIPS) {
            context.setFullIntervalCritEquip(calendarDialog.getFullUserInterval());
            context.setPeriodsMeanTimesCritEquip(listPeriodsData);
        } else {
            context.setFullIntervalBadActors(calendarDialog.getFullUserInterval());
            context.setPeriodsMeanTimesBadActors(listPeriodsData);
        }
    }

    /**
     * Assumes checkConditionsOK already confirmed a selection. Otherwise get(0) would throw.
     */
    private void setLists() {
        List listGUI = jlist.getSelectedValuesList();
        ListOfSubsystems listOfSs = (ListOfSubsystems) listGUI.get(0);
        List<Subsystem> list = reportType == TYPE_CRIT_EQUIPS ? context.getListCritEquip() : context.getListBadActors();
        // The context's list is cleared and refilled with the chosen list's subsystems.
        list.clear();
        list.addAll(listOfSs.getData());
    }

    /**
     * Rebuilds the stored indicators from the boxes, using index 0 for MTBF and 2 for MTTR, which
     * initChecks reads back on the next opening.
     */
    private void setMtbfMttr() {
        List<PluginIndicator> list = reportType == TYPE_CRIT_EQUIPS ? context.getListIndicatorsMeanTimesCriticalEquips() : context.getListIndicatorsMeanTimesBadActors();
        list.clear();
        if (checkMTBF.isSelected()) {
            list.add(MeanTimesHistRelProIndicators.getInstance().getPluginIndicator(0));
        }
        if (checkMTTR.isSelected()) {
            list.add(MeanTimesHistRelProIndicators.getInstance().getPluginIndicator(2));
        }
    }

    public void showMe() {
        // The fixed size overrides the size from pack, and a null reference centres the dialog on
        // screen.
        setSize(400, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Cancel does not roll back types already written by the types sub-dialog.
     */
    private void actionCancel() {
        ok = false;
        dispose();
    }

    private void actionCalendar() {
        calendarDialog.showMe();
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // The subsystem list fills the centre of the main panel. The pareto, mean-time and period
        // rows stack at its bottom, and Accept and Cancel sit right-aligned below.
        mainPanel = new JPanel();
        panelListSelectorArea = new JPanel();
        borrar = new JScrollPane();
        // The model set in initList holds ListOfSubsystems elements, which is why selected values
        // are cast back to that type.
        jlist = new JList<String>();
        jPanel1 = new JPanel();
        panelParetoDetentionArea = new JPanel();
        buttonParetoDetentions = new JButton();
        panelMeanTimesArea = new JPanel();
        checkMTBF = new JCheckBox();
        checkMTTR = new JCheckBox();
        panelPeriodsArea = new JPanel();
        buttonPeriods = new JButton();
        panelButtons = new JPanel();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        // Closing from the title bar disposes the dialog without changing ok.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new java.awt.BorderLayout());

        panelListSelectorArea.setLayout(new javax.swing.BoxLayout(panelListSelectorArea, javax.swing.BoxLayout.LINE_AXIS));

        borrar.setViewportView(jlist);

        panelListSelectorArea.add(borrar);

        mainPanel.add(panelListSelectorArea, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

        panelParetoDetentionArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonParetoDetentions.setText("<Tipos de detención>");
        buttonParetoDetentions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonParetoDetentionsActionPerformed(evt);
            }
        });
        panelParetoDetentionArea.add(buttonParetoDetentions);

        jPanel1.add(panelParetoDetentionArea);

        panelMeanTimesArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMTBF.setText("<MTBF>");
        panelMeanTimesArea.add(checkMTBF);

        checkMTTR.setText("<MTTR>");
        panelMeanTimesArea.add(checkMTTR);

        jPanel1.add(panelMeanTimesArea);

        panelPeriodsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonPeriods.setText("<Calendario>");
        buttonPeriods.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodsActionPerformed(evt);
            }
        });
        panelPeriodsArea.add(buttonPeriods);

        jPanel1.add(panelPeriodsArea);

        mainPanel.add(jPanel1, java.awt.BorderLayout.PAGE_END);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons, java.awt.BorderLayout.PAGE_END);

        pack();
    }

    /**
     * The four button handlers only forward to the matching action methods.
     */
    private void buttonAcceptActionPerformed(ActionEvent evt) {
        actionAccept();
    }

    private void buttonParetoDetentionsActionPerformed(ActionEvent evt) {
        showTypesDialogAction();
    }

    private void buttonCancelActionPerformed(ActionEvent evt) {
        actionCancel();
    }

    private void buttonPeriodsActionPerformed(ActionEvent evt) {
        actionCalendar();
    }
    /**
     * All widgets below are created in initComponents, before the constructor uses them.
     */
    private JScrollPane borrar;
    private JButton buttonAccept;
    private JButton buttonCancel;
    private JButton buttonParetoDetentions;
    private JButton buttonPeriods;
    private JCheckBox checkMTBF;
    private JCheckBox checkMTTR;
    private JPanel jPanel1;
    private JList<String> jlist;
    private JPanel mainPanel;
    private JPanel panelButtons;
    private JPanel panelListSelectorArea;
    private JPanel panelMeanTimesArea;
    private JPanel panelParetoDetentionArea;
    private JPanel panelPeriodsArea;
}
