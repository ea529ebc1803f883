package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationReckoning;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;

import java.util.Arrays;

/**
 * Historic availability, usage and related indicators (the AUUE set of the current flavour) per
 * subsystem and interval, read from a reckoning already calculated over the intervals wanted.
 */
public class RmesCalculatorAuue {

    /**
     * One value per AUUE indicator, subsystem and interval of the reckoning, plus the value over
     * its full interval as the accumulated one.
     */
    public PluginCalculatorPeriodData calculate(RmesPropagationReckoning reckoning) {
        // Arrays.asList is a fixed-size view over the container's ordered array, so the period
        // data follows that indicator order.
        return reckoning.createPeriodData(
                Arrays.asList(AUUEHistCalculator.getContainer().getOrderIndicatorsArray()));
    }
}
