/*
 * Holds the changeable state of a chain's Pareto reports, shared by the panels that read and
 * replace it. Only the chain is fixed. Every other field has a setter that swaps the whole object,
 * so a map or list taken from a getter can go stale after a set. Nothing here computes values;
 * ssToPareto and teppData are filled from outside.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entrada de los reportes de Pareto de una cadena: intervalo, tipos de falla elegidos (todos al
 * comienzo), subsistemas elegidos, si se agrupan las perdidas MC, los datos calculados por
 * subsistema y la configuracion TEPP elegida con sus datos.
 */
public class ParetoReportPanelInput {

    private final Chain chain;
    private IInterval interval;
    /**
     * Starts with every ParetoFailureType set to true, in enum order.
     */
    private Map<ParetoFailureType, Boolean> pftToSelected = new LinkedHashMap<ParetoFailureType, Boolean>();
    private List<Subsystem> selectedSubsystems = new ArrayList<Subsystem>();
    /**
     * False until it is set.
     */
    private boolean resumeMc;
    private Map<Subsystem, ParetoData> ssToPareto = new HashMap<Subsystem, ParetoData>();
    /**
     * Null until a TEPP configuration is chosen.
     */
    private Subsystem selectedTEPPConfiguration;
    /**
     * Empty until it is set.
     */
    private Map<Subsystem, ParetoChartData> teppData = new HashMap<Subsystem, ParetoChartData>();

    public ParetoReportPanelInput(Chain chain) {
        this.chain = chain;
        for (ParetoFailureType pft : ParetoFailureType.values()) {
            pftToSelected.put(pft, true);
        }
    }

    public Chain getChain() {
        return chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public Map<ParetoFailureType, Boolean> getPftToSelected() {
        return pftToSelected;
    }

    public void setPftToSelected(Map<ParetoFailureType, Boolean> pftToSelected) {
        this.pftToSelected = pftToSelected;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        this.selectedSubsystems = selectedSubsystems;
    }

    public boolean isResumeMc() {
        return resumeMc;
    }

    public void setResumeMc(boolean resumeMc) {
        this.resumeMc = resumeMc;
    }

    public Map<Subsystem, ParetoData> getSsToPareto() {
        return ssToPareto;
    }

    public void setSsToPareto(Map<Subsystem, ParetoData> ssToPareto) {
        this.ssToPareto = ssToPareto;
    }

    public Subsystem getSelectedTEPPConfiguration() {
        return selectedTEPPConfiguration;
    }

    public void setSelectedTEPPConfiguration(Subsystem selectedTEPPConfiguration) {
        this.selectedTEPPConfiguration = selectedTEPPConfiguration;
    }

    public Map<Subsystem, ParetoChartData> getTeppData() {
        return teppData;
    }

    public void setTeppData(Map<Subsystem, ParetoChartData> teppData) {
        this.teppData = teppData;
    }
}
