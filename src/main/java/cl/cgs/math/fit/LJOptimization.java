/*
 * Minimizes a function of a real vector by random search inside a box around the current best
 * point, and the box shrinks over time. optimize runs two phases of passes; each pass repeats
 * iterations that sample randomCount candidates, keep the lowest value and shrink the box by
 * gamma. Phase 1 starts each pass from the previous pass's box scaled by nu, while phase 2 resizes
 * the box to how far the best point moved, floored at epsilon. The setters take effect only if
 * called before optimize, and getBestX and getBestY read the result afterwards.
 */
package cl.cgs.math.fit;

import cl.cgs.math.tools.IVectorialFunction;

import java.util.Arrays;
import java.util.Random;

public class LJOptimization {
	 private Random random = new Random();
	 private IVectorialFunction function;
	 /**
	  * Dimension of the search, set from bestX only when optimize starts; the private helpers loop
	  * up to it.
	  */
	 private int n;

	 private double[] bestXPrev;
	 private double bestYPrev;
	 private double[] bestX;
	 private double bestY;
	 /**
	  * Half-widths of the search box: regionPass is the box a pass starts from, and
	  * regionIteration is the current box, which shrinks each iteration.
	  */
	 private double[] regionPass;
	 private double[] regionIteration;

	 // configurables
	 private double gamma = 0.95;
	 private double nu = 0.90;
	 private double epsilon = 0.001;
	 private int randomCount = 100;
	 private int passesPhase1 = 2;
	 private int passesPhase2 = 22;
	 private int iterations = 25;

	 public LJOptimization(IVectorialFunction function, double[] initialX, double[] initialRegion) {
	  this.function = function;
	  // The copies leave the caller's arrays untouched. initialRegion needs at least as many
	  // entries as initialX, since the region arrays are indexed up to n.
	  this.bestX = Arrays.copyOf(initialX, initialX.length);
	  this.bestXPrev = Arrays.copyOf(initialX, initialX.length);
	  this.regionPass = Arrays.copyOf(initialRegion, initialRegion.length);
	  this.regionIteration = Arrays.copyOf(initialRegion, initialRegion.length);
	 }

	 public void setRegionFactors(double gamma, double nu, double epsilon) {
	  this.gamma = gamma;
	  this.nu = nu;
	  this.epsilon = epsilon;
	 }

	 public void setPasses(int passesPhase1, int passesPhase2) {
	  this.passesPhase1 = passesPhase1;
	  this.passesPhase2 = passesPhase2;
	 }

	 public void setIterations(int iterations) {
	  this.iterations = iterations;
	 }

	 public void setRandomCount(int randomCount) {
	  this.randomCount = randomCount;
	 }

	 public void optimize() {
	  n = bestX.length;

	  bestY = function.getValueAt(bestX);
	  for(int i = 0; i < passesPhase1; i++){
	   for(int j = 0; j < iterations; j++){
	    findBestForIteration();
	    reduceRegionForIteration();
	   }
	   restoreRegionForPass();
	   bestXPrev = Arrays.copyOf(bestX, bestX.length);
	   bestYPrev = bestY;
	  }

	  // bestXPrev was just made equal to bestX, so every box half-width starts phase 2 at epsilon.
	  setRegionByBests();
	  int countPerformance = 0;
	  double initialEpsilon = epsilon;

	  for(int i = 0; i < passesPhase2; i++){
	   for(int j = 0; j < iterations; j++){
	    findBestForIteration();
	    reduceRegionForIteration();
	   }
	   setRegionByBests();
	   bestXPrev = Arrays.copyOf(bestX, bestX.length);
	   bestYPrev = bestY;
	   countPerformance = bestY < bestYPrev ? 0 : countPerformance+1;
	   if(countPerformance > 3) {
	    countPerformance = 0;
	    epsilon = 0.9 * epsilon;
	   }
	   // Phase 2 stops early once epsilon has shrunk below a tenth of its configured value.
	   if(epsilon < Math.pow(10, -1) * initialEpsilon)
	    break;
	  }  
	 }

	 private void findBestForIteration(){
	  // All candidates are shifted from bestX as it stood when the iteration began, not from the
	  // best point found so far within it. The strict comparison keeps the incumbent on ties.
	  double[] bestIterationX = bestX;
	  double bestIterationY = bestY;
	  for(int k = 0; k < randomCount; k++) {
	   double[] randomShift = getRandomShift();
	   double[] candidateX = vectorSum(bestX, randomShift);
	   double candidateY = function.getValueAt(candidateX);
	   if (candidateY < bestIterationY) {
	    bestIterationX = candidateX;
	    bestIterationY = candidateY;
	   }
	  }
	  bestX = bestIterationX;
	  bestY = bestIterationY;
	 }

	 private void reduceRegionForIteration(){
	  // Example: with gamma 0.95 and 25 iterations, a pass ends with the box at 0.95^25 ≈ 0.277 of
	  // its starting size.
	  for(int i = 0; i < n; i++)
	   regionIteration[i] = gamma * regionIteration[i];
	 }

	 private void restoreRegionForPass(){
	  for(int i = 0; i < n; i++){
	   // Pass boxes shrink geometrically: with nu 0.90 the third phase-1 pass starts at 0.81 of
	   // the initial region.
	   regionPass[i] = nu * regionPass[i];
	   regionIteration[i] = regionPass[i];
	  }
	 }

	 private void setRegionByBests(){
	  for (int i = 0; i < n; i++) {
	   double dblValue = Math.abs(bestXPrev[i] - bestX[i]);
	   // The floor keeps the box from collapsing to zero width in a dimension where the best point
	   // did not move.
	   dblValue = dblValue < epsilon ? epsilon : dblValue;
	   regionPass[i] = dblValue;
	   regionIteration[i] = dblValue;
	  }
	 }

	 private double[] getRandomShift() {
	  double[] randomShift = new double[n];
	  for (int i = 0; i < n; i++) {
	   // p is uniform in [-1, 1), so each shift component stays within plus or minus the current
	   // half-width.
	   double p = 2 * random.nextDouble()-1;
	   randomShift[i] = p * regionIteration[i];
	  }
	  return randomShift;
	 }

	 private double[] vectorSum(double[] a, double[] b) {
	  double[] sum = new double[n];
	  for (int i = 0; i < n; i++)
	   sum[i] = a[i]+b[i];
	  return sum;
	 }
	 
	 public double[] getBestX(){
	  // Returns the internal array itself, not a copy.
	  return bestX;
	 }
	 
	 public double getBestY(){
	  return bestY;
	 }
	 
	 public static void main(String[] args) {
	  // Demo that minimizes x squared from 0 with half-width 10 and prints the best point and its
	  // value.
	  IVectorialFunction function = new IVectorialFunction() {
	   @Override
	   public double getValueAt(double[] x) {
	    return Math.pow(x[0],2);
	   }
	  };
	  double[] initialX = new double[]{0};
	  double[] initialRegion = new double[]{10};           

	  LJOptimization lj = new LJOptimization(function, initialX, initialRegion);
	  lj.setRegionFactors(0.95, 0.90, 0.001);
	  lj.setPasses(5, 15);
	  lj.setIterations(20);
	  lj.setRandomCount(25);

	  lj.optimize();
	  double[] bestX = lj.getBestX();
	  double bestY = lj.getBestY();
	  for (double d : bestX) {
	   System.out.println(d);
	  }
	  System.out.println(bestY);
	 }
}
