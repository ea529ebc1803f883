/*
 * Checks that a component's stored String value is no longer than a fixed character limit, and
 * records the result and message in its RmesVerifierData.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.JComponent;

public class RmesStringLimitVerifier implements RmesVerifier {

    private int limit;

    public RmesStringLimitVerifier(int limit) {
        this.limit = limit;
    }

    @Override
    public void verify(JComponent c) {
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        // The value must already be a String, for instance one set by
        // RmesTextFieldStringSetterVerifier, or the cast fails. The limit is inclusive: with limit
        // 10, 10 characters pass and 11 fail.
        String str = (String) vdata.getValue();
        if (str.length() <= limit) {
            vdata.setOk(true);
            vdata.setErrorMessage("");
        } else {
            vdata.setOk(false);
            vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("Maximo_de_caracteres_superado") + " [" + limit + "]");
        }

    }

}
