/*
 * Parses a text field's contents as a number and stores the result as the component's value,
 * marking it ok. If parsing fails it stores null and a numeric-value error. The range verifiers
 * read this value, so this one must run before them.
 */
package cl.cgs.histreliability.uiv2.rmesverifier;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RmesTextFieldDoubleSetterVerifier implements RmesVerifier {

    @Override
    public void verify(JComponent c) {
        JTextField text = (JTextField) c;
        RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");

        // Cleared before parsing so that no earlier number remains if parse throws.
        vdata.setValue(null);

        try {
            vdata.setValue(RmesNumberFormat.parse(4, text.getText()));
            vdata.setOk(true);
            vdata.setErrorMessage("");
        } catch (ParseException ex) {
            vdata.setValue(null);
            vdata.setOk(false);
            vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("El_valor_debe_ser_numerico"));
        }
    }

}
