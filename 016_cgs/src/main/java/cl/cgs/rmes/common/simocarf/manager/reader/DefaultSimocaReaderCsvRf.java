/*
 * Reads a semicolon-separated text file line by line in a chosen charset and turns each line into
 * an ISO object of one fixed kind through SimocaObjectFactory. The constructors only store the
 * file, kind and charset; read() does the work, checking every line against a character whitelist
 * before splitting it, and getDataReaded() returns what has built up. Any I/O, charset or format
 * problem stops reading at the offending line and is reported as a SimocaReaderException.
 */
package cl.cgs.rmes.common.simocarf.manager.reader;

import cl.cgs.rmes.common.simoca.DefaultCsvSimocaReader;
import cl.cgs.rmes.common.simoca.SimocaReaderException;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SimocaObjectFactory;
import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DefaultSimocaReaderCsvRf {
	
	private static Logger log = Logger.getLogger(DefaultCsvSimocaReader.class);
	/**
	 * Whitelist for a whole line: ASCII letters and digits, backslash, slash, semicolon, hyphen,
	 * underscore, equals, colon, parentheses, whitespace, and accented vowels and ñ in both cases.
	 * Commas and periods are rejected, and because the class needs at least one character, an
	 * empty line fails too.
	 */
	public static final String REGEX_PATTERN_CSV="^[a-zA-Z0-9\\\\/\\;\\-\\_\\=\\:\\(\\)\\s"+
			"\\\u00e1\\\u00c1\\\u00e9\\\u00c9\\\u00ed\\\u00cd"+
			"\\\u00f3\\\u00d3\\\u00fa\\\u00da\\\u00f1\\\u00d1]+$";
	/**
	 * Created once in the constructor and only appended to, so a second read() on the same
	 * instance adds its rows after the first pass.
	 */
	private List<ISO> dataReaded;
	private File file;
	private SimocaObjectTypesEnum type;
	private static final String fieldSeparator = ";";
	private String charset = "UTF-8";
	public static String[] charsetOptions = new String[]{
		"UTF-8", "ISO-8859-2", "Windows-1251", "Windows-1252", "ISO-8859-1", "GBK", "Windows-1256", "EUC-JP", "CP1252"
	};
    private final SimocaManagerNew simocaManager;
	
	public DefaultSimocaReaderCsvRf(File file, SimocaObjectTypesEnum type, SimocaManagerNew simocaManager){
		this(file, type, null, simocaManager);
	}
	
	public DefaultSimocaReaderCsvRf(File file, SimocaObjectTypesEnum type, String charset, SimocaManagerNew simocaManager){
		// A null charset keeps the UTF-8 default.
		this.charset = charset != null ? charset : this.charset;
		this.file = file;
		this.type = type;
		this.dataReaded = new LinkedList<ISO>();
        this.simocaManager = simocaManager;
	}
	
	private boolean parseLine(String line) throws IllegalArgumentException{
		boolean flag=true;
		// String.split drops trailing empty fields, so "A;B;" yields two elements, not three, and
		// then fails the factory's field-count check.
		String[] data=line.split(DefaultSimocaReaderCsvRf.fieldSeparator);
		ISO simocaObject;
		try{
			// A null result skips the line without error.
			simocaObject = SimocaObjectFactory.createSimocaObject(type, data);
			if(simocaObject!=null){
				dataReaded.add(simocaObject);
			}
		}catch(IllegalArgumentException ex){
			flag=false;
			throw ex;
		}
		return flag;
	}
	
	public static boolean checkLine(String line){
		Pattern p = Pattern.compile(REGEX_PATTERN_CSV);
		return p.matcher(line).matches();
	}

    public void read() throws SimocaReaderException {
        BufferedReader reader = null;
        try {
            if (file == null) {
                throw new SimocaReaderException(Keys.get("Fichero_nulo"));
            }
            final InputStreamReader isr = new InputStreamReader(new FileInputStream(file), charset);
            reader = new BufferedReader(isr);
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                if (!checkLine(line)) {
                    throw new SimocaReaderException(
                            "Solo se permiten letras, digitos y los siguientes caracteres en el archivo CSV: ''"
                            + ", '-', '_', '=', ':', '(', y ')'. Caracteres no permitidos en archivo CVS, linea: "
                            + (lineNumber + 1));
                }
                if (!parseLine(line)) {
                    throw new SimocaReaderException(Keys.get("Formato_de_archivo_incorrecto"));
                }
                lineNumber++;
            }
        } catch (FileNotFoundException ex) {
            throw new SimocaReaderException(Keys.get("Archivo_no_encontrado") + ": " + file.getAbsolutePath());
        } catch (UnsupportedEncodingException ex) {
            throw new SimocaReaderException(Keys.get("Codificacion_no_soportada"));
        } catch (IOException ex) {
            throw new SimocaReaderException("E/S Error");
        } catch (IllegalArgumentException ex) {
            throw new SimocaReaderException(Keys.get("Error_de_formato_de_archivo_Revise_el_archivo_y_vuelva_a_intentarlo"), ex);
        } finally {
            // If close fails, the exception thrown here replaces any exception already propagating
            // from the try block.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                throw new SimocaReaderException(Keys.get("No_fue_posible_cerrar_el_archivo"));
            }
        }
    }
	
	/**
	 * @return the dataReaded
	 */
	public List<ISO> getDataReaded() {
		// Returns the live list, not a copy.
		return dataReaded;
	}
}
