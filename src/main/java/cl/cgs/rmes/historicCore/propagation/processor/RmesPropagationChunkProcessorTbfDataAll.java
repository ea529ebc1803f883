package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects, for every propagated node, its times between failures (TBF, in hours) as the
 * distribution fitter expects them. As for tuples, a TBF only starts after the first corrective
 * (MC) or preventive (MP) event; the time between events is added up, skipping the time the node
 * is down for any reason, and closed at the next MC or MP event, which tells whether the TBF ends
 * in a corrective. Chunks must arrive in time order for each node; pieces of one event split
 * between chunks are joined.
 */
public class RmesPropagationChunkProcessorTbfDataAll implements RmesPropagationChunkProcessor {

    private static final double SECONDS_PER_HOUR = 3600.0;

    private final Map<IMesNode, List<TbfData>> map = new HashMap<IMesNode, List<TbfData>>();
    private final Map<IMesNode, State> states = new HashMap<IMesNode, State>();

    private static final class State {
        boolean started;
        /**
         * Latest failure end seen for the node, in the same seconds as the failure bounds.
         */
        int lastEnd;
        /**
         * Up time added since the last closed TBF. Time after the node's last MC or MP event stays
         * here and is never emitted.
         */
        double accHours;
    }

    @Override
    public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
        // The list and the state are created together, so a node that has a list always has a
        // state.
        List<TbfData> list = map.get(chunkNode);
        State state = states.get(chunkNode);
        if (list == null) {
            list = new ArrayList<TbfData>();
            map.put(chunkNode, list);
            state = new State();
            states.put(chunkNode, state);
        }
        for (RmesFailureComposite failure : chunkData.getFailures()) {
            boolean mc = false;
            boolean mp = false;
            for (RmesFailureUnit unit : failure.getUnits()) {
                mc |= unit.getType().isMc();
                mp |= unit.getType().isMp();
            }
            if (!state.started) {
                if (mc || mp) {
                    state.started = true;
                    // Failures before the first MC or MP event are skipped, and their time is
                    // never counted.
                    state.lastEnd = failure.getTo();
                }
                continue;
            }
            if (failure.getFrom() > state.lastEnd) {
                // Only a real gap adds time; overlapping or touching failures add none. For
                // example, a 5400 s gap adds 1.5 hours.
                state.accHours += (failure.getFrom() - state.lastEnd) / SECONDS_PER_HOUR;
            }
            state.lastEnd = Math.max(state.lastEnd, failure.getTo());
            // A piece contiguous with the previous event adds no time and closes nothing.
            if ((mc || mp) && state.accHours > 0) {
                // mc is true when any unit is corrective, even if other units of the same failure
                // are preventive.
                list.add(new TbfData(state.accHours, mc));
                state.accHours = 0;
            }
        }
    }

    /**
     * The TBFs of each node, in time order; nodes that received chunks have a list, maybe empty.
     */
    public Map<IMesNode, List<TbfData>> getMap() {
        return map;
    }
}
