/*
 * Lazily builds one PCalculator from the Chain passed to the first getPC call and returns that
 * same instance on every later call, whatever chain is given.
 */
package cl.cgs.opm.core.elements.factory;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;

public class PCalculatorFactory {

    private static PCalculator pc;

    public static PCalculator getPC(Chain chain) throws ProbabilisticException {
        if (pc == null) {
            pc = new PCalculator(chain);
        }
        return pc;
    }
}
