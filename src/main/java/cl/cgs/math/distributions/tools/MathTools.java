/*
 * Static numeric helpers for the distributions. It provides composite Simpson integration of a
 * density or of x times the density, bisection inversion of a continuous CDF, and the Poisson
 * density and CDF. It also finds interval endpoints for a target probability and builds an
 * x-sorted point list and plain arrays.
 */
package cl.cgs.math.distributions.tools;

import cl.cgs.math.distributions.continuous.AContinuousNonParametricDistribution;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.BoundsException;
import cl.cgs.math.distributions.exception.LowerBoundException;
import cl.cgs.math.distributions.exception.ProbabilityException;
import cl.cgs.math.distributions.exception.UpperBoundException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public abstract class MathTools {
	private static final double PRECISION = 0.001;

	/**
	 * Composite Simpson's rule over p subintervals, with p rounded up to an even count. For n = 3,
	 * p = 4 and h = (b-a)/4, and the ordinates get weights 1,4,2,4,1 times h/3.
	 */
	public static double simpson(
			final IContinuousDistribution dist,
			final double a, final double b, final int n) {
		int p = n;
		if (p % 2 == 1) {
			p++; // n siempre debe ser par
		}
		double h = (b - a) / (double) p;
		double suma = dist.getDensityAt(a) + dist.getDensityAt(b);

		for (int i = 1; i < p; i += 2) {
			suma += 4 * dist.getDensityAt(a + i * h);
		}
		for (int i = 2; i < p; i += 2) {
			suma += 2 * dist.getDensityAt(a + i * h);
		}
		return suma * h / 3.0;
	}

	/**
	 * Recursive bisection that assumes the CDF does not decrease over [inf, sup]. Each call halves
	 * the interval toward metaY. For inf 0 and sup 10 it tests 5, and if F(5) exceeds metaY by
	 * more than 0.001, sup becomes 5.
	 */
	public static double inverseProbability(
			final IContinuousDistribution dist,
			final double metaY,
			double inf, double sup, double anteriorX) throws BoundsException {
		double actualX = inf + (sup - inf) / 2;
		double inverse = dist.getProbabilityAt(actualX);
		// Once the interval is too small for the midpoint to change, recursion stops even if the
		// target was not reached. The caller's first anteriorX must differ from the first
		// midpoint.
		if (anteriorX == actualX) {
			return actualX;
		}
		if (Math.abs(metaY - inverse) <= PRECISION) {
			return actualX;
		} else {
			if (metaY < inverse) {
				sup = actualX;
			} else {
				inf = actualX;
			}
		}
		anteriorX = actualX;
		return inverseProbability(dist, metaY, inf, sup, anteriorX);
	}

	/**
	 * The same Simpson scheme applied to x*f(x), which gives the expectation contribution of [a,
	 * b].
	 */
	public static double simpsonHope(
			final IContinuousDistribution dist,
			final Hashtable<String, Double> ht,
			final double a, final double b, final int n) {
		int p = n;
		if (p % 2 == 1) {
			p++; // n siempre debe ser par
		}
		double h = (b - a) / p;

		double suma = getHopeFunctionAt(dist, a) + getHopeFunctionAt(dist, b);

		for (int i = 1; i < p; i += 2) {
			suma += 4 * getHopeFunctionAt(dist, a + i * h);
		}
		for (int i = 2; i < p; i += 2) {
			suma += 2 * getHopeFunctionAt(dist, a + i * h);
		}
		return suma * h / 3.0;
	}
	public static double getHopeFunctionAt(
			final IContinuousDistribution dist, final double x) {
		return x * dist.getDensityAt(x);
	}

	public static int getIntervalCount(final double lower, final double upper) {
		// The cast applies before the multiplication. For lower 0 and upper 2.3, the result is
		// ceil(2.3) = 3, times 10, which is 30.
		return (int) Math.ceil(upper - lower) * 10;
	}
	/**
	 * An insertion sort on x. Each row needs at least two entries, x and y. A new point goes to
	 * the front if it is smaller than the first x, or before the first j where it lies between
	 * list[j-1].x and list[j].x.
	 */
	public static List<Point> createPointList(final double[][] data) {
		List<Point> list = new ArrayList<Point>();
		boolean flag = false; // Control de inserción
		if (data.length > 0) {
			list.add(new Point(data[0][0], data[0][1]));
			if (data.length > 1) {
				for (int i = 1; i < data.length; i++) {
					flag = false; // Se desactiva la bandera.
					Point point = new Point(data[i][0], data[i][1]);
					for (int j = 0; j < list.size() && !flag; j++) {
						if (j == 0) {
							if (point.x < list.get(0).x) {
								list.add(0, point);
								flag = true;
							}
						} else if (point.x >= list.get(j - 1).x
								&& point.x <= list.get(j).x) {
							list.add(j, point);
							flag = true;
						}
					}
					// No slot was found, so the point is larger than every x in the list and is
					// appended.
					if (!flag) {
						list.add(list.size(), point);
						flag = true;
					}
				}
			}
		}
		return list;
	}
	public static double sumAll(final List<Double> doubleList) {
		double sum = 0;
		for (Double d: doubleList) {
			sum += d;
		}
		return sum;
	}
	/**
	 * Dado una lista de doubles, retorna un arreglo.
	 * @param data Lista de doubles.
	 * @return Arreglo con los mismos valores, en el mismo orden.
	 */
	public static double[] toArray(final List<Double> data) {
		int size = data.size();
		double[] array = new double[size];
		for (int i = 0; i < size; i++) {
			array[i] = data.get(i);
		}
		return array;
	}

	public static double[] spListToArray(final List<SimplePoint> data) {
		int size = data.size();
		double[] array = new double[size];
		for (int i = 0; i < size; i++) {
			array[i] = data.get(i).getValue();
		}
		return array;
	}
	/**
	 * An int holds results only up to x = 12, because 13! exceeds Integer.MAX_VALUE and larger
	 * inputs wrap.
	 */
	public static int factorial(final int x) {
		if (x < 0) {
			throw new RuntimeException("Factorial no aplica a valores negativos: " + x);
		}
		if (x == 0) {
			return 1;
		}
		int f = 1;
		for (int i = x; i > 1; i--) {
			f *= i;
		}
		return f;
	}

	public static double integral(final IContinuousDistribution dist,
			final double lower, final double upper) {
		if (lower > upper) {
			throw new RuntimeException("'lower' > 'upper': " + lower + " > " + upper);
		}
		if (lower == upper) {
			return 0;
		}

		// The integral is the difference of the CDF at the two ends, with no numeric integration.
		return dist.getProbabilityAt(upper) - dist.getProbabilityAt(lower);
	}

	public static double getInfValue(
			final AContinuousNonParametricDistribution dist,
			final double metaDeProbabilidad,
			final double puntoSuperiorFijo) throws ProbabilityException,
			UpperBoundException {
		// ySup is read before the bound check because the exception carries it. For F(sup) = 0.8
		// and a target of 0.3, the result is the inverse at 0.5.
		double ySup = dist.getProbabilityAt(puntoSuperiorFijo);
		if (puntoSuperiorFijo > dist.getLimSupX()) {
			throw new UpperBoundException(ySup);
		}
		if (metaDeProbabilidad > ySup) {
			throw new ProbabilityException(ySup);
		}
		double yInf = ySup - metaDeProbabilidad;
		return dist.getInverseAt(yInf);
	}
	public static double getSupValue(
			final AContinuousNonParametricDistribution dist,
			final double metaDeProbabilidad,
			final double puntoInferiorFijo) throws ProbabilityException,
			LowerBoundException {
		double probInf = dist.getProbabilityAt(puntoInferiorFijo);
		if (puntoInferiorFijo < dist.getLimInfX()) {
			throw new LowerBoundException(probInf);
		}
		// The target must fit above the fixed point. For F(inf) = 0.2, at most 0.8 is allowed, and
		// a target of 0.5 returns the inverse at 0.7.
		if (metaDeProbabilidad > 1 - probInf) {
			throw new ProbabilityException(1 - probInf);
		}
		double ySup = probInf + metaDeProbabilidad;
		return dist.getInverseAt(ySup);
	}
	public static double poissonDensity(final double lambda, final int x) {
		if (lambda <= 0) {
			throw new RuntimeException("Lambda debe ser mayor que cero: " + lambda);
		}
		// Builds e^-lambda * lambda^x / x! as a running product, so no factorial is formed. A
		// negative x skips the loop and returns e^-lambda.
		double prod = Math.exp(-lambda);
		for (int i = 1; i <= x; i++) {
			prod *= lambda / i;
		}
		return prod;
	}
	public static double poissonProbability(final double lambda, final int x) {
		if (lambda <= 0) {
			throw new RuntimeException("Lambda debe ser mayor que cero: " + lambda);
		}
		double eLambda = Math.exp(- lambda);
		double prod = 1.0;
		// Horner form of the sum of lambda^k/k! for k = 0..x. For lambda 1 and x 2, the steps give
		// 1.5, then 2.5, and 2.5 * e^-1 is about 0.920.
		for (int i = x; i > 0;) {
			prod = 1 + lambda / i * prod;
			i--;
		}
		return eLambda * prod;
	}
}
