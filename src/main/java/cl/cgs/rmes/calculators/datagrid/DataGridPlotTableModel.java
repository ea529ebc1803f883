package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.RawMetricWithDuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 *
 * <pre>
Tabla de detenciones por Subsistema, separadas segun un corte de duracion.

Metricas por Subsistema:

Numero de detenciones sobre y bajo la duracion de corte
Total de horas de detenciones sobre y bajo la duracion de corte
 * </pre>
 */
public class DataGridPlotTableModel extends AbstractTableModel {

    /**
     * Nombres de las columnas.
     */
    private final String[] colNames = {
        Keys.Subsistema,
        Keys.get("Nº_Detenciones_>_Duracion"),
        Keys.get("Nº_Detenciones_<_Duracion"),
        Keys.get("Total_Hrs_Detenciones_>_Duracion"),
        Keys.get("Total_Hrs_Detenciones_<_Duracion"),
    };

    /**
     * por el mapa se pueden obtener los SS que son las filas.
     */
    private final Map<Subsystem, RawMetricWithDuration> mapSStoBelowMetric;

    /**
     * por el mapa se pueden obtener los SS que son las filas.
     */
    private final Map<Subsystem, RawMetricWithDuration> mapSStoOverMetric;

    /**
     * subsistemas, uno por fila.
     */
    private final List<Subsystem> listSs;

    /**
     *
     * @param mapSStoBelowMetric
     * @param mapSStoOverMetric
     */
    public DataGridPlotTableModel(
            final Map<Subsystem, RawMetricWithDuration> mapSStoBelowMetric,
            final Map<Subsystem, RawMetricWithDuration> mapSStoOverMetric) {
        this.mapSStoBelowMetric = mapSStoBelowMetric;
        this.mapSStoOverMetric = mapSStoOverMetric;
        // Rows are the keys of the below map, in its iteration order at construction; keys added
        // to the map later add no rows. A null below map throws here.
        this.listSs = new ArrayList<Subsystem>(this.mapSStoBelowMetric.keySet());
    }

    @Override
    public int getRowCount() {
        return this.listSs.size();
    }

    @Override
    public int getColumnCount() {
        return this.colNames.length;
    }

    @Override
    public String getColumnName(final int column) {
        return this.colNames[column];
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex) {
        // Every column, counts included, is returned as formatted text, so any sorting on it
        // compares strings.
        return String.class;
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {



        final Subsystem ss = this.listSs.get(rowIndex);
        // The over map must hold every subsystem of the below map. A missing entry gives null, and
        // columns 1 and 3 then throw NullPointerException.
        final RawMetricWithDuration metricBelow = this.mapSStoBelowMetric.get(ss);
        final RawMetricWithDuration metricOver = this.mapSStoOverMetric.get(ss);

        switch (columnIndex) {
            case 0 // SS name
                -> {
                return ss.getName();
            }
            case 1 // # de tuples over
                -> {
                final int numberOver = metricOver.getTuplesNumber();
                return getTextNumber(numberOver);
            }
            case 2 // # de tuples below
                -> {
                final int numberBelow = metricBelow.getTuplesNumber();
                return getTextNumber(numberBelow);
            }
            case 3 // horas over
                -> {
                final long durationOver = metricOver.getTuplesDuration();
                return getTextDuration(durationOver);
            }
            case 4 // horas below
                -> {
                final long durationBelow = metricBelow.getTuplesDuration();
                return getTextDuration(durationBelow);
            }
            default ->
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

    /**
     * duracion en milisegundos como horas con dos decimales.
     */
    private String getTextDuration(final long duration) {
        // For example, 5,400,000 ms is 1.5 hours, shown with two decimals.
        final double durInHours = DurationUtil.getMillsToHours(duration);
        return RmesNumberFormat.format(2, durInHours);
    }

    private String getTextNumber(final int number) {
        return Integer.toString(number);
    }


}
