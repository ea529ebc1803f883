/*
 * Draws random time-between-failure and repair times in hours, redraws or clamps values under one
 * second, and packs them as whole seconds into McTBF or DonpTbf records stamped with the given
 * date. Sampling uses the shared random source from EstocasticoTask, so every call advances one
 * sequence.
 */
package cl.cgs.opm.core.elements.estocastico.random;

import cl.cgs.opm.core.elements.estocastico.EstocasticoTask;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.tbf.DonpTbf;
import cl.cgs.opm.core.elements.estocastico.tbf.McTBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.Date;

public class RandomTbfGenerator {

    public static McTBF generateTbfMc(OPMSystem sys, Date date) {
        double tbfH = sys.getDistribution().getRandomValue(EstocasticoTask.getRandom());
        // Values under 1/3600 hour, one second, are redrawn so the truncated seconds are at least
        // one; the loop ends only once a draw reaches that.
        while (tbfH < 1. / 3600) {
            EstocasticoLogger.log(tbfH + " MC < 0", RandomTbfGenerator.class.getName());
            tbfH = sys.getDistribution().getRandomValue(EstocasticoTask.getRandom());
        }
        // Truncates hours to seconds: 1.5 hours gives 5400, 0.0004 hours gives 1.
        int tbf = (int) (tbfH * 3600);
        double ttr = RandomTtrGenerator.generateTtrMc(sys);
        while (ttr < 1. / 3600) {
            EstocasticoLogger.log(tbfH + "MC < 0", RandomTbfGenerator.class.getName());
            ttr = RandomTtrGenerator.generateTtrMc(sys);
        }
        return new McTBF(tbf, (int) (3600 * ttr), date);
    }

    public static McTBF generateTbfMc(OPMSystem sys, Date date, double t) {
        // Samples from the original system's imported distribution at time t, not from the
        // system's own distribution.
        double tbfH = sys.getOriginalSystem().getImportedData().getDistribution().getNextRandomMc(t,EstocasticoTask.getRandom());

        // Here a too-small draw is replaced by 1 hour rather than redrawn, so the loop runs at
        // most once and tbf becomes 3600.
        while (tbfH < 1. / 3600) {
            EstocasticoLogger.log(tbfH + "MC < 0", RandomTbfGenerator.class.getName());
            tbfH = 1;
        }
        int tbf = (int) (tbfH * 3600);
        double ttr = RandomTtrGenerator.generateTtrMc(sys);
        while (ttr < 1. / 3600) {
            if (ttr > 0)
                EstocasticoLogger.log(ttr + " TTR MC > 0", RandomTbfGenerator.class.getName());
            ttr = RandomTtrGenerator.generateTtrMc(sys);
        }
        return new McTBF(tbf, (int) (3600 * ttr), date);
    }

    public static DonpTbf generateTbfDonp(Date date, OPMSystem sys) {
        double tbfH = sys.getDistributionDonp().getRandomValue(EstocasticoTask.getRandom());
        while (tbfH < 1. / 3600) {
            EstocasticoLogger.log(tbfH + " Donp < 0", RandomTbfGenerator.class.getName());
            tbfH = sys.getDistributionDonp().getRandomValue(EstocasticoTask.getRandom());
        }
        int tbf = (int) (tbfH * 3600);
        double ttr = RandomTtrGenerator.generateTtrDonp(sys);
        while (ttr < 1. / 3600) {
            EstocasticoLogger.log("[" + sys.getName() + "] " + tbfH + " Donp ttr < 0",
                    RandomTbfGenerator.class.getName());
            ttr = RandomTtrGenerator.generateTtrDonp(sys);
        }
        return new DonpTbf(tbf, (int) (3600 * ttr), date);
    }


}
