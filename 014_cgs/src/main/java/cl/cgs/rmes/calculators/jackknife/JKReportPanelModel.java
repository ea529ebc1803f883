/*
 * Adapts a JackKnifeContext for the report table: it exposes the selected subsystems and
 * per-subsystem results taken from the context's calculation data. It also relays goto, update and
 * remove events through one RmesListenerManager keyed by event name. Each value getter returns
 * null while no calculation data is set; otherwise it converts the figure held in that subsystem's
 * JackKnifeData into a Double.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.List;

public class JKReportPanelModel {

    /**
     * Nothing from the context is cached here, so every call reads the current selection and
     * calculation data.
     */
    private JackKnifeContext context;
    private RmesListenerManager listenerManager = new RmesListenerManager();

    public JKReportPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    public JackKnifeContext getContext() {
        return context;
    }

    public List<Subsystem> getSelectedSsList() {
        return context.getSelectedSsList();
    }

    public JackKnifeCalculateData getCalculateData() {
        return context.getCalculateData();
    }

    public JackKnifeData getJackKnifeData(Subsystem ss) {
        // Null when no calculation data exists; otherwise whatever the calculation data holds for
        // ss.
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss) : null;
    }

    public Double getMcCount(Subsystem ss) {
        // Example: before any calculation this returns null; once data exists, a stored count of 3
        // comes back as 3.0.
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getMcCount()) : null;
    }

    public Double getTtm(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getTtm()) : null;
    }

    public Double getMaintenanceCount(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getMaintenanceCount()) : null;
    }

    public Double getTotal(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getTotal()) : null;
    }

    public Double getAvail(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getAvail()) : null;
    }

    public Double getUsage(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getUsage()) : null;
    }

    public Double getMtbf(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getMtbf()) : null;
    }

    public Double getMttr(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getMttr()) : null;
    }

    public Double getMtbs(Subsystem ss) {
        return context.getCalculateData() != null ? Double.valueOf(context.getCalculateData().getJackKnifeData(ss).getMtbs()) : null;
    }

    //Listeners
    public void addGotoListener(RmesListenerGoto listener) {
        // The event name string links registration and firing, so addGotoListener and fireGoto
        // must use the same key; the UPDATE and REMOVE pairs follow the same rule.
        listenerManager.addListener("GOTO", listener);
    }

    public void fireGoto(Subsystem ss) {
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
        // Passes the removed subsystems on to listeners; JKReportPanel takes them out of the
        // selected list before it calls this.
        listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
    }
}
