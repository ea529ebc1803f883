/*
 * Appends every tuple listed under a visited node's nickname straight onto that node's tuple list,
 * without overlap filtering.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.systems.nodes.OPMSubsystem;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;
import java.util.Map;

public class OPMServiceVisitor implements IMesNodeVisitor<IMesNode> {

    private final Map<String, List<Tuple>> tuples;

    private final Chain chain;

    public OPMServiceVisitor(Map<String, List<Tuple>> tuples, Chain chain) {
        this.tuples = tuples;
        this.chain = chain;
    }

    @Override
    public void visit(IMesNode node) {

        if (tuples.containsKey(node.getNickname())) {
            // Every node whose nickname is a key must be an OPMSubsystem, or this cast throws a
            // ClassCastException.
            OPMSubsystem opm = (OPMSubsystem) node;
            List<Tuple> det = tuples.get(node.getNickname());
            opm.getTuples().addAll(det);
        }
    }

}
