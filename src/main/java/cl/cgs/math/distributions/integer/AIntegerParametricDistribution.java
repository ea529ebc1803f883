/*
 * Base for integer distributions defined by a parameter array plus integer bounds. setParameters
 * validates through the subclass's checkParameters, stores the array, and then calls updateValues
 * so that subclasses can refresh derived values. persist writes the parameters as a "parameters"
 * group plus both bounds; restore reads them back in the same order.
 */
package cl.cgs.math.distributions.integer;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AIntegerParametricDistribution implements IIntegerDistribution {

    protected double[] pars;

    protected int lowerBound;
    protected int upperBound;

    /**
     * Updates the distribution values when parameters value changes
     */
    protected abstract void updateValues();

    @Override
    public boolean useParameters() {
        return true;
    }

    @Override
    public double[] getParameters() {
        return pars;
    }

    @Override
    public void setParameters(double[] pars) throws ParametersException {
        // Validation runs first, so a rejected array never replaces pars or triggers updateValues.
        checkParameters(pars);
        // The caller's array itself is stored, not a copy.
        this.pars = pars;
        updateValues();
    }

    @Override
    public int getParametersCount() {
        return pars.length;
    }

    @Override
    public int getLowerBound() {
        return lowerBound;
    }
    
    @Override
    public int getUpperBound() {
        return upperBound;
    }
    
    public ODBElement persist(ODBContext odbc) throws ODBException {
       ODBElement e = odbc.createElement(getDescriptorName());
       e.addGroup("parameters", "par", getParList(), odbc);
       e.setAttribute("lowerBound", lowerBound);
       e.setAttribute("upperBound", upperBound);
       return e;
    }
    
    private List<Double> getParList() {
        List<Double> parList = new ArrayList<Double>();
        for(double par:pars)
          parList.add(par);	
        return parList;
    }


    public String getDescriptorName() {
        return "Distribution";
    }
    
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
       // Parameters are rebuilt in the group's iteration order; the bounds default to 0 if absent.
       pars = getRestorePars(e.getGroup("parameters", new ArrayList<Double>(), Double.class));
       lowerBound = e.getAttributeAsInt("lowerBound", 0);
       upperBound = e.getAttributeAsInt("upperBound", 0);
    }
    
    private double[] getRestorePars(Collection<Double> collection) {
       double[] restorePars = new double[collection.size()];
       Iterator<Double> iterator = collection.iterator();
       int i = 0;
       while(iterator.hasNext()){
           restorePars[i++] = iterator.next();
       }
       return restorePars;
    }
    
    @Override
    public String toString() {
       // With the "#.000" pattern there is no forced leading zero: pars {2, 0.5} prints as Name
       // (2.000;.500).
       DecimalFormat df = new DecimalFormat("#.000");
       StringBuilder sb = new StringBuilder();
       sb.append(getName());
       sb.append(" (");
       for(int i = 0; i < pars.length; i++){
          double par = pars[i];
          sb.append(df.format(par));
          // A separator is added only between values, never after the last one.
          if(i < pars.length - 1) sb.append(";");
       }
       sb.append(")");
       return sb.toString();
    }
    
}
