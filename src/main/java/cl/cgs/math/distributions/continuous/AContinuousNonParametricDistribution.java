/*
 * Models a finite set of points x, each with a probability, in a TreeMap sorted by x, and answers
 * the continuous-distribution interface from that table. Subclasses fill relativeData and then
 * call calculateIndicators, which caches the mean and variance that getExpectation and getVariance
 * return; those values stay stale if relativeData changes without another call. The cumulative
 * value sums the probabilities up to x, and the inverse scans the keys in ascending order against
 * that cumulative value. Random draws feed a uniform double into the inverse, while the parameter
 * and limit methods do nothing because the table has no parameters.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.Probability;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class AContinuousNonParametricDistribution implements IContinuousDistribution{

    /**
     * Separates x from its stored number inside one persisted pair.
     */
    protected static final String NUMBER_SEPARATOR = ";";

    /**
     * Separates consecutive persisted pairs; it is the same character as a minus sign, so parsers
     * must not split on a sign that belongs to x.
     */
    protected static final String PAIR_SEPARATOR = "-";

    /**
     * Keyed and ordered by x; firstKey, lastKey, headMap and every iteration below rely on that
     * ascending order.
     */
    protected TreeMap<Double, Probability> relativeData;

    private double mean;

    private double var;

    /**
     * Makes two passes over the same entries, mean first because the variance needs it: points 1,
     * 2, 3, 4 at 0.25 each give mean 2.5 and variance 0.25*(2.25+0.25+0.25+2.25)=1.25. Each
     * doubleValue is used as a weight as is, without renormalizing.
     */
    protected void calculateIndicators(){

        mean=0.0d;
        Set<Map.Entry<Double, Probability>> entrySet = relativeData.entrySet();
        for(Map.Entry<Double, Probability> e:entrySet){
            Double x = e.getKey();
            Probability p = e.getValue();
            double relFrec= p.doubleValue();
            mean+=(x*relFrec);
        }
        var=0.0d;
        for(Map.Entry<Double, Probability> e:entrySet){
            Double x = e.getKey();
            Probability p = e.getValue();
            double relFrec = p.doubleValue();
            var+=(relFrec*Math.pow(x-mean, 2));
        }
    }

    public TreeMap<Double, Probability> getRelativeData() {
        return relativeData;
    }

    //Not necessary
    public void setLowerLimit(double lowerLimit) {
    }

    //Not necessary
    public void setUpperLimit(double upper) {
    }

    //There is not lower limit
    public double getLowerLimit() {
        return Double.NaN;
    }

    //There is not upper limit
    public double getUpperLimit() {
        return Double.NaN;
    }

    //No aplica
    public int getParametersCount() {
        return -1;
    }

    //No tiene parametros
    public double[] getParameters() {
        return null;
    }

    //No tiene parametros
    public void setParameters(double[] pars) {
    }

    //No fija parametros
    public void checkParameters(double[] pars) throws ParametersException {
    }

    //No fija parametros
    public String[] getOrdererParameterNames() {
        return null;
    }

    //No fija parametros
    public String[] getOrdererParameterSymbolNames() {
        return null;
    }

    /**
     * Gives the mass stored at exactly x only when x is a key; any other x, even one between two
     * points, yields 0.
     */
    public double getDensityAt(double x){
        if(relativeData.containsKey(x)){
            return relativeData.get(x).doubleValue();
        }else{
            return 0.0d;
        }
    }

    /**
     * Below the first key the result is 0, and at or past the last key it is 1 with no summing;
     * otherwise it adds every probability with key ≤ x through an inclusive headMap, so with 1, 2,
     * 3, 4 at 0.25 each, x=3.0 gives 0.75 and x=2.5 gives 0.5.
     */
    public double getProbabilityAt(double x) {
        if(x<relativeData.firstKey())return 0.0d;
        if(x>=relativeData.lastKey())return 1.0d;
        double sum=0.0d;
        SortedMap<Double, Probability> headMap = relativeData.headMap(x, true);
        Set<Map.Entry<Double, Probability>> entrySet = headMap.entrySet();
        for(Map.Entry<Double, Probability> e:entrySet){
            sum+=e.getValue().doubleValue();
        }
        return sum;
    }

    /**
     * Returns the first key whose cumulative value reaches y, with the previous cumulative value
     * as the lower bound: y=0.5 on 1, 2, 3, 4 at 0.25 each passes over 1 (0.25) and returns 2.
     * When no interval matches, the first key is kept. Every step calls getProbabilityAt, so the
     * cost grows quadratically with the number of points.
     */
    public double getInverseAt(double y) {
        if(y<0.0d||y>1.0d){
            throw new RuntimeException("y debe estar en rango [0,1]: "+y);
        }
        Set<Double> keySet = relativeData.keySet();
        double previous=0.0d;
        double actual;
        double inverse=relativeData.firstKey();
        for(Double x:keySet){
            actual= getProbabilityAt(x);
            if(previous<=y&&y<=actual){
                inverse = x;
                break;
            }
            previous=actual;
        }
        return inverse;
    }

    /**
     * nextDouble lies in [0,1), so the range check in getInverseAt always passes here.
     */
    public double getRandomValue(Random r) {
        return getInverseAt(r.nextDouble());
    }

    public double getRandomValueNoLimit(Random r) {
        return getInverseAt(r.nextDouble());
    }

    public double getLimInfX() {
        return relativeData.firstKey();
    }

    public double getLimSupX() {
        return relativeData.lastKey();
    }

    public double getLowerBound() {
        return relativeData.firstKey();
    }

    public double getUpperBound() {
        return relativeData.lastKey();
    }

    public double getExpectation() {
        return mean;
    }

    public double getVariance() {
        return var;
    }

    public String getDensityEquation() {
        return "";
    }

    public String getProbabilityEquation() {
        return "";
    }

    /**
     * Writes "x;n" pairs joined by "-", where n is each probability's intValue; deleting the last
     * character drops the trailing separator, which assumes at least one entry.
     */
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        Set<Map.Entry<Double, Probability>> entrySet = relativeData.entrySet();
        StringBuilder sb=new StringBuilder();
        for(Map.Entry<Double, Probability> entry:entrySet){
            Double x = entry.getKey();
            int relFrec = entry.getValue().intValue();
            sb.append(Double.toString(x));
            sb.append(NUMBER_SEPARATOR);
            sb.append(Integer.toString(relFrec));
            sb.append(PAIR_SEPARATOR);
        }
        //Quitar el ultimo caracter
        sb.deleteCharAt(sb.length()-1);
        e.setAttribute("points", sb.toString());
        return e;
    }

    public String getDescriptorName() {
        return "AMCCustomDistribution";
    }

    /**
     * Searches for the pair separator only after the semicolon, so a leading minus on x is not
     * mistaken for one. Each number is wrapped with the int constructor of Probability, mirroring
     * the intValue that persist writes; calculateIndicators is not called here.
     */
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        relativeData=new TreeMap<Double, Probability>();
        String points=e.getAttribute("points",null);
        int start=0;
        while(start<points.length()){
            int semi=points.indexOf(NUMBER_SEPARATOR, start);
            int end=points.indexOf(PAIR_SEPARATOR, semi+1);
            if(end<0)end=points.length();
            double x=Double.parseDouble(points.substring(start, semi));
            int relFrec=Integer.parseInt(points.substring(semi+1, end));
            relativeData.put(x, new Probability(relFrec));
            start=end+1;
        }
    }
}
