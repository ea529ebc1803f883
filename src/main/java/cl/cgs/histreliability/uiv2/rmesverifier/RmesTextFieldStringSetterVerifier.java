/*
 * Copies a text field's text unchanged into its RmesVerifierData and always marks it ok, which
 * gives string checks such as RmesStringLimitVerifier a value to read.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RmesTextFieldStringSetterVerifier implements RmesVerifier {

    @Override
    public void verify(JComponent c) {
        JTextField text = (JTextField) c;
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        vdata.setValue(text.getText());
        vdata.setOk(true);
        vdata.setErrorMessage("");

    }

}
