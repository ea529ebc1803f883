/*
 * Turns user-supplied text into a map from day to production value, taken either from a CSV file
 * or from a pasted block of lines. Each line holds a dd-MM-yyyy date and a value separated by a
 * semicolon. The CSV path normalizes each line first, flags exponential notation, and drops the
 * whole result once a line with letters appears. Errors are shown in dialogs on the parent window.
 * Parsed dates fall at local midnight, which is the time of day the metric's daily lookups must
 * match.
 */
package cl.cgs.relpro.model.produccion;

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

public class RelProRealProductionReader {
private transient PluginLogger logger = PluginServices.getLogger(RelProRealProductionReader.class.getName());
    private Map<Date, Double> realProduction;
    private Window parent;
    /**
     * The letter list is cleared at the start of each CSV read; the format list only grows and
     * persists across calls on the same reader. After one line with letters, the current file
     * returns null.
     */
    private List<Boolean> formatList = new ArrayList<Boolean>();
    private List<Boolean> listLetters = new ArrayList<Boolean>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public RelProRealProductionReader(Window parent)
    {
        this.parent = parent;
    }

    public SimpleDateFormat getDateFormat()
    {
        return dateFormat;
    }

    public Map<Date, Double> getRealProductionFromCSV(String filename)
    {
        realProduction = new HashMap<Date, Double>();
        listLetters.clear();
        String line = "";
        try (BufferedReader br = new BufferedReader(new FileReader(filename)))
        {
            // Reading stops at end of file or at the first empty line, so rows after a blank line
            // are never read.
            while((line = br.readLine()) != null && !line.isEmpty()) 
            {
                line = preprocessLine(line);
                if(listLetters.size() < 1)
                    parseLine(line);
                else
                    realProduction = null;
            }
        }
        catch(ParseException ex)
        {
            // After an error the map already holds the lines parsed before it, and that partial
            // map is returned.
            logger.error((new StringBuilder()).append("Error de parseo: ").append(line).toString(), ex);
            Utilities.showError(parent, Utilities.getString("Archivo_con_formato_invalido"));
        }
        catch(FileNotFoundException ex)
        {
            logger.error((new StringBuilder()).append("Archivo no encontrado: ").append(filename).toString(), ex);
            Utilities.showError(parent, Utilities.getString("Archivo_no_encontrado"));
        }
        catch(IOException ex)
        {
            logger.error((new StringBuilder()).append("Error de lectura: ").append(filename).toString(), ex);
            Utilities.showError(parent, Utilities.getString("Error_de_lectura"));
        }
        catch(NullPointerException ex)
        {
            // A null filename ends up here, since FileReader rejects it with this exception.
            logger.error((new StringBuilder()).append("NullPointerException ").append(filename).toString(), ex);
            Utilities.showError(parent, Utilities.getString("Error_de_lectura"));
        }
        
        // Checked after the read finishes, so the warning still shows after an error dialog.
        if(formatList.contains(true))
            Utilities.showWarn(parent, Utilities.getString("El_archivo_seleccionado_posee_un_formato_exponencial"));
        
        return realProduction;
    }
    
    /**
     * Lines here are not normalized. An empty line, including text that is empty as a whole, shows
     * a warning and throws. A line without exactly two fields only warns and is skipped.
     */
    public Map<Date, Double> getRealProductionFromText(String text) throws ParseException{
    	realProduction = new HashMap<Date, Double>();
    	String[] lines = text.split("\n");
    	for (String line : lines) {
    		if(line == null || line.isEmpty()) {
    			Utilities.showWarn(this.parent, Keys.get("El_valor_no_puede_ser_nulo"));
    			throw new ParseException(Keys.Error_de_parseo, 0);
    		}
    		String[] split = line.split(";");
    		if (split.length == 2) {
    			Date date = dateFormat.parse(split[0]);
    			double production = RmesNumberFormat.parse(2, split[1]);
    			realProduction.put(date, production);
    		}else {
    			Utilities.showWarn(parent, Keys.get("El_valor_no_puede_ser_nulo"));
    		}
    	}
		return realProduction;
    }
    
    
    private void parseLine(String line)
        throws ParseException
    {
        StringTokenizer stk = new StringTokenizer(line, ";");
        // Fewer than two semicolon fields throw, with the line as the message; a third or later
        // field is ignored.
        if(stk.countTokens() < 2)
            throw new ParseException(line, 0);
        // DateFormat.parse reads from the start and ignores trailing text, so a space left before
        // the semicolon does no harm. A value that isn't numeric throws NumberFormatException,
        // which no catch in the CSV method handles.
        Date date = dateFormat.parse(stk.nextToken());
        // With dots replaced for commas earlier, values like 1.5 parse. A missing second field
        // is reported as a ParseException.
        Double production = new Double(stk.nextToken());
        realProduction.put(date, production);
    } 
    
    public boolean checkExponentialNotation(String s)
    {
        return s.contains("e") || s.contains("E");
    }


    private String preprocessLine(String line)
    {
        // Quotes become spaces, so a quoted value "1,5" ends up as 1.5 and a slash-separated date
        // becomes dash-separated. Because commas turn into dots, fields must be separated by
        // semicolons.
        line = line.replace('"', ' ');
        line = line.replace(',', '.');
        line = line.replace('/', '-');
        line = line.trim();
        // Exponential lines skip the letter check below, so values such as 1.5E3 are kept and
        // parsed.
        formatList.add(Boolean.valueOf(checkExponentialNotation(line)));
        if(!checkExponentialNotation(line))
        {
            if(line.matches(".*[A-Za-z].*"))
            {
                listLetters.add(Boolean.valueOf(true));
                line = "";
            }
        }
        
        return line;
    }


}
