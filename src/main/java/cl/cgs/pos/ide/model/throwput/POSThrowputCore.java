package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.ide.model.simulation.POSSimulationCore;

/**
 * Throughput (rendimiento) simulation: the iterations of the simulation core over the node, with
 * production taken from the flow set on the machine (the input's selected flow 2), so that only
 * fractions with impact mode by flow change the result.
 */
public class POSThrowputCore extends POSSimulationCore {
}
