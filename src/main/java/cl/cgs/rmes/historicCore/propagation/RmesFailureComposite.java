/*
 * Represents a failure over a time span [from, to] made of per-node failure units whose impacts
 * add up to the composite's impact. The composite's type is the unit type that the default
 * priority comparator orders first, and it is updated on each addUnit call. Units should therefore
 * go through addUnit and not straight into the list from getUnits. Impact changes are pushed down
 * to the units: reduceImpact rescales them in proportion, and cut copies them into a new span.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureTypeComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RmesFailureComposite implements ICompositeFailure
{
    /**
     * Shared instance with a zero span and no units, so isEmpty returns true for it.
     */
    public final static RmesFailureComposite EMPTY = new RmesFailureComposite(0,
                                                        0);

    private int from;
    private int to;
    private FailureType type;
    private List<RmesFailureUnit> units;


    /**
     * Leaves from and to at 0 and type null until bounds or units are set.
     */
    public RmesFailureComposite()
    {
        this.units = new ArrayList<RmesFailureUnit>();
    }


    /**
     * @param intv
     */
    public RmesFailureComposite(IInterval intv)
    {
        this(intv.getFrom(), intv.getTo());
    }


    /**
     * @param from
     * @param to
     */
    public RmesFailureComposite(int from, int to)
    {
        this();
        this.from = from;
        this.to   = to;
        type      = null;
    }


    @Override
    public int getFrom()
    {
        return from;
    }


    @Override
    public int getTo()
    {
        return to;
    }


    @Override
    public void setFrom(int from)
    {
        this.from = from;
    }


    @Override
    public void setTo(int to)
    {
        this.to = to;
    }


    public void addUnit(RmesFailureUnit tuple)
    {
        // Stores the given object itself, not a copy, so later impact changes made on that unit
        // are seen here too.
        units.add(tuple);
        FailureType ft = tuple.getType();
        // The first unit sets the type. Each later unit replaces it only when
        // FailureTypeComparatorPriorityDefault orders the new type before the current one, so on a
        // tie the earlier type stays.
        if (type == null)
        {
            type = ft;
        }
        else
        {
            Comparator<FailureType> comparator = FailureTypeComparatorPriorityDefault.getInstance();
            int compare = comparator.compare(ft, type);
            type = (compare < 0) ? ft : type; // Domina el tipo que el comparador ordena primero.
        }
    }


    public void addUnits(List<RmesFailureUnit> units)
    {
        if (units == null || units.isEmpty())
        {
            return;
        }
        for (RmesFailureUnit unit : units)
        {
            addUnit(unit);
        }
    }


    public void addUnits(RmesFailureComposite composite)
    {
        if (composite == null || composite.isEmpty())
        {
            return;
        }
        // Shares the unit objects of the other composite, so an impact change made through either
        // composite affects both.
        for (RmesFailureUnit unit : composite.getUnits())
        {
            addUnit(unit);
        }
    }


    public List<RmesFailureUnit> getUnits()
    {
        // Live list; adding to it directly skips the type update that addUnit performs.
        return units;
    }


    @Override
    public double getImpact()
    {
        // Impact is recomputed from the units on every call, and an empty composite gives 0.0.
        double sum                    = 0.0;
        Iterator<RmesFailureUnit> it = units.iterator();
        RmesFailureUnit next;

        while (it.hasNext())
        {
            next     = it.next();
            sum += next.getImpact();
        }
        return sum;
    }


    @Override
    public int getOrDate()
    {
        // Earliest origin date among the units, taken from each unit's getOrDate; with no units,
        // Integer.MIN_VALUE is returned.
        int size = units.size();
        int orDate;
        if (size > 0)
        {
            Iterator<RmesFailureUnit> it = units.iterator();
            RmesFailureUnit next         = it.next();
            int unitOrDate               = next.getOrDate();
            orDate = unitOrDate;
            while (it.hasNext())
            {
                next        = it.next();
                unitOrDate  = next.getOrDate();
                orDate = Math.min(orDate, unitOrDate);
            }
            return orDate;
        }
        else
        {
            return Integer.MIN_VALUE;
        }
    }


    @Override
    public void reduceImpact(double newImpact, double actualImpact)
    {
        // There are three cases. If PropagationUtils.isPositiveAndNonZero rejects newImpact, every
        // unit is set to zero. A newImpact above actualImpact throws. Otherwise the units are
        // rescaled.
        if (PropagationUtils.isPositiveAndNonZero(newImpact))
        {
            if (newImpact <= actualImpact)
            {
                // A newImpact within 1e-7 of actualImpact counts as unchanged and leaves the units
                // as they are.
                if (Math.abs(newImpact - actualImpact) > 0.0000001)
                {
                    for (RmesFailureUnit unit : units)
                    {
                        // Each unit keeps its share of actualImpact: units of 2 and 6, with
                        // actualImpact 8 and newImpact 4, become 1 and 3. The shares use the
                        // passed actualImpact, not getImpact, so the units sum to newImpact only
                        // when those two values agree.
                        double rate = unit.getImpact() / actualImpact;
                        double imp  = newImpact * rate;
                        unit.setImpact(imp);
                    }
                }
            }
            else
            {
                String msg = "Se intenta reducir el impacto pero el nuevo "
                            + "valor es mayor que el actual. "
                            + "\nNuevo: "
                            + newImpact
                            + ", Actual: "
                            + actualImpact;
                throw new RuntimeException(msg);
            }
        }
        else
        {
            for (RmesFailureUnit unit : units)
            {
                unit.setImpact(0.0);
            }
        }
    }


    @Override
    public FailureType getType()
    {
        return type;
    }


    @Override
    public RmesFailureComposite cut(IInterval interval)
    {
        // The result takes the interval's bounds and duplicates of every unit with their impacts
        // unchanged, so the full impact is kept over the new span; this composite is not modified.
        RmesFailureComposite cf    = new RmesFailureComposite(interval);
        RmesFailureUnit dunit;
        Iterator<RmesFailureUnit> it = this.getUnits().iterator();

        while (it.hasNext())
        {
            RmesFailureUnit unit = it.next();
            dunit    = unit.duplicate();
            cf.addUnit(dunit);
        }
        return cf;
    }


    public boolean isEmpty()
    {
        return units.isEmpty();
    }


    @Override
    public String toString()
    {
        StringBuilder sb           = new StringBuilder();
        DateFormatRmes formatter   = DateFormatRmes.getInstance();
        Date dateA                 = RmesDateManager.toDate(from);
        Date dateB                 = RmesDateManager.toDate(to);

        sb.append(formatter.format(dateA)).append(" | ");
        sb.append(formatter.format(dateB)).append(" | ");
        // The duration column is to - from converted to hours with 2 decimals, and the impact
        // column has 4 decimals.
        sb.append(RmesNumberFormat.format(2, DurationUtil.getSecsToHours(to
                                                                         - from)))
            .append(" | ");
        sb.append(RmesNumberFormat.format(4, this.getImpact())).append(" | ");
        // Keeps the first 4 chars of the type name, padded with spaces; a null type prints as
        // spaces only.
        char[] ftName = "    ".toCharArray();
        if (type != null)
        {
            System.arraycopy(type.name().toCharArray(), 0, ftName, 0,
                             Math.min(type.name().length(), ftName.length));
        }
        sb.append(ftName, 0, ftName.length).append("\n");
        for (RmesFailureUnit unit : units)
        {
            sb.append("  ").append(unit).append("\n");
        }
        return sb.toString();
    }


    @Override
    public void print(PrintStream ps)
    {
        ps.println(this.toString());
    }


    @Override
    public double getDurInHours()
    {
        return DurationUtil.secsToHours(to - from);
    }


    @Override
    public int getDurInSecs()
    {
        return to - from;
    }


    // =========================== ICompositeFailure
    @Override
    public boolean isComposite()
    {
        return true;
    }


    @Override
    public int getElementCount()
    {
        return units.size();
    }


    @Override
    public IFailure getElementAt(int i)
    {
        return units.get(i);
    }


    @Override
    public List<? extends IFailure> getElements()
    {
        return units;
    }


    @Override
    public void addElement(IFailure element)
    {
        // Only RmesFailureUnit elements are accepted, so the type update in addUnit applies to
        // each one; any other IFailure, including another composite, raises a RuntimeException.
        if (element instanceof RmesFailureUnit) {
            RmesFailureUnit unit = (RmesFailureUnit) element;
            this.addUnit(unit);
        } else {
            String msg = "Intentando agregar elemento de clase '" +
                    element.getClass().getName() +
                    "', se esperaba 'RmesFailureUnit'";
            throw new RuntimeException(msg);
        }
    }


    @Override
    public void addElements(List<? extends IFailure> elements)
    {
        // Elements are added one at a time, so if one is rejected, the elements before it stay
        // added.
        for(IFailure e : elements){
            this.addElement(e);
        }
    }

    /**
     * Metodo sin implementar para capas superiores.
     * @return null.
     */
    @Override
    public IMesNode getNodeOrigin()
    {
        return null;
    }


    /**
     * Metodo sin implementar para capas superiores.
     * @return null.
     */
    @Override
    public String getFailureMode()
    {
        return null;
    }


    // Fechas
    @Override
    public Date getFromAsDate()
    {
        return RmesDateManager.toDate(from);
    }


    @Override
    public Date getToAsDate()
    {
        return RmesDateManager.toDate(to);
    }


    @Override
    public IFailure duplicate()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public IFailure clone(IMesNode source)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setImpact(double impact)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public int getImpactInt()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setImpactInt(int impactInt)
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
    public void removeElement(int i)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void clear()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void sort(Comparator<IFailure> comparator)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void setNodeClon(IMesNode nodeClon)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
