/*
 * Shows five cost figures for each listed subsystem. They are read and written through the
 * LCCSystemParameters that LCCMainInternalFrame.getParameters() returns for that row's subsystem.
 * Nothing is cached in the model: every getValueAt and setValueAt looks the parameters up again,
 * so the table follows their current state. Cells are shown as formatted strings, while a write
 * takes either a selection type or text to parse, depending on the column.
 */
package cl.cgs.lcc.data.table.list.model.cost;

import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection.LCCCostDevaluationType;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.selection.LCCCostosInsumosType;
import cl.cgs.lcc.data.table.list.model.base.LCCListModel;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

public class LCCCostTableModel extends LCCListModel
{

    /**
     * Column indices; COUNT equals the number of columns that getColumnCount reports.
     */
    public static final int INSUMOS = 0;
    public static final int PRODUCCION_FIJO = 1;
    public static final int PRODUCCION_VARIABLE = 2;
    public static final int ACTIVO_FIJO = 3;
    public static final int DEPRECIACION = 4;
    public static final int COUNT = 5;

    public LCCCostTableModel(Subsystem root, boolean editable)
    {
        super(root, editable);
    }

    @Override
    public int getColumnCount()
    {
        return 5;
    }

    @SuppressWarnings("null")
    @Override
    public Object
            getValueAt(int rowIndex, int columnIndex)
    {
        Subsystem ss = getSubsystemAt(rowIndex);
        LCCSystemParameters costData = LCCMainInternalFrame.getParameters().getSystemParameters(ss);
        switch (columnIndex)
        {
            case INSUMOS:
                // Each value goes through formatDouble, so cells hold Strings rather than numbers;
                // an index beyond 4 gives null.
                return formatDouble(costData.getCostoInsumos());
            case PRODUCCION_FIJO:
                return formatDouble(costData.getCostoProduccionFijo());
            case PRODUCCION_VARIABLE:
                return formatDouble(costData.getCostoProduccionVariable());
            case ACTIVO_FIJO:
                return formatDouble(costData.getCostoValorActivoFijo());
            case DEPRECIACION:
                return formatDouble(costData.getCostoDepreciacion());
            default:
                return null;
        }
    }

    @Override
    public String getColumnName(int column)
    {
        switch (column)
        {
            case INSUMOS:
                return Keys.get("Costo_Insumos");

            case PRODUCCION_FIJO:
                return Keys.get("Costo_Produccion_Fijo");
            case PRODUCCION_VARIABLE:
                return Keys.get("Costo_Produccion_Variable");
            case ACTIVO_FIJO:
                return Keys.get("Valor_Activo_Fijo");
            case DEPRECIACION:
                return Keys.get("Depreciacion_Acumulada");
            default:
                // Indices outside 0 to 4 fall back to AbstractTableModel's spreadsheet-style
                // letter names.
                return super.getColumnName(column);
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        switch (columnIndex)
        {
            default:
                // Only the default branch exists, so AbstractTableModel's answer, Object.class, is
                // returned for every column.
                return super.getColumnClass(columnIndex);
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        try
        {
            Subsystem ss = getSubsystemAt(rowIndex);
            LCCSystemParameters costData = LCCMainInternalFrame.getParameters().getSystemParameters(ss);
            switch (columnIndex)
            {
                case INSUMOS:
                    // The insumos column expects an LCCCostosInsumosType instance, not text, and
                    // sets the cost type rather than a number.
                    LCCCostosInsumosType value = (LCCCostosInsumosType) aValue;
                    costData.setCostosType(value);
                    break;
                case PRODUCCION_FIJO:
                    // The fixed production cost is parsed from the value's text with
                    // RmesNumberFormat.parse, which gets 2 as its first argument.
                    costData.setCostoProduccionFijo(RmesNumberFormat.parse(2, aValue.toString()));
                    break;
                case DEPRECIACION:
                    LCCCostDevaluationType dValue = (LCCCostDevaluationType) aValue;
                    costData.setDevaluationType(dValue);
                // Columns 2 and 3 change nothing here, yet a change is still fired below.
                default:
                    break;
            }
            // Skipped when parsing throws ParseException, because control jumps straight to the
            // catch, so unparsable text leaves both the data and the table untouched.
            fireTableDataChanged();
        } catch (ParseException ignore)
        {
        }
    }

    private String formatDouble(double value)
    {
        return RmesNumberFormat.format(2, value);
    }

}
