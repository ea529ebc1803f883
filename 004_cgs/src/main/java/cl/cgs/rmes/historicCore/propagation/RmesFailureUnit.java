/*
 * A single failure bound to one node and one imported tuple, with an impact and type that can be
 * changed afterwards. It has no interval or children of its own: getFrom and getTo report
 * Integer.MIN_VALUE, durations are zero, and the tuple's start is exposed only through getOrDate.
 * Composites hold these units as leaves. RmesPropagationData.create copies them with duplicate
 * before scaling, while the linear helper clips impacts through setImpact. Many interface
 * operations throw, so callers can rely only on impact, type, node, tuple, failure mode and
 * printing.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

public class RmesFailureUnit implements IFailureUnit {

    private final IMesNode node;
    private final Tuple tuple;
    /**
     * Impact and type can change after construction through setImpact, reduceImpact and setType.
     * Use duplicate where a copy with its own impact is needed.
     */
    private double impact;
    private FailureType type;

    public RmesFailureUnit(IMesNode node, Tuple tuple) {
        // Impact starts at 0. The type comes from the tuple's MES tuple type, so the tuple must be
        // non-null.
        this(node, tuple, 0d, FailureType.get(tuple.getMesTupleType()));
    }

    public RmesFailureUnit(IMesNode node, Tuple tuple, double impact) {
        this(node, tuple, impact, FailureType.get(tuple.getMesTupleType()));
    }

    /**
     * Stores the arguments as given, without checks. A null type fails later in toString through
     * type.name(). A null tuple fails in getOrDate and getFailureMode.
     */
    public RmesFailureUnit(IMesNode node, Tuple tuple, double impact, FailureType type) {
        this.node = node;
        this.tuple = tuple;
        this.impact = impact;
        this.type = type;
    }

    public IMesNode getNode() {
        return node;
    }

    @Override
    public double getImpact() {
        return impact;
    }

    @Override
    public FailureType getType() {
        return type;
    }

    @Override
    public void setImpact(double impact) {
        this.impact = impact;
    }

    public Tuple getTuple() {
        return tuple;
    }

    @Override
    public int getOrDate() {
        // This is the only time value a unit carries, unlike getFrom and getTo below.
        return tuple.getFrom();
    }

    @Override
    public String toString() {
        String typeName = type.name();
        // Pads the type name with spaces to four characters, so "AB" becomes "AB  ". Type names
        // must be at most four characters, because a longer name makes arraycopy throw
        // IndexOutOfBoundsException.
        char[] ftName = new char[]{' ', ' ', ' ', ' '};
        System.arraycopy(typeName.toCharArray(), 0, ftName, 0, typeName.length());
        StringBuilder sb = new StringBuilder();
        // The output is the nickname, the padded type, the impact and the failure mode id, joined
        // by " | ". A null node or tuple prints as empty text.
        sb.append(node != null ? node.getNickname() : "").append(" | ");
        sb.append(ftName, 0, 4).append(" | ");
        sb.append(impact).append(" | ");
        sb.append(tuple != null ? tuple.getFailureModeId() : "");
        return sb.toString();
    }

    @Override
    public void print(PrintStream ps) {
        ps.println(this.toString());
    }

    @Override
    public RmesFailureUnit duplicate() {
        // The duplicate shares the same node and tuple but keeps its own impact. The current type
        // is carried over, so a type changed through setType is kept.
        return new RmesFailureUnit(node, tuple, impact, type);
    }

    @Override
    public int getFrom() {
        // A unit has no range of its own, and MIN_VALUE marks from and to as unset. The composite
        // that holds the unit carries the time range, as in the data importer.
        return Integer.MIN_VALUE;
    }

    @Override
    public int getTo() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int getDurInSecs() {
        return 0;
    }

    @Override
    public double getDurInHours() {
        return 0d;
    }

    @Override
    public boolean isComposite() {
        return false;
    }

    @Override
    public IMesNode getNodeOrigin() {
        return node;
    }

    @Override
    public String getFailureMode() {
        return tuple.getFailureModeId();
    }

    @Override
    public List<? extends IFailure> getElements() {
        // Returns null rather than an empty list, so callers should check isComposite before
        // iterating elements.
        return null;
    }

    @Override
    public void addElement(IFailure element) {
        // Units are leaves, so adding children throws; combine units only through a composite.
        throw new RuntimeException("Intentando agregar elemento sobre una 'RmesFailureUnit'");
    }

    @Override
    public void addElements(List<? extends IFailure> elements) {
        throw new RuntimeException("Intentando agregar elementos sobre una 'RmesFailureUnit'");
    }

    @Override
    public void setType(FailureType type) {
        this.type = type;
    }

    @Override
    public void reduceImpact(double newImpact, double actualImpact) {
        // The actualImpact argument is ignored, and the impact is simply replaced by newImpact.
        this.impact = newImpact;
    }

    @Override
    public IFailure cut(IInterval cut) {
        // Cutting a unit gives null rather than a shorter failure.
        return null;
    }

    @Override
    public int getElementCount() {
        // From here down, every method except getImpactInt throws UnsupportedOperationException
        // when called.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IFailure getElementAt(int i) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IFailure clone(IMesNode source) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getImpactInt() {
        // Fixed point in millionths, truncated toward zero: an impact of 0.25 gives 250000.
        // Impacts above about 2147.48 clamp to Integer.MAX_VALUE under Java's narrowing rules.
        return (int) (getImpact() * 1E+6);
    }

    @Override
    public void setImpactInt(int impactInt) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setFrom(int from) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setTo(int to) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IFailure split(int relToCut) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IMesNode getNodeClon() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void print(String indent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String toPrint(String indent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void scaleFailures(double rate) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getFromAsDate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getToAsDate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setOrDate(int date) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
