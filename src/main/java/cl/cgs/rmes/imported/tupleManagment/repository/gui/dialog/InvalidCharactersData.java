package cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * Failure mode, cause and symptom codes of the tuples that hold invalid characters (control
 * characters other than tab, the same ones the repository update filters out), and how many
 * cells hold them.
 */
public class InvalidCharactersData {

    private final List<String> charFailureId = new ArrayList<>();
    private final List<String> charCauseId = new ArrayList<>();
    private final List<String> charSymptom = new ArrayList<>();
    private int cellsInConflictCounter = 0;

    public InvalidCharactersData(List<Tuple> tuples) {
        for (Tuple tuple : tuples) {
            check(tuple.getFailureModeId(), charFailureId);
            check(tuple.getCauseId(), charCauseId);
            check(tuple.getSymptomId(), charSymptom);
        }
    }

    /**
     * Every offending cell adds one to the counter, but each distinct code is listed once, in
     * first-seen order. Two tuples with the same bad cause code give a count of 2 and one list
     * entry.
     */
    private void check(String text, List<String> codes) {
        if (hasInvalidCharacters(text)) {
            cellsInConflictCounter++;
            if (!codes.contains(text)) {
                codes.add(text);
            }
        }
    }

    /**
     * Null or empty text has no invalid characters. Tab is the only control character allowed, so
     * a newline or carriage return makes the text invalid.
     */
    private static boolean hasInvalidCharacters(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isISOControl(c) && c != '\t') {
                return true;
            }
        }
        return false;
    }

    /**
     * Number of cells (failure mode, cause or symptom of a tuple) with invalid characters.
     */
    public int getCellsInConflictCounter() {
        return cellsInConflictCounter;
    }

    public List<String> getCharFailureId() {
        return charFailureId;
    }

    public List<String> getCharCauseId() {
        return charCauseId;
    }

    public List<String> getCharSymptom() {
        return charSymptom;
    }
}
