package cl.cgs.rmes.calculators.stockpile;

import cl.cgs.rmes.common.Chain;

/**
 * State of the stockpile evolution analysis of one chain.
 */
public class StockPileContext {

    /**
     * Holds only the chain; the stockpile panel reads the root subsystem from it each time it
     * needs it.
     */
    private final Chain chain;

    public StockPileContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }
}
