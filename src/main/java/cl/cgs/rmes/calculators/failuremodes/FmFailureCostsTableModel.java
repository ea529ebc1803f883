/*
 * Shows a list of pareto entries as a three-column table, one row per entry in list order: code,
 * name and total hours. The list is copied when the model is built, so rows stay as they were
 * given.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabla del costo de la falta por modo de falla: codigo, nombre y horas de detencion de cada modo.
 */
public class FmFailureCostsTableModel extends AFailureModesTableModel {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final List<FmParetoData> list;

    public FmFailureCostsTableModel(String name, List<FmParetoData> list) {
        this.name = name;
        // The copy keeps the row count fixed against later changes to the caller's list; the
        // entries themselves are shared. A null list throws NullPointerException here.
        this.list = new ArrayList<FmParetoData>(list);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getRowCount() {
        return list.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        // Every column other than 0 and 1 gets the hours header, so column 2 and any out-of-range
        // index share it.
        switch (column) {
            case 0:
                return Keys.Codigo;
            case 1:
                return Keys.Nombre;
            default:
                return Keys.Horas;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Only column 2 is declared numeric; code and name are text.
        return column == 2 ? Double.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Row must lie in 0 to getRowCount() - 1, or list.get throws IndexOutOfBoundsException.
        FmParetoData data = list.get(row);
        switch (column) {
            case 0:
                return data.getCode();
            case 1:
                return data.getName();
            default:
                return data.getTotalHours();
        }
    }
}
