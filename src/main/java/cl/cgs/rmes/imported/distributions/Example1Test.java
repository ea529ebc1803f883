/*
 * Fits a three-parameter Weibull function to 50 hard-coded values with LJOptimization, then prints
 * the best parameter vector and the best function value; all the work runs in the constructor, and
 * test is empty.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.fit.LJOptimization;
import cl.cgs.math.fit.Weibull3P_Simple_PI_Function;

public class Example1Test {

	 private double[] data = 
	      { 702, 765, 785, 811, 835, 855, 896, 902, 905, 918,
	       919, 920, 923, 929, 936, 938, 948, 950, 956, 958,
	       958, 970, 972, 978, 1009,1009,1022,1035,1037,1045,
	       1067,1085,1092,1102,1122,1126,1151,1156,1157,1157,
	       1162,1170,1195,1195,1196,1217,1237,1311,1333,1340};
	      
	
	public Example1Test(){
		double t1 = data[0]; 

		Weibull3P_Simple_PI_Function function = new Weibull3P_Simple_PI_Function(data);

		/* SEED */
		double x0[] = {t1,2,t1*0.5};
		// With t1 = 702, the first and smallest sample, the start point is {702, 2, 351} and the
		// step sizes are {351, 1, 175.5}.
		double dx0[] = {t1*0.5,1,t1*0.5*0.5};
		
		
		LJOptimization lj = new LJOptimization(function,x0,dx0);

		lj.setRegionFactors(0.95, 0.9, 1E-6);
		lj.setPasses(2, 22);
		lj.setIterations(21);
		lj.setRandomCount(100);
		
		lj.optimize();
		
		
		
		double[] bestX = lj.getBestX();
		double bestY = lj.getBestY();
		
		for (Double d : bestX) {
			System.out.println(d);
		}
		
		System.out.println(bestY);		
	}
	
	public void test(){
		
	}

	public static void main(String[] args) {
		Example1Test test = new Example1Test();
		test.test();
	}
	
}
