/*
 * Shows a table of goal values for the KPI picked in a combo box, with one row per selected
 * subsystem and one column per interval of the shared MTHContext, and reports user actions outward
 * as property-change events. The context is the only data source: the inner table model reads
 * subsystems, intervals and goal values from it on every call. Callers therefore change the
 * context first and then call updateTableData or updateTableStructure to refresh the view.
 * Choosing a KPI through the combo or the arrow buttons writes it into the context, and choosing a
 * goal set through the settings button stores that container in the context. getExportableTable
 * builds a copy of the same grid for any KPI.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalContainerSelectionDialog;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverterPercentual;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.RmesTableCellRendererUtils;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class MTHPanelReportGoals extends javax.swing.JPanel {
    //--------------------------------------------------------------------------

    /**
     * FIRE_KPI_CHANGED
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    /**
     * Property names that listeners subscribe to. FIRE_KPI_CHANGED carries the new
     * PluginIndicator, FIRE_REMOVE a List of Subsystem and FIRE_GOTO a single Subsystem.
     */
    public static final String FIRE_REMOVE = "FIRE_REMOVE";
    public static final String FIRE_GOTO = "FIRE_GOTO";
    /**
     * Shown in the goal label until a container is chosen, and whenever the context's container is
     * null after a choice.
     */
    private static final String SELECT_A_GOAL = Keys.get("Seleccione_un_set_de_metas");
    //--------------------------------------------------------------------------
    /**
     * Window
     */
    private java.awt.Window window;

    /**
     * Model MTHContext
     */
    private MTHContext model;

    /**
     * GoalsTableModel
     */
    private GoalsTableModel tableModelGoals;
    /**
     * Shared by the table and the search panel, so searching and sorting both reorder or hide view
     * rows. Any view row must be converted to a model row before it indexes the context's
     * subsystem list.
     */
    private TableRowSorter<TableModel> sorter;

    /**
     * Constructor
     */
    public MTHPanelReportGoals(java.awt.Window window, MTHContext model) {
        this.window = window;
        this.model = model;
        // initComponents must run first, because the next two calls dereference the components it
        // creates. The model must already be assigned, since initValues fills the combo from its
        // KPI list.
        initComponents();
        initI18NResources();
        this.initValues();
    }

    //--------------------------------------------------------------------------    
    /**
     * initI18NResources
     */
    private void initI18NResources() {
        this.labelGoal.setText(Keys.get("Set_de_Metas"));
    }

    /**
     * initValues
     */
    private void initValues() {
        // Runs before the renderer and the action listener below are attached. Filling the combo
        // here therefore neither writes a KPI into the context nor fires FIRE_KPI_CHANGED. It also
        // discards the designer's placeholder items.
        this.resetCombo();

        this.comboIndicators.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Assumes every combo item is a PluginIndicator. A null value, as when nothing is
                // selected, renders as empty text.
                PluginIndicator pi = (PluginIndicator) value;
                label.setText((pi != null) ? pi.getName() : "");
                return label;
            }
        });

        // Replaces the placeholder DefaultTableModel from initComponents. This must come before
        // setTableSettings and before the sorter is built, because both work on the real model.
        this.tableModelGoals = new GoalsTableModel();
        this.table.setModel(this.tableModelGoals);
        this.setTableSettings(this.table);


        // The order is: store the KPI in the context, refresh the rows, then notify. Listeners
        // thus see a context that already holds the new KPI.
        this.comboIndicators.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator) MTHPanelReportGoals.this.comboIndicators.getSelectedItem();
                MTHPanelReportGoals.this.model.setCurrentKpi(kpi);
                MTHPanelReportGoals.this.updateTableData();
                MTHPanelReportGoals.this.fireCurrentKpiChanged(kpi);
            }
        });

        this.table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

            @Override
            public void fire(int mrow) {
                // mrow is used directly as an index into the context's subsystem list, which is
                // also the model's row order. So it must be a model index, not a sorted view
                // index.
                Subsystem ss = MTHPanelReportGoals.this.model.getSelectedSubsystems().get(mrow);
                MTHPanelReportGoals.this.fireGoto(ss);
            }
        }));

        JPopupMenu popupTable = TableUtilities.setDefaultActions(this.table);
        popupTable.add(new JSeparator());
        // Removal only reports the chosen subsystems through FIRE_REMOVE. Nothing here takes them
        // out of the context, so the rows stay until the context changes and the table is
        // refreshed.
        popupTable.add(new TableRemoveAction(this.table, new TableRemoveAction.ListenerSubystem() {

            @Override
            public Subsystem getObjectToRemove(int mrow) {
                return MTHPanelReportGoals.this.model.getSelectedSubsystems().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                MTHPanelReportGoals.this.fireRemove(list);
            }
        }));

        this.table.setComponentPopupMenu(popupTable);
        // The search panel filters through this same sorter, so its text affects which rows the
        // table shows.
        this.sorter = new TableRowSorter<>(this.tableModelGoals);
        this.table.setRowSorter(this.sorter);
        this.panelUtilsLeft.add(new RmesPanelSearch(this.sorter));
        
        // Leaves an icon-only button; the tooltip carries the text instead.
        this.buttonLoadGoalContainer.setText("");
        this.buttonLoadGoalContainer.setToolTipText(Keys.get("Seleccionar_Meta"));
        this.buttonLoadGoalContainer.setMargin(new Insets(1, 1, 1, 1));
        this.buttonLoadGoalContainer.setIcon(MTHSwingUtils.ICON_SETTINGS);
        this.labelGoalSelected.setText(SELECT_A_GOAL);
        this.labelGoalSelected.setForeground(Color.BLUE);
        
        this.buttonKpiNext.setMargin(new Insets(1, 1, 1, 1));
        this.buttonKpiPrev.setMargin(new Insets(1, 1, 1, 1));

        this.panelTop.setBorder(MTHSwingUtils.BORDER);
        this.panelMain.setBorder(MTHSwingUtils.BORDER);

    }

    /**
     * resetCombo
     */
    public final void resetCombo() {
        // Adds the KPIs in the context's list order, so combo index i matches context index i.
        // Once the action listener from initValues is attached, these content changes can reach it
        // and update the context's current KPI.
        this.comboIndicators.removeAllItems();
        for (int i = 0; i < this.model.getKpis().size(); i++) {
            this.comboIndicators.addItem(this.model.getKpis().get(i));
        }
    }

    /**
     * getComboIndicators
     */
    public JComboBox getComboIndicators() {
        return this.comboIndicators;
    }

    /**
     * getModel
     *
     * @return MTHContext
     */
    public MTHContext getModel() {
        return model;
    }

    /**
     * updateCombo
     */
    public void updateCombo() {
        // JComboBox.setSelectedItem fires the combo's action listener. The context, the table and
        // FIRE_KPI_CHANGED therefore follow this call as well.
        this.comboIndicators.setSelectedItem(this.model.getCurrentKpi());
    }

    /**
     * updateTableData
     */
    public void updateTableData() {
        // Keeps the columns and rereads every cell. Use it when subsystems or goal values change
        // but the number of intervals does not.
        this.tableModelGoals.fireTableDataChanged();
    }

    /**
     * updateTableStrcuture
     */
    public void updateTableStructure() {
        // A structure change rebuilds the columns and loses their widths, so the widths are
        // applied again: 250 for the subsystem column and 170 for the first interval column.
        this.tableModelGoals.fireTableStructureChanged();
        TableUtilities.widths(table, new int[]{250, 170});

    }

    /**
     * getTable
     *
     * @param indicator
     * @return JTable
     */
    public JTable getTable(int indicator) {
        return this.table;
    }
    //--------------------------------------------------------------------------    

    /**
     * Class GoalsTableModel
     */
    private class GoalsTableModel extends AbstractTableModel {

        /**
         * SHIFT
         */
        private static final int SHIFT = 1;
        /**
         * StringCellManager
         */
        private StringCellManager strManager;
        /**
         * DoubleCellManager
         */
        private DoubleCellManager dblManager;

        /**
         * Default Constructor
         */
        public GoalsTableModel() {
            this.strManager = new StringCellManager();
            this.dblManager = new DoubleCellManager(false);
        }

        @Override
        public int getRowCount() {
            return MTHPanelReportGoals.this.model.getSelectedSubsystems().size();
        }

        @Override
        public int getColumnCount() {
            // Column 0 holds the subsystem name, and each interval adds one column. For example, 3
            // intervals give 4 columns, and null intervals give only the name column.
            return MTHPanelReportGoals.this.model.getIntervals() != null ? MTHPanelReportGoals.this.model.getIntervals().size() + 1 : 1;
        }

        @Override
        public String getColumnName(int column) {
            if (MTHPanelReportGoals.this.model.getIntervals() == null) {
                return Keys.Subsistema;
            }
            switch (column) {
                case 0:
                    return Keys.Subsistema;
                default:
                    List<IInterval> intervals = MTHPanelReportGoals.this.model.getIntervals();
                    // Shifts past the name column, so table column 3 reads interval index 2.
                    return intervals.get(column - SHIFT).getName();
            }
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // These classes pick the renderers registered in setTableSettings: the default
            // renderer for names, and a right-aligned converter renderer for the Double goal
            // columns.
            switch (columnIndex) {
                case 0:
                    return String.class;
                default:
                    return Double.class;
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index into the context's subsystem list, independent of any
            // sorting.
            Subsystem ss = MTHPanelReportGoals.this.model.getSelectedSubsystems().get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();
                default:
                    // Asks the context for the goal of this subsystem at interval index column -
                    // 1. The value can be null, which is what hasGoals tests for.
                    return MTHPanelReportGoals.this.model.getValueGoal(ss, columnIndex - SHIFT);
            }
        }

        /**
         * Only the column decides the manager; the row argument is ignored. getExportableTable
         * uses these managers so that exported cells are formatted like the table's columns.
         */
        private ICellManager getCellManagerAt(int i, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return this.strManager;
                default:
                    return this.dblManager;
            }
        }
    }

    /**
     * getExportableTable
     *
     * @param kpi
     * @return ExportableTable
     */
    public ExportableTable getExportableTable(PluginIndicator kpi) {
        // The context's current KPI is swapped to the requested one for the whole export and
        // restored at the end, so the visible KPI selection is unchanged afterwards.
        PluginIndicator cacheKpi = this.model.getCurrentKpi();
        this.model.setCurrentKpi(kpi);
        StringCellManager strManager = new StringCellManager();
        // Reads the name back from the context after the swap, so the title names the requested
        // KPI.
        ExportableTable eTable = new ExportableTable(Keys.Metas + " " + MTHPanelReportGoals.this.model.getCurrentKpi().getName());
        ExportableRow erHeader = new ExportableRow("Header");
        //fill the headerRow
        for (int col = 0; col < this.tableModelGoals.getColumnCount(); col++) {
            Object cellObject = this.tableModelGoals.getColumnName(col);
            ExportableDataCell edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);

            erHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(erHeader);
        //fill the rest of rows
        for (int i = 0; i < this.tableModelGoals.getRowCount(); i++) {
            ExportableRow exportableRow = new ExportableRow("");
            //fill a row
            for (int j = 0; j < this.tableModelGoals.getColumnCount(); j++) {
                Object cellObject = this.tableModelGoals.getValueAt(i, j);
                ICellManager cm = this.tableModelGoals.getCellManagerAt(i, j);
                exportableRow.addExportableCell(new ExportableDataCell(cellObject, cm));
            }
            eTable.addExportableRow(exportableRow);
        }
        // Restores the KPI saved at the start.
        this.model.setCurrentKpi(cacheKpi);
        return eTable;
    }

    /**
     * hasGoals
     *
     * @return
     */
    public boolean hasGoals() {
        // Only row 0's first interval cell is checked. The result is true when at least one
        // subsystem is selected and its first goal value is non-null.
        return this.tableModelGoals != null && this.tableModelGoals.getRowCount() > 0
                && this.tableModelGoals.getValueAt(0, 1) != null;
    }

    //--------------------------------------------------------------------------    
    private void initComponents() {

        panelTop = new javax.swing.JPanel();
        panelKpi = new javax.swing.JPanel();
        buttonKpiPrev = new javax.swing.JButton();
        comboIndicators = new javax.swing.JComboBox<>();
        buttonKpiNext = new javax.swing.JButton();
        panelUtlsRigth = new javax.swing.JPanel();
        labelGoal = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelGoalSelected = new javax.swing.JLabel();
        buttonLoadGoalContainer = new javax.swing.JButton();
        panelMain = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelUtils = new javax.swing.JPanel();
        panelUtilsLeft = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelTop.setPreferredSize(new java.awt.Dimension(475, 40));
        panelTop.setLayout(new java.awt.BorderLayout());

        panelKpi.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonKpiPrev.setText("<");
        buttonKpiPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiPrevActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiPrev);

        // Placeholder items, removed by resetCombo during initValues.
        comboIndicators.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelKpi.add(comboIndicators);

        buttonKpiNext.setText(">");
        buttonKpiNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiNextActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiNext);

        panelTop.add(panelKpi, java.awt.BorderLayout.WEST);

        panelUtlsRigth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        labelGoal.setText("<Contenedor>");
        panelUtlsRigth.add(labelGoal);

        jLabel1.setText(":");
        panelUtlsRigth.add(jLabel1);

        labelGoalSelected.setText("<container>");
        labelGoalSelected.setMaximumSize(new java.awt.Dimension(250, 15));
        labelGoalSelected.setPreferredSize(new java.awt.Dimension(250, 15));
        panelUtlsRigth.add(labelGoalSelected);

        buttonLoadGoalContainer.setText("<L>");
        buttonLoadGoalContainer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadGoalContainerActionPerformed(evt);
            }
        });
        panelUtlsRigth.add(buttonLoadGoalContainer);

        panelTop.add(panelUtlsRigth, java.awt.BorderLayout.EAST);

        add(panelTop, java.awt.BorderLayout.NORTH);

        panelMain.setLayout(new java.awt.BorderLayout());

        // Placeholder model, replaced by GoalsTableModel in initValues.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(table);

        panelMain.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelUtils.setLayout(new java.awt.BorderLayout());

        panelUtilsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelUtils.add(panelUtilsLeft, java.awt.BorderLayout.WEST);

        panelMain.add(panelUtils, java.awt.BorderLayout.SOUTH);

        add(panelMain, java.awt.BorderLayout.CENTER);
    }

    private void buttonKpiPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiPrevActionPerformed
        int index = this.comboIndicators.getSelectedIndex() - 1;
        // Wraps backwards: with 5 items, stepping back from index 0 selects index 4. With no
        // selection (-1) it also lands on the last item.
        index = (index < 0) ? this.comboIndicators.getItemCount() - 1 : index;
        this.comboIndicators.setSelectedIndex(index);
        // Reads the item back after setSelectedIndex, whose action event has already run the
        // combo's listener. That listener set the same KPI and refreshed the table.
        PluginIndicator currentKpi = (PluginIndicator) this.comboIndicators.getSelectedItem();
        this.model.setCurrentKpi(currentKpi);
        this.fireCurrentKpiChanged(currentKpi);
    }//GEN-LAST:event_buttonKpiPrevActionPerformed

    private void buttonKpiNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiNextActionPerformed
        int index = this.comboIndicators.getSelectedIndex() + 1;
        // Wraps forwards: with 5 items, stepping on from index 4 selects index 0.
        index = (index > this.comboIndicators.getItemCount() - 1) ? 0 : index;
        this.comboIndicators.setSelectedIndex(index);
        PluginIndicator currentKpi = (PluginIndicator) this.comboIndicators.getSelectedItem();
        this.model.setCurrentKpi(currentKpi);
        this.fireCurrentKpiChanged(currentKpi);
    }//GEN-LAST:event_buttonKpiNextActionPerformed

    private void buttonLoadGoalContainerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonLoadGoalContainerActionPerformed

        // The context supplies both the goal manager and the chain the selection dialog lists
        // containers from. The panel's window is the dialog's owner.
        RmesGoalManager manager = MTHPanelReportGoals.this.model.getGoalManager();
        RmesGoalContainerSelectionDialog dialog = 
                new RmesGoalContainerSelectionDialog(this.window, MTHPanelReportGoals.this.model.getChain(), manager);
        dialog.showMe();
        // When the dialog is not accepted, the context, label and table are left unchanged.
        if (dialog.isOk()) {
            RmesGoalContainer container = dialog.getContainer();
            MTHPanelReportGoals.this.model.setCurrentGoalContainer(container);
            MTHPanelReportGoals.this.labelGoalSelected.setText(
                     
                (MTHPanelReportGoals.this.model.getCurrentGoalContainer() != null) ?
                    MTHPanelReportGoals.this.model.getCurrentGoalContainer().getName() :
                MTHPanelReportGoals.SELECT_A_GOAL
            
            );
            // Only the data is refreshed, because a new goal container changes goal values but not
            // the interval columns.
            MTHPanelReportGoals.this.updateTableData();
        }

    }//GEN-LAST:event_buttonLoadGoalContainerActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonKpiNext;
    private javax.swing.JButton buttonKpiPrev;
    private javax.swing.JButton buttonLoadGoalContainer;
    private javax.swing.JComboBox comboIndicators;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelGoal;
    private javax.swing.JLabel labelGoalSelected;
    private javax.swing.JPanel panelKpi;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTop;
    private javax.swing.JPanel panelUtils;
    private javax.swing.JPanel panelUtilsLeft;
    private javax.swing.JPanel panelUtlsRigth;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
    //--------------------------------------------------------------------------

    /**
     * setTableSettings
     *
     * @param tabl
     */
    private void setTableSettings(JTable tabl) {
        // Registers per class, so any column whose getColumnClass returns Double gets the
        // right-aligned converter renderer. Only the first column's width is fixed here.
        tabl.setDefaultRenderer(String.class, RmesTableCellRendererUtils.createDefaultRenderer());
        tabl.setDefaultRenderer(Integer.class, new LabelCellRenderer());
        tabl.setDefaultRenderer(Double.class, new LabelCellRenderer( new DoubleRmesConverter(false), SwingConstants.RIGHT) );
        tabl.setDefaultEditor(Double.class, new TextCellEditor( new DoubleRmesConverterPercentual(2), SwingConstants.RIGHT));
        TableUtilities.widths(tabl, new int[]{250});
    }

    /**
     * fireCurrentKpiChanged
     */
    private void fireCurrentKpiChanged(PluginIndicator kpi) {
        // A null old value makes Component.firePropertyChange notify listeners on every call, even
        // when the same KPI is reported twice in a row.
        firePropertyChange(MTHPanelReportGoals.FIRE_KPI_CHANGED, null, kpi);
    }

    private void fireRemove(List<Subsystem> list) {
        // Listeners receive the list handed over by TableRemoveAction and are responsible for
        // removing those subsystems from the context.
        this.firePropertyChange(MTHPanelReportGoals.FIRE_REMOVE, null, list);
    }

    private void fireGoto(Subsystem ss) {
        this.firePropertyChange(MTHPanelReportGoals.FIRE_GOTO, null, ss);
    }
}
