/*
 * Merges the no-conflict tuples of one or more ITupleProcessors into a copy of a repository and
 * reports warnings per processor. process dispatches to processFull or processResume on
 * checkFullWarnings. Both first back up every processor's file, then walk the processors in list
 * order. Each processor must have no conflict tuples; its tuples are sorted by date, and each one
 * becomes a Tuple for every subsystem its nick maps to in the chain. That Tuple is checked by
 * SimocaChecker and offered to OverlapFilter.addTuple against that subsystem's list. processFull
 * reports flagged basic tuples, and processResume reports counts per warning kind.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.ITupleProcessor;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.SimocaChecker;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.properties.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BasicRepositoryImpl implements BasicRepository {

    private static final Logger LOG = Logger.getLogger(BasicRepositoryImpl.class);

    private List<ITupleProcessor> noConflictList;
    private Chain chain;
    private boolean filterCharacter;

    /**
     * Taken from the configuration when the object is built; setCheckWarnings overrides it for
     * later calls to process.
     */
    private boolean checkFullWarnings = Configuration.getInstance().getConfigurationDetention().isCheckFullWarnings();

    public BasicRepositoryImpl(ITupleProcessor tupleProcessor, Chain chain) {
        // Wraps a single processor in a one-element list, and filterCharacter defaults to false as
        // in the two-argument constructor.
        this(Arrays.asList(tupleProcessor), chain, false);
    }

    public BasicRepositoryImpl(List<ITupleProcessor> list, Chain chain) {
        this(list, chain, false);
    }

    public BasicRepositoryImpl(
            List<ITupleProcessor> list,
            Chain chain,
            boolean filterCharacter) {
        // The list is kept as given, and both process modes read it in order.
        noConflictList = list;
        this.chain = chain;
        this.filterCharacter = filterCharacter;
    }

    public boolean isCheckWarnings() {
        return checkFullWarnings;
    }

    public void setCheckWarnings(boolean checkWarnings) {
        checkFullWarnings = checkWarnings;
    }

    @Override
    public BasicRepositoryData process(String name) {
        return process(new Repository(name), true);
    }

    @Override
    public BasicRepositoryData process(Repository repo) {
        return process(repo, false);
    }

    @Override
    public BasicRepositoryData process(IRepository repo, boolean newRepository) {
        // The mode is decided by the field at call time; both branches merge the same tuples into
        // the duplicated repository.
        return checkFullWarnings ? processFull(repo, newRepository) : processResume(repo, newRepository);
    }

    public BasicRepositoryData processFull(IRepository originalRepository, boolean newRepository) {

        IITDateComparator comparator = IITDateComparator.getInstance();
        Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
        Map<ITupleProcessor, List<IBasicTuple>> warningFullMap = new HashMap<ITupleProcessor, List<IBasicTuple>>();

        // Every addition goes into this duplicate; originalRepository is only handed back in the
        // result when the repository is not new.
        Repository drepo = originalRepository.duplicate();

        SimocaChecker simocaChecker = new SimocaChecker();

        List<File> files = new ArrayList<File>();

        // Files are collected and backed up for all processors before any tuple is merged, so the
        // backup exists even when a later processor is rejected.
        for (ITupleProcessor processor: noConflictList) {
            files.add(processor.getFile());
        }

        BasicRepositoryUtils.backupOriginalFiles(files, chain, drepo.getAlias());

        for (ITupleProcessor processor: noConflictList) {

            // A processor with conflict tuples aborts the whole call with a RuntimeException.
            // Processors earlier in the list have already been merged into the local duplicate,
            // which is never returned.
            if (!processor.getConflictTuples().isEmpty()) {
                throw new RuntimeException("En este punto, no se aceptan procesadores con tuplas en conflicto");
            }

            List<BasicTuple> noConflictTuples = processor.getNoConflictTuples();
            // Sorts this processor's list in place by date so each subsystem receives its tuples
            // in chronological order. The ordering is per processor and does not span processors.
            Collections.sort(noConflictTuples, new Comparator<BasicTuple>() {
                public int compare(BasicTuple o1, BasicTuple o2) {
                    return o1.getDate().compareTo(o2.getDate());
                };
            });

            List<Tuple> allTuples = new ArrayList<Tuple>();

            for (BasicTuple bt: noConflictTuples) {

                // verifica que el nick de la tupla basica este contenido en la cadena
                // en caso contrario, ignorar.
                String nickInBasicTuple = bt.getFieldValueAsString(TupleField.NICK);

                // A nick the chain does not know is skipped and reported once for that basic
                // tuple.
                if (nickAliasMap.containsKey(nickInBasicTuple)) {

                    // para cada subsistema (mundo) que tiene el nick basico
                    List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
                    // Each subsystem sharing the nick receives its own Tuple, built with that
                    // subsystem's nickname, so one basic tuple can be merged several times.
                    for (Subsystem ss: ssList) {
                        String nickToAdd = ss.getNickname();

                        List<Tuple> tuples = null;

                        // A subsystem nick absent from the copy gets a new empty list stored under
                        // it, so in that case the overlap filter adds to the repository's own
                        // list.
                        if (!drepo.containsNick(nickToAdd)) {
                            tuples = new ArrayList<Tuple>();
                            drepo.put(nickToAdd, tuples);
                        } else {
                            tuples = drepo.getTuples(nickToAdd, filterCharacter);
                        }

                        Tuple iit = BasicTupleUtilities.createTuple(bt, nickToAdd);

                        boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
                        boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
                        boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);

                        if (fmFound) {
                            // Warnings are recorded against the basic tuple, not the per-subsystem
                            // Tuple, so flags from several subsystems gather on one entry.
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.FAILUREMODE_NOT_FOUND);
                        }

                        if (causeFound) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.CAUSE_NOT_FOUND);
                        }

                        if (symptomFound) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.SYMPTOM_NOT_FOUND);
                        }

                        // A true return from the filter is reported as an overlap for the basic
                        // tuple.
                        boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);

                        if (overlap) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.OVERLAP);
                        }

                        allTuples.add(iit);
                    }

                } else {
                    addToWarningFullMap(warningFullMap, processor, bt, Warning.NICK_NOT_FOUND);
                }

            }

        }

        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        brData.setOriginalRepository(newRepository ? null : originalRepository);
        brData.setProcessedRepository(drepo);

        brData.setWarningFullMap(warningFullMap);

        return brData;

    }

    /**
     * Creates the processor's list on first use and adds the basic tuple only if it is not already
     * there, then adds the warning to the tuple itself. The same BasicTuple object is passed for
     * every subsystem, so repeated flags end up on one list entry.
     */
    private void addToWarningFullMap(Map<ITupleProcessor, List<IBasicTuple>> warningMap, ITupleProcessor btr, IBasicTuple bt, Warning w) {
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

        List<File> files = new ArrayList<File>();

        for (ITupleProcessor processor: noConflictList) {
            files.add(processor.getFile());
        }

        BasicRepositoryUtils.backupOriginalFiles(files, chain, drepo.getAlias());

        for (ITupleProcessor processor: noConflictList) {
            // Every warning kind starts at zero before any tuple is read, which lets
            // addToWarningResumeMap increment without a null check. A processor with no tuples
            // still reports five zeros.
            Map<Warning, Integer> rmap = new HashMap<Warning, Integer>();
            rmap.put(Warning.FAILUREMODE_NOT_FOUND, 0);
            rmap.put(Warning.CAUSE_NOT_FOUND, 0);
            rmap.put(Warning.SYMPTOM_NOT_FOUND, 0);
            rmap.put(Warning.OVERLAP, 0);
            rmap.put(Warning.NICK_NOT_FOUND, 0);

            // The counts are registered before the conflict check, but a rejected processor ends
            // the call, so they are never returned.
            warningResumeMap.put(processor, rmap);

            if (!processor.getConflictTuples().isEmpty()) {
                throw new RuntimeException("En este punto, no se aceptan procesadores con tuplas en conflicto");
            }

            List<BasicTuple> noConflictTuples = processor.getNoConflictTuples();
            Collections.sort(noConflictTuples, new Comparator<BasicTuple>() {
                public int compare(BasicTuple o1, BasicTuple o2) {
                    return o1.getDate().compareTo(o2.getDate());
                };
            });

            List<Tuple> allTuples = new ArrayList<Tuple>();

            for (BasicTuple bt: noConflictTuples) {

                // verifica que el nick de la tupla basica este contenido en la cadena
                // en caso contrario, ignorar.
                String nickInBasicTuple = bt.getFieldValueAsString(TupleField.NICK);
                if (nickAliasMap.containsKey(nickInBasicTuple)) {
                    // para cada subsistema (mundo) que tiene el nick basico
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

                        Tuple iit = BasicTupleUtilities.createTuple(bt, nickToAdd);

                        boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
                        boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
                        boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);

                        // Counts grow once for each pairing of tuple and subsystem. For example, a
                        // processor holding one tuple whose nick maps to two subsystems, both
                        // overlapping, plus one tuple with an unknown nick, ends with OVERLAP 2
                        // and NICK_NOT_FOUND 1.
                        if (fmFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.FAILUREMODE_NOT_FOUND);
                        }

                        if (causeFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.CAUSE_NOT_FOUND);
                        }

                        if (symptomFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.SYMPTOM_NOT_FOUND);
                        }

                        boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);

                        if (overlap) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.OVERLAP);
                        }

                        allTuples.add(iit);
                    }

                } else {
                    addToWarningResumeMap(warningResumeMap, processor, Warning.NICK_NOT_FOUND);
                }

            }

        }

        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        brData.setOriginalRepository(newRepository ? null : originalRepository);
        brData.setProcessedRepository(drepo);

        brData.setWarningResumeMap(warningResumeMap);

        return brData;

    }

    /**
     * Precondition: processResume has already put a map for the processor with every warning kind
     * set. Otherwise the lookup yields null, and the unboxing in value += 1 throws
     * NullPointerException. The new Integer must be put back, because incrementing the local value
     * does not change the map.
     */
    private void addToWarningResumeMap(Map<ITupleProcessor, Map<Warning, Integer>> map, ITupleProcessor processor, Warning w) {
        Map<Warning, Integer> rmap = map.get(processor);

        Integer value = rmap.get(w);
        value += 1;

        rmap.put(w, value);
    }
}
