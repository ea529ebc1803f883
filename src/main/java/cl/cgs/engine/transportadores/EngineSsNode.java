package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subsystem of a plant's structure as kept on the server: its id, its parent's id (0 for the
 * root) and, once the tree is rebuilt, its parent and children.
 */
public class EngineSsNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private int idNode;
    /**
     * 0 marks the root, so a node with idParent 0 has no parent to link.
     */
    private int idParent;
    private String name;
    private EngineSsNode parent;
    /**
     * Final and created empty, so getChildren is never null. addChild does not set the child's
     * parent, so setParent must be called as well to keep both links.
     */
    private final List<EngineSsNode> children = new ArrayList<EngineSsNode>();

    public int getIdNode() {
        return idNode;
    }

    public void setIdNode(int idNode) {
        this.idNode = idNode;
    }

    public int getIdParent() {
        return idParent;
    }

    public void setIdParent(int idParent) {
        this.idParent = idParent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EngineSsNode getParent() {
        return parent;
    }

    public void setParent(EngineSsNode parent) {
        this.parent = parent;
    }

    public List<EngineSsNode> getChildren() {
        return children;
    }

    public void addChild(EngineSsNode child) {
        children.add(child);
    }
}
