/*
 * Builds a processed repository from the tuples a SimpleTupleReader supplies, and reports the
 * problems found along the way. The process overloads pick, by checkFullWarnings, either
 * processFull, which records each flagged tuple with its warnings, or processResume, which only
 * counts warnings per kind. Both take a copy of the given repository and sort the reader's tuples
 * by date. They then file each tuple under every subsystem nickname its nick maps to in the chain,
 * checking it for missing failure mode, cause and symptom and for overlap. The result goes back in
 * a BasicRepositoryData, which also holds the original repository unless a new one was requested.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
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

public class BasicRepositoryDatafill implements BasicRepository {

	private SimpleTupleReader reader;
	private Chain chain;
	private boolean filterCharacter;
	/**
	 * Starts from the configured detention setting when the object is built; setCheckFullWarnings
	 * changes which branch later process calls take.
	 */
	private boolean checkFullWarnings = Configuration.getInstance().getConfigurationDetention().isCheckFullWarnings();

	public BasicRepositoryDatafill(SimpleTupleReader btReader, Chain chain, boolean filterCharacter) {
		this.reader = btReader;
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
	public BasicRepositoryData process(String repositoryName) {
		// A name alone means a fresh repository, so the result keeps no original repository.
		return process(new Repository(repositoryName), true);
	}

	@Override
	public BasicRepositoryData process(Repository aedb) {
		// An existing repository is worked on through a copy and is stored as the original in the
		// result.
		return process(aedb, false);
	}

	@Override
	public BasicRepositoryData process(IRepository repo, boolean newRepository) {
		if (checkFullWarnings) {
			return processFull(repo, newRepository);
		} else {
			return processResume(repo, newRepository);
		}

	}

	/**
	 * A tuple that draws a warning is listed once per reader in warningMap, with its warning flags
	 * accumulated through addToWarningMap; only the duplicate returned by repo.duplicate is
	 * filled.
	 */
	public BasicRepositoryData processFull(IRepository repo, boolean newRepository) {
		IITDateComparator comparator = IITDateComparator.getInstance();
		// Maps a nick found in a tuple to the subsystems it stands for; one nick may fan out to
		// several subsystems, and each one gets its own pass of the checks below.
		Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
		Map<ITupleProcessor, List<IBasicTuple>> warningMap = new HashMap<>();
		Repository drepo = repo.duplicate();
		SimocaChecker simocaChecker = new SimocaChecker();

		List<Tuple> tuplesFromReader = reader.getTuples();

		// Sorts the reader's list in place by date, earliest first, so tuples reach the overlap
		// check in chronological order.
		Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
			@Override
			public int compare(Tuple o1, Tuple o2) {
				return o1.getDate().compareTo(o2.getDate());
			}
		});

		for (Tuple iit : tuplesFromReader) {
			String nickInBasicTuple = iit.getNickTuple();
			if (nickAliasMap.containsKey(nickInBasicTuple)) {
				List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
				for (Subsystem ss : ssList) {
					String nickToAdd = ss.getNickname();
					List<Tuple> tuples = null;
					// A subsystem nickname not yet in the copy gets a new empty list registered
					// before use, so later tuples for the same nickname find it.
					if (!drepo.containsNick(nickToAdd)) {
						tuples = new ArrayList<Tuple>();
						drepo.put(nickToAdd, tuples);
					} else {
						tuples = drepo.getTuples(nickToAdd, filterCharacter);
					}

					// A true result from checkTuple is treated as the warning applying to this
					// pair of tuple and subsystem.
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

					// Hands the tuple and the nickname's list to the overlap filter; a true result
					// flags the tuple as overlapping.
					boolean overlap = OverlapFilterDatafill.addTuple(iit, tuples, comparator);
					if (overlap) {
						addToWarningMap(warningMap, reader, iit, Warning.OVERLAP);
					}
				}

			} else {
				// A tuple whose nick has no alias entry is filed under no nickname and only gets a
				// NICK_NOT_FOUND warning.
				addToWarningMap(warningMap, reader, iit, Warning.NICK_NOT_FOUND);
			}
		}

		BasicRepositoryData brData = new BasicRepositoryData();
		brData.setNewRepository(newRepository);
		// No original is kept when the repository was created from a name.
		brData.setOriginalRepository(newRepository ? null : repo);
		brData.setProcessedRepository(drepo);
		brData.setCheckFullWarnings(checkFullWarnings);
		brData.setWarningFullMap(warningMap);
		return brData;
	}

	/**
	 * Wraps the tuple in a BasicTupleDataFill and creates the reader's list on first use. It
	 * appends the wrapper unless an equal one is already listed, as decided by
	 * BasicTupleDataFill's equals.
	 */
	private void addToWarningMap(Map<ITupleProcessor, List<IBasicTuple>> warningMap, ITupleProcessor btr, Tuple tuple,
			Warning w) {

		BasicTupleDataFill bt = new BasicTupleDataFill(tuple);

		List<IBasicTuple> btWarnList = null;
		if (!warningMap.containsKey(btr)) {
			btWarnList = new ArrayList<>();
			warningMap.put(btr, btWarnList);
		} else {
			btWarnList = warningMap.get(btr);
		}

		if (!btWarnList.contains(bt)) {
			btWarnList.add(bt);
		}

		bt.addWarning(w);
	}

	/**
	 * Makes the same pass as processFull but keeps only totals per warning kind. The counts are
	 * per pair of tuple and subsystem, except NICK_NOT_FOUND, which counts once per tuple. For
	 * example, a tuple whose nick maps to two subsystems and overlaps in both adds 2 to the
	 * overlap total.
	 */
	public BasicRepositoryData processResume(IRepository repo, boolean newRepository) {
		IITDateComparator comparator = IITDateComparator.getInstance();
		Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
		Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = new HashMap<>();
		Repository drepo = repo.duplicate();
		SimocaChecker simocaChecker = new SimocaChecker();

		List<Tuple> tuplesFromReader = reader.getTuples();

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

		for (Tuple iit : tuplesFromReader) {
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

					boolean overlap = OverlapFilterDatafill.addTuple(iit, tuples, comparator);
					if (overlap) {
						overlapFound++;
					}
				}

			} else {
				nickNotFound++;
			}
		}

		// All five kinds are always put, so a clean run yields zeros rather than missing keys.
		Map<Warning, Integer> map = new HashMap<Warning, Integer>();
		map.put(Warning.FAILUREMODE_NOT_FOUND, failureModeNotFound);
		map.put(Warning.CAUSE_NOT_FOUND, causeNotFound);
		map.put(Warning.SYMPTOM_NOT_FOUND, symptomNotFound);
		map.put(Warning.OVERLAP, overlapFound);
		map.put(Warning.NICK_NOT_FOUND, nickNotFound);

		// The summary map holds a single entry, keyed by this object's reader.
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
