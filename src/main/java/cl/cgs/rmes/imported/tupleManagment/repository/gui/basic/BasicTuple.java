/*
 * Holds one CSV line as raw string values plus its line number, and tracks the line's conflicts
 * and warnings as bit masks. checkField parses a field through the CsvTypeManager and, on failure,
 * ORs the exception's conflict into the conflict mask. Callers OR warnings in through addWarning.
 * The typed getters all go through getFieldValue, which refuses to parse a field that already has
 * a recorded conflict, so they are meant for lines whose fields checked clean.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvTypeManager;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleGetterException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasicTuple implements IBasicTuple {

	/**
	 * Message used when a typed value is asked for a field that has a conflict recorded.
	 */
	private final String conflictErrorMessage = "El uso de este metodo solo debe realizarse con ficheros sin conflictos";
	/**
	 * Message used when parsing fails even though no conflict was recorded for the field.
	 */
	private final String unexpectedErrorMessage = "Error inesperado. La obtencion del campo no deberia dar errores en este punto";
	private int lineNumber;
	private String[] values;
	/**
	 * Each Conflict contributes its own mask bits, and zero means no conflict; warningMask works
	 * the same way for Warning.
	 */
	private int conflictMask;
	private int warningMask;
	private CsvTypeManager csvType;
	private Tiposconf tiposconf;

	public BasicTuple(int lineNumber, String[] values, CsvTypeManager csvType, Tiposconf tiposconf) {
		this.lineNumber = lineNumber;
		this.values = values;
		this.csvType = csvType;
		this.conflictMask = 0;
		this.warningMask = 0;
		this.tiposconf = tiposconf;
	}

	public void addConflict(Conflict conflict) {
		conflictMask |= conflict.getMask();
	}

	@Override
	public void addWarning(Warning warning) {
		warningMask |= warning.getMask();
	}

	private boolean gotConflict(Conflict c) {
		// True when any bit of the conflict's mask is set: a conflict mask of 0b0010 against a
		// stored mask of 0b0110 gives 2, which is greater than 0.
		return (this.conflictMask & c.getMask()) > 0;
	}

	@Override
	public boolean gotWarning(Warning w) {
		return (this.warningMask & w.getMask()) > 0;
	}

	public boolean gotConflicts() {
		return conflictMask != 0;
	}

	public boolean gotWarnings() {
		return warningMask != 0;
	}

	@Override
	public Conflict getConflictForField(TupleField field) {
		// Returns the first candidate conflict for the field that is set, in the order
		// getPosibleConflictsFor gives, or null when none is set.
		Conflict[] posibleConflicts = Conflict.getPosibleConflictsFor(field);

		Conflict selConflict = null;
		for (Conflict c : posibleConflicts) {
			boolean checkConflict = gotConflict(c);
			if (checkConflict) {
				selConflict = c;
				break;
			}
		}
		return selConflict;
	}

	@Override
	public Warning getWarningForField(TupleField field) {
		Warning[] posibleWarnings = Warning.getPosibleConflictsFor(field);

		Warning selWarning = null;

		// A null candidate array is handled as no warnings and gives null.
		if (posibleWarnings != null) {

			for (Warning w : posibleWarnings) {

				boolean check = gotWarning(w);

				if (check) {
					selWarning = w;
					break;
				}

			}
		}
		return selWarning;
	}

	public void checkField(TupleField field) {
		try {
			// The parsed value is discarded; only a failure matters here, recorded through the
			// conflict the exception carries.
			csvType.getFieldValue(field, values, tiposconf);
		} catch (TupleGetterException ex) {
			Conflict c = ex.getConflict();
			addConflict(c);
		}
	}

	@Override
	public List<Conflict> getConflicts() {
		// Lists every conflict that is set, in the enum's declaration order; the list is empty
		// when the mask is zero.
		Conflict[] cArray = Conflict.values();
		List<Conflict> cList = new ArrayList<Conflict>(2);
		for (Conflict c : cArray) {
			if (gotConflict(c)) {
				cList.add(c);
			}
		}
		return cList;
	}

	@Override
	public List<Warning> getWarnings() {
		Warning[] wArray = Warning.values();
		List<Warning> cList = new ArrayList<Warning>(2);
		for (Warning w : wArray) {
			if (gotWarning(w)) {
				cList.add(w);
			}
		}
		return cList;
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}

	@Override
	public String getFieldValueAsString(TupleField field) {
		return this.csvType.getFieldValueAsString(field, values);
	}

	@Override
	public Date getDate() {
		return (Date) getFieldValue(TupleField.DATE);
	}

	public Date getEndDate() {
		// End time is start plus duration in milliseconds: a start at 10:00 with 5400000 ms gives
		// 11:30.
		Date date = (Date) getFieldValue(TupleField.DATE);
		long durInMills = (Long) getFieldValue(TupleField.DURATION);
		return new Date((date.getTime() + durInMills));
	}

	@Override
	public long getDurInMills() {
		return (Long) getFieldValue(TupleField.DURATION);
	}

	@Override
	public TupleType getTupleType() {
		return (TupleType) getFieldValue(TupleField.TYPE);
	}

	@Override
	public double getCost() {
		return (Double) getFieldValue(TupleField.COST);
	}

	@Override
	public String getNick() {
		return (String) getFieldValue(TupleField.NICK);
	}

	@Override
	public String getModoFalla() {
		return (String) getFieldValue(TupleField.FAILURE_MODE);
	}

	@Override
	public String getSymptom() {
		return (String) getFieldValue(TupleField.SYMPTOM);
	}

	@Override
	public String getCausa() {
		return (String) getFieldValue(TupleField.CAUSE);
	}

	@Override
	public String getOrden() {
		return (String) getFieldValue(TupleField.ORDER);
	}

	@Override
	public boolean getDetention() {
		return (Boolean) getFieldValue(TupleField.DETENTION);
	}

	public String getComment() {
		return (String) getFieldValue(TupleField.COMMENT);
	}

	/**
	 * Shared path for the typed getters. A field with a recorded conflict throws at once;
	 * otherwise the field is parsed again from the raw values on each call, and any parse failure
	 * becomes an unchecked exception.
	 */
	private Object getFieldValue(TupleField field) {
		Conflict conflict = getConflictForField(field);
		if (conflict == null) {
			try {
				return this.csvType.getFieldValue(field, values, tiposconf);
			} catch (TupleGetterException ex) {
				throw new RuntimeException(unexpectedErrorMessage, ex);
			}
		} else {
			throw new RuntimeException(conflictErrorMessage);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each value is followed by a tab and a space, including the last.
		for (String s : values) {
			sb.append(s);
			sb.append("\t ");
		}
		return sb.toString();
	}

	@Override
	public double getImpact() {
		return (Double) getFieldValue(TupleField.IMPACT);
	}

	@Override
	public Tuple create(Date date, long durInMills) {
		// Builds a Tuple from this line's own fields, then replaces its date and duration with the
		// given ones.
		Tuple tuple = BasicTupleUtilities.createTuple(this);
		tuple.setDate(date);
		tuple.setDuration(durInMills);
		return tuple;
	}
}
