/*
 * Macro event whose MC and MP flags come from one explicitly set FailureType rather than from
 * accumulated counts. from, to, type and failure mode are plain settable fields.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MacroEvent;

public class EpmMacroEventImplV1 extends MacroEvent implements EpmMacroEvent {
    private int from;
    private int to; 
    /**
     * Null until setType is called. isMc and isMp both return false while it is null.
     */
    private FailureType type;
    private String failureModeId;

    /**
     * Leaves from and to at 0 until their setters run.
     */
    public EpmMacroEventImplV1() {
        
    }

    public EpmMacroEventImplV1(int beginDate) {
        from = beginDate;
    }

    @Override
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public FailureType getType() {
        return type;
    }

    public void setType(FailureType type) {
        this.type = type;
    }

    @Override
    public boolean isMc() {
        return type != null && type.isMc();
    }

    @Override
    public boolean isMp() {
        return type != null && type.isMp();
    }

    @Override
    public String getFailureModeId() {
        return failureModeId;
    }

    public void setFailureModeId(String failureModeId) {
        this.failureModeId = failureModeId;
    }
    
    

}
