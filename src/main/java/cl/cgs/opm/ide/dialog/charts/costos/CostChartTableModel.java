package cl.cgs.opm.ide.dialog.charts.costos;

import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import java.util.List;

/**
 * <p>
 * Es el tableModel de la taula de costos.
 */
public class CostChartTableModel extends ARmesTableModel
{

    private final List<OPMIndicator> indicators;
    /**
     * Must equal the number of column constants below, which run from 0 to 4.
     */
    private static final int COUNT = 5;
    private static final int PLAN = 0;
    private static final int ACCIONES = 1;
    private static final int COSTO_FALTA = 2;
    private static final int COSTO_MANTENCION = 3;
    private static final int COSTO_TOTAL = 4;
    private final StringCellManager strManager;


    /**
     * Crea una nova instància de la classe.
     * @param indicators
     */
    public CostChartTableModel(List<OPMIndicator> indicators)
    {
        this.indicators = indicators;

        this.strManager = new StringCellManager();
        // The event fires during construction, before any table is listening, so it has no effect.
        fireTableDataChanged();
    }


    /**
     * Retorna el valor en la fila i columna seleccionada.
     * @param row
     * @param column
     * @return L'objecte amb la informació necessaria.
     */
    public Object getValueAt(int row, int column)
    {
        // Assumes a non-null list here, while getRowCount tolerates null, and the table only asks
        // for rows below the row count.
        OPMIndicator ind = indicators.get(row);
        switch (column)
        {
            case PLAN:
                return ind.getName();

            case ACCIONES:
                return ind.getActionsString();

            case COSTO_FALTA:
                return ind.getCostoFaltaString();

            case COSTO_MANTENCION:
                return ind.getCostoMantencionString();

            case COSTO_TOTAL:
                return ind.getCostoTotalString();

        }
        // Column indexes outside 0 to 4 yield null.
        return null;
    }

    /**
     * Retorna si la taula és editable.
     * @param row
     * @param column
     * @return True si es editable.
     */
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    /**
     * Retorna el nombre de files de la taula.
     * @return Nombre de files.
     */
    public int getRowCount()
    {
        // A null list is shown as an empty table.
        return indicators != null ? indicators.size() : 0;
    }

    /**
     * Retorna el nombre de columnes del model.
     * @return Nombre de columnes.
     */
    public int getColumnCount()
    {
        return COUNT;
    }

    /**
     * Retorna el nom de la columna seleccionada.
     * @param column
     * @return El nom de la columna.
     */
    public String getColumnName(int column)
    {
        switch (column)
        {
            case PLAN:
                return OPMKeys.Nombre;

            case ACCIONES:
                return OPMKeys.Acciones;

            case COSTO_FALTA:
                return OPMKeys.Costo_de_la_Falta;

            case COSTO_MANTENCION:
                return OPMKeys.Costo_de_Mantencion;

            case COSTO_TOTAL:
                return OPMKeys.Costo_Global;

        }
        return null;
    }

    public ICellManager getCellManagerAt(int rowIndex, int columnIndex)
    {
        // Every cell uses the same string manager, since getValueAt returns only names and
        // preformatted strings.
        return strManager;
    }

}
