/*
 * Converts a count of seconds to "HH:mm:ss" text and back.
 */
package cl.cgs.rmes.utilities.converter;

import java.text.ParseException;

/**
 * Segundos transcurridos como "HH:mm:ss".
 */
public class TimeInSecondsConverter extends AConverter<Integer> {

    @Override
    public String format(Integer value) {
        if (value == null) {
            return getNullString();
        }
        int secs = value;
        // Hours are not wrapped at 24, so 3725 gives "01:02:05" and 90061 gives "25:01:01".
        return String.format("%02d:%02d:%02d", secs / 3600, (secs % 3600) / 60, secs % 60);
    }

    @Override
    public Integer parse(String str) throws ParseException {
        String[] parts = str.trim().split(":");
        if (parts.length != 3) {
            throw new ParseException(str, 0);
        }
        try {
            // Each part is weighted by its length in seconds, so "01:02:05" gives 3600 + 120 + 5 =
            // 3725; a part that is not a number becomes a ParseException.
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            throw new ParseException(str, 0);
        }
    }
}
