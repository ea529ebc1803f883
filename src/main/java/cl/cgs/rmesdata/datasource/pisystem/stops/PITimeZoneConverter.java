/*
 * Shifts timestamp strings and Dates between the JVM's default time zone and America/La_Paz, but
 * only while one of the Utilities running checks is true; otherwise the value passes through
 * unchanged. Real conversion reads the text as La Paz wall-clock time and writes it in the default
 * zone, and server conversion does the reverse. Each conversion uses the caller's pattern for both
 * parsing and formatting. The Date variants format with a fixed pattern, call the string
 * converters and parse the result back, so they inherit the string methods' site checks. Null
 * input yields null, and the string methods return the input text when parsing fails.
 */
package cl.cgs.rmesdata.datasource.pisystem.stops;

import cl.cgs.rmes.resources.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PITimeZoneConverter {

    /**
     * Parses with the formatter set to America/La_Paz and formats the resulting instant with the
     * default-zone formatter. Example with a UTC default: 08:00:00 in La Paz (UTC-4) comes back as
     * 12:00:00. The same pattern must fit both steps.
     */
    public static String getDateConvertedToReal(String strDate, String OUTPUT_DATE_FORMAT) {
        
        if (strDate != null) {
            if (Utilities.runningAndina() || Utilities.runningCodelcoCorporativo() || Utilities.runningEnterpriseChuqui()) {
                final TimeZone timeZone;
                final SimpleDateFormat dateFormatter;
                final SimpleDateFormat dateFormatter2;
                Date date2;
                String parsed;

                try {
                    timeZone = TimeZone.getTimeZone("America/La_Paz");
                    dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
                    dateFormatter2 = new SimpleDateFormat(OUTPUT_DATE_FORMAT);

                    dateFormatter2.setTimeZone(timeZone);
                    // The La Paz formatter does the parsing here, so the text is taken as La Paz
                    // time.
                    date2 = dateFormatter2.parse(strDate);
                    parsed = dateFormatter.format(date2);
                } catch (ParseException ex) {
                    System.out.println("Format Exception");
                    // On a bad string the caller gets the input back unconverted, so it cannot
                    // tell a failed parse from a site where no shift applies.
                    parsed = strDate;
                }
                return parsed;
            } else {
                return strDate;

            }

        } else {
            return null;
        }
    }

    /**
     * Mirror of getDateConvertedToReal: parses in the default zone and formats in La Paz. Example
     * with a UTC default: 12:00:00 becomes 08:00:00.
     */
    public static String getDateConvertedToServer(String strDate, String OUTPUT_DATE_FORMAT) {

        if (strDate != null) {

            if (Utilities.runningAndina() || Utilities.runningCodelcoCorporativo() || Utilities.runningEnterpriseChuqui()) {

                final TimeZone timeZone;
                final SimpleDateFormat dateFormatter;
                final SimpleDateFormat dateFormatter2;
                Date date2;
                String parsed;

                try {
                    timeZone = TimeZone.getTimeZone("America/La_Paz");
                    dateFormatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
                    dateFormatter2 = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
                    dateFormatter2.setTimeZone(timeZone);
                    // The formatter roles are swapped relative to getDateConvertedToReal, so
                    // parsing here uses the default zone.
                    date2 = dateFormatter.parse(strDate);
                    parsed = dateFormatter2.format(date2);
                } catch (ParseException ex) {
                    System.out.println("Format Exception");
                    parsed = strDate;
                }
                return parsed;
            } else {
                return strDate;
            }
        } else {
            return null;
        }
    }

    public static Date convertToReal(Date date) {
        if (date != null) {
            try {
                // The pattern stops at seconds, so any milliseconds in the input Date are lost in
                // the round trip even when no zone shift applies.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String converted = getDateConvertedToReal((dateFormat.format(date)), dateFormat.toPattern());
                // Parsing the shifted text in the default zone yields a Date whose instant is
                // moved by the offset between the two zones.
                return dateFormat.parse(converted);
            } catch (ParseException ex) {
                System.out.println("Parser error, Real");
            }
        }
        return null;
    }

    public static Date convertToServer(Date date) {
        if (date != null) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String converted = getDateConvertedToServer((dateFormat.format(date)), dateFormat.toPattern());
                return dateFormat.parse(converted);
            } catch (ParseException ex) {
                System.out.println("Parser Exception server");
            }
        }
        return null;
    }

    /**
     * Same conversion as getDateConvertedToServer, except that runningAndina is not checked, so on
     * that site the string comes back unchanged here.
     */
    public static String getPiDateConvertedToServer(String date, String toPattern) {
        if (date != null) {
            if (Utilities.runningCodelcoCorporativo() || Utilities.runningEnterpriseChuqui()) {

                final TimeZone timeZone;
                final SimpleDateFormat dateFormatter;
                final SimpleDateFormat dateFormatter2;
                Date date2;
                String parsed;

                try {
                    timeZone = TimeZone.getTimeZone("America/La_Paz");
                    dateFormatter = new SimpleDateFormat(toPattern);
                    dateFormatter2 = new SimpleDateFormat(toPattern);
                    dateFormatter2.setTimeZone(timeZone);
                    date2 = dateFormatter.parse(date);
                    parsed = dateFormatter2.format(date2);
                } catch (ParseException ex) {
                    System.out.println("Format Exception");
                    parsed = date;
                }
                return parsed;
            } else {
                return date;
            }
        } else {
            return null;
        }
    }

}
