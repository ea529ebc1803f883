/*
 * Turns the raw string fields of one csv row into typed tuple values, and formats durations for
 * writing. Subclasses supply getValueAsString, which picks a field's text out of the row by
 * column. getValue switches on the field and hands that text to a per-field parser, and the
 * interface getters such as getDate or getCost reach getValue through getFieldValue and cast the
 * boxed result. Parsers report bad input by throwing TupleGetterException with the matching
 * Conflict, so callers learn which field and which rule failed.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.CsvNumberFormat;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.util.Date;

public abstract class ACsvTypeManager implements CsvTypeManager {

    @Override
    public Object getValue(TupleField csvfield, String[] values, Tiposconf tc) throws TupleGetterException {
        boolean isConflictActivated = false;
        switch (csvfield) {
            case DATE:
                return getDate(getValueAsString(csvfield, values));
            case DURATION:
                return getDuration(getValueAsString(csvfield, values));
            case TYPE:
                return getType(getValueAsString(csvfield, values), tc);
            case COST:
                return getCost(getValueAsString(csvfield, values));
            case NICK:
                return getNick(getValueAsString(csvfield, values), Conflict.NICK_FORMAT);
            // Symptom, failure mode, cause and order all pass true, so a blank cell becomes "-1"
            // instead of a conflict.
            case SYMPTOM:
                isConflictActivated = true;
                return getTextSimoca(getValueAsString(csvfield, values), Conflict.ELEMENTO_FORMAT, isConflictActivated);
            case FAILURE_MODE:
                isConflictActivated = true;
                return getTextSimoca(getValueAsString(csvfield, values), Conflict.MODO_FALLA_FORMAT, isConflictActivated);
            case CAUSE:
                isConflictActivated = true;
                return getTextSimoca(getValueAsString(csvfield, values), Conflict.CAUSA_FORMAT, isConflictActivated);
            case ORDER:
                isConflictActivated = true;
                return getTextSimoca(getValueAsString(csvfield, values), Conflict.ORDEN_FORMAT, isConflictActivated);
            case IMPACT:
                return getImpact(getValueAsString(csvfield, values), Conflict.IMPACT);
            case DETENTION:
                return getDetention(getValueAsString(csvfield, values));
            case COMMENT:
                return getValueAsString(csvfield, values);
        }
        // Any field without a case above yields null.
        return null;
    }

    protected Date getDate(String fullDateStr) throws TupleGetterException {
        try {
            return DateFormatRmes.getInstance().parse(fullDateStr);
        } catch (ParseException ex) {
            throw new TupleGetterException(Conflict.DATE_FORMAT);
        }
    }

    /**
     * Accepts three notations, matching what formatDuration writes: "M" or "m" then whole
     * milliseconds, "S" or "s" then whole seconds, otherwise a number of hours. For example "S30"
     * gives 30000 and "M1500" gives 1500, while "M500" parses but is rejected with DURATION_VALUE
     * because anything under 1000 ms is refused.
     */
    protected long getDuration(String durStr) throws TupleGetterException {
        durStr = durStr.trim();
        try {
            if (durStr.isEmpty()) {
                throw new TupleGetterException(Conflict.DURATION_FORMAT);
            } else {
                char identifyer = durStr.charAt(0);
                long durInMills = 0;
                if ((identifyer == 'M') || (identifyer == 'm')) {
                    durInMills = Long.parseLong(durStr.substring(1));
                } else if ((identifyer == 'S') || (identifyer == 's')) {
                    durInMills = Long.parseLong(durStr.substring(1)) * 1000L;
                } else {
                    // Dots become commas before CsvNumberFormat parses the hours, so "1.5" and
                    // "1,5" are read alike.
                    durStr = durStr.replace(".", ",");
                    double durInHours = CsvNumberFormat.parse(durStr);
                    durInMills = DurationUtil.getHoursToMillis(durInHours);
                }
                if (durInMills < 1000L) {
                    throw new TupleGetterException(Conflict.DURATION_VALUE);
                }
                return durInMills;
            }
        } catch (ParseException | NumberFormatException e) {
            throw new TupleGetterException(Conflict.DURATION_FORMAT);
        }
    }

    protected TupleType getType(String typeStr, Tiposconf tiposconf) throws TupleGetterException {
        if (tiposconf == null) {
            throw new RuntimeException("TiposConf nulo");
        }
        // TYPE_SEPARATOR is "-", which split treats as a plain character. Two parts give type and
        // subtype; three give the first as type and the last two joined with nothing between as
        // subtype, so "A-B-C" becomes type A, subtype "BC". Trailing empty parts are dropped by
        // split, so "A-B-" counts as two parts.
        String[] split = typeStr.split(TYPE_SEPARATOR);
        String type = "";
        String subtype = "";
        if (split != null) {
            if ((split.length == 2) || (split.length == 3)) {
                type = split[0];
                subtype = (split.length == 2) ? split[1] : split[1] + split[2];
                try {
                    return TupleTypeManager.getTupleTypeAttributes(type, subtype, tiposconf);
                } catch (Exception e) {
                    // Se informa como tipo desconocido más abajo
                }
            }
        }
        // When the value does not split into two or three parts, type and subtype are still empty,
        // so the message ends in ": ,".
        throw new TupleGetterException(Conflict.TYPE_UNKNOW, ": " + type + "," + subtype);
    }

    protected double getCost(String costStr) throws TupleGetterException {
        costStr = costStr.trim();
        try {
            // Same dot-to-comma step as for hours, then RmesNumberFormat.parse with 2; zero is
            // accepted, a negative cost gives COST_VALUE and unparsable text COST_FORMAT.
            costStr = costStr.replace(".", ",");
            double cost = RmesNumberFormat.parse(2, costStr);
            if (cost < 0) {
                throw new TupleGetterException(Conflict.COST_VALUE);
            }
            return cost;
        } catch (ParseException ex) {
            throw new TupleGetterException(Conflict.COST_FORMAT);
        }
    }

    protected String getNick(String text, Conflict possibleConflict) throws TupleGetterException {
        if ((text != null) && !text.isEmpty()) {
            return text;
        } else {
            throw new TupleGetterException(possibleConflict);
        }
    }

    /**
     * Unlike getNick, a blank value is replaced by "-1" when isActivated is true; the given
     * conflict is raised only when it is false.
     */
    protected String getTextSimoca(String text, Conflict possibleConflict, boolean isActivated) throws TupleGetterException {
        if ((text != null) && !text.isEmpty()) {
            return text;
        } else if (isActivated) {
            return "-1";
        } else {
            throw new TupleGetterException(possibleConflict);
        }
    }

    /**
     * Devuelve el texto, o una cadena vacía si es nulo o vacío.
     *
     * @return
     */
    protected String getTextDefault(String text) throws TupleGetterException {
        if ((text != null) && !text.isEmpty()) {
            return text;
        } else {
            return "";
        }
    }

    protected Double getImpact(String text, Conflict possibleConflict) throws TupleGetterException {
        try {
            // No trimming or dot-to-comma step here; the parsed value must lie in the closed range
            // 0 to 1, so 0 and 1 pass while 1.2, a negative value or unparsable text raise the
            // given conflict.
            double impact = RmesNumberFormat.parse(4, text);
            if ((impact >= 0) && (impact <= 1)) {
                return impact;
            } else {
                throw new TupleGetterException(possibleConflict);
            }
        } catch (ParseException ex) {
            throw new TupleGetterException(possibleConflict);
        }
    }

    protected boolean getDetention(String detentionStr) throws TupleGetterException {
        detentionStr = detentionStr.trim();
        // Only "0" or "1" after trimming is accepted: "0" yields true and "1" yields false.
        if ((detentionStr.compareTo("0") == 0) || (detentionStr.compareTo("1") == 0)) {
            return detentionStr.charAt(0) == '0';
        } else {
            throw new TupleGetterException(Conflict.DETENTION_FORMAT);
        }
    }

    /* Métodos comunes para escritura */
    protected String formatDuration(Tuple tuple, RmesCsvExporterDurationFormat durationFormat) {
        // Each branch writes a form getDuration can read back: hours as a plain number, or
        // milliseconds and seconds behind the "M" and "S" prefixes, so a 90000 ms tuple in MILLIS
        // becomes "M90000". Any other format value is a RuntimeException.
        if (durationFormat == RmesCsvExporterDurationFormat.HOURS) {
            return CsvNumberFormat.format(DurationUtil.getMillsToHours(tuple.getDuration()));
        } else if (durationFormat == RmesCsvExporterDurationFormat.MILLIS) {
            return "M" + Long.toString(tuple.getDuration());
        } else if (durationFormat == RmesCsvExporterDurationFormat.SECONDS) {
            return "S" + Integer.toString(tuple.getDurInSecs());
        } else {
            throw new RuntimeException("'CsvExporterDurationFormat' no soportado: " + durationFormat);
        }
    }

    /** Métodos de la interfaz 'CsvTypeManager' */
    @Override
    public String getFieldValueAsString(TupleField field, String[] values) {
        return getValueAsString(field, values);
    }

    @Override
    public Object getFieldValue(TupleField field, String[] values, Tiposconf tc) throws TupleGetterException {
        return getValue(field, values, tc);
    }

    @Override
    public Date getDate(String[] values) throws TupleGetterException {
        // This and every getter except getTupleType pass a null Tiposconf, which only the TYPE
        // case reads.
        return ((Date) getFieldValue(TupleField.DATE, values, null));
    }

    @Override
    public long getDurInMills(String[] values) throws TupleGetterException {
        return ((Long) getFieldValue(TupleField.DURATION, values, null));
    }

    @Override
    public TupleType getTupleType(String[] values, Tiposconf tiposconf) throws TupleGetterException {
        return ((TupleType) getFieldValue(TupleField.TYPE, values, tiposconf));
    }

    @Override
    public double getCost(String[] values) throws TupleGetterException {
        return ((Double) getFieldValue(TupleField.COST, values, null));
    }

    @Override
    public String getNick(String[] values) throws TupleGetterException {
        return ((String) getFieldValue(TupleField.NICK, values, null));
    }

    @Override
    public String getModoFalla(String[] values) throws TupleGetterException {
        return ((String) getFieldValue(TupleField.FAILURE_MODE, values, null));
    }

    @Override
    public String getSintoma(String[] values) throws TupleGetterException {
        return ((String) getFieldValue(TupleField.SYMPTOM, values, null));
    }

    @Override
    public String getCausa(String[] values) throws TupleGetterException {
        return ((String) getFieldValue(TupleField.CAUSE, values, null));
    }

    @Override
    public String getOrden(String[] values) throws TupleGetterException {
        return ((String) getFieldValue(TupleField.ORDER, values, null));
    }

    @Override
    public double getImpact(String[] values) throws TupleGetterException {
        return ((Double) getFieldValue(TupleField.IMPACT, values, null));
    }

    @Override
    public boolean getDetention(String[] values) throws TupleGetterException {
        return ((Boolean) getFieldValue(TupleField.DETENTION, values, null));
    }

    @Override
    public String getComment(String[] values) throws TupleGetterException {
        // The comment skips getValue's parsing and is returned as the raw cell text chosen by the
        // subclass.
        return (getFieldValueAsString(TupleField.COMMENT, values));
    }

}
