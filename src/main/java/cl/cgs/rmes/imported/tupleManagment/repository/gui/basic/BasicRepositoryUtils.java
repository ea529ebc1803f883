package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.SingleCsvExporter;
import cl.cgs.rmes.storage.RmesProject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Conjunto de métodos utilitarios relacionados al backup de los datos
 * de respaldos para creación de repositorios.
 *
 */
public final class BasicRepositoryUtils {

	private static final Logger LOG = Logger.getLogger(BasicRepositoryUtils.class);

	public static final String DIR_SOURCES = "repositories_sources";

	/**
	 * Constructor privado. No se deben crear instancias.
	 */
	private BasicRepositoryUtils() {
		// No hacer nada
	}

	/**
	 * Copia los archivos originales usados para crear el repositorio 'repoName' al directorio de fuentes del
	 * proyecto de 'chain'. El directorio se limpia antes de copiar.
	 *
	 * @param originalFiles
	 *            {@link List} con los archivos originales utilizados para crear el repositorio.
	 * @param chain
	 *            {@link Chain} donde está el repositorio.
	 * @param repoName
	 *            Nombre del repositorio.
	 */
	public static void backupOriginalFiles(final List<File> originalFiles, final Chain chain, final String repoName) {

		// Every guard only logs and returns without throwing, so a caller cannot tell a skipped
		// backup from a completed one.
		if (originalFiles == null || originalFiles.isEmpty()) {
			LOG.error("'originalFiles' nulo o vacio");
			return;
		}

		if (chain == null) {
			LOG.error("'chain' nula o vacia");
			return;
		}

		if (repoName == null || repoName.isEmpty()) {
			LOG.error("'repoName' nulo o vacio");
			return;
		}

		// Se crea el directorio para los archivos (si no existe)
		File repoSourcesDir = createRepoSourcesDir(chain, repoName);
		// A null directory means createRepoSourcesDir already logged the reason, so nothing is
		// logged again here.
		if (repoSourcesDir != null) {
			try {
				// Cleaning first keeps files from an earlier backup of the same repository from
				// mixing with the new set.
				FileUtils.cleanDirectory(repoSourcesDir);
			}
			catch (Exception e) {
				LOG.error("Error al crear y/o limpiar directorio temporal", e);
				return;
			}
		}
		else {
			return;
		}

		// Se copian los archivos en el directorio
		for (File originalFile : originalFiles) {
			// Only the file name is kept, so two originals with the same name in different folders
			// end with the last one copied.
			File destinationFile = new File(repoSourcesDir, originalFile.getName());
			try {
				FileUtils.copyFile(originalFile, destinationFile);
			}
			catch (Exception e) {
				// A failed copy is logged and the loop goes on, so the backup can end up holding
				// only part of the files.
				LOG.error("No se pudo crear archivo de repositorio '" + destinationFile.getAbsolutePath() + "'");
			}
		}
	}

	/**
	 * Exporta las tuplas originales a un archivo csv 'filename' en el directorio de fuentes del repositorio,
	 * limpiando antes dicho directorio.
	 */
	public static void backupOriginalTuples(final List<Tuple> tuples, final String filename, final Chain chain, final String repoName) {

		if (tuples == null || tuples.isEmpty()) {
			LOG.error("'tuples' nulas o vacias");
			return;
		}

		if (filename == null || filename.isEmpty()) {
			LOG.error("'filename' nulo o vacio");
			return;
		}

		if (chain == null) {
			LOG.error("'chain' nula o vacia");
			return;
		}

		if (repoName == null || repoName.isEmpty()) {
			LOG.error("'repoName' nulo o vacio");
			return;
		}

		// Se crea el directorio para los archivos (si no existe)
		File repoSourcesDir = createRepoSourcesDir(chain, repoName);
		if (repoSourcesDir != null) {
			File dfile = new File(repoSourcesDir, filename);
			try {
				// The clean runs after dfile is built but before the export, so the new csv is the
				// only file left in the directory.
				FileUtils.cleanDirectory(repoSourcesDir);

				final SingleCsvExporter sce = new SingleCsvExporter(dfile, tuples, null);
				sce.export();
			}
			catch (final CsvExporterException e) {
				LOG.error("No se pudo crear archivo original de repositorio '" + dfile.getAbsolutePath() + "'", e);
			}
			catch (final IOException e) {
				LOG.error("No se pudo crear archivo original de repositorio '" + dfile.getAbsolutePath() + "'", e);
			}
		}
	}

	/**
	 * Crea un directorio para almacenar los archivos para crear el repositorio 'repoName' en la carga de 'chain'.
	 * 
	 * @param chain
	 *            {@link Chain} donde está el repositorio.
	 * @param repoName
	 *            Nombre de la carga para la cual se quiere crear el directorio.
	 * @return {@link File} del directorio creado.
	 */
	private static File createRepoSourcesDir(Chain chain, String repoName) {
		// The full path chain, workspace, project and directory is checked before use, so every
		// null link returns null instead of throwing.
		if (chain == null) {
			LOG.error("'chain' nula o vacia");
			return null;
		}
		if (repoName == null) {
			LOG.error("'repoName' nulo o vacio");
			return null;
		}
		if (chain.getWorkspace() == null) {
			LOG.error("'chain.workspace' nulo o vacio");
			return null;
		}
		if (chain.getWorkspace().getProject() == null) {
			LOG.error("'chain.workspace.project' nulo o vacio");
			return null;
		}
		if (chain.getWorkspace().getProject().getDirectory() == null) {
			LOG.error("'chain.workspace.project.directory' nulo o vacio");
			return null;
		}

		final Workspace ws = chain.getWorkspace();
		if (ws == null) {
			LOG.error("'chain' sin 'workspace'");
			return null;
		}
		final RmesProject project = ws.getProject();
		if (project == null) {
			LOG.error("'chain' sin 'project'");
			return null;
		}
		File dir = project.getDirectory();
		// The result is project directory, then DIR_SOURCES, then repoName, for example
		// "repositories_sources/repoA" under the project.
		File dirSources = new File(dir, DIR_SOURCES);
		if (!dirSources.exists()) {
			// The mkdir results are not checked, so a directory that could not be created is still
			// returned and the next file operation fails.
			dirSources.mkdir();
		}
		File dirRepo = new File(dirSources, repoName);
		if (!dirRepo.exists()) {
			dirRepo.mkdir();
		}
		return dirRepo;
	}

}
