/*
 * Parses a semicolon-separated periods file line by line into rows. Lines are counted from 1,
 * blank ones included, so error messages can name the line. Each date field is tried against three
 * formats in turn with lenient parsing off, so an out-of-range value such as month 13 fails
 * instead of rolling over. A line with another field count, an unreadable date or an I/O failure
 * ends the read with a PeriodsSetterReaderException, and the rows already read are discarded.
 */
package cl.cgs.rmes.ide.periods.periodssetter;

import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads a periods file as written by the export: one period a line, "from;to" or "name;from;to",
 * dates as "dd-MM-yyyy, HH:mm:ss" (or "dd-MM-yyyy"). Blank lines are skipped.
 */
public class PeriodsSetterReader {

    private static final String SEPARATOR = ";";

    /**
     * Each row holds the dates as Date and the name as String, in file order.
     */
    public List<Object[]> getDatesFromCSV(File file) throws PeriodsSetterReaderException {
        List<Object[]> rows = new ArrayList<Object[]>();
        int lineNumber = 0;
        // try-with-resources closes the reader both on success and on failure; the file is decoded
        // as UTF-8.
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (line.trim().isEmpty()) {
                    continue;
                }
                // The limit of -1 keeps trailing empty fields, so "a;b;" yields three fields
                // rather than two and is parsed as name, from, to.
                String[] fields = line.split(SEPARATOR, -1);
                if (fields.length == 2) {
                    rows.add(new Object[] { parse(fields[0], lineNumber), parse(fields[1], lineNumber) });
                } else if (fields.length == 3) {
                    // The name is trimmed and may be empty. Rows with a name have three entries,
                    // while rows without one have two.
                    rows.add(new Object[] { fields[0].trim(), parse(fields[1], lineNumber), parse(fields[2], lineNumber) });
                } else {
                    throw new PeriodsSetterReaderException(Keys.get("El_archivo_contiene_una_cantidad_de_campos_no_soportados")
                            + " (" + Keys.get("linea") + " " + lineNumber + ")");
                }
            }
        } catch (IOException ex) {
            throw new PeriodsSetterReaderException(Keys.Error_de_lectura, ex);
        }
        return rows;
    }

    private static Date parse(String text, int lineNumber) throws PeriodsSetterReaderException {
        String s = text.trim();
        // Order matters because parse accepts a leading match and ignores trailing text. If the
        // date-only pattern came first, "01-02-2020, 10:00:00" would parse to midnight and lose
        // its time.
        String[] patterns = { "dd-MM-yyyy, HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy" };
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ex) {
                // next pattern
            }
        }
        throw new PeriodsSetterReaderException(Keys.get("Fecha_invalida") + ": " + s + " (" + Keys.get("linea") + " " + lineNumber + ")");
    }
}
