/*
 * Builds up failure impact per node as propagation hands over chunks. Each processChunk call walks
 * a node's failure composites and their units, keeps only units whose tuple type the selection map
 * marks true, and adds overlap hours times impact to that node's MDFSProcessorData. Impact is
 * added once as a running total per group and once per configured interval. Results for all nodes
 * stay in a single map that getData returns.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Processor to obtain MdFS info for every subsystem
 *
 */
public class MDFSProcessor implements RmesPropagationChunkProcessor {

    private static final Logger LOG = Logger.getLogger(MDFSProcessor.class);

    /**
     * Supplies the short type code used in the placeholder failure mode.
     */
    private final RmesTupleTypeDecorator decorator = RmesTupleTypeDecoratorFactory.get();

    // ////////////////////////////////////////////
    // Results
    // ////////////////////////////////////////////
    private final Map<IMesNode, MDFSProcessorData> map = new HashMap<>();

    // ////////////////////////////////////////////
    // Inputs
    // ////////////////////////////////////////////
    private List<IInterval> intervals;

    /**
     * Maps each tuple type to whether it is included; a missing key counts as not selected.
     */
    private Map<MesTupleType, Boolean> selection;

    public MDFSProcessor(List<IInterval> intervals, Map<MesTupleType, Boolean> selection) {
        this.intervals = intervals;
        this.selection = selection;
    }

    /**
     * Can be called many times for the same node, once per chunk, and adds to the data from
     * earlier calls instead of replacing it.
     */
    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {

        // Node Data
        MDFSProcessorData prData = map.get(node);
        // The node gets an entry even if none of its units pass the filter, so every processed
        // node appears in getData.
        if (prData == null) {
            prData = new MDFSProcessorData();
            map.put(node, prData);
        }

        // Failure Composites (FC)
        List<RmesFailureComposite> failures = chunkData.getFailures();
        for (RmesFailureComposite fail : failures) {

            // Failure Units (FU)
            List<RmesFailureUnit> units = fail.getUnits();
            for (RmesFailureUnit unit : units) {

                // Each unit's node must be a Subsystem, or the cast throws ClassCastException.
                Subsystem inode = (Subsystem) unit.getNode();
                String fm = unit.getFailureMode();
                FailureType tt = unit.getType();
                MesTupleType mesTupleType = tt.getMesTupleType();

                // Selection filter
                Boolean selected = selection.get(mesTupleType);
                // Rejects both a missing entry and an explicit false.
                if (selected != null && selected) {
                    // A null or empty failure mode is replaced by a placeholder built from the
                    // type's code, so such units still group together per type.
                    if (fm == null || fm.isEmpty()) {
                        // No failure mode registered. Default value.
                        fm = "[MdFNoData-" + decorator.getCode(tt.name()) + "]";
                    }

                    // Data
                    int from = fail.getFrom();
                    int to = fail.getTo();
                    // ////////////////////////////////////////////
                    // Increase accumalted data
                    // ////////////////////////////////////////////
                    for (IInterval intv : intervals) {
                        // Only the part of the composite's span that falls inside each interval
                        // counts; a null cut means no overlap and nothing is added.
                        IInterval cut = IntervalUtilities.cut(intv.getFrom(), intv.getTo(), from, to);
                        if (cut != null) {
                            MDFSGroup group = new MDFSGroup(inode, fm, tt);
                            // For example, an overlap of 2 hours with impact 0.5 adds 1.0. The
                            // total is increased once per overlapping interval, so intervals that
                            // overlap each other add the same span to the total more than once.
                            double value = cut.getDurInHours() * unit.getImpact();

                            // Accum
                            prData.accum(group, value);
                            // Per interval
                            prData.accum(intv, group, value);
                        }
                    }

                }
            }
        }

    }

    /**
     * Returns the live result map; it keeps growing with each later processChunk call.
     */
    public Map<IMesNode, MDFSProcessorData> getData() {
        return this.map;
    }

}
