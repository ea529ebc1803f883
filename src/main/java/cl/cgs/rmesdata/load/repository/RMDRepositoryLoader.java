/*
 * Static helpers that turn CSV tuple files into repositories of the current chain and then import
 * them into the plant, plus helpers that write tuples to CSV. loadTuplesIntoRepository either
 * fills a repository the caller supplies from the first file or, when none is given, builds a new
 * default-named repository from all files. Each step runs as a task; silent mode runs tasks on the
 * calling thread and logs messages instead of showing dialogs. The MSG_ strings are shared with
 * RMDRepositoryGenerator.
 */
package cl.cgs.rmesdata.load.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.SingleCsvExporter;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.IRepositoryUpdateProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvDatafillProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * 
 * Loads exported tuple CSV files into RMES repositories of the chain.
 * 
 *
 */

public final class RMDRepositoryLoader {

	public static final String DEFAULT_REPO_NAME = "Repositorio_RMESdata";

	
	private static final PluginLogger LOG = PluginServices.getLogger(RMDRepositoryLoader.class);
	
	/**
	 * Message texts are resolved through Keys once, when the class loads.
	 */
	public static String MSG_CONFIRMACION_ACTUALIZAR_RMESSERVER = Keys.get("MSG_CONFIRMACION_ACTUALIZAR_RMESSERVER"); 
	public static String MSG_REPOSITORIO_VACIO = Keys.get("Actualmente_no_existen_repositorios_en_el_espacio_de_trabajo_RMES_Para_guardar_las_detenciones_en_RMES_se_creara_un_nuevo_repositorio"); 
	public static String MSG_REPOSITORIO_INACTIVO = Keys.get("Actualmente_el_espacio_de_trabajo_RMES_no_contiene_ningun_repositorio_activo_Seleccione_y_active_un_repositorio_en_la_pestana_Sistema_Repositorio_de_RMES_y_realize_la_exportacion_nuevamente"); 
	public static String MSG_REPOSITORIO_ACTIVO_1  = Keys.get("Actualmente_el_espacio_de_trabajo_RMES_contiene_un_repositorio_activo"); 
	public static String MSG_REPOSITORIO_ACTIVO_2 = Keys.get("Las_detenciones_se_agregaran_a_este_repositorio_Desea_continuar"); 


	/**
	 * Non-silent form: shows progress dialogs and message boxes.
	 */
	public static boolean loadTuplesIntoRepository(Window parent, IRepository importedRepository, List<File> files){
		return loadTuplesIntoRepository(parent, importedRepository, files, false);
	}

	
	/**
	 * Returns true only when repository processing produced data and the plant import task was
	 * run; returns false when RepositoryUtilities.handle yields null.
	 */
	public static boolean loadTuplesIntoRepository(Window parent, IRepository importedRepository, List<File> files, 
			boolean silent) {
		
			
		Chain chain = RMDDataManager.getInstance().getChain();

		IRepositoryManager repositoryManager = chain.getRepositoryManager(); 

		
		if(importedRepository != null){
			LOG.info("imported repo null");
			RepositoryUpdateCsvDatafillProcessor processor;
			
			LOG.info("encodig");
			LOG.info(System.getProperty("file.encoding"));
			
			LOG.info("charset");
			LOG.info(Charset.defaultCharset());
			
			try {
				// Only the first file is read on this path; an empty list fails with
				// IndexOutOfBoundsException, and a missing file becomes a RuntimeException naming
				// it.
				processor = new RepositoryUpdateCsvDatafillProcessor(files.get(0), chain, importedRepository);
			} catch (FileNotFoundException ex) {
				throw new RuntimeException("Archivo no encontrado: " + files.get(0));
			}		

			// The pre-update task does the CSV processing; handle then inspects its result and
			// returns null when no repository data was produced.
			RepositoryPreUpdateTask task = new RepositoryPreUpdateTask((IRepositoryUpdateProcessor) processor);
			
			// Non-silent runs go through a progress dialog owned by parent; silent runs block the
			// calling thread.
			if (!silent)
				Utilities.runIndeterminateTask(parent, task);
			else
				task.run();
			
			String msg;
			BasicRepositoryData brData = null;

			brData = RepositoryUtilities.handle(parent, task, chain, silent);
			
			if (brData != null)
				msg = Keys.Tuplas_importadas_correctamente_al_repositorio_RMES;
			else
				msg = Keys.Creacion_de_repositorio_no_realizada;
				
			if (!silent)
				JOptionPane.showMessageDialog(parent, msg);
			else
				LOG.info(msg);
			
			if (brData != null) {
				List<IRepository> repositories = repositoryManager.getRepositories();
				
				// The supplied repository is dropped from the list returned by getRepositories
				// before the processed repository is imported.
				repositories.remove(importedRepository);
				
				// Read from the task rather than from brData.
				IRepository rep = task.getBasicRepositoryData().getProcessedRepository();
				
				RMDRepositoryImportToPlantTask importToPlantTask = new RMDRepositoryImportToPlantTask(repositoryManager, rep);
				
				if (!silent)
					Utilities.runIndeterminateTask(parent, importToPlantTask);
				else
					importToPlantTask.run();
				

				return true;
			}

			return false;
		}

		LOG.info("RMDRepositoryLoader -> loadTuplesIntoRepository: Creando nuevo repositorio");
		// Sin selector de repo - Crear repo por defecto
		return createNewRepository(parent, files, chain, DEFAULT_REPO_NAME, silent);
		

	}


	/**
	 * Unlike the supplied-repository path, all files go to the processor, which produces a new
	 * repository named repositoryName. On success the repository is imported into the plant and
	 * reported; on failure it is only reported. Either way the outcome is shown or logged
	 * according to silent.
	 */
	private static boolean createNewRepository(Window parent, List<File> files, Chain chain, String repositoryName, 
			boolean silent) {
		// Preparar csv tuple process.
		RepositoryUpdateCsvProcessor processor =
				new RepositoryUpdateCsvProcessor(files, chain, repositoryName);
		
		// Procesar el repositorio
		RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(processor);
		
		if (!silent)
			Utilities.runIndeterminateTask(parent, task);
		else
			task.run();
		
		BasicRepositoryData basicRepositoryData = RepositoryUtilities.handle(parent, task, chain, silent);
		
		if (basicRepositoryData != null) {
			
			IRepositoryManager repositoryManager = chain.getRepositoryManager();
			
			IRepository rep = task.getBasicRepositoryData().getProcessedRepository();
			
			RMDRepositoryImportToPlantTask importToPlantTask = new RMDRepositoryImportToPlantTask(repositoryManager, rep);
			
			if (!silent){
				// The success message appears only after the import task completes.
				Utilities.runIndeterminateTask(parent, importToPlantTask);
				JOptionPane.showMessageDialog(parent, Keys.Tuplas_importadas_correctamente_al_repositorio_RMES);
			}
			else {
				importToPlantTask.run();
				LOG.info(Keys.Tuplas_importadas_correctamente_al_repositorio_RMES);
			}
			
			return true;
		} 
		
		if (!silent)
			JOptionPane.showMessageDialog(parent, Keys.Creacion_de_repositorio_no_realizada);
		else
			LOG.info(Keys.Creacion_de_repositorio_no_realizada);
		
		return false;
	}


	/**
	 * Writes the tuples as a single CSV at fileName. createFile only prepares the parent
	 * directory; the exporter does the writing, and its failures propagate unchanged as
	 * CsvExporterException. The returned File points at fileName.
	 */
	public static File exportStopsToFile(String fileName, 
			List<Tuple> tuples, String nickName, boolean hasComment) throws CsvExporterException {
		File file = createFile(fileName);
		try {
			SingleCsvExporter singleCsvEporter = 
					new SingleCsvExporter(fileName, tuples, nickName);
			singleCsvEporter.setHasComment(hasComment);
			singleCsvEporter.export();
		} catch (CsvExporterException e) {
			throw e;
		}
		return file;
	}
	
	/**
	 * Builds a File for the path, creating its parent directory if missing
	 * @param path the file path
	 * @return the file
	 */
	public static File createFile(String path) {
		File file = new File(path);
		File fileDir = file.getParentFile();
		// Only the immediate parent is created, via mkdir; a bare file name has no parent, so
		// nothing is created.
		if (fileDir != null && !fileDir.exists())
			fileDir.mkdir();
		
		return file;
	}
}
