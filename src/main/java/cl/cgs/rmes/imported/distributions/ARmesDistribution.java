package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Distribucion de tiempos entre fallas ajustada a los datos de un equipo. Guarda los tiempos
 * usados en el ajuste y el coeficiente de correlacion r entre la probabilidad empirica (rangos
 * medianos) y la del modelo.
 */
public abstract class ARmesDistribution implements IContinuousDistribution, Serializable {

	private static final long serialVersionUID = 1L;

	private List<Double> data = new ArrayList<Double>();
	private double r = 0.0;

	/** Densidad f(x). */
	public abstract double getDensity(double x);

	/** Probabilidad acumulada F(x). */
	public abstract double getCDF(double x);

	/** Confiabilidad R(t) = 1 - F(t). */
	public abstract double getReliability(double t);

	/** Tasa de falla lambda(t). */
	public abstract double getLambda(double t);

	/** Tiempo en que la confiabilidad cae a 0,001. */
	public abstract double getTf();

	public abstract ARmesDistribution createDuplicate();

	public abstract String getReliabilityEquation();

	public abstract String getFailureRateEquation();

	/**
	 * Guarda (ordenada) la muestra de tiempos del ajuste.
	 */
	protected void loadData(List<Double> times) {
		// Copies before sorting, so the caller's list keeps its order.
		data = new ArrayList<Double>(times);
		Collections.sort(data);
	}

	public List<Double> getData() {
		return data;
	}

	/**
	 * Coeficiente de correlacion entre F empirica (rangos medianos de Bernard sobre los tiempos
	 * ordenados) y la F del modelo en esos tiempos.
	 */
	protected void calculateR(List<Double> times) {
		List<Double> sorted = new ArrayList<Double>(times);
		Collections.sort(sorted);
		int n = sorted.size();
		// With fewer than two times, a correlation is undefined, so r is reported as 0.
		if (n < 2) {
			r = 0.0;
			return;
		}
		double[] empirical = new double[n];
		double[] model = new double[n];
		for (int i = 0; i < n; i++) {
			// Bernard's median rank, (i - 0.3)/(n + 0.4) with 1-based i. For n = 5 the ranks run
			// from 0.7/5.4 ≈ 0.130 to 4.7/5.4 ≈ 0.870.
			empirical[i] = (i + 1 - 0.3) / (n + 0.4);
			model[i] = getCDF(sorted.get(i));
		}
		r = correlation(empirical, model);
	}

	private static double correlation(double[] x, double[] y) {
		int n = x.length;
		double mx = 0, my = 0;
		for (int i = 0; i < n; i++) {
			mx += x[i];
			my += y[i];
		}
		mx /= n;
		my /= n;
		double sxy = 0, sxx = 0, syy = 0;
		for (int i = 0; i < n; i++) {
			sxy += (x[i] - mx) * (y[i] - my);
			sxx += (x[i] - mx) * (x[i] - mx);
			syy += (y[i] - my) * (y[i] - my);
		}
		// If either series is constant, the denominator is zero, so 0 is returned instead of NaN.
		if (sxx == 0 || syy == 0) {
			return 0.0;
		}
		return sxy / Math.sqrt(sxx * syy);
	}

	public double getR() {
		return r;
	}

	public void setR(double r) {
		this.r = r;
	}

	/**
	 * Tiempo hasta la proxima falla de un equipo que ya funciono t horas sin fallar: se sortea de
	 * la distribucion condicionada a sobrevivir hasta t, R(t + x) = R(t) * u.
	 */
	public double getNextRandomMc(double t, Random random) {
		double rt = getReliability(t);
		// When survival to t is already impossible, no further time is drawn.
		if (rt <= 0.0) {
			return 0.0;
		}
		double u = random.nextDouble();
		// Solves F(t + x) = 1 - R(t)·u. For example, R(t) = 0.8 and u = 0.5 give the inverse at F
		// = 0.6, minus t. Negative results are clamped to 0.
		double next = getInverseAt(1.0 - rt * u) - t;
		return next > 0.0 ? next : 0.0;
	}

	@Override
	public double getDensityAt(double x) {
		return getDensity(x);
	}

	@Override
	public double getProbabilityAt(double x) {
		return getCDF(x);
	}

	@Override
	public double getRandomValue(Random r) {
		return getInverseAt(r.nextDouble());
	}

	@Override
	public double getRandomValueNoLimit(Random r) {
		return getRandomValue(r);
	}

	@Override
	public double getLowerBound() {
		return getLowerLimit();
	}

	@Override
	public double getUpperBound() {
		return getUpperLimit();
	}

	@Override
	public IContinuousDistribution duplicate() {
		ARmesDistribution duplicate = createDuplicate();
		// The copy gets its own data list and r, so later changes to one do not affect the other.
		duplicate.data = new ArrayList<Double>(data);
		duplicate.r = r;
		return duplicate;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = ctx.createElement(getDescriptorName());
		element.setAttribute("r", r);
		element.addGroup("data", "time", data, ctx);
		return element;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		r = e.getAttributeAsDouble("r", 0.0);
		// A missing "data" group restores as an empty list, and a missing r as 0.
		data = new ArrayList<Double>(e.getGroup("data", new ArrayList<Double>(), Double.class));
	}
}
