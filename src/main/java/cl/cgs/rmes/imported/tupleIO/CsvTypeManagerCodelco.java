/*
 * Maps the CODELCO csv layout. getValueAsString reads fixed column positions out of a row for the
 * parsers in ACsvTypeManager, and getCsvHeader and format write the same fifteen columns back with
 * the configured field separator. Reading and writing agree on column order, so a line produced by
 * format can be parsed again by this manager.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

/**
 * Representa la estructura csv CODELCO
 */
public class CsvTypeManagerCodelco extends ACsvTypeManager {

    @Override
    public String getValueAsString(TupleField csvfield, String[] values) {
        // Only COMMENT is optional; every other field assumes its column exists, and asking for
        // one past the end of a short row throws ArrayIndexOutOfBoundsException.
        switch (csvfield) {
            case DATE:
                // Date and time columns are joined as "date, time" (separator plus a space) before
                // DateFormatRmes parses them.
                return (values[0] + DATE_SEPARATOR + " " + values[1]);
            case DURATION:
                return values[2];
            case TYPE:
                // Tipo, GPlan and PWork are rejoined with "-" so getType can split them: "T-G-P"
                // becomes type T and subtype "GP", and an empty PWork gives "T-G-", which splits
                // into type T and subtype G.
                return values[3] + TYPE_SEPARATOR + values[4] + TYPE_SEPARATOR + values[5];
            case COST:
                return values[6];
            case NICK:
                return values[7];
            case SYMPTOM:
                return values[8];
            case FAILURE_MODE:
                return values[9];
            case CAUSE:
                return values[10];
            case ORDER:
                return values[11];
            case IMPACT:
                return values[12];
            case DETENTION:
                return values[13];
            case COMMENT:
                return (values.length >= 15) ? values[14] : "";
        }
        return null;
    }

    @Override
    public String getCsvHeader() {
        // Fifteen names in the order getValueAsString reads; the sixth, "PWork", is what
        // CsvReaderUtilities uses to recognise this layout.
        String fs = Configuration.getInstance().getFieldSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append("Fecha");
        sb.append(fs);
        sb.append("Hora");
        sb.append(fs);
        sb.append("Duracion");
        sb.append(fs);
        sb.append("Tipo");
        sb.append(fs);
        sb.append("GPlan");
        sb.append(fs);
        sb.append("PWork");
        sb.append(fs);
        sb.append("Costo");
        sb.append(fs);
        sb.append("Equipo");
        sb.append(fs);
        sb.append("Sintoma");
        sb.append(fs);
        sb.append("Modo de Falla");
        sb.append(fs);
        sb.append("Causa");
        sb.append(fs);
        sb.append("Orden");
        sb.append(fs);
        sb.append("Impacto");
        sb.append(fs);
        sb.append("Det. Sistema");
        sb.append(fs);
        sb.append("Comentario");
        return sb.toString();
    }

    @Override
    public String format(Tuple tuple) {
        // Uses the tuple's own nick and writes the duration in hours.
        return format(tuple, tuple.getNickTuple(), RmesCsvExporterDurationFormat.HOURS);

    }

    @Override
    public String format(Tuple tuple, String nick, RmesCsvExporterDurationFormat durationFormat) {
        String fs = Configuration.getInstance().getFieldSeparator();
        DateFormatRmes df = DateFormatRmes.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(df.formatOnlyDateFormatA(tuple.getFromAsDate())); // Fecha
        sb.append(fs);
        sb.append(df.formatOnlyTime(tuple.getFromAsDate())); // Hora
        sb.append(fs);
        sb.append(formatDuration(tuple, durationFormat)); // Duración
        sb.append(fs);
        sb.append(tuple.getTupleType().name()); // Tipo
        sb.append(fs);
        sb.append(TupleTypeUtilities.formatGplan(tuple.getTupleType())); // GPlan
        sb.append(fs);
        sb.append(TupleTypeUtilities.formatPWork(tuple.getTupleType())); // PWork
        sb.append(fs);
        // Cost and impact are written with 2 and 4, the same values getCost and getImpact pass
        // when parsing.
        sb.append(RmesNumberFormat.format(2, tuple.getCost())); // Costo
        sb.append(fs);
        sb.append(nick); // Nick
        sb.append(fs);
        sb.append(tuple.getSymptomId()); // Sintoma
        sb.append(fs);
        sb.append(tuple.getFailureModeId()); // Modo de Falla
        sb.append(fs);
        sb.append(tuple.getCauseId()); // Causa
        sb.append(fs);
        sb.append(tuple.getOrder()); // Orden
        sb.append(fs);
        sb.append(RmesNumberFormat.format(4, tuple.getImpact())); // Impacto
        sb.append(fs);
        // A system detention is written as 0 and any other as 1, which
        // ACsvTypeManager.getDetention reads back to the same boolean.
        sb.append((!tuple.getSystemDetention()) ? Integer.toString(1) : Integer.toString(0)); // Det. Sistema
        sb.append(fs);
        sb.append(tuple.getComment()); // Comentario
        return sb.toString();
    }
}
