/*
 * Sums downtime hours per cause over the selected equipment of a jackknife context and wraps them
 * for the dispersion panel. createDipersionData calls calculate, which reads the selection,
 * interval and calculate data from the shared context and the MT index from JackKnifeConstants. It
 * then clips each qualifying tuple to the interval and adds its hours to one DispData per cause.
 * Views register GOTO, UPDATE and REMOVE listeners, and each fire method notifies them with this
 * model as source.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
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

public class JKDispersionCausasPanelModel  {

    private JackKnifeContext context;
    /**
     * Listeners are kept per event name; each add method and its fire method share one key string.
     */
    private RmesListenerManager listenerManager = new RmesListenerManager();

    public JKDispersionCausasPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    public List<FailureModeRf> getListFmDiscarded() {
        return null;
    }

    
    public List<Subsystem> getSelectedSsList() {
        return context.getSelectedSsList();
    }


    public JackKnifeDispData createDipersionData() throws Exception {
        Map<JackKnifeComparable, DispData> fmMap = calculate();
        // A null map from calculate is passed on unchanged, together with the interval bounds and
        // the include-empty-nodes flag.
        return new JackKnifeDispData(context.getInterval().getFromAsDate(), context.getInterval().getToAsDate(), fmMap, false,context.isIncludeEmptyNodes());
    }

    /**
     * Acumula las horas de detencion por causa de los equipos seleccionados.
     * Devuelve null si no hay datos de calculo o no hay subsistemas
     * seleccionados
     *
     * @return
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
        // The MT index alone picks the types: 0 takes getMcTypes(), any other index takes the
        // types of Kpi.MTTW, and a null or empty result falls back to getMcTypes().
        if (JackKnifeConstants.getSelectedMT() == 0) {
            types = UtilitiesTypes.getMcTypes();
        } else {
            types = UtilitiesTypes.getTypesForKpi(Kpi.MTTW);
        }
        if (types == null || types.isEmpty()) {
            types = UtilitiesTypes.getMcTypes();
        }

        IInterval interval = context.getInterval();
        List<Equipment> eqs = new ArrayList<>();
        for (Subsystem ss : ssList) {
            // A single subsystem that is not equipment aborts the whole calculation, so no partial
            // map is returned; equipment without tuples is skipped.
            if(!ss.isEquipment())
                throw new Exception("Subsistema '"+ss.getName()+"' no es un equipo");
            
            if (ss.getTuples() != null && !ss.getTuples().isEmpty()) {
                eqs.add((Equipment) ss);
            }
        }
        Map<JackKnifeComparable, DispData> fmMap = new HashMap<>();
        for (Equipment eq : eqs) {
            List<Tuple> tuples = eq.getTuples();
            for (Tuple tuple : tuples) {
                // Scanning an equipment stops at the first tuple that starts at or after the
                // interval end, so later tuples are never read; this relies on tuples being in
                // ascending start order.
                if (tuple.getFrom() >= interval.getTo()) {
                    break;
                }
                if (tuple.getSystemDetention() && types.contains(tuple.getTupleType().name())) {
                    IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), tuple.getFrom(), tuple.getTo());//recortar por el intervalo de calculo
                    if (cut == null) {
                        continue;
                    }
                    // Only the overlap with the interval counts: for an interval from 08:00 to
                    // 10:00, a tuple from 09:30 to 11:00 adds 1800 seconds before conversion to
                    // hours.
                    int durInSecs = cut.getDurInSecs();
                    String cause = tuple.getCauseId();
                    if (cause == null || cause.isEmpty()) {
                        continue;
                    }
                    // A fresh key is built for each tuple, so getting one DispData per cause
                    // relies on the key's equals and hashCode.
                    JackKnifeComparableCause jkCause = new JackKnifeComparableCause(cause);
                    DispData dd = fmMap.get(jkCause);
                    if (dd == null) {
                        dd = new DispData();
                        fmMap.put(jkCause, dd);
                    }
                    dd.acum(DurationUtil.secsToHours(durInSecs));
                }
            }
        }
        // updateMttr runs once per cause, only after every tuple has been summed, so it sees the
        // full accumulation.
        Set<Map.Entry<JackKnifeComparable, DispData>> entrySet = fmMap.entrySet();
        for (Map.Entry<JackKnifeComparable, DispData> e : entrySet) {
            e.getValue().updateMttr();
        }
        
        return fmMap;
    }

    public void addGotoListener(RmesListenerGoto listener) {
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
