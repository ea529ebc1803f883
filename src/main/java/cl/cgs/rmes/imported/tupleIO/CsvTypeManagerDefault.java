/*
 * Maps the default CSV layout: 14 columns where date and time, and type and GPlan, sit in separate
 * columns, with the comment last and optional on input. getValueAsString reads a split row by
 * fixed indices, while getCsvHeader and format produce the same column order for export, using the
 * configured field separator.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

public class CsvTypeManagerDefault extends ACsvTypeManager {

	@Override
	public String getValueAsString(TupleField csvfield, String[] values) {
		switch (csvfield) {
			case DATE:
			// Date and time columns are rejoined with a comma and space, e.g. columns d and t give
			// "d, t".
			return values[0] + "," + " " + values[1];
			case DURATION:
			return values[2];
			case TYPE:
			// Type and GPlan are rejoined with a hyphen, e.g. columns a and b give "a-b".
			return values[3] + "-" + values[4];
			case COST:
			return values[5];
			case NICK:
			return values[6];
			case SYMPTOM:
			return values[7];
			case FAILURE_MODE:
			return values[8];
			case CAUSE:
			return values[9];
			case ORDER:
			return values[10];
			case IMPACT:
			return values[11];
			case DETENTION:
			return values[12];
			case COMMENT:
			// A 13-column row has no comment and yields the empty string instead of an index
			// error.
			return values.length >= 14 ? values[13] : "";
			default:
			return null;
		}
	}

	@Override
	public String getCsvHeader() {
		String fs = Configuration.getInstance().getFieldSeparator();
		StringBuilder sb = new StringBuilder();
		sb.append("Fecha"); sb.append(fs);
		sb.append("Hora"); sb.append(fs);
		sb.append("Duracion"); sb.append(fs);
		sb.append("Tipo"); sb.append(fs);
		sb.append("GPlan"); sb.append(fs);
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
	public String format(Tuple tuple, String nick, RmesCsvExporterDurationFormat durationFormat) {
		String fs = Configuration.getInstance().getFieldSeparator();
		DateFormatRmes df = DateFormatRmes.getInstance();
		StringBuilder sb = new StringBuilder();
		// Date and time come from the same start Date, formatted separately to fill the two header
		// columns.
		sb.append(df.formatOnlyDateFormatA(tuple.getFromAsDate())); sb.append(fs);
		sb.append(df.formatOnlyTime(tuple.getFromAsDate())); sb.append(fs);
		sb.append(formatDuration(tuple, durationFormat)); sb.append(fs);
		sb.append(tuple.getTupleType().name()); sb.append(fs);
		sb.append(TupleTypeUtilities.formatGplan(tuple.getTupleType())); sb.append(fs);
		sb.append(RmesNumberFormat.format(2, tuple.getCost())); sb.append(fs);
		sb.append(nick == null ? tuple.getNickTuple() : nick); sb.append(fs);
		sb.append(tuple.getSymptomId()); sb.append(fs);
		sb.append(tuple.getFailureModeId()); sb.append(fs);
		sb.append(tuple.getCauseId()); sb.append(fs);
		sb.append(tuple.getOrder()); sb.append(fs);
		sb.append(RmesNumberFormat.format(4, tuple.getImpact()));
		sb.append(fs);
		// Inverted: "1" is written when getSystemDetention is false, "0" when it is true.
		sb.append(!tuple.getSystemDetention() ? Integer.toString(1) : Integer.toString(0));
		sb.append(fs);
		sb.append(tuple.getComment());
		return sb.toString();
	}

	@Override
	public String format(Tuple tuple) {
		// Uses the tuple's own nick and the hours duration format.
		return format(tuple, tuple.getNickTuple(), RmesCsvExporterDurationFormat.HOURS);
	}
}
