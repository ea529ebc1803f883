/*
 * Holds one failure contribution: the node it came from, the source tuple, an impact value, a
 * failure type and a failure mode. When a tuple is given, the shorter constructors derive the type
 * from its tuple type and the mode from its failure mode id. Without a tuple they fall back to MCM
 * and an empty mode. Units carry no time span: getFrom and getTo return Integer.MIN_VALUE and both
 * durations are 0, so the enclosing composite supplies the interval and sums the unit impacts.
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

    /**
     * node and tuple are fixed after construction; impact and type can change through setImpact,
     * reduceImpact and setType.
     */
    private final IMesNode node;
    private final Tuple tuple;
    private String mode;

    private double impact;
    private FailureType type;

    /**
     * Impact starts at 0.
     */
    public RmesFailureUnit(IMesNode node, Tuple tuple) {
        this(node, tuple, 0,
                (tuple != null) ? (FailureType.get(tuple.getMesTupleType())) : (FailureType.MCM),
                (tuple != null ? tuple.getFailureModeId() : ""));
    }

    public RmesFailureUnit(IMesNode node, Tuple tuple, double impact) {
        this(node, tuple, impact, (tuple != null) ? (FailureType.get(tuple.getMesTupleType())) : (FailureType.MCM), (tuple != null ? tuple.getFailureModeId() : ""));
    }

    public RmesFailureUnit(IMesNode node, Tuple tuple, double impact, FailureType type) {
        this(node, tuple, impact, type, (tuple != null ? tuple.getFailureModeId() : ""));
    }

    /**
     * Every other constructor delegates here; no argument is checked, so node, tuple and mode may
     * each be null.
     */
    public RmesFailureUnit(IMesNode node, Tuple tuple, double impact, FailureType type, String mode) {
        this.node = node;
        this.tuple = tuple;
        this.impact = impact;
        this.type = type;
        this.mode = mode;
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

    /**
     * Origin date is the start of the tuple, so this requires a unit built with a tuple.
     */
    @Override
    public int getOrDate() {
        return tuple.getFrom();
    }

    @Override
    public String toString() {
        String typeName = type.name();
        char[] ftName = new char[6];
        System.arraycopy(typeName.toCharArray(), 0, ftName, 0, typeName.length());
        StringBuilder sb = new StringBuilder();
        sb.append((node != null) ? (node.getNickname()) : ("")).append(" | ");
        sb.append(ftName, 0, ftName.length).append(" | ");
        sb.append(impact).append(" | ");
        sb.append((tuple != null) ? (tuple.getFailureModeId()) : (""));
        return sb.toString();
    }

    @Override
    public void print(PrintStream ps) {
        ps.println(toString());
    }

    /**
     * The copy shares the same node and tuple objects and takes the impact, type and mode values.
     * A later setImpact or setType on the copy therefore leaves the original unchanged.
     */
    @Override
    public RmesFailureUnit duplicate() {
        if (tuple != null) {
            return new RmesFailureUnit(node, tuple, impact, type, mode);
        }
        return new RmesFailureUnit(node, null, impact, type, mode);
    }

    @Override
    public int getFrom() {
        return Integer.MIN_VALUE;
    }

    @Override
    public int getTo() {
        return Integer.MIN_VALUE;
    }

    @Override
    public void setType(FailureType type) {
        this.type = type;
    }

    /**
     * actualImpact is ignored and newImpact replaces the impact outright; proportional scaling
     * happens in RmesFailureComposite.reduceImpact.
     */
    @Override
    public void reduceImpact(double newImpact, double actualImpact) {
        this.impact = newImpact;
    }

    /**
     * Returns null; units are cut by being duplicated inside RmesFailureComposite.cut.
     */
    @Override
    public IFailure cut(IInterval cut) {
        return null;
    }

    @Override
    public int getDurInSecs() {
        return 0;
    }

    @Override
    public double getDurInHours() {
        return 0;
    }

    @Override
    public boolean isComposite() {
        return false;
    }

    /**
     * The origin is the unit's own node.
     */
    @Override
    public IMesNode getNodeOrigin() {
        return node;
    }

    @Override
    public String getFailureMode() {
        return mode;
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
    public List<? extends IFailure> getElements() {
        return null;
    }

    @Override
    public void addElement(IFailure element) {
        throw new RuntimeException("Intentando agregar elemento sobre una 'RmesFailureUnit'");
    }

    @Override
    public void addElements(List<? extends IFailure> elements) {
        throw new RuntimeException("Intentando agregar elementos sobre una 'RmesFailureUnit'");
    }

    @Override
    public void setOrDate(int date) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getElementCount() {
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

    /**
     * Fixed-point form in millionths, truncated toward zero. E.g. 0.25 gives 250000, and 0.0000125
     * gives 12.
     */
    @Override
    public int getImpactInt() {
        return (int)(getImpact() * 1E6);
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

}
