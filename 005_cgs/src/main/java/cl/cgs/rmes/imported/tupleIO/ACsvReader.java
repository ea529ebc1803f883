/*
 * Reads a delimited text file line by line and hands each data line to the subclass's readLine,
 * together with a CsvType chosen from the first line and the Tiposconf loaded at construction.
 * read() opens the file as UTF-8 and delegates to read(Reader). That method splits each line with
 * the single-character separator from Configuration, skips a leading header and checks field
 * counts on later lines. Lines whose fourth field is "#costo" are counted instead of being passed
 * to readLine. Both counters are instance state that persists across calls, so getLinesCount
 * reports every physical line read, header included.
 */
package cl.cgs.rmes.imported.tupleIO;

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
import java.io.UnsupportedEncodingException;

public abstract class ACsvReader implements ITupleProcessor {
    
	/**
	 * Compared against the fourth field (index 3) of every processed line; matching lines only
	 * increase costLinesCount and never reach readLine.
	 */
	private static final String COST_TYPE = "#costo";
	
    protected File file;
    protected String filename;
    protected Tiposconf tc;/*objeto para la lectura de tipos*/
    
    /**
     * Incremented once per physical line before anything else, so it is also the 1-based number
     * given to readLine; no read call resets it.
     */
    protected int lineNumber = 0;
    protected int costLinesCount = 0;
    private boolean first = true;
    private CsvType csvType = null;

    /** Lee y carga lo necesario para procesar una linea  */
    protected abstract void readLine(int lineNumber, String[] values, CsvType csvType, Tiposconf tc) throws TupleReaderException;

    public ACsvReader() {
        this(null, CsvReaderUtilities.reloadTupleTypeMaps());
    }
    
    public ACsvReader(File file) {
        this(file, CsvReaderUtilities.reloadTupleTypeMaps());
    }

    /**
     * A null tc is replaced by a fresh CsvReaderUtilities.reloadTupleTypeMaps() result, so tc is
     * non-null after construction; a null file leaves filename as "" and makes read() fail.
     */
    public ACsvReader(File file, Tiposconf tc) {

        this.file = file;
        this.filename = (file != null) ? file.getAbsolutePath() : "";

        this.tc = (tc != null) ? tc : CsvReaderUtilities.reloadTupleTypeMaps();
    }

    @Override
    public void read() throws TupleReaderException {

        // Only read(Reader) can work without a file; there the file field serves only to label
        // error messages.
        if (file == null) {
            throw new TupleReaderException(Keys.get("Archivo_nulo"));
        }

        try {
            read(new InputStreamReader(new FileInputStream(file), "UTF-8"));

        } catch (FileNotFoundException ex) {
            throw new TupleReaderException(Keys.Archivo_no_encontrado, file, ex);
        } catch (UnsupportedEncodingException ex) {
            throw new TupleReaderException(Keys.Error_de_lectura, file, ex);
        }
    }

    public void read(Reader reader) throws TupleReaderException {

        // Resolved before the try block, so a separator that is not exactly one character raises a
        // RuntimeException before any line is read.
        char charSeparator = getCharSeparator();

        BufferedReader br = null;
        String line = "";
        try {

            br = new BufferedReader(reader);

            boolean first = true;
            CsvType csvType = null;
            while ((line = br.readLine()) != null) { //lee cada linea
                lineNumber++;
                //separa la linea en los campos 
                String[] values = Utilities.getFieldValues(line, charSeparator);

                if (first) { //es la primera vuelta?
                    //define el tipo de parser
                    csvType = CsvReaderUtilities.getType(values);
                    //si la primera linea no es header la lee como cualquier otra
                    //y no la marca como header
                    if (!CsvReaderUtilities.isHeader(values)) {
                    	if(values[3].compareTo(COST_TYPE) != 0)
                    	{
                    		readLine(lineNumber, values, csvType, tc);	
                    	} 
                    	else 
                    	{
                    		costLinesCount = costLinesCount + 1;                    		
                    	}
                    }

                    first = false;
                    continue;
                }

                int n = values.length;//cantidad de campos leidos
                //si la linea no considera la cantidad de campos de alguna de las lineas validadas 

                if (!csvType.check(n)) {
                    throw new TupleReaderException(Keys.Cantidad_de_campos_no_valida
                            + ": " + n + ".\nLinea + " + lineNumber, file);
                }

                if(values[3].compareTo(COST_TYPE) != 0) 
                {
                    readLine(lineNumber, values, csvType, tc);
                }
                else 
                {
                	costLinesCount = costLinesCount + 1;                		
                }
            }

        } catch (IOException ex) {

            throw new TupleReaderException(Keys.Error_de_lectura, file, ex);
        } catch (UnknowCsvTypeException ex) {

            throw new TupleReaderException(ex.getMessage(), file, ex);
        } finally {

            // Closing the BufferedReader also closes the wrapped reader, including the
            // FileInputStream opened by read().
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {

                throw new TupleReaderException(Keys.Error_al_cerrar_el_fichero, file, ex);
            }
        }
    }

    /**
     * Only a separator of length one is accepted; e.g. ";" gives ';', while "" or ";;" raises the
     * RuntimeException.
     */
    private char getCharSeparator() {

        if (Configuration.getInstance().getFieldSeparator().length() == 1) {

            return Configuration.getInstance().getFieldSeparator().charAt(0);
        } else {
            throw new RuntimeException("El separador de campos debe ser un solo caracter. Actualmente es : '"
                    + Configuration.getInstance().getFieldSeparator() + "'");
        }
    }

    @Override
    public int getLinesCount() {

        return lineNumber;
    }

    public int getCostLinesCount() 
    {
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

    /**
     * Changes what getFilename and toString return without touching file, so getDescription still
     * reports the file's own name.
     */
    public void setFilename(String filename) {

        this.filename = filename;
    }

    @Override
    public String getDescription() {

        return (file != null) ? file.getName() : "";
    }

    @Override
    public String toString() {

        return filename;
    }
}
