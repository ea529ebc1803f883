/*
 * Swing table model that shows one tuple per row across fifteen fixed columns, whose indexes are
 * the int constants below and whose headers sit in colNames in the same order. The constructor
 * indexes every subsystem of the chain by trimmed nickname, so cells can turn a tuple's nickname
 * into a subsystem. The equipment and final-destination columns then walk from that subsystem up
 * to the root looking for an ancestor flagged as a simple machine. Rows come from a list set
 * through setTuples, and the row count is zero until one is set.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 *
 * Tabla que muestra los registros ...
 *
 */
public class DataGridLocalTableModel extends AbstractTableModel {

    /**
     * Original From
     */
    public static final int OR_FROM=0;
    /**
     * Original To
     */
    public static final int OR_TO=1;
    /**
     * From
     */
    public static final int DATE=2;
    /**
     * Duration (from, to)
     */
    public static final int DURATION=3;
    /**
     * Tipo Tupla
     */
    public static final int TUPLETYPE=4;
    /**
     * Cost
     */
    public static final int COST=5;
    /**
     * Machine (Equipo)
     */
    public static final int EQUIP=6;
    /**
     * Symptom
     */
    public static final int SYMPTOM=7;
    /**
     * FailureMode
     */
    public static final int FAILURE_MODE=8;
    /**
     * Failure Cause
     */
    public static final int CAUSE=9;
    /**
     * Numero de Orden
     */
    public static final int ORDER=10;
    /**
     * Impacto
     */
    public static final int IMPACT=11;
    /**
     * Detencion de Sistema (CheckBox)
     */
    public static final int DETENTION=12;
    /**
     * Comentario
     */
    public static final int COMMENT= 13;
    /**
     * Equipo final
     */
    public static final int FINAL_DESTINY=14;
    private Chain chain;
    /**
     * Trimmed nickname to subsystem, filled once in the constructor; with duplicate nicknames the
     * one visited last in pre-order wins, and subsystems added to the chain later are not found.
     */
    private Map<String, Subsystem> map;
    /**
     * Order must match the column constants, since getColumnName indexes this array directly by
     * column number.
     */
    private String colNames[] = {
        Keys.get("Inicio_Original"),
        Keys.get("Fin_Original"),
        Keys.Fecha,
        Keys.Duracion,
        Keys.Tipo,
        Keys.Costo,
        Keys.Equipo,
        Keys.Sintoma,
        Keys.Modo_de_Falla,
        Keys.Causa,
        Keys.Orden,
        Keys.Impacto,
        Keys.Det_Sistema,
        Keys.get("Comentario"),
        Keys.get("Destino_Final")
    };
    /**
     * Null until setTuples is called; getValueAt uses it without a null check, relying on
     * getRowCount reporting zero rows in that case.
     */
    private List<Tuple> tuples;

    public DataGridLocalTableModel(DataGridContext context) {
        this(context.getChain());
    }

    @SuppressWarnings("LeakingThisInConstructor")
    public DataGridLocalTableModel(Chain chain) {
        this.chain = chain;
        map = new HashMap<String, Subsystem>();
        // Pre-order visits every subsystem from the root down, so every node of the tree gets an
        // entry.
        chain.getRootSubsystem().preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                map.put(ss.getNickname().trim(), ss);
            }
        });
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    public void setTuples(List<Tuple> tuples) {
        this.tuples = tuples;
    }

    @Override
    public int getRowCount() {
        return tuples != null ? tuples.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // The returned class lets a JTable pick a renderer and editor per column: dates for the
        // three time columns, Double02 for duration, cost and impact, Boolean for the detention
        // checkbox. Any index outside 0 to 14 throws.
        switch (columnIndex) {
            case OR_FROM:
                return Date.class;
            case OR_TO:
                return Date.class;
            case DATE:
                return Date.class;
            case DURATION:
                return Double02.class;
            case TUPLETYPE:
                return TupleType.class;
            case COST:
                return Double02.class;
            case EQUIP:
                return String.class;
            case SYMPTOM:
                return String.class;
            case FAILURE_MODE:
                return String.class;
            case CAUSE:
                return String.class;
            case ORDER:
                return String.class;
            case IMPACT:
                return Double02.class; // Impact Number
            case DETENTION:
                return Boolean.class; // SystemDetention
            case COMMENT:
                return String.class;
            case FINAL_DESTINY: 
                return String.class;
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }

    /**
     * retorna una lista de subsistemas desde el root al subsistems
     * selecionado.
     *
     * @param ssSelected
     * @return la lista desde el root, o null si ssSelected es null
     */
    public LinkedList<Subsystem> getParents(Subsystem ssSelected) {
        // Walks getParent until null and prepends each node, so the root comes first and the
        // selected subsystem last; e.g. root > A > B with B selected gives [root, A, B].
        if (ssSelected == null) {
            return null;
        }
        {
            Subsystem curr;
            LinkedList<Subsystem> list = new LinkedList<Subsystem>();
            for (curr = ssSelected; curr != null; curr = curr.getParent()) {
                list.addFirst(curr);
            }
            return list;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Tuple tuple = tuples.get(rowIndex);
        switch (columnIndex) {
            case OR_FROM:
                // Only DataGridTuple keeps separate original bounds; for any other tuple this
                // column falls back to the current start, so it shows the same value as DATE.
                if (tuple instanceof DataGridTuple) {
                    return ((DataGridTuple) tuple).getOriginalFromAsDate();
                }
                return tuple.getFromAsDate();
            case OR_TO:
                if (tuple instanceof DataGridTuple) {
                    return ((DataGridTuple) tuple).getOriginalToAsDate();
                }
                return tuple.getToAsDate();
            case DATE:
                return tuple.getFromAsDate();
            case DURATION:
                return tuple.getDurInHours();
            case TUPLETYPE:
                return tuple.getTupleType();
            case COST:
                return tuple.getCost();
            case EQUIP:
                // Trimmed to match the trimmed keys stored in the map.
                String nick = tuple.getNickTuple().trim();
                Subsystem ss = map.get(nick);
                if (ss == null) {
                    return "-";
                }
                // A non-leaf subsystem shows its own name; the machine lookup below applies only
                // to leaves.
                if (!ss.isLeaf()) {
                    return ss != null ? ss.getName() : "-";
                }
                // elemento hijo
                LinkedList<Subsystem> parentsArray = getParents(ss);
                // recorrer los elementos padres
                Subsystem parentFound = null;
                // The loop keeps overwriting, so the simple machine nearest the leaf wins, the
                // leaf itself included; e.g. for [root, U1 (simple), M (simple), leaf] the column
                // shows M.
                for (Subsystem parent : parentsArray) {
                    if (parent.isSimpleMachine()) {
                        parentFound = parent;
                    }
                }
                // identificar si el padre tiene como tipo Unidad.
                if (parentFound != null) {
                    return parentFound.getName();
                }
                return ss.getName();
            case SYMPTOM:
                return tuple.getSymptomId();
            case FAILURE_MODE:
                FailureModeRf fm = chain.getSimocaManager().getFailureMode(tuple.getFailureModeId());
                // Falls back to the raw failure-mode id when the chain's manager has no failure
                // mode for it.
                return fm != null ? fm.getName() : tuple.getFailureModeId();
            case CAUSE:
                return tuple.getCauseId();
            case ORDER:
                return tuple.getOrder();
            case IMPACT:
                return tuple.getImpact(); // Impact Number
            case DETENTION:
                return tuple.getSystemDetention(); // SystemDetention
            case COMMENT:
                return tuple.getComment();
            case FINAL_DESTINY: 
                // Shows the leaf's own name only when some node on its path from the root is a
                // simple machine, so EQUIP names the machine and this column names the component
                // inside it; unknown or non-leaf subsystems give an empty string.
                String nick2 = tuple.getNickTuple().trim();
                Subsystem ss2 = map.get(nick2);
                if (ss2 == null || !ss2.isLeaf()) {
                    return "";
                }
                // elemento hijo
                LinkedList<Subsystem> parentsArray2 = getParents(ss2);
                // recorrer los elementos padres
                boolean foundParent = false;
                for (Subsystem parent : parentsArray2) {
                    if (parent.isSimpleMachine()) {
                        foundParent = true;
                    }
                }
                // identificar si el padre tiene como tipo Unidad.
                if (foundParent) {
                    return ss2.getName();
                }
                return "";
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }
}
