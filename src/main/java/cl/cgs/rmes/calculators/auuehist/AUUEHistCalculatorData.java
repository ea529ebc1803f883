/*
 * Gathers the inputs of one historic AUUE calculation, with every field set once in the
 * constructor. The constructor also loads the chain's effectiveness data and keeps its OEE and FPN
 * reports. The getters only return what was stored, so all loading happens once, at construction.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextDataLoader;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReportManager;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

/**
 * Entrada del calculo AUUE historico: propagador, cadena, cortes de intervalo, indicadores y los
 * reportes de efectividad (OEE y FPN) de la cadena.
 */
public class AUUEHistCalculatorData {

    private final ISsPropagator propagator;
    private final Chain chain;
    private final IIntervalCutter intervalCutter;
    private final IContainerIndicators containerIndicators;
    private final EffectivenessReport reportOee;
    private final EffectivenessReport reportFpn;

    /**
     * Los reportes OEE y FPN se leen de los datos de efectividad guardados en la cadena.
     */
    public AUUEHistCalculatorData(ISsPropagator propagator, Chain chain, IIntervalCutter intervalCutter,
            IContainerIndicators containerIndicators) {
        this.propagator = propagator;
        this.chain = chain;
        this.intervalCutter = intervalCutter;
        this.containerIndicators = containerIndicators;
        // The loader runs on every construction. When it yields no report manager, both reports
        // are set to null.
        EffectivenessReportManager manager = new EffectivenessContextDataLoader().loadData(chain).getReportManager();
        this.reportOee = (manager == null) ? null : manager.getReportOee();
        this.reportFpn = (manager == null) ? null : manager.getReportFpn();
    }

    public ISsPropagator getPropagator() {
        return propagator;
    }

    public Chain getChain() {
        return chain;
    }

    public IIntervalCutter getIntervalCutter() {
        return intervalCutter;
    }

    public IContainerIndicators getContainerIndicators() {
        return containerIndicators;
    }

    /**
     * Null when the chain's effectiveness data has no report manager, so callers must check.
     */
    public EffectivenessReport getReportOee() {
        return reportOee;
    }

    public EffectivenessReport getReportFpn() {
        // Null under the same condition as getReportOee.
        return reportFpn;
    }
}
