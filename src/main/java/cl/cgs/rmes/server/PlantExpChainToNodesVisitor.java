package cl.cgs.rmes.server;

import cl.cgs.engine.transportadores.EngineSsNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds, while visiting a plant's subsystems in pre-order, the tree of {@link EngineSsNode}s
 * sent to the server when the plant is uploaded. Nodes are numbered 1, 2, ... in visiting order;
 * the root's parent id is 0. Each node is named after the subsystem's nickname, the key the server
 * uses to attach the uploaded tuples.
 */
public class PlantExpChainToNodesVisitor implements ISubsystemVisitor {

    private final Map<Subsystem, EngineSsNode> ssToNode = new HashMap<Subsystem, EngineSsNode>();
    private final List<EngineSsNode> nodes = new ArrayList<EngineSsNode>();
    private EngineSsNode rootNode;

    @Override
    public void visit(Subsystem ss) {
        EngineSsNode node = new EngineSsNode();
        // The id is taken from the list size before adding, so the first node gets 1, the second
        // 2, and so on.
        node.setIdNode(nodes.size() + 1);
        node.setName(ss.getNickname());
        // Pre-order: the parent has always been visited before its children.
        EngineSsNode parent = ss.getParent() != null ? ssToNode.get(ss.getParent()) : null;
        // A subsystem whose parent was not visited in this traversal also gets parent id 0 and is
        // left unlinked. Only the first such node becomes the root.
        if (parent == null) {
            node.setIdParent(0);
            if (rootNode == null) {
                rootNode = node;
            }
        } else {
            node.setIdParent(parent.getIdNode());
            node.setParent(parent);
            parent.addChild(node);
        }
        ssToNode.put(ss, node);
        nodes.add(node);
    }

    /**
     * The node of the first subsystem visited, or null before the visit.
     */
    public EngineSsNode getRootNode() {
        return rootNode;
    }

    /**
     * All the nodes in visiting order.
     */
    public List<EngineSsNode> getNodes() {
        // The live list is returned, so changes made by a caller are seen by later visits.
        return nodes;
    }
}
