/*
 * Abstract node in a tree of subsystems used for probabilistic metrics. Each node wraps a
 * Subsystem, copies its name and nickname, and keeps metric fields (MTBF, MTTR, availability,
 * operation time, cost) that subclasses fill through the calculate* methods and callers read
 * through getters. addChild keeps the children list and the parent back-links in step, and the
 * preOrden/postOrden methods walk the tree for visitors. The reliability getters without arguments
 * evaluate at the operation time ot.
 */
package cl.cgs.rmes.probabilistic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public abstract class PSubsystem implements IMesNode {

    protected String name;
    protected String nick;
    protected Subsystem subsystem;
    /**
     * Insertion order is kept, and both traversal orders follow it.
     */
    protected List<PSubsystem> children;
    protected PSubsystem parent;
    protected double impact;
    protected boolean simpleMachine;
    protected double t0;
    protected double tf;
    protected double mtbf;
    protected double mttr;
    protected double mtti;
    protected double availability;
    protected double mttiAvailability;
    /**
     * ot is 0.0 until a subclass's calculateOperationTime sets it, so earlier reliability calls
     * evaluate at time zero.
     */
    protected double ot;
    protected double maintenanceCost;

    public abstract boolean isEquipment();

    public abstract double getReliability(double tp);

    public abstract double getCompleteReliability(double tp);

    abstract void calculate();

    abstract void calculateRFunction();

    /**
     * mtbf
     */
    abstract void calculateMtbf();

    /**
     * t0, tf, operationTime
     */
    abstract void calculateOperationTime();

    /**
     * mttr
     */
    abstract void calculateMttr();

    /**
     * mtti
     */
    abstract void calculateMtti();

    /**
     * availability
     */
    abstract void calculateAvailability();

    /**
     * mttiAvailaiblity
     */
    abstract void calculateMttiAvailability();

    /**
     * maintenanceCost
     */
    abstract void calculateMaintenanceCost();

    /**
     * ss must be non-null because it is dereferenced at once; parent stays null until the node is
     * passed to addChild.
     */
    public PSubsystem(Subsystem ss) {

        subsystem = ss;
        name = subsystem.getName();
        nick = subsystem.getNickname();
        children = new ArrayList<PSubsystem>();
        t0 = 0;
    }

    public PSubsystem getChildAt(int childIndex) {
        return children.get(childIndex);
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public int getChildCount() {
        return children.size();
    }

    public PSubsystem getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public boolean getAllowsChildren() {
        // Returns false even when the children list is non-empty.
        return false;
    }

    public Enumeration children() {
        return Collections.enumeration(children);
    }

    /**
     * Adding the same node twice stores it twice and re-points its parent, and it is not removed
     * from a previous parent's list.
     */
    public void addChild(PSubsystem pss) {
        children.add(pss);
        pss.setParent(this);
    }

    /**
     * A visits before its children: a root A with children B and C yields A, then B's subtree,
     * then C's subtree.
     */
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        for (PSubsystem pss : children) {
            pss.preOrden(visitor);
        }
    }

    public void preOrdenSafe(IMesNodeSafeVisitor visitor)
            throws VisitException {
        // A VisitException from the visitor stops the walk at once, and the remaining nodes are
        // not visited.
        visitor.visit(this);
        for (PSubsystem pss : children) {
            pss.preOrdenSafe(visitor);
        }
    }

    /**
     * Children come first: for A with children B and C the order is B's subtree, C's subtree, then
     * A.
     */
    public void postOrden(IMesNodeVisitor visitor) {
        for (PSubsystem pss : children) {
            pss.postOrden(visitor);
        }
        visitor.visit(this);
    }

    public void postOrdenSafe(IMesNodeSafeVisitor visitor)
            throws VisitException {
        for (PSubsystem pss : children) {
            pss.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }

    public List<Tuple> getTuples() {
        // Always null for this type.
        return null;
    }

    /**
     * Returns the live list, so additions made through it skip the parent back-link that addChild
     * sets.
     */
    public List<PSubsystem> getChilds() {
        return children;
    }

    public double getImpact() {
        return impact;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nick;
    }

    public void setParent(PSubsystem parent) {
        this.parent = parent;
    }

    public double getMtbf() {
        return mtbf;
    }

    public double getMttr() {
        return mttr;
    }

    /**
     * For example, an mtbf of 200 gives 0.005; an mtbf of 0 gives Infinity under double division.
     */
    public double getLambda() {
        return 1 / mtbf;
    }

    /**
     * Finite-difference failure rate (ln R(t) − ln R(t+0.01)) / 0.01: with R(t) = e^(−0.005t) the
     * difference is 0.005 × 0.01, giving 0.005.
     */
    public double getLambda(double tt) {
        double prec = 0.01;
        return ((Math.log(getReliability(tt)) - Math.log(getReliability(tt + prec))) / prec);
    }

    void setImpact(double impact) {
        this.impact = impact;
    }

    public double getT0() {
        return t0;
    }

    public double getTf() {
        return tf;
    }

    public double getAvailability() {
        return availability;
    }

    public double getMtti() {
        return mtti;
    }

    public double getMttiAvailability() {
        return mttiAvailability;
    }

    public double getOperationTime() {
        return ot;
    }

    public double getMaintenanceCost() {
        return maintenanceCost;
    }

    public double getReliability() {
        return getReliability(ot);
    }

    public double getCompleteReliability() {
        return getCompleteReliability(ot);
    }

    /**
     * Multiplies productivity by configured annual operating hours and availability; for example,
     * 10 × 8000 × 0.9 gives 72000.
     */
    double getAnnualProduction(double chainProductivity) {
        Configuration c = Configuration.getInstance();
        double aoh = c.getAnnualOpHours();
        return chainProductivity * aoh * availability;
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isSimpleMachine() {
        return simpleMachine;
    }

    public void setSimpleMachine(boolean b) {
        this.simpleMachine = b;
    }
}
