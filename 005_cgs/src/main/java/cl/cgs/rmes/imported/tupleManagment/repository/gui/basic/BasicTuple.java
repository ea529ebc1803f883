/*
 * Holds one raw imported line as its string fields, reads typed values from it through its CsvType
 * and tracks problems as bit masks. checkField tries to read a field and ORs the Conflict from a
 * failed read into the conflict mask, and addWarning ORs warning masks the same way. The typed
 * getters all go through getFieldValue, which refuses any field with a recorded conflict. A field
 * that was not checked first and fails to read throws a RuntimeException instead. create turns the
 * line into a Tuple with a new date and duration.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasicTuple implements IBasicTuple {

    private final String conflictErrorMessage = "El uso de este metodo "
            + "solo debe realizarse con ficheros sin conflictos";
    private final String unexpectedErrorMessage = "Error inesperado. La obtencion"
            + " del campo no deberia dar errores en este punto";
    /**
     * Source line number, reported by getLineNumber.
     */
    private int lineNumber;
    private String[] values;
    /**
     * One bit per Conflict, taken from Conflict.getMask; zero means no conflicts.
     */
    private int conflictMask;
    private int warningMask;
    private CsvType csvType;
    private Tiposconf tiposconf;

    public BasicTuple(int lineNumber, String[] values, CsvType csvType, Tiposconf tiposconf) {
        this.lineNumber = lineNumber;
        this.values = values;
        this.csvType = csvType;
        this.conflictMask = 0;
        this.warningMask = 0;
        this.tiposconf = tiposconf;
    }

    public void addConflict(Conflict conflict) {
        conflictMask |= conflict.getMask();
    }

    public void addWarning(Warning warning) {
        warningMask |= warning.getMask();
    }

    private boolean gotConflict(Conflict c) {
        // True when any bit of c's mask is set in the conflict mask.
        return (conflictMask & c.getMask()) > 0;
    }

    public boolean gotWarning(Warning w) {
        return (warningMask & w.getMask()) > 0;
    }

    public boolean gotConflicts() {
        return (conflictMask != 0);
    }

    public boolean gotWarnings() {
        return (warningMask != 0);
    }

    /**
     * Returns the first conflict whose bit is set, in the order getPosibleConflictsFor lists them
     * for the field, or null when none is set.
     */
    public Conflict getConflictForField(TupleField field) {
        Conflict[] posibleConflicts = Conflict.getPosibleConflictsFor(field);
        Conflict selConflict = null;
        for (Conflict c : posibleConflicts) {
            boolean checkConflict = gotConflict(c);
            if (checkConflict) {
                selConflict = c;
                break;
            }
        }
        return selConflict;
    }

    public Warning getWarningForField(TupleField field) {
        Warning[] posibleWarnings = Warning.getPosibleConflictsFor(field);
        Warning selWarning = null;
        // A null array of possible warnings for the field yields null, the same as a field with
        // none set.
        if (posibleWarnings != null) {
            for (Warning w : posibleWarnings) {
                boolean check = gotWarning(w);
                if (check) {
                    selWarning = w;
                    break;
                }
            }
        }
        return selWarning;
    }

    public void checkField(TupleField field) {
        // The value read is discarded; only a failed read matters, and its conflict is recorded.
        // Repeating the call for the same field sets the same bit again, so the mask does not
        // change.
        try {
            this.csvType.getFieldValue(field, values, tiposconf);
        } catch (TupleGetterException ex) {
            Conflict c = ex.getConflict();
            this.addConflict(c);
        }
    }

    public List<Conflict> getConflicts() {
        // Walks every Conflict in declaration order, so the list follows enum order rather than
        // the order in which conflicts were added.
        Conflict[] cArray = Conflict.values();
        List<Conflict> cList = new ArrayList<Conflict>(2);
        for (Conflict c : cArray) {
            if (gotConflict(c)) {
                cList.add(c);
            }
        }
        return cList;
    }

    public List<Warning> getWarnings() {
        Warning[] wArray = Warning.values();
        List<Warning> cList = new ArrayList<Warning>(2);
        for (Warning w : wArray) {
            if (gotWarning(w)) {
                cList.add(w);
            }
        }
        return cList;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public String getFieldValueAsString(TupleField field) {
        // Reads the raw text through csvType without the conflict check that the typed getters
        // make.
        String fieldValue = csvType.getFieldValueAsString(field, values);
        return fieldValue;
    }

    @Override
    public Date getDate() {
        return (Date) getFieldValue(TupleField.DATE);
    }

    public Date getEndDate() {
        // The end is the start plus the duration in milliseconds; for example, a start of 10:00
        // with 5400000 ms gives 11:30.
        Date date = (Date) getFieldValue(TupleField.DATE);
        long durInMills = (Long) getFieldValue(TupleField.DURATION);
        return new Date(date.getTime() + durInMills);
    }

    @Override
    public long getDurInMills() {
        return (Long) getFieldValue(TupleField.DURATION);
    }

    @Override
    public TupleType getTupleType() {
        return (TupleType) getFieldValue(TupleField.TYPE);
    }

    @Override
    public double getCost() {
        return (Double) getFieldValue(TupleField.COST);
    }

    @Override
    public String getNick() {
        return (String) getFieldValue(TupleField.NICK);
    }

    @Override
    public String getModoFalla() {
        return (String) getFieldValue(TupleField.FAILURE_MODE);
    }

    @Override
    public String getSymptom() {
        return (String) getFieldValue(TupleField.SYMPTOM);
    }

    @Override
    public String getCausa() {
        return (String) getFieldValue(TupleField.CAUSE);
    }

    @Override
    public String getOrden() {
        return (String) getFieldValue(TupleField.ORDER);
    }

    @Override
    public boolean getDetention() {
        return (Boolean) getFieldValue(TupleField.DETENTION);
    }

    /**
     * Shared by all typed getters. A field with a recorded conflict throws with
     * conflictErrorMessage, while any other read failure is wrapped with unexpectedErrorMessage,
     * since checkField would have recorded it as a conflict.
     */
    private Object getFieldValue(TupleField field) {
        Conflict conflict = getConflictForField(field);
        if (conflict == null) {
            try {
                return csvType.getFieldValue(field, values, tiposconf);
            } catch (TupleGetterException ex) {
                throw new RuntimeException(unexpectedErrorMessage, ex);
            }
        } else {
            throw new RuntimeException(conflictErrorMessage);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each value is followed by a tab and a space, including the last one.
        for (String s : values) {
            sb.append(s);
            sb.append("\t ");
        }
        return sb.toString();
    }

    @Override
    public double getImpact() {
        return (Double)getFieldValue(TupleField.IMPACT);
    }

    @Override
    public Tuple create(Date date, long durInMills) {
        // Every field comes from createTuple on this line; only the date and duration are replaced
        // afterwards.
        Tuple tuple = BasicTupleUtilities.createTuple(this);
        tuple.setDate(date);
        tuple.setDuration(durInMills);
        return tuple;
    }
}
