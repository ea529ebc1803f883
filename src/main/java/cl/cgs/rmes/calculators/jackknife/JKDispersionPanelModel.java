/*
 * Connects the jackknife panels to a JackKnifeContext. It hands out the context's selected
 * subsystem list, turns the context's calculation data into JackKnifeDispData for the chart, and
 * picks per-subsystem values according to the measure selected in JackKnifeConstants. GOTO, UPDATE
 * and REMOVE events go through one RmesListenerManager keyed by those strings, so a listener
 * receives only events fired under the key it was added with.
 */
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

public class JKDispersionPanelModel {

    private JackKnifeContext context;
    private RmesListenerManager listenerManager = new RmesListenerManager();

    /**
     * Leaves context null. On such an instance, only listener registration, event firing and the
     * four-argument createDipersionData can be used.
     */
    public JKDispersionPanelModel() {
    }

    public JKDispersionPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    public List<Subsystem> getSelectedSsList() {
        return context.getSelectedSsList();
    }

    public JackKnifeDispData createDipersionData() {
        // Reads every input from the context at call time, so the result reflects the current
        // selection and calculation data.
        JackKnifeCalculateData calculateData = context.getCalculateData();
        IInterval interval = context.getInterval();
        List<Subsystem> ssList = context.getSelectedSsList();
        boolean includeEmptyNodes = context.isIncludeEmptyNodes();

        return createDipersionData(calculateData, interval, ssList, includeEmptyNodes);
    }

    public JackKnifeDispData createDipersionData(JackKnifeCalculateData calculateData, IInterval interval, List<Subsystem> ssList, boolean includeEmptyNodes) {
        // With no calculation data there is nothing to plot, and null is returned.
        if (calculateData == null) {
            return null;
        }

        Map<JackKnifeComparable, DispData> ssToDispSelected = new HashMap<JackKnifeComparable, DispData>();
        for (Subsystem ss : ssList) {
            DispData dd = calculateData.getDispMap().get(ss);
            // A subsystem without calculated data gets an empty DispData, so every selected
            // subsystem still appears in the chart.
            dd = (dd == null ? new DispData() : dd);
            ssToDispSelected.put(new JackKnifeComparableSubsystem(ss), dd);
        }
        // interval must be non-null here, because its bounds become the data's date range.
        return new JackKnifeDispData(interval.getFromAsDate(), interval.getToAsDate(), ssToDispSelected, false, includeEmptyNodes);
    }

    /**
     * Mtx = MTTR o MTTW dependiendo del valor de
     * JackKnifeConstants.getSelectedMT()
     *
     * @param ss
     * @return
     */
    public Double getMtx(Subsystem ss) {
        // Returns null without calculation data. A selection that matches neither index falls back
        // to MTTR. getJackKnifeData(ss) is dereferenced directly, so it must return data for each
        // subsystem asked for.
        JackKnifeCalculateData calculateData = context.getCalculateData();
        if (calculateData != null) {
            switch (JackKnifeConstants.getSelectedMT()) {
                case JackKnifeConstants.INDEX_MTTR:
                    return calculateData.getJackKnifeData(ss).getMttr();
                case JackKnifeConstants.INDEX_MTTW:
                    return calculateData.getJackKnifeData(ss).getMttw();
                default:
                    return calculateData.getJackKnifeData(ss).getMttr();
            }
        }
        return null;
    }

    /**
     * Reads shared static state, so every panel sees the same selected measure name.
     */
    public String getSelectedMTName() {
        return JackKnifeConstants.getSelectedMTName();
    }

    /**
     * Cantidad de eventos asociada a la medida seleccionada en
     * JackKnifeConstants.getSelectedMT()
     *
     * @param ss
     * @return
     */
    public Double getN(Subsystem ss) {
        // INDEX_MTTR gives the corrective-maintenance count and INDEX_MTTW the W event count.
        // Returns null while there is no calculation data.
        JackKnifeCalculateData calculateData = context.getCalculateData();
        if (calculateData != null) {
            switch (JackKnifeConstants.getSelectedMT()) {
                case JackKnifeConstants.INDEX_MTTR:
                    return calculateData.getJackKnifeData(ss).getMcCount();
                case JackKnifeConstants.INDEX_MTTW:
                    return calculateData.getJackKnifeData(ss).getWCount();
                default:
                    return calculateData.getJackKnifeData(ss).getMttr();
            }
        }
        return null;
    }

    public void addGotoListener(RmesListenerGoto listener) {
        listenerManager.addListener("GOTO", listener);
    }

    public void fireGoto(Subsystem ss) {
        // Every listener added through addGotoListener receives the subsystem inside the event.
        listenerManager.fire(this, "GOTO", RmesListenerGoto.createEvent(ss));
    }

    public void addUpdateListener(RmesListenerUpdate listener) {
        listenerManager.addListener("UPDATE", listener);
    }

    public void fireUpdate() {
        listenerManager.fire(this, "UPDATE", RmesListenerUpdate.createEvent());
    }

    public void addRemoveListener(RmesListenerRemove listener) {
        listenerManager.addListener("REMOVE", listener);
    }

    public void fireRemove(List<Subsystem> removedSubsystems) {
        // Listeners receive the list of subsystems already removed by the caller.
        listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
    }
}
