/*
 * Tallies failure events of a set of subsystems into three Pareto-style groupings: by failure
 * mode, by symptom and by cause. calculate walks each subsystem's tuples and may first keep only
 * those in a chosen tuple list. It then keeps tuples whose type is selected, clips them to the
 * from–to window, and adds each one to all three groupings through process. Grouping uses either
 * the code or the name as key, per useCodeAsKey, which must be set before calculate. Results are
 * held in three list fields read through getters, which stay null until calculate runs.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FailureModesCalculator {

    private final List<Subsystem> eqList;
    private final Date from;
    private final Date to;
    private final Chain chain;
    /**
     * Taken from the chain in the constructors; it resolves the failure mode, symptom and cause
     * objects from the ids stored on tuples.
     */
    private SimocaManagerNew simocaManager;
    private List<FmParetoData> fmParetoDataList;
    private List<FmParetoData> symptomParetoDataList;
    private List<FmParetoData> causeParetoDataList;
    private Set<TupleType> selectedTts;
    /**
     * Optional filter list; when null, no intersection is done and all of a subsystem's tuples go
     * on to the type and date filter.
     */
    private List<Tuple> selectedTuples;
    /**
     * Empty means no failure mode filter; the seven-argument constructor replaces it, and the
     * value passed there must be non-null because calculate calls isEmpty on it.
     */
    private String failureModeId = "";
    private boolean useCodeAsKey = true;

    public FailureModesCalculator(List<Subsystem> eqList, Date from, Date to, Chain chain, Set<TupleType> selectedTts) {
        this(eqList, from, to, chain, selectedTts, null);
        initFilters();
    }

    public FailureModesCalculator(List<Subsystem> eqList, Date from, Date to, Chain chain, Set<TupleType> selectedTts, List<Tuple> selectedTuples) {
        this.eqList = eqList;
        this.from = from;
        this.to = to;
        this.chain = chain;
        this.simocaManager = chain.getSimocaManager();
        this.selectedTts = selectedTts;

        this.selectedTuples = selectedTuples;
        initFilters();
    }

    /**
     * Unlike the other constructors this one does not call initFilters, so selectedTts must be
     * non-null before calculate.
     */
    public FailureModesCalculator(List<Subsystem> eqList, Date from, Date to, Chain chain, Set<TupleType> selectedTts, List<Tuple> selectedTuples, String failureModeId) {
        this.failureModeId = failureModeId;
        this.eqList = eqList;
        this.from = from;
        this.to = to;
        this.chain = chain;
        this.simocaManager = chain.getSimocaManager();
        this.selectedTts = selectedTts;
        this.selectedTuples = selectedTuples;
    }

    public void initFilters() {
        // Ensures the type filter is non-null; an empty set matches no tuple type, so every tuple
        // is then dropped.
        if (this.selectedTts == null) {
            this.selectedTts = new HashSet<>();
        }
    }

    /**
     * Si es verdadero se usa el Codigo como llave principal Si es falso se usa
     * el nombre como llave principal
     *
     * @return
     */
    public boolean isUseCodeAsKey() {
        return useCodeAsKey;
    }

    /**
     * Si es verdadero se usa el Codigo como llave principal Si es falso se usa
     * el nombre como llave principal
     *
     * @param useCodeAsKey
     */
    public void setUseCodeAsKey(boolean useCodeAsKey) {
        this.useCodeAsKey = useCodeAsKey;
    }

    public void calculate() { //Viene dentro de una tarea
        Map<String, FmParetoData> fmToData = new HashMap<>();
        Map<String, FmParetoData> symptomToData = new HashMap<>();
        Map<String, FmParetoData> causeToData = new HashMap<>();

        if (eqList != null && !eqList.isEmpty()) {
            for (Subsystem ss : eqList) {
                List<Tuple> tuples = ss.getTuples();

                if (tuples != null && !tuples.isEmpty()) {
                    if (selectedTuples != null) {
                        // Narrows to tuples that are also in selectedTuples, matched with equals
                        // and kept in the subsystem's order.
                        tuples = intersectTuples(tuples, selectedTuples);
                    }
                    List<Tuple> fTuples = getFiltredTuples(from, to, tuples);

                    if (fTuples != null && !fTuples.isEmpty()) {
                        for (Tuple tuple : fTuples) {
                            String fmId = tuple.getFailureModeId();
                            // A non-empty failureModeId restricts the tally to tuples whose
                            // failure mode id equals it; otherwise the else branch tallies every
                            // tuple the same way.
                            if (!failureModeId.isEmpty()) {
                                if (failureModeId.equals(fmId)) {
                                    // The failure mode is looked up for this subsystem; when none
                                    // is found the tuple is skipped, and its symptom and cause are
                                    // not counted either.
                                    FailureModeRf failureMode = simocaManager.getFailureMode(tuple.getFailureModeId(), ss);
                                    if (failureMode != null) {
                                        String symptomId = tuple.getSymptomId();
                                        String causeId = tuple.getCauseId();
                                        SymptomRf symptom = simocaManager.getSymptom(symptomId);
                                        // A missing symptom, and below it a missing cause, gets
                                        // the name "-1", so with names as keys all unresolved ones
                                        // group under "-1".
                                        String symptomName = (symptom != null) ? symptom.getName() : "-1";
                                        CauseRf cause = simocaManager.getCause(causeId);
                                        String causeName = (cause != null) ? cause.getName() : "-1";
                                        process(failureMode.getCode(), failureMode.getName(), fmToData, ss, tuple);
                                        process(symptomId, symptomName, symptomToData, ss, tuple);
                                        process(causeId, causeName, causeToData, ss, tuple);
                                    }
                                }
                            } else {
                                FailureModeRf failureMode = simocaManager.getFailureMode(tuple.getFailureModeId(), ss);
                                if (failureMode != null) {
                                    String symptomId = tuple.getSymptomId();
                                    String causeId = tuple.getCauseId();
                                    SymptomRf symptom = simocaManager.getSymptom(symptomId);
                                    String symptomName = (symptom != null) ? symptom.getName() : "-1";
                                    CauseRf cause = simocaManager.getCause(causeId);
                                    String causeName = (cause != null) ? cause.getName() : "-1";
                                    process(failureMode.getCode(), failureMode.getName(), fmToData, ss, tuple);
                                    process(symptomId, symptomName, symptomToData, ss, tuple);
                                    process(causeId, causeName, causeToData, ss, tuple);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lists are built from HashMap values, so their order is not defined; callers must
        // sort them if order matters.
        fmParetoDataList = createData(fmToData);
        symptomParetoDataList = createData(symptomToData);
        causeParetoDataList = createData(causeToData);
    }

    private List<Tuple> getFiltredTuples(Date from, Date to, List<Tuple> tuples) {
        List<Tuple> fTuples = new ArrayList<>();
        for (Tuple tuple : tuples) {
            // Only tuple types in selectedTts pass, and each passing tuple is replaced by one
            // rebuilt from the cut interval.
            if (selectedTts.contains(tuple.getTupleType())) {
                Tuple cutTuple = cutTupleDuration(tuple, from, to);
                if (cutTuple != null) {
                    fTuples.add(cutTuple);
                }
            }
        }
        return fTuples;
    }

    public Set<TupleType> getSelectedTts() {
        // Returns the set itself, so changes made by a caller affect later filtering.
        return selectedTts;
    }

    private Tuple cutTupleDuration(Tuple tuple, Date from, Date to) {
        Date fromTuple = tuple.getFromAsDate();
        Date toTuple = tuple.getToAsDate();
        // A null result from cut drops the tuple; otherwise TupleFactory builds a tuple carrying
        // the bounds of the cut interval.
        IInterval cutIntv = IntervalUtilities.cut(from, to, fromTuple, toTuple);
        if (cutIntv != null) {
            return TupleFactory.create(tuple, cutIntv.getFromAsDate(), cutIntv.getToAsDate());
        }
        return null;
    }

    private List<Tuple> intersectTuples(List<Tuple> allTuples, List<Tuple> tupleSelectedList) {
        List<Tuple> fTuples = new ArrayList<>();
        for (Tuple tuple : allTuples) {
            // List.contains compares with equals and scans the whole list, so the cost grows with
            // the size of both lists.
            if (tupleSelectedList.contains(tuple)) {
                fTuples.add(tuple);
            }
        }
        return fTuples;
    }

    private void process(String id, String name, Map<String, FmParetoData> map, Subsystem ss, Tuple tuple) {
        // Example: two tuples on different subsystems that both have code FM1 share one entry,
        // with count 2 and their durations summed; with useCodeAsKey false, two codes that share a
        // name also merge.
        String key = (useCodeAsKey) ? id : name;
        // A null or empty key is not counted at all.
        if (key != null && !key.isEmpty()) {
            FmParetoData paretoData = map.get(key);
            if (paretoData == null) {
                paretoData = new FmParetoData(key, name);
                map.put(key, paretoData);
            }
            paretoData.acumTotalCount();
            // The duration is read from the tuple rebuilt from the cut interval, not from the
            // stored original.
            paretoData.acumTotalDurInMills(tuple.getDuration());
            paretoData.acumDurAndCount(ss, tuple);
        }
    }

    private List<FmParetoData> createData(Map<? extends Object, FmParetoData> map) {
        List<FmParetoData> dataList = new ArrayList<>();
        // An empty map gives an empty list, never null, once calculate has run.
        if (map != null && !map.isEmpty()) {
            dataList = new ArrayList<>(map.values());
        }
        return dataList;
    }

    public List<FmParetoData> getCauseParetoDataList() {
        return causeParetoDataList;
    }

    public List<FmParetoData> getSymptomParetoDataList() {
        return symptomParetoDataList;
    }

    public List<FmParetoData> getFmParetoDataList() {
        return fmParetoDataList;
    }
}
