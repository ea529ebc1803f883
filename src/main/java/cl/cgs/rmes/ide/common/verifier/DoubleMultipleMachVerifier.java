/*
 * Edits one numeric cost or capacity value of a subsystem through a text field, chosen by the
 * field number given at construction. The base verifier calls isValid when focus leaves the field
 * and before apply on Enter or focus loss, and calls currentText on Escape. All three methods
 * first check whether the subsystem is a MultipleMachine, then branch on the field number. For any
 * other subsystem only field 8 reaches the model, through the plain productive capacity setter.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Valores de costo y capacidad ingresados por el usuario en una maquina multiple; el numero de
 * campo indica cual: 4 capex, 5 opex fijo, 6 opex variable, 7 indice de escalamiento, 8 capacidad
 * productiva. Acepta numeros no negativos; en un subsistema que no es maquina multiple solo se
 * escribe la capacidad productiva.
 */
public class DoubleMultipleMachVerifier extends SubsystemFieldVerifier {

    private final Subsystem ss;
    private final int fieldNumber;

    public DoubleMultipleMachVerifier(Subsystem ss, JTextField field, int fieldNumber) {
        super(field);
        // Only 4 to 8 are mapped, and rejecting anything else here lets the switches below treat
        // their default as field 8.
        if (fieldNumber < 4 || fieldNumber > 8) {
            throw new IllegalArgumentException("Campo no valido: " + fieldNumber);
        }
        this.ss = ss;
        this.fieldNumber = fieldNumber;
    }

    @Override
    protected boolean isValid(String text) {
        try {
            // Parse failures and runtime exceptions both count as invalid instead of escaping into
            // Swing; zero passes, so "0" is accepted and "-1" is rejected.
            return RmesNumberFormat.parse(text.trim()) >= 0;
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void apply(String text) {
        double value;
        try {
            value = RmesNumberFormat.parse(text.trim());
        } catch (ParseException e) {
            // Text that fails to parse at apply time is replaced by the model value, and nothing
            // is written.
            field.setText(currentText());
            return;
        }
        if (!(ss instanceof MultipleMachine)) {
            if (fieldNumber == 8) {
                ss.setCapacidadProductiva(value);
            }
            // Fields 4 to 7 are ignored without notice for a subsystem that is not a
            // MultipleMachine.
            return;
        }
        MultipleMachine mm = (MultipleMachine) ss;
        switch (fieldNumber) {
            case 4:
                mm.setUserCapex(value);
                break;
            case 5:
                mm.setUserOpexFixed(value);
                break;
            case 6:
                mm.setUserOpexVariable(value);
                break;
            case 7:
                mm.setUserIndiceEscalamiento(value);
                break;
            // Reached only by field 8, since the constructor rejects every number outside 4 to 8.
            default:
                mm.setUserCapacidadProductiva(value);
                break;
        }
    }

    @Override
    protected String currentText() {
        if (!(ss instanceof MultipleMachine)) {
            // For fields 4 to 7 on a non-multiple subsystem the text already in the field is
            // returned, so Escape leaves it as it is.
            return fieldNumber == 8 ? RmesNumberFormat.format(ss.getCapacidadProductiva()) : field.getText();
        }
        MultipleMachine mm = (MultipleMachine) ss;
        switch (fieldNumber) {
            case 4:
                return RmesNumberFormat.format(mm.getUserCapex());
            case 5:
                return RmesNumberFormat.format(mm.getUserOpexFixed());
            case 6:
                return RmesNumberFormat.format(mm.getUserOpexVariable());
            case 7:
                return RmesNumberFormat.format(mm.getUserIndiceEscalamiento());
            default:
                return RmesNumberFormat.format(mm.getUserCapacidadProductiva());
        }
    }
}
