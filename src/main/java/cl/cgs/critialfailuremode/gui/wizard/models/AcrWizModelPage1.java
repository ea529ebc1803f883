/*
 * Holds the seven 5W + 2H rows of page 1 as a Swing table model that also saves itself through the
 * ODB persistence interface. Row i takes its label from KEYS[i] and its question from
 * QUESTIONS[i]. Only the answer and observation columns are stored, in parallel arrays of the same
 * length. persist writes them as numbered attributes and restore reads them back under the same
 * names, so the two methods must change together.
 */
package cl.cgs.critialfailuremode.gui.wizard.models;

import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import javax.swing.table.AbstractTableModel;

/**
 * Table of page 1 (description of the problem, 5W + 2H): one fixed row per question (what, who,
 * when, where, why, how, how much); the answer and an observation are edited; the summary of the
 * phenomenon is built from the answers.
 */
public class AcrWizModelPage1 extends AbstractTableModel implements ODBPersistent {

    /**
     * KEYS and QUESTIONS are read by the same row index, so both must keep the same length and
     * order; the row count and array sizes come from KEYS.
     */
    private static final String[] KEYS = {"Que", "Quien", "Cuando", "Donde", "Por_que", "Como", "Cuanto"};
    private static final String[] QUESTIONS = {"Que_ocurrio", "Quien_lo_detecto", "Cuando_ocurrio", "Donde_ocurrio",
        "Por_que_es_un_problema", "Como_ocurrio", "Cuanto_afecta"};
    /**
     * These are the column indexes; getValueAt treats any column past ANSWER as OBSERVATION.
     */
    private static final int LABEL = 0, QUESTION = 1, ANSWER = 2, OBSERVATION = 3;
    private final String[] answers = new String[KEYS.length];
    private final String[] observations = new String[KEYS.length];
    private boolean isEditable = true;
    private final String[] columnNames = {"5W + 2H", Keys.get("Pregunta"), Keys.get("Respuesta"), Keys.get("Observacion")};

    /**
     * Starting with empty strings rather than nulls lets getResume and persist work before any
     * edit.
     */
    public AcrWizModelPage1() {
        for (int i = 0; i < KEYS.length; i++) {
            answers[i] = "";
            observations[i] = "";
        }
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public String getAnswer(int row) {
        return answers[row];
    }

    /**
     * "Question: answer" of each answered row, one a line.
     */
    public String getResume() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) {
            if (answers[i] != null && !answers[i].trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(Keys.get(KEYS[i])).append(": ").append(answers[i].trim());
            }
        }
        return sb.toString();
    }

    @Override
    public int getRowCount() {
        return KEYS.length;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int col) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return isEditable && (col == ANSWER || col == OBSERVATION);
    }

    @Override
    public Object getValueAt(int row, int col) {
        switch (col) {
            case LABEL:
                return Keys.get(KEYS[row]);
            case QUESTION:
                return Keys.get(QUESTIONS[row]);
            case ANSWER:
                return answers[row];
            default:
                return observations[row];
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // A null value is stored as an empty string; edits to the label or question columns are
        // dropped without firing an event.
        String text = value != null ? value.toString() : "";
        if (col == ANSWER) {
            answers[row] = text;
        } else if (col == OBSERVATION) {
            observations[row] = text;
        } else {
            return;
        }
        fireTableCellUpdated(row, col);
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("isEditable", isEditable);
        for (int i = 0; i < KEYS.length; i++) {
            // Attribute names carry the row index, answer0 to answer6 and observation0 to
            // observation6, which restore reads back by the same names.
            e.setAttribute("answer" + i, answers[i]);
            e.setAttribute("observation" + i, observations[i]);
        }
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "AcrWizModelPage1";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes fall back to editable and to empty text, so a saved element lacking
        // some rows still restores.
        isEditable = e.getAttributeAsBoolean("isEditable", true);
        for (int i = 0; i < KEYS.length; i++) {
            answers[i] = e.getAttribute("answer" + i, "");
            observations[i] = e.getAttribute("observation" + i, "");
        }
    }
}
