/*
 * Mutable holder shared by the EPM calculator and its views: a fixed chain plus settings and
 * results set after construction. Only the chain is given up front. ssList, interval, propagator,
 * classes and data stay null until their setters run, so readers must check for null or order
 * their calls. mode and analysisType default to the 24-hour and macro-event codes.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.List;

public class EpmContext {
    private final Chain chain;    
    private List<Subsystem> ssList;
    private IInterval interval;
    private int mode = EpmConstants.MODE_24H;
    /**
     * Two-slot array that defaults to -1 in each slot. The getter returns this same array and the
     * setter stores the one it is given, so a caller that writes into it changes the context.
     */
    private int configData[] = {-1, -1} ;
    private int analysisType = EpmConstants.ANALYSIS_TYPE_MACROEVENT;
    /**
     * Null until set. EpmDetailsPanel keeps its no-propagation warning while this is null.
     */
    private ISsPropagator propagator;
    private List<EpmClass> classes;
    private EpmCalculatorData data;

    public EpmContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }   

    public List<Subsystem> getSsList() {
        return ssList;
    }

    public void setSsList(List<Subsystem> ssList) {
        this.ssList = ssList;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public EpmCalculatorData getData() {
        return data;
    }

    public void setData(EpmCalculatorData data) {
        this.data = data;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int[] getConfigData() {
        return configData;
    }

    public void setConfigData(int[] configData) {
        this.configData = configData;
    }

    public ISsPropagator getPropagator() {
        return propagator;
    }

    public void setPropagator(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public List<EpmClass> getClasses() {
        return classes;
    }

    public void setClasses(List<EpmClass> classes) {
        this.classes = classes;
    }
}
