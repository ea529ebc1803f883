/*
 * Bundles, for one LCC model, the chain it was built for with a new event bus and a subsystem
 * report context built from that same chain; all three are set at construction and only read
 * afterwards.
 */
package cl.cgs.lcc.data.parameters.config;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.main.settings.EventBus;
import cl.cgs.rmes.utilities.components.report.SubsystemReportContext;

/**
 * Un contexto para cada modelo de LCC
 */
public class LCCContext {
    private final Chain chain;
    private final EventBus eventBus;
    private final SubsystemReportContext subsystemReportContext;

    public LCCContext(final Chain chain){
        this.chain = chain;
        // Each context builds its own EventBus instance instead of sharing one between models.
        this.eventBus = new EventBus();
        this.subsystemReportContext = new SubsystemReportContext(chain);
    }


    public Chain getChain() {
        return chain;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public SubsystemReportContext getSubsystemReportContext(){
        return subsystemReportContext;
    }
}
