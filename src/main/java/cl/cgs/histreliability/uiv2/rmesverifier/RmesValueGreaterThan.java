/*
 * Passes when the component's stored Double value is strictly greater than a fixed limit.
 * Otherwise it records an error that names the field and the formatted limit.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.JComponent;

public class RmesValueGreaterThan implements RmesVerifier {

    /**
     * Exclusive bound: with limit 1.0, a value of 1.0 fails and 1.01 passes.
     */
    private double limit;
    /**
     * Used only to format the limit in the error message; the one-argument constructor sets 2.
     */
    private int decimals;

    public RmesValueGreaterThan(double limit) {
        this(limit, 2);
    }

    public RmesValueGreaterThan(double limit, int decimals) {
        this.limit = limit;
        this.decimals = decimals;
    }

    @Override
    public void verify(JComponent c) {
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        // Unboxing needs a non-null Double, so a numeric setter must have succeeded first;
        // verifyAll stops at a failed parse before this runs.
        Double value = (Double) vdata.getValue();
        if (value > limit) {
            vdata.setOk(true);
            vdata.setErrorMessage("");
        } else {
            vdata.setOk(false);
            vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("El_valor_debe_ser_mayor_a") + " '" + RmesNumberFormat.format(decimals, limit) + "'");
        }
    }

}
