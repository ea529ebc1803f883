/*
 * Merges the tuples of one SimpleTupleReader into a copy of a repository and reports problems
 * found along the way. process picks processFull or processResume from checkFullWarnings. Both
 * duplicate the given repository, sort the reader's tuples by date and back them up through
 * BasicRepositoryUtils. Each tuple is then routed to every subsystem its nick maps to in the
 * chain, where it runs the three SimocaChecker checks and OverlapFilterDatafill.addTuple against
 * that subsystem's tuple list. processFull keeps the flagged tuples with their warnings,
 * processResume keeps only counts, and both return a BasicRepositoryData holding the processed
 * copy.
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
     * Read from the configuration once, when the object is built. setCheckFullWarnings changes it
     * for later process calls, and the current value is copied into each result.
     */
    private boolean checkFullWarnings = Configuration.getInstance()
            .getConfigurationDetention().isCheckFullWarnings();

    public BasicRepositoryDatafill(
            SimpleTupleReader reader,
            Chain chain,
            boolean filterCharacter) {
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
    public BasicRepositoryData process(String name) {
        // A name means a repository built fresh here, so the result is flagged as new and carries
        // no original repository.
        return process(new Repository(name), true);
    }

    @Override
    public BasicRepositoryData process(Repository aedb) {
        // An existing repository is processed as not new, so the result keeps it as the original
        // alongside the processed copy.
        return process(aedb, false);
    }

    @Override
    public BasicRepositoryData process(IRepository repo, boolean isNew) {
        // Chooses the reporting mode per call from the current field value; the merging work is
        // the same in both modes.
        if (checkFullWarnings) {
            return processFull(repo, isNew);
        }
        return processResume(repo, isNew);
    }

    public BasicRepositoryData processFull(IRepository originalRepository, boolean newRepository) {

        IITDateComparator comparator = IITDateComparator.getInstance();
        Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
        Map<ITupleProcessor, List<IBasicTuple>> warningMap = new HashMap<ITupleProcessor, List<IBasicTuple>>();

        // All additions go into this duplicate rather than into originalRepository, and the result
        // carries both.
        Repository drepo = originalRepository.duplicate();

        SimocaChecker simocaChecker = new SimocaChecker();

        // foreach IIT tuple:
        List<Tuple> tuplesFromReader = reader.getTuples();

        // Sorting by date before merging means each subsystem's tuples reach the overlap filter in
        // chronological order. The sort is applied to the list returned by getTuples, and the
        // backup receives that same order.
        Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
            public int compare(Tuple o1, Tuple o2) {
                return o1.getDate().compareTo(o2.getDate());
            };
        });

        // The backup is taken before any merging, under the alias of the duplicated repository.
        BasicRepositoryUtils.backupOriginalTuples(tuplesFromReader, reader.getFilename(), chain, drepo.getAlias());

        for (Tuple iit: tuplesFromReader) {

            String nickInBasicTuple = iit.getNickTuple();

            // verify that the tuple nick is found in this chain (otherwise, skip this one)
            if (nickAliasMap.containsKey(nickInBasicTuple)) {
                // for each subsystem associated with the basic nick
                List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
                // One reader tuple can reach several subsystems, and each gets its own checks and
                // its own overlap test, so a tuple can collect warnings more than once.
                for (Subsystem ss: ssList) {
                    String nickToAdd = ss.getNickname();

                    List<Tuple> tuples = null;

                    // A subsystem nick absent from the copy gets a new empty list stored under it,
                    // so in that case the list passed to the overlap filter below is the one held
                    // by the repository.
                    if (!drepo.containsNick(nickToAdd)) {
                        tuples = new ArrayList<Tuple>();
                        drepo.put(nickToAdd, tuples);
                    } else {
                        tuples = drepo.getTuples(nickToAdd, filterCharacter);
                    }

                    // Each call asks about one warning kind for this tuple and subsystem, and a
                    // true result is recorded as that warning.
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

                    // The filter adds the tuple to this subsystem's list and returns true when it
                    // reports an overlap.
                    boolean overlap = OverlapFilterDatafill.addTuple(iit, tuples, comparator);
                    if (overlap) {
                        addToWarningMap(warningMap, reader, iit, Warning.OVERLAP);
                    }
                }
            } else {
                // A nick the chain does not know is not merged at all and is reported once per
                // tuple.
                addToWarningMap(warningMap, reader, iit, Warning.NICK_NOT_FOUND);
            }
        }

        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        // The original repository is only attached for an existing repository; for a new one it is
        // null.
        brData.setOriginalRepository(newRepository ? null : originalRepository);
        brData.setProcessedRepository(drepo);

        brData.setCheckFullWarnings(checkFullWarnings);
        brData.setWarningFullMap(warningMap);

        return brData;

    }

    /**
     * Wraps the tuple in a new BasicTupleDataFill and creates the reader's list on first use. The
     * wrapper is appended unless the list already contains an equal one, and the warning is then
     * added to the wrapper made in this call. All entries share the single reader as key, since
     * this class has only one source.
     */
    private void addToWarningMap(Map<ITupleProcessor, List<IBasicTuple>> warningMap, ITupleProcessor btr, Tuple tuple, Warning w) {
        BasicTupleDataFill bt = new BasicTupleDataFill(tuple);

        List<IBasicTuple> btWarnList = null;

        if (!warningMap.containsKey(btr)) {
            btWarnList = new ArrayList<IBasicTuple>();
            warningMap.put(btr, btWarnList);
        } else {
            btWarnList = warningMap.get(btr);
        }

        if (!btWarnList.contains(bt)) {
            btWarnList.add(bt);
        }

        bt.addWarning(w);
    }

    public BasicRepositoryData processResume(IRepository originalRepository, boolean newRepository) {

        IITDateComparator comparator = IITDateComparator.getInstance();
        Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
        Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = new HashMap<ITupleProcessor, Map<Warning, Integer>>();

        Repository drepo = originalRepository.duplicate();

        SimocaChecker simocaChecker = new SimocaChecker();

        // foreach IIT tuple:
        List<Tuple> tuplesFromReader = reader.getTuples();

        // Same date sort and backup as processFull, so both modes merge the tuples in the same
        // order.
        Collections.sort(tuplesFromReader, new Comparator<Tuple>() {
            public int compare(Tuple o1, Tuple o2) {
                return o1.getDate().compareTo(o2.getDate());
            };
        });

        BasicRepositoryUtils.backupOriginalTuples(tuplesFromReader, reader.getFilename(), chain, drepo.getAlias());


        // Counts are kept per pairing of tuple and subsystem, except nickNotFound, which is per
        // tuple. For example, a tuple whose nick maps to two subsystems, both overlapping, adds 2
        // to overlapFound, while a tuple with an unknown nick adds 1 to nickNotFound.
        int failureModeNotFound = 0;
        int causeNotFound = 0;
        int symptomNotFound = 0;
        int overlapFound = 0;
        int nickNotFound = 0;

        for (Tuple iit: tuplesFromReader) {

            String nickInBasicTuple = iit.getNickTuple();

            // verify that the tuple nick is found in this chain (otherwise, skip this one)
            if (nickAliasMap.containsKey(nickInBasicTuple)) {
                // for each subsystem associated with the basic nick
                List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
                for (Subsystem ss: ssList) {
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

        // All five warning kinds are stored, zero counts included, so the summary has an entry for
        // each kind.
        Map<Warning, Integer> map = new HashMap<Warning, Integer>();
        map.put(Warning.FAILUREMODE_NOT_FOUND, failureModeNotFound);
        map.put(Warning.CAUSE_NOT_FOUND, causeNotFound);
        map.put(Warning.SYMPTOM_NOT_FOUND, symptomNotFound);
        map.put(Warning.OVERLAP, overlapFound);
        map.put(Warning.NICK_NOT_FOUND, nickNotFound);

        // The summary map has a single key, this reader.
        warningResumeMap.put(reader, map);

        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        brData.setOriginalRepository(newRepository ? null : originalRepository);
        brData.setProcessedRepository(drepo);

        brData.setCheckFullWarnings(checkFullWarnings);
        brData.setWarningResumeMap(warningResumeMap);

        return brData;

    }
}
