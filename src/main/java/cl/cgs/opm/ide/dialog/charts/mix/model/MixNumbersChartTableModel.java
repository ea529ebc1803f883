/*
 * Fills the mix table's measure columns with counts: each MixTableRow's MP and MC count values,
 * their sum, and each one's percentage share of that sum.
 */
package cl.cgs.opm.ide.dialog.charts.mix.model;

import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;

public class MixNumbersChartTableModel extends MixChartTableModel {

    /**
     * Constructor
     */
    public MixNumbersChartTableModel(ArrayList<MixTableRow> rows) {
        super(rows);
    }

    /**
     * Retorna el nombre de la columna
     */
    @Override
    protected String getModelColumnName(int column) {

        // The Cantidad_MP and Cantidad_MC keys give the headers for columns 2, 3, 5 and 6. The
        // percentage columns reuse the same keys with a "% " prefix.
        switch (column) {

            case MP:
                return Keys.get("Cantidad_MP");
            case MC:
                return Keys.get("Cantidad_MC");
            case MP_P:
                return "% " + Keys.get("Cantidad_MP");
            case MC_P:
                return "% " + Keys.get("Cantidad_MC");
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
                return ind.getCantidadMpString() ;
            case MC:
                return ind.getCantidadMcString() ;
            case TOTAL:
                return ind.getCantidadTotal();
            case MP_P:
                return ind.getCantidadMpPorcentaje();
            case MC_P:
                return ind.getCantidadMcPorcentaje() ;
            default:
                // Any column outside the cases returns null.
                return null;
        }
    }
}
