/*
 * Builds a panel with a title label above three read-only tables in tabs. The indicators tab
 * computes a new metric for each subsystem over the cutter's full interval. The production tab
 * adds up the daily real and goal values that fall inside each cutter period. The stop tab counts
 * the typed tuples of the selected subsystem and adds up their hours. All three tables are built
 * once, in the constructor, and nothing in the panel rebuilds them.
 */
package cl.cgs.rap.ui;

import cl.cgs.rap.gui.RAPContext;
import cl.cgs.rap.gui.RapUiData;
import cl.cgs.rap.plugin.RapData;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Production report of a subsystem: its indicators and those of its equipment over the whole
 * interval (against the goals when given), the real and goal production of each period, and the
 * number and hours of its stops of each selected type.
 */
public class RapReportPanel extends JPanel {

    private final RapUiData uiData;
    private final ISsPropagator propagator;

    public RapReportPanel(Window window, RapUiData uiData, ISsPropagator propagator, RAPContext context) {
        // Both fields must be set before the tabs are built, because createIndicators and
        // addIndicatorRow read uiData and propagator.
        this.uiData = uiData;
        this.propagator = propagator;
        setLayout(new BorderLayout());
        add(new JLabel(uiData.getReportTitle() + ": " + uiData.getSelectedSubsystem().getName()
                + " (" + IntervalUtilities.toString(uiData.getCutter().getFullInterval()) + ")"), BorderLayout.NORTH);
        JTabbedPane tabbed = new JTabbedPane();
        tabbed.addTab(Keys.get("Indicadores"), new JScrollPane(new JTable(createIndicators())));
        tabbed.addTab(Keys.Produccion, new JScrollPane(new JTable(createProduction())));
        tabbed.addTab(Keys.Tabla_Resumen, new JScrollPane(new JTable(createStopSummary())));
        add(tabbed, BorderLayout.CENTER);
    }

    private DefaultTableModel readOnly(Object[] columns) {
        // Columns are fixed here and the model starts with zero rows, which the builders then add
        // with addRow. Returning false for every cell stops edits in all three tables.
        return new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    private DefaultTableModel createIndicators() {
        IInterval full = uiData.getCutter().getFullInterval();
        // The two goal columns appear when at least one goal exists. If only one goal is set, the
        // other goal's column holds null in every row.
        boolean goals = uiData.getGoalAvail() != null || uiData.getGoalUsage() != null;
        DefaultTableModel model = readOnly(goals
                ? new Object[]{Keys.Subsistema, Keys.Disponibilidad, Keys.Utilizacion_Efectiva, Keys.MTBF, Keys.MTTR,
                    Keys.Meta + " " + Keys.Disponibilidad, Keys.Meta + " " + Keys.Utilizacion_Efectiva}
                : new Object[]{Keys.Subsistema, Keys.Disponibilidad, Keys.Utilizacion_Efectiva, Keys.MTBF, Keys.MTTR});
        // The selected subsystem is always the first row. The loop skips it by identity, so it is
        // not listed again when the equipment list contains the same object.
        addIndicatorRow(model, uiData.getSelectedSubsystem(), full, goals);
        for (Equipment eq : uiData.getEqList()) {
            if (eq != uiData.getSelectedSubsystem()) {
                addIndicatorRow(model, eq, full, goals);
            }
        }
        return model;
    }

    private void addIndicatorRow(DefaultTableModel model, Subsystem ss, IInterval full, boolean goals) {
        // Each row gets its own metric, computed with the propagator over the full interval. The
        // row array has 7 or 5 slots, which must match the header chosen in createIndicators.
        ISsMetric metric = MetricFactory.getMetric();
        metric.calculate(propagator, ss, full);
        Object[] row = goals ? new Object[7] : new Object[5];
        row[0] = ss.getName();
        row[1] = metric.getAvailability();
        row[2] = metric.getEffectiveUsage();
        row[3] = metric.getMtbf();
        row[4] = metric.getMttr();
        if (goals) {
            // The goal is evaluated over the full interval, so every row shows the same goal
            // value.
            row[5] = uiData.getGoalAvail() == null ? null : uiData.getGoalAvail().getGoalValue(full);
            row[6] = uiData.getGoalUsage() == null ? null : uiData.getGoalUsage().getGoalValue(full);
        }
        model.addRow(row);
    }

    private DefaultTableModel createProduction() {
        DefaultTableModel model = readOnly(new Object[]{Keys.Periodo, Keys.get("Real"), Keys.Meta});
        // Each cutter period gets one row, and each period's sum scans the maps independently.
        RapData data = uiData.getRapProductionDialog().getRapData();
        for (IInterval period : uiData.getCutter().getIntervalList()) {
            model.addRow(new Object[]{IntervalUtilities.toString(period),
                sum(data.getRealProduction(), period), sum(data.getMetaProduction(), period)});
        }
        return model;
    }

    /**
     * A date counts when it lies in the half-open range [from, to) and its value is not null. For
     * example, with a period from Jan 1 to Jan 8 and entries Jan 1 = 100, Jan 7 = 50 and Jan 8 =
     * 30, the result is 150, and Jan 8 falls to the next period. An empty map gives 0. The whole
     * map is scanned for every period.
     */
    private static double sum(Map<Date, Double> map, IInterval period) {
        double total = 0;
        for (Map.Entry<Date, Double> e : map.entrySet()) {
            Date d = e.getKey();
            if (!d.before(period.getFromAsDate()) && d.before(period.getToAsDate()) && e.getValue() != null) {
                total += e.getValue();
            }
        }
        return total;
    }

    /**
     * Stops of the chosen subsystem starting inside the interval, by type: only the types selected
     * in the calculation panel and in the summary dialog.
     */
    private DefaultTableModel createStopSummary() {
        IInterval full = uiData.getCutter().getFullInterval();
        // A type is counted only if it is in both the calculation selection and the summary
        // dialog's selection.
        Set<MesTupleType> types = uiData.getMttToSelectedSet();
        types.retainAll(uiData.getRapTupleSummaryDialog().getSelectedTypes());
        // EnumMap iterates in the enum's declaration order, so the rows come out in that order and
        // not by hours. A type with no stops gets no row.
        Map<MesTupleType, double[]> totals = new EnumMap<MesTupleType, double[]>(MesTupleType.class);
        List<Tuple> tuples = uiData.getSelectedSubsystem().getTuples();
        for (Tuple t : tuples) {
            Date from = t.getFromAsDate();
            // A tuple is counted by its start time only. A stop that starts before the interval is
            // skipped even if it runs into it, and a stop that starts inside adds its whole
            // duration, even past the end.
            if (t.getTupleType() == null || from.before(full.getFromAsDate()) || !from.before(full.getToAsDate())) {
                continue;
            }
            MesTupleType type = t.getTupleType().getMesTupleType();
            if (!types.contains(type)) {
                continue;
            }
            // Slot 0 holds the number of stops and slot 1 holds the summed hours.
            double[] acc = totals.computeIfAbsent(type, k -> new double[2]);
            acc[0]++;
            acc[1] += t.getDurInHours();
        }
        DefaultTableModel model = readOnly(new Object[]{Keys.Tipo, Keys.get("Cantidad"), Keys.get("Horas")});
        for (Map.Entry<MesTupleType, double[]> e : totals.entrySet()) {
            // The count is kept as a double while summing and is cast to int for display.
            model.addRow(new Object[]{e.getKey().name(), (int) e.getValue()[0], e.getValue()[1]});
        }
        return model;
    }
}
