package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JKDispersionPanelModel rmes
 */
public class JKDispersionPanelModel {

    /**
     * Left null by the no-argument constructor; every method reading context then throws until a
     * context is supplied.
     */
    private JackKnifeContext context;
    private RmesListenerManager listenerManager = new RmesListenerManager();

    /**
     * creates new instance of this JKDispersionPanelModel
     */
    public JKDispersionPanelModel() {
    }

    /**
     * creates new instance of this JKDispersionPanelModel with the given params
     * @param context JackKnifeContext
     */
    public JKDispersionPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    /**
     * returns all elements selected
     * @return List of Subsystem
     */
    public List<Subsystem> getSelectedSsList() {
        // Returns the context's own list; the panel's remove action edits it in place.
        return context.getSelectedSsList();
    }

    /**
     * creates Dispersion data from normal data
     * @return JackKnifeDispData containing framed data
     */
    public JackKnifeDispData createDipersionData() {
        // Reads the current context state at call time, so each plot reflects the latest
        // calculation, interval and selection.
        JackKnifeCalculateData calculateData = context.getCalculateData();
        IInterval interval = context.getInterval();
        List<Subsystem> ssList = context.getSelectedSsList();
        boolean includeEmptyNodes = context.isIncludeEmptyNodes();

        return createDipersionData(calculateData, interval, ssList, includeEmptyNodes);
    }

    /**
     * creates Dispersion data from normal data
     * @param calculateData JackKnifeCalculateData
     * @param interval IInterval
     * @param ssList List of Subsystem
     * @param includeEmptyNodes boolean
     * @return JackKnifeDispData containing framed data
     */
    public JackKnifeDispData createDipersionData(JackKnifeCalculateData calculateData, IInterval interval,
            List<Subsystem> ssList, boolean includeEmptyNodes) {

        // No calculation yet yields null instead of an empty data set; callers must accept null.
        if (calculateData == null) {
            return null;
        }

        // Keys wrap each subsystem, so two selected entries that wrap to equal keys keep only the
        // last DispData.
        Map<JackKnifeComparable, DispData> ssToDispSelected = new HashMap<JackKnifeComparable, DispData>();

        for (Subsystem ss : ssList) {

            DispData dd = calculateData.getDispMap().get(ss);
            // A subsystem missing from the dispersion map still appears, with an empty DispData,
            // so every selected subsystem gets a key.
            dd = dd == null ? new DispData() : dd;

            ssToDispSelected.put(new JackKnifeComparableSubsystem(ss), dd);
        }

        // The plot range comes from the interval's start and end dates; the fourth argument is
        // always false here.
        return new JackKnifeDispData(
                interval.getFromAsDate(),
                interval.getToAsDate(),
                ssToDispSelected,
                false,
                includeEmptyNodes
                );
    }

    /**
     * returns MTTR for the given subsystem
     * @param ss Subsystem
     * @return Double mttr
     */
    public Double getMttr(Subsystem ss) {

        JackKnifeCalculateData calculateData = context.getCalculateData();

        if (calculateData != null) {
            // Assumes getJackKnifeData returns an entry for every selected subsystem whenever
            // calculation data exists.
            return calculateData.getJackKnifeData(ss).getMttr();
        }

        return null;
    }

    /**
     * returns N [Number of mc] for the given subsystem
     * @param ss Subsystem
     * @return Double n
     */
    public Double getN(Subsystem ss) {

        JackKnifeCalculateData calculateData = context.getCalculateData();

        if (calculateData != null) {
            return calculateData.getJackKnifeData(ss).getMcCount();
        }

        return null;
    }

    /**
     * listener for goto action
     * @param listener RmesListenerGoto
     */
    public void addGotoListener(RmesListenerGoto listener) {
        // Listeners are grouped by these string keys; add and fire for one event must use the same
        // key.
        listenerManager.addListener("GOTO", listener);
    }

    /**
     * fires goto action
     * @param ss Subsystem
     */
    public void fireGoto(Subsystem ss) {
        listenerManager.fire(this, "GOTO", RmesListenerGoto.createEvent(ss));
    }

    /**
     * listener for update action
     * @param listener RmesListenerUpdate
     */
    public void addUpdateListener(RmesListenerUpdate listener) {
        listenerManager.addListener("UPDATE", listener);
    }

    /**
     * fires update action
     */
    public void fireUpdate() {
        listenerManager.fire(this, "UPDATE", RmesListenerUpdate.createEvent());
    }

    /**
     * listener for remove action
     * @param listener RmesListenerRemove
     */
    public void addRemoveListener(RmesListenerRemove listener) {
        listenerManager.addListener("REMOVE", listener);
    }

    /**
     * fires remove action
     * @param removedSubsystems List of Subsystem
     */
    public void fireRemove(List<Subsystem> removedSubsystems) {
        // Fired after the caller has already removed the subsystems from the selected list.
        listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
    }
}
