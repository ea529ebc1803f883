package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.Subsystem;

import java.util.Map;

/**
 * Applies to a fraction what was chosen in the fraction configurator.
 */
public final class FractionConfiguratorUtils {

    private FractionConfiguratorUtils() {
    }

    /**
     * Fraction model: each member takes its impact and minToWork is 0. MinToWork model: each
     * member gets 1/minToWork.
     */
    public static void configure(FractionMachine fm, FractionInput input) {
        if (input.isFractionModel()) {
            for (Map.Entry<Subsystem, Double> entry : input.getSsToImp().entrySet()) {
                entry.getKey().setImpact(entry.getValue());
            }
            // A minToWork of 0 is what marks the fraction model. FractionInput(FractionMachine)
            // reads it back that way.
            fm.setMinToWork(0, false);
        } else {
            // The members' impacts are not written in this mode. The flag goes with a nonzero
            // minToWork.
            fm.setMinToWork(input.getMinToWork(), true);
        }
    }
}
