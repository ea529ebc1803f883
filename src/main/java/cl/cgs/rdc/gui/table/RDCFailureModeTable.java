/*
 * Computes the failure modes of one subsystem when it is built, then shows them in a JTable. The
 * constructor runs FailureModesCalculateTask on the calling thread over the context's full
 * interval, with tuple types chosen by getTupleTypes. FailureModeTableModel turns each
 * FmParetoData into a row and works out the share and mean repair time from its hours and count.
 * It uses a total of hours summed once at construction.
 */
package cl.cgs.rdc.gui.table;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Failure mode table of one subsystem in the RDC detail: for each failure mode over the full
 * interval, its hours, its count, its share of the hours and its mean time to repair. The tuple
 * types are the ones selected in the context; with none selected, the corrective (MC) types.
 */
public class RDCFailureModeTable {

    /**
     * These constants are the switch cases of FailureModeTableModel, whose getColumnCount returns
     * 5 to match them.
     */
    public static final int COL_NAME = 0;
    public static final int COL_HOURS = 1;
    public static final int COL_COUNT = 2;
    public static final int COL_PERCENT = 3;
    public static final int COL_MTTR = 4;

    private final Window window;
    private final List<FmParetoData> data;
    private final JTable tableFm;

    public RDCFailureModeTable(Subsystem ss, RDCContext context, Window window) {
        this.window = window;
        // The task takes a list of subsystems, so the single subsystem is wrapped in one.
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        ssList.add(ss);
        IInterval interval = context.getIntervalCutter().getFullInterval();
        FailureModesCalculateTask task = new FailureModesCalculateTask(ssList, interval.getFromAsDate(), interval.getToAsDate(),
                context.getChain(), getTupleTypes(context.getSelectedTupleTypes()));
        // run() is called directly, so the calculation happens on the caller's thread and the
        // constructor returns only when it ends.
        task.run();
        List<FmParetoData> list = task.getFmParetoDataList();
        // A null result becomes an empty list, so getData and the model never see null and the
        // table shows zero rows.
        this.data = list != null ? list : new ArrayList<FmParetoData>();
        this.tableFm = new JTable(new FailureModeTableModel(data));
    }

    public JTable getTableFm() {
        return tableFm;
    }

    public List<FmParetoData> getData() {
        return data;
    }

    /**
     * Scans every TupleType and skips those without a MesTupleType. If selected is [A] and only
     * type X maps to A, the set is {X}. A selected MesTupleType that no TupleType maps to adds
     * nothing.
     */
    public static Set<TupleType> getTupleTypes(List<MesTupleType> selected) {
        Set<TupleType> set = new HashSet<TupleType>();
        for (TupleType tt : TupleType.values()) {
            MesTupleType mtt = tt.getMesTupleType();
            if (mtt == null) {
                continue;
            }
            // The ternary binds after ||, so the test is (selected null or empty) ? isMc :
            // contained in selected.
            if (selected == null || selected.isEmpty() ? mtt.isMc() : selected.contains(mtt)) {
                set.add(tt);
            }
        }
        return set;
    }

    /**
     * Rows are the failure modes in the order the calculation gave them.
     */
    public static class FailureModeTableModel extends AbstractTableModel {

        private final List<FmParetoData> data;
        /**
         * Summed once in the constructor; later changes to the list do not update the percent
         * column.
         */
        private final double totalHours;

        public FailureModeTableModel(List<FmParetoData> data) {
            this.data = data;
            double sum = 0;
            for (FmParetoData d : data) {
                sum += d.getTotalHours();
            }
            this.totalHours = sum;
        }

        @Override
        public int getRowCount() {
            return data.size();
        }

        @Override
        public int getColumnCount() {
            return 5;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case COL_NAME: return Keys.Modo_de_Falla;
                case COL_HOURS: return Keys.Horas;
                case COL_COUNT: return Keys.Cantidad;
                case COL_PERCENT: return "% " + Keys.Horas;
                // The default branch serves COL_MTTR and any index past it.
                default: return Keys.MTTR + " [h]";
            }
        }

        @Override
        public Class<?> getColumnClass(int column) {
            switch (column) {
                case COL_NAME: return String.class;
                case COL_COUNT: return Integer.class;
                default: return Double.class;
            }
        }

        @Override
        public Object getValueAt(int row, int column) {
            FmParetoData d = data.get(row);
            switch (column) {
                case COL_NAME:
                    return d.getName();
                case COL_HOURS:
                    return d.getTotalHours();
                case COL_COUNT:
                    return d.getTotalCount();
                case COL_PERCENT:
                    // A fraction, not a percent: 5 h of a 20 h total gives 0.25. A zero total
                    // returns 0 instead of dividing by zero.
                    return totalHours > 0 ? d.getTotalHours() / totalHours : 0d;
                default:
                    // Mean time to repair is hours over count, for example 6 h over 3 failures
                    // gives 2.0; a zero count returns 0.
                    return d.getTotalCount() > 0 ? d.getTotalHours() / d.getTotalCount() : 0d;
            }
        }
    }
}
