/*
 * Holds state shared by the mission-time screens: a chain fixed at construction, plus an interval
 * that starts null and a report flag that starts false until they are set.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public class MissionTimeContext {

    private final Chain chain;
    private IInterval interval;
    private boolean isReport;
    
    public MissionTimeContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }
}
