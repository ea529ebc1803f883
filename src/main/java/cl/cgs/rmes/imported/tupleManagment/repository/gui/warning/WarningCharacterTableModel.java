/*
 * Table model over the tuples whose symptom, failure mode or cause id appears in the
 * invalid-character lists of an InvalidCharactersData. Those tuples are picked once in the
 * constructor and kept in their given order. Each row maps to one entry of that list. getValueAt
 * reads each column straight from the tuple, and when filterCharacters is set the free-text
 * columns pass through InvalidCharacters.filter. isInvalid lets a renderer mark the three checked
 * columns of a row.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.InvalidCharactersData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The tuples whose symptom, failure mode or cause holds invalid characters (those the
 * InvalidCharactersData lists), with the columns of WarningCharacterTableLayer: nick, date,
 * duration [h], type, cost, symptom, failure mode, cause, order, impact, comment and detention.
 * With filterCharacters the texts are shown without the invalid characters.
 */
public class WarningCharacterTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Column indexes shared by getValueAt and isInvalid; they must match the positions of Sintoma,
     * Modo_de_Falla and Causa in COLUMNS.
     */
    public static final int COL_SYMPTOM = 5;
    public static final int COL_FAILURE_MODE = 6;
    public static final int COL_CAUSE = 7;

    /**
     * Keys for Keys.get, in column order; the array length fixes getColumnCount, so a new column
     * also needs matching cases in getColumnClass and getValueAt.
     */
    private static final String[] COLUMNS = {"Nick", "Fecha", "Duracion", "Tipo", "Costo", "Sintoma",
        "Modo_de_Falla", "Causa", "Orden", "Impacto", "Comentario", "Det_Sistema"};

    private final List<Tuple> tuples = new ArrayList<Tuple>();
    private final boolean filterCharacters;

    public WarningCharacterTableModel(InvalidCharactersData icd, List<Tuple> allTuples, boolean filterCharacters) {
        this.filterCharacters = filterCharacters;
        // A null list gives an empty model; otherwise icd is read for every tuple, so it must not
        // be null then. A tuple listed twice is added twice, since duplicates are not checked.
        if (allTuples != null) {
            for (Tuple t : allTuples) {
                if (icd.getCharSymptom().contains(t.getSymptomId())
                        || icd.getCharFailureId().contains(t.getFailureModeId())
                        || icd.getCharCauseId().contains(t.getCauseId())) {
                    tuples.add(t);
                }
            }
        }
    }

    public Tuple getTuple(int row) {
        return tuples.get(row);
    }

    /** True for a symptom, failure mode or cause cell holding invalid characters. */
    public boolean isInvalid(int row, int column) {
        // row is a model index; an index outside the list throws from List.get.
        Tuple t = tuples.get(row);
        switch (column) {
            case COL_SYMPTOM:
                return InvalidCharacters.has(t.getSymptomId());
            case COL_FAILURE_MODE:
                return InvalidCharacters.has(t.getFailureModeId());
            case COL_CAUSE:
                return InvalidCharacters.has(t.getCauseId());
            default:
                return false;
        }
    }

    @Override
    public int getRowCount() {
        return tuples.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return Keys.get(COLUMNS[column]);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Columns 2 and 4 (duration and cost) report Double so the table sorts and aligns them as
        // numbers; 11 (detention) reports Boolean, which a JTable shows as a check box.
        switch (columnIndex) {
            case 2:
            case 4:
                return Double.class;
            case 11:
                return Boolean.class;
            default:
                return String.class;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Tuple t = tuples.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return t.getNickTuple();
            case 1:
                return DateFormatRmes.getInstance().format(t.getFromAsDate());
            case 2:
                return t.getDurInHours();
            case 3:
                // A tuple with no type shows an empty cell instead of failing on name().
                return t.getTupleType() != null ? t.getTupleType().name() : "";
            case 4:
                return t.getCost();
            case COL_SYMPTOM:
                return text(t.getSymptomId());
            case COL_FAILURE_MODE:
                return text(t.getFailureModeId());
            case COL_CAUSE:
                return text(t.getCauseId());
            case 8:
                return text(t.getOrder());
            case 9:
                // Impact is turned into text, matching the String class that getColumnClass gives
                // column 9.
                return Double.toString(t.getImpact());
            case 10:
                return text(t.getComment());
            // Column 11 and any higher index end up here.
            default:
                return t.getSystemDetention();
        }
    }

    /**
     * Only the symptom, failure mode, cause, order and comment columns go through this; nick and
     * the other columns are shown as stored.
     */
    private String text(String s) {
        return filterCharacters ? InvalidCharacters.filter(s) : s;
    }
}
