/*
 * Builds the probability table from counts of observed values: absoluteData maps each x to its
 * number of occurrences, and updateRelativeData turns those counts into relativeData and
 * recomputes the mean and variance. Every constructor and setAbsoluteData end in that update, so
 * the two maps stay in step unless the map returned by getAbsoluteData is changed directly.
 * Persistence stores the inherited relative points and also the counts under "absPoints";
 * duplicate copies the counts into a new instance and rebuilds from them.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.tools.Probability;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContinuousAbsoluteDistribution extends AContinuousNonParametricDistribution {

    ///Frecuencias absolutas
    ///(x, frecuencia absoluta)
    private TreeMap<Double,Integer> absoluteData;

    /**
     * Starts from a single point x=1.0 with count 1, so relativeData is never empty.
     */
    public ContinuousAbsoluteDistribution() {

        absoluteData=new TreeMap<Double, Integer>();
        absoluteData.put(1.0, 1);
        updateRelativeData();
    }
    
    /**
     * Keeps the caller's map itself rather than a copy, so later edits to it leave relativeData
     * unchanged until another update runs.
     */
    public ContinuousAbsoluteDistribution(TreeMap<Double,Integer> absData) throws MathException{
        if(absData==null||absData.isEmpty()){
            throw new MathException("Lista de puntos nula o vacia");
        }
        this.absoluteData=absData;
        updateRelativeData();
    }

    /**
     * Counts repeated values: {2.0, 1.0, 2.0} becomes {1.0→1, 2.0→2}.
     */
    public ContinuousAbsoluteDistribution(double[] data) throws MathException{
        if(data==null||data.length==0){
            throw new MathException("Lista de puntos nula o vacia");
        }
        absoluteData=new TreeMap<Double, Integer>();
        for(Double value: data){
            if(absoluteData.containsKey(value)){
                int count=absoluteData.get(value)+1;
                absoluteData.put(value,count);
            }else{
                absoluteData.put(value, 1);
            }
        }
        updateRelativeData();
    }

    public TreeMap<Double, Integer> getAbsoluteData() {
        return absoluteData;
    }

    public void setAbsoluteData(TreeMap<Double, Integer> absData) throws MathException{
        if(absData==null||absData.isEmpty()){
            throw new MathException("Lista de puntos nula o vacia");
        }
        this.absoluteData=absData;
        updateRelativeData();
    }

    /**
     * Every point except the last gets count/sum as a Probability, and their intValue results are
     * added up. The last point gets 100000000 minus that total through the int constructor, so the
     * integer values add up to exactly 100000000 and rounding in the earlier points lands on the
     * last one. A single point skips the loop body and receives the whole 100000000.
     */
    private void updateRelativeData(){
         //Actualizar relative data
        Set<Map.Entry<Double, Integer>> entrySet = absoluteData.entrySet();
        int sum=0;
        for(Map.Entry<Double, Integer> e:entrySet){
            sum+=e.getValue().intValue();
        }
        relativeData=new TreeMap<Double, Probability>();
        int last=absoluteData.size()-1;
        int i=0;
        int auxSumFactor=0;
        for(Map.Entry<Double, Integer> e:entrySet){
            // Skips the largest key, which is filled after the loop.
            if(i<last){
                Double x = e.getKey();
                Integer y = e.getValue();
                double rel=(double)y/(double)sum;
                Probability p=new Probability(rel);
                relativeData.put(x, p);
                auxSumFactor+=p.intValue();
            }
            i++;
        }
        //El ultimo punto recibe el resto para que la suma sea exacta
        Double lastKey=absoluteData.lastKey();
        Integer lastValue=100000000-auxSumFactor;
        relativeData.put(lastKey, new Probability(lastValue));
        calculateIndicators();
    }

    public String getKey() {
        return "Configurable Absoluta";
    }

    public String getName() {
        return "Dist. Configurable Absoluta";
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        // Adds the counts after the inherited "points" attribute; a null or empty count map is
        // first replaced by the single point 1.0→1, which also changes this instance.
        ODBElement e=super.persist(odbc);
        if(absoluteData==null||absoluteData.isEmpty()){
            absoluteData=new TreeMap<Double, Integer>();
            absoluteData.put(1.0, 1);
        }
        Set<Map.Entry<Double, Integer>> entrySet = absoluteData.entrySet();
        StringBuilder sb=new StringBuilder();
        for(Map.Entry<Double, Integer> entry:entrySet){
            double x = entry.getKey();
            int absFrec = entry.getValue();
            sb.append(Double.toString(x));
            sb.append(NUMBER_SEPARATOR);
            sb.append(Integer.toString(absFrec));
            sb.append(PAIR_SEPARATOR);
        }
        //Quitar el ultimo caracter
        sb.deleteCharAt(sb.length()-1);
        e.setAttribute("absPoints", sb.toString());
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "CustomAbsoluteDistribution";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // The parent rebuilds relativeData from "points", and the counts are read separately
        // without recomputing either map from the other; when "absPoints" is absent, absoluteData
        // stays empty.
        super.restore(e, odbc);
        absoluteData=new TreeMap<Double, Integer>();
        String points=e.getAttribute("absPoints",null);
        if(points!=null){
            // Splits only on a "-" that directly follows a digit, so in "1.0;2--1.5;3" the second
            // minus stays as the sign of -1.5.
            String[] pairs=points.split("(?<=\\d)"+PAIR_SEPARATOR);
            for(String pair: pairs){
                String[] numbers=pair.split(NUMBER_SEPARATOR);
                double x=Double.parseDouble(numbers[0]);
                int absFrec=Integer.parseInt(numbers[1]);
                absoluteData.put(x,absFrec);
            }
        }
    }

     /**
      * Starts from the default instance, replaces its counts with a copy of this one's, and reruns
      * updateRelativeData, so the new instance shares neither map with this one.
      */
     public IContinuousDistribution duplicate(){
        ContinuousAbsoluteDistribution dist=new ContinuousAbsoluteDistribution();
        dist.absoluteData=new TreeMap<Double, Integer>();
        Set<Map.Entry<Double, Integer>> entrySet = absoluteData.entrySet();
        for(Map.Entry<Double,Integer>e:entrySet){
            double key=e.getKey().doubleValue();
            int value=e.getValue().intValue();
            dist.absoluteData.put(key, value);
        }
        dist.updateRelativeData();
        return dist;
    }

    /**
     * Four points with count 2 each have probability 0.25 apiece, so F(3.0) sums 1, 2 and 3 to
     * 0.75, and the inverse at 0.5 returns 2.0; the counts then print in key order.
     */
    public static void main(String[] args) throws MathException {
        TreeMap<Double, Integer> absData=new TreeMap<Double, Integer>();
        absData.put(2.0, 2);
        absData.put(1.0, 2);
        absData.put(4.0, 2);
        absData.put(3.0, 2);
        ContinuousAbsoluteDistribution c=new ContinuousAbsoluteDistribution(absData);
        System.out.println(c.getProbabilityAt(3.0));
        System.out.println(c.getInverseAt(0.5d));
        Set<Map.Entry<Double, Integer>> entrySet = absData.entrySet();
        for(Map.Entry<Double,Integer> e:entrySet){
            System.out.println(e);
        }
    }
}
