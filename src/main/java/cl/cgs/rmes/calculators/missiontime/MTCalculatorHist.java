package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiempo de mision historico: propaga las fallas del periodo y, para cada subsistema, ajusta la
 * distribucion de tiempos entre fallas, busca la ultima mantencion preventiva y calcula la
 * confiabilidad actual (RT) y en la proxima detencion (NDT) contada desde la puesta en servicio
 * (LPUT). The mission time is R(NDT)/R(RT): the chance of reaching the next stop given the
 * equipment runs now.
 */
public class MTCalculatorHist {

    /**
     * Propagates the whole tree once, then every row reads from the same propagator. A fit failure
     * in one row throws, so earlier rows keep their new output and later rows get none.
     */
    public void calculate(IInterval interval, Subsystem ssRoot, HRConfigManager manager, List<MTRow> rows)
            throws MTCalculatorException {
        Chain chain = Utilities.findChain(ssRoot);
        HRPropagator propagator = new HRPropagator(chain, manager);
        try {
            propagator.propagate(ssRoot, interval);
        } catch (PropagationException ex) {
            throw new MTCalculatorException(ex.getMessage(), ex);
        }
        for (MTRow row : rows) {
            row.setOutput(calculate(interval, propagator, row.getSubsystem()));
        }
    }

    private MTOutput calculate(IInterval interval, HRPropagator propagator, Subsystem ss) throws MTCalculatorException {
        PropagationData pd = propagator.getPropagationDataRate(ss);
        // Missing propagation data is treated as a subsystem with no failures.
        List<IFailure> fails = pd != null ? pd.getFailures() : new ArrayList<IFailure>();

        DistFitterMesData fit = DistFitter.fit(getTbfList(fails));
        ARmesDistribution dist = fit.getSelectedDist();
        if (dist == null) {
            throw new MTCalculatorException(ss.getName() + ": " + fit.getMsg());
        }

        MTMpHorometerCalculator mpCalculator = new MTMpHorometerCalculator();
        mpCalculator.setInterval(interval);
        mpCalculator.setFailList(fails);
        MTMpHorometerData mpData = mpCalculator.calculate();

        MTParameters parameters = new MTParameters();
        parameters.setDate(MTTimeType.LPUT, mpData.getLputDate());
        parameters.setDate(MTTimeType.RT, mpData.getRtDate());
        parameters.setDate(MTTimeType.NDT, mpData.getNdtDate());
        parameters.update(MTTimeType.LPUT, MTFieldType.DATE, dist);
        return new MTOutput(dist, parameters, mpData.getMpDate());
    }

    /**
     * Operating hours between consecutive maintenance events (corrective or preventive), as the
     * distribution fitter takes them; stops in between are not counted as operation.
     */
    static List<TbfData> getTbfList(List<IFailure> fails) {
        // Gaps are taken between consecutive list entries, so the list order decides them.
        // Overlapping entries give a gap of zero or less, and that gap is skipped. Example with
        // hours: corrective 0-1, stop 3-4, preventive 6-7 gives 2 + 2 = 4 operating hours. The
        // hour of the stop is not counted, and one entry TbfData(4, false) is produced.
        List<TbfData> list = new ArrayList<TbfData>();
        IFailure prev = null;
        double tbf = 0;
        for (IFailure fail : fails) {
            if (prev != null) {
                double gap = DurationUtil.secsToHours(fail.getFrom() - prev.getTo());
                if (gap > 0) {
                    tbf += gap;
                }
            }
            // A failure with no type counts as a plain stop. It ends no interval, and only its
            // duration is excluded.
            boolean mc = fail.getType() != null && fail.getType().isMc();
            boolean mp = fail.getType() != null && fail.getType().isMp();
            if (mc || mp) {
                // The first maintenance event has no earlier entry, so it only resets the counter.
                // A zero total adds nothing.
                if (prev != null && tbf > 0) {
                    list.add(new TbfData(tbf, mc));
                }
                tbf = 0;
            }
            prev = fail;
        }
        return list;
    }
}
