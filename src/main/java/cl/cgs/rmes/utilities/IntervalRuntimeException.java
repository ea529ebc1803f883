/*
 * Unchecked exception for invalid intervals whose message appends both ends, in brackets, to the
 * given text; Date ends print through Date.toString.
 */
package cl.cgs.rmes.utilities;

import java.util.Date;

/**
 * Intervalo invalido (extremos nulos o inicio no anterior al termino).
 */
public class IntervalRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public IntervalRuntimeException(Date from, Date to) {
        this("Intervalo incorrecto", from, to);
    }

    public IntervalRuntimeException(String msg, Date from, Date to) {
        super(msg + ": [" + from + ", " + to + "]");
    }

    public IntervalRuntimeException(String msg, int from, int to) {
        super(msg + ": [" + from + ", " + to + "]");
    }

    /**
     * Long ends are taken as epoch milliseconds and printed as dates.
     */
    public IntervalRuntimeException(String msg, long from, long to) {
        super(msg + ": [" + new Date(from) + ", " + new Date(to) + "]");
    }
}
