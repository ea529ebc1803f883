package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;

/**
 * The part of a tuple that falls in the interval shown: same attributes, start and end cut to the
 * interval, the original start and end kept.
 */
public class DataGridTuple extends Tuple {

    static final long serialVersionUID = 1;

    private final Date originalFrom;
    private final Date originalTo;

    /**
     * Start and end come from cut, not from tuple; the tuple's own bounds survive only through the
     * two getters. Only the attributes listed below are copied over.
     */
    public DataGridTuple(Tuple tuple, IInterval cut) {
        super(cut.getFromAsDate(), cut.getToAsDate());
        this.originalFrom = tuple.getFromAsDate();
        this.originalTo = tuple.getToAsDate();
        setCost(tuple.getCost());
        setTupleType(tuple.getTupleType());
        setOrder(tuple.getOrder());
        setNickTuple(tuple.getNickTuple());
        setImpact(tuple.getImpact());
        setSymptomId(tuple.getSymptomId());
        setFailureModeId(tuple.getFailureModeId());
        setCauseId(tuple.getCauseId());
        setSystemDetention(tuple.getSystemDetention());
        setComment(tuple.getComment());
    }

    public Date getOriginalFromAsDate() {
        return originalFrom;
    }

    public Date getOriginalToAsDate() {
        return originalTo;
    }
}
