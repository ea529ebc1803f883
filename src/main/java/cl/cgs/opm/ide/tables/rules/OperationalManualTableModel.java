/*
 * Table model for operational criteria rows, where only rows whose criterio is manual can be
 * edited, and only in their descriptive and numeric columns. Edits go straight into the row's
 * OPMCriterioOperacional, and every edited or newly added criterion is kept in a set that
 * getSelectedCriterios hands out as a copy. addNew creates manual criteria for the nodes checked
 * in the tree table and registers them in the controller's rules map, keyed by system nickname;
 * remove takes them out of both the rows and that map. OperationalTable chooses its cell editors
 * by the column constants defined here.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioManualDo;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OperationalManualTableModel extends OperationalTableModelAbstract {

    public static final int NOMBRE_EQUIPO = 0;
    public static final int DESCRIPCION = 1;
    public static final int CRITERIO = 2;
    public static final int FUENTE = 3;
    public static final int FRECUENCIA = 4;
    public static final int DURACION = 5;
    public static final int COSTO = 6;
    public static final int FECHA_INICIO = 7;
    public static final int COUNT = 8;
    private final TreeCategorizeTable treeTable;
    /**
     * Criteria created by addNew or changed through setValueAt; because it is a set, repeated
     * edits of one criterion keep a single entry.
     */
    private final Set<OPMCriterioOperacional> selected = new HashSet<OPMCriterioOperacional>();
    /**
     * One pattern serves both for showing the start-date column and for parsing edited dates, so a
     * shown value parses back unchanged.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    /**
     * setRows stores the caller's list itself, so addNew and remove change that list too.
     */
    private List<OPMCriterioOperacional> rows = new ArrayList<OPMCriterioOperacional>(0);
    /**
     * Read once, when the model is created; the frequency and duration headers append it, so they
     * keep that unit if the configuration changes later.
     */
    private String unit = OpmDataController.getConfiguration().getUnidadString();

    public OperationalManualTableModel(TreeCategorizeTable treeTable) {
        this.treeTable = treeTable;
    }

    @Override
    public OPMSystem getSelectedSystem(int row) {
        // OperationalTable calls this to fetch the failure modes offered for a row's system.
        return rows.get(row).getSystem();
    }

    public List<OPMCriterioOperacional> getRows() {
        return rows;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case NOMBRE_EQUIPO:
                return OPMKeys.Nombre_Equipo;
            case DESCRIPCION:
                return OPMKeys.Descripcion;
            case CRITERIO:
                return OPMKeys.Criterio;
            case FUENTE:
                return OPMKeys.Fuente;
            case FRECUENCIA:
                return OPMKeys.Frecuencia + unit;
            case DURACION:
                return OPMKeys.Duracion + unit;
            case COSTO:
                return OPMKeys.Costo_de_Intervencion;
            case FECHA_INICIO:
                return OPMKeys.Proxima_Parada;
        }
        return super.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (columnIndex == 11) {
            return Boolean.class;
        }
        return super.getColumnClass(columnIndex);
    }

    @Override
    public Object getValueAt(int row, int column) {
        OPMCriterioOperacional crit = rows.get(row);
        switch (column) {
            case NOMBRE_EQUIPO:
                return crit.getSystem().getName();
            case CRITERIO:
                return crit.getCriterio();
            case FUENTE:
                // Shows the source's key rather than the source object.
                return crit.getSource().getKey();
            case DESCRIPCION:
                return crit.getDescripcion();
            case FRECUENCIA:
                // The frequency is shown converted by frecuenciaToVecesAno; the editor gives it back
                // in hours.
                return OPMCriterioUtilities.frecuenciaToVecesAno(crit.getFrecuencia());
            case DURACION:
                return crit.getDuracion();
            case COSTO:
                return crit.getCosto();
            case FECHA_INICIO: {
                Date start = crit.getStart();
                return dateFormat.format(start);
            }
        }
        // Unlike the summary models, an unknown column throws here instead of falling back to
        // DefaultTableModel.
        throw new IllegalArgumentException("Columna " + column + " no soportada.");
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        OPMCriterioOperacional crit = rows.get(row);
        switch (column) {
            case DESCRIPCION:
                // The value is the FailureModeRf picked in the combo editor that OperationalTable
                // builds for this column.
                crit.setFailMode((FailureModeRf) aValue);
                break;
            case FRECUENCIA:
                try {
                    // The editor gives hours, which setFrecuencia takes in days unless the unit is hours.
                    double hours = Double.parseDouble(aValue.toString());
                    crit.setFrecuencia(OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY
                            ? hours : hours / 24);
                    OPMCriterioUtilities.frecuenciaToVecesAno(crit.getFrecuencia());
                } catch (NumberFormatException e) {
                    // A value that is not a number stores 8760.0 as is, without the unit
                    // conversion applied above.
                    crit.setFrecuencia(8760.0);
                }
                break;
            case DURACION:
                // Duration and cost must arrive as Double; any other type fails the cast.
                crit.setDuracion((Double) aValue);
                break;
            case COSTO:
                crit.setCosto((Double) aValue);
                break;
            case FECHA_INICIO:
                try {
                    // The text must match dateFormat; on a parse error the failure is logged and
                    // the start date stays as it was.
                    Date date = dateFormat.parse((String) aValue);
                    crit.setStart(date);
                } catch (ParseException ex) {
                    Logger.getLogger(OperationalTable.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
        }
        // Every call marks the criterion as selected, including edits whose date failed to parse
        // and columns the switch ignores.
        selected.add(crit);

        // Refreshes the whole table rather than one cell.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        OPMCriterioOperacional crit = rows.get(row);
        // Editability depends on the row's criterio as returned by getValueAt. Non-manual rows are
        // fully read-only, and manual rows lock only the equipment name, source and criterio
        // columns.
        OPMCriterio opmCrit = (OPMCriterio) getValueAt(row, CRITERIO);
        if (opmCrit.isManual()) {
            switch (column) {
                case NOMBRE_EQUIPO:
                    return false;
                case FUENTE:
                    return false;
                case CRITERIO:
                    return false;
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * For each node checked in the tree table, creates a manual criterion and appends it to the
     * rules list stored under the system's nickname, creating that list on first use. It also
     * shows the criterion as a new row, marks it selected and flags the system's plan. The table
     * and tree are refreshed once after the loop; with no checked nodes, only the refreshes
     * happen.
     */
    public void addNew() {
        List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
        for (IMesNode mesnode : selectedNodesChecked) {
            OPMSystem opmss = (OPMSystem) mesnode;
            OPMCriterioManualDo crit = new OPMCriterioManualDo(opmss);
            if (OpmDataController.getRulesDo().containsKey(opmss.getNickName())) {
                OpmDataController.getRulesDo().get(opmss.getNickName()).add(crit);
            } else {
                List<OPMCriterioOperacional> critOp = new ArrayList<OPMCriterioOperacional>();
                critOp.add(crit);
                OpmDataController.getRulesDo().put(opmss.getNickName(), critOp);
            }
            selected.add(crit);
            rows.add(crit);
            opmss.setDoPlan(true);
        }
        fireTableDataChanged();
        treeTable.update();

    }

    /**
     * A principal system type gives AsociatedPrincipal, a secundario type gives
     * AsociatedSecondary, and every other type gives AsociatedTertiary.
     */
    public OPMCriterio setPrioriy(OPMSystem node) {
        OPMCriterio asociado;
        if (node.getSystemType().isPrincipal()) {
            asociado = OPMCriterio.AsociatedPrincipal;
        } else if (node.getSystemType().isSecundario()) {
            asociado = OPMCriterio.AsociatedSecondary;

        } else {
            asociado = OPMCriterio.AsociatedTertiary;

        }
        return asociado;
    }

    /**
     * Removes rows from the last given index to the first. With ascending indexes such as {1, 3},
     * row 3 goes before row 1, so the earlier removal does not shift the later index. Each
     * criterion is also taken out of the rules list under its system's nickname, which must exist.
     */
    public void remove(int[] indexList) {
        for (int i = indexList.length; i > 0; i--) {
            int index = indexList[i - 1];
            OPMCriterioOperacional crit = rows.get(index);
            OpmDataController.getRulesDo().get(crit.getSystem().getNickName()).remove(crit);
            rows.remove(index);
        }
        treeTable.update();

        update();
    }

    /**
     * Walks the indexes last to first, like remove. For a system without a master it removes the
     * rules-map entry under the row system's nickname; otherwise it works through the system's
     * slaves before removing the row.
     */
    public void removeOLd(int[] indexList) {
        for (int i = indexList.length; i > 0; i--) {
            int index = indexList[i - 1];
            OPMCriterioOperacional crit = rows.get(index);
            String key = rows.get(index).getSystem().getNickName();
            if (crit.getSystem().getMaster() == null) {
                if (rows.get(index).isAsociated()) {
                    OpmDataController.getRulesDo().remove(key);
                    selected.remove(crit);
                    rows.remove(index);
                } else {
                    OpmDataController.getRulesDo().remove(key);
                    OpmDataController.getRulesDo().remove(OpmDataController.getRulesDo().containsKey(key));
                    rows.remove(index);
                }

            } else {
                List<OPMSystem> slaves = crit.getSystem().getSlaves();
                for (OPMSystem node : slaves) {
                    key = node.getNickName();
                    if (rows.get(index).isAsociated()) {
                        OpmDataController.getRulesDo().remove(key);
                        selected.remove(key);
                    } else {
                        OpmDataController.getRulesDo().remove(crit);
                        OpmDataController.getRulesDo().remove(OpmDataController.getRulesDo().containsKey(key));
                    }

                }
                rows.remove(index);
            }

        }
        treeTable.update();

        update();
    }

    /**
     * Public hook to redraw after outside changes such as setRows.
     */
    public void update() {
        fireTableDataChanged();
    }

    /**
     * Returns a new list, so changes to it do not touch the set kept here.
     */
    public List<OPMCriterioOperacional> getSelectedCriterios() {
        return new ArrayList<OPMCriterioOperacional>(selected);
    }

    /**
     * Does not notify listeners; call update afterwards so the table redraws with the new rows.
     */
    public void setRows(List<OPMCriterioOperacional> rows) {
        this.rows = rows;
    }
}
