/*
 * Turns a node's imported tuples into single-unit composites clipped to the interval, and adds
 * them to the propagation data. It uses the given tuples, or node.getTuples() when none are
 * passed. Tuples are skipped if they are not flagged as system detention, do not overlap the
 * interval, have an unknown failure type, or are rejected by the filter.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

public class RmesPropagationHelperDataImporterDefault implements RmesPropagationHelperDataImporter {

    @Override
    public void processImportedData(IMesNode node, List<Tuple> importedTuples, IInterval interval, TupleFilter filter, RmesPropagationData data) {

        List<Tuple> tuples = importedTuples != null ? importedTuples : node.getTuples();
        if (tuples == null) {
            return;
        }
        if (tuples.isEmpty()) {
            return;
        }
        for (Tuple iit : tuples) {
            if (iit.getFrom() > interval.getTo()) {
                // Stopping at the first tuple that starts after the interval end assumes the
                // tuples are ordered by start.
                break;
            }
            if (!iit.getSystemDetention()) {
                continue;
            }
            // A null cut means the tuple and interval do not overlap, so the tuple is skipped.
            IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), iit.getFrom(), iit.getTo());
            if (cut != null) {
                FailureType type = FailureType.get(iit.getMesTupleType());
                if (type == null) {
                    continue;
                }
                // The filter's node is set before each accept call.
                filter.setNode(node);
                if (!filter.accept(iit)) {
                    continue;
                }
                // The composite spans the clipped range, not the tuple's full range, while the
                // unit takes the tuple's own impact.
                RmesFailureComposite cf = new RmesFailureComposite(cut);
                cf.addUnit(new RmesFailureUnit(node, iit, iit.getImpact()));
                data.add(cf);
            }
        }
    }

}
