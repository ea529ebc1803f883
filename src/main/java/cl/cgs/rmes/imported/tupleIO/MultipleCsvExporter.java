/*
 * Writes tuples to a CSV file, either grouped by subsystem from a map or as a flat list, through a
 * CsvTypeManager that supplies the header and formats each row. A constructor fills exactly one of
 * the two data fields, and every later check (isDataNull, getDataSize, printTuples) looks at the
 * map first and at the list only when the map is null. Each export variant checks that data
 * exists, opens the file, and writes the header and then one line per tuple. The filename variant
 * also reports success or failure in Swing dialogs.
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

/**
 * Encargada de generar archivos CSV a partir de tuplas, agrupadas por
 * subsistema o en una lista simple.
 * 
 */
public class MultipleCsvExporter {
	private static final PluginLogger LOG = PluginServices
			.getLogger(MultipleCsvExporter.class);

	protected String fieldSeparator;
	protected String filename;
	/**
	 * Filled only by the map constructor; when non-null it wins over tuples everywhere.
	 */
	private Map<Subsystem, List<Tuple>> ssToiitList;
	/**
	 * Filled only by the list constructor; rows from it are formatted with a null nickname.
	 */
	private List<Tuple> tuples;
	/**
	 * Passed unchanged to every manager.format call, so it must be set before export is called.
	 */
	private RmesCsvExporterDurationFormat durationFormat = RmesCsvExporterUtils.DEFAULT_DURATION_FORMAT;

	public MultipleCsvExporter(String filename,Map<Subsystem, List<Tuple>> ssToiitList){
		this.filename = filename;

		this.fieldSeparator = Configuration.getInstance().getFieldSeparator();
		this.ssToiitList = ssToiitList;
	}
	
	public MultipleCsvExporter(String filename,List<Tuple> ssToiitList){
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

	/**
	 * Forma de Exportar la data. El algoritmo que exporta los datos:
	 * 
	 * 
	 * 1- Prince el encabezado
	 * 
	 * 2-Printer la data
	 * 
	 */
	public void export() throws CsvExporterException {
		// The CSV type comes from a runtime flag in Utilities; when the flag is off it is DEFAULT.
		CsvType csvType = Utilities.runningCodelco() ? CsvType.CODELCO
				: CsvType.DEFAULT;
		CsvTypeManager manager = CsvTypeManagerFactory.get(csvType);
		this.export(manager);
	}

	public void export(CsvTypeManager manager) throws CsvExporterException {
		// getDataSize counts map entries, not tuples: a map with one subsystem whose list is empty
		// passes this check and produces a header-only file.
		if (isDataNull() || getDataSize() == 0) {
			throw new CsvExporterException(
					Utilities.getString("Sin_detenciones_para_exportar"));
		} else if (!isDataNull() && getDataSize() > 0) {
			// A null or empty filename is reported with the same "no data" message key as missing
			// data.
			if (filename == null || filename.equals("")) {
				throw new CsvExporterException(
						Utilities.getString("Sin_detenciones_para_exportar"));
			}

			PrintWriter out = null;
			FileWriter fw = null;
			BufferedWriter bw = null;
			try {

				// FileWriter creates the file or truncates an existing one.
				fw = new FileWriter(filename);
				bw = new BufferedWriter(fw);
				out = new PrintWriter(bw);

				printHeader(out, manager);

				printTuples(out, manager);

				// The catch below only sees IOExceptions from opening the file, because
				// PrintWriter records write errors instead of throwing, so this success dialog
				// appears even if later writes fail.
				JOptionPane.showMessageDialog(null,
						Utilities.getString("Archivo_exportado_correctamente"));

			} catch (IOException e) {
				// The user gets an error dialog, and the caller still receives the exception.
				JOptionPane.showMessageDialog(null,
						Utilities.getString("Error_al_exportar_archivo"),
						"Error", JOptionPane.ERROR_MESSAGE);
				throw new CsvExporterException(
						Utilities.getString("Error_al_exportar_archivo")
								+ e.getMessage());
			} finally {
				try {
					// Closing the PrintWriter also closes the BufferedWriter and FileWriter under
					// it. The null branches are reached only when opening the file failed.
					if (out != null) {
						out.close();
						LOG.info("Cerrando out");

					} else {
						LOG.error("No se pudo cerrar el PrintWriter");
					}
					if (fw != null) {
						fw.close();
						LOG.info("Cerrando fw");

					} else {
						LOG.error("No se pudo cerrar el flujo (FileWriter)");
					}
					if (bw != null) {
						bw.close();
						LOG.info("Cerrando bw");

					} else {
						LOG.error("No se pudo cerrar el flujo (BufferedWriter)");
					}
				} catch (IOException ex) {
					throw new CsvExporterException("No se pudo cerrar el flujo",
							ex);
				}

			}
		}
	}

	/**
	 * Same flow for a caller-supplied File, with no filename check and no dialogs; errors reach
	 * the caller only as CsvExporterException.
	 */
	public void export(CsvTypeManager manager, File file)
			throws CsvExporterException {
		if (isDataNull() || getDataSize() == 0) {
			throw new CsvExporterException(
					Utilities.getString("Sin_detenciones_para_exportar"));
		} else if (!isDataNull() && getDataSize() > 0) {
			FileWriter fw = null;
			PrintWriter out = null;
			BufferedWriter bw = null;
			try {
				fw = new FileWriter(file);
				bw = new BufferedWriter(fw);
				out = new PrintWriter(bw);
				printHeader(out, manager);
				printTuples(out, manager);

			} catch (IOException e) {
				throw new CsvExporterException(
						Utilities.getString("Error_al_exportar_archivo")
								+ e.getMessage());
			} finally {
				try {
					if (out != null) {
						out.close();
						LOG.info("Cerrando out");

					} else {
						LOG.error("No se pudo cerrar el PrintWriter");
					}
					if (fw != null) {
						fw.close();
						LOG.info("Cerrando fw");

					} else {
						LOG.error("No se pudo cerrar el flujo (FileWriter)");
					}
					if (bw != null) {
						bw.close();
						LOG.info("Cerrando bw");

					} else {
						LOG.error("No se pudo cerrar el flujo (BufferedWriter)");
					}
				} catch (IOException ex) {
					throw new CsvExporterException("No se pudo cerrar el flujo",
							ex);
				}
			}
		}
	}
	
	protected void printHeader(PrintWriter out, CsvTypeManager manager) {
		String toPrint = manager.getCsvHeader();
		out.println(toPrint);
	}

	/**
	 * Subsystems are visited in the map's keySet order, and each row is tagged with that
	 * subsystem's nickname; a null list is logged and treated as empty.
	 */
	protected void printTuples(PrintWriter out, CsvTypeManager manager) {
		if (ssToiitList != null) {
			Set<Subsystem> keys = ssToiitList.keySet();
			Iterator<Subsystem> iterator = keys.iterator();
			while (iterator.hasNext()) {
				Subsystem ss = iterator.next();
				List<Tuple> data = ssToiitList.get(ss);
				if (data == null) {
					
					LOG.info("Data Nula, agregando lista de tuplas vacia");
					data = new ArrayList<Tuple>();
				}
				for (Tuple tuple : data) {
					String toPrint = manager.format(tuple, ss.getNickname(),
							durationFormat);
					out.println(toPrint);
				}
			}
		} else if (tuples != null) {
			for(Tuple tuple : tuples){
				String toPrint = manager.format(tuple, null, durationFormat);
				out.println(toPrint);
			}
		}
	}

	protected boolean isDataNull() {
		boolean retorno = true;
		if (ssToiitList != null) {
			retorno =  false;
		}else if(tuples != null){
			retorno = false;	
		}
		return retorno;
	}

	/**
	 * Size of whichever collection is set, with the map taking priority; 0 when neither is set.
	 */
	protected int getDataSize() {
		int retorno = 0;
		if (ssToiitList != null) {
			retorno =  ssToiitList.size();
		} else if(tuples != null){
			retorno = tuples.size();
		}
		return retorno;
	}
}
