/*
 * Read-only table that sets, for each selected subsystem, the original MTBF/MTTR values for MC and
 * DONP from the subsystem's curve configuration beside the modified values from its mean-times
 * configuration. The column constants drive getValueAt, getColumnName and getColumnClass together,
 * and COUNT must match them. Every cell looks up scenario.getSystemConfig for its row's subsystem.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.table;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedMeanTimesSystemConfiguration;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

public class LCCMeanTimesResumenTableModel extends LCCMeanTimesAbstractTableModel {

    /**
     * Column indexes are consecutive. After EQUIPO, originals sit at 1, 3, 5 and 7, each followed
     * by its modified value at 2, 4, 6 and 8.
     */
    public static final int EQUIPO = 0;
    public static final int MTBF_MC_ORIGINAL = 1;
    public static final int MTBF_MC_MODIFICADO = 2;
    public static final int MTTR_MC_ORIGINAL= 3;
    public static final int MTTR_MC_MODIFICADO= 4;


    public static final int MTBF_DONP_ORIGINAL= 5;
    public static final int MTBF_DONP_MODIFICADO= 6;
    public static final int MTTR_DONP_ORIGINAL= 7;
    public static final int MTTR_DONP_MODIFICADO= 8;


    /**
     * COUNT is one past the last index, so a new column needs a new constant and a larger COUNT.
     */
    public static final int COUNT = 9;

    public LCCMeanTimesResumenTableModel(LCCSimulatedScenario scenario, List<Subsystem> selected) {
        super(scenario, selected);
    }

    @Override
    public int getRowCount() {
        // Same rule as the base class: a null list gives zero rows.
        if (selected != null){
            return selected.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public int getColumnCount() {
        return LCCMeanTimesResumenTableModel.COUNT;
    }

    @Override
    public Object getValueAt(int row, int column) {
        Subsystem ss = getSubsystemByRow(row);

        // The configuration is fetched on each cell request, so a repaint shows the scenario's
        // current values. The original columns read config, and the modified ones read meanTimes.
        LCCSimulatedSystemCurveConfiguration config = scenario.getSystemConfig(ss);
        LCCSimulatedMeanTimesSystemConfiguration meanTimes = config.getMeanTimes();

        switch (column){
            case EQUIPO:
                return ss;
            case MTBF_MC_ORIGINAL:
                return config.getMtbfMC();
            case MTBF_MC_MODIFICADO:
                return meanTimes.getMtbfMC();
            case MTTR_MC_ORIGINAL:
                return config.getMttrMC();
            case MTTR_MC_MODIFICADO:
                return meanTimes.getMttrMC();

            case MTBF_DONP_ORIGINAL:
                return config.getMtbfDonp();
            case MTBF_DONP_MODIFICADO:
                return meanTimes.getMtbfDonp();
            case MTTR_DONP_ORIGINAL:
                return config.getMttrDonp();
            case MTTR_DONP_MODIFICADO:
                return meanTimes.getMttrDonp();

            // An unknown column index yields a null cell.
            default:
                return null;
        }
    }

    @Override
    public String getColumnName(int column) {
        // The DONP columns use the MTBOA/MTTOA header keys, matching the edit panels.
        switch (column){
            case EQUIPO:
                return Keys.Subsistema;
            case MTBF_MC_ORIGINAL:
                return Keys.get("MTBF_ORIGINAL");
            case MTBF_MC_MODIFICADO:
                return Keys.get("MTBF_MODIFICADO");
            case MTTR_MC_ORIGINAL:
                return Keys.get("MTTR_ORIGINAL");
            case MTTR_MC_MODIFICADO:
                return Keys.get("MTTR_MODIFICADO");


            case MTBF_DONP_ORIGINAL:
                return Keys.get("MTBOA_ORIGINAL");
            case MTBF_DONP_MODIFICADO:
                return Keys.get("MTBOA_MODIFICADO");
            case MTTR_DONP_ORIGINAL:
                return Keys.get("MTTOA_ORIGINAL");
            case MTTR_DONP_MODIFICADO:
                return Keys.get("MTTOA_MODIFICADO");
        }
        // Indexes outside the switch fall back to AbstractTableModel's spreadsheet-style letter
        // names.
        return super.getColumnName(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // No cell is editable; the table only displays values.
        return false;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Columns 1 to 8 are declared Double, so JTable picks its numeric renderer for them.
        switch (columnIndex){
            case EQUIPO:
                return Subsystem.class;
            default:
                return Double.class;
        }

    }
}
