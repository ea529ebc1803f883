/*
 * Swing table model for the summary figures of the top-N subsystems. Column 0 shows the subsystem
 * name, and columns 1 to 6 read the six-value array from RacServiceSummaryTable at column minus
 * one. Rows are taken from the context's top-N risk list, and values are then looked up in the
 * data map by that subsystem. Headers are built once in the constructor, with the mean-time names
 * taken from the same index list that selected the mean-time data. Cells use three decimals:
 * percentages for availability, reliability and the ratios, plain numbers for mean times, and "-"
 * for NaN or infinite values.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class RacSummaryTableModel extends AbstractTableModel {

    private final int COLUMNS_COUNT = 7;
    /**
     * The row count is fixed at 3 and does not follow the data size, so getValueAt reads rows 0 to
     * 2 of the context's top-N list, which therefore needs at least three subsystems.
     */
    private final int ROWS_COUNT = 3;
    private final int DECIMALS = 3;
    // Variables.
    private RacContext context;
    private Map<Subsystem, double[]> data;
    private String[] labels;

    public RacSummaryTableModel(Map<Subsystem, double[]> data, RacContext context) {
        this.labels = new String[COLUMNS_COUNT];
        this.context = context;
        this.data = data;

        // Nombres de tiempos medios.
        List<Integer> indicators = context.getMeanTimesIndList();
        // Positions 0 and 1 are used here and in RacServiceSummaryTable, which keeps headers 2 and
        // 3 matched to the mean-time values.
        int mt1Index = indicators.get(0);
        int mt2Index = indicators.get(1);
        MeanTimesHistIndicators container = MeanTimesHistIndicators.getInstance();
        PluginIndicator pi1 = container.getPluginIndicator(mt1Index);
        PluginIndicator pi2 = container.getPluginIndicator(mt2Index);
        String name1 = pi1.getIndicator().getName();
        String name2 = pi2.getIndicator().getName();

        // Nombres.
        labels[0] = Keys.nombreEquipoStr;
        // After the name column, the label order follows the order of the summary array shifted by
        // one.
        labels[1] = Keys.Disponibilidad + " [%]";
        labels[2] = name1 + " [hrs]";
        labels[3] = name2 + " [hrs]";
        labels[4] = Keys.Confiabilidad + " [%]";
        labels[5] = Keys.Horas + " " + Keys.getTypeCode("MP") + "/" + Keys.getTypeCode("MC") + " [%]";
        labels[6] = Keys.Numero + " " + Keys.getTypeCode("MP") + "/" + Keys.getTypeCode("MC") + " [%]";

    }

    @Override
    public int getRowCount() {
        return ROWS_COUNT;
    }

    @Override
    public int getColumnCount() {
        return COLUMNS_COUNT;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The row picks the subsystem from the context list, not the map. Column 0 is returned
        // before values is touched, so the name shows even without a map entry.
        Subsystem ss = context.getTopnRiskList().get(rowIndex);
        double[] values = data.get(ss);
        if (columnIndex == 0) {
            return ss.getName();
        }

        // Columns 1, 4, 5 and 6 read values[0], [3], [4] and [5]: availability, reliability, and
        // the hour and count ratios. For example, column 5 with hMP 0 and hMC 0 holds NaN and
        // shows "-".
        if (columnIndex == 1 || columnIndex == 4 || columnIndex == 5 || columnIndex == 6) {
            Double value = values[columnIndex - 1];
            if (!value.isNaN() && !value.isInfinite()) {
                return RmesNumberFormat.porcentualFormat(DECIMALS, value);
            } else {
                return "-";
            }
        }

        // Tiempos medios.
        Double value = values[columnIndex - 1];
        if (!value.isNaN() && !value.isInfinite()) {
            return RmesNumberFormat.format(DECIMALS, value);
        } else {
            return "-";
        }
    }

    @Override
    public String getColumnName(int column) {
        // labels has exactly seven entries, matching getColumnCount.
        return labels[column];
    }
}
