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

/**
 * Clase que permite leer un archivo csv y lo transforma en objetos Simoca.
 *
 * Esta clase permite leer archivos en distintos tipos de Codificación de caracteres
 *
 *
 */
public class DefaultSimocaReaderCsvRf {

    private static Logger log = Logger.getLogger(DefaultCsvSimocaReader.class);
    /**
     * Expresión regular para la lectura de archivo
     */
    public static final String REGEX_PATTERN_CSV = "^[a-zA-Z0-9\\;\\-\\_\\=\\:\\(\\ \\)\\s\\"
            + "\u00e1\\\u00c1\\\u00e9\\\u00c9\\"
            + "\u00ed\\\u00cd\\\u00f3\\"
            + "\u00d3\\\u00fa\\\u00da\\"
            + "\u00f1\\\u00d1]+$";
    /**
     * La lista de objetos leidos desde el archivo.
     */
    private List<ISO> dataReaded;
    /**
     * El {@link File} a cargar contenido.
     */
    private File file;
    /**
     * El tipo de archivo de {@link SimocaObjectTypesEnum} a leer.
     */
    private SimocaObjectTypesEnum type;
    private final static String FIELD_SEPARATOR = ";";
    private String CHARSET = "UTF-8";
    public static String[] charsetOptions = {
        "UTF-8", "ISO-8859-2", "Windows-1251", "Windows-1252", "ISO-8859-1", "GBK", "Windows-1256", "EUC-JP", "CP1252"
    };

    private final SimocaManagerNew simocaManager;

    /**
     * Construye una instancia de csv simoca reader que lee en el csv del tipo
     * especificado.
     *
     * @param file el fichero a cargar desde filesystem.
     * @param type el tipo de {@link SimocaObjectTypesEnum}
     * @param simocaManager
     */
    public DefaultSimocaReaderCsvRf(File file, SimocaObjectTypesEnum type, SimocaManagerNew simocaManager) {
        this(file, type, null, simocaManager);
    }

    /**
     * Constructor con charset especificado
     *
     * @param file y nombre del csv.
     * @param type el tipo esperado de simoca.
     * @param charset el nombre del charset esperado; si es null se usa UTF-8
     * @param simocaManager
     */
    public DefaultSimocaReaderCsvRf(File file, SimocaObjectTypesEnum type, String charset, SimocaManagerNew simocaManager) {
        // A null charset keeps the UTF-8 default. The name is passed straight to
        // InputStreamReader, so an unknown name fails only in read().
        this.CHARSET = charset != null ? charset : this.CHARSET;
        this.file = file;
        this.type = type;
        this.dataReaded = new LinkedList<ISO>();
        this.simocaManager = simocaManager;
    }

    /**
     * Analiza una línea individual del archivo y empuja un objeto en la lista
     * de datos.
     *
     * @param line la linea delimitada.
     * @return true si fue ok; ante un error se lanza la excepción
     * @throws IllegalArgumentException
     */
    private boolean parseLine(String line) throws IllegalArgumentException {
        boolean flag = true;
        // String.split drops trailing empty fields, so "a;b;;" gives two elements, not four. The
        // factory receives only the fields that remain.
        String[] data = line.split(FIELD_SEPARATOR);
        try {
            // The factory may return null. That line is then skipped and nothing is added.
            ISO iSimocaObject = SimocaObjectFactory.createSimocaObject(type, data, simocaManager);
            if (iSimocaObject != null) {
                dataReaded.add(iSimocaObject);
            }
        } catch (IllegalArgumentException ex) {
            flag = false;
            // The exception is rethrown, so a parse error ends the whole read() instead of
            // skipping the line.
            throw ex; //throw the exception up to be handle any where else

        }
        return flag;
    }

    /**
     * Accepts only ASCII letters, digits, backslash, slash, ';', '-', '_', '=', ':', '(', ')',
     * whitespace, and the accented vowels and ñ in either case. An empty line fails because '+'
     * needs at least one character.
     */
    public static boolean checkLine(String line) {
        // The pattern is compiled again on every call, once per line read.
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\\\/\\;\\-\\_\\=\\:\\(\\)\\s\\\u00e1\\\u00c1\\\u00e9\\\u00c9\\\u00ed\\\u00cd\\\u00f3\\\u00d3\\\u00fa\\\u00da\\\u00f1\\\u00d1]+$");
        return p.matcher(line).matches();
    }

    /**
     * Lee desde archivo delimitado y lo carga en memoria
     *
     * @throws SimocaReaderException
     */
    public void read() throws SimocaReaderException {
        String line;
        BufferedReader reader = null;

        try {

            // This check runs inside the try, so the missing-file case still goes through the
            // finally with reader still null.
            if (this.file == null) {
                throw new SimocaReaderException(Keys.get("Fichero_nulo"));
            }

            InputStreamReader isr = new InputStreamReader(new FileInputStream(this.file), CHARSET);
            reader = new BufferedReader(isr);
            // Counts lines already accepted. The error message adds one so the line number it
            // reports starts at 1.
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) { //for each line
                // Characters are checked before parsing, so the factory never sees a line outside
                // the allowed set.
                if (!checkLine(line)) {
                    throw new SimocaReaderException("Solo se permiten letras, digitos y los siguientes caracteres en el archivo CSV: '', '-', '_', '=', ':', '(', y ')'. "
                            + "Caracteres no permitidos en archivo CVS, linea: " + (lineNumber + 1));
                }
                if (!parseLine(line)) {
                    throw new SimocaReaderException(Keys.get("Formato_de_archivo_incorrecto"));
                } //abort reading

                // Reached only when the line passed both checks. Any earlier exit leaves the count
                // at the failing line's index.
                lineNumber++;
            }
        } catch (FileNotFoundException ex) {
            throw new SimocaReaderException(Keys.get("Archivo_no_encontrado") + ": " + file.getAbsolutePath());
        } catch (UnsupportedEncodingException ex) {
            throw new SimocaReaderException(Keys.get("Codificacion_no_soportada"));
        } catch (IOException ex) {
            throw new SimocaReaderException("E/S Error");
        } catch (IllegalArgumentException ex) {
            // Keeps the factory's exception as the cause so the field-level detail is not lost.
            throw new SimocaReaderException(Keys.get("Error_de_formato_de_archivo_Revise_el_archivo_y_vuelva_a_intentarlo"), ex);
        } finally {
            // If close fails, its exception replaces any exception already propagating from the
            // try block.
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
     *
     * @return la lista de datos leidos.
     */
    public List<ISO> getDataReaded() {
        // Returns the live list, not a copy. Objects parsed before a failed read stay in it, and
        // calling read() again appends to the same list.
        return dataReaded;
    }

}
