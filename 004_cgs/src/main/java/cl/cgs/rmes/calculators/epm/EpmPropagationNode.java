/*
 * Models one node of an event-propagation tree and adapts it to the IMesNode and Swing TreeNode
 * contracts, so generic visitors and tree views can walk it. Each node has a kind, which is one of
 * the five string constants, and may carry an IFailure. Children are kept in an ordered list, and
 * addChild sets each child's back link to its parent. Leaf status, node type and traversal all
 * come from that list. The formatting getters turn the failure's dates, type and impact, plus a
 * distance in seconds, into display strings, and a distance of -1 means none has been set.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public class EpmPropagationNode implements IMesNode {

    public static final String Propagacion = "Propagacion";
    public static final String MacroEvento = "MacroEvento";
    public static final String Evento = "Evento";
    public static final String MicroEvento = "MicroEvento";
    public static final String Detencion = "Detencion";

    private EpmPropagationNode parent;
    private List<EpmPropagationNode> children;
    private String type;
    private IFailure failure;
    /**
     * Distance in seconds; -1 is the unset marker that both distance formatters check before
     * printing.
     */
    private int distance;

    /**
     * Builds a node with no failure; getFailureTypeStr and getImpactStr always read the failure,
     * and the date getters read it for every node but a MicroEvento, so those getters need a node
     * built with the second constructor.
     */
    public EpmPropagationNode(final String type) {
        children = new ArrayList<>();
        this.type = type;
        failure = null;
        distance = -1;
    }

    public EpmPropagationNode(final String type, final IFailure failure) {
        children = new ArrayList<>();
        this.type = type;
        this.failure = failure;
        distance = -1;
    }

    public String getType() {
        return type;
    }

    public boolean isMacroEvento() {
        return type.equals(MacroEvento);
    }

    public boolean isMicroEvento() {
        return type.equals(MicroEvento);
    }

    public IFailure getFailure() {
        return failure;
    }

    /**
     * Appends in order and links the child back to this node, which is what makes getParent and
     * isRoot work for it.
     */
    public void addChild(final EpmPropagationNode child) {
        children.add(child);
        child.setParent(this);
    }

    public List<EpmPropagationNode> getChildren() {
        return children;
    }

    /**
     * Puts the given list in place as is; unlike addChild it leaves each node's parent link
     * untouched.
     */
    public void setChildren(final List<EpmPropagationNode> children) {
        this.children = children;
    }

    public void setParent(final EpmPropagationNode parent) {
        this.parent = parent;
    }

    @Override
    public List<? extends IMesNode> getChilds() {
        return children;
    }

    @Override
    public TreeNode getChildAt(final int childIndex) {
        return children.get(childIndex);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public TreeNode getParent() {
        return parent;
    }

    /**
     * Uses the list's equals-based search, so a node that is not a child gives -1.
     */
    @Override
    public int getIndex(final TreeNode node) {
        return children.indexOf(node);
    }

    @Override
    public List<Tuple> getTuples() {
        return Collections.EMPTY_LIST;
    }

    /**
     * A childless node reports EQUIPMENT and any node with children LINEAR, so the reported type
     * changes once a child is added.
     */
    @Override
    public MesNodeType getMesNodeType() {
        return isLeaf() ? MesNodeType.EQUIPMENT : MesNodeType.LINEAR;
    }

    @Override
    public double getImpact() {
        return 0;
    }

    @Override
    public int getMinToWork() {
        return 0;
    }

    /**
     * Both the nickname and the name are the node kind, so a tree view shows labels such as Evento
     * or Detencion.
     */
    @Override
    public String getNickname() {
        return type;
    }

    @Override
    public String getName() {
        return type;
    }

    /**
     * Visits this node before recursing into each child in list order; postOrden does the reverse
     * and visits the children first, so a parent is seen after its whole subtree.
     */
    @Override
    public void preOrden(final IMesNodeVisitor visitor) {
        visitor.visit(this);
        for (final IMesNode node : getChilds()) {
            node.preOrden(visitor);
        }
    }

    @Override
    public void preOrdenSafe(final IMesNodeSafeVisitor visitor) throws VisitException {
        visitor.visit(this);
        for (final IMesNode node : getChilds()) {
            node.preOrdenSafe(visitor);
        }
    }

    @Override
    public void postOrden(final IMesNodeVisitor visitor) {
        for (final IMesNode node : getChilds()) {
            node.postOrden(visitor);
        }
        visitor.visit(this);
    }

    @Override
    public void postOrdenSafe(final IMesNodeSafeVisitor visitor) throws VisitException {
        for (final IMesNode node : getChilds()) {
            node.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }

    @Override
    public boolean isRoot() {
        return getParent() == null;
    }

    @Override
    public Enumeration children() {
        return Collections.enumeration(getChilds());
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        return getChilds().isEmpty();
    }

    @Override
    public boolean isSimpleMachine() {
        return false;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Formats the failure's start through RmesDateManager and DateFormatRmes; a MicroEvento yields
     * an empty string without reading the failure.
     */
    public String getFromStr() {
        return !isMicroEvento() ? DateFormatRmes.getInstance().format(RmesDateManager.toDate(failure.getFrom())) : "";
    }

    public String getToStr() {
        return !isMicroEvento() ? DateFormatRmes.getInstance().format(RmesDateManager.toDate(failure.getTo())) : "";
    }

    /**
     * For a MacroEvento, a null failure type gives OTRO, otherwise MC or MP by its flags, or an
     * empty string when neither flag holds; every other node returns the type's name().
     */
    public String getFailureTypeStr() {
        if (isMacroEvento()) {
            final FailureType ft = failure.getType();
            if (ft != null) {
                return ft.isMc() ? "MC" : ft.isMp() ? "MP" : "";
            } else {
                return "OTRO";
            }
        } else {
            return failure.getType().name();
        }
    }

    /**
     * The impact is formatted as a percentage before the kind check, so the failure is read even
     * for a MacroEvento, which then shows an empty string.
     */
    public String getImpactStr() {
        final String imp = RmesNumberFormat.formatPer(failure.getImpact());
        return isMacroEvento() ? "" : imp;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(final int distance) {
        this.distance = distance;
    }

    /**
     * Converts the stored seconds with DurationUtil and appends an hours unit; an unset distance
     * of -1 gives an empty string.
     */
    public String getDistanceHoursStr() {
        if (distance != -1) {
            final double hours = DurationUtil.secsToHours(distance);
            return RmesNumberFormat.format(hours) + " [h]";
        } else {
            return "";
        }
    }

    /**
     * Example: a distance of 90 gives 90 [s], while -1 gives an empty string.
     */
    public String getDistanceSecsStr() {
        if (distance != -1) {
            return Integer.toString(getDistance()) + " [s]";
        } else {
            return "";
        }
    }

}
