/*
 * Writes tuples to a CSV file: first a header line from a CsvTypeManager, then one formatted line
 * per tuple. Data comes either as a map from Subsystem to tuple lists, where each line carries
 * that subsystem's nickname, or as a plain list, where the manager falls back to each tuple's own
 * nick. Each constructor sets only one of the two sources, and export refuses to write when that
 * source is null or empty. The filename variant also rejects a missing name and shows Swing
 * dialogs for success and failure; the File variant only throws.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.common.Subsystem;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

public class MultipleCsvExporter {

	private static final transient PluginLogger LOG = PluginServices.getLogger(MultipleCsvExporter.class);

	protected String fieldSeparator;
	protected String filename;

	private Map<Subsystem, List<Tuple>> ssToiitList;
	private List<Tuple> tuples;
	/**
	 * Passed to every format call; stays RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT until
	 * setDurationFormat changes it.
	 */
	private RmesCsvExporterDurationFormat durationFormat = RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT;

	public MultipleCsvExporter(String filename, Map<Subsystem,List<Tuple>> ssToiitList){
		this.filename = filename;
		this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
		this.ssToiitList = ssToiitList;
	}

	public MultipleCsvExporter(String filename, List<Tuple> ssToiitList){
		this.filename = filename;
		this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
		this.tuples = ssToiitList;
	}

	public RmesCsvExporterDurationFormat getDurationFormat() {
		return durationFormat;
	}

	public void setDurationFormat(RmesCsvExporterDurationFormat durationFormat) {
		this.durationFormat = durationFormat;
	}

	public void export() throws CsvExporterException {
		// The manager type is chosen from a Utilities runtime flag, falling back to DEFAULT.
		CsvType csvType = Utilities.runningCodelco() ? CsvType.CODELCO : CsvType.DEFAULT;
		CsvTypeManager manager = CsvTypeManagerFactory.get(csvType);
		export(manager);
	}

	public void export(CsvTypeManager manager) throws CsvExporterException {

		// For map data the size is the number of subsystems, not tuples, so a map whose lists are
		// all empty still passes and yields a file with just the header.
		if (isDataNull() || (getDataSize() == 0)) {
			throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
		}
		if (!isDataNull() && (getDataSize() > 0)) {
			// A null or empty filename is reported with the same no-data message.
			if (filename == null || filename.equals("")) {
				throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
			}
			try {
				FileWriter fw = new FileWriter(filename);
				BufferedWriter bw = new BufferedWriter(fw);
				PrintWriter out = new PrintWriter(bw);

				printHeader(out,manager);
				printTuples(out,manager);

				out.close();
				// Success is announced only after close, which flushes the buffered output to the
				// file.
				JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_correctamente"));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, Utilities.getString("Error_al_exportar_archivo"), "Error", JOptionPane.ERROR_MESSAGE);
				// The dialog is shown first; then the same message plus the IOException text is
				// thrown.
				throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo") + e.getMessage());
			}
		}
	}

	/*
	 * Exporta un archivo CSV determinado por el parametro 'File' donde se guardará el CSV.
	 * */

	public void export(CsvTypeManager manager, File file) throws CsvExporterException {

		if (isDataNull() || (getDataSize() == 0)) {
			throw new CsvExporterException(Utilities.getString("Sin_detenciones_para_exportar"));
		}
		if (!isDataNull() && (getDataSize() > 0)) {
			try {
				FileWriter fw = new FileWriter(file);
				BufferedWriter bw = new BufferedWriter(fw);
				PrintWriter out = new PrintWriter(bw);

				printHeader(out,manager);
				printTuples(out,manager);
				out.close();

			} catch (IOException e) {
				throw new CsvExporterException(Utilities.getString("Error_al_exportar_archivo") + e.getMessage());
			}
		}
	}

	protected void printHeader(PrintWriter out, CsvTypeManager manager) {
		String toPrint = manager.getCsvHeader();
		out.println(toPrint);
	}

	protected void printTuples(PrintWriter out, CsvTypeManager manager) {

		// The map branch is used when set; a subsystem mapped to null is logged and contributes no
		// lines.
		if (ssToiitList != null) {
			Set<Subsystem> keys = ssToiitList.keySet();
			Iterator<Subsystem> iterator = keys.iterator();

			while (iterator.hasNext()) {
				Subsystem ss = iterator.next();
				List<Tuple> data = ssToiitList.get(ss);
				if (data == null) {
					LOG.info("Data Nula, agregando lista de tuplas vacia");
					data = new ArrayList<>();
				}

				for (Tuple tuple : data) {
					String toPrint = manager.format(tuple, ss.getNickname(), durationFormat);
					out.println(toPrint);
				}
			}
		}
		else if (tuples != null) {

			for (Tuple tuple : tuples) {
				// A null nick makes the shown managers use the tuple's own nick.
				String toPrint = manager.format(tuple, null, durationFormat);
				out.println(toPrint);
			}
		}
	}

	protected boolean isDataNull(){
		boolean retorno = true;

		if (ssToiitList != null) {
			retorno = false;
		}
		else if (tuples != null){
			retorno = false;
		}
		return retorno;
	}

	protected int getDataSize(){
		int retorno = 0;
		if (ssToiitList != null) {
			retorno = ssToiitList.size();
		}
		else if (tuples != null){
			retorno = tuples.size();
		}
		return retorno;
	}
}
