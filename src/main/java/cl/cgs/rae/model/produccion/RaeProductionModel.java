package cl.cgs.rae.model.produccion;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Esta clase es una abstraccion de los arreglos que se obtienen para hacer el modelo de la tabla (Model-View-Controller) de dos filas(meta produccion y produccion) y n columnas.
 *
 */
public class RaeProductionModel extends AbstractTableModel {

    private static transient PluginLogger log = PluginServices.getLogger(RaeProductionModel.class);
    protected String[] columNames;
    protected Double[] metaProductionData;
    protected Double[] realProductionData;
    protected String units;
    protected String unitSymbol;

    /**
     * The unit label starts as "[u]" until setUnitSymbol is called with a chain.
     */
    public RaeProductionModel(int size, String[] columnNames) {
        initArrays(size);
        setColumnNames(columnNames);
        unitSymbol = getUnitSymbol(null);
        units = "[" + unitSymbol + "]";
    }

    public void setUnitSymbol(Chain chain) {
        unitSymbol = getUnitSymbol(chain);
        units = "[" + unitSymbol + "]";
    }

    private void setColumnNames(String[] columnNames) {
        this.columNames = columnNames;
    }

    public final void initArrays(int size) {
        metaProductionData = new Double[size];
        realProductionData = new Double[size];
    }

    /**
     * Row 0 is meta and row 1 is real; any other row is ignored. col indexes the data arrays
     * directly and must be below the size given to initArrays.
     */
    public void setValueAt(int row, int col, Double value) {

        switch (row) {
            case 0: //setea la metaProduccion

                // A NaN meta average is shown as 0. The value must not be null here, because isNaN
                // would throw when unboxing it.
                metaProductionData[col] = (Double.isNaN(value)) ? 0 : value;

                break;
            case 1: //setea la Produccion
                // Real values are stored as given, so null and NaN pass through.
                realProductionData[col] = value;
                break;
        }

    }

    @Override
    public Object getValueAt(int row, int col) {
        // Column 0 returns the row labels instead of data, so data slot 0 is never shown and
        // column j shows slot j.
        switch (col) {
            case 0:
                switch (row) {
                    case 0: //Devuelve el nombre de la primera columna
                        return Utilities.getString("Produccion_meta") + " " + units;
                    case 1: //Devuelve el nombre de la primera columna
                        return Utilities.getString("Produccion_real") + " " + units;
                    default:
                        throw new RuntimeException("Fila invalida");
                }
            default:
                switch (row) {
                    case 0: //Devuelve la metaProduccion
                        return metaProductionData[col];
                    case 1: //Devuelve la produccion real
                        return realProductionData[col];
                    default:
                        throw new RuntimeException("Fila inválida");
                }
        }

    }

    /**
     * Devuelve el numero de Columnas para esta iformacion
     *
     */
    @Override
    public int getColumnCount() {
        return columNames.length;
    }

    /**
     * Devuelve el numero de Filas para esta iformacion
     *
     */
    @Override
    public int getRowCount() {
        // There are always two rows: meta and real.
        return 2;
    }
    

    /**
     * A null chain, or an empty or missing unit, falls back to "u", and "unidades" is shortened to
     * "u" as well.
     */
    public static String getUnitSymbol(Chain chain) {
        if (chain != null) {
            String us = chain.getProductivityUnit();
            if (us == null || us.isEmpty()) {
                return "u";
            }
            return us.equals("unidades") ? "u" : us;
        } else {
            return "u";
        }

    }

    @Override
    public Class getColumnClass(int col) {
        return Object.class;
    }

    public Double[] getRealProductionData() {
        return realProductionData;
    }

    public Double[] getMetaProductionData() {
        return metaProductionData;
    }
}
