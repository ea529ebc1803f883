/*
 * Writes a list of tuples to one CSV file: a header line from a CsvTypeManager, then one formatted
 * line per tuple. The no-argument export picks the manager through CsvTypeManagerFactory from a
 * Utilities flag, while export(manager) lets the caller supply it. A nickname given to the
 * constructor overrides each tuple's own nick on every line, and the current duration format is
 * passed to every format call.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class SingleCsvExporter {

	private static final PluginLogger LOG = PluginServices.getLogger(SingleCsvExporter.class);
	
	protected String fieldSeparator = Configuration.getInstance().getFieldSeparator();
	protected File file;
	private List<Tuple> mantTuples;
	private String nickname;

	/**
	 * Used for every tuple line until setDurationFormat replaces it, so set it before calling
	 * export.
	 */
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
		CsvType csvType = Utilities.runningCodelco() ? CsvType.CODELCO: CsvType.DEFAULT;
		CsvTypeManager manager = CsvTypeManagerFactory.get(csvType);
		export(manager);
	}
	
	public void export(CsvTypeManager manager) throws CsvExporterException{
		
		PrintWriter out = null;
		
		try{								
			// FileWriter truncates an existing file; only its constructor can raise the
			// IOException caught below, since PrintWriter records write failures instead of
			// throwing them.
			out = new PrintWriter(new BufferedWriter(new FileWriter(file)));

			printHeader(out, manager);
			printTuples(out, manager);
			
		}catch(IOException ex){
			throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo") + ex.getMessage());
		} finally {
			Utilities.close(out);
		}
	}

	protected void printHeader(PrintWriter out, CsvTypeManager manager) {
		String toPrint = manager.getCsvHeader();
		out.println(toPrint);
	}

	protected void printTuples(PrintWriter out, CsvTypeManager manager) throws CsvExporterException {
		// A null list still produces a file holding only the header line.
		if (mantTuples == null) {
			return;
		}
		
		for(Tuple tuple: mantTuples){
			// With no constructor nickname each tuple supplies its own; a null there aborts the
			// export, leaving the header and earlier lines already written to the file.
			String nick = (nickname != null)? nickname: tuple.getNickTuple();
			if (nick == null) {
				throw new CsvExporterException("nickname nulo");
			}
			String toPrint = manager.format(tuple, nick, durationFormat);
			out.println(toPrint);		
		}				
	}
		
	protected boolean isDataNull() {
		return mantTuples == null;
	}
	
	protected boolean isEmpty() {
		return mantTuples.isEmpty();
	}
	
}
