/*
 * Replays each processor's conflict-free imported tuples into a duplicate of a repository and
 * gathers warnings about them. process uses the checkFullWarnings flag to choose between two
 * methods. processFull records every flagged tuple per processor and marks the warning on the
 * tuple itself, while processResume only counts warnings of each kind per processor. Both sort a
 * processor's tuples by date and resolve each tuple's nick through the chain's nick-alias map to
 * one or more subsystems. They copy the tuple under each subsystem nickname, run the SIMOCA and
 * overlap checks, and return the duplicate, the original unless the repository is new, and the
 * warning data in a BasicRepositoryData.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicRepositoryImpl implements BasicRepository {

    /**
     * Processors whose tuples are replayed, in list order; each one must have an empty conflict
     * list when process runs, or a RuntimeException stops the run.
     */
    private List<ITupleProcessor> noConflictList;
    private Chain chain;
    /**
     * Passed to getTuples only when a nick already exists in the duplicate repository; it has no
     * effect on nick lists created during the run.
     */
    private boolean filterCharacter;
    /**
     * Read from the detention configuration at construction; it decides on each process call
     * whether warnings are kept per tuple or only counted.
     */
    private boolean checkFullWarnings;

    public BasicRepositoryImpl(ITupleProcessor tupleProcessor, Chain chain) {
        // Arrays.asList gives a fixed-size one-element list; the list is only iterated in this
        // class.
        this(Arrays.asList(tupleProcessor), chain, false);
    }

    public BasicRepositoryImpl(List<ITupleProcessor> list, Chain chain) {
        this(list, chain, false);
    }

    public BasicRepositoryImpl(List<ITupleProcessor> list, Chain chain, boolean filterCharacter) {
        this.checkFullWarnings = Configuration.getInstance().getConfigurationDetention().isCheckFullWarnings();
        this.noConflictList = list;
        this.chain = chain;
        this.filterCharacter = filterCharacter;
    }

    public boolean isCheckWarnings() {
        return checkFullWarnings;
    }

    public void setCheckWarnings(boolean checkWarnings) {
        this.checkFullWarnings = checkWarnings;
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
        // Decided per call, so a setCheckWarnings call between runs switches the kind of warning
        // data returned.
        if (checkFullWarnings) {
            return processFull(repo, newRepository);
        } else {
            return processResume(repo, newRepository);
        }
    }
    
    /**
     * The returned data holds only the full warning map, and the tuples in it also carry their
     * warnings in their own masks. Running this twice on the same processors therefore adds marks
     * to the same tuple objects.
     */
    public BasicRepositoryData processFull(IRepository repo, boolean newRepository) {
        IITDateComparator comparator = IITDateComparator.getInstance();
        Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
        Map<ITupleProcessor, List<IBasicTuple>> warningFullMap = new HashMap<ITupleProcessor, List<IBasicTuple>>();
        // All additions go to the duplicate; repo itself is not written to here.
        Repository drepo = repo.duplicate();
        SimocaChecker simocaChecker = new SimocaChecker();
        for (ITupleProcessor processor : noConflictList) {
            // Checked before the processor's tuples are touched, but tuples of processors earlier
            // in the list have already been replayed into drepo when the exception is thrown.
            if (!processor.getConflictTuples().isEmpty()) {
                throw new RuntimeException("En este punto, no se aceptan"
                        + " procesadores con tuplas en conflicto");
            }
            List<BasicTuple> noConflictTuples = processor.getNoConflictTuples();
            // Sorts the returned list in place by ascending date, so each nick receives its tuples
            // chronologically before the overlap check; getDate throws if the date field has a
            // recorded conflict.
            Collections.sort(noConflictTuples, new Comparator<BasicTuple>() {

                @Override
                public int compare(BasicTuple o1, BasicTuple o2) {
                    return o1.getDate().compareTo(o2.getDate());
                }
            });
            for (BasicTuple bt : noConflictTuples) {
                String nickInBasicTuple = bt.getFieldValueAsString(TupleField.NICK);
                // A nick absent from the alias map gets NICK_NOT_FOUND and is copied nowhere. A
                // known nick may map to several subsystems, and the tuple is copied and checked
                // once for each.
                if (nickAliasMap.containsKey(nickInBasicTuple)) {
                    List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
                    for (Subsystem ss : ssList) {
                        String nickToAdd = ss.getNickname();
                        List<Tuple> tuples = null;
                        // The new list is registered in drepo before use, so later tuples for the
                        // same nick find it through containsNick.
                        if (!drepo.containsNick(nickToAdd)) {
                            tuples = new ArrayList<Tuple>();
                            drepo.put(nickToAdd, tuples);
                        } else {
                            tuples = drepo.getTuples(nickToAdd, filterCharacter);
                        }
                        // A fresh Tuple per subsystem, keyed by that subsystem's nickname rather
                        // than the nick read from the file.
                        Tuple iit = BasicTupleUtilities.createTuple(bt, nickToAdd);
                        /*
                         * Revision de si esta en SIMOCA
                         */
                        boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
                        // A true result from checkTuple is what raises the matching warning below
                        // for this subsystem. The three kinds are checked independently, so one
                        // tuple can get all three.
                        boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
                        boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);
                        if (fmFound) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.FAILUREMODE_NOT_FOUND);
                        }
                        if (causeFound) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.CAUSE_NOT_FOUND);
                        }
                        if (symptomFound) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.SYMPTOM_NOT_FOUND);
                        }
                        /*
                         * Revision de traslapo
                         */
                        boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);
                        // The overlap check runs against the nick's current list after the SIMOCA
                        // checks, and a true result adds OVERLAP.
                        if (overlap) {
                            addToWarningFullMap(warningFullMap, processor, bt, Warning.OVERLAP);
                        }
                    }
                } else {
                    addToWarningFullMap(warningFullMap, processor, bt, Warning.NICK_NOT_FOUND);
                }
            }
        }


        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        // A new repository has no original to compare against, so null is stored.
        brData.setOriginalRepository(newRepository ? null : repo);
        brData.setProcessedRepository(drepo);
        brData.setWarningFullMap(warningFullMap);
        return brData;
    }

    /**
     * Adds bt to the processor's list at most once, even when several subsystems or warning kinds
     * flag it, and ORs the warning into the tuple's own mask. For example, a tuple flagged OVERLAP
     * for two subsystems appears once in the list with the OVERLAP bit set.
     */
    private void addToWarningFullMap(Map<ITupleProcessor, List<IBasicTuple>> warningMap,
            ITupleProcessor btr, IBasicTuple bt, Warning w) {
        List<IBasicTuple> btWarnList = null;
        // The list is created on the first warning, so processors without warnings have no key in
        // the map.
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

    /**
     * Same replay as processFull, but warnings are only tallied per processor: the tuples' own
     * warning masks are left unchanged, and only the resume map is set on the result.
     */
    public BasicRepositoryData processResume(IRepository repo, boolean newRepository) {
        IITDateComparator comparator = IITDateComparator.getInstance();
        Map<String, List<Subsystem>> nickAliasMap = ChainHelper.getInstance().getNickAliasMap(chain);
        Map<ITupleProcessor, Map<Warning, Integer>> warningResumeMap = new HashMap<ITupleProcessor, Map<Warning, Integer>>();
        Repository drepo = repo.duplicate();
        SimocaChecker simocaChecker = new SimocaChecker();
        for (ITupleProcessor processor : noConflictList) {
            // Every kind starts at zero, and the map is stored before the conflict check. Each
            // processor therefore gets a full set of counts even with no warnings, and
            // addToWarningResumeMap can add one without a null check.
            Map<Warning, Integer> rmap = new HashMap<Warning, Integer>();
            rmap.put(Warning.FAILUREMODE_NOT_FOUND, 0);
            rmap.put(Warning.CAUSE_NOT_FOUND, 0);
            rmap.put(Warning.SYMPTOM_NOT_FOUND, 0);
            rmap.put(Warning.OVERLAP, 0);
            rmap.put(Warning.NICK_NOT_FOUND, 0);
            warningResumeMap.put(processor, rmap);
            if (!processor.getConflictTuples().isEmpty()) {
                throw new RuntimeException("En este punto, no se aceptan"
                        + " procesadores con tuplas en conflicto");
            }
            List<BasicTuple> noConflictTuples = processor.getNoConflictTuples();
            Collections.sort(noConflictTuples, new Comparator<BasicTuple>() {

                @Override
                public int compare(BasicTuple o1, BasicTuple o2) {
                    return o1.getDate().compareTo(o2.getDate());
                }
            });
            for (BasicTuple bt : noConflictTuples) {
                String nickInBasicTuple = bt.getFieldValueAsString(TupleField.NICK);
                if (nickAliasMap.containsKey(nickInBasicTuple)) {
                    List<Subsystem> ssList = nickAliasMap.get(nickInBasicTuple);
                    // Counts are per subsystem copy: a tuple whose nick maps to two subsystems and
                    // fails the failure-mode check for both adds 2 to FAILUREMODE_NOT_FOUND.
                    for (Subsystem ss : ssList) {
                        String nickToAdd = ss.getNickname();
                        List<Tuple> tuples = null;
                        if (!drepo.containsNick(nickToAdd)) {
                            tuples = new ArrayList<Tuple>();
                            drepo.put(nickToAdd, tuples);
                        } else {
                            tuples = drepo.getTuples(nickToAdd, filterCharacter);
                        }
                        Tuple iit = BasicTupleUtilities.createTuple(bt, nickToAdd);
                        /*
                         * Revision de si esta en SIMOCA
                         */
                        boolean fmFound = simocaChecker.checkTuple(iit, ss, Warning.FAILUREMODE_NOT_FOUND);
                        boolean causeFound = simocaChecker.checkTuple(iit, ss, Warning.CAUSE_NOT_FOUND);
                        boolean symptomFound = simocaChecker.checkTuple(iit, ss, Warning.SYMPTOM_NOT_FOUND);
                        if (fmFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.FAILUREMODE_NOT_FOUND);
                        }
                        if (causeFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.CAUSE_NOT_FOUND);
                        }
                        if (symptomFound) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.SYMPTOM_NOT_FOUND);
                        }
                        /*
                         * Revision de traslapo
                         */
                        boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);
                        if (overlap) {
                            addToWarningResumeMap(warningResumeMap, processor, Warning.OVERLAP);
                        }
                    }
                } else {
                    addToWarningResumeMap(warningResumeMap, processor, Warning.NICK_NOT_FOUND);
                }
            }
        }


        BasicRepositoryData brData = new BasicRepositoryData();
        brData.setNewRepository(newRepository);
        brData.setOriginalRepository(newRepository ? null : repo);
        brData.setProcessedRepository(drepo);
        brData.setWarningResumeMap(warningResumeMap);
        return brData;
    }

    /**
     * Relies on the processor's map and its warning key being present, as seeded in processResume;
     * a kind not seeded there would leave value null and make the unboxing in the addition throw.
     */
    private void addToWarningResumeMap(Map<ITupleProcessor, Map<Warning, Integer>> map,
            ITupleProcessor processor, Warning w) {
        Map<Warning, Integer> rmap = map.get(processor);
        Integer value = rmap.get(w);
        rmap.put(w, value + 1);
    }
}
