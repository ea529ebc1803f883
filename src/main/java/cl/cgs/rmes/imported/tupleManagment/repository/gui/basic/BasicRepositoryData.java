/*
 * Holds the outcome of processing a basic repository: the original and processed repositories,
 * whether the repository was new, and warnings in one of two shapes chosen by checkFullWarnings.
 * The full shape maps each tuple processor to its warned tuples, and the resume shape maps it to a
 * count per warning kind. hasWarnings reads whichever shape the flag selects.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 
 * Resultado del procesamiento de un repositorio basico: repositorio original,
 * repositorio procesado y los mensajes de informacion respecto a las tuplas
 * datafilleadas.
 * 
 * 
 */
public class BasicRepositoryData {

	private IRepository originalRep;
	private IRepository processedRep;
	private boolean isNew;
	private boolean checkFullWarnings;
	/**
	 * Both maps default to the immutable empty map, so hasWarnings returns false until a setter
	 * supplies data.
	 */
	private Map<ITupleProcessor, List<IBasicTuple>> warningFullMap = Collections.EMPTY_MAP;
	private Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = Collections.EMPTY_MAP;

	public boolean isCheckFullWarnings() {
		return checkFullWarnings;
	}

	public void setCheckFullWarnings(boolean checkFullWarnings) {
		this.checkFullWarnings = checkFullWarnings;
	}

	/**
	 * In full mode any processor entry counts, because BasicRepositoryDatafill creates an entry
	 * only when a tuple gets a warning. In resume mode the counts are summed per processor, with
	 * null treated as 0. For example, counts 0, 0, 0, 2, 0 give 2 and return true, while all zeros
	 * for every processor return false.
	 */
	public boolean hasWarnings() {
		if (checkFullWarnings) {
			return !warningFullMap.isEmpty();
		} else {
			for (Map.Entry<ITupleProcessor, Map<Warning, Integer>> e : warningResumeMap.entrySet()) {
				int sum = 0;
				for (Map.Entry<Warning, Integer> e1 : e.getValue().entrySet()) {
					Integer value = e1.getValue();
					value = value != null ? value : 0;
					sum += value;
				}

				if (sum > 0)
					return true;

			}

			return false;
		}
	}

	public IRepository getProcessedRepository() {
		return processedRep;
	}

	public IRepository getOriginalRepository() {
		return originalRep;
	}

	public boolean isNewRepository() {
		return isNew;
	}

	public void setOriginalRepository(IRepository originalRep) {
		this.originalRep = originalRep;
	}

	public void setProcessedRepository(IRepository processedRep) {
		this.processedRep = processedRep;
	}

	public void setNewRepository(boolean isNew) {
		this.isNew = isNew;
	}

	public Map<ITupleProcessor, List<IBasicTuple>> getWarningFullMap() {
		return warningFullMap;
	}

	public void setWarningFullMap(Map<ITupleProcessor, List<IBasicTuple>> wMap) {
		this.warningFullMap = wMap;
	}

	public Map<ITupleProcessor, Map<Warning, Integer>> getWarningResumeMap() {
		return warningResumeMap;
	}

	public void setWarningResumeMap(Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap) {
		this.warningResumeMap = warningResumeMap;
	}

}
