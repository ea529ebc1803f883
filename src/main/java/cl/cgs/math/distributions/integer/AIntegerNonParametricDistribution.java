/*
 * Base for integer distributions defined by a table of points. relativeData maps each integer x to
 * its Probability, and subclasses fill it. The CDF sums entries up to x, and the inverse scans
 * keys in ascending order against that CDF. Random values invert a uniform draw. The table is
 * saved as a "x;f-x;f" string of each Probability's intValue and read back into a fresh TreeMap.
 * Every parameter method is a no-op, returns null, or returns -1.
 */
package cl.cgs.math.distributions.integer;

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

public abstract class AIntegerNonParametricDistribution implements IIntegerDistribution {

   protected static final String NUMBER_SEPARATOR = ";";
   protected static final String PAIR_SEPARATOR = "-";

   /**
    * Integer scale shared with subclasses; IntegerAbsoluteDistribution makes the stored intValues
    * total exactly this.
    */
   public static final int FACTOR = 100000000;

   protected TreeMap<Integer, Probability> relativeData;

   protected void calculateIndicators() {
   }

   public TreeMap<Integer, Probability> getRelativeData() {
      return relativeData;
   }

   @Override
   public double getDensityAtInt(int x) {
      // A missing or empty table gives density 0 everywhere.
      if (relativeData == null || relativeData.isEmpty())
         return 0D;
      if (relativeData.containsKey(x))
         return relativeData.get(x).doubleValue();
      else
         return 0D;
   }

   @Override
   public double getProbabilityAtInt(int x) {
      if (relativeData == null || relativeData.isEmpty())
         return 0;
      // Below the first key the CDF is 0, and at or above the last key it is 1, without summing.
      if (x < relativeData.firstKey())
         return 0;
      else if (x >= relativeData.lastKey())
         return 1;
      else {
         double sum = 0;
         // Inclusive head map, so x's own mass counts. With four points each at 0.25, x=3 sums
         // three entries to 0.75.
         SortedMap<Integer, Probability> headMap = relativeData.headMap(x, true);
         Set<Map.Entry<Integer, Probability>> entrySet = headMap.entrySet();
         for (Map.Entry<Integer, Probability> e : entrySet) {
            sum += e.getValue().doubleValue();
         }
         return sum;
      }
   }


   @Override
   public int getIntInverseAt(double y) {
      if (relativeData == null || relativeData.isEmpty())
         return 0;
      if (y < 0 || y > 1)
         throw new RuntimeException("y debe estar en rango [0,1]: " + y);
      // Finds the first key whose CDF interval [previous, actual] contains y. With four equal
      // points, y=0.5 fails at x=1 (0.25) and stops at x=2 (0.5). y=0 returns the first key.
      double previous = 0;
      double actual;
      int inverse = relativeData.firstKey();
      Set<Integer> keySet = relativeData.keySet();
      for (Integer x : keySet) {
         // Recomputes the CDF by summing the head map for each key, so the scan costs grows with
         // the square of the key count.
         actual = getProbabilityAtInt(x);
         if (previous <= y && y <= actual) {
            inverse = x;
            break;
         }
         previous = actual;
      }
      return inverse;
   }

   @Override
   public int getIntRandomValue(Random r) {
      return getIntInverseAt(r.nextDouble());
   }

   @Override
   public int getLowerBound() {
      // With no table, the bounds fall back to 0 and 1.
      if (relativeData == null || relativeData.isEmpty())
         return 0;
      return relativeData.firstKey();
   }

   @Override
   public int getUpperBound() {
      if (relativeData == null || relativeData.isEmpty())
         return 1;
      return relativeData.lastKey();
   }

   @Override
   public boolean useParameters() {
      return false;
   }

   @Override
   public int getParametersCount() {
      // -1 marks a distribution without parameters.
      return -1;
   }

   @Override
   public double[] getParameters() {
      return null;
   }

   @Override
   public void setParameters(double[] pars) {
   }

   @Override
   public void checkParameters(double[] pars) throws ParametersException {
   }

   @Override
   public String[] getOrdererParameterNames() {
      return null;
   }


   public ODBElement persist(ODBContext odbc) throws ODBException {
      ODBElement e = odbc.createElement(getDescriptorName());
      Set<Map.Entry<Integer, Probability>> entrySet = relativeData.entrySet();
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<Integer, Probability> entry : entrySet) {
         Integer x = entry.getKey();
         // Writes the Probability's intValue, not its double, so restore rebuilds it with the int
         // constructor.
         int relFrec = entry.getValue().intValue();
         sb.append(Integer.toString(x));
         sb.append(NUMBER_SEPARATOR);
         sb.append(Integer.toString(relFrec));
         sb.append(PAIR_SEPARATOR);
      }
      // Drops the trailing pair separator added after the last entry.
      sb.deleteCharAt(sb.length() - 1);
      e.setAttribute("points", sb.toString());
      return e;
   }

   public String getDescriptorName() {
      return "AMCCustomDistribution";
   }

   public void restore(ODBElement e, ODBContext odbc) throws ODBException {
      relativeData = new TreeMap<Integer, Probability>();
      String points = e.getAttribute("points", null);
      // The format is "x;f-x;f". A negative x also contains "-", so only a separator that follows a
      // digit splits pairs.
      String[] pairs = points.split("(?<=\\d)" + PAIR_SEPARATOR);
      for (String pair : pairs) {
         String[] numbers = pair.split(NUMBER_SEPARATOR);
         int x = Integer.parseInt(numbers[0]);
         int relFrec = Integer.parseInt(numbers[1]);
         relativeData.put(x, new Probability(relFrec));
      }
   }

}
