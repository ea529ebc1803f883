/*
 * Read-only table model that shows one row per subsystem with its name and five
 * comparative-reliability indicators taken for a single interval given at construction:
 * availability, effective utilisation, MTBF, MTTR and a run-time column. Each numeric cell is
 * looked up on demand from the period data, using an indicator fetched by position from the shared
 * indicator set and that one interval. Headers, values and cell managers come from three parallel
 * switches over the same six column indices, so a new column needs a case in each switch and a
 * change to the count.
 */
package cl.cgs.confiabilidadcomparativa.gui.table;

import cl.cgs.rmes.calculators.confiabiolidadcomparativa.ConfiabilidadComparativaIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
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

public class TableModelLastKpi extends ARmesTableModel {

    private static final PluginLogger log = PluginServices.getLogger(TableModelLastKpi.class);
    /**Indicadores para la logica*/
    private final ConfiabilidadComparativaIndicators ccInds = ConfiabilidadComparativaIndicators.getInstance();
    /**Listado de subsistemas*/
    private final List<Subsystem> subsystemsList;
    /**Datos del reporte*/
    private final PluginCalculatorPeriodData data;
    /**
     * Interval whose values every numeric cell shows; it is assigned only in the constructor and
     * used for all rows.
     */
    private IInterval lastInverval;

    public TableModelLastKpi(List<Subsystem> subsystemsList, PluginCalculatorPeriodData data, IInterval intervalLast) {
        this.subsystemsList = subsystemsList;
        this.data = data;
        lastInverval = intervalLast;
    }

    @Override
    public String getColumnName(int index) {
        switch (index) {
            case 0:           //equipo
                return Keys.Equipo;
            case 1:           //disponibilidad
                return Keys.Disponibilidad + "[%]";
            case 2:           //utilizacion
                return Keys.Utilizacion_Efectiva +"[%]";
            case 3:           //mtbf
                return Keys.MTBF + "[h]";
            case 4:           //mttr
                return Keys.MTTR + "[h]";
            case 5:           //TUSO
                if (MainConfig.getInstance().getActualFlavor().isAntamina()) {
                    return TitleGetter.getTitle("TUSO") + "[h]";
                }
                return Utilities.getString("Run_Time") + "[h]";

        }
        throw new RuntimeException("Error de indice");
    }

    @Override
    public int getRowCount() {
        // Row i of the table is element i of the subsystem list, so the list fixes row order and
        // count.
        return subsystemsList.size();
    }

    @Override
    public int getColumnCount() {
        // Must stay in step with the switches, which handle indices 0 to 5.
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
                    // reads 3, column 3 reads 1, column 4 reads 2 and column 5 reads 4.
                    PluginIndicator pi = ccInds.getPluginIndicator(0);
                    // Reads the value for this subsystem and indicator within the stored interval,
                    // rather than the accumulated value that TableModelAcumKpi reads.
                    return data.getValue(ss, pi,lastInverval);
                }
            case 2:           //utilizacion
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(3);
                    return data.getValue(ss, pi,lastInverval);
                }
            case 3:           //mtbf
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(1);
                    return data.getValue(ss, pi,lastInverval);
                }
            case 4:           //mttr
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(2);
                    return data.getValue(ss, pi,lastInverval);
                }
            case 5:           //TUSO
                {
                    PluginIndicator pi = ccInds.getPluginIndicator(4);
                    return data.getValue(ss, pi,lastInverval);
                }
        }
        // Any column outside 0 to 5 throws, as in getColumnName.
        throw new RuntimeException("Columna no soportada: " + columnIndex);

    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:           //equipo
                return new StringCellManager();
            case 1:           //disponibilidad
                // Percentage columns use the two-argument form here, while the accumulated table
                // passes an extra true flag.
                return new DoubleCellManager(2, true);
            case 2:           //utilizacion
                return new DoubleCellManager(2, true);
            case 3:           //mtbf
                return new DoubleCellManager(3, false);
            case 4:           //mttr
                return new DoubleCellManager(3, false);
            case 5:           //TUSO
                return new DoubleCellManager(3, false);
        }
        // An unknown column returns null here instead of throwing.
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every cell is read-only.
        return false;
    }
}
