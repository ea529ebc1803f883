/*
 * Builds a Swing panel that shows one table of subsystems for the selected indicator (KPI), with a
 * combo box and previous/next buttons to switch indicators. Switching writes the indicator into
 * the shared AUUEContext, refreshes the table and fires a property change. The table model reads
 * its rows directly from the context's selected subsystems and builds its columns from context
 * flags and intervals, so column changes need updateTableStructure. Double-click, the popup's
 * remove action and KPI changes are all reported as property changes, while the failure-plot
 * action propagates the chain for the chosen cell's interval.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.cell.manager.TendencyCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTFailurePlotAction;
import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotCell;
import cl.cgs.rmes.ide.treeTableRefactor.component.FailurePlotCellGetter;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.RmesTableCellRendererUtils;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class AUUEPanelReportCore extends javax.swing.JPanel {

    /**
     * Property names passed to firePropertyChange: FIRE_KPI_CHANGED carries the new
     * PluginIndicator, FIRE_REMOVE the list of subsystems to remove, and FIRE_GOTO the
     * double-clicked subsystem.
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    public static final String FIRE_REMOVE = "FIRE_REMOVE";
    public static final String FIRE_GOTO = "FIRE_GOTO";
    private final Window window;
    private final AUUEContext context;
    private AUUETableModel tableModel;
    private TableRowSorter<TableModel> sorter;
    /**
     * Set in initValues before setTableSettings runs, because the Double renderer is built with
     * this converter factory.
     */
    private ConverterFactoryAuue converterFactoryAuue;
    private CellManagerFactoryAuue cellManagerFactoryAuue;

    public AUUEPanelReportCore(Window window, AUUEContext context) {
        this.window = window;
        this.context = context;
        // initComponents must run first, since initValues uses the combo, table and panels it
        // creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        this.converterFactoryAuue = new ConverterFactoryAuue(context);
        this.cellManagerFactoryAuue = new CellManagerFactoryAuue(context);
        // Replaces the designer's placeholder items with the context's KPIs. The action listener
        // is attached only after filling, so filling neither writes to the context nor fires
        // events.
        comboIndicators.removeAllItems();
        for (int i = 0; i < context.getKpis().length; i++) {
            comboIndicators.addItem(context.getKpis()[i]);
        }

        comboIndicators.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                // Items are PluginIndicator after filling, and a null value renders as an empty
                // label.
                PluginIndicator pi = (PluginIndicator) value;
                label.setText(pi != null ? pi.getName() : "");
                return label;
            }

        });

        // Runs for user selection and also for programmatic selection through setSelectedItem or
        // setSelectedIndex, so updateCombo and the arrow buttons also reach this listener.
        comboIndicators.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
                context.setCurrentKpi(kpi);
                updateTableData();
                fireCurrentKpiChanged(kpi);
            }
        });

        // Replaces the placeholder DefaultTableModel set in initComponents.
        tableModel = new AUUETableModel();
        table.setModel(tableModel);

        setTableSettings(table);

        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)
                        && e.getClickCount() == 2) {

                    int vrow = table.rowAtPoint(e.getPoint());
                    if (vrow >= 0) {
                        // The sorter may reorder or filter rows, so the view row is mapped back to
                        // the model row. That model row indexes the context's selected subsystems
                        // in the same order getValueAt uses.
                        int mrow = table.convertRowIndexToModel(vrow);
                        Subsystem ss = context.getSelectedSubsystems().get(mrow);
                        fireGoto(ss);
                    }

                }
            }
        });

        // Starts from the shared default table actions and appends the failure-plot and remove
        // entries, each set apart by a separator.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        FailurePlotCellGetterImpl fpcg = new FailurePlotCellGetterImpl();
        popupTable.add(new TTFailurePlotAction(window, fpcg));
        popupTable.add(new JSeparator());
        // The remove action maps model rows to subsystems through this listener. The panel does
        // not change the context list itself; it only fires FIRE_REMOVE for a listener to act on.
        popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {

            @Override
            public Subsystem getObjectToRemove(int mrow) {
                return context.getSelectedSubsystems().get(mrow);
            }

            @Override
            public void removeObjects(List<Subsystem> list) {
                fireRemove(list);
            }
        }));

        table.setComponentPopupMenu(popupTable);

        //Sorter ---------------------------------------------------------
        sorter = new TableRowSorter<>(tableModel);
        // The sorter is bound to this model instance, and the search panel filters rows through
        // it.
        table.setRowSorter(sorter);
        panelUtilsLeft.add(new RmesPanelSearch(sorter));

        buttonKpiNext.setMargin(new Insets(1, 1, 1, 1));
        buttonKpiPrev.setMargin(new Insets(1, 1, 1, 1));
        panelTop.setBorder(AUUESwingUtils.BORDER);
        panelMain.setBorder(AUUESwingUtils.BORDER);
    }

    private void setTableSettings(JTable table) {
        // Renderers are chosen by column class: String for the subsystem name, Integer for
        // tendency, and Double for the accumulated and average columns.
        table.setDefaultRenderer(String.class, RmesTableCellRendererUtils.createDefaultRenderer());
        table.setDefaultRenderer(Integer.class, new AUUETendencyTableCellRenderer());
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(converterFactoryAuue, SwingConstants.RIGHT));
        // Only the first column gets a width here; updateTableStructure later applies per-column
        // widths.
        TableUtilities.widths(table, new int[]{250});
    }

    public void updateCombo() {
        // setSelectedItem runs the combo's action listener, which writes the KPI back to the
        // context, refreshes data and fires FIRE_KPI_CHANGED.
        comboIndicators.setSelectedItem(context.getCurrentKpi());
    }

    public void updateTableData() {
        // Repaints values only; when the column set changes (data presence, include flags or
        // intervals), updateTableStructure is needed.
        tableModel.fireTableDataChanged();
    }

    public void updateTableStructure() {
        // Rebuilds columns from the context first. The structure event makes JTable recreate its
        // columns and drop their widths, so the widths are reapplied afterwards.
        tableModel.createColumns();
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, tableModel.getWidhts());
    }

    /**
     * The argument is not used; the one table is returned for any indicator.
     */
    public JTable getTable(int indicator) {
        return table;
    }

    private void fireCurrentKpiChanged(PluginIndicator kpi) {
        // With a null old value, PropertyChangeSupport never suppresses the event as an unchanged
        // value.
        firePropertyChange(FIRE_KPI_CHANGED, null, kpi);
    }

    private void fireRemove(List<Subsystem> list) {
        firePropertyChange(FIRE_REMOVE, null, list);
    }

    private void fireGoto(Subsystem ss) {
        firePropertyChange(FIRE_GOTO, null, ss);
    }

    /**
     * Rows are not copied; every call reads the context's current selected-subsystem list, so
     * changes to that list show only after a table event.
     */
    private class AUUETableModel extends AbstractTableModel {

        private List<AUUETableColumn> columns;

        public AUUETableModel() {
            createColumns();
        }

        public List<AUUETableColumn> getColumns() {
            return columns;
        }

        @Override
        public int getRowCount() {
            return context.getSelectedSubsystems().size();
        }

        @Override
        public int getColumnCount() {
            return columns.size();
        }

        @Override
        public String getColumnName(int column) {
            return columns.get(column).getName();
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return columns.get(columnIndex).getColumnClass();
        }

        /**
         * Row index is a model index into the selected subsystems, and the column computes the
         * value from that subsystem.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = context.getSelectedSubsystems().get(rowIndex);
            return columns.get(columnIndex).getValue(ss);
        }

        // Column types: 0 subsystem, 1 tendency, 2 accumulated, 3 average, 4 interval
        private void createColumns() {
            // The subsystem column is always present; the other columns appear only when the
            // context contains data. For example, with accumulated on, average off and three
            // intervals, the columns are subsystem, tendency, accumulated and intervals 0, 1 and
            // 2, five in all. Each interval column keeps its position in the context's interval
            // list.
            StringCellManager strManager = new StringCellManager();
            TendencyCellManager tendencyManager = new TendencyCellManager();

            columns = new ArrayList<>();
            columns.add(new AUUETableColumn(context, 0, Keys.get("Subsistema"), 200, String.class, strManager));

            if (context.containsData()) {
                columns.add(new AUUETableColumn(context, 1, Keys.get("Tendencia"), 80, Integer.class, tendencyManager));

                if (context.isIncludeAccumColumn()) {
                    columns.add(new AUUETableColumn(context, 2, Keys.get("Acumulado"), 90, Double.class, context.getDblPerManager()));
                }

                if (context.isIncludeAverageColumn()) {
                    columns.add(new AUUETableColumn(context, 3, Keys.get("Promedio"), 90, Double.class, context.getDblPerManager()));
                }
                List<IInterval> intervals = context.getIntervals();
                for (int intvIndex = 0; intvIndex < intervals.size(); intvIndex++) {
                    IInterval interval = intervals.get(intvIndex);
                    columns.add(new AUUETableColumn(context, 4, interval.getName(), 170, cellManagerFactoryAuue, intvIndex));
                }
            }

        }

        private int[] getWidhts() {
            // Widths follow model column order, matching what TableUtilities.widths applies after
            // a structure change.
            int n = columns.size();
            int[] widhts = new int[n];
            for (int i = 0; i < n; i++) {
                widhts[i] = columns.get(i).getWidth();
            }
            return widhts;
        }

        public ICellManager getCellManager(int i, int columnIndex) {
            // Both arguments are ignored, and every call returns the factory's manager. Export
            // uses it for every column from index 2 on.
            return cellManagerFactoryAuue.getCellManager();
        }

    }

    /**
     * Supplies the failure-plot popup action with data for the currently selected cell.
     */
    private class FailurePlotCellGetterImpl implements FailurePlotCellGetter {

        @Override
        public FailurePlotCell getCell() {
            int vrow = table.getSelectedRow();
            int vcolumn = table.getSelectedColumn();
            // JTable returns -1 when nothing is selected, so no cell is produced.
            if (vrow >= 0 && vcolumn >= 0) {

                int mrow = table.convertRowIndexToModel(vrow);
                // The column index is converted too, because the user may reorder columns in the
                // view.
                int mcol = table.convertColumnIndexToModel(vcolumn);

                AUUETableColumn column = tableModel.getColumns().get(mcol);
                // Only interval (4) and accumulated (2) columns can be plotted
                if (column.getType() == 4
                        || column.getType() == 2) {
                    try {

                        // The accumulated column plots over the context's full interval, and an
                        // interval column uses its stored index into the context's interval list.
                        IInterval interval = column.getType() == 2
                                ? context.getFullInterval()
                                : context.getIntervals().get(column.getIntvIndex());
                        Subsystem ss = context.getSelectedSubsystems().get(mrow);
                        Chain chain = Utilities.findChain(ss);
                        ISsPropagator propagator = PropagatorFactory.createPropagator();

                        // Propagation runs from the root of the subsystem's chain over that
                        // interval, and only then is the data rate read for the selected
                        // subsystem.
                        propagator.propagate(chain.getRootSubsystem(), interval);

                        return new FailurePlotCell(
                                ss.getName(), propagator.getPropagationDataRate(ss),
                                interval);

                    } catch (PropagationException ex) {
                        // After the warning, control falls through to the final return.
                        Utilities.showWarn(null, ex.getMessage());
                    }
                }

            }

            // Null means there is no selection, the column is not plottable, or propagation
            // failed.
            return null;
        }

        @Override
        public WorkdayTime getWorkdayTime() {
            // The workday time comes from the context's chain, not from the selected subsystem's
            // chain.
            return context.getChain().getWorkdayTime();
        }

    }

    public ExportableTable getExportableTable(PluginIndicator kpi) {
        // Column values depend on the context's current KPI, so the requested KPI is set while the
        // export is built and the previous one is restored at the end. The column set is not
        // rebuilt and stays as currently shown.
        PluginIndicator cacheKpi = context.getCurrentKpi();
        context.setCurrentKpi(kpi);
        StringCellManager strManager = new StringCellManager();
        ExportableTable eTable = new ExportableTable(Keys.Reporte + " " + this.context.getCurrentKpi().getName());
        ExportableRow exportableHeader = new ExportableRow("Header");

        for (int col = 0; col < this.tableModel.getColumnCount(); col++) {
            Object cellObject = this.tableModel.getColumnName(col);
            // All header cells share one StringCellManager, whose formatter is set as a blue
            // header before each cell is created.
            strManager.getFormatter().setHeader(true);
            strManager.getFormatter().setBackgroundColor(Color.blue);
            ExportableDataCell edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);
            exportableHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(exportableHeader);

        // Rows are taken in model order, so the export ignores the table's current sort and search
        // filter.
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            ExportableRow exportableRow = new ExportableRow("");
            for (int j = 0; j < tableModel.getColumnCount(); j++) {
                Object cellObject = this.tableModel.getValueAt(i, j);
                ICellManager cellManager = null;
                // Columns 0 and 1 are the subsystem and tendency columns whenever they exist. When
                // the context contains no data, only column 0 is present.
                if (j == 0) {
                    cellManager = new StringCellManager();
                } else if (j == 1) {
                    cellManager = new TendencyCellManager();
                } else {
                    cellManager = tableModel.getCellManager(i, j);
                }

                exportableRow.addExportableCell(new ExportableDataCell(cellObject, cellManager));
            }

            eTable.addExportableRow(exportableRow);

        }
        context.setCurrentKpi(cacheKpi);
        return eTable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTop = new javax.swing.JPanel();
        panelKpi = new javax.swing.JPanel();
        buttonKpiPrev = new javax.swing.JButton();
        comboIndicators = new javax.swing.JComboBox<>();
        buttonKpiNext = new javax.swing.JButton();
        panelMain = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelUtils = new javax.swing.JPanel();
        panelUtilsLeft = new javax.swing.JPanel();
        panelUtlsRigth = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // Fixes the top bar's preferred height at 40 pixels.
        panelTop.setPreferredSize(new java.awt.Dimension(179, 40));
        panelTop.setLayout(new java.awt.BorderLayout());

        panelKpi.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonKpiPrev.setText("<");
        buttonKpiPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiPrevActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiPrev);

        // Placeholder items; initValues replaces them with the context's KPIs.
        comboIndicators.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelKpi.add(comboIndicators);

        buttonKpiNext.setText(">");
        buttonKpiNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonKpiNextActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiNext);

        panelTop.add(panelKpi, java.awt.BorderLayout.NORTH);

        add(panelTop, java.awt.BorderLayout.NORTH);

        panelMain.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with AUUETableModel.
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
        scroll.setViewportView(table);

        panelMain.add(scroll, java.awt.BorderLayout.CENTER);

        panelUtils.setLayout(new java.awt.BorderLayout());

        panelUtilsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelUtils.add(panelUtilsLeft, java.awt.BorderLayout.WEST);

        panelUtlsRigth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelUtils.add(panelUtlsRigth, java.awt.BorderLayout.EAST);

        panelMain.add(panelUtils, java.awt.BorderLayout.SOUTH);

        add(panelMain, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonKpiPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiPrevActionPerformed
        // Moves back with wrap-around. With four items, index 0 gives -1, which wraps to 3.
        int index = comboIndicators.getSelectedIndex() - 1;
        index = index < 0 ? comboIndicators.getItemCount() - 1 : index;
        // setSelectedIndex already runs the combo's action listener, so the steps below apply the
        // same KPI a second time.
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = ((PluginIndicator) comboIndicators.getSelectedItem());
        context.setCurrentKpi(kpi);
        updateTableData();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiPrevActionPerformed

    private void buttonKpiNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonKpiNextActionPerformed
        // Moves forward with wrap-around. With four items, index 3 gives 4, which is past the last
        // index 3, so it becomes 0.
        int index = comboIndicators.getSelectedIndex() + 1;
        index = index > comboIndicators.getItemCount() - 1 ? 0 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = ((PluginIndicator) comboIndicators.getSelectedItem());
        context.setCurrentKpi(kpi);
        updateTableData();
        fireCurrentKpiChanged(kpi);
    }//GEN-LAST:event_buttonKpiNextActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonKpiNext;
    private javax.swing.JButton buttonKpiPrev;
    /**
     * Raw type: it holds PluginIndicator items after initValues, so reads are cast.
     */
    private javax.swing.JComboBox comboIndicators;
    private javax.swing.JPanel panelKpi;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTop;
    private javax.swing.JPanel panelUtils;
    private javax.swing.JPanel panelUtilsLeft;
    private javax.swing.JPanel panelUtlsRigth;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
