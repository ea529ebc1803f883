/*
 * Computes reliability indicators for the context's main subsystem and its selected subsystems,
 * one RpcIndicators per subsystem. A single propagator and metric are reused throughout. For each
 * interval, the propagator runs once from the chain's root, and then the metric is calculated per
 * subsystem against that propagation. Every value is read right after its calculate call, before
 * the shared metric is recalculated for the next subsystem.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rpc.ui.model.RpcIndicators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Indicators of the periodic reliability report for the main subsystem and the selected ones:
 * availability, effective usage, MTBF, MTTR, stop times (all types, MC, MP) over the whole interval of
 * the user (accumulated) and over the last of the context's intervals (last), the availability of
 * every interval, and the reliability over the last interval.
 */
public class RpcCalculator {

    private final RpcContext context;

    public RpcCalculator(RpcContext context) {
        this.context = context;
    }

    public Map<Subsystem, RpcIndicators> calculate() throws VisitException, PropagationException {
        // The main subsystem goes first, followed by selected subsystems not already listed.
        // Duplicates are found with contains, which relies on Subsystem equality.
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        if (context.getMainSubsystem() != null) {
            ssList.add(context.getMainSubsystem());
        }
        for (Subsystem ss : context.getSelectedSubsystems()) {
            if (!ssList.contains(ss)) {
                ssList.add(ss);
            }
        }
        // The LinkedHashMap keeps this order for callers iterating the result.
        Map<Subsystem, RpcIndicators> data = new LinkedHashMap<Subsystem, RpcIndicators>();
        for (Subsystem ss : ssList) {
            data.put(ss, new RpcIndicators(ss));
        }
        Subsystem root = context.getChain().getRootSubsystem();
        ISsMetric metric = MetricFactory.getMetric();
        ISsPropagator propagator = PropagatorFactory.createPropagator();

        // With no user interval, the accumulated setters are never called, so those fields keep
        // whatever RpcIndicators starts with.
        IInterval accum = context.getUserInterval();
        if (accum != null) {
            propagator.propagate(root, accum);
            for (RpcIndicators ind : data.values()) {
                metric.calculate(propagator, ind.getSs(), accum);
                ind.setAvailAccum(metric.getAvailability());
                ind.setUsageAccum(metric.getEffectiveUsage());
                ind.setMtbfAccum(metric.getMtbf());
                ind.setMttrAccum(metric.getMttr());
                ind.setDetTimeAccum(metric.getTtm());
                ind.setMCtimeAccum(metric.getMcTime());
                ind.setMPTimeAccum(metric.getTime(FailureType.MP));
            }
        }

        List<IInterval> intervals = context.getIntervals();
        if (intervals != null && !intervals.isEmpty()) {
            int n = intervals.size();
            // Holds one availability slot per interval and subsystem. For example, 3 intervals
            // give each subsystem a double[3], filled at i = 0, 1, 2.
            Map<Subsystem, double[]> availData = new LinkedHashMap<Subsystem, double[]>();
            for (Subsystem ss : ssList) {
                availData.put(ss, new double[n]);
            }
            for (int i = 0; i < n; i++) {
                IInterval interval = intervals.get(i);
                // Propagation is redone for every interval because each metric calculation uses
                // the propagator's latest state.
                propagator.propagate(root, interval);
                for (RpcIndicators ind : data.values()) {
                    metric.calculate(propagator, ind.getSs(), interval);
                    availData.get(ind.getSs())[i] = metric.getAvailability();
                    // Only the last interval (i == n - 1) fills the "last" indicators. Earlier
                    // intervals contribute availability alone.
                    if (i == n - 1) {
                        ind.setAvailLast(metric.getAvailability());
                        ind.setUsageLast(metric.getEffectiveUsage());
                        ind.setMtbfLast(metric.getMtbf());
                        ind.setMttrLast(metric.getMttr());
                        ind.setDetTimeLast(metric.getTtm());
                        ind.setMCtimeLast(metric.getMcTime());
                        ind.setMPTimeLast(metric.getTime(FailureType.MP));
                        // Exponential reliability over the length of the last interval; with no
                        // failures (MTBF not finite) the equipment did not fail: 1.
                        double mtbf = metric.getMtbf();
                        double hours = interval.getDurInHours();
                        // Example: with 24 hours and an MTBF of 48, the reliability is exp(-0.5),
                        // about 0.607. A zero, negative, infinite or NaN MTBF gives 1.0.
                        ind.setReliabilityLast(mtbf > 0 && !Double.isInfinite(mtbf) && !Double.isNaN(mtbf)
                                ? Math.exp(-hours / mtbf) : 1.0);
                    }
                }
            }
            // The availability arrays are attached only after every interval has been processed.
            for (RpcIndicators ind : data.values()) {
                ind.setAvailData(availData.get(ind.getSs()));
            }
        }
        return data;
    }
}
