/*
 * Shows a sensitize-stockpile input as a two-column property table. Column 0 holds a fixed label
 * per row from keyNames, and column 1 holds the matching value read live from the input object.
 * The rows are the constants SENSITIZE_NODE, FULL_STOCKPILE, TYPE, RANGE and LIST. getValueAt,
 * getCellManagerAt and isCellEditable each switch on those constants, so a new row needs a case in
 * all three and an entry in keyNames. Only FULL_STOCKPILE and TYPE are editable, and setValueAt
 * writes those straight back into the input.
 */
package cl.cgs.pos.ide.model.sensitize.stockpile;

import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataType;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.formatter.BooleanCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

public class POSSensitizeStockpileTableModel extends APOSTableModel implements IPOSSensitizeStockpileConstants
{

    /**
     * Nothing is copied into the model: every read comes from this object and every edit goes into
     * it, so other holders of the same input see changes at once.
     */
    private POSSensitizeStockpileInput input;
    /**
     * Serves every label cell in column 0, whatever the row.
     */
    private StringCellManager keysManager;
    private POSCellManager nodeManager;
    private POSCellManager boolManager;
    private POSCellManager typeManager;
    private POSCellManager rangeManager;
    private POSCellManager listManager;

    public POSSensitizeStockpileTableModel(POSSensitizeStockpileInput input)
    {
        super();
        this.input = input;
        this.keysManager = new StringCellManager();
        StringCellFormatter strFormatter = new StringCellFormatter();
        BooleanCellFormatter boolFormatter = new BooleanCellFormatter(Keys.Si, Keys.No);
        this.nodeManager = POSCellManagerFactory.nonEdit(strFormatter);
        this.boolManager = POSCellManagerFactory.editByCheck(boolFormatter, POSKey.Stockpile_Lleno);
        // The combo offers every POSSensitizeVarDataType value, which is why setValueAt can cast
        // the TYPE edit to that enum.
        this.typeManager = POSCellManagerFactory.editByCombo(strFormatter, POSSensitizeVarDataType.values());
        this.rangeManager = POSCellManagerFactory.editByClick(strFormatter);
        this.listManager = POSCellManagerFactory.editByClick(strFormatter);
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        return columnNames[columnIndex];
    }

    @Override
    public int getRowCount()
    {
        return keyNames.length;
    }

    @Override
    public int getColumnCount()
    {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Any column other than 0 is treated as the value column, so the row alone picks the
        // value.
        if (columnIndex == 0)
        {
            return keyNames[rowIndex];
        }
        else
        {
            switch (rowIndex)
            {
                case SENSITIZE_NODE:
                    return input.getSensitizeNode().getName();
                case FULL_STOCKPILE:
                    return input.isFullStockpile();
                case TYPE:
                    return input.getSelectedType();
                case RANGE:
                    return input.getVarDataRange();
                case LIST:
                    return input.getVarDataList();
                default:
                    // getRowCount comes from keyNames.length, so keyNames longer than the handled
                    // constants makes the extra rows throw here.
                    throw new RuntimeException("Fila desconocida: " + rowIndex);
            }
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        // Edits in column 1 to rows other than FULL_STOCKPILE and TYPE are dropped without effect.
        if (columnIndex == 1)
        {
            switch (rowIndex)
            {
                case FULL_STOCKPILE:
                    // Unboxing a null value here throws NullPointerException.
                    boolean st = (Boolean) value;
                    input.setFullStockpile(st);
                    break;
                case TYPE:
                    POSSensitizeVarDataType type;
                    type = (POSSensitizeVarDataType) value;
                    input.setSelectedType(type);
                    break;
            }
        }
        // The refresh runs even when nothing was written, so listeners repaint the whole table
        // after every call.
        fireTableDataChanged();
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex)
    {
        if (columnIndex == 0)
        {
            return keysManager;
        }
        else
        {
            switch (rowIndex)
            {
                case SENSITIZE_NODE:
                    return nodeManager;
                case FULL_STOCKPILE:
                    return boolManager;
                case TYPE:
                    return typeManager;
                case RANGE:
                    return rangeManager;
                case LIST:
                    return listManager;
                default:
                    throw new RuntimeException("Fila desconocida: " + rowIndex);
            }
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Labels are read-only, and in column 1 only the full-stockpile check and the type combo
        // accept edits.
        if (columnIndex == 0)
        {
            return false;
        }
        else
        {
            switch (rowIndex)
            {
                case SENSITIZE_NODE:
                    return false;
                case FULL_STOCKPILE:
                    return true;
                case TYPE:
                    return true;
                case RANGE:
                    return false;
                case LIST:
                    return false;
                default:
                    throw new RuntimeException("Fila desconocida: " + rowIndex);
            }
        }
    }
}
