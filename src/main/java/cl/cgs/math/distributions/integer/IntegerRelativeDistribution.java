package cl.cgs.math.distributions.integer;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.tools.Probability;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Esta distribución es una no-paramétrica que corresponde a una relativa
 * configurada por el usuario.
 * Los datos están en frecuencias relativas, por lo que la sumatoria debe ser 1,
 * ésto equivale a 100000000 en la representación entera de Probability.
 * Así mismo, los Límite Superior e Inferior no se configuran
 * desde los parámetros, sino que dependen de los valores de <b>X</b> que entregue
 * el usuario.
 * @see Probability
 */
public class IntegerRelativeDistribution extends AIntegerNonParametricDistribution {

	/**
	 * Instancia una distribución nueva con una frecuencia relativa 1 (100%) en punto 1.
	 */
	public IntegerRelativeDistribution() {
		// The default holds one point, x = 1, with Probability.max(), which keeps the sum rule
		// that check enforces.
		relativeData = new TreeMap<Integer, Probability>();
		relativeData.put(1, Probability.max());
	}
	/**
	 * Instancia una distribución nueva.
	 * @param relativeData Estructura con los datos y sus frecuencias relativas.
	 * @throws MathException si los datos son nulos o vacios, si la sumatoria de
	 * las frecuencias relativas no suman 1.
	 */
	public IntegerRelativeDistribution(
			final TreeMap<Integer, Probability> relativeData) throws MathException {
		// Validation runs before the field is assigned, so a bad map throws and the instance never
		// keeps it.
		check(relativeData);
		this.relativeData = relativeData;
		calculateIndicators();
	}
	public void setRelativeData(
			final TreeMap<Integer, Probability> relativeData) throws MathException {
		// Unlike the constructor, calculateIndicators is not called here after the data is
		// replaced.
		check(relativeData);
		this.relativeData = relativeData;
	}
	private void check(
			final TreeMap<Integer, Probability> relativeData) throws MathException {
		// Null and empty maps are rejected before the entries are summed.
		boolean ok = relativeData != null && !relativeData.isEmpty();
		if (!ok) {
			throw new MathException("Lista de puntos nula o vacia");
		}
        Set<Map.Entry<Integer, Probability>> entrySet = relativeData.entrySet();
		// Frequencies are summed as integers, so the check is exact with no floating point
		// tolerance: 40000000 + 20000000 + 30000000 + 10000000 = 100000000.
		int sum = 0;
		for (Map.Entry<Integer, Probability> e : entrySet) {
			sum += e.getValue().intValue();
		}
		if (sum != 100000000) {
			// Dividing by 1E08 turns the integer sum into a readable fraction for the message,
			// e.g. 90000000 gives 0.9.
			double sumDbl = sum / 1E08;
			throw new MathException("La sumatoria de las frecuencias "
					+ "relativas no suman 1: " + sumDbl);
		}
	}
	@Override
    public String getKey() {
		return "Configurable Relativa Entera";
	}
	@Override
    public String getName() {
		return "Dist. Configurable Relativa Entera";
	}
	@Override
	public String toString() {
		return getName();
	}

	public static void main(final String[] args) {
		TreeMap<Integer, Probability> relativeData =
				new TreeMap<Integer, Probability>();
		relativeData.put(1, new Probability(40000000));
		relativeData.put(2, new Probability(20000000));
		relativeData.put(3, new Probability(30000000));
		relativeData.put(4, new Probability(10000000));

		try {
			IntegerRelativeDistribution c =
					new IntegerRelativeDistribution(relativeData);
			System.out.println(c.getProbabilityAtInt(2));
			System.out.println(c.getIntInverseAt(0.6));
		} catch (MathException ex) {
			Logger.getLogger(IntegerRelativeDistribution.class.getName())
					.log(Level.SEVERE, null, ex);
		}
	}
}
