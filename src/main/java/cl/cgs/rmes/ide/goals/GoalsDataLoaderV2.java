/*
 * Reads and writes goals as semicolon-separated UTF-8 text. importGoals skips the first line and
 * blank lines, and collects rows by trimmed name in a LinkedHashMap, so goals keep the order in
 * which each name first appears. Any read or parse failure becomes a GoalsDataLoaderException.
 * exportGoals writes the header, then one line for each row of each goal of the manager, always
 * with the type column, so importGoals can read its output back. Both methods hold the lock on the
 * shared static DATE_FORMAT while using it, because SimpleDateFormat keeps parsing state in the
 * instance.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Goals files: a header line, then one period a line, "name;from;to;meta[;type]" (dates in
 * RmesGoalManagerUtils.DATE_FORMAT). Without the type column (first layout) a goal is numerical.
 * Lines of the same name make one goal, in file order.
 */
public class GoalsDataLoaderV2 {

    private static final String SEPARATOR = ";";
    /**
     * importGoals never checks this header; it skips the first line whatever it holds.
     */
    private static final String[] HEADER = { "Nombre", "Fecha_inicio", "Fecha_termino", "Meta", "Tipo" };

    public List<Goal> importGoals(File file) throws GoalsDataLoaderException {
        Map<String, Goal> goals = new LinkedHashMap<String, Goal>();
        // Counts every physical line, including the header and blank ones, so a reported number
        // matches the line in the file. It is declared outside the try so the catch can still
        // report it.
        int lineNumber = 0;
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                // The first line is the header.
                if (lineNumber == 1 || line.trim().isEmpty()) {
                    continue;
                }
                // The -1 limit keeps trailing empty fields. "a;b;c;" gives four fields with an
                // empty meta, which then fails in parseDouble, instead of three fields, which
                // would fail the length check.
                String[] f = line.split(SEPARATOR, -1);
                if (f.length < 4) {
                    throw new GoalsDataLoaderException(Keys.get("Formato_de_archivo_invalido") + " (" + lineNumber + ")");
                }
                String name = f[0].trim();
                // valueOf matches the enum constant name ("Numerical", "Percentual"), not the name
                // passed to its constructor. An unknown value throws IllegalArgumentException,
                // which is reported as an invalid format.
                GoalType type = f.length > 4 && !f[4].trim().isEmpty() ? GoalType.valueOf(f[4].trim()) : GoalType.Numerical;
                // The type comes only from the first line of a name; type columns on later lines
                // with the same name are ignored.
                Goal goal = goals.get(name);
                if (goal == null) {
                    goal = new Goal(name, type);
                    goals.put(name, goal);
                }
                long from;
                long to;
                synchronized (RmesGoalManagerUtils.DATE_FORMAT) {
                    from = RmesGoalManagerUtils.DATE_FORMAT.parse(f[1].trim()).getTime();
                    to = RmesGoalManagerUtils.DATE_FORMAT.parse(f[2].trim()).getTime();
                }
                // Accepts a decimal comma, so "12,5" becomes 12.5. The empty string or "1.000,5"
                // (which becomes "1.000.5") throws NumberFormatException.
                double meta = Double.parseDouble(f[3].trim().replace(',', '.'));
                goal.getGoalRowList().add(new GoalRow(from, to, meta));
            }
        } catch (IOException ex) {
            throw new GoalsDataLoaderException(Keys.Error_de_lectura, ex);
        } catch (ParseException | IllegalArgumentException ex) {
            // NumberFormatException and an unknown type both arrive here as
            // IllegalArgumentException, together with unparseable dates.
            throw new GoalsDataLoaderException(Keys.get("Formato_de_archivo_invalido") + " (" + lineNumber + "): " + ex.getMessage(), ex);
        }
        return new ArrayList<Goal>(goals.values());
    }

    public void exportGoals(File file, RmesGoalManager manager) throws GoalsDataLoaderException {
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            writer.write(String.join(SEPARATOR, HEADER));
            writer.write(System.lineSeparator());
            for (Goal goal : manager.getGoals()) {
                for (GoalRow row : goal.getGoalRowList()) {
                    String from;
                    String to;
                    synchronized (RmesGoalManagerUtils.DATE_FORMAT) {
                        from = RmesGoalManagerUtils.DATE_FORMAT.format(new java.util.Date(row.getFechaInicio()));
                        to = RmesGoalManagerUtils.DATE_FORMAT.format(new java.util.Date(row.getFechaTermino()));
                    }
                    writer.write(goal.getName() + SEPARATOR + from + SEPARATOR + to + SEPARATOR
                            + String.format(Locale.ROOT, "%s", row.getMeta()) + SEPARATOR + goal.getGoalType().name());
                    writer.write(System.lineSeparator());
                }
            }
        } catch (IOException ex) {
            throw new GoalsDataLoaderException(Keys.get("Error_al_exportar_archivo"), ex);
        }
    }
}
