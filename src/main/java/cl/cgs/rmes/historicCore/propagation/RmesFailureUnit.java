/*
 * Holds one node's share of a failure: the node, the source data tuple, a mutable impact, and a
 * failure type that starts from the tuple's type and can be changed with setType. A unit has no
 * span of its own: from and to report Integer.MIN_VALUE and both durations are zero, so time
 * bounds come from the enclosing RmesFailureComposite. Its origin date comes from the tuple.
 * Composites sum unit impacts and rescale them through setImpact and duplicate.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

public class RmesFailureUnit implements IFailureUnit
{
    private final IMesNode node;
    private final IMesData tuple;

    private double impact;

    // Se puede cambiar dependiendo de lo que le suceda a la falla conforme procesa los elementos.
    // Por defecto se obtiene desde el tipo de la tupla.
    private FailureType type;


    public RmesFailureUnit(IMesNode node, IMesData tuple)
    {
        // The tuple is dereferenced here to derive the type, so these two constructors need a
        // non-null tuple; the impact starts at 0.0.
        this(node, tuple, 0.0, FailureType.get(tuple.getMesTupleType()));
    }


    public RmesFailureUnit(IMesNode node, IMesData tuple, double impact)
    {
        this(node, tuple, impact, FailureType.get(tuple.getMesTupleType()));
    }


    /**
     * Takes the type as given, which lets duplicate carry over a type changed by setType.
     */
    public RmesFailureUnit(IMesNode node, IMesData tuple, double impact,
                           FailureType type)
    {
        this.node    = node;
        this.tuple   = tuple;
        this.impact  = impact;
        this.type    = type;
    }


    public IMesNode getNode()
    {
        return node;
    }


    @Override
    public double getImpact()
    {
        return impact;
    }


    @Override
    public FailureType getType()
    {
        return type;
    }


    @Override
    public void setImpact(double impact)
    {
        this.impact = impact;
    }


    public IMesData getTuple()
    {
        return tuple;
    }


    @Override
    public int getOrDate()
    {
        // Origin date is the start of the source tuple; composites reduce these to the earliest
        // value across their units.
        return tuple.getFrom();
    }


    @Override
    public String toString()
    {
        String typeName = type.name();
        char[] ftName   = new char[4];
        StringBuilder sb      = new StringBuilder();

        for (int j = 0; j < ftName.length; j++)
        {
            ftName[j] = ' ';
        }
        // Name padded with spaces or cut to 4 chars.
        System.arraycopy(typeName.toCharArray(), 0, ftName, 0, Math.min(typeName.length(), ftName.length));
        // Columns are node nickname, four-character type, raw impact and tuple failure mode id; a
        // null node or tuple prints as an empty field.
        sb.append(node != null ? node.getNickname() : "").append(" | ");
        sb.append(ftName, 0, ftName.length).append(" | ");
        sb.append(impact).append(" | ");
        sb.append(tuple != null ? tuple.getFailureModeId() : "");
        return sb.toString();
    }


    @Override
    public void print(PrintStream ps)
    {
        ps.println(this.toString());
    }


    /**
     * New unit with the same node, tuple, impact and current type, so a value set with setType is
     * copied.
     */
    @Override
    public RmesFailureUnit duplicate()
    {
        return new RmesFailureUnit(node, tuple, impact, type);
    }


    @Override
    public int getFrom()
    {
        // No interval of its own: both bounds report Integer.MIN_VALUE and both durations are
        // zero.
        return Integer.MIN_VALUE;
    }


    @Override
    public int getTo()
    {
        return Integer.MIN_VALUE;
    }


    @Override
    public int getDurInSecs()
    {
        return 0;
    }


    @Override
    public double getDurInHours()
    {
        return 0.0;
    }


    // ==================================================== IFailure
    @Override
    public boolean isComposite()
    {
        return false;
    }


    @Override
    public int getElementCount()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public IFailure getElementAt(int i)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public IMesNode getNodeOrigin()
    {
        return node;
    }


    @Override
    public String getFailureMode()
    {
        return tuple.getFailureModeId();
    }


    @Override
    public List<? extends IFailure> getElements()
    {
        // A unit has no child elements, so getElements returns null here and cut also returns
        // null.
        return null;
    }


    @Override
    public void addElement(IFailure element)
    {
        // A unit cannot hold other failures; both add methods raise a RuntimeException.
        throw new RuntimeException("Intentando agregar elemento sobre una 'RmesFailureUnit'");
    }


    @Override
    public void addElements(List<? extends IFailure> elements)
    {
        throw new RuntimeException("Intentando agregar elementos sobre una 'RmesFailureUnit'");
    }


    @Override
    public void setType(FailureType type)
    {
        this.type = type;
    }


    @Override
    public void reduceImpact(double newImpact, double actualImpact)
    {
        // Sets the new value directly and ignores actualImpact, unlike the proportional split done
        // by the composite.
        this.impact = newImpact;
    }


    @Override
    public IFailure cut(IInterval cut)
    {
        return null;
    }


    @Override
    public IFailure clone(IMesNode source)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public int getImpactInt()
    {
        // Scales to millionths and truncates toward zero, so an impact of 0.1234567 gives 123456.
        return (int) (getImpact() * 1000000);
    }


    @Override
    public void setImpactInt(int impactInt)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setFrom(int from)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setTo(int to)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public IFailure split(int relToCut)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public IMesNode getNodeClon()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void print(String indent)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public String toPrint(String indent)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void scaleFailures(double rate)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public Date getFromAsDate()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public Date getToAsDate()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setOrDate(int date)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
