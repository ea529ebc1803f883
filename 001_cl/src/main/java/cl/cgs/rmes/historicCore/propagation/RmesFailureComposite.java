/*
 * Groups failure units that share one time span [from, to] into a single failure. Its impact is
 * the sum of the unit impacts, and its type is the unit type that
 * FailureTypeComparatorPriorityDefault ranks first. Units enter through addUnit, either directly
 * or via addUnits, addElement, addElements and build, and each addition re-ranks the type.
 * reduceImpact rescales every unit in proportion, and cut copies the units onto a new span.
 * toString renders a header row followed by one indented line per unit.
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

public class RmesFailureComposite implements ICompositeFailure {

    /**
     * Shared zero-span composite from 0 to 0 with no units.
     */
    public static final RmesFailureComposite EMPTY = new RmesFailureComposite(0, 0);

    /**
     * Span bounds are in the integer time unit that RmesDateManager.toDate converts; duration
     * methods treat to - from as seconds.
     */
    private int from;
    private int to;

    /**
     * Highest-ranked type among the units, or null while there are none.
     */
    private FailureType type;
    /**
     * Units share this composite's span; each unit reports no interval of its own.
     */
    private List<RmesFailureUnit> units = new ArrayList<>();

    public RmesFailureComposite() {
    }

    public RmesFailureComposite(IInterval intv) {
        this(intv.getFrom(), intv.getTo());
    }

    public RmesFailureComposite(int from, int to) {
        this.from = from;
        this.to = to;
        // Type stays null until the first unit is added; toString prints a blank type until then.
        this.type = null;
    }

    @Override
    public int getFrom() {
        return from;
    }

    @Override
    public int getTo() {
        return to;
    }
    
    @Override
    public void setFrom(int from){
        this.from = from;
    }
    
    @Override
    public void setTo(int to){
        this.to = to;
    }

    /**
     * Appends without checking for duplicates, and a null unit throws NullPointerException at
     * getType. The new type replaces the current one only when the comparator puts it strictly
     * before it, so on a tie the earlier type stays.
     */
    public void addUnit(RmesFailureUnit tuple) {
        units.add(tuple);
        FailureType ft = tuple.getType();
        if (type == null) {
            type = ft;
        } else {
            type = FailureTypeComparatorPriorityDefault.getInstance().compare(ft, type) < 0 ? ft : type;
        }
    }

    /**
     * Null or empty lists are ignored; each unit goes through addUnit so the type stays ranked.
     */
    public void addUnits(List<RmesFailureUnit> units) {
        if (units == null || units.isEmpty()) {
            return;
        }
        for (RmesFailureUnit unit : units) {
            addUnit(unit);
        }
    }

    /**
     * Adds the other composite's unit objects themselves, not duplicates, so both composites then
     * hold the same units.
     */
    public void addUnits(RmesFailureComposite composite) {
        if (composite == null || composite.isEmpty()) {
            return;
        }
        for (RmesFailureUnit unit : composite.getUnits()) {
            addUnit(unit);
        }
    }

    /**
     * Returns the live list; a unit added directly to it skips the type update done in addUnit.
     */
    public List<RmesFailureUnit> getUnits() {
        return units;
    }

    /**
     * Plain sum of unit impacts; an empty composite gives 0.
     */
    @Override
    public double getImpact() {
        double sum = 0;
        for (Iterator<RmesFailureUnit> iterator = units.iterator(); iterator.hasNext();) {
            RmesFailureUnit next = iterator.next();
            sum += next.getImpact();
        }
        return sum;
    }

    /**
     * Earliest origin date over all units, read through each unit's tuple; Integer.MIN_VALUE when
     * there are no units.
     */
    @Override
    public int getOrDate() {
        int size = units.size();
        if (size > 0) {            
            Iterator<RmesFailureUnit> iterator = units.iterator();
            RmesFailureUnit next = iterator.next();
            int orDate = next.getOrDate();
            while(iterator.hasNext()){
                next = iterator.next();
                int unitOrDate = next.getOrDate();
                orDate = Math.min(orDate, unitOrDate);
            }
            return orDate;
        }
        return Integer.MIN_VALUE;        
    }

    /**
     * Rescales units so each keeps its share of actualImpact. E.g. units 0.2 and 0.6 with
     * actualImpact 0.8 and newImpact 0.4 give rates 0.25 and 0.75, hence new impacts 0.1 and 0.3.
     * actualImpact comes from the caller and is not recomputed from the units.
     */
    @Override
    public void reduceImpact(double newImpact, double actualImpact) {
        if (PropagationUtils.isPositiveAndNonZero(newImpact)) {
            // Raising the impact is refused with a RuntimeException.
            if (!(newImpact <= actualImpact)) {
                String msg = "Se intenta reducir el impacto pero el nuevo valor es mayor que el actual. \n"
                        + "Nuevo: " + newImpact + ", Actual: " + actualImpact;
                throw new RuntimeException(msg);
            }
            // Values within 1E-07 of each other count as equal and leave the units untouched.
            if ((Math.abs(newImpact - actualImpact)) <= 1E-07) {
                return;
            }
            for (RmesFailureUnit unit : units) {
                double rate = unit.getImpact() / actualImpact;
                double imp = newImpact * rate;
                unit.setImpact(imp);
            }
        } else {
            // When newImpact fails the positivity check, every unit is set to zero.
            for (RmesFailureUnit unit : units) {
                unit.setImpact(0D);
            }
        }
    }

    @Override
    public FailureType getType() {
        return type;
    }

    /**
     * The copy takes the interval's bounds and a duplicate of each unit with its impact unchanged.
     * Nothing is scaled to the new length, and the copy's type is derived again through addUnit.
     */
    @Override
    public RmesFailureComposite cut(IInterval interval) {
        RmesFailureComposite cf = new RmesFailureComposite(interval);
        for (Iterator<RmesFailureUnit> iterator = getUnits().iterator(); iterator.hasNext();) {
            RmesFailureUnit unit = iterator.next();
            RmesFailureUnit dunit = unit.duplicate();
            cf.addUnit(dunit);
        }
        return cf;
    }

    public boolean isEmpty() {
        return this.units.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Row layout: from | to | duration in hours to 2 decimals | impact to 4 decimals | type,
        // then one line per unit indented by two spaces.
        sb.append(DateFormatRmes.getInstance().format(RmesDateManager.toDate(from))).append(" | ");
        sb.append(DateFormatRmes.getInstance().format(RmesDateManager.toDate(to))).append(" | ");
        sb.append(RmesNumberFormat.format(2, DurationUtil.getSecsToHours(to - from))).append(" | ");
        sb.append(RmesNumberFormat.format(4, getImpact())).append(" | ");
        // Type name is padded with spaces or truncated to a fixed width of 6; a null type prints
        // as spaces only.
        char[] ftName = "      ".toCharArray();
        if (type != null) {
            String name = type.name();
            System.arraycopy(name.toCharArray(), 0, ftName, 0, Math.min(name.length(), ftName.length));
        }
        sb.append(ftName, 0, ftName.length).append("\n");
        for (RmesFailureUnit unit : units) {
            sb.append("  ").append(unit).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void print(PrintStream ps) {
        ps.println(toString());
    }

    @Override
    public double getDurInHours() {
        // Span length in hours, computed from the same to - from seconds that getDurInSecs
        // returns.
        return DurationUtil.secsToHours(to - from);
    }

    @Override
    public int getDurInSecs() {
        return to - from;
    }

    @Override
    public boolean isComposite() {
        return true;
    }

    @Override
    public int getElementCount() {
        return units.size();
    }

    @Override
    public IFailure getElementAt(int i) {
        // Throws IndexOutOfBoundsException for any i outside 0 to getElementCount() - 1.
        return units.get(i);
    }


    @Override
    public IFailure duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IFailure clone(IMesNode source) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setImpact(double impact) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * A composite reports no origin node and no failure mode; both are held by its units.
     */
    @Override
    public IMesNode getNodeOrigin() {
        return null;
    }

    @Override
    public String getFailureMode() {
        return null;
    }

    @Override
    public Date getFromAsDate() {
        return RmesDateManager.toDate(from);
    }

    @Override
    public Date getToAsDate() {
        return RmesDateManager.toDate(to);
    }

    /**
     * Returns the same live list as getUnits.
     */
    @Override
    public List<? extends IFailure> getElements() {
        return units;
    }

    /**
     * Only RmesFailureUnit is accepted; any other class throws a RuntimeException that names it. A
     * null element throws NullPointerException while the message is built.
     */
    @Override
    public void addElement(IFailure element) {
        if(element instanceof RmesFailureUnit){
            RmesFailureUnit unit = (RmesFailureUnit)element;
            addUnit(unit);
            return;
        }
        throw new RuntimeException("Intentando agregar elemento de clase '" + element.getClass().getName() + "', se esperaba 'RmesFailureUnit'");
    }

    /**
     * Elements are added in order, so if one is rejected the earlier ones stay added.
     */
    @Override
    public void addElements(List<? extends IFailure> elements) {
        for(IFailure e : elements){
            addElement(e);
        }
    }

    @Override
    public int getImpactInt() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setImpactInt(int impactInt) {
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
    public void removeElement(int i) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void sort(Comparator<IFailure> comparator) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setNodeClon(IMesNode nodeClon) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Builds a one-unit composite over intv. The unit has no node and no tuple, so its type and
     * mode are the ones passed in.
     */
    public static RmesFailureComposite build(IInterval intv, double impact, FailureType type,String mode) {
        RmesFailureComposite event = new RmesFailureComposite();
        event.setFrom(intv.getFrom());
        event.setTo(intv.getTo());
        event.addUnit(new RmesFailureUnit(null, null, impact, type,mode));
        return event;
    }
    
}
