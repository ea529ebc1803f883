/*
 * Holds the data gathered for one loss node: the task equipment list, a map from each subsystem to
 * its equipment, and three Pareto lists for symptoms, failure modes and causes; each setter stores
 * the given reference as is and each getter returns it.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;
import java.util.Map;

/**
 * Clase de datos para cada nodo de pérdidas
 * 
 */
class KpiClusterLosFmData {

    private List<Subsystem> taskEqList;
    /**
     * Keyed by subsystem; the details dialog looks up each subsystem of the loss node here and
     * shows the size of the mapped list, so every subsystem shown needs an entry.
     */
    private Map<Subsystem, List<Subsystem>> ssToEqList;

    /**
     * Pareto entries for symptoms; the next two fields hold the failure-mode and cause entries in
     * the same form.
     */
    private List<FmParetoData> symptomList;
    private List<FmParetoData> fmList;
    private List<FmParetoData> causeList;

    public List<Subsystem> getTaskEqList() {
        return taskEqList;
    }

    public void setTaskEqList(List<Subsystem> taskEqList) {
        this.taskEqList = taskEqList;
    }

    public Map<Subsystem, List<Subsystem>> getSsToEqList() {
        return ssToEqList;
    }

    public void setSsToEqList(Map<Subsystem, List<Subsystem>> ssToEqList) {
        this.ssToEqList = ssToEqList;
    }

    public List<FmParetoData> getSymptomList() {
        return symptomList;
    }

    public void setSymptomList(List<FmParetoData> symptomList) {
        this.symptomList = symptomList;
    }

    public List<FmParetoData> getFmList() {
        return fmList;
    }

    /**
     * Stores the list itself, so later changes by the caller are seen through getFmList.
     */
    public void setfmList(List<FmParetoData> fmList) {
        this.fmList = fmList;
    }

    public List<FmParetoData> getCauseList() {
        return causeList;
    }

    public void setCauseList(List<FmParetoData> causeList) {
        this.causeList = causeList;
    }
}
