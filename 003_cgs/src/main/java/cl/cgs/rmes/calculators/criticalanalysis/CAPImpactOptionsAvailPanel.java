/*
 * Lets the user assign an availability fraction between 0 and 1 to every subsystem of the
 * context's chain, shown in a tree table with one availability column. All values live in
 * availMap, which is seeded with 0 for each subsystem and is read and written by the tree model,
 * the manual setter and the historic calculation alike. The manual tab parses a percentage and
 * stores it for the selected rows. The historic tab runs CalculateTask, which propagates over a
 * chosen interval and stores each subsystem's computed availability. The constructor must build
 * the widgets before the resource texts and values are applied to them.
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class CAPImpactOptionsAvailPanel extends javax.swing.JPanel {

    private final Window window;
    private final CAPContext context;
    private AvailTreeModel treeModel;
    private MesNodeTTPanel treePanel;
    /**
     * Shared by the selection listener, which shows a stored fraction as a percentage, and
     * changeValue, which parses the typed percentage back.
     */
    private final DoubleRmesConverter dblConveter = new DoubleRmesConverter(false);
    /**
     * Set from the interval panel just before CalculateTask starts; its background thread then
     * reads it for both propagation and the metric.
     */
    private IInterval interval;
    /**
     * Key: Subsystem 
     * Value: Avail Value
     */
    private Map<Subsystem, Double> availMap;
    private boolean ok = false;
    private JButton buttonChangeValue;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel labelSelectedCount;
    private JLabel labelSelectedElements;
    private JPanel panelSetterArea;
    private JPanel panelSetterAutoArea;
    private JPanel panelSetterManualArea;
    private JPanel panelTreeArea;
    private JTabbedPane tabbedSetter;
    private JTextField textValue;

    /**
     * initComponents must run first because initI18NResources and initValues call methods on the
     * widgets it creates.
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
        // Tab index 0 is the historic tab and index 1 is the manual tab, matching the order
        // initComponents adds them in.
        tabbedSetter.setTitleAt(0, Keys.get("Historico"));
        tabbedSetter.setTitleAt(1, Keys.get("Manual"));
    }

    private void initValues() {
        Chain chain = context.getChain();
        // Every subsystem gets an entry before any listener can fire, so the unboxing lookups
        // below and the tree model's reads always find a value for a node of this chain.
        this.availMap = new HashMap<Subsystem, Double>();
        chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem node) {
                availMap.put(node, 0d);
            }
        });
        this.treeModel = new AvailTreeModel(context.getChain().getRootSubsystem());
        this.treePanel = new MesNodeTTPanel(window, treeModel);
        panelTreeArea.add(treePanel);
        labelSelectedCount.setText("0");
        
        textValue.setHorizontalAlignment(SwingConstants.RIGHT);
        
        this.treePanel.getTreeTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events of a selection gesture are skipped, so the count and text
                // are updated once per finished selection.
                if (e.getValueIsAdjusting()){
                    return;
                }
                int[] rows = treePanel.getTreeTable().getSelectedRows();
                if (rows.length > 0) {
                    labelSelectedCount.setText(Integer.toString(rows.length));
                    // Only the first selected row's value is shown; for example a stored 0.95 is
                    // formatted from 95.0 in the text field.
                    int first = rows[0];
                    TableModel model = treePanel.getTreeTable().getModel();
                    // Column 0 of the tree table holds the Subsystem node itself, hence the cast.
                    Subsystem ss = (Subsystem) model.getValueAt(first, 0);
                    double avail = availMap.get(ss);
                    textValue.setText(dblConveter.format(avail * 100.0));
                } else {
                    labelSelectedCount.setText("0");
                }
                
            }
        });
        
        buttonChangeValue.setAction(new SimpleAction(Keys.get("Cambiar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                changeValue();
            }
        });
        
        // Pressing Enter in the text field applies the value just as the change button does.
        textValue.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER){
                    changeValue();
                }
            }
        });
        
        // The interval panel starts from the data interval of the root subsystem and uses the
        // chain's workday time.
        IInterval intv = Utilities.getDataInterval(context.getChain().getRootSubsystem());
        final IntervalPanel intervalPanel = new IntervalPanel(intv,context.getChain().getWorkdayTime());
        panelSetterAutoArea.add(intervalPanel);

        JButton buttonHistoric = new JButton();
        buttonHistoric.setToolTipText(Keys.get("Calcular_disponibilidad_historica"));
        buttonHistoric.setAction(new SimpleAction(Keys.get("Calcular")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // An interval the panel cannot build throws CalendarException, which shows a
                    // warning, and the task is not started.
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
     * Parses the typed text as a percentage, converts it to a fraction and writes it for every
     * selected row; for example "85" gives 0.85, while "120" gives 1.2 and is ignored. Text that
     * cannot be parsed leaves everything unchanged.
     */
    private void changeValue() {
        try {
            String text = textValue.getText();
            double value = dblConveter.parse(text);
            value /= 100d;
            // The negated form also rejects NaN, because both comparisons are false for it.
            if (!(value >= 0 && value <= 1)) {
                return;
            }
            int[] rows = treePanel.getTreeTable().getSelectedRows();
            if (rows.length > 0) {
                for (int i = 0; i < rows.length; i++) {
                    int index = rows[i];
                    TableModel model = treePanel.getTreeTable().getModel();
                    Subsystem ss = (Subsystem) model.getValueAt(index, 0);
                    availMap.put(ss, value);
                    // Each written row is reported as updated so the table repaints its
                    // availability cell.
                    treePanel.getTreeTable().getTreeTableModel().fireTableRowsUpdated(index, index);
                }
            }
        } catch (ParseException ex) {
        }
    }

    /**
     * Runs through Utilities.runIndeterminateTask and fills availMap off the event thread. It
     * propagates over the whole tree first, then computes the metric for each node in pre-order.
     */
    private class CalculateTask extends SwingWorker<Object, Object> {

        private final ISsMetric metric = MetricFactory.getMetric();

        @Override
        protected Object doInBackground() throws Exception {
            Subsystem ssRoot = context.getChain().getRootSubsystem();
            final ISsPropagator propagator;
            propagator = PropagatorFactory.createPropagator();
            // Propagation over the chosen interval must finish before any metric call, because
            // each metric calculation is given this propagator.
            propagator.propagate(ssRoot, interval);

            ssRoot.preOrden(new ISubsystemVisitor() {
                @Override
                public void visit(Subsystem node) {
                    metric.calculate(propagator, node, interval);
                    // The one metric instance is reused for all nodes, so its availability must be
                    // read right after calculate for the same node.
                    availMap.put(node, metric.getAvailability());
                }
            });

            return null;
        }

        @Override
        public void done() {
            try {
                get();
                treeModel.fireTableDataChanged();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            } catch (ExecutionException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tree column titled Keys.Subsistema with width 350, plus one editable availability column
     * that reads and writes availMap directly.
     */
    private class AvailTreeModel extends ATTModel<Subsystem> {

        private String[] cols;
        private DoubleCellManager dblManager;


        public AvailTreeModel(Subsystem nodeRoot) {
            super(nodeRoot, Keys.Subsistema, 350);
            this.cols = new String[]{Keys.Disponibilidad};
            this.dblManager = new DoubleCellManager(true);
        }

        @Override
        public String getModelColumnName(int shiftedColumn) {
            // shiftedColumn counts only the model's own columns, so 0 is the availability column.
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
            return availMap.get(node);
        }

        @Override
        public void setModelValueAt(Object value, Subsystem node, int shiftedColumn) {
            // The edited value is unboxed from Double; values outside 0 to 1, as well as NaN, are
            // dropped, matching the rule in changeValue.
            double dblValue = (Double) value;
            if (!(dblValue >= 0 && dblValue <= 1)){
                return;
            }
            availMap.put(node, dblValue);
        }

        @Override
        public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
            return dblManager;
        }
    }

    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelTreeArea = new JPanel();
        panelSetterArea = new JPanel();
        tabbedSetter = new JTabbedPane();
        panelSetterAutoArea = new JPanel();
        panelSetterManualArea = new JPanel();
        labelSelectedElements = new JLabel();
        jLabel2 = new JLabel();
        labelSelectedCount = new JLabel();
        jLabel1 = new JLabel();
        textValue = new JTextField();
        jLabel3 = new JLabel();
        buttonChangeValue = new JButton();

        setLayout(new BorderLayout());

        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));
        add(panelTreeArea, BorderLayout.CENTER);

        panelSetterArea.setLayout(new BoxLayout(panelSetterArea, BoxLayout.LINE_AXIS));

        panelSetterAutoArea.setMaximumSize(new Dimension(2000, 1000));
        panelSetterAutoArea.setLayout(new BoxLayout(panelSetterAutoArea, BoxLayout.Y_AXIS));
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

        add(panelSetterArea, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents


}
