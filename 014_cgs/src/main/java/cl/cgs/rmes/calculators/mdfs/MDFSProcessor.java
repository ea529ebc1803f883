/*
 * Adds up, for each node reached by a propagation, how much failure each selected unit causes,
 * grouped by origin subsystem, failure mode and failure type, and split across the caller's report
 * intervals. The propagation calls processChunk once per node and chunk. Each unit in a chunk's
 * failure composites whose type is selected adds overlap hours times impact to that node's
 * MDFSProcessorData. That accumulator is created the first time the node is seen. getData exposes
 * the per-node results once propagation has finished.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MDFSProcessor implements RmesPropagationChunkProcessor {
    private static final Logger LOG = Logger.getLogger(MDFSProcessor.class);
    private final RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();
    /**
     * One accumulator per node, created in processChunk on first use, so nodes with no chunks have
     * no entry.
     */
    private final Map<IMesNode, MDFSProcessorData> map = new HashMap<>();
    private List<IInterval> intervals;
    private Map<MesTupleType, Boolean> selection;

    public MDFSProcessor(List<IInterval> intervals, 
        Map<MesTupleType, Boolean> selection
    ) {
        this.intervals = intervals;
        this.selection = selection;
    }

    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {
        MDFSProcessorData prData = map.get(node);

        if (prData == null) {
            prData = new MDFSProcessorData();
            map.put(node, prData);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss Z");
        List<RmesFailureComposite> failures = chunkData.getFailures();

        for (RmesFailureComposite event: failures) {
            int efrom = event.getFrom();
            int eto = event.getTo();
            for (RmesFailureUnit unit: event.getUnits()) {
                // The cast requires every unit node to be a Subsystem; any other node type ends
                // processing with a ClassCastException.
                Subsystem originNode = (Subsystem) unit.getNode();
                String originFm = unit.getFailureMode();
                FailureType tt = unit.getType();
                // Types absent from the selection map are skipped just like those mapped to false.
                Boolean selected = selection.get(tt.getMesTupleType());
                if (selected != null && selected) {// aceptado por la selection
                    // Units without a failure mode get a placeholder label built from the type's
                    // decorator code, so they still group together per failure type.
                    if (originFm== null || originFm.isEmpty()) {
                        originFm = "[MdFNoData-" + decorator.getCode(tt.name()) + "]";
                    }
                    // Each unit is tested against every report interval, so an event that spans
                    // two intervals adds to both, each getting only its own overlapping part.
                    for (IInterval intv: intervals) {
                        IInterval cut = IntervalUtilities.cut(intv.getFrom(), intv.getTo(), efrom, eto);
                        if (cut != null) {// entro en el intervalo
                            MDFSGroup group = new MDFSGroup(originNode, originFm, tt);
                            // For example, an overlap of 3 hours and an impact of 0.5 add 1.5 to
                            // the group for that interval.
                            double value = cut.getDurInHours() * unit.getImpact();
                            prData.accum(intv, group, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, and it is filled only as processChunk runs.
     */
    public Map<IMesNode, MDFSProcessorData> getData() {
        return map;
    }
}
