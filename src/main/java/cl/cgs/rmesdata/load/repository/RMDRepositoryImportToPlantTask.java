/*
 * Task wrapper that imports a given repository into the plant of the chain held by the
 * RMDDataManager singleton, so the import can run under a progress dialog or be called directly.
 */
package cl.cgs.rmesdata.load.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

public class RMDRepositoryImportToPlantTask extends IndeterminateMesTask {
	
	private IRepositoryManager repositoryManager;
	private IRepository repository;
	
	
	public RMDRepositoryImportToPlantTask(IRepositoryManager repositoryManager, IRepository repository) {
		this.repositoryManager = repositoryManager;
		this.repository=repository;
	}

	public void run() {
		// The chain is looked up when the task runs, not when it is built.
		Chain chain = RMDDataManager.getInstance().getChain();
		repositoryManager.importToPlant(repository, chain);
	}	

}
