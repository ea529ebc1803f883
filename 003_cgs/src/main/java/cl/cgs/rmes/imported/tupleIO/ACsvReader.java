/*
 * Reads a delimited text file of tuples line by line. The first line must be a header whose fields
 * choose a CsvType, and CsvTypeManagerFactory turns that type into a CsvTypeManager. Every later
 * line is split on the configured one-character separator and handed, with that manager and the
 * type configuration, to the subclass's readLine; rows whose fourth field is "#costo" are only
 * counted. lineNumber and costLinesCount are instance state that grows across calls to read and is
 * not reset here.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.RmesCharset;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Lee un archivo con formato csv que contiene tuplas.
 */
public abstract class ACsvReader implements ITupleProcessor {

    private static final String COST_TYPE = "#costo";
    protected File file;
    protected String filename;
    protected Tiposconf tc;
    protected int lineNumber = 0;
    protected int costLinesCount = 0;
    private boolean first = true;
    private CsvType csvType = null;
    /**
     * Charset name used by read() to decode the file; setCharset must be called before read() to
     * take effect, and an unknown name makes Charset.forName throw an unchecked exception.
     */
    private String charset = RmesCharset.WINDOWS_1252.getCode();

    /* Métodos Abstractos */
    protected abstract void readLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc) throws TupleReaderException;

    public ACsvReader() {
        // Each constructor that gets no Tiposconf (or a null one) loads a fresh type configuration
        // from the XML file through reloadTupleTypeMaps.
        this(null, CsvReaderUtilities.reloadTupleTypeMaps());
    }

    public ACsvReader(File file) {
        this(file, CsvReaderUtilities.reloadTupleTypeMaps());
    }

    public ACsvReader(File file, Tiposconf tc) {
        this.file = file;
        // Without a file, filename is empty so error messages and toString still have a value;
        // read() then fails with Archivo_nulo.
        this.filename = file != null ? file.getAbsolutePath() : "";
        this.tc = (tc != null) ? tc : CsvReaderUtilities.reloadTupleTypeMaps();
    }

    @Override
    public void read() throws TupleReaderException {
        if (file == null) {
            throw new TupleReaderException(Keys.get("Archivo_nulo"));
        }
        try {
            read(new InputStreamReader(new FileInputStream(file), Charset.forName(charset)));
        } catch (FileNotFoundException ex) {
            throw new TupleReaderException(Keys.Archivo_no_encontrado, file, ex);
        }
    }

    public void read(Reader reader) throws TupleReaderException {
        // Resolved before any line is read, so a separator that is not exactly one character fails
        // at once with a RuntimeException.
        char charSeparator = getCharSeparator();

        BufferedReader br = null;
        String line = "";

        try {

            br = new BufferedReader(reader);

            boolean first = true;
            CsvType csvType = null;
            CsvTypeManager manager = null;

            while ((line = br.readLine()) != null) {
                lineNumber++;
                String[] values = Utilities.getFieldValues(line, charSeparator);

                // The first line only selects the manager; if it is not a recognised header,
                // getType throws and the whole read stops with that message.
                if (first) {
                    csvType = CsvReaderUtilities.getType(values);
                    manager = CsvTypeManagerFactory.get(csvType);
                    first = false;
                } else {
                    readLine(manager, values);
                }
            }
        } catch (IOException ex) {
            throw new TupleReaderException(Keys.Error_de_lectura, file, ex);
        } catch (UnknowCsvTypeException ex) {
            throw new TupleReaderException(ex.getMessage(), file, ex);
        } finally {
            // Closing the BufferedReader also closes the Reader or file stream it wraps, whether
            // the loop ended normally or by an exception.
            close(br);
        }
    }

    /**
     * Each data row needs at least four fields. A shorter row, a blank line included, is a reader
     * error naming its line.
     */
    private void readLine(CsvTypeManager manager, String[] values) throws TupleReaderException {
        if (values.length < 4) {
            throw new TupleReaderException(Keys.Linea_Incompleta + ": " + lineNumber, filename);
        }
        // The comparison is exact, with no trimming: a row whose fourth field is "#costo" only
        // raises costLinesCount, and every other row goes to the subclass.
        if (values[3].compareTo(COST_TYPE) != 0) {
            readLine(lineNumber, values, manager, tc);
        } else {
            costLinesCount++;
        }
    }

    private void close(BufferedReader br) throws TupleReaderException {
        try {
            if (br != null) {
                br.close();
            }
        } catch (IOException ex) {
            throw new TupleReaderException(Keys.Error_al_cerrar_el_fichero, file, ex);
        }
    }

    private char getCharSeparator() {
        if (Configuration.getInstance().getFieldSeparator().length() == 1) {
            return Configuration.getInstance().getFieldSeparator().charAt(0);
        } else {
            throw new RuntimeException("El separador de campos debe ser un solo caracter. "
                    + "Actualmente es : '" + Configuration.getInstance().getFieldSeparator() + "'");
        }
    }

    @Override
    public int getLinesCount() {
        return lineNumber;
    }

    public int getCostLinesCount() {
        return costLinesCount;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String getDescription() {
        // Only the file's own name, unlike filename, which holds the absolute path or whatever
        // setFilename last set.
        return (file != null) ? file.getName() : "";
    }

    public String getCharset() {
        return charset;
    }

    @Override
    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public String toString() {
        return filename;
    }
}
