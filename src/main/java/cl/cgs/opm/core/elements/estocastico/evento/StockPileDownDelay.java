package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.systems.nodes.OPMStockPileMachine;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class StockPileDownDelay extends StockPileDelay {

    private final int realFrom;

    public StockPileDownDelay(OPMSystem sys, int from, int to) {
        super(sys, from, to, false);
        OPMStockPileMachine sp = (OPMStockPileMachine) getSys();
        sp.getQInst();
        // The time to empty is in seconds: the stored quantity divided by the hourly outflow,
        // times 3600. For example, 50 stored at 100 per hour gives 1800 seconds. An outflow of
        // zero makes the double infinite and the int cast gives Integer.MAX_VALUE, so from plus
        // that is summed as a long.
        int tvaciado = (int) (3600.0 * sp.getQInst() / sp.getOutStream());
        // The delay starts once the pile is empty, but never later than to.
        realFrom = (int) Math.min((long) from + tvaciado, to);
    }

    @Override
    public int getFrom() {
        return realFrom;
    }
}
