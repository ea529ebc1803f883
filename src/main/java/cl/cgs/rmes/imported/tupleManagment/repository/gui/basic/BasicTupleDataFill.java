/*
 * Presents an already built Tuple through the IBasicTuple interface, so it can be handled wherever
 * file-read tuples are. Values come straight from the wrapped tuple, conflicts are never recorded,
 * and getFieldValueAsString formats each field as display text. create duplicates the wrapped
 * tuple with a new date and duration.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasicTupleDataFill implements IBasicTuple {

    private Tuple tuple;
    /**
     * Collects the warnings ORed in by addWarning; none of the query methods read it.
     */
    private int warningMask;

    public BasicTupleDataFill(Tuple tuple) {
        this.tuple = tuple;
        this.warningMask = 0;
    }

    /**
     * Conflicts are ignored here, since the values come from a Tuple rather than from parsed text.
     */
    public void addConflict(Conflict conflict) {
    }

    public void addWarning(Warning warning) {
        warningMask |= warning.getMask();
    }

    /**
     * Always false, so getConflictForField returns null and getConflicts an empty list.
     */
    private boolean gotConflict(Conflict c) {
        return false;
    }

    /**
     * Answers false for every warning whatever the mask holds, so getWarnings returns an empty
     * list and getWarningForField null.
     */
    public boolean gotWarning(Warning w) {
        return false;
    }

    public boolean gotConflicts() {
        return false;
    }

    public boolean gotWarnings() {
        return false;
    }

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
    }

    public List<Conflict> getConflicts() {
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
        // -1 because a wrapped tuple has no source line.
        return -1;
    }

    @Override
    public String getFieldValueAsString(TupleField field) {
        // Builds display text per field: the date through DateFormatRmes, the duration through
        // DurationUtil.getMillsToHours and then precision 4, cost and impact with precision 2,
        // detention as Si or No, and the type as its enum name; any other field gives an empty
        // string.
        switch (field) {
            case CAUSE:
                return getCausa();
            case DATE:
                return DateFormatRmes.getInstance().format(getDate());
            case DURATION:
                double h = DurationUtil.getMillsToHours(getDurInMills());
                return RmesNumberFormat.format(4, h);
            case COST:
                return RmesNumberFormat.format(2, getCost());
            case DETENTION:
                return getDetention() ? "Si" : "No";
            case FAILURE_MODE:
                return getModoFalla();
            case IMPACT:
                return RmesNumberFormat.format(2, getImpact());
            case NICK:
                return getNick();
            case ORDER:
                return getOrden();
            case SYMPTOM:
                return getSymptom();
            case TYPE:
                return getTupleType().name();
            default:
                return "";
        }
    }

    @Override
    public Date getDate() {
        // Returns a copy, so a caller that changes the Date does not alter the wrapped tuple.
        return new Date(tuple.getDate().getTime());
    }

    public Date getEndDate() {
        // Uses the tuple's date directly, because only the new Date built from its time is
        // returned.
        Date date = tuple.getDate();
        long durInMills = tuple.getDuration();
        return new Date(date.getTime() + durInMills);
    }

    @Override
    public long getDurInMills() {
        return tuple.getDuration();
    }

    @Override
    public TupleType getTupleType() {
        return tuple.getTupleType();
    }

    @Override
    public double getCost() {
        return tuple.getCost();
    }

    @Override
    public String getNick() {
        return tuple.getNickTuple();
    }

    @Override
    public String getModoFalla() {
        return tuple.getFailureModeId();
    }

    @Override
    public String getSymptom() {
        return tuple.getSymptomId();
    }

    @Override
    public String getCausa() {
        return tuple.getCauseId();
    }

    @Override
    public String getOrden() {
        return tuple.getOrder();
    }

    @Override
    public boolean getDetention() {
        return tuple.getSystemDetention();
    }

    @Override
    public String toString() {
        return tuple.toString();
    }

    @Override
    public double getImpact() {
        return tuple.getImpact();
    }
    
    @Override
    public Tuple create(Date date, long durInMills) {
        // As in BasicTuple.create, every field of the wrapped tuple is carried over and only the
        // date and duration are replaced.
        Tuple created = tuple.duplicate();
        created.setDate(date);
        created.setDuration(durInMills);
        return created;
    }
}
