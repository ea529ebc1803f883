/*
 * Holds the summary values of a sample (size, minimum, maximum, median, mean and variance), each
 * set independently. Nothing here checks that the values agree with one another.
 */
package cl.cgs.math.tools;

/**
 * Estadisticos de una muestra: tamaño, minimo, maximo, mediana, media y varianza.
 */
public class DataStatistics {

	private int n;
	private double min;
	private double max;
	private double median;
	private double mean;
	private double var;

	public void setN(int n) {
		this.n = n;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public void setMedian(double median) {
		this.median = median;
	}

	public void setMean(double mean) {
		this.mean = mean;
	}

	public void setVar(double var) {
		this.var = var;
	}
}
