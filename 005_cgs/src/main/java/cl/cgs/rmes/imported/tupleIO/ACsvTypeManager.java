/*
 * Converts raw CSV field strings into typed tuple values and formats durations back to text.
 * getValue picks the converter for each TupleField and reads the field's text from the shared
 * values array through getValueAsString. Malformed or out-of-range input becomes a
 * TupleGetterException carrying the matching Conflict. formatDuration writes durations with the
 * same "M" and "S" prefixes that getDuration reads back.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.Conflict;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.CsvNumberFormat;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.text.ParseException;
import java.util.Date;

public abstract class ACsvTypeManager implements ICsvTypeManager{

    @Override
    public Object getValue(TupleField csvfield, String[] values, Tiposconf tc) throws TupleGetterException {
        Configuration.getInstance();
        boolean isConflictActivated = false;
        // The four free-text fields (symptom, failure mode, cause, order) each pass true to
        // getText, so an empty value becomes "-1" instead of a conflict; any field not listed
        // returns null.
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
            case SYMPTOM:
                isConflictActivated = true;
                return getText(getValueAsString(csvfield, values), Conflict.ELEMENTO_FORMAT,isConflictActivated);
            case FAILURE_MODE:
                isConflictActivated = true;
                return getText(getValueAsString(csvfield, values), Conflict.MODO_FALLA_FORMAT,isConflictActivated);
            case CAUSE:
                isConflictActivated = true;
                return getText(getValueAsString(csvfield, values), Conflict.CAUSA_FORMAT,isConflictActivated);
            case ORDER:
                isConflictActivated = true;
                return getText(getValueAsString(csvfield, values), Conflict.ORDEN_FORMAT,isConflictActivated);
            case IMPACT:
                return getImpact(getValueAsString(csvfield, values), Conflict.IMPACT);
            case DETENTION:
                return getDetention(getValueAsString(csvfield, values));
            default:
                return null;
        }
    }

    /**
     * Uses the shared DateFormatRmes instance; any parse failure becomes a DATE_FORMAT conflict.
     */
    protected Date getDate(String fullDateStr) throws TupleGetterException {

        try {
            return DateFormatRmes.getInstance().parse(fullDateStr);
        } catch (ParseException ex) {
            throw new TupleGetterException(Conflict.DATE_FORMAT);
        }


    }

    /**
     * Examples: "M1500" gives 1500 ms, "s4848" gives 4,848,000 ms, and a value without a prefix is
     * read as hours after its dots become commas; non-numeric digits after a prefix give
     * DURATION_FORMAT.
     */
    protected long getDuration(String durStr) throws TupleGetterException {

        durStr = durStr.trim();
        try {

            if (durStr.isEmpty()) {
                throw new TupleGetterException(Conflict.DURATION_FORMAT);
            }

            char identifyer = durStr.charAt(0);
            long durInMills = 0;

            if (identifyer == 'M' || identifyer == 'm') { //valor de la forma: M3485155515

                // A non-numeric suffix throws NumberFormatException, which is converted into a
                // Conflict below.
                durInMills = Long.parseLong(durStr.substring(1));

            } else if (identifyer == 'S' || identifyer == 's') { //valor de la forma: S4848

                durInMills = Long.parseLong(durStr.substring(1)) * 1000L;

            } else { //valor de la forma: 4,8484
                durStr = durStr.replace(".", ",");
                double durInHours = CsvNumberFormat.parse(durStr);
                durInMills = DurationUtil.getHoursToMillis(durInHours);
            }

            //la duracion no puede ser inferior a 1 segundo
            if (durInMills < 1000) {

                throw new TupleGetterException(Conflict.DURATION_VALUE);
            }

            return durInMills;

        } catch (ParseException e) {

            throw new TupleGetterException(Conflict.DURATION_FORMAT);
        } catch (NumberFormatException e) {

            throw new TupleGetterException(Conflict.DURATION_FORMAT);
        }
    }

    /**
     * Examples: "A-B" gives type "A" and subtype "B"; "A-B-C" gives type "A" and subtype "BC"; "A"
     * or "A-B-C-D" is a TYPE_UNKNOW conflict, as is any exception from the TupleTypeManager
     * lookup.
     */
    protected TupleType getType(String typeStr, Tiposconf tiposconf) throws TupleGetterException {

        // Unlike bad field text, a null Tiposconf is not turned into a conflict but raises a
        // RuntimeException.
        if (tiposconf == null) {
            throw new RuntimeException("TiposConf nulo");
        }
        //hay que obtener el tipo y subtipo 
        String[] split = typeStr.split("-");
        String type = "";
        String subtype = "";
        //se esperan TIPO-SUBTIPO o TIPO-SUBTIPO-DETALLE
        if (split != null && (split.length == 2 || split.length == 3)) {
            type = split[0];
            //el subtipo es una concatenacion de subtipo y detalle si viene detalle
            subtype = split.length == 2 ? split[1] : split[1] + split[2];
        } else{
            throw new TupleGetterException(Conflict.TYPE_UNKNOW, ": " + type + "," + subtype);
        }

        try {
            return TupleTypeManager.getTupleTypeAttributes(type, subtype, tiposconf);
        } catch (Exception e) {
            throw new TupleGetterException(Conflict.TYPE_UNKNOW, ": " + type + "," + subtype);
        }
    }

    protected double getCost(String costStr) throws TupleGetterException {

        // Dots become commas before parsing; zero is accepted, while any negative result is
        // COST_VALUE and unparsable text is COST_FORMAT.
        costStr = costStr.trim();
        try {
            costStr = costStr.replace(".", ",");
            double cost = RmesNumberFormat.parse(2,costStr);
            if (cost < 0) {
                throw new TupleGetterException(Conflict.COST_VALUE);
            }
            return cost;
        } catch (ParseException ex) {
            throw new TupleGetterException(Conflict.COST_FORMAT);
        }
    }

    protected String getNick(String text, Conflict possibleConflict) throws TupleGetterException {

        // Unlike getText, an empty or null nick always raises the given conflict.
        if (text == null || text.isEmpty()) {
            throw new TupleGetterException(possibleConflict);
        }

        return text;
    }

    protected String getText(String text, Conflict possibleConflict, boolean isActivated) throws TupleGetterException {

        if (text == null || text.isEmpty()) {
        	if(isActivated){
        		
        		return "-1";
        	} else {        		
        		throw new TupleGetterException(possibleConflict);
        	}
        }

        return text;
    }

    /**
     * The text is not trimmed here; values from 0 to 1 inclusive are accepted, while e.g. 1.5,
     * -0.1 or unparsable text raise the conflict passed in.
     */
    protected Double getImpact(String text, Conflict possibleConflict) throws TupleGetterException {
		
        try {
        	
            double impact = RmesNumberFormat.parse(4,text);
            if (impact >= 0 && impact <= 1) {

                return impact;
            } else {
                throw new TupleGetterException(possibleConflict);
            }

        } catch (ParseException ex) {
            throw new TupleGetterException(possibleConflict);
        }



    }

    /**
     * Only exactly "0" or "1" after trimming is accepted; "0" returns true and "1" returns false,
     * so "01" or "" is a DETENTION_FORMAT conflict.
     */
    protected boolean getDetention(String detentionStr) throws TupleGetterException {

        detentionStr = detentionStr.trim();

        if (detentionStr.compareTo("0") != 0 && detentionStr.compareTo("1") != 0) {
            throw new TupleGetterException(Conflict.DETENTION_FORMAT);
        }

        return detentionStr.charAt(0) == '0';
    }
    
    /**
     * Hours are written through DurationUtil and CsvNumberFormat without a prefix, while millis
     * and seconds get the "M" and "S" prefixes; any other format, including null, raises a
     * RuntimeException.
     */
    protected String formatDuration(Tuple tuple, RmesCsvExporterDurationFormat durationFormat){
        if (durationFormat == RmesCsvExporterDurationFormat.HOURS){
            return CsvNumberFormat.format(DurationUtil.getMillsToHours(tuple.getDuration()));
        } else if (durationFormat == RmesCsvExporterDurationFormat.MILLIS){
            return "M" + Long.toString(tuple.getDuration());
        } else if (durationFormat == RmesCsvExporterDurationFormat.SECONDS){
            return "S" + Integer.toString(tuple.getDurInSecs());            
        } else{
            throw new RuntimeException("'CsvExporterDurationFormat' no soportado: " + durationFormat);            
        }
    }
}
