package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.systems.nodes.OPMStockPileMachine;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class StockPileUpDelay extends StockPileDelay {

    private final int realFrom;

    public StockPileUpDelay(OPMSystem sys, int from, int to) {
        super(sys, from, to, true);
        OPMStockPileMachine sp = (OPMStockPileMachine) getSys();
        // The time to fill is in seconds from the free capacity. For example, 100 max, 40 stored
        // and 120 per hour give 1800 seconds. An inflow of zero gives the largest time, so the
        // delay starts at its end.
        int tllenado = (int) (3600.0 * (sp.getQMax() - sp.getQInst()) / sp.getInStream());
        realFrom = (int) Math.min((long) from + tllenado, to);
    }

    @Override
    public int getFrom() {
        return realFrom;
    }
}
