/*
 * A table model that lists ISO objects (failure modes or other ISO kinds) as rows with a check
 * column, a code, a name and, only when the type is FailureMode, a tuple-type column. listISOs
 * holds the source objects and listRows holds one SimocaIsoTableModelRow per object, carrying its
 * check state; initContainerList rebuilds the rows from the source list each time that list is
 * replaced. Edits from setValueAt write straight into the wrapped ISO objects, and a new code is
 * rejected when the simoca manager already holds it for the same type. Checks can be seeded from a
 * CriticalFailureManager selection and read back through getCheckedRows.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimocaTableModelISO extends ARmesTableModel {

    private static final PluginLogger log = PluginServices.getLogger(SimocaTableModelISO.class);
    private String[] columnNames;
    /**
     * Overwritten by setColumnNames with 4 for failure modes and 3 otherwise; getColumnCount
     * reports this value, so COL_TYPE is only visible for failure modes.
     */
    private int sizeColumns = 3;
    private final List<SimocaIsoTableModelRow> listRows = new ArrayList<SimocaIsoTableModelRow>();
    // lista de los simocaIsos, para exportarlos a la data cargada en simoca
    private final List<ISO> listISOs;
    // constantes de las columnas
    public static final int COL_TICKET = 0;
    public static final int COL_CODIGO = 1;
    public static final int COL_NOMBRE = 2;
    public static final int COL_TYPE = 3;
    private final StringCellManager stringCellManager;
    private final SimocaObjectTypesEnum type;
    // indica si se usara la columna de check de los failure modes, o Isos
    private boolean useColTicket = true;
    /**
     * When false, checking a row in setValueAt unchecks every other row, giving single selection.
     */
    private boolean allowMultipleTickets = true;
    /**
     * When false while the check column is in use, only the check column stays editable (see
     * isCellEditable).
     */
    private boolean isEditable = true;
    // el charset con el que se importo el archivo; necesario para poder
    // usar correctamente las ñ y otros chars especiales.
    private String charset = "UTF-8";
    /**
     * Used only when a code is edited, to reject codes the manager already contains for this type.
     */
    private final SimocaManagerNew simocaManager;

    public SimocaTableModelISO(List<ISO> list, SimocaObjectTypesEnum type, SimocaManagerNew simocaManager) {
        this(list, type, true, simocaManager);
    }

    /**
     *
     * @param list
     * @param type
     * @param useTicketCol en este caso ticket hace referencia a la columna de
     * check, para seleccionar failures modes o isos.
     */
    public SimocaTableModelISO(List<ISO> list, SimocaObjectTypesEnum type, boolean useTicketCol, SimocaManagerNew simocaManager) {
        this.listISOs = new ArrayList<ISO>();
        this.listISOs.addAll(list);
        this.type = type;
        this.useColTicket = useTicketCol;
        // Must run after listISOs is filled, since it builds one row per ISO.
        initContainerList();
        // Must run after type is assigned, because the column count is chosen from it.
        setColumnNames();
        stringCellManager = new StringCellManager();
        this.simocaManager = simocaManager;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isAllowMultipleTickets() {
        return allowMultipleTickets;
    }

    public void setAllowMultipleTickets(boolean allowMultipleTickets) {
        this.allowMultipleTickets = allowMultipleTickets;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Rebuilds every row from the new list, so check states from the previous rows are lost.
     */
    public void updateList(List<ISO> list) {
        listISOs.clear();
        listISOs.addAll(list);
        initContainerList();
        fireTableDataChanged();
    }

    private void initContainerList() {
        listRows.clear();
        for (ISO iso : listISOs) {
            SimocaIsoTableModelRow container = new SimocaIsoTableModelRow(iso);
            listRows.add(container);
        }
    }

    /**
     * Encodes name and code to bytes in charset, decodes them with the platform default charset
     * and writes the result back into the ISO; an unsupported charset leaves the ISO unchanged.
     */
    private void updateCharsetIso(ISO iso) {
        String nameNew, codeNew;
        try {
            nameNew = new String(iso.getName().getBytes(charset));
            codeNew = new String(iso.getCode().getBytes(charset));
            iso.setName(nameNew);
            iso.setCode(codeNew);
        } catch (UnsupportedEncodingException ex) {
        }
    }

    /**
     * Looks up the catalog selection for the selected subsystem's nickname and checks each row
     * whose trimmed code equals a selected failure mode's trimmed code, so " FM01" matches "FM01
     * ". It only sets checks, never clears them, and fires no table event; with no entry for the
     * subsystem nothing changes.
     */
    public void updateCheckedList(CriticalFailureManager manager) {
        Map<String, List<FailureModeRf>> map = manager.getMapSsToSelectedCfmsFromCatalog();
        List<FailureModeRf> list = map.get(manager.getSelectedSubsystem().getNickname());
        if (list == null) {
            return;
        }
        for (SimocaIsoTableModelRow row : listRows) {
            for (FailureModeRf fm : list) {
                if (fm.getCode().trim().equals(row.getISO().getCode().trim())) {
                    row.setCheck(true);
                }
            }
        }
    }

    public List<SimocaIsoTableModelRow> getCheckedRows() {
        List<SimocaIsoTableModelRow> list = new ArrayList<SimocaIsoTableModelRow>();
        for (SimocaIsoTableModelRow row : listRows) {
            if (row.isChecked()) {
                list.add(row);
            }
        }
        return list;
    }

    public List<SimocaIsoTableModelRow> getListRows() {
        return listRows;
    }

    public void checkAllRows(boolean check) {
        for (SimocaIsoTableModelRow row : listRows) {
            row.setCheck(check);
        }
        fireTableDataChanged();
    }

    public List<SimocaIsoTableModelRow> getRows() {
        return listRows;
    }

    private void setColumnNames() {
        sizeColumns = (type == SimocaObjectTypesEnum.FailureMode) ? 4 : 3;
        columnNames = new String[sizeColumns];

        for (int col = 0; col < sizeColumns; col++) {
            switch (col) {
                case COL_TICKET:
                    columnNames[COL_TICKET] = "";
                    break;
                case COL_CODIGO:
                    columnNames[COL_CODIGO] = Keys.Codigo;
                    break;
                case COL_NOMBRE:
                    columnNames[COL_NOMBRE] = Keys.Nombre;
                    break;
                case COL_TYPE:
                    columnNames[COL_TYPE] = Keys.Tipo;
                    break;
            }
        }
    }

    /**
     * Appends only a row wrapper; listISOs is not changed, so a later rebuild from listISOs would
     * not include this failure mode.
     */
    public void addRow(FailureModeRf fm, boolean checked) {
        SimocaIsoTableModelRow row = new SimocaIsoTableModelRow(fm);
        row.setCheck(checked);
        listRows.add(row);
        fireTableDataChanged();
    }

    public int getColumnWidth(int col) {
        return 200;
    }

    @Override
    public Object getValueAt(int row, int col) {
        SimocaIsoTableModelRow container = listRows.get(row);
        ISO iso = container.getISO();

        switch (col) {
            case COL_TICKET:
                // With the check column turned off it shows an empty string, matching
                // getColumnClass, which then reports String for this column.
                return useColTicket ? container.isChecked() : "";
            case COL_CODIGO:
                return iso.getCode();
            case COL_NOMBRE: {
                try {
                    // The name is re-encoded in charset and decoded with the platform default
                    // charset on every read; an unsupported charset falls back to the raw name.
                    return new String(iso.getName().getBytes(charset));
                } catch (UnsupportedEncodingException ex) {
                    return iso.getName();
                }
            }
            case COL_TYPE: {
                try {
                    // COL_TYPE only exists when type is FailureMode; an ISO of another class here
                    // is logged and shown as " - ".
                    FailureModeRf fm = (FailureModeRf) iso;
                    TupleType tt = fm.getTupleType();
                    return (tt != null) ? TupleTypeUtilities.getDisplayName(tt, true) + " (" + tt.getName() + ")" : " - ";
                } catch (ClassCastException ex) {
                    log.error("Error casteando un ISO!! esto no debería ocurrir. Clase " + this.getClass(), ex);
                    return " - ";
                }
            }
        }
        return " - ";
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {

        SimocaIsoTableModelRow row = listRows.get(rowIndex);
        switch (columnIndex) {
            case COL_TICKET: {
                // Values that are not Boolean, or edits while the check column is off, change
                // nothing.
                if (useColTicket && value instanceof Boolean) {
                    boolean check = ((Boolean) value);
                    // si no esta seleccionado, lo dejamos con eso.
                    if (!check) {
                        row.setCheck(check);
                    } else {
                        // si es que esta seleccionado Y no se permite seleccionar multiples tickets,
                        // entonces deseleccionamos todos los demas
                        if (!allowMultipleTickets) {
                            // Identity comparison keeps only the edited row checked; checking row
                            // 2 of 5 leaves row 2 checked and unchecks the other four.
                            for (SimocaIsoTableModelRow rowTemp : listRows) {
                                rowTemp.setCheck(rowTemp == row);
                            }
                        } else {
                            row.setCheck(check);
                        }
                    }
                }
                break;
            }

            case COL_CODIGO: {
                String code = (String) value;
                // A code the manager already holds for this type is ignored without notice, so the
                // row keeps its old code.
                if (!simocaManager.containsIsoType(type, code)) {
                    row.getISO().setCode(code);
                }
                break;
            }

            case COL_NOMBRE: {
                String name = (String) value;
                row.getISO().setName(name);
                break;
            }
            case COL_TYPE: {
                // A value that is not a TupleType fails here with ClassCastException before the
                // failure-mode check.
                TupleType tupleType = (TupleType) value;
                // solo soportado para failures mode
                if (row.getISO() instanceof FailureModeRf) {
                    FailureModeRf failureMode = (FailureModeRf) row.getISO();
                    failureMode.setTupleType(tupleType);
                } else {
                    throw new RuntimeException("ISO de tipo invalido! deberia ser un failure mode!!");
                }
                break;
            }
        } // fin switch
        // Fires a full data change after every edit, including edits that were ignored.
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return sizeColumns;
    }

    @Override
    public int getRowCount() {
        return listRows.size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        return stringCellManager;
    }

    @Override
    public Class getColumnClass(int col) {
        // The check column reports Boolean only while it is in use; otherwise it holds the empty
        // string from getValueAt.
        if (col == COL_TICKET && useColTicket) {
            return Boolean.class;
        }
        return String.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // A read-only model with the check column still allows checking; in every other case all
        // columns follow isEditable.
        if (!isEditable && useColTicket) {
            return (columnIndex == COL_TICKET);
        }

        return isEditable;
    }

    public String getCharset() {
        return charset;
    }
}
