/*
 * Passes only when the stored Double value is strictly positive, so zero fails, and otherwise
 * records an error message.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.JComponent;

public class RmesValueGreaterThanZero implements RmesVerifier {

    @Override
    public void verify(JComponent c) {
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        // Must be non-null, as left by a successful numeric setter, for the comparison to unbox.
        Double value = (Double) vdata.getValue();
        if (value > 0) {
            vdata.setOk(true);
            vdata.setErrorMessage("");
        } else {
            vdata.setOk(false);
            vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("El_valor_debe_ser_mayor_o_igual_a_cero"));
        }
    }

}
