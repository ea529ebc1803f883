/*
 * Builds a Swing panel for assigning goals. The user picks a goal container and an indicator,
 * checks subsystems in a tree on the left, and sets or clears goals for rows in a two-column table
 * on the right. Each tree check event passes the checked subsystems to this table's model and to
 * the global-view panel. The container and indicator combos set currentContainer and currentKpi,
 * and the table reads both each time it renders a goal cell. A CardLayout switches the right side
 * between the per-indicator table and the global view. "GOTO_GOAL" events from either view are
 * re-fired to this panel's listeners. The constructor must build the components before initValues
 * attaches models and listeners to them.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.calculators.auuehist.AUUEHistIndicatorsFactory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.Fpn;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtba;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.Mtbi;
import cl.cgs.rmes.historicCore.indicator.Mtbm;
import cl.cgs.rmes.historicCore.indicator.Mtboa;
import cl.cgs.rmes.historicCore.indicator.Mtbos;
import cl.cgs.rmes.historicCore.indicator.Mtbow;
import cl.cgs.rmes.historicCore.indicator.Mtbs;
import cl.cgs.rmes.historicCore.indicator.Mtbw;
import cl.cgs.rmes.historicCore.indicator.Mtta;
import cl.cgs.rmes.historicCore.indicator.Mtti;
import cl.cgs.rmes.historicCore.indicator.Mttm;
import cl.cgs.rmes.historicCore.indicator.Mttoa;
import cl.cgs.rmes.historicCore.indicator.Mttos;
import cl.cgs.rmes.historicCore.indicator.Mttow;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.historicCore.indicator.Mtts;
import cl.cgs.rmes.historicCore.indicator.Mttw;
import cl.cgs.rmes.historicCore.indicator.Oee;
import cl.cgs.rmes.historicCore.indicator.TiempoDisponible;
import cl.cgs.rmes.historicCore.indicator.TiempoOperativo;
import cl.cgs.rmes.historicCore.indicator.TiempoPPR;
import cl.cgs.rmes.historicCore.indicator.TiempoPosible;
import cl.cgs.rmes.historicCore.indicator.TiempoUtilizado;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesComboRenderer;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.IIndicatorConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Panel de administración de metas (targets).
 */
public class RmesGoalManagerPanelContainers extends JPanel {

    /**
     * Localized texts looked up once through Keys when the class loads; they become tooltips,
     * button and action names, warning messages and the delete-confirmation and new-set dialog
     * texts.
     */
    private static final String ADD_SET_TOOLTIP = Keys.get("Agregar_nuevo_contenedor_de_metas");
    private static final String DELETE_SET_TOOLTIP = Keys.get("Eliminar_Set_de_Metas_seleccionado");
    private static final String SET_GOAL = Keys.get("Asignar_Meta");
    private static final String SET_GOAL_TOOLTIP = Keys.get("Agregar_Meta_a_elementos_seleccionados");
    private static final String CLEAR_GOAL = Keys.get("Limpiar_Meta");
    private static final String CLEAR_GOAL_TOOLTIP = Keys.get("Limpiar_Meta_de_los_elementos_seleccionados");
    private static final String SEE_GOAL = Keys.get("Ver_Meta");
    private static final String SELECT_OR_ADD_A_SET = Keys.get("Seleccione_o_agregue_un_Set_de_Metas");
    private static final String ADD_A_SUBSYSTEM = Keys.get("Agregue_al_menos_un_subsistema_a_la_tabla");
    private static final String NO_GOALS = Keys.get("No_existen_metas_configuradas");
    private static final String RMES_GOAL = Keys.get("Set_de_Metas_reservado_por_el_sistema_No_puede_ser_eliminado");
    private static final String DELETE_SET_QUESTION = Keys.get("Desea_eliminar_el_Set_de_Metas_seleccionado?");
    private static final String DELETE_SET_QUESTION_TITLE = Keys.get("Eliminar_Set_de_Metas");
    private static final String NEW_SET = Keys.get("Nuevo_Set_de_Metas");
    
    /**
     * Performance indicators come from the factory; element 0 becomes the starting currentKpi in
     * initValues, so an empty array would throw there.
     */
    private final IIndicator[] kpisPerformance = AUUEHistIndicatorsFactory.getArray();
    /**
     * Mean-time indicators are written in pairs; after the performance indicators, this order is
     * the order the KPI combo shows.
     */
    private final IIndicator[] kpisMeanTimes = {
        Mtboa.getInstance(), Mttoa.getInstance(), Mttow.getInstance(), Mtbow.getInstance(),
        Mtbos.getInstance(), Mttos.getInstance(),
        Mtbf.getInstance(), Mttr.getInstance(),
        Mtbm.getInstance(), Mttm.getInstance(),
        Mtbi.getInstance(), Mtti.getInstance(),
        Mtba.getInstance(), Mtta.getInstance(),
        Mtbw.getInstance(), Mttw.getInstance(),
        Mtbs.getInstance(), Mtts.getInstance()
    };

    /**
     * Basic time indicators, appended third to kpis.
     */
    private final IIndicator[] kpisBasicTimes = {
        TiempoPosible.getInstance(), TiempoDisponible.getInstance(),
        TiempoOperativo.getInstance(), TiempoUtilizado.getInstance(),
        TiempoPPR.getInstance()
    };

    /**
     * OEE and FPN, appended last to kpis.
     */
    private final IIndicator[] kpisOeeFpn = {
        Oee.getInstance(), Fpn.getInstance()
    };
    /**
     * Concatenation of the four arrays in fixed order; the KPI combo and the global panel both
     * receive it, so its order is the combo order.
     */
    private final List<IIndicator> kpis;
    
    /**
     * Parent for every warning, confirmation and input dialog this panel opens.
     */
    private final Window window;
    /**
     * Source of the root subsystem that seeds the tree and of the list handed to
     * panelTree.showList.
     */
    private final Chain chain;
    /**
     * Holds the containers, the default container and the goal list; adds and deletes containers
     * on request.
     */
    private final RmesGoalManager manager;
    
    /**
     * Tree-table whose checked subsystem nodes become the rows of both the KPI table and the
     * global table.
     */
    private MesNodeTTPanel panelTree;
    private ContainerTableModel tableModelContainer;
    private RmesGoalManagerPanelContainersGlobal panelGlobal;
    /**
     * Container whose goals the KPI table shows and edits; null when the manager has no
     * containers, in which case the set and clear actions only warn.
     */
    private RmesGoalContainer currentContainer;
    /**
     * Indicator used as the key, together with the subsystem, for reading, setting and clearing
     * goals in currentContainer.
     */
    private IIndicator currentKpi;
    /**
     * Holds the listeners registered for the "GOTO_GOAL" event.
     */
    private RmesListenerManager lmanager = new RmesListenerManager();
    /**
     * Shared by the KPI combo renderer; the radio items switch its option between 0 (name item)
     * and 2 (symbol item) and then repaint the combo.
     */
    private IIndicatorConverter converterKpi;
    
    /** Crea el panel de contenedores de metas. */
    public RmesGoalManagerPanelContainers(Window window, Chain chain, RmesGoalManager manager) {
        this.window = window;
        this.chain = chain;
        this.manager = manager;
        
        // kpis must be filled before initValues, which feeds it to the combo and to the global
        // panel.
        kpis = new ArrayList<IIndicator>();
        kpis.addAll(Arrays.asList(kpisPerformance));
        kpis.addAll(Arrays.asList(kpisMeanTimes));
        kpis.addAll(Arrays.asList(kpisBasicTimes));
        kpis.addAll(Arrays.asList(kpisOeeFpn));
        
        // Order matters: initComponents creates the components that initI18NResources and
        // initValues dereference, so either call placed first would hit null fields.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        // Replaces the texts set in initComponents with localized ones.
        labelGoal.setText(Keys.get("Set_de_Metas"));
        labelKpi.setText(Keys.Indicador);
        
        buttonContainerAdd.setToolTipText(ADD_SET_TOOLTIP);
        buttonContainerDelete.setToolTipText(DELETE_SET_TOOLTIP);
        buttonSetGoal.setText(SET_GOAL);
        buttonSetGoal.setToolTipText(SET_GOAL_TOOLTIP);
        buttonClearGoal.setText(CLEAR_GOAL);
        buttonClearGoal.setToolTipText(CLEAR_GOAL_TOOLTIP);
        // The KPI-selection button stays hidden, so the combo is the only way to change the
        // indicator.
        buttonKpis.setVisible(false);//Funcionalidad de seleccionar más KPIs
    }
    
    private void initValues() {
        Subsystem ssRoot = chain.getRootSubsystem();
        
        // The tree-table model is built from the chain's root subsystem and added to the left side
        // of the split.
        panelTree = new MesNodeTTPanel(window, new SimpleSubsystemTTModel(ssRoot), true);
        panelLeft.add(panelTree);
        TTObject treeTable = panelTree.getTreeTable();
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        panelTree.showList(chain);

        // The global view gets the same kpis list and the same tree panel, so both views work on
        // one set of indicators and one tree.
        panelGlobal = new RmesGoalManagerPanelContainersGlobal(window, manager, kpis, panelTree);
        panelGlobalView.add(panelGlobal);
        
        // On every check change the listener re-reads all checked nodes rather than using
        // nodesArray. It hands the same list object to both table models, so the two views always
        // show the same subsystems.
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int type, IMesNode[] nodesArray, boolean[] checksArray) {
                // The unchecked cast assumes every checked node is a Subsystem; a node of another
                // type would fail only later, when a row reads it.
                List<Subsystem> ssList = (List<Subsystem>)panelTree.getTreeTable().getSelectedNodesChecked();
                tableModelContainer.setSsList(ssList);
                tableModelContainer.fireTableDataChanged();
                
                panelGlobal.getTableModelGlobal().setSsList(ssList);
                panelGlobal.getTableModelGlobal().fireTableDataChanged();
            }
        });
        
        // Replaces the designer's table model; its column classes (String, Goal) select the two
        // renderers registered next.
        tableModelContainer = new ContainerTableModel();
        tableContainer.setModel(tableModelContainer);
        tableContainer.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter()));
        tableContainer.setDefaultRenderer(Goal.class, new LabelCellRenderer(new GoalConverter()));
        // Widths for the subsystem and goal columns, in that order.
        TableUtilities.widths(tableContainer, new int[]{300, 200});

        //Popup de la tabla principal
        JPopupMenu popup = TableUtilities.addEmptyPopup(tableContainer);
        popup.add(new SetGoalAction());
        popup.add(new ClearGoalAction());
        popup.add(new GotoGoalAction());
        popup.add(new JSeparator());
        popup.add(new RemoveAction());
        
        // A left double-click runs GotoAction, which selects the clicked row's subsystem in the
        // tree; its null event argument is never read.
        tableContainer.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if(e.getClickCount() == 2) {
                        new GotoAction().actionPerformed(null);
                    }
                }
            }
        });
        
        //Vista global
        panelGlobal.addGotoGoalListener(new RmesListener() {
            @Override
            public void action(Object source, String eventName, Object data) {
                // Goal-navigation requests from the global view are re-fired from this panel, so
                // outside listeners see "GOTO_GOAL" from both views with this panel as the source.
                fireGotoGoal((Goal) data);
            }
        });

        // Once the sorter is installed, the table's row indexes are view indexes. Every action
        // converts them with convertRowIndexToModel before indexing ssList.
        TableRowSorter sorter = new TableRowSorter<ContainerTableModel>(tableModelContainer);
        tableContainer.setRowSorter(sorter);
        // The search panel filters rows through the same sorter.
        RmesPanelSearch panelSearch = new RmesPanelSearch(sorter, 20, 0);
        panelTableOptionsAreaLeft.add(panelSearch);
        
        //Combo KPIs
        updateComboKpis();
        // Shows up to 15 indicators before the combo list scrolls.
        comboKpi.setMaximumRowCount(15);
        // Option 0 matches radioFullname, which is selected by default below.
        converterKpi = new IIndicatorConverter(0);
        comboKpi.setRenderer(new RmesComboRenderer(converterKpi));
        
        JRadioButtonMenuItem radioFullname = new JRadioButtonMenuItem(Keys.Nombre);
        radioFullname.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                converterKpi.setOption(0);
                // updateUI makes the combo re-render its items with the converter's new option.
                comboKpi.updateUI();
            }
        });
        
        JRadioButtonMenuItem radioSymbol = new JRadioButtonMenuItem(Keys.get("Simbolo"));
        radioSymbol.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                converterKpi.setOption(2);
                comboKpi.updateUI();
            }
        });
        
        ButtonGroup group = new ButtonGroup();
        group.add(radioFullname);
        group.add(radioSymbol);
        // Full-name display is the default, consistent with the converter starting at option 0.
        radioFullname.setSelected(true);
        
        JPopupMenu popupCombo = new JPopupMenu();
        popupCombo.add(radioFullname);
        popupCombo.add(radioSymbol);
        comboKpi.setComponentPopupMenu(popupCombo);

        // Set directly because the combo items were added before this listener existed. The
        // combo's first item is kpis[0], which is kpisPerformance[0], so combo and field agree.
        currentKpi = kpisPerformance[0];
        comboKpi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Changing the indicator only refreshes this table, whose goal column re-reads
                // currentContainer.getGoal for the new KPI.
                currentKpi = (IIndicator) comboKpi.getSelectedItem();
                tableModelContainer.fireTableDataChanged();
            }
        });
        
        //Combo de contenedores de metas
        updateComboGoals();
        // Containers are shown by name; a null entry renders as an empty string.
        comboContainer.setRenderer(new RmesComboRenderer(new ContainerConverter()));
        
        // Mirrors the combo's first item, because the selection listener is not attached yet; null
        // when the manager has no containers.
        currentContainer = manager.getContainers().size() > 0 ? manager.getContainers().get(0) : null;
        panelGlobal.setCurrentContainer(currentContainer);
        
        comboContainer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Swing also runs this listener when updateComboGoals empties and refills the
                // combo, because the selected item changes. That is how currentContainer follows
                // the list after an add or a delete.
                currentContainer = (RmesGoalContainer) comboContainer.getSelectedItem();
                tableModelContainer.fireTableDataChanged();
                
                // The global panel is kept on the same container as the KPI table.
                panelGlobal.setCurrentContainer(currentContainer);
                panelGlobal.getTableModelGlobal().fireTableDataChanged();
            }
        });
        
        // Replaces the designer items with the two views: index 0 shows the KPI table card, and
        // any other index shows the global card.
        comboView.removeAllItems();
        comboView.addItem(Keys.get("Vista_Kpi"));
        comboView.addItem(Keys.get("Vista_Global"));
        comboView.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int index = comboView.getSelectedIndex();
                // The card names must match the names used when initComponents added the cards to
                // panelRight.
                CardLayout layout = (CardLayout) panelRight.getLayout();
                if (index == 0) {
                    layout.show(panelRight, "VIEW_KPI");
                } else {
                    layout.show(panelRight, "VIEW_GLOBAL");
                }
            }
        });
    }
    
    /**
     * Refills the combo from kpis in list order; items are IIndicator objects, not strings.
     */
    private void updateComboKpis() {
        comboKpi.removeAllItems();
        for (IIndicator kpi : kpis) {
            comboKpi.addItem(kpi);
        }
    }

    /**
     * Refills the combo from the manager's current containers. Once the selection listener is
     * attached, each refill updates currentContainer through it.
     */
    private void updateComboGoals() {
        comboContainer.removeAllItems();
        List<RmesGoalContainer> containers = manager.getContainers();
        for (RmesGoalContainer container : containers) {
            comboContainer.addItem(container);
        }
    }

    /**
     * Exposes the split pane that holds the tree on the left and the card views on the right.
     */
    public JSplitPane getSplit() {
        return split;
    }

    //Tipo modelo de la tabla de containers
    private class ContainerTableModel extends AbstractTableModel implements HasSubsystems {

        /**
         * Starts as an empty immutable list, so the table has zero rows until the first tree check
         * event supplies the checked subsystems.
         */
        private List<Subsystem> ssList = Collections.EMPTY_LIST;

        @Override
        public List<Subsystem> getSsList() {
            return ssList;
        }

        private void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList;
        }

        @Override
        public int getRowCount() {
            return ssList.size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Column 0 holds subsystem names and column 1 holds goals; the renderers registered in
            // initValues are chosen by these classes.
            return column == 0 ? String.class : Goal.class;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? Keys.Subsistema : Keys.Meta;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; callers working from the table's selection convert it
            // first.
            Subsystem ss = ssList.get(rowIndex);
            if (columnIndex == 0) {
                return ss.getName();
            } else if (columnIndex == 1) {
                // The goal is looked up live for the current container and KPI. Changing either
                // one only needs fireTableDataChanged. With no container the cell is null.
                return currentContainer != null ? currentContainer.getGoal(currentKpi, ss): null;
            }
            return null;
        }
    }
    
    //Conversor de Sets de Metas
    private class ContainerConverter implements IConverter<RmesGoalContainer> {

        @Override
        public String format(RmesGoalContainer container) {
            // A null container renders as an empty string instead of throwing.
            return container != null ? container.getName() : "";
        }

        @Override
        public RmesGoalContainer parse(String text) throws ParseException {
            return null;
        }
    }
    
    
    
    //Accion: Ir al subsistema seleccionado
    private class GotoAction extends AbstractAction {

        public GotoAction() {
            putValue(NAME, Keys.Ir);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // With no selected row, getSelectedRow returns -1 and nothing happens.
            int vrow = tableContainer.getSelectedRow();
            if (vrow >= 0) {
                int mrow = tableContainer.convertRowIndexToModel(vrow);
                // Reads the subsystem list through the HasSubsystems interface of the table's
                // model, not through the field.
                HasSubsystems hasSubsystems = (HasSubsystems) tableContainer.getModel(); 
                Subsystem ss = hasSubsystems.getSsList().get(mrow);
                // Selects the row's subsystem in the left tree-table.
                panelTree.getTreeTable().setSelectedNode(ss);
            }
        }
    }
    
    //Accion: Ir a la meta asignada
    private class GotoGoalAction extends AbstractAction {

        public GotoGoalAction() {
            putValue(NAME, SEE_GOAL);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int vrow = tableContainer.getSelectedRow();
            if (vrow >= 0) {
                int mrow = tableContainer.convertRowIndexToModel(vrow);
                // Reads the goal column for the current container and KPI; fires the event only
                // when that cell holds a goal.
                Goal goal = (Goal) tableModelContainer.getValueAt(mrow, 1);
                if (goal != null)
                fireGotoGoal(goal);
            }
        }
    }
    
    //Accion: Asignar Meta
    private class SetGoalAction extends AbstractAction {

        public SetGoalAction() {
            putValue(NAME, SET_GOAL);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Same path as the "set goal" button.
            setGoalAction();
        }
    }
    //Boton agregar contenedor de metas
    public void addContainerAction() {
        // Collects the existing container names so the suggested default name, built from the
        // prefix, does not repeat one of them.
        List<RmesGoalContainer> containers = manager.getContainers();
        List<String> names = new ArrayList<String>();
        for (RmesGoalContainer container : containers) {
            names.add(container.getName());
        }
        String dname = Utilities.getDefaultName("contenedor_",names);
        
        // The dialog is prefilled with the suggested name; Cancel returns null and nothing
        // changes.
        String nname = (String) JOptionPane.showInputDialog(window, Keys.Nombre, NEW_SET, JOptionPane.PLAIN_MESSAGE, null, null, dname);
        if (nname != null) {
            try {
                // The manager may refuse the name with RmesGoalManagerException, which is shown as
                // a warning and leaves the panel as it was.
                currentContainer = manager.addContainer(nname);
                updateComboGoals();
                // Selects the last entry of the rebuilt combo; this matches the new container only
                // if the manager lists it last.
                comboContainer.setSelectedIndex(comboContainer.getItemCount() - 1);
                tableModelContainer.fireTableDataChanged();
                panelGlobal.setCurrentContainer(currentContainer);
                panelGlobal.getTableModelGlobal().fireTableDataChanged();
            } catch (RmesGoalManagerException ex) {
                Utilities.showWarn(window, ex.getMessage());
            }
        }
    }
    //Definir una meta
    public void setGoalAction() {
        // The checks run in order: a container, rows in the table, a selected row, and at least
        // one configured goal. The first check that fails shows its warning and returns.
        if (currentContainer == null) {
            Utilities.showWarn(window, SELECT_OR_ADD_A_SET);
            return;
        }
        List<Subsystem> ssList = tableModelContainer.getSsList();
        if (ssList.isEmpty()) {
            Utilities.showWarn(window, ADD_A_SUBSYSTEM);
            return;
        }
        int[] vrows = tableContainer.getSelectedRows();
        if(vrows.length == 0) {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_elemento_de_la_tabla);
            return;
        }
        List<Goal> goals = manager.getGoals();
        if (goals.isEmpty()) {
            Utilities.showWarn(window, NO_GOALS);
            return;
        }
        // View rows become model rows before lookup. With sorting, view rows {0, 2} might map to
        // model rows {3, 1}, so the goal goes to ssList.get(3) and ssList.get(1).
        List<Subsystem> selection = new ArrayList<Subsystem>();
        for (int i = 0; i < vrows.length; i++) {
            int mrow = tableContainer.convertRowIndexToModel(vrows[i]);
            selection.add(ssList.get(mrow));
        }
        RmesGoalSelectorDialog dialog =
                new RmesGoalSelectorDialog(window, goals, currentKpi.isPercentual());
        dialog.showMe();
        // If the dialog is cancelled, the container is left unchanged; otherwise the chosen goal
        // is set for the current KPI on every selected subsystem.
        if (dialog.isOk()) {
            Goal goal = dialog.getGoal();
            for (Subsystem ss : selection) {
                currentContainer.setGoal(currentKpi, ss, goal);
            }
            // Only this table is refreshed; the global table is not notified here.
            tableModelContainer.fireTableDataChanged();
        }
    }
    //Quitar una meta
    private class ClearGoalAction extends AbstractAction {

        public ClearGoalAction() {
            putValue(NAME, CLEAR_GOAL);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            clearGoalAction();
        }
    }

    //Limpiar una meta
    private void clearGoalAction() {
        // Same checks as setGoalAction, but with no check on configured goals; an empty table
        // shows the "select at least one element" warning.
        if (currentContainer == null) {
            Utilities.showWarn(window, SELECT_OR_ADD_A_SET);
            return;
        }
        List<Subsystem> ssList = tableModelContainer.getSsList();
        if (ssList.isEmpty())  {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_elemento_de_la_tabla);
            return;
        }
        int[] vrows = tableContainer.getSelectedRows();
        if (vrows.length == 0) {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_elemento_de_la_tabla);
            return;
        }
        List<Subsystem> selection = new ArrayList<Subsystem>();
        for (int i = 0; i < vrows.length; i++) {
            int mrow = tableContainer.convertRowIndexToModel(vrows[i]);
            selection.add(ssList.get(mrow));
        }
        for (Subsystem ss : selection) {
            // Only the current KPI's goal is cleared for each selected subsystem; goals of other
            // indicators stay.
            currentContainer.clearGoal(currentKpi, ss);
        }
        tableModelContainer.fireTableDataChanged();
    }
    
    //Quitar Subsistema
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(NAME, Keys.Quitar);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // All subsystems are collected before any removal, so the converted model indexes stay
            // valid while the loop still uses them.
            int vrows[] = tableContainer.getSelectedRows();
            if (vrows.length >= 0) {
                List<Subsystem> selection = new ArrayList<Subsystem>();
                for (int i = 0; i < vrows.length; i++) {
                    int mrow = tableContainer.convertRowIndexToModel(vrows[i]);
                    Subsystem ss = tableModelContainer.getSsList().get(mrow);
                    selection.add(ss);
                    // Unchecks the subsystem in the tree so the tree matches the rows that remain.
                    panelTree.getTreeTable().getTreeTableModel().check(ss, false);
                }
                panelTree.getTreeTable().getTreeTableModel().fireTableDataChanged();
                // Removes the selected subsystems from the list object that the tree check
                // listener passed to the table models.
                tableModelContainer.getSsList().removeAll(selection);
                tableModelContainer.fireTableDataChanged();
            }
        }
    }

    /**
     * Dispara el evento: "ir a meta"
     * @param goal Meta seleccionada.
     */
    public void fireGotoGoal(Goal goal) {
        // The event carries this panel as source and the goal as data.
        lmanager.fire(this, "GOTO_GOAL", goal);
    }

    /**
     * Agrega el listener que reacciona al evento: "ir a meta"<br>
     * <code>listener.action(Object source, String eventName, Object data);</code>
     * @param listener RmesListener que reaccionará al evento.
     */
    public void addGotoGoalListener(RmesListener listener) {
        // Listeners registered here receive the goals fired by the KPI table's "view goal" action
        // and by the global view.
        lmanager.addListener("GOTO_GOAL", listener);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelGoalOptions = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        labelGoal = new javax.swing.JLabel();
        comboContainer = new javax.swing.JComboBox<>();
        buttonContainerAdd = new javax.swing.JButton();
        buttonContainerDelete = new javax.swing.JButton();
        comboView = new javax.swing.JComboBox<>();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        panelKpiView = new javax.swing.JPanel();
        panelKpiArea = new javax.swing.JPanel();
        panelKpiOptions = new javax.swing.JPanel();
        labelKpi = new javax.swing.JLabel();
        comboKpi = new javax.swing.JComboBox<>();
        buttonKpis = new javax.swing.JButton();
        panelTableArea = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableContainer = new javax.swing.JTable();
        panelTableOptionsArea = new javax.swing.JPanel();
        panelTableOptionsAreaLeft = new javax.swing.JPanel();
        panelTableOptionsAreaRight = new javax.swing.JPanel();
        buttonClearGoal = new javax.swing.JButton();
        buttonSetGoal = new javax.swing.JButton();
        panelGlobalView = new javax.swing.JPanel();

        // Layout: the container and view controls go north, and the tree/views split pane fills
        // the center.
        setLayout(new java.awt.BorderLayout());

        panelGoalOptions.setLayout(new java.awt.BorderLayout());
        panelGoalOptions.add(jPanel1, java.awt.BorderLayout.WEST);

        labelGoal.setText("<Set de Metas>");
        jPanel2.add(labelGoal);

        // These combo contents are replaced in initValues by containers, indicators and the two
        // view names.
        comboContainer.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboContainer.setPreferredSize(new java.awt.Dimension(200, 24));
        jPanel2.add(comboContainer);

        buttonContainerAdd.setText("+");
        buttonContainerAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonContainerAddActionPerformed(evt);
            }
        });
        jPanel2.add(buttonContainerAdd);

        buttonContainerDelete.setText("-");
        buttonContainerDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonContainerDeleteActionPerformed(evt);
            }
        });
        jPanel2.add(buttonContainerDelete);

        comboView.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel2.add(comboView);

        panelGoalOptions.add(jPanel2, java.awt.BorderLayout.CENTER);

        add(panelGoalOptions, java.awt.BorderLayout.NORTH);

        // The tree side starts 350 pixels wide.
        split.setDividerLocation(350);
        split.setOneTouchExpandable(true);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        // CardLayout with cards "VIEW_KPI" and "VIEW_GLOBAL"; the view combo's listener switches
        // between them by these names.
        panelRight.setLayout(new java.awt.CardLayout());

        panelKpiView.setLayout(new java.awt.BorderLayout());

        panelKpiArea.setLayout(new javax.swing.BoxLayout(panelKpiArea, javax.swing.BoxLayout.PAGE_AXIS));

        panelKpiOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelKpi.setText("<Indicador>");
        labelKpi.setPreferredSize(new java.awt.Dimension(120, 15));
        panelKpiOptions.add(labelKpi);

        comboKpi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboKpi.setPreferredSize(new java.awt.Dimension(350, 24));
        comboKpi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboKpiActionPerformed(evt);
            }
        });
        panelKpiOptions.add(comboKpi);

        buttonKpis.setText(".");
        buttonKpis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpisActionPerformed(evt);
            }
        });
        panelKpiOptions.add(buttonKpis);

        panelKpiArea.add(panelKpiOptions);

        panelKpiView.add(panelKpiArea, java.awt.BorderLayout.PAGE_START);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

        // This table model is replaced in initValues by ContainerTableModel.
        tableContainer.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollTable.setViewportView(tableContainer);

        panelTableArea.add(scrollTable);

        panelKpiView.add(panelTableArea, java.awt.BorderLayout.CENTER);

        panelTableOptionsArea.setLayout(new java.awt.BorderLayout());

        panelTableOptionsAreaLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelTableOptionsArea.add(panelTableOptionsAreaLeft, java.awt.BorderLayout.WEST);

        panelTableOptionsAreaRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClearGoal.setText("<Limpiar_Meta>");
        buttonClearGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonClearGoalActionPerformed(evt);
            }
        });
        panelTableOptionsAreaRight.add(buttonClearGoal);

        buttonSetGoal.setText("<Asignar Meta>");
        buttonSetGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSetGoalActionPerformed(evt);
            }
        });
        panelTableOptionsAreaRight.add(buttonSetGoal);

        panelTableOptionsArea.add(panelTableOptionsAreaRight, java.awt.BorderLayout.EAST);

        panelKpiView.add(panelTableOptionsArea, java.awt.BorderLayout.SOUTH);

        // The first card added, so CardLayout shows the KPI view first, which matches view combo
        // index 0.
        panelRight.add(panelKpiView, "VIEW_KPI");

        panelGlobalView.setLayout(new javax.swing.BoxLayout(panelGlobalView, javax.swing.BoxLayout.LINE_AXIS));
        panelRight.add(panelGlobalView, "VIEW_GLOBAL");

        split.setRightComponent(panelRight);

        add(split, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonContainerDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonContainerDeleteActionPerformed
        // The default container cannot be deleted; the user is informed and nothing changes.
        if (currentContainer != null) {
            if(currentContainer == manager.getDefaultContainer()) {
                Utilities.showInfo(window, RMES_GOAL);
                return;
            }
            // Deletion only proceeds after the user confirms.
            boolean ok = Utilities.showOkCancel(window, DELETE_SET_QUESTION, DELETE_SET_QUESTION_TITLE);
            if (ok) {
                manager.deleteGontainer(currentContainer);
                // Rebuilding the combo moves the selection, and with it currentContainer, to a
                // remaining container through the combo listener.
                updateComboGoals();
            }
        }
    }//GEN-LAST:event_buttonContainerDeleteActionPerformed

    private void buttonContainerAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonContainerAddActionPerformed
        addContainerAction();
    }//GEN-LAST:event_buttonContainerAddActionPerformed

    /**
     * Indicator changes are handled by the listener added in initValues; this handler adds nothing
     * to that.
     */
    private void comboKpiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboKpiActionPerformed
    }//GEN-LAST:event_comboKpiActionPerformed

    private void buttonSetGoalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSetGoalActionPerformed
        setGoalAction();
    }//GEN-LAST:event_buttonSetGoalActionPerformed

    /**
     * The button for this handler is hidden in initI18NResources.
     */
    private void buttonKpisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpisActionPerformed
    }//GEN-LAST:event_buttonKpisActionPerformed

    private void buttonClearGoalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonClearGoalActionPerformed
        clearGoalAction();
    }//GEN-LAST:event_buttonClearGoalActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClearGoal;
    private javax.swing.JButton buttonContainerAdd;
    private javax.swing.JButton buttonContainerDelete;
    private javax.swing.JButton buttonKpis;
    private javax.swing.JButton buttonSetGoal;
    /**
     * These raw combos hold RmesGoalContainer and IIndicator items after initValues, which is why
     * their selected items are cast.
     */
    private javax.swing.JComboBox comboContainer;
    private javax.swing.JComboBox comboKpi;
    private javax.swing.JComboBox<String> comboView;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel labelGoal;
    private javax.swing.JLabel labelKpi;
    private javax.swing.JPanel panelGlobalView;
    private javax.swing.JPanel panelGoalOptions;
    private javax.swing.JPanel panelKpiArea;
    private javax.swing.JPanel panelKpiOptions;
    private javax.swing.JPanel panelKpiView;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelTableOptionsArea;
    private javax.swing.JPanel panelTableOptionsAreaLeft;
    private javax.swing.JPanel panelTableOptionsAreaRight;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableContainer;
    // End of variables declaration//GEN-END:variables
}
