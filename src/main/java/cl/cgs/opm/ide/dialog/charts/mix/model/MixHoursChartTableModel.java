/*
 * Fills the mix table's measure columns with hours: each MixTableRow's MP and MC hour values,
 * their sum, and each one's percentage share of that sum.
 */
package cl.cgs.opm.ide.dialog.charts.mix.model;

import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;

public class MixHoursChartTableModel extends MixChartTableModel {

    /**
     * Constructor
     */
    public MixHoursChartTableModel(ArrayList<MixTableRow> rows) {
        super(rows);
    }

    /**
     * Retorna el nombre de la columna
     */
    @Override
    protected String getModelColumnName(int column) {

        // The Horas_MP and Horas_MC keys give the headers for columns 2, 3, 5 and 6. The
        // percentage columns reuse the same keys with a "% " prefix.
        switch (column) {

            case MP:
                return Keys.get("Horas_MP");
            case MC:
                return Keys.get("Horas_MC");
            case MP_P:
                return "% " + Keys.get("Horas_MP");
            case MC_P:
                return "% " + Keys.get("Horas_MC");
            default:
                return super.getColumnName(column);
        }
    }

    @Override
    protected Object getModelValueAt(int row, int column) {
        MixTableRow ind = rows.get(row);
        // Only columns 2 to 6 reach this method, because the base class answers columns 0 and 1
        // itself. The total value is read here even though its header is not.
        switch (column) {
            case MP:
                return ind.getHorasMpString();
            case MC:
                return ind.getHorasMcString();
            case TOTAL:
                return ind.getHorasTotal();
            case MP_P:
                return ind.getHorasMpPorcentaje();
            case MC_P:
                return ind.getHorasMcPorcentaje();
            default:
                // Any column outside the cases returns null.
                return null;
        }
    }
}
