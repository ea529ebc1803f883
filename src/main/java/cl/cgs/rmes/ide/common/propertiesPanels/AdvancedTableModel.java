/*
 * Two-column table model that edits an AdvancedData record as property and value rows: column 0
 * holds fixed translated labels, and column 1 reads or writes one field of the record. The ROW_
 * constants tie together rowNames, getValueAt, setValueAt and getCellManagerAt, and
 * rowNames.length sets the row count, so all four must keep the same order. getCellManagerAt picks
 * a string, integer, double or combo editor for each row, and setValueAt casts the incoming value
 * to the type that row's editor produces, ignoring nulls and negative numbers. Edits are written
 * straight into the AdvancedData instance passed to the constructor.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.common.AdvancedData;
import cl.cgs.rmes.common.library.LibraryOperationCondition;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ComboCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

@SuppressWarnings("serial")
public class AdvancedTableModel extends ARmesTableModel {

    public static final int COL_NAMES = 0;
    public static final int COL_VALUES = 1;
    /**
     * Indices 0 to 14 must match the positions in rowNames; a new row needs a name, a getValueAt
     * case, a setValueAt case and a cell manager case.
     */
    public static final int ROW_EQ_TYPE = 0, ROW_BRAND = 1, ROW_MODEL = 2, ROW_MANUFACTURE_YEAR = 3,
            ROW_ACQUISITION_YEAR = 4, ROW_CAPACITY = 5, ROW_POTENCY = 6, ROW_ACQUISITION_COST = 7,
            ROW_ESTIMATED_ANNUAL_OPEX = 8, ROW_ACTUAL_VALUE = 9, ROW_PROCESS_MATERIAL = 10,
            ROW_LAST_YEAR_OVERHAUL = 11, ROW_OPERATION_ELEVATION = 12, ROW_CHORE = 13, ROW_OPERATION_CONDITION = 14;
    /**
     * Keys.get is evaluated once, when the class initializes, so both label arrays stay fixed
     * after that.
     */
    public static final String colNames[] = {Keys.get("Propiedad"), Keys.get("Valor")};
    public static final String rowNames[] = {Keys.get("Tipo_de_Equipo"), Keys.get("Marca"), Keys.get("Modelo"),
        Keys.get("Anho_de_fabricacion"), Keys.get("Anho_de_adquisicion"), Keys.get("Capacidad_productiva"), Keys.get("Potencia"),
        Keys.get("Costo_de_adquisicion"), Keys.get("OPEX_anual_estimado"), Keys.get("Valor_actual"), Keys.get("Material_que_procesa"),
        Keys.get("Anho_ultimo_overhaul"), Keys.get("Altura_de_operacion"), Keys.get("Faena"), Keys.get("Condicion_de_operacion")};
    private AdvancedData advancedData;
    private StringCellManager strManager = new StringCellManager();
    private IntegerCellManager intManager = new IntegerCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    /**
     * The combo offers the values of LibraryOperationCondition, which is why setValueAt can cast
     * the operation-condition value to that enum.
     */
    private ComboCellManager ocManager = new ComboCellManager(new StringCellFormatter(), LibraryOperationCondition.values());

    public AdvancedTableModel(AdvancedData advancedData) {
        this.advancedData = advancedData;
    }

    @Override
    public int getRowCount() {
        return rowNames.length;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Column 0 returns the label for the row; an out-of-range row there fails on the array
        // index, while in column 1 it reaches the RuntimeException in the default case.
        if (columnIndex == COL_NAMES) {
            return rowNames[rowIndex];
        }
        switch (rowIndex) {

            case ROW_EQ_TYPE:
                return advancedData.getEquipmentType();
            case ROW_BRAND:
                return advancedData.getBrand();
            case ROW_MODEL:
                return advancedData.getModel();
            case ROW_MANUFACTURE_YEAR:
                return advancedData.getManufactureYear();
            case ROW_ACQUISITION_YEAR:
                return advancedData.getAcquisitionYear();
            case ROW_CAPACITY:
                return advancedData.getCapacity();
            case ROW_POTENCY:
                return advancedData.getPotency();
            case ROW_ACQUISITION_COST:
                return advancedData.getAcquisitionCost();
            case ROW_ESTIMATED_ANNUAL_OPEX:
                return advancedData.getEstimatedAnnualOpex();
            case ROW_ACTUAL_VALUE:
                return advancedData.getActualValue();
            case ROW_PROCESS_MATERIAL:
                return advancedData.getProcessMaterial();
            case ROW_LAST_YEAR_OVERHAUL:
                return advancedData.getLastYearOverhaul();
            case ROW_OPERATION_ELEVATION:
                return advancedData.getOperatingElevation();
            case ROW_CHORE:
                return advancedData.getChore();
            case ROW_OPERATION_CONDITION:
                return advancedData.getOperationCondition();
            default:
                throw new RuntimeException("Fila desconocida: " + rowIndex);
        }

    }

    @SuppressWarnings("empty-statement")
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // A null value leaves the field unchanged rather than clearing it.
        if (value == null) {
            return;
        }

        // Writes to the name column are dropped here, and isCellEditable already blocks them.
        if (columnIndex == COL_VALUES) {
            switch (rowIndex) {
                case ROW_EQ_TYPE:
                    String type = (String) value;
                    advancedData.setEquipmentType(type);
                    break;
                case ROW_BRAND:
                    String brand = (String) value;
                    advancedData.setBrand(brand);
                    break;
                case ROW_MODEL:
                    String model = (String) value;
                    advancedData.setModel(model);
                    break;
                case ROW_MANUFACTURE_YEAR:
                    // Casting Object to int unboxes through Integer, so the integer editor must
                    // supply an Integer, or a ClassCastException is thrown; for example, 1995 is
                    // stored and -1 is silently ignored.
                    int myear = (int) value;
                    if (myear >= 0) {
                        advancedData.setManufactureYear(myear);
                    }
                    break;
                case ROW_ACQUISITION_YEAR:
                    int ayear = (int) value;
                    if (ayear >= 0) {
                        advancedData.setAcquisitionYear(ayear);
                    }
                    break;
                case ROW_CAPACITY:
                    // The value must be a Double; the check is >= 0, so 0.0 is accepted and -0.5
                    // leaves the field as it was.
                    double capacity = (double) value;
                    if (capacity >= 0) {
                        advancedData.setCapacity(capacity);
                    }
                    break;
                case ROW_POTENCY:
                    double potency = (double) value;
                    if (potency >= 0) {
                        advancedData.setPotency(potency);
                    }
                    break;
                case ROW_ACQUISITION_COST:
                    double ac = (double) value;
                    if (ac >= 0) {
                        advancedData.setAcquisitionCost(ac);
                    }
                    break;
                case ROW_ESTIMATED_ANNUAL_OPEX:
                    double opex = (double) value;
                    if (opex >= 0) {
                        advancedData.setEstimatedAnnualOpex(opex);
                    }
                    break;
                case ROW_ACTUAL_VALUE:
                    double avalue = (double) value;
                    if (avalue >= 0) {
                        advancedData.setActualValue(avalue);
                    }
                    break;
                case ROW_PROCESS_MATERIAL:
                    String pmaterial = (String) value;
                    advancedData.setProcessMaterial(pmaterial);
                    break;
                case ROW_LAST_YEAR_OVERHAUL:
                    int overhaul = (int) value;
                    if (overhaul >= 0) {
                        advancedData.setLastYearOverhaul(overhaul);
                    }
                    break;
                case ROW_OPERATION_ELEVATION:
                    double elevation = (double) value;
                    if (elevation >= 0) {
                        advancedData.setOperatingElevation(elevation);
                    }
                    break;
                case ROW_CHORE:
                    String chore = (String) value;
                    advancedData.setChore(chore);
                    break;
                case ROW_OPERATION_CONDITION:
                    // No range check is applied here because the combo can only offer enum
                    // constants.
                    LibraryOperationCondition oc = (LibraryOperationCondition) value;
                    advancedData.setOperationCondition(oc);
                    // No default case, so an unknown row in column 1 is ignored on write, unlike
                    // getValueAt, which throws.
                    break;
            }
        }
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        if (columnIndex == COL_NAMES) {
            // The name column always gets the string manager, whatever the row.
            return strManager;
        }
        switch (rowIndex) {
            case ROW_EQ_TYPE:
                return strManager;
            case ROW_BRAND:
                return strManager;
            case ROW_MODEL:
                return strManager;
            case ROW_MANUFACTURE_YEAR:
                return intManager;
            case ROW_ACQUISITION_YEAR:
                return intManager;
            case ROW_CAPACITY:
                return dblManager;
            case ROW_POTENCY:
                return dblManager;
            case ROW_ACQUISITION_COST:
                return dblManager;
            case ROW_ESTIMATED_ANNUAL_OPEX:
                return dblManager;
            case ROW_ACTUAL_VALUE:
                return dblManager;
            case ROW_PROCESS_MATERIAL:
                return strManager;
            case ROW_LAST_YEAR_OVERHAUL:
                return intManager;
            case ROW_OPERATION_ELEVATION:
                return dblManager;
            case ROW_CHORE:
                return strManager;
            case ROW_OPERATION_CONDITION:
                return ocManager;
            default:
                throw new RuntimeException("Fila desconocida: " + rowIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only the value column is editable, on every row.
        if (columnIndex == COL_NAMES) {
            return false;
        }
        return true;
    }

    @Override
    public String getColumnName(int columnIndex) {
        // Any index other than 0 or 1 fails on the array lookup.
        return colNames[columnIndex];
    }

}
