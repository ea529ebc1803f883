/*
 * Models one node of a user-owned tree whose leaves carry a byte payload that can be written to
 * disk as a .rmes file. Nodes are linked both by numeric ids (idNodo, idParent) and by object
 * references (parentNode, children), and setParentNode keeps the parent id in step with the
 * reference. A null children list marks a leaf, and isPlant, isLeaf and the Swing TreeNode methods
 * all rely on this. Display state such as level, selection, last-child and expansion flags is
 * stored alongside the data.
 */
package cl.cgs.engine.transportadores;

import cl.cgs.engine.constantes.IEngineConstants;
import cl.cgs.engine.exceptions.EngineRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import javax.swing.tree.TreeNode;

public class EngineNode implements Serializable, IEngineConstants, TreeNode {

    /**
     * Static, so it is not part of the serialized state; the transient modifier adds nothing to
     * that.
     */
    static final transient Logger logger = Logger.getLogger(EngineNode.class.getName());
    private static final long serialVersionUID = 1L;
    private Integer idNodo;
    private Integer idParent;
    private String nodeName;
    private Integer idUsuario;
    private EngineProfile role;
    private boolean containerDeleted;
    private String nickName;
    private boolean eliminado;
    private boolean automatico;
    /**
     * Null means leaf. addChild, removeChild, updateExpand and the TreeNode index methods all
     * dereference it, so they need a list to be set first.
     */
    private List<EngineNode> children;
    private byte[] rmesData;
    /**
     * Serialized along with the node, so writing one node also writes its parent and, through the
     * children lists, the rest of the reachable tree.
     */
    private EngineNode parentNode;
    private String parentkey = "";
    /**
     * Starts true and is flipped only by updateExpand.
     */
    private boolean doMustExpand = true;
    private int level;
    private boolean isLastChild;
    private boolean isSelected;
    private String key = "";
    private Date created;
    private Date modified;

    public EngineNode() {
    }

    public EngineNode(Integer idNodo, Integer idParent, Integer idUsuario,
                      String nombreNodo, EngineProfile role, List<EngineNode> hijos) {
        this.idNodo = idNodo;
        this.idParent = idParent;
        this.idUsuario = idUsuario;
        this.nodeName = nombreNodo;
        this.role = role;
        // Keeps the caller's list itself rather than a copy, so later changes made through either
        // reference are shared.
        this.children = hijos;
    }

    /**
     * Leaves children null, so a node built here reports isPlant true until setChildren is called.
     */
    public EngineNode(Integer idNodo, Integer idParent, Integer idUsuario,
                      String nombreNodo) {
        this.idNodo = idNodo;
        this.idParent = idParent;
        this.idUsuario = idUsuario;
        this.nodeName = nombreNodo;
    }

    /**
     * Leaves the ids and children null, so the node is a leaf and isRoot is false, because
     * idParent is not -1.
     */
    public EngineNode(String nombrePlanta, String nick, byte[] rmesData) {
        this.nodeName = nombrePlanta;
        this.rmesData = rmesData;
        this.nickName = nick;
    }

    public void addChild(EngineNode nodo) {
        children.add(nodo);
    }

    public void removeChild(Integer idNodo) {
        // Removes only the first child whose id equals idNodo, with null matching null. The break
        // right after remove stops the for-each iterator from failing with
        // ConcurrentModificationException on its next step.
        for (EngineNode n : children) {
            if (Objects.equals(n.getIdNode(), idNodo)) {
                children.remove(n);
                break;
            }
        }
    }

    /**
     * @return the id
     */
    public Integer getIdNode() {
        return idNodo;
    }

    /**
     * @return the parent id
     */
    public Integer getIdParent() {
        return idParent;
    }

    /**
     * @param idParent the parent id to set
     */
    public void setIdParent(Integer idParent) {
        this.idParent = idParent;
    }

    /**
     * @param idNodo the id to set
     */
    public void setIdNode(Integer idNodo) {
        this.idNodo = idNodo;
    }

    /**
     * @return the rmesData
     */
    public byte[] getRmesData() {
        return rmesData;
    }

    /**
     * @param data the rmesData to set
     */
    public void setRmesData(byte[] data) {
        this.rmesData = data;
    }

    public boolean isRoot() {
        // A node with a null parent id is not a root; -1 marks a top-level parent id.
        return Objects.equals(this.idParent, -1) && this.parentNode == null;
    }

    public String getFileName() {
        // For nodeName "Mine" this gives "Mine.rmes"; a null name gives "null.rmes" through string
        // concatenation.
        return nodeName + ".rmes";
    }

    public void setIdUser(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public boolean isEliminado() {
        return eliminado;
    }

    public void setEliminado(boolean eliminado) {
        this.eliminado = eliminado;
    }

    public boolean isAutomatico() {
        return automatico;
    }

    public void setAutomatico(boolean automatico) {
        this.automatico = automatico;
    }

    public boolean isContainerDeleted() {
        return containerDeleted;
    }

    public void setContainerDeleted(boolean containerDeleted) {
        this.containerDeleted = containerDeleted;
    }

    /**
     * @return the user id
     */
    public Integer getIdUser() {
        return idUsuario;
    }

    /**
     * @return the parentNode
     */
    public EngineNode getParentNode() {
        return parentNode;
    }

    /**
     * @param nodo the parentNode to set
     */
    public void setParentNode(EngineNode nodo) {
        this.parentNode = nodo;
        // nodo must be non-null, because its id is read here; a null argument throws
        // NullPointerException after parentNode has already been set to null.
        this.idParent = parentNode.getIdNode();
    }

    /**
     * @return the nodeName
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * @param nombreNodo the nodeName to set
     */
    public void setNodeName(String nombreNodo) {
        this.nodeName = nombreNodo;
    }

    /**
     * @return the nickName
     */
    public String getNickName() {
        return nickName;

    }

    /**
     * @param nickName the nickName to set
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return the role
     */
    public EngineProfile getUserProfile() {
        return role;
    }

    /**
     * @param role the role to set
     */
    public void setUserProfile(EngineProfile role) {
        this.role = role;
    }

    /**
     * @return the children
     */
    public List<EngineNode> getChildren() {
        return children;
    }

    /**
     * @param hijos the children to set
     */
    public void setChildren(List<EngineNode> hijos) {
        this.children = hijos;
    }

    public boolean isPlant() {
        // True only when no list exists; an empty but non-null list makes this false.
        return children == null;
    }

    public void setSelected(boolean flag) {
        this.isSelected = flag;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * @param created the created to set
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * @return the modified
     */
    public Date getModified() {
        return modified;
    }

    /**
     * @param modified the modified to set
     */
    public void setModified(Date modified) {
        this.modified = modified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLastChild(boolean flag) {
        this.isLastChild = flag;
    }

    public void toFile(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last path element, so the parent directories must already
                // exist. A path that already exists is used as is.
                if (!file.mkdir()) {
                    throw new IOException("No Fue posible Crear el directorio:" + path);
                }
            }
            // Writes path/getFileName() and replaces any existing file with that name.
            FileOutputStream out = new FileOutputStream(path + "/" + getFileName());
            out.write(rmesData);
            out.close();
        } catch (IOException e) {
            // Wrapped and thrown, so callers learn the file was not written.
            throw new EngineRuntimeException(e);
        }
    }

    public boolean isLastChild() {
        return isLastChild;
    }

    @Override
    public String toString() {
        return nodeName;
    }

    public void updateExpand() {
        // Toggles only for nodes with at least one child, so empty containers keep their flag. A
        // null list throws NullPointerException here.
        if (!getChildren().isEmpty()) {
            doMustExpand = !doMustExpand;
        }
    }

    public boolean doMustExpand() {
        return doMustExpand;
    }

    public String getKey() {
        return key;
    }

    public String getParentKey() {
        return parentkey;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public Enumeration children() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getChildCount() minus 1.
        return children.get(childIndex);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public TreeNode getParent() {
        return parentNode;
    }

    @Override
    public int getIndex(TreeNode node) {
        // indexOf compares with equals, which this class leaves as object identity, and returns -1
        // when node is not a child.
        return children.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return isPlant();
    }
}
