/*
 * Serves the failure-mode dispersion panel. calculate hands the context's chain, selected
 * subsystems, interval and discarded failure modes to JackKnifeCalculatorFailureMode.
 * createDipersionFmData wraps the resulting map with the interval bounds and the include-empty
 * flag. The model also keeps listeners for GOTO, UPDATE and REMOVE events, each fired with this
 * model as source.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.List;
import java.util.Map;

public class JKDispersionFmPanelModel  {

    private JackKnifeContext context;
    /**
     * Listeners are kept per event name, and each add method uses the same key as its fire method.
     */
    private RmesListenerManager listenerManager = new RmesListenerManager();

    public JKDispersionFmPanelModel(JackKnifeContext context) {
        this.context = context;
    }

    public List<FailureModeRf> getListFmDiscarded() {
        return context.getListFmsDiscarded();
    }

    
    public List<Subsystem> getSelectedSsList() {
        return context.getSelectedSsList();
    }


    public JackKnifeDispData createDipersionFmData() {
        // The interval is read before calculate and dereferenced whatever calculate returns, so
        // the context must hold an interval whenever this is called.
        IInterval interval = context.getInterval();
        Map<JackKnifeComparable, DispData> fmMap = calculate();
        return new JackKnifeDispData(interval.getFromAsDate(), interval.getToAsDate(), fmMap, false,context.isIncludeEmptyNodes());
    }

    /**
     * Calcula la dispersion por modo de falla de los subsistemas
     * seleccionados. Devuelve null si no hay datos de calculo o no hay
     * subsistemas seleccionados
     *
     * @return
     */
    public Map<JackKnifeComparable, DispData> calculate() {
        JackKnifeCalculateData calculateData = context.getCalculateData();
        // Missing calculate data or an empty selection returns null before the calculator runs;
        // that null map is then passed to JackKnifeDispData.
        if (calculateData == null) {
            return null;
        }
        List<Subsystem> ssList = context.getSelectedSsList();
        if (ssList == null || ssList.isEmpty()) {
            return null;
        }
        IInterval interval = context.getInterval();
        // Only INDEX_MTTR passes a null type set; any other index, including unknown ones, passes
        // the types of Kpi.MTTW.
        if (JackKnifeConstants.getSelectedMT() == JackKnifeConstants.INDEX_MTTR) {
            return JackKnifeCalculatorFailureMode.calculate(context.getChain(), ssList, interval, context.getListFmsDiscarded(), null);//entregar null asume Kpi.MTTR
        }
        return JackKnifeCalculatorFailureMode.calculate(context.getChain(), ssList, interval, context.getListFmsDiscarded(), UtilitiesTypes.getTypesForKpi(Kpi.MTTW));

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
