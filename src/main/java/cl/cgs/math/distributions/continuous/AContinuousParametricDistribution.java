/*
 * Base for distributions defined by a parameter array, keeping two separate pairs of values:
 * bounds, which are only read, and limits, which callers set. Subclasses implement initValues,
 * which setParameters runs after copying in new values, and they supply the names that toString
 * pairs with each parameter. persist writes the parameters as a group plus the four doubles, and
 * restore reads them back with 0.0 as the default for any missing attribute.
 */
package cl.cgs.math.distributions.continuous;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class AContinuousParametricDistribution implements IContinuousDistribution{

    //Parametros
    protected double[] pars;

    protected double lowerBound;

    protected double upperBound;

    protected double lowerLimit;

    protected double upperLimit;

    public abstract void initValues();

    /**
     * Maps y linearly onto the cumulative range between the limits: F(lowerLimit)=0.2 and
     * F(upperLimit)=0.7 with y=0.5 give 0.5*0.5+0.2=0.45. The result is a probability, not an x
     * value.
     */
    public double getTruncatedRandomValue(double y) {
        double randLower=getProbabilityAt(lowerLimit);
        double randUpper=getProbabilityAt(upperLimit);
        double rate=randUpper-randLower;
        return rate*y+randLower;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setLowerLimit(double confLower) {
        this.lowerLimit=confLower;
    }

    public void setUpperLimit(double confUpper) {
        this.upperLimit=confUpper;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public double[] getParameters() {
        return pars;
    }

    /**
     * Copies getParametersCount() values into the existing pars array, so pars must already exist
     * with at least that length and the argument must be at least that long; initValues then runs
     * on the new values.
     */
    public void setParameters(double[] pars) {
        System.arraycopy(pars, 0, this.pars, 0, getParametersCount());
        initValues();
    }

    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.addGroup("parameters", "par", getParList(), odbc);
        e.setAttribute("lowerBound", lowerBound);
        e.setAttribute("upperBound", upperBound);
        e.setAttribute("lowerLimit", lowerLimit);
        e.setAttribute("upperLimit", upperLimit);
        return e;
    }

    /**
     * Boxes each parameter in order so that addGroup receives a list of Double.
     */
    private List<Double> getParList(){
        List<Double> parList=new ArrayList<Double>();
        for(double par: pars){
            parList.add(par);
        }
        return parList;
    }

    public double getRandomValueNoLimit(Random r) {
        return getRandomValue(r);
    }

    public String getDescriptorName() {
        return "Distribution";
    }

    /**
     * Assigns the fields directly and does not run initValues.
     */
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        pars=getRestorePars(e.getGroup("parameters", new ArrayList<Double>(), Double.class));
        lowerBound=e.getAttributeAsDouble("lowerBound",0.0d);
        upperBound=e.getAttributeAsDouble("upperBound",0.0d);
        lowerLimit=e.getAttributeAsDouble("lowerLimit",0.0d);
        upperLimit=e.getAttributeAsDouble("upperLimit",0.0d);
    }

    /**
     * Fills the array in the collection's iteration order, so parameter positions follow the order
     * in which the group returns them.
     */
    private double[] getRestorePars(Collection<Double> collection){
        double[] restorePars = new double[collection.size()];
        Iterator<Double> iterator = collection.iterator();
        int i=0;
        while(iterator.hasNext()){
            restorePars[i++]=iterator.next();
        }
        return restorePars;
    }

    /**
     * Produces text such as "Name (a=1.5000; b=2.0000)"; getOrdererParameterNames must return at
     * least pars.length names.
     */
    public String toString(){
        DecimalFormat df=new DecimalFormat("0.0000");
        StringBuilder sb=new StringBuilder();
        sb.append(getName());
        sb.append(" (");
        String[] ordererParameterNames = getOrdererParameterNames();
        for(int i=0;i<pars.length;i++){
            double par=pars[i];
            sb.append(ordererParameterNames[i]);
            sb.append("=");
            sb.append(df.format(par));
            if(i< pars.length-1){
                sb.append("; ");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public String getDescription(){
        return toString();
    }

}
