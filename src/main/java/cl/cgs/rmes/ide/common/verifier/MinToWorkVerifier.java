/*
 * Edits the minimum number of working children of a subsystem, which apply and currentText cast to
 * MultipleMachine. Validation accepts an integer from 1 up to the child count, and it also accepts
 * 1 when the subsystem has no children.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Minimo de equipos que deben operar en un subsistema fraccion o redundante: un entero entre 1 y
 * la cantidad de hijos.
 */
public class MinToWorkVerifier extends SubsystemFieldVerifier {

    private final Subsystem ss;

    public MinToWorkVerifier(Subsystem ss, JTextField field) {
        super(field);
        this.ss = ss;
    }

    @Override
    protected boolean isValid(String text) {
        try {
            int value = RmesNumberFormat.parseInteger(text.trim());
            // Math.max keeps the range from being empty: with 0 children the limit is 1, and with
            // 3 children the values 1, 2 and 3 pass while 0 and 4 fail.
            return value >= 1 && value <= Math.max(1, ss.getChildCount());
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void apply(String text) {
        try {
            ((MultipleMachine) ss).setMinToWork(RmesNumberFormat.parseInteger(text.trim()));
        } catch (ParseException e) {
            // If parsing fails at apply time, the field is reset to the stored minimum.
            field.setText(currentText());
        }
    }

    @Override
    protected String currentText() {
        return Integer.toString(((MultipleMachine) ss).getMinToWork());
    }
}
