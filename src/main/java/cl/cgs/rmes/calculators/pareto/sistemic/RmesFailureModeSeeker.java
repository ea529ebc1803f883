/*
 * Finds each stretch of time in which one subsystem had a failure with a given mode, then gathers
 * the failures of all other nodes that overlap those stretches. Chain, interval, subsystem and
 * failure mode code must be set before seek. seek runs two full propagations from the chain's root
 * over the whole interval: the first collects and merges the subsystem's matching windows, and the
 * second fills a result keyed by those windows. Any exception raised along the way reaches the
 * caller as RmesFailureModeSeekerException.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnitExtension;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RmesFailureModeSeeker {

    private Chain chain;
    private IInterval interval;
    private Subsystem subsystem;
    private String failureModeCode;
    private Configuration configuration;

    public RmesFailureModeSeeker() {
        // Defaults to the shared Configuration; setConfiguration can replace it before seek.
        configuration = Configuration.getInstance();
    }

    public RmesFailureModeSeekerData seek() throws RmesFailureModeSeekerException {
        try {
            List<IInterval> intervals = findIntervals();
            joinIntervals(intervals);
            return findAll(intervals);
        } catch (Exception ex) {
            throw new RmesFailureModeSeekerException("Error", ex);
        }
    }

    private List<IInterval> findIntervals() throws RmesPropagationException {
        final List<IInterval> intervals = new ArrayList<>();
        RmesPropagation p = new RmesPropagation(configuration);
        p.propagate(chain.getRootSubsystem(), interval, new RmesPropagationChunkProcessor() {
            @Override
            public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
                // Reference comparison: only chunks for this exact subsystem object are kept.
                if (chunkNode != subsystem) {
                    return;
                }
                List<RmesFailureComposite> failures = chunkData.getFailures();
                for (RmesFailureComposite c : failures) {
                    List<RmesFailureUnit> units = c.getUnits();
                    for (RmesFailureUnit u : units)  {
                        // One window per composite failure whose units include the mode; the break
                        // stops a composite with several matching units from adding its window
                        // twice.
                        if (u.getFailureMode().equals(failureModeCode)) {
                            intervals.add(IntervalFactory.create(c.getFrom(), c.getTo()));
                            break;
                        }
                    }
                }
            }
        });
        return intervals;
    }

    /**
     * Merges neighbours in place, in list order. When one window's end equals the next one's start
     * (compared with ==), the first window is stretched and the second removed, and prev stays put
     * so a chain of windows folds into one. Example: [0,5], [5,8], [8,9], [12,14] becomes [0,9],
     * [12,14]. The windows are not sorted, so only adjacent entries merge.
     */
    private void joinIntervals(List<IInterval> intervals) {
        if (intervals.isEmpty()) {
            return;
        }
        Iterator<IInterval> iterator = intervals.iterator();
        IInterval prev = iterator.next();
        while (iterator.hasNext()) {
            IInterval next = iterator.next();
            if (prev.getTo() == next.getFrom()) {
                prev.setTo(next.getTo());
                iterator.remove();
            } else {
                prev = next;
            }
        }
    }

    private RmesFailureModeSeekerData findAll(final List<IInterval> intervals) throws RmesPropagationException {
        final RmesFailureModeSeekerData data = new RmesFailureModeSeekerData();
        data.setSubsystem(subsystem);
        data.setFailureModeCode(failureModeCode);
        data.setIntervals(intervals);
        // init runs only after joinIntervals has stopped changing the windows, so the map keys are
        // stored with their final bounds.
        data.init();
        // With no windows there is no second propagation, and the result comes back with an empty
        // map.
        if (intervals.isEmpty()) {
            return data;
        }
        RmesPropagation p = new RmesPropagation(configuration);
        p.propagate(chain.getRootSubsystem(), interval, new RmesPropagationChunkProcessor() {
            @Override
            public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
                // Skips the subsystem itself and looks at every other node.
                if (chunkNode == subsystem) {
                    return;
                }
                List<RmesFailureComposite> failures = chunkData.getFailures();
                for (RmesFailureComposite c : failures) {
                    for (IInterval intv : intervals) {
                        // A composite that overlaps several windows is recorded under each of
                        // them, once per unit; the cast requires each such node to be a Subsystem.
                        if (IntervalUtilities.cut(c.getFrom(), c.getTo(), intv.getFrom(), intv.getTo()) != null) {
                            for (RmesFailureUnit u : c.getUnits()) {
                                data.put(intv, new RmesFailureUnitExtension(u, c, (Subsystem) chunkNode));
                            }
                        }
                    }
                }
            }
        });
        return data;
    }

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public String getFailureModeCode() {
        return failureModeCode;
    }

    public void setFailureModeCode(String failureModeCode) {
        this.failureModeCode = failureModeCode;
    }
    
    public Subsystem getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
