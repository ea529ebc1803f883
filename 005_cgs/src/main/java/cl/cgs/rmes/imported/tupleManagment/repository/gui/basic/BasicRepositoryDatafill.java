/*
 * Builds a processed copy of a repository from the tuples of a SimpleTupleReader and collects
 * warnings about those tuples. process picks processFull or processResume from checkFullWarnings,
 * which starts from the configuration and can be changed with the setter before processing. Both
 * sort the reader's tuples by date and map each tuple's nick to its subsystems through the chain's
 * nick alias map. Each tuple is added under every subsystem nickname in the duplicate with an
 * overlap check, and the SimocaChecker checks run on it. processFull keeps each warned tuple with
 * its warning kinds, processResume only counts them, and both wrap the result in
 * BasicRepositoryData.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleIO.SimpleTupleReader;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.SimocaChecker;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Esta clase es la responsable de realizar el overlap y otros procedimientos
 * por linea de tupla.
 * 
 * 
 */
public class BasicRepositoryDatafill implements BasicRepository {

	private SimpleTupleReader reader;
	private Chain chain;
	/**
	 * Passed to drepo.getTuples whenever the list of an existing nick is fetched.
	 */
	private boolean filterCharacter;
	private boolean checkFullWarnings;

	public BasicRepositoryDatafill(SimpleTupleReader reader, Chain chain, boolean filterCharacter) {
		checkFullWarnings = Configuration.getInstance().getConfigurationDetention().isCheckFullWarnings();
		this.reader = reader;
		this.chain = chain;
		this.filterCharacter = filterCharacter;
	}

	public boolean isCheckFullWarnings() {
		return checkFullWarnings;
	}

	public void setCheckFullWarnings(boolean checkFullWarnings) {
		this.checkFullWarnings = checkFullWarnings;
	}

	@Override
	public BasicRepositoryData process(String string) {
		// A repository built from the string is treated as new, so the result carries no original
		// repository; process(Repository) passes false and keeps the given repository as the
		// original.
		return process(new Repository(string), true);
	}

	@Override
	public BasicRepositoryData process(Repository aedb) {
		return process(aedb, false);
	}

	@Override
	public BasicRepositoryData process(IRepository repo, boolean isNew) {
		if (checkFullWarnings) {
			return processFull(repo, isNew);
		} else {
			return processResume(repo, isNew);
		}
	}

	public BasicRepositoryData processFull(IRepository repo, boolean newRepository) {
		IITDateComparator comparator = IITDateComparator.getInstance();

		Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
		Map<ITupleProcessor, List<IBasicTuple>> warningMap = new HashMap<ITupleProcessor, List<IBasicTuple>>(); // retorno

		// All additions go through drepo, the duplicate; repo is only stored as the original in
		// the result, and only when the repository is not new.
		Repository drepo = repo.duplicate();
		// instanciar una unica vez y usar siempre
		SimocaChecker simocaChecker = new SimocaChecker();

		List<Tuple> tuplesFromReader = reader.getTuples();

		// ordenar todas las tuplas
		Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
			@Override
			public int compare(Tuple o1, Tuple o2) {
				return o1.getDate().compareTo(o2.getDate());
			}
		});

		// iterar las tuplas x repositorio datafill
		for (Tuple iit : tuplesFromReader) {

			// iterar los alias (pueden ser > 1)
			String nickInBasicTuple = iit.getNickTuple();

			if (nickAliasMap.containsKey(nickInBasicTuple)) {
				// A nick can have several subsystems, so one tuple is added, checked and possibly
				// warned once per subsystem. A nick absent from the map only gets NICK_NOT_FOUND
				// and is not added anywhere.
				List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);

				for (Subsystem ss : ssList) {
					String nickToAdd = ss.getNickname();

					List<Tuple> tuples = null;
					// tuples is the list for that nickname: a new empty list registered in drepo
					// when the nick is absent, otherwise the list getTuples returns with the
					// filterCharacter flag.
					if (!drepo.containsNick(nickToAdd)) {
						tuples = new ArrayList<Tuple>();
						drepo.put(nickToAdd, tuples);
					} else {
						tuples = drepo.getTuples(nickToAdd, filterCharacter);
					}

					// Each of the three checks is a separate call, and a true result records the
					// matching warning for this tuple.
					boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
					boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
					boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);

					if (fmFound) {
						addToWarningMap(warningMap, reader, iit, Warning.FAILUREMODE_NOT_FOUND);
					}
					if (causeFound) {
						addToWarningMap(warningMap, reader, iit, Warning.CAUSE_NOT_FOUND);
					}
					if (symptomFound) {
						addToWarningMap(warningMap, reader, iit, Warning.SYMPTOM_NOT_FOUND);
					}

					// agregar la tupla chequeando si se solapa con las existentes
					boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);

					// OverlapFilter.addTuple returns true when iit overlapped the tuples already
					// in the list, and that case is recorded as OVERLAP.
					if (overlap) {
						addToWarningMap(warningMap, reader, iit, Warning.OVERLAP);
					}
				}
			} else {
				addToWarningMap(warningMap, reader, iit, Warning.NICK_NOT_FOUND);
			}
		}

		BasicRepositoryData brData = new BasicRepositoryData();
		brData.setNewRepository(newRepository);
		brData.setOriginalRepository(newRepository ? null : repo);
		brData.setProcessedRepository(drepo);
		brData.setCheckFullWarnings(checkFullWarnings);
		brData.setWarningFullMap(warningMap);
		return brData;
	}

	/**
	 * Keys the map by the tuple processor, which here is always the reader, so every warned tuple
	 * of a run ends up in one list. indexOf, relying on the equals of BasicTupleDataFill, finds an
	 * earlier wrapper for the same tuple, so warnings pile onto one entry. For example, a tuple
	 * with two aliases that both overlap yields one entry on which addWarning is called twice with
	 * OVERLAP.
	 */
	private void addToWarningMap(Map<ITupleProcessor, List<IBasicTuple>> warningMap, ITupleProcessor btr, Tuple tuple,
			Warning w) {
		BasicTupleDataFill bt = new BasicTupleDataFill(tuple);
		List<IBasicTuple> btWarnList = null;
		if (!warningMap.containsKey(btr)) {
			btWarnList = new ArrayList<IBasicTuple>();
			warningMap.put(btr, btWarnList);
		} else {
			btWarnList = warningMap.get(btr);
		}

		// si la btuple ya esta en la lista, no agregarla, para no tener
		// repetidos.
		int idx = btWarnList.indexOf(bt);
		if (idx < 0) {
			btWarnList.add(bt);
		} else {
			bt = (BasicTupleDataFill) btWarnList.get(idx);
		}

		bt.addWarning(w);
	}

	/**
	 * Walks the tuples the same way as processFull, but warnings are only counted. The checks and
	 * overlaps count per subsystem, while unknown nicks count per tuple. A tuple whose nick has
	 * two subsystems that both overlap adds 2 to OVERLAP, while an unmapped nick adds 1 to
	 * NICK_NOT_FOUND.
	 */
	public BasicRepositoryData processResume(IRepository repo, boolean newRepository) {
		IITDateComparator comparator = IITDateComparator.getInstance();

		Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
		Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = new HashMap<ITupleProcessor, Map<Warning, Integer>>(); // retorno

		Repository drepo = repo.duplicate();
		// instanciar una unica vez y usar siempre
		SimocaChecker simocaChecker = new SimocaChecker();

		List<Tuple> tuplesFromReader = reader.getTuples();

		// ordenar todas las tuplas
		Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
			@Override
			public int compare(Tuple o1, Tuple o2) {
				return o1.getDate().compareTo(o2.getDate());
			}
		});

		int failureModeNotFound = 0;
		int causeNotFound = 0;
		int symptomNotFound = 0;
		int overlapFound = 0;
		int nickNotFound = 0;

		// iterar las tuplas x repositorio datafill
		for (Tuple iit : tuplesFromReader) {

			// iterar los alias (pueden ser > 1)
			String nickInBasicTuple = iit.getNickTuple();

			if (nickAliasMap.containsKey(nickInBasicTuple)) {
				List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);

				for (Subsystem ss : ssList) {
					String nickToAdd = ss.getNickname();

					List<Tuple> tuples = null;
					if (!drepo.containsNick(nickToAdd)) {
						tuples = new ArrayList<Tuple>();
						drepo.put(nickToAdd, tuples);
					} else {
						tuples = drepo.getTuples(nickToAdd, filterCharacter);
					}

					boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
					boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
					boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);

					if (fmFound) {
						failureModeNotFound++;
					}
					if (causeFound) {
						causeNotFound++;
					}
					if (symptomFound) {
						symptomNotFound++;
					}

					// agregar la tupla chequeando si se solapa con las existentes
					boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);

					if (overlap) {
						overlapFound++;
					}
				}
			} else {
				nickNotFound++;
			}
		}

		// All five kinds are put even when their count is zero, so this map is never empty and
		// hasWarnings has to sum the counts to decide.
		Map<Warning, Integer> map = new HashMap<Warning, Integer>();
		map.put(Warning.FAILUREMODE_NOT_FOUND, failureModeNotFound);
		map.put(Warning.CAUSE_NOT_FOUND, causeNotFound);
		map.put(Warning.SYMPTOM_NOT_FOUND, symptomNotFound);
		map.put(Warning.OVERLAP, overlapFound);
		map.put(Warning.NICK_NOT_FOUND, nickNotFound);

		warningResumeMap.put(reader, map);

		BasicRepositoryData brData = new BasicRepositoryData();
		brData.setNewRepository(newRepository);
		brData.setOriginalRepository(newRepository ? null : repo);
		brData.setProcessedRepository(drepo);
		brData.setCheckFullWarnings(checkFullWarnings);
		brData.setWarningResumeMap(warningResumeMap);
		return brData;
	}
}
