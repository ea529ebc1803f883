/*
 * Samples repair times in hours, either from a system's ttr distribution or from a truncated
 * normal.
 */
package cl.cgs.opm.core.elements.estocastico.random;

import cl.cgs.opm.core.elements.estocastico.EstocasticoTask;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class RandomTtrGenerator {

    public static double generateTtrMc(OPMSystem sys){
        return sys.getDistributionTtr().getRandomValue(EstocasticoTask.getRandom());
    }

    /**
     * Caps sd at mean, then redraws until the value lies in 0..mean+sd; e.g. mean 2 and sd 5 give
     * sd 2 and accept values from 0 to 4.
     */
    public static double generateTtr(double sd, double mean) {
        sd = Math.min(sd, mean);
        double tbf = EstocasticoTask.getRandom().nextGaussian() * sd + mean;

        while (tbf < 0 || tbf > sd + mean) {
            EstocasticoLogger.log(tbf + "Ttr DONP< 0 ", RandomTtrGenerator.class.getName());
            tbf = EstocasticoTask.getRandom().nextGaussian() * sd + mean;
        }
        return tbf;
    }

    public static double generateTtrDonp(OPMSystem sys) {
        return sys.getDistributionTtr().getRandomValue(EstocasticoTask.getRandom());
    }
}
