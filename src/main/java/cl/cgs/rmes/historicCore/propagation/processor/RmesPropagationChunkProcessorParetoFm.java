package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Failure mode Pareto data of every subsystem: the equivalent hours (unit impact times the
 * failure's duration) each failure mode caused on the node, counting only units whose type name
 * is in the given set. Failure modes missing from the catalogs are kept under their id.
 */
public class RmesPropagationChunkProcessorParetoFm implements RmesPropagationChunkProcessor {

    private final SimocaManagerNew manager;
    private final Set<String> types;
    /**
     * Caches each id so it is looked up once and always maps to the same FailureModeRf object,
     * which keeps the Pareto keys consistent across chunks.
     */
    private final Map<String, FailureModeRf> idToFm = new HashMap<String, FailureModeRf>();
    private final Map<Subsystem, Map<FailureModeRf, Double>> ssToParetoData = new HashMap<Subsystem, Map<FailureModeRf, Double>>();

    public RmesPropagationChunkProcessorParetoFm(Chain chain, Set<String> types) {
        this.manager = chain.getSimocaManager();
        this.types = types;
    }

    @Override
    public void processChunk(IMesNode node, RmesPropagationData data, IInterval interval) {
        if (!(node instanceof Subsystem)) {
            return;
        }
        Map<FailureModeRf, Double> fmToHours = ssToParetoData.get(node);
        if (fmToHours == null) {
            fmToHours = new HashMap<FailureModeRf, Double>();
            ssToParetoData.put((Subsystem) node, fmToHours);
        }
        List<RmesFailureComposite> failures = data.getFailures();
        for (RmesFailureComposite fail : failures) {
            for (RmesFailureUnit unit : fail.getUnits()) {
                // Filters on the enum constant name of the unit's type, so types holds names, not
                // FailureType values.
                if (!types.contains(unit.getType().name())) {
                    continue;
                }
                FailureModeRf fm = getFailureMode(unit.getTuple().getFailureModeId());
                // The unit's impact weights the whole failure's duration. For example, impact 0.25
                // over 4 hours adds 1.0.
                double durEq = unit.getImpact() * fail.getDurInHours();
                Double hours = fmToHours.get(fm);
                fmToHours.put(fm, (hours != null ? hours : 0d) + durEq);
            }
        }
    }

    private FailureModeRf getFailureMode(String fmid) {
        FailureModeRf fm = idToFm.get(fmid);
        if (fm == null) {
            // A null manager is allowed. Every id then gets a mode built from the id itself.
            fm = manager != null ? manager.getFailureMode(fmid) : null;
            if (fm == null) {
                fm = new FailureModeRf(fmid, fmid);
            }
            idToFm.put(fmid, fm);
        }
        return fm;
    }

    /** Equivalent hours by failure mode for each subsystem reached by the propagation. */
    public Map<Subsystem, Map<FailureModeRf, Double>> getSsToParetoData() {
        // Live map. Totals keep growing with every chunk.
        return ssToParetoData;
    }
}
