package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.RawMetric;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * State of the data grid of a chain: the interval shown, the tuple types ticked, the selected
 * subsystems and the metrics computed for each subsystem.
 */
public class DataGridContext {

    private final Chain chain;
    private IInterval interval;
    /**
     * The constructor puts every type into this map as TRUE, so it starts neither empty nor
     * partial.
     */
    private final Map<MesTupleType, Boolean> mttSelected = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
    private List<Subsystem> selectedSubsystems = new ArrayList<Subsystem>();
    private Subsystem selectedSubsystem;
    private Map<Subsystem, RawMetric> data;

    /**
     * Starts on the interval of the chain's data, with every tuple type ticked.
     */
    public DataGridContext(Chain chain) {
        this.chain = chain;
        // The starting interval comes from the root subsystem of the chain.
        this.interval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem());
        for (MesTupleType mtt : MesTupleType.values()) {
            mttSelected.put(mtt, Boolean.TRUE);
        }
    }

    public Chain getChain() {
        return chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    /**
     * The dialog calls this only with an interval that IntervalPanel returned without throwing.
     */
    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Whether each tuple type is shown; the map is the context's own.
     */
    public Map<MesTupleType, Boolean> getMttSelected() {
        // Callers write into this map directly, as the calculate dialog does.
        return mttSelected;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        // A null becomes an immutable empty list, so callers can call size() without checking for
        // null. Adding to that list throws.
        this.selectedSubsystems = (selectedSubsystems != null) ? selectedSubsystems : Collections.<Subsystem>emptyList();
    }

    public Subsystem getSelectedSubsystem() {
        return selectedSubsystem;
    }

    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    /**
     * Null until the metrics were computed.
     */
    public Map<Subsystem, RawMetric> getData() {
        return data;
    }

    public void setData(Map<Subsystem, RawMetric> data) {
        this.data = data;
    }
}
