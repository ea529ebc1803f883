/*
 * Shows a tree table and a plain data table side by side in a split pane, both reading rows from
 * one ATTModel, with the tree on the left and the model's data columns on the right. The
 * constructor builds the generated components first and then wires them in initValues, which
 * shares one selection model and one vertical scroll bar between the two tables so their rows stay
 * aligned. DataTableModel and DataTableRenderer turn each right-hand row index into a node through
 * the shared model. The main method loads a workspace, computes monthly period data and shows it
 * through PluginTTModel.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class SplitTTPanel extends javax.swing.JPanel {

    /**
     * Single source of rows and columns for both tables; row i on either side resolves to
     * getNodeAt(i).
     */
    private ATTModel underlyingModel;
    private TTObject ttObject;
    private DataTableModel tableModel;
    private JScrollPane scrollTreeTable;

    /** Creates new form SplitTTPanel */
    public SplitTTPanel(ATTModel model) {
        this.underlyingModel = model;
        initComponents();
        // Must run after initComponents, since it replaces the generated table model and adds to
        // panels created there.
        initValues();
    }

    private void initValues() {
        // Split mode is switched on before the TTObject is built, so the tree table is created
        // against a model already in that mode.
        this.underlyingModel.setSplitMode(true);
        this.ttObject = new TTObject(underlyingModel);
        this.scrollTreeTable = new JScrollPane(ttObject);
        this.panelLeft.add(scrollTreeTable);

        this.tableModel = new DataTableModel();
        // Replaces the placeholder four-column model set in initComponents.
        this.tableData.setModel(tableModel);
        this.tableData.setDefaultRenderer(Object.class, new DataTableRenderer());

        TableUtilities.configure(this.tableData, new int[] { 100 });

        // Any node update refires the whole right table so it asks again for its row count and
        // values, keeping it in step with the tree after rows are added, removed or changed.
        this.ttObject.addPropertyChangeListener("NODE_UPDATED", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });

        //Ensuring Synchronization stuff
        DefaultListSelectionModel smodel = new DefaultListSelectionModel();
        // One selection model for both tables makes selecting row i on one side select row i on
        // the other; this only lines up because both report the model's row count.
        this.ttObject.setSelectionModel(smodel);
        this.tableData.setSelectionModel(smodel);

        //Ensuring scroll synchronization stuff
        JScrollBar sb = new JScrollBar();
        // The same scroll bar instance is installed on both panes, so its single value drives both
        // vertical viewports together.
        this.scrollTreeTable.setVerticalScrollBar(sb);

        // Both panes always show a horizontal bar so their viewports keep the same height; if only
        // one had it, the shared vertical range would leave the rows offset.
        this.scrollTreeTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        this.scrollData.setVerticalScrollBar(sb);
        this.scrollData.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


    }

    /**
     * Maps right-table columns 0..n-1 straight to the model's shifted columns, with no tree
     * column, and looks the node up afresh on every call.
     */
    private class DataTableModel extends AbstractTableModel {

        public int getRowCount() {
            return underlyingModel.getRowCount();
        }

        public int getColumnCount() {
            return underlyingModel.getModelColumnCount();
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            IMesNode node = underlyingModel.getNodeAt(rowIndex);
            return underlyingModel.getModelValueAt(node, columnIndex);
        }

        @Override
        public String getColumnName(int column) {
            return underlyingModel.getModelColumnName(column);
        }

    }

    private class DataTableRenderer implements TableCellRenderer {

        /**
         * Chooses the renderer per cell from the node's cell manager, then delegates the actual
         * painting to it.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
             IMesNode node = underlyingModel.getNodeAt(row);
             // The right-hand table has no tree column, so its columns map directly to the shifted
             // model columns; the column is passed unshifted, as DataTableModel does for
             // getModelValueAt, to keep the renderer aligned with the value shown.
             ICellManager cellManager = underlyingModel.getModelCellManagerAt(node, table.convertColumnIndexToModel(column));
             return cellManager.getTableCellRenderer().getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        
    }

    /**
     * Demo entry point: the whole setup runs on the event thread, and any failure is only printed,
     * leaving no window shown.
     */
    public static void main(String[] args) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {

                try {
                    File file = new File("/home/demo/rmes-files/000/planta_chica_world_v4.rmes");
                    Workspace ws = StorageOdb.getInstance().createWorkspace(file);
                    Chain chain = ws.getChain();
                    Subsystem ssRoot = chain.getRootSubsystem();

                    IInterval interval = Utilities.getDataInterval(ws.getChain().getRootSubsystem());
                    System.out.println("interval: " + interval);

                    ISsPropagator propagator = PropagatorFactory.createPropagator();
                    // Propagation over the root subsystem runs before the calculator reads the
                    // propagator.
                    propagator.propagate(ssRoot, interval);

                    // Cuts the data interval into one-month periods; each period becomes one data
                    // column.
                    IntervalCutterDefault cutter = new IntervalCutterDefault(interval, TimeMetric.MONTH, 1);

                    AUUEHistCalculator calculator = new AUUEHistCalculator();
                    PluginCalculatorPeriodData pcpdata = calculator.calculate(propagator, chain, cutter);

                    PluginTTModel model = new PluginTTModel(ssRoot, pcpdata);

                    JFrame frame = new JFrame();
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    Container contentPane = frame.getContentPane();
                    contentPane.setLayout(new BorderLayout());
                    SplitTTPanel splitPanel = new SplitTTPanel(model);
                    contentPane.add(splitPanel, BorderLayout.CENTER);
                    frame.setSize(800, 600);
                    frame.setLocationRelativeTo(null);
                    frame.setVisible(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Read-only model whose columns are the ordered intervals of the period data; with twelve
     * monthly intervals it has twelve data columns, and column 3 is headed by the text of the
     * fourth interval.
     */
    private static class PluginTTModel extends ATTModel<Subsystem> {

        private PluginCalculatorPeriodData pcpdata;
        /**
         * One shared manager instance serves every data cell, and likewise the string manager
         * serves every header.
         */
        private DoubleCellManager dblManager = new DoubleCellManager(true);
        private StringCellManager strManager = new StringCellManager();

        public PluginTTModel(Subsystem ssRoot, PluginCalculatorPeriodData pcpdata) {
            super(ssRoot, "Subsistema", 200);            
            this.pcpdata = pcpdata;
            
        }

        @Override
        public Object getModelValueAt(Subsystem node, int shiftedColumn) {
            // The shifted column indexes the interval directly; the middle argument is always 0
            // here.
            return pcpdata.getValue(node, 0, shiftedColumn);
        }

        @Override
        public void setModelValueAt(Object value, Subsystem node, int shiftedColumn) {
            //does nothing
        }

        @Override
        public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
            return dblManager;
        }

        @Override
        public ICellManager getModelHeaderManagerAt(int shiftedColumn) {
            return strManager;
        }

        @Override
        public boolean isModelCellEditable(Subsystem node, int shiftedColumn) {
            return false;
        }

        @Override
        public String getModelColumnName(int shiftedColumn) {
            // Indexes the same ordered array whose length getModelColumnCount reports, so valid
            // columns run from 0 to length minus 1.
            IInterval interval = pcpdata.getOrdererIntervalsArray()[shiftedColumn];
            return IntervalUtilities.toString(interval);
        }

        @Override
        public int getModelColumnWidth(int shiftedColumn) {
            return 100;
        }

        @Override
        public int getModelColumnCount() {
            // Reads the array on each call rather than caching its length.
            return pcpdata.getOrdererIntervalsArray().length;
        }


    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        scrollData = new javax.swing.JScrollPane();
        tableData = new javax.swing.JTable();
        panelSouth = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Initial divider position in pixels, giving the tree side 220 pixels before the user
        // drags it.
        split.setDividerLocation(220);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder content only; initValues swaps in DataTableModel right after this method
        // returns.
        tableData.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollData.setViewportView(tableData);

        panelRight.add(scrollData);

        split.setRightComponent(panelRight);

        panelCenter.add(split);

        add(panelCenter, java.awt.BorderLayout.CENTER);
        // The south panel is added empty and reserved for extra controls.
        add(panelSouth, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollData;
    private javax.swing.JSplitPane split;
    /**
     * Right-hand table; its model, renderer and selection model are all set in initValues.
     */
    private javax.swing.JTable tableData;
    // End of variables declaration//GEN-END:variables

    
}
