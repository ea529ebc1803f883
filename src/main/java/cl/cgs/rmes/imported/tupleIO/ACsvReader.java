/*
 * Base for readers that turn a CSV source into tuples. read() opens the file with the configured
 * charset and passes it to read(Reader). read(Reader) splits each line with the single-character
 * field separator from Configuration. The first line is used only to work out the CsvType and its
 * CsvTypeManager. Each later line is counted as a cost line when its fourth field is "#costo";
 * otherwise it is handed to the subclass's readLine together with the manager and the type
 * configuration.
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

public abstract class ACsvReader implements ITupleProcessor
{
    /**
     * Marker in the fourth field (index 3) that identifies a cost line.
     */
    private static final String COST_TYPE = "#costo";

    protected File file;

    protected Tiposconf tc;

    /**
     * Counts every line read, header included, and is not reset between reads. A header plus three
     * rows gives 4.
     */
    protected int lineNumber = 0;
    /**
     * Cost lines are only counted and never reach the subclass.
     */
    protected int costLinesCount = 0;
    private boolean first = true;
    private CsvType csvType = null;
    /**
     * Default charset, used when the file is opened in read(), unless setCharset changes it.
     */
    private String charset = RmesCharset.WINDOWS_1252.getCode();
    protected String absPath;
    protected String filename;
    protected Reader reader;

    protected abstract void readLine(int lineNumber, String[] values,
            CsvTypeManager manager, Tiposconf tc) throws TupleReaderException;

    public ACsvReader()
    {
        this(null, CsvReaderUtilities.reloadTupleTypeMaps());
    }

    public ACsvReader(File file)
    {
        this(file, CsvReaderUtilities.reloadTupleTypeMaps());
    }

    /**
     * A null file gives empty absPath and filename. A null tc is replaced by freshly reloaded
     * tuple type maps, so tc is never null after construction.
     */
    public ACsvReader(File file, final Tiposconf tc)
    {
        this.file = file;
        absPath = (file != null) ? file.getAbsolutePath() : "";
        filename = (file != null) ? file.getName() : "";

        this.tc = (tc != null) ? tc : CsvReaderUtilities
                .reloadTupleTypeMaps();
    }

    @Override
    public void read() throws TupleReaderException
    {
        // Fails before opening anything when no file was given.
        if (file == null)
        { throw new TupleReaderException(Keys.get("Archivo_nulo")); }

        try
        {
            // The charset name must be known to Charset.forName; an unknown name throws an
            // unchecked exception that is not wrapped here.
            read(new InputStreamReader(new FileInputStream(file), Charset
                    .forName(charset)));
        } catch (FileNotFoundException ex)
        {
            throw new TupleReaderException(Keys.Archivo_no_encontrado, file, ex);
        }
    }

    /**
     * @param reader
     *            the reader to set
     */
    public void read(Reader reader) throws TupleReaderException
    {
        this.reader = reader;
        // The separator is resolved before the try block, so a bad separator throws before any
        // line is read and br is never created.
        final char charSeparator = getCharSeparator();

        BufferedReader br = null;
        String line = "";

        try
        {
            br = new BufferedReader(reader);

            boolean first = true;
            CsvType csvType = null;
            CsvTypeManager manager = null;

            while ((line = br.readLine()) != null)
            {
                // Incremented before the line is handled, so the number passed on is the 1-based
                // physical line: the first data row after the header is 2.
                lineNumber++;
                final String[] values = Utilities.getFieldValues(line,
                        charSeparator);

                // The header line only fixes the type and manager. An unknown header raises
                // UnknowCsvTypeException, which is rethrown below with its message.
                if (first)
                {
                    csvType = CsvReaderUtilities.getType(values);
                    manager = CsvTypeManagerFactory.get(csvType);
                    first = false;
                    continue;
                }
                
                readLine(manager, values);
            }

        } catch (IOException ex)
        {
            throw new TupleReaderException(Keys.Error_de_lectura, file, ex);
        } catch (UnknowCsvTypeException ex)
        {
            throw new TupleReaderException(ex.getMessage(), file, ex);
        } finally
        {
            // Closing the BufferedReader also closes the reader passed in. This runs on success
            // and on error.
            close(br);
        }
    }

    private void readLine(CsvTypeManager manager, final String[] values)
            throws TupleReaderException
    {
        // Expects at least four fields; a shorter line, a blank one included, is a reader error.
        if (values.length < 4)
        {
            throw new TupleReaderException(Keys.Linea_Incompleta + ": " + lineNumber, absPath);
        }
        // Exact, case-sensitive match on the fourth field.
        if (values[3].compareTo(COST_TYPE) != 0)
        {
            readLine(lineNumber, values, manager, tc);
        } else
        {
            // Es un tipo de costo!
            costLinesCount++;
        }
    }

    private void close(BufferedReader br) throws TupleReaderException
    {
        try
        {
            if (br != null)
            {
                br.close();
            }
        } catch (IOException ex)
        {
            throw new TupleReaderException(Keys.Error_al_cerrar_el_fichero,
                    file, ex);
        }
    }

    private char getCharSeparator()
    {
        // The configured separator must be exactly one character. For example, ";" gives ';' and
        // "||" throws a RuntimeException that quotes the value.
        if (Configuration.getInstance().getFieldSeparator().length() == 1)
        {
            return Configuration.getInstance().getFieldSeparator().charAt(0);
        } else
        {
            throw new RuntimeException(
                    "El separador de campos debe ser un solo caracter. Actualmente es : '"
                            + Configuration.getInstance().getFieldSeparator()
                            + "'");
        }
    }

    @Override
    public int getLinesCount()
    {
        // Includes the header line and any cost lines, not only the lines passed to the subclass.
        return lineNumber;
    }

    public int getCostLinesCount()
    {
        return costLinesCount;
    }

    @Override
    public File getFile()
    {
        return file;
    }

    @Override
    public String getAbsPath()
    {
        return absPath;
    }

    public void setAbsPath(String absPath)
    {
        this.absPath = absPath;
    }

    @Override
    public String getDescription()
    {
        return file != null ? file.getName() : "";
    }

    public String getCharset()
    {
        return charset;
    }

    @Override
    public void setCharset(final String charset)
    {
        this.charset = charset;
    }

    @Override
    public String toString()
    {
        return absPath;
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.imported.tupleIO.ITupleProcessor#getReader()
     */
    @Override
    public Reader getReader()
    {
        return reader;
    }

    /* (non-Javadoc)
     * @see cl.cgs.rmes.imported.tupleIO.ITupleProcessor#getFilename()
     */
    @Override
    public String getFilename()
    {
        return filename;
    }

    /**
     * @param filename the filename to set
     */
    public void setFilename(String filename)
    {
        this.filename = filename;
    }
}
