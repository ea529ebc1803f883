/*
 * Serializable carrier filled through setters and sent as one object. Each setter stores the given
 * reference as is, without copying, so changes made to a passed list or map before it is sent show
 * in what is sent.
 */
package cl.cgs.rmes.common.simocarf.manager.simocaobjects.db;

import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Datos simoca que se suben o bajan de la base de datos del servidor en un solo envio.
 */
public class SimocaToDatabase implements Serializable {

    /**
     * Fixed serialization id; changing it stops previously serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    private List<ISO> causeList;
    private List<ISO> symptomList;
    private List<ISO> fmList;
    private List<ISO> effectList;
    private List<ISO> iSimocaList;
    private Map<String, ISO> ssToCatalog;
    /**
     * Two levels of string keys ending in SimocaRisk values; the whole nesting travels with this
     * object when it is serialized.
     */
    private Map<String, Map<String, SimocaRisk>> mapSsToFmRisks;

    public void setCauseList(List<ISO> causeList) {
        this.causeList = causeList;
    }

    public void setSymptomList(List<ISO> symptomList) {
        this.symptomList = symptomList;
    }

    public void setFmList(List<ISO> fmList) {
        this.fmList = fmList;
    }

    public void setEffectList(List<ISO> effectList) {
        this.effectList = effectList;
    }

    public void setiSimocaList(List<ISO> iSimocaList) {
        this.iSimocaList = iSimocaList;
    }

    public void setSsToCatalog(Map<String, ISO> ssToCatalog) {
        this.ssToCatalog = ssToCatalog;
    }

    public void setMapSsToFmRisks(Map<String, Map<String, SimocaRisk>> mapSsToFmRisks) {
        this.mapSsToFmRisks = mapSsToFmRisks;
    }
}
