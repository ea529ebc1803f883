/*
 * Swing panel that shows one KPI at a time as a sortable table of subsystems, read live from a
 * shared MTHContext. The combo box and the previous/next buttons change the context's current KPI,
 * refresh the table and announce the change as a property change event. Double-click and the popup
 * remove action publish FIRE_GOTO and FIRE_REMOVE events and leave the work to listeners. The
 * inner table model stores only column definitions and asks the context for rows and values, so
 * callers refresh it after the context changes: updateTableData for new values,
 * updateTableStructure when intervals or column flags change.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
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
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.RmesTableCellRendererUtils;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.TextCellEditor;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class MTHPanelReportCore extends JPanel{
    /**
     * Property names for events fired on this panel; the old value is always null and the new
     * value is the KPI, the list of subsystems to remove, or the subsystem to open.
     */
    public static final String FIRE_KPI_CHANGED = "FIRE_KPI_CHANGED";
    public static final String FIRE_REMOVE = "FIRE_REMOVE";
    public static final String FIRE_GOTO = "FIRE_GOTO";

    private final Window window;
    /**
     * Shared state read by every part of the panel: the KPI list and current KPI, the selected
     * subsystems that form the table rows, the intervals and the column flags.
     */
    private final MTHContext context;
    
    private MTHTableModel tableModel;
    /**
     * Wraps tableModel so the view can be sorted and filtered; any view row index must pass
     * through convertRowIndexToModel before it indexes the context's subsystem list.
     */
    private TableRowSorter<TableModel> sorter;

    private JButton buttonKpiNext;
    private JButton buttonKpiPrev;
    private JComboBox comboIndicators;
    private JPanel panelKpi;
    private JPanel panelMain;
    private JPanel panelTop;
    private JPanel panelUtils;
    private JPanel panelUtilsLeft;
    private JPanel panelUtlsRigth;
    private JScrollPane scroll;
    private JTable table;

    public MTHPanelReportCore(Window window, MTHContext context){
        this.window = window;
        this.context = context;
        // initComponents must run first, since initValues configures the widgets it creates.
        initComponents();
        initValues();
    }
    
    private void initValues(){
        // The selection listener is attached only after this first fill, so filling the combo here
        // cannot reach updateTableData while tableModel is still null.
        resetCombo();
        comboIndicators.setRenderer(new DefaultListCellRenderer() {            
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, 
                                            int index, boolean isSelected, boolean cellHasFocus) {                
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, 
                                                                index, isSelected, cellHasFocus);
                // Items are PluginIndicator objects; the label shows the indicator's name, and a
                // null value renders as blank text.
                PluginIndicator pi = (PluginIndicator) value;
                label.setText(pi != null ? pi.getName() : "");
                return label;
            }
        });
        comboIndicators.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
                // The context is updated before the refresh so that the model, which reads through
                // the context, shows the chosen KPI.
                context.setCurrentKpi(kpi);     
                updateTableData();
                fireCurrentKpiChanged(kpi);
            }
        });

        // Replaces the table's initial model; the sorter below is built on this model.
        tableModel = new MTHTableModel();
        table.setModel(tableModel);
        setTableSettings(table);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a left double-click opens a subsystem; a click below the last row gives -1
                // from rowAtPoint and is ignored.
                if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2){                    
                    int vrow = table.rowAtPoint(e.getPoint());
                    if(vrow >= 0){
                        // Sorting or filtering changes view order, so the view row is mapped to
                        // the model row, which indexes the context's selected subsystem list
                        // directly.
                        int mrow = table.convertRowIndexToModel(vrow);
                        Subsystem ss = context.getSelectedSubsystems().get(mrow);
                        fireGoto(ss);
                    }
                }
            }
        });
        // Popup order is the default table actions, then the failure plot for the selected cell,
        // then removal; removal only resolves rows to subsystems and publishes FIRE_REMOVE.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());                
        popupTable.add(new TTFailurePlotAction(window, new FailurePlotCellGetterImpl()));
        popupTable.add(new JSeparator());                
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
        
        sorter = new TableRowSorter<TableModel>(tableModel);
        table.setRowSorter(sorter);
        // The search field filters through the same sorter, so filtered rows still map back
        // through convertRowIndexToModel.
        panelUtilsLeft.add(new RmesPanelSearch(sorter));

        buttonKpiNext.setMargin(new Insets(1, 1, 1, 1));
        buttonKpiPrev.setMargin(new Insets(1, 1, 1, 1));

        panelTop.setBorder(MTHSwingUtils.BORDER);
        panelMain.setBorder(MTHSwingUtils.BORDER);
    }

    private void setTableSettings(JTable table){                
        // Renderers are chosen by column class: the tendency column declares Integer.class, so
        // Integer maps to the tendency renderer, and Double columns (accumulated, average,
        // intervals) render right-aligned.
        table.setDefaultRenderer(String.class, RmesTableCellRendererUtils.createDefaultRenderer());
        table.setDefaultRenderer(Integer.class, new MTHTendencyTableCellRenderer());                
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(false), SwingConstants.RIGHT));                
        table.setDefaultEditor(Double.class, new TextCellEditor(new DoubleRmesConverter(false), SwingConstants.RIGHT));        
        // Only the first column's width is set here; updateTableStructure applies the full width
        // list.
        TableUtilities.widths(table, new int[]{250});              
    }
    
    /**
     * Refills the combo from context.getKpis() in list order; it is final because the constructor
     * reaches it through initValues. updateCombo realigns the selection with the context's current
     * KPI.
     */
    public final void resetCombo(){
        comboIndicators.removeAllItems();
        for (int i = 0; i < context.getKpis().size(); i++) {
            comboIndicators.addItem(context.getKpis().get(i));
        }
    }
    
    public void updateCombo(){
        // Used after the current KPI changes elsewhere; setting the selected item can reach the
        // combo's action listener.
        comboIndicators.setSelectedItem(context.getCurrentKpi());
    }

    public void updateTableData(){
        // Rows and values are read live from the context, so a data-changed event is enough when
        // the KPI or the subsystem list changes but the columns stay the same.
        tableModel.fireTableDataChanged();
    }

    public void updateTableStructure(){
        // The column set depends on context flags and the interval list, so it is rebuilt first;
        // the structure event makes JTable recreate its columns and lose their widths, which are
        // then applied again.
        tableModel.createColumns();
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, tableModel.getWidhts());
    }

    public JComboBox getComboIndicators() {
        return comboIndicators;
    }

    public JTable getTable(int indicator) {
        return table;
    }
    
    private void fireCurrentKpiChanged(PluginIndicator kpi){
        // The old value is null, so Component.firePropertyChange does not drop the event as
        // unchanged; listeners read only the new value.
        firePropertyChange(FIRE_KPI_CHANGED, null, kpi);
    }

    private void fireRemove(List<Subsystem> list){
        firePropertyChange(FIRE_REMOVE, null, list);
    }

    private void fireGoto(Subsystem ss){
        firePropertyChange(FIRE_GOTO, null, ss);
    }

    /**
     * Stores only column definitions; each row is a subsystem looked up in the context by model
     * index at call time, and each cell value comes from that column's getValue.
     */
    private class MTHTableModel extends AbstractTableModel{
        
        private List<MTHTableColumn> columns;

        public MTHTableModel() {
            createColumns();
        }

        public List<MTHTableColumn> getColumns() {
            return columns;
        }
        
        @Override
        public int getRowCount() {
            // The row count follows the context's list directly, so a change in that list shows
            // only after fireTableDataChanged.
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

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = context.getSelectedSubsystems().get(rowIndex);
            return columns.get(columnIndex).getValue(ss);
        }

        // Column types: 0 subsystem, 1 tendency, 2 accumulated, 3 average, 4 per interval
        private void createColumns(){
            StringCellManager strManager = new StringCellManager();            
            TendencyCellManager tendencyManager = new TendencyCellManager();            
            DoubleCellManager dblManager = new DoubleCellManager(false);                    

            columns = new ArrayList<MTHTableColumn>();
            columns.add(new MTHTableColumn(context, MTHTableColumn.TYPE_SUBSYSTEM, Keys.get("Subsistema"), 200, String.class, strManager));

            // Without data only the subsystem column exists; otherwise tendency, the optional
            // accumulated and average columns, then one column per interval, e.g. both flags and 3
            // intervals give 1+1+2+3 = 7 columns.
            if(context.containsData()){ 
                columns.add(new MTHTableColumn(context, MTHTableColumn.TYPE_TENDENCY, Keys.get("Tendencia"), 80, Integer.class, tendencyManager));
                if(context.isIncludeAccumColumn()){
                    columns.add(new MTHTableColumn(context, MTHTableColumn.TYPE_ACCUM, Keys.get("Acumulado"), 90, Double.class, dblManager));
                }
                if(context.isIncludeAverageColumn()){
                    columns.add(new MTHTableColumn(context, MTHTableColumn.TYPE_AVERAGE, Keys.get("Promedio"), 90, Double.class, dblManager));
                }
                List<IInterval> intervals = context.getIntervals();
                for (int intvIndex = 0; intvIndex < intervals.size(); intvIndex++) {
                    IInterval interval = intervals.get(intvIndex);
                    // intvIndex ties the column to its position in context.getIntervals(), which
                    // the failure plot uses to find the interval again.
                    columns.add(new MTHTableColumn(context, MTHTableColumn.TYPE_INTERVAL, interval.getName(), 170, Double.class, dblManager, intvIndex));
                }
            }
        }

        /**
         * Widths in model column order, e.g. subsystem, tendency and two intervals give {200, 80,
         * 170, 170}.
         */
        private int[] getWidhts(){
            int n = columns.size();            
            int[] widhts = new int[n];
 
            for (int i = 0; i < n; i++) {
                widhts[i] = columns.get(i).getWidth();
            }
            return widhts;
        }

        /**
         * Managers are held per column, so every row of a column is formatted the same way.
         */
        public ICellManager getCellManager(int i, int columnIndex) {
            return columns.get(columnIndex).getCellManager();
        }

    }
    
    /**
     * Gives the failure plot action data for the selected cell, or null when no cell is selected,
     * the column cannot be plotted, or propagation fails.
     */
    private class FailurePlotCellGetterImpl implements FailurePlotCellGetter {
        
        public FailurePlotCell getCell() {
            int vrow = table.getSelectedRow();
            int vcolumn = table.getSelectedColumn();
            
            if(vrow >= 0 && vcolumn >= 0){
                int mrow = table.convertRowIndexToModel(vrow);
                // Columns can be reordered in the view, so the view column is mapped to its model
                // index before its type is read.
                int mcol = table.convertColumnIndexToModel(vcolumn);
                MTHTableColumn column = tableModel.getColumns().get(mcol);
                
                // Only interval (4) and accumulated (2) columns can be plotted
                if(column.getType() == MTHTableColumn.TYPE_INTERVAL || column.getType() == MTHTableColumn.TYPE_ACCUM){
                    try{
                        // Accumulated values cover the whole period, so they plot over the full
                        // interval; an interval column uses the interval at its stored index.
                        IInterval interval = column.getType() == MTHTableColumn.TYPE_ACCUM ? 
                                                context.getFullInterval() : context.getIntervals().get(column.getIntvIndex());                    
                        Subsystem ss = context.getSelectedSubsystems().get(mrow);                        
                        Chain chain = Utilities.findChain(ss);                                            
                        ISsPropagator propagator = PropagatorFactory.createPropagator();
                        // Propagation runs from the chain's root subsystem over the interval, and
                        // only afterwards is the rate for ss read.
                        propagator.propagate(chain.getRootSubsystem(), interval);                            
                        return new FailurePlotCell(ss.getName(), propagator.getPropagationDataRate(ss), interval);
                    } catch(PropagationException ex){
                        // A failed propagation is shown as a warning and the method falls through
                        // to return null.
                        Utilities.showWarn(null, ex.getMessage());
                    }
                }
                
            }                            
            return null;
        }
        
        public WorkdayTime getWorkdayTime() {
            return context.getChain().getWorkdayTime();
        }
        
    }

    /**
     * Exports the current columns for any KPI by swapping it into the context, reading the model,
     * then restoring the previous KPI; rows follow model order, so view sorting and search
     * filtering do not apply.
     */
    public ExportableTable getExportableTable(PluginIndicator kpi) {
        PluginIndicator cacheKpi = context.getCurrentKpi();
        context.setCurrentKpi(kpi);

        StringCellManager strManager = new StringCellManager();
        
        ExportableTable eTable = new ExportableTable(Keys.Reporte + " " + context.getCurrentKpi().getName());
                                        
        ExportableRow exportableHeader = new ExportableRow("Header");
        for (int col = 0; col < tableModel.getColumnCount(); col++) {
            Object cellObject = tableModel.getColumnName(col);
            // The header style is set on one shared StringCellManager, so every header cell uses
            // the same blue header formatter.
            strManager.getFormatter().setHeader(true);
            strManager.getFormatter().setBackgroundColor(Color.blue);
            ExportableDataCell edc = new ExportableDataCell(cellObject, strManager);
            edc.setNoWrap(true);
            exportableHeader.addExportableCell(edc);
        }
        eTable.addExportableRow(exportableHeader);
        
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            ExportableRow exportableRow = new ExportableRow("");
            for (int j = 0; j < tableModel.getColumnCount(); j++) {
                Object cellObject = tableModel.getValueAt(i,j);                
                // Data cells use their column's own manager, e.g. Double columns format through
                // DoubleCellManager.
                ICellManager cellManager = tableModel.getCellManager(i,j);                
                exportableRow.addExportableCell(new ExportableDataCell(cellObject, cellManager));
            }
            eTable.addExportableRow(exportableRow);
        }
        
        // Restores the KPI shown on screen; no data event is needed because the displayed KPI is
        // unchanged.
        context.setCurrentKpi(cacheKpi);
        return eTable;
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelTop = new JPanel();
        panelKpi = new JPanel();
        buttonKpiPrev = new JButton();
        comboIndicators = new JComboBox();
        buttonKpiNext = new JButton();
        panelMain = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelUtils = new JPanel();
        panelUtilsLeft = new JPanel();
        panelUtlsRigth = new JPanel();

        setLayout(new BorderLayout());

        panelTop.setPreferredSize(new Dimension(179, 40));
        panelTop.setLayout(new BorderLayout());

        panelKpi.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonKpiPrev.setText("<");
        buttonKpiPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonKpiPrevActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiPrev);

        comboIndicators.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        panelKpi.add(comboIndicators);

        buttonKpiNext.setText(">");
        buttonKpiNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonKpiNextActionPerformed(evt);
            }
        });
        panelKpi.add(buttonKpiNext);

        panelTop.add(panelKpi, BorderLayout.NORTH);

        add(panelTop, BorderLayout.NORTH);

        panelMain.setLayout(new BorderLayout());

        table.setModel(new DefaultTableModel(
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

        panelMain.add(scroll, BorderLayout.CENTER);

        panelUtils.setLayout(new BorderLayout());

        panelUtilsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelUtils.add(panelUtilsLeft, BorderLayout.WEST);

        panelUtlsRigth.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panelUtils.add(panelUtlsRigth, BorderLayout.EAST);

        panelMain.add(panelUtils, BorderLayout.SOUTH);

        add(panelMain, BorderLayout.CENTER);
    }

    private void buttonKpiPrevActionPerformed(ActionEvent evt) {
        // Steps back with wrap-around, e.g. with 3 KPIs index 0 becomes -1 and wraps to 2.
        int index = comboIndicators.getSelectedIndex() - 1;
        index = index < 0 ? comboIndicators.getItemCount() - 1 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        // Same sequence as a combo pick: context first, then refresh, then the event.
        context.setCurrentKpi(kpi);
        updateTableData();
        fireCurrentKpiChanged(kpi);
    }

    private void buttonKpiNextActionPerformed(ActionEvent evt) {
        // Steps forward with wrap-around, e.g. with 3 KPIs index 2 becomes 3, past the last index
        // 2, and wraps to 0.
        int index = comboIndicators.getSelectedIndex() + 1;
        index = index > comboIndicators.getItemCount() - 1 ? 0 : index;
        comboIndicators.setSelectedIndex(index);
        PluginIndicator kpi = (PluginIndicator) comboIndicators.getSelectedItem();
        context.setCurrentKpi(kpi);
        updateTableData();
        fireCurrentKpiChanged(kpi);
    }
}
