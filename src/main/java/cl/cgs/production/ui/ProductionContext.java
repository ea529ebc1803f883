package cl.cgs.production.ui;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;

import java.util.Date;
import java.util.Map;

/**
 * State of the production module for a chain: the real and goal production by date, the
 * calendar the periods come from, the propagator and the OEE report chosen, and whether it runs
 * inside the suite.
 */
public class ProductionContext {

    private final Chain chain;
    /**
     * The two maps, the calendar and the propagator are null until ProductionPanel.generateReport
     * sets them, right before it builds the report panel.
     */
    private Map<Date, Double> mapProducionReal;
    private Map<Date, Double> mapProducionMeta;
    private HistoricCalendarPanel calendarPanel;
    private ISsPropagator propagator;
    private EffectivenessReport selectedReportOEE;
    /**
     * ProductionPanel reads this only while it is being constructed, so it must be set before the
     * panel is created to take effect.
     */
    private boolean isSuite = false;

    /**
     * chain is fixed for the life of the context. All other state can be replaced through the
     * setters.
     */
    public ProductionContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public Map<Date, Double> getMapProducionReal() {
        return mapProducionReal;
    }

    public void setMapProducionReal(Map<Date, Double> mapProducionReal) {
        this.mapProducionReal = mapProducionReal;
    }

    public Map<Date, Double> getMapProducionMeta() {
        return mapProducionMeta;
    }

    public void setMapProducionMeta(Map<Date, Double> mapProducionMeta) {
        this.mapProducionMeta = mapProducionMeta;
    }

    public HistoricCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    public void setCalendarPanel(HistoricCalendarPanel calendarPanel) {
        this.calendarPanel = calendarPanel;
    }

    public ISsPropagator getPropagator() {
        return propagator;
    }

    public void setPropagator(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    /**
     * Null until an OEE report was chosen.
     */
    public EffectivenessReport getSelectedReportOEE() {
        return selectedReportOEE;
    }

    public void setSelectedReportOEE(EffectivenessReport selectedReportOEE) {
        this.selectedReportOEE = selectedReportOEE;
    }

    public boolean isSuite() {
        return isSuite;
    }

    public void setIsSuite(boolean isSuite) {
        this.isSuite = isSuite;
    }
}
