package cl.cgs.rmesdata.utilities;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.load.repository.RMDRepositoryLoader;
import cl.cgs.rmesdata.load.repository.RMDRepositoryPreparerTask;
import cl.cgs.rmesdata.transform.core.data.novelty.IRMDNovelty;
import cl.cgs.rmesdata.transform.core.data.performance.IRMDPerformance;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Builds tuples from stops, performances and novelties and loads them into the chain's active
 * repository, asking for confirmation unless silent.
 */
public class RMDRepositoryController {
	
	private static final PluginLogger LOG= PluginServices.getLogger(RMDRepositoryController.class);

	private Chain chain;

	public RMDRepositoryController(Chain chain){
		this.chain = chain;
	}

	public List<Tuple> exportDataFromDBToRMESRepository(List<IRMDStop> stops, List<IRMDPerformance> performances, List<IRMDNovelty> noveltys){
		return this.exportDataFromDBToRMESRepository(stops, performances, noveltys, false);
	}
	
	
	/**
	 * Prepara las tuplas a partir de los datos entregados y las carga en el
	 * repositorio activo. Retorna null si se cancela o si ocurre un error.
	 * 
	 * */

	public List<Tuple> exportDataFromDBToRMESRepository(List<IRMDStop> stops, List<IRMDPerformance> performances, List<IRMDNovelty> noveltys, boolean silent){

		String mensajeError;

		try{


			LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Iniciando creacion de repositorio");

			List<File> files = new ArrayList<File>();



			//Preparador de tuplas
			RMDRepositoryPreparerTask pre = new RMDRepositoryPreparerTask();

			LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Preparador creado");
			//Se le entregan los datos
			pre.setTuplesFromData(stops, performances, noveltys);

			//se ejecuta la tarea
			if(!silent){
				// With the UI this runs as an indeterminate progress task; in silent mode it runs
				// on the calling thread.
				Utilities.runIndeterminateTask(null, pre);
			}else{
				LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Preparador iniciando");
				pre.run();
			}
			LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Preparador listo");

			//Tuplas finales
			final List<Tuple> newtuples = pre.getTuples();
			final File newfile = pre.getTmpFile();


			//Se verifica que exista la nueva tupla y se agrega a la lista de archivos
			if(newtuples!=null && newfile!=null){
				files.add(newfile);
			}else{
				System.gc();
				LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository:Error de preparador");
				// With no tuples or no temporary file, the preparer's own exception is rethrown
				// and handled by the catch blocks below.
				throw pre.getEx();
			}

			// Always null here; deleteTempFiles accepts it and skips it.
			File oldfile = null;
			//Se obtiene el repositorio a utilizar
			IRepository importedRepository = null;
			IRepositoryManager repositoryManager = this.chain.getRepositoryManager();
			List<IRepository> repositories = repositoryManager.getRepositories();
			int confirm;

			//Si no existen repositorios se pregunta si se quieren guardar los datos en un nuevo repositorio 

			if(repositories.isEmpty()){
				LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository:Sin repositorios");
				confirm = 0;
				if(!silent){
					confirm = JOptionPane.showConfirmDialog(null, RMDRepositoryLoader.MSG_REPOSITORIO_VACIO, Keys.get("Guardar_en_el_repositorio"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
				}
				// Only the NO answer of the YES_NO dialog stops here. Any other result, including
				// closing the dialog, goes on to load with a null repository.
				if(confirm == JOptionPane.NO_OPTION){
					this.deleteTempFiles(oldfile, newfile);
					System.gc();
					LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository:Retornando null l-97");
					return null;
				}
				//Se recorren los repositorios y se selecciona el activo
			}else{
				// If more than one repository is in use, the last one in the list is taken.
				for (IRepository rep : repositories) {
					if(rep.isUsed()){
						importedRepository = rep;
					}
				}
				//Si no hay ninguno activo se informa al usuario y se cancela
				if(importedRepository == null){
					if(!silent){
						JOptionPane.showMessageDialog(null, RMDRepositoryLoader.MSG_REPOSITORIO_INACTIVO ,Keys.get("Guardar_en_el_repositorio"), JOptionPane.INFORMATION_MESSAGE);
					}else{
						LOG.info("Sin Repositorio activo");
					}
					this.deleteTempFiles(oldfile, newfile);
					System.gc();
					LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Retornando null l-140");
					return null;
				}
				//Se pide confirmar el guardado en el repositorio activo
				else{
					final String MSG_REPOSITORIO_ACTIVO = RMDRepositoryLoader.MSG_REPOSITORIO_ACTIVO_1 + "\"" + importedRepository.getAlias() + "\". " + RMDRepositoryLoader.MSG_REPOSITORIO_ACTIVO_2;
					confirm = 0;
					if(!silent){
						confirm = JOptionPane.showConfirmDialog(null, MSG_REPOSITORIO_ACTIVO,Keys.get("Guardar_en_el_repositorio"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
					}
					if(confirm == JOptionPane.NO_OPTION){
						this.deleteTempFiles(oldfile, newfile);
						System.gc();
						LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Retornando null l-128");
						return null;
					}
				}
			}


			// Runs only after the user has accepted; on failure the temporary file is removed and
			// null is returned.
			if( ! RMDRepositoryLoader.loadTuplesIntoRepository(null,importedRepository,files,silent) ) {
				this.deleteTempFiles(oldfile, newfile);
				System.gc();
				LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Retornando null l-147");
				return null;
			}


			//Se borran los archivos temporales. 
			this.deleteTempFiles(oldfile, newfile);

			//limpia la memoria.
			System.gc();

			LOG.info("RMDRepositoryController -> exportDataFromDBToRMESRepository: Retornando tuplas");
			return newtuples;

		}catch(CsvExporterException r){
			LOG.info(r);
			r.printStackTrace();
			mensajeError = Keys.get("No_es_posible_convertir_los_datos_a_formato_rmes") + " " + r.getMessage();
		}catch(NullPointerException n){
			LOG.info(n);
			n.printStackTrace();
			mensajeError = Keys.get("No_es_posible_convertir_los_datos_a_formato_rmes_Falta_informacion") + " " ;
		}catch(ArrayIndexOutOfBoundsException m){
			LOG.info(m);
			m.printStackTrace();
			mensajeError = Keys.get("No_es_posible_convertir_los_datos_a_formato_rmes_Falta_informacion") + " " ;
		}catch(Exception d){
			LOG.info(d);
			d.printStackTrace();
			mensajeError = Keys.get("Error_al_guardar_los_datos_en_el_repositorio") + " " + d.getMessage();
		}
		// Every caught error ends with null, never with a partial result; the temporary file is
		// not deleted on this path.
		if(!silent){
			JOptionPane.showMessageDialog(null, mensajeError,Keys.get("Error"), JOptionPane.INFORMATION_MESSAGE);
		}else{
			LOG.info(mensajeError);
		}
		System.gc();
		return null;

	}



	private void deleteTempFiles(File oldfile, File newfile){

		//Se borran los archivos temporales. 
		if(newfile!=null)
			newfile.delete();

		if(oldfile!=null)
			oldfile.delete();

	}


}
