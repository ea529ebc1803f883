/*
 * Reads daily real production values into a map from Date to Double, either from a file or from
 * pasted text, with one 'day;value' pair per line and days in dd-MM-yyyy form. File lines are
 * first normalised by preprocessLine, which also records for each line whether it holds an 'e' or
 * 'E' and whether it holds other letters. Those records decide whether lines get parsed and
 * whether an exponential-format warning appears. File errors are logged and shown in dialogs over
 * the given window, while the text path throws ParseException.
 */
package cl.cgs.rae.model.produccion;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Esta Clase lee el archivo de produccion real.
 *
 */
public class RaeRealProductionReader {

    private transient PluginLogger logger = PluginServices.getLogger(RaeRealProductionReader.class.getName());
    private Map<Date, Double> realProduction2;
    private Window parent;
    /**
     * Per-line records filled by preprocessLine; neither list is cleared between reads, so flags
     * from an earlier file on this reader still apply.
     */
    private List<Boolean> formatList = new ArrayList<Boolean>();
    // verify Strings
    private List<Boolean> listLetters = new ArrayList<Boolean>();
    /**
     * Parsed days get midnight in the default time zone; SimpleDateFormat is lenient by default,
     * so out-of-range fields roll over instead of failing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public RaeRealProductionReader(java.awt.Window parent) {
        this.parent = parent;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public Map<java.util.Date, Double> getRealProductionFromCSV(String filename) {
        // A new map on each call, so values from earlier reads are dropped.
        this.realProduction2 = new HashMap<Date, Double>();
        BufferedReader br = null;
        String line = "";
        try {

            br = new BufferedReader(new FileReader(filename));

            // Reading stops at the first empty line, even if more lines follow.
            while ((line = br.readLine()) != null && !line.isEmpty()) {
                line = preprocessLine(line);
                // Once any line has been flagged as holding letters, that line and every later one
                // set the result to null instead of being parsed, so the method returns null.
                if (listLetters.size() < 1) {
                    parseLine(line);
                } else {
                    realProduction2 = null;
                }
            }

        } catch (ParseException ex) {
            // On a parse error the map built so far is returned, holding the lines read before the
            // bad one.
            logger.error("Error de parseo: " + line, ex);
            String message = Utilities.getString("Archivo_con_formato_invalido");
            Utilities.showError(parent, message);
        } catch (FileNotFoundException ex) {
            logger.error("Archivo no encontrado: " + filename, ex);
            String message = Utilities.getString("Archivo_no_encontrado");
            Utilities.showError(parent, message);
        } catch (IOException ex) {
            logger.error("Error de lectura: " + filename, ex);
            String message = Utilities.getString("Error_de_lectura");
            Utilities.showError(parent, message);
        } catch (NullPointerException ex) {
            logger.error("NullPointerException " + filename, ex);
            String message = Utilities.getString("Error_de_lectura");
            Utilities.showError(parent, message);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    logger.error("Error al cerrar: " + filename, ex);
                }
            }
        }
        // Add a warning for Exponential Notation
        if (formatList.contains(true)) {
            // Shown after any error dialog, whenever any line processed by this reader contained
            // 'e' or 'E'.
            Utilities.showWarn(parent, Utilities.getString("El_archivo_seleccionado_posee_un_formato_exponencial"));
        }
        return realProduction2;
    }

    public Map<java.util.Date, Double> getRealProductionFromText(String text) throws java.text.ParseException {
        this.realProduction2 = new HashMap<Date, Double>();
        // separates each line
        String[] linesTmp = text.split("\n");
        // Splits on \n only; split drops trailing empty strings, so only an empty line in the
        // middle reaches the check below and aborts the read.
        for (String line : linesTmp) {
            if (line == null || line.isEmpty()) {
                Utilities.showWarn(parent, Keys.get("El_valor_no_puede_ser_nulo"));
                throw new java.text.ParseException(Keys.Error_de_parseo, 0);
            }
            String[] split = line.split(";");
            // A line with other than two ';' fields is warned about and skipped rather than
            // aborting.
            if(split.length==2){
                Date date = dateFormat.parse(split[0]);
                double production = RmesNumberFormat.parse(2, split[1]);
                realProduction2.put(date, production);
            }else{
                Utilities.showWarn(parent, Keys.get("El_valor_no_puede_ser_nulo"));
            }
            
        }
        return realProduction2;
    }

    private void parseLine(String line) throws ParseException {
        // A line without ';' yields one token, so the second nextToken throws
        // NoSuchElementException, and a non-numeric value makes new Double throw
        // NumberFormatException; getRealProductionFromCSV catches neither, so both reach its
        // caller.
        StringTokenizer stk = new StringTokenizer(line, ";");
        Date date = dateFormat.parse(stk.nextToken());
        Double production = new Double(stk.nextToken());
        realProduction2.put(date, production);
    }

    /**
     * Verifies Exponential Numbers (e) in the given text
     *
     */
    public boolean checkExponentialNotation(String date) {
        // Any 'e' or 'E' anywhere in the line counts, not only one inside the number.
        return (date.contains("e") || date.contains("E"));
    }

    /**
     * Replaces quotes, commas and slashes and returns a readable line. Lines with letters that are not an exponent are marked and emptied.
     *
     */
    private String preprocessLine(String line) {
        // A quoted value such as "12,5" becomes 12.5 after trimming, and a day written with
        // slashes gets dashes to fit dd-MM-yyyy.
        line = line.replace('"', ' ');
        line = line.replace(',', '.');
        line = line.replace('/', '-');
        line = line.trim();
        formatList.add(this.checkExponentialNotation(line));
        // A line with letters but no 'e' or 'E' is flagged and emptied; a line with an 'e' passes
        // through even if its other letters are not part of a number.
        if (!this.checkExponentialNotation(line) && line.matches(".*[A-Za-z].*")) {
            listLetters.add(true);
            line = "";
        }
        return line;
    }
}
