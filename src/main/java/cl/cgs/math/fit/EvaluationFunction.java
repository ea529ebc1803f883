package cl.cgs.math.fit;

public interface EvaluationFunction {

	/**
	 * Higher scores are better; the genetic algorithm keeps its population sorted with the highest
	 * score first.
	 */
	public double evaluate(double[] values);	
	
	/**
	 * Determina si una nueva cromosoma {@code w} vale la pena agregar en base al mejor encontrado hasta el momento {@code b}.
	 * @param b
	 * @param w
	 */
	public boolean shouldAdd(Chrom b, Chrom w);
	
}
