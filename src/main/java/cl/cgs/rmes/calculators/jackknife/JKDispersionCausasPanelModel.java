/*
 * Computes how many hours each failure cause held the system down within the context's interval
 * and relays goto, update and remove events between the panel and its listeners. calculate reads
 * the shared JackKnifeContext for selected equipment, tuple types and interval. It adds each
 * stopping tuple's overlap with the interval to the DispData of its cause, then updates each
 * entry's MTTR once totals are complete. Events go through a single RmesListenerManager keyed by
 * the names "GOTO", "UPDATE" and "REMOVE".
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JKDispersionCausasPanelModel {

    private JackKnifeContext context;
    private RmesListenerManager listenerManager = new RmesListenerManager();

    public JKDispersionCausasPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    public List<FailureModeRf> getListFmDiscarded() {
        return null; //[ToDo]
    }

    /**
     * Returns the context's own list, so changes made through it change the context as well.
     */
    public List<Subsystem> getSelectedSsList() {
        return context.getSelectedSsList();
    }

    /**
     * Wraps calculate's map with the context interval dates; a null map from calculate is passed
     * through unchanged.
     */
    public JackKnifeDispData createDipersionData() throws Exception {
        Map<JackKnifeComparable, DispData> fmMap = calculate();
        return new JackKnifeDispData(
            context.getInterval().getFromAsDate(),
            context.getInterval().getToAsDate(),
            fmMap, 
            false,
            context.isIncludeEmptyNodes()
        );
    }

    /**
     * Returns null when there is no calculate data or no selected subsystems, and throws as soon
     * as a selected subsystem is not equipment, even one with no tuples, since that check runs
     * first. Example: interval 0 to 3600 seconds and a stopping tuple from 1800 to 7200 with cause
     * "X" gives a 1800-second cut, whose value from secsToHours is added to the DispData for "X".
     */
    public Map<JackKnifeComparable, DispData> calculate() throws Exception {
        
        JackKnifeCalculateData calculateData = context.getCalculateData();
        if (calculateData == null) {
            return null;
        }
        List<Subsystem> ssList = context.getSelectedSsList();
        if (ssList == null || ssList.isEmpty()) {
            return null;
        }
        Set<String> types = context.getSelectedTypes();
        if (types == null || types.isEmpty()) {
            // An empty or missing type selection means every type from UtilitiesTypes.getMcTypes
            // counts.
            types = UtilitiesTypes.getMcTypes();
        }
        IInterval interval = context.getInterval();
        /*
         * Agregar unicamente hijos equipo y que tengan tuplas
         */        
        List<Equipment> eqs = new ArrayList<>();
        for (Subsystem ss : ssList) {
            if (!ss.isEquipment()) {
                throw new Exception("Subsistema '" + ss.getName() + "' no es un equipo");
            }
            if (ss.getTuples() == null || ss.getTuples().isEmpty()) {
                continue;
            }
            eqs.add((Equipment) ss);
        }
        /*
         * Buscar todas las causas que detienen al sistema
         */
        Map<JackKnifeComparable, DispData> fmMap = new HashMap<>();
        for (Equipment eq : eqs) {
            List<Tuple> tuples = eq.getTuples();
            for (Tuple tuple : tuples) {
                if (tuple.getFrom() >= interval.getTo()) {
                    // Breaking instead of skipping means tuples are expected in order of start
                    // time; every tuple after the first one starting at or past the interval end
                    // is ignored.
                    break;
                }
                if (!tuple.getSystemDetention()) {
                    continue;
                }
                if (!types.contains(tuple.getTupleType().name())) {
                    continue;
                }
                IInterval cut = IntervalUtilities.cut(
                    interval.getFrom(), interval.getTo(), tuple.getFrom(), tuple.getTo());
                // A null cut means the tuple does not overlap the interval.
                if (cut == null) {
                    continue;
                }
                int durInSecs = cut.getDurInSecs();
                String cause = tuple.getCauseId();
                if (cause == null || cause.isEmpty()) {
                    // Tuples with no cause id are left out of every total.
                    continue;
                }
                JackKnifeComparableCause jkCause = new JackKnifeComparableCause(cause);
                DispData dd = fmMap.get(jkCause);
                if (dd == null) {
                    dd = new DispData();
                    fmMap.put(jkCause, dd);
                }
                dd.acum(DurationUtil.secsToHours(durInSecs));
            }
        }
        /*
         * Luego de tener todas las tuplas agregadas actualizar el TTR promedio (MTTR)
         */
        Set<Map.Entry<JackKnifeComparable, DispData>> entrySet = fmMap.entrySet();
        for (Map.Entry<JackKnifeComparable, DispData> e : entrySet) {
            // MTTR is updated once per cause after all durations are summed, so it reflects every
            // accumulated tuple.
            e.getValue().updateMttr();
        }
        return fmMap;
    }         
           
    public void addGotoListener(RmesListenerGoto listener) {
        // The event name given here must match the one used in the matching fire method, or
        // listeners are never reached.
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
        listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
    }
    
    public JackKnifeContext getContext() {
        return context;
    }        
}
