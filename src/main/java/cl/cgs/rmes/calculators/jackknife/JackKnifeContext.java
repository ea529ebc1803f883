/*
 * Holds the mutable state that one jackknife calculation works on: the chain, the shared
 * configuration, the analysed interval, the result data, and the user's choices of subsystems,
 * configuration subsystem and types. The constructor creates every collection up front, while
 * interval, calculateData and selectedConfig stay null until their setters run. The getters hand
 * out the live collections, so callers change the selection and the discarded failure modes in
 * place rather than through setters.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.components.report.SubsystemReportContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JackKnifeContext {

    private Chain chain;
    
    private Configuration conf;
    
    private IInterval interval;
    
    private JackKnifeCalculateData calculateData;
    
    private List<Subsystem> selectedSsList;
    
    /**
     * Built once from the chain given to the constructor; because it is final, it is not rebuilt
     * when setChain later swaps the chain.
     */
    private final SubsystemReportContext reportContext;
    
    private Subsystem selectedConfig;
    
    /**
     * A HashSet copy of UtilitiesTypes.getMcTypes(), so adding or removing types here leaves that
     * source collection unchanged.
     */
    private Set<String> selectedTypes;
    
    /**
     * Starts empty and has no setter; callers fill it through getListFmsDiscarded().
     */
    private List<FailureModeRf> listFmsDiscarded = new ArrayList<FailureModeRf>();
    
    private boolean includeEmptyNodes = false;
    
    public JackKnifeContext(Chain chain) {
        this.chain = chain;
        this.selectedSsList = new ArrayList<Subsystem>();
        this.interval = null;
        this.calculateData = null;
        this.reportContext = new SubsystemReportContext(chain);
        this.selectedTypes = new HashSet<String>(UtilitiesTypes.getMcTypes());
        this.conf = Configuration.getInstance();
    }

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public Configuration getConfiguration() {
        return conf;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public JackKnifeCalculateData getCalculateData() {
        return calculateData;
    }

    public void setCalculateData(JackKnifeCalculateData calculateData) {
        this.calculateData = calculateData;
    }

    public List<Subsystem> getSelectedSsList() {
        return selectedSsList;
    }

    /**
     * Replaces the list outright, and entries passed here are not checked for duplicates the way
     * addSelectedSs checks them.
     */
    public void setSelectedSsList(List<Subsystem> selectedSsList) {
        this.selectedSsList = selectedSsList;
    }

    /**
     * Keeps the list free of duplicates by equals, so adding the same subsystem twice leaves one
     * entry; the contains check scans the whole list.
     */
    public void addSelectedSs(Subsystem ss) {
        if (!this.selectedSsList.contains(ss)) {
            this.selectedSsList.add(ss);
        }
    }

    /**
     * Removes the first equal entry, and a subsystem that is not in the list leaves it unchanged.
     */
    public void removeSelectedSs(Subsystem ss) {
        this.selectedSsList.remove(ss);
    }

    public SubsystemReportContext getReportContext() {
        return reportContext;
    }

    public Set<String> getSelectedTypes() {
        return selectedTypes;
    }

    public List<FailureModeRf> getListFmsDiscarded() {
        return listFmsDiscarded;
    }

    public Subsystem getSelectedConfig() {
        return selectedConfig;
    }

    public void setSelectedConfig(Subsystem selectedConfig) {
        this.selectedConfig = selectedConfig;
    }
    
    public boolean isIncludeEmptyNodes() {
        return includeEmptyNodes;
    }

    public void setIncludeEmptyNodes(boolean includeEmptyNodes) {
        this.includeEmptyNodes = includeEmptyNodes;
    }
}
