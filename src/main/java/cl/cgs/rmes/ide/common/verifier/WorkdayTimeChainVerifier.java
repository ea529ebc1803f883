/*
 * Edits a chain's workday start time. The text is valid exactly when WorkdayTime.parse accepts it
 * after trimming, apply stores the parsed value, and currentText formats the stored value back for
 * Escape.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.text.ParseException;

import javax.swing.JTextField;

/**
 * Hora de inicio de la jornada de la cadena, en el formato de WorkdayTime.
 */
public class WorkdayTimeChainVerifier extends SubsystemFieldVerifier {

	private final Chain chain;

	public WorkdayTimeChainVerifier(Chain chain, JTextField field) {
		super(field);
		this.chain = chain;
	}

	@Override
	protected boolean isValid(String text) {
		try {
			WorkdayTime.parse(text.trim());
			return true;
		} catch (ParseException | RuntimeException e) {
			return false;
		}
	}

	@Override
	protected void apply(String text) {
		try {
			chain.setWorkdayTime(WorkdayTime.parse(text.trim()));
		} catch (ParseException e) {
			// Falls back to the stored time if parsing fails at apply time, so the field never
			// shows text the model did not take.
			field.setText(currentText());
		}
	}

	@Override
	protected String currentText() {
		return WorkdayTime.format(chain.getWorkdayTime());
	}
}
