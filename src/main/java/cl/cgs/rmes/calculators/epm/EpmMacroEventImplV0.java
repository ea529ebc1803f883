/*
 * Macro event that records its own start and end and takes its MC and MP flags from the failure
 * counts kept by the MacroEvent base class. from is set at construction and to later through
 * setTo, as EpmMacroEventProcesor does in finishEvent.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MacroEvent;

public class EpmMacroEventImplV0 extends MacroEvent implements EpmMacroEvent {
    private int from;
    private int to;
    private String failureModeId;

    public EpmMacroEventImplV0(int beginDate) {
        from = beginDate;
    }

    public void setTo(int endDate) {
        to = endDate;
    }

    @Override
    public int getFrom() {
        return from;
    }

    @Override
    public int getTo() {
        return to;
    }

    @Override
    public boolean isMc() {
        return getMacroEventCountMc() > 0;
    }

    /**
     * MC takes precedence: an event with any MC count is never MP, even if it also has MP
     * failures.
     */
    @Override
    public boolean isMp() {
        if(getMacroEventCountMc() > 0)
            return false;
        return getMacroEventCount(FailureType.MP.ordinal()) > 0;
    }

    @Override
    public String getFailureModeId() {
        return failureModeId;
    }

    public void setFailureModeId(String failureModeId) {
        this.failureModeId = failureModeId;
    }



}
