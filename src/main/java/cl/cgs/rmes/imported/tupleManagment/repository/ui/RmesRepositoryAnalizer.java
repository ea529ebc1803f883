/*
 * Checks CSV repository inputs for errors without building a repository. Each element is read by
 * its own analyzer reader, and its per-line error map is kept when non-empty. If any element has
 * errors, a semicolon-separated report named repository_errors.csv is written to the working
 * directory. Listeners registered for INFO get a message before each element is processed, and the
 * error accessors reflect only the most recent analize call.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.ui;

import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RmesRepositoryAnalizer {

	private static final Logger LOG = Logger
			.getLogger(RmesRepositoryAnalizer.class);

	/**
	 * Both messages are resolved once, when the class loads; the second is a format string taking
	 * the count of omitted errors.
	 */
	private static final String READ_ERROR = Keys.get("Error_de_lectura");

	private static final String CONTAINS_N_ERRORS = Keys
			.get("El_fichero_contiene_%s_errores_mas");

	private List<RmesRepositoryElement> elements;

	private RmesListenerManager listenerManager = new RmesListenerManager();

	private Map<String, Map<Integer, String>> elementToErrors;

	private File fileError;

	public void setElements(final List<File> files) {
		this.elements = new ArrayList<RmesRepositoryElement>();

		try {
			for (final File file : files) {
				this.elements.add(new RmesRepositoryElement(file
						.getAbsolutePath(), new FileReader(file)));
			}
		} catch (final FileNotFoundException ex) {
			// A missing file is reported as an unchecked exception here, unlike the maker's
			// checked exception.
			throw new RuntimeException(Keys.Error_de_lectura, ex);
		}
	}

	public void setElements(final RmesRepositoryElement... array) {
		this.elements = new ArrayList<RmesRepositoryElement>();

		this.elements.addAll(Arrays.asList(array));
	}

	/**
	 * Each call clears the previous report file reference and error map before reading.
	 */
	public void analize() {
		this.fileError = null;
		this.elementToErrors = new HashMap<String, Map<Integer, String>>();
		for (final RmesRepositoryElement re : this.elements) {
			// A fresh reader per element keeps one file's errors from leaking into the next file's
			// map.
			final RmesRepositoryAnalizerCsvTupleReader reader = new RmesRepositoryAnalizerCsvTupleReader();
			try {
				this.listenerManager.fire(this, "INFO", "Procesando "
						+ re.getName());
				reader.read(re.getName(), re.getReader());
			} catch (final TupleReaderException e) {
				// On a read failure, any partial per-line errors are dropped and replaced by a
				// single entry under line -1, so the file still appears in the report.
				final Map<Integer, String> map = reader.getErrorMap();
				map.clear();
				map.put(-1, READ_ERROR);
			}

			// Saco del reader lo que debí aprender de la lectura del repository
			final Map<Integer, String> map = reader.getErrorMap();
			if (!map.isEmpty()) {
				this.elementToErrors.put(re.getName(), map);
			}
		}
		if (!this.elementToErrors.isEmpty()) {
			// Relative path, so the report lands in the working directory and is overwritten on
			// each run with errors.
			this.fileError = new File("repository_errors.csv");
			FileWriter fw = null;
			try {
				fw = new FileWriter(this.fileError);
				fw.append("Archivo;Linea;Error\n");
				for (final Map.Entry<String, Map<Integer, String>> e : this.elementToErrors
						.entrySet()) {
					final String rname = e.getKey();
					final Map<Integer, String> submap = e.getValue();
					final List<Integer> lines = new ArrayList<Integer>(
							submap.keySet());
					// Sorting lists lines in ascending order in the report, with a -1 read-failure
					// entry first.
					Collections.sort(lines);
					// At most 50 rows per file. For example, 73 errors give 50 rows plus one
					// summary row reporting 23 more.
					final int max = 50;
					int count = 0;
					for (final Integer line : lines) {
						final String errorMsg = submap.get(line);
						fw.append(rname).append(";")
								.append(Integer.toString(line)).append(";")
								.append(errorMsg).append("\n");
						if (++count >= max) {
							break;
						}
					}
					// Negative or zero when a file has 50 errors or fewer, in which case no
					// summary row is written.
					final int total = lines.size() - max;
					if (total > 0) {
						fw.append(rname).append(";").append("...").append(";")
								.append(String.format(CONTAINS_N_ERRORS, total))
								.append("\n");
					}
				}
			} catch (final IOException ex) {
				// An I/O failure is only logged: fileError stays set and the report may be
				// partial.
				RmesRepositoryAnalizer.LOG.error("Error inesperado al generar reporte", ex);
			} finally {
				Utilities.close(fw);
			}
		}
	}

	/**
	 * analize must have run first, because the map is only created there.
	 */
	public boolean errorsFound() {
		return !this.elementToErrors.isEmpty();
	}

	public File getFileError() {
		return this.fileError;
	}

	public Map<String, Map<Integer, String>> getElementToErrors() {
		return this.elementToErrors;
	}

	public void addInfoListener(final RmesListener listener) {
		this.listenerManager.addListener("INFO", listener);
	}

}
