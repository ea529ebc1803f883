/*
 * Maps the 12-column layout that stores the start as epoch milliseconds and the type as the
 * TupleType constant name, so values written by format parse back with getDate and getType.
 * Columns are read by fixed index and written in the same order as getCsvHeader, with the comment
 * optional on input.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Date;

public class CsvTypeManagerRmes extends ACsvTypeManager {

	@Override
	public String getValueAsString(TupleField csvfield, String[] values) {
		switch (csvfield) {
			case DATE:
			return values[0];
			case DURATION:
			return values[1];
			case TYPE:
			return values[2];
			case COST:
			return values[3];
			case NICK:
			return values[4];
			case SYMPTOM:
			return values[5];
			case FAILURE_MODE:
			return values[6];
			case CAUSE:
			return values[7];
			case ORDER:
			return values[8];
			case IMPACT:
			return values[9];
			case DETENTION:
			return values[10];
			case COMMENT:
			// An 11-column row has no comment and yields the empty string.
			return values.length >= 12 ? values[11] : "";
			default:
			return null;
		}
	}

	@Override
	protected Date getDate(String longStr) throws TupleGetterException {
		try {
			// The string is whole milliseconds since the epoch, e.g. "1000" gives one second after
			// it; anything Long.parseLong rejects becomes a FROM_INVALID conflict.
			return new Date(Long.parseLong(longStr));
		} catch (NumberFormatException e) {
			throw new TupleGetterException(Conflict.FROM_INVALID);
		}
	}

	@Override
	protected TupleType getType(String typeStr, Tiposconf tiposconf) throws TupleGetterException {
		try {
			return TupleType.valueOf(typeStr);
		} catch (IllegalArgumentException e) {
			throw new TupleGetterException(Conflict.TYPE_UNKNOW);
		}
	}

	/**
	 * Same order as format and getValueAsString, but without the separate time and GPlan columns
	 * of the default layout.
	 */
	@Override
	public String getCsvHeader() {
		String fs = Configuration.getInstance().getFieldSeparator();
		StringBuilder sb = new StringBuilder();
		sb.append("Fecha"); sb.append(fs);
		sb.append("Duracion"); sb.append(fs);
		sb.append("Tipo"); sb.append(fs);
		sb.append("Costo"); sb.append(fs);
		sb.append("Equipo"); sb.append(fs);
		sb.append("Sintoma"); sb.append(fs);
		sb.append("Modo de Falla"); sb.append(fs);
		sb.append("Causa"); sb.append(fs);
		sb.append("Orden"); sb.append(fs);
		sb.append("Impacto"); sb.append(fs);
		sb.append("Det. Sistema"); sb.append(fs);
		sb.append("Comentario");
		return sb.toString();
	}

	@Override
	public String format(Tuple tuple) {
		// Uses the tuple's own nick and the hours duration format.
		return format(tuple, tuple.getNickTuple(), RmesCsvExporterDurationFormat.HOURS);
	}

	@Override
	public String format(Tuple tuple, String nick, RmesCsvExporterDurationFormat durationFormat) {
		String fs = Configuration.getInstance().getFieldSeparator();
		StringBuilder sb = new StringBuilder();
		// Written as epoch milliseconds, the form getDate parses back.
		sb.append(tuple.getFromAsDate().getTime()); sb.append(fs);
		sb.append(formatDuration(tuple, durationFormat)); sb.append(fs);
		sb.append(tuple.getTupleType().name()); sb.append(fs);
		sb.append(RmesNumberFormat.format(2, tuple.getCost())); sb.append(fs);
		sb.append(nick == null ? tuple.getNickTuple() : nick); sb.append(fs);
		sb.append(tuple.getSymptomId()); sb.append(fs);
		sb.append(tuple.getFailureModeId()); sb.append(fs);
		sb.append(tuple.getCauseId()); sb.append(fs);
		sb.append(tuple.getOrder()); sb.append(fs);
		sb.append(RmesNumberFormat.format(4, tuple.getImpact()));
		sb.append(fs);
		// Inverted: "1" when getSystemDetention is false, "0" when it is true.
		sb.append(!tuple.getSystemDetention() ? Integer.toString(1) : Integer.toString(0));
		sb.append(fs);
		sb.append(tuple.getComment());
		return sb.toString();
	}
}
