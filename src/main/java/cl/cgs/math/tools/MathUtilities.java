/*
 * Static numeric helpers: Simpson integration (fixed or refined per subinterval), descriptive
 * statistics over arrays and lists, truncation, relative error, a central-difference derivative,
 * factorials and binomial coefficients, and a log-gamma series. Both integrators use one private
 * Simpson routine that evaluates a caller-supplied IFunction. getStatistics sorts the list, then
 * reuses median, mean and variance; only the median depends on that order. Array variance and
 * covariance divide by n - 1, while list variance divides by n. The only shared state is the
 * MathContext used by error.
 */
package cl.cgs.math.tools;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Collections;
import java.util.List;

public final class MathUtilities {

	/**
	 * DECIMAL64 rounds the BigDecimal quotient in error to 16 digits, so a non-terminating ratio
	 * such as 1/3 is rounded instead of throwing.
	 */
	private static MathContext MC = MathContext.DECIMAL64;
	
	public static final double EXTREME_ZERO_POSITIVE    = 1E-8; // cero a derecha
	public static final double EXTREME_ZERO_NEGATIVE    = 1E-8; // cero a izquierda
	public static final double DERIVATE_PRECISSION      = 1E-5; // diferencial
	public static final double EPSILON     = 1E-8;
	
	public static final int SIMPSON_DEF_INTV = 100;
	public static final double SIMPSON_ERROR = 1E-3;
	
	public static void throwsRunEx(boolean condition, String msg){
		if (condition){
			throw new RuntimeException(msg);
		}
	}
	
	public static double simpson(IFunction f, double x0, double x1, int n){
		
		// Odd n is raised to the next even count inside simpsonCore, so n = 5 integrates with 6
		// panels.
		return simpsonCore(f, x0, x1, n);
	}
	
	/**
	 * Splits [x0, x1] into n subintervals and refines each one separately. It starts by comparing
	 * a 2-panel estimate (1 rounded up) with a 10-panel one, then tries 12, 14, ... 20 panels
	 * while consecutive estimates differ by more than SIMPSON_ERROR. It keeps the last estimate
	 * even if that tolerance is never met.
	 */
	public static double simpsonAdaptative(IFunction f, double x0, double x1, int n){

		double mainStep = (x1 - x0) / n;
		double x0Intv = x0;
		double acumArea = 0;
		
		for (int i = 1; i <= n; i++){
			
			// Each endpoint is computed from x0 instead of by adding mainStep repeatedly, so
			// rounding does not build up across subintervals.
			double x1Intv = (i * mainStep + x0);
			
			double areaPrev = simpsonCore(f, x0Intv, x1Intv, 1);
			double areaActl = simpsonCore(f, x0Intv, x1Intv, 10); // 10 es el valor inicial
			
			double error = Math.abs(areaPrev - areaActl);
			
			for (int j = 6; j <= 10 && error > SIMPSON_ERROR; j++){
				areaPrev = areaActl;
				areaActl = simpsonCore(f, x0Intv, x1Intv, j * 2);
				error = Math.abs(areaPrev - areaActl);
			}
			
			x0Intv = x1Intv;
			acumArea += areaActl;
		}
		
		return acumArea;
	}
	
	/**
	 * Composite Simpson rule: endpoints weigh 1, even interior nodes 2 and odd nodes 4, with the
	 * total multiplied by h/3. For n = 4, nodes 1, 2 and 3 get weights 4, 2 and 4.
	 */
	private static double simpsonCore(IFunction f, double x0, double x1, int n){
		
		if (n % 2 == 1){
			n++;
		}
		
		double h = (x1 - x0) / n;
		double suma = f.getValueAt(x0) + f.getValueAt(x1);
		
		// For even n, (int)(n/2.0 - 1) equals n/2 - 1, the number of even interior nodes when both
		// endpoints are excluded.
		int limit = (int) (n / 2.0 - 1);

		for (int i = 1; i <= limit; i++){
			double xi = getXi(2 * i, x0, h);
			suma += 2 * f.getValueAt(xi);
		}
		
		limit = n / 2;
		
		for (int i = 1; i <= limit; i++){
			double xi = getXi(2 * i - 1, x0, h);
			suma += 4 * f.getValueAt(xi);
		}
			
		return suma * h / 3.0;
	}
	
	private static double getXi(int i, double lower, double h){
		return lower + i * h;
	}
	
	/**
	 * Every row is printed with the first row's width, so a row shorter than the first throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void printMatrix(double[][] array){
		for (int i = 0; i < array.length; i++){
			for (int j = 0; j < array[0].length; j++){
				System.out.print(array[i][j] + " ");
			}
			System.out.println();
		}
		System.out.println();
	}
	
	public static double mean(double[] x){
		
		int n = x.length;
		double sum = 0;
		
		for (int i = 0; i < n; i++){
			sum += x[i];
		}
		
		// An empty array gives 0/0, which is NaN.
		return sum / n;
	}
	
	public static double covariance(double[] x, double xMean, double[] y, double yMean){
		
		if (x.length != y.length){
			return Double.NaN;
		}
		
		int n = x.length;
		double sum = 0;
		
		for (int i = 0; i < n; i++){
			sum += (x[i] - xMean) * (y[i] - yMean);
		}
		
		// Sample covariance dividing by n - 1, so a single pair gives 0/0 = NaN; arrays of unequal
		// length return NaN before any work is done.
		return sum / (n - 1);
	}
	
	public static double variance(double[] x){
		return variance(x, mean(x));
	}
	
	public static double variance(double[] x, double xMean){
		int n = x.length;
		double sum = 0;
		
		for (int i = 0; i < n; i++){
			sum += (x[i] - xMean) * (x[i] - xMean);
		}
		
		return sum / (n - 1);
	}
	
	public static double[] toArray(List<Double> list){
		
		int n = list.size();
		double[] array = new double[n];
		
		for (int i = 0; i < n; i++){
			array[i] = list.get(i);
		}
		
		return array;
	}
	
	/**
	 * Trunca un número al número de decimales indicado.
	 * @param decimals Cantidad de decimales
	 * @param value valor a formatear
	 * @return Número truncado
	 */
	public static double format(int decimals, double value){
		
		if (decimals < 1 || decimals > 10){
			throw new IllegalArgumentException("La cantidad de decimales debe estar en el rango [1, 10]");
		}
		
		double scale = Math.pow(10, decimals);
		double scaled = value * scale;
		// The int cast drops the fraction toward zero: 3.14159 with 2 decimals scales to 314.159,
		// truncates to 314 and returns 3.14, and -1.239 gives -1.23.
		double truncated = (int) scaled;
		
		return truncated / scale;
	}
	
	/**
	 * Error porcentual entre dos valores, usando el cociente del menor sobre el mayor.
	 */
	public static BigDecimal error(BigDecimal bd1, BigDecimal bd2) {

		BigDecimal error;
		
		// Dividing the lower value by the higher keeps the ratio at most 1 for positive inputs: 90
		// and 100 give 0.9, so the result is 10. A zero divisor makes BigDecimal.divide throw
		// ArithmeticException.
		if (bd1.compareTo(bd2) > 0) {
			error = bd2.divide(bd1, MC);
		} else {
			error = bd1.divide(bd2, MC);
		}
		
		return new BigDecimal("1").subtract(error).multiply(new BigDecimal(100));
	}
	
	/**
	 * Suma todos los elementos del vector.
	 * @param data vector a sumar
	 */
	public static double sum(double[] data){
		return sum(data, data.length);
	}
	
	/**
	 * @param data vector a sumar
	 * @param size número de datos a sumar
	 */
	public static double sum(double[] data, int size){
		// size must not exceed data.length; a size of 0 returns 0.
		double sum = 0;
		for (int i = 0; i < size; i++){
			sum += data[i];
		}
		return sum;
	}
	
	public static DataStatistics getStatistics(List<Double> data){
		
		if (data == null || data.isEmpty()){
			return null;
		}
		
		DataStatistics ds = new DataStatistics();
		
		int n = data.size();
		// Sorts the caller's list in place, which median relies on; min and max are then its first
		// and last elements.
		Collections.sort(data);
		
		ds.setN(n);
		ds.setMin(data.get(0));
		ds.setMax(data.get(n - 1));
		ds.setMedian(median(data));
		double mean = mean(data);
		ds.setMean(mean);
		ds.setVar(variance(data, mean));
		
		return ds;
	}
	
	/**
	 * Expects a sorted, non-empty list: for 4 items it averages indices 1 and 2, and for 5 items
	 * it returns index 2.
	 */
	public static double median(List<Double> data){
		
		int n = data.size();
		
		if (n % 2 == 0){
			int low = n / 2 - 1;
			int up = n / 2;
			return (data.get(up) + data.get(low)) / 2;
		} else {
			return data.get((n - 1) / 2);
		}
	}
	
	public static double mean(List<Double> data){
		int n = data.size();
		double sum = 0;
		for (Double d : data){
			sum += d;
		}
		return sum / n;
	}
	
	public static double variance(List<Double> times){
		return variance(times, mean(times));
	}
	
	public static double variance(List<Double> data, double mean){
		int n = data.size();
		double sum = 0;
		for (Double d : data){
			sum += Math.pow(d - mean, 2.0);
		}
		// Population variance, dividing by n, unlike the array version's n - 1.
		return sum / n;
	}
	
	/**
	 * Central difference with step EPSILON on each side of x, so the span x1 - x0 is about 2e-8.
	 */
	public static double derivate(IFunction f, double x){
		
		double x0 = x - EPSILON;
		double x1 = x + EPSILON;
		
		double y0 = f.getValueAt(x0);
		double y1 = f.getValueAt(x1);
		
		return (y1 - y0) / (x1 - x0);
	}
	
	/**
	 * Recursive, with one stack frame per unit of n; results for n above 170 exceed the double
	 * range and become Infinity.
	 */
	public static double factorial(int n){
		
		check(n < 0, "n debe ser mayor que cero");
		
		if(n==0)
			return 1;
		else
			return n*factorial(n-1);
	}
	
	public static double combinatory(int n, int r){
		
		check(n < 0, "n debe ser mayor que cero");
		check(r < 0, "n debe ser mayor que cero");
		check(n < r, "n debe ser mayor o igual a r");
		
		// 170! is the largest factorial that fits in a double, and the loop below builds n!
		// directly.
		if(n > 170) {throw new RuntimeException("la implementacion solo soporta hasta n = 170");}
		
		if (n == 0){ return 1; }
		if (n == 1){ return 1; }
		if (r == 0){ return 1; }
		if (r == 1){ return n; }
		if (r == n){ return 1; }
		
		// One pass multiplies out n!, r! and (n-r)! together; n = 5, r = 2 gives 120 / (2 * 6) =
		// 10.
		double top    = 1; // n!
		double bLeft  = 1; // r!
		double bRight = 1; // (n - r)!
		
		for (int i = 1; i <= n; i++){
			top *= i;
			if (i <= r){ bLeft *= i; }
			if (i <= (n - r)){ bRight *= i; }
		}
		
		return top / (bLeft * bRight);
	}

	private static void check(boolean condition, String msg){
		if (condition){
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 * Adds (x-0.5)ln(x+4.5) - (x+4.5) to the log of a six-term series times sqrt(2π). Each term
	 * divides a fixed coefficient by x through x+5, so x = 0, -1, ..., -5 meets a zero
	 * denominator.
	 */
	public static double logGamma(double x) {
		
		double tmp = (x-0.5)*Math.log(x+4.5)-(x+4.5);
		double ser = 1.0+76.18009173/(x+0) -86.50532033/(x+1)
				   +24.01409822/(x+2) -1.231739516/(x+3) 
				   +0.00120858003/(x+4) -0.00000536382/(x+5);
		
		return tmp+Math.log(ser*Math.sqrt(2*Math.PI));
	}
	
	public static double gamma(double x) { 
		return Math.exp(logGamma(x)); 
	}
	
	/**
	 * Times 500000 evaluations of C(170, 80) done with three factorial calls against the same
	 * number done with combinatory, then prints both times and both results.
	 */
	public static void main(String[] args) {
		
		int n = 170;
		int r = 80;
		
		long time = System.currentTimeMillis();
		double cExp = 0;
		for (int i = 0; i < 500000; i++)
			cExp = factorial(n) / (factorial(r) * factorial(n - r));
		time = System.currentTimeMillis() - time;
		System.out.println("time1: " + time);
		
		
		time = System.currentTimeMillis();
		double cAct = 0;
		for (int i = 0; i < 500000; i++)
			cAct = combinatory(n, r);
		time = System.currentTimeMillis() - time;
		System.out.println("time2: " + time);
		
		System.out.println(cExp);
		System.out.println(cAct);
	}
	
}
