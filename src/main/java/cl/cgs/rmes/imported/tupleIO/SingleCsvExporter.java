/*
 * Writes a single list of tuples to one CSV file through a CsvTypeManager, first the header and
 * then one formatted line per tuple. Each row's nickname is either one fixed for the whole export
 * or taken from each tuple. The comment column can be blanked by formatting a clone of each tuple,
 * which leaves the caller's tuples unchanged.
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
	
	
	private static final Logger logger = Logger
			.getLogger(SingleCsvExporter.class.getName());
	
	protected String fieldSeparator;
	protected File file;
	
	private List<Tuple> mantTuples;
	private String nickname;
	
	private RmesCsvExporterDurationFormat durationFormat = RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT;

	/**
	 * False: the comment column is written empty.
	 */
	private boolean hasComment = true;
	
	public SingleCsvExporter(String filename,List<Tuple> mantTuples){
	    this(filename,mantTuples,null);
	}
	
	public SingleCsvExporter(String filename,List<Tuple> mantTuples,String nickname){
	    this(new File(filename),mantTuples,nickname);
	}
	
	/**
	 * All constructors end here; a null nickname means every tuple must supply its own.
	 */
	public SingleCsvExporter(File file,List<Tuple> mantTuples,String nickname){
		this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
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
	
	public boolean isHasComment() {
		return hasComment;
	}

	public void setHasComment(boolean hasComment) {
		this.hasComment = hasComment;
	}

	/**
	 * Forma de Exportar la data. El algoritmo que exporta los datos: 1- Prince
	 * el encabezado 2-Printer la data
	 * 
	 */
	public void export() throws CsvExporterException {
		
		CsvType csvType = Utilities.runningCodelco() ? CsvType.CODELCO
				: CsvType.DEFAULT;
		CsvTypeManager manager = CsvTypeManagerFactory.get(csvType);
		this.export(manager);
	}
	
	/**
	 * There is no data check here: a null list yields a file holding only the header. Opening
	 * failures are wrapped with the localized error text plus the IO message.
	 */
	public void export(CsvTypeManager manager) throws CsvExporterException {

		PrintWriter out = null;
		try {
			out = new PrintWriter(new BufferedWriter(new FileWriter(file)));

			printHeader(out,manager);

			printTuples(out,manager);

		} catch (IOException e) {
			throw new CsvExporterException(
					Utilities.getString("Error_al_exportar_archivo")
							+ e.getMessage());
		}finally{
		    Utilities.close(out); 
		}
	}
	
	
	protected void printHeader(PrintWriter out,CsvTypeManager manager) {
		String toPrint = manager.getCsvHeader();
		out.println(toPrint);
	}
	
	protected void printTuples(PrintWriter out,CsvTypeManager manager) throws CsvExporterException {
		if (mantTuples != null) {
			for(Tuple tuple : mantTuples){
				// A fixed nickname overrides the tuple's own. If both are null the export stops
				// with an exception, but the rows already printed stay in the file, since the
				// finally block still closes the writer.
				String nick = (nickname != null) ? nickname : tuple
						.getNickTuple();
				if (nick == null) {
					throw new CsvExporterException("nickname nulo");
				}
				// With hasComment false, a tuple with comment "x" is formatted as a clone whose
				// comment is "", and the original keeps "x".
				String toPrint = manager.format(hasComment ? tuple : withoutComment(tuple), nick,durationFormat);
				out.println(toPrint);
			}
		}
	}
	
	/**
	 * Copy of the tuple with an empty comment; the tuple itself is left as it is.
	 */
	private static Tuple withoutComment(Tuple tuple) throws CsvExporterException {
		try {
			Tuple copy = (Tuple) tuple.clone();
			copy.setComment("");
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new CsvExporterException(e.getMessage());
		}
	}

	/**
	 * Neither check is called by export. isEmpty needs a non-null list, so call isDataNull first.
	 */
	protected boolean isDataNull(){
		return this.mantTuples==null;
	}
	
	protected boolean isEmpty() {
		return mantTuples.isEmpty();
	}

}
