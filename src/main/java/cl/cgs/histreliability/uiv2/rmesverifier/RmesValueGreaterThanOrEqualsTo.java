/*
 * Passes when the stored Double value is at least a fixed limit, and otherwise records an error
 * naming the field and the limit formatted with the given decimals.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.JComponent;

public class RmesValueGreaterThanOrEqualsTo implements RmesVerifier {

    /**
     * Inclusive bound: with limit 5, a value of 5.0 passes and 4.99 fails.
     */
    private double limit;
    /**
     * Affects only how the limit is printed in the message; the one-argument constructor uses 2.
     */
    private int decimals;

    public RmesValueGreaterThanOrEqualsTo(double limit) {
        this(limit, 2);
    }

    public RmesValueGreaterThanOrEqualsTo(double limit, int decimals) {
        this.limit = limit;
        this.decimals = decimals;
    }

    @Override
    public void verify(JComponent c) {
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        // Must be non-null, so a successful numeric setter has to run earlier in the chain.
        Double value = (Double) vdata.getValue();
        if (value >= limit) {
            vdata.setOk(true);
            vdata.setErrorMessage("");
        } else {
            vdata.setOk(false);
            vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("El_valor_debe_ser_mayor_o_igual_a") + " '" + RmesNumberFormat.format(decimals, limit) + "'");
        }
    }

}
