/*
 * Backs a Swing table with one row per tuple and thirteen fixed columns, turning each tuple's
 * fields into cell values. A caller hands in the list with setTuples, and the table then asks
 * getRowCount, getColumnClass and getValueAt for the rows and cells. All three key off the same
 * index constants, so the constants, the header array and both switches have to stay aligned.
 */
package cl.cgs.rmes.calculators.datagrid;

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
     * Column indices from 0 to 12. Each one selects the header in colNames, the class in
     * getColumnClass and the value in getValueAt, so reordering or adding a column means changing
     * all three together.
     */
    public static final int OR_FROM = 0;
    public static final int OR_TO = 1;
    public static final int DATE = 2;
    public static final int DURATION = 3;
    public static final int TUPLETYPE = 4;
    public static final int COST = 5;
    public static final int NICK = 6;
    public static final int SYMPTOM = 7;
    public static final int FAILURE_MODE = 8;
    public static final int CAUSE = 9;
    public static final int ORDER = 10;
    public static final int IMPACT = 11;
    public static final int DETENTION = 12;


    /**
     * Headers in the same order as the index constants: entry 0 is the original-start label and
     * entry 12 the system-detention label. The array length is the column count.
     */
    private String[] colNames = {
        Keys.get("Inicio_Original"),
        Keys.get("Fin_Original"),
        Keys.Fecha,
        Keys.Duracion,
        Keys.Tipo,
        Keys.Costo,
        Keys.Nick,
        Keys.Sintoma,
        Keys.Modo_de_Falla,
        Keys.Causa,
        Keys.Orden,
        Keys.Impacto,
        Keys.Det_Sistema,
    };

    private List<Tuple> tuples;

    public List<Tuple> getTuples() {
        return tuples;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in the
     * rows.
     */
    public void setTuples(List<Tuple> tuples) {
        this.tuples = tuples;
    }

    @Override
    public int getRowCount() {
        // A null list reads as zero rows, so getValueAt, which has no null check, is not asked for
        // cells before tuples are set.
        return this.tuples != null ? this.tuples.size() : 0;
    }

    @Override
    public int getColumnCount() {
        return this.colNames.length;
    }

    @Override
    public String getColumnName(final int column) {
        // An index outside 0 to 12 fails with the array's out-of-bounds error rather than the
        // column exception used by the switches.
        return this.colNames[column];
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex) {

        // Date for the three time columns, Double02 for duration, cost and impact, and Boolean for
        // detention, which lets a renderer choose a type-specific display. Any other index throws.
        switch (columnIndex) {
            case OR_FROM:
                return Date.class;
            case OR_TO:
                return Date.class;
            case DATE:
                return Date.class;
            case DURATION:
                return Double02.class;
            case NICK:
                return String.class;
            case TUPLETYPE:
                return TupleType.class;
            case COST:
                return Double02.class;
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
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {

        Tuple tuple = this.tuples.get(rowIndex);

        switch (columnIndex) {
            // Only a DataGridTuple keeps separate original bounds. Any other tuple falls back to
            // its current start and end, so for such a row OR_FROM and DATE show the same date.
            case OR_FROM:
                return ((tuple instanceof DataGridTuple) ?
                        ((DataGridTuple)tuple).getOriginalFromAsDate() :
                        tuple.getFromAsDate()
                );
            case OR_TO:
                return ((tuple instanceof DataGridTuple) ?
                        ((DataGridTuple)tuple).getOriginalToAsDate() :
                        tuple.getToAsDate()
                );
            case DATE:
                return tuple.getFromAsDate();
            case DURATION:
                return tuple.getDurInHours();
            case TUPLETYPE:
                return tuple.getTupleType();
            case COST:
                return tuple.getCost();
            case NICK:
                return tuple.getNickTuple();
            case SYMPTOM:
                return tuple.getSymptomId();
            case FAILURE_MODE:
                return tuple.getFailureModeId();
            case CAUSE:
                return tuple.getCauseId();
            case ORDER:
                return tuple.getOrder();
            case IMPACT:
                return tuple.getImpact();
            case DETENTION:
                return tuple.getSystemDetention();
            default:
                throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }

    }

}
