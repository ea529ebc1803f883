/*
 * Pairs an up tuple and a down tuple with a StockpileMachine. The tuples have no setters, so all
 * three references keep their constructor values.
 */
package cl.cgs.opm.core.elements.systems.data;

import cl.cgs.rmes.common.StockpileMachine;

public class OPMStockPileTuple {

    private OPMTuplaFija up;
    private OPMTuplaFija down;
    private final StockpileMachine stock;

    public OPMStockPileTuple(OPMTuplaFija up, OPMTuplaFija down,
            StockpileMachine stock) {
        this.up = up;
        this.down = down;
        this.stock = stock;
    }

    public OPMTuplaFija getDown() {
        return down;
    }

    public OPMTuplaFija getUp() {
        return up;
    }

    public StockpileMachine getStock() {
        return stock;
    }

    @Override
    public String toString() {
        // Only the two tuples appear in the text; the stockpile machine is left out.
        return "UP: " + this.getUp()
                + " Down: " + this.getDown();
    }
}
