/*
 * Integer distribution built from absolute counts per integer. Counts are normalised into
 * relativeData; each point but the last gets count/total, and the last gets whatever remains of
 * FACTOR, so the stored intValues sum exactly to FACTOR. persist adds the raw counts as
 * "absPoints" next to the base "points", and restore reads both tables back separately.
 */
package cl.cgs.math.distributions.integer;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.tools.Probability;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class IntegerAbsoluteDistribution extends AIntegerNonParametricDistribution {

    /**
     * Raw counts per integer, from which relativeData is derived.
     */
    private TreeMap<Integer, Integer> absoluteData;

    /**
     * Uses a default value of one
     */
    public IntegerAbsoluteDistribution() {
        absoluteData = new TreeMap<Integer, Integer>();
        absoluteData.put(1, 1);
        updateRelativeData();
    }

    public IntegerAbsoluteDistribution(TreeMap<Integer, Integer> absData) throws MathException {
        // Empty input is rejected because the normalisation needs a last key.
        if (absData == null || absData.isEmpty())
            throw new MathException("Lista de puntos nula o vacia");
        // The given map is stored as is, and relativeData is derived from it now.
        absoluteData = absData;
        updateRelativeData();
    }
    
    public TreeMap<Integer, Integer> getAbsoluteData() {
        return absoluteData;
    }

    public void setAbsoluteData(TreeMap<Integer, Integer> absData) throws MathException {
        if (absData == null || absData.isEmpty())
            throw new MathException("Lista de puntos nula o vacia");
        absoluteData = absData;
        updateRelativeData();
    }

    private void updateRelativeData() {
        Set<Map.Entry<Integer, Integer>> entrySet = absoluteData.entrySet();
        // Total count used as the denominator, in int arithmetic.
        int sum = 0;
        for(Map.Entry<Integer, Integer> e : entrySet) {
            sum += e.getValue();
        }
        int sumRelFrecFactor = 0;
        relativeData = new TreeMap<Integer, Probability>();
        // Every key except the last; the last is handled afterwards so that rounding falls on it.
        SortedMap<Integer, Integer> headMap = absoluteData.headMap(absoluteData.lastKey());
        Set<Map.Entry<Integer, Integer>> hmEntrySet = headMap.entrySet();
        for(Map.Entry<Integer, Integer> hme : hmEntrySet) {
            Integer x = hme.getKey();
            Integer y = hme.getValue();
            double relFrec = ((double) y) / sum ;
            Probability prob = new Probability(relFrec);
            relativeData.put(x, prob);
            // Running sum of the stored intValues, used to give the last point the remainder.
            sumRelFrecFactor = sumRelFrecFactor + prob.intValue();
        }
        Integer lastKey = absoluteData.lastKey();
        // The last point gets FACTOR minus the others, so the table totals FACTOR regardless of
        // how each share rounded.
        int lastValue = FACTOR - sumRelFrecFactor;
        relativeData.put(lastKey, new Probability(lastValue));
        calculateIndicators();
    }

    @Override
    public String getKey() {
        return "Configurable Absoluta Entera";
    }

    @Override
    public String getName() {
        return "Dist. Configurable Absoluta Entera";
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = super.persist(odbc);
        // An empty count table is replaced by the default single point {1:1} before writing. This
        // happens after super.persist has already written "points".
        if (absoluteData == null || absoluteData.isEmpty()) {
            absoluteData = new TreeMap<Integer, Integer>();
            absoluteData.put(1, 1);
        }
        Set<Map.Entry<Integer, Integer>> entrySet = absoluteData.entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Integer> entry : entrySet) {
            int x = entry.getKey();
            int absFrec = entry.getValue();
            sb.append(Integer.toString(x));
            sb.append(NUMBER_SEPARATOR);
            sb.append(Integer.toString(absFrec));
            sb.append(PAIR_SEPARATOR);
        }
        sb.deleteCharAt(sb.length() - 1);
        e.setAttribute("absPoints", sb.toString());
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "CustomIntegerAbsoluteDistribution";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // The base restore rebuilds relativeData from "points". The counts below come separately
        // from "absPoints", and relativeData is not recomputed from them.
        super.restore(e, odbc);
        absoluteData = new TreeMap<Integer, Integer>();
        String points = e.getAttribute("absPoints", null);
        // A missing "absPoints" leaves absoluteData empty.
        if (points != null) {
            String[] pairs = points.split("(?<=\\d)" + PAIR_SEPARATOR);
            for (String pair : pairs) {
                String[] numbers = pair.split(NUMBER_SEPARATOR);
                int x = Integer.parseInt(numbers[0]);
                int absFrec = Integer.parseInt(numbers[1]);
                absoluteData.put(x, absFrec);
            }
        }
    }
    
    /**
     * Four points with count 2 each give shares of 0.25. getProbabilityAtInt(3) prints 0.75 and
     * getIntInverseAt(0.50) prints 2; the counts are then listed in key order.
     */
    public static void main(String[] args) {
        try {
            TreeMap<Integer, Integer> absData = new TreeMap<Integer, Integer>();
            absData.put(2, 2);
            absData.put(1, 2);
            absData.put(4, 2);
            absData.put(3, 2);
            IntegerAbsoluteDistribution c = new IntegerAbsoluteDistribution(absData);
            System.out.println(c.getProbabilityAtInt(3));
            System.out.println(c.getIntInverseAt(0.50));
            Set<Map.Entry<Integer, Integer>> entrySet = absData.entrySet();
            for(Map.Entry<Integer, Integer> e : entrySet) {
                System.out.println(e);
            }
        } catch (MathException ex) {
            ex.printStackTrace();
        }
    }
}
