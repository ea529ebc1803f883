package cl.cgs.rmes.ide.reports.failure;

/**
 * The horometer since the last preventive maintenance cannot be computed. Type 0: the detentions
 * exceed the calendar time (negative horometer); type 1: no maintenance found (or no failures).
 */
public class MpHorometerCalculatorException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int type;

    public MpHorometerCalculatorException(int type) {
        // Type 0 gets the negative-horometer message. Any other value gets the
        // maintenance-not-found message.
        super(type == 0 ? "Horometro negativo" : "MP no encontrada");
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
