package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mission time plot of one equipment from an already propagated history: fits the distribution of
 * its times between maintenance events and shows it with the given last power-up, running time
 * and next detention.
 */
public final class MTPlotService {

    private MTPlotService() {
    }

    /**
     * @return the panel with the equipment's mission time, or null when no distribution fits its
     *         history.
     */
    public static MTSubsystemPanel serve(Window window, ISsPropagator propagator, Equipment eq, Date lput,
            Date runningTime, Date nextDetentionTime) {
        PropagationData pd = propagator.getPropagationDataRate(eq);
        @SuppressWarnings("unchecked")
        List<IFailure> fails = pd != null ? pd.getFailures() : new ArrayList<IFailure>();

        DistFitterMesData fit = DistFitter.fit(MTCalculatorHist.getTbfList(fails));
        ARmesDistribution dist = fit.getSelectedDist();
        // Callers must handle null. No panel is built when the history fits no distribution.
        if (dist == null) {
            return null;
        }

        Date mpDate = null;
        // With no failures, no maintenance search runs and mpDate stays null.
        if (!fails.isEmpty()) {
            MTMpHorometerCalculator mpCalculator = new MTMpHorometerCalculator();
            // The search window runs from the start of the first listed failure up to runningTime,
            // not over a given period as in MTCalculatorHist.
            mpCalculator.setInterval(new Interval(fails.get(0).getFromAsDate(), runningTime));
            mpCalculator.setFailList(fails);
            mpDate = mpCalculator.calculate().getMpDate();
        }

        MTParameters parameters = new MTParameters();
        // Here the three dates come from the caller. MTCalculatorHist instead takes them from the
        // maintenance calculation.
        parameters.setDate(MTTimeType.LPUT, lput);
        parameters.setDate(MTTimeType.RT, runningTime);
        parameters.setDate(MTTimeType.NDT, nextDetentionTime);
        parameters.update(MTTimeType.LPUT, MTFieldType.DATE, dist);

        MTRow row = new MTRow(eq);
        row.setOutput(new MTOutput(dist, parameters, mpDate));
        MTSubsystemPanel panel = new MTSubsystemPanel(window);
        panel.setRow(row);
        // setRow must come first, because updateForm fills the panel from that row.
        panel.updateForm();
        return panel;
    }
}
