package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state of the Nelson-Aalen view: the chain, the subsystem analysed, the interval, which
 * tuple types are selected and the tuples last calculated. Only the chain is fixed at
 * construction; the interval and the subsystem stay null until the calculate dialog sets them.
 */
public class NelsonAalenContext {

    private final Chain chain;
    private Subsystem selectedSs;
    private IInterval interval;
    /**
     * The map starts empty, never null. setMapTupleTypes replaces it outright, so a caller still
     * holding the map from an earlier getMapTupleTypes keeps reading the old one.
     */
    private Map<MesTupleType, Boolean> mapTupleTypes = new HashMap<MesTupleType, Boolean>();
    private List<Tuple> tuples = new ArrayList<Tuple>();

    /**
     * Only the chain is final. getSelectedSs and getInterval return null until something sets
     * them.
     */
    public NelsonAalenContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public Subsystem getSelectedSs() {
        return selectedSs;
    }

    public void setSelectedSs(Subsystem selectedSs) {
        this.selectedSs = selectedSs;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * The live map of tuple types to whether they are selected; the chart and the table read it.
     */
    public Map<MesTupleType, Boolean> getMapTupleTypes() {
        return mapTupleTypes;
    }

    public void setMapTupleTypes(Map<MesTupleType, Boolean> mapTupleTypes) {
        this.mapTupleTypes = mapTupleTypes;
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show here. The main panel
     * passes the same list to its table model, so both see one list.
     */
    public void setTuples(List<Tuple> tuples) {
        this.tuples = tuples;
    }
}
