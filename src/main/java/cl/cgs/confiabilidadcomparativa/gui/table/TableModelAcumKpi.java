/*
 * Read-only table model that shows one row per subsystem with its name and five accumulated
 * comparative-reliability indicators: availability, effective utilisation, MTBF, MTTR and a
 * run-time column. Each numeric cell is looked up on demand from the period data, using an
 * indicator fetched by position from the shared indicator set; column positions and indicator
 * positions do not match. Headers, values and cell managers come from three parallel switches over
 * the same six column indices, so a new column needs a case in each switch and a change to the
 * count.
 */
package cl.cgs.confiabilidadcomparativa.gui.table;

import cl.cgs.rmes.calculators.confiabiolidadcomparativa.ConfiabilidadComparativaIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import java.util.List;

public class TableModelAcumKpi extends ARmesTableModel {

    private static final PluginLogger log = PluginServices.getLogger(TableModelAcumKpi.class);
    /**Indicadores para la logica*/
    private final ConfiabilidadComparativaIndicators ccInds = ConfiabilidadComparativaIndicators.getInstance();
    /**Listado de subsistemas*/
    private final List<Subsystem> subsystemsList;
    /**Datos del reporte*/
    private final PluginCalculatorPeriodData data;

    /**
     * Row i of the table is element i of this list, so the list's order and size fix the rows.
     */
    public TableModelAcumKpi(List<Subsystem> subsystemsList, PluginCalculatorPeriodData data) {
        this.subsystemsList = subsystemsList;
        this.data = data;
    }

    @Override
    public String getColumnName(int index) {
        switch (index) {
            case 0:           //equipo
                return Keys.Equipo;
            case 1:           //disponibilidad
                return  Keys.Disponibilidad + "[%]";
            case 2:           //utilizacion
                return Keys.Utilizacion_Efectiva + "[%]";
            case 3:           //mtbf
                return Keys.MTBF + "[h]";
            case 4:           //mttr
                return Keys.MTTR + "[h]";
            case 5:           //TUSO
                // Only the run-time header depends on the active flavor; the value in that column
                // comes from indicator 4 in either case.
                if (MainConfig.getInstance().getActualFlavor().isAntamina()) {
                    return TitleGetter.getTitle("TUSO") + "[h]";
                }
                return Utilities.getString("Run_Time") + "[h]";

        }
        // Any index outside 0 to 5 is a programming error and throws.
        throw new RuntimeException("Error de indice");
    }

    @Override
    public int getRowCount() {
        return subsystemsList.size();
    }

    @Override
    public int getColumnCount() {
        // Must stay in step with the three switches, which handle indices 0 to 5.
        return 6;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // An out-of-range row index fails here in List.get, before any column is checked.
        Subsystem ss = subsystemsList.get(rowIndex);
        switch (columnIndex) {
            case 0:           //equipo
                return ss.getName();
            case 1:           //disponibilidad
                {
                    // Column and indicator order differ: column 1 reads indicator 0, column 2
                    // reads 3, column 3 reads 1, column 4 reads 2 and column 5 reads 4. Reordering
                    // either side means updating this mapping.
                    PluginIndicator pi = ccInds.getPluginIndicator(0);
                    // Reads the accumulated value for this subsystem and indicator.
                    return data.getAcumValue(ss, pi);
                }
            case 2:           //utilizacion
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(3);
                    return data.getAcumValue(ss, pi);
                }
            case 3:           //mtbf
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(1);
                    return data.getAcumValue(ss, pi);
                }
            case 4:           //mttr
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(2);
                    return data.getAcumValue(ss, pi);
                }
            case 5:           //TUSO
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(4);
                    return data.getAcumValue(ss, pi);
                }
        }
        throw new RuntimeException("Columna no soportada: " + columnIndex);

    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:           //equipo
                return new StringCellManager();
            case 1:           //disponibilidad
                // Both percentage columns share this configuration, which passes an extra third
                // true argument compared with the per-interval table.
                return new DoubleCellManager(2, true, true);
            case 2:           //utilizacion
                return new DoubleCellManager(2, true, true);
            case 3:           //mtbf
                return new DoubleCellManager(3, false);
            case 4:           //mttr
                return new DoubleCellManager(3, false);
            case 5:           //TUSO
                return new DoubleCellManager(3, false);
        }
        // Unlike the other two switches, an unknown column returns null here instead of throwing.
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every cell is read-only.
        return false;
    }
}
