/*
 * Merges the tuples read by a SimpleTupleReader into a duplicate of a repository, sending each
 * tuple to every subsystem nickname that the chain's nick-alias map lists for the tuple's own
 * nick. The process overloads dispatch on checkFullWarnings, which is read from configuration at
 * construction and can be changed by its setter. processFull records each warned tuple per reader
 * along with its warning kinds, while processResume only counts warnings by kind. Both sort the
 * tuples by date, back them up through BasicRepositoryUtils before merging, and return a
 * BasicRepositoryData carrying the duplicate, the original and the warnings.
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

import org.apache.log4j.Logger;

public class BasicRepositoryDatafill implements BasicRepository {

    private static final Logger LOG = Logger.getLogger(BasicRepositoryDatafill.class);

    private final SimpleTupleReader reader;
    private final Chain chain;
    private final boolean filterCharacter;
    /**
     * Not final, and it is read on every process call, so calling the setter between calls
     * switches which mode the next call uses.
     */
    private boolean checkFullWarnings;

    public BasicRepositoryDatafill(SimpleTupleReader reader,
	    Chain chain, boolean filterCharacter) {
	this.reader = reader;
	this.chain = chain;
	this.filterCharacter = filterCharacter;
	this.checkFullWarnings = Configuration.getInstance()
		.getConfigurationDetention().isCheckFullWarnings();
    }

    public boolean isCheckFullWarnings() {
	return checkFullWarnings;
    }

    public void setCheckFullWarnings(boolean checkFullWarnings) {
	this.checkFullWarnings = checkFullWarnings;
    }

    @Override
    public BasicRepositoryData process(String name) {
	// A call with only a name builds a fresh Repository and flags it as new, so the result keeps
	// no original repository.
	return process(new Repository(name), true);
    }

    @Override
    public BasicRepositoryData process(Repository aedb) {
	// A repository passed in is flagged as not new, so the result keeps it as the original beside
	// the processed duplicate.
	return process(aedb, false);
    }

    @Override
    public BasicRepositoryData process(IRepository repo, boolean isNew) {
	if (checkFullWarnings)
	    return processFull(repo, isNew);
	else
	    return processResume(repo, isNew);
    }

    public BasicRepositoryData processFull(IRepository repo,
	    boolean newRepository) {

	IITDateComparator comparator = IITDateComparator
		.getInstance();

	Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance()
		.getNickAliasMap(chain);

	Map<ITupleProcessor, List<IBasicTuple>> warningMap = new HashMap<>();

	// Tuples are added only to this duplicate; repo itself is the object handed back as the
	// original when the repository is not new.
	Repository drepo = repo.duplicate();

	SimocaChecker simocaChecker = new SimocaChecker();

	List<Tuple> tuplesFromReader = reader.getTuples();
	// Sorts the list returned by getTuples in place, by date. Each nickname's list therefore
	// receives tuples in chronological order, and the overlap filter sees them in that order.
	Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
	    @Override
	    public int compare(Tuple o1, Tuple o2) {
		return o1.getDate().compareTo(o2.getDate());
	    }
	});

	// creamos backup de los archivos originales antes de "secar" tuplas
	BasicRepositoryUtils.backupOriginalTuples(tuplesFromReader,
		reader.getFilename(), chain, drepo.getAlias());

	// A tuple whose nick maps to several subsystems is checked and added once per subsystem, so a
	// single tuple can raise the same warning several times.
	for (Tuple iit : tuplesFromReader) {

	    String nickInBasicTuple = iit.getNickTuple();
	    List<Tuple> tuples;

	    if (nickAliasMap.containsKey(nickInBasicTuple)) {
		List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
		for (Subsystem ss : ssList) {
		    String nickToAdd = ss.getNickname();
		    tuples = null;
		    // The first tuple for a nickname creates and registers an empty list, so the overlap
		    // filter always has a list to add into.
		    if (!drepo.containsNick(nickToAdd)) {
			tuples = new ArrayList<Tuple>();
			drepo.put(nickToAdd, tuples);
		    } else {
			tuples = drepo.getTuples(nickToAdd, filterCharacter);
		    }

		    // A true result from checkTuple is treated as that warning being raised for this tuple
		    // and subsystem.
		    boolean fmFound = simocaChecker.checkTuple(iit, ss,
			    Warning.FAILUREMODE_NOT_FOUND);

		    boolean causeFound = simocaChecker.checkTuple(iit, ss,
			    Warning.CAUSE_NOT_FOUND);

		    boolean symptomFound = simocaChecker.checkTuple(iit, ss,
			    Warning.SYMPTOM_NOT_FOUND);

		    if (fmFound)
			addToWarningMap(warningMap, reader, iit,
				Warning.FAILUREMODE_NOT_FOUND);
		    if (causeFound)
			addToWarningMap(warningMap, reader, iit,
				Warning.CAUSE_NOT_FOUND);
		    if (symptomFound)
			addToWarningMap(warningMap, reader, iit,
				Warning.SYMPTOM_NOT_FOUND);

		    // A true return from addTuple is recorded as an OVERLAP warning for the tuple.
		    boolean overlap = OverlapFilterDatafill.addTuple(iit,
			    tuples, comparator);

		    if (overlap)
			addToWarningMap(warningMap, reader, iit, Warning.OVERLAP);
		}
	    } else {
		// A nick missing from the map is not added to any list; it only produces a NICK_NOT_FOUND
		// warning.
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
     * Groups warned tuples by the processor that read them and creates that processor's list on
     * first use. A new BasicTupleDataFill wraps the tuple on each call, and it is added only when
     * the list holds no equal wrapper; the warning is then attached to this new wrapper.
     */
    private void addToWarningMap(
	    Map<ITupleProcessor, List<IBasicTuple>> warningMap, ITupleProcessor btr,
	    Tuple tuple, Warning w) {

	BasicTupleDataFill bt = new BasicTupleDataFill(tuple);
	List<IBasicTuple> btWarnList = null;
	if (!warningMap.containsKey(btr)) {
	    btWarnList = new ArrayList<IBasicTuple>();
	    warningMap.put(btr, btWarnList);
	} else {
	    btWarnList = warningMap.get(btr);
	}

	if (!btWarnList.contains(bt))
	    btWarnList.add(bt);

	bt.addWarning(w);
    }

    /**
     * Runs the same merge as processFull but keeps one counter per warning kind instead of
     * per-tuple records. For example, a tuple whose nick maps to two subsystems and overlaps in
     * both adds 2 to overlapFound.
     */
    public BasicRepositoryData processResume(IRepository repo,
	    boolean newRepository) {

	IITDateComparator comparator = IITDateComparator
		.getInstance();

	Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance()
		.getNickAliasMap(chain);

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

	// creamos backup de los archivos originales antes de "secar" tuplas
	BasicRepositoryUtils.backupOriginalTuples(tuplesFromReader,
		reader.getFilename(), chain, drepo.getAlias());

	int failureModeNotFound = 0;
	int causeNotFound = 0;
	int symptomNotFound = 0;
	int overlapFound = 0;
	int nickNotFound = 0;

	for (Tuple iit : tuplesFromReader) {

	    String nickInBasicTuple = iit.getNickTuple();
	    List<Tuple> tuples;

	    if (nickAliasMap.containsKey(nickInBasicTuple)) {
		List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
		for (Subsystem ss : ssList) {
		    String nickToAdd = ss.getNickname();
		    tuples = null;
		    if (!drepo.containsNick(nickToAdd)) {
			tuples = new ArrayList<Tuple>();
			drepo.put(nickToAdd, tuples);
		    } else {
			tuples = drepo.getTuples(nickToAdd, filterCharacter);
		    }

		    boolean fmFound = simocaChecker.checkTuple(iit, ss,
			    Warning.FAILUREMODE_NOT_FOUND);

		    boolean causeFound = simocaChecker.checkTuple(iit, ss,
			    Warning.CAUSE_NOT_FOUND);

		    boolean symptomFound = simocaChecker.checkTuple(iit, ss,
			    Warning.SYMPTOM_NOT_FOUND);

		    if (fmFound)
			failureModeNotFound++;
		    if (causeFound)
			causeNotFound++;
		    if (symptomFound)
			symptomNotFound++;

		    boolean overlap = OverlapFilterDatafill.addTuple(iit,
			    tuples, comparator);

		    if (overlap)
			overlapFound++;
		}
	    } else {
		nickNotFound++;
	    }
	}

	// All five kinds are stored even when their count is zero, so readers of the summary can look
	// up any kind without a null check.
	Map<Warning, Integer> map = new HashMap<>();
	map.put(Warning.FAILUREMODE_NOT_FOUND, failureModeNotFound);
	map.put(Warning.CAUSE_NOT_FOUND, causeNotFound);
	map.put(Warning.SYMPTOM_NOT_FOUND, symptomNotFound);
	map.put(Warning.OVERLAP, overlapFound);
	map.put(Warning.NICK_NOT_FOUND, nickNotFound);

	// The summary holds a single entry, keyed by this class's reader.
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
