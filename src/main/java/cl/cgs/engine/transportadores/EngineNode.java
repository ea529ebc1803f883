/*
 * Models one node of a tree of named entries that carry ids for the node, its parent and its user,
 * an optional profile, and a byte payload that toFile writes out as a ".rmes" file. The node
 * implements Swing's TreeNode by reading its children list and parent reference. A null children
 * list marks the node as a leaf, so the TreeNode accessors that read the list work only on nodes
 * built with, or later given, a list. The parent id and the parent reference are separate fields,
 * and setParentNode is the one place that updates both.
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

public class EngineNode implements Serializable,
        IEngineConstants, TreeNode {

    /**
     * A java.util.logging logger, not log4j; it is assigned in the static block at the end of the
     * class.
     */
    static final transient Logger logger;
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
     * Null means the node is a leaf, as isPlant and isLeaf report; an empty list means a container
     * with no entries yet.
     */
    private List<EngineNode> children;
    /**
     * Raw bytes that toFile writes unchanged into the node's ".rmes" file.
     */
    private byte[] rmesData;
    private EngineNode parentNode;
    private String parentkey = "";
    /**
     * Starts true and is flipped by updateExpand, but only on nodes that have children.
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

    @Override
    public TreeNode getChildAt(int childIndex) {
        // Precondition: children must be non-null, which nodes from the three- and four-argument
        // constructors don't meet until setChildren is called; otherwise this throws
        // NullPointerException.
        return children.get(childIndex);
    }

    @Override
    public int getChildCount() {
        // Needs a non-null children list; check isLeaf first on nodes that may be leaves.
        return children.size();
    }

    @Override
    public TreeNode getParent() {
        return parentNode;
    }

    @Override
    public int getIndex(TreeNode node) {
        // indexOf compares with equals, and this class doesn't override it, so the search matches
        // by identity; a node that isn't a child gives -1.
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

    @Override
    public Enumeration children() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    public EngineNode(Integer idNodo, Integer idParent, Integer idUsuario, String nombreNodo, EngineProfile role, List<EngineNode> hijos) {
        this.idNodo = idNodo;
        this.idParent = idParent;
        this.idUsuario = idUsuario;
        this.nodeName = nombreNodo;
        this.role = role;
        // The list is stored by reference, so addChild and removeChild change the caller's list as
        // well.
        this.children = hijos;
    }

    /**
     * Leaves children null, so the node is a leaf until setChildren is called, and addChild throws
     * NullPointerException until then.
     */
    public EngineNode(Integer idNodo, Integer idParent, Integer idUsuario, String nombreNodo) {
        this.idNodo = idNodo;
        this.idParent = idParent;
        this.idUsuario = idUsuario;
        this.nodeName = nombreNodo;
    }

    /**
     * Sets no ids, so the parent id stays null and isRoot returns false for this node.
     */
    public EngineNode(String nombrePlanta, String nick, byte[] rmesData) {
        this.nodeName = nombrePlanta;
        this.rmesData = rmesData;
        nickName = nick;
    }

    public void addChild(EngineNode nodo) {
        this.children.add(nodo);
    }

    public void removeChild(Integer idNodo) {
        for (EngineNode n : children) {
            // Objects.equals compares the Integer values and handles nulls, so a null idNodo
            // removes the first child whose id is also null.
            if (Objects.equals(n.getIdNode(), idNodo)) {
                this.children.remove(n);
                // Leaving the loop right after the removal stops the for-each iterator from
                // running on a list that has just changed, which iterators such as ArrayList's
                // reject with ConcurrentModificationException. Only the first matching child is
                // removed.
                break;
            }
        }
    }

    public Integer getIdNode() {
        return idNodo;
    }

    public Integer getIdParent() {
        return idParent;
    }

    public void setIdParent(Integer idParent) {
        this.idParent = idParent;
    }

    public void setIdNode(Integer idNodo) {
        this.idNodo = idNodo;
    }

    public byte[] getRmesData() {
        return rmesData;
    }

    public void setRmesData(byte[] data) {
        this.rmesData = data;
    }

    public boolean isRoot() {
        // A node with a null parent id is not a root. The value -1 marks the top of the id chain.
        return Objects.equals(idParent, -1) && parentNode == null;
    }

    public String getFileName() {
        // For a node named "Planta1" this returns "Planta1.rmes"; toFile joins it to the target
        // directory.
        return this.nodeName + ".rmes";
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

    public Integer getIdUser() {
        return idUsuario;
    }

    public EngineNode getParentNode() {
        return parentNode;
    }

    public void setParentNode(EngineNode nodo) {
        this.parentNode = nodo;
        // Keeps idParent in step with the new parent reference. A null argument throws
        // NullPointerException here, after parentNode has already been set to null.
        this.idParent = parentNode.getIdNode();
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nombreNodo) {
        this.nodeName = nombreNodo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public EngineProfile getUserProfile() {
        return role;
    }

    public void setUserProfile(EngineProfile role) {
        this.role = role;
    }

    public List<EngineNode> getChildren() {
        return children;
    }

    public void setChildren(List<EngineNode> hijos) {
        this.children = hijos;
    }

    public boolean isPlant() {
        // Returns true exactly when children is null; an empty list still counts as a non-leaf.
        return (children == null) ? true : false;
    }

    public void setSelected(boolean flag) {
        this.isSelected = flag;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return modified;
    }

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
                // mkdir creates only the last directory of the path, so its parent directories
                // must already exist; otherwise this throws.
                if (! file.mkdir()){
                    throw new IOException("No Fue posible Crear el directorio:" + path);
                }
            }

            // For path "out" and node "A" the bytes go to "out/A.rmes"; an existing file of that
            // name is overwritten.
            FileOutputStream out = new FileOutputStream(path + "/" + this.getFileName());
            out.write(rmesData);
            out.close();
        } catch (IOException e) {
            // Turns the checked IOException into the engine's unchecked exception, so callers
            // don't have to declare it.
            throw new EngineRuntimeException(e);
        }
    }

    public boolean isLastChild() {
        return isLastChild;
    }

    @Override
    public String toString(){
        return nodeName;
    }

    public void updateExpand(){
        // Needs a non-null children list. For a node with children, the first call turns true into
        // false and the next call turns it back.
        if (!getChildren().isEmpty()){
            doMustExpand = !doMustExpand;
        }
    }

    public boolean doMustExpand(){
        return doMustExpand;
    }

    public String getKey(){
        return this.key;
    }

    public String getParentKey(){
        return this.parentkey;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    static {
        // The logger is named after the fully qualified class name, which places it under the
        // package's logger hierarchy.
        logger = Logger.getLogger(EngineNode.class.getName());
    }
}
