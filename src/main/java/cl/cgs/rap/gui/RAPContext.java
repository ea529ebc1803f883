package cl.cgs.rap.gui;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Map;

/**
 * State of the production report of one chain: the calculation interval, the failure mode
 * Paretos of corrective/preventive and of operational stops by subsystem, and the OEE report
 * chosen.
 */
public class RAPContext {

    /**
     * The chain is fixed for the life of the context. The other fields stay null until they are
     * set.
     */
    private final Chain chain;
    /**
     * While this is null, the WTD/MTD/YTD dialog shows an empty table.
     */
    private IInterval interval;
    private Map<?, ?> ssToParetoMC;
    private Map<?, ?> ssToParetoDO;
    private EffectivenessReport oeeReport;

    public RAPContext(Chain chain) {
        this.chain = chain;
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

    public Map<?, ?> getSsToParetoMC() {
        return ssToParetoMC;
    }

    public void setSsToParetoMC(Map<?, ?> ssToParetoMC) {
        this.ssToParetoMC = ssToParetoMC;
    }

    public Map<?, ?> getSsToParetoDO() {
        return ssToParetoDO;
    }

    public void setSsToParetoDO(Map<?, ?> ssToParetoDO) {
        this.ssToParetoDO = ssToParetoDO;
    }

    public EffectivenessReport getOeeReport() {
        return oeeReport;
    }

    public void setOeeReport(EffectivenessReport oeeReport) {
        this.oeeReport = oeeReport;
    }
}
