/*
 * Lists the CSV columns of a Tuple, each tied to a display name from Keys, and maps each column to
 * the matching Tuple getter. getField turns a numeric id into a constant by declaration order, so
 * reordering the constants changes what stored ids mean.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

public enum TupleField {
	DATE(Keys.Fecha),
	DURATION(Keys.Duracion),
	TYPE(Keys.Tipo),
	COST(Keys.Costo),
	NICK(Keys.Nick),
	SYMPTOM(Keys.Sintoma),
	FAILURE_MODE(Keys.Modo_de_Falla),
	CAUSE(Keys.Causa),
	ORDER(Keys.Orden),
	IMPACT(Keys.Impacto),
	DETENTION(Keys.Det_Sistema),
	COMMENT(Keys.get("Comentario"));
	
	private String name;
	
	private TupleField(String name) {
		this.name = name;
	}
	
	public static TupleField getField(int fieldId) {
		TupleField[] values = values();
		// Ids run from 0 to 11: for example, 0 gives DATE, 11 gives COMMENT, and 12 or -1 gives
		// null.
		if (fieldId < 0 || fieldId >= values.length) {
			return null;
		}
		
		return values[fieldId];
	}
	
	public static Object getValue(Tuple tuple, TupleField field) {
		return getValue(tuple, field, 0);
	}
	
	public static Object getValue(Tuple tuple, TupleField field, int durFormat) {
		switch (field) {
			case DATE:
				return tuple.getDate();
			case DURATION:
				// A durFormat of 0 yields hours, 1 yields seconds as a double, and any other value
				// yields getDuration as a double.
				return durFormat == 0 ? tuple.getDurInHours() : (durFormat == 1 ? (double) tuple.getDurInSecs() : (double) tuple.getDuration());
			case TYPE:
				return tuple.getTupleType();
			case COST:
				return tuple.getCost();
			case NICK:
				return tuple.getNickTuple();
			case SYMPTOM:
				return tuple.getSymptomId();
			case FAILURE_MODE:
				return tuple.getFailureModeId();
			case CAUSE:
				return tuple.getCauseId();
			case ORDER:
				return tuple.getOrder();
			case IMPACT:
				return tuple.getImpact();
			case DETENTION:
				return tuple.getSystemDetention();
			case COMMENT:
				return tuple.getComment();
			default:
				throw new RuntimeException("Field no soportado: " + field);
		}
	}

	public String getName() {
		return name;
	}
	
	
}
