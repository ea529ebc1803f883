/*
 * Static helpers that back up a repository's source data into the folder
 * repositories_sources/<repoName> under the chain's project directory. createRepoSourcesDir
 * resolves that folder and creates it if needed. backupOriginalFiles copies the given files into
 * it, and backupOriginalTuples writes the tuples to one CSV file there. Each public method empties
 * the folder before writing, so it holds only the latest backup. On bad input or an error, each
 * method logs and returns without throwing.
 */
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

public final class BasicRepositoryUtils {

    private static final Logger LOG = Logger.getLogger(BasicRepositoryUtils.class);

    /**
     * Name of the folder created directly under the project directory; each repository gets its
     * own subfolder inside it.
     */
    public static final String DIR_SOURCES = "repositories_sources";

    private BasicRepositoryUtils() {

    }

    public static void backupOriginalFiles(List<File> originalFiles,
	    Chain chain, String repoName) {
	// Each guard logs and returns early, so callers never receive an exception for missing
	// arguments.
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

	File repoSourcesDir = createRepoSourcesDir(chain, repoName);
	if (repoSourcesDir == null)
	    return;

	// se limpian archivos antiguos
	try {
	    // Empties the folder before copying; if cleaning fails, no file is copied at all.
	    FileUtils.cleanDirectory(repoSourcesDir);
	} catch (Exception ex) {
	    LOG.error("Error al crear y/o limpiar directorio temporal", ex);
	    return;
	}

	// se añaden nuevos archivos
	for (File originalFile : originalFiles) {
	    File destinationFile = new File(repoSourcesDir,
		    originalFile.getName());

	    try {
		// A failed copy is logged and the loop moves on to the next file, so the backup can end up
		// partial.
		FileUtils.copyFile(originalFile, destinationFile);
	    } catch (Exception ex) {
		LOG.error("No se pudo crear archivo de repositorio '"
			+ destinationFile.getAbsolutePath() + "'");
	    }
	}
    }

    public static void backupOriginalTuples(List<Tuple> tuples,
	    String filename, Chain chain, String repoName) {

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

	File repoSourcesDir = createRepoSourcesDir(chain, repoName);
	if (repoSourcesDir == null)
	    return;

	// The CSV file is named after the reader's filename, so a second call with a different
	// filename replaces the first, because the folder is emptied first.
	File dfile = new File(repoSourcesDir, filename);
	SingleCsvExporter sce;
	try {
	    // Cleaning happens inside the same try as the export, so a cleaning failure skips the
	    // export and is only logged.
	    FileUtils.cleanDirectory(repoSourcesDir);
	    sce = new SingleCsvExporter(dfile, tuples, null);
	    sce.export();
	} catch (CsvExporterException | IOException ex) {
	    LOG.error("No se pudo crear archivo original de repositorio '"
		    + dfile.getAbsolutePath() + "'", ex);
	}
    }

    /**
     * Returns null after logging when the chain, repoName, workspace, project or project directory
     * is missing. An empty repoName passes here, but the public callers reject it first.
     */
    private static File createRepoSourcesDir(Chain chain, String repoName) {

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
	Workspace ws = chain.getWorkspace();
	if (ws == null) {
	    LOG.error("'chain' sin 'workspace'");
	    return null;
	}
	RmesProject project = ws.getProject();
	if (project == null) {
	    LOG.error("'chain' sin 'project'");
	    return null;
	}
	File dir = project.getDirectory();

	File dirSources = new File(dir, DIR_SOURCES);
	// mkdir creates only one level, so the parent folder is made before the repository folder; for
	// project directory P and repoName R the result is P/repositories_sources/R.
	if (!dirSources.exists())
	    dirSources.mkdir();

	File dirRepo = new File(dirSources, repoName);
	if (!dirRepo.exists())
	    dirRepo.mkdir();

	return dirRepo;

    }
}
