/*
 * Converts ZonedDateTime values to and from ISO-8601 text with an offset, such as
 * 2020-01-05T10:00:00-03:00, and maps null to an empty string and back.
 */
package cl.cgs.rmes.api.base;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class RmesZonedDateTimeConverter {

    public static final DateTimeFormatter ZDT_FORMATTER = DateTimeFormatter
            .ISO_OFFSET_DATE_TIME;

    private RmesZonedDateTimeConverter() {
    }

    public static String format(ZonedDateTime date) {
        // Null becomes an empty string, and parse turns that back into null.
        if (date == null)
            return "";
        return date.format(ZDT_FORMATTER);
    }

    public static ZonedDateTime parse(String text) {
        if (text == null || text.isEmpty())
            return null;

        try {
            return ZonedDateTime.parse(text, ZDT_FORMATTER);
        } catch (Exception ex) {
            // A parse failure is rethrown unchecked, with the offending text in the message.
            throw new RuntimeException("Error al parsear fecha: " + text, ex);
        }
    }

}
