/*
 * Gives the report panel read access to a JackKnifeContext and acts as its event hub. Every metric
 * getter looks up the context's current calculation result for the given subsystem and returns
 * null when no calculation is stored. This lets the panel show empty cells before a run, or after
 * one with no valid interval. Listeners are registered and fired through one RmesListenerManager
 * under the string keys GOTO, UPDATE and REMOVE, so each add method and its fire method must use
 * the same key.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.List;

/**
 * Clase para el modelo del panel de reporte de metricas de jack knife 
 */
public class JKReportPanelModel {
    
    private JackKnifeContext context;
    /**
     * Holds the listeners for all three event kinds, which are told apart only by their key
     * strings.
     */
    private RmesListenerManager listenerManager = new RmesListenerManager();
    
    public JKReportPanelModel(JackKnifeContext context){
        this.context = context;
    }
    
    public JackKnifeContext getContext(){
        return context;
    }
    
    public List<Subsystem> getSelectedSsList(){
        return context.getSelectedSsList();
    }
    
    public JackKnifeCalculateData getCalculateData(){
        return context.getCalculateData();
    }
    
    public JackKnifeData getJackKnifeData(Subsystem ss){
        // Returns the whole per-subsystem record, from which each getter below reads a single
        // value.
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss) : null;
    }
    
    /**
     * The null check covers only a missing calculation; the value itself comes from the
     * subsystem's JackKnifeData record.
     */
    public Double getMcCount(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMcCount() : null;
    }
    
    public Double getWCount(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getWCount() : null;
    }
    
    public Double getTtm(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getTtm() : null;
    }
    
    public Double getTtw(Subsystem ss){
        // Ttw and Ttr read the record's WTime and RTime values rather than members of the same
        // name.
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getWTime() : null;
    }
    
    public Double getTtr(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getRTime() : null;
    }
    
    public Double getMaintenanceCount(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMaintenanceCount() : null;
    }
    
    public Double getTotal(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getTotal() : null;
    }
    
    public Double getAvail(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getAvail() : null;
    }
    
    public Double getUsage(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getUsage() : null;
    }
    
    public Double getMtbf(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMtbf() : null;
    }
    
    public Double getMttr(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMttr() : null;
    }
    
    public Double getMtbs(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMtbs() : null;
    }
    
    public Double getMttw(Subsystem ss){
        return context.getCalculateData() != null ? context.getCalculateData().getJackKnifeData(ss).getMttw() : null;
    }
    
    public void addGotoListener(RmesListenerGoto listener){
        listenerManager.addListener("GOTO", listener);
    }
    
    public void fireGoto(Subsystem ss){
        // Notifies every listener added with addGotoListener, with this model as source and an
        // event carrying the subsystem to go to.
        listenerManager.fire(this, "GOTO", RmesListenerGoto.createEvent(ss));
    }
    
    public void addUpdateListener(RmesListenerUpdate listener){
        listenerManager.addListener("UPDATE", listener);
    }
    
    public void fireUpdate(){
        // The update event carries no payload, so listeners get fresh values only by calling this
        // model's getters again.
        listenerManager.fire(this, "UPDATE", RmesListenerUpdate.createEvent());
    }
    
    public void addRemoveListener(RmesListenerRemove listener){
        listenerManager.addListener("REMOVE", listener);
    }
    
    public void fireRemove(List<Subsystem> removedSubsystems){
        // Hands the removed subsystems to every listener added with addRemoveListener.
        listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
    }
    
    
}
