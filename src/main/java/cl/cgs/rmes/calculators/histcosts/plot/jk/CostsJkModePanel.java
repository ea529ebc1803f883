/*
 * Builds a jackknife chart of failure modes from historic costs. updateForm gathers the equipment
 * under the selected subsystems and reads each equipment's maintenance and failure cost for the
 * interval. It then splits those costs among the equipment's failure modes in proportion to the
 * hours its tuples spend in each mode inside the interval. The per-mode totals become points of a
 * JackKnifeDataset, which is handed to the single CostsJkPlotPanel this panel creates and places
 * in tabPlot. getTable and getChart expose that plot panel's table model and chart to callers of
 * CostsPlotInterface.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.calculators.histcosts.CostsUtils;
import cl.cgs.rmes.calculators.histcosts.plot.CostsPlotInterface;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableRendererFactory;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jfree.chart.JFreeChart;

public class CostsJkModePanel
                extends javax.swing.JPanel
                implements CostsPlotInterface {

    /**
     * Supplies the chain, the options, the per-equipment cost data and the parent component used
     * to build the plot panel; it is set once in the constructor.
     */
    private final CostsContext context;
    private CostsJkPlotPanel jkPlotPanel;

    /**
     * initComponents must run before initValues, because initValues adds the plot panel into
     * tabPlot, which only exists once initComponents has run.
     */
    public CostsJkModePanel(CostsContext context) {
        this.context = context;
        initComponents();
        initi18NResources();
        initValues();
    }
    
    private void initi18NResources() {
        
    }
    
    private void initValues() {
        jkPlotPanel = new CostsJkPlotPanel(context.getParent(), Keys.get("Id"), Keys.get("Modo"));
        tabPlot.add(jkPlotPanel);
    }

    public void clear() {
        jkPlotPanel.clear();
    }

    /**
     * Recomputes the chart for the interval and the selected nodes. Costs are never read per mode:
     * each equipment's totals are distributed by time, so a mode's cost is the sum of its shares
     * over every equipment where it appears.
     */
    public void updateForm(IInterval interval, List<Subsystem> nodes) {
        // Clearing first means the early returns for a null interval or a null or empty node list
        // leave an empty plot rather than a stale one.
        clear();
        if (interval == null)
            return;
        if (nodes == null || nodes.isEmpty())
            return;

        Chain chain = context.getChain();
        SimocaManagerNew simocaManager = chain.getSimocaManager();
        Date from = interval.getFromAsDate();
        Date to = interval.getToAsDate();

        // Only tuples whose type is in this set count toward a mode's hours and toward timeSum.
        Set<TupleType> tts = CostsUtils.getSelectedTypes(context.getOptions().getFcOptions().getOperativeTypes());

        // Collecting into one set means equipment reached from several selected nodes is costed
        // once.
        Set<Subsystem> eqSet = new HashSet<Subsystem>();
        for (Subsystem node : nodes)
            CostsUtils.addRecursiveEquipmentSet(eqSet, node);

        Map<FailureModeRf, Double> fmToMaintCost = new HashMap<FailureModeRf, Double>();
        Map<FailureModeRf, Double> fmToFailCost = new HashMap<FailureModeRf, Double>();

        for (Subsystem eq : eqSet) {
            // recuperar el costo del equipo
            CostsData data = context.getCalculateContext()
                            .getCostsData(eq, interval);
            // This assumes getValue returns a non-null number for both KPIs; a null would
            // throw while unboxing.
            double nodeMaintCost =
                            data.getValue(CostsKpi.MAINT_COST);
            double nodeFailCost = data.getValue(CostsKpi.FAIL_COST);

            // Hours per failure mode for this equipment alone; it is rebuilt for each equipment so
            // the shares are computed within that equipment.
            Map<FailureModeRf, Double> fmToHours = new HashMap<FailureModeRf, Double>();

            List<Tuple> tuples = eq.getTuples();
            // timeSum is the denominator of the shares. It holds the summed cut durations of only
            // those tuples that pass every filter below.
            double timeSum = 0;
            if (!(tuples==null || tuples.isEmpty())) {
                for (Tuple tuple : tuples) {
                    // cortar al intervalo del calculo
                    IInterval cut = IntervalUtilities
                                    .cut(tuple.getFromAsDate(),
                                                    tuple.getToAsDate(), from, to);
                    // A null cut is skipped; otherwise only the part of the tuple that lies
                    // between from and to is measured.
                    if (cut == null)
                        continue;

                    // considerar solo los tipos seleccionados en las opciones
                    if (!tts.contains(tuple.getTupleType()))
                        continue;

                    // buscar el modo de falla referenciado por la tupla
                    FailureModeRf fm =
                                    simocaManager.getFailureMode(tuple
                                                    .getFailureModeId(), eq);
                    
                    // A tuple whose failure mode id cannot be resolved for this equipment adds
                    // neither to the mode map nor to timeSum.
                    if (fm == null)
                        continue;

                    // Accumulates hours per mode; the first occurrence of a mode starts from zero.
                    Double hours = fmToHours.get(fm);
                    hours = (hours == null) ? 0 : hours;
                    fmToHours.put(fm, hours + cut.getDurInHours());
                    timeSum += cut.getDurInHours();
                }
            }

            // el costo del equipo se reparte entre sus modos en proporcion
            // al tiempo de cada uno
            Set<Map.Entry<FailureModeRf, Double>> entrySet = fmToHours.entrySet();
            // An equipment with no qualifying tuples leaves fmToHours empty, so its costs reach no
            // mode at all.
            for (Map.Entry<FailureModeRf, Double> e : entrySet) {
                FailureModeRf fm = e.getKey();
                double time = e.getValue();
                // Example: maintenance cost 1000 and failure cost 400, with mode A at 30 h and
                // mode B at 10 h, give timeSum 40. A gets 0.75 * 1000 = 750 and 300; B gets 250
                // and 100. If every cut has zero length, timeSum is 0 and the modes are still
                // added, with cost 0.
                double fmMaintCost =
                                timeSum > 0 ? (time / timeSum)
                                                * nodeMaintCost : 0;
                double fmFailCost =
                                timeSum > 0 ? (time / timeSum) * nodeFailCost
                                                : 0;

                // The same mode can occur under several equipment, so each share is added to the
                // total built up across earlier iterations of the outer loop.
                Double totalFmMaintCost = fmToMaintCost.get(fm);
                totalFmMaintCost =
                                totalFmMaintCost == null ? 0
                                                : totalFmMaintCost;
                fmToMaintCost.put(fm, totalFmMaintCost + fmMaintCost);

                Double totalFmFailCost = fmToFailCost.get(fm);
                totalFmFailCost =
                                totalFmFailCost == null ? 0
                                                : totalFmFailCost;
                fmToFailCost.put(fm, totalFmFailCost + fmFailCost);
            }
        }

        JackKnifeDataset dataset = new JackKnifeDataset();

        // Both cost maps receive each mode in the same loop, so they share keys and the
        // failure-cost lookup below never returns null.
        Set<FailureModeRf> keySet = fmToMaintCost.keySet();
        for (FailureModeRf fm : keySet) {
            double mcost = fmToMaintCost.get(fm);
            double fcost = fmToFailCost.get(fm);
            CostsJkPlotPoint point =
                            new CostsJkPlotPoint(fm, fm.getCode(), fm
                                            .getName(), mcost, fcost);
            dataset.addPoint(point);
        }
        // finish is called once, after every point has been added and before the dataset reaches
        // the plot panel.
        dataset.finish();

        jkPlotPanel.updateForm(dataset, Keys
                        .get2("Jack Knife de Modos de Falla"), interval);
    }

    public CostsJkPlotPanel getJkPlotPanel() {
        return jkPlotPanel;
    }
    
    /**
     * Builds a new table on each call that shares the model of the plot panel's table. Removing
     * column 0 from the column model only hides it from view; the model keeps all its columns.
     */
    @Override
    public JTable getTable() {
        JTable table = new JTable();
        table.setDefaultRenderer(Object.class, new TableElementsRenderer());
        // el modelo es el mismo que el panel jk, pero despues se quita la primera columna
        table.setModel(jkPlotPanel.getTable().getModel());
        TableColumn tcol = table.getColumnModel().getColumn(0);
        table.getColumnModel().removeColumn(tcol);
        return table;
    }
    
    /**
     * Renders the visible columns of getTable. The column passed in is the view index, so once the
     * first model column is hidden, view column n shows model column n + 1. Any other index
     * throws.
     */
    private class TableElementsRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;
        public TableElementsRenderer() {
            factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row,
                        int column) {
            switch (column) {
                // The cell value is cast to Color and shown as the background of an empty label.
                case 0: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    JLabel label = (JLabel)lcr.getComponent("", isSelected);
                    label.setBackground((Color)value);
                    return label;
                }
                case 1: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                    JLabel label = (JLabel)lcr.getComponent(value.toString(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 2: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    // Shows the category's symbol as the cell text.
                    JLabel label = (JLabel)lcr.getComponent(((JackKnifeCategory)value).getSymbol(), isSelected);
                    label.setIcon(null);
                    return label;
                }
                // Columns 3 to 5 hold Double values and are formatted with zero decimals.
                case 3: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    JLabel label = (JLabel)lcr.getComponent(RmesNumberFormat.
                                    format(0, (Double)value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 4: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    JLabel label = (JLabel)lcr.getComponent(RmesNumberFormat.
                                    format(0, (Double)value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 5: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    JLabel label = (JLabel)lcr.getComponent(RmesNumberFormat.
                                    format(0, (Double)value), isSelected);
                    label.setIcon(null);
                    return label;
                }
            }
            throw new RuntimeException("columna no soportada: " + column);
        }
    }

    /**
     * Creates tabPlot with a BorderLayout and adds it as the only child of this panel; initValues
     * later fills it with the plot panel.
     */
    private void initComponents() {
        tabPlot = new JPanel();

        setLayout(new javax.swing.BoxLayout(this, 
            javax.swing.BoxLayout.LINE_AXIS));

        tabPlot.setLayout(new java.awt.BorderLayout());
        add(tabPlot);
    }

    private JPanel tabPlot;

    /**
     * Returns the chart held by the plot panel, so it reflects the most recent updateForm.
     */
    @Override
    public JFreeChart getChart() {
        return jkPlotPanel.getJKChart();
    }

}
