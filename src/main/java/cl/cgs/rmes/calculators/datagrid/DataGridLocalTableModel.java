/*
 * Swing table model that shows a list of tuples as rows, one per tuple, across fourteen fixed
 * columns. The column indices are consecutive constants, and getColumnClass, getValueAt and
 * colNames must all follow them in the same order; the export layer reuses them as well. Most
 * cells read straight from the tuple, while the name and failure-mode cells look their values up
 * through the context's chain.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class DataGridLocalTableModel extends AbstractTableModel {

    /**
     * Indices run from 0 to 13 in steps of one, so COMMENT is 13 and matches the last of the
     * fourteen colNames entries; inserting a column means shifting every later constant and the
     * names array together.
     */
    public static final int OR_FROM = 0;
    public static final int OR_TO = OR_FROM + 1;
    public static final int DATE = OR_TO + 1;
    public static final int DURATION = DATE + 1;
    public static final int TUPLETYPE = DURATION + 1;
    public static final int COST = TUPLETYPE + 1;
    public static final int NAME = COST + 1;
    public static final int SYMPTOM = NAME + 1;
    public static final int FAILURE_MODE = SYMPTOM + 1;
    public static final int CAUSE = FAILURE_MODE + 1;
    public static final int ORDER = CAUSE + 1;
    public static final int IMPACT = ORDER + 1;
    public static final int DETENTION = IMPACT + 1;
    public static final int COMMENT = DETENTION + 1;

    private DataGridContext context;

    private String[] colNames = {
        Keys.get("Inicio_Original"),
        Keys.get("Fin_Original"),
        Keys.Fecha,
        Keys.Duracion,
        Keys.Tipo,

        Keys.Costo,
        Keys.Nombre,
        Keys.Sintoma,
        Keys.Modo_de_Falla,
        Keys.Causa,

        Keys.Orden,
        Keys.Impacto,
        Keys.Det_Sistema,
        Keys.get("Comentario"),};
    /**
     * Null until setTuples is called; getRowCount then reports 0, so no cell is requested.
     */
    private List<Tuple> tuples;

    public DataGridLocalTableModel(final DataGridContext context) {
        this.context = context;
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    /**
     * Stores the list as given; no table change event is fired here.
     */
    public void setTuples(final List<Tuple> tuples) {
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
    public String getColumnName(final int column) {
        return colNames[column];
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex) {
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
            case NAME:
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
                return Double02.class;
            case DETENTION:
                return Boolean.class;
            case COMMENT:
                return String.class;
        }
        // Any index past COMMENT is rejected rather than given a default class.
        throw new RmesColumnNotSupportedRuntimeException(columnIndex);
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        final Tuple tuple = tuples.get(rowIndex);
        switch (columnIndex) {
            case OR_FROM:
                // Grid tuples report their original start; any other tuple falls back to its
                // regular start, which is also what the DATE column shows.
                return tuple instanceof DataGridTuple ? ((DataGridTuple) tuple).getOriginalFromAsDate() : tuple.getFromAsDate();
            case OR_TO:
                return tuple instanceof DataGridTuple ? ((DataGridTuple) tuple).getOriginalToAsDate() : tuple.getToAsDate();
            case DATE:
                return tuple.getFromAsDate();
            case DURATION:
                return tuple.getDurInHours();
            case TUPLETYPE:
                return tuple.getTupleType();
            case COST:
                return tuple.getCost();
            case NAME: {
                // Searches down from the chain's root on every call for the subsystem whose nick
                // matches the tuple's; a miss shows a dash.
                final String nick = tuple.getNickTuple();
                final FindByNickCriteria criteria = new FindByNickCriteria();
                criteria.setNick(nick);
                final Subsystem ss = context.getChain().getRootSubsystem().search(criteria);
                if (ss != null) {
                    return ss.getName();
                }
                return "-";
            }
            case SYMPTOM:
                return tuple.getSymptomId();
            case FAILURE_MODE: {
                // Shows the failure mode's name when the chain's manager knows the id, otherwise
                // the raw id.
                final FailureModeRf fm = context.getChain().getSimocaManager().getFailureMode(tuple.getFailureModeId());
                return fm != null ? fm.getName() : tuple.getFailureModeId();
            }
            case CAUSE:
                return tuple.getCauseId();
            case ORDER:
                return tuple.getOrder();
            case IMPACT:
                return tuple.getImpact();
            case DETENTION:
                return tuple.getSystemDetention();
            case COMMENT:
                return tuple.getComment();
        }
        throw new RmesColumnNotSupportedRuntimeException(columnIndex);
    }

}
