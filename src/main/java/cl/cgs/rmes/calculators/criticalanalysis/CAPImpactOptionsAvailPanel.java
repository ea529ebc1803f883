/*
 * A Swing panel that holds an availability fraction between 0 and 1 for every subsystem of the
 * context's chain and lets the user set those values in three ways: by typing a percentage for the
 * selected tree rows, by editing a cell, or by computing them from historic data over a chosen
 * interval. All three paths write into one shared map, which the tree-table model also reads, so a
 * change from any path shows in the tree. The historic path runs in a SwingWorker that propagates
 * over the root and then stores one metric result per subsystem; if it fails, the previous values
 * are put back. Callers read the values through getAvailMap.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class CAPImpactOptionsAvailPanel extends javax.swing.JPanel {

    private final Window window;
    private final CAPContext context;
    private AvailTreeModel treeModel;
    private MesNodeTTPanel treePanel;
    // Herramientas
    private final DoubleRmesConverter dblConveter = new DoubleRmesConverter(2, false);
    // Valores y estados
    private IInterval interval;
    /**
     * Maps each subsystem to a fraction, not a percentage. getAvailMap returns this same object,
     * so a caller that keeps the reference also sees later edits and calculations.
     */
    private Map<Subsystem, Double> availMap;
    private boolean ok = false;

    /**
     * initComponents must run first, because initI18NResources and initValues use the widgets it
     * creates.
     */
    public CAPImpactOptionsAvailPanel(Window window, CAPContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelSelectedElements.setText(Keys.get("Seleccionados"));
        // Tab indices 0 and 1 follow the order of the addTab calls in initComponents, so
        // reordering those tabs would mislabel them.
        tabbedSetter.setTitleAt(0, Keys.get("Historico"));
        tabbedSetter.setTitleAt(1, Keys.get("Manual"));
    }

    private void initValues() {

        final Chain chain = context.getChain();

        // Mapa de disponibilidad
        availMap = new HashMap<>();
        // Every subsystem is seeded with 0.0 so the lookups in the selection listener and the tree
        // model find a value. A missing key would make the unboxing in the listener throw.
        chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                availMap.put(node, 0.0);
            }
        });

        // Árbol
        treeModel = new AvailTreeModel(context.getChain().getRootSubsystem());
        treePanel = new MesNodeTTPanel(window, treeModel);
        panelTreeArea.add(treePanel);

        // Modificación manual
        labelSelectedCount.setText("0");
        textValue.setHorizontalAlignment(JTextField.RIGHT);

        treePanel.getTreeTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events fired while a selection is still being dragged are skipped,
                // so the count and the value are updated once per finished selection.
                if (!e.getValueIsAdjusting()) {
                    int[] rows = treePanel.getTreeTable().getSelectedRows();
                    if (rows.length > 0) {
                        labelSelectedCount.setText(Integer.toString(rows.length));

                        // Tomo la fila seleccionada para mostrar su valor
                        int first = rows[0];
                        TableModel model = treePanel.getTreeTable().getModel();
                        // Column 0 of the tree table holds the Subsystem node itself, which the
                        // cast relies on.
                        Subsystem ss = (Subsystem) model.getValueAt(first, 0);

                        // Tomo su valor
                        double avail = availMap.get(ss);

                        // Lo muestro al usuario
                        textValue.setText(dblConveter.format(avail * 100));

                    } else {
                        labelSelectedCount.setText("0");
                    }
                }
            }
        });

        // Botón para cambiar
        buttonChangeValue.setAction(new SimpleAction(Keys.get("Cambiar")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeValue();
            }
        });

        // El enter aplica el valor
        textValue.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    changeValue();
                }
            }
        });

        // Cálculo histórico
        IInterval intv = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        final IntervalPanel intervalPanel = new IntervalPanel(intv);
        panelSetterAutoArea.add(intervalPanel);

        JButton buttonHistoric = new JButton();
        buttonHistoric.setToolTipText(Keys.get("Calcular_disponibilidad_historica"));
        buttonHistoric.setAction(new SimpleAction(Keys.get("Calcular")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // The interval is stored in the field before the task starts because the
                    // background thread reads it from there. If the panel rejects the dates, no
                    // task is started and only a warning is shown.
                    interval = intervalPanel.getInterval();
                    Utilities.runIndeterminateTask(window, new CalculateTask());
                } catch (CalendarException ex) {
                    Utilities.showWarn(window, Keys.get("Intervalo_incorrecto"));
                }
            }
        });
        panelSetterAutoArea.add(buttonHistoric);
    }

    public Map<Subsystem, Double> getAvailMap() {
        return availMap;
    }

    /**
     * Parses the typed percentage and divides by 100, e.g. "45" becomes 0.45, which is stored for
     * every selected row. "120" gives 1.2, which is outside 0..1 and is dropped silently, as is
     * text that does not parse. Each changed row is repainted on its own.
     */
    private void changeValue() {
        try {
            // Validación del valor
            String text = textValue.getText();
            double avail = dblConveter.parse(text) / 100;
            if ((avail >= 0) && (avail <= 1)) {
                // Cambio valor
                int[] rows = treePanel.getTreeTable().getSelectedRows();
                if (rows.length > 0) {
                    for (int i = 0; i < rows.length; i++) {
                        int index = rows[i];
                        TableModel model = treePanel.getTreeTable().getModel();
                        Subsystem ss = (Subsystem) model.getValueAt(index, 0);
                        availMap.put(ss, avail);
                        treePanel.getTreeTable().getTreeTableModel().fireTableRowsUpdated(index, index);
                    }
                }
            }
        } catch (ParseException e) {
            // Un valor no numérico se ignora
        }
    }

    /**
     * Recomputes every subsystem's availability from historic data over the stored interval, off
     * the event thread.
     */
    private class CalculateTask extends SwingWorker<Object, Object> {

        /**
         * One metric instance is reused for every node. Each calculate call replaces its state, so
         * getAvailability must be read right after it, before the next node is visited.
         */
        private final ISsMetric metric = MetricFactory.getMetric();
        // Values before the calculation, put back if it doesn't finish.
        private final Map<Subsystem, Double> previous = new HashMap<>(availMap);

        /**
         * Propagation over the whole tree runs before any node is measured, because each metric
         * calculation takes the propagator as input.
         */
        @Override
        protected Object doInBackground() throws Exception {
            Subsystem ssRoot = context.getChain().getRootSubsystem();
            final ISsPropagator propagator = PropagatorFactory.createPropagator();
            propagator.propagate(ssRoot, interval);
            // Pre-order visiting covers the root and all descendants, the same set of keys seeded
            // in initValues, so no new keys are added.
            ssRoot.preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem node) {
                    metric.calculate(propagator, node, interval);
                    availMap.put(node, metric.getAvailability());
                }
            });
            return null;
        }

        /**
         * Runs on the event thread. get() rethrows a failure from doInBackground wrapped in an
         * ExecutionException, whose cause is what the user sees. Only on success is the table
         * repainted with the new values.
         */
        @Override
        public void done() {
            try {
                get();
                // Pintar
                treeModel.fireTableDataChanged();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                restore(String.valueOf(ex));
            } catch (ExecutionException ex) {
                ex.printStackTrace();
                restore(String.valueOf(ex.getCause()));
            }
        }

        /**
         * The snapshot taken when the task was created overwrites any values written by a partial
         * run. The table is then repainted and the user is told why the calculation failed.
         */
        private void restore(String detail) {
            availMap.putAll(previous);
            treeModel.fireTableDataChanged();
            Utilities.showWarn(window, Keys.get("Calcular_disponibilidad_historica") + ": " + detail);
        }
    }

    /**
     * Tree-table model with the subsystem tree column, 350 wide, plus one availability column, 150
     * wide. It reads and writes the panel's shared map directly, so it needs no data of its own.
     */
    private class AvailTreeModel extends ATTModel<Subsystem> {

        private String[] cols = new String[]{Keys.Disponibilidad};
        private DoubleCellManager dblManager = new DoubleCellManager(2, true);

        public AvailTreeModel(Subsystem nodeRoot) {
            super(nodeRoot, Keys.Subsistema, 350);
        }

        @Override
        public String getModelColumnName(int shiftedColumn) {
            return cols[shiftedColumn];
        }

        @Override
        public int getModelColumnWidth(int shiftedColumn) {
            return 150;
        }

        @Override
        public int getModelColumnCount() {
            return cols.length;
        }

        @Override
        public boolean isModelCellEditable(Subsystem node, int shiftedColumn) {
            return true;
        }

        @Override
        public Object getModelValueAt(Subsystem node, int shiftedColumn) {
            // There is only one model column, so the column index is ignored and the node's stored
            // fraction is returned.
            return availMap.get(node);
        }

        /**
         * In-cell edits are kept only when the value lies in 0..1 inclusive; anything else is
         * dropped without notice. The cast assumes the cell manager supplies a Double.
         */
        @Override
        public void setModelValueAt(Object value, Subsystem node, int shiftedColumn) {
            double dblValue = (Double) value;
            if (dblValue >= 0 && dblValue <= 1) {
                availMap.put(node, dblValue);
            }
        }

        @Override
        public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
            return dblManager;
        }
    }


    /**
     * Generated layout: the tree fills the centre, and a tabbed area at the bottom holds the
     * historic tab, which initValues fills, and the manual tab. The bracketed texts are
     * placeholders that initI18NResources replaces.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTreeArea = new javax.swing.JPanel();
        panelSetterArea = new javax.swing.JPanel();
        tabbedSetter = new javax.swing.JTabbedPane();
        panelSetterAutoArea = new javax.swing.JPanel();
        panelSetterManualArea = new javax.swing.JPanel();
        labelSelectedElements = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSelectedCount = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        textValue = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        buttonChangeValue = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelTreeArea.setLayout(new javax.swing.BoxLayout(panelTreeArea, javax.swing.BoxLayout.LINE_AXIS));
        add(panelTreeArea, java.awt.BorderLayout.CENTER);

        panelSetterArea.setLayout(new javax.swing.BoxLayout(panelSetterArea, javax.swing.BoxLayout.LINE_AXIS));

        panelSetterAutoArea.setMaximumSize(new java.awt.Dimension(2000, 1000));
        panelSetterAutoArea.setLayout(new javax.swing.BoxLayout(panelSetterAutoArea, javax.swing.BoxLayout.Y_AXIS));
        tabbedSetter.addTab("<Historico>", panelSetterAutoArea);

        labelSelectedElements.setText("<Seleccionados>");
        panelSetterManualArea.add(labelSelectedElements);

        jLabel2.setText(":");
        panelSetterManualArea.add(jLabel2);

        labelSelectedCount.setText("<n>");
        panelSetterManualArea.add(labelSelectedCount);

        jLabel1.setText("     ");
        panelSetterManualArea.add(jLabel1);

        textValue.setColumns(8);
        panelSetterManualArea.add(textValue);

        jLabel3.setText("%");
        panelSetterManualArea.add(jLabel3);

        buttonChangeValue.setText("<Cambiar>");
        panelSetterManualArea.add(buttonChangeValue);

        tabbedSetter.addTab("<Manual>", panelSetterManualArea);

        panelSetterArea.add(tabbedSetter);

        add(panelSetterArea, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonChangeValue;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel labelSelectedCount;
    private javax.swing.JLabel labelSelectedElements;
    private javax.swing.JPanel panelSetterArea;
    private javax.swing.JPanel panelSetterAutoArea;
    private javax.swing.JPanel panelSetterManualArea;
    private javax.swing.JPanel panelTreeArea;
    private javax.swing.JTabbedPane tabbedSetter;
    private javax.swing.JTextField textValue;
    // End of variables declaration//GEN-END:variables
}
