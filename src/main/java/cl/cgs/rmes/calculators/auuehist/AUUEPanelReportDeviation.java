/*
 * Shows a Swing panel for one KPI at a time, picked in a combo box. The left table lists the
 * context's selected subsystems, and the right table gives value, goal, relative deviation and gap
 * per interval for the subsystem last clicked. Both table models read live from the shared
 * AUUEContext, the context's current KPI and the panel's currentSubsystem field. Refreshing the
 * panel means firing data-changed events, not copying data. KPI changes, double-click jumps and
 * context-menu removals go to listeners as property changes named by the FIRE_ constants.
 * getExportableTable briefly swaps the current KPI and subsystem so it can reuse the deviation
 * model for every subsystem.
 */
package cl.cgs.rmes.calculators.auuehist;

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
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class AUUEPanelReportDeviation extends JPanel {

    /**
     * Property names for the events the panel raises. The old value passed is always null, so
     * JComponent.firePropertyChange delivers every event, even when the same value is sent twice
     * in a row.
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    public static final String FIRE_REMOVE = "FIRE_REMOVE";
    public static final String FIRE_GOTO = "FIRE_GOTO";

    private Window window;
    private AUUEContext model;
    private SubsystemTableModel tableModelSubsystems;
    private DeviationTableModel tableModelDeviation;
    /**
     * Subsystem whose numbers the deviation model shows; while it is null every numeric cell reads
     * 0.0. It is set by a left click, cleared by updateTableData when the subsystem leaves the
     * selection, and swapped temporarily during export.
     */
    private Subsystem currentSubsystem;
    private ConverterFactoryAuue converterFactoryAuue;
    private CellManagerFactoryAuue cellManagerFactoryAuue;

    /**
     * initComponents must run first because initValues configures the widgets it creates, and
     * initValues needs the context already stored.
     */
    public AUUEPanelReportDeviation(Window window, AUUEContext model) {
        this.window = window;
        this.model = model;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {

        // The factories are built before the tables because the Double renderer and
        // DeviationTableModel.getCellManagerAt use them.
        converterFactoryAuue = new ConverterFactoryAuue(model);
        cellManagerFactoryAuue = new CellManagerFactoryAuue(model);

        // Clears the placeholder strings put in by initComponents; the renderer below casts every
        // item to PluginIndicator. The action listener is attached only after the items are
        // loaded, so filling the combo raises no KPI events.
        comboIndicators.removeAllItems();
        for (int i = 0; i < model.getKpis().length; i++) {
            comboIndicators.addItem(model.getKpis()[i]);
        }
        comboIndicators.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                PluginIndicator pi = (PluginIndicator) value;
                // A null value, which the combo passes when nothing is selected, renders as empty
                // text instead of failing.
                label.setText(pi != null ? pi.getName() : "");
                return label;
            }
        });

        // Runs on every selection through the combo, and also on the programmatic selections made
        // by updateCombo and the arrow buttons. The context KPI must be set before the refresh
        // because the deviation model reads it in getValueAt.
        comboIndicators.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
                model.setCurrentKpi(kpi);
                updateTableDataDeviation();
                fireCurrentKpiChanged(kpi);
            }
        });

        // Iniciando Tabla izquierda
        tableModelSubsystems = new SubsystemTableModel();
        tableSubsystems.setModel(tableModelSubsystems);
        // Uses the selection left by the click. The view row is converted to a model row because
        // the sorter and the search panel can reorder or filter rows. For example, if a filter
        // leaves only model row 3 visible, view row 0 maps to the context's subsystem at index 3.
        tableSubsystems.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    int vrow = tableSubsystems.getSelectedRow();
                    if (vrow >= 0) {
                        int mrow = tableSubsystems.convertRowIndexToModel(vrow);
                        currentSubsystem = model.getSelectedSubsystems().get(mrow);
                        tableModelDeviation.fireTableDataChanged();
                        String ssName = currentSubsystem.getName();
                        labelSelectionValue.setText(ssName);
                    }
                }
            }
        });

        // GOTO
        tableSubsystems.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if (e.getClickCount() == 2) {
                        // Uses the row under the pointer rather than the selection. The
                        // single-click listener also runs on a double click, so the subsystem
                        // becomes current as well as being reported in FIRE_GOTO.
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

        // Menu contextual sobre la tabla izquierda
        JPopupMenu popupTableSubsystem = new JPopupMenu();
        popupTableSubsystem.add(new TableSelectAllAction(tableSubsystems));
        popupTableSubsystem.add(new TableExportCsvAction(tableSubsystems));
        popupTableSubsystem.add(new TableColumnManagerAction(tableSubsystems));
        popupTableSubsystem.add(new JSeparator());
        // Row indices given to getObjectToRemove are model indices into the context's selected
        // list. The panel does not change that list itself; it only passes the chosen subsystems
        // to listeners in a FIRE_REMOVE event.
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

        // Iniciando tabla derecha
        tableModelDeviation = new DeviationTableModel();
        tableGoals.setModel(tableModelDeviation);
        tableGoals.setDefaultRenderer(String.class, new LabelCellRenderer());
        // Column classes from DeviationTableModel choose the renderer: the label column uses the
        // plain string renderer, and the interval columns are formatted through the converter
        // factory and right-aligned.
        tableGoals.setDefaultRenderer(Double.class, new LabelCellRenderer(converterFactoryAuue, SwingConstants.RIGHT));
        TableUtilities.widths(tableGoals, new int[]{100, 170});

        // Iniciando label de seleccion
        labelSelectionValue.setText("");

        // Iniciando sorter
        TableRowSorter sorter = new TableRowSorter<>(tableModelSubsystems);
        // The same sorter is passed to the search panel below, so its filtering changes which view
        // rows map to which model rows.
        tableSubsystems.setRowSorter(sorter);

        // Agrega panel de busqueda
        panelOptions.add(new RmesPanelSearch(sorter));

        // Reduciendo margenes
        buttonKpiNext.setMargin(new Insets(1, 1, 1, 1));
        buttonKpiPrev.setMargin(new Insets(1, 1, 1, 1));

        // Seteando bordes
        panelTop.setBorder(AUUESwingUtils.BORDER);
        panelMain.setBorder(AUUESwingUtils.BORDER);
    }

    /**
     * JComboBox.setSelectedItem fires an action event even when the item is unchanged. Calling
     * this therefore runs the combo listener, which sets the context KPI, refreshes the deviation
     * table and fires FIRE_KPI_CHANGED.
     */
    public void updateCombo() {
        comboIndicators.setSelectedItem(model.getCurrentKpi());
    }

    /**
     * Call this after the context's selected subsystem list changes. The subsystem table is
     * refreshed first. A current subsystem that is no longer in the list is then dropped, together
     * with its label, so the deviation table falls back to zeros instead of showing a subsystem
     * that was removed.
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
     * Refreshes only the right table, for changes such as a new KPI that leave the intervals
     * unchanged.
     */
    public void updateTableDataDeviation() {
        tableModelDeviation.fireTableDataChanged();
    }

    /**
     * Needed when the context's intervals change, because the deviation column count and headers
     * come from them. A structure change rebuilds the table's columns, so the widths are applied
     * again afterwards.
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

    /*
     *************************************************************************
     * ************************* NESTED CLASSES ***************************
     *************************************************************************
     * */
    /**
     * Tabla con los subsistemas seleccionados
     */
    private class SubsystemTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            // Row indices here are model indices into the context's selected list, in the order
            // the context holds them.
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
     * Tabla que contiene valor, meta, desviacion y gap
     */
    private class DeviationTableModel extends AbstractTableModel {

        /**
         * Column 0 holds the row labels, so interval i appears in column i + SHIFT. With three
         * intervals there are four columns, and column 2 shows interval 1.
         */
        private final static int SHIFT = 1;
        private StringCellManager strManager = new StringCellManager();

        @Override
        public int getRowCount() {
            // The row count is fixed: value, goal, deviation and gap, in that order, matching the
            // switches in getValueAt.
            return 4;
        }

        @Override
        public int getColumnCount() {
            // With no intervals set, only the label column exists, so getColumnName never indexes
            // the missing list.
            return model.getIntervals() != null ? model.getIntervals().size() + SHIFT : 1;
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
            IInterval interval = model.getIntervals().get(column - SHIFT);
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
            }

            // Checked after the label column so that the labels show even when no subsystem is
            // chosen.
            if (currentSubsystem == null) {
                return 0.0d;
            }

            int intvIndex = columnIndex - SHIFT;
            PluginIndicator kpi = model.getCurrentKpi();

            // Values and goals the context returns as null are treated as 0.0, so every numeric
            // cell is a non-null Double.
            Double val = model.getValue(currentSubsystem, kpi, intvIndex);
            double value = val != null ? val : 0.0d;
            Double valueGoal = model.getValueGoal(currentSubsystem, kpi, intvIndex);
            double goal = valueGoal != null ? valueGoal : 0.0d;

            switch (rowIndex) {
                case 0:
                    return value;
                case 1:
                    return goal;
                case 2:
                    // Relative deviation against the goal: value 120 and goal 100 give 0.2, and
                    // value 80 gives -0.2. A goal of zero or below gives 0.0 rather than dividing
                    // by it. The gap row is the plain difference, for example 120 - 100 = 20.
                    return goal > 0 ? (value - goal) / goal : 0.0d;
                case 3:
                    return value - goal;
                default:
                    throw new RmesRowNotSupportedRuntimeException(rowIndex);
            }
        }

        /**
         * Chooses how each cell is formatted on export. The row index does not affect the result;
         * only the label column gets the string manager.
         */
        public ICellManager getCellManagerAt(int i, int columnIndex) {
            if (columnIndex == 0) {
                return strManager;
            }
            return cellManagerFactoryAuue.getCellManager();
        }
    }

    /**
     * Devuelve la tabla con el KpI seleccionado
     */
    public ExportableTable getExportableTable(PluginIndicator kpi) {
        // The deviation model reads currentSubsystem and the context's current KPI each time it is
        // queried. The method saves both values, points them at each subsystem under the requested
        // KPI, and restores them at the end.
        PluginIndicator cacheKpi = model.getCurrentKpi();
        Subsystem cacheSubsystem = currentSubsystem;
        StringCellManager strManager = new StringCellManager();
        DoubleCellManager dcm = new DoubleCellManager(2, true);
        model.setCurrentKpi(kpi);

        ExportableTable eTable = new ExportableTable(Keys.get("Desviacion") + " " + model.getCurrentKpi().getName());
        // The header has one more cell than the deviation model has columns. The extra cell is the
        // subsystem heading, placed before the "Tipo" label and the interval names.
        ExportableRow erHeader = new ExportableRow("Header");
        ExportableDataCell edc = new ExportableDataCell(Keys.get("Subsistema"), strManager);
        erHeader.addExportableCell(edc);
        for (int col = 0; col < tableModelDeviation.getColumnCount(); col++) {
            Object cellObject = tableModelDeviation.getColumnName(col);
            edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);
            erHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(erHeader);
        List<Subsystem> subsystemList = model.getSelectedSubsystems();
        // Each subsystem produces one row holding its name followed by blank cells, then the four
        // model rows with a blank first cell. For example, two subsystems and three intervals give
        // 1 + 2 × 5 = 11 rows, each with 5 cells.
        for (Subsystem ss : subsystemList) {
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
        // Restores the state from before the export so the on-screen table goes back to what the
        // user was viewing.
        currentSubsystem = cacheSubsystem;
        model.setCurrentKpi(cacheKpi);

        return eTable;
    }
    
    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTop = new javax.swing.JPanel();
        paneKpis = new javax.swing.JPanel();
        buttonKpiPrev = new javax.swing.JButton();
        comboIndicators = new javax.swing.JComboBox<PluginIndicator>();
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

        // Placeholder items; initValues removes them and loads the context's KPIs.
        comboIndicators.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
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
        add(panelOptions, java.awt.BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Steps back with wraparound: from index 0, or from -1 when nothing is selected, the last item
     * is chosen.
     */
    private void buttonKpiPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiPrevActionPerformed
        int index = comboIndicators.getSelectedIndex() - 1;
        index = index < 0 ? comboIndicators.getItemCount() - 1 : index;
        comboIndicators.setSelectedIndex(index);

        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        model.setCurrentKpi(kpi);
        updateTableDataDeviation();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiPrevActionPerformed

    /**
     * Steps forward with wraparound: from the last item it returns to index 0.
     */
    private void buttonKpiNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiNextActionPerformed
        int index = comboIndicators.getSelectedIndex() + 1;
        index = index > comboIndicators.getItemCount() - 1 ? 0 : index;
        comboIndicators.setSelectedIndex(index);

        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        model.setCurrentKpi(kpi);
        updateTableDataDeviation();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiNextActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonKpiNext;
    private javax.swing.JButton buttonKpiPrev;
    /**
     * A raw type; after initValues every item is a PluginIndicator, which the renderer and
     * listeners cast to.
     */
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
    // End of variables declaration//GEN-END:variables
    //</editor-fold>
}
