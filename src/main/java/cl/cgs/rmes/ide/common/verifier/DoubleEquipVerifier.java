/*
 * Checks and applies text typed for one of nine user values of an equipment, picked by the field
 * number, and supplies the stored value's text. A number passes isValid when it parses and is at
 * least 0. apply writes it unchanged to the matching user setter.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Values typed by the user for an equipment; the field number says which: 0 MTTR, 1 MTTI,
 * 2 operation time, 3 maintenance cost, 4 capex, 5 fixed opex, 6 variable opex, 7 escalation
 * index, 8 productive capacity. Non-negative numbers are accepted.
 */
public class DoubleEquipVerifier extends SubsystemFieldVerifier {

    private final Equipment eq;
    private final int fieldNumber;

    public DoubleEquipVerifier(Equipment eq, JTextField field, int fieldNumber) {
        super(field);
        // Accepts 0 to 8, one for each case of the switches below, so the default branches stand
        // for field 8.
        if (fieldNumber < 0 || fieldNumber > 8) {
            throw new IllegalArgumentException("Campo no valido: " + fieldNumber);
        }
        this.eq = eq;
        this.fieldNumber = fieldNumber;
    }

    @Override
    protected boolean isValid(String text) {
        try {
            // Parse failures and runtime errors both count as invalid, so blank or malformed text
            // is rejected rather than thrown.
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
            // When the text does not parse, the field is reset to the stored value and the
            // equipment is left as it was.
            field.setText(currentText());
            return;
        }
        // Unlike the chain's ICV, no field is rescaled: the typed number is stored as is.
        switch (fieldNumber) {
            case 0:
                eq.setUserMttr(value);
                break;
            case 1:
                eq.setUserMtti(value);
                break;
            case 2:
                eq.setUserOperationTime(value);
                break;
            case 3:
                eq.setUserMaintencaneCost(value);
                break;
            case 4:
                eq.setUserCapex(value);
                break;
            case 5:
                eq.setUserOpexFixed(value);
                break;
            case 6:
                eq.setUserOpexVariable(value);
                break;
            case 7:
                eq.setUserIndiceEscalamiento(value);
                break;
            default:
                eq.setUserCapacidadProductiva(value);
                break;
        }
    }

    @Override
    protected String currentText() {
        switch (fieldNumber) {
            case 0:
                // Formatted without a digit count, unlike the chain fields, which all pass 2.
                return RmesNumberFormat.format(eq.getUserMttr());
            case 1:
                return RmesNumberFormat.format(eq.getUserMtti());
            case 2:
                return RmesNumberFormat.format(eq.getUserOperationTime());
            case 3:
                return RmesNumberFormat.format(eq.getUserMaintenanceCost());
            case 4:
                return RmesNumberFormat.format(eq.getUserCapex());
            case 5:
                return RmesNumberFormat.format(eq.getUserOpexFixed());
            case 6:
                return RmesNumberFormat.format(eq.getUserOpexVariable());
            case 7:
                return RmesNumberFormat.format(eq.getUserIndiceEscalamiento());
            default:
                return RmesNumberFormat.format(eq.getUserCapacidadProductiva());
        }
    }
}
