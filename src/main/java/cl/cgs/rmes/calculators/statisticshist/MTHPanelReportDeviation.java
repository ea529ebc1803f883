/*
 * A Swing panel shows, for one chosen indicator, the selected subsystems in a filterable table on
 * the left. The right-hand table gives four rows (value, goal, deviation, gap) for each interval
 * of the subsystem that was clicked last. All data is read live from the shared MTHContext: the
 * KPI list, the current KPI, the selected subsystems, the intervals and the values. The owner must
 * call the update methods after that data changes. KPI changes, removal requests and double-click
 * navigation go to property-change listeners, so the panel never changes the subsystem list
 * itself. Export reuses the deviation model by swapping the current KPI and subsystem for a while,
 * then putting them back.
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
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesRowNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class MTHPanelReportDeviation extends javax.swing.JPanel {

    /**
     * Property names used with firePropertyChange. The old value is always passed as null, so
     * every call reaches the listeners, even when the new value repeats the last one.
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    public static final String FIRE_REMOVE = "FIRE_REMOVE";
    public static final String FIRE_GOTO = "FIRE_GOTO";
    private Window window;
    private MTHContext model;
    private SubsystemTableModel tableModelSubsystems;
    private DeviationTableModel tableModelDeviation;
    /**
     * Subsystem whose values fill the deviation table. Null means none is chosen, and every
     * numeric cell then shows 0. getExportableTable overwrites it for a while during an export.
     */
    private Subsystem currentSubsystem;

    public MTHPanelReportDeviation(Window window, MTHContext model) {
        this.window = window;
        this.model = model;

        // initComponents must run first, because initValues configures the widgets it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        // The combo is filled before its action listener is attached, so the first automatic
        // selection does not write to the model or fire FIRE_KPI_CHANGED.
        resetCombo();
        comboIndicators.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Items are PluginIndicator objects, so the label shows their name. A null item,
                // as with an empty combo, gives an empty label.
                PluginIndicator pi = (PluginIndicator) value;
                label.setText(pi != null ? pi.getName() : "");
                return label;
            }
        });
        // Every selection change, from the user, the arrow buttons or setSelectedItem, stores the
        // KPI in the model, refreshes only the deviation values and notifies listeners.
        comboIndicators.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
                model.setCurrentKpi(kpi);
                updateTableDataDeviation();
                fireCurrentKpiChanged(kpi);
            }
        });
        tableModelSubsystems = new SubsystemTableModel();
        tableSubsystems.setModel(tableModelSubsystems);
        // A single left click makes the clicked subsystem the current one and refreshes the
        // deviation table and the selection label.
        tableSubsystems.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    int vrow = tableSubsystems.getSelectedRow();
                    if (vrow >= 0) {
                        // The view row is converted to a model row because the row sorter and the
                        // search panel can reorder or hide rows. The model row indexes
                        // model.getSelectedSubsystems() directly.
                        int mrow = tableSubsystems.convertRowIndexToModel(vrow);
                        currentSubsystem = model.getSelectedSubsystems().get(mrow);
                        tableModelDeviation.fireTableDataChanged();
                        String ssName = currentSubsystem.getName();
                        labelSelectionValue.setText(ssName);
                    }
                }
            }
        });
        // A second listener handles double clicks. It takes the row under the pointer rather than
        // the selection and asks listeners to navigate to that subsystem through FIRE_GOTO.
        tableSubsystems.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if (e.getClickCount() == 2) {
                        int vrow = tableSubsystems.rowAtPoint(e.getPoint());
                        if (vrow >= 0) {
                            int mrow = tableSubsystems.convertRowIndexToModel(vrow);
                            Subsystem ss = model.getSelectedSubsystems().get(mrow);
                            fireGoto(ss);
                        }
                    }
                }
            }
        });
        JPopupMenu popupTableSubsystem = new JPopupMenu();
        popupTableSubsystem.add(new TableSelectAllAction(tableSubsystems));
        popupTableSubsystem.add(new TableExportCsvAction(tableSubsystems));
        popupTableSubsystem.add(new TableColumnManagerAction(tableSubsystems));
        popupTableSubsystem.add(new JSeparator());
        // The remove action turns model rows into Subsystem objects through this callback and
        // hands the list to listeners with FIRE_REMOVE. The owner must change the model and then
        // call updateTableData.
        popupTableSubsystem.add(new TableRemoveAction(tableSubsystems, new TableRemoveAction.ListenerSubystem() {

            @Override
            public Subsystem getObjectToRemove(int mrow) {
                return model.getSelectedSubsystems().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                fireRemove(list);
            }
        }));
        tableSubsystems.setComponentPopupMenu(popupTableSubsystem);
        // The deviation model is created after the subsystem listeners; it is reached only through
        // their callbacks, never while they are being registered.
        tableModelDeviation = new DeviationTableModel();
        tableGoals.setModel(tableModelDeviation);
        tableGoals.setDefaultRenderer(String.class, new LabelCellRenderer());
        // Double cells, which are every interval column, are right-aligned. Text cells, the row
        // labels, use the default label renderer.
        tableGoals.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
        // These widths apply to the first two columns. updateTableStructure reapplies them,
        // because a structure change rebuilds the columns and resets the widths.
        TableUtilities.widths(tableGoals, new int[]{100, 170});
        labelSelectionValue.setText("");
        // The same sorter is given to RmesPanelSearch, so typing a search filters the subsystem
        // table. This is why every row index from that table goes through convertRowIndexToModel.
        TableRowSorter sorter = new TableRowSorter<SubsystemTableModel>(tableModelSubsystems);
        tableSubsystems.setRowSorter(sorter);
        panelOptions.add(new RmesPanelSearch(sorter));
        buttonKpiNext.setMargin(new Insets(1, 1, 1, 1));
        buttonKpiPrev.setMargin(new Insets(1, 1, 1, 1));
        panelTop.setBorder(MTHSwingUtils.BORDER);
        panelMain.setBorder(MTHSwingUtils.BORDER);
    }

    /**
     * Rebuilds the combo from model.getKpis() in list order. When the combo's action listener is
     * already attached, removing and adding items can trigger it.
     */
    public final void resetCombo() {
        comboIndicators.removeAllItems();
        for (int i = 0; i < model.getKpis().size(); i++) {
            comboIndicators.addItem(model.getKpis().get(i));
        }
    }

    public JComboBox getComboIndicators() {
        return comboIndicators;
    }

    /**
     * Selects the model's current KPI in the combo. When the selection changes this way, the
     * combo's action listener runs its update path as well.
     */
    public void updateCombo() {
        comboIndicators.setSelectedItem(model.getCurrentKpi());
    }

    /**
     * Call after the selected subsystems change. If the current subsystem is no longer in the
     * list, it is cleared and the label is emptied, so the deviation table falls back to zeros
     * instead of showing a removed subsystem.
     */
    public void updateTableData() {
        tableModelSubsystems.fireTableDataChanged();
        if (!model.getSelectedSubsystems().contains(currentSubsystem)) {
            currentSubsystem = null;
            labelSelectionValue.setText("");
        }
        tableModelDeviation.fireTableDataChanged();
    }

    /**
     * Call after values or the current KPI change but the intervals do not: the row and column
     * layout stays the same.
     */
    public void updateTableDataDeviation() {
        tableModelDeviation.fireTableDataChanged();
    }

    /**
     * Call after the model's intervals change, because the deviation table's column count and
     * headers come from them.
     */
    public void updateTableStructure() {
        tableModelDeviation.fireTableStructureChanged();
        TableUtilities.widths(tableGoals, new int[]{100, 170});
    }

    private void fireCurrentKpiChanged(PluginIndicator kpi) {
        firePropertyChange(FIRE_KPI_CHANGED, null, kpi);
    }

    private void fireRemove(List<Subsystem> list) {
        firePropertyChange(FIRE_REMOVE, null, list);
    }

    private void fireGoto(Subsystem ss) {
        firePropertyChange(FIRE_GOTO, null, ss);
    }

    /**
     * One name column over model.getSelectedSubsystems(), read on every call with no copy kept.
     * Row i is list element i, so the list must not change without a fireTableDataChanged.
     */
    private class SubsystemTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return model.getSelectedSubsystems().size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        @Override
        public String getColumnName(int column) {
            return Keys.get("Subsistema");
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = model.getSelectedSubsystems().get(rowIndex);
            return ss.getName();
        }
    }

    /**
     * The grid is fixed at four rows. Column 0 holds the row labels, and each further column is
     * one interval from model.getIntervals(). Values are computed for currentSubsystem and the
     * model's current KPI each time a cell is read.
     */
    private class DeviationTableModel extends AbstractTableModel {

        /**
         * Offset from a table column to an interval index, because column 0 is the label column:
         * column 3 reads interval 2.
         */
        private static final int SHIFT = 1;
        private StringCellManager strManager = new StringCellManager();
        /**
         * Returned by getCellManagerAt for every value column, so export cells are formatted by
         * this manager.
         */
        private DoubleCellManager dblManager = new DoubleCellManager(2, false);

        @Override
        public int getRowCount() {
            return 4;
        }

        @Override
        public int getColumnCount() {
            // With null intervals, only the label column remains. With 5 intervals, there are 6
            // columns.
            return model.getIntervals() != null ? model.getIntervals().size() + 1 : 1;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            if (columnIndex == 0) {
                return String.class;
            }
            return Double.class;
        }

        @Override
        public String getColumnName(int column) {
            if (column == 0) {
                return Keys.get("Tipo");
            }
            IInterval interval = model.getIntervals().get(column - 1);
            return interval.getName();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex == 0) {
                switch (rowIndex) {
                    case 0:
                        return Keys.get("Valor");
                    case 1:
                        return Keys.get("Meta");
                    case 2:
                        return Keys.get("Desviacion");
                    case 3:
                        return Keys.get("Gap");
                    default:
                        throw new RmesRowNotSupportedRuntimeException(rowIndex);
                }
            } else {
                // With no current subsystem, every value cell is 0. So the table still renders,
                // and an export row with no data is all zeros.
                if (currentSubsystem == null) {
                    return 0d;
                }
                int intvIndex = columnIndex - SHIFT;
                PluginIndicator kpi = model.getCurrentKpi();
                // Each cell reads both the value and the goal for its interval. Missing values and
                // missing goals both count as 0.
                Double val = model.getValue(currentSubsystem, kpi, intvIndex);
                double value = val != null ? val : 0d;
                Double valueGoal = model.getValueGoal(currentSubsystem, kpi, intvIndex);
                double goal = valueGoal != null ? valueGoal : 0d;
                switch (rowIndex) {
                    case 0:
                        return value;
                    case 1:
                        return goal;
                    case 2:
                        // Deviation is relative to the goal: a value of 120 against a goal of 100
                        // gives (120-100)/100 = 0.2. When the goal is 0 or negative the result is
                        // 0, which also avoids dividing by zero.
                        return goal > 0d ? (value - goal) / goal : 0d;
                    case 3:
                        // The gap is the absolute difference: 120 against 100 gives 20. It can be
                        // negative when the value is under the goal.
                        return value - goal;
                    default:
                        throw new RmesRowNotSupportedRuntimeException(rowIndex);
                }
            }
        }

        /**
         * The manager depends only on the column; the row index is ignored. Text goes with the
         * label column, numbers with every interval column.
         */
        public ICellManager getCellManagerAt(int i, int columnIndex) {
            if (columnIndex == 0) {
                return strManager;
            }
            return dblManager;
        }
    }

    /* -------------------------------------------------------------------------
     SUPPORT TO EXPORT
     ------------------------------------------------------------------------- */
    public ExportableTable getExportableTable(PluginIndicator kpi) {
        // The current KPI and subsystem are saved, because the loop below drives the shared
        // deviation model by overwriting both. They are put back at the end.
        PluginIndicator cacheKpi = model.getCurrentKpi();
        Subsystem cacheSubsystem = currentSubsystem;
        StringCellManager strManager = new StringCellManager();
        DoubleCellManager dblManager = new DoubleCellManager(2, true);
        // The KPI is set on the shared context, so anything else reading model.getCurrentKpi()
        // during the export sees this KPI.
        model.setCurrentKpi(kpi);
        // table
        ExportableTable eTable = new ExportableTable(Keys.get("Desviacion") + " " + model.getCurrentKpi().getName());
        // headers
        ExportableRow erHeader = new ExportableRow("Header");
        // Header row: a subsystem column, then every deviation column name, which is the type
        // label followed by each interval name.
        ExportableDataCell edc = new ExportableDataCell(Keys.get("Subsistema"), strManager);
        erHeader.addExportableCell(edc);
        for (int col = 0; col < tableModelDeviation.getColumnCount(); col++) {
            Object cellObject = tableModelDeviation.getColumnName(col);
            edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);
            erHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(erHeader);
        // data
        List<Subsystem> subsystemList = model.getSelectedSubsystems();
        // Each subsystem adds one row with its name and blank cells, then the four deviation rows
        // with a blank first cell. For example, 2 subsystems and 3 intervals give 1 header row
        // plus 2 × 5 = 10 data rows, each of 5 cells.
        for (Subsystem ss : subsystemList) {
            // Setting the field makes the getValueAt calls below compute this subsystem's values.
            currentSubsystem = ss;
            ExportableRow er = new ExportableRow("");
            er.addExportableCell(new ExportableDataCell(ss.getName(), strManager));
            for (int j = 0; j < tableModelDeviation.getColumnCount(); j++) {
                er.addExportableCell(new ExportableDataCell("", strManager));
            }
            eTable.addExportableRow(er);
            for (int i = 0; i < tableModelDeviation.getRowCount(); i++) {
                er = new ExportableRow("");
                er.addExportableCell(new ExportableDataCell("", strManager));
                for (int j = 0; j < tableModelDeviation.getColumnCount(); j++) {
                    Object cellObject = tableModelDeviation.getValueAt(i, j);
                    ICellManager cm = tableModelDeviation.getCellManagerAt(i, j);
                    er.addExportableCell(new ExportableDataCell(cellObject, cm));
                }
                eTable.addExportableRow(er);
            }
        }
        // The saved subsystem and KPI are restored so the on-screen tables show what they showed
        // before the export.
        currentSubsystem = cacheSubsystem;
        model.setCurrentKpi(cacheKpi);
        return eTable;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonKpiNext;
    private javax.swing.JButton buttonKpiPrev;
    private javax.swing.JComboBox comboIndicators;
    private javax.swing.JLabel labelSelectionValue;
    private javax.swing.JPanel paneKpis;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSelection;
    private javax.swing.JPanel panelTop;
    private javax.swing.JScrollPane scrolTableGoals;
    private javax.swing.JScrollPane scrollTableSubsystem;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableGoals;
    private javax.swing.JTable tableSubsystems;
    // End of variables declaration

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTop = new javax.swing.JPanel();
        paneKpis = new javax.swing.JPanel();
        buttonKpiPrev = new javax.swing.JButton();
        comboIndicators = new javax.swing.JComboBox();
        buttonKpiNext = new javax.swing.JButton();
        panelSelection = new javax.swing.JPanel();
        labelSelectionValue = new javax.swing.JLabel();
        panelMain = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scrollTableSubsystem = new javax.swing.JScrollPane();
        tableSubsystems = new javax.swing.JTable();
        panelRight = new javax.swing.JPanel();
        scrolTableGoals = new javax.swing.JScrollPane();
        tableGoals = new javax.swing.JTable();
        panelOptions = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelTop.setLayout(new java.awt.BorderLayout());

        buttonKpiPrev.setText("<");
        buttonKpiPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiPrevActionPerformed(evt);
            }
        });
        paneKpis.add(buttonKpiPrev);

        // Placeholder items; resetCombo replaces them with the model's KPIs when the panel is
        // built.
        comboIndicators.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        paneKpis.add(comboIndicators);

        buttonKpiNext.setText(">");
        buttonKpiNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiNextActionPerformed(evt);
            }
        });
        paneKpis.add(buttonKpiNext);

        panelTop.add(paneKpis, java.awt.BorderLayout.WEST);

        panelSelection.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSelectionValue.setText("<selection>");
        panelSelection.add(labelSelectionValue);

        panelTop.add(panelSelection, java.awt.BorderLayout.EAST);

        add(panelTop, java.awt.BorderLayout.NORTH);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.LINE_AXIS));

        // Initial width in pixels given to the subsystem side of the split.
        split.setDividerLocation(250);

        panelLeft.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with SubsystemTableModel.
        tableSubsystems.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTableSubsystem.setViewportView(tableSubsystems);

        panelLeft.add(scrollTableSubsystem, java.awt.BorderLayout.CENTER);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with DeviationTableModel.
        tableGoals.setModel(new javax.swing.table.DefaultTableModel(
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
        scrolTableGoals.setViewportView(tableGoals);

        panelRight.add(scrolTableGoals, java.awt.BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        panelMain.add(split);

        add(panelMain, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // Bottom strip; initValues adds the search panel bound to the subsystem sorter here.
        add(panelOptions, java.awt.BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonKpiPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiPrevActionPerformed
        // Steps back and wraps: with 4 items and index 0 selected, -1 becomes 3, the last item.
        // With an empty combo, the index ends at -1, which clears the selection, so the model's
        // current KPI becomes null.
        int index = comboIndicators.getSelectedIndex() - 1;
        index = index < 0 ? comboIndicators.getItemCount() - 1 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        model.setCurrentKpi(kpi);
        updateTableDataDeviation();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiPrevActionPerformed

    private void buttonKpiNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiNextActionPerformed
        // Steps forward and wraps: with 4 items and index 3 selected, 4 is past the last item and
        // becomes 0.
        int index = comboIndicators.getSelectedIndex() + 1;
        index = index > comboIndicators.getItemCount() - 1 ? 0 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        model.setCurrentKpi(kpi);
        updateTableDataDeviation();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiNextActionPerformed
}
