/*
 * Writes an extracted key-to-tuples map into the chain's repository manager after asking the user,
 * then updates the calling panel and, for an administrator, offers to export the plant. With no
 * repositories at all, a new repository named DEFAULT_REPO_NAME is filled, registered and imported
 * into the plant. With an active repository, the new one is filled and replaces it; with
 * repositories but none active, the user is only told so. The panel steps and the export run only
 * when a repository was actually written and a panel was given.
 */
package cl.cgs.rmesdata.load.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.RepositoryExtended;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.cgs.rmesdata.gui.RMDMainPanel;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * 
 * Task that stores extracted tuples in a repository of the chain and, for administrators, offers to export the plant.
 * 
 *
 */

public class RMDRepositoryGenerator extends IndeterminateMesTask {

	private static final PluginLogger LOG = PluginServices.getLogger(RMDRepositoryGenerator.class);

	/**
	 * Same text as RMDRepositoryLoader.DEFAULT_REPO_NAME; both name the repository this plugin
	 * creates.
	 */
	public static final String DEFAULT_REPO_NAME = "Repositorio_RMESdata";
	
	
	private RMDMainPanel parent;
	
	private Map<String, List<Tuple>> tupleMap;
	private Chain chain;
	private boolean status = true;


	public RMDRepositoryGenerator(Map<String, List<Tuple>> tupleMap, Chain chain, RMDMainPanel parent) {
		this.tupleMap = tupleMap;
		this.chain = chain;
		this.parent = parent;
	}

	public void run() {
		
		// Set only on the two paths that write a repository; it gates the panel update and the
		// plant export at the end.
		boolean newRepoEnabled = false;
		IRepositoryManager repositoryManager = chain.getRepositoryManager();
		List<IRepository> repositories  = repositoryManager.getRepositories();
		// Built before the branch and left unused if the user declines or no repository is active.
		RepositoryExtended newRepo = new RepositoryExtended(DEFAULT_REPO_NAME);		
		
		if(repositories.isEmpty()){ 
			
			int confirm = JOptionPane.showConfirmDialog(null,
					RMDRepositoryLoader.MSG_REPOSITORIO_VACIO,
					Keys.get("Guardar_en_el_repositorio"),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

			if (confirm ==  JOptionPane.YES_OPTION) {
				
				// On the empty path the filled repository is registered first and then imported
				// into the plant explicitly.
				newRepo.fillAndReprocess(tupleMap, chain);
				repositoryManager.addRepository(newRepo);
				IRepository iRepo = newRepo;
				repositoryManager.importToPlant(iRepo, chain);
				newRepoEnabled = true;
			}
		}else{
			IRepository repoInUse = null;
			
			// If several repositories report isUsed, the last one in list order is taken.
			for(IRepository rep : repositories) {
				if(rep.isUsed())
						repoInUse = rep;
				}
				if(repoInUse != null){
				
					// The active repository's alias is quoted between the two localized message
					// parts.
					String MSG_REPOSITORIO_ACTIVO  = RMDRepositoryLoader.MSG_REPOSITORIO_ACTIVO_1  +  "\"" + repoInUse.getAlias() +  "\". " + RMDRepositoryLoader.MSG_REPOSITORIO_ACTIVO_2 ; 

					int confirm = JOptionPane.showConfirmDialog(null, MSG_REPOSITORIO_ACTIVO, Keys.get("Guardar_en_el_repositorio"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (confirm ==  JOptionPane.YES_OPTION) {
						
						newRepo.fillAndReprocess(tupleMap, chain);
						// replace swaps the active repository for the filled one; this path makes
						// no separate importToPlant call.
						repositoryManager.replace(repoInUse, newRepo, chain);
						newRepoEnabled = true;
					}
				}else{
					JOptionPane.showMessageDialog(null, RMDRepositoryLoader.MSG_REPOSITORIO_INACTIVO, Keys.get("Guardar_en_el_repositorio"), JOptionPane.INFORMATION_MESSAGE);
				}
			}
		// A null parent, as in main, skips the date save, the re-enabling of the stop import
		// controls and the administrator's export offer.
		if(parent!=null && newRepoEnabled){
			parent.saveFechas();
			parent.setEnabledImportStopsComponents(true);
			if (RMDCredentialManager.runningAdministrador())
				uploadPlanta(); 
		}
	}		
	
	/**
	 * Builds connection data from the server properties, asks for confirmation, and uploads the
	 * workspace's project through PlantExporterUtilities, passing it only the provider URL.
	 * Success and failure are reported in dialogs; nothing is returned or thrown.
	 */
	private void uploadPlanta(){
		
		Properties serverProp = ConfigServer.getServerProperties();
		
		URLSuite url = new URLSuite();
		url.setHost(serverProp.getProperty("host"));
		url.setPort(serverProp.getProperty("port"));
		url.setProviderURL(serverProp.getProperty("providerURL"));
		int save = ModalSuite.showYesNoDialog(null,Keys.get("Esta_seguro_que_desea_exportar_la_planta"),"Guardar Cambios");
		
		if (save == JOptionPane.YES_OPTION) {
			Workspace ws = chain.getWorkspace();
			PlantExporterUtilities p = new PlantExporterUtilities(ws, this.getClass().getClassLoader(), url.getProviderURL());
			
			try {
				// A -1 result (plant not uploaded) and a PluginException both show the same error title; only the
				// exception is logged.
				boolean export = p.uploadPlanta(ws.getProject()) != -1;
					
			if(export) {
				
				ModalSuite.showInfo(null, Keys.get("Planta_exportada_correctamente"));
			}
			else 
				ModalSuite.showInfo(null, Keys.get("Error_subiendo_la_planta"));
			} catch (PluginException ex) {

				// Logged with its stack trace, then shown as a warning owned by the parent panel,
				// unlike the other dialogs here, which have no owner.
				LOG.error(ex.getMessage(),ex);
	
				ModalSuite.showWarn(parent, ex.getMessage(),
						Keys.get("Error_subiendo_la_planta"));
			}
		}
		
	}
	
	
	/**
	 * Manual harness: a chain with one equipment "eq" and two tuples of types MCM and MP under the
	 * key "eq". run is called with no panel, so only the repository dialogs appear, and the
	 * equipment's tuples are printed afterward.
	 */
	public static void main(String[] args){
		Chain chain = new Chain("chain"); 
		Equipment eq = new Equipment("eq");
		chain.getRootSubsystem().addSubsystem(eq);
		List<Tuple> list = new ArrayList<Tuple>();
		Date from = DateUtilities.parse("01/01/2000, 00:00:00");
		Date to = DateUtilities.parse("02/01/2000, 00:00:00");
		Tuple tuple = new Tuple(from, to);
		tuple.setTupleType(TupleType.MCM);
		list.add(tuple);
		from = DateUtilities.parse("01/01/2000, 12:00:00");
		to = DateUtilities.parse("02/01/2000, 12:00:00");
		tuple = new Tuple(from, to);
		tuple.setTupleType(TupleType.MP);
		list.add(tuple);
		Map<String, List<Tuple>> map = new HashMap<String, List<Tuple>>();
		map.put("eq", list);
		RMDRepositoryGenerator test = new RMDRepositoryGenerator(map, chain, null);
		test.run();
		TupleListUtilities.printList(eq.getTuples());
	}
}
