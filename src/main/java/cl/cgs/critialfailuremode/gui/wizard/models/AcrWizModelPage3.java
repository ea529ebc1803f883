/*
 * Swing table model for a fixed form of four rows and two columns. Column 0 shows translated
 * labels, and column 1 shows equipment function, failure mode, typology code and typology
 * description. When a Subsystem is attached, rows 0, 2 and 3 read and write that subsystem's
 * fields directly; without one they use mapRowsHelp, keyed by row index. Row 1 is read-only and
 * comes from the wizard context's failure mode. restore reattaches the subsystem, the flag and the
 * map through the ODB element API, but leaves the context as the constructor set it.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class AcrWizModelPage3 extends AbstractTableModel implements ODBPersistent {

    private String[] columnNames;
    private static final int SIZECOLUMNA = 2;
    private Subsystem ss;
    private Map<Integer, String> mapRowsHelp;
    private boolean isEditable = true;
    private AcrWizardContext context;

    /**
     * This constructor leaves ss and context null, isEditable true and mapRowsHelp holding empty
     * strings for every row; restore sets ss, isEditable and the stored map values.
     */
    public AcrWizModelPage3() {
        // getRowCount returns 4 here, so the map starts with keys 0 to 3 mapped to empty strings,
        // which the getters return until an edit replaces them.
        mapRowsHelp = new HashMap<>();
        for (int i = 0; i < getRowCount(); i++) {
            mapRowsHelp.put(i, "");
        }
        setColumnNames();
    }

    /**
     * @param ss
     * @param context 
     */
    public AcrWizModelPage3(Subsystem ss, AcrWizardContext context) {
        // Defaults to an editable model.
        this(ss, true, context);

    }

    /**
     * Sin subsistema, los valores editados se guardan en un mapa auxiliar por
     * fila.
     *
     * @param ss
     * @param isEditable
     * @param context
     */
    public AcrWizModelPage3(Subsystem ss, boolean isEditable, AcrWizardContext context) {
        this.ss = ss;
        this.isEditable = isEditable;
        this.context = context;
        mapRowsHelp = new HashMap<>();
        for (int i = 0; i < getRowCount(); i++) {
            mapRowsHelp.put(i, "");
        }
        setColumnNames();
    }

    private void setColumnNames() {
        columnNames = new String[SIZECOLUMNA];
        columnNames[0] = Keys.Modo_de_Falla;
        columnNames[1] = Keys.get("Funcion_del_Equipo");
    }

    /**
     * Not part of TableModel, so it only takes effect where a caller asks for it; every column
     * gets 100.
     */
    public int getColumnWidth(int col) {
        return 100;

    }

    @Override
    public Object getValueAt(int row, int col) {
        switch (col) {
            case 0:
                switch (row) {
                    case 0:
                        return Keys.get("Recuperar_la_funcion_del_equipo") + ":";
                    case 1:
                        return Keys.get("A_partir_del_arreglo_del_modo_de_falla") + ":";
                    case 2:
                        return Keys.get("Tipologia_de_equipo_-_codigo") + ":";
                    case 3:
                        return Keys.get("Tipologia_de_equipo_-_descripcion") + ":";
                    default:
                        return "";
                }

            case 1:           /// SEGUNDA COLUMNA
                switch (row) {
                    case 0:
                        // A null ss falls back to the map, so edits made without a subsystem read
                        // back from the same row key.
                        return ss != null ? ss.getEquipFunction() : mapRowsHelp.get(row);
                    case 1:
                        // Without a context, for instance on a no-argument instance after restore,
                        // the cell shows the failure-mode label instead of a name.
                        if (context == null) {
                            return Keys.Modo_de_Falla;
                        } else {
                            return context.getFailureMode().getName();
                        }
                    case 2:
                        return ss != null ? ss.getTypologyCode() : mapRowsHelp.get(row);
                    case 3:
                        return ss != null ? ss.getTypologyDesc() : mapRowsHelp.get(row);
                    default:
                        return "";
                }

            default:
                return "";
        }
    }

    @Override
    public int getColumnCount() {
        return SIZECOLUMNA;

    }

    @Override
    public int getRowCount() {
        return 4;
    }

    @Override
    public String getColumnName(int column) {
        // Indexes the two-element array directly, so a column other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return columnNames[column];
    }

    @Override
    public Class getColumnClass(int col) {
        return String.class;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            // Any value other than a String or null throws ClassCastException here; edits to
            // column 0 are ignored altogether.
            String valueStr = (String) value;
            switch (rowIndex) {
                // Filas editables
                case 0: {
                    if (ss != null) {
                        ss.setEquipFunction(valueStr);
                    } else {
                        mapRowsHelp.put(rowIndex, valueStr);
                    }
                    break;
                }
                case 2: {
                    if (ss != null) {
                        ss.setTypologyCode(valueStr);
                    } else {
                        mapRowsHelp.put(rowIndex, valueStr);
                    }
                    break;
                }
                case 3: {
                    if (ss != null) {
                        ss.setTypologyDesc(valueStr);
                    } else {
                        mapRowsHelp.put(rowIndex, valueStr);
                    }
                    break;
                }

                default:
                    // Row 1 and rows outside 0 to 3 land here: the value is dropped and only a
                    // message is printed.
                    System.out.println("fila incorrecta: " + rowIndex);
            }
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // With editing on, only rows 0, 2 and 3 of column 1 are editable, so cell (1,1) and every
        // column 0 cell return false. With editing off, no cell is editable.
        if (isEditable) {
            // Bloquear las celdas "no editables"
            if (rowIndex == 1 && columnIndex == 1) {
                return false;
            }
            return columnIndex > 0;
        }
        return false;
    }

    /**
     * The subsystem reference, the editable flag and the map values are stored; context is not.
     * The map keeps the edits made without a subsystem.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        // ss may be null, in which case the values live only in mapRowsHelp.
        element.setReference("ss", this.ss, ctx);
        element.setAttribute("isEditable", isEditable);
        element.addMap("mapRowsHelp", mapRowsHelp, ctx, Integer.class, String.class);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage3";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        ss = (Subsystem) e.getReference("ss", ctx, true);
        // A missing isEditable attribute restores as editable.
        isEditable = e.getAttributeAsBoolean("isEditable", true);
        // getMap receives the map built by the constructor as its target.
        e.getMap("mapRowsHelp", mapRowsHelp, Integer.class, String.class);
    }
}
