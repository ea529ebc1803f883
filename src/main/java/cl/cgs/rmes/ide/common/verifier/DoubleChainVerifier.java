/*
 * Checks and applies text typed for one of four numeric chain values, chosen by the field number,
 * and gives the value's current text to show back.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Valores numericos de la cadena; el numero de campo indica cual: 0 ICV (se ingresa en %), 1
 * facturacion anual, 2 costo hora hombre, 3 productividad. Acepta numeros no negativos (el ICV hasta
 * 100).
 */
public class DoubleChainVerifier extends SubsystemFieldVerifier {

	private final Chain chain;
	private final int fieldNumber;

	public DoubleChainVerifier(Chain chain, JTextField field, int fieldNumber) {
		super(field);
		// Numbers outside 0 to 3 fail here, so the switches below never meet an unknown field.
		if (fieldNumber < 0 || fieldNumber > 3) {
			throw new IllegalArgumentException("Campo no valido: " + fieldNumber);
		}
		this.chain = chain;
		this.fieldNumber = fieldNumber;
	}

	@Override
	protected boolean isValid(String text) {
		try {
			double value = RmesNumberFormat.parse(text.trim());
			// Only field 0, the ICV in percent, has an upper bound: 100 passes and 100.5 fails.
			// The other fields accept any non-negative number.
			return value >= 0 && (fieldNumber != 0 || value <= 100);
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
			field.setText(currentText());
			return;
		}
		switch (fieldNumber) {
			case 0:
				// Stored as a fraction: 12.5 typed becomes 0.125, and currentText multiplies by
				// 100 to show 12.5 again.
				chain.setICV(value / 100);
				break;
			case 1:
				chain.setAnnualBilling(value);
				break;
			case 2:
				chain.setMhCost(value);
				break;
			default:
				chain.setProductivity(value);
				break;
		}
	}

	@Override
	protected String currentText() {
		switch (fieldNumber) {
			case 0:
				return RmesNumberFormat.format(2, chain.getICV() * 100);
			case 1:
				return RmesNumberFormat.format(2, chain.getAnnualBilling());
			case 2:
				return RmesNumberFormat.format(2, chain.getMhCost());
			default:
				return RmesNumberFormat.format(2, chain.getProductivity());
		}
	}
}
