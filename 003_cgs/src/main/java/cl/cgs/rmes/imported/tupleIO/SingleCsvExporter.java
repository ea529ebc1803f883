/*
 * Writes a list of Tuples to one CSV file: a header line from a CsvTypeManager, then one
 * manager-formatted line per tuple. export() picks the manager from a runtime check in Utilities,
 * while export(manager) lets the caller supply it. The duration format and an optional nickname,
 * which overrides each tuple's own nick, shape every row.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.apache.log4j.Logger;

public class SingleCsvExporter {
	private static final Logger logger = Logger.getLogger(SingleCsvExporter.class.getName());
	
	/**
	 * Read from Configuration once per instance, at construction.
	 */
	protected String fieldSeparator = Configuration.getInstance().getFieldSeparator();

	protected File file;
	
	private List<Tuple> mantTuples;
	private String nickname;
	private RmesCsvExporterDurationFormat durationFormat = RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT;
	
	public SingleCsvExporter(String filename, List<Tuple> mantTuples) {
		this(filename, mantTuples, null);
	}
	
	public SingleCsvExporter(String filename, List<Tuple> mantTuples, String nickname) {
		this(new File(filename), mantTuples, nickname);
	}
	
	
	public SingleCsvExporter(File file, List<Tuple> mantTuples, String nickname) {
		this.file = file;
		this.mantTuples = mantTuples;
		this.nickname = nickname;
	}

	public RmesCsvExporterDurationFormat getDurationFormat() {
		return durationFormat;
	}
	
	public void setDurationFormat(RmesCsvExporterDurationFormat durationFormat) {
		this.durationFormat = durationFormat;
	}


	public void export() throws CsvExporterException {
		CsvType csvType = Utilities.runningCodelco() ? CsvType.CODELCO : CsvType.DEFAULT;
		CsvTypeManager manager = CsvTypeManagerFactory.get(csvType);
		export(manager);
	}

	public void export(CsvTypeManager manager) throws CsvExporterException {
		try {
			// FileWriter without append truncates an existing file, so each export replaces its
			// contents.
			FileWriter fw = new FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			PrintWriter out = new PrintWriter(bw);
				  
			printHeader(out, manager);
			printTuples(out, manager);
				
			out.close();
		} catch (IOException e) {
			// The message is a localized prefix followed by the IOException's own message.
			throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo") + e.getMessage());
		} 		
	}

	
	protected void printHeader(PrintWriter out, CsvTypeManager manager) {
		String toPrint = manager.getCsvHeader();
		out.println(toPrint);
	}

	protected void printTuples(PrintWriter out, CsvTypeManager manager) throws CsvExporterException {
		// A null list yields a file holding only the header.
		if (mantTuples != null) {
			for (Tuple tuple : mantTuples) {
				String nick = nickname != null ? nickname : tuple.getNickTuple();
				// Export stops at the first tuple that has neither the exporter nickname nor its
				// own nick, after the header and earlier rows were printed.
				if (nick == null) {
					throw new CsvExporterException("nickname nulo");
				}

				String toPrint = manager.format(tuple, nick, durationFormat);
				out.println(toPrint);
			}
		}
	}

	
	protected boolean isDataNull() {
		return mantTuples == null;
	}
	
	/**
	 * Throws NullPointerException when the list is null, so call isDataNull first.
	 */
	protected boolean isEmpty() {
		return mantTuples.isEmpty();
	}
}
