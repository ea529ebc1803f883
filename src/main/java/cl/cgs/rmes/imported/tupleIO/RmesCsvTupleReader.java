package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;
import cl.cgs.rmes.utilities.Keys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Lee las líneas de un CSV, separadas por el separador de campos configurado,
 * y entrega cada una a processLine
 */
public abstract class RmesCsvTupleReader {

	protected Tiposconf tc;
	/**
	 * Not reset by read, so a second read on the same instance continues numbering after the last
	 * line of the first.
	 */
	protected int lineNumber = 0;
	private boolean first = true;
	private CsvType csvType = null;

	protected abstract void processLine(int lineNumber, String[] values, CsvTypeManager manager, Tiposconf tc) throws TupleReaderException;

	public RmesCsvTupleReader() {
		this(CsvReaderUtilities.reloadTupleTypeMaps());
	}

	public RmesCsvTupleReader(Tiposconf tc) {
		// A null Tiposconf is replaced by freshly reloaded type maps.
		this.tc = tc != null ? tc : CsvReaderUtilities.reloadTupleTypeMaps();
	}

	public void read(String rname, Reader reader)throws TupleReaderException{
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
				if (first) {
					// El tipo de CSV se deduce de la primera línea
					csvType = CsvReaderUtilities.getType(values);
					manager = CsvTypeManagerFactory.get(csvType);
					processLine(lineNumber, values, manager, tc);
					first = false;
				} else {
					processLine(lineNumber, values, manager, tc);
				}
			}
		} catch (IOException ex) {
			throw new TupleReaderException(Keys.Error_de_lectura, ex, rname);
		} catch (UnknowCsvTypeException ex) {
			throw new TupleReaderException(ex.getMessage(), ex, rname);
		} finally {
			try {
				if (br != null) {
					// Closing the BufferedReader also closes the Reader passed in; a close failure
					// throws from finally and replaces any exception already in flight.
					br.close();
				}
			} catch (IOException ex) {
				throw new TupleReaderException(Keys.Error_al_cerrar_el_fichero, ex, rname);
			}
		}
	}

	private char getCharSeparator() {
		// A separator of any other length throws before reading starts.
		if (Configuration.getInstance().getFieldSeparator().length() == 1) {
			return Configuration.getInstance().getFieldSeparator().charAt(0);
		}
		throw new RuntimeException("El separador de campos debe ser un solo caracter. Actualmente es : '" + Configuration.getInstance().getFieldSeparator() + "'");
	}
}
