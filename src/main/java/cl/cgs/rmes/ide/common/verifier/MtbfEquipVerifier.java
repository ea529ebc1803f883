package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * MTBF typed by the user for an equipment: a positive number (a zero MTBF would mean failing all
 * the time).
 */
public class MtbfEquipVerifier extends SubsystemFieldVerifier {

    private final Equipment eq;

    public MtbfEquipVerifier(Equipment eq, JTextField field) {
        super(field);
        this.eq = eq;
    }

    @Override
    protected boolean isValid(String text) {
        try {
            // The value must be strictly positive, unlike the other numeric verifiers, which allow
            // zero. Null or unparsable text is rejected.
            return RmesNumberFormat.parse(text.trim()) > 0;
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void apply(String text) {
        try {
            eq.setUserMtbf(RmesNumberFormat.parse(text.trim()));
        } catch (ParseException e) {
            // If parsing fails, the field shows the stored MTBF again.
            field.setText(currentText());
        }
    }

    @Override
    protected String currentText() {
        return RmesNumberFormat.format(eq.getUserMtbf());
    }
}
