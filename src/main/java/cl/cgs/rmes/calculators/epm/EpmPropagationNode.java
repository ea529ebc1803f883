/*
 * Tree node for the propagation view, implementing IMesNode so the tree-table components can show
 * it and the visitors can walk it. Each node holds a type string, an optional failure and a
 * distance in seconds, with -1 meaning unset. addChild links parent and child, and the TreeNode
 * methods read the children list directly. The string getters turn the failure's dates, type and
 * impact, and the distance, into table text, choosing what to show by the node type.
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

    public final static String PROPAGACION = "Propagacion";
    public final static String MACROEVENTO = "MacroEvento";
    public final static String EVENTO = "Evento";
    public final static String MICROEVENTO = "MicroEvento";
    public final static String DETENCION = "Detencion";

    private EpmPropagationNode parent;
    private List<EpmPropagationNode> children = new ArrayList<>();

    /**
     * One of the five constants above; the name, nickname and toString all return it.
     */
    private String type;
    /**
     * Null when built with the one-argument constructor. The failure-based string getters need it
     * set, except getFromStr and getToStr on MicroEvento nodes.
     */
    private IFailure failure;
    /**
     * Seconds, or -1 for no distance; both distance getters return an empty string for -1.
     */
    private int distance = -1;

    public EpmPropagationNode(String type) {
        this.type = type;
        failure = null;
    }

    public EpmPropagationNode(String type, IFailure failure) {
        this.type = type;
        this.failure = failure;
    }

    public String getType() {
        return type;
    }

    public boolean isMacroEvento() {
        return type.equals(MACROEVENTO);
    }

    public boolean isMicroEvento() {
        return type.equals(MICROEVENTO);
    }

    public IFailure getFailure() {
        return failure;
    }

    /**
     * Appends and back-links the child; no duplicate check, so adding a node twice lists it twice.
     */
    public void addChild(EpmPropagationNode child) {
        children.add(child);
        child.setParent(this);
    }

    public List<EpmPropagationNode> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and sets no parent links; nodes added
     * this way report no parent unless set elsewhere.
     */
    public void setChildren(List<EpmPropagationNode> children) {
        this.children = children;
    }

    public void setParent(EpmPropagationNode parent) {
        this.parent = parent;
    }

    @Override
    public List<? extends IMesNode> getChilds() {
        return children;
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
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

    @Override
    public int getIndex(TreeNode node) {
        // Uses indexOf, which compares by identity here since equals is not overridden; a
        // non-child gives -1.
        return children.indexOf(node);
    }

    @Override
    public List<Tuple> getTuples() {
        // A shared empty list; this node carries no tuples.
        return Collections.EMPTY_LIST;
    }

    @Override
    public MesNodeType getMesNodeType() {
        // Decided by children: a node with no children reports EQUIPMENT, and a macro node with
        // two children reports LINEAR.
        return (isLeaf() ? MesNodeType.EQUIPMENT : MesNodeType.LINEAR);
    }

    @Override
    public double getImpact() {
        return 0;
    }

    @Override
    public int getMinToWork() {
        return 0;
    }

    @Override
    public String getNickname() {
        return type;
    }

    @Override
    public String getName() {
        return type;
    }

    @Override
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        for (IMesNode node : getChilds()) {
            node.preOrden(visitor);
        }
    }

    @Override
    public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        visitor.visit(this);
        for (IMesNode node : getChilds()) {
            node.preOrdenSafe(visitor);
        }
    }

    @Override
    public void postOrden(IMesNodeVisitor visitor) {
        for (IMesNode node : getChilds()) {
            node.postOrden(visitor);
        }
        visitor.visit(this);
    }

    @Override
    public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        for (IMesNode node : getChilds()) {
            node.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }

    @Override
    public boolean isSimpleMachine() {
        return false;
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
    public String toString() {
        return getName();
    }

    public String getFromStr() {
        // MicroEvento nodes show no date; the others format the failure's start time.
        return (!isMicroEvento() ? DateFormatRmes.getInstance().format(RmesDateManager.toDate(failure.getFrom())) : "");
    }

    public String getToStr() {
        return (!isMicroEvento() ? DateFormatRmes.getInstance().format(RmesDateManager.toDate(failure.getTo())) : "");
    }

    public String getFailureTypeStr() {
        // For macro nodes the type is read from flags: a null type gives OTRO, MC or MP are shown
        // by flag, and any other type gives an empty string. Other nodes show the type's enum
        // name.
        if (isMacroEvento()) {
            FailureType ft = failure.getType();
            if (ft != null) {
                return (ft.isMc() ? "MC" : (ft.isMp() ? "MP" : ("")));
            } else {
                return "OTRO";
            }
        } else {
            return failure.getType().name();
        }
    }

    public String getImpactStr() {
        // The impact is formatted as a percentage for every node, but macro nodes show an empty
        // string.
        String imp = RmesNumberFormat.formatPer(failure.getImpact());
        return (isMacroEvento() ? "" : imp);
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDistanceHoursStr() {
        if (distance != -1) {
            // The conversion to hours is left to DurationUtil, and the result is suffixed with
            // [h].
            double hours = DurationUtil.secsToHours(distance);
            return RmesNumberFormat.format(hours) + " [h]";
        } else {
            return "";
        }
    }

    public String getDistanceSecsStr() {
        if (distance != -1) {
            // Raw seconds with a unit suffix, so a distance of 90 gives "90 [s]".
            return Integer.toString(getDistance()) + " [s]";
        } else {
            return "";
        }
    }

}
